/*
 * Builds the object ID of a monitoring wavelength as [61505, NE ID, slot number, abstract port,
 * monitoring wave number]. The two-argument form finds the board type for the slot, because the
 * port conversion needs it. Port and wave number are appended only when their parts exist, so the
 * array holds three to five entries.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
 * 监视波
 *
 */
public class TEMonWaveLenIDCreator extends TEObjTypeIDCreator {

    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        // 0.获取slotid
        Part part = partSource.getPart("slotid");
        //对象 ID 之父类 NE 中槽位号的整数值
        int slotID = Integer.parseInt(part.getValue());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        return createObjTypeIDImpl(neID, partSource, boardType, null);
    }

    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource, int boardType,
            TEPort vPort) {
        TIntArrayList objIDList = new TIntArrayList();

        // 0.写入objecttype
        objIDList.add(61505);
        // 1.写入neid
        objIDList.add(neID);

        // 0.获取slotid
        Part part = partSource.getPart("slotid");
        //对象 ID 之父类 NE 中槽位号的整数值
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);

        // 2.写入port id
        part = partSource.getPart("port");
        if (null != part) {
            // 电口index需要转getAbstractPortID
            int portID = Integer.parseInt(part.getValue());
            // 转换物理电口ID到抽象ID
            portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            // The stored port is the abstract port ID looked up for this NE and board type, not
            // the raw value from the part.
            objIDList.add(portID);
        }

        // 3.写入监视波序号
        part = partSource.getPart("W32WAVE_ATTR_MONWAVENUM");
        // If only one of port and wave number is present, the array has four entries either way.
        if (null != part) {
            objIDList.add(Integer.parseInt(part.getValue()));
        }
        return objIDList.toArray();
    }

}
