/*
 * Fills leaderboard rows with rank, user name and total points, and loads a circular profile image
 * through Glide. The image URL comes from one of three routes: a stored picture rebuilt against
 * the content URL when SessionStore.blobStorageStatus is set, a stored picture appended to the
 * Retrofit base URL otherwise, or a random avatar path from LeaderBoardActivity's male or female
 * arrays when no picture is stored. The context and list come from the constructor, and rows read
 * the list by position at bind time.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class AdapterLeaderBoard extends RecyclerView.Adapter<AdapterLeaderBoard.MyViewHolder> {

    private List<ModelLeaderBoard> leaderBoardList;
    private Context mContext;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ModelLeaderBoard modelLeaderBoard = leaderBoardList.get(position);
        holder.rankVal.setText(String.valueOf(modelLeaderBoard.getRank()));
        holder.name.setText(modelLeaderBoard.getUserName());
        holder.points.setText(String.valueOf(modelLeaderBoard.getTotalPoint()));

        // The same avatar drawable serves as placeholder while loading and as fallback if the load
        // fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.ic_leader_avtar);
        requestOptions.placeholder(R.mipmap.ic_leader_avtar);

        if (modelLeaderBoard.getProfilePicture() != null && (!modelLeaderBoard.getProfilePicture().isEmpty())) {
            if(modelLeaderBoard.getProfilePicture().length() <=0){
                return;
            }
            String url = "";

            if (SessionStore.blobStorageStatus) {

                String profilepic = modelLeaderBoard.getProfilePicture();
                String ptofilePic = modelLeaderBoard.getProfilePicture();
                String[] newProfilePic_1 = ptofilePic.split("://");
                final String profilePic = newProfilePic_1[newProfilePic_1.length - 1];
                int finalLenth1 = profilePic.length();

                boolean validatePictire = modelLeaderBoard.getProfilePicture().substring(0, modelLeaderBoard.getProfilePicture().length() - finalLenth1).matches("https://");

                if (validatePictire) {
                    String mFilnameQustion = modelLeaderBoard.getProfilePicture();
                    String[] newValue = mFilnameQustion.split(SessionStore.ORG_NAME);
                    int len = newValue.length;
                    String subString = newValue[len - 1];
                    url = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + subString;

                } else {
                    url = ServiceClass.S3_CONTENT_URL + profilepic;
                }

                Glide.with(mContext)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(url)
                        .into(holder.profileImage);

            } else {
                // Without blob storage, the stored value is treated as a path relative to the
                // Retrofit client's base URL.
                url = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelLeaderBoard.getProfilePicture();
                Glide.with(mContext)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(url)
                        .into(holder.profileImage);
            }


        } else {
            String MAleUrl = "";
            String FAleUrl = "";
            // Both a male and a female avatar are drawn on every bind, so a rebound row can show a
            // different avatar each time.
            Random random = new Random();

            // nextInt throws IllegalArgumentException if the avatar array is empty, so both arrays
            // need at least one entry.
            int randomMAle = random.nextInt(LeaderBoardActivity.MaleAvatar.length);
            MAleUrl = LeaderBoardActivity.MaleAvatar[randomMAle];

            int randomFemAle = random.nextInt(LeaderBoardActivity.FemaleAvatar.length);
            FAleUrl = LeaderBoardActivity.FemaleAvatar[randomFemAle];

            // A null, empty or literal "null" gender counts as unknown and falls through to the
            // male avatar.
            if (modelLeaderBoard.getGender() != null && (!modelLeaderBoard.getGender().isEmpty() && (!modelLeaderBoard.getGender().equals("null")))) {
                // The check ignores case, and any other known gender gets the female avatar.
                if (modelLeaderBoard.getGender().equalsIgnoreCase("Male")) {
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(ServiceClass.BASE_URL + MAleUrl)
                            .into(holder.profileImage);

                    String maleAvatarUrl = ServiceClass.BASE_URL + MAleUrl;

                }  else {
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(ServiceClass.BASE_URL + FAleUrl)
                            .into(holder.profileImage);
                }
            } else {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(ServiceClass.BASE_URL + MAleUrl)
                        .into(holder.profileImage);
            }
        }
    }

    @Override
    public AdapterLeaderBoard.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leader_board, parent, false);
        return new AdapterLeaderBoard.MyViewHolder(itemView);
    }

    public AdapterLeaderBoard(Context context, List<ModelLeaderBoard> leaderBoardList){
        this.mContext = context;
        this.leaderBoardList = leaderBoardList;
    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView rankVal, name, points;
        CircleImageView profileImage;


        public MyViewHolder(View view) {
            super(view);

            rankVal = view.findViewById(R.id.rankVal);
            name = view.findViewById(R.id.name);
            points = view.findViewById(R.id.points);
            profileImage = view.findViewById(R.id.profileImage);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view);
    }

}
