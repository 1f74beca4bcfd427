/*
 * Shows the comments on a feed item in two row styles: the user's own comments with text and date,
 * and other users' comments, which add the author's name and a profile picture loaded through
 * Glide. getItemViewType maps each comment's isSelfCommented flag to SELF_COMMENT or
 * OTHERS_COMMENT, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts by
 * the holder's own view type. Picture URLs follow the same blobStorageStatus choice between
 * ServiceClass.S3_CONTENT_URL and the Retrofit client's base URL as AdapterDashboardLeaderboard,
 * with an extra branch for a missing picture.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelFeedCommentsDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterFeedComments extends RecyclerView.Adapter {

    private Context context;
    private List<ModelFeedCommentsDetails> commentsList;
    /**
     * The two view-type codes; getItemViewType returns them and both create and bind branch on
     * them, so they must stay distinct.
     */
    private final int SELF_COMMENT = 0,OTHERS_COMMENT = 1;

    public AdapterFeedComments(Context context, List<ModelFeedCommentsDetails> commentsList) {
        this.context = context;
        this.commentsList = commentsList;
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(commentsList.get(position).isSelfCommented()){
            return SELF_COMMENT;
        } else {
            return OTHERS_COMMENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception here shows a toast for that row. Fields set
        // before the failure keep their new values, and the rest keep recycled content.
        try {
            ModelFeedCommentsDetails comments = commentsList.get(position);
            // Branches on the holder's view type rather than re-reading the list, so the cast
            // matches the layout the holder was created with.
            if (holder.getItemViewType() == SELF_COMMENT) {
                OwnViewHolder viewHolder = (OwnViewHolder)holder;
                viewHolder.textOwnComment.setText(comments.getComment());
                viewHolder.textOwnCommentDate.setText(CommonFunctions.getDateNew(comments.getCreatedDate()));
            } else {

                othersCommentViewHolder viewHolder = (othersCommentViewHolder)holder;
                viewHolder.textOthersComment.setText(comments.getComment());
                viewHolder.textUserName.setText(comments.getUserName());
                viewHolder.textCommentDate.setText(CommonFunctions.getDateNew(comments.getCreatedDate()));
                RequestBuilder<Drawable> requestBuilder;
                RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_leader_avtar).
                        placeholder(R.mipmap.ic_leader_avtar);

                // With blob storage on and no picture, a null model is loaded: Glide then shows
                // the error avatar and drops any image left from the row's previous use. The
                // String cast selects the load(String) overload.
                if (SessionStore.blobStorageStatus && comments.getProfilePicture() == null) {
                    requestBuilder = Glide.with(context).load((String) null).apply(requestOptions);
                } else if (SessionStore.blobStorageStatus) {
                    String filePath = comments.getProfilePicture();
                    String[] path = comments.getProfilePicture().split("://");
                    String pathName = path[path.length - 1];
                    String https = comments.getProfilePicture().substring(0, comments.getProfilePicture().length() - pathName.length());

                    String awsUrl = null;
                    if (https.matches("https://")) {
                        // split takes ORG_NAME as a regular expression; the last piece, "/p.jpg"
                        // in the example, is placed after S3_CONTENT_URL + ORG_NAME, and if
                        // ORG_NAME does not occur the whole URL is used.
                        String[] pathString = comments.getProfilePicture().split(SessionStore.ORG_NAME);
                        String filePathN = pathString[pathString.length - 1];
                        awsUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + filePathN;
                    } else {
                        awsUrl = ServiceClass.S3_CONTENT_URL + filePath;
                    }
                    requestBuilder = Glide.with(context).load(awsUrl).apply(requestOptions);
                } else {
                    // The stored path is appended as is to the string form of the Retrofit base
                    // URL.
                    requestBuilder = Glide.with(context).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl()+comments.getProfilePicture()).apply(requestOptions);
                }
                // into() on the recycled image view cancels and replaces the load from the row's
                // earlier binding.
                requestBuilder.into(viewHolder.imgProfilePic);
            }
        } catch (Exception e){
            Toast.makeText(context,"Something went wrong...",Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // holder remains null if inflation throws, since the catch is empty, or if viewType is
        // neither code.
        RecyclerView.ViewHolder holder = null;
        try {
            if (viewType == SELF_COMMENT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_own_comment, parent, false);
                holder = new OwnViewHolder(view);
            } else if (viewType == OTHERS_COMMENT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_their_wall_feed_comment, parent, false);
                holder = new othersCommentViewHolder(view);
            }
        } catch (Exception e){

        }
        return holder;
    }

    public class OwnViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView textOwnComment,textOwnCommentDate;
        public OwnViewHolder(@NonNull View itemView) {
            super(itemView);
            textOwnComment = itemView.findViewById(R.id.message_body);
            textOwnCommentDate = itemView.findViewById(R.id.own_comment_date);
        }
    }

    public class othersCommentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgProfilePic;
        AppCompatTextView textUserName,textOthersComment,textCommentDate;
        public othersCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProfilePic = itemView.findViewById(R.id.profile_other_user);
            textUserName = itemView.findViewById(R.id.name);
            textOthersComment = itemView.findViewById(R.id.others_comment);
            textCommentDate = itemView.findViewById(R.id.comment_date);
        }
    }
}
