/*
 * Sends per-port monitoring-state, threshold and report-mode commands built from input rows to a
 * network element, and returns the NE's error rows in readable form. performBussinessProcess
 * checks that each row's slot holds a board and groups rows into batches of four. For each batch,
 * getOperation expands the rows into commands, sendMessage sends them, and handleMessage fills the
 * inherited outputData, whose rows setErrorOperation then enriches with slot, board, subrack and
 * port names. getOperation must run before setErrorOperation and the private builder, because it
 * replaces the shared objTypeMgr that both read. getSinleDetailInfo turns the input rows into
 * operation-log text.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEApplyAlarmBean extends TECommonWriteLogBean {
    /**
     * Resource bundle loaded from the language-specific rmonres ini file by getSinleDetailInfo and
     * used only there for label text.
     */
    private TEResourceUtil res = null;
    /**
     * Object-type parameter manager for the current NE. Each public getOperation call replaces it
     * with a new instance, and setErrorOperation and the private builder read it, so it is null
     * until getOperation has run once.
     */
    TELParamMgr objTypeMgr = null;

    /**
     * Returns every row the NE sent back, each enriched by setErrorOperation, together with a
     * summary message. If any row's slot has no board it returns only a board-absent error, and it
     * returns null if any exception is thrown. Rows go out four at a time: with ten rows, rows 0–3
     * are sent when i reaches 4, rows 4–7 when i reaches 8, and rows 8–9 after the loop.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            int slotID = 0;
            boolean sendFailed = false;
            // Holds the current batch of cloned rows and is cleared after each batch is sent.
            Datainterface datainterface = null;
            // 生成新的Operation来下发
            RowParams rowParams[] = inputData.getBussinessParams().getRowParams();
            datainterface = new Datainterface();
            BussinessParams business = new BussinessParams();
            datainterface.setBussinessParams(business);
            // Collects the result rows of all batches and carries the final error message; it
            // replaces outputData at the end.
            Datainterface outputDataTemp = new Datainterface();
            business = new BussinessParams();
            outputDataTemp.setBussinessParams(business);
            for (int i = 0; i < rowParams.length; i++) {
                // slotID must parse as an integer; otherwise the NumberFormatException is caught
                // below and the method returns null.
                slotID = Integer.parseInt(rowParams[i].getParam("slotID").getValue());
                // 通过这个最新的槽位号去查询单板是否在位
                int boardTypeTemp = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                // 若根据槽位号返回不在位,那么直接返回不在位错误码
                if (-1 == boardTypeTemp) {
                    // Results of batches already sent before this row are dropped, and only this
                    // error is returned.
                    datainterface = new Datainterface();
                    datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
                    return datainterface;
                }

                // Every fourth row (i = 4, 8, ...) first flushes the rows gathered so far, then
                // starts the next batch with row i.
                if ((i > 0) && ((i % 4) == 0)) {
                    operationList = this.getOperation(neid, subFunc, datainterface, memeryData);

                    // When getOperation returns null or empty, the batch is not cleared and row i
                    // is added to it, so those rows carry into the next batch together with row i.
                    if ((null != operationList) && (operationList.size() != 0)) {
                        // A nonzero return code sets message 2 and marks sendFailed, processing
                        // continues with later batches, and this batch's rows produce no output.
                        int result = this.sendMessage(neid);
                        if (result != 0) {
                            outputDataTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                            sendFailed = true;
                        } else {
                            // handleMessage fills the inherited outputData from the reply; this
                            // call passes no filter error code list, unlike the one after the
                            // loop.
                            this.handleMessage(neid, operationList, subFunc);
                            int nMaxLength = outputData.getBussinessParams().getRowParamsCount();
                            for (int j = 0; j < nMaxLength; j++) {
                                RowParams row = outputData.getBussinessParams().getRowParams(j);
                                setErrorOperation(row);
                                // Each enriched row is added as a clone here, while the batch
                                // after the loop adds the rows themselves.
                                outputDataTemp.getBussinessParams().addRowParams(row.clone());
                            }

                        }
                        // Starts the next batch with row i once the previous batch has been sent
                        // or has failed.
                        datainterface.getBussinessParams().clearRowParams();
                        datainterface.getBussinessParams().addRowParams(rowParams[i].clone());
                    } else {
                        datainterface.getBussinessParams().addRowParams(rowParams[i].clone());
                    }
                } else {
                    datainterface.getBussinessParams().addRowParams(rowParams[i].clone());
                }
            }
            // Sends the rows left after the loop: the last one to four rows, or more when an
            // earlier batch build returned nothing.
            if (datainterface.getBussinessParams().getRowParams().length > 0) {
                operationList = this.getOperation(neid, subFunc, datainterface, memeryData);

                if ((null != operationList) && (operationList.size() > 0)) {
                    int result = this.sendMessage(neid);
                    if (result != 0) {
                        outputDataTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                        sendFailed = true;
                    } else {
                        this.handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                        int nMaxLength = outputData.getBussinessParams().getRowParamsCount();
                        for (int j = 0; j < nMaxLength; j++) {
                            RowParams row = outputData.getBussinessParams().getRowParams(j);
                            setErrorOperation(row);
                            outputDataTemp.getBussinessParams().addRowParams(row);
                        }

                    }
                }
            }

            if (outputDataTemp.getBussinessParams().getRowParamList().size() == rowParams.length) {
                outputDataTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }

            // This runs after the check above and overwrites its message, so any returned row
            // yields code 1 and an empty result yields 0 unless a send failed.
            if (outputDataTemp.getBussinessParams().getRowParamList().size() > 0) {
                outputDataTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            } else if (!sendFailed) {
                outputDataTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            }
            // The combined result becomes outputData, which writeLog receives and the method
            // returns.
            this.outputData = outputDataTemp;

            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception, including a NumberFormatException from slotID or objtype, ends with
            // null rather than an error message.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * 设置错误操作的数据
     */
    public void setErrorOperation(RowParams row) {
        // Declared outside the loop and reset for each error, so errors whose objtype has no
        // data get no decoded fields.
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        RowErrors[] errors = row.getRowErrors();
        Param param = null;
        TERmonConstant instance = TERmonConstant.getInstance();
        // Each RowErrors entry must carry an objtype that parses as an integer; otherwise the
        // exception reaches performBussinessProcess, which returns null.
        for (int j = 0; j < errors.length; j++) {
            monObj = null;
            param = errors[j].getParam("objtype");
            // Looks up decoder data for this numeric object type; a null result leaves the entry
            // unchanged.
            almObjTypeObj = this.objTypeMgr.getAlmObjTypeData(Integer.parseInt(param.getValue()));
            if (almObjTypeObj != null) {
                param = errors[j].getParam("objpara");
                // The objpara string is turned into bytes with the platform default charset before
                // it is parsed into slot, port and path IDs.
                byte[] objByte = param.getValue().getBytes();
                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                // After decoding, the raw objpara value is blanked, so only the readable fields
                // added below remain.
                param.setValue("");
            }
            if (monObj != null) {
                int slotid = monObj.getSlotID();
                param = new Param("slotID", slotid + "");
                errors[j].addParam(param);
                // Board type and board name come from the stored configuration for this slot, not
                // from the reply.
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
                String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid, boardType);
                param = new Param("boardTypeName", boardTypeName + "");
                errors[j].addParam(param);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);
                param = new Param("subrackName", subrackName);
                errors[j].addParam(param);
                int portid = monObj.getPortID();
                // getOperation adds getOffsetPortId to the port before sending. Here
                // getReverseOffsetPortId for the slot and object type is added to the decoded port
                // before the port name is built.
                portid += instance.getReverseOffsetPortId(this.neid, slotid, almObjTypeObj.getObjType());
                int pathId = monObj.getPathID();

                String portName = TERmonConstant.getPortPathName(this.neid, slotid, boardType, portid, pathId);

                param = new Param("portName", portName + "");
                errors[j].addParam(param);

                // 为了显示方便，将pathID当做子端口输出，页面上放不下的话，就只取pathID就行了
                param = new Param("subPortID", pathId + "");
                errors[j].addParam(param);
            }

        }

    }

    /**
     * Sends the command list through TECommuNEMgr, passing 30 as the third argument, and returns
     * the reply's retCode. A null reply yields 0, the same value callers treat as success.
     */
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        int retCode = 0;
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, 30, this.subfunc);
        // 保存返回的数据
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * Expands each row into commands for every comma-separated port: one monitoring-state command
     * per period parameter, one threshold command for the upper/lower pair, and one or two
     * commands for reportmode. Returns null on IndexOutOfBoundsException or NumberFormatException.
     * Example: ports "1,2" and subPortID "0,0" with thirtyminute, upperthreshold, lowerthreshold
     * and reportmode=2 give 2 + 2 + 4 = 8 commands.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        try {
            // Creates a fresh parameter manager for this NE on every call; setErrorOperation and
            // the private builder depend on it.
            this.objTypeMgr = new TELParamMgr(neid);
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            int slotID = 0;
            int eventID = 0;
            String portList = "";
            String subPortList = "";
            boolean blthreshold = false;
            for (int i = 0; i < rowParams.length; i++) {
                slotID = Integer.parseInt(rowParams[i].getParam("slotID").getValue());
                eventID = Integer.parseInt(rowParams[i].getParam("eventID").getValue());
                portList = rowParams[i].getParam("portID").getValue();
                subPortList = rowParams[i].getParam("subPortID").getValue();
                Param[] params = rowParams[i].getParam();
                blthreshold = false;
                // portID and subPortID are paired by index, so subPortID needs at least as many
                // entries as portID. A shorter list throws ArrayIndexOutOfBoundsException and the
                // method returns null.
                String[] ports = portList.split(",");
                String[] subPorts = subPortList.split(",");
                for (int j = 0; j < params.length; j++) {
                    if (("thirtysecond".equals(params[j].getName())) || ("thirtyminute".equals(params[j].getName()))
                            || ("alterablepriod1".equals(params[j].getName()))
                            || ("alterablepriod2".equals(params[j].getName()))) {
                        // The period parameter's value becomes the status, and its name maps to a
                        // period ID that overrides the builder's default of 0.
                        int periodID = this.getPeriodIDFromName(params[j].getName());
                        for (int k = 0; k < ports.length; k++) {
                            Operation oper =
                                    this.getOperation("NSCMD_PER_SET_MONSTATE_DATA", eventID, slotID,
                                            Integer.parseInt(ports[k]), Integer.parseInt(subPorts[k]));
                            oper.getInput().getPart("period").setValue(periodID + "");
                            oper.getInput().getPart("status").setValue(params[j].getValue());
                            operList.add(oper);
                        }
                    } else if (("upperthreshold".equals(params[j].getName()))
                            || ("lowerthreshold".equals(params[j].getName()))) {
                        // One threshold command carries both the upper and lower values read from
                        // the row, so the second name of the pair is skipped; the flag resets for
                        // each row.
                        if (blthreshold) {
                            continue;
                        }
                        for (int k = 0; k < ports.length; k++) {
                            Operation oper =
                                    this.getOperation("NSCMD_PER_SET_ALMTR_DATA", eventID, slotID,
                                            Integer.parseInt(ports[k]), Integer.parseInt(subPorts[k]));
                            oper.getInput().getPart("upperthreshold")
                                    .setValue(rowParams[i].getParam("upperthreshold").getValue());
                            oper.getInput().getPart("lowerthreshold")
                                    .setValue(rowParams[i].getParam("lowerthreshold").getValue());
                            operList.add(oper);
                        }
                        blthreshold = true;
                    } else if ("reportmode".equals(params[j].getName())) {
                        for (int k = 0; k < ports.length; k++) {
                            // Mode 3 only sets trenable to 0; any other mode sets trenable to 1
                            // and then sends the mode itself.
                            if ("3".equals(params[j].getValue())) {
                                Operation oper =
                                        this.getOperation("NSCMD_PER_SET_TRENABLE_DATA", eventID, slotID,
                                                Integer.parseInt(ports[k]), Integer.parseInt(subPorts[k]));
                                oper.getInput().getPart("trenable").setValue("0");
                                operList.add(oper);
                            } else {
                                Operation oper =
                                        this.getOperation("NSCMD_PER_SET_TRENABLE_DATA", eventID, slotID,
                                                Integer.parseInt(ports[k]), Integer.parseInt(subPorts[k]));
                                oper.getInput().getPart("trenable").setValue("1");
                                operList.add(oper);
                                oper =
                                        this.getOperation("NSCMD_PER_SET_ALMREPMODE_DATA", eventID, slotID,
                                                Integer.parseInt(ports[k]), Integer.parseInt(subPorts[k]));
                                oper.getInput().getPart("reportmode").setValue(params[j].getValue());
                                operList.add(oper);
                            }

                        }
                    }
                }
            }
        } catch (IndexOutOfBoundsException e1) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e1);
            return null;
        } catch (NumberFormatException e2) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e2);
            return null;
        }
        return operList;
    }

    /**
     *
     * 根据周期名称返回对应的周期ID
     */
    private int getPeriodIDFromName(String name) {
        // Maps the four period names to 17, 18, 19 and 20 in that order, and any other name to 0.
        // The ID is used for the command's period part and for the log key
        // alarm_period_monitor<ID>.
        int periodID = 0;
        if ("thirtysecond".equals(name)) {
            periodID = 17;
        } else if ("thirtyminute".equals(name)) {
            periodID = 18;
        } else if ("alterablepriod1".equals(name)) {
            periodID = 19;
        } else if ("alterablepriod2".equals(name)) {
            periodID = 20;
        }
        return periodID;
    }

    /**
     * Creates the named command for this NE and fills whichever of its input parts exist. When the
     * factory returns null, that null is returned unchanged.
     */
    private Operation getOperation(String cmdName, int eventID, int slotID, int portID, int subPortID) {
        Operation oper = TECreateObjectFactory.getOperation(this.neid, cmdName);
        if (oper != null) {
            Input input = oper.getInput();
            TERmonConstant instance = TERmonConstant.getInstance();
            TEPfmMonObjID monObj = new TEPfmMonObjID();
            monObj.m_usSlotID = slotID;
            // The port ID that is sent adds getOffsetPortId to the input port, while the object
            // type is looked up with the unshifted port.
            monObj.m_usPortID = portID + instance.getOffsetPortId(this.neid, slotID, portID);
            monObj.m_usPathID = subPortID;
            String objType = instance.getObjType(this.neid, slotID, portID, subPortID);
            // objTypeMgr must already be set by the public getOperation; objparam supplies the
            // objtype, paralen and objpara values.
            TEObjectParam objparam = this.objTypeMgr.getObjectParam(objType, monObj);
            if (null != input.getPart("eventID")) {
                input.getPart("eventID").setValue(eventID + "");
            }
            if (null != input.getPart("period")) {
                // period defaults to 0 and reserve to 255; callers overwrite period for
                // monitoring-state commands.
                input.getPart("period").setValue("0");
            }
            if (null != input.getPart("reserve")) {
                input.getPart("reserve").setValue("255");
            }
            if (null != input.getPart("objtype")) {
                input.getPart("objtype").setValue(objparam.getObjType());
            }
            if (null != input.getPart("paralen")) {
                input.getPart("paralen").setValue(objparam.getParamLength());
            }
            if (null != input.getPart("objpara")) {
                input.getPart("objpara").setValue(objparam.getObjParam());
            }

        }
        return oper;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds the operation-log text with one entry per port per row, shaped as NE
     * name-subrack-slot-board type-port name followed by the row's settings, and joins entries
     * with ';'. A row with ports "1,2" yields two entries that share the same settings text.
     */
    public String getSinleDetailInfo(RowParams[] rParams) {

        StringBuffer filePath = new StringBuffer(27);
        filePath.append("necommon");

        // The path is necommon, then RESOURCE_PROFILE_PATH followed by rmon, then
        // rmonres_<language>.ini, and TEGetFilePath resolves it per NE.
        filePath.append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("rmon");
        filePath.append(File.separator);
        filePath.append("rmonres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        this.res = TEGetFilePath.getResource(this.neid, filePath);

        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        String portName = null;
        StringBuffer logBuffer = new StringBuffer();
        String portList = "";
        String subPortList = "";
        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        // Falls back to the NE ID as text when the NE has no name.
        String nename = (ne.getNEName() == null) ? String.valueOf(this.neid) : ne.getNEName();
        int length = rParams.length;
        for (int i = 0; i < length; i++) {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());

            // 获取子架名称
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID);

            int eventID = Integer.parseInt(rParams[i].getParam("eventID").getValue());
            int boardType = tEConfigurationDataMgr.getBoardType(this.neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(this.neid, boardType);
            portList = rParams[i].getParam("portID").getValue();
            subPortList = rParams[i].getParam("subPortID").getValue();
            // Settings text opens with the event-name label and the event's name, then each
            // recognized parameter appends its labelled value.
            StringBuffer buffer1 = new StringBuffer(res.getString("alarm_event_name")
                    + TERmonConstant.getInstance().getRmonEvent(this.neid, eventID).getEventName() + ',');
            Param[] params = rParams[i].getParam();

            for (int j = 0; j < params.length; j++) {
                if (("thirtysecond".equals(params[j].getName())) || ("thirtyminute".equals(params[j].getName()))
                        || ("alterablepriod1".equals(params[j].getName()))
                        || ("alterablepriod2".equals(params[j].getName()))) {
                    int periodID = getPeriodIDFromName(params[j].getName());

                    // For example, thirtyminute=1 looks up alarm_period_monitor18 and
                    // alarm_monitor_enable_1.
                    buffer1.append((res.getString("alarm_period_monitor" + periodID)))
                            .append(res.getString("alarm_monitor_enable_" + params[j].getValue())).append(',');
                } else if ("upperthreshold".equals(params[j].getName())) {
                    buffer1.append((res.getString("alarm_upper"))).append(params[j].getValue()).append(',');
                } else if ("lowerthreshold".equals(params[j].getName())) {
                    buffer1.append((res.getString("alarm_lower"))).append(params[j].getValue()).append(',');
                } else if ("reportmode".equals(params[j].getName())) {
                    // The report-mode entry is the only one with no trailing comma.
                    buffer1.append((res.getString("alarm_report_mode")))
                            .append((res.getString("alarm_report_mode_" + params[j].getValue())));
                }
            }

            String[] ports = portList.split(",");
            String[] subPorts = subPortList.split(",");
            // Unlike getOperation, port names here are built from the raw port IDs, without the
            // offset.
            for (int k = 0; k < ports.length; k++) {
                portName =
                        TERmonConstant.getPortPathName(this.neid, slotID, boardType, Integer.parseInt(ports[k]),
                                Integer.parseInt(subPorts[k]));

                logBuffer.append(nename).append('-').append(subrackname).append('-')
                        .append(TEBoardUtil.getSlotIDFromSlot(this.neid, slotID)).append("-").append(boardTypeName)
                        .append('-').append(portName).append(buffer1.toString()).append(';');
            }
        }

        // Removes the final ';'. With no entries at all, lastIndexOf returns -1 and deleteCharAt
        // throws StringIndexOutOfBoundsException.
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }

    /**
     * Extends the base filter list with code 42308; performBussinessProcess passes it to
     * handleMessage only for the batch sent after the loop.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errList = super.getFilterErrorCodeList();
        errList.add(42308);
        return errList;
    }
}
