/*
 * Full-screen dialog that lists the product features passed to its constructor, using the same
 * layout as the advantages and benefits dialogs.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProductFeatures;
import com.zennenor.empoweredtls.model.ModelProductFeature;

import java.util.List;

public class ProFABFeaturesDialog extends Dialog {

    private Context mContext;
    private List<ModelProductFeature> productFeature;
    private AdapterProductFeatures adapterProductFeatures;
    ListView listFeatures;
    LinearLayout btnClose;
    AppCompatTextView textHeading;


    public ProFABFeaturesDialog(Context context, List<ModelProductFeature> modelProductFeature) {
        super(context);
        this.mContext = context;
        this.productFeature = modelProductFeature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profab_features);
        // The window is resized after setContentView so the list fills the screen instead of
        // wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        listFeatures = findViewById(R.id.list_features);
        btnClose = findViewById(R.id.btnClose);
        textHeading = findViewById(R.id.messageHeading);
        // The layout is shared, so this heading is the only thing that labels the list as
        // features.
        textHeading.setText(mContext.getResources().getString(R.string.title_features));

        // The adapter uses the list passed to the constructor, which is read when the dialog is
        // created on first show.
        adapterProductFeatures = new AdapterProductFeatures(mContext, productFeature);
        listFeatures.setAdapter(adapterProductFeatures);
        // Tapping the close area dismisses the dialog; the list stays with the caller.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
