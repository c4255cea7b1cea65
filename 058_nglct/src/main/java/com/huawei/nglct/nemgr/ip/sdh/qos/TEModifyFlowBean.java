/*
 * Applies or removes flow-class bindings on one network element, building one command per input
 * row and sending them together. Each row is converted on its own through a one-row scratch
 * Datainterface. A negative paraid picks a delete command and any other value picks a set command,
 * and the results are appended to operationList. After the send, handleMessage receives the
 * operations together with errorCodeList, which holds the codes added for delete rows. When
 * logging is on, addProtectionToString1 builds the log text from the inputData and neid fields
 * stored at the start.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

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
 * 修改流量类报文的实体类
 * 
 */
public class TEModifyFlowBean extends TENEExplorerBean {

    /**
     * 诸联报错提示文件对象
     */
    private TEResourceUtil res = null;
    /**
     * Error codes handed to handleMessage alongside the operations; only rows with a negative
     * paraid add to it, two codes each.
     */
    private ArrayList errorCodeList = new ArrayList(3);

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;

            this.inputData = inputData;

            outputData = new Datainterface();
            // Reset here because the loop below only appends to it.
            operationList = new ArrayList();

            // 获取需要转换成的各参数对应的操作码
            ArrayList flowOperationList = new ArrayList();

            // inputData中每行为“绑定操作”或“解绑操作”，逐行调用下面的转换方法
            BussinessParams bussinessParams = inputData.getBussinessParams();
            // Scratch holder reused for every row. It is cleared and given exactly one row before
            // each conversion, so each converted batch reflects one binding.
            Datainterface flowData = new Datainterface();
            flowData.setBussinessParams(new BussinessParams());
            int count = bussinessParams.getRowParamsCount();
            for (int i = 0; i < count; i++) {
                // Cleared per row, so each conversion sees only that row's command name.
                flowOperationList.clear();

                RowParams rowInputData = bussinessParams.getRowParams(i);
                flowData.getBussinessParams().clearRowParams();
                flowData.getBussinessParams().addRowParams(rowInputData);
                // 解绑
                int boundParamID = (new Integer(rowInputData.getParam("paraid").getValue())).intValue();
                // Example: paraid "-1" gives NSCMD_ETHN_DEL_FLOW_ACTION plus codes 41185 and
                // 41563, while paraid "0" or "4" gives NSCMD_ETHN_SET_FLOW_ACTION. A non-numeric
                // paraid throws and ends in the catch.
                if (boundParamID < 0) {
                    flowOperationList.add("NSCMD_ETHN_DEL_FLOW_ACTION");
                    // 流量类解绑错误码集合
                    errorCodeList.add(new Integer("41185"));
                    errorCodeList.add(new Integer("41563"));
                } else {
                    flowOperationList.add("NSCMD_ETHN_SET_FLOW_ACTION");
                }
                operationList.addAll(TEDataConverter.convertToOperation(subFunc, flowData, neid, flowOperationList));
            }

            // 数据发送
            int result = sendMessage(neid);
            if (result == 0) {
                // 设置业务操作结果(最终错误码报文)
                handleMessage(neid, operationList, subFunc, errorCodeList);
            } else {
                // 错误码转换成错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 如果需要记录操作日志则记录日志。
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEModifyFlowBean.performBussinessProcess() fail!", e);
            // On any exception the generic error text for code 2 is set, so the caller still gets
            // a failure message.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return addProtectionToString1();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 修改流量类。
     * 
     **/
    private String addProtectionToString1() {

        // 当操作多条数据时，参数通用信息仅在第一条数据中
        int rowCount = inputData.getBussinessParams().getRowParamsCount();

        StringBuffer strBuf = new StringBuffer();
        // 从输入参数获取网元id
        int neId = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("neId").getValue());
        // 根据网元id加载诸联异常提示文件。
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The resource file is chosen from the first row's neId.
        res = TEGetFilePath.getResource(neId, filePath);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // Slot and board name come only from the first row; later rows add just their flowid.
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = configurDataMgr.getBoard(neid, slot).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        strBuf.append(res.getString("board")).append(":").append(slot).append("-").append(boardName).append(",");

        // Each row appends "<flowid label>:<flowid> <setbound text>;", so flowids 7 and 9 give two
        // such segments after the board part. The setbound text is the same for delete and set
        // rows.
        for (int i = 0; i < rowCount; i++) {
            Param[] params = inputData.getBussinessParams().getRowParams(i).getParam();
            String flowid = Datainterface.getParam(params, "flowid").getValue();
            strBuf.append(res.getString("flowid_Flowid")).append(":").append(flowid).append(" ")
                    .append(res.getString("setbound")).append(";");
        }

        return strBuf.toString();
    }

}
