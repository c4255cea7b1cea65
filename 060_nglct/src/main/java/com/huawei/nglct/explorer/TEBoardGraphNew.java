/*
 * Builds the board panel data for one network element by merging its logical boards and physical
 * boards into one list. Each kept board is tagged with a state: 3 when a logical and a physical
 * board match at a slot, 1 for a logical board with no physical match, and 2 for a physical board
 * with no logical board. The usedSlotList of slots claimed by logical boards, including standby
 * slots of multi-slot boards, decides which physical boards are kept. performBussinessProcess must
 * call initParam first, because dealBoardList writes its error message into outputData. It then
 * compares the list with the one stored on the NE by the previous call and writes one row per
 * board only when something differs.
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
 * Instances keep state between calls in outputData, bCorrect, isFirstQuery and usedSlotList, so
 * one request runs in a fixed order: initParam, then dealBoardList, then createOutputData for each
 * board.
 */
public class TEBoardGraphNew implements TENEMgrInterface
{
    /* 网元名称 */
    private static final String NE_NAME_PARAM = "neName";
    /* 单板选中状态 */
    private static final String BOARD_UPDATE_FLAG = "boardupgateflag";
    /* 单板槽位号 */
    private static final String SLOT_ID_PARAM = "slotID";
    /* 单板类型 */
    private static final String BOARD_TYPE_PARAM = "boardType";
    /* 单板名称 */
    private static final String BOARD_NAME_PARAM = "boardName";
    /* 单板link */
    private static final String BOARD_LOOP_PARAM = "boardLoop";
    /* 单板综合告警状态 */
    private static final String BOARD_PG_PARAM = "boardPG";
    /* 单板状态 */
    private static final String BOARD_STATE_PARAM = "boardState";

    /* 单板告警 */
    private static final String TOP_ALARM_LEVEL = "topAlmLevel";

    /* 是否支持子卡 */
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    /* 支持子卡类型 */
    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    /**
     * Keys of the sub-card columns: for types 2427 and 2428 each holds one value, and for other
     * boards each holds a comma-separated list with one entry per installable sub slot.
     */
    private static final String SUB_CARD_ID_PARAM = "subcardid";
    private static final String SUB_CARD_TYPE_PARAM = "subcardtype";
    private static final String SUB_CARD_NAME_PARAM = "subcardname";
    private static final String SUB_CARD_STATE_PARAM = "subcardstate";

    /* 逻辑板 */
    private static final int BOARD_OUT_LOGIC = 1;
    /* 物理板已安装，单板数据库已有 */
    private static final int BOARD_IN_RUN = 3;
    /* 物理板手动插入，数据库未更新 */
    private static final int BOARD_IN_PHY = 2;
    /* 存放封包已使用槽位列表 */
    private ArrayList usedSlotList = new ArrayList();

    /* 槽位列表 */
    private static final String BOARD_SLOT_LIST_PARAM = "slotList";
    /**
     * Result of the current request: initParam creates it, dealBoardList sets its error message,
     * and createOutputData appends board rows to it, so it must be set before the other two run.
     */
    private Datainterface outputData = null;
    /* 操作日志 */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Starts true and is set to false by initParam when the request's isFirstQuery is "0" or
     * "false"; when false, performBussinessProcess compares against the list stored on the NE.
     */
    private boolean isFirstQuery = true;
    /* 机架编码 */
    private boolean bCorrect = true;

    /**
     * Maps each suffixed board name to the same name without its bracketed suffix; the static
     * block below fills it once.
     */
    private static HashMap<String,String> convertBoardMap = new HashMap<String,String>();

    static
    {
        //stnd和compatible type
        convertBoardMap.put("53NQ2(COMP)","53NQ2");
        convertBoardMap.put("53ND2(COMP)","53ND2");
        convertBoardMap.put("53NS2(COMP)","53NS2");
        convertBoardMap.put("55NPO2(STND)","55NPO2");
        convertBoardMap.put("54ENQ2(STND)","54ENQ2");
    }

    /**
     * Builds a new result holding one header row with the NE name, its board update flag as "true"
     * or "false", and boardChange set to "false". This header is added before any board row, so it
     * is row 0 of the result.
     */
    public Datainterface initParam(int neid, Datainterface inputData)
    {
        RowParams rowparams = null;
        Param tmpParam = null;

        //格式转换，输入输出
        Datainterface outputDataResult = new Datainterface();
        outputDataResult.setBussinessParams(new BussinessParams());
        // Only the first input row is read for the two mode flags.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);

        // 变更模式判断
        tmpParam = inputRowParams.getParam("correct");

        // Only "0" or "false" clears bCorrect; any other value, or a missing param, leaves the
        // field as it is. Nothing here sets it back to true.
        if (tmpParam != null && ("0".equals(tmpParam.getValue())
            || "false".equals(tmpParam.getValue())))
        {
            bCorrect = false;
        }
        // 判断是否是第一次进入界面
        tmpParam = inputRowParams.getParam("isFirstQuery");
        if (tmpParam != null && ("0".equals(tmpParam.getValue())
            || "false".equals(tmpParam.getValue())))
        {
            isFirstQuery = false;
        }

        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        String neName = currentNE.getNEName();

        boolean boardupdateflag = TENEListMgr.getInstance().getNE(neid)
            .getBoardUpdateFlag();

        rowparams = new RowParams();

        rowparams.addParam(NE_NAME_PARAM, neName);
        rowparams.addParam(BOARD_UPDATE_FLAG,String.valueOf(boardupdateflag));
        rowparams.addParam("boardChange", "false");

        outputDataResult.getBussinessParams().addRowParams(rowparams);

        return outputDataResult;
    }

    /**
     * Merges the logical and physical lists by slot in one pass, like a merge join in which j
     * walks the physical list and never goes back. The result is a list of clones with state and
     * top alarm level set. Physical boards in state 2 come first, and the rest follow in their
     * sorted order.
     */
    public Vector dealBoardList(int neid)
    {
        /* 逻辑单板列表 */
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = null;
        /* 物理单板列表 */
        Vector phyBoardList = null;

        /* 用来排序的单板列表 */
        Vector oldBoardList = new Vector();

        TESubBoard subboard = null;

        try
        {
            // The loops below sort these two lists and call setState and setTopAlmLevel on their
            // elements before cloning them.
            boardList = currentNE.getClonedBoardList();
            phyBoardList = currentNE.getClonedPhyBoardList();

            // When both lists are null, only the empty list is sorted and returned.
            if (null != boardList || null != phyBoardList)
            {
                int size = 0;
                TEBoard logicboard = null;
                TEBoard phyboard = null;

                int slotid = -1;
                int physlotid = -1;
                int physize = 0;
                int j = 0;
                boolean ifinputrow = false;

                if (null != boardList)
                {
                    Collections.sort(boardList);
                    size = boardList.size();
                    for (int i = 0; i < size; i++)
                    {
                        logicboard = (TEBoard) boardList.get(i);
                        // Every logical board claims its slots before any physical board is
                        // checked. This way checkSlotIdle sees all logical slots, including
                        // standby slots, no matter where a physical board falls in slot order.
                        addUsedSlotList(neid, logicboard, bCorrect, usedSlotList);
                    }
                }

                if (null != phyBoardList)
                {
                    physize = phyBoardList.size();
                    // Both lists must be sorted by slot, because the merge below only moves j
                    // forward.
                    Collections.sort(phyBoardList);
                }

                int level;//单板告警

                if (null != boardList)
                {
                    for (int i = 0; i < size; i++)
                    {
                        logicboard = (TEBoard) boardList.get(i);

                        slotid = logicboard.getSlotID();
                        ifinputrow = false;

                        // Logical boards at slot 0 are skipped by the check below and never reach
                        // the result.
                        level = currentNE.getCurTopLevelAlm(slotid);

                        // 槽位号为0，非法
                        if (0 != slotid)
                        {
                            // j is kept across logical boards. Each physical board is therefore
                            // looked at once here, and any left over are handled after this loop.
                            while (j < physize)
                            {
                                phyboard = (TEBoard) phyBoardList.get(j);
                                physlotid = phyboard.getSlotID();

                                // A physical board whose slot is below the current logic slot has
                                // no logic counterpart. It is listed as physically inserted (state
                                // 2) only if its slot is not already claimed, and it takes the
                                // alarm level read for its own slot.
                                if (slotid > physlotid)
                                {
                                    if (checkSlotIdle(
                                        neid,
                                        phyboard,
                                        bCorrect,
                                        usedSlotList))
                                    {
                                        // 对于多封包，如果槽位已经使用，对应的physical board和sub borad都不会被处理
                                        phyboard.setState(BOARD_IN_PHY);
                                        phyboard.setTopAlmLevel(currentNE.getCurTopLevelAlm(physlotid));
                                        oldBoardList.add(phyboard.clone());
                                    }
                                    // j moves on whether or not the physical board was kept, so a
                                    // physical board whose slot is claimed is dropped without a
                                    // row.
                                    j++;
                                    continue;
                                }
                                else if (slotid == physlotid)
                                {
                                    // Same slot: a compareTo result of 0 counts as a match, and
                                    // only then does the board get state 3.
                                    if (logicboard.compareTo(phyboard) == 0)
                                    {
                                        if (!phyboard.getSubBoardList().isEmpty())
                                        {
                                            if (!logicboard.getSubBoardList()
                                                .isEmpty())
                                            {
                                                // Only the first sub-board is touched. The logical
                                                // one is set to state 3 in place, before the board
                                                // is cloned, so the clone carries that state.
                                                subboard = (TESubBoard)logicboard.getSubBoardList()
                                                    .get(0);
                                                subboard.setState(BOARD_IN_RUN);
                                            }
                                            else
                                            {
                                                subboard = (TESubBoard)phyboard.getSubBoardList()
                                                    .get(0);
                                                subboard.setState(BOARD_IN_PHY);
                                                // The logical board has no sub-board, so a clone of
                                                // the physical one, in state 2, is added to the
                                                // logical board's own list.
                                                logicboard.getSubBoardList()
                                                    .add(subboard.clone());
                                            }
                                        }
                                        logicboard.setState(BOARD_IN_RUN);
                                        logicboard.setTopAlmLevel(level);
                                        oldBoardList.add(logicboard.clone());
                                    }
                                    else
                                    {
                                        // Same slot but a different board: the logical board is
                                        // shown as logical only, and j++ uses up the physical
                                        // board at that slot, so it gets no row of its own.
                                        logicboard.setState(BOARD_OUT_LOGIC);
                                        logicboard.setTopAlmLevel(level);
                                        oldBoardList.add(logicboard.clone());
                                    }
                                    ifinputrow = true;
                                    j++;
                                    break;
                                }
                                else
                                {
                                    // The physical slot is past the logical one, so this logical
                                    // board has no partner. j is not advanced, so that physical
                                    // board is tried against the next logical board.
                                    logicboard.setState(BOARD_OUT_LOGIC);
                                    logicboard.setTopAlmLevel(level);
                                    oldBoardList.add(logicboard.clone());
                                    ifinputrow = true;
                                    break;
                                }
                            }
                            // The physical list ran out before this logical board got a row.
                            // Example: for logical slots 1 and 3 and physical slot 1, slot 3
                            // arrives with j equal to physize and is added here with state 1.
                            if (j >= physize && !ifinputrow)
                            {
                                logicboard.setState(BOARD_OUT_LOGIC);
                                logicboard.setTopAlmLevel(level);
                                oldBoardList.add(logicboard.clone());
                            }
                        }
                    }
                }

                // Picks up the physical boards past the last logical slot, or all of them when
                // there is no logical list. Unlike the branch in the loop above, this path also
                // sets the first sub-board to state 2.
                for (; j < physize; j++)
                {
                    phyboard = (TEBoard) phyBoardList.get(j);
                    if (checkSlotIdle(neid, phyboard, bCorrect, usedSlotList))
                    {
                        // The alarm level is read for the physical board's own slot, since no
                        // logical board shares it.
                        level = currentNE.getCurTopLevelAlm(phyboard.getSlotID());
                        // 对于多封包，如果槽位已经使用，对应的physical board和sub borad都不会被处理
                        phyboard.setState(BOARD_IN_PHY);
                        phyboard.setTopAlmLevel(level);
                        if (!phyboard.getSubBoardList().isEmpty())
                        {
                            subboard = (TESubBoard) phyboard.getSubBoardList()
                                .get(0);
                            subboard.setState(BOARD_IN_PHY);
                        }
                        oldBoardList.add(phyboard.clone());
                    }
                }
            }
            // 对所有的板进行排序
            Collections.sort(oldBoardList);
            // This is set only when no exception was thrown, and performBussinessProcess may
            // replace it later when nothing changed.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e)
        {
            log.error("Get boart error\u00a3\u00ba", e);
            // After a failure, the boards added so far are still reordered below and returned.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        // 将物理子板上移
        List<TEBoard> phyBds = new ArrayList<TEBoard>();
        // Moves every state-2 board to the front and keeps the relative order within both groups.
        // Example: states 3,2,1,2 become 2,2,3,1.
        Iterator<TEBoard> dataBds = oldBoardList.iterator();
        while (dataBds.hasNext())
        {
            TEBoard tebd = dataBds.next();
            if (tebd.getState() == BOARD_IN_PHY)
            {
                phyBds.add(tebd);
                // Removing through the iterator keeps the iteration valid while the list shrinks.
                dataBds.remove();
            }
        }
        if (!phyBds.isEmpty())
        {
            oldBoardList.addAll(0,phyBds);
        }

        return oldBoardList;
    }



    /**
     * 主函数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // initParam replaces outputData and may clear bCorrect and isFirstQuery, so it must run
        // before dealBoardList, which reads bCorrect and writes into outputData.
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        /* 逻辑单板，物理子板，物理单板封装后列表 */
        outputData = initParam(neid, inputData);
        Vector boardList = dealBoardList(neid);

        // 所有板是否刷新
        boolean isUpdate;
        TEBoard board = null;
        TEBoard boardTmp = null;
        int index;
        // On a repeated query the new list is checked against the list the NE holds from the
        // previous call. Stored entries that match and are unchanged are removed from that list as
        // they are found.
        if (!isFirstQuery)
        {
            Vector oldBoardList = currentNE.getOldBoardList();
            isUpdate = false;
            for (int i = 0; i < boardList.size(); i++)
            {
                board = (TEBoard)boardList.get(i);
                // indexOf finds the stored board by equals. A board that is not found means a new
                // board arrived, so all rows are sent.
                index = oldBoardList.indexOf(board);
                if (index < 0)
                {
                    // 新的板上来了就刷新
                    isUpdate = true;
                    break;
                }
                boardTmp = (TEBoard)oldBoardList.get(index);
                // These four fields decide whether a found board changed; any difference stops the
                // loop and marks an update.
                if (boardTmp.getTopAlmLevel() != board.getTopAlmLevel() ||
                    boardTmp.getState() != board.getState() ||
                    boardTmp.getBoardLoop() != board.getBoardLoop() ||
                    boardTmp.getBoardPG() != board.getBoardPG())
                {
                    isUpdate = true;
                    break;
                }
                else
                {
                    // 相同的板就去除
                    oldBoardList.remove(board);
                }
            }
            // Stored boards left over were never matched, which means a board went away. Example:
            // stored A, B, C against new A, B with no changes leaves C, so isUpdate becomes true.
            if (!oldBoardList.isEmpty())
            {
                // 所有板的个数不同
                isUpdate = true;
            }
            // On an update every board is written again, not only the changed ones.
            if (isUpdate)
            {
                for (int i = 0; i < boardList.size(); i++)
                {
                    board = (TEBoard)boardList.get(i);
                    createOutputData(neid,board,bCorrect,true);
                }
            }
            else
            {
                // 如果板没有刷新就不需要返回数据，前台也不需要刷新
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
            }
            // The new list becomes the baseline for the next query whether or not rows were sent.
            currentNE.setOldBoardList(boardList);
        }
        else
        {
            // The first query stores the baseline and writes a row for every board with no
            // comparison.
            currentNE.setOldBoardList(boardList);
            for (int i = 0; i < boardList.size(); i++)
            {
                board = (TEBoard)boardList.get(i);
                createOutputData(neid,board,bCorrect,true);
            }
        }
        return outputData;
    }

    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    /***********************************************************************
      * Description：把单板的信息存储在输出数据集中
     ***********************************************************************/
      private void createOutputData(int neid,TEBoard board,boolean bCorrect,boolean isAdd) {
          // Appends one row for the board: slot, type, name, loop, PG, state, top alarm level,
          // isadd, the sub-card columns, and a comma-separated slot list. A null board adds
          // nothing.
          if (null == board)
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

          slotid = board.getSlotID();
          boardtype = board.getBoardType();

          slotidparam = new Param(SLOT_ID_PARAM, String.valueOf(slotid));
          rowparams.addParam(slotidparam);

          boardtypeparam = new Param(BOARD_TYPE_PARAM, String.valueOf(boardtype));
          rowparams.addParam(boardtypeparam);

          String boardName = board.getBoardTypeName();
          boardnameparam = new Param(BOARD_NAME_PARAM, boardName);
          rowparams.addParam(boardnameparam);

          boardloopparam = new Param(BOARD_LOOP_PARAM,String.valueOf(board.getBoardLoop()));
          rowparams.addParam(boardloopparam);

          boardpgparam = new Param(BOARD_PG_PARAM, String.valueOf(board.getBoardPG()));
          rowparams.addParam(boardpgparam);

          boardstateparam = new Param(BOARD_STATE_PARAM, String.valueOf(board.getState()));
          rowparams.addParam(boardstateparam);

          // 单板最高告警级别
          boardstateparam = new Param(TOP_ALARM_LEVEL, String.valueOf(board.getTopAlmLevel()));
          rowparams.addParam(boardstateparam);

          boardstateparam = new Param("isadd",String.valueOf(isAdd));
          rowparams.addParam(boardstateparam);

          //是否支持子卡
          boolean isSupport = TEBoardUtil.isSupportSubCard(boardtype);
          Param isSupportSubcard = new Param(SUB_CARD_SUPPORT,String.valueOf(isSupport));
          rowparams.addParam(isSupportSubcard);

          // Types 2427 and 2428 take the single-sub-card path: their support types come from
          // TEBoardUtil, and only the first sub-board, if there is one, is written. All other
          // types go through addSubBoardParams.
          List<Integer> oldBds = new ArrayList<Integer>();
          oldBds.add(2427);
          oldBds.add(2428);
          if(oldBds.contains(boardtype))
          {
              //支持子卡类型
              Param supportCardTypes = new Param(SUPPORT_CARD_TYPES,TEBoardUtil.getSupportSubCardTypes(neid,boardtype));
              rowparams.addParam(supportCardTypes);

              if(!board.getSubBoardList().isEmpty())
              {
                TESubBoard subboard = (TESubBoard)board.getSubBoardList().get(0);
                Param subcardid = new Param(SUB_CARD_ID_PARAM, String.valueOf(subboard.getSubSlotID()));
                rowparams.addParam(subcardid);

                Param subcardtype = new Param(SUB_CARD_TYPE_PARAM, String.valueOf(subboard.getSubBoardType()));
                rowparams.addParam(subcardtype);

                Param subcardname = new Param(SUB_CARD_NAME_PARAM, TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,subboard.getSubBoardType()));
                rowparams.addParam(subcardname);

                Param subcardstate = new Param(SUB_CARD_STATE_PARAM, String.valueOf(subboard.getState()));
                rowparams.addParam(subcardstate);

              }
          }
          else
          {
              addSubBoardParams(neid,board,rowparams);
          }

          int subrackId = 0;
          // With bCorrect, TEBoardUtil splits the stored slot into a subrack id and a slot for the
          // lookup. Otherwise subrack 0 and the raw slot are used.
          if (bCorrect)
          {
              subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
              
              slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
          }

          TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
              .getBoardSlotInfo(neid, subrackId, boardtype, slotid);

          if (null != slotInfo)
          {
              // The text must consist of integers separated by commas, since each part is passed
              // to Integer.parseInt below. A part with spaces or other characters makes it throw.
              slotList = slotInfo.toString();
          }
          else
          {
              slotList = slotid + "";
          }

          // 槽位之间统一用逗号分隔
          String[] slotArr = slotList.split(",");
          StringBuffer slotListStr = new StringBuffer();
          for (int i = 0; i < slotArr.length; i++)
          {
              // Each part is parsed and written after a comma, and the leading comma is cut off
              // below. Example: "3,05" becomes ",3,5" and then "3,5".
              slotListStr.append(",").append(Integer.parseInt(slotArr[i]));
          }

          // 备板槽位列表
          boardslotlist = new Param(BOARD_SLOT_LIST_PARAM,
              slotListStr.toString().substring(1));

          rowparams.addParam(boardslotlist);

          outputData.getBussinessParams().addRowParams(rowparams);
      }

    /**
     * Description：处理槽位使用信息
     */
    public static void addUsedSlotList(int neid, TEBoard board, boolean bCorrect,
        ArrayList usedSlotList)
    {
        // Records every slot the board takes: the direct slot and all standby slots from its slot
        // info, or just its own slot when there is no slot info. With bCorrect the lookup uses the
        // slot minus subrackId × 65536, and that offset is added back to every stored entry.
        // Example: subrack 1 and slot 65539 look up slot 3, and a standby slot 4 is stored as
        // 65540.
        if (null == board)
        {
            return;
        }

        int boardtype = -1;
        int slotid = -1;

        boardtype = board.getBoardType();
        slotid = board.getSlotID();

        int subrackId = 0;
        int offset = 0;
        if (bCorrect)
        {
            subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);

            offset = subrackId * 65536;

            slotid = slotid - offset;
        }

        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
            .getBoardSlotInfo(neid, subrackId, boardtype, slotid);

        if (null != slotInfo)
        {
            ArrayList tempusedList = null;
            tempusedList = slotInfo.getStandbySlotList();
            usedSlotList.add(slotInfo.getDirectSlotid() + offset);
            int size = tempusedList.size();
            for (int i = 0; i < size; i++)
            {
                // List elements must be Integers for this cast; any other type throws
                // ClassCastException.
                usedSlotList.add((int)tempusedList.get(i) + offset);
            }
        }
        else
        {
            usedSlotList.add(slotid + offset);
        }
    }

    /**
     * Description：检查空槽位
     */
    public static boolean checkSlotIdle(int neid, TEBoard board, boolean bCorrect,
        ArrayList usedSlotList)
    {
        // Returns false when the board's own slot, or any of its standby slots after adding the
        // subrack offset, is already in usedSlotList. A null board counts as idle, and so does a
        // board with no slot info once its own slot is free. The list is only read here.
        if (null == board)
        {
            return true;
        }

        int boardtype = -1;
        int slotid = -1;

        boardtype = board.getBoardType();
        slotid = board.getSlotID();

        int size = usedSlotList.size();

        // 逻辑框确保所有单板的槽位没有交集
        // 物理框确保新增单板还没有占到槽位，这种情况可能在单槽新增多次出现，或者一次处理多封包时出现
        for (int i = 0; i < size; i++)
        {
            // The own slot is compared before the offset is removed, in the same numbering as the
            // entries addUsedSlotList stores.
            if (slotid == (int)usedSlotList.get(i))
            {
                return false;
            }
        }
        int subrackId = 0;
        int offset = 0;
        if (bCorrect)
        {
            subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);

            offset = subrackId * 65536;

            slotid = slotid - offset;
        }

        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
            .getBoardSlotInfo(neid, subrackId, boardtype, slotid);

        if (null == slotInfo)
        {
            return true;
        }

        // 多封包单板当期槽占用的备用槽位，可能在当前的使用列表中存在
        ArrayList tempusedList = slotInfo.getStandbySlotList();
        int tempsize = tempusedList.size();
        for (int i = 0; i < tempsize; i++)
        {
            // Standby slots come back relative to the subrack and get the offset added, matching
            // how addUsedSlotList stored them.
            int tempSlot = (int)tempusedList.get(i) + offset;
            // 获取槽位使用信息
            int usedsize = usedSlotList.size();
            for (int j = 0; j < usedsize; j++)
            {
                if (usedSlotList.get(j).equals(tempSlot))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 处理子板
     * 
     * @param neid
     * @param board
     * @param rowParams
     */
    private void addSubBoardParams(int neid, TEBoard board, RowParams rowParams)
    {
        // Writes parallel comma-separated lists with one entry per installable sub slot in
        // ascending order; an empty sub slot gets an empty type and name and state 0. Example: sub
        // slots 1 and 2 with a card of type 7 only in slot 2 give subcardid "1,2" and subcardtype
        // ",7".
        List<TESubBoard> subBds = board.getSubBoardList();

        StringBuilder subSlot = new StringBuilder();
        StringBuilder subBdType = new StringBuilder();
        StringBuilder subBdName = new StringBuilder();
        StringBuilder subBdStat = new StringBuilder();
        StringBuilder supSubCps = new StringBuilder();

        List<Integer> subSlots = new ArrayList<Integer>();

        // A board that does not support sub cards gets no sub slots and falls through to the final
        // else branch.
        if (TEBoardUtil.isSupportSubCard(board.getBoardType()))
        {
            subSlots.addAll(TECircuitPackDescription.getInstance()
                .getInstallSubSlots(board.getBoardType()));
        }
        Collections.sort(subSlots);

        TESubBoard tempSubBd = null;
        for (Integer tempSubSlot : subSlots)
        {
            for (TESubBoard subBd : subBds)
            {
                // The conditional sets tempSubBd back to null for each sub-board that does not
                // match, so the break is what keeps a match.
                tempSubBd = (subBd.getSubSlotID() == tempSubSlot.intValue()) ? subBd
                    : null;
                if (tempSubBd != null)
                {
                    break;
                }
            }
            if (tempSubBd != null)
            {
                subSlot.append(tempSubBd.getSubSlotID()).append(",");
                subBdType.append(tempSubBd.getSubBoardType()).append(",");
                subBdName
                    .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(
                        neid, tempSubBd.getSubBoardType()))
                    .append(",");
                subBdStat.append(tempSubBd.getState()).append(",");
            }
            else
            {
                subSlot.append(tempSubSlot).append(",");
                subBdType.append("").append(",");
                subBdName.append("").append(",");
                subBdStat.append("0").append(",");
            }

            TEInstallSubCPRecord cpRed = TECircuitPackDescription.getInstance()
                .getInstallSubCPType(board.getBoardType(),
                    tempSubSlot);
            // Each listed sub slot must have an install record here, because its subCPTypeList is
            // read directly.
            List<Integer> bds = cpRed.subCPTypeList;
            for (Integer bd : bds)
            {
                supSubCps.append(bd).append("-");
                supSubCps.append(
                    TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bd))
                    .append(",");
            }
            // Supported types pile up as "type-name," pairs. Here this slot's trailing comma is
            // dropped and the slot is closed with ";". Example: "5-A,6-B," becomes "5-A,6-B;", and
            // a slot with no types adds only ";".
            String tempStr = supSubCps.toString();
            if (tempStr.endsWith(","))
            {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
                supSubCps = new StringBuilder();
                supSubCps.append(tempStr);
            }
            supSubCps.append(";");

            tempSubBd = null;
        }

        if (!subSlots.isEmpty())
        {
            // Each builder ends with one separator, so its last character is removed. A non-empty
            // subSlots means at least one entry exists.
            Param supportCardTypes = new Param(SUPPORT_CARD_TYPES,
                supSubCps.toString()
                    .substring(0, supSubCps.toString().length() - 1));
            rowParams.addParam(supportCardTypes);

            Param subcardid = new Param(SUB_CARD_ID_PARAM,
                subSlot.toString().substring(0, subSlot.toString().length() - 1));
            rowParams.addParam(subcardid);

            Param subcardtype = new Param(SUB_CARD_TYPE_PARAM,
                subBdType.toString().substring(0, subBdType.toString().length() - 1));
            rowParams.addParam(subcardtype);

            Param subcardname = new Param(SUB_CARD_NAME_PARAM,
                subBdName.toString().substring(0, subBdName.toString().length() - 1));
            rowParams.addParam(subcardname);

            Param subcardstate = new Param(SUB_CARD_STATE_PARAM,
                subBdStat.toString().substring(0, subBdStat.toString().length() - 1));
            rowParams.addParam(subcardstate);
        }
        else
        {
            // With no installable sub slots, only the support-types column is written, taken from
            // TEBoardUtil, and the sub-card id, type, name and state columns are left out.
            Param supportCardTypes = new Param(SUPPORT_CARD_TYPES,
                TEBoardUtil.getSupportSubCardTypes(neid, board.getBoardType()));
            rowParams.addParam(supportCardTypes);
        }
    }

}
