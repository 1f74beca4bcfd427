/*
 * Full-screen dialog that lists the product advantages passed to its constructor, using a layout
 * shared with the features and benefits dialogs.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProductAdvantages;
import com.zennenor.empoweredtls.model.ModelProductAdvantage;

import java.util.List;

public class ProFABAdvantagesDialog extends Dialog {

    private Context mContext;
    private List<ModelProductAdvantage> productAdvantages;
    private AdapterProductAdvantages adapterProductAdvantages;
    ListView listAdvantages;
    LinearLayout btnClose;
    AppCompatTextView textHeading;


    public ProFABAdvantagesDialog(Context context, List<ModelProductAdvantage> modelProductAdvantages) {
        super(context);
        this.mContext = context;
        this.productAdvantages = modelProductAdvantages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profab_features);
        // Called after setContentView so the window fills the screen instead of wrapping its
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        listAdvantages = findViewById(R.id.list_features);
        btnClose = findViewById(R.id.btnClose);
        textHeading = findViewById(R.id.messageHeading);
        // The layout is shared, so the heading text set here is what marks this list as
        // advantages.
        textHeading.setText(mContext.getResources().getString(R.string.title_advantages));

        // The adapter gets the constructor's list and context as given, so the list must be set
        // before the dialog is first shown.
        adapterProductAdvantages = new AdapterProductAdvantages(mContext, productAdvantages);
        listAdvantages.setAdapter(adapterProductAdvantages);
        btnClose.setOnClickListener(v -> dismiss());
    }
}
