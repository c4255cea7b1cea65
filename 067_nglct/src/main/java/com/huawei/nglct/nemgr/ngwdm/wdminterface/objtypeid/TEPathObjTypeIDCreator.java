/*
 * Builds the object ID of a path as [61509, NE ID, slot number, port, path]. The two-argument form
 * resolves the board type and, for a numeric port, the port record from configuration, then passes
 * both on. Port conversion depends on that record. Node virtual ports of type 1025 use the
 * absolute-port mapping, electrical domains use the board abstract port, and other domains use the
 * upstream mapping for their domain. Without a record, the port type is looked up by board type
 * instead.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import org.slf4j.Logger;

public class TEPathObjTypeIDCreator extends TEObjTypeIDCreator
{
    protected static final Logger logger = TELogFactory.getNormalLogger();
    
    
    /**
     * Written as the last entry when no "path" part exists, so every array ends with a path ID.
     */
    private static final int DEFAULT_PATH_ID = 1;

    //neid (> 0)，槽位ID(> 0)，端口ID( > 0)
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 61509;

    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        // 0.获取slotid
        Part part = partSource.getPart("slotid");
        // 对象 ID 之父类 NE 中槽位号的整数值
        int slotID = Integer.parseInt(part.getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

        // 1.端口Type特殊处理
        part = partSource.getPart("port");
        TEPort port = null;
        // A non-numeric port leaves vPort null, and the four-argument form then skips the port
        // entry because it applies the same numeric check.
        if (null != part && TEStringUtils.isNumber(part.getValue())) {
            int portID = Integer.parseInt(part.getValue());
            port = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
        }

        return createObjTypeIDImpl(neID, partSource, boardType, port);
    }
	/**
     * 
     * <p>
     * 功能描述
     * 
     * @param neID 网元ID
     * @param partSource 属性群
     * @param boardType 单板类型
     * @param vPort 上游端口
     * @return
     */
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource, int boardType,
            TEPort vPort) {
        // 0.写入objecttype
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT_PATH);

        // 1.写入neid
        objIDList.add(neID);

        // 0.获取slotid
        Part part = partSource.getPart("slotid");
        //对象 ID 之父类 NE 中槽位号的整数值
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);
        

        // 2.写入port id
        part = partSource.getPart("port");
        // Without a numeric port the array is [61509, neID, slot, path]; with one it has five
        // entries.
        if (null != part && TEStringUtils.isNumber(part.getValue())) {
        	// 端口
            int portID = Integer.parseInt(part.getValue());
            int portType = 0;
            if (null != vPort) {
                portType = vPort.getPortType();

                // 节点虚端口序号直接转
                if (portType == 1025) {
                    // Type 1025 is mapped through getAbsolutPort with 4, both here and in the
                    // branch without a port record.
                    portID = TEConfigurationDataMgr
                            .getAbsolutPort(4, portID);
                } else {
                    // 重新转换端口ID
                    // 根据domain取不同抽象映射表
                    int portDomain = vPort.getPortDomainType();
                    // Domains 0, -1 and 255 use the board abstract mapping, and any other domain
                    // value is passed to getAbstractPortID. For example, domain 0 with port 3 on
                    // slot 5 and no path part gives [61509, neID, 5, abstract ID of port 3, 1].
                    if (portDomain == 0 || portDomain == -1
                            || portDomain == 255) {
                        // 电口转PP抽象portID
                        portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType,
                                portID);
                    } else {
                        // 光口需要取上游光口的port
                        portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID, portDomain);
                    }
                }
            } else {
                // Without a port record only the port type is known, so there is no domain split:
                // any type other than 1025 uses the board abstract mapping.
                portType = TEConfigurationDataMgr.getInstance()
                        .getPortType(neID, boardType, portID);
                // 重新转换端口ID
                if (portType == 1025) {
                    portID = TEConfigurationDataMgr
                            .getAbsolutPort(4, portID);
                } else {
                    // 电口转PP抽象portID
                    portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
                }
            }

            // 设置转换后的portID
            objIDList.add(portID);
        }

        // 3.写入path id
        part = partSource.getPart("path");
        if (null != part) {
            objIDList.add(Integer.parseInt(part.getValue()));
        }else{
        	objIDList.add(DEFAULT_PATH_ID);
        }

        return objIDList.toArray();
    }

}
