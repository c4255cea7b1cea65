/*
 * Builds the port object id from 61443, the NE id and the parsed slotid, plus one converted port
 * id when a port part exists. It never adds a path entry. The port conversion depends on the port
 * type, which is read from configuration data for the slot's board type.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
* 端口处理类
*/
public class TEPortObjTypeIDCreator extends TEObjTypeIDCreator
{
    /** 光端口 */
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT = 61443;

    public TEPortObjTypeIDCreator()
    {
    }
    
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT);
        objIDList.add(neID);
        Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);
        // Without a port part the id is just {61443, neID, slotID}.
        part = partSource.getPart("port");
        if (null != part)
        {
            int portID = Integer.parseInt(part.getValue());
            int boardType =
                TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // There are three conversions: types 256 and 259 call getAbstractPortID with 1, type
            // 1025 calls it with 4, and any other type uses the two-argument overload.
            int portType = TEConfigurationDataMgr.getInstance().getPortType(neID,
                boardType, portID);
            // 端口号参数一定是端口数据库的实际值，在端口数据库取值的端口号取属性path值时，必须为逻辑端口号
            if (portType == 256
                || portType == 259)
            {
                portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID,
                    1);
            }
            // 如果是E通道，该通道号要写端口数据库的实际值，要转为绝对端口号查询path数据库才正确
            // 转换端口数据库E通道逻辑端口 -> 绝对端口（电口）
            else if (portType == 1025)
            {
                portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID,
                    4);
            }
            else
            {
                portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID);
            }
            objIDList.add(portID);
        }
        return objIDList.toArray();
    }
}
