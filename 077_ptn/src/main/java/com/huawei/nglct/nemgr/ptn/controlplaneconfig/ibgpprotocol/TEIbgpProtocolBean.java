/*
 * Builds the operation-log text for IBGP configuration. ibgpID is always printed, while asNumber,
 * remoteIP and remoteAS appear only when present in the row, each labelled from a
 * language-specific ini resource.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 *
 * IBGP协议配置.
 * 
 */
public class TEIbgpProtocolBean extends TENEExplorerBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String RES = "ptn" + File.separator + "res" + File.separator
                    + "controlplaneconfig" + File.separator + "ibgpprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     *
     * 生成操作日志的详细描述.
     *
     * @param rowparams RowParams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        // ibgpID is read without a null check, so every row logged here must carry it.
        operDesc.append(resourceUtil.getString("ibgpID")).append(":").append(
                rowparams.getParam("ibgpID").getValue()).append(" ");

        // 可选参数存在时才加入描述
        Param param = rowparams.getParam("asNumber");
        if (null != param) {
            operDesc.append(resourceUtil.getString("asNumber")).append(":").append(
                    param.getValue()).append(" ");
        }
        param = rowparams.getParam("remoteIP");
        // remoteIP arrives as hex and is shown in dotted decimal through strToIP.
        if (null != param) {
            operDesc.append(resourceUtil.getString("remoteIP")).append(":").append(
                    strToIP(param.getValue())).append(" ");
        }
        param = rowparams.getParam("remoteAS");
        if (null != param) {
            operDesc.append(resourceUtil.getString("remoteAS")).append(":").append(
                    param.getValue()).append(" ");
        }
        // The result always ends with a space, since every item, including the mandatory ibgpID,
        // appends one.
        return operDesc.toString();
    }

    private String strToIP(String str) {
        StringBuffer ipAdderss = new StringBuffer();
        ipAdderss.append(Integer.parseInt(str.substring(0, 2), 16)).append(".").append(
                Integer.parseInt(str.substring(2, 4), 16)).append(".").append(
                Integer.parseInt(str.substring(4, 6), 16)).append(".").append(
                Integer.parseInt(str.substring(6, 8), 16));
        return ipAdderss.toString();
    }
}
