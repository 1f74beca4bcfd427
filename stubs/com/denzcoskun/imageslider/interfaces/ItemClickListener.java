// Stand-in for denzcoskun ImageSlider's com.denzcoskun.imageslider.interfaces.ItemClickListener (not served).
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);

    void doubleClick(int position);
}
