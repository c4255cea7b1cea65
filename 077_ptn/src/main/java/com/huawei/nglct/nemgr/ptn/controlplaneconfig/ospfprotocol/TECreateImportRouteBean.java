/*
 * Builds the operation-log detail text for creating an OSPF imported-route entry. getDetailStr
 * reads the row's instance ID, route-protocol type and overhead value, and turns them into
 * localized label:value pairs. The labels come from the language-specific ospfprotocol resource
 * file of the NE held in the inherited neid.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 创建OSPF源路由协议
 */
public class TECreateImportRouteBean extends TENEExplorerBean {
    
    /**
     * 当前语言环境
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * OSPF源路由等协议资源文件名
     */
    private static final String RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator + "ospfprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 协议资源类
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * Returns true unconditionally, so every creation of this entry asks for an operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource is fetched again on each call, so the text always follows the current neid.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        // The type code is appended to the key prefix to look up its display name, so the log
        // shows text instead of the raw number; for example, value 3 gives key srcRouteProType3.
        String srcRouteProType = "srcRouteProType" + rowparams.getParam("srcRouteProType").getValue();
        // Result shape is idLabel:id,typeLabel:typeName,overheadLabel:value, separated by commas
        // with no spaces.
        operDesc.append(resourceUtil.getString("OSPFID")).append(":")
        .append(rowparams.getParam("ospfID").getValue()).append(",")
        .append(resourceUtil.getString("srcRouteProType")).append(":")
        .append(resourceUtil.getString(srcRouteProType)).append(",")
        .append(resourceUtil.getString("overheadValue")).append(":")
        .append(rowparams.getParam("overheadValue").getValue());
        return operDesc.toString();
    }
}
