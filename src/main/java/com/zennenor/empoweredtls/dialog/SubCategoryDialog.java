/*
 * Shows the subcategories of one course category in a dialog titled with that category's name.
 * onCreate binds the views and builds the authorization string and course API client from the
 * stored session. It then either requests the subcategories asynchronously or, when offline, shows
 * a toast and closes. The callback fills the RecyclerView and hides the progress bar only when a
 * non-empty list arrives; every other outcome shows a toast and dismisses the dialog.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseSubcategories;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryDialog extends Dialog {

    @BindView(R.id.textCategory)
    AppCompatTextView categoryName;
    @BindView(R.id.btnClose)
    AppCompatImageView btnClose;
    @BindView(R.id.recycleSubCategory)
    RecyclerView recyclerSubcategory;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private ModelCourseCategory modelCourseCategory;
    private List<ModelCourseSubcategory> courseSubcategoryList;
    APIInterface courseBaseAPIService;
    private String access_token;
    private Context mContext;
    private DividerItemDecoration itemDecorator;

    /**
     * modelCourseCategory must not be null, because onCreate reads its name and id.
     */
    public SubCategoryDialog(Context context, ModelCourseCategory modelCourseCategory) {
        super(context);
        this.mContext = context;
        this.modelCourseCategory = modelCourseCategory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sub_category);

        ButterKnife.bind(this);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubCategoryDialog.this.dismiss();
            }
        });
        // Needs SessionStore.modelLoginResponse to be set before the dialog is created, since
        // nothing here catches a failure while building the token.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        categoryName.setText(modelCourseCategory.getName());
        if (Connectivity.isConnected(mContext)) {
            getSubcategory();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            // Dismissing from onCreate closes the dialog right after it opens, so the user sees
            // only the toast.
            SubCategoryDialog.this.dismiss();
        }

    }

    public void getSubcategory() {
        // Only the category id varies between calls; the other arguments are fixed literals.
        courseBaseAPIService.getCourseSubcategories(access_token, 1, 100, "null", modelCourseCategory.getId()).enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {

                // A null body is treated like a failure, so it shows a toast and closes.
                if (response.body() != null) {
                    // An empty list is treated as no data: the user gets a different message than
                    // on a failed load, and the dialog closes.
                    if (response.body().size() > 0) {
                        courseSubcategoryList = response.body();
                        // The divider, layout manager and adapter are set up only after data
                        // arrives, so the progress bar from the layout shows until then.
                        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_subcategory));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                        recyclerSubcategory.setLayoutManager(layoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecorator);
                        recyclerSubcategory.setAdapter(new AdapterCourseSubcategories(mContext, courseSubcategoryList));
                        // The progress bar is hidden only on this branch, because the other
                        // branches close the dialog instead.
                        progressBar.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_subcategory_available), Toast.LENGTH_SHORT).show();
                        SubCategoryDialog.this.dismiss();
                    }
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                    SubCategoryDialog.this.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                SubCategoryDialog.this.dismiss();
            }
        });

    }

}
