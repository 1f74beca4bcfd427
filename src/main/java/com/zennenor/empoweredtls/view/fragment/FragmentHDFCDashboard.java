/*
 * Shows a dashboard screen: a time-of-day greeting, the user's name, a short leaderboard fetched
 * from the server, and four cards that each open another activity. onCreate prepares the API
 * service, the authorization header and the decrypted user role from the session store.
 * onCreateView inflates the layout and binds the views. onActivityCreated then uses both: it hides
 * the catalogue card for some roles, sets the greeting, starts the leaderboard request and
 * attaches the click listeners. The leaderboard reply arrives asynchronously and switches between
 * the progress bar, the list and the no-data text, while onResume rewrites the user name each time
 * the fragment returns to the foreground.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterHDFCLeaderboard;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.model.ModelLeaderBoardRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityAlternativeLearningPath;
import com.zennenor.empoweredtls.view.ActivityCategorization;
import com.zennenor.empoweredtls.view.ActivityLearningPath;
import com.zennenor.empoweredtls.view.OpinionPollListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHDFCDashboard extends Fragment {

    @BindView(R.id.textDayWishes)
    AppCompatTextView textDayWishing;
    @BindView(R.id.textUserNAme)
    AppCompatTextView textUserName;
    @BindView(R.id.recyclerHDFCLeaderboard)
    RecyclerView recyclerLeaderboard;
    @BindView(R.id.progressbarLeaderboard)
    ProgressBar progressBar;
    @BindView(R.id.textNoLeaderboardData)
    AppCompatTextView textNoLeaderboardData;
    @BindView(R.id.cardLearningPath)
    CardView cardLearningPath;
    @BindView(R.id.cardAlternativeLearning)
    CardView cardAlternativeLearning;
    @BindView(R.id.cardOpinionPoll)
    CardView cardOpinionPoll;
    @BindView(R.id.cardCatelogue)
    CardView cardCatalogue;

    View rootView;
    private static final String TAG = "FragmentHDFCDashboard";

    /**
     * Holds the Authorization header value built in onCreate; it stays empty if building it fails.
     */
    private String access_token = "";
    APIInterface userBaseAPIService;
    private String userName = "";
    /**
     * Stays null if reading or decrypting the role in onCreate fails.
     */
    private String userRole;
    /**
     * Keeps the full server reply, although only its first entries are displayed.
     */
    private List<ModelLeaderBoard> leaderBoardList;
    private ModelLeaderBoard myLeaderBoard;
    private AdapterHDFCLeaderboard leaderboardAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_hdfc_dashboard, container, false);
        // Fills the annotated view fields; this must happen before onActivityCreated touches any
        // of them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception in these three steps is swallowed, so a missing session leaves the
            // remaining fields at their defaults.
            userBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // The header is the token type and the token joined by one space, e.g. type "Bearer"
            // and token "abc" give "Bearer abc".
            access_token = SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The comparison ignores case, so "au" also hides the card; equalsIgnoreCase returns false
        // for a null role, so the card stays visible when the role could not be read.
        if ("AU".equalsIgnoreCase(userRole) || "SOU".equalsIgnoreCase(userRole)){
            cardCatalogue.setVisibility(View.GONE);
        }
        setDayWishingMessage();
        getLeaderboardList();
        setActionListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume rather than once, so a name changed while another screen was open
        // shows on return.
        textUserName.setText(SessionStore.modelUserDetails.getUserName());

    }

    private void getLeaderboardList() {
        // Stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        final ModelLeaderBoardRequest modelLeaderBoardRequest = new ModelLeaderBoardRequest();
        // Asks the server for the top ten ranks, though at most five are shown below.
        modelLeaderBoardRequest.setRanks(10);
        modelLeaderBoardRequest.setConfiguredColumnName("");
        modelLeaderBoardRequest.setHouseCode("");

        // Retrofit runs the call off the main thread and delivers both callbacks on the Android
        // main thread, so they can update views directly.
        Call<List<ModelLeaderBoard>> call = userBaseAPIService.getTopRanks(access_token, modelLeaderBoardRequest);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                // Any exception while updating the screen, such as one from getResources when the
                // fragment is no longer attached, is dropped.
                try {
                    // Retrofit gives a null body for unsuccessful responses, so those are shown as
                    // a server error.
                    if (response.body() != null) {
                        List<ModelLeaderBoard> printLeaderList = new ArrayList<>();

                        progressBar.setVisibility(View.GONE);
                        if (response.body().size() > 0) {
                            textNoLeaderboardData.setVisibility(View.GONE);
                            recyclerLeaderboard.setVisibility(View.VISIBLE);
                            leaderBoardList = response.body();
                            int count = 0;

                            // show at most the top five entries
                            while (printLeaderList.size() <= 4 && count < leaderBoardList.size()) {
                                // The loop ends at whichever limit comes first, e.g. a 10-entry
                                // reply gives 5 rows and a 3-entry reply gives 3.
                                printLeaderList.add(leaderBoardList.get(count));
                                count = count + 1;
                            }

                            // A new layout manager and adapter are created for each reply,
                            // replacing any earlier list.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerLeaderboard.setLayoutManager(linearLayoutManager);
                            leaderboardAdapter = new AdapterHDFCLeaderboard(getActivity(), printLeaderList);
                            recyclerLeaderboard.setAdapter(leaderboardAdapter);


                        } else {
                            // An empty list shows the no-data text; the progress bar was already
                            // hidden above.
                            recyclerLeaderboard.setVisibility(View.GONE);
                            textNoLeaderboardData.setVisibility(View.VISIBLE);

                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        recyclerLeaderboard.setVisibility(View.GONE);
                        textNoLeaderboardData.setVisibility(View.VISIBLE);

                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    // Reached on network errors or when the reply cannot be converted, and handled
                    // the same way as a null body.
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    recyclerLeaderboard.setVisibility(View.GONE);
                    textNoLeaderboardData.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void launchAlternativeLearning() {
        Intent intentAltLearning = new Intent(getActivity(), ActivityAlternativeLearningPath.class);
        startActivity(intentAltLearning);

    }

    private void setActionListeners() {
        // Each card opens exactly one activity; the catalogue listener is set even when that card
        // was hidden for the user's role.
        cardLearningPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentLearningPath = new Intent(getActivity(), ActivityLearningPath.class);
                startActivity(intentLearningPath);
            }
        });
        cardAlternativeLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchAlternativeLearning();
            }
        });
        cardCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentCategorize = new Intent(getActivity(), ActivityCategorization.class);
                startActivity(intentCategorize);
            }
        });
        cardOpinionPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentOpinionPoll = new Intent(getActivity(), OpinionPollListActivity.class);
                startActivity(intentOpinionPoll);
            }
        });
    }

    private void setDayWishingMessage() {
        // HOUR_OF_DAY runs from 0 to 23, so exactly one branch always applies, e.g. 11 gives
        // morning, 15 gives noon and 16 gives evening.
        int i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (i >= 0 && i < 12) {
            textDayWishing.setText(getResources().getString(R.string.wishing_good_morning));

        } else if (i >= 12 && i < 16) {
            textDayWishing.setText(getResources().getString(R.string.wishing_good_noon));

        } else if (i >= 16 && i < 24) {
            textDayWishing.setText(getResources().getString(R.string.wishing_good_eve));

        }
    }

}
