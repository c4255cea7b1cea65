/*
 * Applies per-board alarm settings to a network element. Each input row whose reportState or
 * alarmSeverity is present, not "undefined" and flagged as modified becomes QX operations built
 * from two operation templates; these are sent in one batch and the replies are converted into the
 * output data. performBussinessProcess fills the inherited neid, subfunc and inputData fields
 * before getOperationList reads them, so that order matters. The slot chosen for the last
 * processed row is kept in slotid, and getSinleDetailInfo later uses it to name the board in the
 * operation log text.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TEApplyBoardAlarmProperty extends TECommonWriteLogBean {
    /**
     * Auto-report template; setAutoRepQXData overwrites its input parts for each row and queues a
     * clone, so the template itself ends up holding the last row's values.
     */
    private Operation oper1 = null;

    /**
     * Severity template; setSecurityQXData refills it and queues one clone for each object entry
     * in a row's storeObj.
     */
    private Operation oper2 = null;

    // 槽位号
    protected int slotid = -1;

    // 是否为ASON控制平面告警查询
    private boolean isCpAlarm = false;

    // 参数类型管理器
    TELParamMgr objTypeMgr = null;

    // 告警注册信息
    protected HashMap<?, ?> alarmList = null;

    /**
     * Sends with a 180 timeout and 2000 as the batch argument. A result of 0 leads to
     * handleMessage converting the replies; any other result becomes the error message for that
     * code. An exception anywhere, including malformed row values, gives error 2 and returns
     * before the operation log is written.
     */
    @Override
    public Datainterface performBussinessProcess(final int neId, final SubFunc subFunc,
        final Datainterface datainterface, final Datainterface MemoryData, final String user, final String ipAddress) {
        this.neid = neId;
        this.subfunc = subFunc;
        this.inputData = datainterface;
        objTypeMgr = new TELParamMgr(neid);
        alarmList = TENEListConstant.getInstance().getAlmData();

        // 设置告警查询标记
        RowParams[] rParams = datainterface.getBussinessParams().getRowParams();
        // Only the first row's queryType is read, and rParams must hold at least one row or
        // indexing fails.
        if (rParams[0].getParam("queryType") != null) {
            String queryType = rParams[0].getParam("queryType").getValue();
            if (queryType.equalsIgnoreCase("asonControlPanelAlarm")) {
                isCpAlarm = true;
            }
        }

        outputData = new Datainterface();
        int timeout = 180;
        try {
            oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_AUTOREP_WEX");
            oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_SEVERITY_EX");

            operationList = getOperationList();

            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(timeout);
            int result = batcher.sendMessageBatch(neid, operationList, 2000);
            if (result == 0) {
                handleMessage(neid, operationList, subfunc);
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (final Exception e) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        return outputData;
    }

    /**
     * All severity operations go ahead of all auto-report operations. Example: row A has a
     * modified severity with two storeObj entries and a modified reportState, and row B has only a
     * modified reportState; the list is sevA1, sevA2, autoA, autoB.
     */
    private ArrayList<Operation> getOperationList() {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        ArrayList<Operation> operationList1 = new ArrayList<Operation>();
        ArrayList<Operation> operationList2 = new ArrayList<Operation>();

        final RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        final int len1 = rParams.length;
        for (int i = 0; i < len1; i++) {
            if (null != rParams[i].getParam("reportState")
                && !"undefined".equals(rParams[i].getParam("reportState")
                    .getValue()) && rParams[i].getParam("reportState").getModifyFlag()) {
                operationList1.add(setAutoRepQXData(oper1, rParams[i]));
            }
            if (null != rParams[i].getParam("alarmSeverity")
                && !"undefined".equals(rParams[i].getParam("alarmSeverity")
                    .getValue()) && rParams[i].getParam("alarmSeverity").getModifyFlag()) {
                setSecurityQXData(operationList2, oper2, rParams[i]);
            }
        }
        operationList.addAll(operationList2);
        operationList.addAll(operationList1);
        return operationList;
    }

    /**
     * The slot comes from the row's slotID; a missing or non-numeric value, or -1 itself, falls
     * back to the element's SCC slot. Example: slotID "abc" parses to nothing, stays -1, and the
     * SCC slot is used.
     */
    private Operation setAutoRepQXData(final Operation oper, final RowParams rowParam) {
        final Input input = oper1.getInput();
        int slotID = -1;
        if (rowParam.getParam("slotID") != null) {
            try {
                slotID = Integer.parseInt(rowParam.getParam("slotID").getValue());
            }
            catch (final NumberFormatException ex) {
                slotID = -1;
            }
        }
        if (slotID == -1) {
            slotID = TEConfigurationDataMgr.getInstance().getNE(neid).getSCCSlot();
        }
        // Overwritten on every row, so after the loop it holds the slot of the last row processed.
        slotid = slotID;
        Part part = input.getPart("slotID");
        part.setValue(Integer.toString(slotID));
        part = input.getPart("alarmID");
        part.setValue(rowParam.getParam("alarmID").getValue());
        part = input.getPart("reportState");
        part.setValue(rowParam.getParam("reportState").getValue());

        // The clone is queued, so later rows refilling oper1 do not change operations already in
        // the list.
        return (Operation)oper1.clone();
    }

    /**
     * storeObj holds entries separated by "-", each written as type:length[:parameter] and
     * optionally wrapped in brackets. Example: "[3:2:0A0B]-[5:0]" queues two operations, one with
     * objtype 3, paralen 2 and objpara "0A0B", the other with objtype 5, paralen 0 and objpara "".
     * With no storeObj nothing is queued, though slotid and alarmID are still set.
     */
    private void setSecurityQXData(final ArrayList<Operation> operationList, final Operation oper,
        final RowParams rowParam) {
        final Input input = oper.getInput();
        int slotID = -1;
        if (rowParam.getParam("slotID") != null) {
            try {
                slotID = Integer.parseInt(rowParam.getParam("slotID").getValue());
            }
            catch (final NumberFormatException ex) {
                slotID = -1;
            }
        }
        if (slotID == -1) {
            slotID = TEConfigurationDataMgr.getInstance().getNE(neid).getSCCSlot();
        }
        slotid = slotID;
        Part part = input.getPart("alarmID");
        part.setValue(rowParam.getParam("alarmID").getValue());

        if (rowParam.getParam("storeObj") == null) {
            return;
        }

        String storeObj = rowParam.getParam("storeObj").getValue();
        String[] strArrays = storeObj.split("-");
        for (int i = 0; i < strArrays.length; i++) {
            // Brackets become spaces and trim removes them at the ends before the ":" split.
            String objectInfo = strArrays[i].replace('[', ' ');
            objectInfo = objectInfo.replace(']', ' ');
            objectInfo = objectInfo.trim();
            String[] objs = objectInfo.split(":");
            String objType = objs[0];
            part = input.getPart("alarmSeverity");
            part.setValue(rowParam.getParam("alarmSeverity").getValue());
            part = input.getPart("reserve");
            part.setValue("255");
            part = input.getPart("objtype");
            part.setValue(objType);
            part = input.getPart("paralen");
            // An entry without ":" has no objs[1] and throws, which performBussinessProcess turns
            // into error 2.
            part.setValue(objs[1]);
            part = input.getPart("objpara");
            if (objs.length < 3) {
                part.setValue("");
            }
            else {
                // The parameter string is expected to be paraLen * 2 characters long. A longer
                // string is cut, e.g. paralen 2 with "0A0B0C" gives "0A0B". A shorter one makes
                // substring throw, and a non-numeric length throws NumberFormatException.
                int paraLen = Integer.parseInt(objs[1]);
                if (paraLen * 2 != objs[2].length()) {
                    part.setValue(objs[2].substring(0, (paraLen * 2)));
                }
                else {
                    part.setValue(objs[2]);
                }
            }
            // Clone each filled entry so the next entry's values do not alter it.
            operationList.add(TENEExplorerBean.cloneOperation(oper2));
        }
    }

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A log status of 0 yields error 37926 and the replies are not converted.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }
        // These codes are handed to the converter as its filter list.
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(Integer.valueOf(38146));
        filterErrorCodeList.add(Integer.valueOf(42297));
        filterErrorCodeList.add(Integer.valueOf(38722));
        filterErrorCodeList.add(Integer.valueOf(42310));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 描述：获取单个告警日志
     * 
     * @param rParams 输入
     * @return 日志细节
     */
    public String getSinleDetailInfo(final RowParams[] rParams) {
        // The path is necommon, the profile path, then fault/stringsource_<language>.ini; 37 is
        // only the initial buffer capacity.
        final StringBuffer filePath = new StringBuffer(37);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault").append(File.separator).append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        final TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        final StringBuffer strBuf = new StringBuffer();
        // The text combines the board label with the shelf and board name at slotid, the alarm
        // name when the registry has key (1, alarmID), and then the severity and auto-report
        // labels. Only row 0 is read, and it must carry alarmID, alarmSeverity and reportState.
        // The board comes from slotid as set by the last row built.
        final String boardString = res.getString("board");
        strBuf.append(boardString);
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotid));

        final int alarmID = Integer.parseInt(rParams[0].getParam("alarmID").getValue());
        final TEAlarmKey alarmKey = new TEAlarmKey(1, alarmID);
        final TEAlarmData almData = (TEAlarmData)alarmList.get(alarmKey);
        if (null != almData) {
            final String alm_name = res.getString("alm_name");
            final String alarmName = almData.getAeName();
            strBuf.append(", ").append(alm_name).append(alarmName);
        }
        final String alarmSeverity = rParams[0].getParam("alarmSeverity").getValue();
        // The label is looked up under "alm_severity_" plus the raw severity value.
        final String alarmSeverityString = res.getString("alm_severity_" + alarmSeverity);
        final String alm_severity = res.getString("alm_severity");
        strBuf.append(", ").append(alm_severity).append(alarmSeverityString);

        final String reportState = rParams[0].getParam("reportState").getValue();
        final String reportStateString = res.getString("alm_autorep_" + reportState);
        final String alm_autorep = res.getString("alm_autorep");
        strBuf.append(", ").append(alm_autorep).append(reportStateString);

        return strBuf.toString();
    }

    /**
     * 描述：获取日志细节
     * 
     * @param rParams 输入
     * @return 日志细节
     */
    public String getDetailInfo(final RowParams[] rParams) {
        // Reuses the single-row text, so rows after the first are not described.
        return getSinleDetailInfo(rParams);
    }
}
