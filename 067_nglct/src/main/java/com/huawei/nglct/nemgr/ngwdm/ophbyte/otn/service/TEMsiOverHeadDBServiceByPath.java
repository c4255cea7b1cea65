/*
 * Specialises the database service for requests keyed by MsiSupportPort. Each key's object id is a
 * five-int array: a type tag, then NE id, slot id, abstract port id and path. The index and length
 * constants let subclasses read those positions back from stored keys.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;

/**
 * Query the database service according to the path information
 *
 **/
public abstract class TEMsiOverHeadDBServiceByPath<V> extends TEMsiOverHeadDBService<MsiSupportPort, V> {
    /**
     * Positions in the object-id array built below; position 0 holds the type tag.
     */
    protected static final int NE_ID_INDEX = 1;

    protected static final int SLOT_ID_INDEX = 2;

    protected static final int PORT_INDEX = 3;

    protected static final int PATH_INDEX = 4;

    protected static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0x0000f045;

    /**
     * Readers reject object-id arrays shorter than this before indexing them.
     */
    protected static final int LENGTH_OF_ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 5;

    @Override
    protected TEGeneralKeyValue transferGnlKey(int attrId, MsiSupportPort msiSupportPort) {
        return transferGnlKey(attrId, msiSupportPort.getNeId(), msiSupportPort.getSlotId(), msiSupportPort.getPort(),
                msiSupportPort.getPath());
    }

    protected TEGeneralKeyValue transferGnlKey(int attrId, int neId, int slotId, int port, int path) {
        TEGeneralKeyValue key = new TEGeneralKeyValue();
        key.setAttrID(attrId);
        // A board type of -1 ends the method with null, so the base query skips this port.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        if (boardType == -1) {
            return null;
        }
        // Converts the port number to the board's abstract port id; the enable service's reader
        // maps it back with getPortRelativeID.
        int abstractPortId = TEQueryPortForDataMgr.getBoardAbstractPortID(neId, boardType,
                port);
        // For NE 3, slot 5, abstract port a and path 1 the id is {type tag, 3, 5, a, 1}.
        key.setTeObjectID(
                new int[] {ID_OBJECT_TYPE_NE_BOARD_PORT_PATH, neId, slotId, abstractPortId, path});
        return key;
    }
}
