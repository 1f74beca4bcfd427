/*
 * Fills leaderboard rows, each with a rank, a shortened first name, a points total and an avatar
 * loaded through Glide. onBindViewHolder picks the avatar URL in one of three ways. With
 * SessionStore.blobStorageStatus set, a stored picture is resolved against the S3 content URL;
 * without it, the picture is resolved against the Retrofit gadget base URL. A row with no picture
 * gets a random path from LeaderBoardActivity's male or female avatar arrays, appended to
 * ServiceClass.BASE_URL.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class AdapterHDFCLeaderboard extends RecyclerView.Adapter<AdapterHDFCLeaderboard.MyViewHolder> {
    private Context mContext;

    private List<ModelLeaderBoard> leaderBoardList;

    @Override
    public void onBindViewHolder(@NonNull AdapterHDFCLeaderboard.MyViewHolder holder, int position) {
        final ModelLeaderBoard modelLeaderBoard = leaderBoardList.get(position);
        holder.rankVal.setText(String.valueOf(modelLeaderBoard.getRank()));


        // Each replace removes every occurrence anywhere in the name, not only a leading title.
        // The dotted forms run first so their dots go too: for "Mrs. Asha Rao", "Mrs." is removed
        // and trim leaves "Asha Rao".
        final String userName=modelLeaderBoard.getUserName().replace("Mr.","").replace("Mrs.","").replace("Mrs","").replace("Mr","").replace("Md.", "").replace("MD.", "").replace("Md", "").replace("MD", "").trim();

        // Only the first space-separated word is shown, so "Asha Rao" displays as "Asha"; an empty
        // name gives an empty label.
        holder.name.setText(userName.split(" ")[0]);

        holder.points.setText(modelLeaderBoard.getTotalPoint()+" Points");

        RequestOptions options=new RequestOptions().placeholder(R.mipmap.ic_leader_avtar).error(R.mipmap.ic_leader_avtar);
        if(modelLeaderBoard.getProfilePicture()!=null && !modelLeaderBoard.getProfilePicture().isEmpty()){

            if (modelLeaderBoard.getProfilePicture().length() > 0) {

                if (SessionStore.blobStorageStatus) {

                    String imageKey=modelLeaderBoard.getProfilePicture();

                    String orgString = modelLeaderBoard.getProfilePicture().split("://")[(modelLeaderBoard.getProfilePicture().split("://")).length - 1];
                    String httpsPrefix = modelLeaderBoard.getProfilePicture().substring(0, modelLeaderBoard.getProfilePicture().length() - orgString.length());
                    StringBuilder imageURL;
                    if (httpsPrefix.matches("https://")) {
                        // Full https URL: keep only the part after the organisation name
                        String imageKeyNew = modelLeaderBoard.getProfilePicture().split(SessionStore.ORG_NAME)[(modelLeaderBoard.getProfilePicture().split(SessionStore.ORG_NAME)).length - 1];
                        imageURL = new StringBuilder(ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imageKeyNew);

                    } else {
                        imageURL = new StringBuilder(ServiceClass.S3_CONTENT_URL + imageKey);

                    }

                    Glide.with(mContext).applyDefaultRequestOptions(options).load(imageURL.toString()).into(holder.profileImage);

                } else {
                    // Without blob storage, the stored path is appended unchanged to the Retrofit
                    // client's base URL.
                    String baseURL = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelLeaderBoard.getProfilePicture();
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(baseURL).into(holder.profileImage);

                }




            }




        }else {

            // A fresh random pick is made on every bind, so a recycled or rebound row can show a
            // different avatar each time.
            String MaleFinalAvtar = LeaderBoardActivity.MaleAvatar[new Random().nextInt(LeaderBoardActivity.MaleAvatar.length)];
            String FemaleFinalAvtar = LeaderBoardActivity.FemaleAvatar[new Random().nextInt(LeaderBoardActivity.FemaleAvatar.length)];
            // The literal text "null" counts as a missing gender, and a missing gender falls back
            // to a male avatar. Any other value than "Male" (case-insensitive) gets a female
            // avatar.
            if(modelLeaderBoard.getGender()!=null && !modelLeaderBoard.getGender().isEmpty() && !modelLeaderBoard.getGender().equals("null")){
                if(modelLeaderBoard.getGender().equalsIgnoreCase("Male")){
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(ServiceClass.BASE_URL+MaleFinalAvtar).into(holder.profileImage);
                }else {
                    Glide.with(mContext).applyDefaultRequestOptions(options).load(ServiceClass.BASE_URL+FemaleFinalAvtar).into(holder.profileImage);
                }
            }else {
                Glide.with(mContext).applyDefaultRequestOptions(options).load(ServiceClass.BASE_URL+MaleFinalAvtar).into(holder.profileImage);
            }


        }






    }

    @NonNull
    @Override
    public AdapterHDFCLeaderboard.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_leaderboard, parent, false);
        return new AdapterHDFCLeaderboard.MyViewHolder(view);
    }

    /**
     * The list is stored by reference, so callers that change it must notify the adapter.
     */
    public AdapterHDFCLeaderboard(Context mContext, List<ModelLeaderBoard> leaderBoardList) {
        this.mContext = mContext;
        this.leaderBoardList = leaderBoardList;


    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView rankVal,name,points;
        CircleImageView profileImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            rankVal = itemView.findViewById(R.id.textMyRank);
            name = itemView.findViewById(R.id.textLeaderName);
            points = itemView.findViewById(R.id.textPointsEarned);
            profileImage = itemView.findViewById(R.id.textLeaderProfilePic);



        }
    }
}
