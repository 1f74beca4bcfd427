package com.zennenor.empoweredtls;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.databinding.ActivityCreateFeedBindingImpl;
import com.zennenor.empoweredtls.databinding.ActivityCropImageBindingImpl;
import com.zennenor.empoweredtls.databinding.ActivityVideoFullScreenBindingImpl;
import com.zennenor.empoweredtls.databinding.FragmentAddFeedTextBindingImpl;
import com.zennenor.empoweredtls.databinding.FragmentCreateFeedBindingImpl;
import com.zennenor.empoweredtls.databinding.FragmentWallBindingImpl;
import com.zennenor.empoweredtls.databinding.ItemFolderBindingImpl;
import com.zennenor.empoweredtls.databinding.ItemGridImageBindingImpl;
import com.zennenor.empoweredtls.databinding.ItemSelectedImageBindingImpl;
import com.zennenor.empoweredtls.databinding.LayoutSelectImagesBindingImpl;
import com.zennenor.empoweredtls.databinding.LayoutSelectedMediaBindingImpl;
import com.zennenor.empoweredtls.databinding.ListItemWallFeedsBindingImpl;
import com.zennenor.empoweredtls.databinding.WallContentDocBindingImpl;
import com.zennenor.empoweredtls.databinding.WallContentImageBindingImpl;
import com.zennenor.empoweredtls.databinding.WallContentImageViewPagerBindingImpl;
import com.zennenor.empoweredtls.databinding.WallContentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to their generated binding classes. Four tables must stay in step: the
 * LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, InnerLayoutIdLookup and the switch in
 * getDataBinder. Adding a layout means touching all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCREATEFEED = 1;
    private static final int LAYOUT_ACTIVITYCROPIMAGE = 2;
    private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN = 3;
    private static final int LAYOUT_FRAGMENTADDFEEDTEXT = 4;
    private static final int LAYOUT_FRAGMENTCREATEFEED = 5;
    private static final int LAYOUT_FRAGMENTWALL = 6;
    private static final int LAYOUT_ITEMFOLDER = 7;
    private static final int LAYOUT_ITEMGRIDIMAGE = 8;
    private static final int LAYOUT_ITEMSELECTEDIMAGE = 9;
    /**
     * This constant and the next are declared out of order. The numbers follow the layout names
     * alphabetically, so layout_select_images is 10 and layout_selected_media is 11.
     */
    private static final int LAYOUT_LAYOUTSELECTEDMEDIA = 11;
    private static final int LAYOUT_LAYOUTSELECTIMAGES = 10;
    private static final int LAYOUT_LISTITEMWALLFEEDS = 12;
    private static final int LAYOUT_WALLCONTENTDOC = 13;
    private static final int LAYOUT_WALLCONTENTIMAGE = 14;
    private static final int LAYOUT_WALLCONTENTIMAGEVIEWPAGER = 15;
    private static final int LAYOUT_WALLCONTENTVIDEO = 16;
    /**
     * Capacity 16 matches the sixteen layouts; SparseIntArray grows if more are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // The values are literals, not the LAYOUT_ constants. Changing a constant alone leaves
        // this table and the case labels unchanged.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_feed, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_full_screen, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_feed_text, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_feed, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wall, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_image, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_image, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_images, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_media, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wall_feeds, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_doc, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_image, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_image_view_pager, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_content_video, 16);
    }

    private static class InnerBrLookup {
        /**
         * Capacity 15 covers ids 0 to 14 and must mirror BR field for field.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(15);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "captionValue");
            sKeys.put(2, "fileMediaDetails");
            sKeys.put(3, "folderClickListener");
            sKeys.put(4, "folderName");
            sKeys.put(5, "isCropped");
            sKeys.put(6, "isImageSelection");
            sKeys.put(7, "isLoading");
            sKeys.put(8, "mediaClickListener");
            sKeys.put(9, "modelWallFeedDetails");
            sKeys.put(10, "position");
            sKeys.put(11, "selected");
            sKeys.put(12, "selectedFolder");
            sKeys.put(13, "selectionType");
            sKeys.put(14, "uploading");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the "layout/<name>_0" tags expected on each root view. The same strings are
         * compared in getDataBinder.
         */
        static final HashMap<String, Integer> sKeys;

        static {
            sKeys = new HashMap<>(16);
            sKeys.put("layout/activity_create_feed_0", Integer.valueOf(R.layout.activity_create_feed));
            sKeys.put("layout/activity_crop_image_0", Integer.valueOf(R.layout.activity_crop_image));
            sKeys.put("layout/activity_video_full_screen_0", Integer.valueOf(R.layout.activity_video_full_screen));
            sKeys.put("layout/fragment_add_feed_text_0", Integer.valueOf(R.layout.fragment_add_feed_text));
            sKeys.put("layout/fragment_create_feed_0", Integer.valueOf(R.layout.fragment_create_feed));
            sKeys.put("layout/fragment_wall_0", Integer.valueOf(R.layout.fragment_wall));
            sKeys.put("layout/item_folder_0", Integer.valueOf(R.layout.item_folder));
            sKeys.put("layout/item_grid_image_0", Integer.valueOf(R.layout.item_grid_image));
            sKeys.put("layout/item_selected_image_0", Integer.valueOf(R.layout.item_selected_image));
            sKeys.put("layout/layout_select_images_0", Integer.valueOf(R.layout.layout_select_images));
            sKeys.put("layout/layout_selected_media_0", Integer.valueOf(R.layout.layout_selected_media));
            sKeys.put("layout/list_item_wall_feeds_0", Integer.valueOf(R.layout.list_item_wall_feeds));
            sKeys.put("layout/wall_content_doc_0", Integer.valueOf(R.layout.wall_content_doc));
            sKeys.put("layout/wall_content_image_0", Integer.valueOf(R.layout.wall_content_image));
            sKeys.put("layout/wall_content_image_view_pager_0", Integer.valueOf(R.layout.wall_content_image_view_pager));
            sKeys.put("layout/wall_content_video_0", Integer.valueOf(R.layout.wall_content_video));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why internal ids start at 1.
        // Unknown layouts skip straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout, an untagged root view is an error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must equal the exact string for that layout. Any other tag throws
            // IllegalArgumentException naming the expected layout.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_create_feed_0".equals(tag)) {
                        return new ActivityCreateFeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_feed is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_crop_image_0".equals(tag)) {
                        return new ActivityCropImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_video_full_screen_0".equals(tag)) {
                        return new ActivityVideoFullScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_full_screen is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_add_feed_text_0".equals(tag)) {
                        return new FragmentAddFeedTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_feed_text is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_create_feed_0".equals(tag)) {
                        return new FragmentCreateFeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_feed is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_wall_0".equals(tag)) {
                        return new FragmentWallBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wall is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_folder_0".equals(tag)) {
                        return new ItemFolderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_grid_image_0".equals(tag)) {
                        return new ItemGridImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_selected_image_0".equals(tag)) {
                        return new ItemSelectedImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selected_image is invalid. Received: " + tag);
                case 10:
                    if ("layout/layout_select_images_0".equals(tag)) {
                        return new LayoutSelectImagesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_select_images is invalid. Received: " + tag);
                case 11:
                    if ("layout/layout_selected_media_0".equals(tag)) {
                        return new LayoutSelectedMediaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_selected_media is invalid. Received: " + tag);
                case 12:
                    if ("layout/list_item_wall_feeds_0".equals(tag)) {
                        return new ListItemWallFeedsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_wall_feeds is invalid. Received: " + tag);
                case 13:
                    if ("layout/wall_content_doc_0".equals(tag)) {
                        return new WallContentDocBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wall_content_doc is invalid. Received: " + tag);
                case 14:
                    if ("layout/wall_content_image_0".equals(tag)) {
                        return new WallContentImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wall_content_image is invalid. Received: " + tag);
                case 15:
                    if ("layout/wall_content_image_view_pager_0".equals(tag)) {
                        return new WallContentImageViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wall_content_image_view_pager is invalid. Received: " + tag);
                case 16:
                    if ("layout/wall_content_video_0".equals(tag)) {
                        return new WallContentVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wall_content_video is invalid. Received: " + tag);
                // Reached only if the lookup holds an id with no matching case; the method then
                // returns null.
                default:
                    break;
            }
        }
        // Null means the layout is not one of the sixteen handled here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a tagged first view. It
        // throws only when a known layout's first view has no tag. No layout here is built from
        // several views.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * A null or unknown tag returns 0, which no layout resource id uses.
     */
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 14.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency mapper from the base adapters library.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
