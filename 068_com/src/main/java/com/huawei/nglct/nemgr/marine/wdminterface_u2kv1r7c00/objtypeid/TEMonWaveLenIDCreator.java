/*
 * Builds the monitored-wavelength object id. It starts with 61505, the NE id and the slot, then
 * adds the abstract port id if a port part exists, then adds the W32WAVE_ATTR_MONWAVENUM value if
 * it is present.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
* 监控光波长处理类
*/
public class TEMonWaveLenIDCreator extends TEObjTypeIDCreator
{
    public TEMonWaveLenIDCreator()
    {
    }
    
    @Override
    protected  int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(61505);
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
        // Both optional parts are appended in order with no placeholder, so positions shift. For
        // example, slot 3 with no port and wave number 5 gives {61505, neID, 3, 5}, and the 5 sits
        // where a port would go.
        part = partSource.getPart("W32WAVE_ATTR_MONWAVENUM");
        if (null != part)
        {
            objIDList.add(Integer.parseInt(part.getValue()));
        }
        return objIDList.toArray();
    }
}
