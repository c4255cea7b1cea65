/*
 * Builds the optical-path object id. It starts with 61509, the NE id and the parsed slotid, then
 * adds the port if present, then the path number. The port is converted according to its type,
 * which comes from configuration data via the slot's board type.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
* 光通道处理类
*/
public class TEPathObjTypeIDCreator extends TEObjTypeIDCreator
{
    private static final int DEFAULT_PATH_ID = 1;
    
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 61509;

    public TEPathObjTypeIDCreator()
    {
    }
    
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT_PATH);
        objIDList.add(neID);
        Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);
        part = partSource.getPart("port");
        if (null != part)
        {
            int portID = Integer.parseInt(part.getValue());
            int boardType =
                TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            int portType = TEConfigurationDataMgr.getInstance().getPortType(neID,
                boardType, portID);
            // 如果是E通道，该通道号要写端口数据库的实际值，转为绝对端口号查询path数据库才正确
            // 转换端口数据库E通道逻辑端口 -> 绝对端口（电口）
            if (portType == 1025)
            {
                portID = TEConfigurationDataMgr.getAbsolutPort(
                    4, portID);
            }
            // 端口号参数一定是端口数据库的实际值，在端口数据库取值的端口号取属性path值时，必须为逻辑端口号
            else
            {
                // Every port type other than 1025 goes through the two-argument getAbstractPortID,
                // the same default conversion the port builder uses.
                portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID);
            }
            objIDList.add(portID);
        }
        // Unlike the port, the path position is always filled. With no path part the id ends in
        // DEFAULT_PATH_ID, so slot 4 with no port and no path gives {61509, neID, 4, 1}.
        part = partSource.getPart("path");
        if (null != part)
        {
            objIDList.add(Integer.parseInt(part.getValue()));
        }
        else
        {
            //默认path都为1
            objIDList.add(DEFAULT_PATH_ID);
        }
        return objIDList.toArray();
    }
}
