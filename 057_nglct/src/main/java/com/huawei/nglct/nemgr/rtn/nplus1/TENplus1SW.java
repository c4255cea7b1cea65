/*
 * Builds the text that describes an N+1 protection switch command for the operation log and finds
 * the error code reported for that command. writeLog loads the language-specific nplus1 resource
 * file into resourceUtil before it calls getOperaStr, which reads its labels, and then hands the
 * string to the shared log utility. getDetailStr takes its labels from a separate line MSP
 * resource file. getOperResult matches on groupID, protectUnit and switchType together.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TENplus1SW extends TENEExplorerBean {
    /**
     * The language is read once, when the class loads, so STRING_SOURCE keeps that language while
     * the class stays loaded; getDetailStr, by contrast, reads the language again on every call.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res";

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "nplus1" + File.separator
            + "nplus1res_" + LANGUAGE + ".ini";

    /**
     * Set by each writeLog call and read by getOperaStr; it is null until writeLog has run.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * 获取操作的详细信息 .
     * 
     * @param rowparams 输入参数
     * @return String 操作的详细信息
     */
    public String getDetailStr(final RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // Resolves to RESOURCE_PROFILE_PATH followed by config/logicsys/linemspres_<language>.ini,
        // which is a different file from STRING_SOURCE.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(File.separator).append("logicsys")
                .append(File.separator).append("linemspres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer detailStr = new StringBuffer();
        int protectUnit = Integer.parseInt(rowparams.getParam("protectUnit").getValue());
        int switchType = Integer.parseInt(rowparams.getParam("switchType").getValue());
        detailStr.append(res.getString("SWITCH_MODE" + switchType)).append(" ");
        detailStr.append(res.getString("Line_MSP_ID") + rowparams.getParam("groupID").getValue());
        // protectUnit 0 gets the protection-unit label and any other value gets the working-unit
        // label plus a trailing space. For example, switchType 2, groupID 7 and protectUnit 0 give
        // "<SWITCH_MODE2> <Line_MSP_ID>7,<PROTECT_UNIT>".
        if (0 == protectUnit) {
            detailStr.append("," + res.getString("PROTECT_UNIT"));
        } else {
            detailStr.append("," + res.getString("WORK_UNIT") + " ");
        }
        return detailStr.toString();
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
        String protectUnit = rowparams.getParam("protectUnit").getValue();
        String switchType = rowparams.getParam("switchType").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // All three values must match as exact strings. The first matching error row supplies the
        // code, and 0 is returned when no row matches.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(groupID)
                    && rowErrors.getParam("protectUnit").getValue().equals(protectUnit)
                    && rowErrors.getParam("switchType").getValue().equals(switchType)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData) {
        // resourceUtil has to be loaded here, before getOperaStr runs, because getOperaStr reads
        // its labels.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * For groupID 1, protectUnit 2 and switchType 3 this builds "<groupid>:1 , <PROTECT_UNIT>:2 ,
     * <SWITCH_MODE3> .".
     */
    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;
        // Reads the first row of the inherited inputData field, not the writeLog parameter of the
        // same name.
        rowParams = inputData.getBussinessParams().getRowParams(0);
        String groupID_Str = rowParams.getParam("groupID").getValue();
        des = des + resourceUtil.getString("groupid") + ":" + groupID_Str + " , ";
        String protectUnit_Str = rowParams.getParam("protectUnit").getValue();
        des = des + resourceUtil.getString("PROTECT_UNIT") + ":" + protectUnit_Str + " , ";
        int switchType = Integer.parseInt(rowParams.getParam("switchType").getValue());
        String switchtype_str = resourceUtil.getString("SWITCH_MODE" + switchType);
        des = des + switchtype_str + " .";
        return des;
    }

}
