package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.fragment.FragmentInterestingArticle;

/**
 * Hosts the interesting-article fragments (categories, topics, description) in interestingArticleFrag.
 */
public class InterestingArticleActivity extends ActivityBase {

    AppCompatTextView txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interesting_article);
        Toolbar toolbar = findViewById(R.id.toolbar);
        txtToolbarTitle = findViewById(R.id.textTitle);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.interestingArticleFrag, new FragmentInterestingArticle()).commit();
        }
    }

    public void setToolbarTitle(String title) {
        txtToolbarTitle.setText(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
