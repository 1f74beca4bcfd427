/*
 * Lets a user pick a server environment and toggle screenshot blocking, then stores both in the
 * "myPreference" shared preferences and in app-wide static fields. onCreate loads the saved
 * choices into an AllValues holder and shows them. The switch and the popup menu write only to
 * that holder. Nothing is applied until Save runs UpdateCustomizations, which sets the statics,
 * commits and dismisses.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.StaticValues;

public class AdminDialog extends Dialog {

    private SharedPreferences mPref;
    private SharedPreferences.Editor mEdit;
    private Button btnSave;
    private Activity activity;
    private ImageView imgCross;
    private Switch isScreenCaptureEnabled;
    private TextView selectURL, textURL;
    private AllValues values;
    /**
     * Indexed by the stored selection: 0 is AZURE, 1 TESTING, 2 DEVELOPMENT. The chosen name
     * itself becomes the server address.
     */
    private String[] list_urls = {"AZURE", "TESTING", "DEVELOPMENT"};

    public AdminDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * Needs values from GetCustomizations. Example: picking DEVELOPMENT stores 2 under selectedURL
     * and sets SERVER_ADDRESS to "DEVELOPMENT". The statics change at once for this process, and
     * commit then writes both keys synchronously before the toast.
     */
    private void UpdateCustomizations() {
        ServiceClass.SERVER_ADDRESS = list_urls[values.getSelectURL()];
        mEdit.putInt("selectedURL", values.getSelectURL());

        // The switch holds the blocked flag: checked means screenshots are disabled, as shown by
        // the isScreenCaptureBlocked key it is saved under.
        StaticValues.IS_SCREENSHOT_DISABLED = values.isScreenCaptureEnabled();
        mEdit.putBoolean("isScreenCaptureBlocked", StaticValues.IS_SCREENSHOT_DISABLED);;

        mEdit.commit();

        Toast.makeText(activity, "Customization saved successfully", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Reads mPref, which onCreate assigns, so it works only after onCreate has run. With nothing
     * saved, blocking defaults to true and the environment to index 0.
     */
    public void GetCustomizations() {
        boolean isScreenCaptureBlocked;
        int selectedURL;
        isScreenCaptureBlocked = mPref.getBoolean("isScreenCaptureBlocked", true);
        selectedURL = mPref.getInt("selectedURL", 0);

        values = new AllValues(isScreenCaptureBlocked, selectedURL);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.admin_dialog);

        // Uses the flag as it is when the dialog opens; toggling the switch does not change this
        // window.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        mPref = activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        mEdit = mPref.edit();

        isScreenCaptureEnabled = findViewById(R.id.switchScreen);
        selectURL = findViewById(R.id.btnSelectURL);
        textURL = findViewById(R.id.textURL);
        btnSave = findViewById(R.id.btnSave);
        imgCross = findViewById(R.id.imageCross);

        GetCustomizations();

        isScreenCaptureEnabled.setChecked(values.isScreenCaptureEnabled());
        values.setSelectURL(values.getSelectURL());
        // Any stored index other than 0 or 1 is labelled DEVELOPMENT.
        if (values.getSelectURL() == 0) {
            selectURL.setText("AZURE");
        } else if (values.getSelectURL() == 1) {
            selectURL.setText("TESTING");
        } else {
            selectURL.setText("DEVELOPMENT");
        }

        // Edits only the holder; the static flag and the preferences change on Save.
        isScreenCaptureEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                values.setScreenCaptureEnabled(b);
            }
        });

        selectURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, selectURL);
                popupMenu.getMenuInflater().inflate(R.menu.menu_url, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // U1 selects index 1 and U2 index 2; any other menu item falls back to 0,
                        // AZURE.
                        switch (menuItem.getItemId()) {
                            case R.id.U1:
                                textURL.setText("Select URL");
                                selectURL.setText("TESTING");
                                values.setSelectURL(1);
                                break;
                            case R.id.U2:
                                textURL.setText("Select URL");
                                selectURL.setText("DEVELOPMENT");
                                values.setSelectURL(2);
                                break;
                            default:
                                values.setSelectURL(0);
                                textURL.setText("Select URL");
                                selectURL.setText("AZURE");
                                break;
                        }
                        // Returning true marks the click as handled.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // Dismissing here leaves the saved settings as they were and drops the edits held in
        // values.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateCustomizations();
            }
        });

    }

    // Settings edited in the dialog until they are saved
    public class AllValues {

        /**
         * Holds the value saved as isScreenCaptureBlocked, so true means screenshots are disabled.
         */
        boolean isScreenCaptureEnabled;

        /**
         * Index into list_urls, set to 0, 1 or 2 by the menu.
         */
        int selectURL;

        public AllValues() {
        }

        public AllValues(boolean isScreenCaptureEnabled, int selectURL) {

            this.isScreenCaptureEnabled = isScreenCaptureEnabled;
            this.selectURL = selectURL;
        }

        public int getSelectURL() {
            return selectURL;
        }

        public boolean isScreenCaptureEnabled() {
            return isScreenCaptureEnabled;
        }

        public void setScreenCaptureEnabled(boolean screenCaptureEnabled) {
            isScreenCaptureEnabled = screenCaptureEnabled;
        }

        public void setSelectURL(int selectURL) {
            this.selectURL = selectURL;
        }
    }

}
