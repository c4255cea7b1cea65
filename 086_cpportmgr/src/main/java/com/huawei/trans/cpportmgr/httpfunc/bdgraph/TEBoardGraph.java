/*
 * Builds the board view of one network element as rows of parameters. The first row holds the
 * element name and the board-update flag. Each following row describes one board: slot, type,
 * name, loop, PG, state, top alarm level and the slots it covers. The logical and physical board
 * lists are sorted and merged by slot ID, giving state "3" when the boards at a slot are equal,
 * "1" for a logical board with no equal physical one, and "2" for a physical board with no logical
 * one. addUsedSlotList fills usedSlotList from every logical board first, and checkSlotIdle then
 * emits a physical-only board only if none of its slots is already listed.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

public class TEBoardGraph implements TENEMgrInterface {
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
     * Board state codes. BOARD_OUT is only the starting value and never reaches a row, because
     * every output path sets one of the other three.
     */
    private static final String BOARD_OUT = "0";

    private static final String BOARD_OUT_LOGIC = "1";

    private static final String BOARD_IN_RUN = "3";

    private static final String BOARD_IN_PHY = "2";

    /**
     * Absolute slot IDs claimed by logical boards. addUsedSlotList writes it, checkSlotIdle reads
     * it, and all writes happen before the merge starts.
     */
    private ArrayList<Integer> usedSlotList = new ArrayList<Integer>();

    private static final String BOARD_SLOT_LIST_PARAM = "slotList";

    /**
     * Result of the current call. createOutputData appends rows to it, and performBussinessProcess
     * replaces it at the start of each call.
     */
    private Datainterface outputData = null;

    private Logger log = TELogFactory.getNormalLogger();

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        Vector<TEBoard> temBoardList = null;
        Vector<TEBoard> temPhyBoardList = null;
        ArrayList<TEBoard> boardList = new ArrayList<TEBoard>();
        ArrayList<TEBoard> phyBoardList = new ArrayList<TEBoard>();
        RowParams rowparams = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
		//是否按子框换算槽位的标记
		boolean bCorrect = true;
        try {
			RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
			Param tmpParam = null;
			// bCorrect becomes false when any param named correct is "0" or "false". It stays true
			// if there is no such param or it holds another value.
			for (int i = inputRowParams.getParamCount() - 1; i >= 0; i--) {
				tmpParam = inputRowParams.getParam(i);
				if (tmpParam.getName().equals("correct"))
				{
					if("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue())){
						bCorrect = false;
					}
				}
			}
            // The header row is added before any board row, so it is always row 0.
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            String neName = currentNE.getNEName();
            boolean boardupdateflag = TENEListMgr.getInstance().getNE(neid).getBoardUpdateFlag();
            rowparams = new RowParams();
            rowparams.addParam(NE_NAME_PARAM, neName);
            rowparams.addParam(BOARD_UPDATE_FLAG, String.valueOf(boardupdateflag));
            outputData.getBussinessParams().addRowParams(rowparams);
            temBoardList = currentNE.getClonedBoardList();
            temPhyBoardList = currentNE.getClonedPhyBoardList();

            // A null list is treated as empty. Copying into ArrayLists lets both lists be sorted
            // and walked side by side.
            if (null != temBoardList || null != temPhyBoardList) {
                TEBoard logicboard = null;
                TEBoard phyboard = null;
                int slotid = -1;
                int physlotid = -1;
                int i = 0;
                int j = 0;
                int physize = 0;
                int logsize = 0;
                boolean ifinputrow = false;
                String boardState = BOARD_OUT;
                if (null != temBoardList) {
                    int size = temBoardList.size();
                    for (i = 0; i < size; i++) {
                        boardList.add(temBoardList.get(i));
                    }
                    Collections.sort(boardList);
					logsize = boardList.size();
					// Every logical board records its slots before the merge, so a physical board
					// can be rejected for a slot taken by a logical board that comes later in the
					// order.
					for (i = 0; i < logsize; i++) {
						logicboard = boardList.get(i);
						addUsedSlotList(neid, logicboard, bCorrect);
					}
                }
                if (null != temPhyBoardList) {
                    int size = temPhyBoardList.size();
                    for (i = 0; i < size; i++) {
                        phyBoardList.add(temPhyBoardList.get(i));
                    }
                    Collections.sort(phyBoardList);
                    physize = phyBoardList.size();
                }
                // i walks the logical boards and j walks the physical ones; j is never reset. With
                // logical slots 2 and 5 and physical slots 1, 2 and 7: physical 1 gives state 2 if
                // idle, slot 2 matches and gives 3 or 1, logical 5 meets physical 7 and gives 1,
                // and 7 is left for the tail loop.
                for (i = 0; i < logsize; i++) {
                    logicboard = boardList.get(i);
                    slotid = logicboard.getSlotID();
                    ifinputrow = false;
					int level = currentNE.getCurTopLevelAlm(slotid);
                    if (0 != slotid) {  // slotid为0的单板不输出
                        // Advances j past physical boards with lower slots. It breaks once the
                        // physical slot reaches or passes the logical one, and a skipped slot-0
                        // board never moves j.
                        while (j < physize) {
                            phyboard = phyBoardList.get(j);
                            physlotid = phyboard.getSlotID();
                            if (slotid > physlotid) {
								//校验slot是否被未在位单板占用
								if (checkSlotIdle(neid, phyboard, bCorrect)) {
									boardState = BOARD_IN_PHY;
									createOutputData(neid, phyboard, boardState, bCorrect, currentNE.getCurTopLevelAlm(physlotid));
								}
								j++;
                            }
                            else if (slotid == physlotid) {
                                // Equality comes from TEBoard's equals. On a same-slot mismatch
                                // the logical board is reported as 1, and the physical board is
                                // consumed without a row of its own.
                                if (((Object) logicboard).equals(phyboard)) {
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
                        // Reached when the physical list ran out before this slot, for example
                        // logical slot 9 when the physical boards stop at 7.
                        if (j >= physize && ifinputrow == false) {
                            boardState = BOARD_OUT_LOGIC;
                            createOutputData(neid, logicboard, boardState, bCorrect, level);
                        }

                    }
                }
                // Physical boards left after the last logical board are emitted as state 2, but
                // only when checkSlotIdle allows it.
                for (; j < physize; j++) {
                    phyboard = phyBoardList.get(j);
					//校验slot是否被未在位单板占用
					if (checkSlotIdle(neid, phyboard, bCorrect)) {
						boardState = BOARD_IN_PHY;
						int level = currentNE.getCurTopLevelAlm(phyboard.getSlotID());
						createOutputData(neid, phyboard, boardState, bCorrect, level);
					}
                }
            }
            // Any exception, such as an input with no row or a non-numeric slot list, swaps this
            // for the fault code. Rows already added stay in outputData.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e) {
            log.error("Get boart error：", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        return outputData;
    }

    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Appends one row for the board, and a null board adds nothing. With bCorrect the slot is
     * split into a subrack and a slot within it before the slot-info lookup. slotList then holds
     * local slots, while slotID keeps the raw value.
     */
    private void createOutputData(int neid, TEBoard board, String boardState, boolean bCorrect, int topAlmLevel) {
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
		if (bCorrect) {
			subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
			slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
		}
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype,
            slotid);
        if (null != slotInfo) {
            slotList = slotInfo.toString();
        }
        else {
            slotList = slotid + "";
        }
        // Each comma-separated entry is parsed and re-joined, so "03,4" becomes ",3,4", and
        // substring(1) drops the leading comma to give "3,4". A non-integer entry throws and fails
        // the whole request.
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
     * Records the slots the board occupies: the direct slot plus every standby slot from its slot
     * info, or only its own slot if there is no info. With bCorrect the lookup uses local numbers
     * and the offset restores absolute ones. If the subrack ID is 1, the offset is 65536, slot
     * 65539 is looked up as 3, and a direct slot 3 is stored as 65539.
     */
    public void addUsedSlotList(int neid, TEBoard board, boolean bCorrect) {
        if (null == board)
            return;
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();

        int subrackId = 0;
		int offset = 0;
		if (bCorrect) {
			subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
			offset = subrackId * 65536;
			slotid -= offset;
		}
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype,
            slotid);

        if (null != slotInfo) {
            ArrayList<Integer> tempusedList = null;
            tempusedList = slotInfo.getStandbySlotList();
            usedSlotList.add(slotInfo.getDirectSlotid() + offset);
            int size = tempusedList.size();
            for (int i = 0; i < size; i++) {
                usedSlotList.add(tempusedList.get(i) + offset);
            }
        }
        else {
            usedSlotList.add(slotid + offset);
        }

    }

	/**
	 * Returns false if the board's own slot or any of its standby slots is already in
	 * usedSlotList. A null board, or one with no slot info, counts as idle once its own slot
	 * passes. The own slot is compared before the offset is removed, because usedSlotList holds
	 * absolute IDs.
	 */
	public boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect) {
        if (null == board)
			return true;
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();
        
		int size = usedSlotList.size();
		for (int i = 0; i < size; i++) {
			if (slotid == usedSlotList.get(i)) {
				return false;
			}
		}
		
		int subrackId = 0;
		int offset = 0;
		if (bCorrect) {
			subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
			offset = subrackId * 65536;
			slotid -= offset;
		}
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype,
            slotid);

		if (null == slotInfo) 
			return true;

		ArrayList<Integer> tempusedList = slotInfo.getStandbySlotList();
		int tempsize = tempusedList.size();
		for (int i = 0; i < tempsize; i++) {
			// Standby slots are local to the subrack, so the offset is added back before the
			// comparison.
			int tempSlot = tempusedList.get(i) + offset;
			int usedsize = usedSlotList.size();
			for (int j = 0; j < usedsize; j++) {
				if (usedSlotList.get(j).equals(tempSlot)) {
					return false;
				}
			}
		}
		return true;
	}

}
