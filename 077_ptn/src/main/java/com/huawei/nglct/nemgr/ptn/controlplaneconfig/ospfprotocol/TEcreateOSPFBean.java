/*
 * Builds the operation-log text for creating an OSPF instance: a localized instance-ID label
 * followed by the ID and a trailing space.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 创建OSPF协议
 */
public class TEcreateOSPFBean extends TENEExplorerBean {
    
    /**
     * 当前语言环境
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 协议资源文件名
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator + "ospfprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 协议资源类
     */
    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        String ospfID = rowparams.getParam("ospfID").getValue();
        // ID "0" is logged as the resource text for key auto, and any other value is logged as
        // given; for example, "0" becomes the auto text and "3" stays 3.
        if ("0".equals(ospfID)) {
            ospfID = resourceUtil.getString("auto");
        }
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(ospfID).append(" ");
        return operDesc.toString();
    }
}
