/*
 * Carries the inputs for adding or replacing an exercise preview image: the current image path,
 * the new file and the kind of change. newPreview is not set by the constructor and stays null
 * until setNewPreview is called.
 */
package com.evberio.fitsw.model.exercise;

import java.io.File;

public class ExercisePreviewParams {

    private File newPreview;
    private String oldImagePath;
    private ImageOperation operation;

    public enum ImageOperation {
        ADD, EDIT
    }

    public ExercisePreviewParams(String oldImagePath, ImageOperation operation) {
        this.oldImagePath = oldImagePath;
        this.operation = operation;
    }

    public File getNewPreview() {
        return newPreview;
    }

    public void setNewPreview(File newPreview) {
        this.newPreview = newPreview;
    }

    public String getOldImagePath() {
        return oldImagePath;
    }

    public void setOldImagePath(String oldImagePath) {
        this.oldImagePath = oldImagePath;
    }

    /**
     * Any value other than ADD, including EDIT and a null operation, yields "edit".
     */
    public String getOperationString() {
        return operation == ImageOperation.ADD ? "add" : "edit";
    }

    public void setOperation(ImageOperation operation) {
        this.operation = operation;
    }
}
