/*
 * Queries Ethernet board port resources. It filters the empty-result and unsupported-board error
 * codes and names each port according to the type that the inherited mgr reports for it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * 功能：以太网单板端口资源查询命令<br>
 */

public class TEGetEthNodeResourceBean extends TEGetEthNodeResourceBeanSuper {

    /**
     * 错误码，查询结果为空
     */
    private static final int errorCode0 = 38662;

    /**
     * 错误码，不支持当前单板
     */
    private static final int errorCode1 = 39326;

    public TEGetEthNodeResourceBean() {

    }

    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList errorCodeList = new ArrayList();
        // 查询结果为空的错误码
        errorCodeList.add(new Integer(errorCode0));
        // 不支持当前单板的错误码
        errorCodeList.add(new Integer(errorCode1));
        return errorCodeList;
    }

    /**
     * 端口名称需要根据端口类型来获取<br>
     * 
     * @param slotId 槽位
     * @param boardType 单板类型
     * @param portId 端口
     * @return 端口名称
     */
    @Override
    protected String getPortName(int slotId, int boardType, int portId) {
        String portName = "";

        // Port type 1025 takes the MAC name for portId, and type 61005 takes the VCTrunk name for
        // portId minus 32768 (portId 32769 gives 1). Any other type gets the generic name from
        // mgr.
        int portType = super.mgr.getPortType(this.neid, boardType, portId);
        if (portType == 1025) {
            portName = TEConfigurationDataMgr.getMACName(portId);
        } else if (portType == 61005) {
            portName = TEConfigurationDataMgr.getVCTrunkName(portId - 32768);
        } else {
            portName = super.mgr.getPortName(this.neid, slotId, boardType, portId);
        }

        return portName;
    }

}
