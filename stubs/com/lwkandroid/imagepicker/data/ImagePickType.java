// Stand-in for lwkandroid ImagePicker: the pick mode.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE
}
