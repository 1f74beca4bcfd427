/*
 * Shows a menu of content cards and opens the matching screen when a card is tapped. onCreate
 * inflates the layout, binds the annotated view fields, sets up the toolbar with a back arrow, and
 * registers this activity as the click listener for every card. It then adjusts labels, titles and
 * visibility according to SessionStore.ORG_NAME. It also reads the EFCP entry from
 * SessionStore.modelApplicationConfiguraionList into EFCP_flag. onClick later uses that flag to
 * choose between two publication screens.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

public class ActivitySocial extends ActivityBase implements View.OnClickListener {

    @BindView(R.id.cardQuizCorner)
    CardView cardQuizCorner;
    @BindView(R.id.cardOpinionPoll)
    CardView cardOpinionPoll;
    @BindView(R.id.cardSurveySection)
    CardView cardSurveySection;
    @BindView(R.id.cardNewsUpdate)
    CardView cardNewsUpdate;
    @BindView(R.id.cardMediaLibrary)
    CardView cardMediaLibrary;
    @BindView(R.id.cardInterestingArticle)
    CardView cardInterestingArticle;
    @BindView(R.id.cardPublication)
    CardView cardPublication;
    @BindView(R.id.cardCentralLibrary)
    CardView cardCentralLibrary;
    @BindView(R.id.cardPolicyDocuments)
    CardView cardPolicyDocuments;
    @BindView(R.id.cardOrraEvents)
    CardView cardOrraEvents;
    @BindView(R.id.cardNewsUpdateTitle)
    AppCompatTextView cardNewsUpdateTitle;
    @BindView(R.id.meLearningDevLabel)
    AppCompatTextView meLearningDevLabel;
    @BindView(R.id.publicationLabel)
    AppCompatTextView publicationLabel;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.cardMediaLibraryTitle)
    AppCompatTextView cardMediaLibraryTitle;
    @BindView(R.id.cardcardPublicationTitle)
    AppCompatTextView cardcardPublicationTitle;
    @BindView(R.id.cardCentralLibraryTitle)
    AppCompatTextView cardCentralLibraryTitle;
    /**
     * Set once in onCreate from the application configuration list and read only when the
     * publication card is tapped. It stays false when no EFCP entry is found or the scan throws.
     */
    boolean EFCP_flag = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.cardcardSurveySectionImageTitle)
    AppCompatTextView cardcardSurveySectionImageTitle;
    @BindView(R.id.myActivity)
    AppCompatTextView myActivity;
    @BindView(R.id.linearactivity)
    LinearLayout linearactivity;
    @BindView(R.id.cardPolicyDocumentTitle)
    AppCompatTextView cardPolicyDocumentTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // Every bound field is null until this call.
        ButterKnife.bind(this);

        // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
        // displays while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // Any exception here is swallowed, including a null action bar, so the screen simply opens
        // without the back arrow.
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception exception) {
        }

        // Every card shares the one listener, and onClick tells them apart by view id. A card left
        // out of this list would do nothing when tapped.
        cardNewsUpdate.setOnClickListener(this);
        cardMediaLibrary.setOnClickListener(this);
        cardInterestingArticle.setOnClickListener(this);
        cardQuizCorner.setOnClickListener(this);
        cardSurveySection.setOnClickListener(this);
        cardOpinionPoll.setOnClickListener(this);
        cardPublication.setOnClickListener(this);
        cardCentralLibrary.setOnClickListener(this);
        cardPolicyDocuments.setOnClickListener(this);
        cardOrraEvents.setOnClickListener(this);

        // Each ORG_NAME test is an independent, case-insensitive if, so "PAGE" matches here, and
        // one org can trigger several blocks.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
            cardPolicyDocuments.setVisibility(View.VISIBLE);
            // The policy card gets a fixed width of 340 pixels and weight 0, so it does not
            // stretch to fill the row. Margins are 20 left, 50 top, 0 right and 50 bottom. The
            // publication and central library cards are then removed from the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(340, WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 0;
            layoutParams.setMargins(20, 50, 0, 50);
            cardPolicyDocuments.setLayoutParams(layoutParams);
            cardPublication.setVisibility(View.GONE);
            cardCentralLibrary.setVisibility(View.GONE);

        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
            meLearningDevLabel.setText(getResources().getString(R.string.my_learning_development_new));
            cardcardSurveySectionImageTitle.setText(getResources().getString(R.string.survey_section_title));

        }

        // Only the toolbar title changes here. setSupportActionBar has already run, so the title
        // is set on the toolbar now acting as the action bar.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("shfl")) {
            toolbar.setTitle(getResources().getString(R.string.Learning_bytes));

        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("wns")) {
            toolbar.setTitle(getResources().getString(R.string.socialTitle));

        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("suduat") || SessionStore.ORG_NAME.equalsIgnoreCase("sudlife")) {
            toolbar.setTitle(getResources().getString(R.string.knowledge_library));

        }

        // INVISIBLE keeps the empty space of the central library and policy cards, so the row
        // layout is unchanged. GONE removes the interesting article card and the activity section
        // entirely.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
            cardNewsUpdateTitle.setText(getResources().getString(R.string.news_update_orra));
            cardInterestingArticle.setVisibility(View.GONE);
            cardCentralLibrary.setVisibility(View.INVISIBLE);
            cardPolicyDocuments.setVisibility(View.INVISIBLE);
            cardOrraEvents.setVisibility(View.VISIBLE);
            myActivity.setVisibility(View.GONE);
            linearactivity.setVisibility(View.GONE);
        }


        // This is the second wns block. Together with the title change above, wns gets a new title
        // and loses the learning label, the top and bottom rows and the publication label.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("wns")) {

            meLearningDevLabel.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            publicationLabel.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);


        }

        // keventers and ddksa only relabel cards. Their click targets in onClick stay the same.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {

            cardcardPublicationTitle.setText(getResources().getString(R.string.job_aids));
            cardCentralLibraryTitle.setText(getResources().getString(R.string.operational_sop));


        }
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {

            cardMediaLibraryTitle.setText(getResources().getString(R.string.ddksa_media_library));
            cardcardPublicationTitle.setText(getResources().getString(R.string.ddksa_publication));
            cardCentralLibraryTitle.setText(getResources().getString(R.string.ddksa_central_library));


        }

        // Scans the whole list rather than stopping at the first match. The size check only skips
        // the loop when the list is empty.
        try {
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                    // Codes and status are compared case-insensitively, and the last EFCP entry
                    // wins. For example, entries [EFCP "Yes", EFCP "no"] leave the flag false,
                    // while a single EFCP "YES" sets it true.
                    if (modelApplicationConfiguraion.getCode().equalsIgnoreCase("EFCP")) {
                        if (modelApplicationConfiguraion.getStorageStatus().equalsIgnoreCase("yes")) {
                            EFCP_flag = true;
                        } else EFCP_flag = false;
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Maps the tapped card's id to a destination activity and starts it. Ids without a case fall
     * through and nothing is started.
     */
    @Override
    public void onClick(View view) {

        Intent intent;

        switch (view.getId()) {
            case R.id.cardQuizCorner:
                intent = new Intent(ActivitySocial.this, ActivityQuizCorner.class);
                startActivity(intent);
                break;
            case R.id.cardOpinionPoll:
                intent = new Intent(ActivitySocial.this, OpinionPollListActivity.class);
                startActivity(intent);
                break;
            case R.id.cardSurveySection:
                intent = new Intent(ActivitySocial.this, SurveyActivity.class);
                startActivity(intent);
                break;
            case R.id.cardNewsUpdate:
                intent = new Intent(ActivitySocial.this, NewsUpdateActivity.class);
                startActivity(intent);
                break;
            // Both branches build the same intent, so the media library list opens for every org.
            case R.id.cardMediaLibrary:
                if (SessionStore.ORG_NAME.equalsIgnoreCase("chl")) {
                    intent = new Intent(ActivitySocial.this, MediaLibraryListActivity.class);
                } else {
                    intent = new Intent(ActivitySocial.this, MediaLibraryListActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.cardInterestingArticle:
                intent = new Intent(ActivitySocial.this, InterestingArticleActivity.class);
                startActivity(intent);
                break;
            case R.id.cardPublication:
                // The EFCP_flag value computed in onCreate decides the screen: true opens
                // PublicationListActivity, false opens PublicationActivity.
                if(EFCP_flag){
                    intent = new Intent(ActivitySocial.this, PublicationListActivity.class);

                }else {

                    intent = new Intent(ActivitySocial.this, PublicationActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.cardCentralLibrary:
                intent = new Intent(ActivitySocial.this, CentralLibraryActivity.class);
                startActivity(intent);
                break;
            case R.id.cardPolicyDocuments:
                intent = new Intent(ActivitySocial.this, PolicyDocumentsActivity.class);
                startActivity(intent);
                break;
            // Reuses the media library list screen and passes the boolean extra "orra_event" set
            // to true. The receiving screen can read it to tell this entry point from the media
            // library card.
            case R.id.cardOrraEvents:
                intent = new Intent(ActivitySocial.this, MediaLibraryListActivity.class);
                intent.putExtra("orra_event", true);
                startActivity(intent);
                break;
        }
    }


}
