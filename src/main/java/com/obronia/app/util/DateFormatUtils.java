/*
 * Supplies a "yyyy-MM-dd HH:mm" DateFormat for a locale, looking first in a static map keyed by
 * locale.
 */
package com.obronia.app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    private static final Map<Locale, DateFormat> DATE_FORMAT_MAP = new HashMap<>();

    public static DateFormat getyyyyMMddHHmm(Locale locale){
        DateFormat simpleDate = DATE_FORMAT_MAP.get(locale);
        // On a miss, a new SimpleDateFormat is built and returned without being added to the map,
        // so each miss yields its own instance.
        if(simpleDate == null){
            simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm",locale);
        }
        return simpleDate;
    }

}
