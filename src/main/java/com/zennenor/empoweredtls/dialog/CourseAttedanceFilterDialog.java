/*
 * Dialog that edits the course list's search text, search column and show-data toggle, all held as
 * static fields on ILTCourseList, and then asks that activity to filter again. onCreate fills the
 * column spinner and copies the current static state into the views through setFilterView(false).
 * It then decrypts the user's role, which decides whether the toggle is shown and whether Go may
 * apply an empty filter. Go writes the views back through setValues, which calls filterList and
 * dismisses. Refresh resets both the views and the statics but neither refilters nor closes.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterForSpinner;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ILTCourseList;

public class CourseAttedanceFilterDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.searchBox)
    AppCompatEditText mSearchBox;

    @BindView(R.id.goButton)
    AppCompatButton mGoButton;

    @BindView(R.id.refreshButton)
    AppCompatButton mRefreshButton;

    @BindView(R.id.statusSpinner)
    AppCompatSpinner mStatusSpinner;

    @BindView(R.id.dialogClose)
    AppCompatImageView mDialogClose;

    @BindView(R.id.myswitch)
    SwitchCompat switchButton;

    private String[] statusArray;
    private ILTCourseList coursesActivity;
    private AdapterForSpinner statusArrayAdapter;
    /**
     * Holds "null" until onCreate replaces it with the decrypted role, so a click can never see a
     * null reference here.
     */
    String userRole = "null";
    public CourseAttedanceFilterDialog(Context context) {
        super(context);
        // The cast needs the context to be an ILTCourseList; any other context throws
        // ClassCastException at construction.
        this.coursesActivity = (ILTCourseList) context;
    }

    // Resets the filter when defaultValues is true, otherwise restores the current filter state into the views.
    private void setFilterView(boolean defaultValues) {
        if (defaultValues) {
            mSearchBox.setText("");
            // The text "null" marks "no search" and "no column" in the shared statics, and the
            // code compares it case-insensitively.
            ILTCourseList.search = "null";

            mStatusSpinner.setSelection(0);
            ILTCourseList.filter = "null";

            switchButton.setChecked(false);
            switchButton.setText(coursesActivity.getResources().getString(R.string.show_my_data));
            ILTCourseList.showdata = false;
        } else {
            // Cleared first, so the box stays empty when the stored search is the "null" marker.
            mSearchBox.setText("");

            if (ILTCourseList.showdata) {
                switchButton.setChecked(true);
                switchButton.setText(coursesActivity.getResources().getString(R.string.show_all_data));
            } else {
                switchButton.setChecked(false);
                switchButton.setText(coursesActivity.getResources().getString(R.string.show_my_data));
            }

            // Only a real search is restored; reading it back trimmed keeps the static in the same
            // form setValues writes.
            if (ILTCourseList.search.length() > 0 && (!ILTCourseList.search.equalsIgnoreCase("null"))) {
                mSearchBox.setText(ILTCourseList.search);
                ILTCourseList.search = mSearchBox.getText().toString().trim();
            } else {
                ILTCourseList.search = "null";
            }

            // The names map to spinner positions 1 to 5, the reverse of setValues; for example,
            // "Course Name" selects position 3. Any other value, including "null", selects 0, so
            // the positions must line up with the entries of courseAttedanceArray.
            if (ILTCourseList.filter.equalsIgnoreCase("Schedule Type")) {
                mStatusSpinner.setSelection(5);
            } else if (ILTCourseList.filter.equalsIgnoreCase("Academy Name")) {
                mStatusSpinner.setSelection(4);
            } else if (ILTCourseList.filter.equalsIgnoreCase("Course Name")) {
                mStatusSpinner.setSelection(3);
            } else if (ILTCourseList.filter.equalsIgnoreCase("Schedule Code")) {
                mStatusSpinner.setSelection(2);
            } else if (ILTCourseList.filter.equalsIgnoreCase("Module Name")) {
                mStatusSpinner.setSelection(1);
            } else {
                mStatusSpinner.setSelection(0);
            }
        }
    }


    /**
     * Copies the views into the statics: a blank trimmed search becomes "null", position 0 becomes
     * "null", and position 2 becomes "Schedule Code". showdata is not written here, because the
     * switch listener sets it as soon as the switch is toggled.
     */
    private void setValues() {
        String search = mSearchBox.getText().toString().trim();
        if (search.length() > 0) {
            ILTCourseList.search = search;
        } else {
            ILTCourseList.search = "null";
        }

        int status = mStatusSpinner.getSelectedItemPosition();
        if (status != 0) {
            if (status == 5) {
                ILTCourseList.filter = "Schedule Type";
            }
            if (status == 4) {
                ILTCourseList.filter = "Academy Name";
            }
            if (status == 3) {
                ILTCourseList.filter = "Course Name";
            }
            if (status == 2) {
                ILTCourseList.filter = "Schedule Code";
            }
            if (status == 1) {
                ILTCourseList.filter = "Module Name";
            }
        } else {
            ILTCourseList.filter = "null";
        }

        // Runs after the statics are set, so filterList reads the new values.
        coursesActivity.filterList();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goButton:
                // Admin roles may apply the filter without choosing a column or entering a search value.
                if (userRole.equalsIgnoreCase("BA") || userRole.equalsIgnoreCase("GA") || userRole.equalsIgnoreCase("LA") || userRole.equalsIgnoreCase("AA")) {
                    setValues();
                } else {
                    // Other roles need both a column and some text; input of only spaces trims to
                    // empty and shows the second toast.
                    int status = mStatusSpinner.getSelectedItemPosition();
                    String search = mSearchBox.getText().toString().trim();
                    if (status == 0) {
                        Toast.makeText(getContext(), "Please select value from dropdown", Toast.LENGTH_LONG).show();

                    } else if (search.length() <= 0) {
                        Toast.makeText(getContext(), "Please enter search value", Toast.LENGTH_LONG).show();
                    } else {
                        setValues();
                    }
                }
                break;

            case R.id.refreshButton:
                // Clears views and statics alike, but the list is not filtered again until Go is
                // pressed.
                setFilterView(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attedance_filter_dialog);
        ButterKnife.bind(this);

        // The adapter is set before setFilterView(false) so that the spinner has entries for the
        // positions it selects.
        statusArray = coursesActivity.getResources().getStringArray(R.array.courseAttedanceArray);
        statusArrayAdapter = new AdapterForSpinner(coursesActivity, statusArray);
        mStatusSpinner.setAdapter(statusArrayAdapter);

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs before the switch listener is attached, so restoring the checked state does not go
        // through that listener.
        setFilterView(false);

        mGoButton.setOnClickListener(this);
        mRefreshButton.setOnClickListener(this);
        // A decryption failure is rethrown and aborts onCreate; SessionStore.modelUserDetails must
        // be set before the dialog is shown.
        try {
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Only these four role codes see the switch; for other roles showdata keeps the value
        // restored above.
        if (userRole.equalsIgnoreCase("BA") || userRole.equalsIgnoreCase("GA") || userRole.equalsIgnoreCase("LA") || userRole.equalsIgnoreCase("AA"))
            switchButton.setVisibility(View.VISIBLE);
        else
            switchButton.setVisibility(View.GONE);

        // The toggle writes showdata at once, so the change remains even when the dialog is closed
        // with the close icon instead of Go.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ILTCourseList.showdata = true;
                    switchButton.setText(coursesActivity.getResources().getString(R.string.show_all_data));
                } else {
                    ILTCourseList.showdata = false;
                    switchButton.setText(coursesActivity.getResources().getString(R.string.show_my_data));
                }
            }
        });
    }
}
