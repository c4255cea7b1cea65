/*
 * Queries the PTP attributes of each port on the NE's PTP boards and returns them with port names
 * filled in. performBussinessProcess reads the work mode from the first input row and has
 * getEtherPort gather the usable ports of each PTP board into usableResourceList. It then builds
 * operationList. In TC or TCOC mode each port is asked directly for PE mode and peer-delay cycle;
 * otherwise constructOperationList first sends a synchronous enable query per port and queues six
 * attribute reads only for enabled ports. The list is sent, handleMessage converts the replies and
 * discards PEMODE row errors, and each returned row gets its port name.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEUsableResource;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询端口PTP基本属性实现类
 */
public class TEQueryPortMessageBean extends TENEExplorerBean {
    /**
     * Singleton fetched once per bean; it supplies port lists, port names and boards.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * TEUsableResource entries, one for each PTP board with at least one qualifying port;
     * getEtherPort fills it and both builders read it. Nothing here clears it, so entries from
     * earlier calls on this instance stay, and contains skips entries equal to an existing one.
     */
    private ArrayList usableResourceList = new ArrayList();

    /**
     * Value of the ptpenable output part that marks a port as enabled.
     */
    private static final String ENABLE = "1";
    /**
     * Work modes that take the TC path, which skips the enable query.
     */
    private static final String TC = "3";
    private static final String TCOC = "4";
    private String workMode = "";
    /**
     * Return code of the enable query send, reset to 0 on each call; it is reported when no
     * attribute operations were built.
     */
    private int enableQueryResult = 0;
    /**
     * Row error code that handleMessage removes before judging success.
     */
    private static int PEMODE = 0xB796;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // The work mode is read from the first input row only.
        workMode = inputData.getBussinessParams().getRowParams(0).getParam("workmode").getValue();
        // operationList and outputData are replaced on each call, so nothing from an earlier call
        // is sent or returned.
        operationList = new ArrayList();
        outputData = new Datainterface();
        // 获取以太网板
        int r = this.getEtherPort();
        // Any non-zero result, such as 2 for an NE without boards, ends the call with the message
        // for code 0 and sends no query.
        if (0 != r) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // Reset so a failure code from an earlier call cannot be reported now.
        enableQueryResult = 0;
        if (TC.equals(workMode) || TCOC.equals(workMode)) {
            constructOperationListTC(subFunc);
        }
        else {
            constructOperationList(subFunc);
        }
        // The list is empty when no port was found, no port passed the enable check, or the enable
        // query send failed; in the first two cases enableQueryResult is 0.
        if (null == operationList || 0 == operationList.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(enableQueryResult));
            return outputData;
        }
        int result = this.sendMessage(neid, subFunc);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);

            // 根据端口号确定端口名称
            RowParams[] rParams = outputData.getBussinessParams().getRowParams();
            int slotId = 0, port = 0, boardType = 0;
            String portName = "";
            for (int i = 0; i < rParams.length; i++) {
                if (rParams[i].getParamCount() != 0) {
                    slotId = Integer.parseInt(rParams[i].getParam("slotid").getValue());
                    port = Integer.parseInt(rParams[i].getParam("port").getValue());
                    boardType = cfgDataMgr.getBoard(neid, slotId).getBoardType();
                    portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, port);
                    rParams[i].getParam("portname").setValue(portName);
                }
            }

        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The operation log is written for success and failure results alike, whenever it is
        // required.
        if (this.isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
        }
        return this.outputData;
    }


    /**
     * 获取以太网板
     */
    private int getEtherPort() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        Collections.sort(boardList);
        // 板卡为空，则返回错误号2
        if ((boardList == null) || (0 == boardList.size())) {
            return 2;
        }

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard)boardList.get(i);
            int bdType = board.getBoardType();
            // 判断PTP板
            if (!TEClockUtility.isPTPBoard(bdType)) {
                continue;
            }

            int slotID = board.getSlotID();
            int subBoardId = 255;
            String subdName = "";
            String bdName = board.getBoardName();
            ArrayList portList = null;

            // 获取板槽位下的端口
            portList = cfgDataMgr.getBoardPortList(neid, bdType, slotID);
            ArrayList portidList = new ArrayList();
            ArrayList portNameList = new ArrayList();

            int size3 = portList.size();
            for (int l = 0; l < size3; l++) {
                int portID = ((Integer)portList.get(l)).intValue();
                // 以下板类型只加入16以上的端口，其他板全部加入
                if ((bdType == 0x582) || (bdType == 0x583) || (bdType == 0x647) || (bdType == 0x648)
                    || (bdType == 0x649))
                {
                    if (portID <= 16) {
                        continue;
                    }
                }
                // Port ids are stored as strings because they go straight into operation input
                // parts.
                portidList.add(portID + "");
                String portName = cfgDataMgr.getPortName(neid, slotID, bdType, portID);
                portNameList.add(portName);
            }
            // Boards left with no ports after filtering are not recorded.
            if (portidList.size() > 0) {
                // 以太网板信息加入内存中
                TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId, subdName, portidList,
                    portNameList);
                if (!usableResourceList.contains(usableRes)) {
                    usableResourceList.add(usableRes);
                }
            }

        }
        return 0;
    }

    /**
     * 构造消息
     */
    private void constructOperationList(SubFunc subFunc) {
        // 构造查询端口PTP使能状态的参数
        ArrayList queryPortEnableList = new ArrayList();

        // One NSCMD_CFG_GET_PTPENABLE operation per recorded port, each a fresh Operation, so no
        // clone is needed.
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TEUsableResource resMessage = (TEUsableResource)usableResourceList.get(i);
            int slotid = resMessage.getSlotID();
            int subslotid = resMessage.getSubslotID();
            ArrayList portidListMessage = resMessage.getPortidList();
            // 查询端口的使能状态
            int size1 = portidListMessage.size();
            for (int j = 0; j < size1; j++) {
                String portid = (String)portidListMessage.get(j);
                Operation operation =
                    TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPENABLE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableList.add(operation);
            }
        }
        // With no ports the message for code 0 is set here, and the caller, finding operationList
        // empty, sets it again from enableQueryResult.
        if ((null == queryPortEnableList) || (queryPortEnableList.isEmpty())) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }

        // Sent synchronously with the bean's timeout, before the main sendMessage, so that
        // attribute reads can be limited to enabled ports.
        OperationResult result =
            TECommuNEMgr.getInstance().sendCommand(neid, queryPortEnableList, getTimeOut(), subFunc);

        // If the send fails, operationList stays empty and the caller reports the returned code.
        if (result.retCode != 0) {
            enableQueryResult = result.retCode;
            return;
        }

        // Each enable reply is judged on its own: any non-zero fault code marks that port as
        // failed, and it is skipped without adding an error.
        int size1 = queryPortEnableList.size();
        for (int i = 0; i < size1; i++) {
            Output outputMessage = ((Operation)queryPortEnableList.get(i)).getOutput()[0];
            Fault[] faultArr = outputMessage.getFault();

            boolean isSuccess = true;

            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                String code = fault.getCode();
                if (Integer.parseInt(code) != 0) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess == true) {
                // The attribute reads use slotid, subslotid and port as echoed in the reply, not
                // the values that were sent.
                if (ENABLE.equals(outputMessage.getPartValue("ptpenable"))) {
                    /*
                     * 构造查询端口属性的参数
                     * 0	NSCMD_CFG_GET_PTPPEMODE	slotid subslotid port
                     * 1	NSCMD_CFG_GET_PTPSYNCCYCLE	slotid subslotid port
                     * 2	NSCMD_CFG_GET_PTPDELAYCYCLE	slotid subslotid port
                     * 3	NSCMD_CFG_GET_PTPPDELAYCYCLE	slotid subslotid port
                     * 4	NSCMD_CFG_GET_PTPANNCYCLE	slotid subslotid port
                     * 5	NSCMD_CFG_GET_PTPANNTIMEOUT	slotid subslotid port
                     */
                    String slotid = outputMessage.getPartValue("slotid");
                    String subslotid = outputMessage.getPartValue("subslotid");
                    String port = outputMessage.getPartValue("port");

                    // Six reads per enabled port in the order listed above, so three enabled ports
                    // give eighteen operations.
                    Operation operation =
                        TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPPEMODE");
                    Input input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);

                    operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPSYNCCYCLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);

                    operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPDELAYCYCLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);

                    operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPPDELAYCYCLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);

                    operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPANNCYCLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);

                    operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPANNTIMEOUT");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);

                }
            }
        }
    }

    /**
     * 构造消息
     */
    private void constructOperationListTC(SubFunc subFunc) {

        // TC mode needs no enable check: every recorded port gets exactly two reads, PE mode then
        // peer-delay cycle.
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TEUsableResource resMessage = (TEUsableResource)usableResourceList.get(i);
            int slotid = resMessage.getSlotID();
            int subslotid = resMessage.getSubslotID();
            ArrayList portidList = resMessage.getPortidList();
            // 查询端口的PE模式和PDELAY周期
            int size1 = portidList.size();
            for (int j = 0; j < size1; j++) {
                String portid = (String)portidList.get(j);
                Operation operation =
                    TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPPEMODE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                operationList.add(operation);

                operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPPDELAYCYCLE");
                input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                operationList.add(operation);


            }
        }
    }

    // 处理neagent返回的结果
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The conversion filters the codes from getFilterErrorCodeList, which include 43216.
        this.outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        // Only overall codes 0 and 1 are post-processed. Row errors with code PEMODE are dropped
        // from last to first, and if no row keeps any error the overall code becomes 0.
        if (0 == errorCode || 1 == errorCode) {
            boolean hasErrorCode = false;
            RowParams[] rowArray = this.outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    if (PEMODE == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            if (!hasErrorCode) {
                this.outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Adds 43216 to the list from the parent class before returning it.
        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(Integer.valueOf(43216));
        return errCodeList;
    }
}
