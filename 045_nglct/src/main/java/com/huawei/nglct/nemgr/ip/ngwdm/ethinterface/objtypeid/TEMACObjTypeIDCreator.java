/*
 * Builds a MAC port's object id as an int array: type id 61603, the NE id, the slot number and,
 * when a "port" part exists, the absolute port number. The base class registers one instance under
 * 61603 and reaches createObjTypeIDImpl through createObjectID.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

public class TEMACObjTypeIDCreator  extends TEObjTypeIDCreator{
    /**
     * MAC的typeid
     */
    private static int ID_OBJECT_TYPE_NE_BOARD_MAC = 61603;

    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_MAC);
        objIDList.add(neID);
        int slotID = getSlotID(partSource);
        // The slot is always appended, even as -1, so the array has three entries without a port
        // part and four with one.
        objIDList.add(slotID);
        Part part = partSource.getPart("port");
        if(null != part){
            int portID = Integer.parseInt(part.getValue());
            portID = TEConfigurationDataMgr.getAbsolutPort(4, portID);
            objIDList.add(portID);
        }
        return objIDList.toArray();
    }

    /**
     * 获取槽位号
     * 
     *@param partSource
     *@return
     */
    private int getSlotID(TEPartSource partSource){
        int slotID = -1;
        // The three spellings are tried in this order and the first present part wins; if none is
        // found the slot stays -1.
        Part part = partSource.getPart("slotid");
        if(null == part){
            part = partSource.getPart("slotID");
        }
        if(null == part){
            part = partSource.getPart("slotId");
        }
        if(null != part){
            slotID = Integer.parseInt(part.getValue());
        }
        return slotID;
    }
}
