/*
 * Builds a slot-graph reply for one NE by merging its logical and physical board lists into
 * per-board rows with a state code: 3 when both match, 1 for a logical board without a matching
 * physical one, 2 for a lone physical board. performBussinessProcess first passes every logical
 * board to addUsedSlotList, filling the instance list usedSlotList, and only then calls
 * checkSlotIdle, which suppresses physical boards whose slots are already taken. createOutputData
 * appends each row to the shared outputData, after a header row. The optional input flag correct
 * decides whether slot IDs are split into subrack and local slot before layout lookups.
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
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 槽道图
 * 
 */
public class TETL1BoardGraph implements TENEMgrInterface {
    /**单板更新标识*/
    private static final String BOARD_UPDATE_FLAG = "boardupgateflag";
    
    /**槽位ID*/
    private static final String SLOT_ID_PARAM = "slotID";
    
    /**板卡类型*/
    private static final String BOARD_TYPE_PARAM = "boardType";
    
    /**板卡名称*/
    private static final String BOARD_NAME_PARAM = "boardName";
    
    /**板卡所在环号*/
    private static final String BOARD_LOOP_PARAM = "boardLoop";
    
    /**板卡所在组号*/
    private static final String BOARD_PG_PARAM = "boardPG";
    
    /**板卡状态*/
    private static final String BOARD_STATE_PARAM = "boardState";
    
    /**空槽*/
    private static final String BOARD_OUT = "0";
    
    /**孤立逻辑盘*/
    private static final String BOARD_OUT_LOGIC = "1";
    
    /**逻辑与物理板均注册板*/
    private static final String BOARD_IN_RUN = "3";
    
    /**孤立物理板*/
    private static final String BOARD_IN_PHY = "2";
    
    /**已占用的槽位列表*/
    private ArrayList<Integer> usedSlotList = new ArrayList<Integer>();
    /**槽位列表*/
    private static final String BOARD_SLOT_LIST_PARAM = "slotList";
    
    /**返回数据*/
    private Datainterface outputData = null;
    
    /**日志*/
    private Logger log = TELogFactory.getNormalLogger();
    
    /**支持子卡参数标识*/
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    
    /**支持子卡信息标识*/
    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    
    /**子卡号*/
    private static final String SUB_CARD_ID_PARAM = "subcardid";
    
    /**子卡型号*/
    private static final String SUB_CARD_TYPE_PARAM = "subcardtype";
    
    /**子卡型号名称*/
    private static final String SUB_CARD_NAME_PARAM = "subcardname";
    
    /**子卡状态*/
    private static final String SUB_CARD_STATE_PARAM = "subcardstate";
    
    /**neName参数*/
    private static final String NE_NAME_PARAM = "neName";
    
    /*
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        //初始化
        Vector<TEBoard> temBoardList = null;
        Vector<TEBoard> temPhyBoardList = null;
        ArrayList<TEBoard> boardList = new ArrayList<TEBoard>();
        ArrayList<TEBoard> phyBoardList = new ArrayList<TEBoard>();
        RowParams rowparams = null;
        // outputData is an instance field that createOutputData appends to, so it is replaced on
        // every call and each reply starts with no rows.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // Defaults to true, so slot IDs are split into subrack and local slot unless the caller
        // explicitly sends correct as "0" or "false".
        boolean bCorrect = true;
        try
        {
	        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
	        Param tmpParam = null;
	        // Scans the first input row from the end; any param named correct holding "0" or
	        // "false" turns the flag off, while every other value leaves it on.
	        for (int i = inputRowParams.getParamCount() - 1; i >= 0; i--)
	        {
	            tmpParam = inputRowParams.getParam(i);
	            if (tmpParam.getName().equals("correct"))
	            {
	                if ("0".equals(tmpParam.getValue()) || "false".equals(tmpParam.getValue()))
	                {
	                    bCorrect = false;
	                }
	            }
	        }
            TENE currentNE = TENEListMgr.getInstance().getNE(neid);
            //取单板更新标识
            boolean boardupdateflag = TENEListMgr.getInstance().getNE(neid).getBoardUpdateFlag();
            // The reply's neName carries the numeric NE id as text, not a looked-up name.
            String neName = String.valueOf(neid);
            rowparams = new RowParams();
            rowparams.addParam(NE_NAME_PARAM, neName); // 传回网元名称
            rowparams.addParam(BOARD_UPDATE_FLAG, String.valueOf(boardupdateflag));
            // This header row is added first, ahead of all per-slot rows.
            outputData.getBussinessParams().addRowParams(rowparams);
            //取逻辑盘数据
            temBoardList = currentNE.getClonedBoardList();
            //取物理盘数据
            temPhyBoardList = currentNE.getClonedPhyBoardList();
            //初始化
            if(null != temBoardList || null != temPhyBoardList)
            {
                TEBoard logicboard = null;
                TEBoard phyboard = null;
                int slotid = -1;
                int physlotid = -1;
                int physize = 0;
                int logsize = 0;
                // j indexes phyBoardList and persists across all outer iterations, so the two
                // sorted lists are walked once, like a merge.
                int j = 0;
                boolean ifinputrow = false;
                String boardState = BOARD_OUT;
                if(null != temBoardList)
                {
                    //clone数据
                    int size = temBoardList.size();
                    for(int i = 0; i < size; i++)
                    {
                        boardList.add(temBoardList.get(i));
                    }
                    //给数据排序
                    Collections.sort(boardList);
                    logsize = boardList.size();
                    // Every logical board, including slot 0, is registered before any
                    // checkSlotIdle call, so lone physical boards are tested against all logical
                    // occupancy, not just boards already visited.
                    for(int i = 0; i < logsize; i++)
                    {
                        logicboard = boardList.get(i);
                        addUsedSlotList(neid, logicboard, bCorrect);
                    }
                }
                if(null != temPhyBoardList)
                {
                    int size2 = temPhyBoardList.size();
                    for(int i = 0; i < size2; i++)
                    {
                        phyBoardList.add(temPhyBoardList.get(i));
                    }
                    //给数据排序
                    Collections.sort(phyBoardList);
                    physize = phyBoardList.size();
                }
                //遍历数据
                for(int i = 0; i < logsize; i++)
                {
                    logicboard = boardList.get(i);
                    slotid = logicboard.getSlotID();
                    ifinputrow = false;
                    // A slot 0 logical board produces no row, though its slots were already added
                    // to usedSlotList above.
                    if(0 == slotid)
                    {
                        //如果为0槽，则无意义
                        continue;
                    }
                    for(;j < physize;)
                    {
                        phyboard = phyBoardList.get(j);
                        physlotid = phyboard.getSlotID();
                        
                        // A physical board at a lower slot than the current logical board has no
                        // logical partner; it is reported as state 2 only if checkSlotIdle finds
                        // its slot free, then j advances and the next physical board is tried.
                        if(slotid > physlotid)
                        {
                            if(checkSlotIdle(neid, phyboard, bCorrect))
                            {
                                //孤立物理槽
                                boardState = BOARD_IN_PHY;
                                createOutputData(neid, phyboard, boardState, bCorrect);
                            }
                            j++;
                            continue;
                        }
                        else if(slotid == physlotid)
                        {
                            // Same slot: state 3 when TEBoard.compareTo calls the two equal,
                            // otherwise the logical board is reported as state 1; j moves past the
                            // physical board either way.
                            if(logicboard.compareTo(phyboard) == 0)
                            {
                                //逻辑和物理槽位均注册
                                boardState = BOARD_IN_RUN;
                                createOutputData(neid, logicboard, boardState, bCorrect);
                            }
                            else
                            {
                                //逻辑板与物理板不匹配
                                boardState = BOARD_OUT_LOGIC;
                                createOutputData(neid, logicboard, boardState, bCorrect);
                            }
                            ifinputrow = true;
                            j++;
                        }
                        else if(slotid < physlotid)
                        {
                            //孤立逻辑盘
                            boardState = BOARD_OUT_LOGIC;
                            // The physical board lies at a higher slot, so j stays put for
                            // comparison with later logical boards.
                            createOutputData(neid, logicboard, boardState, bCorrect);
                            ifinputrow = true;
                        }
                        break;
                    }
                    
                    // Reached when the physical list ran out before producing a row for this
                    // logical board. Trace with logical [2,5] and physical [1,2,7]: slot 1 gives
                    // 2, slot 2 gives 3 or 1, logical 5 gives 1 via the higher-slot branch, and 7
                    // is left for the loop below.
                    if(j >= physize && !ifinputrow)
                    {
                        //缺物理槽
                        boardState = BOARD_OUT_LOGIC;
                        createOutputData(neid, logicboard, boardState, bCorrect);
                    }
                }
                //遍历剩下的数据
                for(;j < physize; j++)
                {
                    //孤立物理槽
                    phyboard = phyBoardList.get(j);
                    // Physical boards beyond the last logical slot, or every physical board when
                    // there are no logical boards.
                    if(checkSlotIdle(neid, phyboard, bCorrect))
                    {
                        boardState = BOARD_IN_PHY;
                        createOutputData(neid, phyboard, boardState, bCorrect);
                    }
                }
            }
            // Message code 0 is set only after every row has been built.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e)
        {
            log.error("Get boart error：", e);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            return outputData;
        }
        return outputData;
    }
    /*
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false means this query asks for no operation log entry.
        return false;
    }
    
    /**
     * 创建返回数据
     * @param board 单板信息
     * @param boardState 单板状态
     */
    private void createOutputData(int neid, TEBoard board, String boardState, boolean bCorrect)
    {
        // A null board adds no row.
        if(null == board)
        {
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
        //开始组装返回数据
        slotid = board.getSlotID();
        boardtype = board.getBoardType();
        slotidparam = new Param(SLOT_ID_PARAM, String.valueOf(slotid));
        rowparams.addParam(slotidparam);//插槽id
        boardtypeparam = new Param(BOARD_TYPE_PARAM, String.valueOf(boardtype));
        rowparams.addParam(boardtypeparam);//板卡类型
        boardnameparam = new Param(BOARD_NAME_PARAM, board.getBoardTypeName());
        rowparams.addParam(boardnameparam);//板卡名称
        boardloopparam = new Param(BOARD_LOOP_PARAM, String.valueOf(board.getBoardLoop()));
        rowparams.addParam(boardloopparam);//板卡环号
        boardpgparam = new Param(BOARD_PG_PARAM, String.valueOf(board.getBoardPG()));
        rowparams.addParam(boardpgparam);//板卡所在组
        boardstateparam = new Param(BOARD_STATE_PARAM, boardState);
        rowparams.addParam(boardstateparam);//板卡所在状态
        
        int subrackId = 0;
        int offset = 0;
        
        // With correct on, slot IDs are read as subrack*100 + local slot: 305 gives subrackId 3,
        // offset 300 and local slot 5. With it off, subrack 0 and offset 0 are used and the ID is
        // passed unchanged.
        if(bCorrect)
        {
	        subrackId = slotid / 100;
	        offset = subrackId * 100;
	        
	        slotid -= offset;
        }
        TEBoardSlotInfo slotInfo =
                TEConfigurationDataMgr.getInstance().getBoardSlotInfo(
                		neid, subrackId, boardtype, slotid);
        // The text form of slotInfo is used as the list of local slots this board type covers;
        // without layout data only the board's own local slot is listed.
        if (null != slotInfo)
        {
            slotList = slotInfo.toString();
        }
        else
        {
            slotList = slotid + "";
        }
        boolean isSupport = TEBoardUtil.isSupportSubCard(boardtype);
        Param isSupportSubcard = new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport));// 是否支持子卡
        rowparams.addParam(isSupportSubcard);
        
        // 支持的子卡类型
        Param supportCardTypes =
                new Param(SUPPORT_CARD_TYPES, TEBoardUtil.getSupportSubCardTypes(neid, boardtype));
        rowparams.addParam(supportCardTypes);
        
        // Only the first sub-board in the list is described, and that element is cast to
        // TESubBoard.
        if (!board.getSubBoardList().isEmpty())// 表明已经安装了子卡
        {
            TESubBoard subboard = (TESubBoard) board.getSubBoardList().get(0);
            Param subcardid = new Param(SUB_CARD_ID_PARAM, String.valueOf(subboard.getSubSlotID())); // 子卡号
            rowparams.addParam(subcardid);
            
            Param subcardtype =
                new Param(SUB_CARD_TYPE_PARAM, String.valueOf(subboard.getSubBoardType())); // 子卡型号
            rowparams.addParam(subcardtype);
            
            Param subcardname = new Param(SUB_CARD_NAME_PARAM,
                TEConfigurationDataMgr.getInstance().getBoardTypeName(
                		neid, subboard.getSubBoardType())); // 子卡型号名称
            rowparams.addParam(subcardname);
            
            Param subcardstate =
                new Param(SUB_CARD_STATE_PARAM, String.valueOf(subboard.getState())); // 子卡状态
            rowparams.addParam(subcardstate);
        }
        // slotList must be comma-separated integers, or parseInt throws and the whole request
        // takes the caller's error path. Each local slot gets the offset back, so "5,6" with
        // offset 300 becomes ",305,306", and substring(1) drops the leading comma.
        String[] slotArr = slotList.split(",");
        StringBuffer slotListStr = new StringBuffer();
        int len = slotArr.length;
        for(int i = 0; i < len; i++)
        {
            slotListStr.append(',').append(Integer.parseInt(slotArr[i]) + offset);
        }
        boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr.toString().substring(1));
        rowparams.addParam(boardslotlist);//该插槽占用的槽号
        outputData.getBussinessParams().addRowParams(rowparams);
    }
    /**
     * 添加已经使用的槽位号
     * @param board1 单板信息
     */
    public void addUsedSlotList(int neid, TEBoard board1, boolean bCorrect)
    {
        // A null board records nothing.
        if(null == board1)
        {
            return;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board1.getBoardType();
        
        slotid = board1.getSlotID();
        int subrackId = 0;
        int offset = 0;
        // Same subrack split as in createOutputData, so the layout lookup gets a local slot
        // number.
        if(bCorrect)
        {
	        subrackId = slotid / 100;
	        offset = subrackId * 100;
	        
	        slotid -= offset;
        }
        TEBoardSlotInfo slotInfo =
                TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid,
                        subrackId, boardtype, slotid);
        if (null != slotInfo)
        {
            ArrayList<Integer> tempusedList1 = null;
            tempusedList1 = slotInfo.getStandbySlotList();
            // Stored slots are made absolute again by re-adding the offset, matching the raw IDs
            // checkSlotIdle compares; the direct slot and each standby slot are recorded, and
            // duplicates are not filtered.
            usedSlotList.add(slotInfo.getDirectSlotid() + offset);
            int size = tempusedList1.size();
            for(int i = 0; i < size; i++)
            {
                usedSlotList.add(tempusedList1.get(i) + offset);
            }
        }
        else
        {
            // Without layout data, slotid + offset equals the board's original slot ID.
            usedSlotList.add(slotid + offset);
        }
    }
    /**
     * 判断该插槽位置是否空闲
     * @param board 待判断的插槽信息
     * @return 插槽空闲标志
     */
    public boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect)
    {
        // A null board counts as idle.
        if(null == board)
        {
            return true;
        }
        int boardtype = -1;
        int slotid = -1;
        boardtype = board.getBoardType();
        
        slotid = board.getSlotID();
        int size = usedSlotList.size();
        // The first test compares the raw slot ID, before any subrack split, against the absolute
        // IDs in usedSlotList.
        for(int i = 0; i < size; i++)
        {
            if(slotid == usedSlotList.get(i))
            {
                return false;
            }
        }
        int subrackId = 0;
        int offset = 0;
        if(bCorrect)
        {
	        subrackId = slotid / 100;
	        offset = subrackId * 100;
	        
	        slotid -= offset;
        }
        TEBoardSlotInfo slotInfo =
                TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid,
                        subrackId, boardtype, slotid);
        // Without layout data for this board type and slot, only the raw-slot test above decides.
        if (null == slotInfo)
        {
            return true;
        }
        else
        {
            ArrayList<Integer> tempusedList = null;
            tempusedList = slotInfo.getStandbySlotList();
            int tempsize = tempusedList.size();
            // The slot is also busy when any standby slot this physical board would cover is
            // already used. Example: a logical board at 103 with standby slot 104 leaves
            // {103,104}; a physical board whose standby slots include 104 returns false and gets
            // no state 2 row.
            for(int i = 0; i < tempsize; i++)
            {
                int tempSlot = tempusedList.get(i) + offset;
                int usedsize = usedSlotList.size();
                for(int j = 0; j < usedsize; j++)
                {
                    if(usedSlotList.get(j).equals(tempSlot))
                    {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
