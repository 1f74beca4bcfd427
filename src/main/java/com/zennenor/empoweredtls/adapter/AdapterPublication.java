/*
 * Lists ModelPublication entries in a RecyclerView with title, volume, reformatted publish date
 * and a cover icon loaded by Glide, and reports item taps through OnItemClickListener.
 * onBindViewHolder builds the icon URL from the gadget Retrofit client's base URL or from
 * ServiceClass.S3_CONTENT_URL, chosen by the shared SessionStore.blobStorageStatus flag. If
 * anything in a bind throws, the row falls back to the PDF icon. Taps look the entry up in the
 * same list by its live adapter position.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPublication;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.request.RequestOptions;

public class AdapterPublication extends RecyclerView.Adapter<AdapterPublication.MyViewHolder> {
    private Context mContext;
    private List<ModelPublication> modelPublicationList;
    /**
     * Null until setClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener mListener = null;
    /**
     * Rebuilt on every bind, with the PDF icon as both placeholder and error image.
     */
    private RequestOptions rOptions;

    public AdapterPublication(Context context, List<ModelPublication> modelPublications) {
        this.mContext = context;
        this.modelPublicationList = modelPublications;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_publication, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelPublication modelPublication = modelPublicationList.get(position);
        if (modelPublication != null) {
            try {
                String publicationDate = modelPublication.getPublishedDate();
                holder.mPublicationTitle.setText(modelPublication.getPublication());
                holder.mVolumeNumber.setText("Volume : " + modelPublication.getVolumeNumber());
                // Clearing first means that if the date conversion below throws, the recycled row
                // shows no date instead of the previous entry's.
                holder.mPublicationDate.setText("");
                // Reformats from the yyyy-MM-dd HH:mm:ss pattern to the MMM dd, yyyy pattern
                // through CommonFunctions.
                holder.mPublicationDate.setText(CommonFunctions.getDateFromDiffFormat(publicationDate, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy"));

                String totalMediaFilePath = "";
                rOptions = new RequestOptions()
                        .error(R.mipmap.pdf_icon_with_bg)
                        .placeholder(R.mipmap.pdf_icon_with_bg);

                // This only logs the position when an icon is present; the URL is built below
                // whether or not it is.
                if (modelPublication.getIcon() != null) {
                    if (modelPublication.getIcon().length() > 0) {
                        LogPrint.d("Position : ", String.valueOf(position));
                    }
                }

                RequestBuilder<Drawable> requestBuilder = null;
                // Anything thrown in this bind is caught. The image view then shows the placeholder.
                if (!SessionStore.blobStorageStatus) {
                    // With blob storage off, the URL is the gadget client's base URL + the icon
                    // passed through StringUtils.stripStart with "/".
                    requestBuilder = Glide.with(mContext).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.stripStart(modelPublication.getIcon(), "/")).apply(rOptions);
                } else {
                    // Blob storage on: the raw icon path is the starting value, and the relative
                    // case below builds on it.
                    totalMediaFilePath = modelPublication.getIcon();

                    String[] Org = modelPublication.getIcon().split("://");
                    String output13 = Org[Org.length - 1];

                    String OutputOrgStartString = modelPublication.getIcon().substring(0, modelPublication.getIcon().length() - output13.length());

                    if (OutputOrgStartString.matches("https?://")) {
                        String[] Org1 = modelPublication.getIcon().split(SessionStore.ORG_NAME);
                        String output15 = Org1[Org1.length - 1];
                        totalMediaFilePath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + output15;
                    } else {
                        // Relative icons are appended as they are, with no slash or backslash
                        // changes.
                        totalMediaFilePath = ServiceClass.S3_CONTENT_URL + totalMediaFilePath;
                    }
                    requestBuilder = Glide.with(mContext).load(totalMediaFilePath).apply(rOptions);
                }
                // Both branches assign requestBuilder, so the load starts whenever nothing above
                // has thrown.
                requestBuilder.into(holder.mPublicationImage);
            } catch (Exception exception) {
                LogPrint.d("AdapterPublication", String.valueOf(exception));
                // clear cancels any Glide request still bound to this view, so a late result can't
                // replace the fallback icon set next.
                Glide.with(mContext).clear(holder.mPublicationImage);
                holder.mPublicationImage.setImageResource(R.mipmap.pdf_icon_with_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelPublicationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView mPublicationTitle, mPublicationDate, mVolumeNumber;
        AppCompatImageView mPublicationImage;
        CardView mPublicationCard;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mPublicationCard = itemView.findViewById(R.id.publicationCard);
            mPublicationImage = itemView.findViewById(R.id.publicationImage);
            mPublicationTitle = itemView.findViewById(R.id.publicationTitle);
            mVolumeNumber = itemView.findViewById(R.id.volumeNo);
            mPublicationDate = itemView.findViewById(R.id.publicationDate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The >= 0 check filters out RecyclerView.NO_POSITION (-1) before the list
                    // lookup, and the position is passed on with the entry.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelPublicationList.get(position), position);
                    }
                }
            });
        }
    }

    //Interface to attach clickListener on items
    public interface OnItemClickListener {
        void onItemClick(ModelPublication modelPublication, int position);
    }

    //Method to attach clickListener on items
    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void filterList(List<String> dataList) {
        List<String> filterList = new ArrayList<>();
        for (ModelPublication mp : modelPublicationList) {
            filterList.add(mp.getPublication());
        }
        notifyDataSetChanged();
    }

    public class PublicationFilter extends Filter {
        public AdapterPublication mAdapter;

        public PublicationFilter(AdapterPublication adapterPublication) {
            mAdapter = adapterPublication;
        }


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

        }
    }
}
