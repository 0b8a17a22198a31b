// Stand-in for PictureSelector v3's basic.PictureSelectionModel (com.luck.picture.lib.basic), not
// the library: gallery options passed on to the served v2 selection model.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionModel {
    private final com.luck.picture.lib.PictureSelectionModel mModel;

    PictureSelectionModel(com.luck.picture.lib.PictureSelectionModel model) {
        mModel = model;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        mModel.imageEngine(engine);
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        mModel.maxSelectNum(maxSelectNum);
        return this;
    }

    /** Starts the gallery; the pictures come back to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        mModel.forResult(requestCode);
    }
}
