/*
 * Applies N+1 protection group settings and writes the matching operation-log entry.
 * performBussinessProcess appends one more command, NSCMD_CFG_SET_ENJ1_CC_STATE, to the
 * sub-function's mappings before handing off to the normal business process. writeLog loads the
 * language-specific nplus1 resource file into resourceUtil before getOperaStr reads its labels.
 * getOperaStr describes the group ID, revertive time, SD setting and an optional ccstate.
 * getOperResult matches errors by groupID alone.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetNplus1 extends TENEExplorerBean {
    /**
     * The language is read once, when the class loads, and STRING_SOURCE is fixed to it.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res";

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "nplus1" + File.separator
            + "nplus1res_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        // The added mapping gets serial number count + 1, so with 3 existing mappings it gets 4
        // and comes after them. It is added before the superclass call receives subFunc.
        int cnt = subFunc.getQxMappingCount();
        QxMapping qxMapping1 = new QxMapping();
        qxMapping1.setContent("NSCMD_CFG_SET_ENJ1_CC_STATE");
        qxMapping1.setSerialno(cnt + 1);
        subFunc.addQxMapping(qxMapping1);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 获取操作的详细信息 .
     * 
     * @param rowparams 输入参数
     * @return String 操作的详细信息
     */
    public String getDetailStr(final RowParams rowparams) {

        return "";
    }

    /**
     * 获取该次操作对应的错误码 .
     * 
     * @param rowparams 输入参数
     * @param errorRowParams 反馈错误的参数
     * @return int 错误码
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // Only groupID is compared. The first error row with the same groupID supplies the code,
        // and 0 means no matching error.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData) {
        // resourceUtil must be loaded before getOperaStr, which reads every label from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr() + "");
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        String des_rtn = "";
        RowParams rowParams = null;
        // Reads the first row of the inherited inputData field, not the writeLog parameter of the
        // same name.
        rowParams = inputData.getBussinessParams().getRowParams(0);

        String groupID_Str = rowParams.getParam("groupID").getValue();
        des_rtn = resourceUtil.getString("groupid") + ":" + groupID_Str + " , ";

        String revertiveTime_Str = rowParams.getParam("revertiveTime").getValue();
        des_rtn += resourceUtil.getString("RECOVER_TIME_1") + ":" + revertiveTime_Str + " , ";

        // sdEnable must be present and numeric. Only 0 and 1 add text, and any other value adds
        // nothing to the string.
        int sdEnable = Integer.parseInt(rowParams.getParam("sdEnable").getValue());
        if (0 == sdEnable) {
            des_rtn += resourceUtil.getString("sdEnable") + ":" + resourceUtil.getString("disable");
        } else if (1 == sdEnable) {
            des_rtn += resourceUtil.getString("sdEnable") + ":" + resourceUtil.getString("enable");
        }

        // ccstate is optional, and when it is absent nothing more is added. For example, groupID
        // 1, revertiveTime 600, sdEnable 1 and ccstate 0 give "<groupid>:1 , <RECOVER_TIME_1>:600
        // , <sdEnable>:<enable> , <ccstate>:<disable>".
        if (null != rowParams.getParam("ccstate")) {
            int ccstate = Integer.parseInt(rowParams.getParam("ccstate").getValue());
            if (0 == ccstate) {
                des_rtn += " , " + resourceUtil.getString("ccstate") + ":" + resourceUtil.getString("disable");
            } else if (1 == ccstate) {
                des_rtn += " , " + resourceUtil.getString("ccstate") + ":" + resourceUtil.getString("enable");
            }
        }
        return des_rtn;
    }

}
