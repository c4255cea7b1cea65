package com.huawei.nglct.consts;

/**
 * common MO type definition
 *
 */
public final class TETL1GenObjType {

    /**
     * object type
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_CHANNEL = 0xf054;
}
