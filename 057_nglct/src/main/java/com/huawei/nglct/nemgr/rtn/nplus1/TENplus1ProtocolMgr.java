/*
 * Starts or stops the N+1 protocol for protection groups. getOperation picks the start or stop
 * command from the first row's startFlag. getOperResult matches errors back to a row by groupID,
 * and writeLog records one "group, action" entry per input row using labels from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TENplus1ProtocolMgr extends TENEExplorerBean {
    // 启动N+1协议
    private static final int START_PROTOCOL = 1;

    // 取得消息语言字段
    private static final String LANGUAGE = TESysManagerBean
            .getInstance().getlanguage();

    // 取得消息路径
    private static final String BASE_PATH = "rtn" + File.separator + "res";

    /**
     * Same resource file path as the create bean, chosen by the language read once at class load.
     */
    private static final String STRING_SOURCE = BASE_PATH + File.separator
            + "nplus1" + File.separator + "nplus1res_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * 构造函数
     */
    public TENplus1ProtocolMgr() {

    }

    /**
     * 组装operation操作
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能
     * @param inputData
     *            数据输入
     * @param memeryData
     *            保留字段，当前无用
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // operation名称集合
        ArrayList operationNameList = new ArrayList();

        // Only the first row's flag is read, so every row in one request gets the same command. A
        // value of 1 starts the protocol, and any other value stops it.
        int startFlag = Integer.parseInt(inputData.getBussinessParams().
                getRowParams(0).getParam("startFlag").getValue());
        if (startFlag == START_PROTOCOL) {
            operationNameList.add("NSCMD_CFG_START_NJ1_PROTOCOL");
        } else {
            operationNameList.add("NSCMD_CFG_STOP_NJ1_PROTOCOL");
        }

        return TEDataConverter.convertToOperation(subFunc, inputData, neid,
                operationNameList);
    }

    /**
     * 取得操作结果
     * 
     * @param rowparams
     *            业务结果
     * @param errorRowParams
     *            错误集合
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // Returns the error code of the first error whose groupID equals this row's groupID, or 0
        // when none match. Example: with errors for groups 2 and 5, a row with groupID 5 gets
        // group 5's code.
        RowErrors rowErrors = null;

        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);

            if (rowErrors.getParam("groupID").getValue().equals(groupID)) {
                return Integer
                        .parseInt(rowErrors.getErrorMessage().getErrorcode());
            }

        }
        return 0;
    }

    // 覆写writeLog写操作日志
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {

        // Loaded before getOperaStr runs, because that method reads its labels from resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
                
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user,
                ipAddress, outputData);

    }

    // 写入具体操作，没有具体操作写入空
    private String getOperaStr() {

        StringBuffer des = 
	        new StringBuffer("");

        RowParams rowParams = null;
        // Adds one entry per row, such as "groupid:1 , START_PROTOCOL;groupid:2 , END_PROTOCOL;".
        int pcount = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < pcount; i++)
        {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            String groupID_Str = rowParams.getParam("groupID").getValue();
            des.append(resourceUtil.getString("groupid")).append(":")
                    .append(groupID_Str).append(" , ");
            int startFlag = Integer.parseInt(rowParams.getParam("startFlag").getValue());
            // A flag of 0 logs END_PROTOCOL and 1 logs START_PROTOCOL. Any other value logs only
            // the group text for that row.
            if (0 == startFlag) {
                des.append(resourceUtil.getString("END_PROTOCOL")).append(";");
            } else if (1 == startFlag) {
                des.append(resourceUtil.getString("START_PROTOCOL")).append(";");
            }
        }

        return des.toString();
    }
}
