/*
 * Shows leaderboard rows with user name, total points and a round profile picture loaded through
 * Glide. The shared SessionStore.blobStorageStatus flag decides how the picture URL is built: when
 * set, the stored path is rewritten onto ServiceClass.S3_CONTENT_URL; when unset, it is appended
 * to the base URL of the Retrofit client from ServiceClass.gadgetBaseUrlRetrofitClient.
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
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterDashboardLeaderboard extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelLeaderBoard> leaderBoardList;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView leaderBoardName;
        public AppCompatTextView leaderBoardPoint;
        public CircleImageView leaderBoardImage;

        public MyViewHolder(View view) {
            super(view);
            leaderBoardName = (AppCompatTextView) view.findViewById(R.id.leaderBoardName);
            leaderBoardPoint = (AppCompatTextView) view.findViewById(R.id.leaderBoardPoint);
            leaderBoardImage = (CircleImageView) view.findViewById(R.id.leaderBoardImage);
        }

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder, position);
    }


    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelLeaderBoard modelLeaderboard = leaderBoardList.get(position);
        holder.leaderBoardName.setText(modelLeaderboard.getUserName());
        // String.valueOf makes the points into text; a bare int passed to setText would be read as
        // a string resource id.
        holder.leaderBoardPoint.setText(String.valueOf(modelLeaderboard.getTotalPoint()));


        // The avatar mipmap shows while loading and whenever the load fails.
        RequestOptions requestOptions=new RequestOptions ().error(R.mipmap.ic_leader_avtar).
                placeholder(R.mipmap.ic_leader_avtar);
        StringBuilder builderUrl=new StringBuilder();
        builderUrl.append(ServiceClass.getPublicUrl());
        builderUrl.append(modelLeaderboard.getProfilePicture());
        if (SessionStore.blobStorageStatus) {
            String awsUrl=null;
            String filePath = modelLeaderboard.getProfilePicture();
            String [] path = modelLeaderboard.getProfilePicture().split("://");
            String pathName = path[path.length-1];
            String https = modelLeaderboard.getProfilePicture().substring(0,modelLeaderboard.getProfilePicture().length()-pathName.length());
            if (https.matches("https://")){
                // split takes ORG_NAME as a regular expression and keeps the last piece, so the
                // example becomes S3_CONTENT_URL + ORG_NAME + "/a.png"; if ORG_NAME does not
                // occur, the whole URL is kept.
                String [] pathString = modelLeaderboard.getProfilePicture().split(SessionStore.ORG_NAME);
                String filePathN = pathString[pathString.length-1];
                awsUrl = ServiceClass.S3_CONTENT_URL+SessionStore.ORG_NAME+filePathN;
            }
            else {
                awsUrl = ServiceClass.S3_CONTENT_URL+filePath;
            }
            // into() on a recycled image view replaces any load left from its earlier row.
            Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load(awsUrl).into(holder.leaderBoardImage);
        } else{
            Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelLeaderboard.getProfilePicture()).into(holder.leaderBoardImage);
            StringBuilder builders=new StringBuilder();
            builders.append(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl());
            builders.append(modelLeaderboard.getProfilePicture());
        }


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_leaderboard, parent, false);
        return new MyViewHolder(itemView);
    }
    public AdapterDashboardLeaderboard(Context mContext, List<ModelLeaderBoard> leaderBoardList) {
        this.mContext = mContext;
        this.leaderBoardList = leaderBoardList;
    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }
}
