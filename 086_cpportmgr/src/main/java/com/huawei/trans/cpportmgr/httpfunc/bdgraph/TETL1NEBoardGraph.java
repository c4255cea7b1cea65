/*
 * Builds the board-graph response for one TL1 network element: it can re-query boards from the
 * device, reads whether slot correction applies, then sorts the element's logical and physical
 * board lists by slot. It records the slots held by logical boards and walks both sorted lists
 * together, emitting one output row per board with a state code. Physical boards are reported only
 * when their slot is idle. Rows are collected in the outputData field, and usedSlotList is shared
 * with the two helper delegates.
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
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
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
	private static final String TOP_ALARM_LEVEL ="topAlmLevel";
	private static final String COLOR_STATE_PARAM = "boardColor";
	/**
	 * State codes sent to the client: "1" is a logical board with no matching physical board, "2"
	 * a physical board in an idle slot, "3" a logical and physical board that match. "0" is only
	 * the initial value of boardState and is replaced before any row is written.
	 */
	private static final String BOARD_OUT = "0";
	private static final String BOARD_OUT_LOGIC = "1";
	private static final String BOARD_IN_RUN = "3";
	private static final String BOARD_IN_PHY = "2";

	/**
	 * Filled by addUsedSlotList for every logical board before the merge, then read by
	 * checkSlotIdle to suppress physical boards sitting in those slots.
	 */
	private ArrayList<Integer> usedSlotList = new ArrayList<Integer>();
	private static final String BOARD_SLOT_LIST_PARAM = "slotList";
	private static final String SUB_CARD_SUPPORT = "issupportsubcard";
	private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
	private static final String SUB_CARD_ID_PARAM = "subcardid";
    private static final String SUB_CARD_TYPE_PARAM = "subcardtype";
    private static final String SUB_CARD_NAME_PARAM = "subcardname";
    private static final String SUB_CARD_STATE_PARAM = "subcardstate";

	
	/**
	 * Replaced at the start of each performBussinessProcess call; createOutputData appends to it,
	 * so it must only run after that assignment.
	 */
	private Datainterface outputData = null;
	private static HashMap<String,String> convertBoardMap = new HashMap<String,String>();
	static {
		//单板名称转换表
		convertBoardMap.put("53NQ2(COMP)", "53NQ2");
		convertBoardMap.put("53ND2(COMP)", "53ND2");
		convertBoardMap.put("53NS2(COMP)", "53NS2");
		convertBoardMap.put("55NPO2(STND)", "55NPO2");
		convertBoardMap.put("54ENQ2(STND)", "54ENQ2");
	}
	
	private Logger log = TELogFactory.getNormalLogger();
	
	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress)
	{
		Vector<TEBoard> temBoardList = null;
		Vector<TEBoard> temPhyBoardList = null;
		// 逻辑板列表
		ArrayList<TEBoard> boardList = new ArrayList<TEBoard> ();
		//物理板列表
		ArrayList<TEBoard> phyBoardList= new ArrayList<TEBoard>();
		RowParams rowparams = null;
		String rackName = "";
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		
		//判断是手工还是自动
		Param manual = inputData.getBussinessParams().getRowParams(0).getParam("manual");
		//是否进行板位校正
		boolean bCorrect = true;
		
		try
		{
			//获取当前网元
			TETL1NE currentNE = (TETL1NE)TENEListUtils.getNEObj(neid);

			/*如果是手工触发，需要清空当前的Board和phyboard
			* 实时搜索单板       
			*/
			if(manual != null && manual.getValue() != null && manual.getValue().equals("true"))
			{
				// Emptying both cached lists before queryBoard means the lists read below hold
				// only what the fresh query returns.
				currentNE.setBoardList(new Vector<TEBoard>());
				currentNE.setPhyBoardList(new Vector<TEBoard>());
				
				currentNE.queryBoard();
			}
			
			RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
			Param tmpParam = null;
			// Every parameter is checked, so any "correct" entry valued "0" or "false" turns
			// correction off; any other value, or no such entry, leaves it on.
			for(int i=inputRowParams.getParamCount()-1;i>=0;i--)
			{
				tmpParam = inputRowParams.getParam(i);
				if(tmpParam.getName().equals("correct"))
				{
					if("0".equals(tmpParam.getValue())
							|| "false".equals(tmpParam.getValue()))
					{
						bCorrect = false;
					}
				}
			}
			
			rackName = currentNE.getNEName();
			boolean boardupdateflag = currentNE.getBoardUpdateFlag();
			// The first row is a header carrying the element name and update flag; each board row
			// is appended after it.
			rowparams = new RowParams();
			rowparams.addParam(NE_NAME_PARAM, rackName);
			rowparams.addParam("boardupgateflag", String.valueOf(boardupdateflag));
			outputData.getBussinessParams().addRowParams(rowparams);

			//获取逻辑板和物理板的列表
			temBoardList = currentNE.getClonedBoardList();
			temPhyBoardList =currentNE.getClonedPhyBoardList();
			
			TEBoard logicboard =null;
			TEBoard phyboard = null;
			int slotid = -1;
			int physlotid =-1;

			int physize = 0;
			int logsize = 0;
			int j = 0;
			boolean ifinputrow = false;
			// 单板状态 输入板卡状态默认为  库
			String boardState = BOARD_OUT;
			
			//逻辑板
			if(null != temBoardList)
			{
				int size1 = temBoardList.size();
				for (int i = 0; i < size1; i++)
				{
					boardList.add((TEBoard)temBoardList.get(i));
				}
				//逻辑板按槽位排序
				Collections.sort(boardList);
				logsize = boardList.size();
				// All logical slots must be recorded here, before any checkSlotIdle call in the
				// merge, or physical boards in occupied slots could be emitted.
				for (int i = 0; i < logsize; i++)
				{
					logicboard = (TEBoard)boardList.get(i);
					/**
					 * 记录逻辑板占用的板位
					 * */
					addUsedSlotList(neid, logicboard, bCorrect);
				}// end for
			}
			
			//物理板
			if(null != temPhyBoardList)
			{
				int size2 = temPhyBoardList.size();
				for (int i = 0; i < size2; i++)
				{
					phyBoardList.add((TEBoard)temPhyBoardList.get(i));
				}
				//物理板按槽位排序
				Collections.sort(phyBoardList);
				physize = phyBoardList.size();
			}

			// Merge of two slot-sorted lists with j kept across logical boards. Example: logical
			// slots [2,5], physical [1,2,7]: physical 1 is emitted as "2" if idle, slot 2 is
			// compared and emitted as "3" or "1", logical 5 meets physical 7 and is emitted as "1"
			// without advancing j, and physical 7 is left for the trailing loop.
			for (int i = 0; i < logsize; i++)
			{
				logicboard = (TEBoard)boardList.get(i);
				//获取逻辑板的slotid
				slotid = logicboard.getSlotID();
				ifinputrow = false;
				int level = currentNE.getCurTopLevelAlm(slotid);
				// A logical board in slot 0 produces no row and does not move j.
				if(0 != slotid)
				{
					while(j<physize)
					{
						phyboard = (TEBoard)phyBoardList.get(j);
						physlotid = phyboard.getSlotID();
						if(slotid > physlotid)
						{
							if(checkSlotIdle(neid, phyboard, bCorrect)) 
							{
								boardState = BOARD_IN_PHY;
								createOutputData(neid, phyboard,boardState, phyboard.getState(), bCorrect,currentNE.getCurTopLevelAlm(physlotid));
							}
							j++;
						}
						else if(slotid == physlotid)
						{
							// A compareTo result of 0 counts as a match; any other result in the
							// same slot reports the logical board as "1". In both cases the
							// physical board is consumed.
							if(0 == logicboard.compareTo(phyboard))
							{
								boardState = BOARD_IN_RUN;
								createOutputData(neid, logicboard,boardState, logicboard.getState(), bCorrect,level);
							}
							else
							{
								//粒度不匹配的情况
								boardState = BOARD_OUT_LOGIC;
								createOutputData(neid, logicboard,boardState, logicboard.getState(), bCorrect,level);
							}
							ifinputrow = true;
							j++;
							break;
						}
						else
						{
							boardState = BOARD_OUT_LOGIC;
							createOutputData(neid, logicboard,boardState,logicboard.getState(), bCorrect,level);
							ifinputrow = true;
							break;
						}
					}
					// Covers a logical board whose slot is above every remaining physical slot,
					// including when the physical list is empty.
					if(j>= physize && !ifinputrow)
					{
						boardState = BOARD_OUT_LOGIC;
						createOutputData(neid, logicboard,boardState,logicboard.getState(), bCorrect,level);
					}
				}
			}
			
			// Physical boards with slots above the last logical board are still unvisited here.
			while(j < physize)
			{
				phyboard = (TEBoard)phyBoardList.get(j);
				/**
				 * 只输出板位空闲的物理板
				 * */
				if(checkSlotIdle(neid, phyboard, bCorrect)) 
				{
					boardState = BOARD_IN_PHY;
					int level = currentNE.getCurTopLevelAlm(phyboard.getSlotID());
					createOutputData(neid, phyboard,boardState, phyboard.getState(), bCorrect,level);
				}
				j++;
			}

			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			
		} catch (Exception e)
		{
			log.error("Get boart error：",e);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
			return outputData;
		}
		return outputData;
	}
	
	
	public boolean isNeedOperationlog()
	{
		return false;
	}
	/**
	 * 输出结果参数
	 * @param board
	 */
	private void createOutputData(int neid, TEBoard board, String boardState, int color, boolean bCorrect, int topAlmLevel)
	{
		// A null board adds no row.
		if(null == board)
		{
			return ;
		}
		Param neNameParam = null;
		Param slotidparam = null;
		Param boardtypeparam = null;
		Param boardnameparam = null;
		Param boardloopparam = null;
		Param boardpgparam = null;
		Param boardstateparam = null;
		Param boardslotlist = null;
		Param boardcolorparam = null;
        
        //slotlist
        String slotList = "";
		int slotid = -1;
		int boardtype = -1;
		RowParams rowparams = null;
		rowparams = new RowParams();
		//获取slotid 和单板类型
		slotid = board.getSlotID();
		boardtype = board.getBoardType();
		//拼接参数
        neNameParam = new Param(NE_NAME_PARAM,board.getBoardName());
        rowparams.addParam(neNameParam);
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
        // With correction on, the slot number is split into a subrack id and a slot within that
        // subrack for the lookup; without it, subrack 0 and the raw slot are used.
        if (bCorrect)
        {
            subrackId =  TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            slotid =  TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }
        
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
                .getBoardSlotInfo(neid, subrackId, boardtype, slotid);
        // The slot list is either the slot info's string form or the single slot id, and it is
        // parsed below as comma-separated integers.
        if (null != slotInfo)
        	slotList = slotInfo.toString();
        else
        	slotList = slotid+"";
                
        
        boolean isSupport = TEBoardUtil.isSupportSubCard(boardtype);
        Param isSupportSubcard = new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport)); 
        rowparams.addParam(isSupportSubcard);
        Param supportCardTypes = new Param(SUPPORT_CARD_TYPES, TEBoardUtil.getSupportSubCardTypes(neid, boardtype)); 
        rowparams.addParam(supportCardTypes);
        
        // 存在子卡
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

        
        // Each item goes through Integer.parseInt, so "03,04" becomes "3,4"; an item with spaces
        // or non-digits throws, and that exception reaches the caller's catch block.
        String[] slotArr = slotList.split(",");
        StringBuffer slotListStr = new StringBuffer();
        int len =  slotArr.length;
        for(int i=0;i<len;i++)
        {
            slotListStr.append(",").append(Integer.parseInt(slotArr[i]));
        }        
        
        // substring(1) removes the comma added before the first item. split always returns at
        // least one element, so the buffer is never empty at this point.
        boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr.toString().substring(1));
        rowparams.addParam(boardslotlist);
    
		// The row is appended only after every field is set, so a parse failure above leaves no
		// partial row.
		outputData.getBussinessParams().addRowParams(rowparams);
	}
	
	/**
	 * 记录所有逻辑卡槽位
	 * @param neid
	 * @param board
	 * @param bCorrect
	 */
	public void addUsedSlotList(int neid, TEBoard board, boolean bCorrect)
	{
		// Passes the instance list so the shared helper adds this board's slots, using the same
		// correction choice as the later idle checks.
		TEBoardGraphNew.addUsedSlotList(neid, board, bCorrect, usedSlotList);
	}

	/**
	 * 检查板位是否空闲
	 * @param neid
	 * @param board
	 * @param bCorrect
	 * @return
	 */
	public boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect)
	{
		// Checks against the slots recorded by addUsedSlotList; it is only meaningful after every
		// logical board has been recorded.
		return TEBoardGraphNew.checkSlotIdle(neid, board, bCorrect, usedSlotList);
	}
}
