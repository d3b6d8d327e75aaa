/*
 * Maps the integer link codes 1 to 6 onto enum constants; getStatus turns a raw code back into a
 * constant.
 */
package com.obronia.im.data.model.im.live;

public enum LinkStatus {
    REQUEST(1), CANCEL(2), // 先响应，再告知撤销
    REFUSE(3), ACCEPT(4), TERMINATE(5), ABNORMAL(6);


    private final int value;

    LinkStatus(int s) {
        value = s;
    }

    public static LinkStatus getStatus(int s) {

        // Linear scan over all six constants; the codes are distinct, so the first match is the
        // only match.
        LinkStatus[] values = LinkStatus.values();

        for (LinkStatus value : values) {
            if (value.value == s) {
                return value;
            }
        }

        // Any code outside 1 to 6, such as 0 or 7, ends here, so it returns the same CANCEL as a
        // real 2.
        return LinkStatus.CANCEL; //默认值 取消
    }
}
