/*
 * Builds the ODU2 object id. It starts with 61512, the NE id and the parsed slotid, then adds
 * optional parts in a fixed order: the port converted to an abstract port id, the path, and the
 * grade.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
* ODU2
*/
public class TEOdu2ObjTypeIDCreator extends TEObjTypeIDCreator
{
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2 = 61512;
    
    public TEOdu2ObjTypeIDCreator()
    {
    }
    
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2);
        objIDList.add(neID);
        Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);
        part = partSource.getPart("port");
        if (null != part)
        {
            int portID = Integer.parseInt(part.getValue());
            portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID);
            objIDList.add(portID);
        }
        // Each missing part is skipped with no placeholder, so later values move left. For
        // example, slot 2, port 5, no path and grade 1 gives {61512, neID, 2, abstractPort(5), 1}.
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
        return objIDList.toArray();
    }
}
