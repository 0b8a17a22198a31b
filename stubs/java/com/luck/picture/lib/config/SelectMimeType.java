// Stand-in for PictureSelector v3's SelectMimeType (com.luck.picture.lib.config), not the
// library: the media kind to pick. The value is the same as the served v2's
// PictureMimeType.ofImage(), to which the v3 facade hands it on.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
