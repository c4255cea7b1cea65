/*
 * Builds the board-graph rows for one network element by merging its configured (logical) boards
 * with its physical boards. Each board gets state 1 (preconfigured, not present), 2 (physical
 * only) or 3 (configured and present), plus its top alarm level. performBussinessProcess calls
 * initParam, which creates outputData and reads the correct and isFirstQuery flags. It then calls
 * dealBoardList, which sorts both lists, records occupied slots in usedSlotList and merges them.
 * The last step emits rows through createOutputData, either unconditionally on a first query or
 * only when the merged list differs from the snapshot stored on the NE. All of these steps share
 * the instance fields, so the call order matters.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * Business handler for the NE manager framework; its instance fields carry flags, the used-slot
 * list and the response between the calls of one request.
 */
public class TEBoardGraphNew implements TENEMgrInterface {

    /**
     * Keys written into each output row. initParam writes the NE name and update flag with
     * literals, so renaming NE_NAME_PARAM or BOARD_UPDATE_FLAG must be mirrored there.
     */
    private static final String SUB_CARD_STATE_PARAM = "subcardstate";

    private static final String SUB_CARD_NAME_PARAM = "subcardname";

    private static final String SUB_CARD_TYPE_PARAM = "subcardtype";

    private static final String SUB_CARD_ID_PARAM = "subcardid";

    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    
    private static final String NE_NAME_PARAM = "neName";

    private static final String BOARD_UPDATE_FLAG = "boardupgateflag";

    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_TYPE_PARAM = "boardType";

    private static final String BOARD_NAME_PARAM = "boardName";

    private static final String BOARD_LOOP_PARAM = "boardLoop";

    private static final String BOARD_PG_PARAM = "boardPG";

    private static final String BOARD_STATE_PARAM = "boardState";

    private static final String TOP_ALARM_LEVEL = "topAlmLevel";

    /**
     * 已预配置且不在位
     */
    private static final int BOARD_OUT_LOGIC = 1;

    /**
     * 已配置且在位
     */
    private static final int BOARD_IN_RUN = 3;

    /**
     * 物理单板已获取
     */
    private static final int BOARD_IN_PHY = 2;

    /**
     * 已被逻辑单板占用的槽号
     */
    private ArrayList<Integer> usedSlotList = new ArrayList<Integer>();

    /**
     * Key of the comma-separated slot list written by createOutputData.
     */
    private static final String BOARD_SLOT_LIST_PARAM = "slotList";

    /**
     * Response of the current request; initParam replaces it, and dealBoardList and
     * createOutputData write into it, so both depend on initParam having run first.
     */
    private Datainterface outputData = null;

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * 是否第一次查询
     */
    private boolean isFirstQuery = true;
    
    
    
    /**
     * The false is virtual slot, otherwise is physical slot
     */
    private boolean bCorrect = true;
    
    /**
     * Maps five board names carrying a parenthesised suffix to the bare name, e.g. "53NQ2(COMP)"
     * to "53NQ2".
     */
    private static HashMap<String, String> convertBoardMap = new HashMap<String, String>();
    
    static {
        convertBoardMap.put("53NQ2(COMP)", "53NQ2");
        convertBoardMap.put("53ND2(COMP)", "53ND2");
        convertBoardMap.put("53NS2(COMP)", "53NS2");
        convertBoardMap.put("55NPO2(STND)", "55NPO2");
        convertBoardMap.put("54ENQ2(STND)", "54ENQ2");
    }

    /**
     * 检验输入参数
     * 
     * @param neid
     *            网元id
     * @param inputData
     *            入参
     * @return 出参
     */
    public Datainterface initParam(int neid, Datainterface inputData) {

        RowParams rowparams = null;
        // 网元名称 是否发生更改
        String neName = "";
        boolean boardupdateflag = false;

        Param tmpParam = null;
        // This fresh object becomes outputData in performBussinessProcess, so the later board rows
        // are appended after the NE row added here.
        Datainterface outputDataResult = new Datainterface();
        outputDataResult.setBussinessParams(new BussinessParams());

        // Only the first input row is read; the input must contain at least one row or
        // getRowParams(0) has nothing to return.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        // Only "0" or "false" switches to virtual slots; any other value, or a missing parameter,
        // leaves bCorrect as it already is.
        tmpParam = inputRowParams.getParam("correct");
        if (null != tmpParam) {
            if ("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue())) {
                bCorrect = false;
            }
        }
        
        // 是否第一次查询
        tmpParam = inputRowParams.getParam("isFirstQuery");
        if (null != tmpParam) {
            if ("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue())) {
                isFirstQuery = false;
            }
        }
        // The NE must exist for this id, since its name and board-update flag are read without a
        // null check.
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        neName = currentNE.getNEName();
        boardupdateflag = TENEListMgr.getInstance().getNE(neid).getBoardUpdateFlag();
        rowparams = new RowParams();
        // This first row describes the NE itself; boardChange is always written as "false" here.
        rowparams.addParam("neName", neName);
        rowparams.addParam("boardupgateflag", String.valueOf(boardupdateflag));
        rowparams.addParam("boardChange", "false");
        outputDataResult.getBussinessParams().addRowParams(rowparams);

        return outputDataResult;
    }

    /**
     * 
     * @Title: dealBoardList
     * @Description: 处理同步返回的逻辑单板和物理单板，生成版面图需要的单板列表
     * @return 版面图需要的单板列表
     */
    public List<TEBoard> dealBoardList(int neid) {

        // jj ends up as the index of the first physical board that the logical merge did not
        // consume.
        int jj = 0;
        int physize = 0;

        TENE currentNE = TENEListMgr.getInstance().getNE(neid);

        List<TEBoard> boardList = null;
        List<TEBoard> phyBoardList = null;
        List<TEBoard> oldBoardList = new ArrayList<TEBoard>();
        try {
            boardList = currentNE.getClonedBoardList();
            phyBoardList = currentNE.getClonedPhyBoardList();
            // The merge runs when at least one list exists; with both null the result stays empty.
            if (null != boardList || null != phyBoardList) {
                // Sorting and filling usedSlotList must come before the merge, because
                // checkSlotIdle consults usedSlotList while physical boards are added.
                sortBoards(neid, boardList, phyBoardList);
                physize = (null == phyBoardList) ? 0 : phyBoardList.size();

                if (null != boardList) {
                    // 进行数据对比的时候，在物理单板中存在而在逻辑单板中不存在的单板，状态设置为2
                    // 对于处于预配置状态的单板，即在物理单板中不存在，而在逻辑单板状态中存在，需要新增已预配置且不在位的状态，具体为将状态设置为1
                    jj = dealLogicBoardImpl(neid, boardList, phyBoardList, oldBoardList);
                }

                //物理上有单板在物理槽号
                for (; jj < physize; jj++) {
                    addPhyBDs(neid, jj, oldBoardList, phyBoardList);

                }

            }

            // The merged list is built slot by slot; this sort gives the final order before
            // physical-only boards are moved to the front.
            Collections.sort(oldBoardList);
            // The normal path stores the message for code 0; a ClassCastException while building
            // the list stores the message for a different code instead.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (ClassCastException e) {
            log.error("Get boart error：", e);

            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        // 将已获取的物理单板列表中断排在逻辑单板的前面
        insertPhyBoards(oldBoardList);

        return oldBoardList;
    }

    /**
     * Two-pointer merge over the sorted lists, keyed by slot. Example: logical slots [1,3,5] and
     * physical [1,2,5,7]. Slot 1 matches (jj becomes 1). For slot 3, physical 2 is smaller and is
     * added with state 2 if idle (jj becomes 2); physical 5 is larger, so logical 3 gets state 1.
     * Slot 5 matches (jj becomes 3). The method returns 3, and dealBoardList adds physical 7.
     */
    private int dealLogicBoardImpl(int neId, List<TEBoard> boardList, List<TEBoard> phyBoardList, List<TEBoard> oldBoardList) {
        TENE currentNE = TENEListMgr.getInstance().getNE(neId);

        int slotId = -1;
        int physlotid = -1;
        int level = 0;
        int size1 = boardList.size();
        TEBoard logicboard = null;
        TEBoard phyboard = null;
        boolean ifinputrow = false;
        int jj = 0;
        int physize = (null == phyBoardList) ? 0 : phyBoardList.size();

        for (int i = 0; i < size1; i++) {
            logicboard = (boardList.get(i));
            slotId = logicboard.getSlotID();

            // Logical boards in slot 0 are skipped entirely and never reach the output.
            if (0 == slotId) {
                continue;
            }
            level = currentNE.getCurTopLevelAlm(slotId);
            ifinputrow = false;
            while (jj < physize) {
                phyboard = phyBoardList.get(jj);
                physlotid = phyboard.getSlotID();

                // 在物理单板中存在而在逻辑单板中不存在的单板，状态设置为2
                if (slotId > physlotid) {
                    phyboard = phyBoardList.get(jj);
                    // A physical-only board is listed only when neither its slot nor its standby
                    // slots are already claimed by a logical board.
                    if (checkSlotIdle(neId, phyboard, bCorrect, usedSlotList)) {
                        setBoardStatusAlarm(phyboard, BOARD_IN_PHY, currentNE.getCurTopLevelAlm(physlotid), oldBoardList);
                    }

                    jj++;
                } else if (slotId == physlotid) {
                    // Equal slots consume the physical board and end the inner loop; the next
                    // logical board resumes at jj+1.
                    processBDSlotEquals(phyboard, logicboard, level, oldBoardList);
                    ifinputrow = true;
                    jj++;
                    break;

                } else if (slotId < physlotid) {
                    // 处于预配置状态的单板，即在物理单板中不存在，而在逻辑单板状态中存在，
                    // 需要新增已预配置且不在位的状态，具体为将状态设置为1
                    setBoardStatusAlarm(logicboard, BOARD_OUT_LOGIC, level, oldBoardList);
                    ifinputrow = true;
                    break;
                }
            }
            // Covers a logical board whose slot lies beyond every remaining physical board,
            // including when the physical list is empty, so it becomes preconfigured-not-present.
            if ((jj >= physize) && (!ifinputrow)) {
                setBoardStatusAlarm(logicboard, BOARD_OUT_LOGIC, level, oldBoardList);
            }
        }

        return jj;
    }

    /**
     * Adds the physical board at index jj as state 2 with its alarm level, but only when
     * checkSlotIdle finds its slots free. Only its first sub-card is marked with state 2.
     */
    private void addPhyBDs(int neId, int jj,
                                  List<TEBoard> oldBoardList, List<TEBoard> phyBoardList) {
        TEBoard phyboard = phyBoardList.get(jj);

        int level = 0;
        TESubBoard subboard = null;
        // 添加已获取的物理单板      
        if (checkSlotIdle(neId, phyboard, bCorrect, usedSlotList)) {
            TENE currentNE = TENEListMgr.getInstance().getNE(neId);
            level = currentNE.getCurTopLevelAlm(phyboard.getSlotID());
            phyboard.setState(BOARD_IN_PHY);
            phyboard.setTopAlmLevel(level);
            //子卡
            if (!phyboard.getSubBoardList().isEmpty()) {
                subboard = (TESubBoard) phyboard.getSubBoardList().get(0);
                subboard.setState(BOARD_IN_PHY);
            }
            // A clone goes into the result, so the result holds a separate object from the one in
            // phyBoardList.
            oldBoardList.add((TEBoard) phyboard.clone());
        }        

    }

    /**
     * 
     * @Title: insertPhyBoards
     * @Description: 将已获取的物理单板列表中断排在逻辑单板的前面
     * @param oldBoardList
     *            list<TEBoard>
     */
    private void insertPhyBoards(List<TEBoard> oldBoardList) {
        // 将已获取的物理单板列表中断排在逻辑单板的前面
        List<TEBoard> phyBds = new ArrayList<TEBoard>();
        // Stable partition: boards in state 2 move to the front in their existing order, and the
        // rest keep theirs. Example: [A(3), B(2), C(1), D(2)] becomes [B, D, A, C].
        TEBoard tebd;
        for (Iterator<TEBoard> dataBds = oldBoardList.iterator(); dataBds.hasNext();) {
            tebd = dataBds.next();
            if (tebd.getState() == BOARD_IN_PHY) {
                phyBds.add(tebd);
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is traversed.
                dataBds.remove();
            }
        }

        if (!phyBds.isEmpty()) {
            oldBoardList.addAll(0, phyBds);
        }

    }

    /**
     * dealLogicBoardImpl walks both lists by ascending slot, so it depends on this sort. Every
     * logical board's direct and standby slots are recorded here before any physical board is
     * considered.
     */
    private void sortBoards(int neId, List<TEBoard> boardList, List<TEBoard> phyBoardList) {
        int size;
        TEBoard logicboard = null;

        if (null != boardList) {
            Collections.sort(boardList);
            size = boardList.size();

            for (int i = 0; i < size; i++) {
                logicboard = boardList.get(i);
                TEBoardGraphNew.addUsedSlotList(neId, logicboard, bCorrect, usedSlotList);

            }

        }

        if (null != phyBoardList) {
            Collections.sort(phyBoardList);
        }

    }

    /**
     * Sets state and alarm level on the given board itself and appends a clone of it to boardList.
     */
    private void setBoardStatusAlarm(TEBoard board, int state, int level, List<TEBoard> boardList) {

        board.setState(state);
        board.setTopAlmLevel(level);
        boardList.add((TEBoard) board.clone());
    }

    /**
     * When compareTo reports the logical and physical boards equal, the board is present and gets
     * state 3 with sub-cards merged. Otherwise the logical board gets state 1, and the physical
     * board in that slot is not listed.
     */
    private void processBDSlotEquals(TEBoard phyboard, TEBoard logicboard, int level, List<TEBoard> oldBoardList) {

        if (0 == logicboard.compareTo(phyboard)) {

            //子卡
            if (!phyboard.getSubBoardList().isEmpty()) {
                // Without configured sub-cards, every physical sub-card is copied in with state 2.
                if (logicboard.getSubBoardList().isEmpty()) {
                    for (Object subcard : phyboard.getSubBoardList()) {
                        TESubBoard subboard = (TESubBoard) subcard;
                        subboard.setState(BOARD_IN_PHY);
                        logicboard.getSubBoardList().add((TESubBoard) subboard.clone());
                    }

                } else {                 

                    List<TESubBoard> list = logicboard.getSubBoardList();
                    List<TESubBoard> phyList = phyboard.getSubBoardList();
                    boolean isMatch = false;
                    // A physical sub-card matches a configured one by both sub-board type and
                    // sub-slot. A match turns the configured one to state 3, and an unmatched one
                    // is cloned in with state 2. Configured sub-cards without a physical match
                    // keep their current state.
                    for (TESubBoard phySubboard : phyList) {
                        isMatch = false;                              
                        for (TESubBoard subboard : list) {
                            if (phySubboard.getSubBoardType() == subboard.getSubBoardType()
                                    && phySubboard.getSubSlotID() == subboard.getSubSlotID()) {
                                subboard.setState(BOARD_IN_RUN);
                                isMatch = true;
                                break;
                            }
                        }
                        if (!isMatch) {
                            phySubboard.setState(BOARD_IN_PHY);
                            logicboard.getSubBoardList().add((TESubBoard) phySubboard.clone());
                        }
                    }                   

                }

            }
            setBoardStatusAlarm(logicboard, BOARD_IN_RUN, level, oldBoardList);

        } else {
            setBoardStatusAlarm(logicboard, BOARD_OUT_LOGIC, level, oldBoardList);
        }

    }

    /**
     * Any difference in alarm level, state, loop or PG counts as a change; sub-card differences
     * alone do not.
     */
    private boolean isUpdateFlag(TEBoard boardTmp, TEBoard board) {
        return (boardTmp.getTopAlmLevel() != board.getTopAlmLevel()) || (boardTmp.getState() != board.getState())
                || (boardTmp.getBoardLoop() != board.getBoardLoop()) || (boardTmp.getBoardPG() != board.getBoardPG());

    }

    /**
     * 完成业务流程
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能
     * @param inputData
     *            入参
     * @param memeryData
     *            内存数据（未使用）
     * @param user
     *            用户（未使用）
     * @param ipAddress
     *            IP地址（未使用）
     * @return Datainterface 返回的数据接口集合
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        List<TEBoard> oldBoardList = null;
        TEBoard board = null;
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);

        boolean isAdd = true;
        

        // 参数校验
        outputData = initParam(neid, inputData);
        List<TEBoard> boardList = dealBoardList(neid);      
        
        
        // On a first query the merged list is stored as the NE's snapshot and every board is
        // emitted.
        if (isFirstQuery) {
            currentNE.setOldBoardList(new Vector<TEBoard>(boardList));            
            int size2 = boardList.size();            
            for (int i = 0; i < size2; i++) {
                board = boardList.get(i);   
                createOutputData(neid, board, bCorrect, isAdd);
            }

        } else {
            // Change detection: each new board is looked up in the stored snapshot with indexOf,
            // so the lookup uses TEBoard.equals. A board missing from the snapshot, or one with
            // changed fields, stops the scan with isUpdate true. Boards that are unchanged are
            // removed from the snapshot.
            oldBoardList = currentNE.getOldBoardList();
            boolean isUpdate = false;

            if (oldBoardList != null) {
                int len = boardList.size();
                for (int i = 0; i < len; i++) {
                    board = boardList.get(i);

                    int index = oldBoardList.indexOf(board);
                    if (index < 0) {
                        isUpdate = true;
                        break;
                    }
                    TEBoard boardTmp = oldBoardList.get(index);
                    isUpdate = isUpdateFlag(boardTmp, board);
                    if (isUpdate) {
                        break;
                    }

                    oldBoardList.remove(board);
                }
            }

            // Entries left in the snapshot are boards that disappeared. Example: snapshot [1,2,3]
            // and new list [1,2], both unchanged, leave [3], which forces an update.
            if (null != oldBoardList) {
                if (!oldBoardList.isEmpty()) {
                    isUpdate = true;
                }
            }
            // With no change, no board rows are emitted; only the message for code 1090605056 is
            // set.
            if (isUpdate) {
                int size = boardList.size();
                for (int i = 0; i < size; i++) {
                    board = boardList.get(i);
                    createOutputData(neid, board, bCorrect, isAdd);
                }
               
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
            }           
           
            // The snapshot is replaced after every non-first query, whether or not an update was
            // emitted.
            currentNE.setOldBoardList(new Vector<TEBoard>(boardList));                       
            
        }
        

        return outputData;
    }

    
    /**
     * This query is not recorded in the operation log.
     */
    public boolean isNeedOperationlog()
    {
        
        return false;
    }
    

    /**
     * Appends one row per board with slot, type, name, loop, PG, state, alarm level, the isadd
     * flag, sub-card data and the slot list. A null board produces no row.
     */
    private void createOutputData(int neid, TEBoard board, boolean bCorrect, boolean isAdd) {

        if (null == board) {
            return;
        }
        Param slotidparam = null;
        Param boardtypeparam = null;
        Param boardnameparam = null;
        Param boardloopparam = null;
        Param boardpgparam = null;
        Param boardstateparam = null;
        Param boardslotlist = null;
        String slotList = "";
        int slotid = -1;
        int boardtype = -1;
        RowParams rowparams = null;

        rowparams = new RowParams();

        slotid = board.getSlotID();
        boardtype = board.getBoardType();
        slotidparam = new Param(SLOT_ID_PARAM, String.valueOf(slotid));
        rowparams.addParam(slotidparam);

        boardtypeparam = new Param(BOARD_TYPE_PARAM, String.valueOf(boardtype));
        rowparams.addParam(boardtypeparam);
        String boardName = board.getBoardTypeName();
        
        boardnameparam = new Param(BOARD_NAME_PARAM, boardName);
        rowparams.addParam(boardnameparam);

        boardloopparam = new Param(BOARD_LOOP_PARAM, String.valueOf(board.getBoardLoop()));
        rowparams.addParam(boardloopparam);

        boardpgparam = new Param(BOARD_PG_PARAM, String.valueOf(board.getBoardPG()));
        rowparams.addParam(boardpgparam);

        boardstateparam = new Param(BOARD_STATE_PARAM, String.valueOf(board.getState()));
        rowparams.addParam(boardstateparam);

        boardstateparam = new Param(TOP_ALARM_LEVEL, String.valueOf(board.getTopAlmLevel()));
        rowparams.addParam(boardstateparam);

        boardstateparam = new Param("isadd", String.valueOf(isAdd));
        rowparams.addParam(boardstateparam);
        
        boolean isSupport = TEBoardUtil.isSupportSubCard(boardtype);
        Param isSupportSubcard = new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport));      
        rowparams.addParam(isSupportSubcard);
        
        //特殊处理这两种单板类型：只输出第一块子卡的信息
        
        List<Integer> oldBds = new ArrayList<Integer>();
        // Only board types 2427 and 2428 take this path: the row carries the supported sub-card
        // types from TEBoardUtil and details of just the first sub-card, if any. All other types
        // go through addSubBoardParams.
        oldBds.add(2427);
        oldBds.add(2428);
        if (oldBds.contains(boardtype)) {
             
            
            Param supportCardTypes = new Param(SUPPORT_CARD_TYPES, TEBoardUtil.getSupportSubCardTypes(neid, boardtype));
            rowparams.addParam(supportCardTypes); 
            if (!board.getSubBoardList().isEmpty()) {
                TESubBoard subboard = (TESubBoard) board.getSubBoardList().get(0);
                Param subcardid = new Param(SUB_CARD_ID_PARAM, String.valueOf(subboard.getSubSlotID()));      
                rowparams.addParam(subcardid); 
                
                Param subcardtype = new Param(SUB_CARD_TYPE_PARAM, String.valueOf(subboard.getSubBoardType()));      
                rowparams.addParam(subcardtype); 
                
                Param subcardname = new Param(SUB_CARD_NAME_PARAM, TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboard.getSubBoardType()));      
                rowparams.addParam(subcardname);
                
                
                Param subcardstate = new Param(SUB_CARD_STATE_PARAM, String.valueOf(subboard.getState()));      
                rowparams.addParam(subcardstate); 
            
            }
            
        }
        else{
            this.addSubBoardParams(neid, board, rowparams);
        }

        // With physical slots, the stored slot id is split into subrack and slot-within-subrack
        // before the configuration lookup. With virtual slots, subrack 0 and the raw id are used.
        int subrackId = 0;
        if (bCorrect) {
            subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        if (null != slotInfo) {
            slotList = slotInfo.toString();
        } else {
            slotList = slotid + "";
        }

        // Each comma-separated piece is parsed as an integer and re-appended after a leading
        // comma, and substring(1) drops the first comma. Pieces "5" and "6" give ",5,6", then
        // "5,6". A piece that is not a plain integer makes parseInt throw NumberFormatException.
        String[] slotArr = slotList.split(",");
        StringBuffer slotListStr = new StringBuffer();
        int len = slotArr.length;
        for (int i = 0; i < len; i++) {
            slotListStr.append(",").append(Integer.parseInt(slotArr[i]));
        }

        boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr.toString().substring(1));
        rowparams.addParam(boardslotlist);

        outputData.getBussinessParams().addRowParams(rowparams);
    }

    /**
     * 将单板占用的槽号（主槽号及备用槽号）加入已占用槽号列表
     * 
     * @param neid
     * @param board
     * @param bCorrect
     * @param usedSlotList1
     */
    public static void addUsedSlotList(int neid, TEBoard board, boolean bCorrect, ArrayList<Integer> usedSlotList1) {
        // A null board adds nothing. Duplicates are not filtered, so a slot can appear in the list
        // more than once.
        if (null == board) {
            return;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();

        int subrackId = 0;
        int offset = 0;
        // Slot ids encode the subrack in units of 0x10000 (65536). If getSubrackIDFromSlot returns
        // 2 for slot 131077, the offset is 131072, and the lookup uses local slot 5 in subrack 2.
        if (bCorrect) {
            subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            offset = subrackId * 0x10000;
            slotid = slotid - offset;
        }

        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);

        if (null != slotInfo) {
            ArrayList<Integer> tempusedList = null;
            tempusedList = slotInfo.getStandbySlotList();
            // The offset is added back, so the list holds slot ids in the same encoding as
            // TEBoard.getSlotID: direct slot first, then every standby slot.
            usedSlotList1.add(slotInfo.getDirectSlotid() + offset);
            int size = tempusedList.size();

            for (int i = 0; i < size; i++) {
                usedSlotList1.add(tempusedList.get(i) + offset);
            }
        } else {
            // Without configuration for the slot, only the board's own slot is marked as used.
            usedSlotList1.add(slotid + offset);
        }

    }
    
    /**
     * 判断单板所在槽号及其备用槽号是否未被占用
     * 
     * @param neid
     * @param board
     * @param bCorrect
     * @param usedSlotList1
     * @return 槽号空闲时返回true
     */
    public static boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect, ArrayList<Integer> usedSlotList1) {
        // A null board counts as idle.
        if (null == board) {
            return true;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();
        
        // The raw slot id is compared first, before any subrack offset is removed, because
        // usedSlotList holds ids in that same encoding.
        int size = usedSlotList1.size();
        for (int i = 0; i < size; i++) {
            if (slotid == usedSlotList1.get(i)) {                
                return false;
            }
        }
        
        
        int subrackId = 0;
        int offset = 0;
        if (bCorrect) {
            subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            offset = subrackId * 0x10000;
            slotid = slotid - offset;
        }

        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);

        if (null == slotInfo) {
            //当配置数据中不存在时，认为数据丢失了，那也提示槽号空闲
            return true;
        }
        
        
        ArrayList<Integer> tempusedList = null;
        tempusedList = slotInfo.getStandbySlotList();
        int tempsize = tempusedList.size();
        int tempSlot = 0;

        // Each standby slot is shifted back into the global encoding with the offset, and any one
        // already used makes the board non-idle.
        for (int j = 0; j < tempsize; j++) {
            tempSlot = tempusedList.get(j) + offset;
            int usedsize = usedSlotList1.size();
            for (int k = 0; k < usedsize; k++) {
                if (usedSlotList1.get(k).equals(tempSlot)) {
                    return false;
                }
            }
        }
        

        return true;
    }

    /**
     * For boards that accept sub-cards, writes parallel comma lists ordered by sorted installable
     * sub-slot. Example: sub-slots [1,2], with slot 1 holding a type-10 card in state 3 and slot 2
     * empty. This gives subcardid "1,2", subcardtype "10,", an empty second name, and subcardstate
     * "3,0".
     */
    private void addSubBoardParams(int neid, TEBoard board, RowParams rowParams) {
        List<TESubBoard> subBds = board.getSubBoardList();

        StringBuilder subSlot = new StringBuilder();
        StringBuilder subBdType = new StringBuilder();
        StringBuilder subBdName = new StringBuilder();
        StringBuilder subBdStat = new StringBuilder();
        StringBuilder supSubCps =  new StringBuilder();

        
        List<Integer> subSlots = new ArrayList<Integer>();
        
        if (TEBoardUtil.isSupportSubCard(board.getBoardType())) {
            subSlots.addAll(TECircuitPackDescription.getInstance().getInstallSubSlots(board.getBoardType()));
        }

        Collections.sort(subSlots);       
      
        TESubBoard tempSubBd = null;
        for (Integer tempSubSlot : subSlots) {
            for (TESubBoard subBd : subBds) {
                // After the inner loop, tempSubBd is the sub-card in this sub-slot, or null when
                // none is installed there.
                tempSubBd = (subBd.getSubSlotID() == tempSubSlot) ? subBd : null;
                if (tempSubBd != null)
                    break;
            }
            if (tempSubBd != null) {
                subSlot.append(tempSubBd.getSubSlotID()).append(",");
                subBdType.append(tempSubBd.getSubBoardType()).append(",");
                subBdName.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, tempSubBd.getSubBoardType())).append(
                        ",");
                subBdStat.append(tempSubBd.getState()).append(",");
            } else {
                subSlot.append(tempSubSlot).append(",");
                subBdType.append("").append(",");
                subBdName.append("").append(",");
                subBdStat.append("0").append(",");
            }
            
            TEInstallSubCPRecord cpRed = TECircuitPackDescription.getInstance().getInstallSubCPType(board.getBoardType(), tempSubSlot);
            List<Integer> bds = cpRed.subCPTypeList;
            for (Integer bd : bds) {
                supSubCps.append(bd).append("-").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bd)).append(",");
            }
            // The trailing comma is trimmed only if this slot added types. A sub-slot with no
            // supported types leaves an empty group, giving ";;".
            String tempStr = supSubCps.toString();
            if(tempStr.endsWith(",")){
                tempStr = tempStr.substring(0, tempStr.length()-1);
                supSubCps = new StringBuilder();
                supSubCps.append(tempStr);
            }
            supSubCps.append(";");
            
            tempSubBd = null;
        }

        // Each builder ends with a separator, and the last one is cut off here. When no
        // installable sub-slots exist, only the supported types from TEBoardUtil are written.
        if (!subSlots.isEmpty()) {
            Param supportCardTypes = new Param(SUPPORT_CARD_TYPES, supSubCps.toString().substring(0, supSubCps.toString().length()-1));
            rowParams.addParam(supportCardTypes);
            
            Param subcardid = new Param(SUB_CARD_ID_PARAM, subSlot.toString().substring(0, subSlot.toString().length()-1));
            rowParams.addParam(subcardid);
            
            Param subcardtype = new Param(SUB_CARD_TYPE_PARAM, subBdType.toString().substring(0, subBdType.toString().length()-1));
            rowParams.addParam(subcardtype);

            Param subcardname = new Param(SUB_CARD_NAME_PARAM, subBdName.toString().substring(0, subBdName.toString().length()-1));
            rowParams.addParam(subcardname);

            Param subcardstate = new Param(SUB_CARD_STATE_PARAM, subBdStat.toString().substring(0, subBdStat.toString().length()-1));
            rowParams.addParam(subcardstate);
        }else {
            Param supportCardTypes = new Param(SUPPORT_CARD_TYPES, TEBoardUtil.getSupportSubCardTypes(neid, board.getBoardType()));
            rowParams.addParam(supportCardTypes);        
        }

    }
   
}
