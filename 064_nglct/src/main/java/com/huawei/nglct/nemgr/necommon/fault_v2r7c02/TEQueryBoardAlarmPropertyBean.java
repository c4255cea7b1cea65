/*
 * Queries the auto-report state and severity of each alarm that one board on an NE supports, and
 * merges the replies into one row per alarm ID for the front end. performBussinessProcess reads
 * boardType and slotID from the input. It builds one severity query per distinct monitored object
 * parameter, adds a single auto-report query last, and sends them in batches. Replies are paired
 * by object with the auto-report outputs in joinOperation, then turned into rows and merged by
 * alarm ID in combinOutput; error-only rows get slot, board, port and path params decoded from
 * their object bytes. neid, slotID, the operation templates and almMonObjIDs are fields set at the
 * start of performBussinessProcess, so the other methods rely on it having run first.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQueryBoardAlarmPropertyBean extends TECommonWriteLogBean{

    /* 启光浮华对象类型 */
    private static final int OBJ_FRAM = 0xE2;
    /**
     * Compared as a string with each object param's type; for the three CPTYPE board types below,
     * params of this type are collapsed to a six-character prefix in setSecurityQXData.
     */
    private static final String FLEX_OCH_OBJ = "282";
    /*ADA-10G,WDG-9K*/
    private static final int CPTYPE_TMP1MON32 = 0x0F30;
    /*OFM20G*/
    private static final int CPTYPE_TMP2MON32 = 0x1303;
    /*OFM10G*/
    private static final int CPTYPE_TMP3MON32 = 0x1292;
    private static final int PARA_LENGTH = 6;
    /**
     * Added to the filter list, so outputs carrying this code are treated like the other filtered
     * codes rather than reported as errors.
     */
    private static final int UNKNOWN_ERRCODE = 0x24b0;

    /**
     * First half of the TEAlarmKey used to look up alarm metadata in alarmList; combinOutput
     * always pairs it with the returned alarm ID.
     */
    protected int eqType = 1;
    protected int boardType;

    /**
     * Stays -1 until performBussinessProcess parses the input, and is then written into the
     * auto-report query and used by getSinleDetailInfo.
     */
    protected int slotID = -1;

    /**
     * Alarm IDs the board type supports; a null list makes filterAlarm accept every alarm ID.
     */
    protected ArrayList<Integer> almMonObjIDs = null;

    protected Definitions definitions = null;

    /**
     * Command templates: oper1 for the auto-report query and oper2 for the per-object severity
     * query. Their parts are filled in place and then copied, so each queued operation keeps its
     * own values.
     */
    protected Operation oper1 = null;
    protected Operation oper2 = null;

    /**
     * Shared alarm metadata map from TENEListConstant, keyed by equipment type and alarm ID; a
     * missing entry makes combinOutput drop the row.
     */
    protected HashMap<TEAlarmKey, TEAlarmData> alarmList = null;

    protected TELParamMgr objTypeMgr = null;

    /**
     * Order matters here: neid, boardType, slotID and both templates must be set before
     * queryAlarmSuppress, which reads them. When sendBatCommand returns null, which happens for an
     * empty operation list, neither handling nor an error message takes place. A non-zero return
     * code becomes the error message without any parsing of the replies.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFuc;

        objTypeMgr = new TELParamMgr(neid);
        alarmList = TENEListConstant.getInstance().getAlmData();

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Only the first input row is read, so both boardType and slotID must be present there as
        // decimal integer strings, or parsing throws.
        boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());

        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());

        oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_AUTOREP_WEX");
        oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_SEVERITY_EX");

        operationList = queryAlarmSuppress();
        // Loaded after the queries are built but before handleMessage, which passes it through
        // combinOutput into filterAlarm.
        almMonObjIDs = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardType);

        /* 设置超时时间 */
        TIME_OUT = 60;
        // The replies are read later from the same Operation objects held in operationList, in
        // handleMessage and convertToDatainterface.
        OperationResult operationResult = sendBatCommand(neid, operationList);

        if (operationResult != null) {
            int result = operationResult.retCode;

            if (result == 0) {
                handleMessage(neid, operationList, subfunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Codes treated as non-failures. In convertToDatainterface, a row whose faults are all in
        // this list is skipped, and joinOperation ignores outputs whose first fault code is
        // listed.
        ArrayList<Integer> filterError = new ArrayList<Integer>();

        filterError.add(42310);

        filterError.add(42297);

        filterError.add(38737);

        filterError.add(38662);

        filterError.add(38671);

        filterError.add(38722);

        filterError.add(42309);

        filterError.add(38777);

        filterError.add(39171);
        /* 链路不存在 */
        filterError.add(38666);
        /* 自动改变指定电口的光口状态，电口不存在 */
        filterError.add(38748);
        /* 端口类型为OCh */
        filterError.add(40004);
        /* 子架没有上报过 */
        filterError.add(42307);
        /* OSU单板对象不支持 */
        filterError.add(39183);
        /* OSU单板对象不支持 */
        filterError.add(39183);
        filterError.add(UNKNOWN_ERRCODE);

        return filterError;
    }

    /**
     * The severity queries go in first and the auto-report query is appended last. joinOperation
     * depends on this order, since it pairs every operation except the final one with the
     * auto-report outputs.
     */
    protected ArrayList<Operation> queryAlarmSuppress() {
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        /* 组装指定单板支持所有告警查询命令 */
        setSecurityQXData(operationList);

        Operation operation = setAutoRepQXData();

        operationList.add(operation);

        return operationList;
    }

    /**
     * Different templates name the slot part either slotID or slotid, so the lower-case name is
     * tried when the first is absent. eventFlag is fixed at 0, and a clone is returned so the
     * queued operation is not the shared oper1 template.
     */
    private Operation setAutoRepQXData() {
        Input input = oper1.getInput();
        /* 单板所在槽位号 */
        Part part = input.getPart("slotID");

        if (null == part) {
            part = input.getPart("slotid");
        }

        part.setValue(String.valueOf(slotID));

        /* 0-默认设置，1-自动改变光口 */
        part = input.getPart("eventFlag");
        part.setValue("0");

        return (Operation) oper1.clone();
    }

    /**
     * alarmID is set to 0 and reserve to 255 once on the shared template. After that, each pass of
     * the loop below overwrites objtype, paralen and objpara and queues a fresh copy of oper2.
     */
    private void setSecurityQXData(ArrayList<Operation> operationList) {
        Input input = oper2.getInput();
        /* 设置告警ID */
        Part part = null;
        part = input.getPart("alarmID");
        part.setValue("0");

        part = input.getPart("reserve");
        part.setValue("255");
        /* 组装对象类型、对象参数长度及对象参数 */
        ArrayList<TEAlarmMonObjID> pfmMonObjIDs = TEAlarmDataMgr.getInstance().getAlmMonObjIDList(
                boardType, slotID, neid);
        /* 过滤动态端口 */
        filterDynPort(neid, boardType, slotID, pfmMonObjIDs);
        TEAlarmMonObjID almObj = null;
        // Object params from all monitored objects are gathered in a HashSet, so params that are
        // equal under TEObjectParam's equals are queried only once, in no guaranteed order.
        Set<TEObjectParam> objParamsTemp = new HashSet<TEObjectParam>();
        int size = pfmMonObjIDs.size();

        /* 根据监控对象ID获取监控类型 */
        for (int i = 0; i < size; i++) {
            almObj = pfmMonObjIDs.get(i);
            List<TEObjectParam> objParams = objTypeMgr.getObjectParams(almObj, 0);
            TEObjectParam objParam = null;
            int m = objParams.size();
            for (int j = 0; j < m; j++) {
                objParam = objParams.get(j);
                objParamsTemp.add(objParam);
            }
        }

        Iterator<TEObjectParam> iterator = objParamsTemp.iterator();
        /* 组装对象类型参数 */
        TEObjectParam objParam = null;
        String tempParam = null;
        while (iterator.hasNext()) {
            objParam = iterator.next();
            part = input.getPart("objtype");
            part.setValue(objParam.getObjType());
            part = input.getPart("paralen");
            part.setValue(objParam.getParamLength());
            // String.valueOf(OBJ_FRAM) gives the decimal text "226", so only an objType of exactly
            // "226" sends objpara "0" in place of the object's own parameter.
            if (String.valueOf(OBJ_FRAM).equals(objParam.getObjType())) {
                part = input.getPart("objpara");
                part.setValue("0");
            }
            else if ((String.valueOf(FLEX_OCH_OBJ).equals(objParam.getObjType()))
                    && ((boardType == CPTYPE_TMP1MON32) || (boardType == CPTYPE_TMP2MON32)
                            || (boardType == CPTYPE_TMP3MON32))) {
                // Needs objParam at least six characters long. For example, a param beginning
                // "0A0B0C" is sent as "0A0B0C00000000000000", which is twenty characters. Only the
                // most recently sent prefix is compared, and a repeat of it skips the clone, so no
                // operation is queued for it.
                String param = objParam.getObjParam().substring(0, 6);
                // 防止添加重复的Param
                if (null == tempParam || !tempParam.equals(param)) {
                    tempParam = param;
                    part = input.getPart("objpara");
                    part.setValue(param + "00000000000000");
                } else {
                    continue;
                }
            }
            else {
                part = input.getPart("objpara");
                part.setValue(objParam.getObjParam());
            }
            // Cloning here freezes the current part values; the next loop pass then overwrites the
            // same oper2 parts.
            operationList.add(TENEExplorerBean.cloneOperation(oper2));
        }
    }

    /**
     * 从告警监控对象列表中去掉单板上未创建的动态端口
     */
    private void filterDynPort(final int neID, final int cpType, final int slotID,
            final ArrayList<TEAlarmMonObjID> pfmMonObjIDs) {
        // On boards that support dynamic ports, list ends up holding the supported dynamic ports
        // that have no logical port on this slot. Monitor objects whose port ID is in that list
        // are removed in place from the caller's list. The loop runs backwards so that a removal
        // does not shift the indices still to be visited.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        if (mgr.isDynPortBoardType(neID, cpType)) {
            ArrayList<Integer> list = mgr.getSupportedDynPortList(neID, cpType);
            list.removeAll(mgr.getLogicPortList(neID, slotID));
            TEAlarmMonObjID monObjID = null;

            for (int i = pfmMonObjIDs.size() - 1; i > 0; i--) {
                monObjID = pfmMonObjIDs.get(i);
                int m = list.size();
                for (int j = 0; j < m; j++) {
                    if (monObjID.m_usPortID == list.get(j)) {
                        pfmMonObjIDs.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the row's alarm ID already exists in output and was merged into it.
     * Returns false when the row is added as a new entry or rejected. A new row is rejected when
     * its ID is empty or -1, when the board does not support it, when it has no severity, or when
     * alarmList has no metadata for it.
     */
    protected boolean combinOutput(Datainterface output, RowParams rows) {
        TEAlarmKey alarmKey = null;
        int defaultReportState = -1;
        int defaultSeverity = -1;

        /* 判断告警ID是否已经在当前返回列表中存在 */
        String eventId = rows.getParam("alarmID").getValue();
        RowParams rowparams = null;
        Param param = null;

        boolean blExist = false;

        int size = output.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++) {
            rowparams = output.getBussinessParams().getRowParams(i);
            /* 判断告警ID是否已经在当前返回列表中存在 */
            if (rowparams.getParam("alarmID").getValue().equals(eventId)) {
                /* 取有值的状态 */
                if (rowparams.getParam("reportState").getValue().equals("")) {
                    if (null != rows.getParam("reportState")
                            && !"".equals(rows.getParam("reportState").getValue())) {
                        rowparams.getParam("reportState")
                                .setValue(rows.getParam("reportState").getValue());
                    }
                }

                if (rowparams.getParam("alarmSeverity").getValue().equals("")) {
                    if (null != rows.getParam("alarmSeverity")
                            && !"".equals(rows.getParam("alarmSeverity").getValue())) {
                        rowparams.getParam("alarmSeverity")
                                .setValue(rows.getParam("alarmSeverity").getValue());
                    }
                }

                /* 保存多个屏蔽对象的对象类型和长度 */
                String newStr = rowparams.getParam("storeObj").getValue() + "-"
                        + getRowParamsFromLenParam(rows);

                rowparams.getParam("storeObj").setValue(newStr);

                // The loop keeps running after a match, so every existing row with the same alarm
                // ID is merged.
                blExist = true;
            }
        }

        // 若告警ID已经存在，就不必再增加了
        if (!blExist) {
            if (eventId.equalsIgnoreCase("")) {
                return false;
            }

            int alarmID = Integer.parseInt(eventId);

            if (-1 == alarmID) {
                return false;
            }
            /** 若alarmID不在该单板支持的告警类型内,不展示 */
            if (!filterAlarm(alarmID, almMonObjIDs)) {
                return false;
            }
            /** 对于不上报的告警，获取不到告警级别，不展示 */
            if (null == rows.getParam("alarmSeverity")
                    || "".equals(rows.getParam("alarmSeverity").getValue())) {
                return false;
            }
            // Moves the object into storeObj and blanks objpara, before the metadata params are
            // attached below.
            setRowParamsFromLenParam(rows);
            alarmKey = new TEAlarmKey(eqType, alarmID);

            TEAlarmData almData = alarmList.get(alarmKey);

            if (null == almData) {
                return false;
            }
            defaultReportState = almData.getAutoReportState();
            defaultSeverity = almData.getAeSeverity();

            // Datainterface.getParam is used here rather than rows.getParam, and its result is
            // assigned to without a null check, so the row must already carry alarmName,
            // defaultReportState and defaultSeverity params.
            param = Datainterface.getParam(rows.getParam(), "alarmName");
            param.setValue(almData.getAeName());

            param = Datainterface.getParam(rows.getParam(), "defaultReportState");
            param.setValue(String.valueOf(defaultReportState));

            param = Datainterface.getParam(rows.getParam(), "defaultSeverity");
            param.setValue(String.valueOf(defaultSeverity));

            param = Datainterface.getParam(rows.getParam(), "objpara");
            if (param != null && !"".equals(param.getValue())) {
                // The slot is decoded from the first four bytes of objpara's text, so a value
                // shorter than four characters makes arraycopy throw. When no board exists at that
                // slot, boardname is added with no value.
                byte[] objByte = param.getValue().getBytes();
                byte[] temp = new byte[4];
                System.arraycopy(objByte, 0, temp, 0, 4);
                int slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                param = new Param();
                param.setName("slotID");
                param.setValue(slotid + "");
                if (rowparams != null) {
                    rowparams.addParam(param);
                }

                param = new Param();

                param.setName("boardname");
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                if (board != null) {
                    param.setValue(board.getBoardName());
                }
                rows.addParam(param);
            }
            // A clone is stored, so later changes to the caller's rows do not reach the output.
            output.getBussinessParams().addRowParams(rows.clone());
        }

        return blExist;
    }

    /**
     * Rebuilds outputData from scratch. Rows that carry only errors get readable location params
     * added to each error. Every other row goes through combinOutput, so the result holds at most
     * one data row per alarm ID.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A logStatus of 0 stops processing before any reply is read and leaves the error message
        // set on outputData.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }

        outputData = convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        if (null == outputData.getBussinessParams()
                || 0 == outputData.getBussinessParams().getRowParamsCount()) {
            /* 返回数据为空 */
            return;
        }

        RowParams rowparams = null;
        Param param = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;
        Datainterface outputDataTemp = new Datainterface();
        outputDataTemp.setBussinessParams(new BussinessParams());

        // convertToDatainterface always sets an error message, so there is always an object to
        // clone here.
        outputDataTemp.setErrorMessage((ErrorMessage) outputData.getErrorMessage().clone());

        /* 将返回的结果中的所以对象类型、长度、参数、单板和槽位号等等填充到列表行的参数列表中，前台界面需要 */
        int nLength = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < nLength; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            // Rows with no params are the error-carrier rows that convertToDatainterface builds
            // from joinOperation's errors.
            if (rowparams.getParam().length == 0) {
                RowErrors[] errors = rowparams.getRowErrors();
                param = null;
                for (int j = 0; j < errors.length; j++) {
                    monObj = null;
                    param = errors[j].getParam("objtype");
                    if (null != param) {
                        almObjTypeObj = objTypeMgr
                                .getAlmObjTypeData(Integer.parseInt(param.getValue()));
                        if (almObjTypeObj != null) {
                            param = errors[j].getParam("objpara");
                            // objpara is decoded as the raw bytes of its text according to the
                            // object type data, then blanked, so only the derived params below are
                            // left for display.
                            byte[] objByte = param.getValue().getBytes();
                            monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte,
                                    almObjTypeObj);
                            param.setValue("");
                        }
                        // monObj is reset per error, so only the object decoded for this error
                        // is used.
                        if (monObj != null) {
                            int slotid = monObj.getSlotID();
                            param = new Param("slotID", slotid + "");
                            errors[j].addParam(param);

                            int boardtype = TEConfigurationDataMgr.getInstance()
                                    .getBoardType(neid, slotid);
                            param = new Param("boardtype", boardtype + "");
                            errors[j].addParam(param);

                            param = new Param("boardname", TEConfigurationDataMgr.getInstance()
                                    .getBoardTypeName(neid, boardtype));
                            errors[j].addParam(param);

                            int portid = monObj.getPortID();
                            param = new Param("portid", portid + "");
                            errors[j].addParam(param);

                            String portname = TEConfigurationDataMgr.getInstance()
                                    .getPortName(neid, slotid, boardtype, portid);
                            param = new Param("portname", portname);
                            errors[j].addParam(param);
                            /* pathId */
                            int pathId = monObj.getPathID();
                            param = new Param("pathId", pathId + "");
                            errors[j].addParam(param);

                        }
                    }
                }
                // Error rows are copied over as they are; they never take part in the merge by
                // alarm ID.
                outputDataTemp.getBussinessParams().addRowParams(rowparams);
            } else {
                combinOutput(outputDataTemp, rowparams);
            }
        }
        this.outputData = outputDataTemp;
    }

    /**
     * joinOperation must run first because it removes matched outputs from the auto-report
     * operation, which leaves only unmatched outputs for the row loop below. The overall message
     * uses code 0 when rows succeeded and no join errors exist, 2 when only join errors exist, and
     * 1 otherwise, including when nothing succeeded and nothing failed.
     */
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc,
            ArrayList<Operation> operationList, ArrayList<Integer> filterErrorCodeList) {
        /* 关联分区查询重复数据，以及关联设置操作 */
        ArrayList<RowErrors> errorData = joinOperation(neid, subfunc, operationList,
                filterErrorCodeList);

        Operation operationTemp = null;
        Input inputTemp = null;
        Output outputTemp = null;
        RowParams rowparams = null;

        boolean succFlag = false;
        boolean faultFlag = false;
        boolean row_succ = false;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        HashMap<String, Object> dataCacheMap = new HashMap<String, Object>();

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operationTemp = operationList.get(i);
            inputTemp = operationTemp.getInput();

            // An operation with no outputs counts as a success.
            if (operationTemp.getOutputCount() == 0) {
                succFlag = true;
            }
            int size = operationTemp.getOutputCount();
            for (int row = 0; row < size; row++) {
                outputTemp = operationTemp.getOutput(row);
                rowparams = new RowParams();
                row_succ = TEDataConverter.handleRowError(outputTemp, filterErrorCodeList);
                if (row_succ) {
                    succFlag = true;

                    boolean flag = false;
                    int errorSize = outputTemp.getFaultCount();
                    for (int a = 0; a < errorSize; a++) {
                        if (!filterErrorCodeList
                                .contains(Integer.valueOf(outputTemp.getFault(a).getCode()))) {
                            flag = true;
                            break;
                        }
                    }

                    // flag stays false when every fault code is in the filter list, including when
                    // there are no faults at all. In that case this row adds nothing and the loop
                    // leaves this operation's remaining outputs. For example, faults [38666] break
                    // out, while faults [38666, 1234] lead to the row being converted.
                    if (!flag) {
                        break;
                    }

                    TEDataConverter.handleRowData(neid, subfunc, rowparams, inputTemp, outputTemp,
                            dataCacheMap);
                    flag = false;
                } else {
                    // A failed reply is still converted when its operation has exactly one output
                    // and every part of that output has a default value.
                    if (1 == operationTemp.getOutputCount()) {
                        boolean hasDefault = true;
                        int count = operationTemp.getOutput(0).getPartCount();
                        for (int index = 0; index < count; index++) {
                            if (!operationTemp.getOutput(0).getPart(index).hasDefault()) {
                                hasDefault = false;
                                break;
                            }
                        }

                        if (hasDefault) {
                            // 所有的返回参数都有默认值时，按返回成功处理
                            TEDataConverter.handleRowData(neid, subfunc, rowparams, inputTemp, outputTemp,
                                    dataCacheMap);
                        }
                    }
                }
                // Rows that received no params are dropped, so failed rows without defaults leave
                // no trace here.
                if (0 != rowparams.getParamCount()) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
                row_succ = false;
            }
        }
        if ((null != errorData) && (0 != errorData.size())) {
            faultFlag = true;
            // All join errors are gathered into one extra row with no params, appended after the
            // data rows; handleMessage recognises it by its empty param array.
            rowparams = new RowParams();
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rErrors = errorData.get(i);

                rowparams.addRowErrors(rErrors);
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // 设置整体的错误码
        outputData.setErrorMessage(new ErrorMessage());

        if (succFlag && (!faultFlag)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if ((!succFlag) && faultFlag) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }

    /**
     * 将各查询操作的返回与自动上报查询操作中对象相同的返回关联，并收集错误信息
     */
    private ArrayList<RowErrors> joinOperation(int neid, SubFunc subfunc,
            ArrayList<Operation> operationList, ArrayList<Integer> filterErrorCodeList) {
        // Returns an empty list when subfunc defines no object fields or the list holds no
        // operations. Every operation except the last is paired, which relies on
        // queryAlarmSuppress putting the auto-report query at the end.
        ArrayList<RowErrors> errorDataList = new ArrayList<RowErrors>();
        ArrayList<String> operationObject = TEDataConverter.getOperationObject(subfunc);
        Operation tmpOperation = getAutoRepOperation(operationList);
        int len = operationList.size();

        if ((null == operationObject) || (0 == operationObject.size()) || (null == tmpOperation)) {
            return errorDataList;
        }
        Operation operation = null;
        ArrayList<Part> operObjPart = null;
        ArrayList<Part> tmpoperObjPart = null;
        Output curOutput = null;
        Output tmpOutput = null;
        int faultCode = 0;

        for (int i = 0; i < len - 1; i++) {
            operation = operationList.get(i);
            int ouputlen = operation.getOutputCount();
            for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                curOutput = operation.getOutput(outputIndex);
                //获取错误码
                faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                // Outputs with a filtered code are neither reported nor paired with an auto-report
                // output.
                if (filterErrorCodeList.contains(faultCode)) {
                    continue;
                }
                //保存非正常的错误码
                if (0 != faultCode) {
                    // A non-zero code is recorded as an error, but the output is still paired
                    // below.
                    errorDataList.add(TEDataConverter.handleErrorData(neid, subfunc,
                            operation.getInput(), curOutput));
                }

                //内循环为找出，衔接在外循环下，并且外部参数匹配的元素
                operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(),
                        curOutput);
                for (int tmpOutputIndex = tmpOperation.getOutputCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                    tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
                    tmpoperObjPart = TEDataConverter.getOperObjData(operationObject,
                            tmpOperation.getInput(), tmpOutput);
                    if (TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart)) {
                        TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tmpOutput,
                                tmpOperation.getInput(), errorDataList, filterErrorCodeList);
                        // Removing the paired output means each auto-report output is joined at
                        // most once. Whatever is left unmatched is later converted on its own by
                        // convertToDatainterface.
                        tmpOperation.removeOutput(tmpOutput);
                        break;
                    }
                }
            }
        }
        return errorDataList;
    }

    /**
     * Searches from the end. If no name matches, operation still holds the element at index 0 when
     * the loop finishes, so the first operation is returned; an empty list returns null.
     */
    private Operation getAutoRepOperation(ArrayList<Operation> operationList) {
        Operation operation = null;
        for (int i = operationList.size() - 1; i >= 0; i--) {
            operation = operationList.get(i);
            if (operation.getName().equals("NSCMD_ALM_GET_AUTOREP_WEX")) {
                return operation;
            }
        }
        return operation;
    }

    /**
     * Returns true when the list is null or contains alarmID, and false otherwise, including for
     * an empty list.
     */
    protected boolean filterAlarm(int alarmID, ArrayList<Integer> almMonObjIDs) {
        boolean filterFlag = false;

        if (null == almMonObjIDs) {
            return true;
        }

        int almMonObjSize = almMonObjIDs.size();
        for (int j = 0; j < almMonObjSize; j++) {
            if (alarmID == almMonObjIDs.get(j).intValue()) {
                filterFlag = true;
                break;
            }
        }

        return filterFlag;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds the path necommon, separator, RESOURCE_PROFILE_PATH, "fault", separator, then
     * "stringsource_" plus the current language and ".ini". The rowParams argument is not read;
     * the text comes from the board string plus the shelf and board name at the slotID set by the
     * last query.
     */
    public String getSinleDetailInfo(RowParams[] rowParams) {
        StringBuffer filePath = new StringBuffer(40);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
                .append(File.separator).append("stringsource_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        String boardString = res.getString("board");
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(boardString);
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID));
        return strBuf.toString();
    }

    /**
     *  将界面单个对象类型、对象类型长度、对象参数组装保存在rowparams 中
     * @param rowparams
     */
    protected void setRowParamsFromLenParam(RowParams rowparams) {
        // All three params must exist in the row, since each is read through getValue without a
        // null check. For example, type 226, length 4 and parameter 0 give "[226:4:0]", while an
        // empty type gives an empty storeObj.
        String obj_type = Datainterface.getParam(rowparams.getParam(), "objtype").getValue();
        String obj_len = Datainterface.getParam(rowparams.getParam(), "paralen").getValue();
        String obj_para = Datainterface.getParam(rowparams.getParam(), "objpara").getValue();

        String storeObj = "";

        if (!obj_type.equals("")) {
            storeObj = "[" + obj_type + ":" + obj_len + ":" + obj_para + "]";
        }
        rowparams.getParam("objpara").setValue("");

        rowparams.addParam("storeObj", storeObj);
    }

    /**
     * 显示组装单板和端口对象，对象类型，对象参数长度，对象参数
     * @param rowparams
     * @return
     */
    protected String getRowParamsFromLenParam(RowParams rowparams) {
        // Uses the same format as setRowParamsFromLenParam but leaves the row unchanged;
        // combinOutput uses it to append objects to an existing storeObj.
        String obj_type = Datainterface.getParam(rowparams.getParam(), "objtype").getValue();
        String obj_len = Datainterface.getParam(rowparams.getParam(), "paralen").getValue();
        String obj_para = Datainterface.getParam(rowparams.getParam(), "objpara").getValue();

        String storeObj = "";

        if (!obj_type.equals("")) {
            storeObj = "[" + obj_type + ":" + obj_len + ":" + obj_para + "]";
        }

        return storeObj;
    }

    /**
     * Does the same error decoding as handleMessage, applied to every row of the given params.
     * monObj is again reset per error.
     */
    public void parseLenParaToError(BussinessParams bussiness) {
        RowParams rowparams = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;
        /* 将返回的结果中的所以对象类型、长度、参数、单板和槽位号等等填充到列表行的参数列表中，前台界面需要 */
        int nLength = bussiness.getRowParamsCount();
        for (int i = 0; i < nLength; i++) {
            rowparams = bussiness.getRowParams(i);

            RowErrors[] errors = rowparams.getRowErrors();
            Param param = null;
            for (int j = 0; j < errors.length; j++) {
                monObj = null;
                param = errors[j].getParam("objtype");
                // Unlike handleMessage, objtype is parsed without a null check, so every error
                // must carry an integer objtype param. objTypeMgr must also already be set by
                // performBussinessProcess.
                almObjTypeObj = objTypeMgr.getAlmObjTypeData(
                        Integer.parseInt(param.getValue()));
                if (almObjTypeObj != null) {
                    param = errors[j].getParam("objpara");
                    byte[] objByte = param.getValue().getBytes();
                    monObj = TEAlmReturnParamParse.getInstance()
                            .parseObjParam(objByte, almObjTypeObj);
                    param.setValue("");
                }
                if (monObj != null) {
                    int slotid = monObj.getSlotID();
                    param = new Param("slotID", slotid + "");
                    errors[j].addParam(param);

                    int boardtype = TEConfigurationDataMgr.getInstance().
                            getBoardType(neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    errors[j].addParam(param);

                    param = new Param("boardname", TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(neid, boardtype));
                    errors[j].addParam(param);

                    int portid = monObj.getPortID();
                    param = new Param("portid", portid + "");
                    errors[j].addParam(param);

                    String portname = TEConfigurationDataMgr.getInstance()
                            .getPortName(neid, slotid, boardtype, portid);
                    param = new Param("portname", portname);
                    errors[j].addParam(param);
                    /* pathId */
                    int pathId = monObj.getPathID();
                    param = new Param("pathId", pathId + "");
                    errors[j].addParam(param);

                }
            }

        }
    }

    /**
     * Splits the list into batches of 2000. For example, 4500 operations are sent as ranges
     * 0–2000, 2000–4000 and 4000–4500. The first non-zero return code stops sending and its result
     * is returned. Otherwise the last batch's result is returned, and an empty list returns null.
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        OperationResult result = null;
        ArrayList<Operation> operList = null;
        int m = 2000;
        int n = allOperList.size();
        for (int i = 0; i < n; i = i + m) {
            operList = new ArrayList<Operation>();
            if (i + m > n) {
                operList.addAll(allOperList.subList(i, n));
            } else {
                operList.addAll(allOperList.subList(i, i + m));
            }

            result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);

            if (0 != result.retCode) {
                break;
            }

            // Waits 100 ms after every successful batch, the last one included. An interrupt is
            // only logged, and sending continues.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().error("sendBatCommand:\n", e);
            }

        }
        return result;
    }

}
