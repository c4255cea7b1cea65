/*
 * Writes the operation log entry for a ring MSP switch command. The description is built from the
 * first input row's groupid and converttype, with labels taken from a localized ringmsp resource
 * file. writeLog must load resourceUtil before getOperaStr runs.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetRingMSswitchstatus extends TENEExplorerBean {
    /**
     * The language is read once, when the class loads, so the resource path does not follow later
     * language changes.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    private static final String STRING_SOURCE = "sdh" + File.separator + "res"
            + File.separator + "ringmsp" + File.separator + "ringmspres_"
            + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // Must be loaded before getOperaStr runs, because getOperaStr reads labels from
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // The description is registered before writeAllLog so that the log entry includes it.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user,
                ipAddress, outputData);
    }

    /**
     * 环形复用段倒换操作日志描述
     */
    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;
        // Only the first input row is described.
        rowParams = inputData.getBussinessParams().getRowParams(0);
        // 获得参数值
        String groupid = rowParams.getParam("groupid").getValue();
        String converttype = rowParams.getParam("converttype").getValue();

        // 设置日志显示值
        des = resourceUtil.getString("RING_MSP_ID") + groupid + ";"
                + resourceUtil.getString("SWITCH_MODE")
                + resourceUtil.getString("SWITCH_MODE" + converttype) + ".";
        return des;
    }
}
