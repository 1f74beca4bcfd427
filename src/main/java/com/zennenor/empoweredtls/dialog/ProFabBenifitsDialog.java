/*
 * Full-screen dialog that lists the product benefits passed to its constructor, reusing the
 * features layout and its list_features id.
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
import com.zennenor.empoweredtls.adapter.AdapterProductBenifits;
import com.zennenor.empoweredtls.model.ModelProductBenifits;

import java.util.List;

public class ProFabBenifitsDialog extends Dialog {

    private Context mContext;
    private List<ModelProductBenifits> productBenifits;
    private AdapterProductBenifits adapterProductBenifits;
    ListView listBenifits;
    LinearLayout btnClose;
    AppCompatTextView textHeading;


    public ProFabBenifitsDialog(Context context, List<ModelProductBenifits> modelProductBenifits) {
        super(context);
        this.mContext = context;
        this.productBenifits = modelProductBenifits;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profab_features);
        // Set after setContentView so the window fills the screen instead of wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        listBenifits = findViewById(R.id.list_features);
        btnClose = findViewById(R.id.btnClose);
        textHeading = findViewById(R.id.messageHeading);
        // The shared layout gets the benefits title here; the view ids stay the features ones.
        textHeading.setText(mContext.getResources().getString(R.string.title_benifits));

        // The adapter is built from the constructor's list when the dialog is first created.
        adapterProductBenifits = new AdapterProductBenifits(mContext, productBenifits);
        listBenifits.setAdapter(adapterProductBenifits);
        btnClose.setOnClickListener(v -> dismiss());
    }
}
