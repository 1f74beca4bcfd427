/*
 * Loads the user's notifications and shows them in a ListView, or a "no notifications" message.
 * onCreate builds the notification service and token and reads a notificationCount argument,
 * ignoring any failure. onCreateView inflates and binds the views. onActivityCreated, which runs
 * after the view exists, starts the request with an empty filter. The asynchronous callback hides
 * the progress bar and either fills the list through AdapterNotificationsList or shows the
 * message.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterNotificationsList;
import com.zennenor.empoweredtls.model.ModelNotification;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotification extends Fragment {
    @BindView(R.id.mNoNotification)
    AppCompatTextView mNoNotification;
    @BindView(R.id.mListNotifications)
    ListView mListNotifications;
    @BindView(R.id.progressBarNotification)
    ProgressBar progressBarNotification;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    APIInterface notificationAPIService;
    List<ModelNotification> notificationList;
    View rootView;
    /**
     * Read from the arguments key "notificationCount"; stays 0 when the key or the arguments are
     * absent.
     */
    private int notificationCount = 0;
    private static final String TAG = "FragmentNotification";

    private String access_token;

    public FragmentNotification() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

            // The view is already bound at this point, which getNotification needs because it
            // touches the views before any request.
            getNotification("");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            notificationAPIService = ServiceClass.notificationUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // Without arguments this throws and the catch keeps the count at 0. If an earlier line
            // throws, this line never runs.
            notificationCount = getArguments().getInt("notificationCount", 0);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void getNotification(String filter) {
        // If onCreate failed to set either value, this shows the empty message and sends nothing.
        if (notificationAPIService == null || access_token == null) {
            progressBarNotification.setVisibility(View.GONE);
            mNoNotification.setVisibility(View.VISIBLE);
            return;
        }
        progressBarNotification.setVisibility(View.VISIBLE);
        // Sends 1 and 100 with the given filter; the filter is empty when called from
        // onActivityCreated.
        Call<List<ModelNotification>> call = notificationAPIService.getNotification(access_token, 1, 100, filter);
        call.enqueue(new Callback<List<ModelNotification>>() {
            @Override
            public void onResponse(Call<List<ModelNotification>> call, @NonNull Response<List<ModelNotification>> response) {
                try {
                    progressBarNotification.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // A 200 with a null body throws here; the catch only hides the progress
                        // bar, so neither list nor message appears.
                        if (response.body().size() > 0) {
                            notificationList = response.body();
                            AdapterNotificationsList adapterNotificationsList = new AdapterNotificationsList(getActivity(), notificationList);
                            mListNotifications.setAdapter(adapterNotificationsList);
                            mNoNotification.setVisibility(View.GONE);
                        } else
                            mNoNotification.setVisibility(View.VISIBLE);

                    } else {
                        // Any code other than 200 is shown as having no notifications.
                        mNoNotification.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    progressBarNotification.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelNotification>> call, @NonNull Throwable t) {
                // On failure only the progress bar is hidden; no message is shown, so the area
                // stays blank.
                try {
                    progressBarNotification.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

    }

}
