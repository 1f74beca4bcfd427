/*
 * Renders notifications as list rows, each with a message, a type icon and a colour for read or
 * unread. getView picks the text, then the icon by a case-insensitive match on the type string,
 * then the colour, and inflates a new row for every call.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelNotification;

import java.util.List;

public class AdapterNotificationsList extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ModelNotification> notificationList;

    public AdapterNotificationsList(Context mContext, List<ModelNotification> notificationList) {
        this.notificationList = notificationList;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return notificationList.size();
    }

    @Override
    public Object getItem(int position) {
        return notificationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_notification, parent, false);

        AppCompatImageView typeIcon = view.findViewById(R.id.notificationTypeIcon);

        TextView messageText = (AppCompatTextView) view.findViewById(R.id.notificationMessage);

        // getType() must be non-null on every notification, since each comparison below calls
        // equalsIgnoreCase on it.
        ModelNotification modelNotification = notificationList.get(position);

        String message = modelNotification.getMessage();
        // For development plans the stored message is replaced by a sentence built from the title.
        // For example, the title "Sales" gives "New Development Plan 'Sales' assigned to you."
        if (modelNotification.getType().equalsIgnoreCase("DevelopmentPlan")) {
            message = "New Development Plan '" + modelNotification.getTitle() + "' assigned to you.";
        }
        messageText.setText(message);


        Drawable drawable;

        // Types are compared without case, so "course" and "COURSE" map the same. Course, wallfeed
        // and DevelopmentPlan share one icon, Survey and Assessment share another, and
        // "Enrollment1" must match including its digit. Any unmatched type falls back to the
        // elearning icon.
        if (modelNotification.getType().equalsIgnoreCase("Course") || modelNotification.getType().equalsIgnoreCase("wallfeed") ||
                modelNotification.getType().equalsIgnoreCase("DevelopmentPlan")) {

            drawable = ContextCompat.getDrawable(mContext, R.mipmap.notification_course_icon);
        } else if (modelNotification.getType().equalsIgnoreCase("Quiz")) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.notification_quiz_icon);

        } else if (modelNotification.getType().equalsIgnoreCase("Survey") || modelNotification.getType().equalsIgnoreCase("Assessment")) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.notification_survey_icon);

        } else if (modelNotification.getType().equalsIgnoreCase("DiscussionBoard")) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.discussion_two);

        } else if (modelNotification.getType().equalsIgnoreCase("Enrollment1")) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.notification_ilt_icon);

        } else if (modelNotification.getType().equalsIgnoreCase("Poll")) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.notification_poll_icon);

        } else {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_elearning_type);

        }
        typeIcon.setImageDrawable(drawable);

        // Read notifications use colorAccent and unread ones use colorPrimaryDark. The colour is
        // set on every bind because rows are never reused.
        messageText.setTextColor(ContextCompat.getColor(mContext, modelNotification.isRead() ? R.color.colorAccent : R.color.colorPrimaryDark));

        return view;
    }
}
