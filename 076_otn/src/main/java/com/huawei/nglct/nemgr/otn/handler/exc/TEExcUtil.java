/*
 * Two static lookup tables, filled once when the class loads, map the same set of integer keys to
 * an ODUflex timeslot count and to a rate held as a decimal string.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import java.util.HashMap;
import java.util.Map;

public class TEExcUtil {
    /**
     * A key that is not listed returns null, so callers have to handle absent keys. Both maps are
     * public and can be changed.
     */
    public static Map<Integer, Integer> ODUFLEX_TS_MAP = new HashMap<>();
    /**
     * Rates are kept as strings; several of them, such as 103558298320, exceed the int range, so
     * numeric use needs long.
     */
    public static Map<Integer, String> ODUFLEX_RATE_MAP = new HashMap<>();

    static {
        // ODUflex timeslot count and rate for each key
        ODUFLEX_TS_MAP.put(33553, 4);
        ODUFLEX_RATE_MAP.put(33553, "4267857143");
        ODUFLEX_TS_MAP.put(33623, 7);
        ODUFLEX_RATE_MAP.put(33623, "8535714286");

        ODUFLEX_TS_MAP.put(33564, 4);
        ODUFLEX_RATE_MAP.put(33564, "4267857143");
        ODUFLEX_TS_MAP.put(33636, 7);
        ODUFLEX_RATE_MAP.put(33636, "8535714286");

        ODUFLEX_TS_MAP.put(35003, 3);
        ODUFLEX_RATE_MAP.put(35003, "2982478992");
        ODUFLEX_TS_MAP.put(35005, 3);
        ODUFLEX_RATE_MAP.put(35005, "2979499525");
        ODUFLEX_TS_MAP.put(35034, 40);
        ODUFLEX_RATE_MAP.put(35034, "51779149160");
        // Keys 35022, 35020 and 35013 share the count 80 and the same rate, just as 33553 and
        // 33564 share 4, and 33300 and 35006 share 3.
        ODUFLEX_TS_MAP.put(35022, 80);
        ODUFLEX_RATE_MAP.put(35022, "103558298320");
        ODUFLEX_TS_MAP.put(35020, 80);
        ODUFLEX_RATE_MAP.put(35020, "103558298320");
        ODUFLEX_TS_MAP.put(35013, 80);
        ODUFLEX_RATE_MAP.put(35013, "103558298320");

        ODUFLEX_TS_MAP.put(33729, 3);
        ODUFLEX_RATE_MAP.put(33729, "2510504202");
        ODUFLEX_TS_MAP.put(33730, 5);
        ODUFLEX_RATE_MAP.put(33730, "5021008403");

        ODUFLEX_TS_MAP.put(33300, 3);
        ODUFLEX_RATE_MAP.put(33300, "3084907563");
        ODUFLEX_TS_MAP.put(33301, 4);
        ODUFLEX_RATE_MAP.put(33301, "4935852101");
        ODUFLEX_TS_MAP.put(33302, 5);
        ODUFLEX_RATE_MAP.put(33302, "6169815126");

        ODUFLEX_TS_MAP.put(35006, 3);
        ODUFLEX_RATE_MAP.put(35006, "3084907563");
        ODUFLEX_TS_MAP.put(35007, 5);
        ODUFLEX_RATE_MAP.put(35007, "6169815126");

        ODUFLEX_TS_MAP.put(35009, 12);
        ODUFLEX_RATE_MAP.put(35009, "14083928571");
        ODUFLEX_TS_MAP.put(35010, 23);
        ODUFLEX_RATE_MAP.put(35010, "28167857143");

        ODUFLEX_TS_MAP.put(35035, 20);
        ODUFLEX_RATE_MAP.put(35035, "25889574580");
    }
}
