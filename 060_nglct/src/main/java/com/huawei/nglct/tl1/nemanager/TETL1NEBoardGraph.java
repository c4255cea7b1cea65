/*
 * Builds the board-view reply for one network element: a header row with the element's name and
 * board-update flag, then one row per board. The logical and physical board lists are copied,
 * sorted and walked together by slot ID. A logical board gets state 3 when a physical board at the
 * same slot compares equal to it, and state 1 otherwise. A physical board with no logical partner
 * gets state 2, but only if the used-slot check reports its slot idle. Every row is appended to
 * the outputData field, which performBussinessProcess recreates and createOutputData fills, and
 * the used-slot list is filled from the logical boards before any idle check runs.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TEBoardGraphNew;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import org.slf4j.Logger;

public class TETL1NEBoardGraph implements TENEMgrInterface 
{
	private static final String NE_NAME_PARAM = "neName";
	private static final String SLOT_ID_PARAM = "slotID";
	private static final String BOARD_TYPE_PARAM = "boardType";
	private static final String BOARD_NAME_PARAM = "boardName";
	private static final String BOARD_LOOP_PARAM = "boardLoop";
	private static final String BOARD_PG_PARAM = "boardPG";
	private static final String BOARD_STATE_PARAM = "boardState";
	private static final String TOP_ALARM_LEVEL = "topAlmLevel";
	private static final String COLOR_STATE_PARAM = "boardColor";
	private static final String BOARD_OUT = "0";
	private static final String BOARD_OUT_LOGIC = "1";
	private static final String BOARD_IN_RUN = "3";
	private static final String BOARD_IN_PHY = "2";
    
    /**
     * Slots taken by logical boards, filled through addUsedSlotList and read by checkSlotIdle,
     * which both hand this list to TEBoardGraphNew.
     */
    private  ArrayList usedSlotList = new ArrayList();
	private static final String BOARD_SLOT_LIST_PARAM = "slotList";
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    private static final String SUB_CARD_ID_PARAM = "subcardid";
    private static final String SUB_CARD_TYPE_PARAM = "subcardtype";
    private static final String SUB_CARD_NAME_PARAM = "subcardname";
    private static final String SUB_CARD_STATE_PARAM = "subcardstate";
	/**
	 * Reply under construction: replaced at the start of each performBussinessProcess call and
	 * appended to by createOutputData, so concurrent calls on one instance would share it.
	 */
	private Datainterface outputData = null;
    private static HashMap<String, String> convertBoardMap = new HashMap<String, String>();
    static
    {
        convertBoardMap.put("53NQ2(COMP)", "53NQ2");
        convertBoardMap.put("53ND2(COMP)", "53ND2");
        convertBoardMap.put("53NS2(COMP)", "53NS2");
        convertBoardMap.put("55NPO2(STND)", "55NPO2");
        convertBoardMap.put("54ENQ2(STND)", "54ENQ2");
    }
	private Logger log = TELogFactory.getNormalLogger();
	
	/**
	 * Reads the first input row, so the input must carry at least one row. Any exception,
	 * including a failed cast of the element to TETL1NE, is logged and turned into an error reply
	 * that keeps any rows already added.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) 
	{
		Vector temBoardList = null;
		Vector temPhyBoardList = null;
		ArrayList boardList = new ArrayList();
		ArrayList phyBoardList = new ArrayList();
		RowParams rowparams = null;
		
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		
		/*增加是否手工清理*/
		Param manual =inputData.getBussinessParams().getRowParams(0)
		.getParam("manual");
		
		/*增加是否手工刷数据*/
		boolean bCorrect = true;
		
		try
		{
			TETL1NE currentNE = (TETL1NE)TENEListUtils.getNEObj(neid);
			
			// Only when manual is exactly "true" are both board lists on the element emptied and
			// queried again, before the lists are read below.
			if(manual!=null&&manual.getValue()!=null&&manual.getValue().equals("true"))
			{
				currentNE.setBoardList(new Vector());
				currentNE.setPhyBoardList(new Vector());
				currentNE.queryBoard();
			}
			
			/*增加获取手动刷选项参数*/
			RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
			// bCorrect starts true, and only a parameter named correct with value "0" or "false"
			// clears it. It decides whether createOutputData splits slot IDs into subrack and
			// slot, and it is passed to both slot checks.
			Param tmpParam = null;
			// 需要从后往前遍历
			for (int i = inputRowParams.getParamCount() - 1; i >= 0; i--)
			{
				tmpParam = inputRowParams.getParam(i);
				if (tmpParam.getName().equals("correct"))
				{
					// if table, don't need correct slot
					if ("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue()))
					{
						bCorrect = false;
					}
				}
			}
			
			String neName = currentNE.getNEName();
			boolean boardupdateflag = currentNE.getBoardUpdateFlag();
			rowparams = new RowParams();
			rowparams.addParam(NE_NAME_PARAM, neName);
			rowparams.addParam("boardupgateflag", String.valueOf(boardupdateflag));
			outputData.getBussinessParams().addRowParams(rowparams);
			
			temBoardList = currentNE.getClonedBoardList();
			temPhyBoardList = currentNE.getClonedPhyBoardList();
			
			//二次处理
			
			TEBoard logicboard = null;
			TEBoard phyboard = null;
			int slotid = -1;
			int physlotid = -1;
			int physize = 0;
			int logsize = 0;
			int i = 0, j = 0;
			boolean ifinputrow = false;
			String boardState = BOARD_OUT;
			
			// The boards are copied into local lists before sorting.
			if(null != temBoardList)
			{
				for(i = 0;i < temBoardList.size(); i++)
				{
					boardList.add(temBoardList.get(i));
				}
				// Sorted with TEBoard's natural order; the merge below steps through both lists by
				// comparing slot IDs, so it relies on that order rising with the slot.
				Collections.sort(boardList);
				logsize = boardList.size();
				
				// Every logical board, including one at slot 0, is registered as used before any
				// physical board is tested for idleness.
				for(i = 0; i < logsize; i++)
				{
				    logicboard = (TEBoard)boardList.get(i);
				    addUsedSlotList(neid, logicboard, bCorrect);
				}
			}
			
			if(null != temPhyBoardList)
			{
				for(i = 0; i < temPhyBoardList.size(); i++)
				{
					phyBoardList.add(temPhyBoardList.get(i));
				}
				Collections.sort(phyBoardList);
				physize = phyBoardList.size();
			}
			
			// Merge walk: j is shared across logical boards and only moves forward, so each
			// physical board is looked at once. Example with logical slots 1 and 3 and physical
			// slots 2 and 3: slot 1 meets physical 2 first and is reported as 1. Slot 3 then
			// passes physical 2, which is reported as 2 if idle, and matches physical 3, giving 3
			// or 1.
			for(i = 0 ; i < logsize ; i++)
			{
			    logicboard = (TEBoard)boardList.get(i);
			    slotid = logicboard.getSlotID();
			    ifinputrow = false;
			    int level = currentNE.getCurTopLevelAlm(slotid);
				//boardList中board所在槽位号为0时，防止携带虚拟板
			    if(0 != slotid)
			    {
				    for(; j < physize; j++)
				    {
				    	phyboard = (TEBoard)phyBoardList.get(j);
				    	physlotid = phyboard.getSlotID();
				    			    
				    	// A physical board below the current logical slot has no logical partner.
				    	// It is emitted as state 2 only if its slot is idle, with its own slot's
				    	// alarm level.
				    	if(slotid > physlotid)
				    	{
				    		if(checkSlotIdle(neid, phyboard, bCorrect))
				    		{
					            boardState = BOARD_IN_PHY;
					            createOutputData(neid, phyboard, boardState, phyboard.getState(), bCorrect, currentNE.getCurTopLevelAlm(physlotid));
				    		}
				    		continue;
				    	}
				    	
				    	if(slotid == physlotid)
				    	{
				    		// Same slot: state 3 when the boards compare equal, else 1. The j++
				    		// consumes the physical board, so the next logical board starts after
				    		// it.
				    		if(logicboard.compareTo(phyboard)==0)
					    	{
				    			boardState = BOARD_IN_RUN;
				    			createOutputData(neid, logicboard, boardState, logicboard.getState(), bCorrect, level);
					    	}
				    		else
				    		{
				    			boardState = BOARD_OUT_LOGIC;
				    			createOutputData(neid, logicboard, boardState, logicboard.getState(), bCorrect, level);
				    		}
				    		ifinputrow = true;
				    		j++;
				    		break;
				    	}
				    	
				    	// Logical slot lower than the next physical one: the logical board is
				    	// reported as 1, and j stays in place for the next logical board.
				    	if(slotid < physlotid)
				    	{
			    			boardState = BOARD_OUT_LOGIC;
			    			createOutputData(neid,logicboard, boardState, logicboard.getState(),bCorrect, level);
			    			ifinputrow = true;
				    		break;	
				    	}
				    }
				    
				    // The physical list ran out without this logical board being emitted, for
				    // example when there are no physical boards at all, so it is reported as 1.
				    if(j >= physize)
				    {
				    	if(!ifinputrow)
				    	{
		    				boardState = BOARD_OUT_LOGIC;
		    				createOutputData(neid, logicboard, boardState, logicboard.getState(), bCorrect, level);
				    	}
				    }
			    }
			}
				
			// Physical boards left after the last logical board, each reported as 2 if its slot is
			// idle.
			for( ;j < physize;j++)
			{
				phyboard = (TEBoard)phyBoardList.get(j);
				
	    		if(checkSlotIdle(neid, phyboard, bCorrect))
	    		{
		            boardState = BOARD_IN_PHY;
		            int level = currentNE.getCurTopLevelAlm(phyboard.getSlotID());
		            createOutputData(neid, phyboard, boardState, phyboard.getState(), bCorrect, level);
	    		}
			}
			
            // Reached only when every row was built without an exception.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			
		}
		catch(Exception e)
		{
			log.error("Get boart error£º",e);
			//TL1找不到网元处理
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
		    return outputData;
		}
		
		return outputData;
	}


	/**
	 * This board query asks for no operation log.
	 */
	@Override
	public boolean isNeedOperationlog() 
	{
		return false;
	}
	
	/**
	 * Appends one row for a board, and a null board adds nothing. The state passed in as color is
	 * written under the boardColor key, and the neName key carries the board's name, not the
	 * element's name.
	 */
	private void createOutputData(int neid, TEBoard board, String boardState, int color, boolean bCorrect, int topAlmLevel)
	{
		//如果逻辑板为空则不返回数据
		if(null == board)
		{
			return;
		}
		
		Param neNameParam = null;
		Param slotidparam = null;
		Param boardtypeparam = null;                //类型号
		Param boardnameparam = null;                //显示的名称
		Param boardloopparam = null;                //环号
		Param boardpgparam = null;                  //保护组
		Param boardstateparam = null;               //逻辑板状态
		Param boardslotlist = null;                 //板所在槽位列表
		Param boardcolorparam = null;
		String slotList = "";                  //添加槽位信息
		int slotid = -1;
		int boardtype = -1;
		RowParams rowparams = null;
		
		rowparams = new RowParams();
		
		slotid = board.getSlotID();
		boardtype = board.getBoardType();
		
		neNameParam = new Param(NE_NAME_PARAM, board.getBoardName());
		rowparams.addParam(neNameParam);
		// slotID keeps the raw slot ID from before the subrack split below.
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
        
		boardcolorparam = new Param(COLOR_STATE_PARAM, String.valueOf(color));
		rowparams.addParam(boardcolorparam);
		
		int subrackId = 0;
		
		// With bCorrect, the raw slot ID is split into subrack and slot, and the split slot feeds
		// the slot-info lookup and slotList. Without it, subrack 0 and the raw slot are used.
		if(bCorrect)
		{
    		subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
    		slotid =TEBoardUtil.getSlotIDFromSlot(neid, slotid);
		}
        
		TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype, slotid);
		//处理机框槽位信息错误的情况(机框已经配置，但行内无板）
		if(null == slotInfo)
		{
			// With no slot info, the list falls back to the single slot ID.
			slotList = slotid + "";
		}
		else
		{
			slotList = slotInfo.toString();
		}
        
        boolean isSupport = TEBoardUtil.isSupportSubCard(boardtype);
        Param isSupportSubcard = new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport));
        rowparams.addParam(isSupportSubcard);
        
        Param supportCardTypes = new Param(SUPPORT_CARD_TYPES, TEBoardUtil.getSupportSubCardTypes(neid, boardtype));
        rowparams.addParam(supportCardTypes);
        
        // Only the first sub-board is reported; a board without sub-boards gets no subcard keys.
        if (!board.getSubBoardList().isEmpty())
        {
            TESubBoard subboard = (TESubBoard) board.getSubBoardList().get(0);
            Param subcardid = new Param(SUB_CARD_ID_PARAM, String.valueOf(subboard.getSubSlotID()));
            rowparams.addParam(subcardid);
            
            Param subcardtype = new Param(SUB_CARD_TYPE_PARAM, String.valueOf(subboard.getSubBoardType()));
            rowparams.addParam(subcardtype);
            
            Param subcardname = new Param(SUB_CARD_NAME_PARAM, subboard.getSubBoardName());
            rowparams.addParam(subcardname);
            
            Param subcardstate = new Param(SUB_CARD_STATE_PARAM, String.valueOf(subboard.getState()));
            rowparams.addParam(subcardstate);
        }
        
        // Each comma-separated entry is parsed as an int and joined again; substring(1) drops the
        // leading comma, so "5,6" builds ",5,6" and yields "5,6". An entry that doesn't parse
        // throws NumberFormatException, which performBussinessProcess turns into an error reply.
        String[] slotArr = slotList.split(",");
        StringBuffer slotListStr = new StringBuffer();
        for (int i = 0; i < slotArr.length; i++) {
        	slotListStr.append(",").append(Integer.parseInt(slotArr[i]));
		}
		boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr.toString().substring(1));
		rowparams.addParam(boardslotlist);
        
		outputData.getBussinessParams().addRowParams(rowparams);
	}

    /*
     * 以下两个方法委托给TEBoardGraphNew，使用本对象的已用槽位列表
     */
    public void addUsedSlotList(int neid, TEBoard board, boolean bCorrect)
    {
        TEBoardGraphNew.addUsedSlotList(neid, board, bCorrect, usedSlotList);
    }
    
    public boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect)
    {
        return TEBoardGraphNew.checkSlotIdle(neid, board, bCorrect, usedSlotList);
    }
}
