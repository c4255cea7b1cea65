/*
 * Queries the PTP line warp of the ports on one NE's PTP boards and returns it with port names
 * filled in. performBussinessProcess reads the work mode from the first input row. It has
 * getEtherPort collect each PTP board's ports into usableResourceList, then fills operationList
 * with line warp queries. For work modes "3" and "4" there is one query per collected port;
 * otherwise there is one only for each port whose PTP enable query answers "1". The inherited
 * sendMessage and handleMessage send these operations and fill outputData, and each result row
 * then gets its port name. enableQueryResult carries a failed enable batch's code back to the
 * caller's error message.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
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
 * This class is used to query the PTP line warp of the PTP enabled ports
 */
public class TEQueryTransWarpBean extends TENEExplorerBean {
    /**
     * configuration data mgr
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
            .getInstance();

    /**
     * ether port list
     */
    private ArrayList usableResourceList = new ArrayList();

    /**
     * enable value
     */
    private static final String ENABLE = "1";

    /**
     * tc value
     */
    private static final String TC = "3";

    /**
     * tcoc value
     */
    private static final String TCOC = "4";

    /**
     * work mode tc or tcoc
     */
    private String workModeWarp = "";

    /**
     * return code of the failed PTP enable batch, 0 if it did not fail
     */
    private int enableQueryResult = 0;

    /**
     * perform Bussiness Process
     * 
     * @param neid
     *            neid
     * @param subFunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param memeryData
     *            Datainterface
     * @param user
     *            user
     * @param ipAddress
     *            ipAddress
     * @return output data
     */
    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user,
            final String ipAddress) {
        // The inherited fields neid, subfunc, inputData, operationList and outputData are set
        // first, because the private helpers below read them from the bean rather than from
        // parameters.
        this.neid = neid;
        subfunc = subFunc;

        this.inputData = inputData;
        // Only the first input row is read; its workmode value chooses between the two operation
        // builders below.
        workModeWarp = inputData.getBussinessParams().getRowParams(0)
                .getParam("workmode").getValue();
        // A fresh operationList and outputData are made on each call, so queries and rows from an
        // earlier call are not carried over.
        operationList = new ArrayList();
        outputData = new Datainterface();

        // getEtherPort returns 2 only when the NE has no boards. Any nonzero result is reported
        // with the message for code 0, and nothing is sent.
        int result = getEtherPort();
        if (0 != result) {
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // In TC or TCOC mode every collected port gets a line warp query. Otherwise this sends the
        // PTP enable queries and fills operationList with one line warp query per port that reported
        // PTP enabled. The list stays empty if no port is enabled or the enable batch failed.
        if (TC.equals(workModeWarp) || TCOC.equals(workModeWarp)) {
            constructOperationListTC(subFunc);
        } else {
            constructOperationList(subFunc);
        }

        // An empty list is reported with the message for enableQueryResult, which is 0 unless the
        // enable batch itself failed. For example, a batch return code of 5 gives the message for
        // 5.
        if ((null == operationList) || (operationList.isEmpty())) {
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(enableQueryResult));
            return outputData;
        }

        // The inherited sendMessage sends the built operations. 0 means the exchange succeeded;
        // any other value becomes the error message below.
        result = this.sendMessage(neid, subFunc);

        if (result == 0) {
            // The listed fault codes go to handleMessage, which turns the answered operations into
            // the rows of outputData read below.
            ArrayList filterErrorCodeList = getFilterErrorCodeList();

            this.handleMessage(neid, operationList, subFunc,
                    filterErrorCodeList);
            RowParams[] rParamsWarp = outputData.getBussinessParams()
                    .getRowParams();

            int slotId = 0;
            int port = 0;
            int boardType = 0;
            String portName = "";

            for (int i = 0; i < rParamsWarp.length; i++) {
                // Rows with no params are left untouched. Every other row must carry numeric
                // slotid and port values and a portname param, or parsing or the lookup fails.
                if (rParamsWarp[i].getParamCount() != 0) {
                    // get slotId
                    slotId = Integer.parseInt(
                            rParamsWarp[i].getParam("slotid").getValue());

                    // get port and boardType
                    port = Integer.parseInt(
                            rParamsWarp[i].getParam("port").getValue());
                    // The board type is looked up in the configuration by slot, because the answer
                    // row holds only the slot and the port.
                    boardType = cfgDataMgr.getBoard(neid, slotId).getBoardType();

                    // get the name of port
                    portName = cfgDataMgr.getPortNameForPTN(neid, slotId,
                            boardType, port);
                    // The PTN naming for this board type replaces whatever handleMessage put in
                    // portname.
                    rParamsWarp[i].getParam("portname").setValue(portName);
                }

            }

        } else {
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(result));
        }

        // The log is written after both a successful and a failed send, but not on the early
        // returns above.
        if (isNeedOperationlog()) {
            // write operation log
            this.writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
        }

        return outputData;
    }

    /**
     * collect the ports of the PTP boards as usable resources
     * @return 0 on success, 2 if the NE has no boards
     */
    private int getEtherPort() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardListWarp = ne.getBoardList();
        // The board list is sorted in place by TEBoard's natural ordering, so resources and
        // queries follow that board order.
        Collections.sort(boardListWarp);

        if ((boardListWarp == null) || (boardListWarp.size() == 0)) {
            return 2;
        }

        int size = boardListWarp.size();

        for (int i = 0; i < size; i++) {
            TEBoard boardWarp = (TEBoard) boardListWarp.get(i);
            int bdType = boardWarp.getBoardType();
            // Only boards that TEClockUtility counts as PTP boards contribute ports; other boards
            // are skipped.
            if (TEClockUtility.isPTPBoard(bdType)) {
                int slotID = boardWarp.getSlotID();
                // Every resource gets sub-board id 255 and an empty sub-board name, so every
                // enable and line warp query is sent with subslotid "255".
                int subBoardId = 255;
                String subdName = "";
                String bdName = boardWarp.getBoardName();
                ArrayList portListWarp = null;
                portListWarp = cfgDataMgr.getBoardPortList(neid, bdType,
                        slotID);

                ArrayList portidWarpList = new ArrayList();
                ArrayList portNameList = new ArrayList();
                int size3 = portListWarp.size();

                for (int l = 0; l < size3; l++) {
                    int portID = ((Integer) portListWarp.get(l)).intValue();

                    // board types 1410, 1411, 1607, 1608 and 1609 only use ports above 16
                    if ((bdType != 1410) && 
                    		(bdType != 1411)
                            && (bdType != 1607) && 
                            (bdType != 1608) &&
                            (bdType != 1609)) {
                        // The port id and its name are added in the same step, so both lists stay
                        // index-aligned for TEUsableResource.
                        portidWarpList.add(portID + "");

                        String portName = cfgDataMgr.getPortName(neid, slotID,
                                bdType, portID);
                        portNameList.add(portName);
                    } else if (portID > 16) {
                        // For example, a 1410 board with ports 1 to 20 keeps only ports 17 to 20,
                        // while other PTP boards keep every port.
                        portidWarpList.add(portID + "");

                        String portName = cfgDataMgr.getPortName(neid, slotID,
                                bdType, portID);
                        portNameList.add(portName);
                    }
                }

                // A board left with no port after filtering adds no resource and gets no query.
                if (portidWarpList.size() > 0) {
                    TEUsableResource usableRes = new TEUsableResource(slotID,
                            bdName, subBoardId, subdName, portidWarpList,
                            portNameList);

                    // contains compares with TEUsableResource.equals, so a resource equal to one
                    // already listed is not added twice.
                    if (!usableResourceList.contains(usableRes)) {
                        usableResourceList.add(usableRes);
                    }
                }
            }
        }

        return 0;
    }

    /**
     * construct the operation List
     * 
     * @param subFunc
     *            SubFunc
     */
    private void constructOperationList(final SubFunc subFunc) {
        // Builds one PTP enable query for each collected port and sends them all in a single
        // batch. Each answer then decides whether that port gets a line warp query.
        ArrayList queryPortEnableWarpList = new ArrayList();

        int size = usableResourceList.size();

        for (int i = 0; i < size; i++) {
            TEUsableResource resWarp = (TEUsableResource) usableResourceList
                    .get(i);
            int slotid = resWarp.getSlotID();
            int subslotid = resWarp.getSubslotID();
            ArrayList portidWarpList = resWarp.getPortidList();
            int size1 = portidWarpList.size();

            for (int j = 0; j < size1; j++) {
                String portid = (String) portidWarpList.get(j);
                Operation operation = TECreateObjectFactory
                        .getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableWarpList.add(operation);
            }
        }

        // With no collected ports nothing is sent. The caller then finds operationList empty and
        // replaces this message with the one for enableQueryResult, which is still 0.
        if ((null == queryPortEnableWarpList)
                || (queryPortEnableWarpList.isEmpty())) {
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(0));
            return;
        }

        // send message
        OperationResult result =
        		TECommuNEMgr.getInstance().sendCommand(neid,
                queryPortEnableWarpList, getTimeOut(), subFunc);

        // If the whole batch fails, no line warp query is built, and the caller reports the
        // returned code.
        if (result.retCode != 0) {
            enableQueryResult = result.retCode;
            return;
        }

        int size1 = queryPortEnableWarpList.size();

        // Answers are read back from the same operation objects, in send order; only the first
        // output of each is checked.
        for (int i = 0; i < size1; i++) {
            Output outputWarp =
                ((Operation) queryPortEnableWarpList.get(i)).getOutput()[0];
            Fault[] faultArr = outputWarp.getFault();
            boolean isSuccess = true;
            int len2 = faultArr.length;

            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                String code = fault.getCode();

                // The first nonzero fault code skips the port. A code that is not an integer makes
                // parseInt throw a NumberFormatException.
                if (Integer.parseInt(code) != 0) {
                    isSuccess = false;

                    break;
                }
            }

            if (isSuccess) {
                String enable = outputWarp.getPartValue("ptpenable");

                if (ENABLE.equals(enable)) {
                    // Slot, subslot and port are copied from the answer rather than from the
                    // request, so the line warp query targets the port the NE reported.
                    String slotid = outputWarp.getPartValue("slotid");
                    String subslotid = outputWarp.getPartValue("subslotid");
                    String port = outputWarp.getPartValue("port");
                    Operation operation = TECreateObjectFactory
                            .getOperation(neid, "NSCMD_CFG_GET_PTP_LINEWARP");
                    Input input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    this.operationList.add(operation);
                }
            }
        }
    }

    /**
     * construct the operation List for TC
     * 
     * @param subFunc
     *            SubFunc
     */
    private void constructOperationListTC(final SubFunc subFunc) {
        // Adds a line warp query for every collected port with no enable check and no exchange
        // with the NE; performBussinessProcess sends them afterwards.
        int size = usableResourceList.size();

        for (int i = 0; i < size; i++) {
            TEUsableResource resWarp = (TEUsableResource) usableResourceList
                    .get(i);
            int slotid = resWarp.getSlotID();
            int subslotid = resWarp.getSubslotID();
            ArrayList portidList = resWarp.getPortidList();
            int size1 = portidList.size();

            for (int j = 0; j < size1; j++) {
                String portid = (String) portidList.get(j);
                Operation operation = TECreateObjectFactory
                        .getOperation(neid, "NSCMD_CFG_GET_PTP_LINEWARP");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                this.operationList.add(operation);
            }
        }
    }
}
