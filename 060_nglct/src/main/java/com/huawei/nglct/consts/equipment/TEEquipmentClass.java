/*
 * Equipment class codes as int constants; EQUIPCLASS_INVALID casts 0xFF to byte (-1) and then
 * masks with 0xFF, giving 255.
 */
package com.huawei.nglct.consts.equipment;

public class TEEquipmentClass
{
    public static final int EQUIPCLASS_NE      = 1;
    public static final int EQUIPCLASS_NM      = 2;
    public static final int EQUIPCLASS_DWDMNE  = 3;
    public static final int EQUIPCLASS_INVALID = ((byte) 0xFF) & 0xFF;
}
