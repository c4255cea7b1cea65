/*
 * Line path models; TEElecPathBuilder matches a built name against these constant names, falling
 * back to NONE.
 */
package com.huawei.nglct.nemgr.model.path;

public enum TEElecPathModelLineEnum {
    NONE, STANDARD_10GE_LINE, CONTINUE_10GE_LINE, STANDARD_40GE_LINE, CONTINUE_40GE_LINE, STANDARD_100GE_LINE, STANDARD_200GE_LINE,
    STANDARD_400GE_LINE, OPTICAL_RELAY_LINE, ELERELAY_10GE_LINE, ELERELAY_40GE_LINE, ELERELAY_100GE_LINE, ELERELAY_ODUCN_LINE

}
