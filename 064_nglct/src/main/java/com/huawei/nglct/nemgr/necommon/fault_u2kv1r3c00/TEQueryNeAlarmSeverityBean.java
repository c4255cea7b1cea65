/*
 * Builds and sends a batch of alarm severity and automatic-report queries for one network element,
 * then merges the replies into one row per alarm for the caller. performBussinessProcess drives
 * the sequence: it loads the element, its alarm reference data and a parameter manager into
 * fields, and has queryAlarmSuppress fill two request templates and clone them for each board
 * object and each service alarm. It then sends the list in batches and, on success, passes the
 * same operation list to handleMessage, which reads the replies from each operation's outputs.
 * handleMessage folds the replies by alarm ID through combinSeverityOperation, where differing
 * values collapse to the "-1" marker, and keeps only alarms that are known, supported and have
 * both a severity and a report state. The fields set in performBussinessProcess must be filled
 * first, since the other methods read ne, neid, objTypeMgr and alarmList directly.
 */
package com.huawei.nglct.nemgr.necommon.fault_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarmFBInfo;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmSeverityAutorep;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEQueryNeAlarmSeverityBean extends TENEExplorerBean {

    /**
     * Value returned by getTimeOut, which sendBatchMessage sets as the batch sender's timeout.
     */
    private static int TIME_OUT_60 = 180;

    /**
     * Equipment type paired with each alarm ID to build the TEAlarmKey that looks up reference
     * data in alarmList; being protected, subclasses can change it.
     */
    protected int eqType = 1;

    /**
     * Reference alarm data keyed by equipment type and alarm ID, loaded in
     * performBussinessProcess; handleMessage drops any alarm with no entry here and takes the
     * name, default severity and default report state from it.
     */
    protected HashMap<TEAlarmKey, TEAlarmData> alarmList = null;

    /**
     * Element being queried, looked up from neid in performBussinessProcess; queryAlarmSuppress,
     * addInputParam and handleMessage read its type, boards, name and login status.
     */
    private TENE ne = null;

    /**
     * Passed unchanged to sendMessageBatch along with the operation list.
     */
    private static int PatchNumber = 10;

    /**
     * Marker written into a merged severity or report state once two replies for the same alarm
     * disagree; after it is set, later replies never replace it.
     */
    private static String noConsistent = "-1";

    /**
     * Maps alarm monitor objects to object parameters in getObjectParam; it is built anew for the
     * element on every performBussinessProcess call.
     */
    protected TELParamMgr objTypeMgr = null;

    /**
     * Command names used both to create the request templates and, in combinSeverityOperation, to
     * tell which kind of reply an operation carries.
     */
    private static String QUERY_SEVERITY_CMD = "NSCMD_ALM_GET_SEVERITY_EX";

    private static String QUERY_AUTOREP_CMD = "NSCMD_ALM_GET_AUTOREP_WEX";

    /**
     * Object types that queryAlarmSuppress fills with fixed object parameters for service alarms:
     * 226 gets length 1 and parameter "0".
     */
    private static final int OBJ_FRAM = 226;

    /**
     * A service object of this type is sent with object type "0", length 0 and an empty parameter.
     */
    private static final int CCU_OBJ = 302;

    /**
     * Stores neid and subfunc before anything else because queryAlarmSuppress, sendBatchMessage
     * and handleMessage read them from the fields. The operation log is written whether or not the
     * send succeeded, whenever isNeedOperationlog allows it.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress) {

        this.neid = neid;
        this.subfunc = subFuc;

        // 类初始化
        this.objTypeMgr = new TELParamMgr(neid);

        // 获取事件与告警关联信息
        this.alarmList = TENEListConstant.getInstance().getAlmData();
        this.ne = TENEListMgr.getInstance().getNE(neid);

        // 构造查询报文
        this.operationList = queryAlarmSuppress();

        // Zero means success and leads to handleMessage; any other value is only turned into error
        // text by TEErrorResourceUtil.
        int result = this.sendBatchMessage(operationList);

        // 把查询到的设备数据封装返回前台
        if (result == 0) {
            // 构造返回数据
            handleMessage(neid, operationList, subfunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // 记录操作日志
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /***************************************************************************
     * 
     * <构造查询告警等级和自动上报状态的报文>
     * 
     * @return
     * 
     */

    protected ArrayList<Operation> queryAlarmSuppress() {

        // Fills one severity template and one auto-report template part by part and appends a
        // clone after each fill. Each request therefore carries whatever was set on the template
        // when it was cloned, and parts not reset keep earlier values. Board requests come first,
        // then service-alarm requests. Example: a board with three distinct object parameters adds
        // three severity requests followed by one auto-report request for its slot.
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        Operation operAutorep = TECreateObjectFactory.getOperation(neid,
                TEQueryNeAlarmSeverityBean.QUERY_AUTOREP_CMD);
        Operation operSeverity = TECreateObjectFactory.getOperation(neid,
                TEQueryNeAlarmSeverityBean.QUERY_SEVERITY_CMD);

        Input inputSeverity = operSeverity.getInput();
        Input inputAutorep = operAutorep.getInput();

        // In the board requests alarmID and eventFlag stay "0"; only the service-alarm loop below
        // replaces them with each listed alarm ID.
        inputSeverity.getPart("alarmID").setValue("0");
        inputSeverity.getPart("reserve").setValue("255");

        inputAutorep.getPart("eventFlag").setValue("0");

        // wdm类设备不按单板查询
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
        // Elements in the ngwdm or wdm domain get no per-board requests; for them only the service
        // alarms below are queried.
        if (!domain.equals("ngwdm") && !domain.equals("wdm")) {

            // 获取设备的单板列表
            Vector<TEBoard> boardList = ne.getBoardList();

            List<TEObjectParam> objParams = null;
            TEAlarmMonObjID monObj = null;
            TEObjectParam objParam = null;

            int len = boardList.size();
            for (int i = 0; i < len; i++) {
                TEBoard board = boardList.get(i);

                monObj = new TEAlarmMonObjID();
                monObj.m_ulNEID = neid;
                monObj.m_usSlotID = board.getSlotID();

                // 获取对象参数列表
                objParams = getObjectParam(neid, board.getBoardType(),
                        board.getSlotID());

                // If getObjectParam returns an empty list, the board still gets its auto-report
                // request but no severity request.
                int m = objParams.size();
                for (int j = 0; j < m; j++) {
                    objParam = objParams.get(j);
                    // 设置objType值
                    inputSeverity.getPart("objtype").setValue(objParam.getObjType());
                    // 设置paramLen值
                    inputSeverity.getPart("paralen").setValue(objParam.getParamLength());
                    // 设置objParam值
                    inputSeverity.getPart("objpara").setValue(objParam.getObjParam());

                    // 设置nename
                    addInputParam(inputSeverity, monObj);

                    // 复制告警等级Operation的对象
                    operationList.add((Operation) operSeverity.clone());
                }

                // 设置slotID值
                inputAutorep.getPart("slotID").setValue(String.valueOf(board.getSlotID()));

                // 复制自动上报状态Operation对象
                operationList.add((Operation) operAutorep.clone());
            }
        }

        List<TEServiceAlarmFBInfo> serviceAlarmList = TEAlarmDataMgr.getInstance()
                .getNEServiceAlarmObjList(neid);
        // Every service-alarm auto-report request uses slot "0"; if the list is null or empty,
        // none of these requests are added.
        if (null != serviceAlarmList && !serviceAlarmList.isEmpty()) {
            // 设置slotID值为0
            inputAutorep.getPart("slotID").setValue("0");

            int len = serviceAlarmList.size();
            for (int i = 0; i < len; i++) {
                TEServiceAlarmFBInfo fbinfo = serviceAlarmList.get(i);

                // Object type chooses the object parameters. Positive types other than the two
                // constants send length 0 and an empty parameter. Type 0 on ngwdm or wdm elements
                // becomes object type "20" with no parameter. Any other non-positive type is sent
                // as type "0" with length 2 and parameter "0000".
                if (fbinfo.getObjType() > 0) {
                    // 设置objType值
                    inputSeverity.getPart("objtype").setValue(
                            String.valueOf(fbinfo.getObjType()));
                    if (fbinfo.getObjType() == TEQueryNeAlarmSeverityBean.OBJ_FRAM) {
                        inputSeverity.getPart("paralen").setValue("1");
                        inputSeverity.getPart("objpara").setValue("0");
                    } else if (fbinfo.getObjType() == TEQueryNeAlarmSeverityBean.CCU_OBJ) {
                        inputSeverity.getPart("objtype").setValue("0");
                        inputSeverity.getPart("paralen").setValue("0");
                        inputSeverity.getPart("objpara").setValue("");
                    } else {
                        inputSeverity.getPart("paralen").setValue("0");
                        inputSeverity.getPart("objpara").setValue("");
                    }
                } else {
                    if (fbinfo.getObjType() == 0
                            && (domain.equals("ngwdm") || domain.equals("wdm"))) {
                        inputSeverity.getPart("objtype").setValue("20");
                        inputSeverity.getPart("paralen").setValue("0");
                        inputSeverity.getPart("objpara").setValue("");
                    } else {
                        inputSeverity.getPart("objtype").setValue("0");
                        inputSeverity.getPart("paralen").setValue("2");
                        inputSeverity.getPart("objpara").setValue("0000");
                    }
                }

                // Each alarm ID of the service object yields a pair: one severity request with
                // alarmID set to it and one auto-report request with eventFlag set to it. For
                // example, alarm IDs 5 and 7 add four requests in the order severity 5,
                // auto-report 5, severity 7, auto-report 7.
                int lenj = fbinfo.getAlarmIDList().size();
                for (int j = 0; j < lenj; j++) {
                    // 设置alarmid值
                    inputSeverity.getPart("alarmID").setValue(
                            String.valueOf(fbinfo.getAlarmIDList().get(j)));
                    // 复制告警等级Operation的对象
                    operationList.add((Operation) operSeverity.clone());

                    inputAutorep.getPart("eventFlag").setValue(
                            String.valueOf(fbinfo.getAlarmIDList().get(j)));
                    // 复制自动上报状态Operation对象
                    operationList.add((Operation) operAutorep.clone());
                }
            }
        }
        return operationList;
    }

    /**
     * 
     * <批量发送报文>
     * 
     * @param operationList
     * @return
     * 
     */
    private int sendBatchMessage(ArrayList<Operation> operationList) {
        // Creates a new batch sender on every call, using the timeout from getTimeOut, which
        // subclasses may override.
        TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
        batcher.setTimeout(getTimeOut());

        int result = batcher.sendMessageBatch(neid, operationList,
                this.PatchNumber);

        return result;
    }

    /***************************************************************************
     * 
     * <基于框槽号获取对象参数列表>
     * 
     * @param neid 设备ID
     * @param boardType 单板类型
     * @param slotID 槽位号
     * @return
     * 
     */
    private List<TEObjectParam> getObjectParam(int neid, int boardType,
            int slotID) {

        // 基于单板类型获取监控、关注对象ID列表
        List<TEAlarmMonObjID> pfmMonObjIDs = TEAlarmDataMgr.getInstance()
                .getAlmMonObjIDList(boardType, slotID, neid);

        // 存储去重后的参数
        Set<TEObjectParam> objParamSet = new HashSet<TEObjectParam>();

        // Gathers the object parameters of every monitor object for the board into a set, so
        // parameters equal under TEObjectParam's equals and hashCode are sent once. The returned
        // list follows the set's iteration order, not the monitor-object order.
        int m = pfmMonObjIDs.size();
        for (int i = 0; i < m; i++) {
            TEAlarmMonObjID monObj = pfmMonObjIDs.get(i);
            objParamSet.addAll(this.objTypeMgr.getObjectParams(monObj, 0));
        }

        return new ArrayList<TEObjectParam>(objParamSet);

    }

    /***************************************************************************
     * 
     * <将NEName值添加进Operation>
     * 
     * @param input
     * @param monObj
     * 
     */
    private void addInputParam(Input input, TEAlarmMonObjID monObj) {
        // Adds a nename part the first time the template lacks one and afterwards only updates its
        // value, so repeated calls never add a second part.
        Part tmpPart = null;

        // 设置NEName字段的值
        if (null == input.getPart("nename")) {
            tmpPart = new Part();
            tmpPart.setName("nename");
            tmpPart.setValue(ne.getNEName());
            input.addPart(tmpPart);
        } else {
            input.getPart("nename").setValue(ne.getNEName());
        }

    }

    /**
     * 
     * <把回显的alram不同
     * operation的结果合成到一起，key：ALARMID，value：severity和autorep的值>
     * 
     * @param operationList
     * @return
     * 
     */
    private Map<String, TEAlarmSeverityAutorep> combinSeverityOperation(
            ArrayList<Operation> operationList) {

        // 返回值：把severity和autoreport的值合并到一起
        Map<String, TEAlarmSeverityAutorep> severityAutorepMap = new HashMap<String, TEAlarmSeverityAutorep>();

        // Only operations whose first output's first fault code is "0" contribute; a failed
        // operation is skipped as a whole. Values for the same alarm ID are merged: the first
        // non-empty value is kept, and any later differing value turns it into "-1", which then
        // sticks. Example: report states "1", "1", "0", "1" from four slots end as "-1", while
        // "2", "2" ends as "2".
        Operation operation = null;

        String alarmID = "";
        String severity = "";
        String autorep = "";
        String lparamObject = "";
        TEAlarmSeverityAutorep severityAutorep = null;

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = operationList.get(i);
            if (operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {

                if (operation.getName().equals(QUERY_AUTOREP_CMD)) {
                    int jLen = operation.getOutputCount();
                    for (int j = 0; j < jLen; j++) {
                        alarmID = operation.getOutput(j).getPartValue("alarmID");
                        autorep = operation.getOutput(j).getPartValue("reportState");
                        severityAutorep = severityAutorepMap.get(alarmID);

                        if (null == severityAutorep) {
                            severityAutorep = severityAutorepMap.put(alarmID,
                                    new TEAlarmSeverityAutorep(autorep));
                        } else {
                            if (severityAutorep.getAutorep().equals("")) {
                                severityAutorep.setAutorep(autorep);
                                continue;
                            }
                            if (!severityAutorep.getAutorep().equals(
                                    TEQueryNeAlarmSeverityBean.noConsistent)) {
                                if (!severityAutorep.getAutorep().equals(autorep)) {
                                    severityAutorep.setAutorep(TEQueryNeAlarmSeverityBean.noConsistent);
                                }
                            }
                        }
                    }
                } else if (operation.getName().equals(QUERY_SEVERITY_CMD)) {
                    int jLen = operation.getOutputCount();
                    for (int j = 0; j < jLen; j++) {
                        alarmID = operation.getOutput(j).getPartValue("alarmID");
                        severity = operation.getOutput(j).getPartValue("alarmSeverity");
                        // 获取告警等级参数
                        lparamObject = getLParamObject(operation.getOutput(j));

                        // Every severity reply for an alarm already in the map appends its
                        // bracketed object text to the entry, even when its severity only fills an
                        // empty value; the continue skips just the consistency check.
                        severityAutorep = severityAutorepMap.get(alarmID);

                        if (null == severityAutorep) {
                            severityAutorep = severityAutorepMap.put(alarmID,
                                    new TEAlarmSeverityAutorep(severity,
                                            lparamObject));
                        } else {
                            // 合并obj, type, len
                            severityAutorep.appandLongParamObject(lparamObject);

                            // 合并severity
                            if (severityAutorep.getSeverity().equals("")) {
                                severityAutorep.setSeverity(severity);
                                continue;
                            }

                            if (!severityAutorep.getSeverity().equals(
                                    TEQueryNeAlarmSeverityBean.noConsistent)) {
                                if (!severityAutorep.getSeverity().equals(
                                        severity)) {
                                    severityAutorep.setSeverity(TEQueryNeAlarmSeverityBean.noConsistent);
                                }
                            }
                        }
                    }
                }
            }
        }

        return severityAutorepMap;

    }

    /***************************************************************************
     * 
     * <获取告警等级参数信息>
     * 
     * @param output
     * @return
     * 
     */
    protected String getLParamObject(Output output) {

        // Joins the reply's object type, parameter length and object parameter into one bracketed
        // string, e.g. objtype 226, paralen 1 and objpara 0 give "[226:1:0]".
        String obj_type = output.getPartValue("objtype");
        String obj_len = output.getPartValue("paralen");
        String obj_para = output.getPartValue("objpara");

        String storeObj = "[" + obj_type + ":" + obj_len + ":" + obj_para + "]";

        return storeObj;
    }

    /**
     * 
     * <组织返回数据>
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            请求中执行的命令
     * @param subfunc
     *            子功能
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        // When the element's login status is 0, no reply is read and only the error text for code
        // 37926 is set; the business params are not reset in that case.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    37926));
            return;
        }

        Map<String, TEAlarmSeverityAutorep> severityAutorepMap = combinSeverityOperation(operationList);
        Iterator<Map.Entry<String, TEAlarmSeverityAutorep>> iterator = severityAutorepMap.entrySet()
                .iterator();

        Map.Entry<String, TEAlarmSeverityAutorep> entry = null;
        int alarmID = 0;

        TEAlarmSeverityAutorep severityAutorep = null;
        TEAlarmKey alarmKey = null;
        TEAlarmData almData = null;
        RowParams rows = null;
        int index = 0;

        // 初始化返回列表
        outputData.setBussinessParams(new BussinessParams());

        // 获取网元支持的全量告警列表
        Set<Integer> alamSetList = getNESupportAlarmList(neid);

        // Entries come out in HashMap order, so rows are not sorted by alarm ID, and index counts
        // only the rows actually added, from 0 with no gaps. Integer.parseInt throws
        // NumberFormatException for an alarm ID that is not a decimal integer.
        while (iterator.hasNext()) {
            entry = iterator.next();
            alarmID = Integer.parseInt(entry.getKey());

            // 这里对返回值做过滤，不返回不支持的告警
            if (!alamSetList.isEmpty()) {
                // An empty supported set disables filtering, which is the case for ngwdm and wdm
                // elements because getNESupportAlarmList collects nothing for them.
                if (!alamSetList.contains(alarmID)) {
                    continue;
                }
            }

            severityAutorep = entry.getValue();

            alarmKey = new TEAlarmKey(eqType, alarmID);
            almData = alarmList.get(alarmKey);

            // Alarms without reference data, or whose merged severity or report state is still
            // empty, are left out; a "-1" value passes and is returned as is.
            if (null != almData) {
                if (!(severityAutorep.getSeverity().equals(""))
                        && !(severityAutorep.getAutorep().equals(""))) {
                    rows = new RowParams();

                    rows.addParam("index", String.valueOf(index));
                    rows.addParam("nename", ne.getNEName());
                    rows.addParam("alarmID", String.valueOf(alarmID));
                    rows.addParam("reportState", severityAutorep.getAutorep());
                    rows.addParam("alarmSeverity", severityAutorep.getSeverity());
                    rows.addParam("storeObj", severityAutorep.getLongParamObject());

                    rows.addParam("alarmName", almData.getAeName());
                    rows.addParam("defaultReportState",
                            String.valueOf(almData.getAutoReportState()));
                    rows.addParam("defaultSeverity",
                            String.valueOf(almData.getAeSeverity()));

                    outputData.getBussinessParams().addRowParams(rows);

                    index++;
                }
            }
        }

        // The error text for code 0 is set even when no row was added.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    @Override
    public int getTimeOut() {
        return TIME_OUT_60;
    }

    /**
     * 
     * <获取网元支持的告警列表>
     * 
     * @param neid
     * @return
     * 
     */
    private Set<Integer> getNESupportAlarmList(int neid) {
        // Returns the union of the alarms supported by each board's type and every service-alarm
        // ID of the element; boards with a null or empty list add nothing. The element is read
        // again from TENEListMgr, not from the ne field, so only neid is needed.
        Set<Integer> alamSetList = new HashSet<Integer>();

        TENE ne = TENEListMgr.getInstance().getNE(neid);

        // wdm类设备不按单板获取告警列表
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
        if (!domain.equals("ngwdm") && !domain.equals("wdm")) {
            // 获取设备的单板类型列表, 从网元中获取单板列表
            Vector<TEBoard> sBoardList = ne.getBoardList();

            int len = sBoardList.size();
            for (int i = 0; i < len; i++) {
                TEBoard board = sBoardList.get(i);

                // 基于单板类型获取告警列表
                ArrayList<Integer> almList = TEAlarmDataMgr.getInstance()
                        .getSupportAlarmList(board.getBoardType());

                if ((null != almList) && !almList.isEmpty()) {
                    alamSetList.addAll(almList);
                }
            }

            List<TEServiceAlarmFBInfo> serviceAlarmLists = TEAlarmDataMgr.getInstance()
                    .getNEServiceAlarmObjList(neid);
            if (null != serviceAlarmLists && !serviceAlarmLists.isEmpty()) {
                int len1 = serviceAlarmLists.size();
                for (int i = 0; i < len1; i++) {
                    TEServiceAlarmFBInfo fbinfo = serviceAlarmLists.get(i);

                    alamSetList.addAll(fbinfo.getAlarmIDList());
                }
            }

        }

        return alamSetList;
    }

}
