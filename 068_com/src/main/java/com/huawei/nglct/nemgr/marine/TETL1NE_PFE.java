/*
 * Runs TL1 queries against one network element and mirrors the answers into the element's
 * in-memory board and alarm lists. queryNEInfo calls queryBoard, which calls querySubrack, then
 * queryLPBoard and then queryLogicPort_PFE; queryLPBoard sends RTRV-EQPT, and setBoardToMemory
 * turns each slot reply into a logical board and a physical board. queryLogicPort_PFE only sees
 * the boards that queryLPBoard just stored, so this order matters. queryNESysInfo reads RTRV-SYS
 * for the running state and node ID, and queryTL1Alarm reads RTRV-COND-ALL into the alarm list,
 * dropping any alarm whose SN is already there. The board, physical board and alarm vectors are
 * reached through getNeImplInterface, and boardAttributeMap supplies board types for
 * TL1_PFE_G4_NE_TYPE elements.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.tl1.TEBoardNameConvertUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TENEImplInterface_TL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1QueryLogicPort;
import com.huawei.nglct.tl1.nemanager.TETL1QueryLogicPortRunnable;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class TETL1NE_PFE extends TETL1NE {
    /**
     * Relative path of the TL1 description file that queryLPBoard and queryTL1Alarm parse;
     * queryNESysInfo builds its own path from the NE type and host version instead.
     */
    private static String TL1_DESCRIBE_FILE_PATH = "nemgr" + File.separator + "device" + File.separator + "marine"
            + File.separator + "conf" + File.separator + "tl1describ.xml";

    /**
     * Cached by the constructor and used directly only by queryNESysInfo; the other methods fetch
     * the interface again into a local of the same name.
     */
    TENEImplInterface_TL1NE neImpl = null;

    /**
     * NE type value that makes getBoardTypeValue use the fixed name table in
     * findPFECertainBoardType.
     */
    private static final int TL1_PFE_NE_TYPE = 72;

    /**
     * NE type value that makes board type lookups use boardAttributeMap, both in getBoardTypeValue
     * and for ACTTYPE names in setBoardToMemory.
     */
    private static final int TL1_PFE_G4_NE_TYPE = 113;

    /**
     * Board name to board type table for TL1_PFE_G4_NE_TYPE elements; it is filled once in the
     * static block and only read afterwards, with exact, case-sensitive keys.
     */
    private static final Map<String, Integer> boardAttributeMap = new HashMap<String, Integer>();

    static {
        boardAttributeMap.put("OPU", 2530);
        boardAttributeMap.put("NSU", 2531);
        boardAttributeMap.put("LCU", 2532);
        boardAttributeMap.put("OMU", 2533);
        boardAttributeMap.put("CTU", 2534);
        boardAttributeMap.put("CV1", 2535);
        boardAttributeMap.put("CV2", 2536);
        boardAttributeMap.put("CV3", 2537);
        boardAttributeMap.put("CV4", 2538);
        boardAttributeMap.put("CV5", 2539);
        boardAttributeMap.put("CV6", 2540);

        boardAttributeMap.put("PTL1", 2542);
        boardAttributeMap.put("PTL2", 2543);
        boardAttributeMap.put("PTL3", 2544);
        boardAttributeMap.put("PTL4", 2545);
        boardAttributeMap.put("ATL", 2541);
    }

    /**
     * The cast throws ClassCastException if the inherited interface is not a
     * TENEImplInterface_TL1NE.
     */
    public TETL1NE_PFE() {
        neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();

    }

    /**
     * The slot query must run before queryLogicPort_PFE, because the logic port scan walks the
     * board list that queryLPBoard refreshes.
     */
    public void queryBoard() {
        this.querySubrack();
        this.queryLPBoard();
        this.queryLogicPort_PFE();
    }

    /**
     * Left empty, so no subrack data is queried for this element type.
     */
    public void querySubrack() {

    }

    /**
     * 查询单板
     */
    public void queryLPBoard() {
        TL1Definitions definitions = null;
        TL1Operation oper1 = null;
        ArrayList operationList = new ArrayList();
        try {
            // The description file is parsed again on every call; if parsing or part lookup
            // throws, the error is logged and the command below is still sent with an empty
            // operation list.
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.marine_dev", TL1_DESCRIBE_FILE_PATH);
            oper1 = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper1.getInMsg();
            StringBuffer sb = new StringBuffer();
            // The AID SLOT-ALL asks the element for every slot in one command.
            sb.append("SLOT-ALL");
            input.getPart("AID").setValue(sb.toString());
            // The clone is what gets sent and later read by setBoardToMemory, so the replies are
            // read from that copy, not from the definitions object.
            operationList.add(oper1.clone());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }

        // The last argument is the time limit for RTRV-EQPT, larger than the 30 used for RTRV-SYS
        // and the 40 used for RTRV-COND-ALL.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 60);
        // On a nonzero return code the code is kept as the login code, and the stored boards are
        // left exactly as they were.
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            setLoginCode(result.retCode);
            return;
        }

        this.setBoardToMemory(operationList);

    }

    /**
     * Reads only the first operation's reply messages, each describing one slot. If any message
     * has a nonzero completion code, its codes are recorded and the method returns before anything
     * is written to memory, so slots parsed earlier in the same reply are discarded too.
     */
    public void setBoardToMemory(ArrayList operationList) {
        boolean querySucc = false;
        // Keyed by slot ID as text, so each slot holds at most one logical board; a later message
        // for the same slot replaces the earlier one.
        HashMap queryboardMap = new HashMap(); // 检查单板是否有增减
        // Collects the physical boards, which are built from the ACTTYPE name only.
        Vector newPhyBoardList = new Vector();
        TL1Operation operation = (TL1Operation) operationList.get(0);
        OutMsg[] outMsgs = operation.getOutMsg();
        int slotID = -1;
        String boardName = "";
        int boardType = -1;
        TEBoard board = null;
        String sst = "";
        int len = outMsgs.length;
        for (int i = 0; i < len; i++) {
            if (0 != outMsgs[i].getFault().getCompletionCode()) {
                setLoginCode(outMsgs[i].getFault().getCompletionCode());
                setErrorCode(outMsgs[i].getFault().getErrCode());
                setErrorDes(outMsgs[i].getFault().getErrDesc());
                return;
            }
            querySucc = true;
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);

            // Splitting on the prefix gives two pieces for a value such as SLOT-3, namely "" and
            // "3", so the slot text is "3"; a value without the prefix gives one piece and that
            // message is skipped.
            String[] tempSlots = ((Part) dataBlock.get("slotID")).getValue().split("SLOT-");//$NON-NLS-1$ //$NON-NLS-2$
            int len1 = tempSlots.length;
            if (2 == len1) { // SLOT-3
                String tmpSlotStr = tempSlots[1];
                slotID = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(tmpSlotStr);
                // The logical board name is PROVTYPE, and ACTTYPE is used only when PROVTYPE is
                // null; an empty PROVTYPE does not fall back.
                boardName = ((Part) dataBlock.get("PROVTYPE")).getValue();//$NON-NLS-1$
                if (boardName == null)
                    boardName = ((Part) dataBlock.get("ACTTYPE")).getValue();//$NON-NLS-1$

                // Every board built here gets state 0.
                int state = 0; // 不支持单板状态


                TEBoardNameConvertUtil boardNameConvertUtil = TEBoardNameConvertUtil.getInstance();
                // The shared converter is set to this element's NE type and host version before
                // nameToNM is called below.
                int currentNeType = getNeImplInterface().getNeType();
                boardNameConvertUtil.setNeType(getNeImplInterface().getNeType());
                boardNameConvertUtil.setHostVersion(getNeImplInterface().getHostVersion());
                if (null != boardName && !"".equals(boardName)) {//$NON-NLS-1$
                    // getBoardTypeValue returns -1 for unknown names or other NE types, and the
                    // board is still built and stored with that type.
                    boardType = getBoardTypeValue(currentNeType, boardName);
                    board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType, boardName);
                    board.setState(state);
                    if (sst != null && sst.indexOf("STBYH") != -1) {//$NON-NLS-1$ 
                        board.setBoardPG(1);
                    }
                    queryboardMap.put(String.valueOf(slotID), board);
                }

                // ACTTYPE is read again for the physical board, independently of the logical name,
                // so one slot can add a board to each list.
                boardName = ((Part) dataBlock.get("ACTTYPE")).getValue();//$NON-NLS-1$

                if (null != boardName && !"".equals(boardName)) {//$NON-NLS-1$
                    String convertBoardName = boardNameConvertUtil.nameToNM(boardName);
                    // For G4 elements, converted names found in boardAttributeMap take their type
                    // from it. Other G4 names, and every name on other NE types, are resolved by
                    // TEConfigurationDataMgr from the raw and converted names.
                    if ((currentNeType == TL1_PFE_G4_NE_TYPE) && boardAttributeMap.containsKey(convertBoardName)) {
                        boardType = boardAttributeMap.get(convertBoardName).intValue();
                    } else {
                        boardType = TEConfigurationDataMgr.getInstance().getBoardType(getNeImplInterface().getNeType(),
                                boardName, convertBoardName);
                    }

                    board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType, boardName);
                    if (sst != null && sst.indexOf("STBYH") != -1) {//$NON-NLS-1$
                        board.setBoardPG(1);
                    }
                    board.setState(state);

                    newPhyBoardList.add(board);
                }
            }
        }
        // Runs even when no message was read; an empty vector leaves the physical list unchanged.
        reNewMemoryPhyBoard_PFE(newPhyBoardList);

        // set the phy memory Ended
        if (querySucc) {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
            Vector boardList = neImpl.getBoardList();
            // The update flag is cleared only when the counts match and every stored board is
            // equal to some queried board; for example, three stored and three queried boards with
            // one mismatch sets it to true, and so does any change in count.
            if (queryboardMap.size() == boardList.size()) {
                int i = 0;
                int len1 = boardList.size();
                for (i = 0; i < len1; i++) {
                    TEBoard board1 = (TEBoard) boardList.get(i);
                    if (!queryboardMap.containsValue(board1)) {
                        setBoardUpdateFlag(true);
                        break;
                    }
                }
                // i reaches len1 only when the loop ran to the end without a break, meaning every
                // stored board was matched.
                if (i >= len1) {
                    setBoardUpdateFlag(false);
                }
            } else {
                setBoardUpdateFlag(true);
            }

            // Copies the map values into a Vector, the type reNewMemoryLogBoard_PFE works on.
            Vector tmpBoardVec = new Vector();
            Iterator iter = queryboardMap.values().iterator();
            while (iter.hasNext()) {
                tmpBoardVec.add(iter.next());
            }
            reNewMemoryLogBoard_PFE(tmpBoardVec);
            // Sorts the board vector fetched above, using TEBoard's natural ordering.
            Collections.sort(boardList);
        }
        queryboardMap.clear();
    }

    /**
     * Returns true when the name is null or empty, and both lookups that call it then return -1.
     */
    private boolean validBoardName(String boardName) {
        return (boardName == null || "".equals(boardName));//$NON-NLS-1$
    }


    /**
     * Lookup for TL1_PFE_NE_TYPE elements by exact name; for example CV2 gives 1426, and any name
     * not listed gives -1.
     */
    private int findPFECertainBoardType(String boardName) {
        if (validBoardName(boardName)) {
            return -1;
        }
        if (boardName.equals("CTU")) {
            return 1429;//$NON-NLS-1$
        } else if (boardName.equals("CV1")) {//$NON-NLS-1$
            return 1425;
        } else if (boardName.equals("CV2")) {//$NON-NLS-1$
            return 1426;
        } else if (boardName.equals("LCU")) {//$NON-NLS-1$
            return 1427;
        } else if (boardName.equals("OP")) {//$NON-NLS-1$
            return 1428;
        } else if (boardName.equals("TL")) {//$NON-NLS-1$
            return 1424;
        }
        return -1;
    }

    /**
     * 根据单板名称查找PFE G4网元单板类型
     */
    private int findNewPFECertainBoardType(String boardName) {
        if (validBoardName(boardName)) {
            return -1;
        }
        // For example PTL3 gives 2544; names not in the table give -1.
        if (boardAttributeMap.containsKey(boardName)) {
            return boardAttributeMap.get(boardName).intValue();
        }
        return -1;
    }

    /**
     * 获取PFE网元单板类型
     *
     * @param neType 网元类型
     * @param boardName 单板名称
     * @return 单板类型，未知时为-1
     */
    private int getBoardTypeValue(int neType, String boardName) {
        // Only the two PFE NE types have lookups; any other NE type yields -1 whatever the name.
        switch (neType) {
            case TL1_PFE_NE_TYPE:
                return findPFECertainBoardType(boardName);
            case TL1_PFE_G4_NE_TYPE:
                return findNewPFECertainBoardType(boardName);
            default:
                return -1;

        }
    }

    /**
     * When more than one board arrived, the whole physical list is replaced through
     * setPhyBoardList. With zero or one board, the single board is merged by slot through
     * getPhyBoard: a stored board in that slot is removed, and the new board is added when the
     * slot was empty or its board type differs.
     */
    private void reNewMemoryPhyBoard_PFE(Vector newPhyBoardList) {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector phyBoardList = neImpl.getPhyBoardList();
        TEBoard newBoard = null;
        TEBoard oldBoard = null;

        if (newPhyBoardList.size() > 1) {
            setPhyBoardList(newPhyBoardList);
        } else {
            for (int j = 0, m = newPhyBoardList.size(); j < m; j++) {
                newBoard = (TEBoard) newPhyBoardList.get(j);
                oldBoard = getPhyBoard(newBoard.getSlotID());
                if (oldBoard != null) {
                    phyBoardList.remove(oldBoard);
                }

                if (oldBoard == null || newBoard.getBoardType() != oldBoard.getBoardType()) {
                    phyBoardList.add(newBoard);
                } else {
                    if (oldBoard.getState() != newBoard.getState()) {
                        oldBoard.setState(newBoard.getState());
                    }
                }
            }
        }
        // set the phy memory Ended
    }

    /**
     * Follows the same rules as reNewMemoryPhyBoard_PFE, but on the logical list through
     * setBoardList and getBoard. In the single-board path, an added board whose type is a
     * dynamic-port type also has its logic ports queried at once through TETL1QueryLogicPort.
     */
    private void reNewMemoryLogBoard_PFE(Vector tmpBoardVec) {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector boardList = neImpl.getBoardList();
        TEBoard newBoard = null;
        TEBoard oldBoard = null;
        if (tmpBoardVec.size() > 1) {
            setBoardList(tmpBoardVec);
        } else {
            for (int j = 0, m = tmpBoardVec.size(); j < m; j++) {
                newBoard = (TEBoard) tmpBoardVec.get(j);
                oldBoard = getBoard(newBoard.getSlotID());
                if (oldBoard != null) {
                    boardList.remove(oldBoard);
                }

                if (oldBoard == null || newBoard.getBoardType() != oldBoard.getBoardType()) {
                    boardList.add(newBoard);
                    if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, newBoard.getBoardType())) {
                        TETL1QueryLogicPort.queryExistLogicPort(neID, newBoard.getSlotID(), newBoard.getBoardType());
                    }
                } else {
                    if (oldBoard.getState() != newBoard.getState())
                        oldBoard.setState(newBoard.getState());
                }
            }
        }
    }

    /**
     * Walks the current logical list and, for each board whose type is a dynamic-port type, hands
     * a TETL1QueryLogicPortRunnable to the login manager's channel rather than querying in this
     * thread.
     */
    private void queryLogicPort_PFE() {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector boardList = neImpl.getBoardList();
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board1 = (TEBoard) boardList.get(i);
            // 动态端口单板需要查询逻辑端口
            int boardType = board1.getBoardType();
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, boardType)) {
                int slotID = board1.getSlotID();
                TELoginNEManager.getInstance().getChanel().putRequest(new TETL1QueryLogicPortRunnable(neID, slotID, boardType));
            }
        }
    }

    /**
     * Refreshing element info here means only the board query chain.
     */
    public void queryNEInfo() {
        this.queryBoard();
    }

    /**
     * 查询系统设置，同时获取节点ID号
     */
    public void queryNESysInfo() {
        TL1Definitions definitions = null;
        TL1Operation oper = null;
        ArrayList operationList = new ArrayList();

        // The path is derived from this element's NE type and host version and stored on neImpl,
        // so the parse below and later users of getTL1_DES_PATH read that file.
        neImpl.setTL1_DES_PATH(TEGetFilePath.getFilePath(this.getNEType(), this.getHostVersion(),
                "conf" + File.separator + "tl1describ.xml"));//$NON-NLS-1$ //$NON-NLS-2$
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.marine_dev", neImpl.getTL1_DES_PATH());
            oper = definitions.getTL1Operation("RTRV-SYS");//$NON-NLS-1$
            operationList.add(oper);
            // The time limit for RTRV-SYS is 30.
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 30); // RTRV-SYS time
            // limit is 30
            if (result.retCode != 0) {
                // A failed send or a failing completion code returns silently, leaving the state,
                // shelf type and node ID untouched.
                return;
            }

            oper = (TL1Operation) operationList.get(0);

            OutMsg outMsg = ((OutMsg) oper.getOutMsg(0));
            if (0 != outMsg.getFault().getCompletionCode()) {
                return;
            }
            HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
            // These are set only after a successful reply, and the shelf type is a fixed value.
            neImpl.setNeState("runstate");//$NON-NLS-1$
            setShelfType(136);
            // NODEID is optional in the reply, and the node ID is changed only when it is present.
            if (hm.get("NODEID") != null) {
                String nodeid = ((Part) hm.get("NODEID")).getValue();
                setNodeID(nodeid);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
        }
    }

    /**
     * Rebuilds the alarm list from one RTRV-COND-ALL reply. The list is cleared first, so after a
     * failed send it stays empty, and the operation list that was sent is returned. On success,
     * alarms found in the static configuration are added, deduplicated by SN, and a list holding
     * one clone of the operation is returned.
     */
    @Override
    public ArrayList queryTL1Alarm() {
        // The time zone is set to UTC before any alarm is parsed.
        this.setTimeZome("UTC");
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) this.getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();
        if (alarmList != null && alarmList.size() > 0) {
            alarmList.clear();
        }
        ArrayList operationList = new ArrayList();
        ArrayList operLogList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(
                    "com.huawei.weblct.marine_dev",
                    TL1_DESCRIBE_FILE_PATH);
            TL1Operation oper = definitions.getTL1Operation("RTRV-COND-ALL");
            operationList.add(oper);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TETL1NE_PFE.queryTL1Alarm() fail!", e);
        }

        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 40);
        if (result.retCode != 0) {// RTRV-COND-ALL time limit is 40
            neImpl.setQueryAlarmSucc(false);
            return operationList;
        }
        neImpl.setQueryAlarmSucc(true);
        TL1Operation tl1oper = (TL1Operation) (operationList.get(0));
        OutMsg[] output = tl1oper.getOutMsg();
        String slotAid = "";//$NON-NLS-1$
        String slotAidType = "";//$NON-NLS-1$
        String alarmLevel = "";//$NON-NLS-1$
        String alarmName = "";//$NON-NLS-1$
        String alarmSRVEFF = "";//$NON-NLS-1$
        String alarmDate = "";//$NON-NLS-1$
        String alarmTime = "";//$NON-NLS-1$
        String location = "";//$NON-NLS-1$
        String direction = "";//$NON-NLS-1$
        String alarmCause = "";//$NON-NLS-1$
        String alarmSN = "";//$NON-NLS-1$
        String alarmReason = "";//$NON-NLS-1$
        int alarmType = 0;
        TEAlarmData almData = null;
        int fbType = 0;
        boolean flag = false;
        Part part = null;
        int len = output.length;
        for (int j = 0; j < len; j++) {
            // Each reply message is one condition, and its fields are read by part name.
            HashMap partMap = (HashMap) TETL1CommonUtil.getOutMsgPart(output[j]);
            part = (Part) partMap.get("aid");
            slotAid = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("aidtype");
            slotAidType = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("ntfcncde");
            alarmLevel = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("condtype");
            alarmName = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("srveff");
            alarmSRVEFF = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("ocrdat");
            alarmDate = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("ocrtm");
            alarmTime = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("locn");
            location = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("dirn");
            direction = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("conddesc");
            alarmCause = TETL1CommonUtil.isNull(part.getValue());
            part = (Part) partMap.get("SN");
            alarmSN = TETL1CommonUtil.isNull(part.getValue());

            // 告警根据AID类型，告警名称，告警位置和告警方向在本地告警配置中获取原因和告警类型.
            int almlocation = TETL1FaultUtil.getTL1AlarmLocation(location);
            // 告警方向按固定值0进行匹配
            int almdirection = 0;
            almData = TETL1FaultUtil.getAlarmDataFromStatic(slotAidType, almlocation, almdirection, alarmName);
            if (null != almData) {
                alarmReason = almData.getAeReasion();
                alarmType = almData.getAeType();
                fbType = almData.getAIDType();
                // The configured detail name replaces the conddesc text sent by the element.
                alarmCause = almData.getAeDetailName();
                TETL1Alarm alarm = new TETL1Alarm(slotAid, slotAidType, alarmName, alarmLevel, alarmSRVEFF,
                        alarmDate, alarmTime, location, direction, alarmSN, alarmCause, alarmReason, alarmType,
                        fbType, this.neID);
                // The configuration manager's NE type is set to 1 before parseAlarmParam runs.
                TEConfigurationDataMgr.getInstance().setNEType(1);
                TETL1Alarm.parseAlarmParam(alarm, this.neID);
                // 解析出的SN号不能为-1,避免加入不合法的告警
                if (!alarm.getAlarmSN().equals("-1")) {//$NON-NLS-1$
                    TETL1Alarm tmpAlm = null;
                    flag = false;
                    // This is a linear scan by SN, so among alarms with the same SN only the first
                    // one kept is added.
                    for (int n = 0, size2 = alarmList.size(); n < size2; n++) {
                        tmpAlm = (TETL1Alarm) alarmList.get(n);
                        if (tmpAlm.getAlarmSN().equals(alarm.getAlarmSN())) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        alarmList.add(alarm);
                    }
                }
            }
        }
        // The returned log list holds a clone of the operation that was read, not the instance
        // itself.
        operLogList.add((TL1Operation) tl1oper.clone());
        return operLogList;
    }

    /**
     * Parses environment condition replies into the existing alarm list without clearing it, and
     * skips messages that yield no parts. Every lookup uses AID type ENV, location 1 and direction
     * 0; the alarm gets location NEND and an empty direction, and slotAidType and alarmSRVEFF stay
     * empty. It appends a clone of the operation to the caller's log list.
     */
    private void parseEnvAlarmData_PFE(TL1Operation operation, ArrayList operLogList) {

        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE) getNeImplInterface();
        Vector alarmList = neImpl.getAlarmList();

        OutMsg[] output = operation.getOutMsg();

        String slotAid = "";//$NON-NLS-1$
        String slotAidType = "";//$NON-NLS-1$
        String alarmLevel = "";//$NON-NLS-1$
        String alarmName = "";//$NON-NLS-1$
        String alarmSRVEFF = "";//$NON-NLS-1$
        String alarmDate = "";//$NON-NLS-1$
        String alarmTime = "";//$NON-NLS-1$
        String almmsg = "";//$NON-NLS-1$
        String alarmSN = "";//$NON-NLS-1$
        String alarmReason = "";//$NON-NLS-1$
        int alarmType = 0;
        TEAlarmData almData = null;
        int fbType = 0;
        boolean flag = false;
        Part part = null;
        int len = output.length;
        for (int j = 0; j < len; j++) {
            HashMap partMap = (HashMap) TETL1CommonUtil.getOutMsgPart(output[j]);
            if (partMap.size() > 0) {
                part = (Part) partMap.get("aid");
                slotAid = TETL1CommonUtil.isNull(part.getValue());

                part = (Part) partMap.get("ntfcncde");
                alarmLevel = TETL1CommonUtil.isNull(part.getValue());
                part = (Part) partMap.get("condtype");
                alarmName = TETL1CommonUtil.isNull(part.getValue());
                part = (Part) partMap.get("ocrdat");
                alarmDate = TETL1CommonUtil.isNull(part.getValue());
                part = (Part) partMap.get("ocrtm");
                alarmTime = TETL1CommonUtil.isNull(part.getValue());
                part = (Part) partMap.get("conddesc");
                almmsg = TETL1CommonUtil.isNull(part.getValue());
                part = (Part) partMap.get("SN");
                alarmSN = TETL1CommonUtil.isNull(part.getValue());
                almData = TETL1FaultUtil.getAlarmDataFromStatic("ENV", 1, 0, alarmName);
                if (null != almData) {
                    alarmReason = almData.getAeReasion();
                    alarmType = almData.getAeType();
                    fbType = almData.getAIDType();
                    almmsg = almData.getAeDetailName();
                    TETL1Alarm alarm = new TETL1Alarm(slotAid, slotAidType, alarmName, alarmLevel, alarmSRVEFF,
                            alarmDate, alarmTime, "NEND", "", alarmSN, almmsg, alarmReason, alarmType, fbType, this.neID);//$NON-NLS-1$ //$NON-NLS-2$
                    TEConfigurationDataMgr.getInstance().setNEType(1);
                    // parseENVAlarmParam is used here instead of parseAlarmParam, and the SN it
                    // yields decides whether the alarm is kept.
                    TETL1Alarm.parseENVAlarmParam(alarm, this.neID);
                    // 解析出的SN号不能为-1,避免加入不合法的告警
                    if (!alarm.getAlarmSN().equals("-1")) {//$NON-NLS-1$
                        TETL1Alarm tmpAlm = null;
                        flag = false;
                        for (int n = 0, size2 = alarmList.size(); n < size2; n++) {
                            tmpAlm = (TETL1Alarm) alarmList.get(n);
                            if (tmpAlm.getAlarmSN().equals(alarm.getAlarmSN())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            alarmList.add(alarm);
                        }
                    }
                }
            }
        }
        operLogList.add((TL1Operation) operation.clone());
    }

    /**
     * A slot ID of -1 analyses every alarm; any other value analyses only the alarms whose slot ID
     * matches, and a slot with no alarms gives an empty vector.
     */
    @Override
    public TENEAlarmAnalyse alarmAnalyse(int slotID) {
        TENEAlarmAnalyse almAnalyse = null;

        if (slotID == -1) {
            almAnalyse = this.almAnalyse(this.getAlarmList());
        } else {
            Vector slotAlmList = new Vector();
            TETL1Alarm alarm = null;
            for (int i = 0, size = this.getAlarmList().size(); i < size; i++) {
                alarm = (TETL1Alarm) this.getAlarmList().get(i);
                if (alarm.getSlotID() == slotID) {
                    slotAlmList.add(alarm);
                }
            }

            almAnalyse = this.almAnalyse(slotAlmList);
        }
        return almAnalyse;
    }

    /**
     * The isSchedule flag makes registration happen at most once per interface; later calls do
     * nothing until the flag is cleared elsewhere.
     */
    public void setTimeTask() {
        if (!this.getNeImplInterface().isSchedule()) {
            TELoginNEManager.getInstance().registerNe(this, 10000, 10000);
            TELogFactory.getNormalLogger().info("NEname: " + this.getNEName() + " start boardTimerTask ");
            this.getNeImplInterface().setSchedule(true);
        }
    }

    /**
     * Any TENE with the same NE ID counts as equal, whatever its subclass.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TENE)) {
            return false;
        }
        TENE ne = (TENE) obj;
        if (ne.getNEID() == this.neID) {
            return true;
        }
        return false;
    }

    /**
     * Returns neID, the same value equals compares, so objects that are equal under equals also
     * have equal hash codes.
     */
    @Override
    public int hashCode() {
        return this.neID;
    }
}
