/*
 * Tells where a notice came from.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

public enum NoticeFrom {
    URL_SCHEME, OTHER;

    /**
     * Matches the exact, case-sensitive constant name, so "URL_SCHEME" matches, while "url_scheme"
     * or null returns null.
     */
    public static NoticeFrom parse(String noticeFrom) {
        for (NoticeFrom type : NoticeFrom.values()) {
            if (type.name().equals(noticeFrom)) {
                return type;
            }
        }
        return null;
    }
}
