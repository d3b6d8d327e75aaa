/*
 * Holds face-beautification settings for live streaming, which LiveCache saves and restores as
 * JSON. Every field is a public float except mFilterName, a String, and each @JSONField name fixes
 * that field's JSON key to the field's own name.
 */
package com.obronia.repository.mmkv.impl;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * When a stored JSON object lacks a key, parsing leaves that field at its Java default: 0f for the
 * floats and null for mFilterName.
 */
public class LiveFaceUnit {

    /**
     * The key comes from the annotation, so a field can be renamed and still read older stored
     * JSON as long as its name string is kept. Changing the string instead leaves older stored
     * values unread.
     */
    @JSONField(name = "mRedLevel")
    public float mRedLevel;

    @JSONField(name = "mToothWhiten")
    public float mToothWhiten;

    @JSONField(name = "mRemovePouchStrength")
    public float mRemovePouchStrength;

    @JSONField(name = "mRemoveNasolabialFoldsStrength")
    public float mRemoveNasolabialFoldsStrength;

    @JSONField(name = "mFilterName")
    public String mFilterName;

    @JSONField(name = "mFilterLevel")
    public float mFilterLevel;

    @JSONField(name = "mEyeBright")
    public float mEyeBright;

    @JSONField(name = "mIntensityCanthus")
    public float mIntensityCanthus;

    @JSONField(name = "mIntensityEyeSpace")
    public float mIntensityEyeSpace;

    @JSONField(name = "mIntensityEyeRotate")
    public float mIntensityEyeRotate;

    @JSONField(name = "mColorLevel")
    public float mColorLevel;

    @JSONField(name = "mEyeEnlarging")
    public float mEyeEnlarging;

    @JSONField(name = "mCheekThinning")
    public float mCheekThinning;

    @JSONField(name = "mIntensityChin")
    public float mIntensityChin;

    @JSONField(name = "mIntensityForehead")
    public float mIntensityForehead;

    @JSONField(name = "mIntensityNose")
    public float mIntensityNose;

    @JSONField(name = "mIntensityMouth")
    public float mIntensityMouth;

    @JSONField(name = "mCheekNarrow")
    public float mCheekNarrow;

    @JSONField(name = "mCheekSmall")
    public float mCheekSmall;

    @JSONField(name = "mCheekV")
    public float mCheekV;

    @JSONField(name = "mIntensityLongNose")
    public float mIntensityLongNose;

    @JSONField(name = "mIntensityPhiltrum")
    public float mIntensityPhiltrum;

    @JSONField(name = "mIntensitySmile")
    public float mIntensitySmile;

    @JSONField(name = "mBlurLevel")
    public float mBlurLevel;

    @JSONField(name = "mBlurType")
    public float mBlurType;

    @JSONField(name = "mFaceShape")
    public float mFaceShape;

    @JSONField(name = "mFaceShapeLevel")
    public float mFaceShapeLevel;
}
