/*
 * Applies per-flow settings on a network element. The flow settings are packet-statistics enable,
 * monitor enable, and setting or deleting the flow action. Each input row is converted on its own
 * into operations chosen by which parameters the row carries, and all operations are collected in
 * the inherited operationList. They are then sent in one batch, and handleMessage builds the
 * result while ignoring the collected error codes. The operation log uses an anonymous
 * TEWriteLogCommonImpl whose description lists the board name and each flow id, and any exception
 * ends in error code 2.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v1r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述: 该类功能为发起流性能统计的Enable，流监控的Enable，流绑定业务的操作，<br>
 * <br>
 * 
 * @see TENEExplorerBean
 */
public class TEModifyFlowBean extends TENEExplorerBean {

    /**
     * Label resource loaded in addProtectionToString from the language-specific qosloginres file
     * for the NE, then used to build the log text.
     */
    private TEResourceUtil res = null;

    /**
     * 处理返回结果时需忽略的错误码，41185、41563 表示流动作不存在
     */
    private ArrayList errorCodeList = new ArrayList(3);

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        try {

            // These inherited fields are set first because sendMessage, handleMessage and writeLog
            // later read them from the instance rather than from parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            // Collects the operations for every row; nothing is sent until the loop has finished.
            this.operationList = new ArrayList();

            ArrayList operationNameList = new ArrayList();

            BussinessParams bussinessParams = inputData.getBussinessParams();

            // One scratch Datainterface is reused. It is cleared and refilled with just the
            // current row, so each conversion sees only that row's parameters.
            Datainterface tmpData = new Datainterface();
            tmpData.setBussinessParams(new BussinessParams());

            int count = bussinessParams.getRowParamsCount();

            for (int i = 0; i < count; i++) {
                operationNameList.clear();

                RowParams rowInputData = bussinessParams.getRowParams(i);

                tmpData.getBussinessParams().clearRowParams();
                // 取出单行内容放到Datainterface中进行转换
                tmpData.getBussinessParams().addRowParams(rowInputData);

                Param statEnableParam = rowInputData.getParam("statEnable");
                if (null != statEnableParam) {
                    // 流性能统计的ENABLE
                    operationNameList.add("NSCMD_ETHN_SET_FLOWPKTSTAT_EN_WBID");
                    operationList
                        .addAll(TEDataConverter.convertToOperation(subFunc, tmpData, neid, operationNameList));
                }

                Param monitorstatusParam = rowInputData.getParam("monitorstatus");
                if (null != monitorstatusParam) {
                    // 流监控的Enable
                    operationNameList.add("NSCMD_ETHN_SET_FLOWMONENABLE_EX1");
                    operationList
                        .addAll(TEDataConverter.convertToOperation(subFunc, tmpData, neid, operationNameList));
                }

                Param paraidParam = rowInputData.getParam("paraid");

                if (null != paraidParam) {
                    // 流绑定业务
                    int boundParamID = new Integer(rowInputData.getParam("paraid").getValue()).intValue();
                    if (boundParamID < 0) {
                        // 流动作不存在的错误码,可忽略
                        operationNameList.add("NSCMD_ETHN_DEL_FLOW_ACTION");
                        errorCodeList.add(new Integer("41185"));
                        errorCodeList.add(new Integer("41563"));
                    }
                    // 设置流动作
                    else {
                        operationNameList.add("NSCMD_ETHN_SET_FLOW_ACTION");
                    }

                    operationList
                        .addAll(TEDataConverter.convertToOperation(subFunc, tmpData, neid, operationNameList));

                }

            }

            // A nonzero send result becomes the error message directly, and handleMessage is
            // skipped, so no per-operation results are processed.
            int result = sendMessage(neid);

            if (result == 0) {
                handleMessage(neid, operationList, subFunc, errorCodeList);
            }
            else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Runs after both a successful and a failed send, but not after an exception, because
            // it sits inside the try block.
            if (isNeedOperationlog()) {
                writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            }

        }
        catch (Exception e) {
            // Any exception is logged and the caller gets the generic error code 2.
            TELogFactory.getNormalLogger().error("TEModifyFlowBean.performBussinessProcess() fail!", e);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }

        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, final Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {

        final Datainterface finalinputData = inputData;

        // The description text is produced by addProtectionToString only when the log
        // implementation asks for it.
        TEWriteLogCommonImpl writeLogImpl = new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return addProtectionToString(finalinputData);
            }
        };

        writeLogImpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Reads neId and slotid from the first row only, then appends one "flowid label:id setbound
     * label;" entry per row. For example, two rows with flows 5 and 6 give "board:name,flowid:5
     * setbound;flowid:6 setbound;" using the resource labels.
     */
    private String addProtectionToString(Datainterface inputData) {
        int rowCount = inputData.getBussinessParams().getRowParamsCount();

        StringBuffer strBuf = new StringBuffer();

        // This NE id comes from the row parameter, while the board name below uses the inherited
        // neid field set in performBussinessProcess.
        int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
        StringBuffer filePath = new StringBuffer();

        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append("res")
            .append(File.separator).append("qos").append(File.separator).append("qosloginres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEGetFilePath.getResource(neId, filePath);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String slotid = rParams[0].getParam("slotid").getValue();
        // 板名
        int slot = Integer.parseInt(slotid);

        strBuf.append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neid, slot)).append(",");

        for (int i = 0; i < rowCount; i++) {
            Param[] params = inputData.getBussinessParams().getRowParams(i).getParam();

            String flowid = Datainterface.getParam(params, "flowid").getValue();

            // flowid
            strBuf.append(res.getString("flowid_Flowid")).append(":").// 流ID：
                append(flowid).append(" ").
                append(res.getString("setbound")).append(";");
        }

        return strBuf.toString();
    }
}
