/*
 * Shows a menu of six tappable panels: three open other screens, namely gamification, opinion
 * polls and the media library, and three show a short fixed toast. onCreateView inflates the
 * layout and binds the panel fields, and onActivityCreated then attaches the click listeners. That
 * order is needed because the listeners are set on the bound fields, which are null until binding.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.GamificationActivity;
import com.zennenor.empoweredtls.view.MediaLibraryListActivity;
import com.zennenor.empoweredtls.view.OpinionPollListActivity;

public class FragmentAlternativeLearning extends Fragment {

    /**
     * Tag text for this fragment.
     */
    private static final String TAG = "FragmentAlternativeLearning";
    View rootView;

    @BindView(R.id.layoutGamification)
    RelativeLayout layoutGamification;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @BindView(R.id.layoutRadio)
    RelativeLayout layoutRadio;
    @BindView(R.id.layoutWebinar)
    RelativeLayout layoutWebinar;
    @BindView(R.id.layoutOpinionPoll)
    RelativeLayout layoutOpinionPoll;
    @BindView(R.id.layoutMediaLibrary)
    RelativeLayout layoutMediaLibrary;

    public FragmentAlternativeLearning() {
    }

    /**
     * Each listener uses the host activity as the Intent or Toast context, so a click is handled
     * only while the fragment is attached.
     */
    private void setActionListeners() {
        layoutGamification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), GamificationActivity.class);
                startActivity(i);
            }
        });

        // Video, radio and webinar panels each show a fixed text toast and start no screen.
        layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "I am Video", Toast.LENGTH_SHORT).show();
            }
        });

        layoutRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "I am Radio", Toast.LENGTH_SHORT).show();
            }
        });

        layoutWebinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "I am Webinar", Toast.LENGTH_SHORT).show();
            }
        });

        // Opinion poll and media library panels each start their own list activity.
        layoutOpinionPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), OpinionPollListActivity.class);
                startActivity(i);
            }
        });

        layoutMediaLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), MediaLibraryListActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Runs after onCreateView, so the bound panels are non-null when listeners are attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionListeners();
    }

    /**
     * Only calls through to the parent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding fills the six panel fields from this inflated view before onActivityCreated uses
        // them.
        rootView = inflater.inflate(R.layout.activity_alternative_learning_path, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
