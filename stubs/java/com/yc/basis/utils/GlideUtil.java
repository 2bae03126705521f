// Stand-in for the base library's GlideUtil: image loading through Glide.
package com.yc.basis.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void loadImage(String url, ImageView iv) {
        Glide.with(iv).load(url).into(iv);
    }

    public static void filletPhoto(String url, int placeholder, ImageView iv, int radiusDp) {
        Glide.with(iv).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCropRoundCornerTransform(DeviceUtils.dip2px(radiusDp))).into(iv);
    }

    public static void loadImageGif(int resId, ImageView iv) {
        Glide.with(iv).asGif().load(resId).into(iv);
    }

    public static void userPhoto(String url, ImageView iv) {
        ColorDrawable grey = new ColorDrawable(Color.LTGRAY);
        Glide.with(iv).load(url).circleCrop().placeholder(grey).error(grey).into(iv);
    }
}
