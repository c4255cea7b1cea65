/*
 * Reads the PTP settings of each port on the NE's PTP-capable boards and returns them as rows that
 * carry port names. performBussinessProcess drives the flow: getEtherPort fills
 * usableResourceList, and the work mode picks one of two builders that fill operationList. The TC
 * builder queues two queries per port; the other builder first sends an enable query per port and
 * queues six queries only for ports reported enabled. After the inherited sendMessage,
 * handleMessage converts the replies and drops row errors carrying PEMODE, then each row gets its
 * port name. The steps share state through instance fields: neid, operationList, outputData,
 * usableResourceList, workMode and enableQueryResult.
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
 * To get board PTP message.
 */
public class TEQueryPortMessageBean_R6 extends TENEExplorerBean {
    /**
     * Configuration singleton that supplies board port lists, port names and board types by slot.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Holds TEUsableResource entries, one per PTP board with at least one accepted port;
     * getEtherPort adds to it and both operation builders read it.
     */
    private ArrayList usableResourceList = new ArrayList();

    /**
     * Value of the ptpenable reply part that marks a port as enabled; any other value leaves the
     * port out of the second stage.
     */
    private static final String ENABLE = "1";

    /**
     * This value and TCOC are the work modes that take the constructOperationListTC path.
     */
    private static final String TC = "3";

    private static final String TCOC = "4";

    /**
     * Work mode taken from the first input row on each call; it selects the operation builder.
     */
    private String workMode = "";

    /**
     * Return code of the enable-query send; it is only set when that send fails, and it supplies
     * the error message when operationList ends up empty.
     */
    private int enableQueryResult = 0;

    /**
     * Error code of row errors that handleMessage removes before deciding overall success.
     */
    private static int PEMODE = 46998;

    /**
     * execute interface function for perform func.
     *
     * @param neid
     *            :neid
     * @param subFunc
     *            :sub function
     * @param inputData
     *            :input data
     * @param memeryData
     *            :memory data
     * @param user
     *            :user name
     * @param ipAddress
     *            :workstation ip address
     * @return Datainterface Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored in inherited fields because the helper methods read neid and the other context
        // from fields, not from parameters.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Requires the input to have a row 0 with a workmode parameter.
        workMode =
            inputData.getBussinessParams().getRowParams(0).getParam("workmode")
                .getValue();
        // New list and output on each call, so operations and rows from an earlier call are never
        // resent or returned.
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();

        /**
         * step(1):get ptp boards.
         */
        int result = getEtherPort();
        if (0 != result) {
            // setErrcode
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        /**
         * step(2):sendmessage.
         */
        if (TC.equals(workMode) || TCOC.equals(workMode)) {
            // For work mode "3" or "4", a board with accepted ports 17 and 18 yields four
            // operations and sends no enable query.
            constructOperationListTC(subFunc);
        } else {
            constructOperationList(subFunc);
        }
        // An empty list means no usable ports, no enabled ports, or a failed enable send; only in
        // the last case is enableQueryResult nonzero.
        if (null == operationList || operationList.size() == 0) {
            // setErrcode
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(enableQueryResult));
            return outputData;
        }
        // The checks below treat 0 from sendMessage as success.
        result = sendMessage(neid, subFunc);

        if (result == 0) {
            // handleMessage replaces outputData, so the rows read below come from the converted
            // replies.
            handleMessage(neid, operationList, subFunc);
            RowParams[] rParams = outputData.getBussinessParams().getRowParams();
            int slotId = 0;
            int port = 0;
            int boardType = 0;
            String portName = "";
            for (int i = 0; i < rParams.length; i++) {
                // Rows without parameters are skipped because they have no slotid or port to
                // parse.
                if (rParams[i].getParamCount() == 0) {
                    continue;
                }
                slotId =
                    Integer.parseInt(rParams[i].getParam("slotid").getValue());
                port =
                    Integer.parseInt(rParams[i].getParam("port").getValue());

                // getPortNameForPTN needs the board type, so the board is looked up by slot; every
                // non-empty row must already hold a portname parameter.
                boardType = cfgDataMgr.getBoard(neid, slotId).getBoardType();
                portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, port);
                rParams[i].getParam("portname").setValue(portName);
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // Logging runs after a send whether it succeeded or failed, but not after the early
        // returns above.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * get ptp board
     *
     * @return 0 if the board list was read, 2 if the NE has no boards
     */
    private int getEtherPort() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        // Sorting in place orders the resources, and so the operations, by TEBoard's natural
        // order.
        Collections.sort(boardList);
        if (boardList == null || boardList.size() == 0) {
            return 2;
        }

        int size = boardList.size();

        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);

            int bdType = board.getBoardType();
            // Boards that TEClockUtility does not report as PTP boards add no resource.
            if (!TEClockUtility.isPTPBoard(bdType)) {
                continue;
            }

            int slotID = board.getSlotID();
            // Every resource gets subslot 0xff and an empty subboard name; the builders later send
            // this subslot in each query.
            int subBoardId = 0xff;
            String subdName = "";
            String bdName = board.getBoardName();
            ArrayList portList = null;

            portList = cfgDataMgr.getBoardPortList(neid, bdType, slotID);

            ArrayList portidList = new ArrayList();
            ArrayList portNameList = new ArrayList();

            int size3 = portList.size();
            for (int l = 0; l < size3; l++) {
                int portID = (Integer) portList.get(l);

                // For board types 1410, 1411, 1607, 1608 and 1609, ports 1 to 16 are dropped: a
                // list of ports 1 to 20 keeps only 17 to 20. All other types keep every port.
                if (bdType != 1410 && bdType != 1411 && bdType != 1607 && bdType != 1608 && bdType != 1609) {
                    // nothing to do
                } else {
                    // these board types only take ports above 16
                    if (portID <= 16) {
                        continue;
                    }
                }
                // IDs are kept as strings because the builders pass them straight into the port
                // part of the query.
                portidList.add(portID + "");
                String portName = cfgDataMgr.getPortName(neid, slotID, bdType, portID);

                portNameList.add(portName);
            }

            // A board whose ports were all dropped adds no resource and so produces no query.
            if (portidList.size() > 0) {
                TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId, subdName, portidList,
                    portNameList);
                // Whether a duplicate is caught depends on TEUsableResource's equality.
                if (!usableResourceList.contains(usableRes)) {
                    usableResourceList.add(usableRes);
                }
            }
        }
        return 0;
    }

    /**
     * construct operation list
     *
     * @param subFunc
     *            subFunc
     */
    private void constructOperationList(SubFunc subFunc) {
        // First-stage enable queries are kept apart from operationList, so only second-stage
        // commands go through sendMessage and handleMessage.
        ArrayList queryPortEnableList = new ArrayList();

        int size = usableResourceList.size();
        int slotid = 0;
        int subslotid = 0;
        ArrayList portidList = null;

        int size1 = 0;
        TEUsableResource res = null;

        for (int i = 0; i < size; i++) {
            res = (TEUsableResource) usableResourceList.get(i);
            slotid = res.getSlotID();
            subslotid = res.getSubslotID();
            portidList = res.getPortidList();

            size1 = portidList.size();
            for (int j = 0; j < size1; j++) {
                String portid = (String) portidList.get(j);
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableList.add(operation);
            }
        }

        // The caller finds operationList empty and replaces this message with one built from
        // enableQueryResult, which is still 0 here.
        if (null == queryPortEnableList || queryPortEnableList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }

        // The loop below reads each operation's output after this call returns.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, queryPortEnableList, getTimeOut(),
            subFunc);

        // On a failed send operationList stays empty, so the caller stops with the returned code
        // and never reaches sendMessage.
        if (result.retCode != 0) {
            // operationList stays empty, so the caller stops with this code and never calls
            // sendMessage.
            enableQueryResult = result.retCode;
            return;
        }

        int size2 = queryPortEnableList.size();
        boolean isSuccess = true;
        Operation operation;
        Output output;
        for (int i = 0; i < size2; i++) {
            operation = (Operation) queryPortEnableList.get(i);

            // Only the first output is checked; a nonzero code in any of its faults drops the
            // port, and a non-numeric code throws NumberFormatException.
            output = operation.getOutput()[0];
            Fault[] faultArr = output.getFault();
            isSuccess = true;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                String code = fault.getCode();
                if (Integer.parseInt(code) != 0) {
                    isSuccess = false;
                    break;
                }
            }

            if (!isSuccess) {
                continue;
            }

            String isEnable = output.getPartValue("ptpenable");

            if (!ENABLE.equals(isEnable)) {
                continue;
            }

            // The second-stage queries take slot, subslot and port from the reply, not from the
            // request.
            String enabledSlotid = output.getPartValue("slotid");
            String enabledSubslotid = output.getPartValue("subslotid");
            String port = output.getPartValue("port");

            // Each enabled port gets six queries in a fixed order: PE mode, sync cycle, delay
            // cycle, pdelay cycle, announce cycle and announce timeout. Three enabled ports give
            // 18 operations.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPEMODE");
            Input input = operation.getInput();
            input.setPartValue("slotid", enabledSlotid);
            input.setPartValue("subslotid", enabledSubslotid);
            input.setPartValue("port", port);

            operationList.add(operation);
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPSYNCCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", enabledSlotid);
            input.setPartValue("subslotid", enabledSubslotid);
            input.setPartValue("port", port);
            operationList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPDELAYCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", enabledSlotid);
            input.setPartValue("subslotid", enabledSubslotid);
            input.setPartValue("port", port);
            operationList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPDELAYCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", enabledSlotid);
            input.setPartValue("subslotid", enabledSubslotid);
            input.setPartValue("port", port);
            operationList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPANNCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", enabledSlotid);
            input.setPartValue("subslotid", enabledSubslotid);
            input.setPartValue("port", port);
            operationList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPANNTIMEOUT");
            input = operation.getInput();
            input.setPartValue("slotid", enabledSlotid);
            input.setPartValue("subslotid", enabledSubslotid);
            input.setPartValue("port", port);
            operationList.add(operation);
        }
    }

    /**
     * construct operation list
     *
     * @param subFunc
     *            subFunc
     */
    private void constructOperationListTC(SubFunc subFunc) {

        // No enable check is made here, so each accepted port gets a PE mode query and a pdelay
        // cycle query, in that order.
        int size = usableResourceList.size();
        int slotid = 0;
        int subslotid = 0;
        ArrayList portidList = null;

        int size1 = 0;
        TEUsableResource res = null;

        for (int i = 0; i < size; i++) {
            res = (TEUsableResource) usableResourceList.get(i);
            slotid = res.getSlotID();
            subslotid = res.getSubslotID();
            portidList = res.getPortidList();

            size1 = portidList.size();
            for (int j = 0; j < size1; j++) {
                String portid = (String) portidList.get(j);
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPEMODE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                operationList.add(operation);

                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPDELAYCYCLE");
                input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                operationList.add(operation);
            }
        }
    }

    /**
     * combine output
     *
     * @param neid
     *            :neid
     * @param operationList
     *            :operationList
     * @param subfunc
     *            :sub function
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The converter builds the rows from the answered operations and uses this class's filter
        // code list.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        // The error code must be numeric or parseInt throws.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // if succ or part-succ
        if (0 == errorCode || 1 == errorCode) {
            boolean hasErrorCode = false;
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                // remove all fault node that is error 46998.
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                // Walks the array snapshot from the end, so a removal does not affect entries
                // still to be visited.
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    if (PEMODE == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                // check for error present
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            // The overall code is reset to 0 only if no row keeps an error after the PEMODE errors
            // are removed. For example, a partial result of 1 whose only row errors are 46998
            // becomes 0; if any other row error remains, the code stays 1.
            if (!hasErrorCode) {
                // no error node present, hence success
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }

    /**
     * filter error code list.
     *
     * @return filter error code list
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Extends the parent's list with 43216 for the converter to filter.
        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(Integer.valueOf(43216));
        return errCodeList;
    }
}
