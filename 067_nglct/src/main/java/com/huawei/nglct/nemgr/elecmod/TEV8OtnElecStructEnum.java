/*
 * Full set of structure names that TEV8AttrsToStructRule matches against the strings it builds, so
 * renaming a constant breaks that lookup and makes it return null.
 */
package com.huawei.nglct.nemgr.elecmod;

/**
 * 所有视图类型的枚举类型枚举类.
 *
 */
public enum TEV8OtnElecStructEnum {
    CLIENT_NONCONV_ODUFLEX,
    CLIENT_NONCONV_ODU0,
    CLIENT_NONCONV_ODU1,
    CLIENT_NONCONV_ODU2,
    CLIENT_NONCONV_ODU3,
    CLIENT_NONCONV_ODU4,
    CLIENT_OTUIN_ODU1,
    CLIENT_OTUIN_ODU2,
    CLIENT_OTUIN_ODU3,
    CLIENT_OTUIN_ODU4,
    CLIENT_CONV_ODU1,
    CLIENT_ODU1_ODU0,
    INNER_CLIENT_CONV_ODU1,
    INNER_CLIENT_TRIBUTARY_ODUFLEXXV,

    /**
     * Returned directly by getLinePathLev when the converted OXUCN rate is 0, rather than found by
     * name.
     */
    LINE_NONE,
    LINE_STANDARD_2_5GE,
    LINE_STANDARD_10GE,
    LINE_CONTINUE_10GE,
    LINE_STANDARD_40GE,
    LINE_CONTINUE_40GE,
    LINE_STANDARD_100GE,
    LINE_STANDARD_200GE,
    LINE_STANDARD_400GE,
    LINE_STANDARD_600GE,
    LINE_OPTICAL_RELAY,
    LINE_ELERELAY_2_5GE,
    LINE_ELERELAY_10GE,
    LINE_ELERELAY_40GE,
    LINE_ELERELAY_100GE,
    LINE_ELERELAY_ODUCN;

}
