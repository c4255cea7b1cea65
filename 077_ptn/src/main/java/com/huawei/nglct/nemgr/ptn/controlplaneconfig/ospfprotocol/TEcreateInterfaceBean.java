/*
 * Builds the operation-log text for creating an OSPF interface. It writes the port name through
 * TEPTNUtil first, then the localized instance ID. After those come the port weight, hello time,
 * MTU and cost, each only when the row has that parameter. Every item ends with a space.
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
 * 创建OSPF-接口
 */
public class TEcreateInterfaceBean extends TENEExplorerBean {
    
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
        // Integer.parseInt requires a decimal port value and throws NumberFormatException
        // otherwise.
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // Unlike the set and delete texts, the port name is written before the instance ID here.
        ptnUtil.spellPortNameForLog(portid, operDesc, neid, rowparams);
        // Written unconditionally, so the row must contain ospfID.
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue()).append(" ");
        // Missing optional parameters are left out instead of being shown as empty.
        Param param = rowparams.getParam("portWeight");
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
            // The fixed label COST: is used in every language, with no resource key.
            operDesc.append("COST:").append(param.getValue()).append(" ");
        }
        return operDesc.toString();
    }

}
