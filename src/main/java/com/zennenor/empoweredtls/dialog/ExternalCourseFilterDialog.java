/*
 * Shows a filter dialog over the external course list and turns its controls into query values on
 * a shared ModelURLVars object. When it is created, it fills each spinner from string resources,
 * from static lists on ExternalCoursesActivity or from the category list passed in, and then
 * restores the controls from the filter's current values. Choosing a provider reloads categories
 * and types from the course API. Choosing a category loads its subcategories, and choosing a
 * subcategory loads the next level; each reply replaces the adapter of the dependent spinner. Go
 * writes every control back into the filter, using the text "null" for unset choices, hands it to
 * the activity's filterList and closes the dialog. Refresh puts the controls back to the filter's
 * saved state.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategorySpinner;
import com.zennenor.empoweredtls.adapter.AdapterForSpinner;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ExternalCoursesActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog whose spinners are read by position, so the order of each resource array and list must
 * match the position checks in setFilterView and setValues. It also handles clicks on Go, Refresh
 * and the two catalogue tabs.
 */
public class ExternalCourseFilterDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * The views below are bound by ButterKnife in onCreate, so none of them may be used before
     * that bind runs.
     */
    @BindView(R.id.goButton)
    AppCompatButton               mGoButton;
    @BindView(R.id.refreshButton)
    AppCompatButton               mRefreshButton;
    @BindView(R.id.searchBox)
    AppCompatEditText             mSearchBox;
    @BindView(R.id.tabYes)
    AppCompatTextView mTabYes;
    @BindView(R.id.tabNo)
    AppCompatTextView mTabNo;
    @BindView(R.id.dialogClose)
    AppCompatImageView            mDialogClose;
    @BindView(R.id.statusSpinner)
    AppCompatSpinner mStatusSpinner;
    @BindView(R.id.typeSpinner)
    AppCompatSpinner mTypeSpinner;
    @BindView(R.id.sortBySpinner)
    AppCompatSpinner mSortBySpinner;
    @BindView(R.id.allCategoriesSpinner)
    AppCompatSpinner mAllCategoriesSpinner;
    @BindView(R.id.allSubCategoriesSpinner)
    AppCompatSpinner allSubCategoriesSpinner;
    @BindView(R.id.allSubsetCategoriesSpinner)
    AppCompatSpinner allSubsetCategoriesSpinner;
    @BindView(R.id.allProviderSpinner)
    AppCompatSpinner allProviderSpinner;
    @BindView(R.id.allLanguageSpinner)
    AppCompatSpinner allLanguageSpinner;
    @BindView(R.id.allcourseLevelSpinner)
    AppCompatSpinner allcourseLevelSpinner;
    @BindView(R.id.courseDurationSpinner)
    AppCompatSpinner courseDurationSpinner;
    @BindView(R.id.layoutToggleShowinCatelogue)
    RelativeLayout layoutShowinCatelogue;
    /**
     * Category rows behind the category spinner. Spinner position N is read as index N of this
     * list by the listeners and by setValues, so the list and the adapter must be replaced
     * together, as getCourseCategories does.
     */
    private List<ModelCourseCategory>  modelCourseCategoryList;
    private AdapterCourseCategorySpinner allCategoriesAdapter;
    /**
     * Text arrays shown by the spinners; userRole holds the decrypted role read in onCreate.
     */
    private String                                        statusArray[],
            typeArray[],
            sortArray[],
            providerArray[],
            courselevlArray[],
            coursedurationArray[],
            languageArray[],
            subcategoryArray[],
            subsubcategoryArray[],
            userRole;
    /**
     * Catalogue choice as "true" or "false". Tab clicks change only this field, and it reaches the
     * filter only when Go runs setValues.
     */
    String currentCatalogVal;
    /**
     * Single-entry placeholders shown when no parent level is chosen, or when a lookup reply
     * cannot be read.
     */
    private String[] subcategoryArrayNew = {"All Subcategory"};
    private String[] subsubcategoryArrayNew = {"All Subset Of Subcategories"};


    private AdapterForSpinner                           statusArrayAdapter,
            typeArrayAdapter,
            sortArrayAdapter,
            providerArrayAdapter,
            courselevelArrayAdapter,
            coursedurationArrayAdapter,
            languageArrayAdapter,
            subcategoryArrayAdapter,
            subsubcategoryArrayAdapter;
    /**
     * Fallback for the type spinner, used at start and whenever a type reply is empty or cannot be
     * read.
     */
    private String[] typeArrayNew     = {
            "All Type"
    };
    /**
     * Filter supplied by the caller and changed in place; the same reference is later passed to
     * filterList.
     */
    private ModelURLVars           modelURLVarsFilter;
    private ExternalCoursesActivity coursesActivity;

    public ExternalCourseFilterDialog(Context context,
                                      ModelURLVars urlVarsFilter,
                                      List<ModelCourseCategory> modelCourseCategoryList) {
        super(context);
        // The cast means the dialog can only be built with an ExternalCoursesActivity as its
        // context; any other context throws ClassCastException here.
        coursesActivity = (ExternalCoursesActivity) context;
        this.modelURLVarsFilter = urlVarsFilter;
        // The passed list backs the category spinner until a provider selection reloads categories
        // from the API.
        this.modelCourseCategoryList = modelCourseCategoryList;
    }

    /**
     * Loads the categories for a provider, or for all providers when given "null", without
     * blocking. The spinner keeps its old list until a reply with code 200 arrives; a failure or
     * any other status leaves it unchanged.
     */
    private void getCourseCategories(String provider) {
        try {

            // The service and access token are static members of ExternalCoursesActivity, so they
            // must be set up before this call runs.
            ExternalCoursesActivity.courseBaseAPIService.getExternalCourseCategories(ExternalCoursesActivity.access_token,
                                                                                     provider )
                    .enqueue(new Callback<List<ModelCourseCategory>>() {
                        @Override
                        public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                            try {
                                // A network failure is only logged, and the spinner keeps its
                                // previous contents.
                                LogPrint.e("ERROR", t.toString() + "");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                            try {
                                if (response.raw().code() == 200) {
                                    // A fresh list with "All Categories" at index 0 keeps position
                                    // 0 meaning no category, which setValues and the category
                                    // listener rely on.
                                    modelCourseCategoryList = new ArrayList<>();
                                    modelCourseCategoryList.add(new ModelCourseCategory("All Categories"));
                                    modelCourseCategoryList.addAll(response.body());
                                    // The adapter is built from the same list object that the
                                    // field now holds, which keeps spinner positions and list
                                    // indexes aligned.
                                    allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList, true);
                                    mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);
                                    // The new adapter starts at 0; the saved category is selected
                                    // again if this list holds it ("null" saves no category).
                                    int index = modelCourseCategoryList.indexOf(new ModelCourseCategory(modelURLVarsFilter.getFinalCategory()));
                                    // indexOf compares entries with ModelCourseCategory's equals.
                                    // The test index > 0 skips both a miss (-1) and the
                                    // placeholder row at 0; for example, a saved category found at
                                    // index 3 selects spinner position 3.
                                    if (index > 0 && ! modelURLVarsFilter.getFinalCategory().equalsIgnoreCase("null")) {
                                        mAllCategoriesSpinner.setSelection(index);
                                    }

                                    // The lower spinners drop back to their placeholders because
                                    // their contents belonged to the previous category list.
                                    subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                                    allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

                                    subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                                    allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the subcategories of one category id. A non-200 reply leaves the subcategory spinner
     * unchanged, and a failure is only logged.
     */
    private void getSubCategory(String mainCategoryId) {
        try {
            ExternalCoursesActivity.courseBaseAPIService.getExternalSubcategory(ExternalCoursesActivity.access_token,
                                                                    mainCategoryId)
                    .enqueue(new Callback<List<ModelCourseCategory>>() {
                        @Override
                        public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                            try {
                                LogPrint.e("ERROR", t.toString() + "");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                            try {
                                if (response.raw().code() == 200) {
                                    // This local list shadows the field of the same name, so the
                                    // category list used for position lookups stays untouched.
                                    List<ModelCourseCategory> modelCourseCategoryList = response.body();
                                    List<ModelCourseCategory> modelCourseCategoryListNew = new ArrayList<>();
                                    // The placeholder goes first so that position 0 still means no
                                    // subcategory in setValues and in the subcategory listener.
                                    modelCourseCategoryListNew.add(new ModelCourseCategory(0, " ", "All Subcategory"));
                                    for (int i = 0; i < modelCourseCategoryList.size(); i++) {
                                        // Only the subcategory names are kept, and the ids given
                                        // are loop indexes. A reply with two rows yields three
                                        // entries: the placeholder, then the first and second
                                        // names.
                                        modelCourseCategoryListNew.add(new ModelCourseCategory(i, "", response.body().get(i).getSubCategory()));
                                    }
                                    subcategoryArray = new String[modelCourseCategoryListNew.size()];
                                    for (int i = 0; i < modelCourseCategoryListNew.size(); i++) {
                                        subcategoryArray[i] = modelCourseCategoryListNew.get(i).getSubCategory();
                                    }
                                    subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArray);
                                    allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

                                }
                            } catch (Exception e) {
                                // Any exception while handling the reply, including a null body
                                // failing on size(), leaves only the placeholder in the spinner.
                                subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                                allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                                e.toString();
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }
    /**
     * Fetches the third level of categories for a main category id and the subcategory text chosen
     * in the second spinner.
     */
    private void getSubofSuCategory(String mainCategoryId, String subcatId) {
        try {
            ExternalCoursesActivity.courseBaseAPIService.getExternalSubSubcategory(ExternalCoursesActivity.access_token,
                    mainCategoryId,
                    subcatId)
                    .enqueue(new Callback<List<ModelCourseCategory>>() {
                        @Override
                        public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                            try {
                                LogPrint.e("ERROR", t.toString() + "");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                            try {
                                if (response.raw().code() == 200) {
                                    // This local list also shadows the field, so the category
                                    // field is not replaced here.
                                    List<ModelCourseCategory> modelCourseCategoryList = response.body();
                                    List<ModelCourseCategory> modelCourseCategoryListNew = new ArrayList<>();
                                    // The placeholder at index 0 maps to "null" when setValues
                                    // reads this spinner.
                                    modelCourseCategoryListNew.add(new ModelCourseCategory( " ", "All Subset Of Subcategories"));
                                    for (int i = 0; i < modelCourseCategoryList.size(); i++) {
                                        // Names come from getSubSubCategory of each reply row, in
                                        // reply order.
                                        modelCourseCategoryListNew.add(new ModelCourseCategory("", response.body().get(i).getSubSubCategory()));
                                    }
                                    subsubcategoryArray = new String[modelCourseCategoryListNew.size()];
                                    for (int i = 0; i < modelCourseCategoryListNew.size(); i++) {
                                        subsubcategoryArray[i] = modelCourseCategoryListNew.get(i).getSubSubCategory();
                                    }
                                    subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArray);
                                    allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);

                                }
                            } catch (Exception e) {
                                // If the reply cannot be read, only the placeholder is shown.
                                subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                                allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);
                                e.toString();
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Loads the course types for a provider, or for all providers with "null", into the type
     * spinner.
     */
    private void getType(String provider) {
        try {

            ExternalCoursesActivity.courseBaseAPIService.getExternalType(ExternalCoursesActivity.access_token,
                                                                   provider)
                    .enqueue(new Callback<List<ModelCourseCategory>>() {
                        @Override
                        public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                            try {
                                LogPrint.e("ERROR", t.toString() + "");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                            try {
                                if (response.raw().code() == 200) {
                                    // An empty reply takes the else branch, so "All Type" becomes
                                    // the only choice; a null body throws and reaches the same
                                    // fallback in the catch.
                                    if (response.body().size() != 0){
                                    List<ModelCourseCategory> modelCourseCategoryList = response.body();
                                    List<ModelCourseCategory> modelCourseCategoryListNew = new ArrayList<>();
                                    // "All Type" at position 0 is stored as "null" by setValues.
                                    modelCourseCategoryListNew.add(new ModelCourseCategory("All Type"));
                                    for (int i = 0; i < modelCourseCategoryList.size(); i++) {
                                        // Type names are read through getCategory on each reply
                                        // row.
                                        modelCourseCategoryListNew.add(new ModelCourseCategory(response.body().get(i).getCategory()));
                                    }

                                    typeArray = new String[modelCourseCategoryListNew.size()];
                                    for (int i = 0; i < modelCourseCategoryListNew.size(); i++) {
                                        typeArray[i] = modelCourseCategoryListNew.get(i).getCategory();
                                    }
                                    typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArray);
                                        mTypeSpinner.setAdapter(typeArrayAdapter);
                                } else {
                                        typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArrayNew);
                                        mTypeSpinner.setAdapter(typeArrayAdapter);
                                    }
                                    }
                            } catch (Exception e) {
                                // Any exception while building the list restores the single "All
                                // Type" entry.
                                typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArrayNew);
                                mTypeSpinner.setAdapter(typeArrayAdapter);
                                e.toString();
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Restores the controls from modelURLVarsFilter. Category, search, status and catalogue come
     * from the filter, while every other spinner returns to position 0 whatever the filter holds.
     * It runs once in onCreate and again on Refresh.
     */
    private void setFilterView() {
        mSearchBox.setText("");
        mAllCategoriesSpinner.setSelection(0);
           // The text "null" is the unset marker, so no category lookup is made for it.
           if( ! modelURLVarsFilter.getFinalCategory().equalsIgnoreCase("null") ) {
               ModelCourseCategory modelCourseCategory = new ModelCourseCategory(modelURLVarsFilter.getFinalCategory());
           // contains and indexOf rely on ModelCourseCategory's equals; if the saved category is
           // absent, position 0 stays selected.
           if( modelCourseCategoryList.contains(modelCourseCategory) ) {
                int index = modelCourseCategoryList.indexOf(modelCourseCategory);
                mAllCategoriesSpinner.setSelection(index);
           }
       }

        mSortBySpinner.setSelection(0);
        mTypeSpinner.setSelection(0);
        allSubCategoriesSpinner.setSelection(0);
        allSubsetCategoriesSpinner.setSelection(0);
        allProviderSpinner.setSelection(0);
        mSortBySpinner.setSelection(0);
        allLanguageSpinner.setSelection(0);
        allcourseLevelSpinner.setSelection(0);
        courseDurationSpinner.setSelection(0);

        // "null" is the marker setValues writes for an empty search, so it is never shown as
        // search text.
        if( modelURLVarsFilter.getSearch().length() > 0 ) {
            if( ! modelURLVarsFilter.getSearch().equalsIgnoreCase("null") ) {
                mSearchBox.setText(modelURLVarsFilter.getSearch());
            }
        }

        // Status positions mirror setValues: 1 is inprogress, 2 is notstarted and 3 is completed.
        // Any other value, including "null", selects 0.
        if( modelURLVarsFilter.getStatus().equalsIgnoreCase("completed") ) {
            mStatusSpinner.setSelection(3);
        } else if( modelURLVarsFilter.getStatus().equalsIgnoreCase("notstarted")  ) {
            mStatusSpinner.setSelection(2);
        } else if( modelURLVarsFilter.getStatus().equalsIgnoreCase("inprogress")  ) {
            mStatusSpinner.setSelection(1);
        } else {
            mStatusSpinner.setSelection(0);
        }

        // Any value other than a case-insensitive "true" is treated as false and written back to
        // the filter as "false".
        currentCatalogVal = modelURLVarsFilter.getIsShowCatalogue();
        if( currentCatalogVal.equalsIgnoreCase("true") ) {
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            modelURLVarsFilter.setIsShowCatalogue("true");
        } else {
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            modelURLVarsFilter.setIsShowCatalogue("false");
        }
    }

    /**
     * Copies every control into modelURLVarsFilter, storing "null" for position 0 of each optional
     * filter. It then asks the activity to reload from the first page and closes the dialog.
     */
    private void setValues() {
        int     position;
        String  getValuesS;
        modelURLVarsFilter.setIndex(1);

        // The text is trimmed, so a search of only spaces is stored as "null".
        getValuesS = mSearchBox.getText().toString().trim();
        if (getValuesS.length() > 0){
            modelURLVarsFilter.setSearch(getValuesS);
        } else {
            modelURLVarsFilter.setSearch("null");
        }

        // Provider position 0 counts as no provider, so the first entry of modelProviderList is
        // never sent as a filter value.
        if(allProviderSpinner.getSelectedItemPosition() == 0) {
                modelURLVarsFilter.setProvider("null");
        } else {
            getValuesS = allProviderSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setProvider(getValuesS);
        }

        position = mAllCategoriesSpinner.getSelectedItemPosition();
        if(position == 0) {
            modelURLVarsFilter.setFinalCategory("null");
        } else {
            // The category id is taken from modelCourseCategoryList at the spinner's position,
            // which is correct only while that list is the one the adapter was built from.
            ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(position);
            modelURLVarsFilter.setFinalCategory(String.valueOf(modelCourseCategory.getCategory()));
        }

        // The subcategory and the next level store the shown text itself, not an id.
        if(allSubCategoriesSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setFinalSubcategory("null");
        } else {
            getValuesS = allSubCategoriesSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setFinalSubcategory(getValuesS);
        }

        if(allSubsetCategoriesSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setSubsubcatId("null");
        } else {
            getValuesS = allSubsetCategoriesSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setSubsubcatId(getValuesS);
        }

        // The type value is the displayed name, or "null" for "All Type".
        if(mTypeSpinner.getSelectedItemPosition() == 0) {
            modelURLVarsFilter.setByCategoryV2("null");
        } else {
            getValuesS = mTypeSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setByCategoryV2(getValuesS);
        }

        // Language position 0 counts as no language, mirroring the provider rule.
        if(allLanguageSpinner.getSelectedItemPosition() == 0) {
                modelURLVarsFilter.setByLanguage("null");
        } else {
            getValuesS = allLanguageSpinner.getSelectedItem().toString();
            modelURLVarsFilter.setByLanguage(getValuesS);
        }

        // Positions 1 to 3 map to fixed status keys. A position above 3 matches no branch and
        // leaves the previous status in place.
        position = mStatusSpinner.getSelectedItemPosition();
        if (position == 0) {
            modelURLVarsFilter.setStatus("null");
        } else if (position == 3) {
            modelURLVarsFilter.setStatus("completed");
        } else if (position == 2) {
            modelURLVarsFilter.setStatus("notstarted");
        } else if (position == 1) {
            modelURLVarsFilter.setStatus("inprogress");
        }

        // Level positions 1 to 3 map to Beginner, Intermediate and Advanced, which assumes that
        // order in R.array.courselevelArray; any higher position keeps the old value.
        position = allcourseLevelSpinner.getSelectedItemPosition();
        if (position == 0) {
            modelURLVarsFilter.setByCourseLevel("null");
        } else if (position == 3) {
            modelURLVarsFilter.setByCourseLevel("Advanced");
        } else if (position == 2) {
            modelURLVarsFilter.setByCourseLevel("Intermediate");
        } else if (position == 1) {
            modelURLVarsFilter.setByCourseLevel("Beginner");
        }

        // Duration positions map to fixed range strings; for example, position 4 gives "10-30
        // Minutes". Position 1 stores the text "Course Duration In Minutes", and positions above 6
        // keep the old value.
        position = courseDurationSpinner.getSelectedItemPosition();
        if (position == 0) {
            modelURLVarsFilter.setByTime("null");
        } else if (position == 6) {
            modelURLVarsFilter.setByTime("More Than 60 Minutes");
        } else if (position == 5) {
            modelURLVarsFilter.setByTime("30-60 Minutes");
        } else if (position == 4) {
            modelURLVarsFilter.setByTime("10-30 Minutes");
        } else if (position == 3) {
            modelURLVarsFilter.setByTime("5-10 Minutes");
        } else if (position == 2) {
            modelURLVarsFilter.setByTime("0-5 Minutes");
        } else if (position == 1) {
            modelURLVarsFilter.setByTime("Course Duration In Minutes");
        }

        // Sort has no unset value: position 0 stores "a-z", and positions 1 to 5 map to the fixed
        // keys below in R.array.sortByArrayExternal order.
        position = mSortBySpinner.getSelectedItemPosition();
        if(position == 5){
            modelURLVarsFilter.setSortBy("Duration Maxtomin");
        }
        else if(position == 4){
            modelURLVarsFilter.setSortBy("Duration Mintomax");
        }
        else if(position == 3){
            modelURLVarsFilter.setSortBy("New Additions");
        }
        else if(position == 2){
            modelURLVarsFilter.setSortBy("recently");
        }
        else if(position == 1){
            modelURLVarsFilter.setSortBy("z-a");
        }
        else if(position == 0){
            modelURLVarsFilter.setSortBy("a-z");
        }

        // The catalogue value comes from currentCatalogVal, which only setFilterView and the tab
        // clicks change.
        if( currentCatalogVal.equalsIgnoreCase("true") ) {
            modelURLVarsFilter.setIsShowCatalogue("true");
        } else {
            modelURLVarsFilter.setIsShowCatalogue("false");
        }
           modelURLVarsFilter.setIndex(1);
           // Index 1 with a page size of 10 makes the activity load the first page of ten results.
           modelURLVarsFilter.setPageSize(10);
        // The activity receives the same filter object with its updated values, and the dialog
        // closes afterwards.
        coursesActivity.filterList(modelURLVarsFilter);
        dismiss();
    }


    /**
     * Dispatches clicks by view id. The tabs only change currentCatalogVal and their backgrounds;
     * nothing reaches the filter until Go.
     */
    @Override
    public void onClick(View view) {
        final int position = view.getId();
        if (position == R.id.goButton) {
            setValues();

        } else if (position == R.id.refreshButton) {
            // Refresh restores the filter's saved values rather than clearing every field.
            setFilterView();
        } else if (position == R.id.tabYes) {
            currentCatalogVal = "true";
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
        } else if (position == R.id.tabNo) {
            currentCatalogVal = "false";
            mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
            mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.external_filter_dialog);
        // The bind must come before any bound view is used below.
        ButterKnife.bind(this);

        try {
            // The stored role is decrypted first, and the roles AU and SOU never see the catalogue
            // toggle. If the lookup or decryption throws, the exception is swallowed and the
            // toggle stays visible.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
            if (userRole.equalsIgnoreCase("AU") || userRole.equalsIgnoreCase("SOU")) {
                layoutShowinCatelogue.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }

        // Status entries are read by position, so this array's order must match the mapping in
        // setFilterView and setValues.
        statusArray = coursesActivity.getResources().getStringArray(R.array.courseStatusArray);
        statusArrayAdapter = new AdapterForSpinner(coursesActivity, statusArray);
        mStatusSpinner.setAdapter(statusArrayAdapter);

        // The type spinner starts with only the placeholder until the provider listener loads
        // types.
        typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArrayNew);
        mTypeSpinner.setAdapter(typeArrayAdapter);

        sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArrayExternal);
        sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
        mSortBySpinner.setAdapter(sortArrayAdapter);

        courselevlArray = coursesActivity.getResources().getStringArray(R.array.courselevelArray);
        courselevelArrayAdapter = new AdapterForSpinner(coursesActivity, courselevlArray);
        allcourseLevelSpinner.setAdapter(courselevelArrayAdapter);

        coursedurationArray = coursesActivity.getResources().getStringArray(R.array.courseDurationArray);
        coursedurationArrayAdapter = new AdapterForSpinner(coursesActivity, coursedurationArray);
        courseDurationSpinner.setAdapter(coursedurationArrayAdapter);

         // Provider names come from a static list on the activity, and entry 0 acts as "all
         // providers" in both the listener and setValues.
         providerArray = new String[ExternalCoursesActivity.modelProviderList.size()];
        for (int i = 0; i < ExternalCoursesActivity.modelProviderList.size(); i++) {
            providerArray[i] = ExternalCoursesActivity.modelProviderList.get(i).getProviders();
        }

        providerArrayAdapter = new AdapterForSpinner(coursesActivity, providerArray);
        allProviderSpinner.setAdapter(providerArrayAdapter);



        // Language names come the same way, and entry 0 is treated as no language.
        languageArray = new String[ExternalCoursesActivity.modelLanguageList.size()];
        for (int i = 0; i < ExternalCoursesActivity.modelLanguageList.size(); i++) {
            languageArray[i] = ExternalCoursesActivity.modelLanguageList.get(i).getLanguage();
        }

        languageArrayAdapter = new AdapterForSpinner(coursesActivity, languageArray);
        allLanguageSpinner.setAdapter(languageArrayAdapter);

        // The category spinner first shows the list passed to the constructor.
        allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList , true);
        mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);

        subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
        allSubCategoriesSpinner.setAdapter( subcategoryArrayAdapter);

        subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
        allSubsetCategoriesSpinner.setAdapter( subsubcategoryArrayAdapter);

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Controls are restored from the filter before the click and selection listeners are
        // attached below.
        setFilterView();

        mGoButton.setOnClickListener(this);
        mRefreshButton.setOnClickListener(this);

        mTabNo.setOnClickListener(this);
        mTabYes.setOnClickListener(this);

        // Each provider pick reloads both categories and types; position 0 sends "null" so that
        // all providers are queried.
        allProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if(position == 0){
                    getCourseCategories("null");
                    getType("null");
                } else {
                    String getProvider = allProviderSpinner.getSelectedItem().toString();
                    getCourseCategories(getProvider);
                    getType(getProvider);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mAllCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Category position 0 resets the subcategory spinner to its placeholder. Any other
                // position looks up the category row in modelCourseCategoryList and fetches its
                // subcategories.
                if (position == 0) {
                    subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
                    allSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
                } else {
                    ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(position);
                    getSubCategory(modelCourseCategory.getCategory());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        allSubCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Subcategory position 0 resets the third-level spinner. Any other choice sends
                // the main category id and the chosen subcategory text.
                if (position == 0) {
                    subsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
                    allSubsetCategoriesSpinner.setAdapter(subsubcategoryArrayAdapter);
                } else {
                    // The main category is read from the category spinner's current position, so
                    // it depends on that spinner and modelCourseCategoryList staying aligned.
                    int positionP = mAllCategoriesSpinner.getSelectedItemPosition();
                    ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(positionP);
                    String maincatId = modelCourseCategory.getCategory();
                    String subcatId = allSubCategoriesSpinner.getSelectedItem().toString();
                    getSubofSuCategory(maincatId, subcatId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


}
