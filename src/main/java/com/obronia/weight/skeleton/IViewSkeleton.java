package com.obronia.weight.skeleton;

/**
 * A state cover over a content view: shows a state view in place of the content, or the content.
 */
public interface IViewSkeleton {

    void show(int state);

    void hide();

    /**
     * True while the state view stands in place of the content.
     */
    boolean isShow();
}
