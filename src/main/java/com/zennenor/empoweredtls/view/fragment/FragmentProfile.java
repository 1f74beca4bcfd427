/*
 * Loads the user's profile from the server and shows it in two tabs: a basic-info scroll view and
 * a grid of extra profile fields, along with time-zone and currency spinners filled from bundled
 * JSON assets. onCreateView binds the views, reads the settings list from the hosting activity and
 * calls getProfileDetails. That method builds the API client and the authorization header, which
 * getRewardPointsUser later reuses. When the profile arrives it is stored in modelProfile.
 * setAdditionalView then fills the spinners and calls setProfileValueList, which turns the
 * configured settings into label and value pairs for the grid. Exceptions in these steps are
 * caught and dropped, so a failing step leaves its views unchanged.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProfileFields;
import com.zennenor.empoweredtls.model.ModelCurrency;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelProfileValues;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.model.ModelTimeZone;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;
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

/**
 * The hosting activity must be ActivityMyProfile, because onCreateView casts getActivity() to that
 * class to read the settings list.
 */
public class FragmentProfile extends Fragment {
    /**
     * Created in getProfileDetails. getRewardPointsUser uses it, so it may only be called after
     * that point, which holds because it is called from the profile callback.
     */
    public APIInterface userBaseAPIService;
    /**
     * Authorization header value: the token type and the access token joined by one space. For
     * example, "Bearer" and "abc" give "Bearer abc".
     */
    private String access_token;
    AppCompatTextView currencyText;

    /**
     * These lists are fields that are cleared and then filled by appending each time the profile
     * is loaded, so a second load replaces the entries instead of repeating them.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<>();
    ArrayList<String> currencyNameList = new ArrayList<>();
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();

    View rootView;
    @BindView(R.id.mEmployeeCode)
    AppCompatTextView mEmployeeCode;
    @BindView(R.id.mMobileNumber)
    AppCompatTextView mMobileNumber;
    @BindView(R.id.mEmailId)
    AppCompatTextView mEmailId;
    @BindView(R.id.lastLoginText)
    AppCompatTextView lastLoginText;
    @BindView(R.id.businessCountry)
    AppCompatTextView businessCountry;
    @BindView(R.id.supervisorEmail)
    AppCompatTextView supervisorEmail;
    @BindView(R.id.mUserRole)
    AppCompatTextView mUserRole;
    @BindView(R.id.rewardPointsText)
    AppCompatTextView rewardPointsText;
    /**
     * Assigned from the profile response before setAdditionalView runs, because
     * setProfileValueList reads it.
     */
    private ModelProfile modelProfile;
    /**
     * Read from the hosting activity in onCreateView. Each configured entry links a profile column
     * name to the label shown for it in the grid.
     */
    private List<ModelSettings> modelSettingsList;
    @BindView(R.id.state_layout)
    LinearLayout state_layout;
    @BindView(R.id.layoutBasic)
    ScrollView layoutBasic;
    @BindView(R.id.showBasicInfo)
    AppCompatTextView showBasicInfo;
    @BindView(R.id.showAdditionalInfo)
    AppCompatTextView showAdditionalInfo;
    @BindView(R.id.recyclerProfileField)
    RecyclerView recyclerProfileField;
    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner spinnerTimeZone;
    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner spinnerCurrency;
    /**
     * Parsed from timezones.json. Names are copied to the spinner in file order, so a spinner
     * position is also an index into this list, and the same holds for currencyList.
     */
    private List<ModelTimeZone> timeZoneList;
    private List<ModelCurrency> currencyList;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must
     * remain.
     */
    public FragmentProfile() {
    }

    /* Get Current Rewards Points */
    private void getRewardPointsUser() {
        try {
            // Reuses the service and header that getProfileDetails built. The reward text is only
            // written when the body is non-null and the status is 200; for example, a body of 150
            // shows "150". A failure or an exception leaves the text as it was.
            userBaseAPIService.getRewardPointUser(access_token).enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {
                    try {
                        if (response.body() != null && response.code() == 200) {
                            String rewardPoints = String.valueOf(response.body());
                            rewardPointsText.setText(rewardPoints);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads both asset files, parses them with Gson into the model lists, copies each entry's name
     * into the spinner lists in file order, and then builds the field grid.
     */
    private void setAdditionalView() {
        String timezoneList = loadTimeZoneJSON();
        String currencyList = loadCurrencyJSON();

        try {
            Type type = new TypeToken<List<ModelTimeZone>>() {
            }.getType();
            // When an asset could not be read the string is null and Gson returns null. The loop
            // below then throws into the catch, and the spinners are left without adapters.
            timeZoneList = (List) new com.google.gson.Gson().fromJson(timezoneList, type);

            Type type1 = new TypeToken<List<ModelCurrency>>() {
            }.getType();
            this.currencyList = (List) new com.google.gson.Gson().fromJson(currencyList, type1);

            timeZoneNameList.clear();
            currencyNameList.clear();

            for (ModelTimeZone timeZoneListItems : timeZoneList) {
                String name = timeZoneListItems.getName();
                timeZoneNameList.add(name);
            }

            for (ModelCurrency currencyListItems : this.currencyList) {
                String name = currencyListItems.getName();
                currencyNameList.add(name);
            }

            // Both spinners use the platform's one-line dropdown item layout and show only the
            // names, not the other model fields.
            ArrayAdapter<String> timezonesAdapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
            ArrayAdapter<String> currenciesAdapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_dropdown_item_1line, currencyNameList);

            spinnerTimeZone.setAdapter(timezonesAdapter);
            spinnerCurrency.setAdapter(currenciesAdapter);
        } catch (Exception e) {
        }

        // Called outside the try so that the profile grid is still built when reading or parsing
        // the assets fails.
        setProfileValueList();


    }

    /**
     * Fills the basic-info text views from modelProfile. The mobile number, user id and email go
     * through DataSecurity.DecryptServerResponce, while role, business and supervisor are shown as
     * received. An exception stops the remaining assignments.
     */
    private void setBasicInfoView() {
        try {
            mUserRole.setText(String.valueOf(modelProfile.getRoleName()));
            mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
            mEmployeeCode.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getUserId())));
            mEmailId.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getEmailId())));

            // The last-login value comes from the session store, not from the profile, and is
            // inserted into the last_login format string.
            lastLoginText.setText(String.format(getResources().getString(R.string.last_login), SessionStore.modelUserDetails.getLastLoggedInTime()));
            businessCountry.setText(modelProfile.getBusiness());
            supervisorEmail.setText(modelProfile.getReportsTo());
        } catch (Exception e) {
        }

        ArrayList languageList = new ArrayList();
        languageList.add("English");
        ArrayAdapter<String> languageRsp = new ArrayAdapter(getActivity(),
                android.R.layout.simple_dropdown_item_1line, languageList);

    }


    /**
     * Rebuilds the grid's label and value pairs. The supervisor email comes first, if present,
     * followed by one pair for each configured setting whose matching profile column is non-empty,
     * in the order of modelSettingsList.
     */
    private void setProfileValueList() {
        try {
            modelProfileValuesList.clear();
            // Only a non-null, non-empty reportsTo adds an entry. It goes through
            // DataSecurity.DecryptServerResponce, unlike the columns below, which are shown
            // exactly as received.
            if (modelProfile.getReportsTo() != null && modelProfile.getReportsTo().length() > 0) {
                String strEmailSupervisor = DataSecurity.DecryptServerResponce(modelProfile.getReportsTo());
                ModelProfileValues modelProfileValues = new ModelProfileValues("Email of Supervisor", strEmailSupervisor);
                modelProfileValuesList.add(modelProfileValues);
            }
            // Example: a configured setting whose configured column is "Area" and whose changed
            // column is "Region", on a profile whose area is "North", adds the pair Region /
            // North. Settings that are not configured are skipped.
            for (ModelSettings modelSettings : modelSettingsList) {
                if (modelSettings.isConfigured()) {
                    // The configured column name chooses which profile getter is read, and the
                    // changed column name becomes the label. Any name not matched by a case falls
                    // to the default and adds nothing.
                    switch (modelSettings.getConfiguredColumnName()) {
                        case "Business":

                            if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getBusiness());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "Group":
                            if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getGroup());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;


                        case "Area":

                            if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getArea());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "Location":
                            if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getLocation());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        // The twelve ConfigurationColumn cases all follow the same pattern, each
                        // tied to the getter with the same number.
                        case "ConfigurationColumn1":
                            if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn1());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn2":
                            if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn2());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;


                        case "ConfigurationColumn3":
                            if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn3());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn4":
                            if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn4());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn5":
                            if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn5());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn6":
                            if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn6());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn7":
                            if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn7());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn8":
                            if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn8());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;


                        case "ConfigurationColumn9":
                            if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn9());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn10":
                            if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn10());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn11":
                            if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn11());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        case "ConfigurationColumn12":
                            if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0) {
                                ModelProfileValues modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn12());
                                modelProfileValuesList.add(modelProfileValues);
                            }
                            break;

                        default:


                    }
                }
            }

            // A new adapter is set on every call. The grid has two columns laid out vertically, so
            // five pairs fill three rows and the last row holds one.
            AdapterProfileFields adapterProfileFields = new AdapterProfileFields(getActivity(), modelProfileValuesList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerProfileField.setLayoutManager(gridLayoutManager);
            recyclerProfileField.setAdapter(adapterProfileFields);

        } catch (Exception e) {

        }


    }

    /**
     * Shows a wait dialog the user cannot cancel, builds the API client and the header, and
     * requests the profile. Both callbacks dismiss the dialog.
     */
    public void getProfileDetails() {
        // getContext() must be non-null at this point, which holds when this is called from
        // onCreateView.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getContext().getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A new service is created on each call and replaces the field that getRewardPointsUser
        // later reads.
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        try {
            // If the session store has no login response, the catch leaves access_token unchanged
            // (null on the first load) and the request is still sent.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }
        // Asynchronous call. On a network error the views keep their layout text and a short
        // message is shown.
        userBaseAPIService.getUserDetails(access_token).enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    // The dialog is dismissed first so that it closes even if handling the body
                    // throws.
                    progressDialog.dismiss();
                    // Retrofit gives a null body for a non-2xx response. In that case only the
                    // dialog is dismissed, and no message appears.
                    if (response.body() != null) {
                        // Assigned before setAdditionalView is called, because setProfileValueList
                        // reads modelProfile.
                        modelProfile = response.body();
                        setAdditionalView();
                        mUserRole.setText(String.valueOf(modelProfile.getRoleName()));
                        mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
                        mEmployeeCode.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getUserId())));
                        mEmailId.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getEmailId())));

                        // The last-login string is rendered as HTML markup. A null value keeps the
                        // text from the layout.
                        String lastLogin = SessionStore.modelUserDetails.getLastLoggedInTime();
                        if (lastLogin != null) {
                            lastLoginText.setText(Html.fromHtml(lastLogin));
                        }
                        // Each label comes from a string resource, followed by a space and the
                        // value. The supervisor email goes through
                        // DataSecurity.DecryptServerResponce here; the business does not.
                        businessCountry.setText(getResources().getString(R.string.businesscountry) + " " + modelProfile.getBusiness());
                        supervisorEmail.setText(getResources().getString(R.string.supervisorEmail) + " " + DataSecurity.DecryptServerResponce(modelProfile.getReportsTo()));
                        // The reward request runs only after the header has been built above, so
                        // its authorization matches the profile request.
                        getRewardPointsUser();
                    }
                } catch (Exception e) {
                    // When filling the views throws, the load error is shown, but the reward
                    // points are still requested.
                    showProfileLoadError();
                    getRewardPointsUser();
                }
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                // Called outside the try so that the message appears even if dismissing the dialog
                // throws.
                showProfileLoadError();
            }
        });
    }

    /**
     * getContext() returns null once the fragment is detached, which can happen before a network
     * callback arrives. In that case the toast is skipped.
     */
    private void showProfileLoadError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the currencies.json asset into a buffer whose size comes from available(), then
     * decodes it as UTF-8. An IOException returns null, which setAdditionalView absorbs through
     * its catch.
     */
    public String loadCurrencyJSON() {
        String json = null;
        try {
            AssetManager manager = getActivity().getAssets();
            InputStream is = manager.open("currencies.json");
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

    /**
     * Follows the same steps as loadCurrencyJSON, but for timezones.json. Both methods need the
     * fragment to be attached, because getActivity() provides the asset manager.
     */
    public String loadTimeZoneJSON() {
        String json = null;
        try {
            AssetManager manager = getActivity().getAssets();
            InputStream is = manager.open("timezones.json");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // ButterKnife fills the @BindView fields from rootView. Every later access to a view,
        // including the listeners and the profile callback, depends on this step.
        ButterKnife.bind(this, rootView);
        // Read before the profile request so that it is in place when the response builds the
        // grid. A host other than ActivityMyProfile throws ClassCastException here.
        modelSettingsList = ((ActivityMyProfile) getActivity()).getModelSettingsList();
        getProfileDetails();
        // The two tab labels only toggle layoutBasic: the basic tab shows it and the additional
        // tab hides it. The selected label takes the tabSelectedTextColorMyProfile colour and the
        // other turns white.
        showBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBasicInfo.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.tabSelectedTextColorMyProfile));
                showAdditionalInfo.setTextColor(Color.WHITE);
                layoutBasic.setVisibility(View.VISIBLE);
            }
        });

        showAdditionalInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBasicInfo.setTextColor(Color.WHITE);
                showAdditionalInfo.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.tabSelectedTextColorMyProfile));

                layoutBasic.setVisibility(View.GONE);
            }
        });

        // Runs the basic tab's listener, so the fragment opens on the basic view with that label
        // highlighted.
        showBasicInfo.performClick();
        return rootView;
    }

    /**
     * Adds nothing beyond the base class. The profile is loaded from onCreateView, so resuming
     * alone does not reload it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
