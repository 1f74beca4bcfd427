/*
 * Shows, in a vertical RecyclerView, the list of strings passed under the intent extra
 * "imagesList". onCreate binds the view, reads the list and hands it to AdapterWallFeedImageList;
 * this class makes no network call.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterWallFeedImageList;

import java.util.List;

public class ActivityWallFeedImages extends ActivityBase {

    private static final String TAG = "ActivityWallFeedImages";

    @BindView(R.id.recycler_feed_images_list)
    RecyclerView recyclerViewImages;
    AdapterWallFeedImageList wallFeedImageList;
    private List<String> imagesList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_feed_images);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null){
           // The extra must have been stored as a Serializable list of strings, and the unchecked
           // cast does not verify that. If the extra is absent, imagesList stays null and is
           // passed to the adapter as null.
           imagesList = (List<String>) intent.getSerializableExtra("imagesList");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewImages.setLayoutManager(linearLayoutManager);
        wallFeedImageList = new AdapterWallFeedImageList(this, imagesList);
        recyclerViewImages.setAdapter(wallFeedImageList);
    }
}
