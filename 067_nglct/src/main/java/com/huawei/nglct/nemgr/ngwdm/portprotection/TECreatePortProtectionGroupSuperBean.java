/*
 * Builds and sends the network element operations that create one port protection group, then
 * records the outcome in the operation log. performBussinessProcess stores the request in
 * inherited fields and calls createOperationList. That method first queries the element for group
 * IDs already in use through getProtectionGroupID, then builds two lists: one that creates the
 * group and sets the board parameters of each unit, and one for the group's other settings. The
 * subclass's sendFirstOperation sends the first list; only when it returns 0 do handleMessage and
 * the subclass's processSecodeOperations run. The protectionGroupId chosen while building the
 * lists is read again by portProtectionToString, so the log names the same group.
 * filterErrorMessage then drops repeated row error codes from the result.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建保护组 功能类基类
 */
public abstract class TECreatePortProtectionGroupSuperBean extends TENEExplorerBean {

    /**
     * Passed as the timeout argument to TENECommMgr.sendCommand when existing groups are queried;
     * subclasses can reuse it for their own sends.
     */
    protected static final int TIME_OUT = 20;

    /**
     * Lower bound of the search in getProtectionGroupID; it is also the ID returned when the query
     * fails or finds no groups.
     */
    protected static final int PROTECTION_GROUPID_MIN = 1;

    /**
     * Upper bound of the free-ID search; the loop can step one past it when every ID in the range
     * is taken.
     */
    protected static final int PROTECTION_GROUPID_MAX = 65535;

    /**
     * Compared as a string with the cwneId and dwneId params in portProtectionToString; on a
     * match, the log shows the otherDevice text instead of looking up an NE name.
     */
    protected static final String MANAGE_RANGE_OUT = "4294967295";

    /**
     * Set in createOperationList and read in portProtectionToString, so the log text names the ID
     * created in the same call.
     */
    protected int protectionGroupId;

    /**
     * Loaded from the "otherdevice" resource key at the start of performBussinessProcess, before
     * portProtectionToString can append it.
     */
    protected String otherDevice = "";

    /**
     * 本地语言资源
     */
    protected TEResourceUtil res = null;

    /**
     * Read once when the object is created; instance fields initialize in textual order, so
     * filename below already sees this value.
     */
    protected String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * For example, if getlanguage returned "en", this would be portprotection, then a separator,
     * then portprotectionres_en.ini.
     */
    protected String filename = "portprotection" + File.separator + "portprotectionres_" + LANGUAGE
        + ".ini";

    /**
     * The relative resource path returned by getResFilePath; it does not follow a later language
     * change because it is fixed when the object is built.
     */
    protected String PAKAGE_PATH = "ngwdm" + File.separator + "res" + File.separator + filename;

    /**
     * Singleton used to look up NE names by ID in portProtectionToString.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Gets the full two-list result of createOperationList plus its first list; it is called only
     * after the first list was sent with return code 0.
     */
    protected abstract int processSecodeOperations(ArrayList allOperation, ArrayList firstOperation)
        throws Exception;

    /**
     * The retCode of the returned result decides the path: 0 goes on to handleMessage and the
     * second batch, anything else becomes the error message.
     */
    public abstract OperationResult sendFirstOperation(int neid, ArrayList firstOperation,
        SubFunc subFunc);

    /**
     * Drives one create request from start to finish and returns outputData, which is always
     * passed through filterErrorMessage first. On success, its content is whatever handleMessage
     * and processSecodeOperations leave in the inherited field.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            // These fields must be set before createOperationList, which reads neid and inputData
            // from them.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // Loaded first because portProtectionToString, reached from writeLog, may append this
            // text.
            otherDevice = TEGetFilePath.getResource(neid, getResFilePath()).getString("otherdevice");
            ArrayList allOperation = createOperationList();

            // Index 0 holds the create and board-parameter operations; index 1, the attribute
            // operations, is left for processSecodeOperations.
            ArrayList firstOpertaion = (ArrayList) allOperation.get(0);

            int result = sendFirstOperation(neid, firstOpertaion, subFunc).retCode;

            if (result == 0) {
                handleMessage(neid, firstOpertaion, subfunc);
                //处理完成后直接发第二个消息
                processSecodeOperations(allOperation, firstOpertaion);
            }
            else {
                // A fresh Datainterface carries only the mapped error, and writeLog later parses
                // that error's code to pick the log result.
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The log is written only when the inherited isNeedOperationlog allows it. It is also
            // skipped when an earlier step throws, because the catch below bypasses it.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // Any exception, such as from resource loading, the group query or building the
            // operations, replaces the output with the message for error code 2.
            TELogFactory.getNormalLogger().error(
                "Exception in the performBussinessProcess method", e);
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        //需要过滤表格显示的信息
        filterErrorMessage();

        return outputData;
    }

    /**
     * Override point for subclasses whose resources live under another path;
     * performBussinessProcess reads otherDevice through it.
     */
    protected String getResFilePath() {
        return PAKAGE_PATH;
    }

    /**
     * 生成创建保护组的消息列表：第一组为创建及设置保护对的消息，第二组为其余属性设置消息
     */
    public ArrayList createOperationList() {
        // The outer list always has exactly two entries, the first and second lists, even when
        // there are no input rows.
        ArrayList allOperation = new ArrayList();//设置第一个所有的消息
        ArrayList firstOperation = new ArrayList();//设置第一个消息
        ArrayList secondOperation = new ArrayList();//设置第二个消息
        // The ID is chosen once, before the loop, so every row and every operation uses the same
        // group ID; this issues a query to the element before anything is built.
        protectionGroupId = getProtectionGroupID();
        Operation operation = null;
        Input input = null;
        Part part = null;

        // One RowParams per table row; an empty array leaves both inner lists empty.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            // The create operation is added to the first list ahead of that row's board-parameter
            // operations, so within the list the group is created before its units are set.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_CREATE_PROTPAIR");//创建保护组消息
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(rParams[i].getParam("neId").getValue());
            part = input.getPart("groupId");
            part.setValue(String.valueOf(protectionGroupId));
            part = input.getPart("protectionType");
            part.setValue(rParams[i].getParam("protectionType").getValue());
            firstOperation.add(operation);

            //设置保护对地址
            if (rParams[i].getParam("wprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("wprotectionGroupUnit").getValue());
                part = input.getPart("returnNeId");
                part.setValue(rParams[i].getParam("wneId").getValue());
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("wslotId").getValue());
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("wboardType").getValue());
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("wportId").getValue());
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("wpathId").getValue());
                firstOperation.add(operation);
            }
            // The protection unit, built from the p-prefixed params in the same way as the working
            // unit.
            if (rParams[i].getParam("pprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("pprotectionGroupUnit").getValue());
                part = input.getPart("returnNeId");
                part.setValue(rParams[i].getParam("pneId").getValue());
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("pslotId").getValue());
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("pboardType").getValue());
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("pportId").getValue());
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("ppathId").getValue());
                firstOperation.add(operation);
            }
            // The cw-prefixed unit also goes into the first list; it is sent only when
            // cwprotectionGroupUnit is in the row.
            if (rParams[i].getParam("cwprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("cwprotectionGroupUnit").getValue());
                part = input.getPart("returnNeId");
                part.setValue(rParams[i].getParam("cwneId").getValue());
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("cwslotId").getValue());
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("cwboardType").getValue());
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("cwportId").getValue());
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("cwpathId").getValue());
                firstOperation.add(operation);
            }
            // The dw-prefixed unit, handled like the cw unit and added to the first list when
            // present.
            if (rParams[i].getParam("dwprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("dwprotectionGroupUnit").getValue());
                part = input.getPart("returnNeId");
                part.setValue(rParams[i].getParam("dwneId").getValue());
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("dwslotId").getValue());
                part = input.getPart("boardType");
                part.setValue(rParams[i].getParam("dwboardType").getValue());
                part = input.getPart("portId");
                part.setValue(rParams[i].getParam("dwportId").getValue());
                part = input.getPart("pathId");
                part.setValue(rParams[i].getParam("dwpathId").getValue());
                firstOperation.add(operation);
            }

            //设置主用专用监视通道
            if (rParams[i].getParam("specialSwitchType") != null) {
                // This operation sets no neId part; it takes its slot from neWithMonitorChannel
                // and its port from neWithMonitorPort, and both must be present whenever
                // specialSwitchType is.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_APSCHANNEL");
                input = operation.getInput();
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("slotId");
                part.setValue(rParams[i].getParam("neWithMonitorChannel").getValue());
                part = input.getPart("port");
                part.setValue(rParams[i].getParam("neWithMonitorPort").getValue());
                secondOperation.add(operation);

            }

            //设置保护组恢复方式
            if (rParams[i].getParam("revertiveMode") != null) {
                // wtrTime is read whenever revertiveMode is present, so both params must come
                // together.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("revertiveMode");
                part.setValue(rParams[i].getParam("revertiveMode").getValue());
                part = input.getPart("wtrTime");
                part.setValue(rParams[i].getParam("wtrTime").getValue());
                secondOperation.add(operation);
            }
            //设置保护组延时
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
            if (rParams[i].getParam("pdelayTime") != null) {
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("protectionUnit");
                part.setValue("1");
                part = input.getPart("delayTime");
                part.setValue(rParams[i].getParam("pdelayTime").getValue());
                secondOperation.add(operation);
            }
            // The wdelayTime value is sent with protectionUnit "2", so the two delay operations
            // differ only in that part and their delay value.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
            if (rParams[i].getParam("wdelayTime") != null) {
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("protectionUnit");
                part.setValue("2");
                part = input.getPart("delayTime");
                part.setValue(rParams[i].getParam("wdelayTime").getValue());
                secondOperation.add(operation);
            }

            //设置SD触发开关
            if (rParams[i].getParam("SDEnable") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("SDEnable");
                part.setValue(rParams[i].getParam("SDEnable").getValue());
                secondOperation.add(operation);
            }

            //设置倒换确认时间
            if (rParams[i].getParam("switchDectTime") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("switchDectTime");
                part.setValue(rParams[i].getParam("switchDectTime").getValue());
                secondOperation.add(operation);
            }
            //设置保护切换方式
            if (rParams[i].getParam("switchType") != null) {
                // The value is read before the operation is fetched; getValue would fail here if
                // the param existed without a value object.
                String switchTypeValue = rParams[i].getParam("switchType").getValue();
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SWITCHTYPE");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("switchType");
                part.setValue(switchTypeValue);
                secondOperation.add(operation);
            }
            //设置APS通道
            if (rParams[i].getParam("apsChannel") != null) {
                String apsChannelValue = rParams[i].getParam("apsChannel").getValue();
                // The apsChannel param gets its own operation, independent of switchType;
                // portProtectionToString reads it only when switchType is not "0".
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_MFASNUM");
                input = operation.getInput();
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());
                part = input.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));
                part = input.getPart("apsChannel");
                part.setValue(apsChannelValue);
                secondOperation.add(operation);
            }

        }

        // The order matters: performBussinessProcess takes index 0 as the first batch.
        allOperation.add(firstOperation);
        allOperation.add(secondOperation);
        return allOperation;
    }

    /**
     * Returns the lowest free group ID starting at 1. One query with neId and groupId "0" lists
     * all groups, and IDs are taken from outputs whose first fault code is "0". For example, used
     * IDs {1, 2, 4} give 3; if the query fails, 1 is returned.
     */
    protected int getProtectionGroupID() {

        int protectionGroupID = PROTECTION_GROUPID_MIN;

        List usedGroupIdList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PROTPAIR");//批量查询保护组
        Input input = operation.getInput();
        input.setPartValue("neId", "0");
        input.setPartValue("groupId", "0");

        // Overwrites the inherited operationList with a one-element list; sendCommand fills the
        // query's outputs into that operation.
        operationList = new ArrayList();
        operationList.add(operation);

        int result = TENECommMgr.getInstance().sendCommand(neid, operationList, null, TIME_OUT,
            false).retCode;

        if (0 == result) {
            // The reply is read back from the same list that was sent, which now carries one
            // Output per group.
            operation = (Operation) operationList.get(0);
            int m = operation.getOutputCount();
            for (int i = 0; i < m; i++) {
                Output output = operation.getOutput(i);
                if (output.getFault(0).getCode().equals("0")) {
                    // A groupId that is not numeric throws NumberFormatException, which reaches
                    // the catch in performBussinessProcess and ends as error code 2.
                    Integer groupId = Integer.valueOf(output.getPartValue("groupId"));
                    usedGroupIdList.add(groupId);
                }
            }
        }

        // This check only skips the loop: with no used IDs the result stays 1.
        if (usedGroupIdList.size() > 0) {
            // contains autoboxes the int to Integer, which matches the stored Integer values by
            // equals. When all of 1..65535 are used, the loop stops at 65536.
            while ((protectionGroupID <= PROTECTION_GROUPID_MAX)
                && usedGroupIdList.contains(protectionGroupID)) {
                protectionGroupID++;
            }
        }

        return protectionGroupID;
    }

    /**
     *  过滤每行中错误码重复的错误信息，相同错误码只保留一条。
     */
    protected void filterErrorMessage() {

        // Works on the inherited outputData, which is replaced or filled before this runs; rows or
        // a BussinessParams that are null are skipped.
        BussinessParams bussinessParams = outputData.getBussinessParams();

        if (null != bussinessParams) {
            int rowCount = bussinessParams.getRowParamsCount();

            for (int i = 0; i < rowCount; i++) {
                RowParams rowParams = bussinessParams.getRowParams(i);

                if (null != rowParams) {
                    int errorCount = rowParams.getRowErrorsCount();

                    // The walk runs from the end so that removing entry j leaves the lower
                    // indices, still to be compared, in place. For codes [A, B, A]: j=2 matches
                    // k=0 and the last A is removed; j=1 (B) matches nothing. The result is [A,
                    // B], so the first occurrence is kept.
                    for (int j = errorCount - 1; j >= 0; j--) {
                        RowErrors rowErrors1 = rowParams.getRowErrors(j);

                        for (int k = j - 1; k >= 0; k--) {
                            RowErrors rowErrors2 = rowParams.getRowErrors(k);
                            if (rowErrors1.getErrorMessage().getErrorcode().equals(
                                rowErrors2.getErrorMessage().getErrorcode())) {
                                rowParams.removeRowErrors(rowErrors1);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes at most one operation log entry, classified by the numeric error code of outputData.
     * A code of 1090646019 returns without logging. Any exception, such as a non-numeric code or
     * one from portProtectionToString, is only written to the normal logger, so no operation log
     * entry is made.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData) {
        try {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode == 1090646019) {
                return;
            }
            ArrayList loginfoList = new ArrayList();
            TELogInfo logInfStr = new TELogInfo();
            logInfStr.setCmdID(subfunc.getCode());
            logInfStr.setLocation(ipAddress);
            // A user ID is set only when the system status differs from SYS_SINGLE_STATUS; a user
            // string that is not numeric falls back to 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts()) {
                int userID = 0;
                try {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e) {
                    userID = 0;
                }
                logInfStr.setUserID(userID);
            }
            logInfStr.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfStr.setOperateName(subfunc.getSubFuncDes(neid));
            logInfStr.setOperateObject("");
            // Builds the text from row 0 of inputData; a missing required param there throws, and
            // the catch below drops the whole log entry.
            logInfStr.setOperateDesc(portProtectionToString(inputData));//记录到运行操作日志页面的日志内容，可以是参数的中文信息，也可以是复杂命令的特殊标志位
            // When the NE is not in the list, the numeric neid stands in for its name.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                logInfStr.setOperateObject(String.valueOf(neid));
            }
            else {
                logInfStr.setOperateObject(neObj.getNEName());
            }

            if (errorCode == 0) {
                logInfStr.setResult(0);
                logInfStr.setErrCode(0);
                logInfStr.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfStr);

            }
            else if (errorCode == 2 || errorCode == 1) {

                logInfStr.setResult(errorCode);
                if (null == outputData.getBussinessParams()
                    || outputData.getBussinessParams().getRowParamsCount() == 0) {
                    logInfStr.setErrCode(errorCode);
                    loginfoList.add(logInfStr);
                }
                else {
                    for (int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                            .getRowErrors();
                        if (rowErrors.length > 0) {
                            logInfStr
                                .setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                            logInfStr.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                            loginfoList.add(logInfStr);
                            break;
                        }
                    }
                }
            }
            else {

                // Any other nonzero code is logged with result 2 while keeping the original code
                // as the error code.
                logInfStr.setResult(2);
                logInfStr.setErrCode(errorCode);
                logInfStr.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfStr);
            }
            // The list holds zero or one entry, so this loop writes one entry at most.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }

        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 日志内容转换
     */
    public String portProtectionToString(Datainterface inputData) {
        // Reads only the first row's params. neId, protectionType, wneId, wslotId, wportId,
        // wdelayTime, pneId, pslotId, pportId and pdelayTime are read without null checks, so a
        // call without them throws. Every text fragment comes from the localized resource keys.
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        // Uses the ID chosen by createOperationList in this request, so that method must have run
        // first.
        String groupId = String.valueOf(protectionGroupId);
        String neName = mgr.getNE(neId).getNEName();

        StringBuffer filePath = new StringBuffer();
        // This path is built from TEPathManager.RESOURCE_PROFILE_PATH and the current language,
        // apart from PAKAGE_PATH, and the res field is replaced on each call.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("portprotection").append(File.separator).append("portprotectionres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        strBuf.append(res.getString("protection_group_name")).append(neName).append("-")
            .append(groupId).append(res.getString("protection_type"));
        // Only the values 4, 1, 3, 8 and 129 add a type label; 129 adds the board label followed
        // by two protocol keys, and any other value adds none.
        int protectionType = Integer
            .parseInt(Datainterface.getParam(params, "protectionType").getValue());
        if (4 == protectionType) {
            strBuf.append(res.getString("line_protection"));
        }
        if (1 == protectionType) {
            strBuf.append(res.getString("board_protection"));
        }
        if (3 == protectionType) {
            strBuf.append(res.getString("client_protection"));
        }
        if (8 == protectionType) {
            strBuf.append(res.getString("line_protection_plus"));
        }
        if (129 == protectionType) {
            strBuf.append(res.getString("board_protection"));
            strBuf.append(res.getString("protocolType"));
            strBuf.append(res.getString("protocolType_1"));
        }
        // The wait-to-restore time and its unit appear only when revertiveMode is 1; any other
        // value prints the non-revertive label.
        if (Datainterface.getParam(params, "revertiveMode") != null) {
            int revertiveMode = Integer.parseInt(Datainterface.getParam(params, "revertiveMode")
                .getValue());
            String wtrTime = Datainterface.getParam(params, "wtrTime").getValue();
            strBuf.append(res.getString("revertive_mode"));
            if (1 == revertiveMode) {
                strBuf.append(res.getString("revertive"));
                strBuf.append(res.getString("wtr_time")).append(wtrTime)
                    .append(res.getString("time_unit"));
            }
            else {
                strBuf.append(res.getString("non_revertive"));
            }
        }
        strBuf.append(res.getString("working_unit"));
        int wneId = Integer.parseInt(Datainterface.getParam(params, "wneId").getValue());
        String wneName = mgr.getNE(wneId).getNEName();
        int wslotId = Integer.parseInt(Datainterface.getParam(params, "wslotId").getValue());
        int wportId = Integer.parseInt(Datainterface.getParam(params, "wportId").getValue());
        String workBoard = "";
        String subrackname = "";
        int wboardType = 0;
        // Slot 0 gives an empty board text, so the output ends with the NE name and a dash.
        if (wslotId == 0) {
            workBoard = "";
        }
        else {
            // The NE name comes from wneId, but the board type, board type name and port name are
            // looked up under the main neId.
            wboardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, wslotId);
            subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, wslotId);
            // With subrack "S1", slot ID 5, board name "X" and port "P", the text is "S1-5-X-P";
            // an empty subrack name gives "5-X-P".
            workBoard = subrackname.isEmpty() ? workBoard : subrackname + "-";
            workBoard = workBoard + TEBoardUtil.getSlotIDFromSlot(neid, wslotId) + "-"
                + TEConfigurationDataMgr.getInstance().getBoardTypeName(neId, wboardType) + "-"
                + TEConfigurationDataMgr.getInstance().getPortName(neId, wslotId, wboardType, wportId);
        }
        strBuf.append(wneName).append("-").append(workBoard);
        strBuf.append(res.getString("working_unit_delaytime"));

        int wDelaytime = 0;
        // "-" means no delay and is shown as 0; any other value must parse as an integer.
        if (!Datainterface.getParam(params, "wdelayTime").getValue().equals("-")) {
            wDelaytime = Integer.parseInt(Datainterface.getParam(params, "wdelayTime").getValue());
        }
        // The value is in tenths shown as a float: "35" prints as 3.5, and 0 prints as 0.0.
        strBuf.append(String.valueOf((float) wDelaytime / 10)).append(res.getString("time_unit"));

        strBuf.append(res.getString("protection_unit"));
        int pneId = Integer.parseInt(Datainterface.getParam(params, "pneId").getValue());
        String pneName = mgr.getNE(pneId).getNEName();
        int pslotId = Integer.parseInt(Datainterface.getParam(params, "pslotId").getValue());
        int pportId = Integer.parseInt(Datainterface.getParam(params, "pportId").getValue());
        String protectBoard = "";

        int pboardType = 0;
        // Same slot-0 rule as the working unit; the protection side also uses neId for its board
        // and port lookups.
        if (pslotId == 0) {
            protectBoard = "";
        }
        else {
            pboardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, pslotId);
            subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, pslotId);
            protectBoard = subrackname.isEmpty() ? protectBoard : subrackname + "-";
            protectBoard = protectBoard + TEBoardUtil.getSlotIDFromSlot(neid, pslotId) + "-"
                + TEConfigurationDataMgr.getInstance().getBoardTypeName(neId, pboardType) + "-"
                + TEConfigurationDataMgr.getInstance().getPortName(neId, pslotId, pboardType, pportId);
        }
        strBuf.append(pneName).append("-").append(protectBoard);
        strBuf.append(res.getString("protection_unit_delaytime"));
        int pDelaytime = 0;

        // Handled like wdelayTime: "-" prints 0.0, otherwise the value divided by 10.
        if (!Datainterface.getParam(params, "pdelayTime").getValue().equals("-")) {
            pDelaytime = Integer.parseInt(Datainterface.getParam(params, "pdelayTime").getValue());

        }
        strBuf.append(String.valueOf((float) pDelaytime / 10)).append(res.getString("time_unit"));

        // The cw unit is described only when its unit param exists and cwslotId is not 0; with
        // slot 0 not even the label is written.
        if (null != Datainterface.getParam(params, "cwprotectionGroupUnit")) {

            int cwslotId = Integer.parseInt(Datainterface.getParam(params, "cwslotId").getValue());
            int cwportId = Integer.parseInt(Datainterface.getParam(params, "cwportId").getValue());
            String controlBoardport = "";

            int cwboardType = 0;
            String boardTypeName = "";
            if (cwslotId == 0) {
                controlBoardport = "";
            }
            else {
                // When cwneId equals MANAGE_RANGE_OUT, no NE lookup is made and the label is
                // followed by the otherDevice text.
                if (!MANAGE_RANGE_OUT
                    .equals(Datainterface.getParam(params, "cwneId").getValue())) {
                    int cwneId = Integer.parseInt(Datainterface.getParam(params, "cwneId").getValue());
                    String cwneName = mgr.getNE(cwneId).getNEName();
                    cwboardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, cwslotId);
                    boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neId,
                        cwboardType);
                    subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, cwslotId);
                    controlBoardport = subrackname.isEmpty() ? controlBoardport : subrackname + "-";

                    controlBoardport = controlBoardport
                        + TEBoardUtil.getSlotIDFromSlot(neid, cwslotId) + "-" + boardTypeName + "-"
                        + TEConfigurationDataMgr.getInstance().getPortName(neId, cwslotId,
                            cwboardType, cwportId);
                    strBuf.append(res.getString("control_unit_working_path"));
                    strBuf.append(cwneName).append("-").append(controlBoardport);
                }
                else {

                    strBuf.append(res.getString("control_unit_working_path")).append(otherDevice);
                }
            }
        }
        // The dw unit follows the cw rules and is printed under the same control_unit_working_path
        // label.
        if (null != Datainterface.getParam(params, "dwprotectionGroupUnit")) {

            int dwslotId = Integer.parseInt(Datainterface.getParam(params, "dwslotId").getValue());
            int dwportId = Integer.parseInt(Datainterface.getParam(params, "dwportId").getValue());
            String controlBoardport = "";

            int dwboardType = 0;
            String boardTypeName = "";
            if (dwslotId == 0) {
                controlBoardport = "";
            }
            else {
                if (!MANAGE_RANGE_OUT
                    .equals(Datainterface.getParam(params, "dwneId").getValue())) {
                    int dwneId = Integer.parseInt(Datainterface.getParam(params, "dwneId").getValue());
                    String dwneName = mgr.getNE(dwneId).getNEName();
                    dwboardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, dwslotId);
                    boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neId,
                        dwboardType);
                    subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, dwslotId);
                    controlBoardport = subrackname.isEmpty() ? controlBoardport : subrackname + "-";

                    controlBoardport = controlBoardport
                        + TEBoardUtil.getSlotIDFromSlot(neid, dwslotId) + "-" + boardTypeName + "-"
                        + TEConfigurationDataMgr.getInstance().getPortName(neId, dwslotId,
                            dwboardType, dwportId);

                    strBuf.append(res.getString("control_unit_working_path"));
                    strBuf.append(dwneName).append("-").append(controlBoardport);
                }
                else {

                    strBuf.append(res.getString("control_unit_working_path")).append(otherDevice);
                }
            }
        }

        // SDEnable 1 prints the enabled label; any other integer prints the disabled label.
        if (Datainterface.getParam(params, "SDEnable") != null) {
            strBuf.append(res.getString("sd_trigger_flag"));
            int sdFlag = Integer.parseInt(Datainterface.getParam(params, "SDEnable").getValue());
            if (sdFlag == 1) {
                strBuf.append(res.getString("enabled"));
            }
            else {
                strBuf.append(res.getString("disabled"));
            }
        }
        if (Datainterface.getParam(params, "switchDectTime") != null) {
            strBuf.append(res.getString("switchDectTime"));
            strBuf.append(Datainterface.getParam(params, "switchDectTime").getValue());
        }
        if (Datainterface.getParam(params, "switchType") != null) {
            strBuf.append(res.getString("switchType"));
            String switchType = Datainterface.getParam(params, "switchType").getValue();
            // Any switchType other than "0" prints APS_MODE_1 and then the apsChannel param, which
            // must exist in that case.
            if ("0".equals(switchType)) {
                strBuf.append(res.getString("APS_MODE_0"));
            }
            else {
                strBuf.append(res.getString("APS_MODE_1"));

                String apsChannel = Datainterface.getParam(params, "apsChannel").getValue();
                strBuf.append(res.getString("apsChannel"));
                strBuf.append(apsChannel);
            }
        }
        // Uses the same two mode labels as switchType but shows no channel.
        if (Datainterface.getParam(params, "specialSwitchType") != null) {
            strBuf.append(res.getString("specialSwitchType"));
            String specialSwtitchType = Datainterface.getParam(params, "specialSwitchType")
                .getValue();
            if ("0".equals(specialSwtitchType)) {
                strBuf.append(res.getString("APS_MODE_0"));
            }
            else {
                strBuf.append(res.getString("APS_MODE_1"));
            }
        }
        // Its presence is checked on neWithMonitorUnit, but the slot and port come from
        // neWithMonitorChannel and neWithMonitorPort, the same params the APS channel operation
        // sends.
        if (null != Datainterface.getParam(params, "neWithMonitorUnit")) {
            int currentNE = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
            String currentNeName = mgr.getNE(currentNE).getNEName();

            int currentSlot = Integer.parseInt(Datainterface.getParam(params,
                "neWithMonitorChannel").getValue());
            int currentBoardType = TEConfigurationDataMgr.getInstance().getBoardType(currentNE,
                currentSlot);
            String currentSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, currentSlot);
            String currentBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neId,
                currentBoardType);
            int currentPort = Integer.parseInt(Datainterface.getParam(params,
                "neWithMonitorPort").getValue());
            StringBuffer monitorInfo = new StringBuffer();
            if (!currentSubrackName.isEmpty()) {
                monitorInfo.append(currentSubrackName).append("-");
            }
            monitorInfo.append(TEBoardUtil.getSlotIDFromSlot(neid, currentSlot)).append("-")
                .append(currentBoardName)
                .append("-")
                .append(
                    TEConfigurationDataMgr.getInstance().getPortName(neId, currentSlot,
                        currentBoardType, currentPort));
            strBuf.append(res.getString("monitor_unit_working_path"));
            strBuf.append(currentNeName).append("-").append(monitorInfo.toString());
        }

        return strBuf.toString();
    }

    /**
     * A new one-element list is built on each call, so a caller that changes it does not affect
     * later calls.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 该问题为行错误重复，过滤掉错误码，界面只保留第一条错误码
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(Integer.valueOf(37898));
        return filterArrayList;
    }

}
