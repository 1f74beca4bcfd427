/*
 * Shows the result of one star evaluation. onCreate binds the layout's views, sets up the toolbar
 * with an up arrow, and then copies fields of the ModelStarEvaluation held in
 * FragmentStarEvaluation's static field into text views. The record is read from that static field
 * and not from the launching intent, so the fragment must set it before this activity starts. The
 * evaluation date is reformatted for display, an absent record hides the linear section, and the
 * percentage is rounded to two decimals. Every step after binding sits in try blocks that discard
 * errors, so bad data leaves views blank instead of closing the screen.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelStarEvaluation;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentStarEvaluation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StarEvaluationResultActivity extends ActivityBase {
    @BindView(R.id.attedance)
    AppCompatTextView attedance;
    @BindView(R.id.auditors_name)
    AppCompatTextView auditors_name;
    @BindView(R.id.date_time)
    AppCompatTextView date_time;
    @BindView(R.id.evaluation_title)
    AppCompatTextView evaluation_title;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Holds the same reference as FragmentStarEvaluation.modelStarEvaluation once onCreate has
     * run.
     */
    public ModelStarEvaluation modelStarEvaluation;
    @BindView(R.id.obtained_marks)
    AppCompatTextView obtained_marks;
    @BindView(R.id.percentage)
    AppCompatTextView percentage;
    @BindView(R.id.star_pin)
    AppCompatTextView star_pin;
    @BindView(R.id.star_rating)
    AppCompatTextView star_rating;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.totalMarks)
    AppCompatTextView totalMarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This local text for the pin shadows the star_pin view field, which is why the view is
        // reached through this.star_pin below.
        String star_pin;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_evaluation_result);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE: block screenshots and screen recording
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(this.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // If getSupportActionBar() returns null, these calls throw, and the empty catch lets the
        // screen continue without the up arrow.
        try {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        try {
            // If the fragment has not set its static field, this value is null and the next line
            // throws. The outer catch then leaves every text view unset.
            ModelStarEvaluation modelStarEvaluation = FragmentStarEvaluation.modelStarEvaluation;
            this.modelStarEvaluation = modelStarEvaluation;
            this.evaluation_title.setText(modelStarEvaluation.getEvaluationName());
            this.auditors_name.setText(this.modelStarEvaluation.getAuditorName());
            try {
                String start_date = this.modelStarEvaluation.getEvaluationDate();
                // Chooses the parser by whether the timestamp has fractional seconds: a time part
                // like 14:05:30.250 uses the .SSS pattern, while 14:05:30 uses the plain one. Both
                // print as a 12-hour time such as 02:05 PM. Month names follow the default locale.
                // A null date throws on this line and is swallowed below.
                if (start_date.contains(".")) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm a");
                    try {
                        Date inputDate = inputFormat.parse(this.modelStarEvaluation.getEvaluationDate());
                        String outputDate = outputFormat.format(inputDate);
                        this.date_time.setText(outputDate);
                    } catch (ParseException e3) {
                        // The rethrown RuntimeException is caught by the catch around this block,
                        // so an unparseable date just leaves date_time empty.
                        throw new RuntimeException(e3);
                    }
                } else {
                    SimpleDateFormat inputFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    SimpleDateFormat outputFormat2 = new SimpleDateFormat("MMM dd, yyyy, hh:mm a");
                    try {
                        Date inputDate2 = inputFormat2.parse(this.modelStarEvaluation.getEvaluationDate());
                        String outputDate2 = outputFormat2.format(inputDate2);
                        this.date_time.setText(outputDate2);
                    } catch (ParseException e4) {
                        throw new RuntimeException(e4);
                    }
                }
            } catch (Exception e5) {
            }
            try {
                // For an absent record the linear section is hidden, but the marks, percentage,
                // rating and pin below are still set.
                if (this.modelStarEvaluation.isPresent()) {
                    this.attedance.setText("Present");
                } else {
                    this.attedance.setText("Absent");
                    this.linear.setVisibility(View.GONE);
                }
                // Concatenating with an empty string turns the value into text whatever its
                // numeric type.
                this.totalMarks.setText("" + this.modelStarEvaluation.getTotalMarks());
                this.obtained_marks.setText("" + this.modelStarEvaluation.getObtainedMarks());
                // Rounds to two places, so 87.456 shows as "87.46%". String.format uses the
                // default locale, so some locales print a comma as the decimal separator.
                String percentage = String.format("%.2f", Double.valueOf(this.modelStarEvaluation.getPercentage()));
                this.percentage.setText(percentage + "%");
                this.star_rating.setText("" + this.modelStarEvaluation.getStarRating());
                // Both a real null and the literal text "null", in any case, count as no pin and
                // display None.
                if (this.modelStarEvaluation.getStarPin() != null && !this.modelStarEvaluation.getStarPin().equalsIgnoreCase("null")) {
                    star_pin = this.modelStarEvaluation.getStarPin();
                } else {
                    star_pin = "None";
                }
                this.star_pin.setText(star_pin);
            } catch (Exception e6) {
                // The exception is only turned into a string and dropped, and nothing is logged.
                // Fields set before the failure keep their values, and later ones stay blank.
                e6.toString();
            }
        } catch (Exception e7) {
            e7.toString();
        }
    }
}
