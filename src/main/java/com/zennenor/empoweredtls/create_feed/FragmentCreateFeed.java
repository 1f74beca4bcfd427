package com.zennenor.empoweredtls.create_feed;

import androidx.fragment.app.Fragment;

/**
 * Gallery picker of the create-feed flow. ActivityCreateFeed only declares a field of this type
 * and never shows it.
 */
public class FragmentCreateFeed extends Fragment {
}
