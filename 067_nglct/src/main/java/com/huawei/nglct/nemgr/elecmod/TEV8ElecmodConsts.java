/*
 * Holds one static table from type name strings to integer type codes, filled once when the class
 * loads. It sets no other state.
 */
package com.huawei.nglct.nemgr.elecmod;

import java.util.HashMap;
import java.util.Map;

/**
 * E9K V8 使用的常量.
 *
 */
public class TEV8ElecmodConsts {
    /**
     * 光层非标板的电层优选类型.
     */
    public static final Map<String, Integer> FBTYPE_STR_TO_INT = new HashMap<String, Integer>();

    static {
        // Keys are case-sensitive and distinct, so "ODUflex" and "CTP_ODUFLEX" are separate
        // entries, and a lookup of "oduflex" returns null.
        FBTYPE_STR_TO_INT.put("OCh", 12);
        FBTYPE_STR_TO_INT.put("OTUCn", 0x330);
        FBTYPE_STR_TO_INT.put("ODUCn", 0x34c);
        FBTYPE_STR_TO_INT.put("OTU4", 0x32d);
        FBTYPE_STR_TO_INT.put("ODU4", 0x346);
        FBTYPE_STR_TO_INT.put("OTU3", 0x321);
        FBTYPE_STR_TO_INT.put("ODU3", 0x334);
        FBTYPE_STR_TO_INT.put("OTU2", 0x324);
        FBTYPE_STR_TO_INT.put("ODU2", 0x337);
        FBTYPE_STR_TO_INT.put("OTU1", 0x32a);
        FBTYPE_STR_TO_INT.put("ODU1", 0x33d);
        FBTYPE_STR_TO_INT.put("ODU0", 0x340);
        FBTYPE_STR_TO_INT.put("ODUflex", 0x349);
        FBTYPE_STR_TO_INT.put("ODUflexXv", 0x4c3);
        //光电不通用的单板类型
        FBTYPE_STR_TO_INT.put("Client", 0xC8);
        FBTYPE_STR_TO_INT.put("CFP", 0x158);
        FBTYPE_STR_TO_INT.put("Other", 0x1e);
        FBTYPE_STR_TO_INT.put("CTP_ODU4", 0x376);
        FBTYPE_STR_TO_INT.put("CTP_ODUFLEX", 0x379);
        FBTYPE_STR_TO_INT.put("CTP_ODU3", 0x367);
        FBTYPE_STR_TO_INT.put("CTP_ODU2", 0x36A);
        FBTYPE_STR_TO_INT.put("CTP_ODU1", 0x370);
        FBTYPE_STR_TO_INT.put("CTP_ODU0", 0x373);
    }

}
