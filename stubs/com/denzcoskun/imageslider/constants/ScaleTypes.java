// Stand-in for denzcoskun ImageSlider's com.denzcoskun.imageslider.constants.ScaleTypes (not served).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes { FIT, CENTER_CROP, CENTER_INSIDE }
