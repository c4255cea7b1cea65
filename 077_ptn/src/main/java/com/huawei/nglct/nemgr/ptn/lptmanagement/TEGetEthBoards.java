/*
 * Answers a board-list request for one network element. performBussinessProcess looks up the
 * element's boards, and when any exist, constructBoardListData turns each qualifying board into
 * one result row of "sourceboard" strings. A board qualifies when its slot has ports under either
 * of two port-type codes, which isPortPolicySuppBoard checks against the configuration data. The
 * element id and board list are kept in instance fields between the two calls, so
 * constructBoardListData relies on performBussinessProcess having set them first.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEGetEthBoards implements TENEMgrInterface
{
    private Datainterface datainterface = null;

    /**
     * Raw list whose elements are cast to TEBoard; written by performBussinessProcess and read by
     * constructBoardListData.
     */
    Vector boardList = null;

    int neID = 0;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neID = neid;
        TENE nee = TENEListMgr.getInstance().getNE(this.neID);

        if (nee != null)
        {
            boardList = nee.getBoardList();
        }

        // When there is no element or no boards, the result has empty business params and the
        // message looked up with the element id and code 0.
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
        Datainterface daata = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        // Boards are visited in list order, and rows follow that order; a board that fails the
        // port check adds no row at all.
        int size = boardList.size();
        for(int i = 0; i < size; i++)
        {
            RowParams rParams = new RowParams();
            Param param = null;

            TEBoard board = (TEBoard)boardList.get(i);
            // The filter is by slot: a board qualifies only if its slot has at least one port of
            // either type checked by isPortPolicySuppBoard.
            if(isPortPolicySuppBoard(this.neID, board.getSlotID()) == true)
            {
            int slotid = board.getSlotID();
            String boardName = board.getBoardName();

            List subBoardList = board.getSubBoardList();
            // A board with sub-boards gets one "sourceboard" param per sub-board, all in the same
            // row. For example, slot 3 board "B1" with sub-boards 1 "S1" and 2 "S2" gives
            // "3-B1-1-S1" and "3-B1-2-S2"; without sub-boards the row holds just "3-B1".
            if(!subBoardList.isEmpty())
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
        daata.setBussinessParams(bParams);
        return daata;
    }

    public boolean isPortPolicySuppBoard(int neid, int slotid)
    {
        boolean ret = false;
        // Merges the port lists for two port-type codes, so the result is true as soon as either
        // list has an entry.
        List list = new ArrayList();
        list.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid, slotid, 0x0401));
        list.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid, slotid, 0x0707));
        if (!list.isEmpty())
        {
            ret = true;
        }
        return ret;
    }

    public boolean isNeedOperationlog()
    {
        return false;
    }
}
