/*
 * Shows a read-only page of the signed-in user's extra profile details: a currency spinner and a
 * time zone spinner filled from bundled JSON assets, and a two-column grid of custom profile
 * fields. onCreateView takes the profile and a first settings list from the host TeamUserActivity,
 * builds the spinner name lists and selects the profile's own values. It then calls getSettings
 * when a connection is reported, or shows a no-connection dialog. getSettings fetches the field
 * settings and, on a non-null body, replaces modelSettingsList and calls setProfileValueList,
 * which pairs each configured setting with the matching profile value and binds the non-empty
 * pairs to the grid. The spinners are disabled before and after being filled, so they only display
 * values.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProfileFields;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCurrency;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelProfileValues;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.model.ModelTimeZone;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.TeamUserActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAdditionInformation extends Fragment {

    /**
     * Inflated layout, kept so onCreateView can return it after binding.
     */
    View rootView;
    //Models
    private ModelProfile modelProfile;
    /**
     * Parsed from currencies.json; it is null when the asset text is null, and the loop over it
     * then throws inside the try in onCreateView.
     */
    private List<ModelCurrency> currencyList;
    private List<ModelTimeZone> timeZoneList;
    /**
     * Holds the names in the same order as timeZoneList, so an index found here is also the
     * spinner position.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<>();
    ArrayList<String> currencyNameList = new ArrayList<>();
    /**
     * Starts as the host activity's list in onCreateView and is replaced by the response body in
     * getSettings; setProfileValueList reads whichever list is current.
     */
    List<ModelSettings> modelSettingsList = new ArrayList<>();
    //Custom Field Configuration
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();
    //Access token and Services
    private APIInterface userBaseService;
    /**
     * Built as the token type, one space, then the access token, so a type "T" and a token "x"
     * give "T x".
     */
    private String access_token;

    //Bindviews
    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;
    @BindView(R.id.recyclerProfileField)
    RecyclerView mRecyclerProfileField;

    /**
     * An empty public constructor lets the framework re-create the fragment from its class.
     */
    public FragmentAdditionInformation() {
    }

    //setting the modelProfileValues list form model setting and model profile
    private void setProfileValueList() {
        modelProfileValuesList.clear();
        // Grid order follows settings order; settings that are not configured add no row.
        for (ModelSettings modelSettings : modelSettingsList) {
            if (modelSettings.isConfigured()) {
                // Stays null for an empty value or a column name that matches no case, since the
                // switch has no default.
                ModelProfileValues<String, String> modelProfileValues = null;
                // A string switch throws NullPointerException on a null column name; the exception
                // ends the loop before the adapter is set.
                switch (modelSettings.getConfiguredColumnName()) {
                    case "ConfigurationColumn1":
                        // Example: a configured setting with column name "ConfigurationColumn1"
                        // and changed name "Region", and a profile value "North", gives the row
                        // ("Region", "North"); a value of "" gives no row.
                        if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn1());
                        break;
                    case "ConfigurationColumn2":
                        if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn2());
                        break;
                    case "ConfigurationColumn3":
                        if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn3());
                        break;
                    case "ConfigurationColumn4":
                        if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn4());
                        break;
                    case "ConfigurationColumn5":
                        if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn5());
                        break;
                    case "ConfigurationColumn6":
                        if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn6());
                        break;
                    case "ConfigurationColumn7":
                        if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn7());
                        break;
                    case "ConfigurationColumn8":
                        if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn8());
                        break;
                    case "ConfigurationColumn9":
                        if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn9());
                        break;
                    // The named columns below read their own profile getters and follow the same
                    // rule: null or empty values add no row.
                    case "Business":
                        if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getBusiness());
                        break;
                    case "Area":
                        if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getArea());
                        break;
                    case "Group":
                        if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getGroup());
                        break;
                    case "ConfigurationColumn10":
                        if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn10());
                        break;
                    case "ConfigurationColumn11":
                        if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn11());
                        break;
                    case "ConfigurationColumn12":
                        if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn12());
                        break;
                    case "Location":
                        if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0)
                            modelProfileValues = new ModelProfileValues<>(modelSettings.getChangedColumnName(), modelProfile.getLocation());
                        break;
                }
                //only filled values are shown
                if (modelProfileValues != null)
                    modelProfileValuesList.add(modelProfileValues);
            }
        }

        // Reached only when the loop completes; an exception in the loop leaves the progress bar
        // shown and the grid as it was.
        mProgressBar.setVisibility(View.GONE);
        // modelProfileValuesList is cleared before the rows are built, so each call shows only the
        // rows of the current settings.
        AdapterProfileFields profileFieldsAdapter = new AdapterProfileFields(getActivity(), modelProfileValuesList);
        mRecyclerProfileField.setAdapter(profileFieldsAdapter);
        // Two columns, filled row by row, so five fields take three grid rows with the last row
        // half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerProfileField.setLayoutManager(gridLayoutManager);
    }

    //getting the custom settings of profile
    public void getSettings() {
        // Passes the built token and the fixed values 1 and 50. Retrofit on Android delivers
        // enqueue callbacks on the main thread, so the views can be touched there.
        Call<List<ModelSettings>> call = userBaseService.getUserSetting(access_token, 1, 50);
        call.enqueue(new Callback<List<ModelSettings>>() {
            @Override
            public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response) {
                // A null body leaves the host activity's settings unused and the grid empty, and
                // the progress bar stays visible. onFailure hides the progress bar.
                if (response.body() != null) {
                    // Replaces the list taken from the host activity, so the rows reflect the
                    // fetched settings.
                    modelSettingsList = response.body();
                    // Any exception from building the rows is swallowed, so a bad setting or a
                    // null profile ends the update without crashing.
                    try {
                        setProfileValueList();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelSettings>> call, Throwable t) {
                // On failure the grid gets no adapter; only the progress bar is hidden.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    //loading json from assets currencies.json file
    public String loadCurrencyJSON() {
        // Returns the whole asset as UTF-8 text, or null on IOException; Gson then turns the null
        // text into a null list.
        String json = null;
        try {
            // Needs an attached activity for getActivity(), as in onCreateView.
            InputStream is = getActivity().getAssets().open("currencies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    //loading json from assets timezones.json file
    public String loadTimeZoneJSON() {
        // Same steps as loadCurrencyJSON, for timezones.json.
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("timezones.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return null;
        }
        return json;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind fills the four @BindView fields from this view, so it must run before
        // any of them are used below.
        rootView = inflater.inflate(R.layout.fragment_additional_info, container, false);
        ButterKnife.bind(this, rootView);

        // SessionStore.modelLoginResponse must already hold the login response, or building the
        // token throws.
        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // The cast requires the host to be a TeamUserActivity; the profile and settings are taken
        // from it, not copied.
        modelProfile = ((TeamUserActivity) getActivity()).modelProfile;
        modelSettingsList = ((TeamUserActivity) getActivity()).modelSettingsList;

        // Either result may be null if the asset can't be read.
        String timeZone = loadTimeZoneJSON();
        String currency = loadCurrencyJSON();

        //setting the spinner currency and time zone
        mSpinnerCurrency.setEnabled(false);
        mSpinnerTimeZone.setEnabled(false);
        // One try covers parsing, list building and selection, so a failure at any step skips the
        // rest and leaves the spinners without some or all of their adapters or selections.
        try {
            Type timeZoneType = new TypeToken<List<ModelTimeZone>>() {
            }.getType();
            timeZoneList = new Gson().fromJson(timeZone, timeZoneType);

            Type currencyType = new TypeToken<List<ModelCurrency>>() {
            }.getType();
            currencyList = new Gson().fromJson(currency, currencyType);

            // The name lists are instance fields that outlive the view, so clearing them keeps a
            // re-created view from holding each name twice.
            timeZoneNameList.clear();
            currencyNameList.clear();
            for (ModelTimeZone modelTimeZone : timeZoneList) {
                timeZoneNameList.add(modelTimeZone.getName());
            }

            for (ModelCurrency modelCurrency : currencyList) {
                currencyNameList.add(modelCurrency.getName());
            }

            // Each adapter shows the name list in the platform's one-line dropdown layout.
            ArrayAdapter locationArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
            mSpinnerTimeZone.setAdapter(locationArrayAdapter);

            ArrayAdapter currencyArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
            mSpinnerCurrency.setAdapter(currencyArrayAdapter);

            // Matches by exact name: if the profile currency equals the third name, position 2 is
            // selected; no match, including a null currency, selects position 0.
            if (currencyNameList.contains(modelProfile.getCurrency()))
                mSpinnerCurrency.setSelection(currencyNameList.indexOf(modelProfile.getCurrency()));
            else
                mSpinnerCurrency.setSelection(0);

            if (timeZoneNameList.contains(modelProfile.getTimeZone()))
                mSpinnerTimeZone.setSelection(timeZoneNameList.indexOf(modelProfile.getTimeZone()));
            else
                mSpinnerTimeZone.setSelection(0);

        } catch (Exception ignored) {

        }

        // Disabled again once the adapters are set, so the spinners show the selected values but
        // can't be changed.
        mSpinnerTimeZone.setEnabled(false);
        mSpinnerCurrency.setEnabled(false);

        //getting the settings
        if (Connectivity.isConnected(getActivity()))
            getSettings();
        else {
            // Without a connection no fetch is made, so the grid stays without an adapter and the
            // progress bar stays shown; the dialog offers only an OK button and no retry.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            // Window settings go after construction and before show: content-sized, with a
            // transparent background behind the dialog's own layout.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back press and outside touches don't close it; only the positive button does.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            // The button only dismisses the dialog.
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });

            customAlertDialog.show();
        }

        // Returned whether or not the fetch was started.
        return rootView;
    }
}
