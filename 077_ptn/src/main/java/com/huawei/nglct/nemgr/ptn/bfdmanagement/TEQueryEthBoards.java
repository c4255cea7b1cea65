/*
 * Lists the boards of one NE whose type belongs to a configured set, with one row of sourceboard
 * values per board. performBussinessProcess reads queryType from the first input row and takes the
 * NE's board list. When the NE is unknown or has no boards, it returns empty business data.
 * Otherwise constructBoardListData picks the board-type set for queryType, and constructBoardData
 * formats each matching board, or each of its sub-boards, as a sourceboard string. neID, queryType
 * and boardList are set by performBussinessProcess and read by constructBoardListData, so that
 * method relies on performBussinessProcess having run first.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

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
 * Queries the boards of an NE that can be used as BFD source boards.
 */
public class TEQueryEthBoards implements TENEMgrInterface
{
    private Datainterface data = null;

    Vector boardList = null;

    int neID = 0;

    /**
     * A value of 0 selects the CREATE_BFD_01 board set, and any other value selects CREATE_BFD_02.
     */
    int queryType = 0;

    private Logger log = TELogFactory.getNormalLogger();
    
    TEPTNUtil ptnutil = TEPTNUtil.instance();

    /*
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(
     * int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neID = neid;
        Param qtParam = Datainterface.getParam(inData.getBussinessParams()
                .getRowParams(0).getParam(), "queryType");
        // A non-numeric queryType makes parseInt throw, and nothing in this method catches it.
        this.queryType = Integer.parseInt(qtParam.getValue());

            TENE ne = TENEListMgr.getInstance().getNE(this.neID);
            if (ne != null)
            {
                this.boardList = ne.getBoardList();
            }

            if ((null != this.boardList) && !this.boardList.isEmpty())
            {
                this.data = constructBoardListData();
                if ((null != this.data) && (null != this.data.getBussinessParams()))
                {
                    this.data.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                }
                else
                {
                    log.error("Get BoardInfo Fail!\n");
                    this.data.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(2));
                }

                return this.data;
            }
            // For an unknown NE or an empty board list, an empty BussinessParams is returned with
            // the NE-specific message for code 0, so callers see success with no rows.
            this.data = new Datainterface();
            this.data.setBussinessParams(new BussinessParams());
            this.data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    this.neID, 0));

            return this.data;
    }

    public Datainterface constructBoardListData()
    {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        // board types allowed for BFD creation
        TIntHashSet filterBoards01 = ptnutil.getFilterBoardsSet(neID, "CREATE_BFD_01");
        TIntHashSet filterBoards02 = ptnutil.getFilterBoardsSet(neID, "CREATE_BFD_02");
        // Boards keep the order of the NE's board list, and a board whose type is outside the
        // chosen set gives no row.
        for (int i = 0, size = this.boardList.size(); i < size; i++)
        {
            RowParams rParams = new RowParams();
            TEBoard board = (TEBoard) this.boardList.get(i);
            int boardType = board.getBoardType();
            if (queryType == 0)
            {
                if(filterBoards01.contains(boardType))
                {
                    constructBoardData(board, rParams, bParams);
                }
            
            }
            else
            {
            	if(filterBoards02.contains(boardType))
                {
                    constructBoardData(board, rParams, bParams);
                }
            }
        }

        data.setBussinessParams(bParams);
        return data;
    }

    private void constructBoardData(TEBoard board, RowParams rParams,
            BussinessParams bParams)
    {
        int slotid = board.getSlotID();
        String boardName = board.getBoardName();
        List subBoardList = board.getSubBoardList();
        Param param = null;
        // A board with sub-boards yields a single row holding one sourceboard param per sub-board;
        // a board without sub-boards gets one param.
        if (!subBoardList.isEmpty())
        {
            for (int k = 0, isize = subBoardList.size(); k < isize; k++)
            {
                TESubBoard subBoards = (TESubBoard) subBoardList
                        .get(k);
                    // show the subboard name in the source board
                    int subBoardSlot = subBoards.getSubSlotID();
                    String subBoardName = subBoards
                            .getSubBoardName();
                    // For example, slot 3, board name B, sub-slot 1 and sub-board name S give
                    // "3-B-1-S", while a board without sub-boards gives "3-B".
                    String sourceBoard = slotid + "-" + boardName + "-"
                            + subBoardSlot + "-" + subBoardName;
                    param = new Param("sourceboard", sourceBoard);
                    rParams.addParam(param);
            }
        }
        else
        {
            param = new Param("sourceboard", slotid + "-" + boardName);
            rParams.addParam(param);
        }
        // The row is added once per board, after all of its sub-board params.
        bParams.addRowParams(rParams);
    }

	public boolean isNeedOperationlog() {
		return false;
	}
}
