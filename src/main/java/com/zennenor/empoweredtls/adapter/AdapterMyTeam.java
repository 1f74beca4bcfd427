/*
 * Shows team members as cards with name, role, profile picture and two flag icons, using a
 * ViewHolder that remembers the item it last bound. Tapping the row passes that item to the
 * ItemListener given in the constructor. Tapping the card view opens TeamUserActivity with the
 * member's user id and role as extras. How the picture URL is built depends on the shared
 * SessionStore.blobStorageStatus flag. When the flag is off, the URL comes from the ServiceClass
 * base URLs. When it is on, the URL is rewritten onto ServiceClass.S3_CONTENT_URL.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMyTeam;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.TeamUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMyTeam extends RecyclerView.Adapter {

    List<ModelMyTeam> myTeamList;
    Context mContext;
    protected AdapterMyTeam.ItemListener mListener;

    public interface ItemListener {
        void onItemClick(ModelMyTeam item);
    }

    @Override
    public AdapterMyTeam.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context rather than the parent's context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_team, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView userName, userRole, rank;
        public CircleImageView userImage;
        /**
         * Item stored by setData and handed to the listener when the row is tapped.
         */
        ModelMyTeam item;
        CardView cardView;
        AppCompatImageView badge_icon, manager_evaluation, buddy_trainer;
        RelativeLayout info_btn;

        public ViewHolder(View view) {
            super(view);
            // A tap on the root view goes to mListener; the card view gets its own separate
            // listener in onBindViewHolder.
            view.setOnClickListener(this);
            userName = view.findViewById(R.id.userName);
            userRole = view.findViewById(R.id.userRole);
            userImage = view.findViewById(R.id.imageProfile);
            cardView = view.findViewById(R.id.cardView);
            rank = view.findViewById(R.id.rank);
            manager_evaluation = view.findViewById(R.id.manager_evaluation);
            badge_icon = view.findViewById(R.id.badge_icon);
            info_btn = view.findViewById(R.id.info_btn);
            buddy_trainer = view.findViewById(R.id.buddy_trainer);
        }


        @Override
        public void onClick(View view) {
            // With no listener, or before any setData call, the tap does nothing or passes a null
            // item respectively.
            if (mListener != null)
                mListener.onItemClick(item);
        }

        public void setData(ModelMyTeam item) {
            try {
                this.item = item;
                String name = item.getName();
                // Names longer than 15 characters are cut, so a 20-character name becomes its
                // first 15 characters plus "...", 18 in all; null and shorter names pass
                // unchanged.
                if (name != null && name.length() > 15) {
                    String shortName = name.substring(0, 15) + "...";
                    name = shortName;
                }
                userName.setText(name);
                userRole.setText(item.getChangedUserRole());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.profile_gray).error(R.mipmap.profile_gray);
                RequestBuilder<Drawable> requestBuilder;
                // With blob storage off, the stored picture path is appended directly to the base
                // URL and the content-trim URL.
                if (!SessionStore.blobStorageStatus) {
                    requestBuilder = Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + item.getProfilePicture());
                } else if (item.getProfilePicture() == null) {
                    // A null model still goes through Glide, so the configured gray profile image
                    // replaces any picture left from a recycled view.
                    requestBuilder = Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load((String) null);
                } else {
                    String imageUrl = item.getProfilePicture();
                    String[] splitImage = item.getProfilePicture().split("://");
                    String imageSplit = splitImage[splitImage.length - 1];
                    String httpStatus = item.getProfilePicture().substring(0, item.getProfilePicture().length() - imageSplit.length());

                    if (httpStatus.matches("https://")) {
                        String[] temp = item.getProfilePicture().split(SessionStore.ORG_NAME);
                        imageUrl = temp[temp.length - 1];
                        imageUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imageUrl;
                    } else {
                        // Any other prefix, or none, appends the whole stored value, e.g.
                        // "<org>/a.jpg" becomes S3_CONTENT_URL + "<org>/a.jpg".
                        imageUrl = ServiceClass.S3_CONTENT_URL + imageUrl;
                    }
                    requestBuilder = Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load(imageUrl);
                }
                requestBuilder.into(userImage);
                // Both icons are set visible or gone on every bind so a recycled row never keeps
                // an earlier member's flags.
                if(item.isNotifyManagerEvaluation()){
                    badge_icon.setVisibility(View.VISIBLE);
                }else{
                    badge_icon.setVisibility(View.GONE);
                }
                if(item.isTrainerFlag()){
                    buddy_trainer.setVisibility(View.VISIBLE);
                }else{
                    buddy_trainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * mListener may be null; row taps are then ignored, while card taps still open
     * TeamUserActivity.
     */
    public AdapterMyTeam(Context mContext, List<ModelMyTeam> ulist, ItemListener mListener) {
        this.myTeamList = ulist;
        this.mContext = mContext;
        this.mListener = mListener;
    }


    @Override
    public int getItemCount() {
        return myTeamList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(myTeamList.get(position));
        // A new listener is attached on each bind and reads the list entry at the position
        // captured when this bind ran.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeamUserActivity.class);
                intent.putExtra("UserID", myTeamList.get(position).getUserId());
                intent.putExtra("UserRole",myTeamList.get(position).getChangedUserRole());
                mContext.startActivity(intent);
            }
        });
    }
}
