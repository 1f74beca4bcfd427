package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterLanguageList;
import com.zennenor.empoweredtls.model.ModelLanguage;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.utils.Utils;

import java.util.List;

/**
 * Settings: app language, the network downloads may use, clearing downloads / cache, and a factory
 * reset that clears everything and signs the user out.
 */
public class ActivitySetting extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.englishLayout)
    RelativeLayout englishLayout;
    @BindView(R.id.hindiLayout)
    RelativeLayout hindiLayout;
    @BindView(R.id.marathiLayout)
    RelativeLayout marathiLayout;
    @BindView(R.id.arabicLayout)
    RelativeLayout arabicLayout;
    @BindView(R.id.japaneseLayout)
    RelativeLayout japaneseLayout;
    @BindView(R.id.englishCheck)
    AppCompatImageView englishCheck;
    @BindView(R.id.hindiCheck)
    AppCompatImageView hindiCheck;
    @BindView(R.id.marathiCheck)
    AppCompatImageView marathiCheck;
    @BindView(R.id.arabicCheck)
    AppCompatImageView arabicCheck;
    @BindView(R.id.japaneseCheck)
    AppCompatImageView japaneseCheck;
    @BindView(R.id.clearAllCourses)
    AppCompatButton clearAllCourses;
    @BindView(R.id.clearCache)
    AppCompatButton clearCache;
    @BindView(R.id.restoreFactory)
    AppCompatButton restoreFactory;
    @BindView(R.id.wifiText)
    AppCompatTextView wifiText;
    @BindView(R.id.mobileDataText)
    AppCompatTextView mobileDataText;
    @BindView(R.id.BothText)
    AppCompatTextView bothText;
    @BindView(R.id.radioWiFi)
    AppCompatRadioButton wifiRadio;
    @BindView(R.id.MobileRadio)
    AppCompatRadioButton mobileRadio;
    @BindView(R.id.radioBoth)
    AppCompatRadioButton bothRadio;
    @BindView(R.id.recyclerLanguage)
    RecyclerView mRecyclerLanguage;
    @BindView(R.id.languageLayout)
    ConstraintLayout languageLayout;

    public String languageSelected;
    private AdapterLanguageList adapterLanguageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        languageSelected = CommonFunctions.getCurrentLanguage(this);
        List<ModelLanguage> languages = CommonFunctions.getLanguageList(getResources().getStringArray(R.array.settingLanguageArray));
        adapterLanguageList = new AdapterLanguageList(this, languages);
        adapterLanguageList.setClickListener((modelLanguage, position) -> changeLanguage(modelLanguage.getLanguageCode()));
        mRecyclerLanguage.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerLanguage.setAdapter(adapterLanguageList);

        showDataSelection(getSharedPreferences(StaticValues.PreferenceKey.myPreferenceFile, Context.MODE_PRIVATE)
                .getString(StaticValues.PreferenceKey.InternetPref, "both"));
        wifiRadio.setOnClickListener(view -> saveDataSelection("wifi"));
        mobileRadio.setOnClickListener(view -> saveDataSelection("mobile"));
        bothRadio.setOnClickListener(view -> saveDataSelection("both"));

        clearAllCourses.setOnClickListener(view -> {
            Utils.ClearAllFolders(this);
            Utils.ClearAllZipFiles(this);
            Toast.makeText(this, getString(R.string.setting_courses_cleared), Toast.LENGTH_SHORT).show();
        });
        clearCache.setOnClickListener(view -> {
            Utils.deleteCache(this);
            Toast.makeText(this, getString(R.string.setting_cache_cleared), Toast.LENGTH_SHORT).show();
        });
        restoreFactory.setOnClickListener(view -> {
            CommonFunctions.clearAllCaches(this);
            getSharedPreferences(StaticValues.PreferenceKey.languagePreference, Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    /** The language is kept where getCurrentLanguage and setLocale / MyApplication read it. */
    private void changeLanguage(String languageCode) {
        languageSelected = languageCode;
        getSharedPreferences(StaticValues.PreferenceKey.myPreferenceFile, Context.MODE_PRIVATE).edit()
                .putString(StaticValues.PreferenceKey.languagePreference, languageCode).apply();
        getSharedPreferences(StaticValues.PreferenceKey.languagePreference, Context.MODE_PRIVATE).edit()
                .putString(StaticValues.PreferenceKey.languagePreference, languageCode).apply();
        CommonFunctions.setLocale(this);
        adapterLanguageList.notifyDataSetChanged();
    }

    private void saveDataSelection(String selection) {
        SharedPreferences.Editor editor = getSharedPreferences(StaticValues.PreferenceKey.myPreferenceFile, Context.MODE_PRIVATE).edit();
        editor.putString(StaticValues.PreferenceKey.InternetPref, selection).apply();
        showDataSelection(selection);
    }

    private void showDataSelection(String selection) {
        wifiRadio.setChecked("wifi".equals(selection));
        mobileRadio.setChecked("mobile".equals(selection));
        bothRadio.setChecked(!"wifi".equals(selection) && !"mobile".equals(selection));
    }
}
