/*
 * Builds a TCM object ID as an int array: 61607, neID and the slot, then port, path, grade and
 * level from whichever parts are present. Port is converted to the board's abstract port ID, and
 * level is shifted down by one.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

public class TETcmObjTypeIDCreator extends TEObjTypeIDCreator
{
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        
        TIntArrayList objIDList = new TIntArrayList();
        
        objIDList.add(TEOtnInfStaticData.ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM);
        objIDList.add(neID);
        
        // The slot is read without a null check, unlike the later parts, so slotid is required.
        Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        
        objIDList.add(slotID);
        
        part = partSource.getPart("port");
        if (null != part)
        {
            int portID = Integer.parseInt(part.getValue());
            
            // The board type in this slot is needed to convert the port number into the board's
            // abstract port ID.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            objIDList.add(portID);
        }
        
        // The array has no gaps for missing parts: with no port part, neID 5, slot 3 and path 1
        // give [61607, 5, 3, 1], with path at index 3.
        part = partSource.getPart("path");
        if (null != part)
        {
            objIDList.add(Integer.parseInt(part.getValue()));
        }
        
        part = partSource.getPart("grade");
        if (null != part)
        {
            objIDList.add(Integer.parseInt(part.getValue()));
        }
        
        part = partSource.getPart("level");
        if (null != part) {
            // Level is stored zero-based, so a level of "2" is added as 1.
            objIDList.add((Integer.parseInt(part.getValue())) - 1);
        }
        
        return objIDList.toArray();
    }
    
}
