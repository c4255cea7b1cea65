/*
 * Supplies the error codes filtered for this node resource query and turns a port id into a
 * display name based on its port type.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c01;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TEGetEthNodeResourceBeanSuper;

import java.util.ArrayList;

/**
 * <p>
 * 「ETH业务OAM管理->ETH业务OAM配置」资源该文件提供者
 * </p>
 * <p>
 * 提供ETH业务OAM配置组网对话框初始化所需的资源
 * </p>
 */
public class TEGetEthNodeResourceBean extends TEGetEthNodeResourceBeanSuper
{
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(38662));
        errorCodeList.add(Integer.valueOf(39326));
        errorCodeList.add(Integer.valueOf(38737));
        
        return errorCodeList;
    }
    
    @Override
    protected String getPortName(int slotId, int boardType, int portId)
    {
        String portName = "";
        int portType = mgr.getPortType(neid, boardType, portId);
        // Port type 61005 gives a VC trunk name for the port id minus 32768, so port 32770 maps to
        // getVCTrunkName(2); any other type uses the MAC name of the unchanged id.
        if (portType == 61005)
        {
            portName = TEConfigurationDataMgr.getVCTrunkName(portId - 32768);
        }
        else
        {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        
        return portName;
    }
}
