/*
 * Shows a searchable list of job roles in a dialog and posts the chosen role to the server.
 * onCreate binds the views, prepares the request objects, and builds the Retrofit service and the
 * authorisation header. Every edit of the text box then calls getJobRole, whose response replaces
 * the title list and the adapter. A row click maps its title back to a role id, sends it through
 * addJobRole and dismisses the dialog. The listener is told once the add call gets a response.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.AddJobRole;
import com.zennenor.empoweredtls.model.JobRoleId;
import com.zennenor.empoweredtls.model.ModelJobRoleType;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDreamRolePositionDialog extends Dialog {

    @BindView(R.id.add_dream_list)
    ListView adddreamlist;
    @BindView(R.id.appCOmpatImageview)
    AppCompatImageView appCompatImageView;
    @BindView(R.id.editText)
    AppCompatEditText editText;
    @BindView(R.id.layoutCloseDialog)
    LinearLayout layoutCloseDialog;
    private Context mContext;
    private List<JobRoleId> jobRoleIdList = new ArrayList<>();
    private List<ModelUserJobRoles> modelUserJobRolesList;
    /**
     * May be null; addJobRole checks it before calling back.
     */
    private SetOnDreamRoleReceivedListener onDreamRoleReceivedListener;
    private APIInterface userApiService;
    private List<ModelJobRoleType> modelJobRoleTypeList;
    private List<String> jobRoleNamesList;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Set in onCreate to the session's token type, one space, then the access token.
     */
    private String access_token;
    /**
     * Created once in onCreate and reused by the row click, which overwrites its role id before
     * sending.
     */
    private JobRoleId jobRoleId;
    private AddJobRole newjobroleadd;

    /**
     * Only stores its arguments. The views, the API service and the token are set up in onCreate,
     * so the dialog must be shown before any search or add can run.
     */
    public AddDreamRolePositionDialog(Context context, List<ModelUserJobRoles> modelUserJobRolesList, SetOnDreamRoleReceivedListener onDreamRoleReceivedListener) {
        super(context);
        this.mContext = context;
        this.modelUserJobRolesList = modelUserJobRolesList;
        this.onDreamRoleReceivedListener = onDreamRoleReceivedListener;
    }

    /**
     * Posts one role addition with the session header. The listener is called for any response
     * Retrofit delivers, whatever its status code. A network failure shows the server-error toast
     * instead, and neither path touches the list.
     */
    private void addJobRole(AddJobRole addJobRole) {
        Call<AddJobRole> addJobRoleCall = userApiService.addJobRole(access_token, addJobRole);
        addJobRoleCall.enqueue(new Callback<AddJobRole>() {
            @Override
            public void onResponse(@NonNull Call<AddJobRole> call, @NonNull Response<AddJobRole> response) {
                try {
                    if (onDreamRoleReceivedListener != null) {

                        onDreamRoleReceivedListener.onOnDreamRoleReceivedListener();
                    }

                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(@NonNull Call<AddJobRole> call, @NonNull Throwable t) {
                try {
                    Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Each call replaces modelJobRoleTypeList and jobRoleNamesList when a 200 response has a body.
     * The adapter built here is attached to the list when the response arrives.
     */
    private void getJobRole(final String search) {
        // If setup in onCreate failed and userApiService is null, the call throws here and the
        // catch ends the search without a message.
        try {
            Call<List<ModelJobRoleType>> listModelUserJobRolesCall = userApiService.getJobRole(access_token, search);
            // Each keystroke starts its own call. Responses can arrive in any order, and the one
            // handled last sets the adapter that is shown.
            listModelUserJobRolesCall.enqueue(new Callback<List<ModelJobRoleType>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelJobRoleType>> call, @NonNull Response<List<ModelJobRoleType>> response) {
                    try {
                        // Only a 200 with a body changes state; other codes and failures keep the
                        // previous list and adapter.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                modelJobRoleTypeList = response.body();
                                jobRoleNamesList = new ArrayList<>();

                                for (ModelJobRoleType modelJobRoleType : modelJobRoleTypeList) {
                                    jobRoleNamesList.add(modelJobRoleType.getTitle());
                                }

                                // Filtering swaps the adapter's internal list, so jobRoleNamesList
                                // keeps the full server order, which the row-click lookup depends
                                // on.
                                arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, jobRoleNamesList);

                                adddreamlist.setAdapter(arrayAdapter);
                                // ArrayAdapter's filter runs asynchronously and keeps titles whose
                                // lower-cased text, or any space-separated word of it, starts with
                                // the search text. For example, "man" keeps "Project Manager" but
                                // not "Human Resources".
                                arrayAdapter.getFilter().filter(search);
                                // Checks the unfiltered titles, so the toast appears only when the
                                // server returns no roles, not when the filter hides all of them.
                                if (jobRoleNamesList.isEmpty()) {
                                    Toast.makeText(mContext, "No item Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (Exception ex) {
                        LogPrint.e("TAG", "Exception--> " + ex.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ModelJobRoleType>> call, @NonNull Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_dream_role_dialog);
        // Must come before the listeners below, because it fills the four view fields they use.
        ButterKnife.bind(this);

        jobRoleId = new JobRoleId();
        newjobroleadd = new AddJobRole();

        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Starts empty until the first search response has arrived.
        jobRoleNamesList = new ArrayList<>();

        adddreamlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's title is looked up in jobRoleNamesList, which keeps
                // modelJobRoleTypeList's order.
                int index = jobRoleNamesList.indexOf((String) parent.getItemAtPosition(position));
                // Rows exist only after a search response, so modelJobRoleTypeList is set by now.
                // With duplicate titles, indexOf returns the first match and that role's id is
                // used. Example: titles [Analyst, Manager] and search "man" show only Manager at
                // position 0; indexOf gives 1, so element 1's id is sent.
                jobRoleId.setJobRoleId(modelJobRoleTypeList.get(index).getId());
                jobRoleIdList.add(jobRoleId);
                int id1 = modelJobRoleTypeList.get(index).getId();
                // A fresh one-element list, so each click posts exactly one role id.
                ArrayList<Integer> idList = new ArrayList<>();
                idList.add(id1);
                newjobroleadd.setJobRoleId(idList);
                addJobRole(newjobroleadd);
                // Dismisses right after enqueueing; the add response arrives later and still
                // reaches the listener.
                dismiss();
            }
        });

        try {
            // Runs after the view listeners are attached, which is fine because a search starts
            // only on a later text change.
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // If the session's login response is absent, the exception is swallowed and
            // access_token stays null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts a new search; the list is shown when its response arrives
                getJobRole(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Like the image above, this only dismisses; nothing is sent.
        layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Implemented by the caller to learn that an add request has received a response.
     */
    public interface SetOnDreamRoleReceivedListener {
        void onOnDreamRoleReceivedListener();
    }
}
