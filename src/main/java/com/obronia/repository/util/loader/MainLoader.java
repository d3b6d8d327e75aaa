/*
 * Holds a static pushLink hook whose body does nothing with its arguments.
 */
package com.obronia.repository.util.loader;

public final class MainLoader {

    public static void pushLink(String pushType, String pushParam) {
    }

}
