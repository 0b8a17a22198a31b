// Stand-in for ShadowDrawable (com.sxu.shadowdrawable), not the library: sets as the view's
// background a rounded GradientDrawable in the background colour over a shadow-coloured rounded
// layer that shows shadowRadius around it, moved by (offsetX, offsetY).
package com.sxu.shadowdrawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class ShadowDrawable {
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(shadowColor);
        shadow.setCornerRadius(shapeRadius + shadowRadius);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(shapeRadius);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {shadow, background});
        layers.setLayerInset(0, Math.max(0, offsetX), Math.max(0, offsetY),
                Math.max(0, -offsetX), Math.max(0, -offsetY));
        layers.setLayerInset(1, shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        view.setBackground(layers);
    }
}
