/*
 * Binds a RecyclerView list of ModelProfabProducts rows that show the name, the HTML-rendered
 * description and a thumbnail. Taps on the card or on the compare radio button go to one
 * OnItemClickListener. onBindViewHolder builds the thumbnail URL from ServiceClass constants,
 * choosing the scheme by the shared SessionStore.blobStorageStatus flag, and loads it with Glide.
 * The click handlers in MyViewHolder read the live adapter position and look the product up in the
 * same list the adapter binds from, so that list must keep matching what RecyclerView was last
 * told.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfabProducts;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.request.RequestOptions;

public class AdapterProfabProducts extends RecyclerView.Adapter<AdapterProfabProducts.MyViewHolder> {
    private Context context;
    private List<ModelProfabProducts> productsList;
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClickListener(ModelProfabProducts products);

        /**
         * Receives the RadioButton itself so the caller can read or change its checked state while
         * picking products to compare.
         */
        void onRadioItemClickListener(ModelProfabProducts products, RadioButton radioButton);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_profab_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String thumb = "";
        final ModelProfabProducts products = productsList.get(position);
        if (products != null) {
            holder.productName.setText(products.getProductName());
            // Html.fromHtml renders the description's markup as styled text instead of showing raw
            // tags.
            holder.productDesc.setText(Html.fromHtml(products.getProductDescription()));

            // The same placeholder doubles as the error image, so a failed load looks the same as
            // one still in progress.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.swayam_placeholder)
                    .placeholder(R.mipmap.swayam_placeholder);
            // An empty thumbnail skips URL building entirely and falls to the placeholder branch
            // below.
            if (products.getThumbnail().length() > 0) {
                // With blob storage off, the URL is BASE_URL + CONTENT_TRIM_BASE_URL + the
                // thumbnail passed through StringUtils.stripStart with a backslash.
                if (!SessionStore.blobStorageStatus) {
                    thumb = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL
                            + StringUtils.stripStart(products.getThumbnail(), "\\");
                } else {

                    // Blob storage on: backslashes become slashes for the relative case, while the
                    // https test below still uses the raw thumbnail string.
                    String S3ImageBeforePath = products.getThumbnail().replace("\\", "/");

                    String[] Org = products.getThumbnail().split("://");
                    String output13 = Org[Org.length - 1];

                    String OutputOrgStartString = products.getThumbnail().substring(0, products.getThumbnail().length() - output13.length());

                    if (OutputOrgStartString.matches("https://")) {
                        String[] Org1 = products.getThumbnail().split(SessionStore.ORG_NAME);
                        String output15 = Org1[Org1.length - 1];
                        thumb = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + output15;
                    } else
                    {
                        // One or two leading slashes are dropped before S3_CONTENT_URL is added,
                        // so //img/t.png and \img\t.png both end as img/t.png.
                        char[] chars = S3ImageBeforePath.toCharArray();

                        String firstChar = "" + chars[0];
                        String secondChar = "" + chars[1];

                        if (firstChar.equals("/") && !secondChar.equals("/"))
                            S3ImageBeforePath = S3ImageBeforePath.substring(1);

                        if (firstChar.equals("/") && secondChar.equals("/"))
                            S3ImageBeforePath = S3ImageBeforePath.substring(2);

                        thumb = ServiceClass.S3_CONTENT_URL + S3ImageBeforePath;
                    }
                }
                // applyDefaultRequestOptions puts the placeholder options on this RequestManager
                // before the load, so both the pending and the failed states show the placeholder.
                Glide.with(context).applyDefaultRequestOptions(requestOptions).load(thumb).into(holder.imgProduct);
            } else {
                // Set directly so that a row with no thumbnail shows the placeholder and not the
                // image this recycled holder showed last.
                holder.imgProduct.setImageDrawable(context.getDrawable(R.mipmap.swayam_placeholder));
            }
        }
    }

    public AdapterProfabProducts(Context context, List<ModelProfabProducts> profabProductsList) {
        this.context = context;
        this.productsList = profabProductsList;
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imgProduct;
        private RadioButton radioProduct;
        private AppCompatTextView productName, productDesc;
        private CardView cardProductDetails;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productTitle);
            productDesc = itemView.findViewById(R.id.productDetails);
            cardProductDetails = itemView.findViewById(R.id.cardProductDetails);
            radioProduct = itemView.findViewById(R.id.radio_compare_products);

            cardProductDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder is
                    // not tied to a current item, and the >= 0 check keeps that value away from
                    // get().
                    if (mListener != null && position >= 0) {
                        mListener.onItemClickListener(productsList.get(position));
                    }
                }
            });

            radioProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Same guard as the card tap; the holder's own radio button is passed along
                    // with the product.
                    if (mListener != null && position >= 0) {
                        mListener.onRadioItemClickListener(productsList.get(position), radioProduct);
                    }
                }
            });
        }
    }
}
