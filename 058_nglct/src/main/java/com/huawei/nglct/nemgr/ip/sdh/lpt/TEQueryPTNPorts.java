/*
 * Lists the Ethernet ports of one PTN board slot, or the VCTRUNK ports of one of its sub-boards,
 * as rows for the client. performBussinessProcess reads slot and subslot from the request into
 * fields, and constructEthPortData uses them to build each row with subrack, slot, board, subslot,
 * sub-board and port names. For a whole-board query it filters the logical ports by type and board
 * capability, and drops ports that queryPortModeOfAllBoards reports at port mode "3". The error
 * message is set to code 0 when rows were built.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * Get the PTN Board Information
 * 
 */
public class TEQueryPTNPorts extends TENEExplorerBean {
    /**
     * Holds the result built for the current request and returned by performBussinessProcess.
     */
    private Datainterface datainterface = null;
    /**
     * These three fields are set per request by performBussinessProcess and read by
     * constructEthPortData and queryPortModeOfAllBoards.
     */
    int neID = 0;
    int slotID = 0;
    int subslotID = 0;
    /**
     * Passed to TENECommMgr.sendCommand for the port-mode query.
     */
    private final int TIMEOUT = 10;
    /**
     * Ports reported with this mode value are left out of the whole-board listing.
     */
    private final String PORTMODE_LEVEL3 = "3";
    private static final int INVALID_SUBSLOTID = 255;
    
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Get the PTN Board Information
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        RowParams rParams1 = inputData.getBussinessParams().getRowParams()[0];
        Param slotidParam = rParams1.getParam("slotid");
        // "slotid" and "subslotid" must both be numeric, or Integer.parseInt throws before any
        // rows are built.
        slotID = Integer.parseInt(slotidParam.getValue());

        Param subSlotidParam1 = rParams1.getParam("subslotid");
        subslotID = Integer.parseInt(subSlotidParam1.getValue());

        // Uses the fields set just above, so both parses must come first.
        datainterface = constructEthPortData();
        if (null != datainterface && null != datainterface.getBussinessParams()) {
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        } else {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        }
        return datainterface;
    }

    /**
     * Get Eth BoardInfo
     * 
     * @return Datainterface
     */
    public Datainterface constructEthPortData() {

        Datainterface data = new Datainterface();

        BussinessParams bParams = new BussinessParams();
        RowParams rParams = null;

        // A board must exist in the requested slot, because getBoard's result is dereferenced
        // directly here and again for the name.
        int boardType1 = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)
                .getBoardType();
        String boardName = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)
        .getBoardName();
        
        // A subslot of 255 (INVALID_SUBSLOTID) means the whole board is queried. Any other value
        // lists the VCTRUNK ports of the sub-board in the requested subslot.
        if (subslotID == INVALID_SUBSLOTID) {

            List<TEPort> boardPortList = TEPortModelConfigurationDataMgr
                    .getInstance().geLogicPortInfoList(neID, slotID, boardType1);
            List<String> level3BoardPortList = new ArrayList<String>();
            // A failed query is only logged; the list stays empty and no port is then excluded as
            // level 3.
            try {
                level3BoardPortList = queryPortModeOfAllBoards(String.valueOf(slotID));
            } catch (Exception e) {
                log.error("queryPortModeOfAllBoards Fail!\n");
            }            
            
            // Rows come out in TEPort's natural order, since the list is sorted in place before
            // the loop.
            Collections.sort(boardPortList);
            int len = boardPortList.size();
            for (int j = 0; j < len; j++) {
                TEPort teport = boardPortList.get(j);
                int portType = teport.getPortType();
                // Skip unsupported port types, and plain ports on boards without MAC port LPT support
                if ((portType != 1799
                        && portType != 63213
                        && portType != 1804
                        && portType != 1025)
                        || ((boardType1 == 2102 
                                || boardType1 == 2439
                                || TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CFG_ETH_LPT", "LPT_ATTR_NOTSUPPORT_MACPORT")
                                )
                        && portType == 1025
                                    )) {
                    continue;
                }

                rParams = new RowParams();
                int portID = boardPortList.get(j).getPortNo();
                String portName = TEConfigurationDataMgr.getInstance()
                        .getPortNameForPTN(neID, slotID, boardType1, portID);
                // Level-3 ports are matched by the "slot-port" key that queryPortModeOfAllBoards
                // builds.
                if (! isPortModeLv3(slotID, portID, level3BoardPortList)) {
                    rParams.addParam("subrackName", TEBoardUtil.getSubrackNameFromSlot(
                            neID, slotID));
                    rParams.addParam("slotid", "" + slotID);
                    rParams.addParam("boardName", boardName);
                    // In this branch the rows carry subslot 255 and an empty sub-board name.
                    rParams.addParam("subslotid", "" + subslotID);
                    rParams.addParam("subBoardName", "");
                    rParams.addParam("portid", "" + portID);
                    rParams.addParam("portName", portName);
                    bParams.addRowParams(rParams);
                }

            }

        } else {
            List subBoardList = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)
                    .getSubBoardList();
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                // Only the sub-board in the requested subslot is listed; if none matches, the
                // result has no rows.
                if (subBoards.getSubSlotID() != subslotID) {
                    continue;
                }
                int subBoardType = subBoards.getSubBoardType();
                String subBoardName = subBoards.getSubBoardName();
                ArrayList subBoardPortList = TEConfigurationDataMgr.getInstance()
                        .getETHVCTrunkPort(neID, subBoardType);

                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    rParams = new RowParams();
                    // The VCTRUNK list holds Integer port numbers, so the cast unboxes directly.
                    int portID = (Integer) subBoardPortList.get(j);
                    // Port names are resolved with the main board's type and slot, not the
                    // sub-board type.
                    String portName = TEConfigurationDataMgr.getInstance()
                            .getPortNameForPTN(neID, slotID, boardType1, portID);

                    rParams.addParam("subrackName", TEBoardUtil.getSubrackNameFromSlot(neID,
                            slotID));
                    rParams.addParam("slotid", "" + slotID);
                    rParams.addParam("boardName", boardName);
                    rParams.addParam("subslotid", "" + subslotID);
                    rParams.addParam("subBoardName", subBoardName);
                    rParams.addParam("portid", "" + portID);
                    rParams.addParam("portName", portName);
                    bParams.addRowParams(rParams);

                }
            }
        }
        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * isNeedOperationlog
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        // The query writes no operation log entry.
        return false;
    }
    
    /**
     * queryPortModeOfAllBoards
     * @param slotID String
     * @return level3BoardPortList List<String>
     */
    @SuppressWarnings("unchecked")
    private List<String> queryPortModeOfAllBoards(String slotID) {
        List<String> level3BoardPortList = new ArrayList<String>();
        
        // A single command asks for subslot 255 and port 0 in the slot. The loop below treats each
        // output as one port's mode.
        Operation operationOri = TECreateObjectFactory.getOperation(neID, "NSCMD_PTNETY_GET_LEVELMODE_EX");

        List<Operation> queryLevelOperationList = new ArrayList<Operation>();

        Operation operation = (Operation) operationOri.clone();
        operation.getInput().setPartValue("slotid", slotID);
        operation.getInput().setPartValue("subslotid", "255");
        operation.getInput().setPartValue("port", "0");

        queryLevelOperationList.add(operation);

        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, queryLevelOperationList, TIMEOUT);
        // Outputs are read only when the send succeeded overall and the first output of the
        // operation has fault code 0; otherwise the list returned is empty.
        if (0 == result.retCode) {
            for (Iterator<Operation> iterator = queryLevelOperationList.iterator(); iterator.hasNext();) {
                operation = (Operation) iterator.next();

                int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());

                if (0 == errorCode) {
                    Output[] outputArray = operation.getOutput();

                    for (Output output : outputArray) {
                        String slotidVal = output.getPartValue("slotid");
                        String portVal = output.getPartValue("port");
                        String portModeVal = output.getPartValue("SDHPORT_ATTR_MODE");
                        
                        if (PORTMODE_LEVEL3.equals(portModeVal)) {
                            // The key format must match the "slot-port" string built in
                            // isPortModeLv3 from decimal ints, or a level-3 port is not
                            // recognised.
                            String portLv3Description = slotidVal + "-" + portVal;
                            level3BoardPortList.add(portLv3Description);
                        }
                    }
                 }
            }
        }

        return level3BoardPortList;
    }

    /**
     * Linear scan with exact string comparison; an empty list always yields false.
     */
    private boolean isPortModeLv3(int slotid, int portid, List<String> level3BoardPortList) {
        String key = String.valueOf(slotid) + "-" + String.valueOf(portid);
        for (Iterator<String> iterator = level3BoardPortList.iterator(); iterator.hasNext();) {
            String level3BoardPort = (String) iterator.next();
            if (key.equals(level3BoardPort)) {
                return true;
            }
        }
        return false;
    }

}
