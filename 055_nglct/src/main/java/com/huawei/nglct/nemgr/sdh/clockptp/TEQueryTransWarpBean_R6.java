/*
 * Reads the PTP line warp of one NE's PTP board ports and fills in the port name of each result
 * row. The work mode in the first input row decides which ports are queried. For modes "3" and
 * "4", every port that getEtherPort collects into usableResourceList is queried. Otherwise, an
 * enable batch is sent first, and only ports that answer ptpenable "1" get a line warp operation
 * in operationList. The inherited sendMessage and handleMessage then exchange these operations and
 * build outputData. enableQueryResult holds a failed enable batch's return code for the caller's
 * error message.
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
public class TEQueryTransWarpBean_R6 extends TENEExplorerBean {
    /**
     * configuration data mgr
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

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
    private String workMode = "";

    /**
     * return code of the failed PTP enable batch, 0 if it did not fail
     */
    private int enableQueryResult = 0;

    /**
     * perform Bussiness Process
     *
     * @param neid      neid
     * @param subFunc   SubFunc
     * @param inputData Datainterface
     * @param memeryData
     *            Datainterface
     * @param user      user
     * @param ipAddress ipAddress
     * @return output data
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                                 final Datainterface memeryData, final String user, final String ipAddress) {
        // The helpers below use these inherited fields instead of parameters, so they must be set
        // before getEtherPort and the operation builders run.
        this.neid = neid;
        this.subfunc = subFunc;

        this.inputData = inputData;
        // The value is read from row 0 only; it is compared with TC and TCOC just below.
        workMode = inputData.getBussinessParams().getRowParams(0).getParam("workmode").getValue();
        // New lists are made per call, so nothing from a previous request remains in the
        // operations or the output.
        operationList = new ArrayList();
        outputData = new Datainterface();
        int result = getEtherPort();
        // The only nonzero result getEtherPort gives is 2, for an NE without boards; it is
        // reported with the message for code 0.
        if (0 != result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // In TC or TCOC work mode, queries line warp for every port. Otherwise sends the PTP
        // enable batch and keeps one line warp query for each port that reported enabled.
        if (TC.equals(workMode) || TCOC.equals(workMode)) {
            constructOperationListTC(subFunc);
        } else {
            constructOperationList(subFunc);
        }
        // An empty list ends the request with the message for enableQueryResult. That value is 0
        // when there were no ports or no enabled port, and it is the batch code when the enable
        // batch failed.
        if ((null == operationList) || (0 == operationList.size())) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(enableQueryResult));

            return outputData;
        }
        // sendMessage is inherited and sends operationList; a nonzero result skips the row
        // processing and becomes the error message.
        result = sendMessage(neid, subFunc);
        if (result == 0) {
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            // handleMessage builds the rows of outputData from the answered operations, skipping
            // the fault codes in filterErrorCodeList.
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            RowParams[] rParams = outputData.getBussinessParams().getRowParams();
            int slotId = 0;
            int port = 0;
            int boardType = 0;
            String portName = "";
            for (int i = 0; i < rParams.length; i++) {
                // Rows without params stay as they are. The others need integer slotid and port
                // values and an existing portname param.
                if (0 != rParams[i].getParamCount()) {
                    // get slotId
                    slotId = Integer.parseInt(rParams[i].getParam("slotid").getValue());

                    // get port and boardType
                    port = Integer.parseInt(rParams[i].getParam("port").getValue());
                    // The answer row carries no board type, so it is taken from the configured
                    // board in that slot.
                    boardType = cfgDataMgr.getBoard(neid, slotId).getBoardType();
                    // get the name of port
                    portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, port);
                    // The PTN port name for the slot, board type and port overwrites the portname
                    // value.
                    rParams[i].getParam("portname").setValue(portName);
                }
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // Logging happens whether the send succeeded or not, but the early returns above skip it.
        if (isNeedOperationlog()) {
            // write operation log
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * collect the ports of the PTP boards as usable resources
     *
     * @return 0 on success, 2 if the NE has no boards
     */
    private int getEtherPort() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        // Sorting happens in place, using TEBoard's natural order, and sets the order of resources
        // and queries.
        Collections.sort(boardList);
        if ((null == boardList) || (0 == boardList.size())) {
            return 2;
        }
        int size = boardList.size();
        for (int i = 0; i < size; ++i) {
            TEBoard board = (TEBoard) boardList.get(i);
            int bdType = board.getBoardType();
            // Boards that TEClockUtility does not report as PTP boards are ignored.
            if (TEClockUtility.isPTPBoard(bdType)) {
                int slotID = board.getSlotID();
                // The sub-board id is always 255 and the name empty, so queries carry subslotid
                // "255".
                int subBoardId = 255;
                String subdName = "";
                String bdName = board.getBoardName();
                ArrayList portList = null;
                portList = cfgDataMgr.getBoardPortList(neid, bdType, slotID);
                ArrayList portidList = new ArrayList();
                ArrayList portNameList = new ArrayList();
                int size3 = portList.size();
                for (int l = 0; l < size3; ++l) {
                    int portID = ((Integer) portList.get(l)).intValue();
                    // board types 1410, 1411, 1607, 1608 and 1609 only use ports above 16
                    if ((bdType != 1410) && (bdType != 1411) && (bdType != 1607) && (bdType != 1608) && (bdType != 1609)) {
                        // The id and name lists grow together, keeping entry i of both lists for
                        // the same port.
                        portidList.add(portID + "");
                        String portName = cfgDataMgr.getPortName(neid, slotID, bdType, portID);
                        portNameList.add(portName);
                    } else {
                        // For example, on a 1607 board, ports 1 to 16 are dropped and port 17 is
                        // kept.
                        if (portID > 16) {
                            portidList.add(portID + "");
                            String portName = cfgDataMgr.getPortName(neid, slotID, bdType, portID);
                            portNameList.add(portName);
                        }
                    }
                }
                // Only boards with at least one remaining port become a resource.
                if (0 < portidList.size()) {
                    TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId, subdName, portidList, portNameList);
                    // A resource that equals one already in the list, per TEUsableResource.equals,
                    // is skipped.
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
     * @param subFunc SubFunc
     */
    private void constructOperationList(final SubFunc subFunc) {
        // Asks each collected port for its PTP enable state in one batch. An enabled answer
        // becomes a line warp query in operationList.
        ArrayList queryPortEnableList = new ArrayList();
        int size = usableResourceList.size();
        for (int i = 0; i < size; ++i) {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            ArrayList portidList = res.getPortidList();
            int size1 = portidList.size();
            for (int j = 0; j < size1; ++j) {
                String portid = (String) portidList.get(j);
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableList.add(operation);
            }
        }
        // With no ports, no batch is sent; the caller overwrites this message with the one for
        // enableQueryResult, still 0.
        if ((null == queryPortEnableList) || (0 == queryPortEnableList.size())) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            return;
        }

        // send message
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, queryPortEnableList, getTimeOut(),
                subFunc);
        // A failed batch leaves operationList empty and keeps its code for the caller.
        if (result.retCode != 0) {
            enableQueryResult = result.retCode;
            return;
        }
        // Each sent operation now holds its answer; only its first output is inspected.
        int size1 = queryPortEnableList.size();
        for (int i = 0; i < size1; ++i) {
            Output output = ((Operation) queryPortEnableList.get(i)).getOutput()[0];
            Fault[] faultArr = output.getFault();
            boolean isSuccess = true;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; ++j) {
                Fault fault = faultArr[j];
                String code = fault.getCode();
                // A single nonzero fault code excludes the port. A non-numeric code throws a
                // NumberFormatException from parseInt.
                if (0 != Integer.parseInt(code)) {
                    isSuccess = false;
                    break;
                }
            }
            if (isSuccess) {
                String enable = output.getPartValue("ptpenable");
                // Only the value "1" counts as enabled; any other value, or no value, excludes the
                // port.
                if ("1".equals(enable)) {
                    // The query is addressed from the values the NE sent back in its answer.
                    String slotid = output.getPartValue("slotid");
                    String subslotid = output.getPartValue("subslotid");
                    String port = output.getPartValue("port");
                    Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_LINEWARP");
                    Input input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    operationList.add(operation);
                }
            }
        }
    }

    /**
     * construct the operation List for TC
     *
     * @param subFunc SubFunc
     */
    private void constructOperationListTC(final SubFunc subFunc) {
        // Queues a line warp query for each collected port without checking the PTP enable state;
        // nothing is sent here.
        int size = usableResourceList.size();
        for (int i = 0; i < size; ++i) {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            ArrayList portidList = res.getPortidList();
            int size1 = portidList.size();
            for (int j = 0; j < size1; ++j) {
                String portid = (String) portidList.get(j);
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_LINEWARP");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                operationList.add(operation);
            }
        }
    }
}
