/*
 * Shows a profile's extra details: two spinners for currency and time zone, and a two-column grid
 * of configured profile fields. onCreateView binds the views and takes the settings list and
 * profile from the hosting ActivityMyProfile. It then calls setUserView, which parses the bundled
 * currency and time zone JSON assets with Gson, fills both spinners and preselects the profile's
 * current values. setUserView ends by calling setProfileValueList, which turns each configured
 * setting with a non-empty profile value into one grid entry. Both views depend on the profile and
 * settings list being set before setUserView runs.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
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
import com.zennenor.empoweredtls.view.ActivityMyProfile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentMyAdditionalInfo extends Fragment {

    /**
     * Holds the inflated layout that onCreateView returns.
     */
    View rootView;
    /**
     * Filled by ButterKnife.bind in onCreateView, so it stays null until then.
     */
    @BindView(R.id.recyclerProfileField)
    RecyclerView mRecyclerProfileField;
    @BindView(R.id.spinnerCurrency)
    AppCompatSpinner mSpinnerCurrency;
    @BindView(R.id.spinnerTimeZone)
    AppCompatSpinner mSpinnerTimeZone;

    /**
     * Names in the same order as timeZoneList and currencyList, because each is built by walking
     * its model list in order, so a spinner position equals an index in these lists.
     */
    ArrayList<String> timeZoneNameList = new ArrayList();
    ArrayList<String> currencyNameList = new ArrayList();
    /**
     * Rows backing the profile-field grid; the same instance is refilled on each
     * setProfileValueList call.
     */
    List<ModelProfileValues> modelProfileValuesList = new ArrayList<>();
    /**
     * Taken from the hosting activity in onCreateView; setUserView reads its currency and time
     * zone, and setProfileValueList reads its field values.
     */
    private ModelProfile modelProfile;
    /**
     * Parsed from the timezones.json asset; it is null if that asset could not be read.
     */
    private List<ModelTimeZone> timeZoneList;
    private List<ModelCurrency> currencyList;
    /**
     * Comes from the host activity; its order sets the order of the grid entries.
     */
    private List<ModelSettings> modelSettingsList;

    /**
     * This method set all the values to the views
     */

    private void setProfileValueList() {
        // Clearing first keeps a repeated call from showing each field twice.
        modelProfileValuesList.clear();
        // A setting produces a row only if it is configured, its column name matches a case below
        // and the matching profile value is non-null and non-empty. For example, a configured
        // "Area" setting whose changed column name is "Region", with profile area "North", gives
        // the row ("Region", "North"); an area of "" gives no row.
        for (ModelSettings modelSettings : modelSettingsList) {
            if (modelSettings.isConfigured()) {
                ModelProfileValues modelProfileValues = null;
                // Because this is a string switch, a null configured column name throws
                // NullPointerException here. A name that matches no case leaves modelProfileValues
                // null.
                switch (modelSettings.getConfiguredColumnName()) {
                    case "Location":
                        // Both branches break, so no case falls through into the next column's
                        // check.
                        if (modelProfile.getLocation() != null && modelProfile.getLocation().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getLocation());
                            break;
                        } else
                            break;

                    case "Group":
                        if (modelProfile.getGroup() != null && modelProfile.getGroup().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getGroup());
                            break;
                        } else
                            break;

                    case "Area":
                        if (modelProfile.getArea() != null && modelProfile.getArea().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getArea());
                            break;
                        } else
                            break;

                    case "Business":
                        if (modelProfile.getBusiness() != null && modelProfile.getBusiness().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getBusiness());
                            break;
                        } else
                            break;

                    case "ConfigurationColumn1":

                        if (modelProfile.getConfigurationColumn1() != null && modelProfile.getConfigurationColumn1().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn1());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn2":

                        if (modelProfile.getConfigurationColumn2() != null && modelProfile.getConfigurationColumn2().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn2());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn3":
                        if (modelProfile.getConfigurationColumn3() != null && modelProfile.getConfigurationColumn3().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn3());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn4":
                        if (modelProfile.getConfigurationColumn4() != null && modelProfile.getConfigurationColumn4().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn4());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn5":
                        if (modelProfile.getConfigurationColumn5() != null && modelProfile.getConfigurationColumn5().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn5());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn6":
                        if (modelProfile.getConfigurationColumn6() != null && modelProfile.getConfigurationColumn6().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn6());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn7":
                        if (modelProfile.getConfigurationColumn7() != null && modelProfile.getConfigurationColumn7().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn7());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn8":
                        if (modelProfile.getConfigurationColumn8() != null && modelProfile.getConfigurationColumn8().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn8());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn9":
                        if (modelProfile.getConfigurationColumn9() != null && modelProfile.getConfigurationColumn9().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn9());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn10":
                        if (modelProfile.getConfigurationColumn10() != null && modelProfile.getConfigurationColumn10().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn10());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn11":
                        if (modelProfile.getConfigurationColumn11() != null && modelProfile.getConfigurationColumn11().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn11());
                            break;
                        } else
                            break;
                    case "ConfigurationColumn12":
                        if (modelProfile.getConfigurationColumn12() != null && modelProfile.getConfigurationColumn12().length() > 0) {
                            modelProfileValues = new ModelProfileValues(modelSettings.getChangedColumnName(), modelProfile.getConfigurationColumn12());
                            break;
                        } else
                            break;

                }
                // Null means either no case matched or the profile value was null or empty.
                if (modelProfileValues != null)
                    modelProfileValuesList.add(modelProfileValues);

            }
        }
        // Entries are appended to the list kept on this instance, which is cleared at the start
        // of each call.
        AdapterProfileFields adapterProfileFields = new AdapterProfileFields(getActivity(), modelProfileValuesList);
        // A new adapter over the refilled list replaces whatever adapter the recycler had before.
        mRecyclerProfileField.setAdapter(adapterProfileFields);
        // Two spans in a vertical grid place entries two per row, so five entries take three rows
        // and the last row holds one entry.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerProfileField.setLayoutManager(mLayoutManager);


    }

    /**
     * This method sets the user view
     */
    private void setUserView() {
        // Both assets are read before parsing begins. Either string is null if its asset failed to
        // open or read.
        String loadedJSON = loadTimeZoneJSON();
        String loadedCurrencyJSON = loadCurrencyJSON();
        try {
            Type listType = new TypeToken<List<ModelTimeZone>>() {
            }.getType();
            // Gson returns null for null input, so the loop below then throws
            // NullPointerException. The empty catch absorbs it and leaves the spinners without
            // adapters.
            timeZoneList = new Gson().fromJson(loadedJSON, listType);
            listType = new TypeToken<List<ModelCurrency>>() {
            }.getType();
            currencyList = new Gson().fromJson(loadedCurrencyJSON, listType);
            // Clearing keeps names from piling up if the view is built again.
            timeZoneNameList.clear();
            currencyNameList.clear();
            for (ModelTimeZone timeZone : timeZoneList)
                timeZoneNameList.add(timeZone.getName());
            for (ModelCurrency currency : currencyList)
                currencyNameList.add(currency.getName());
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, timeZoneNameList);
            mSpinnerTimeZone.setAdapter(arrayAdapter);
            ArrayAdapter arrayAdapterCurrency = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, currencyNameList);
            mSpinnerCurrency.setAdapter(arrayAdapterCurrency);

            // The match uses equals on the whole name. A missing or null profile currency falls
            // back to position 0, the first entry in the asset. For example, a currency found at
            // index 3 selects position 3.
            if (currencyNameList.contains(modelProfile.getCurrency())) {
                mSpinnerCurrency.setSelection(currencyNameList.indexOf(modelProfile.getCurrency()));
            } else {
                mSpinnerCurrency.setSelection(0);
            }


            // Uses the same exact-name rule as currency, with position 0 as the fallback.
            if (timeZoneNameList.contains(modelProfile.getTimeZone())) {
                mSpinnerTimeZone.setSelection(timeZoneNameList.indexOf(modelProfile.getTimeZone()));
            } else {
                mSpinnerTimeZone.setSelection(0);
            }


        } catch (Exception ex) {
        }
        // This call sits outside the try, so the field grid is still filled even when the asset
        // parsing or spinner setup fails.
        setProfileValueList();
    }

    /**
     * This methow open the json file
     */
    public String loadCurrencyJSON() {
        // Stays null only on the IOException path, which returns null directly.
        String json = null;
        try {
            // getActivity() must be non-null here; onCreateView calls this while the fragment is
            // attached.
            InputStream is = getActivity().getAssets().open("currencies.json");
            // The buffer length comes from available(), and one read call fills it before the
            // bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            // A null return makes setUserView's Gson parse yield null, which ends the spinner
            // setup early.
            return null;
        }
        return json;
    }

    /**
     * This method is used for open the time zone json file
     */
    public String loadTimeZoneJSON() {
        String json = null;
        try {
            // Reads the whole timezones.json asset in the same way as loadCurrencyJSON.
            InputStream is = getActivity().getAssets().open("timezones.json");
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
     * Binding and the host data lookups must finish before setUserView, because it uses the
     * spinners, the recycler, modelProfile and modelSettingsList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_additional_info, container, false);
        ButterKnife.bind(this, rootView);
        // Shows a short toast each time this view is created.
        Toast.makeText(getActivity(), "Adededefbisdv", Toast.LENGTH_SHORT).show();
        // Casting requires the host to be ActivityMyProfile; any other host throws
        // ClassCastException here.
        modelSettingsList = ((ActivityMyProfile) getActivity()).getModelSettingsList();
        modelProfile = ((ActivityMyProfile) getActivity()).getModelProfile();
        setUserView();
        return rootView;

    }
}
