/*
 * Sets the suppression state of alarms on a board. Each input row's almObj string is split into
 * object entries, and each entry becomes a copy of the NSCMD_ALM_SET_MONSTATE_EX operation
 * carrying the row's alarmID and suppressState; sendMessage sends all of them in one batch.
 * handleMessage converts the replies, and when the overall code is not "0" it leaves the last
 * reply row with a single error. getDetailInfo builds the operation log text from the board name
 * and each row's alarm name and suppression state.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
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
import java.util.List;

public class TEApplyBoardAlarmSuppress extends TECommonWriteLogBean {

    /**
     * Template refilled by setQXData for each entry; only clones are queued.
     */
    private Operation oper = null;

    // 参数类型管理器
    TELParamMgr objTypeMgr = null;

    /**
     * 描述：下发请求
     * 
     * @param neid 网元ID
     * @return 返回码
     */
    @Override
    public int sendMessage(int neid) {
        // inputData must already be set, since applyAlarmSuppress reads its rows. Operations are
        // sent with a 180 timeout and 50 as the batch argument.
        int retCode = 0;
        int timeout = 180;
        try {
            objTypeMgr = new TELParamMgr(neid);

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_MONSTATE_EX");

            operationList = applyAlarmSuppress();

            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(timeout);
            // The return code comes from the batch send. If an exception occurs, it is logged
            // and a non-zero code is returned.
            retCode = batcher.sendMessageBatch(neid, operationList, 50);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEApplyBoardAlarmSuppress.sendMessage() fail!", e);
            retCode = -1;
        }
        return retCode;
    }

    /**
     * Rows keep their input order, and within a row the entries keep their almObj order.
     */
    private ArrayList<Operation> applyAlarmSuppress() {
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        final RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        final int len = rParams.length;
        for (int i = 0; i < len; i++) {
            operationList.addAll(setQxData(rParams[i]));
        }
        return operationList;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(Integer.valueOf(38146));
        errorCodeList.add(Integer.valueOf(38748));
        errorCodeList.add(Integer.valueOf(42297));
        errorCodeList.add(Integer.valueOf(38722));
        errorCodeList.add(Integer.valueOf(42310));
        return errorCodeList;
    }

    /**
     * alarmID, suppressState and almObj must all be present, or getValue is called on null.
     * Example: alarmID "10", suppressState "1" and almObj "[3:2:0A0B]-[5:0]" give two operations
     * sharing alarm 10 and state 1, with objects 3/2/"0A0B" and 5/0/"". Unlike the severity path
     * in TEApplyBoardAlarmProperty, the parameter string is not cut to the stated length.
     */
    private List<Operation> setQxData(final RowParams rParams) {
        List<Operation> operationLs = new ArrayList<Operation>();
        /** ------------------定义下发QX消息结构体的行输入参数--------------------- */
        String alarmID = rParams.getParam("alarmID").getValue();
        String suppState = rParams.getParam("suppressState").getValue();
        String almObjStr = rParams.getParam("almObj").getValue();

        String[] almObjArray = almObjStr.split("-");
        for (int n = 0; n < almObjArray.length; n++) {
            String obj = almObjArray[n].replace('[', ' ');
            obj = obj.replace(']', ' ');
            obj = obj.trim();
            String[] almObj = obj.split(":");
            TEAlarmObject alarmObj = new TEAlarmObject();
            alarmObj.setObjType(almObj[0]);
            // A missing or non-numeric length throws here, and sendMessage then returns -1.
            alarmObj.setLength(Integer.parseInt(almObj[1]));
            String objParm = "";
            if (almObj.length >= 3) {
                objParm = almObj[2];
            }
            else {
                objParm = "";
            }
            alarmObj.setObjPara(objParm);
            Operation oper = setQXData(alarmID, suppState, alarmObj);
            operationLs.add(oper);
        }
        return operationLs;
    }

    // 生成QX消息的请求操作
    private Operation setQXData(final String alarmID, final String suppressState, final TEAlarmObject alarmObj) {
        // Every part is rewritten for each entry, so no value from the previous entry carries over
        // into the clone.
        final Input input = oper.getInput();
        Part part = input.getPart("alarmID");
        part.setValue(alarmID);
        part = input.getPart("suppressState");
        part.setValue(suppressState);
        // 保留字段，取值固定
        part = input.getPart("reserve");
        part.setValue("255");
        part = input.getPart("objtype");
        part.setValue(alarmObj.getObjType());
        part = input.getPart("paralen");
        // The length goes out as a plain decimal string; e.g. "02" parsed to 2 is sent as "2".
        part.setValue(alarmObj.getLength() + "");

        part = input.getPart("objpara");
        part.setValue(alarmObj.getObjPara());
        return (Operation)oper.clone();
    }

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A log status of 0 yields error 37926 and the replies are not converted.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        // 处理数据结构,数据不能隔行
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null) {
                return;
            }
            if (bussinessParams.getRowParamsCount() == 0) {
                return;
            }
            RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals("37926")) {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
            }
            else {
                for (int i = rowparams.getRowErrorsCount() - 2; i >= 0; i--) {
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
    }

    protected boolean isSingletonLog() {
        return false;
    }

    /**
     * 描述：获取日志细节
     * 
     * @param rParams 输入
     * @return 日志细节
     */
    public String getDetailInfo(final RowParams[] rParams) {
        // The path is built the same way as in TEApplyBoardAlarmProperty: necommon, the profile
        // path, then fault/stringsource_<language>.ini.
        final StringBuffer filePath = new StringBuffer(38);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault").append(File.separator).append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        final TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        final StringBuffer strBuf = new StringBuffer();
        final String boardString = res.getString("board");

        // Row 0 needs a numeric slotID even when objnamelog supplies the name, because the parse
        // runs first.
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        strBuf.append(boardString);

        if (rParams[0].getParam("objnamelog") != null) {
            strBuf.append(rParams[0].getParam("objnamelog").getValue());
        }
        else {
            strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID));
        }

        // Each row appends its alarm name when the registry has key (1, alarmID), followed by the
        // suppression label looked up under "alm_sup_state_" plus the raw state value.
        for (int i = 0; i < rParams.length; i++) {
            int alarmID = Integer.parseInt(rParams[i].getParam("alarmID").getValue());
            final TEAlarmKey alarmKey = new TEAlarmKey(1, alarmID);

            final HashMap<?, ?> alarmList = TENEListConstant.getInstance().getAlmData();
            final TEAlarmData almData = (TEAlarmData)alarmList.get(alarmKey);
            if (null != almData) {
                final String alm_name = res.getString("alm_name");
                final String alarmName = almData.getAeName();
                strBuf.append(", ").append(alm_name).append(alarmName);
            }

            String suppressStateString = rParams[i].getParam("suppressState").getValue();
            String alm_sup_state = res.getString("alm_sup_state");
            String suppressState = res.getString("alm_sup_state_" + suppressStateString);
            strBuf.append(", ").append(alm_sup_state).append(suppressState);
        }
        return strBuf.toString();
    }
}
