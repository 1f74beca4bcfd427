/*
 * Shows media library items as cards, each with its title and an icon chosen from the file type.
 * Taps on a card go to the listener set through setMyClickListener. The holder reads that field at
 * click time, so the listener can be set or replaced after the adapter is attached.
 */
package com.zennenor.empoweredtls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMediaLibraryImage;

import java.util.List;

public class AdapterLibraryNew  extends RecyclerView.Adapter<AdapterLibraryNew.AdapterLibraryNewViewHolder> {

    private List<ModelMediaLibraryImage> modelMediaLibraryList;
    /**
     * Stays null until setMyClickListener is called, and clicks are ignored while it is null.
     */
    MyItemClickListener mListenr = null;

    @Override
    public void onBindViewHolder(AdapterLibraryNewViewHolder holder, int position) {
        final ModelMediaLibraryImage media = modelMediaLibraryList.get(position);

        holder.mediaName.setText(media.getObjectTitle());
        int mediaIcon = this.getMediaIcon(media.getFileType());
        holder.imageGrid.setImageResource(mediaIcon);
    }

    @Override
    public AdapterLibraryNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_grid_new, parent, false);
        return new AdapterLibraryNewViewHolder(itemView);
    }

    public AdapterLibraryNew(List<ModelMediaLibraryImage> modelMediaList) {
        this.modelMediaLibraryList = modelMediaList;
    }

    /**
     * Maps a file type to an icon resource. Null gives the document icon, and the value is
     * lowercased first, so "PDF" matches "pdf". Any type not listed, including "", gets the video
     * icon.
     */
    private int getMediaIcon(String fileType){

        int mediaLogo = 0;

        if (fileType == null)
        {
            mediaLogo = R.drawable.icon_file_doc;
        }

        else
        {
            fileType = fileType.toLowerCase();

            switch (fileType)
            {

                case "doc":

                case "docx":

                    mediaLogo = R.drawable.icon_file_doc;

                    break;

                case "bmp":

                case "jpg":

                case "png":

                case "jpeg":

                    mediaLogo = R.drawable.icon_image;

                    break;

                case "pdf":

                    mediaLogo = R.drawable.icon_file_pdf;

                    break;

                case "mp3":

                case "audio":

                    mediaLogo = R.drawable.audio_file_icon  ;

                    break;

                default:

                    mediaLogo = R.mipmap.video_icon_with_bg;
            }
        }

        return mediaLogo;
    }

    @Override
    public int getItemCount() {
        return modelMediaLibraryList.size();
    }



    public class AdapterLibraryNewViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView mediaName;

        private CardView cardView;

        private AppCompatImageView imageGrid;

        public AdapterLibraryNewViewHolder(View view) {

            super(view);

            mediaName = view.findViewById(R.id.mediaName);

            cardView = view.findViewById(R.id.card_media);

            imageGrid = view.findViewById(R.id.imageGrid);

            // The listener is attached once per holder. The position is read when the click
            // happens, so it follows later inserts and removals. NO_POSITION, for a row being
            // removed or not yet laid out, is skipped.
            cardView.setOnClickListener(view1 -> {

                int position = getAdapterPosition();

                if (mListenr != null && position != RecyclerView.NO_POSITION) {

                    mListenr.onMyItemClick(modelMediaLibraryList.get(position), position);
                }
            });
        }
    }

    public void setMyClickListener(MyItemClickListener mListenr) {

        this.mListenr = mListenr;

    }

    public interface MyItemClickListener {
        void onMyItemClick(ModelMediaLibraryImage modelMediaLibraryImage, int position);
    }
}
