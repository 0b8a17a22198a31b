// Stand-in for PictureSelector v3's basic.PictureSelector (com.luck.picture.lib.basic), not the
// library: the v3 calls the app makes, carried out by the served PictureSelector v2.7.3
// (com.luck.picture.lib.PictureSelector), whose activities pick or shoot the pictures and
// return them in the result Intent.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(
                com.luck.picture.lib.PictureSelector.create(mActivity).openGallery(selectMimeType));
    }

    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        return new PictureSelectionCameraModel(
                com.luck.picture.lib.PictureSelector.create(mActivity).openCamera(selectMimeType));
    }

    /** The pictures in a selector result Intent (empty when there are none). */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        List<LocalMedia> result = data == null ? null
                : com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
        return result == null ? new ArrayList<LocalMedia>() : new ArrayList<>(result);
    }
}
