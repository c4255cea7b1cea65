/*
 * Builds one device command per input row to change the flow-control binding of traffic flows,
 * sends them together, reports the outcome and writes an operation-log entry. A row without paraid
 * becomes a flow-monitor enable command, a negative paraid becomes a delete of the flow action,
 * and a non-negative one becomes a set. Replies go to the inherited handleMessage together with
 * errorCodeList. The log text comes from the first row's neId and slotid and from every row's
 * flowid, read from the inputData that performBussinessProcess stores, so writeLog must run after
 * it.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 修改流
 * 
 *
 */
public class TEModifyFlowBean extends TENEExplorerBean {

    /**
     * Loaded on each log call by addProtectionToString; supplies the board, flowid_Flowid and
     * setbound labels.
     */
    private TEResourceUtil res = null;

    /**
     * Device error codes handed to handleMessage with the replies. Each delete row appends two
     * codes, and nothing in this class removes them.
     */
    private ArrayList errorCodeList = new ArrayList(3);



    private final static char SPLIT_CHAR = '-';

    private final static char COLON_CHAR = ':';

    private final static char SEMICOLON_CHAR = ';';

    private final static char COMMA_CHAR = ',';

    private final static String BLANK_STR = " ";

    /**
     * Second code registered for every delete row, next to 41185.
     */
    private final static int SHAPING_NOT_BOUND = 41563;

    /**
     * Turns each input row into one device operation, sends them all in a single sendMessage call,
     * then interprets the replies. Any exception is logged and the returned outputData carries the
     * generic error code 2.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {

            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList();
            ArrayList operationNameList = new ArrayList();
            BussinessParams bussinessParams = inputData.getBussinessParams();
            RowParams rowInputData;
            Datainterface tmpData = new Datainterface();
            tmpData.setBussinessParams(new BussinessParams());
            int count = bussinessParams.getRowParamsCount();
            int result;
            for (int i = 0; i < count; i++) {
                // Cleared for each row so that a command name chosen for an earlier row is not
                // applied again.
                operationNameList.clear();
                rowInputData = bussinessParams.getRowParams(i);
                // tmpData is reused, so clearing it first makes convertToOperation see only the
                // current row. Each row's operations are then appended to operationList.
                tmpData.getBussinessParams().clearRowParams();
                tmpData.getBussinessParams().addRowParams(rowInputData);
                if (rowInputData.getParam("paraid") == null) {
                    operationNameList.add("NSCMD_ETHN_SET_FLOWMONENABLE");
                } else {
                    // paraid must be numeric text. Otherwise the exception skips the rest of the
                    // loop, nothing is sent, and outputData comes back with error code 2.
                    int boundParamID = Integer.valueOf(rowInputData.getParam("paraid").getValue()).intValue();
                    if (boundParamID < 0) {
                        // 删除流控行为，并登记需特殊处理的设备错误码
                        operationNameList.add("NSCMD_ETHN_DEL_FLOW_ACTION");
                        errorCodeList.add(Integer.valueOf(41185));
                        errorCodeList.add(Integer.valueOf(SHAPING_NOT_BOUND));
                    } else {
                        operationNameList.add("NSCMD_ETHN_SET_FLOW_ACTION");
                    }
                }
                operationList.addAll(TEDataConverter.convertToOperation(subFunc, tmpData, neid, operationNameList));
            }

            // One send covers the operations of all rows. A non-zero result skips reply parsing
            // and is mapped straight to an error message.
            result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc, errorCodeList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("PerformBussinessProcess Fault:\n", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The anonymous subclass reuses the common log writer and only replaces the operation
        // description with the text built below.
        new TEWriteLogCommonImpl() {

            public String getOperationDescribtion() {
                return addProtectionToString();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    private String addProtectionToString() {
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        StringBuffer strBuf = new StringBuffer();

        // Assumes at least one row. The first row's neId picks the resource file, while the board
        // lookup below uses the neid field set by performBussinessProcess.
        int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
        StringBuffer filePath = new StringBuffer();
        // The path is ip/sdh/, then RESOURCE_PROFILE_PATH, then qos/qosloginres_<language>.ini, so
        // the labels follow the current system language.
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEGetFilePath.getResource(neId, filePath);

        // 得到具体的槽位信息
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String slotid = rParams[0].getParam("slotid").getValue();

        // slotid must be numeric text, or parseInt throws and no description is produced.
        int slot = Integer.parseInt(slotid);
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = configurDataMgr.getBoard(neid, slot).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        // 板卡
        strBuf.append(res.getString("board")).append(COLON_CHAR).append(slot).append(SPLIT_CHAR).append(boardName)
                .append(COMMA_CHAR);
        // Example: slot 3 on a board named B with flows 5 and 6 gives "<board>:3-B,<flowid>:5
        // <setbound>;<flowid>:6 <setbound>;", where the angle-bracket parts are resource labels.
        for (int i = 0; i < rowCount; i++) {
            Param[] params = inputData.getBussinessParams().getRowParams(i).getParam();
            // Every row needs a flowid. Only the first row supplies board and slot, so all rows
            // are logged under that board.
            String flowid = Datainterface.getParam(params, "flowid").getValue();
            strBuf.append(res.getString("flowid_Flowid")).append(COLON_CHAR).append(flowid).append(BLANK_STR)
                    .append(res.getString("setbound")).append(SEMICOLON_CHAR);
        }
        return strBuf.toString();
    }

}
