/*
 * Shows Microsoft Teams schedules followed by Zoom schedules in one RecyclerView, treating the two
 * lists as one sequence. getItemViewType maps a position to a list, onCreateViewHolder picks the
 * layout and holder from that type, and onBindViewHolder hands the item to the holder. The holder
 * renders an HTML join link when the schedule is enabled and hides the view otherwise. Zoom
 * positions are offset by the current size of the Teams list, so both lists must keep the sizes
 * they had when the items were counted.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMSTeamsDetails;
import com.zennenor.empoweredtls.model.ModelZoomDetails;

import java.util.List;

public class AdapterWebinarSchedules extends RecyclerView.Adapter {
    /**
     * These are the type values returned by getItemViewType, though onCreateViewHolder only
     * compares against VIEW_TYPE_TEAMS.
     */
    final int VIEW_TYPE_TEAMS = 0, VIEW_TYPE_ZOOM = 1;
    private Context context;
    private List<ModelMSTeamsDetails> msTeamsDetailsList;
    private List<ModelZoomDetails> zoomDetailsList;


    public AdapterWebinarSchedules(Context context, List<ModelMSTeamsDetails> objList, List<ModelZoomDetails> zoomDetailsList) {
        this.context = context;
        this.msTeamsDetailsList = objList;
        this.zoomDetailsList = zoomDetailsList;
    }

    @Override
    public int getItemCount() {
        // Teams items fill positions 0 to size-1, and Zoom items follow them.
        return msTeamsDetailsList.size() + zoomDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 Teams items and 3 Zoom items, positions 0-1 give 0, positions 2-4 give 1, and any
        // position past 4 gives -1.
        if (position < msTeamsDetailsList.size()) {
            return 0;
        } else if ((position - msTeamsDetailsList.size()) < zoomDetailsList.size()) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The Teams list is indexed by position directly, while Zoom subtracts the Teams count:
        // position 3 with 2 Teams items binds Zoom item 1.
        if (holder instanceof TeamsViewHolder) {
            TeamsViewHolder holder1 = (TeamsViewHolder) holder;
            holder1.setTeamsLink(msTeamsDetailsList.get(position));
        }
        if (holder instanceof ZoomMeetingViewHolder) {
            ZoomMeetingViewHolder holder1 = (ZoomMeetingViewHolder) holder;
            holder1.setZoomLink(zoomDetailsList.get((position - msTeamsDetailsList.size())));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView;
        // Any type other than VIEW_TYPE_TEAMS, including -1, gets the Zoom layout and holder.
        if (viewType == VIEW_TYPE_TEAMS) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_webinar_schedules, parent, false);
            return new TeamsViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_webinar_zoom_mmeting, parent, false);
            return new ZoomMeetingViewHolder(itemView);
        }
    }


    public class TeamsViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView btnJoinMeeting;

        public TeamsViewHolder(View view) {
            super(view);
            btnJoinMeeting = view.findViewById(R.id.joinTeamsMeeting);

        }

        public void setTeamsLink(ModelMSTeamsDetails msDetails) {

            // The holder reads the adapter's list, and visibility is left as it was when that list
            // is null or empty.
            if (msTeamsDetailsList != null && msTeamsDetailsList.size() > 0) {

                if (msDetails.isEnableSchedule()) {

                    btnJoinMeeting.setVisibility(View.VISIBLE);

                    // The schedule time is appended after the closing tag, so only "Click here to
                    // Join" is the link. LinkMovementMethod is what makes that link respond to
                    // taps.
                    String link = String.format("<a href=\"%s\">Click here to Join </a>"
                            , msDetails.getTeamsLink()) + msDetails.getScheduleTime().trim();

                    btnJoinMeeting.setText(Html.fromHtml(link));
                    btnJoinMeeting.setLinkTextColor(context.getResources().getColor(R.color.colorWhite));
                    btnJoinMeeting.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    btnJoinMeeting.setVisibility(View.GONE);
                }

            }
        }

    }

    public class ZoomMeetingViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView btnJoinZoomMeeting;

        public ZoomMeetingViewHolder(View view) {
            super(view);
            btnJoinZoomMeeting = view.findViewById(R.id.joinZoomMeeting);
        }

        public void setZoomLink(ModelZoomDetails zoomDetails) {

            if (zoomDetailsList != null && zoomDetailsList.size() > 0) {

                if (zoomDetails.isEnableSchedule()) {

                    btnJoinZoomMeeting.setVisibility(View.VISIBLE);

                    // Unlike the Teams link, the trimmed schedule time sits inside the anchor,
                    // wrapped in quotes, so it is part of the tappable text.
                    String link = String.format("<a href=\"%s\">Click here to Join \"%s\" </a>"
                            , zoomDetails.getZoomLink(), zoomDetails.getScheduleTime().trim());

                    btnJoinZoomMeeting.setText(Html.fromHtml(link));
                    btnJoinZoomMeeting.setLinkTextColor(context.getResources().getColor(R.color.colorWhite));
                    btnJoinZoomMeeting.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // A disabled schedule removes the link view from the layout instead of leaving
                    // an empty space.
                    btnJoinZoomMeeting.setVisibility(View.GONE);
                }
            }
        }
    }
}
