/*
 * Provides the screen where a user writes a suggestion and its description, picks an area of
 * business and sends them to the server. onCreate binds the views, sets up the toolbar, spinner
 * and API client, and wires every listener; those listeners then share state through the fields.
 * The spinner listener writes selectedPosition and the save handler reads it. The save handler
 * validates the input, builds a ModelSuggestionFileUpload, and either calls postSuggestionFile or
 * shows a no-connection dialog. postSuggestionFile depends on access_token and
 * gadgetBaseAPIService, which onCreate sets, so nothing can be posted before onCreate has run.
 */
package com.zennenor.empoweredtls.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelSuggestionFileUpload;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSuggestionActivity extends ActivityBase {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.suggestionEditText) AppCompatEditText mSuggestionEditText;

    @BindView(R.id.descriptionEditText) AppCompatEditText mDescriptionEditText;

    @BindView(R.id.areaOfBusinessSpinner) AppCompatSpinner mAreaOfBusinessSpinner;

    @BindView(R.id.suggestionMedia) AppCompatImageView mSuggestionMedia;

    @BindView(R.id.suggestionMediaRecycle) RecyclerView mSuggestionMediaRecycle;

    @BindView(R.id.saveButton) AppCompatButton mSaveButton;

    /**
     * Created once in onCreate and reused on every tap of the media icon; each tap replaces its
     * content view with a freshly inflated sheet.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Index of the current spinner item; the save handler treats 0 as "no area chosen" and refuses
     * to submit.
     */
    private int selectedPosition=0;
    APIInterface gadgetBaseAPIService;
    /**
     * Authorization value built as the token type, a space, then the access token, for example
     * "Bearer abc123".
     */
    String access_token;

    /**
     * Holds the most recently built upload; it is rebuilt on each save that passes validation.
     */
    ModelSuggestionFileUpload modelSuggestionFileUpload;

    /**
     * Enqueues the upload asynchronously, so the method returns at once; Retrofit on Android runs
     * the callbacks on the main thread, which lets them show Toasts directly.
     */
    private void postSuggestionFile(ModelSuggestionFileUpload modelSuggestionFileUpload) {
        Call<String> StringCall = gadgetBaseAPIService.postMySuggestionFile(access_token, modelSuggestionFileUpload);
        StringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so this branch shows the
                    // HTTP code, for example "Could not send suggestion (401)". A non-null body
                    // shows no message.
                    if (response.body() != null) {
                        String modelString = response.body();
                    } else {
                        int statusCode = response.code();
                        Toast.makeText(AddSuggestionActivity.this, "Could not send suggestion (" + statusCode + ")", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(AddSuggestionActivity.this, "Could not send suggestion", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when the request never gets a response, for example a network error or a
                // body that cannot be converted.
                Toast.makeText(AddSuggestionActivity.this, "Could not send suggestion", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_suggestion);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window whenever the global
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Keeps the soft keyboard closed when the screen opens, even though it contains edit
        // fields.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setSupportActionBar(toolbar);
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        /* actionbar options */
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            try {

                ab.setDisplayHomeAsUpEnabled(true); // show back button
                ab.setDisplayShowHomeEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white); // back button icon

            } catch (Exception e) {
            }
        }

        // The array fills the spinner in order, so its first entry sits at position 0, which the
        // save handler rejects as a choice.
        String[] namesArray = getResources().getStringArray(R.array.business_array);


        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, namesArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAreaOfBusinessSpinner.setAdapter(spinnerArrayAdapter);


        // Reads the login response from SessionStore, so a session must already be stored before
        // this screen opens; a null login response fails here.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);


        mAreaOfBusinessSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores every selection, including position 0, so picking the first entry again
                // puts the form back into the "no area" state.
                selectedPosition = position;
                if (position > 0) {
                    String name = parent.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSuggestionMedia.setOnClickListener(v -> {
            // Inflates a new sheet on every tap with no parent, then setContentView swaps it in.
            // The close listener below is therefore attached to the view that is actually shown.
            @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.suggestion_bottom_sheet_dialog, null);
            mBottomSheetDialog.setContentView(sheetView);
            // Back press and outside taps do not close the sheet; only the close icon wired below
            // dismisses it.
            mBottomSheetDialog.setCancelable(false);
            AppCompatImageView closeDialog = (AppCompatImageView) sheetView.findViewById(R.id.closeDialog);
            mBottomSheetDialog.setOnDismissListener(dialog -> {
                // called when sheet is dismissed
            });
            closeDialog.setOnClickListener(view -> mBottomSheetDialog.dismiss());

            mBottomSheetDialog.show();
        });

        mSaveButton.setOnClickListener((View v)-> {

            // Both values are trimmed, so input made only of spaces counts as empty.
            String description = mDescriptionEditText.getText().toString().trim();
            String suggestion = mSuggestionEditText.getText().toString().trim();

            // Description is checked first. When both fields are empty, both get the error
            // background before returning, so the user sees every missing field at once.
            if (description.isEmpty()) {
                // Clearing whitespace-only text lets the hint show again inside the error-styled
                // field.
                mDescriptionEditText.setText("");
                mDescriptionEditText.setHint("Description");
                mDescriptionEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.suggestion_error_edit_text));
                if (suggestion.isEmpty()) {
                    mSuggestionEditText.setText("");
                    mSuggestionEditText.setHint("Suggestion");
                    mSuggestionEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.suggestion_error_edit_text));
                }
                return;
            } else if (suggestion.isEmpty()) {
                mSuggestionEditText.setText("");
                mSuggestionEditText.setHint("Suggestion");
                mSuggestionEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.suggestion_error_edit_text));
                return;
            }  else if (selectedPosition == 0) {
                Toast.makeText(this, "Please select Area Of Business", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends the spinner's display text, not its index, as the area of business.
            modelSuggestionFileUpload = new ModelSuggestionFileUpload(suggestion, description, mAreaOfBusinessSpinner.getSelectedItem().toString());
            // When offline, nothing is queued or retried; the user has to press save again after
            // reconnecting.
            if (Connectivity.isConnected(this)) {
                postSuggestionFile(modelSuggestionFileUpload);
            } else {
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
                // Sizing and the transparent background are applied after construction, so the
                // dialog's own layout drawable defines its visible shape.
                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        });

        // Restores the normal background as soon as the field has any text. The error look is only
        // set again by the next failed save, not when the field is emptied.
        mDescriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mDescriptionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_edit_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same reset for the suggestion field, undoing the error background applied by the save
        // handler.
        mSuggestionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mSuggestionEditText.setBackground(ContextCompat.getDrawable(AddSuggestionActivity.this, R.drawable.suggestion_edit_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
