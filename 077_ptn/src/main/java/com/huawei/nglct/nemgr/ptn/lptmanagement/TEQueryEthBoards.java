/*
 * Answers a board query for one network element by listing the element's boards whose board type
 * belongs to the filter set that TEPTNUtil returns for the key "CREATE_BFD_01".
 * performBussinessProcess reads the queryType from the request, fetches the boards and hands off
 * to constructBoardListData, which builds one row of "sourceboard" strings per matching board.
 * neID, queryType and boardList are instance fields written by performBussinessProcess and read by
 * constructBoardListData, so the two calls must run in that order on the same object.
 */
package com.huawei.nglct.nemgr.ptn.lptmanagement;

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
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.set.hash.TIntHashSet;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 
 *	TEQueryEthBoards provide api for query all board function.<br>
 *
 */
public class TEQueryEthBoards implements TENEMgrInterface
{

    private Datainterface datainterface = null;

    Vector boardList = null;

    int neID = 0;

    /**
     * Taken from the request; 0 selects the first branch in constructBoardListData, and any other
     * value selects the second.
     */
    int queryType = 0;

    private Logger log = TELogFactory.getNormalLogger();

    private TEPTNUtil util = TEPTNUtil.instance();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neID = neid;
        // Reads "queryType" from the first input row, so the request must have at least one row;
        // Integer.parseInt throws NumberFormatException when the value is not a decimal integer.
        Param qtParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "queryType");

        this.queryType = Integer.parseInt(qtParam.getValue());
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null)
        {
            boardList = ne.getBoardList();
        }

        // When there is no element or no boards, the result has empty business params and the
        // message looked up with the element id and code 0, and constructBoardListData is not
        // called.
        if ((null == this.boardList) || (this.boardList.isEmpty()))
        {
            this.datainterface = new Datainterface();
            this.datainterface.setBussinessParams(new BussinessParams());
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else
        {
            // 封装拓扑单板/槽位列表数据
            this.datainterface = constructBoardListData();
            if (((null == this.datainterface) || (null == this.datainterface.getBussinessParams())))
            {
                log.error("Get BoardInfo Fail!\n");
                this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        return this.datainterface;
    }

    /**
     * 封装拓扑单板列表数据
     * @return <br>
     */
    public Datainterface constructBoardListData()
    {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        // The set of board type codes is fetched once per call; membership is tested against each
        // board's type, not its slot.
        TIntHashSet boards = util.getFilterBoardsSet(neID, "CREATE_BFD_01");
        int size = boardList.size();
        for(int i = 0; i < size; i++)
        {
            RowParams rParams = new RowParams();
            Param param = null;
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            // In the queryType 0 path, a board whose type is not in the set adds no row.
            if (0 == queryType)
            {
                if (boards.contains(boardType))
                {
                    int slotid = board.getSlotID();
                    String boardName = board.getBoardName();
                    List subBoardList = board.getSubBoardList();
                    // Each sub-board adds a "sourceboard" param to the same row in
                    // slot-board-subslot-subboard form. For example, slot 5 board "B2" with
                    // sub-board 1 "S1" gives "5-B2-1-S1", and a board without sub-boards
                    // contributes "5-B2".
                    if (!subBoardList.isEmpty())
                    {
                        int isize = subBoardList.size();
                        for(int k = 0; k < isize; k++)
                        {
                            TESubBoard subBoards = (TESubBoard)subBoardList.get(k);
                            int subBoardSlot = subBoards.getSubSlotID();
                            String subBoardName = subBoards.getSubBoardName();

                            String sourceBoard = slotid + "-" + boardName + "-" + subBoardSlot + "-" + subBoardName;
                            param = new Param("sourceboard", sourceBoard);
                            rParams.addParam(param);
                        }
                    }
                    else
                    {
                        param = new Param("sourceboard", slotid + "-" + boardName);
                        rParams.addParam(param);
                    }
                    bParams.addRowParams(rParams);
                }
            }
            else
            {
                // The non-zero queryType path applies the same board-type set test and builds rows
                // in the same "sourceboard" format.
                if (boards.contains(boardType))
                {
                    int slotid = board.getSlotID();
                    String boardName = board.getBoardName();
                    List subBoardList = board.getSubBoardList();
                    if (!subBoardList.isEmpty())
                    {
                        int isize = subBoardList.size();
                        for(int k = 0; k < isize; k++)
                        {
                            TESubBoard subBoards = (TESubBoard)subBoardList.get(k);
                            int subBoardSlot = subBoards.getSubSlotID();
                            String subBoardName = subBoards.getSubBoardName();

                            String sourceBoard = slotid + "-" + boardName + "-" + subBoardSlot + "-" + subBoardName;
                            param = new Param("sourceboard", sourceBoard);
                            rParams.addParam(param);
                        }
                    }
                    else
                    {
                        param = new Param("sourceboard", slotid + "-" + boardName);
                        rParams.addParam(param);
                    }

                    bParams.addRowParams(rParams);
                }
            }
        }
        // The params are set even when no board matched, so performBussinessProcess sees non-null
        // params and attaches the code 0 message to a row-less result.
        data.setBussinessParams(bParams);
        return data;
    }

    public boolean isNeedOperationlog()
    {
        return false;
    }


}
