/*
 * Builds the object id for TCM objects as an int array: the type constant, the NE id and the slot
 * id, then, for each part present, the abstract port id, path, grade and zero-based level, in that
 * order. It is reached through TEObjTypeIDCreator.createObjectID under the key 61607.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn.objtypeid;

import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
 * tcm object type id creator.
 */
public class TETcmObjTypeIDCreator extends TEObjTypeIDCreator {
    /**
     * constant: ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM.
     */
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM = 61607;

    @Override
    protected int[] createObjTypeIDImpl(int neID,  TEPartSource partSource) {
        TIntArrayList objIDList = new TIntArrayList();
        // Element 0 is the object type, equal to the key this creator is registered under.
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM);
        objIDList.add(neID);

        Part part = partSource.getPart("slotid");
        // The slot is required; a missing or non-numeric value fails here.
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);

        part = partSource.getPart("port");
        if (null != part) {
            int portID = Integer.parseInt(part.getValue());
            // The raw port number from the part is replaced by the abstract port id the data
            // manager maps it to.
            portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID);
            objIDList.add(portID);
        }

        // Optional parts shift later positions when absent: slotid=3, path=2, level=1 with no port
        // or grade give [61607, neID, 3, 2, 0].
        part = partSource.getPart("path");
        if (null != part) {
            objIDList.add(Integer.parseInt(part.getValue()));
        }

        part = partSource.getPart("grade");
        if (null != part) {
            objIDList.add(Integer.parseInt(part.getValue()));
        }
        
        // the object id holds the level zero-based
        part = partSource.getPart("level");
        if (null != part) {
            objIDList.add(Integer.parseInt(part.getValue()) - 1);
        }

        // The array holds 3 to 7 elements, one per value added.
        return objIDList.toArray();
    }
}
