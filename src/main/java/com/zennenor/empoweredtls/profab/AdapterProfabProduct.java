/*
 * Lists products by name and picture, from a map keyed by row position. Glide loads each picture,
 * showing a default square image while loading and on failure. A tap opens
 * ActivityProfabProductDetails with the product's ID and name under "productBundle". A long press
 * shows the full name in a dialog when the trimmed name is longer than five characters.
 */
package com.zennenor.empoweredtls.profab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;

import java.util.HashMap;

public class AdapterProfabProduct extends RecyclerView.Adapter<AdapterProfabProduct.MyViewHolder> {

    /**
     * Each position from 0 to size-1 must be a key; a missing key gives null and binding that row
     * throws.
     */
    private HashMap<Integer, ProfProductModel> profProductModelHashMap = new HashMap<>();
    Context context;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup group, int view) {
        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_product_list, group, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ProfProductModel profProductModel = profProductModelHashMap.get(position);
        holder.productTtile.setText(profProductModel.getProductName());
        // Any exception from the Glide setup is swallowed, so the row still binds with its name
        // but keeps whatever image the view already had.
        try {
            // Only the placeholder and error images are set: the same default picture shows while
            // the image loads and if loading fails.
            RequestOptions centerCrop = new RequestOptions().error(R.mipmap.default_image_square_ratio)
                    .placeholder(R.mipmap.default_image_square_ratio);
            Glide.with(context)
                    .load(profProductModel.getProductImage())
                    .apply(centerCrop)
                    .into(holder.productImage);
        } catch (Exception e) {
        }
        holder.productFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys and the "productBundle" extra name must match what
                // ActivityProfabProductDetails.onCreate reads.
                Bundle bundle = new Bundle();
                bundle.putInt("productID", profProductModel.getProductID());
                bundle.putString("productName", profProductModel.getProductName());
                Intent intent = new Intent(context, ActivityProfabProductDetails.class);
                intent.putExtra("productBundle", bundle);
                context.startActivity(intent);
            }
        });
        holder.productFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(profProductModel.getProductName());
                // Length is counted after trimming: "Bolt" (4 characters) shows no dialog, while
                // "Anchor bolt" (11) does.
                if (profProductModel.getProductName().toString().trim().length() > 5) {
                    builder.show();
                    return true;
                }
                // When no dialog is shown, returning false leaves the long press unconsumed, so
                // releasing the touch can still fire the click listener.
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        // An empty map gives zero rows.
        return profProductModelHashMap.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productTtile;
        FrameLayout productFrame;
        ImageView productImage;

        public MyViewHolder(View view) {
            super(view);
            productTtile = view.findViewById(R.id.profabText);
            productFrame = view.findViewById(R.id.custom_item);
            productImage = view.findViewById(R.id.productImage);
        }
    }

    /**
     * The caller's map is kept as is, not copied.
     */
    public AdapterProfabProduct(Context context, HashMap<Integer, ProfProductModel> profProductModelHashMap) {
        this.context = context;
        this.profProductModelHashMap = profProductModelHashMap;
    }
}
