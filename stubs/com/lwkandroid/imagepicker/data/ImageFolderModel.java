// Stand-in for lwkandroid ImagePicker: an image folder (name, first image, image count).
package com.lwkandroid.imagepicker.data;

public class ImageFolderModel {
    private final String folderName;
    private final String firstImgPath;
    private final int num;

    public ImageFolderModel(String folderName, String firstImgPath, int num) {
        this.folderName = folderName;
        this.firstImgPath = firstImgPath;
        this.num = num;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFirstImgPath() {
        return firstImgPath;
    }

    public int getNum() {
        return num;
    }
}
