/*
 * Builds a VCG port's object id as an int array in the same layout as the MAC creator: type id
 * 61602, NE id, slot number and, when a "port" part exists, the absolute port. The base class
 * registers one instance under 61602.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

public class TEVCGObjTypeIDCreator extends TEObjTypeIDCreator {
    /**
     * VCG的typeid
     */
    private static int ID_OBJECT_TYPE_NE_BOARD_VCG = 61602;
    
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_VCG);
        objIDList.add(neID);
        int slotID = getSlotID(partSource);
        objIDList.add(slotID);
        Part part = partSource.getPart("port");
        if(null != part){
            int portID = Integer.parseInt(part.getValue());
            // 去掉VCG端口号的32768偏移
            portID = portID - 32768;
            // For example, a port value of 32770 becomes 2 before the absolute conversion.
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
        // Tried in this order; the first present spelling wins, and if none is found the slot
        // stays -1.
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
