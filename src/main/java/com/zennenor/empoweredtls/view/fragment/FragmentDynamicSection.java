/*
 * Declares an empty Fragment subclass with only a public no-argument constructor.
 */
package com.zennenor.empoweredtls.view.fragment;

import androidx.fragment.app.Fragment;

public class FragmentDynamicSection extends Fragment {

  /* Always Needed */
  public FragmentDynamicSection() {
  }


}
