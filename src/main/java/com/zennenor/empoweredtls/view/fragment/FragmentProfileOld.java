/*
 * Loads the signed-in user's profile from the server and shows it in two switchable panels: a
 * basic panel with name, role, decrypted mobile number, user id and language, currency and
 * time-zone spinners, and an additional panel whose two-column grid lists configured profile
 * fields. onCreateView builds the authorization string from the session, shows only the progress
 * bar and, when connected, calls getProfileDetails. Its success callback stores modelProfile and
 * calls getSettings, whose success callback stores modelSettingsList and calls setUserView, which
 * ends by calling setProfileValueList. The two requests therefore run one after the other, and
 * setUserView relies on both fields being set. A failed call or empty body in either step hides
 * the progress bar and shows the no-data message.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProfileFields;
import com.zennenor.empoweredtls.dialog.QRCodeDialog;
import com.zennenor.empoweredtls.model.ModelCurrency;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelProfileValues;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.model.ModelTimeZone;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfileOld extends Fragment {
    @BindView(R.id.profileImage)
    CircleImageView mProfileImage;
    @BindView(R.id.userName)
    AppCompatTextView mUserName;
    @BindView(R.id.mobileNumber)
    AppCompatEditText mMobileNumber;
    @BindView(R.id.userID)
    AppCompatTextView mEmployeeCode;
    @BindView(R.id.userRole)
    AppCompatTextView mUserRole;
    @BindView(R.id.layoutAdditional)
    ScrollView mLayoutAdditional;
    @BindView(R.id.layoutBasic)
    ScrollView mLayoutBasic;
    @BindView(R.id.basicInfoLayout)
    RelativeLayout mBasicInfoLayout;
    @BindView(R.id.additionalInfoLayout)
    RelativeLayout mAdditionalInfoLayout;
    @BindView(R.id.recyclerProfileField)
    RecyclerView mRecyclerProfileField;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;
    @BindView(R.id.noData)
    AppCompatTextView mNoData;
    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;
    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;
    @BindView(R.id.spinnerLanguage)
    AppCompatSpinner mSpinnerLanguage;
    @BindView(R.id.qrCodeIcon)
    RelativeLayout mQRCodeIcon;

    /**
     * Parsed in setUserView from the bundled timezones.json and currencies.json assets; null until
     * then.
     */
    private List<ModelTimeZone> timeZoneList;
    private List<ModelCurrency> currencyList;

    View rootView;
    APIInterface userBaseAPIService;
    /**
     * Parallel to timeZoneList and currencyList, so spinner position i is entry i of the model
     * list; both are cleared before refilling so repeat calls do not duplicate entries.
     */
    ArrayList<String> timeZoneNameList = new ArrayList<String>();
    ArrayList<String> currencyNameList = new ArrayList<String>();

    /**
     * Token type and access token joined by one space, built in onCreateView and sent with both
     * API calls.
     */
    private String access_token;
    /**
     * Null until the profile response arrives in getProfileDetails; read by setUserView,
     * setProfileValueList and the QR code click handler.
     */
    private ModelProfile modelProfile;
    /**
     * Label/value pairs backing the field grid; the same list instance is handed to the adapter.
     */
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();
    /**
     * Set by getSettings; it must be non-null before setProfileValueList runs.
     */
    private List<ModelSettings> modelSettingsList;

    /**
     * Walks the settings in server order and, for each configured entry, maps its configured
     * column name to the matching profile getter, adding a pair of the changed column name as
     * label and the profile value. For example, settings of a configured "Area" entry labelled
     * "Region" plus an unconfigured "Group" entry, with profile area "North", give one pair
     * ("Region", "North"). Names matching no case fall through the switch and add nothing.
     */
    private void setProfileValueList() {
        modelProfileValuesList.clear();
        for (ModelSettings modelSettings : modelSettingsList) {
            // Unconfigured entries are skipped whatever the profile holds for that column.
            if (modelSettings.isConfigured()) {
                // A null column name makes this String switch throw NullPointerException; when
                // called from setUserView the outer catch ends the method at that point.
                switch (modelSettings.getConfiguredColumnName()) {
                    case "ConfigurationColumn1":
                        // Null and empty values are both dropped, so the grid shows no blank cells
                        // and its size can be smaller than the number of configured settings.
                        if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn1()));
                        break;
                    case "ConfigurationColumn2":
                        if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn2()));
                        break;
                    case "ConfigurationColumn3":
                        if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn3()));
                        break;
                    case "ConfigurationColumn4":
                        if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn4()));
                        break;
                    case "ConfigurationColumn5":
                        if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn5()));
                        break;
                    case "ConfigurationColumn6":
                        if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn6()));
                        break;
                    case "ConfigurationColumn7":
                        if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn7()));
                        break;
                    case "ConfigurationColumn8":
                        if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn8()));
                        break;
                    case "ConfigurationColumn9":
                        if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn9()));
                        break;
                    case "ConfigurationColumn10":
                        if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn10()));
                        break;
                    case "ConfigurationColumn11":
                        if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn11()));
                        break;
                    case "ConfigurationColumn12":
                        if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn12()));
                        break;
                    // The four named columns follow the same non-empty rule as the numbered ones.
                    case "Group":
                        if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getGroup()));
                        break;
                    case "Area":
                        if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getArea()));
                        break;
                    case "Location":
                        if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getLocation()));
                        break;
                    case "Business":
                        if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0)
                            modelProfileValuesList.add(new ModelProfileValues<String>(modelSettings.getChangedColumnName(), modelProfile.getBusiness()));
                        break;
                }
            }
        }
        // The adapter is created only after the loop, so it shows exactly the pairs collected
        // above. The list is a field and is cleared at the start of each call.
        AdapterProfileFields adapterObservationDetail = new AdapterProfileFields(getActivity(), modelProfileValuesList);
        mRecyclerProfileField.setAdapter(adapterObservationDetail);
        // Two columns, vertical: pairs fill row by row, so five pairs give three rows with one
        // cell in the last.
        GridLayoutManager gridLayoutManagerObservationDetail = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mRecyclerProfileField.setLayoutManager(gridLayoutManagerObservationDetail);
    }

    /**
     * Fills the basic panel from modelProfile, loads the spinner lists from assets, then swaps the
     * loading state for the basic panel and builds the field grid; it runs only after both network
     * responses have been stored.
     */
    private void setUserView() {
        try {
            // String.valueOf turns a null field into the text "null" rather than throwing.
            mUserName.setText(String.valueOf(modelProfile.getUserName()));
            mUserRole.setText(String.valueOf(modelProfile.getUserRole()));
            // The mobile number is passed through DataSecurity.DecryptServerResponce before
            // display; a null number reaches it as the text "null".
            mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
            mEmployeeCode.setText(String.valueOf(modelProfile.getUserId()));

            ArrayList<String> language = new ArrayList<String>();
            // Only one language is offered, so the selection of 0 further down always picks it.
            language.add("English");
            ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, language);
            mSpinnerLanguage.setAdapter(languageAdapter);

            // Either loader returns null when its asset cannot be read; Gson then yields a null
            // list, the loop over it throws, and the inner catch leaves the spinners without
            // adapters while the panels are still shown below.
            String jsonTimeZone = loadTimeZoneJSON();
            String jsonCurrency = loadCurrencyJSON();
            try {
                // The anonymous TypeToken subclass keeps the generic element type so Gson builds
                // ModelTimeZone objects rather than generic maps.
                Type listType1 = new TypeToken<List<ModelTimeZone>>() {
                }.getType();
                timeZoneList = new Gson().fromJson(jsonTimeZone, listType1);
                Type listType2 = new TypeToken<List<ModelCurrency>>() {
                }.getType();
                currencyList = new Gson().fromJson(jsonCurrency, listType2);
                timeZoneNameList.clear();
                currencyNameList.clear();
                for (ModelTimeZone modelTimeZone : timeZoneList) {
                    timeZoneNameList.add(modelTimeZone.getName());
                }
                for (ModelCurrency modelCurrency : currencyList) {
                    currencyNameList.add(modelCurrency.getName());
                }
                ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
                mSpinnerTimeZone.setAdapter(timeZoneAdapter);
                ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
                mSpinnerCurrency.setAdapter(currencyAdapter);
                mSpinnerLanguage.setSelection(0);
                // Selects by name: with names ["A", "B", "C"] and a profile currency of "C" the
                // spinner shows position 2; an unknown or null currency selects position 0.
                if (currencyNameList.contains(modelProfile.getCurrency())) {
                    mSpinnerCurrency.setSelection(currencyNameList.indexOf(modelProfile.getCurrency()));
                } else {
                    mSpinnerCurrency.setSelection(0);
                }
                // Same name lookup for the time zone, falling back to the first entry.
                if (timeZoneNameList.contains(modelProfile.getTimeZone())) {
                    mSpinnerTimeZone.setSelection(timeZoneNameList.indexOf(modelProfile.getTimeZone()));
                } else {
                    mSpinnerTimeZone.setSelection(0);
                }
            } catch (Exception e) {
            }

            // Runs whether or not the spinner block succeeded: the loading and message views are
            // hidden and the basic panel is shown.
            mProgressBar.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.GONE);
            mLayoutBasic.setVisibility(View.VISIBLE);
            mLayoutAdditional.setVisibility(View.GONE);

            // Built last, so an exception anywhere earlier in the outer try skips the grid.
            setProfileValueList();
        } catch (Exception e) {
        }
    }

    /**
     * First of the two chained requests; Retrofit's enqueue runs it in the background and on
     * Android delivers the callbacks on the main thread, so they may touch views directly.
     */
    public void getProfileDetails() {
        Call<ModelProfile> cajLoginUser = userBaseAPIService.getUserDetails(access_token);
        cajLoginUser.enqueue(new Callback<ModelProfile>() {
            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so such responses
                // also reach the no-data branch.
                if (response.body() != null) {
                    modelProfile = response.body();
                    // Settings are requested only after the profile is stored because
                    // setProfileValueList reads both.
                    getSettings();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getSettings() {
        // Sends the same authorization string, with 1 and 50 as the further arguments.
        Call<List<ModelSettings>> cajLoginUser = userBaseAPIService.getUserSetting(access_token, 1, 50);
        cajLoginUser.enqueue(new Callback<List<ModelSettings>>() {
            @Override
            public void onFailure(Call<List<ModelSettings>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response) {
                if (response.body() != null) {
                    modelSettingsList = response.body();
                    // Only reached after modelProfile was set by the preceding request.
                    setUserView();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the whole currencies.json asset into a byte array sized by available(), decodes it as
     * UTF-8 and returns the text, or null on IOException.
     */
    public String loadCurrencyJSON() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("currencies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    /**
     * Same read as loadCurrencyJSON, for the timezones.json asset.
     */
    public String loadTimeZoneJSON() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("timezones.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            return null;
        }
        return json;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before any of them is touched below; a missing view id makes the bind
        // throw.
        rootView = inflater.inflate(R.layout.fragment_profile_old, container, false);
        ButterKnife.bind(this, rootView);
        // SessionStore.modelLoginResponse must already hold the login result when this view is
        // created, otherwise this line throws.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Initial state: only the progress bar is visible until a response or the connectivity
        // check changes it.
        mLayoutAdditional.setVisibility(View.GONE);
        mLayoutBasic.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mNoInternet.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);

        // The two tab layouts toggle which scroll view is shown; exactly one of the two is visible
        // after either click.
        mAdditionalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutAdditional.setVisibility(View.VISIBLE);
                mLayoutBasic.setVisibility(View.GONE);
            }
        });

        mBasicInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutAdditional.setVisibility(View.GONE);
                mLayoutBasic.setVisibility(View.VISIBLE);
            }
        });

        // When offline no request is made, so the no-internet message stays until the view is
        // created again.
        if (Connectivity.isConnected(getActivity())) {
            getProfileDetails();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }

        mQRCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives modelProfile as it is at click time, which is still null if
                // the profile has not loaded.
                final Dialog dialog = new QRCodeDialog(getActivity(), modelProfile);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // A ColorDrawable of 0 is fully transparent, so only the dialog's own layout is
                // seen across the full-screen window.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            }
        });
        return rootView;
    }
}
