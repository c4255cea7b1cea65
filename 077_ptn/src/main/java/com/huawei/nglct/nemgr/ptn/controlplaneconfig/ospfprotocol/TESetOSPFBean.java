/*
 * Builds the operation-log text for setting OSPF protocol parameters. It walks the row's
 * parameters from index 2 on and writes each one as a localized name:value pair followed by a
 * space. Labels come from the NE's ospfprotocol resource file.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置OSPF协议参数
 */
public class TESetOSPFBean extends TENEExplorerBean {
    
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
        Param param = null;
        StringBuffer operDesc = new StringBuffer();
        // 从第三个参数开始拼接日志描述
        int len = rowparams.getParamCount();
        // Each parameter's name doubles as its label key, so labels follow the row's parameter
        // order. A row with two or fewer parameters yields "".
        for (int i = 2; i < len; i++) {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            // For grEnable the value is appended to the name to look up its display text; for
            // example, value 1 gives key grEnable1, so the log shows text instead of the number.
            if ("grEnable".equals(name)) {
                String grEnable = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(grEnable)).append(" ");
            } else {
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            }
        }
        return operDesc.toString();
    }
}
