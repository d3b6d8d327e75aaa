// Stand-in for lwkandroid ImagePicker: crop parameters (aspect and output size). The stand-in does
// not crop, so they are only kept.
package com.lwkandroid.imagepicker.data;

public class ImagePickerCropParams {
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;

    public ImagePickerCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }
}
