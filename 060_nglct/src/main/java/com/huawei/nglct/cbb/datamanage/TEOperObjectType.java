/*
 * Interface constants giving two object-type IDs, for board and board port.
 */
package com.huawei.nglct.cbb.datamanage;

public interface TEOperObjectType {

    int ID_OBJECT_TYPE_NE_BOARD = 61442;
    int ID_OBJECT_TYPE_NE_BOARD_PORT = 61443;
}
