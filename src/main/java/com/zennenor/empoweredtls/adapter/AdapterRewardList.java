/*
 * Lists reward entries, each row showing a formatted reward date, the points earned and a details
 * button. onBindViewHolder reads the entry at the row's position and formats its date twice
 * through CommonFunctions, once for display and once for the dialog. It then wires the button to
 * open a full-screen RewardPointsdetailsDialog for that entry's date. The dialog is built with the
 * context given to the constructor.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.RewardPointsdetailsDialog;
import com.zennenor.empoweredtls.model.ModelRewardList;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.util.ArrayList;

public class AdapterRewardList extends RecyclerView.Adapter<AdapterRewardList.DataHold> {

    private ArrayList<ModelRewardList> rewardListArrayList;
    private Context context;
    private ModelRewardList modelReward;
    private RewardPointsdetailsDialog viewPositionDialog;

    @Override
    public void onBindViewHolder(@NonNull DataHold holder, int position) {
        // The field is overwritten on every bind, so it holds only the most recently bound entry;
        // the click handler below uses local copies instead.
        modelReward = rewardListArrayList.get(position);

        final String date = CommonFunctions.getRewardDate(modelReward.getRewardDate());

        holder.txtDate.setText(date);

        final String earned_point = String.valueOf(modelReward.getEarnedPoint());
        holder.txtearnedpoints.setText(earned_point);

        // Captured as a final local so each row's button opens the dialog with its own date, not
        // the date of whichever row was bound last.
        final String rewardDatenew = CommonFunctions.getDateYear(modelReward.getRewardDate());

        holder.buttondetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPositionDialog = new RewardPointsdetailsDialog(context, rewardDatenew);
                // Size and transparent background are set on the window before show, so the dialog
                // fills the screen without the default dialog background.
                viewPositionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                viewPositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                viewPositionDialog.show();
            }
        });

    }

    @NonNull
    @Override
    public DataHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_reward_list, parent, false);
        return new AdapterRewardList.DataHold(v);
    }

    public AdapterRewardList(Context context, ArrayList<ModelRewardList> rewardListArrayList) {
        this.context = context;
        this.rewardListArrayList = rewardListArrayList;
    }

    @Override
    public int getItemCount() {
        return rewardListArrayList.size();
    }

    public class DataHold extends RecyclerView.ViewHolder {
        AppCompatTextView txtDate,txtearnedpoints;
        AppCompatButton buttondetails;

        public DataHold(View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.dateText);
            txtearnedpoints = itemView.findViewById(R.id.earnedPointText);
            buttondetails = itemView.findViewById(R.id.details);
        }
    }
}
