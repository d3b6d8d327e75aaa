// Stand-in for lwkandroid ImagePicker: shared picker state, i.e. the image displayer and the folder
// list. The stand-in picks through the system picker and scans no folders, so the list stays empty.
package com.lwkandroid.imagepicker.data;

import com.lwkandroid.imagepicker.listener.IImagePickerDisplayListener;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplay;

import java.util.ArrayList;
import java.util.List;

public class ImageDataModel {
    private static final ImageDataModel INSTANCE = new ImageDataModel();

    private final List<ImageFolderModel> allFolderList = new ArrayList<>();
    private IImagePickerDisplayListener disPlayer;

    public static ImageDataModel getInstance() {
        return INSTANCE;
    }

    public List<ImageFolderModel> getAllFolderList() {
        return allFolderList;
    }

    public void setDisPlayer(IImagePickerDisplayListener disPlayer) {
        this.disPlayer = disPlayer;
    }

    public IImagePickerDisplayListener getDisPlayer() {
        if (disPlayer == null) {
            disPlayer = new GlideImagePickerDisplay();
        }
        return disPlayer;
    }
}
