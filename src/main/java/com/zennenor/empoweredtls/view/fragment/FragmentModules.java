package com.zennenor.empoweredtls.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentModules extends Fragment {

    /**
     * The framework recreates fragments through this constructor when restoring state.
     */
    public FragmentModules() {
        // Required empty public constructor
    }

}
