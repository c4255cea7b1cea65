/*
 * Builds the operation log text for modifying a REG and writes it through TEOperationLogUtility.
 * writeLog loads the language-specific resource file before calling getOperaStr. getOperaStr reads
 * the REG ID and SD enable flag from the first input row and renders them as "Reg ID:" plus the
 * ID, a comma, and the localised SD enable label and state.
 */
package com.huawei.nglct.nemgr.sdh.regconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 更新REG操作日志
 */
public class TEREGModifyBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "regconfig"
        + File.separator + "regres_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData) {
        // Must come before getOperaStr, which reads every label from resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress,
            outputData);

    }

    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;
        // Only the first row is read, from the inherited inputData field.
        rowParams = inputData.getBussinessParams().getRowParams(0);

        // REG ID: 1
        String regID = rowParams.getParam("regID").getValue();

        // SD使能
        int sdEnable = Integer.parseInt(rowParams
            .getParam("sdEnable").getValue());
        // A value other than 0 or 1 leaves the state text empty; a non-numeric value makes
        // parseInt throw before this point.
        String sdenablestr = "";
        if (0 == sdEnable) {
            sdenablestr = resourceUtil.getString("disable");
        }
        else if (1 == sdEnable) {
            sdenablestr = resourceUtil.getString("enable");
        }

        // For example, ID 1 with value 1 gives "Reg ID:1," followed by the "sdenable" text, ":"
        // and the "enable" text.
        des = "Reg ID:" + regID + "," + resourceUtil.getString("sdenable") + ":"
            + sdenablestr;
        return des;
    }

}
