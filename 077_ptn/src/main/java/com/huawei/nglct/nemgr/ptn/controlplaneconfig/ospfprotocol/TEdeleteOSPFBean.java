/*
 * Builds the operation-log text for deleting an OSPF instance, as a localized instance-ID label
 * and the ID read from the row's ospfID parameter.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除OSPF协议
 */
public class TEdeleteOSPFBean extends TENEExplorerBean {
    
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
        // Unlike the creation text, no trailing space is added and the value "0" is written as it
        // stands.
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue());
        return operDesc.toString();
    }
}
