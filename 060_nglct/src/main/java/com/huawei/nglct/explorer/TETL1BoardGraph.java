/*
 * Builds the board-graph reply for one network element by merging its logical board list with its
 * physical board list, both sorted, into rows that carry a state per slot. State "3" marks a
 * logical board matching the physical one, "1" marks a logical board without a matching physical
 * board, and "2" marks a physical board whose slot no logical board claims. Before the merge,
 * addUsedSlotList records every slot the logical boards occupy, including standby slots from the
 * slot relation table. checkSlotIdle then consults that list so that physical boards in those
 * slots produce no row. createOutputData appends each row to the outputData field, which
 * performBussinessProcess recreates on each call after a header row with the element name and
 * board update flag.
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
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 网元单板图数据处理：比较逻辑板与物理板，输出各槽位的单板状态
 */
public class TETL1BoardGraph implements TENEMgrInterface {
    /**
     * 网元名称
     */
    private static final String NE_NAME_PARAM = "neName";

    /**
     * 单板更新标识
     */
    private static final String BOARD_UPDATE_FLAG = "boardupgateflag";

    /**
     * 槽位号请求参数
     */
    private static final String SLOT_ID_PARAM = "slotID";

    /**
     * 类型ID请求参数
     */
    private static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * 类型名称请求参数
     */
    private static final String BOARD_NAME_PARAM = "boardName";

    /**
     * 标准版本请求参数
     */
    private static final String BOARD_LOOP_PARAM = "boardLoop";

    /**
     * 支持特性集参数
     */
    private static final String BOARD_PG_PARAM = "boardPG";

    /**
     * 单板状态请求参数
     */
    private static final String BOARD_STATE_PARAM = "boardState";
    
    /**
     * 单板不在位
     */
    private static final String BOARD_OUT = "0";
    
    /**
     * 逻辑板在位，物理板不在位或类型不同
     */
    private static final String BOARD_OUT_LOGIC = "1";
    
    /**
     * 物理板在位，逻辑板也在位并且类型相同
     */
    private static final String BOARD_IN_RUN = "3";
    
    /**
     * 物理板在位，逻辑板不在位
     */
    private static final String BOARD_IN_PHY = "2";
    
    /**
     * 已被占用槽位列表
     */
    private ArrayList usedSlotList = new ArrayList();


    /**
     * 槽位号列表请求参数
     */
    private static final String BOARD_SLOT_LIST_PARAM = "slotList";

    /**
     * 业务输出数据
     */
    private Datainterface outputData = null;
    /**
     * 定义日志类
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * 子卡支持参数
     */
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";

    /**
     * 支持子卡类型
     */
    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    
    /**
     * 子卡ID
     */
    private static final String SUB_CARD_ID_PARAM = "subcardid";

    /**
     * 子卡类型
     */
    private static final String SUB_CARD_TYPE_PARAM = "subcardtype";

    /**
     * 子卡名称
     */
    private static final String SUB_CARD_NAME_PARAM = "subcardname";

    /**
     * 子卡状态
     */
    private static final String SUB_CARD_STATE_PARAM = "subcardstate";
    
    /**
     * 函数功能:业务逻辑处理
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 输入数据
     * @param memeryData 内存取得的数据
     * @param user 用户
     * @param ipAddress IP地址
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        Vector temBoardList = null;
        Vector temPhyBoardList = null;
        ArrayList boardList = new ArrayList();
        ArrayList phyBoardList = new ArrayList();
        RowParams rowparams = null;
        // outputData is a field so that createOutputData can append rows to it; a new one is made
        // on each call.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        boolean bCorrect = true;
        try {
        	// A parameter named exactly "correct" with value "0" or "false" turns off the subrack
        	// slot correction; any other value, or no such parameter, leaves it on.
        	RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
			Param tmpParam=null;
		  
			// 输入参数correct为0或false时不按子架修正槽位号
			for(int i=inputRowParams.getParamCount()-1;i>=0;i--){
				tmpParam = inputRowParams.getParam(i);
				if(tmpParam.getName().equals("correct") && 
						("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue()))){
					bCorrect=false;
				}
			}
            // The element is looked up twice; an unknown neid causes an exception on the next
            // line, which the catch block reports.
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            boolean boardupdateflag = TENEListMgr.getInstance().getNE(neid).getBoardUpdateFlag();
            String neName = String.valueOf(neid);
            rowparams = new RowParams();
            // The header row always comes first, with neid as the name and the board update flag
            // as "true" or "false".
            rowparams.addParam(NE_NAME_PARAM, neName);
            rowparams.addParam(BOARD_UPDATE_FLAG, String.valueOf(boardupdateflag));
            outputData.getBussinessParams().addRowParams(rowparams);
            temBoardList = currentNE.getClonedBoardList();
            temPhyBoardList = currentNE.getClonedPhyBoardList();
            // The method returns early only when both lists are null, leaving just the header row;
            // when only one is null, that side is treated as empty.
            if (null == temBoardList && null == temPhyBoardList) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            TEBoard logicboard = null;
            TEBoard phyboard = null;
            int slotid = -1;
            int physlotid = -1;
            int physize = 0;
            int logsize = 0;
            int j = 0;
            boolean ifinputrow = false;
            String boardState = BOARD_OUT;
            // Copies are sorted so the merge below can walk both lists in step; it relies on that
            // order rising by slot ID.
            if(null != temBoardList){
				for(int i = 0; i < temBoardList.size(); i++)
				{
					boardList.add(temBoardList.get(i));
				}	
				Collections.sort(boardList);
				logsize = boardList.size();
				// Every logical board, including those in slot 0, must be registered in
				// usedSlotList before any checkSlotIdle call, because the idle check depends on
				// the complete list.
				for(int i = 0; i < logsize; i++)
				{
					logicboard = (TEBoard)boardList.get(i);
	                addUsedSlotList(neid, logicboard, bCorrect);	
				}
            }
			
			if(null != temPhyBoardList){
				for(int i = 0; i < temPhyBoardList.size(); i++)
				{
					phyBoardList.add(temPhyBoardList.get(i));
				}				
				Collections.sort(phyBoardList);
				physize = phyBoardList.size();
			}
			
			// Two-pointer merge, where j persists across logical boards. For example, logical
			// slots 1 and 3 with physical slots 1, 2 and 5 work out as follows: slot 1 matches and
			// gives "3" or "1"; physical 2 gives "2" if idle; logical 3 gives "1" because physical
			// 5 is higher; trailing physical 5 then gives "2" if idle.
			for(int i = 0; i < logsize; i++)
			{
				logicboard = (TEBoard)boardList.get(i);
				slotid = logicboard.getSlotID();
				ifinputrow = false;
				// Logical boards in slot 0 produce no row, though their slots were already
				// registered as used.
				if(0 == slotid)
				{
					continue;
				}				
				while(j < physize)
				{
					phyboard = (TEBoard)phyBoardList.get(j);				
					physlotid = phyboard.getSlotID();
					// A physical board in a lower slot has no logical partner; it is reported only
					// if no logical board occupies its slot, and it is consumed.
					if(slotid > physlotid)
					{
	                    if(checkSlotIdle(neid, phyboard, bCorrect)){
	                    	boardState = BOARD_IN_PHY;
	                        createOutputData(neid, phyboard, boardState, bCorrect);
	                    }
						j++;
						continue;
					}
					else if (slotid == physlotid){
						// On the same slot, compareTo returning 0 is taken as a match; any other
						// result reports the logical board as "1"; either way the physical board
						// is consumed.
						if(logicboard.compareTo(phyboard) == 0)
						{
							boardState = BOARD_IN_RUN;
                            createOutputData(neid, logicboard, boardState, bCorrect);
						}
						else
						{
							boardState = BOARD_OUT_LOGIC;
                            createOutputData(neid, logicboard, boardState, bCorrect);
						}
						ifinputrow = true;
						j++;
						break;
					}
					else if (slotid < physlotid){
						// A physical board in a higher slot is not consumed, so it stays available
						// for later logical boards.
						boardState = BOARD_OUT_LOGIC;
						createOutputData(neid, logicboard, boardState, bCorrect);
						ifinputrow = true;
						break;
					}
				}
				
				// The physical list ran out without a row being written for this logical board, so
				// it is reported without a physical partner.
				if((j >= physize) && !ifinputrow){
					boardState = BOARD_OUT_LOGIC;
					createOutputData(neid, logicboard, boardState, bCorrect);
				}
			}
			// Physical boards beyond the last logical slot still need the idle check before being
			// reported.
			while (j < physize) {
				phyboard = (TEBoard) phyBoardList.get(j);
				if (checkSlotIdle(neid, phyboard, bCorrect)) {
					boardState = BOARD_IN_PHY;
					createOutputData(neid, phyboard, boardState, bCorrect);
				}
				j++;
			}

            // The message for code 0 is set only when the loop finishes.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e) {
            // Rows already added stay in the reply next to the error message for code 1090646019.
            log.error("Get boart error\u00a3\u00ba", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        return outputData;
    }

    /**
     * 函数功能:是否需要记录操作日志
     * @return 不需要记录
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }


    /**
     * 函数功能:根据物理板和逻辑板状态，创建输出数据
     * @param neid 网元ID
     * @param board 单板
     * @param boardState 单板状态
     * @param bCorrect 是否按子架修正槽位号
     */
    private void createOutputData(int neid, TEBoard board, String boardState, boolean bCorrect) {
        // A null board adds no row.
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
        // 此处为根据槽位关系表判断逻辑板的槽位占用情况
        int subrackId = 0;
        int offset = 0;
        // With correction on, the hundreds part is the subrack; for example, slot 205 becomes
        // subrack 2, offset 200 and in-subrack slot 5. With correction off, subrack 0 and the full
        // slot ID are used.
        if (bCorrect) {
          	subrackId = slotid / 100;
            offset = subrackId * 100;
            slotid = slotid - offset;
        }	
        // The slot info's string form must be a comma-separated list of integers, since it is
        // split and parsed below; a parse failure propagates to the caller's catch.
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        if (null != slotInfo) {
        	slotList = slotInfo.toString();
        }
        else {
            slotList = slotid + "";
        }
        //输出支持子卡列表
        boolean isSupport = TEBoardUtil.isSupportSubCard(boardtype);
        // The sub-card support flag and supported types are written for every board, whether or
        // not it has sub-boards.
        Param isSupportSubcard = new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport));
        rowparams.addParam(isSupportSubcard);
        Param supportCardTypes = new Param(SUPPORT_CARD_TYPES, TEBoardUtil.getSupportSubCardTypes(neid, boardtype));
        rowparams.addParam(supportCardTypes);
        //输出该单板下子卡信息
        if(!board.getSubBoardList().isEmpty())
        {
            // Only the first sub-board in the list is written; the others are not reported.
            TESubBoard subboard = (TESubBoard)board.getSubBoardList().get(0);
            Param subcardid = new Param(SUB_CARD_ID_PARAM, String.valueOf(subboard.getSubSlotID()));
            rowparams.addParam(subcardid);
            Param subcardtype = new Param(SUB_CARD_TYPE_PARAM, String.valueOf(subboard.getSubBoardType()));
            rowparams.addParam(subcardtype);
            Param subcardname = new Param(SUB_CARD_NAME_PARAM, TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboard.getSubBoardType()));
            rowparams.addParam(subcardname);
            Param subcardstate = new Param(SUB_CARD_STATE_PARAM, String.valueOf(subboard.getState()));
            rowparams.addParam(subcardstate);
        }
		//输出单板占用的槽号列表
		String[] slotArr=slotList.split(",");	
		// The subrack offset is added back to each slot, so with offset 200 the list "5,6" becomes
		// "205,206"; substring(1) drops the leading comma.
		StringBuffer slotListStr=new StringBuffer();
		for(int i=0;i<slotArr.length;i++){
			slotListStr.append(',').append(Integer.parseInt(slotArr[i])+offset);
		}
		boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr.toString().substring(1));
 		rowparams.addParam(boardslotlist);
        outputData.getBussinessParams().addRowParams(rowparams);   	
    }
    
    /**
     * 函数功能:将已占用的槽位添加到usedSlotList
     * @param neid 网元ID
     * @param board1 逻辑板
     * @param bCorrect 是否按子架修正槽位号
     */
    public void addUsedSlotList(int neid, TEBoard board1, boolean bCorrect) {
        // Records the slots a logical board occupies, as full slot IDs with the subrack offset
        // added back, for the later checkSlotIdle calls.
        if (null == board1) {
            return;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board1.getBoardType();
        slotid = board1.getSlotID();
        int subrackId = 0;
        int offset = 0;
        // Uses the same hundreds-based split as createOutputData, so lookups and stored values
        // agree.
        if (bCorrect) {
          	subrackId = slotid / 100;
            offset = subrackId * 100;
            slotid = slotid - offset;
        }	        
        // With slot info, both the direct slot and each standby slot are stored; for example, a
        // board in slot 205 with direct slot 5 and standby slot 6 adds 205 and 206.
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        if (null != slotInfo) {
            ArrayList tempusedList1 = null;
            tempusedList1 = slotInfo.getStandbySlotList();
        	usedSlotList.add(slotInfo.getDirectSlotid()+offset);
            int size = tempusedList1.size();
            for (int i = 0; i < size; i++) {
            	Integer pslotid = (Integer)tempusedList1.get(i);
            	usedSlotList.add(pslotid.intValue()+offset);                	
            }
        }
        else {
        	// Without slot info, only the board's own slot is recorded.
        	usedSlotList.add(slotid+offset);
        }
    }
    
    /**
     * 函数功能:判断物理板所在槽位是否空闲
     * @param neid 网元ID
     * @param board 物理板
     * @param bCorrect 是否按子架修正槽位号
     * @return 槽位未被占用时返回true
     */
    public boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect){
        // A physical slot is busy if its own slot ID is already in usedSlotList, or if any of its
        // standby slots, with the offset added, is in it. A null board, or one with no slot info
        // that passed the first check, counts as idle.
        if (null == board) {
        	return true;
        }
        int boardtype = -1;
    	int slotid = -1;
        boardtype = board.getBoardType();
        slotid = board.getSlotID();
        // The raw slot ID is compared directly, since usedSlotList holds full IDs with the offset
        // already added.
        int size = usedSlotList.size();
        for( int i = 0; i < size; i++) {
        	if(slotid == ((Integer)usedSlotList.get(i)).intValue()) {
        		return false;
        	}
        }
        int subrackId = 0;
        int offset = 0;
        // Correction happens only after the direct comparison so that the slot info lookup gets
        // the subrack and in-subrack slot.
        if (bCorrect) {
          	subrackId = slotid / 100;
            offset = subrackId * 100;
            slotid = slotid - offset;
        }	
        
        // The lookup uses the physical board's own type, so its standby slots may differ from
        // those of a logical board in the same slot.
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        if (null == slotInfo) {
        	return true;
        }
        ArrayList tempusedList = null;
        tempusedList = slotInfo.getStandbySlotList();
        int tempsize = tempusedList.size();
        for( int i = 0; i < tempsize; i++) {
        	// The offset is added back before comparing, and equals on the boxed Integer compares
        	// by value.
        	int tempSlot= ((Integer)tempusedList.get(i)).intValue()+offset;
            int usedsize = usedSlotList.size();
            for( int j = 0; j < usedsize; j++) {
            	if(usedSlotList.get(j).equals(tempSlot)){
            		return false;
            	}
            }
        }
        return true;
    }

}
