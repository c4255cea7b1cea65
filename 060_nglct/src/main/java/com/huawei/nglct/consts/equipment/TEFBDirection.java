/*
 * Direction codes for a resource: bidirectional is 0, sink 1, source 2, and 0xFF (255) marks an
 * invalid direction.
 */
package com.huawei.nglct.consts.equipment;

public class TEFBDirection
{
    public static final int FB_DIRECTION_BI        = 0x00; // 双向
    public static final int FB_DIRECTION_SNK       = 0x01; // 宿
    public static final int FB_DIRECTION_SRC       = 0x02; // 源
    public static final int FB_DIRECTION_INVALID   = 0xFF;
}
