// Stand-in for denzcoskun ImageSlider's com.denzcoskun.imageslider.interfaces.ItemChangeListener (not served).
package com.denzcoskun.imageslider.interfaces;

public interface ItemChangeListener {
    void onItemChanged(int position);
}
