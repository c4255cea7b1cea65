/*
 * Sends ISIS node configuration commands and writes an operation log entry for them. Commands go
 * through the no-log send variant. The log detail text is built from the row parameters, using
 * labels from an .ini resource file chosen by the user's language.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 *  DESCRIPTION: ISIS节点配置界面BEAN<br>
 */
public class TESetNodeConfigBean extends TENEExplorerBean {
    /**
     * 用户语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 当前客户端的ISIS protocol操作说明资源文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
                                                    + "controlplaneconfig"
                                                    + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    /**
     * ISIS protocol Resource
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * boolean TESetNodeConfigBean.isNeedOperationlog
     *
     *
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        // Every operation through this bean is logged.
        return true;
    }

    /**
     * Overrides the two-argument send so that commands use sendCommandNoLog.
     */
    @Override
    public int sendMessage(int neid,ArrayList operationList) {
        int retCode = 0;
		OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, getTimeOut());
		// A null result is treated as success and returns 0.
		if(null != result)
		{
			retCode = result.retCode;
		}
		return retCode;
    }

    /**
     * 根据参数生成最后输出的操作描述
     *
     * @param rowparams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 初始化客户端资源
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        // Loads the resource on every call and keeps it in a field for the lookups below.
        Param param = null;
        StringBuffer operDesc = new StringBuffer();
        int len = rowparams.getParamCount();
        // Starts at index 2, so the first two parameters never appear in the description.
        for (int i = 2; i < len; i++) {
            param = rowparams.getParam(i);
            String name = param.getName();
            // areacode and domaincode are left out of the description.
            if ("areacode".equals(name) || "domaincode".equals(name)) {
                continue;
            }
            String value = param.getValue();
            // For enumerated settings the value label comes from the key name plus value. For
            // example, nodeLevel with value "2" is looked up as "nodeLevel2". The value is read
            // again with getParam(name), which is the same parameter when names are unique.
            if ("nodeLevel".equals(name)) { // arealevel
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }else if("areatype".equals(name)){
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }else if("domaintype".equals(name)){
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }else if("leakenable".equals(name)){
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }else if("metrictype".equals(name)){
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }
            else if ("initInterval".equals(name)) {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(rowparams.getParam(name).getValue()).append(" ");
            }
            else if ("incrInterval".equals(name)) {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(rowparams.getParam(name).getValue()).append(" ");
            }
            else if ("maxInterval".equals(name)) {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(rowparams.getParam(name).getValue()).append(" ");
            }
            else if ("maxIntervalTimes".equals(name)) {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(rowparams.getParam(name).getValue()).append(" ");
            }
            else if (!"flag".equals(name)) {
            	operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            } 
        }
        return operDesc.toString();
    }

}
