/*
 * Handles the board commands of NE configuration scripts. It advertises three command codes for
 * that script type, imports board attributes and remarks from a script into the board store, and
 * exports board types, remarks, full names and manufacturing info back into a script file.
 * doImport and doExport dispatch on the command code; each import reads one command from the
 * script file, checks its code and turns its parameters into TETransBoard objects located by a big
 * slot id that TEBoardUtil splits into subrack and slot. Exports query the NE's boards through
 * TEScriptMgrUtil, build string maps keyed by big slot id or board parameter, and write them as
 * command parameters or annotation blocks.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.neinterface.neadapter.TEGetBoardManuinfoForNE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.scriptservice.impl.TEBoardIndexScriptHandler;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.nglct.jni.struct.TEMMLParaStruct;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state, only a static logger, so every call works purely from its arguments and
 * the services it looks up.
 */
public class TEBoardScriptHandler implements TEScriptHandlerInf {
    private static final Logger logger = LoggerFactory.getLogger(TEBoardScriptHandler.class);

    /**
     * 构造函数.
     */
    public TEBoardScriptHandler() {
    }

    /**
     * 获取支持的命令字列表.
     * @param scriptType    脚本类型
     * @return 支持降命令字列表
     */
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        // Other script types get an empty list rather than null, so callers can iterate without a
        // check.
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();

        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            // Each index pairs a command code with the same second value 2 and the requested
            // script type; doExport handles all three codes, while doImport handles only 131074
            // and 131091.
            TECmdIndex cmdIndex = new TECmdIndex(131074, 2, scriptType);
            cmdList.add(cmdIndex);
            cmdIndex = new TECmdIndex(131094, 2, scriptType);
            cmdList.add(cmdIndex);
            cmdIndex = new TECmdIndex(131091, 2, scriptType);
            cmdList.add(cmdIndex);
        }

        return cmdList;
    }

    /**
     * 导入脚本命令.
     * @param neID          NE id
     * @param item          命令标识符
     * @param scriptFile    脚本文件
     * @return 错误码
     */
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        // Codes other than 131074 and 131091, including 131094, fall through to the final return
        // of 0, so an unhandled import reports success.
        switch (item) {
        case 131074:
            return importBoardAttr(neID, scriptFile);
        case 131091:
            return importBoardRemark(neID, scriptFile);
        default:
        }
        return 0;
    }

    /**
     * Reads one board-attribute command whose parameters map an ampersand-joined list of big slot
     * ids to a board type name; for example, name 65&66 with a quoted value X yields two boards of
     * type X. On MDS NEs the boards are only checked against the stored ones; otherwise the NE is
     * marked and the boards are added.
     */
    private int importBoardAttr(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();

        // A failure to read a command and a first command with a different code both end the
        // import with the same error code 1090614027.
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }

        // Only the first command is used, and get(0) expects getOneCommand to have filled at least
        // one entry when it returned true.
        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 131074) {
            return 1090614027;
        }

        StringBuffer sbName = null;
        StringBuffer sbValue = null;
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();

        int size = cmd.getSize();
        for (int i = 0; i < size; i++) {
            // New buffers for each parameter keep one parameter's name and value from carrying
            // into the next.
            sbName = new StringBuffer();
            sbValue = new StringBuffer();
            if (cmd.getPara(i, sbName, sbValue)) {
                String strName = sbName.toString();
                String strValue = sbValue.toString();
                // The parameter name is the slot list; splitting 65&&66 gives an empty middle
                // element, which the check below skips.
                String[] strSlotArray = strName.split("&");

                // A value that starts with a quote loses its first and last characters, so a
                // quoted X becomes X; the board type is then looked up once per parameter and
                // shared by every slot in its list.
                if (strValue.startsWith("\"")) {
                    strValue = strValue.substring(1, strValue.length() - 1);
                }

                int boardType = TEServiceCenter.getTECPService().getBoardType(strValue);
                int len = strSlotArray.length;
                for (int j = 0; j < len; j++) {
                    TETransBoard teboard = null;
                    if (!"".equals(strSlotArray[j])) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric slot
                        // token, and nothing in this method catches it, so it propagates out of
                        // doImport.
                        int bigSlotID = Integer.parseInt(strSlotArray[j]);
                        // TEBoardUtil derives the subrack and slot from the big slot id; the slot
                        // lookup also takes the NE id.
                        int subrackID = TEBoardUtil.getSubrackIDFromSlot(bigSlotID);
                        int slotID = TEBoardUtil.getSlotIDFromSlot(neID, bigSlotID);

                        teboard = new TETransBoard(neID, subrackID, slotID);
                        teboard.setName(strValue);
                        teboard.setType(boardType);
                        teboard.setDefaultPosisiotn();
                        boardList.add(teboard);
                    }

                }
            }
        }

        // When no parameter yields a board, nothing is queried or stored and the import returns 0.
        if (boardList.size() > 0) {
            List<TETransBoard> nmBoardList = null;
            // The stored board list is fetched before the NE is looked up; a failed fetch skips
            // the rest and returns that result's error code from the final return below.
            Result<List<TETransBoard>> boardResult = TEServiceCenter.getTEMOService().getBoardByNe(neID);
            if (true == boardResult.isSucess()) {
                nmBoardList = boardResult.getResultObj();

                TETransNE neObj = TEServiceCenter.getTENEListIF().getNE(neID);
                // A missing NE ends the import with 1090646020 before any board is written or
                // compared.
                if (neObj == null) {
                    return 1090646020;
                }
                // On an MDS NE nothing is written: every scripted board must already be in the
                // stored list, or verifyPlanningCPs fails the import.
                if (neObj.isMDSFlag() == true) {
                    // MDS
                    return verifyPlanningCPs(boardList, nmBoardList);
                } else {
                    // none MDS
                    neObj.setDynamicAttr("cConfigState", String.valueOf(2));
                    // The NE's cConfigState attribute is set to the string 2 before the boards are
                    // added, and it stays set even if adding stops partway.
                    return addBoardToDB(neID, boardList, cmd);
                }
            }
            return boardResult.getErrcode();
        }

        return 0;

    }

    // add to database by send nemanager event
    private int addBoardToDB(int neID, List<TETransBoard> scriptBoard, TEScriptCmd cmd) {
        // Each board is checked and added on its own as a one-element list; a single create-board
        // event for the whole list is sent only after every board was added.
        for (TETransBoard teboard : scriptBoard) {
            Result<Boolean> exitResult = TEServiceCenter.getTEMOService().isBoardExit(teboard);
            // A board is added only when the existence check succeeded and reported it absent; a
            // failed check or a board already present logs and returns that result's error code,
            // leaving earlier boards added and sending no event.
            if (true == exitResult.isSucess() && false == exitResult.getResultObj()) {
                List<TETransBoard> installBoard = new ArrayList<TETransBoard>();
                installBoard.add(teboard);
                TEServiceCenter.getTEMOService().addBoard(installBoard);
            } else {
                logger.error("Failed to add board to DB:" + exitResult.toString());
                return exitResult.getErrcode();
            }
        }
        sendCreateBoardEvent(neID, scriptBoard);
        return 0;
    }

    // To send AFTER_CREATE_BOARD_TOPIC nemanager topic for CP save to database when
    // import script to ne
    private void sendCreateBoardEvent(int neID, List<TETransBoard> scriptBoard) {
        // The event is addressed by NE id and carries the whole board list under the List class
        // name, the current task's user id and an isScriptImport flag set to true.
        logger.debug("Send board event[ com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC] in script ," + neID);
        MapEvent boardEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC", neID);
        boardEvent.setObject(List.class.getName(), scriptBoard);
        boardEvent.setObject("userid", TaskContext.getUserID());
        boardEvent.setObject("isScriptImport", true);
        // The same event object is handed first to the synchronous send and then to the
        // asynchronous one.
        TEServiceCenter.getNemgrEventService().sendSyncEvent(boardEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
    }

    // add to database board by board, sending one event per board
    private int addBoardToDB(List<TETransBoard> scriptBoard, TEScriptCmd cmd) {
        for (TETransBoard teboard : scriptBoard) {
            Result<Boolean> exitResult = TEServiceCenter.getTEMOService().isBoardExit(teboard);
            if (true == exitResult.isSucess() && false == exitResult.getResultObj()) {
                List<TETransBoard> installBoard = new ArrayList<TETransBoard>();
                installBoard.add(teboard);
                TEServiceCenter.getTEMOService().addBoard(installBoard);
                // Unlike the NE-wide overload, an event follows each board, carrying only that
                // board.
                sendCreateBoardEvent(teboard, installBoard);
            } else {
                logger.error("Failed to add board to DB:" + exitResult.toString());
                return exitResult.getErrcode();
            }
        }
        return 0;
    }

    // send AFTER_CREATE_BOARD_TOPIC for the given installed boards
    private void sendCreateBoardEvent(TETransBoard teboard, List<TETransBoard> installBoard) {
        logger.debug("Send board event[ com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC] in script ,"
                + installBoard.toString());
        // The NE id for the event comes from the board rather than from a parameter.
        MapEvent boardEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC",
                teboard.getNeid());
        boardEvent.setObject(List.class.getName(), installBoard);
        boardEvent.setObject("userid", TaskContext.getUserID());
        boardEvent.setObject("isScriptImport", true);
        TEServiceCenter.getNemgrEventService().sendSyncEvent(boardEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(boardEvent);
    }

    // 设置父类参数信息
    private void parserOtherBaordPara(TETransBoard teBoard, TEScriptCmd cmd) {
        List<String> strParams = new ArrayList<String>();

        // name
        strParams.clear();
        String entName = "";
        // Each lookup clears the shared list first, and a missing parameter sets the field to an
        // empty string instead of leaving it unchanged.
        if (cmd.getPara("entname", strParams, true)) {
            entName = strParams.get(0);
        }
        teBoard.setName(entName);

        // vendor type
        strParams.clear();
        String entVendorType = "";
        if (cmd.getPara("entVendorType", strParams, true)) {
            entVendorType = strParams.get(0);
        }
        teBoard.setVendorType(entVendorType);

        // class
        strParams.clear();
        String entClass = "";
        if (cmd.getPara("entclass", strParams, true)) {
            entClass = strParams.get(0);
        }
        teBoard.setEntityClass(entClass);

        // position
        strParams.clear();
        String entPorsition = "";
        if (cmd.getPara("entposition", strParams, true)) {
            entPorsition = strParams.get(0);
        }
        teBoard.setPosition(entPorsition);

        // description
        strParams.clear();
        String entDesc = "";
        if (cmd.getPara("entdesc", strParams, true)) {
            entDesc = strParams.get(0);
        }
        teBoard.setDescroption(entDesc);
    }

    // verify planning Cps.
    private int verifyPlanningCPs(List<TETransBoard> scriptBoard, List<TETransBoard> nmBoardList) {
        // Membership uses List.contains and therefore TETransBoard's equals; the first scripted
        // board not found fails with 1090594855, and an empty script list passes.
        for (TETransBoard scrBoard : scriptBoard) {
            if (false == nmBoardList.contains(scrBoard)) {
                return 1090594855;
            }
        }
        return 0;
    }

    // get board from script.
    private List<TETransBoard> getBoardFromSript(int neid, List<String> strParams) {
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        TETransBoard teboard = null;

        // Entries the index handler cannot resolve are logged and skipped, so the returned list
        // can be shorter than strParams; resolved boards get their type and default position the
        // same way importBoardAttr sets them.
        for (String boardParam : strParams) {
            teboard = TEBoardIndexScriptHandler.getInstance().getBoardFromScript(neid, boardParam);
            if (null != teboard) {
                int boardType = TEServiceCenter.getTECPService().getBoardType(teboard.getName());
                teboard.setType(boardType);
                teboard.setDefaultPosisiotn();
                boardList.add(teboard);
            } else {
                logger.error("Failed to get board from " + boardParam);
            }
        }
        return boardList;
    }

    /**
     * 导出脚本命令.
     * @param neID          NE id
     * @param item          命令标识符
     * @param scriptFile    脚本文件
     * @return 错误码
     */
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        // All three advertised codes are handled; any other code exports nothing and returns 0.
        switch (item) {
        case 131074:
            return exportBoardAttr(neID, scriptFile);
        case 131091:
            return exportBoardRemark(neID, scriptFile);
        case 131094:
            return exportBoardFullName(neID, scriptFile);
        default:
            return 0;
        }
        // never run to this code, no need to add return
    }

    /**
     * 导出板卡属性.
     * @param neID          NE id
     * @param scriptFile    脚本文件
     * @return 错误码
     */
    public int exportBoardAttr(int neID, TEScriptFile scriptFile) {
        int result = 0;

        // A null map means the board query itself returned null; that case is logged and still
        // returns 0, as every path of this method does.
        Map<String, String> boardStrMap = constructBoardsStr(neID);
        if (null == boardStrMap) {
            logger.error("there are no boards for ne,neID:" + neID);
            return result;
        }

        // All board types go into one command: each parameter name is an ampersand-joined big slot
        // list and its value the type name, the same shape importBoardAttr reads back. Parameter
        // order follows HashMap iteration and is not defined.
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(131074);

        Set<Map.Entry<String, String>> pairSet = boardStrMap.entrySet();
        for (Map.Entry<String, String> pair : pairSet) {
            cmd.addPara(pair.getKey(), pair.getValue(), true, true);
        }
        scriptFile.writeCommand(cmd);

        return result;
    }

    /**
     * 导出板卡备注.
     * @param neID          NE id
     * @param scriptFile    脚本文件
     * @return 错误码
     */
    public int exportBoardRemark(int neID, TEScriptFile scriptFile) {
        int result = 0;
        Map<String, String> boardRemarkMap = constructBoardsRemark(neID);
        if (null == boardRemarkMap) {
            logger.error("there are no boards for ne,neID:" + neID);
            return result;
        }
        // An annotation command with code -1 writes the remark header comment first; the same
        // command object is then cleared and reused for the 131091 command.
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(-1);
        cmd.addPara("annotation", getComment(131091), false, true);

        scriptFile.writeAnnotationCommand(cmd);
        cmd.deleteAllPara();
        cmd.setCmdCode(131091);
        Set<Map.Entry<String, String>> pairSet = boardRemarkMap.entrySet();
        // One parameter per board, with the big slot id as name and the memo or an empty string as
        // value, which is the form importBoardRemark parses with Integer.parseInt.
        for (Map.Entry<String, String> pair : pairSet) {
            cmd.addPara(pair.getKey(), pair.getValue(), true, true);
        }
        scriptFile.writeCommand(cmd);
        return result;
    }

    /**
     * 导出板卡别名.
     * @param neID          NE id
     * @param scriptFile    脚本文件
     * @return 错误码
     */
    public int exportBoardFullName(int neID, TEScriptFile scriptFile) {
        logger.debug("Start to exportBoardFullName.");
        int result = 0;
        // The module info is queried even when the board map turns out null; that case then
        // returns 0 without writing anything.
        Map<String, Board> boardBoardsFullNameMap = constructBoardsFullname(neID);
        Collection<RuModuleInfo> bdps = null;

        bdps = TEScriptMgrUtil.doQueryRuModuleInfo(neID);
        if (null == boardBoardsFullNameMap) {
            logger.error("there are no boards for ne,neID:" + neID);
            return result;
        }

        Set<Map.Entry<String, Board>> pairSet = boardBoardsFullNameMap.entrySet();
        TEScriptCmd cmd = new TEScriptCmd();
        for (Map.Entry<String, Board> pair : pairSet) {
            // One command per board is written, each with a board and a fullname parameter;
            // deleteAllPara after the write keeps the next board's parameters out of this one.
            cmd.setCmdCode(131094);
            cmd.addPara("board", pair.getKey(), true, true);
            String bdFullname = "";
            // The full name is the hwBoardType of the first module whose physical index equals the
            // board's entIndex; with no module info, no match or a null entIndex it stays empty.
            // For example, entIndex 17 matching a module with phyIndex 17 and a null hwBoardType
            // still writes an empty string.
            if (null != bdps && bdps.isEmpty() == false) {
                for (RuModuleInfo rumoduleInfo : bdps) {
                    if (pair.getValue() == null || pair.getValue().getEntIndex() == null) {
                        logger.warn("The board entIndex is null, board : {}", pair.getValue());
                        continue;
                    }
                    if (rumoduleInfo == null) {
                        logger.warn("Try to the board index failed, rumoduleInfo is null");
                        continue;
                    }
                    if (pair.getValue().getEntIndex().equals(rumoduleInfo.getPhyIndex())) {
                        bdFullname = rumoduleInfo.getHwBoardType() == null ? "" : rumoduleInfo.getHwBoardType();
                        break;
                    }
                }
            }
            cmd.addPara("fullname", bdFullname, true, true);
            scriptFile.writeCommand(cmd);
            cmd.deleteAllPara();
        }

        return result;
    }

    /**
     * 导出板卡制造详情.
     * @param neID          NE id
     * @param scriptFile    脚本文件
     * @return 错误码
     */
    public int exportBoardManuInfo(int neID, TEScriptFile scriptFile) {
        int result = 0;

        // Write bock start
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(-1);
        cmd.addPara("annotation", getComment(16711681), false, true);
        scriptFile.writeAnnotationCommand(cmd);
        cmd.deleteAllPara();

        StringBuilder boardSummary = new StringBuilder();
        cmd.setCmdCode(-1);
        boardSummary.append("[NeBoardInfo]\n");
        // If the board query returns null the summary holds only the section heading, and the
        // block is still written and closed.
        constructBoardsManuInfoSum(neID, boardSummary);

        cmd.addPara("annotation", boardSummary.toString(), false, true);
        scriptFile.writeAnnotationCommand(cmd);
        cmd.deleteAllPara();

        StringBuilder boardDetail = new StringBuilder();
        // The detail section is built from its own board query, so it can differ from the summary
        // if the boards change between the two calls.
        constructBoardsManuInfoDetail(neID, boardDetail);
        cmd.addPara("annotation", boardDetail.toString(), false, true);
        scriptFile.writeAnnotationCommand(cmd);
        cmd.deleteAllPara();

        // Write end block
        cmd.setCmdCode(-1);
        cmd.addPara("annotation", "*/", false, true);
        scriptFile.writeAnnotationCommand(cmd);

        return result;
    }

    // group boards by board type.
    private Map<Integer, List<Board>> doQueryCPsInfo(int neID) {
        // Boards are grouped by type; all boards with a null type share the single null key, which
        // constructBoardsStr later skips. Null is returned only when the query itself returns
        // null.
        Collection<Board> mos = null;
        mos = TEScriptMgrUtil.doQueryCPsInfo(neID);
        if (null == mos) {
            logger.error("get null cp list.");
            return null;
        }

        Map<Integer, List<Board>> boardMap = new HashMap<Integer, List<Board>>();

        for (Board board : mos) {

            List<Board> boardList = boardMap.get(board.getBoardType());
            if (null != boardList) {
                boardList.add(board);
            } else {
                List<Board> newBoardList = new ArrayList<Board>();
                newBoardList.add(board);
                boardMap.put(board.getBoardType(), newBoardList);
            }

        }
        return boardMap;
    }

    /**
     * Builds one entry per board type, keyed by the ampersand-joined big slot ids of its boards
     * and valued by the CP type name; two boards of one type at big slots 65 and 66 give the key
     * 65&66.
     */
    private Map<String, String> constructBoardsStr(int neID) {
        Map<Integer, List<Board>> boardMap = doQueryCPsInfo(neID);

        Map<String, String> boardPairMap = new HashMap<String, String>();

        if (boardMap == null) {
            return null;
        }

        Set<Map.Entry<Integer, List<Board>>> pairSet = boardMap.entrySet();
        for (Map.Entry<Integer, List<Board>> pair : pairSet) {
            int size = pair.getValue().size();
            StringBuilder slotStr = new StringBuilder();
            int i = 0;
            for (Board board : pair.getValue()) {
                i++;
                int bigSlot = TEBoardUtil.neToSlotIDNM(board.getChassisID(), board.getSlotID());
                slotStr.append(bigSlot);
                // The counter puts the separator only between slots, so no trailing & is written.
                if (i < size) {
                    slotStr.append("&");
                }
            }
            // Types with a null key or no type name are logged and left out of the map, so their
            // boards are not exported.
            if (null == pair.getKey()) {
                logger.error("Failed to get board type: null");
                continue;
            }
            String cptypeName = TEServiceCenter.getTECPService().getCPTypeName(neID, pair.getKey());
            if (null != cptypeName) {
                boardPairMap.put(slotStr.toString(), cptypeName);
            } else {
                logger.error("Failed to get board name:" + pair.getKey());
            }
        }
        return boardPairMap;
    }

    // collect board remarks keyed by big slot id
    private Map<String, String> constructBoardsRemark(int neID) {
        Map<String, String> boardsRemark = new HashMap<String, String>();

        Collection<Board> mos = null;
        mos = TEScriptMgrUtil.doQueryCPsInfo(neID);
        if (null == mos) {
            logger.error("get null cp list.");
            return null;
        }

        // Keyed by big slot id, so a later board with the same big slot overwrites an earlier one;
        // a null memo becomes an empty string.
        for (Board board : mos) {
            String boardRemark = board.getMemo();
            String boardNameStr = boardRemark == null ? "" : boardRemark;
            int bigSlot = TEBoardUtil.neToSlotIDNM(board.getChassisID(), board.getSlotID());
            boardsRemark.put(String.valueOf(bigSlot), boardNameStr);
        }

        return boardsRemark;
    }

    private Map<String, Board> constructBoardsFullname(int neID) {
        Map<String, Board> boardsFullName = new HashMap<String, Board>();

        Collection<Board> mos = null;
        mos = TEScriptMgrUtil.doQueryCPsInfo(neID);
        if (null == mos) {
            logger.error("get null cp list.");
            return null;
        }
        for (Board board : mos) {
            // Keyed by the value part of the board parameter pair, which exportBoardFullName
            // writes as the board parameter.
            Pair<String, String> boardPara = TEBoardIndexScriptHandler.getInstance().getBoardParam(board);
            boardsFullName.put(boardPara.getValue(), board);
        }
        return boardsFullName;
    }

    private void constructBoardsManuInfoSum(int neID, StringBuilder boardManuInfoSum) {

        Collection<Board> mos = null;
        mos = TEScriptMgrUtil.doQueryCPsInfo(neID);
        if (null == mos) {
            logger.error("get null cp list.");
            return;
        }
        // Sorts the queried collection in place by slot id, placing null boards and null slot ids
        // first; the cast requires the query to return a List.
        Collections.sort((List<Board>) mos, new Comparator<Board>() {
            public int compare(Board board1, Board board2) {
                if (null == board1) {
                    return -1;
                }
                if (null == board2) {
                    return 1;
                }
                if (null == board1.getSlotID()) {
                    return null == board2.getSlotID() ? 0 : -1;
                }
                if (null == board2.getSlotID()) {
                    return 1;
                }
                // Null slot ids sort first; subtracting the slot ids assumes they are small enough
                // that the difference cannot overflow.
                return board1.getSlotID() - board2.getSlotID();
            }
        });

        // Only written boards are counted, so skipped boards leave no gaps in the numbering: lines
        // read Board_0=3-TYPE, then Board_1=5-TYPE.
        int boardNO = 0;

        for (Board board : mos) {
            if (null == board.getBoardType()) {
                logger.error("Failed to get board type : null");
                continue;
            }
            String boardTypeName = TEServiceCenter.getTECPService().getCPTypeName(neID, board.getBoardType());
            if (null == boardTypeName) {
                logger.error("Failed to get board name :" + board.getBoardType());
                continue;
            }
            String boardNOStr = "Board_" + (boardNO++);
            String slotAndTypeStr = board.getSlotID() + "-" + boardTypeName;
            boardManuInfoSum.append(boardNOStr).append("=").append(slotAndTypeStr).append("\n");
        }

    }

    private void constructBoardsManuInfoDetail(int neID, StringBuilder boardManuInfoDetail) {

        Collection<Board> mos = null;
        mos = TEScriptMgrUtil.doQueryCPsInfo(neID);
        if (null == mos) {
            logger.error("get null cp list.");
            return;
        }
        // Same ordering as the summary, so both sections list boards by slot id in the same order.
        Collections.sort((List<Board>) mos, new Comparator<Board>() {
            public int compare(Board board1, Board board2) {
                if (null == board1) {
                    return -1;
                }
                if (null == board2) {
                    return 1;
                }
                if (null == board1.getSlotID()) {
                    return null == board2.getSlotID() ? 0 : -1;
                }
                if (null == board2.getSlotID()) {
                    return 1;
                }
                return board1.getSlotID() - board2.getSlotID();
            }
        });

        for (Board board : mos) {
            // Boards lacking a slot id or type are logged and left out of the detail, while the
            // summary still lists a board with a null slot id as null-TYPE.
            if (null != board.getSlotID() && null != board.getBoardType()) {
                String boardTypeName = TEServiceCenter.getTECPService().getCPTypeName(neID, board.getBoardType());
                if (null == boardTypeName) {
                    logger.error("Failed to get board name :" + board.getBoardType());
                    continue;
                }

                boardManuInfoDetail.append("{")
                            .append(board.getSlotID()).append("-").append(boardTypeName).append("}")
                            .append("\n");

                boardManuInfoDetail.append("SlotNo=").append(board.getSlotID()).append("\n");
                boardManuInfoDetail.append("BoardType=").append(boardTypeName).append("\n\n");

                String manuInfodetail = "";
                // The manufacturing service is looked up for each board; on a failed result the
                // header lines stay but no detail text is appended.
                TEGetBoardManuinfoForNE netconfService = (TEGetBoardManuinfoForNE)TEServiceManager.getInstance().getService(TEGetBoardManuinfoForNE.class);
                Result<String> result = netconfService.getBoardManuinfoDetails(neID, board.getSlotID());
                if (result.isSucess()) {
                    manuInfodetail = result.getResultObj();
                    boardManuInfoDetail.append(manuInfodetail).append("\n\n");
                }
            } else {
                logger.error("slot id is : {}. , board type is : {}.", board.getSlotID(), board.getBoardType());
            }

        }

    }

    private String emptyOrNot(String str) {
        if (null == str) {
            return "";
        }
        return str;
    }

    private int importBoardRemark(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();

        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }

        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 131091) {
            return 1090614027;
        }

        // Each parameter name is a big slot id and its first value the remark. Names that are not
        // numbers are logged and skipped, and slots with no stored board are collected and logged
        // together at info level; the method returns 0 in all these cases.
        List<String> teboardList = new ArrayList<String>(cmd.getSize());
        int size1 = cmd.getSize();
        for (int i = 0; i < size1; i++) {
            TEMMLParaStruct para = new TEMMLParaStruct();
            cmd.getPara(i, para);
            try {
                int slotid = Integer.parseInt(para.name);
                TETransBoard teboard = new TETransBoard(neID, TEBoardUtil.getSubrackIDFromSlot(slotid),
                    TEBoardUtil.getSlotIDFromSlot(slotid));
                // The lookup runs without filtering, and the remark change is wrapped in
                // startModify and save on the stored object.
                Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(teboard);
                if (result.isValid() && result.getResultObj() != null) {
                    result.getResultObj().startModify();
                    result.getResultObj().setRemark(deleteQuote((String)para.values.get(0)));
                    result.getResultObj().save();
                } else {
                    teboardList.add(teboard.toString());
                }
            } catch (NumberFormatException e) {
                logger.error("TEBoardScriptHandler:", e);
            }
        }
        if (!teboardList.isEmpty()) {
            logger.info("Unkown board:" + teboardList);
        }
        return 0;
    }

    private String deleteQuote(String reginStr) {
        // A string shorter than two characters or not quoted at both ends comes back unchanged;
        // two quotes alone become an empty string, and a quoted ab becomes ab.
        if (reginStr.length() < 2 || reginStr.startsWith("\"") == false || reginStr.endsWith("\"") == false) {
            return reginStr;
        }
        if (reginStr.length() == 2) {
            return "";
        }
        return reginStr.substring(1, reginStr.length() - 1);

    }

    // get comment show in script
    private String getComment(int item) {
        // Only the manufacturing-info code and the remark code have a comment; any other code
        // yields an empty string.
        switch (item) {
        case 16711681:
            return "/*NeBoardInfo";
        case 131091:
            return "// Circuitpack Remark";
        default:
        }
        return "";
    }

    /**
     * getSequence.
     * @return 顺序
     */
    @Override
    public int getSequence() {
        return 20;
    }
}
