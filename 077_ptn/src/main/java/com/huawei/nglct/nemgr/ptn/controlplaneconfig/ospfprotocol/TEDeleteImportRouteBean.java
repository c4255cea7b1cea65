/*
 * Builds the operation-log detail text for deleting an OSPF imported-route entry, as a localized
 * instance ID and route-protocol type taken from the NE's ospfprotocol resource file.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除OSPF源路由协议
 */
public class TEDeleteImportRouteBean extends TENEExplorerBean {
    
    /**
     * 当前语言环境
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * OSPF源路由协议等协议资源文件名
     */
    private static final String RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator + "ospfprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 协议资源类
     */
    private TEResourceUtil resourceUtil = null;
    
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Reloaded per call so the labels match the current neid.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        // The raw type code is turned into a key such as srcRouteProType2, whose resource text
        // replaces the number in the log.
        String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
        // Same layout as the creation text but with no overhead value:
        // idLabel:id,typeLabel:typeName.
        operDesc.append(resourceUtil.getString("OSPFID")).append(":")
        .append(rowparams.getParam("ospfID").getValue()).append(",")
        .append(resourceUtil.getString("srcRouteProType")).append(":")
        .append(resourceUtil.getString(srcRouteProType));
        return operDesc.toString();
    }
}
