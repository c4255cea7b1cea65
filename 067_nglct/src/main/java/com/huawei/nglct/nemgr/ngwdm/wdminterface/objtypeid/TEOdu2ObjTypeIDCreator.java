/*
 * Builds the object ID of an ODU2 as [61512, NE ID, slot number, abstract port, path, grade]. The
 * two-argument form looks up the board type for the slot, because the port conversion needs it.
 * Port, path and grade are each appended only when their part exists, so later entries shift left
 * when one is missing. For slot 3 with path 1 and grade 2 but no port, the array is [61512, neID,
 * 3, 1, 2].
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
 * ODU2对象ID生成器
 *
 */
public class TEOdu2ObjTypeIDCreator extends TEObjTypeIDCreator {
    
    //neid (> 0)，槽位ID(> 0)，端口ID( > 0)，Path，Grade
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2 = 61512;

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
        // 0.写入objecttype
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2);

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
            // The raw port from the part is replaced by the abstract port ID for this NE and board
            // type.
            objIDList.add(portID);
        }

        // 3.写入path id
        part = partSource.getPart("path");
        if (null != part) {
            // Path is stored as parsed, with no conversion; non-numeric text throws
            // NumberFormatException.
            objIDList.add(Integer.parseInt(part.getValue()));
        }

        // 3.写入path grade
        part = partSource.getPart("grade");
        if (null != part) {
            // grade填写为实际值
            objIDList.add(Integer.parseInt(part.getValue()));
        }

        return objIDList.toArray();

    }

}
