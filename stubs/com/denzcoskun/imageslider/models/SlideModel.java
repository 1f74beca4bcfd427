// Stand-in for denzcoskun ImageSlider's com.denzcoskun.imageslider.models.SlideModel (not served): one slide's image URL.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    public final String imageUrl;
    public final String title;
    public final ScaleTypes scaleType;

    public SlideModel(String imageUrl, String title, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.scaleType = scaleType;
    }
}
