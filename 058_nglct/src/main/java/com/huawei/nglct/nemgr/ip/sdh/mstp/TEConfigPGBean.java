/*
 * Adds ports to, or removes ports from, an existing MSTP port group by sending one NE operation
 * per port. performBussinessProcess stores the call's NE, sub-function and input in inherited
 * fields, and getCreatePGOper turns the rows into the shared operationList. sendMessage sends that
 * list, and handleMessage builds outputData on success. When operation logging is on, writeLog
 * records a description produced by getDetailStr. getDetailStr turns each port row into
 * slot-board-port text using configuration data and a language-specific MSTP resource file.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 配置端口组成员：逐个端口下发添加或删除MSTP端口组成员的Operation。
 */
public class TEConfigPGBean extends TENEExplorerBean {
    /**
     * A subslot ID of 255 means the port has no subcard, so the description leaves out the subslot
     * and subboard parts.
     */
    private static final int INVALID_VALUE = 255;

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // operationList and outputData are reset on every call because they are inherited fields,
        // and getCreatePGOper appends to operationList.
        operationList = new ArrayList();
        outputData = new Datainterface();
        
        BussinessParams businessParams = inputData.getBussinessParams();
        /*********************** Get Operations ***********************/
        getCreatePGOper(businessParams);
        // With only row 0 there is no port to change, so nothing is sent and error code 0 is
        // returned. The operation log is also skipped on this path.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        /*********************** Send Operations ***********************/
        int result = sendMessage(neid);
        if (result == 0) {
            // On a zero send result, handleMessage fills outputData using the list from
            // getFilterErrorCodeList. Any other result becomes outputData's error message.
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        // Logging runs after the result is known, so the log receives the final outputData,
        // failures included.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Row 0 holds the fixed part, the port group ID shared by every port. Rows 1 onward each name
     * one port by slotid, subslotid and port, plus an operateFlag. Only "addPorts" builds an add
     * command (with idFlag "0"), and any other flag builds a delete command. Example: rows [group
     * 5], [addPorts, 1, 255, 2] and [x, 3, 255, 1] give two operations for group 5, one add then
     * one delete, in row order.
     */
    private void getCreatePGOper(BussinessParams bussinessparams) {
        // 获取定长部分的数据
        String portGroupID = bussinessparams.getRowParams(0).getParam(
                "portGroupID").getValue();
        RowParams rowParams = null;
        // 对变长部分的数据进行处理
        int len = bussinessparams.getRowParamsCount();
        for (int i = 1; i < len; i++) {
            rowParams = bussinessparams.getRowParams(i);
            String operateFlag = rowParams.getParam("operateFlag")
                           .getValue();
            if ("addPorts".equals(operateFlag)) {
                Operation addPortOper = TECreateObjectFactory.getOperation(
                        neid, "NSCMD_PTN_ADD_MSTPPORTMEMBER");
                Input addPortOperInput = addPortOper.getInput();
                addPortOperInput.setPartValue("idFlag", "0");
                addPortOperInput.setPartValue("portGroupID",
                        portGroupID);
                addPortOperInput.setPartValue("slotid", rowParams
                        .getParam("slotid").getValue());
                addPortOperInput.setPartValue("subslotid",
                        rowParams.getParam("subslotid").getValue());
                addPortOperInput.setPartValue("port", rowParams
                        .getParam("port").getValue());
                operationList.add(addPortOper);
            } else {
                Operation deletePortOper = TECreateObjectFactory.getOperation(
                        neid, "NSCMD_PTN_DEL_MSTPPORTMEMBER");
                Input deletePortOperInput = deletePortOper.getInput();
                deletePortOperInput.setPartValue("portGroupID",
                        portGroupID);
                deletePortOperInput.setPartValue("slotid",
                        rowParams.getParam("slotid").getValue());
                deletePortOperInput.setPartValue("subslotid",
                        rowParams.getParam("subslotid").getValue());
                deletePortOperInput.setPartValue("port", rowParams
                        .getParam("port").getValue());
                operationList.add(deletePortOper);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeLog(final int neid, SubFunc subfunc,
            final Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        final Datainterface finputData = inputData;
        // The anonymous TEWriteLogCommonImpl takes its operation description from this bean's
        // getDetailStr, reading the same input rows that were sent.
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TEConfigPGBean.this.getDetailStr(finputData.getBussinessParams());
            }
            
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 以字符串的形式返回对象描述
     * 
     * @param bussinessparams
     *            事物Rows
     * @return String
     */
    public String getDetailStr(BussinessParams bussinessparams) {
        // The resource path depends on the current UI language, in the form
        // ip/sdh/res/MSTP_<language>.ini with the platform separator. It is looked up on every
        // call for this bean's neid.
        final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        final String MSTP_RES = "ip"
                + File.separator
                + "sdh" + File.separator + "res" + File.separator + "MSTP_"
                + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("port")).append(
                ":");
        RowParams rowparams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        // 对变长部分的数据进行处理
        int len = bussinessparams.getRowParamsCount();
        // Row 0 is skipped because it carries only the group ID. Each port adds
        // "slot-board-subslot-subboard-portname " or, without a subcard, "slot-board-portname ".
        // For example, slot 3 with board name B and port name P1 adds "3-B-P1 ". The port name is
        // always looked up with the main board's type, even when a subcard is present.
        for (int i = 1; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            // <!-- 获取槽位、子槽位、端口描述 -->
            int slotid = Integer.parseInt(rowparams.getParam(
                    "slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            int subslotid = Integer.parseInt(rowparams.getParam(
                    "subslotid").getValue());
            // 是否有子卡
            if (INVALID_VALUE != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid,
                        subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid,
                        subboardType);
                // 端口信息
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(
                        boardName).append("-").append(
                        subslotid).append("-").append(
                        subboardName).append("-").append(
                        portName).append(" ");
            } else {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(
                        boardName).append("-").append(portName).append(
                        " ");
            }
        }
        return operDesc.toString();
    }
}
