/*
 * Builds the operation-log text for setting an OSPF port configuration. It writes the instance ID,
 * then the port name through TEPTNUtil, then port weight, hello time, MTU and cost. Each of the
 * last four appears only when the row has that parameter, and every item ends with a space.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置OSPF端口配置
 */
public class TESetPortConfigBean extends TENEExplorerBean {
    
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

    /**
     * Returns true unconditionally, so every port-config change asks for an operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        Param param = null;
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue()).append(" ");
        // The port must be a decimal integer, because Integer.parseInt throws
        // NumberFormatException on any other text.
        int port = Integer.parseInt(rowparams.getParam("port").getValue());
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // spellPortNameForLog appends the port name straight into operDesc, using neid and the
        // row, so the name lands between the ID and the optional fields.
        ptnUtil.spellPortNameForLog(port, operDesc, neid, rowparams);
        // Each optional field is written only when present, so a row without weight skips that
        // label completely.
        param = rowparams.getParam("portWeight");
        if (null != param) {
            operDesc.append(resourceUtil.getString("portWeight")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("helloTime");
        if (null != param) {
            operDesc.append(resourceUtil.getString("helloTime")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("mtu");
        if (null != param) {
            operDesc.append(resourceUtil.getString("mtu")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("cost");
        if (null != param) {
            // Cost uses the fixed label COST: instead of a resource lookup, so its label is the
            // same in every language.
            operDesc.append("COST:").append(param.getValue()).append(" ");
        }
        return operDesc.toString();
    }
}
