/*
 * Builds and sends NSCMD_CFG_SET_NEPORT commands that set the in and out flags of ports, then
 * records operation-log entries for the outcome. performBussinessProcess reads port strings from
 * the "select" and "selected" parameters of input row 0. It pairs entries that name the same port
 * (the text before the last "(") and issues one operation per port, where select entries
 * contribute 0 flags and selected entries contribute 1 flags. After sending, writeLog chooses
 * success, failure or generic logging from the output error code, collects TELogInfo entries in
 * logInfoList and writes them. The helpers read inherited fields (neid, subfunc, inputData,
 * outputData) that performBussinessProcess sets, so that method must run first.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEWDMSetOXCEdgePortBean extends TENEExplorerBean {

    /**
     * Language code read once, at class load, from the system manager; it picks which resource
     * file STRING_SOURCE names.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    /**
     * Relative path of the resource file whose "slotid", "portid", "edgetype", "select",
     * "selected", "indirection" and "outdirection" keys make up the log descriptions built in
     * setLogInfo.
     */
    private static final String STRING_SOURCE = "ngwdm" + File.separator
            + "res" + File.separator + "oxc" + File.separator + "oxcres_"
            + LANGUAGE + ".ini";
    /**
     * Shared configuration data; the log helpers use it for NE names, board types and port
     * parameter records.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    /**
     * Loaded at the start of writeLog; setLogInfo dereferences it, so it must be set before any
     * log helper runs.
     */
    private TEResourceUtil resourceUtil = null;
    /**
     * TELogInfo entries gathered by the log helpers and written at the end of writeLog; setLogInfo
     * removes an older entry with an equal description before adding its own.
     */
    private List logInfoList = new ArrayList();

    /**
     * Returning true makes performBussinessProcess call writeLog after every send, whether the
     * send succeeded or failed.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Returns outputData filled by handleMessage when the send result is 0, or a new Datainterface
     * holding only the error message otherwise. Returns null if any exception is thrown while
     * building or sending, for example when a port string lacks "(" or its first bracket value is
     * not an integer.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // These inherited fields are read later by the log helpers: setLogInfo uses neid and
        // subfunc, and logSuccess uses inputData.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Only the first row is read. Port strings arrive as the parameter value plus its options,
        // so a parameter with two options yields three entries.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        List<String> selectPortList = new ArrayList<String>();
        Param selectParam = rowParams.getParam("select");
        if (selectParam != null) {
            String selectPort = selectParam.getValue();
            selectPortList.add(selectPort);
            if (selectParam.getOptionCount() > 0) {
                int m = selectParam.getOptionCount();
                for (int i = 0; i < m; i++) {
                    selectPort = selectParam.getOption(i).getValue();
                    selectPortList.add(selectPort);
                }
            }
        }
        // Built the same way. The first pass removes entries it pairs with a select entry, so the
        // second pass only sees ports that were not already handled.
        List<String> selectedPortList = new ArrayList<String>();
        Param selectedParam = rowParams.getParam("selected");
        if (selectedParam != null) {
            String selectedPort = selectedParam.getValue();
            selectedPortList.add(selectedPort);
            if (selectedParam.getOptionCount() > 0) {
                int n = selectedParam.getOptionCount();
                for (int j = 0; j < n; j++) {
                    selectedPort = selectedParam.getOption(j).getValue();
                    selectedPortList.add(selectedPort);
                }
            }
        }
        try {
            operationList = new ArrayList<Operation>();
            // Holds port prefixes whose earlier entry must be skipped because a later-indexed
            // entry with the same prefix already produced the operation. Both loops walk
            // backwards, so the inner searches find these earlier entries.
            List repeatList = new ArrayList();
            if (selectPortList.size() > 0) {
                int mn = selectPortList.size();
                // Walking backwards means the last select entry for a given prefix decides that
                // port's operation.
                for (int k = mn - 1; k >= 0; k--) {
                    // An operation is created on every pass, but it is added to operationList only
                    // when the prefix is not in repeatList.
                    Operation operation = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_CFG_SET_NEPORT");
                    Input input = operation.getInput();

                    String selectPort = selectPortList.get(k);
                    // Port identity drops the "(...)" and "[...]" suffix and is compared ignoring
                    // case, so "3-a-12(in)[0,1]" and "3-a-12(out)[1,1]" both reduce to "3-a-12".
                    String tmpSelPort = selectPort.substring(0, selectPort
                            .lastIndexOf("("));

                    boolean repeatFlag = false;
                    int nn = repeatList.size();
                    for (int mm = 0; mm < nn; mm++) {
                        String repeat = (String) repeatList.get(mm);
                        if (tmpSelPort.equalsIgnoreCase(repeat)) {
                            repeatFlag = true;
                            break;
                        }
                    }
                    if (!repeatFlag) {
                        String slotId = getSlotId(selectPort);
                        input.setPartValue("slotid", slotId);
                        String portId = getPortId(selectPort);
                        input.setPartValue("port", portId);

                        // 查看是否在selectedPortList中有相同的端口
                        int outattr = Integer.parseInt(selectPort.substring(
                                selectPort.indexOf("[") + 1, selectPort
                                        .indexOf(",")));
                        // outattr, the first value after "[", is the direction of this entry: 0 is
                        // the in direction and any other value the out direction, the same mapping
                        // logSuccess uses. If the selected list has the same prefix, this entry's
                        // direction gets 0 and the other gets 1; for example, select [0,..] gives
                        // inPort 0, outPort 1.
                        boolean flag = false;
                        for (int ii = selectedPortList.size() - 1; ii >= 0; ii--) {
                            String selectedPort = (String) selectedPortList
                                    .get(ii);
                            String tmpPort = selectedPort.substring(0,
                                    selectedPort.lastIndexOf("("));
                            if (tmpSelPort.equalsIgnoreCase(tmpPort)) {
                                if (outattr == 0) {
                                    // 输出边缘口
                                    input.setPartValue("inPort", String
                                            .valueOf(0));
                                    input.setPartValue("outPort", String
                                            .valueOf(1));
                                } else {
                                    // 输入边缘口
                                    input.setPartValue("inPort", String
                                            .valueOf(1));
                                    input.setPartValue("outPort", String
                                            .valueOf(0));
                                }
                                // Removing the match stops the second pass from issuing a second
                                // operation for this port. Walking ii backwards keeps the removal
                                // from shifting entries not yet visited.
                                selectedPortList.remove(ii);
                                flag = true;
                                break;
                            }
                        }

                        // 如果没有相同的端口
                        if (!flag) {

                            // With no selected match, an earlier select entry with the same prefix
                            // is put in repeatList so it is skipped. This one operation then sets
                            // both directions to 0.
                            for (int kk = k - 1; kk >= 0; kk--) {
                                String tmp = (String) selectPortList.get(kk);

                                String tmpSelPort2 = tmp.substring(0, tmp
                                        .lastIndexOf("("));
                                if (tmpSelPort
                                        .equalsIgnoreCase(tmpSelPort2)) {
                                    repeatList.add(tmpSelPort2);
                                    break;
                                }
                            }

                            // Both flags are set to 0 whether one or both directions of the port
                            // were listed.
                            input.setPartValue("inPort", String.valueOf(0));
                            input.setPartValue("outPort", String.valueOf(0));
                        }
                        operationList.add(operation);
                    }
                }
            }

            // 2.设置分配给选中端口的边缘类型
            repeatList.clear();
            // repeatList was cleared so that prefixes recorded in the first pass do not suppress
            // anything in this pass over the remaining selected entries.
            if (selectedPortList.size() > 0) {
                int mm = selectedPortList.size();
                for (int t = mm - 1; t >= 0; t--) {
                    Operation operation = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_CFG_SET_NEPORT");
                    Input input = operation.getInput();

                    String selectedPort = selectedPortList.get(t);
                    String tmpPort1 = selectedPort.substring(0, selectedPort
                            .lastIndexOf("("));

                    boolean repeatFlag = false;
                    int nn = repeatList.size();
                    for (int tt = 0; tt < nn; tt++) {
                        String repeat = (String) repeatList.get(tt);
                        if (tmpPort1.equalsIgnoreCase(repeat)) {
                            repeatFlag = true;
                            break;
                        }
                    }
                    if (!repeatFlag) {

                        String slotId = getSlotId(selectedPort);
                        input.setPartValue("slotid", slotId);
                        String portId = getPortId(selectedPort);
                        input.setPartValue("port", portId);

                        // 查看是否在selectedPortList中有相同的端口
                        int outattr = Integer.parseInt(selectedPort.substring(
                                selectedPort.indexOf("[") + 1, selectedPort
                                        .indexOf(",")));
                        boolean flag = false;
                        // Two selected entries with the same prefix give one operation with both
                        // flags 1. The earlier entry goes into repeatList and is skipped later in
                        // this backward loop.
                        for (int r = t - 1; r >= 0; r--) {
                            String tmp = (String) selectedPortList.get(r);
                            String tmpPort2 = tmp.substring(0, tmp
                                    .lastIndexOf("("));
                            if (tmpPort1.equalsIgnoreCase(tmpPort2)) {
                                input.setPartValue("inPort", String.valueOf(1));
                                input
                                        .setPartValue("outPort", String
                                                .valueOf(1));

                                repeatList.add(tmpPort2);

                                flag = true;
                                break;
                            }
                        }
                        // 如果没有相同的端口
                        if (!flag) {
                            // A lone selected entry gets 1 for its own direction and 0 for the
                            // other: [0,..] gives inPort 1, outPort 0, and any other value gives
                            // inPort 0, outPort 1.
                            if (outattr == 0) {
                                // 输入边缘口
                                input.setPartValue("inPort", String.valueOf(1));
                                input
                                        .setPartValue("outPort", String
                                                .valueOf(0));
                            } else {
                                // 输出边缘口
                                input.setPartValue("inPort", String.valueOf(0));
                                input
                                        .setPartValue("outPort", String
                                                .valueOf(1));
                            }
                        }
                        operationList.add(operation);
                    }
                }
            }

            repeatList.clear();
            repeatList = null;
            // The port lists are not needed after this point; logSuccess reads the port strings
            // again from inputData.
            selectPortList.clear();
            selectedPortList.clear();
            selectedPortList = null;

            // All collected operations are sent in one call. A non-zero result is treated as an
            // error code, and handleMessage is then not called.
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
				outputData = new Datainterface();// 重建一个非null的Datainterface
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            // Logging runs for both outcomes and uses outputData as set just above.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Returning here also skips writeLog, so a failure while building or sending produces
            // no operation-log entry.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#writeLog(int,
     *      SubFunc, Datainterface, String, String, Datainterface)
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The resource file is loaded for this NE on each call, before any helper reads
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            // Output carrying this error code produces no log entries at all.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019))) {
                return;
            }

            // The NE name is the logged object when the NE is known; otherwise its numeric id is
            // used.
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            // A non-numeric error code throws NumberFormatException. The catch below logs it, and
            // no entries are written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            // Code 0 logs every requested port as succeeded. Code 1 logs them as succeeded, then
            // adds failure entries from the row errors; these replace success entries with the
            // same description through setLogInfo's duplicate removal. Code 2 logs only failures.
            // Other codes add one generic entry.
            switch (errorCode) {
            case 0:
                logSuccess(user, ipAddress, operateObject, operateName,	errorCode);
                break;

            case 1:
                logSuccess(user, ipAddress, operateObject, operateName,
                        errorCode);
                logFail(user, ipAddress, operateObject, operateName);
                break;
            case 2:
                logFail(user, ipAddress, operateObject, operateName);
                break;

            case 1090646019:
                break;
            default:
                logOther(user, ipAddress, operateObject, operateName, errorCode);
                break;
            }
            // Every entry in logInfoList is written in the order it was added.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("writeLog fail!", e);
        }
    }

    /**
     * Adds a success entry (result 0) for each port string in the request's "select" and
     * "selected" parameters, read from inputData rather than from the reply. Select entries get
     * selectFlag true and selected entries get false.
     */
    private void logSuccess(String user, String ipAddress, String operateObject,
            String operateName, int errorCode) {
        int result = 0;
        String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);

        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param selectParam;
        Param selectedParam;
        int slotId;
        int portId;
        String selectPort;
        int inout;

        // 获取成功选中的端口
        if (null != rowParams) {
            selectParam = rowParams.getParam("select");
            if (null != selectParam) {
                selectPort = selectParam.getValue();
                // Slot is taken as in getSlotId, and port is the text between the last "-"
                // and the last "(". For "3-12(x)[1,0]", slot is 3, port is 12 and direction is 1.
                slotId = Integer.parseInt(getSlotId(selectPort));
                portId = Integer.parseInt(selectPort.substring(selectPort
                        .lastIndexOf("-") + 1, selectPort.lastIndexOf("(")));
                inout = Integer.parseInt(selectPort.substring(selectPort
                        .indexOf("[") + 1, selectPort.indexOf(",")));
                // [0,..] is logged as the in direction and any other value as the out direction,
                // the same mapping the send logic applies to outattr.
                if (inout == 0) {
                    setLogInfo(slotId, portId, true, true, ipAddress,
                            operateObject, operateName, result, errorCode,
                            errorInfo);
                } else {
                    setLogInfo(slotId, portId, false, true, ipAddress,
                            operateObject, operateName, result, errorCode,
                            errorInfo);
                }
                // The parameter's own value was logged above; the options hold any further ports,
                // and an empty array leaves only that one entry.
                Option[] options = selectParam.getOption();
                if (options.length > 0) {
                    int m = options.length;
                    for (int i = 0; i < m; i++) {
                        selectPort = options[i].getValue();
                        slotId = Integer.parseInt(getSlotId(selectPort));
                        portId = Integer.parseInt(selectPort.substring(
                                selectPort.lastIndexOf("-") + 1, selectPort
                                        .lastIndexOf("(")));
                        inout = Integer.parseInt(selectPort.substring(selectPort.indexOf("[") + 1,
										selectPort.indexOf(",")));
                        if (inout == 0) {
                            setLogInfo(slotId, portId, true, true, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        } else {
                            setLogInfo(slotId, portId, false, true, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        }
                    }
                }
            }
            // Selected ports use the same parsing but selectFlag false, so their descriptions
            // carry the "selected" text.
            selectedParam = rowParams.getParam("selected");
            if (null != selectedParam) {
                String selectedPort = selectedParam.getValue();
                slotId = Integer.parseInt(getSlotId(selectedPort));
                portId = Integer.parseInt(selectedPort.substring(
                        selectedPort.lastIndexOf("-") + 1, selectedPort
                                .lastIndexOf("(")));
                inout = Integer.parseInt(selectedPort.substring(selectedPort.indexOf("[") + 1,
								selectedPort.indexOf(",")));
                if (inout == 0) {
                    setLogInfo(slotId, portId, true, false, ipAddress,
                            operateObject, operateName, result, errorCode,
                            errorInfo);
                } else {
                    setLogInfo(slotId, portId, false, false, ipAddress,
                            operateObject, operateName, result, errorCode,
                            errorInfo);
                }
                Option[] options = selectedParam.getOption();
                if (options.length > 0) {
                    int m = options.length;
                    for (int i = 0; i < m; i++) {
                        selectedPort = options[i].getValue();
                        slotId = Integer.parseInt(getSlotId(selectedPort));
                        portId = Integer.parseInt(selectedPort.substring(
                                selectedPort.lastIndexOf("-") + 1, selectedPort
                                        .lastIndexOf("(")));
						inout = Integer.parseInt(selectedPort.substring(selectedPort.indexOf("[") + 1,
										selectedPort.indexOf(",")));
                        if (inout == 0) {
                            setLogInfo(slotId, portId, true, false, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        } else {
                            setLogInfo(slotId, portId, false, false, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a failure entry (result 2) for each row error in outputData. It reads the slot, the
     * port and the inPort and outPort values that were sent back from the error's parameters.
     * Direction entries are made only for directions whose name is set in the port's parameter
     * record, and nothing is logged when no record is found.
     */
    private void logFail(String user, String ipAddress, String operateObject,
            String operateName) {

        int result = 2;
        int len = outputData.getBussinessParams().getRowParamsCount();
        int slotId;
        int portId;
        int inPort;
        int outPort;
        TEPortParaRecord portRecord;
        int bdType;
        for (int i = 0; i < len; i++) {
            // 获取失败的端口信息
            RowErrors[] rowErrors = outputData.getBussinessParams()
                    .getRowParams(i).getRowErrors();
            for (int j = 0, size = rowErrors.length; j < size; j++) {
                int errorCode = Integer.parseInt(rowErrors[j]
                        .getErrorMessage().getErrorcode());
                String errorInfo = rowErrors[j].getErrorMessage().getErrorinfo();
                slotId = Integer.parseInt(rowErrors[j].getParam("slotid")
                        .getValue());
                // The slot's board type is needed to look up the port's parameter record.
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                portId = Integer.parseInt(rowErrors[j].getParam("port")
                        .getValue());
                inPort = Integer.parseInt(rowErrors[j].getParam("inPort")
                        .getValue());
                outPort = Integer.parseInt(rowErrors[j].getParam("outPort")
                        .getValue());
                portRecord = cfgDataMgr.getPortParaRecord(neid, bdType, portId);
                if (null != portRecord) {
                    if (portRecord.inName != null) {
                        // A sent flag of 0 maps to selectFlag true, mirroring the select list that
                        // produced it. The description then matches, and replaces, any success
                        // entry logSuccess made for the same port and direction.
                        if (inPort == 0) {
                            setLogInfo(slotId, portId, true, true, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        } else {
                            setLogInfo(slotId, portId, true, false, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        }
                    }
                    if (portRecord.outName != null) {
                        if (outPort == 0) {
                            setLogInfo(slotId, portId, false, true, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        } else {
                            setLogInfo(slotId, portId, false, false, ipAddress,
                                    operateObject, operateName, result,
                                    errorCode, errorInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the description
     * "operateName,<slotid>:<slot>,<portid>:<port>,<edgetype>:<select|selected>,<in|out
     * direction>" from resource strings, then stores a TELogInfo with the given result and error.
     */
    private void setLogInfo(int slotId, int portId, boolean inout,
            boolean selectFlag, String ipAddress, String operateObject,
            String operateName, int result, int errorCode, String errorInfo) {
		// 槽位名称
        String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
		// The slot name is prefixed with the subrack name when there is one: subrack "2" and slot
		// 5 give "2-5", while an empty subrack name leaves "5".
		String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "";
        if (!"".equals(inSubrackName)) {
            inSlotName = inSubrackName + "-" + inSlotName;
        }
        String desc = operateName + "," + resourceUtil.getString("slotid") + ":"
		+ inSlotName + "," + "" + resourceUtil.getString("portid") + ":"
		+ portId + "," + resourceUtil.getString("edgetype") + ":";

        if (selectFlag) {
            desc += resourceUtil.getString("select") + ",";
        } else {
            desc += resourceUtil.getString("selected") + ",";
        }
        if (inout) {
            desc += resourceUtil.getString("indirection");
        } else {
            desc += resourceUtil.getString("outdirection");
        }

        // drop earlier log entries with the same description so only the latest one is kept
        for (int k = logInfoList.size() - 1; k >= 0; k--) {
            TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
            if (loginfo.getOperateDesc().equalsIgnoreCase(desc)) {
                logInfoList.remove(k);
            }
        }

        TELogInfo loginfo = new TELogInfo();
        // The command id comes from the subfunc field set in performBussinessProcess, not from
        // writeLog's parameter.
        loginfo.setCmdID(subfunc.getCode());		
        loginfo.setLocation(ipAddress);
        // The user name comes from the system manager, not from the user string passed into
        // writeLog.
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(desc);
        loginfo.setResult(result);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(errorInfo);
        logInfoList.add(loginfo);
    }

    private void logOther(String user, String ipAddress, String operateObject,
            String operateName, int errorCode) {
        // Adds a single failure entry (result 2) for the whole operation, with the operation name
        // as its description and the error text looked up from the code. It bypasses setLogInfo,
        // so no duplicate removal happens.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

    /**
     *  获取槽位id 功能描述
     */
    private String getSlotId(String info) {
        // With four or more "-"-separated parts the slot is the second part; otherwise it is the
        // first. For example, "1-3-a-12(x)" gives "3" and "3-a-12(x)" gives "3". Parts are counted
        // over the whole string.
        String slotid = "0";
        if (info.split("-").length >= 4) {
            slotid = info.split("-")[1];
        } else {
            slotid = info.split("-")[0];
        }
        return slotid;
    }
    /**
     *  获取端口id 功能描述
     */
    private String getPortId(String info) {
        // The port is the fourth part when there are four or more parts, otherwise the third, cut
        // before its last "(": "1-3-a-12(x)" and "3-a-12(x)[1,0]" both give "12". With fewer than
        // three parts, index 2 does not exist and an ArrayIndexOutOfBoundsException is thrown. A
        // part without "(" makes substring throw.
        String portInfo = "";
        if (info.split("-").length >= 4) {
            portInfo = info.split("-")[3];
        } else {
            portInfo = info.split("-")[2];
        }
        return portInfo.substring(0, portInfo.lastIndexOf("("));
    }
}
