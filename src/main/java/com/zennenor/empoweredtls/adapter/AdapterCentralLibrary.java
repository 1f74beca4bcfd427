/*
 * Shows a list of ModelCentralLibrary books as RecyclerView cards with the title, author, language
 * and a cover image loaded by Glide. onBindViewHolder builds the cover URL from the item's image
 * path. The shared SessionStore.blobStorageStatus flag decides whether that URL starts from
 * ServiceClass.S3_CONTENT_URL or from the Retrofit base URL. Card clicks go to the
 * OnItemClickListener given through setClickListener, together with the item and its adapter
 * position.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCentralLibrary;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

public class AdapterCentralLibrary extends RecyclerView.Adapter<AdapterCentralLibrary.MyViewHolder> {

    /**
     * Kept by reference, not copied, so getItemCount and click lookups always read the caller's
     * current list.
     */
    List<ModelCentralLibrary> modelCentralLibraryList;
    private OnItemClickListener mListener;
    Context mContext;
    /**
     * Built once in the constructor and applied to every cover load, so each card shows
     * category_placeholder while loading and central_library_default if the load fails.
     */
    private RequestOptions rOptions;

    public AdapterCentralLibrary(List<ModelCentralLibrary> modelCentralLibraryList, Context mContext) {
        mListener = null;
        this.modelCentralLibraryList = modelCentralLibraryList;
        this.mContext = mContext;
        rOptions = new RequestOptions();
        rOptions = rOptions.error(R.mipmap.central_library_default);
        rOptions = rOptions.placeholder(R.mipmap.category_placeholder);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView mCentralLibraryTitle,mAuthor,mLanguage;
        public AppCompatImageView mCentralLibraryImage;
        public CardView mCentralLibraryCard;

        public MyViewHolder(final View v) {
            super(v);
            this.mCentralLibraryCard=(CardView)v.findViewById(R.id.centralLibraryCard);
            this.mCentralLibraryImage = (AppCompatImageView) v.findViewById(R.id.centralLibraryImage);
            this.mCentralLibraryTitle=(AppCompatTextView)v.findViewById(R.id.centralLibraryTitle);
            this.mAuthor=(AppCompatTextView)v.findViewById(R.id.author);
            this.mLanguage=(AppCompatTextView)v.findViewById(R.id.language);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 when the holder is no longer bound to an item,
                    // for example during a removal, so the check below keeps the list from being
                    // indexed with -1.
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (AdapterCentralLibrary.this.mListener != null && position >= 0) {
                        AdapterCentralLibrary.this.mListener.onItemClick(AdapterCentralLibrary.this.modelCentralLibraryList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_central_library, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelCentralLibrary singleItem = this.modelCentralLibraryList.get(position);
        // A null entry in the list leaves the recycled holder showing whatever it showed before.
        if (singleItem != null) {
            holder.mCentralLibraryTitle.setText(singleItem.getBookName());
            holder.mLanguage.setText(singleItem.getLanguage());
            holder.mAuthor.setText(singleItem.getAuthor());
            if (singleItem.getBookImage() != null) {
                if (singleItem.getBookImage().length() > 0) {
                    LogPrint.d("Position : ", String.valueOf(position));
                }
                RequestBuilder<Drawable> load;

                //SASS Code
                if(SessionStore.blobStorageStatus) {
                    String mThumbnailPath=singleItem.getBookImage();
                    String part[] = singleItem.getBookImage().split("://");
                    String part2 = part[part.length - 1];
                    String imagePath = singleItem.getBookImage().substring(0, singleItem.getBookImage().length() - part2.length());
                    if (imagePath.matches("https://")) {
                        // ORG_NAME is used as a regular expression here, and only the text after
                        // its last occurrence is kept. For example, ".../acme/img/a.png" with
                        // ORG_NAME "acme" yields "/img/a.png", which is then re-prefixed with
                        // ORG_NAME on the S3 URL.
                        String parts[] = singleItem.getBookImage().split(SessionStore.ORG_NAME);
                        mThumbnailPath = parts[parts.length - 1];
                        load = Glide.with(mContext).load(ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + mThumbnailPath);
                    } else {
                        load = Glide.with(mContext).load(ServiceClass.S3_CONTENT_URL + mThumbnailPath);
                    }
                } else {
                    load = Glide.with(mContext).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + singleItem.getBookImage());
                }

                load.apply(rOptions).into(holder.mCentralLibraryImage);
            } else {
                // Clearing cancels any load still pending for this recycled view, so a late result
                // cannot replace the default image.
                Glide.with(mContext).clear(holder.mCentralLibraryImage);
                holder.mCentralLibraryImage.setImageResource(R.mipmap.central_library_default);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.modelCentralLibraryList.size();
    }

    public void setClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCentralLibrary modelCentralLibrary, int position);
    }
}
