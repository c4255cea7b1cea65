/*
 * Line-side subset of TEV8OtnElecStructEnum, without LINE_NONE and the 2_5GE and 600GE entries.
 */
package com.huawei.nglct.nemgr.elecmod;

/**
 *线路侧的枚举类型.
 *
 */
public enum TEV8OtnElecStructLineSideEnum {

    LINE_STANDARD_10GE,
    LINE_CONTINUE_10GE,
    LINE_STANDARD_40GE,
    LINE_CONTINUE_40GE,
    LINE_STANDARD_100GE,
    LINE_STANDARD_200GE,
    LINE_STANDARD_400GE,
    LINE_OPTICAL_RELAY,
    LINE_ELERELAY_10GE,
    LINE_ELERELAY_40GE,
    LINE_ELERELAY_100GE,
    LINE_ELERELAY_ODUCN;
}
