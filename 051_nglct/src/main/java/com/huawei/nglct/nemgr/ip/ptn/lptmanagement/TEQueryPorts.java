/*
 * Answers a port-list query for one slot of an NE. performBussinessProcess reads slotid,
 * subslotid, querytype and isconnect from the first input row into fields, and one of two builders
 * then reads those fields to make one output row per port. With querytype 0 the rows hold only
 * "name,portID" text. Otherwise the board's ports are narrowed by the logic port list, board-type
 * rules and attribute lists, and each row also carries slot, port and subslot IDs. A subslot of 0
 * lists the board's own ports; any other value lists the ports of each child board in the slot.
 */
package com.huawei.nglct.nemgr.ip.ptn.lptmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * This class is used for Query the board port list
 * {@linkplain TENEMgrInterface}
 */
public class TEQueryPorts implements TENEMgrInterface {

    /**
     * Result of the current call, returned to the caller.
     */
    private Datainterface datainterface;
    /**
     * Request values set by performBussinessProcess and read by the builders and getPortList, so
     * the builders depend on a prior performBussinessProcess call.
     */
    int neID;
    int slotID;
    int subslotID;
    int querytype;
    boolean isConnect;
    /**
     * Board type numbers that get special port rules in the builders.
     */
    private static final int TN81ETFC = 1133;
    private static final int TN81D12 = 1135;
    private static final int TN81D75 = 1137;
    /**
     * last e1 port
     */
    private static final int LAST_E1_PORTID = 32;
    /**
     * last fe port
     */
    private static final int LAST_FE_PORTID = 12;

    /**
     * log
     */
    private Logger log;

    /**
     * Starts with querytype 0 and isConnect false, so a first request without those params gets
     * the plain board list.
     */
    public TEQueryPorts() {
        datainterface = null;
        neID = 0;
        slotID = 0;
        subslotID = 0;
        querytype = 0;
        isConnect = false;
        log = TELogFactory.getNormalLogger();
    }

    /**
     * Method Description: handle logic data <br>  
     * @param neid neid
     * @param subFunc sub function
     * @param inputData request data
     * @param memeryData memory data
     * @param user username
     * @param ipAddress user's ip address
     * @return handle result
     * @see TENEMgrInterface#performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        // slotid and subslotid must be present; parseInt throws if a value is not numeric.
        slotID = Integer.parseInt(slotidParam.getValue());
        Param subSlotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "subslotid");
        subslotID = Integer.parseInt(subSlotidParam.getValue());
        Param queryTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "querytype");
        Param isConnectParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "isconnect");
        // querytype and isconnect are optional; only the exact text "1" turns isConnect on.
        if (queryTypeParam != null) {
            querytype = Integer.parseInt(queryTypeParam.getValue());
        }
        if (isConnectParam != null && "1".equals(isConnectParam.getValue())) {
            isConnect = true;
        }

        // Example: querytype 0 gives the plain list; 1 or any other value gives the filtered list
        // with IDs.
        if (querytype == 0) {
            datainterface = constructBoardListData();
        } else {
            datainterface = constructEthPortData();
        }

        // Error code 0 when the result has business params, 2 otherwise.
        if (null != datainterface && null != (datainterface.getBussinessParams())) {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            // if result is null,return error message
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return datainterface;
    }

    /**
     * Method Description: construct interface port list<br>  
     * @return port list
     */
    public Datainterface constructEthPortData() {
        Datainterface data = new Datainterface();
        RowParams rParams = null;
        BussinessParams bParams = new BussinessParams();
        String portLists = "";
        Param param = null;
        // Subslot 0 means the board itself, whose ports come from getPortList.
        if (subslotID == 0) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardType();
            // get all board port list
            List<Integer> boardPortList = getPortList(slotID, boardType);

            // get existing logic port list
            ArrayList logicPortlist = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotID);

            // get the port not support by LPT module
            List<String> notSupportPorts = TESpecialAttrMgr.getInstance().getCPAttrListValue(neID, slotID,
                    "TE_FUNC_CFG_ETH_LPT", "LPT_ATTR_NOTSUPPORT_PORT");
            List<String> supportPorts = null;
            if (isConnect) {
                // get pool board port list
                supportPorts = TESpecialAttrMgr.getInstance().getCPAttrListValue(neID, slotID,
                        "TE_FUNC_CFG_ETH_LPT", "LPT_ATTR_SUPPORT_POOL");
            }
            int len = boardPortList.size();
            for (int j = 0; j < len; j++) {
                int portID = boardPortList.get(j);
                // Only ports that already have a logic port on the slot are kept.
                if (!logicPortlist.contains(portID)) {
                    continue;
                }
                /*
                 * TN81D75/TN81D12 in an even slot: the last E1 port is skipped
                 */
                if ((TN81D12 == boardType || TN81D75 == boardType) && (0 == slotID % 2)
                        && (LAST_E1_PORTID == portID)) {
                    continue;
                }
                /*
                 * TN81ETFC slot(mod 4 is 2) cannot be queried port 12 (FE)
                 */
                if ((TN81ETFC == boardType) && (2 == slotID % 4) && (LAST_FE_PORTID == portID)) {
                    continue;
                }

                /*
                 * board type 2102: only port 10 can be queried
                 */
                if ((boardType == 2102) && (portID != 10)) {
                    continue;
                }

                /*
                 * board type 2439: only port 8 can be queried
                 */
                if ((boardType == 2439) && (portID != 8)) {
                    continue;
                }

                // Ports in the not-supported attribute list are matched as decimal strings.
                if (notSupportPorts.contains(String.valueOf(portID))) {
                    continue;
                }

                /*
                 * Only the port in ETH POOL list can be pool port.
                 */
                if (supportPorts != null && !supportPorts.isEmpty() && !supportPorts.contains(String.valueOf(portID))) {
                    continue;
                }

                rParams = new RowParams();
                String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotID, boardType,
                        portID);
                // The portList text is the port name, a comma, then the numeric port ID.
                portLists = portName + "," + portID;
                param = new Param("portList", portLists);
                rParams.addParam(param);
                param = new Param("slotid", slotID + "");
                rParams.addParam(param);
                param = new Param("portid", portID + "");
                rParams.addParam(param);
                // Board ports always carry subslot 0.
                param = new Param("subslotid", "0");
                rParams.addParam(param);
                bParams.addRowParams(rParams);
            }
        } else {
            // A nonzero subslot lists each child board of the slot, not just the requested
            // subslot, and none of the filters above are applied.
            List subBoardList = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getSubBoardList();
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard)subBoardList.get(k);
                int subBoardType = subBoards.getSubBoardType();
                int subBoardSlot = subBoards.getSubSlotID();
                // Child board ports come from the trunk port list for the child board type.
                ArrayList subBoardPortList = TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(neID,
                        subBoardType);

                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    int portID = (Integer)subBoardPortList.get(j);
                    rParams = new RowParams();
                    String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, subBoardSlot,
                            subBoardType, portID);
                    portLists = portName + "," + portID;
                    param = new Param("portList", portLists);
                    rParams.addParam(param);
                    param = new Param("slotid", slotID + "");
                    rParams.addParam(param);
                    param = new Param("portid", portID + "");
                    rParams.addParam(param);
                    // Each row keeps the parent slotid together with the child board's own
                    // subslot.
                    param = new Param("subslotid", subBoardSlot + "");
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }
        }
        data.setBussinessParams(bParams);
        return data;

    }

    /**
     * Method Description: construct port list<br>  
     * @return port list
     */
    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams rParams = null;
        String portLists = "";
        Param param = null;
        // Uses the same board and child board split as constructEthPortData, but only the two slot
        // rules filter ports, and rows carry only the portList text.
        if (subslotID == 0) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardType();
            // get all board port list
            List<Integer> boardPortList = getPortList(slotID, boardType);

            int len = boardPortList.size();
            for (int j = 0; j < len; j++) {
                int portID = boardPortList.get(j);

                /*
                 * TN81D75/TN81D12 in an even slot: the last E1 port is skipped
                 */
                if (((TN81D12 == boardType || TN81D75 == boardType) && (0 == slotID % 2))
                        && (LAST_E1_PORTID == portID)) {
                    continue;
                }
                /*
                 * TN81ETFC slot(mod 4 is 2) cannot be queried port 12 (FE)
                 */
                if ((TN81ETFC == boardType) && (2 == slotID % 4) && (LAST_FE_PORTID == portID)) {
                    continue;
                }
                String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, slotID, boardType,
                        portID);
                portLists = portName + "," + portID;
                param = new Param("portList", portLists);
                rParams = new RowParams();
                rParams.addParam(param);
                bParams.addRowParams(rParams);
            }
        } else {
            List subBoardList = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getSubBoardList();
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard)subBoardList.get(k);
                int subBoardType = subBoards.getSubBoardType();
                int subBoardSlot = subBoards.getSubSlotID();
                // Child board ports come from the board port list for the type, not from the trunk
                // list.
                ArrayList subBoardPortList = TEConfigurationDataMgr.getInstance().getBoardPortList(neID, subBoardType);

                int len = subBoardPortList.size();
                for (int j = 0; j < len; j++) {
                    int portID = (Integer)subBoardPortList.get(j);
                    String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neID, subBoardSlot,
                            subBoardType, portID);
                    portLists = portName + "," + portID;
                    param = new Param("portList", portLists);
                    rParams = new RowParams();
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }
        }
        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * Method Description: determine whether write log <br>
     * @return false
     */
    public boolean isNeedOperationlog() {
        // Always returns false, so this query does not request an operation log.
        return false;
    }

    /**
     * Method Description:get all port<br> 
     * @param slotid 
     * @param boardType  
     * @return all port list
     */
    @SuppressWarnings("unchecked")
    private List<Integer> getPortList(int slotid, int boardType) {
        // Stays null unless the board is an IF board.
        List<Integer> existPortList = null;

        // Fallback list of logic ports from the port model manager.
        ArrayList allPortList = TEPortModelConfigurationDataMgr.getInstance().getLogicPortList(neID, slotid);

        // For an IF board, ports of types 1802 and 1799 are merged and duplicate port numbers are
        // dropped, keeping first-seen order. Example: port numbers 1, 2 and 1 again give [1, 2].
        if (TEConfigurationDataMgr.getInstance().isIFboard(boardType)) {
            List portList = TEConfigurationDataMgr.getInstance().getPortList(neID, slotid, 1802);
            portList.addAll(TEConfigurationDataMgr.getInstance().getPortList(neID, slotid, 1799));

            existPortList = new ArrayList();
            int size = portList.size();
            for (int i = 0; i < size; i++) {
                int portid = ((TEPort)portList.get(i)).getPortNo();
                if (!existPortList.contains(portid)) {
                    existPortList.add(portid);
                }
            }
        }

        // An IF board with none of those ports, or any other board, falls back to the logic port
        // list.
        if (null != existPortList && !existPortList.isEmpty()) {
            return existPortList;
        }

        return allPortList;
    }
}
