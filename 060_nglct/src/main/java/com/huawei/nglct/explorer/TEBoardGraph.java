/*
 * Builds the board-view reply for one NE. The reply starts with a header row holding the NE name
 * and board-update flag, followed by one row per board. Logical and physical boards are sorted and
 * walked together by slot ID in a merge. A matching logical board is marked "3" if equal to the
 * physical board, otherwise "1". A logical board without a physical one is also "1". A physical
 * board without a logical one is "2", but only when its slots are idle. usedSlotList records every
 * slot taken by logical boards, including standby slots from the slot info, so physical boards in
 * covered slots are skipped. The "correct" input flag decides whether slot IDs are split into
 * subrack and local slot before slot-info lookups.
 */
package com.huawei.nglct.explorer;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 板卡的查询业务动作bean
 */
public class TEBoardGraph implements TENEMgrInterface {
    /**
     * 网元名称的参数
     */
    private static final String NE_NAME_PARAM = "neName";
    
    
    /**
     * Key of the board-update flag in the header row.
     */
    private static final String BOARD_UPDATE_FLAG = "boardupgateflag";
    
    /**
     * 板卡槽位信息
     */
    private static final String SLOT_ID_PARAM = "slotID";
    
    /**
     * 板卡类型信息
     */
    private static final String BOARD_TYPE_PARAM = "boardType";
    
    /**
     * 板卡名称信息
     */
    private static final String BOARD_NAME_PARAM = "boardName";
    
    /**
     * 板卡环回
     */
    private static final String BOARD_LOOP_PARAM = "boardLoop";
    
    /**
     * 板卡保护组
     */
    private static final String BOARD_PG_PARAM = "boardPG";
    
    /**
     * 板卡状态
     */
    private static final String BOARD_STATE_PARAM = "boardState";
    /**
    * 告警等级
    */
	private static final String TOP_ALARM_LEVEL = "topAlmLevel";
    /**
     * 板卡出错状态
     */
	private static final String BOARD_OUT = "0";
    
    /**
     * 板卡出错逻辑的状态
     */
	private static final String BOARD_OUT_LOGIC = "1";
    
    /**
     * 板卡即在运行的状态
     */
	private static final String BOARD_IN_RUN = "3";
    
    /**
     * 仅正常插入的状态
     */
	private static final String BOARD_IN_PHY = "2";
    
    /**
     * 占用槽位集合
     */
    private ArrayList usedSlotList = new ArrayList();
    
    /**
     * 板卡槽位信息
     */
    private static final String BOARD_SLOT_LIST_PARAM = "slotList";
    
    /**
     * 返回数据结构
     */
    private Datainterface outputData = null;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        Vector temBoardList = null;
        Vector temPhyBoardList = null;
        ArrayList boardList = new ArrayList();
        ArrayList phyBoardList = new ArrayList();
        RowParams rowparams = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Defaults to true. Only a "correct" param valued "0" or "false" turns it off, and nothing
        // turns it back on.
        boolean bCorrect = true;
        try {
        	// Only the first input row is scanned. Any matching param in it disables correction,
        	// whatever its position.
        	RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        	Param tmpParam = null;
        	for (int i = inputRowParams.getParamCount() - 1; i >= 0; i--) {
        		tmpParam = inputRowParams.getParam(i);
        		if (tmpParam.getName().equals("correct")) {
        			if ("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue())) {
        				bCorrect = false;
        			}
        		}
        	}
            // 入参的网元信息。
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            String neName = currentNE.getNEName();
            boolean boardupdateflag= TENEListMgr.getInstance().getNE(neid).getBoardUpdateFlag();
            // 构造returnParams
            rowparams = new RowParams();
            rowparams.addParam(NE_NAME_PARAM, neName);
            rowparams.addParam(BOARD_UPDATE_FLAG, String.valueOf(boardupdateflag));
            // The header row is always row 0 of the reply; board rows follow in merge order.
            outputData.getBussinessParams().addRowParams(rowparams);
            
            temBoardList = currentNE.getClonedBoardList();
            temPhyBoardList = currentNE.getClonedPhyBoardList();
            
            // When both lists are null, the reply holds only the header row and the success
            // message.
            if (null != temBoardList || null != temPhyBoardList) {
                TEBoard logicboard = null;
                TEBoard phyboard = null;
                int slotid = -1;
                int physlotid = -1;
                int physize = 0;
                int logsize = 0;
                // j is the cursor into phyBoardList. It is kept across logical boards so each
                // physical board is consumed once, which assumes both lists are ordered by
                // ascending slot ID after sorting.
                int j = 0;
                boolean ifinputrow = false;
                // This initial "0" is always overwritten before any row is written.
                String boardState = BOARD_OUT;// 初始化为数据出错的状态
                
                // 当逻辑板卡不为空，说明存在NE设置的板间信息
                if (null != temBoardList) {
                    // 将取到的板卡信息加入到ARRAYLIST中进行排序
                    // 以便下面将物理板卡和逻辑板卡进行同步循环
                    for (int i = 0; i < temBoardList.size(); i++) {
                        boardList.add(temBoardList.get(i));
                    }
                    // Sorting uses TEBoard's natural order; a non-Comparable element throws, which
                    // the catch below turns into the failure reply.
                    Collections.sort(boardList);
                    logsize = boardList.size();
                    
                    // 占用槽位的list，对于动态板卡，可能存在一个板卡
                    // 同时占用多个槽位的情况，这种情况下需要根据占用槽位信息进行划分。
                    for (int i = 0; i < logsize; i++) {
                        logicboard = (TEBoard) boardList.get(i);
                        addUsedSlotList(neid, logicboard, bCorrect);
                    }
                }
                
                // 取到上报给客户端的物理板卡信息，初始可以为空，
                // 这里条件做了判断。同时使用时可以根据槽位号先从物理单板获取板卡信息
                if (null != temPhyBoardList) {
                    // 将取到的物理板卡信息加入到ARRAYLIST中进行排序
                    // 以便下面将物理板卡和逻辑板卡进行同步循环
                    for (int i = 0; i < temPhyBoardList.size(); i++) {
                        phyBoardList.add(temPhyBoardList.get(i));
                    }
                    Collections.sort(phyBoardList);
                    physize = phyBoardList.size();
                }
                
                // 物理板卡和逻辑板卡信息同步循环比较，数据是否一致
                for (int i = 0; i < logsize; i++) {
                    logicboard = (TEBoard) boardList.get(i);
                    slotid = logicboard.getSlotID();
                    ifinputrow = false;
                    int level = currentNE.getCurTopLevelAlm(slotid);
                    // Logical boards in slot 0 produce no row and leave j untouched.
                    if (0 != slotid) {
                        
                        // 查找到相同的槽位号退出循环
                        while (j < physize) {
                            phyboard = (TEBoard) phyBoardList.get(j);
                            physlotid = phyboard.getSlotID();
                            if (slotid > physlotid) {
                                // 如果槽位号大于当前物理板卡
                                // 那么物理板卡对应的逻辑板卡没有存在
                                if (checkSlotIdle(neid, phyboard, bCorrect)) {
                                    boardState = BOARD_IN_PHY;
                                    createOutputData(neid, phyboard, boardState, bCorrect, currentNE.getCurTopLevelAlm(physlotid));
                                }
                                j++;
                            }
                            else if (slotid == physlotid) {
                                // 槽位相同，那么表示当前板卡在运行
                                if (logicboard.equals(phyboard)) {
                                    boardState = BOARD_IN_RUN;
                                    createOutputData(neid, logicboard, boardState, bCorrect, level);
                                }
                                else {
                                    boardState = BOARD_OUT_LOGIC;
                                    createOutputData(neid, logicboard, boardState, bCorrect, level);
                                }
                                ifinputrow = true;
                                j++;
                                break;
                            }
                            else if (slotid < physlotid) {
                                boardState = BOARD_OUT_LOGIC;
                                createOutputData(neid, logicboard, boardState, bCorrect, level);
                                ifinputrow = true;
                                break;
                            }
                        }
                        
                        // 当物理板卡已经循环完毕，但存在逻辑板卡没有入数
                        // 那么肯定存在出错的板卡，需要补录存在逻辑
                        if (j >= physize && !ifinputrow) {
                            boardState = BOARD_OUT_LOGIC;
                            createOutputData(neid, logicboard, boardState, bCorrect, level);
                        }
                    }
                }
                
                // 物理板卡有可能仍有剩下没有插入的，需要放入
                for (; j < physize; j++) {
                    phyboard = (TEBoard) phyBoardList.get(j);
                    if (checkSlotIdle(neid, phyboard, bCorrect)) {
                        boardState = BOARD_IN_PHY;
                        int level = currentNE.getCurTopLevelAlm(phyboard.getSlotID());
                        createOutputData(neid, phyboard, boardState, bCorrect, level);
                    }
                }
            }
            // 返回错误消息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e) {
            // The reply returned on failure keeps the header and any board rows already added,
            // with the failure error message.
            log.error("Get boart error\u00a3\u00ba", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        return outputData;
    }
    
    @Override
    public boolean isNeedOperationlog() {
        // This query writes no operation log.
        return false;
    }
    
    /**
     * Appends one board row with slot, type, name, loop, protection group, state, top alarm level
     * and slot list.
     */
    private void createOutputData(int neid, TEBoard board, String boardState, boolean bCorrect,
            int topAlmLevel) {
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
        boardnameparam = new Param(BOARD_NAME_PARAM, board.getBoardTypeName());
        rowparams.addParam(boardnameparam);
        boardloopparam = new Param(BOARD_LOOP_PARAM, String.valueOf(board.getBoardLoop()));
        rowparams.addParam(boardloopparam);
        boardpgparam = new Param(BOARD_PG_PARAM, String.valueOf(board.getBoardPG()));
        rowparams.addParam(boardpgparam);
        boardstateparam = new Param(BOARD_STATE_PARAM, boardState);
        rowparams.addParam(boardstateparam);
        boardstateparam = new Param(TOP_ALARM_LEVEL, String.valueOf(topAlmLevel));
        rowparams.addParam(boardstateparam);
        int subrackId = 0;
        // With correction on, the slot list is looked up and reported using the subrack-local
        // slot, while the slotID param above keeps the raw value.
        if (bCorrect) {
        	subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
        	slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid,
            subrackId, boardtype, slotid);
        if (null != slotInfo) {
            slotList = slotInfo.toString();
        }
        else {
            // Without slot info, the list is just the board's own slot, which is local when
            // correction is on.
            slotList = slotid + "";
        }
        // Each token is re-parsed and rejoined. For example, "3,4" becomes ",3,4" and then "3,4"
        // after substring(1). A non-numeric token throws NumberFormatException to the caller's
        // catch.
        String[] slotArr = slotList.split(",");
        StringBuffer slotListStr = new StringBuffer();
        for (int i = 0; i < slotArr.length; i++) {
            slotListStr.append(",").append(Integer.parseInt(slotArr[i]));
        }
        boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr.toString().substring(1));
        rowparams.addParam(boardslotlist);
        outputData.getBussinessParams().addRowParams(rowparams);
    }
    
    /**
     * Records the raw slot IDs a logical board occupies. These are its direct slot plus the
     * standby slots from its slot info, or only its own slot when no info exists.
     */
    public void addUsedSlotList(int neid, TEBoard board, boolean bCorrect) {
        if (null == board) {
            return;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();
        int subrackId = 0;
        int offset = 0;
        // Example: if slot 65539 belongs to subrack 1, offset is 65536 and the lookup uses local
        // slot 3. When correction is off, subrack and offset stay 0.
        if (bCorrect) {
        	subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
        	offset = subrackId * 65536;
        	slotid = slotid - offset;
        }
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid,
            subrackId, boardtype, slotid);
        if (null != slotInfo) {
            ArrayList tempusedList = null;
            tempusedList = slotInfo.getStandbySlotList();
            // The offset is added back so stored entries use the same raw numbering as
            // getSlotID(), which checkSlotIdle compares against.
            usedSlotList.add(slotInfo.getDirectSlotid() + offset);
            int size = tempusedList.size();
            for (int i = 0; i < size; i++) {
                usedSlotList.add(((Integer) tempusedList.get(i)) + offset);
            }
        }
        else {
            usedSlotList.add(slotid + offset);
        }
    }
    
    /**
     * Returns false when the board's own raw slot, or any of its standby slots re-offset to raw
     * numbering, is already in usedSlotList. It returns true for a null board or when no slot info
     * exists.
     */
    public boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect) {
        if (null == board) {
            return true;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();
        int size = usedSlotList.size();
        // 槽位是否已占用
        for (int i = 0; i < size; i++) {
            // The stored Integer is unboxed, so the comparison is by value.
            if (slotid == (Integer) usedSlotList.get(i)) {
                return false;
            }
        }
        int subrackId = 0;
        int offset = 0;
        if (bCorrect) {
            subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            offset = subrackId * 65536;
            slotid = slotid - offset;
        }
        
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid,
            subrackId, boardtype, slotid);
        if (null == slotInfo) {
            return true;
        }
        
        ArrayList tempusedList = slotInfo.getStandbySlotList();
        int tempsize = tempusedList.size();
        for (int i = 0; i < tempsize; i++) {
            int tempSlot = ((Integer) tempusedList.get(i)) + offset;
            int usedsize = usedSlotList.size();
            for (int j = 0; j < usedsize; j++) {
                // tempSlot is autoboxed, and equals compares Integer values.
                if (usedSlotList.get(j).equals(tempSlot)) {
                    return false;
                }
            }
        }
        return true;
    }
}
