package com.zennenor.empoweredtls.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.zennenor.empoweredtls.R;

/**
 * One article: its topic name (ARTICLE_TOPIC_NAME) and its HTML description (argument "image").
 */
public class FragmentlArticleDescription extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article_description, container, false);
        AppCompatTextView articleTitle = rootView.findViewById(R.id.articleTitle);
        AppCompatTextView articleDescription = rootView.findViewById(R.id.articleDescription);
        Bundle args = getArguments();
        if (args != null) {
            articleTitle.setText(args.getString(FragmentArticleTopics.ARTICLE_TOPIC_NAME));
            String description = args.getString("image");
            articleDescription.setText(description == null ? "" : Html.fromHtml(description));
        }
        return rootView;
    }
}
