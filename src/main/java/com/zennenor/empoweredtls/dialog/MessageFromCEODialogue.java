/*
 * Shows a heading, an optional circular profile picture and an HTML message, all taken from a
 * ModelDashboardConfiguration. onCreate sets the layout, binds the views, configures the WebView,
 * then fills the views from the model. The close button sets the static
 * StaticValues.isCeoMesssageShown flag before dismissing.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelDashboardConfiguration;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.StaticValues;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.RequestOptions;

public class MessageFromCEODialogue extends Dialog {
    @BindView(R.id.messageHeading)
    AppCompatTextView mMessageHeading;
    @BindView(R.id.ceoProfileImage)
    CircleImageView mCeoProfileImage;
    @BindView(R.id.ceoMessage)
    WebView mCeoMessage;
    @BindView(R.id.btnClose)
    LinearLayout mBtnClose;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    private Context mContext;
    private ModelDashboardConfiguration ceoMessageModel;

    public MessageFromCEODialogue(Context mContext, ModelDashboardConfiguration ceoMessageModel) {
        super(mContext);
        this.mContext = mContext;
        this.ceoMessageModel = ceoMessageModel;
    }

    /**
     * Turns on JavaScript and DOM storage and turns off file access. A single-column layout, a
     * default font size of 50 and an initial scale of 70 percent set how the message text is
     * sized.
     */
    private void setUpWebView(WebView webView) throws Exception {

            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setDefaultFontSize(50);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setInitialScale(70);

            webView.setInitialScale(70);


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_from_ceo_dialogue_layout);
        ButterKnife.bind(this);
        // An exception from setUpWebView is ignored, leaving whichever settings were applied
        // before it; the message is still loaded.
        try{
            setUpWebView(mCeoMessage);
        }
        catch (Exception e){

        }

        if (ceoMessageModel != null) {
            mMessageHeading.setText(ceoMessageModel.getCeoMessageHeading());

            if (ceoMessageModel != null) {
                mMessageHeading.setText(ceoMessageModel.getCeoMessageHeading());

                // With a non-empty picture path, view1 and the image are shown and the image loads
                // from ServiceClass.BASE_URL plus that path, using the gray profile icon while
                // loading and on error. Otherwise view1, view2 and the image are all hidden.
                if (ceoMessageModel.getCeoProfilePicture() != null && ceoMessageModel.getCeoProfilePicture().length() > 0) {
                    view1.setVisibility(View.VISIBLE);
                    mCeoProfileImage.setVisibility(View.VISIBLE);

                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.profile_gray)
                            .error(R.mipmap.profile_gray);

                    Glide
                            .with(getContext())
                            .applyDefaultRequestOptions(options)
                            .load(ServiceClass.BASE_URL
                                    + ceoMessageModel.getCeoProfilePicture())
                            .into(mCeoProfileImage);
                } else {
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    mCeoProfileImage.setVisibility(View.GONE);
                }

                if(ceoMessageModel.getCeoMessageDescription() != null && ceoMessageModel.getCeoMessageDescription().length() > 0){
                    // A null base URL and UTF-8 text/html render the description as a
                    // self-contained page; a null or empty description leaves the WebView blank.
                    mCeoMessage.loadDataWithBaseURL(null, ceoMessageModel.getCeoMessageDescription(), "text/html", "UTF-8", null);
                }

            }
            else {
                StaticValues.isCeoMesssageShown = true;
                MessageFromCEODialogue.this.dismiss();
            }


            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static flag records that the message was closed and stays set for the
                    // rest of the process.
                    StaticValues.isCeoMesssageShown = true;
                    MessageFromCEODialogue.this.dismiss();
                }
            });

        }

    }
    @Override
    protected void onStop() {
        super.onStop();
    }

}
