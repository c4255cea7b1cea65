/*
 * Builds the object ID of a board as the array [61442, NE ID, slot number]. The two-argument form
 * looks up the board type for the slot and delegates to the four-argument form, which ignores both
 * board type and port.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
 * 单板对象ID生成器
 *
 */
public class TEBoardObjTypeIDCreator extends TEObjTypeIDCreator {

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
        objIDList.add(61442);
        // 1.写入neid
        objIDList.add(neID);

        // 0.获取slotid
        Part part = partSource.getPart("slotid");
        //对象 ID 之父类 NE 中槽位号的整数值
        int slotID = Integer.parseInt(part.getValue());
        // Needs a "slotid" part holding an integer; a missing part or non-numeric text throws
        // instead of returning null.
        objIDList.add(slotID);

        return objIDList.toArray();
    }

}
