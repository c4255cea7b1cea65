package com.huawei.nglct.consts;

/**
 * common MO type definition
 *
 */
public final class TEQxGenObjType {

    /**
     * object type
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xf045;
}
