package com.obronia.im.view.drop;

/**
 * Cover of the unread badge being dragged; a drag that ends far enough from the badge clears it.
 */
public class DropCover {

    /**
     * Told when a drag ends: the badge's tag (what was dragged) and whether it was exploded
     * (cleared) rather than put back.
     */
    public interface IDropCompletedListener {
        /**
         * When explosive is false the badge goes back and its unread state is kept.
         */
        void onCompleted(Object id, boolean explosive);
    }
}
