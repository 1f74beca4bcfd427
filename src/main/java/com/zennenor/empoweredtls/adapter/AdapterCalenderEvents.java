/*
 * Lists calendar days, each with its events drawn as coloured, rounded text labels built in code.
 * A bind converts the day's yyyy-MM-dd date into a day number and upper-case weekday. It then
 * clears the row's event container and adds one label per event, showing its start time in 12-hour
 * form followed by its title. Each label's view id is its index within that day. A tap reports the
 * day position and that index to the OnItemClickListener. Colours are picked at random from the
 * first three entries of a string-array resource.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCalenderEvents;
import com.zennenor.empoweredtls.model.ModelSortedEvents;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterCalenderEvents extends RecyclerView.Adapter<AdapterCalenderEvents.MyViewHolder> {

    private List<ModelSortedEvents> sortedEventsList;
    private SecureRandom random;
    LayoutInflater inflater;
    private Context mContext;
    private String[] colorHexArray;
    private OnItemClickListener mListener;

    public AdapterCalenderEvents(Context context, List<ModelSortedEvents> sortedEventsList) {
        this.mContext = context;
        this.sortedEventsList = sortedEventsList;
        Resources res = mContext.getResources();
        // The array must hold at least three colour strings that Color.parseColor accepts, since
        // the bind picks indexes 0 to 2.
        colorHexArray = res.getStringArray(R.array.calendarColorArray);
        random = new SecureRandom();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ModelSortedEvents sortedEvents = sortedEventsList.get(position);
        String stringDate = sortedEvents.getDate();
        String displayDate = CommonFunctions.getDateFromDiffFormat(stringDate,"yyyy-MM-dd", "dd");
        String displayDay = CommonFunctions.getDateFromDiffFormat(stringDate, "yyyy-MM-dd", "EEE");
        holder.displayDay.setText(displayDay.toUpperCase());
        holder.displayDate.setText(displayDate);

        ArrayList<ModelCalenderEvents> calenderEventsArrayList;
        // Holders are reused, so labels from the previous day bound to this row are removed before
        // new ones are added.
        holder.eventsLayout.removeAllViews();

        if(sortedEvents.getCalenderEventsArrayList() != null && sortedEvents.getCalenderEventsArrayList().size() > 0){
            calenderEventsArrayList = sortedEvents.getCalenderEventsArrayList();

            for( int i = 0; i < calenderEventsArrayList.size(); i++ ) {

                int index =  random.nextInt(3);  //Between 0 to 2
                AppCompatTextView eventTextView = new AppCompatTextView(mContext);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Converts 10dp to pixels; on a density of 2.0 this gives 20px padding and 10px
                // margins.
                int padding = (int) dpToPixel(10);
                int margin = padding/2;
                lp.setMargins(margin, margin, margin, margin);//(left,top,right,bottom)
                eventTextView.setLayoutParams(lp);
                eventTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                eventTextView.setPadding(padding,padding,padding, padding);

                String time = "";
                try {
                    String startTime = calenderEventsArrayList.get(i).getStartTimes();
                    // Reads a 24-hour start time and reformats it with default-locale am/pm
                    // markers, lowercased; in an English locale "14:30" becomes "2:30pm". A time
                    // that does not parse throws and stops the bind.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date dateObj = sdf.parse(startTime);
                    time = new SimpleDateFormat("h:mma").format(dateObj);
                    time = time.toLowerCase();
                } catch (final ParseException e) {
                    throw new RuntimeException(e);
                }

                 eventTextView.setText( time +" "+calenderEventsArrayList.get(i).getTitle() );
                 String flatHexColor = colorHexArray[index];
                 // Passing one colour three times makes the gradient a solid fill. The stroke is
                 // 1px wide and uses the value passed as padding, 0, as its colour, which is fully
                 // transparent. The corners have a 25px radius.
                 SomeDrawable background = new SomeDrawable(
                        Color.parseColor(flatHexColor),
                        Color.parseColor(flatHexColor),
                        Color.parseColor(flatHexColor),
                        1, 0, 25);

                eventTextView.setBackgroundDrawable(background);
                eventTextView.setTextColor(Color.WHITE);
                // The id carries the event's index within this day, which the click handler
                // reports back.
                eventTextView.setId(i);
                eventTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the row may have moved since
                        // it was bound.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        int clickedItem = v.getId();
                        // setClickListener must have been called before any event is tapped, since
                        // the listener is used without a null check.
                        mListener.onItemClick(pos, clickedItem);

                    }
                });
                holder.eventsLayout.addView(eventTextView);
            }
        }

    }

    @Override
    public int getItemCount() {
        return sortedEventsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView displayDay, displayDate;
        public LinearLayout eventsLayout;

        public MyViewHolder(View view) {
            super(view);
            displayDay = view.findViewById(R.id.displayDay);
            displayDate = view.findViewById(R.id.displayDate);
            eventsLayout = view.findViewById(R.id.eventsLayout);
        }
    }

    /**
     * Builds a rounded rectangle with a bottom-to-top gradient through the three colours given,
     * and a stroke of the given width and colour.
     */
    public class SomeDrawable extends GradientDrawable {

        public SomeDrawable(int color_main, int border_color, int text_color, int border_width, int padding, float cornerRadius) {
            super(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color_main, border_color, text_color});
            setStroke(border_width, padding);
            setShape(GradientDrawable.RECTANGLE);
            setCornerRadius(cornerRadius);
        }
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, int index);
    }

    /**
     * Scales dp by the display density of the context's resources.
     */
    public float dpToPixel(float dp) {
        Resources r = mContext.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }
}
