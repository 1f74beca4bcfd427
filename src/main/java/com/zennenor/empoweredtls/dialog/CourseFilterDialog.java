/*
 * Lets the user narrow the course list shown by AllCoursesActivity by search text, category,
 * subcategory, subset, status, type, sort order and catalogue flag, then hands the result back
 * through filterList. onCreate binds the views, fills the spinners from string arrays and the
 * passed category list, and loads the current filter into them via setFilterView. Picking a
 * category or subcategory starts a Retrofit call that refills the next spinner down. The
 * ModelURLVars it receives is shared with the activity and is edited in place by setValues when Go
 * is tapped. In dev_plan mode most filters are hidden and only the search text is passed on,
 * through searchCourseList.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.ExternalCoursesActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseFilterDialog extends Dialog implements View.OnClickListener {

	@BindView(R.id.closeDialog)
	AppCompatImageView mDialogClose;

	@BindView(R.id.relative_all_categories)
	RelativeLayout category_layout;

	@BindView(R.id.relative_allsubcategories)
	RelativeLayout subset_layout;

	@BindView(R.id.relative_all_status)
	RelativeLayout status_layout;

	@BindView(R.id.relative_all_type)
	RelativeLayout type_layout;

	@BindView(R.id.relative_all_status_all)
	RelativeLayout allstatus_layout;

	@BindView(R.id.relative_sort_by)
	RelativeLayout sortby_layout;

	@BindView(R.id.relative_provider)
	RelativeLayout provider_layout;

	@BindView(R.id.spinner_allCategories)
	AppCompatSpinner mAllCategoriesSpinner;

	@BindView(R.id.layoutShowinCatelogue)
	RelativeLayout layoutShowinCatelogue;

	@BindView(R.id.tabNo)
	AppCompatTextView mTabNo;

	@BindView(R.id.tabYes)
	AppCompatTextView mTabYes;

	@BindView(R.id.spinner_allsubcategories)
	AppCompatSpinner mAllSubCategoriesSpinner;

	@BindView(R.id.spinner_allsubcategorystatus)
	AppCompatSpinner allSubsetSubCategoriesSpinner;

	@BindView(R.id.spinner_status)
	AppCompatSpinner mStatusSpinner;

	@BindView(R.id.spinner_type)
	AppCompatSpinner mTypeSpinner;

	@BindView(R.id.spinner_sortby)
	AppCompatSpinner mSortBySpinner;

	@BindView(R.id.spinner_provider)
	AppCompatSpinner providerSpinner;

	@BindView(R.id.eText_searchBox)
	AppCompatEditText mSearchBox;

	@BindView(R.id.refreshButton)
	AppCompatButton mRefreshButton;

	@BindView(R.id.goButton)
	AppCompatButton mGoButton;

	private String[] statusArray;
	private String[] typeArray;

	private String[] providerArray;

	private String[] sortArray;
	/**
	 * Host activity; used as the context for adapters and drawables and as the receiver of
	 * filterList or searchCourseList.
	 */
	private AllCoursesActivity coursesActivity;
	/**
	 * Filter state held by the host activity; setFilterView reads it to preset the controls, and
	 * setValues overwrites its fields in place before handing the same object back.
	 */
	private ModelURLVars modelURLVarsFilter;
	/**
	 * Indexed the same way as the category spinner: spinner position n maps to element n, and
	 * position 0 is treated as all categories, so its element's id is never sent.
	 */
	private List<ModelCourseCategory> modelCourseCategoryList;
	private AdapterForSpinner statusArrayAdapter;
	private AdapterForSpinner typeArrayAdapter;
	private AdapterForSpinner subsetsubcategoryArrayAdapter;

	private AdapterForSpinner providerAdapter;

	private AdapterForSpinner sortArrayAdapter;
	private AdapterCourseCategorySpinner allCategoriesAdapter;
	private String[] subcategoryArray;
	private AdapterForSpinner subcategoryArrayAdapter;
	/**
	 * Created in onCreate; if creating it throws there it stays null, and the fetch methods then
	 * fail inside their own try and only close the progress dialog.
	 */
	APIInterface courseBaseAPIService;


	/**
	 * Single-entry fallbacks, shown before any fetch, after choosing position 0 one level up, or
	 * when a response cannot be processed.
	 */
	private String[] subcategoryArrayNew = new String[]{"All Subcategories"};
	private String[] subsubcategoryArrayNew = new String[]{"All Subset Of Subcategories"};
	/**
	 * Authorization value built in onCreate as the token type, a space, then the access token.
	 */
	private String access_token;
	private String userRole;

	/**
	 * Pending catalogue choice; tab taps change only this, and it reaches the model only when Go
	 * runs setValues, so closing the dialog discards it.
	 */
	String currentCatalogVal;

	/**
	 * Server results with a placeholder at index 0, so spinner position and list index match;
	 * setValues and the subcategory listener read ids by position.
	 */
	private List<ModelCourseSubcategory> modelSubCategoryList;
	private List<ModelCourseSubcategory> modelSubsetSubCategoryList;
	private String[] subsubcategoryArray;

	/**
	 * When true, every filter except the search box is hidden, Go calls searchCourseList, and
	 * Refresh becomes Cancel.
	 */
	boolean dev_plan = false;

	/**
	 * context must be an AllCoursesActivity, or the cast throws ClassCastException.
	 */
	public CourseFilterDialog(Context context, ModelURLVars modelURLVarsFilter, List<ModelCourseCategory> modelCourseCategoryList) {
		super(context);
		this.coursesActivity = (AllCoursesActivity) context;
		this.modelURLVarsFilter = modelURLVarsFilter;
		this.modelCourseCategoryList = modelCourseCategoryList;
	}

	/**
	 * Leaves modelURLVarsFilter null; the dev_plan branches in onCreate and onClick do not read
	 * it.
	 */
	public CourseFilterDialog(AllCoursesActivity coursesActivity, boolean dev_plan, List<ModelCourseCategory> modelCourseCategoryList) {
		super(coursesActivity);
		this.coursesActivity = coursesActivity;
		this.dev_plan = dev_plan;
		this.modelCourseCategoryList = modelCourseCategoryList;
	}

	/**
	 * Fetches the subcategories of category id and rebuilds the subcategory spinner. A
	 * non-cancelable progress dialog blocks input until the callback runs and is dismissed on the
	 * success, failure and exception paths.
	 */
	private void getSubCourseCategories(int id) {
		ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage("Loading..");
		progressDialog.setCancelable(false);
		progressDialog.show();

		try {

			courseBaseAPIService.getSubCourseCategories(access_token, id).enqueue(new Callback<List<ModelCourseSubcategory>>() {
				@Override
				public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
					try {
						progressDialog.dismiss();
						// Any other status code leaves the spinner unchanged.
						if (response.raw().code() == 200) {
							modelSubCategoryList = new ArrayList<>();
							modelSubCategoryList.addAll(response.body());
							// Sorting before the placeholder is inserted keeps it at index 0.
							// Example: three results sorted into X, Y, Z become All, X, Y, Z, so
							// spinner position 3 yields Z's id.
							Collections.sort(modelSubCategoryList);
							modelSubCategoryList.add(0, new ModelCourseSubcategory(0, 0, "All Subcategories"));
							subcategoryArray = new String[modelSubCategoryList.size()];
							for (int i = 0; i < modelSubCategoryList.size(); i++) {
								subcategoryArray[i] = modelSubCategoryList.get(i).getName();
							}
							subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArray);
							mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
						}
					} catch (Exception e) {
						// Reached for example when the body is null and addAll throws; the spinner
						// falls back to the placeholder.
						progressDialog.dismiss();
						subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
						mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
						e.toString();
					}
				}

				@Override
				public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
					try {
						progressDialog.dismiss();
						// Network failure is only logged; the subcategory spinner keeps whatever
						// adapter it had.
						LogPrint.e("ERROR", "" + t.toString());
					} catch (Exception e) {
					}
				}

			});
		} catch (Exception e) {
			progressDialog.dismiss();
		}
	}


	/**
	 * Same flow as getSubCourseCategories one level down: fills the subset spinner from
	 * getSubsetSubCourseCategories and keeps the list, placeholder first, in
	 * modelSubsetSubCategoryList.
	 */
	private void getSubofSuCategory(int id) {
		ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage("Loading..");
		progressDialog.setCancelable(false);
		progressDialog.show();

		try {

			courseBaseAPIService.getSubsetSubCourseCategories(access_token, id).enqueue(new Callback<List<ModelCourseSubcategory>>() {
				@Override
				public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
					try {
						progressDialog.dismiss();
						if (response.raw().code() == 200) {
							modelSubsetSubCategoryList = new ArrayList<>();
							modelSubsetSubCategoryList.addAll(response.body());
							Collections.sort(modelSubsetSubCategoryList);
							// Placeholder built with the name-only constructor, unlike the
							// subcategory placeholder, which also passes two zero values.
							modelSubsetSubCategoryList.add(0, new ModelCourseSubcategory("All Subset Of Subcategories"));
							subsubcategoryArray = new String[modelSubsetSubCategoryList.size()];
							for (int i = 0; i < modelSubsetSubCategoryList.size(); i++) {
								subsubcategoryArray[i] = modelSubsetSubCategoryList.get(i).getName();
							}
							subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArray);
							allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);
						}
					} catch (Exception e) {
						progressDialog.dismiss();
						subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
						allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);
						e.toString();
					}
				}

				@Override
				public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
					try {
						progressDialog.dismiss();
						LogPrint.e("ERROR", "" + t.toString());
					} catch (Exception e) {
					}
				}
			});


		} catch (Exception e) {
			progressDialog.dismiss();
		}
	}


	/**
	 * Pushes the model's filter into the controls. statusClose true (Refresh) leaves the search
	 * box empty and forces status to its first entry; false (opening) restores both from the
	 * model. Subcategory, subset, sort and type go back to position 0 in both cases.
	 */
	private void setFilterView(boolean statusClose) {
		mSearchBox.setText("");
		mAllCategoriesSpinner.setSelection(0);

		// The model uses the string "null" for no category; any other value must parse as an int
		// or parseInt throws NumberFormatException. The probe object carries only the id, so the
		// match depends on ModelCourseCategory.equals.
		if (!modelURLVarsFilter.getFinalCategory().equalsIgnoreCase("null")) {

			ModelCourseCategory modelCourseCategory = new ModelCourseCategory(Integer.parseInt(modelURLVarsFilter.getFinalCategory()), "", "", "");
			if (modelCourseCategoryList.contains(modelCourseCategory)) {
				int indexOf = modelCourseCategoryList.indexOf(modelCourseCategory);
				mAllCategoriesSpinner.setSelection(indexOf);
			}
		}

		mAllSubCategoriesSpinner.setSelection(0);
		allSubsetSubCategoriesSpinner.setSelection(0);
		mSortBySpinner.setSelection(0);
		mTypeSpinner.setSelection(0);
		// Search text is restored only if it is non-empty and not the "null" marker.
		if (!statusClose && modelURLVarsFilter.getSearch().length() > 0 && !modelURLVarsFilter.getSearch().equalsIgnoreCase("null")) {
			mSearchBox.setText(modelURLVarsFilter.getSearch());
		}
		// The pending search now lives in the search box. setValues writes it back from there, and
		// the model keeps it until then.

		if (modelURLVarsFilter.getStatus().equalsIgnoreCase("completed")) {
			// Inverse of the position-to-status mapping in setValues: inprogress 1, notstarted 2,
			// completed 3, anything else 0. These positions must follow the order of
			// R.array.courseStatusArray.
			mStatusSpinner.setSelection(3);
		} else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("notstarted")) {
			mStatusSpinner.setSelection(2);
		} else if (modelURLVarsFilter.getStatus().equalsIgnoreCase("inprogress")) {
			mStatusSpinner.setSelection(1);
		} else {
			mStatusSpinner.setSelection(0);
		}

		if (statusClose)
			mStatusSpinner.setSelection(0);

		// Any value other than "true" (ignoring case) is normalised to "false" in the model here.
		currentCatalogVal = modelURLVarsFilter.getIsShowCatalogue();
		if (currentCatalogVal.equalsIgnoreCase("true")) {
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
	 * Reads every control back into the shared model, resets paging, calls filterList and closes
	 * the dialog. Position 0 in the category, subcategory, subset, status and type spinners is
	 * written as the "null" marker.
	 */
	private void setValues() {

		modelURLVarsFilter.setIndex(1);
		String word = mSearchBox.getText().toString().trim();

		if (word.length() > 0)
			modelURLVarsFilter.setSearch(word);
		else
			modelURLVarsFilter.setSearch("null");

		// The position indexes modelCourseCategoryList directly. Example: position 2 sends the id
		// of element 2 as a string.
		int catPosition = mAllCategoriesSpinner.getSelectedItemPosition();

		if (catPosition == 0) {
			modelURLVarsFilter.setFinalCategory("null");
		} else {
			ModelCourseCategory modelCourseCategory = modelCourseCategoryList.get(catPosition);

			modelURLVarsFilter.setFinalCategory(String.valueOf(modelCourseCategory.getId()));
		}
		int subcatPosition = mAllSubCategoriesSpinner.getSelectedItemPosition();

		if (subcatPosition == 0) {

			modelURLVarsFilter.setFinalSubcategory("null");

		} else {
			// The placeholder adapter has a single entry, so a non-zero position means the fetched
			// list is loaded and lines up with this adapter.
			ModelCourseSubcategory modelCourseSubcategory = modelSubCategoryList.get(subcatPosition);

			modelURLVarsFilter.setFinalSubcategory(String.valueOf(modelCourseSubcategory.getId()));

		}

		int subsubcatPosition = allSubsetSubCategoriesSpinner.getSelectedItemPosition();

		if (subsubcatPosition == 0) {

			modelURLVarsFilter.setSubsubcatId("null");

		} else {
			ModelCourseSubcategory modelCourseSubcategory = modelSubsetSubCategoryList.get(subsubcatPosition);

			modelURLVarsFilter.setSubsubcatId(String.valueOf(modelCourseSubcategory.getId()));

		}


		// Status positions: 0 null, 1 inprogress, 2 notstarted, 3 completed.
		int position = mStatusSpinner.getSelectedItemPosition();

		if (position == 0)
			modelURLVarsFilter.setStatus("null");
		else if (position == 3)
			modelURLVarsFilter.setStatus("completed");
		else if (position == 2)
			modelURLVarsFilter.setStatus("notstarted");
		else if (position == 1)
			modelURLVarsFilter.setStatus("inprogress");

		// Type positions: 0 null, 1 elearning, 2 vilt, 3 Classroom, 4 Certification, 5 Blended;
		// the order must match R.array.courseTypeArray.
		position = mTypeSpinner.getSelectedItemPosition();

		if (position == 0)
			modelURLVarsFilter.setCourseType("null");
		else if (position == 5)
			modelURLVarsFilter.setCourseType("Blended");
		else if (position == 4)
			modelURLVarsFilter.setCourseType("Certification");
		else if (position == 3)
			modelURLVarsFilter.setCourseType("Classroom");
		else if (position == 2)
			modelURLVarsFilter.setCourseType("vilt");
		else if (position == 1)
			modelURLVarsFilter.setCourseType("elearning");

		// On the catalogue screen the spinner holds R.array.sortByArrayCatalogue (0 a-z, 1 z-a, 2
		// toprated, 3 new, 4 trending); otherwise it holds R.array.sortByArray (0 recently, 1
		// toprated, 2 new, 3 a-z, 4 z-a, 5 expiringsoon). Each mapping must follow its own array.
		if (AllCoursesActivity.isCatalogueScreen) {
			position = mSortBySpinner.getSelectedItemPosition();
			if (position == 4) {
				modelURLVarsFilter.setSortBy("trending");
			} else if (position == 3) {
				modelURLVarsFilter.setSortBy("new");
			} else if (position == 2) {
				modelURLVarsFilter.setSortBy("toprated");
			} else if (position == 1) {
				modelURLVarsFilter.setSortBy("z-a");
			} else if (position == 0) {
				modelURLVarsFilter.setSortBy("a-z");
			}
		} else {
			position = mSortBySpinner.getSelectedItemPosition();

			if (position == 5) {
				modelURLVarsFilter.setSortBy("expiringsoon");
			} else if (position == 4) {
				modelURLVarsFilter.setSortBy("z-a");
			} else if (position == 3) {
				modelURLVarsFilter.setSortBy("a-z");
			} else if (position == 2) {
				modelURLVarsFilter.setSortBy("new");
			} else if (position == 1) {
				modelURLVarsFilter.setSortBy("toprated");
			} else if (position == 0) {
				modelURLVarsFilter.setSortBy("recently");
			}
		}


		// Commits the tab choice held since the dialog opened or was refreshed.
		if (currentCatalogVal.equalsIgnoreCase("true"))
			modelURLVarsFilter.setIsShowCatalogue("true");
		else
			modelURLVarsFilter.setIsShowCatalogue("false");

		// A new filter always starts from the first page with 10 items per page.
		modelURLVarsFilter.setIndex(1);
		modelURLVarsFilter.setPageSize(10);

		coursesActivity.filterList(modelURLVarsFilter);

		dismiss();
	}

	/**
	 * The Go and Refresh buttons and the catalogue tabs are handled here. The close icon has its
	 * own listener.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.goButton:

				// In dev_plan mode only the trimmed search text is forwarded; an empty string is
				// passed as is.
				if (!dev_plan) {
					setValues();
				} else {
					String word = mSearchBox.getText().toString().trim();
					coursesActivity.searchCourseList(word);
					dismiss();
				}
				break;

			case R.id.refreshButton:

				// In normal mode the controls are reset without closing or applying; the model
				// only has its catalogue flag rewritten to its own normalised value, and any tab
				// taps are undone.
				if (!dev_plan) {

					setFilterView(true);

				} else {
					mSearchBox.setText("");
					dismiss();
				}

				break;

			// The tabs change only currentCatalogVal and the highlight.
			case R.id.tabYes:
				currentCatalogVal = "true";
				mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
				mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
				break;

			case R.id.tabNo:
				currentCatalogVal = "false";
				mTabNo.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_selected));
				mTabYes.setBackgroundDrawable(ContextCompat.getDrawable(coursesActivity, R.drawable.catalouge_y_n_not_selected));
				break;
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_dialog);
		ButterKnife.bind(this);


		try {
			// Any exception in this block is swallowed; the role check then does not hide the
			// catalogue row.
			courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
			userRole = SessionStore.modelUserDetails.getUserRole();
			// The stored role is decoded through DataSecurity before it is compared.
			userRole = DataSecurity.DecryptServerResponce(userRole);
			access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
			// For these two role codes the catalogue Yes/No row is hidden.
			if (userRole.equalsIgnoreCase("AU") || userRole.equalsIgnoreCase("SOU")) {
				layoutShowinCatelogue.setVisibility(View.GONE);
			}

		} catch (Exception ignored) {

		}


		statusArray = coursesActivity.getResources().getStringArray(R.array.courseStatusArray);
		statusArrayAdapter = new AdapterForSpinner(coursesActivity, statusArray);
		mStatusSpinner.setAdapter(statusArrayAdapter);

		typeArray = coursesActivity.getResources().getStringArray(R.array.courseTypeArray);
		typeArrayAdapter = new AdapterForSpinner(coursesActivity, typeArray);
		mTypeSpinner.setAdapter(typeArrayAdapter);


		sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArray);
		sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
		mSortBySpinner.setAdapter(sortArrayAdapter);


		providerArray = coursesActivity.getResources().getStringArray(R.array.providerArray);
		providerAdapter = new AdapterForSpinner(coursesActivity, providerArray);
		providerSpinner.setAdapter(providerAdapter);

		// With a null or empty list the category spinner gets no adapter.
		if (modelCourseCategoryList != null && modelCourseCategoryList.size() > 0) {
			allCategoriesAdapter = new AdapterCourseCategorySpinner(coursesActivity, modelCourseCategoryList);
			mAllCategoriesSpinner.setAdapter(allCategoriesAdapter);
		}

		subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
		mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);

		subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
		allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);


		mDialogClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});


		// setFilterView runs before the selection listeners below are attached.
		if (!dev_plan) {

			setFilterView(false);

		} else {
			category_layout.setVisibility(View.GONE);
			status_layout.setVisibility(View.GONE);
			type_layout.setVisibility(View.GONE);
			sortby_layout.setVisibility(View.GONE);
			layoutShowinCatelogue.setVisibility(View.GONE);
			subset_layout.setVisibility(View.GONE);
			allstatus_layout.setVisibility(View.GONE);
			mRefreshButton.setText("Cancel");
		}

		// Replaces the sort adapter set above, so on this screen setValues reads sort positions
		// with the catalogue mapping.
		if (AllCoursesActivity.isCatalogueScreen) {
			allstatus_layout.setVisibility(View.GONE);
			provider_layout.setVisibility(View.VISIBLE);

			sortArray = coursesActivity.getResources().getStringArray(R.array.sortByArrayCatalogue);
			sortArrayAdapter = new AdapterForSpinner(coursesActivity, sortArray);
			mSortBySpinner.setAdapter(sortArrayAdapter);
		}


		mGoButton.setOnClickListener(this);
		mRefreshButton.setOnClickListener(this);
		mTabNo.setOnClickListener(this);
		mTabYes.setOnClickListener(this);

		providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Position 0 is the default entry; any other provider opens
				// ExternalCoursesActivity, and the dialog is not dismissed.
				if (position != 0) {
					Intent intentDashBoard = new Intent(coursesActivity, ExternalCoursesActivity.class);
					intentDashBoard.putExtra("PageTitle", "Not started");
					intentDashBoard.putExtra("status", "");
					intentDashBoard.putExtra("isTab", "Yes");
					coursesActivity.startActivity(intentDashBoard);

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		mAllCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 resets subcategories to the placeholder without a network call; any
				// other position fetches subcategories for the category at that index.
				if (position == 0) {

					subcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subcategoryArrayNew);
					mAllSubCategoriesSpinner.setAdapter(subcategoryArrayAdapter);
				} else {
					getSubCourseCategories(modelCourseCategoryList.get(position).getId());
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		mAllSubCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 resets the subset spinner to its placeholder; any other position
				// fetches the subset for the subcategory at that index of modelSubCategoryList.
				if (position == 0) {

					subsetsubcategoryArrayAdapter = new AdapterForSpinner(coursesActivity, subsubcategoryArrayNew);
					allSubsetSubCategoriesSpinner.setAdapter(subsetsubcategoryArrayAdapter);
				} else {
					getSubofSuCategory(modelSubCategoryList.get(position).getId());
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


	}
}
