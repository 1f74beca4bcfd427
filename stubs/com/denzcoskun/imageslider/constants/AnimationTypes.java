// Stand-in for denzcoskun ImageSlider's com.denzcoskun.imageslider.constants.AnimationTypes (not served).
package com.denzcoskun.imageslider.constants;

public enum AnimationTypes { ZOOM_IN, ZOOM_OUT }
