/*
 * Builds the operation-log text for deleting an OSPF interface: the localized instance ID, then
 * the port name supplied by TEPTNUtil.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除OSPF-接口
 */
public class TEdeleteInterfaceBean extends TENEExplorerBean {
    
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
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue()).append(" ");
        // The port must be a decimal integer, because Integer.parseInt throws
        // NumberFormatException on any other text.
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // The port name is appended straight into operDesc after the ID, using neid and the row.
        ptnUtil.spellPortNameForLog(portid, operDesc, neid, rowparams);
        return operDesc.toString();
    }

}
