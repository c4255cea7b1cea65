/*
 * Builds, for one network element, the list of slots, sub-boards and ports that can be offered as
 * choices, and returns it as rows of a Datainterface. performBussinessProcess first walks the NE's
 * board list and builds TEUsableResource entries from the configuration data manager. It then
 * drops some boards by work mode, NE type and version. Depending on which parameters ("CES",
 * "pppFlag", "serialport", "vport") appear in the first input row, it adds processing board names
 * and ML-PPP, serial and virtual ports queried from the NE. Every step appends to the shared
 * usableResourceList, and constructRtnData turns that list into one output row per resource.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.ip.ptn.policy.portpolicy.TEQueryLogicalBoardBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Keeps all per-call results in instance fields that nothing here clears, so a second call on the
 * same instance adds to the lists left by the first.
 */
public class TEGetPortsBean1 implements TENEMgrInterface {

    /**
     * The same object is filled and returned on every path, including the early return when the NE
     * has no boards.
     */
    private Datainterface datainterface = new Datainterface();

    /**
     * Rows are appended here only by constructRtnData; the no-board path returns it without adding
     * any rows.
     */
    private BussinessParams bParams = new BussinessParams();

    /**
     * Set at the start of performBussinessProcess and read by every helper that talks to the NE or
     * to the configuration data.
     */
    private int neID = -1;

    /**
     * Holds TEUsableResource entries, one per slot and sub-slot or per virtual group. Most adds
     * first check contains() so that equal entries are not added twice.
     */
    private ArrayList usableResourceList = new ArrayList();

    /**
     * Timeout passed to TENECommMgr.sendCommand for the batched queries. getExistPortList and
     * getWorkMode pass 10 instead.
     */
    private static final int TIMEOUT = 60;

    /**
     * Invalid Board Slot
     */
    private static final int INVALID_BOARD = 65535;

    /**
     * Invalid Sub Board Slot
     */
    private static final int INVALID_SUBBOARD = 255;

    /**
     * ML-PPP Port Offset
     */
    private static final int MLPPP_PORT = 4096;

    /**
     * Virtual Port Offset
     */
    private static final int VIRTUAL_PORT = 10240;

    /**
     * Serial Port Offset
     */
    private static final int SERIAL_PORT = 6144;

    /**
     * Singleton that supplies port lists, port names, board types and board type names for each
     * lookup in this class.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
            .getInstance();

    /**
     * These three board types have their port list narrowed in getPortList to the ports the NE
     * reports through NSCMD_CFG_SUBBD_GET_PORT.
     */
    private static final int BOARDTYPE_EFG2 = 1171;

    private static final int BOARDTYPE_EG16 = 1125;

    private static final int BOARDTYPE_POD41 = 1134;

    /**
     * TN81ETFC
     */
    private static final int TN81ETFC = 1133;

    /**
     * TN81D12
     */
    private static final int TN81D12 = 1135;

    /**
     * TN81D75
     */
    private static final int TN81D75 = 1137;

    /**
     * The last E1 Port
     */
    private static final int LAST_E1_PORTID = 32;

    /**
     * The last FE Port
     */
    private static final int LAST_FE_PORTID = 12;
    /**
     * For this board type and TNC1CXPF, only the first PORT_NUM entries of the port list are taken
     * when the board has no sub-boards.
     */
    private static final int TNC1CXPE = 1299;
    private static final int TNC1CXPF = 1300;

    /**
     * The value of subBoard is 255,means the value is invalid
     */
    private static final String INVALID_SUBSLOTID = "255";

    /**
     * For TNC1CXPE\TNC1CXPF, just need get its first 20 ports.
     */
    private static final int PORT_NUM = 20;

    /**
     * Holds the answered NSCMD_PTN_PORT_GET_NAME query. It stays null until queryPortName runs,
     * and both getQueryMLPPPOper and getQueryVportOper read its outputs.
     */
    private Operation portNameOper = null;
    /**
     * Entries have the form slot + "-" + board type name, with no duplicates.
     */
    private ArrayList processingBoardList = new ArrayList();
    /**
     * Board types that getProcessingBoard treats as processing boards, together with the literal
     * 1412. CXPA and CXPG are also narrowed to port-policy ports in getPortList.
     */
    private static final int BOARD_CXPA = 1410;
    private static final int BOARD_CXPB = 1411;
    private static final int BOARD_ML1 = 1417;
    private static final int BOARD_ML1A = 1418;
    private static final int BOARD_CXPG = 1607;
    private static final int BOARD_CXPH = 1608;
    private static final int BOARD_CXPI = 1609;
    /**
     * Set when the "CES" parameter is present. It makes constructRtnData emit a boardNameArray row
     * ahead of the port rows.
     */
    private boolean processingBoardFlag = false;

    /**
     * Only the presence, not the value, of the CES, pppFlag, serialport and vport parameters in
     * the first input row matters. The optional steps run in a fixed order after the board scan
     * and the filter.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        /**
         * Initialization
         **/
        neID = neid;
        // The board list is taken from the NE held by TENEListMgr for this id.
        TENE ne = TENEListMgr.getInstance().getNE(this.neID);
        Vector boardList = ne.getBoardList();
        // Sorting by TEBoard's natural order fixes the order in which board resources, and so the
        // output rows, appear.
        Collections.sort(boardList);

        // With no boards, the method returns at once with no rows and the error message for code
        // 0. The filter and the optional NE queries are not run.
        if (boardList == null || boardList.size() == 0) {
            datainterface.setBussinessParams(bParams);
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 0));
            return datainterface;
        }
        // Used only to decide whether a sub-board type supports port policy.
        TEQueryLogicalBoardBean getBoardObj = new TEQueryLogicalBoardBean();

        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            // The try sits inside the loop, so an exception on one board skips only that board and
            // the scan goes on.
            try {
                TEBoard board = (TEBoard) boardList.get(i);
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                String bdName = board.getBoardName();
                // Boards of type 1405 produce no resource in this scan.
                if (1405 != bdType) {
                    /**
                     * Get the value of the subboard
                     */
                    List subBoardList = board.getSubBoardList();
                    int len2 = subBoardList.size();
                    int subBoardType = 0;
                    // 255 matches INVALID_SUBBOARD and is the sub-slot recorded for boards without
                    // sub-boards.
                    int subBoardId = 255;
                    ArrayList portList = null;
                    // Stays empty for boards without sub-boards, so their rows carry an empty
                    // subBoardName.
                    String subdName = "";

                    /**
                     * Operation for getting the subboard
                     **/
                    if (0 < len2) {
                        // Each sub-board yields its own resource, keyed by the parent slot and its
                        // own sub-slot.
                        for (int k = 0; k < len2; k++) {
                            TESubBoard subBoard = (TESubBoard) subBoardList
                                    .get(k);
                            subBoardId = subBoard.getSubSlotID();
                            subBoardType = subBoard.getSubBoardType();
                            // The port list is looked up by the sub-board's type together with the
                            // parent board's slot.
                            portList = cfgDataMgr.getBoardPortList(neid,
                                    subBoardType, slotID);

                            ArrayList portidList = new ArrayList();
                            ArrayList portNameList = new ArrayList();
                            int size3 = portList.size();
                            for (int l = 0; l < size3; l++) {
                                int portID = (Integer) portList.get(l);
                                // Inserting at index l is the same as appending here, because both
                                // lists grow by exactly one per pass.
                                portidList.add(l, portID + "");
                                String portName = cfgDataMgr.getPortName(neID,
                                        slotID, subBoardType, portID);
                                portNameList.add(l, portName);

                            }
                            // A sub-board is kept only if its type supports port policy and it has
                            // ports. Boards without sub-boards get no such check.
                            if (getBoardObj.isPortPolicySuppBoard(neid,
                                    subBoardType)) {
                                if (portidList.size() > 0) {
                                    subdName = cfgDataMgr.getBoardTypeName(
                                            neID, subBoardType);
                                    TEUsableResource usableRes = new TEUsableResource(
                                            slotID, bdName, subBoardId, subdName,
                                            portidList, portNameList);
                                    if (!usableResourceList
                                            .contains(usableRes)) {
                                        usableResourceList.add(usableRes);
                                    }
                                }
                            }
                        }

                    } else {
                        /**
                         * Processing no subboard
                         */
                        portList = getPortList(slotID, bdType);
                        ArrayList portidList = new ArrayList();
                        ArrayList portNameList = new ArrayList();
                        int size3 = portList.size();

                        /**
                         * Only the first 20 ports of these boards are used
                         */
                        if (bdType == TNC1CXPE || bdType == TNC1CXPF) {
                            size3 = PORT_NUM;
                        }

                        for (int l = 0; l < size3; l++) {
                            int portID = (Integer) portList.get(l);
                            /**
                             * The last E1 is skipped on even slots
                             */
                            if ((TN81D12 == bdType || TN81D75 == bdType)
                                    && 0 == slotID % 2 && LAST_E1_PORTID == portID) {
                                continue;
                            }
                            /**
                             * The last FE of TN81ETFC is skipped when slot % 4 is 2
                             */
                            if (TN81ETFC == bdType && 2 == slotID % 4
                                    && LAST_FE_PORTID == portID) {
                                continue;
                            }

                            portidList.add(l, portID + "");
                            String portName = cfgDataMgr.getPortName(neID,
                                    slotID, bdType, portID);
                            portNameList.add(l, portName);
                        }
                        if (portidList.size() > 0) {
                            TEUsableResource usableRes = new TEUsableResource(
                                    slotID, bdName, subBoardId, subdName,
                                    portidList, portNameList);
                            if (!usableResourceList.contains(usableRes)) {
                                usableResourceList.add(usableRes);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                /**
                 * Boards that fail to be processed are skipped.
                 */
            }
        }

        // Runs before the NE queries below, so it can only remove resources built from the board
        // scan.
        this.filterBd(ne);

        
        /**
         * Processing processing boards
         */
		Param param = inputData.getBussinessParams().getRowParams(0)
				.getParam("CES");
        // Processing board names are gathered only when the input carries a CES parameter.
        if(null!= param){
			processingBoardFlag = true;
            getProcessingBoard();
        }
        /**
         * Processing MLPPP paramater
         */
        param = inputData.getBussinessParams().getRowParams(0)
                .getParam("pppFlag");
        // ML-PPP names come from portNameOper, so the port-name query must run before
        // getQueryMLPPPOper.
        if (null != param) {

            // Once portNameOper is set it is reused, so the vport step below and any later call on
            // this instance do not query the names again.
            if (null == portNameOper) {
                /**
                 * get the existed port
                 */
                queryPortName();
            }

            /**
             * get the existed port mp
             */
            getQueryMLPPPOper();
        }

        /**
         * Processing serial ports
         */
        param = inputData.getBussinessParams().getRowParams(0)
                .getParam("serialport");
        // Serial ports are queried for every board in the sorted list, including boards the scan
        // skipped.
        if(null!= param){
        	getQuerySerialPortOper(boardList);
        }

        /**
         * Processing vport
         */
        param = inputData.getBussinessParams().getRowParams(0)
                .getParam("vport");
        // Virtual ports also need portNameOper, which is fetched here only if the ML-PPP step did
        // not already fetch it.
        if (null != param) {
            if (null == portNameOper) {
                /**
                 * get the existed port name
                 */
                queryPortName();
            }
            getQueryVportOper();
        }

        /**
         * Processing of data packaging
         */
        return constructRtnData();
    }
    
	/**
	 * Uses a cloned, freshly sorted board list. Each board of a listed type adds a "slot-typeName"
	 * entry only if that entry is not already present.
	 */
	private void getProcessingBoard() {
		TENE ne = TENEListMgr.getInstance().getNE(this.neID);
		Vector boardList = ne.getClonedBoardList();
        Collections.sort(boardList);
		int size = boardList.size();
		for(int i=0;i<size;i++){
			TEBoard board = (TEBoard)boardList.get(i);
			int boardType = board.getBoardType();
			if(1412 == boardType || BOARD_CXPA == boardType || BOARD_CXPB == boardType
                    || BOARD_CXPG == boardType || BOARD_CXPH == boardType || BOARD_CXPI == boardType
                    || BOARD_ML1 == boardType || BOARD_ML1A == boardType){
				int slotid = board.getSlotID();
				// For example, a matching board in slot 3 gives "3-" followed by the configured
				// type name.
				String boardName = slotid + "-" + 
						   cfgDataMgr.getBoardTypeName(this.neID, boardType);
				if(!processingBoardList.contains(boardName)){
				    processingBoardList.add(boardName);
				}
			}			
		}
		
	}

	/**
	 * Builds two queries per board (plain and VC12 serial ports) and sends them all in one batch.
	 * Each output without a fault is then merged into the resource with the same slot and
	 * sub-slot, or becomes a new resource.
	 */
	private void getQuerySerialPortOper(Vector boardList) {
		 /** *Get the Operation of querying serial ports. ***/
        ArrayList operationList = new ArrayList();
        
        /**
         * Build the queries for each board's slot
         */
        int size = boardList.size();
        for(int i=0;i<size;i++){
        	TEBoard board = (TEBoard)boardList.get(i);
        	int slotID = board.getSlotID();
        	
        	/**
        	 * Get the commands' operation
        	 */
        	Operation operation = TECreateObjectFactory
                    .getOperation(neID,
                            "NSCMD_ETHN_PORT_GET_SERIALPORT");
        	Input input = operation.getInput();
        	// The sub-slot and serial port inputs are the fixed value "0" for every board; only
        	// the slot varies.
        	input.setPartValue("slotid", slotID + "");
        	input.setPartValue("subslotid", "0");
        	input.setPartValue("serialport", "0");
        	operationList.add(operation);
        	
        	Operation operation1 = TECreateObjectFactory
			        .getOperation(neID,
			                "NSCMD_ETHN_PORT_GET_SERIALPORT_VC12");
			Input input1 = operation1.getInput();
			input1.setPartValue("slotid", slotID + "");
			input1.setPartValue("subslotid", "0");
			input1.setPartValue("serialport", "0");
			operationList.add(operation1);
        }

        /**
         * Send the commands to the NE.
         */
        TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);

        /**
         * Parse the results
         */
        int size1 = operationList.size();
        for (int index = 0; index < size1; index++) {
        	
        	// These are reassigned from each output before use, so values from one output do not
        	// carry over to the next.
        	int slotid = 0;
        	String boardname = "";
        	int subslotid = 0;
        	String subboardname = "";
            Operation tmpOper = (Operation) operationList.get(index);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                /**
                 * There is a record for each output.
                 */
                boolean emptyFlag = false;
                Output output = outputArr[i];
                Fault[] faultArr = output.getFault();
                int len2 = faultArr.length;
                for (int j = 0; j < len2; j++) {
                    Fault fault = faultArr[j];
                    String code = fault.getCode();
                    if (null == code || Integer.parseInt(code) != 0) {
                        emptyFlag = true;
                        break;
                    }
                }

                if (!emptyFlag) {
                    /*
                     * Get the values of query parameters.
                     */
                    /*
                     * 1. Get the board name by the slot id.
                     */
                    slotid = Integer.parseInt(output.getPartValue("slotid"));
                    
                    // The board name comes from the configuration by the slot the NE returns, not
                    // from the TEBoard that built the query.
                    int boardtype = cfgDataMgr.getBoardType(neID, slotid);
                    boardname = cfgDataMgr.getBoardTypeName(neID, boardtype);

                    /*
                     * 2. Get the sub board name from sub board slot id.
                     */
                    subslotid = Integer.parseInt(output
                            .getPartValue("subslotid"));
                    int subboardtype = 0;
                    subboardname = "";
                    // A sub-slot of 255 means there is no sub-board, so the sub-board name stays
                    // empty.
                    if (INVALID_SUBBOARD != subslotid) {
                        subboardtype = cfgDataMgr.getSubboardType(
                                neID, slotid, subslotid);
                        subboardname = cfgDataMgr.getBoardTypeName(
                                neID, subboardtype);
                    }

                    /*
                     * 3. Get the serial port id and its display name.
                     */
                    int serialport = Integer.parseInt(output
                            .getPartValue("serialport"));
                    // The stored id stays raw, while the display name is offset. For example,
                    // serialport 6145 gives id "6145" and name "1(Serial-1)".
                    String portname = (serialport - SERIAL_PORT)
                    		+ "(Serial-"+(serialport - SERIAL_PORT)+")";

                    /**
                     * Whether the slot ID is existing in usableResource.
                     */
                    boolean isExist = false;
                    int len21 = usableResourceList.size();
                    // The loop does not break, so every entry with a matching slot and sub-slot
                    // receives the port.
                    for (int j = 0; j < len21; j++) {
                        TEUsableResource usableRes = (TEUsableResource) usableResourceList
                                .get(j);
                        int slotidInArray = usableRes.getSlotID();
                        int subslotidInArray = usableRes.getSubslotID();
                        if (slotid == slotidInArray
                                && subslotid == subslotidInArray) {
                            isExist = true;
                            ArrayList portidList = usableRes.getPortidList();
                            portidList.add(portidList.size(), serialport
                                    + "");
                            ArrayList portNameList = usableRes
                                    .getPortNameList();
                            portNameList.add(portNameList.size(), portname);
                        }
                    }

                    // A new resource is added here without a contains check, because the search
                    // above already found no entry for this slot and sub-slot.
                    if (!isExist) {
                        /**
                         * If can't find
                         */
                        ArrayList portidList = new ArrayList();
                        portidList.add(serialport + "");
                        ArrayList portNameList = new ArrayList();
                        portNameList.add(portname);
                        TEUsableResource usableRes = new TEUsableResource(
                                slotid, boardname, subslotid, subboardname,
                                portidList, portNameList);
                        usableResourceList.add(usableRes);
                    }
                }
            }
        }

        /**
         * Empty the array.
         */
        operationList.clear();
	}
    
    /**
     * Sends one NSCMD_ETHN_MLPPP_GET_MP query and collects the distinct group numbers. It then
     * labels them from portNameOper, which must already be set by queryPortName.
     */
    private void getQueryMLPPPOper() {
        /***
         * Get the Operation of querying existed ML-PPP. Building in Memory.
         ***/
        ArrayList operationList = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neID,
                "NSCMD_ETHN_MLPPP_GET_MP");
        Input input = operation.getInput();
        input.setPartValue("groupno", "0");
        operationList.add(operation);

        /**
         * Send command to the NE.
         */
        TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);

        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();

        // Slot 65535 and sub-slot 255 keep this row apart from any real board's slot and sub-slot.
        int slotid = INVALID_BOARD;
        String boardname = "ML-PPP";
        int subslotid = INVALID_SUBBOARD;
        String subboardname = "";
        ArrayList portidList = new ArrayList();
        ArrayList portNameList = new ArrayList();

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            /**
             * There is a record for each output.
             */
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();

            boolean isEmpty = false;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                String code = fault.getCode();
                if (null == code || Integer.parseInt(code) != 0) {
                    isEmpty = true;
                    break;
                }
            }

            if (!isEmpty) {

                
                // The raw group number is stored as the port id, and contains() keeps each number
                // once.
                int mpid = Integer.parseInt(output.getPartValue("groupno"));

                boolean isRepeat = portidList.contains(mpid
                        + "");
                if (!isRepeat) {
                    /**
                     * If the MP hasn't got.
                     */
                    portidList.add(mpid + "");
                }
            }
        }
        operationList.clear();

        // Names follow the order of portNameOper's outputs. An id with no matching output gets no
        // name, so the two lists line up only when every id has a match.
        Output[] outputArr2 = portNameOper.getOutput();
        int len1 = outputArr2.length;

        for (int i = 0; i < len1; i++) {
            Output output2 = outputArr2[i];
            String portname = null;
            int mpidlen = portidList.size();
            for (int k = 0; k < mpidlen; k++) {
                int portId = Integer
                        .parseInt((String) portidList.get(k));
                // Integer.parseInt throws if an output lacks a numeric "port" part.
                int portId2 = Integer.parseInt(output2
                        .getPartValue("port"));
                if (portId == portId2) {
                    /**
                     * According to the format.
                     */
                    portname = ((output2.getPartValue("portName") != null && !""
                            .equals(output2.getPartValue("portName").trim())) ? output2
                            .getPartValue("portName") : (Integer
                            .valueOf(portId2 - MLPPP_PORT)).toString()).trim();

                    portNameList.add(portId2 - MLPPP_PORT + "(MP-" + portname
                            + ")");

                    // Stops at the first id that matches, so each name output adds at most one
                    // label.
                    break;
                }
            }
        }

        if (0 < portidList.size()) {
            TEUsableResource usableRes = new TEUsableResource(slotid, boardname,
                    subslotid, subboardname, portidList, portNameList);
            if (!usableResourceList.contains(usableRes)) {
                usableResourceList.add(usableRes);
            }
        }
    }

    /**
     * Sends one NSCMD_ETHN_PORT_GET_VPORT query. For each record it stores the raw vport id and
     * looks up its label in portNameOper, which must already be set.
     */
    private void getQueryVportOper() {
        /***
         * Get the Operation of querying existed virtual port. Building in
         * Memory.
         ***/
        ArrayList operationList = new ArrayList();
        operationList.add(TECreateObjectFactory.getOperation(neID,
                "NSCMD_ETHN_PORT_GET_VPORT"));

        /**
         * Send command to the NE.
         */
        TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);

        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();

        int slotid = INVALID_BOARD;
        String boardname = "Virtual Ethernet";
        int subslotid = INVALID_SUBBOARD;
        String subboardname = "";
        ArrayList portidList = new ArrayList();
        ArrayList portNameList = new ArrayList();

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            /***
             * There is a record for each output.
             ***/
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();

            boolean isEmpty = false;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                String code = fault.getCode();
                if (null == code || Integer.parseInt(code) != 0) {
                    isEmpty = true;
                    break;
                }
            }

            if (!isEmpty) {
                /***
                 * Get the values of the name and the port id.
                 ***/
                int vport = Integer.parseInt(output.getPartValue("vport"));
                // The id is added even if no name output matches, so the name list can end up
                // shorter than the id list.
                portidList.add(vport + "");
                
                Output[] outputArr2 = portNameOper.getOutput();
                int portNameLen = outputArr2.length;
                for (int j = 0; j < portNameLen; j++) {
                    Output output2 = outputArr2[j];
                    String portname = null;
                    int portId2 = Integer.parseInt(output2
                            .getPartValue("port"));
                    if (vport == portId2) {
                        /**
                         * According to the format.
                         */
                        portname = ((output2.getPartValue("portName") != null && !""
                                .equals(output2.getPartValue("portName").trim())) ? output2
                                .getPartValue("portName") : (Integer
                                .valueOf(portId2 - VIRTUAL_PORT)).toString()).trim();

                        // For example, vport 10241 with a blank name gives "1(VEther-1)".
                        portNameList.add(vport - VIRTUAL_PORT + "(VEther-"
                                + portname + ")");

                        break;
                    }
                }
            }
        }

        if (0 < portidList.size()) {
            TEUsableResource usableRes = new TEUsableResource(slotid, boardname,
                    subslotid, subboardname, portidList, portNameList);
            if (!usableResourceList.contains(usableRes)) {
                usableResourceList.add(usableRes);
            }
        }
    }

    /**
     * When processingBoardFlag is set, the boardNameArray row comes first, then one row per
     * resource with six params in a fixed order. Each resource must hold at least one port id and
     * one port name, because element 0 of each list is read directly.
     */
    public Datainterface constructRtnData() {

        RowParams rParams = null;
        Param param = null;
        
        /**
         * Processing of data packaging
         */
        if(processingBoardFlag){
        	StringBuilder boardNameBuilder = new StringBuilder();
            int size = processingBoardList.size();
            for(int i=0;i<size;i++){
            	// Every name is followed by a comma, so entries "3-A" and "5-B" give "3-A,5-B,".
            	boardNameBuilder.append(processingBoardList.get(i)).append(",");
            }
            
            rParams = new RowParams();
            param = new Param("boardNameArray",boardNameBuilder.toString());
 	        rParams.addParam(param);
 	        bParams.addRowParams(rParams);
        }
        
        int size = usableResourceList.size();

        for (int i = 0; i < size; i++) {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            rParams = new RowParams();
            param = null;

            param = new Param("slotid", (Integer
                    .valueOf(res.getSlotID())).toString());
            rParams.addParam(param);

            param = new Param("boardName", res
                    .getBoardName());
            rParams.addParam(param);

            param = new Param("subslotid", (Integer
                    .valueOf(res.getSubslotID())).toString());
            rParams.addParam(param);

            param = new Param("subBoardName", res
                    .getSubboardName());
            rParams.addParam(param);

            // The first port id becomes the param value and the rest become options. For example,
            // ids ["1","2","3"] give value "1" with options "2" and "3".
            param = new Param("portid", (String) res
                    .getPortidList().get(0));
            int size1 = res.getPortidList().size();
            for (int j = 1; j < size1; j++) {
                Option option = new Option((String) res.getPortidList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            // Port names are packed the same way as ids, so positions line up only if both lists
            // were filled in the same order.
            param = new Param("portName", (String) res
                    .getPortNameList().get(0));
            int size11 = res.getPortNameList().size();
            for (int j = 1; j < size11; j++) {
                Option option = new Option((String) res.getPortNameList().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }

        // The error message for code 0 is set on every return from this method.
        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neID, 0));
        return datainterface;
    }
    
    /**
     * Queries port names with slot 65535, sub-slot 255 and port 0, then keeps the answered
     * Operation in portNameOper. Faults are not checked here; readers parse the outputs directly.
     */
    private void queryPortName() {
        /* *Get the Operation of querying existed port. Building in Memory.*** */
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_PTN_PORT_GET_NAME");
        Input input2 = oper.getInput();
        input2.setPartValue("slotid", "65535");
        input2.setPartValue("subslotid", "255");
        input2.setPartValue("port", "0");
        operationList.add(oper);
        TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
        portNameOper = (Operation) operationList.get(0);
        operationList.clear();
    }
    /**
     * Get the port list of a board, narrowed for some board types.
     *
     * @param slotid Integer
     * @param boardType Integer
     * @return ArrayList
     */
    private ArrayList getPortList(int slotid, int boardType) {

        // Get all the list of port
        ArrayList allPortList = cfgDataMgr.getBoardPortList(neID, boardType, slotid);
        // Later checks overwrite earlier ones, so the last matching board-type rule decides the
        // narrowed list.
        ArrayList existPortList = null;

        if (BOARDTYPE_EFG2 == boardType
                || BOARDTYPE_EG16 == boardType
                || BOARDTYPE_POD41 == boardType) {
            existPortList = getExistPortList(allPortList, slotid);
        }
        // These board types take their ports from the configuration's ETH MAC port list instead of
        // the full port list.
        if (IFU2 == boardType || IFX2 == boardType
				|| 2082 == boardType|| 2083 == boardType
				|| 2418 == boardType || 2417 == boardType) {
        	existPortList = cfgDataMgr.getETHMACPort(neID, boardType);
        }

        if (BOARD_CXPG == boardType || BOARD_CXPA == boardType) {

            existPortList = getPortPolicySuppList(slotid, boardType);
        }

        // A null or empty narrowed list falls back to the full list. For example, a failed NE
        // query in getExistPortList returns an empty list, so every configured port is used.
        if (null != existPortList && !existPortList.isEmpty()) {
            return existPortList;
        }
        return allPortList;
    }

    /**
     * Get support port policy port.
     * Only ports of type 1799 are returned.
     * @param slotid Integer
     * @param boardType Integer
     * @return ArrayList
     */
    public ArrayList getPortPolicySuppList(int slotid, int boardType) {
        final int ethType = 1799;
        // Port properties are read by board type alone, so the result is the same for every slot.
        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
        ArrayList suppList = new ArrayList();
        List list = instance.getPortPropertyList(boardType);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TEPortProperty portProperty = (TEPortProperty) list.get(i);
            int portType = portProperty.getPortType();
            /*
             * Keep only the supported port type
             */
            if (ethType == portType) {
                // Stored as Integer to match the element type that performBussinessProcess casts
                // each port entry to.
                suppList.add(Integer.valueOf(portProperty.getPortNo()));
            }

        }
        return suppList;
    }

    /**
     * get exist port list
     * 
     * @param portList
     *            port list
     * @param slotid
     *            slot id
     * @return exist port list
     */
    private ArrayList getExistPortList(ArrayList portList, int slotid) {
        // Any exception, such as a missing operation or a failed parse, yields an empty list,
        // which getPortList then treats as "use all ports".
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
            ArrayList operationList = new ArrayList();
            Operation oper = definitions
                    .getOperation("NSCMD_CFG_SUBBD_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            // The slot is set through the Part object, while the sub-slot is fixed at
            // INVALID_SUBSLOTID and the port at "0".
            part.setValue(String.valueOf(slotid));
            input
                    .setPartValue("subslotid", INVALID_SUBSLOTID);
            input.setPartValue("port", "0");
            operationList.add(oper);

            ArrayList returnList = new ArrayList();
            if (operationList.size() == 0) {
                return returnList;
            }

            // Uses a timeout of 10 instead of TIMEOUT. Only a retCode of 0 leads to reading the
            // outputs.
            int result = TENECommMgr.getInstance().sendCommand(neID,
                    operationList, 10).retCode;

            if (result == 0) {
                Operation oOperation = (Operation) operationList.get(0);
                Output[] outputArray = oOperation.getOutput();
                int len = outputArray.length;

                for (int i = 0; i < len; i++) {
                    Output output = outputArray[i];
                    // Only the first fault of each output is checked, and it must equal the string
                    // "0" exactly.
                    if (String.valueOf(0).equals(
                            output.getFault()[0].getCode())) {
                        String portId = output
                                .getPartValue("port");
                        // A non-numeric "port" value throws here and is caught by the outer catch,
                        // so the whole list is dropped.
                        returnList.add(Integer.valueOf(portId));
                    }

                }
            }
            return returnList;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * If the operation will write operation log.
     * 
     * @return the value of false.
     */
    public boolean isNeedOperationlog() {
        // Returning false means no operation log entry is written for this query.
        return false;
    }

    /**
     * Query the work mode of the NE.
     *
     * @return the work mode, or -1 if the query fails
     */
    private int getWorkMode() {
        // Returns -1 if the command fails, if the first output's first fault is not "0", or on any
        // exception, which is logged.
        try {
            int workMode = -1;
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neID);
            Operation oper = definitions
                    .getOperation("NSCMD_CFG_GET_PTPMODE");
            ArrayList returnList = new ArrayList();
            // Sends a clone of the operation taken from the definitions, not that operation
            // itself.
            returnList.add(oper.clone());
            int result = TENECommMgr.getInstance().sendCommand(neID,
                    returnList, 10).retCode;
            if (result == 0) {
                Operation oOperation = (Operation) returnList.get(0);
                Output out = oOperation.getOutput()[0];
                if (String.valueOf(0).equals(
                        out.getFault()[0].getCode())) {
                    workMode = Integer.valueOf(out
                            .getPartValue("workmode"));
                }
            }
            return workMode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TEGetPortsBean1.getWorkMode() fail!", e);
            return -1;
        }

    }

    /**
     * filter bd according to workmode,version and ne type
     * 
     * @param ne
     *            ne
     */
    private void filterBd(TENE ne) {
        // Keeps only the third and fourth dot-separated parts of the version. For example,
        // "a.b.02.09.c" becomes "02.09".
        String ver = ne.getShowNEVersion();
        ver = ver
                .split("\\.")[2]
                + "."
                + ver
                        .split("\\.")[3];
        int neType = ne.getNEType();
        int workMode = getWorkMode();
        // Filtering happens only when the work mode is 3 or 4, the NE type is 76 or 77, and the
        // version string sorts before "02.10". For example, "02.09" filters and "02.10" does not.
        if (workMode == -1
                || ((workMode != 3) && (workMode != 4))
                || (neType != 76 && neType != 77)
                || VERSION_THRESHOLD.compareTo(ver) <= 0) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException while the list is
        // being walked.
        Iterator iter = usableResourceList.iterator();
        TEUsableResource data = null;
        int bdType = 0;
        while (iter.hasNext()) {
            data = (TEUsableResource) iter.next();
            // The board type is looked up on the NE by the resource's slot id.
            bdType = ne.getBoard(data.getSlotID()).getBoardType();
            if (bdType == IFE2 || bdType == IFX2 || bdType == IFU2) {
                iter.remove();
            }
        }
    }

    /**
     * Constant
     **/
    private static final int ALL = -1;
    /**
     * Board types removed by filterBd. IFU2 and IFX2 also take their ports from the ETH MAC list
     * in getPortList.
     */
    private static final int IFE2 = 1404;
    private static final int IFU2 = 2079;
    private static final int IFX2 = 2080;
    /**
     * Compared with compareTo as a string, so the order is character by character, not numeric.
     */
    private static final String VERSION_THRESHOLD = "02.10";
}
