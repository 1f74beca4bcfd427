/*
 * Shows a grid of five calculator tiles and opens the web page of the tapped tile in an external
 * viewer. textName and imageId are parallel arrays handed to CustomGridAdapter. The click handler
 * maps grid positions 0 to 4 to fixed addresses, so reordering either array means reordering the
 * position checks as well. onCreate also turns on screen-capture protection when
 * StaticValues.IS_SCREENSHOT_DISABLED is set, and sets up the toolbar as an action bar with an up
 * arrow.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.CustomGridAdapter;
import com.zennenor.empoweredtls.utils.StaticValues;

public class PremiumCalculationActivity extends ActivityBase {
    public androidx.appcompat.app.ActionBar actionbar;
    private GridView gridView;
    /**
     * Tile labels; entry i pairs with imageId[i] and with the address opened for grid position i.
     */
    String[] textName = {"Calculate Premium", "Child Education Cost Planning Calculator", "Income Tax Calculator",
            "Retirement Planning Calculator", "Power of Compounding Calculator"};
    int[] imageId = {
            R.drawable.calcluatepremium,
            R.drawable.childedu,
            R.drawable.incometax,
            R.drawable.retirementplan,
            R.drawable.bannercalculafund,




    };
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);
        ButterKnife.bind(this);
        CustomGridAdapter adapterViewAndroid = new CustomGridAdapter(PremiumCalculationActivity.this, textName, imageId);
        gridView = (GridView) findViewById(R.id.mainGridView1);
        gridView.setAdapter(adapterViewAndroid);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position sends an ACTION_VIEW intent for its own web address, and a
                // position outside 0 to 4 does nothing.
                if(position==0)
                {  Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://quote.insurer.example/sis/input.aspx"));
                    startActivity(intent);}
                if(position==1)
                {Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.insurer.example/tools-calculators/child-calculator.html"));
                    startActivity(intent);
                }
                if(position==2)
                {Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.insurer.example/tools-calculators/income-tax-calculator.html"));
                    startActivity(intent);
                }
                if(position==3)
                {Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.insurer.example/tools-calculators/retirement-calculator.html"));
                    startActivity(intent);
                }
                if(position==4)
                {Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.insurer.example/tools-calculators/power-of-compounding-calculator.html"));
                    startActivity(intent);
                }
            }
        });
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Makes the bound toolbar the action bar; a null action bar or any other exception while
        // styling it is swallowed, leaving no up arrow or custom title.
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            actionbar.setTitle(R.string.premium_cal);
        } catch (Exception e) {
        }
    }

    /**
     * Finishes the activity when the up arrow is used, before the default up handling runs.
     */
    @Override
    public boolean onNavigateUp() {
                finish();
        return super.onNavigateUp();
    }
}
