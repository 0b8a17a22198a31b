// Stand-in for PictureSelector v3's basic.PictureSelectionCameraModel (com.luck.picture.lib.basic),
// not the library: starts the served v2 camera flow.
package com.luck.picture.lib.basic;

public final class PictureSelectionCameraModel {
    private final com.luck.picture.lib.PictureSelectionModel mModel;

    PictureSelectionCameraModel(com.luck.picture.lib.PictureSelectionModel model) {
        mModel = model;
    }

    /** Starts the camera; the picture comes back to onActivityResult with requestCode. */
    public void forResultActivity(int requestCode) {
        mModel.forResult(requestCode);
    }
}
