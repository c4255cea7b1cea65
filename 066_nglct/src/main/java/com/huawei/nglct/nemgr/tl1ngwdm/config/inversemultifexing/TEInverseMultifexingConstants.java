/*
 * Numeric direction codes for the up and down sides of a multiplexing trunk.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.inversemultifexing;

public class TEInverseMultifexingConstants {
    // 复用主干中的上行
    public static final int UP_DIRECTION = 1;

    // 复用主干中的下行
    public static final int DOWN_DIRECTION = 2;

}
