/*
 * Shows a list of job aid items, each with a title, an editor name, an icon picked from its file
 * type and a set of action buttons. When a row is bound, the adapter checks whether the item's
 * file already exists in the app's private "JobAid" folder. If it does, the row offers launch and
 * delete; if not, it offers download. Each button click passes the item and its current adapter
 * position to the matching listener, which the caller registers through a setter. The item list is
 * the caller's own list, and both binding and clicks read from it.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelJobAidRole;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.List;

public class AdapterJobAidRole extends RecyclerView.Adapter<AdapterJobAidRole.MyViewHolder> {

    /**
     * Used both to find the app's files directory and to load the icon drawables.
     */
    private Context mContext;
    private List<ModelJobAidRole> jobAidRoleList;
    private OnDeleteClickListener mDeleteListener;
    private OnDownloadClickListener mDownloadListener;
    private OnLaunchClickListener mLaunchListener;

    /**
     * Click listeners are attached once, when the holder is created. They look up the position
     * only at click time, so a recycled holder always reports the item it is showing now.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title, editedBy, modifiedDate, additionalDescription, buttonDownload, buttonLaunch, buttonDelete;
        public AppCompatImageView itemIcon;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            editedBy = view.findViewById(R.id.editedBy);
            modifiedDate = view.findViewById(R.id.modifiedDate);
            itemIcon = view.findViewById(R.id.itemIcon);
            buttonDownload = view.findViewById(R.id.buttonDownload);
            buttonLaunch = view.findViewById(R.id.buttonLaunch);
            buttonDelete = view.findViewById(R.id.buttonDelete);

            buttonDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while the holder is unbound, for
                    // example during a removal animation. The check below skips such clicks
                    // instead of indexing the list with -1.
                    int position = getAdapterPosition();
                    if (mDownloadListener != null) {
                        if (position >= 0) {
                            mDownloadListener.onItemClick(jobAidRoleList.get(position), position);
                        }
                    }
                }
            });

            buttonLaunch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the download button: no callback without a listener or a valid
                    // position.
                    int position = getAdapterPosition();
                    if (mLaunchListener != null) {
                        if (position >= 0) {
                            mLaunchListener.onItemClick(jobAidRoleList.get(position), position);
                        }
                    }
                }
            });

            buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule again: a click is ignored while no delete listener is set or the
                    // row has no valid position.
                    int position = getAdapterPosition();
                    if (mDeleteListener != null) {
                        if (position >= 0) {
                            mDeleteListener.onItemClick(jobAidRoleList.get(position), position);
                        }
                    }
                }
            });
        }
    }

    /**
     * The list is kept by reference. Changes the caller makes show up only after the caller sends
     * the matching notify call.
     */
    public AdapterJobAidRole(Context mContext, List<ModelJobAidRole> jobAidRoleList) {
        this.mContext = mContext;
        this.jobAidRoleList = jobAidRoleList;
    }

    @Override
    public AdapterJobAidRole.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_aid_role, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterJobAidRole.MyViewHolder holder, int position) {
        ModelJobAidRole modelJobAidRole = jobAidRoleList.get(position);
        holder.title.setText(modelJobAidRole.getTitle());
        holder.editedBy.setText(modelJobAidRole.getUserName());

        // Downloaded files are expected under <filesDir>/JobAid. The folder is created on the
        // first bind if it is absent, so the existence check below always looks in the same place.
        ContextWrapper cw = new ContextWrapper(mContext);
        File directory = cw.getFilesDir();
        File folder = new File(directory, "JobAid");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = modelJobAidRole.getContent();
        // Keeps only the last path segment of the content path, so "a/b/guide.pdf" gives
        // "guide.pdf". With no "/" present, lastIndexOf returns -1 and the whole string is kept.
        fileName = fileName.substring(modelJobAidRole.getContent().lastIndexOf("/") + 1);
        File fileExistsChecker = new File(folder, fileName);
        // A regular file with that name counts as downloaded. Both branches set all three buttons
        // because holders are recycled: a row would otherwise keep the button state of the item it
        // showed before.
        if (fileExistsChecker.exists() && !fileExistsChecker.isDirectory()) {
            holder.buttonDownload.setVisibility(View.GONE);
            holder.buttonLaunch.setVisibility(View.VISIBLE);
            holder.buttonDelete.setVisibility(View.VISIBLE);
        } else {
            holder.buttonDownload.setVisibility(View.VISIBLE);
            holder.buttonLaunch.setVisibility(View.GONE);
            holder.buttonDelete.setVisibility(View.GONE);
        }

        // The type is lowercased first, so "PDF" and "pdf" pick the same icon. Several spellings
        // share one icon.
        switch (modelJobAidRole.getFileType().toLowerCase()) {
            case "ppt":
            case "pptm":
            case "pptx":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ppt_icon_with_bg));
                break;
            case "xlsx":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.excel_icon_with_bg));
                break;
            case "docx":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.doc_icon_with_bg));
                break;
            case "pdf":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.pdf_icon_with_bg));
                break;
            case "doc":
            case "dom":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.doc_icon_with_bg));
                break;
            case "bmp":
            case "bnp":
            case "jpg":
            case "png":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.photo_icon_with_bg));
                break;

            case "mp4":
            case "wmv":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.video_icon_with_bg));
                break;
            case "mp3":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.audio_icon_with_bg));
                break;
            // Clearing the image for unknown types stops a recycled row from keeping the previous
            // item's icon.
            default:
                holder.itemIcon.setImageDrawable(null);
                break;
        }
    }

    /**
     * Expects the first 10 characters in the form year-month-day, split on "-". Month "03" becomes
     * index 2 of the month names from DateFormatSymbols in the default locale. The result reads
     * "<month name> <day>, <year>". Input shorter than 10 characters makes substring throw.
     */
    private String modifiedDate(String modifiedDate) {
        String finalModifiedDate = "";
        String Date = modifiedDate.substring(0, 10);
        String[] partsDate = Date.split("-");
        String year = partsDate[0];
        String month = partsDate[1];
        String date = partsDate[2];

        String months[] = new DateFormatSymbols().getMonths();
        String month_name = months[Integer.parseInt(month) - 1];
        finalModifiedDate = month_name + " " + date + ", " + year;

        return finalModifiedDate;
    }


    @Override
    public int getItemCount() {
        return jobAidRoleList.size();
    }

    /**
     * Passing null turns off delete callbacks, because the click handler checks for null.
     */
    public void setDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        this.mDeleteListener = onDeleteClickListener;
    }

    public void setDownloadListener(OnDownloadClickListener onDownloadClickListener) {
        this.mDownloadListener = onDownloadClickListener;
    }

    /**
     * The three callback interfaces have the same shape but are separate types, so each button can
     * have its own handler.
     */
    public interface OnDeleteClickListener {
        void onItemClick(ModelJobAidRole modelJobAidRole, int position);
    }

    public interface OnDownloadClickListener {
        void onItemClick(ModelJobAidRole modelJobAidRole, int position);
    }

    public interface OnLaunchClickListener {
        void onItemClick(ModelJobAidRole modelJobAidRole, int position);
    }

    /**
     * Passing null stops launch clicks from reaching any handler.
     */
    public void setLaunchListener(OnLaunchClickListener onLaunchDownloadClickListener) {
        this.mLaunchListener = onLaunchDownloadClickListener;
    }
}
