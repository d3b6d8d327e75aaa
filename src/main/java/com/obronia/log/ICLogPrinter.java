/*
 * Logging contract: most methods take a message plus varargs arguments, json and xml take a raw
 * document, and log takes an explicit priority, tag, message and throwable.
 */
package com.obronia.log;

public interface ICLogPrinter {
    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    void d(Object object);

    ICLogPrinter t(String method);

    void log(int priority, String tag, String message, Throwable throwable);

}
