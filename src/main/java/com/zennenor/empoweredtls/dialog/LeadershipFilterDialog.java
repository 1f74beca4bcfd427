/*
 * Collects a leaderboard filter (an attribute column, a rank limit and an optional matched person
 * id) and hands it to a registered listener when Go is pressed. onCreate binds the views, builds
 * the API client and auth header, starts the settings request that fills both spinners, then wires
 * the listeners. Go does nothing until that request has set rankArray and formedLeaderFilterList.
 * Each non-empty edit of the search box sends the encrypted text and the selected column to a
 * search endpoint. Its results become the autocomplete suggestions and set configuredColumnValue
 * when a name equals the typed text, ignoring case.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterForSpinner;
import com.zennenor.empoweredtls.model.ModelSearchLeaderboard;
import com.zennenor.empoweredtls.model.ModelSearchLeaderboardResponse;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadershipFilterDialog extends Dialog {
    private static final String TAG = "LeadershipFilterDialog";
    @BindView(R.id.dialogLeaderClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.leaderattributesSpinner)
    Spinner leaderFilterAttributeSpinner;
    @BindView(R.id.rankSpinner)
    Spinner rankSpinner;
    @BindView(R.id.searchBox)
    AutoCompleteTextView mSearchBox;
    @BindView(R.id.button_reset)
    Button btnReset;
    @BindView(R.id.button_go)
    Button btnGo;
    /**
     * Spinner rows: a placeholder at index 0, then the configured TYPEAHEAD settings. It stays
     * null until the settings response is handled, and both Go and the search watcher index into
     * it by spinner position.
     */
    private List<ModelSettings> formedLeaderFilterList;
    private AdapterForSpinner searchListAdapter;
    private List<ModelSettings> modelSettingsList;
    private ModelSettings modelSettingsFirst;
    private OnGoClickListener onGoClickListener;
    public APIInterface userBaseAPIService;
    private String access_token;
    /**
     * Only resetFields writes this; Go computes its own local rank with the same default of 10.
     */
    private int rankValue = 10;
    /**
     * Loaded from R.array.rankArray inside the settings response, so it is null before that
     * response arrives.
     */
    private String[] rankArray;
    /**
     * Id of the search result whose name equals the typed text; empty until a match is found, and
     * passed to the listener as the third argument on Go.
     */
    String configuredColumnValue = "";
    LeaderBoardActivity leaderBoardActivity;
    public LeadershipFilterDialog(@NonNull Context context) {
        super(context);
        // The cast requires the dialog to be built with a LeaderBoardActivity context; any other
        // context throws ClassCastException here. The activity is later used as the context for
        // both spinner adapters.
        leaderBoardActivity = (LeaderBoardActivity) context;
    }

    private void init() {
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // The header is the token type, a space, then the access token from the static login
        // response; a null SessionStore.modelLoginResponse throws NullPointerException during
        // onCreate.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
    }

    /**
     * Setting the search text to "" fires afterTextChanged, but the empty-text check there skips
     * the request, so resetting sends nothing to the server.
     */
    private void resetFields() {
        leaderFilterAttributeSpinner.setSelection(0);
        rankSpinner.setSelection(0);
        rankValue = 10;
        mSearchBox.setText("");
        configuredColumnValue = "";
    }

    private void setListener(){

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFields();
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are set only by the settings response, so a Go tap before it arrives
                // leaves the dialog open and calls no listener.
                if (rankArray == null || formedLeaderFilterList == null) {
                    return;
                }
                int rankPosition = rankSpinner.getSelectedItemPosition();

                // Example: a selected entry "25" gives rank 25; "Select Rank", an out-of-range
                // position or a non-numeric entry keeps 10, and the non-numeric case also shows a
                // toast.
                int rank = 10;
                if (rankPosition >= 0 && rankPosition < rankArray.length) {
                    String rankString = rankArray[rankPosition];

                    if (!rankString.equals("Select Rank")) {
                        try {
                            rank = Integer.parseInt(rankString);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(view.getContext(), "Invalid rank value, using default: " + rank, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                int leaderattributesSpinner = leaderFilterAttributeSpinner.getSelectedItemPosition();
                // Position 0 is the placeholder, whose column name is the literal text "null", so
                // that text is sent if the user never picks an attribute.
                ModelSettings modelSettings = formedLeaderFilterList.get(leaderattributesSpinner);
                String columnName = modelSettings.getConfiguredColumnName();

                // With no listener registered the filter is discarded, but the dialog is still
                // dismissed.
                if (onGoClickListener != null) {
                    onGoClickListener.goClickListener(columnName, rank, configuredColumnValue);
                }

                dismiss();
            }
        });


        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any exception, such as formedLeaderFilterList still being null before settings
                // load, is swallowed and no search is sent for that edit.
                try{
                    if (!mSearchBox.getText().toString().equals("")) {
                        ModelSearchLeaderboard modelSearchLeaderboard = new ModelSearchLeaderboard();
                        // Both the text and the column name pass through
                        // DataSecurity.EncryptServerBody with newlines removed, so each value sent
                        // is a single line.
                        modelSearchLeaderboard.setSearchText(DataSecurity.EncryptServerBody(mSearchBox.getText().toString()).replaceAll("\n", ""));
                        int position = leaderFilterAttributeSpinner.getSelectedItemPosition();
                        ModelSettings modelSettingsFinal = formedLeaderFilterList.get(position);
                        modelSearchLeaderboard.setSearchByColumn(DataSecurity.EncryptServerBody(modelSettingsFinal.getConfiguredColumnName()).replaceAll("\n", ""));

                        getLeaderboardBySearch(modelSearchLeaderboard);

                    }
                }catch (Exception e){

                }

            }
        });
    }


    /**
     * Posts the search model with the auth header. A non-empty body replaces the autocomplete
     * suggestions and may set configuredColumnValue, while a null body shows a toast. Request and
     * enqueue errors are only logged or swallowed.
     */
    public void getLeaderboardBySearch(ModelSearchLeaderboard modelSearchLeaderboard) {
        try{
            userBaseAPIService.getUserBySearch(access_token, modelSearchLeaderboard)
                    .enqueue(new Callback<List<ModelSearchLeaderboardResponse>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelSearchLeaderboardResponse>> call, @NonNull Response<List<ModelSearchLeaderboardResponse>> response) {
                    if (response.body() != null) {
                        try {
                            List<ModelSearchLeaderboardResponse> modeList = response.body();
                            if (modeList.size() > 0) {

                                // Names are copied in response order, so suggestion i is the name
                                // of result i.
                                String[] string = new String[modeList.size()];
                                for (int i = 0; i < modeList.size(); i++) {
                                    string[i] = modeList.get(i).getName();
                                }

                                ArrayAdapter arrayAdapter3 = new ArrayAdapter<>(getContext(),
                                        android.R.layout.simple_list_item_1,
                                        string);
                                mSearchBox.setAdapter(arrayAdapter3);

                                // The comparison uses the box's current text, which may differ
                                // from the text that was searched. If several results share the
                                // name, the last one's id wins, and when none match,
                                // configuredColumnValue keeps its earlier value.
                                for (ModelSearchLeaderboardResponse modelSearchLeaderboardResponse : modeList) {
                                    if (mSearchBox.getText().toString().equalsIgnoreCase(modelSearchLeaderboardResponse.getName())) {
                                        configuredColumnValue = String.valueOf(modelSearchLeaderboardResponse.getId());
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        // A null body, such as from a non-success HTTP status, asks the user to
                        // enter valid text.
                        Toast.makeText(getContext(),getContext().getResources().getString(R.string.enter_valid_text),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ModelSearchLeaderboardResponse>> call, @NonNull Throwable t) {
                    LogPrint.e(TAG, "onFailure");
                }

            });
        }catch (Exception e ){

        }

    }

    /**
     * Requests the user settings with arguments 1 and 50, then builds the attribute list and both
     * spinner adapters. Any exception while building is logged with its message.
     */
    public void getProfileData() {
        try{
            userBaseAPIService.getUserSetting(access_token, 1, 50)
                    .enqueue(new Callback<List<ModelSettings>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<ModelSettings>> call, @NonNull Response<List<ModelSettings>> response) {
                            String message = "";
                            if (response.body() != null) {
                                modelSettingsList = response.body();
                                try {

                                    formedLeaderFilterList = new ArrayList<>();

                                    // A synthetic first row, so index 0 of the attribute spinner
                                    // is a prompt; AdapterSpinner draws index 0 in gray.
                                    modelSettingsFirst = new ModelSettings();
                                    modelSettingsFirst.setConfigured(true);
                                    modelSettingsFirst.setFieldType("TYPEAHEAD");
                                    modelSettingsFirst.setChangedColumnName("Select Organization Attributes");
                                    modelSettingsFirst.setConfiguredColumnName("null");
                                    formedLeaderFilterList.add(modelSettingsFirst);
                                    for (ModelSettings modelSettings : modelSettingsList) {
                                        // Keeps only entries that are configured and have field
                                        // type TYPEAHEAD. Example: 5 settings of which 2 qualify
                                        // give 3 spinner rows.
                                        if (modelSettings.isConfigured() && modelSettings.getFieldType() != null && modelSettings.getFieldType().equals("TYPEAHEAD")) {
                                            formedLeaderFilterList.add(modelSettings);
                                        } else {
                                            LogPrint.e(TAG, "Skip this record");
                                        }
                                    }
                                    AdapterSpinner adapterSpinner = new AdapterSpinner(leaderBoardActivity, formedLeaderFilterList);
                                    leaderFilterAttributeSpinner.setAdapter(adapterSpinner);

                                    // Loaded after the attribute adapter, so an exception earlier
                                    // in this block leaves rankArray null and Go stays inert.
                                    rankArray = getContext().getResources().getStringArray(R.array.rankArray);
                                    AdapterForSpinner adapterRankSpinner = new AdapterForSpinner(leaderBoardActivity, rankArray);
                                    rankSpinner.setAdapter(adapterRankSpinner);

                                } catch (Exception e) {
                                    message = "Exception--> " + e.getMessage();
                                    LogPrint.e(TAG, message);
                                }
                            } else {
                                message = "Else Condition Executed";
                                LogPrint.e(TAG, message);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<List<ModelSettings>> call, @NonNull Throwable t) {
                            LogPrint.e(TAG, "onFailure");
                        }
                    });
        }catch (Exception e){

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leadership_dialog);
        ButterKnife.bind(this);
        // Binding must come first because init, the response handler and the listeners all use the
        // bound views; init must precede getProfileData, which needs userBaseAPIService and
        // access_token.
        init();
        getProfileData();
        setListener();
    }


    /**
     * Draws each setting's changed column name centered in a one-line dropdown row; the same
     * getView serves both the closed spinner and its dropdown.
     */
    public class AdapterSpinner extends BaseAdapter {
        List<ModelSettings> modelSettingsList;
        LayoutInflater inflater;
        public AdapterSpinner(Context applicationContext, List<ModelSettings> modelSettingsList) {
            this.modelSettingsList = modelSettingsList;
            inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return modelSettingsList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelSettingsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows are reused, so the text color is set on every call rather than only at
            // inflation.
            if (view == null) {
                view = inflater.inflate(android.R.layout.simple_dropdown_item_1line, viewGroup, false);
            }

            // The cast requires the inflated row's root to be an AppCompatTextView; any other view
            // type throws ClassCastException.
            AppCompatTextView tv = (AppCompatTextView)view;
            if(i==0) {
                tv.setTextColor(Color.GRAY);
            }
            else {
                tv.setTextColor(Color.BLACK);
            }
            tv.setGravity(Gravity.CENTER);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            ModelSettings modelSettings = modelSettingsList.get(i);

            ((AppCompatTextView) view).setText(modelSettings.getChangedColumnName());

            return view;
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void registerOnGoClickListener(OnGoClickListener onGoClickListener) {
        this.onGoClickListener = onGoClickListener;
    }

    public interface OnGoClickListener {
        /**
         * Receives the selected attribute's column name, the chosen rank, and the matched result
         * id, which is empty when nothing matched.
         */
        void goClickListener(String valueToSort, int rank, String searchByColumnValue);
    }

}
