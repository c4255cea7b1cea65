/*
 * Handles a bulk board-replacement command for one network element and writes its operation log.
 * sendMessage sends the inherited operationList in one command and logs each operation's subrack
 * and board type. writeLog turns the returned error code into log entries: one per input row on
 * success, one per row error on failure, both on partial success, or a single bare entry for any
 * other code. The helpers read the inherited neid, inputData, outputData, user and subfunc fields
 * and gather entries in logInfoList, which writeLog then writes out.
 */
package com.huawei.nglct.nemgr.ngwdm.replaceallxcsboard;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Replace all xcs board func bean.
 *
 */
public class TEReplaceAllxcsBoardBean extends TENEExplorerBean {

    /**
     * Read once when the class loads, so the resource path below keeps the language that was
     * active at that moment.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Language-specific resource file that supplies the display labels for the subrack and
     * board-type keys used in log descriptions.
     */
    private static final String RESOURCE_FILE_PATH =
            "ngwdm" + File.separator + "res" + File.separator + "replaceallxcsboard" + File.separator
                    + "replaceallxcsboard_" + CURRENT_LANGUAGE + ".ini";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private static final int BDTYPE_U3UXCS = 4902;

    /**
     * Used both as a parameter name in command and row data and as a key into the resource file.
     */
    private static final String SUBRACKID = "subrackID";

    private static final String BOARDTYPE = "boardType";

    /**
     * Filled by logSuccess, logFail and logOther, and read by writeLog when it writes the entries
     * out.
     */
    private final List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();

    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        // One call sends every operation in operationList with the bean's timeout, and the
        // returned object describes all of them.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        if (result == null) {
            // With no result, 0 is returned and no operation is examined.
            return retCode;
        }
        retCode = result.retCode;
        for (int i = 0; i < operationList.size(); i++) {
            Operation operation = (Operation) operationList.get(i);
            Input input = operation.getInput();
            String subrackId = input.getPartValue(SUBRACKID);
            String boardType = input.getPartValue(BOARDTYPE);
            LOGGER.info("subrackId:{}", subrackId);
            LOGGER.info("boardType:{}", boardType);
            Output[] outputList = operation.getOutput();
            for (Output output : outputList) {
                // Only the first fault of each output is checked, and a code of "0" leads only to
                // an info log line.
                String resultCode = output.getFault(0).getCode();
                if ("0".equals(resultCode)) {
                    LOGGER.info("[TEReplaceAllxcsBoardBean][sendMessage] refresh database and boardview");
                }
            }
        }
        // The overall return code comes from the command result, not from the per-output fault
        // codes.
        return retCode;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        int errorCode = -1;
        try {
            // A null or non-numeric code throws NumberFormatException, so nothing is logged for
            // this call.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        } catch (NumberFormatException e) {
            LOGGER.error("Writer Log Fault:", e);
            return;
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        String operateObject = "";

        if (neObj == null) {
            // Falls back to the numeric ID when the NE list has no entry for it.
            operateObject = String.valueOf(neid);
        } else {
            operateObject = neObj.getNEName();
        }

        String operateName = subfunc.getSubFuncDes(neid);

        // 0 means full success, 1 partial success, 2 failure; for example, code 1 adds one success
        // entry per input row and one failure entry per row error.
        switch (errorCode) {
            case 0: {
                logSuccess(operateObject, operateName, errorCode, ipAddress);
                break;
            }
            case 1: {
                logSuccess(operateObject, operateName, errorCode, ipAddress);
                logFail(operateObject, operateName, ipAddress);
                break;
            }
            case 2: {
                logFail(operateObject, operateName, ipAddress);
                break;
            }
            default: {
                // Unknown codes get one entry without a subrack or board description.
                logOther(operateObject, operateName, errorCode, ipAddress);
                break;
            }
        }

        for (TELogInfo loginfo : logInfoList) {
            TELogMgr.writeLog(loginfo);
        }
    }

    /**
     * when result is success,( include partial success)
     *
     * @param operateObject object of operation
     * @param operateName name of operation
     * @param errorCode error code
     * @param ipAddress ip address
     */
    private void logSuccess(String operateObject, String operateName, int errorCode, String ipAddress) {

        // Builds entries from the inherited inputData, so each requested row is logged as
        // succeeded with the overall error code.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {

            TELogInfo loginfo = setParamters(operateObject, operateName, errorCode, 0, ipAddress);

            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);

            String subrackID = rowParams.getParam(SUBRACKID).getValue();
            // A non-numeric board type throws NumberFormatException, which is not caught here or
            // in writeLog.
            Integer boardType = Integer.valueOf(rowParams.getParam(BOARDTYPE).getValue());

            // Converts the numeric board type into a readable name for the inherited neid.
            String boardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);

            loginfo.setOperateDesc(splicOperateDesc(subrackID, boardName));

            logInfoList.add(loginfo);
        }
    }

    /**
     * when result is failure,(include partial success)
     *
     * @param operateObject object of operation
     * @param operateName name of operation
     * @param ipAddress ip address
     */
    private void logFail(String operateObject, String operateName, String ipAddress) {

        // Reads the inherited outputData, whose row errors carry their own error code and the
        // subrack and board type of the failed row.
        for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            for (RowErrors rowError : rowErrors) {
                int errorCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                // Result 2 marks the entry as failed and takes the row's own error code, not the
                // overall one.
                TELogInfo loginfo = setParamters(operateObject, operateName, errorCode, 2, ipAddress);

                String subrackID = rowError.getParam(SUBRACKID).getValue();
                Integer boardType = Integer.valueOf(rowError.getParam(BOARDTYPE).getValue());

                String boardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);

                loginfo.setOperateDesc(splicOperateDesc(subrackID, boardName));
                logInfoList.add(loginfo);
            }
        }
    }

    private String splicOperateDesc(String subrackID, String boardName) {
        // Loads the resource for this NE on every call.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
        StringBuffer descBuffer = new StringBuffer();
        // With labels L1 and L2, subrack "1" and board name B, the result is "L1:1,L2:B".
        descBuffer.append(resourceUtil.getString(SUBRACKID)).append(':').append(subrackID).append(',')
                .append(resourceUtil.getString(BOARDTYPE)).append(':').append(boardName);
        return descBuffer.toString();
    }

    /**
     * when result is any other error code
     *
     * @param operateObject object of operation
     * @param operateName name of operation
     * @param errorCode error code
     * @param ipAddress ip address
     */
    private void logOther(String operateObject, String operateName, int errorCode, String ipAddress) {
        // Result 2 with the given error code, and no operation description is set.
        TELogInfo loginfo = setParamters(operateObject, operateName, errorCode, 2, ipAddress);
        logInfoList.add(loginfo);
    }

    /**
     * TELogInfo paramters
     *
     * @param operateObject object of operation
     * @param operateName name of operation
     * @param errorCode error code
     * @param resultCode result code
     * @param ipAddress ip address
     * @return TELogInfo log info
     */
    private TELogInfo setParamters(String operateObject, String operateName, int errorCode, int resultCode,
            String ipAddress) {
        int userId = 0;
        try {
            // The inherited user string should hold a numeric user ID.
            userId = Integer.parseInt(user);
        } catch (NumberFormatException e) {
            LOGGER.error("user:{}", user);
            LOGGER.error("nmsUser Id is Wrong:\n");
            // If it does not parse, the entry is recorded under the super user's ID instead.
            userId = TESecurityVerify.getSuperUserID();
        }

        TELogInfo loginfo = new TELogInfo();

        loginfo.setUserID(userId);
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        // The user name comes from the system manager, not from the user field parsed above.
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateName(operateName);
        loginfo.setOperateObject(operateObject);
        loginfo.setResult(resultCode);
        loginfo.setErrCode(errorCode);
        // The error text is looked up from the error code.
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        return loginfo;
    }
}
