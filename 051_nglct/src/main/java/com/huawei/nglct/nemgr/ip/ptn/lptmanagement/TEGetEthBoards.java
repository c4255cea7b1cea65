/*
 * Answers a query for the boards of one NE that have logic ports of either of two types, returning
 * one row per such board. performBussinessProcess loads and sorts the NE's board list into the
 * boardList field. constructBoardListData then walks that field and keeps the boards for which
 * isPortPolicySuppBoard finds ports, so it relies on boardList and neID having been set first. A
 * null or empty board list yields an empty result with an error message built from code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.lptmanagement;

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
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 获取支持lpt池特性的单板
 */
public class TEGetEthBoards implements TENEMgrInterface
{

    /**
     * Set by performBussinessProcess and read by constructBoardListData.
     */
    private Datainterface datainterface = null;
    Vector boardList = null;
    int neID = 0;

    int queryType = 0;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(final int neid, SubFunc subFunc, Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
    {
        neID = neid;

        // queryType must be present in row 0 and parse as an int, or the call throws.
        Param qtParam =
                Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "queryType");;
        queryType = Integer.parseInt(qtParam.getValue());

        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null)
        {
            boardList = ne.getClonedBoardList();
        }

        // A null or empty list gives an empty BussinessParams rather than a null result.
        if (null == boardList || boardList.isEmpty())
        {
            datainterface = new Datainterface();
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else
        {
            // Natural ordering requires the TEBoard elements to be Comparable, and the rows follow
            // that order.
            Collections.sort(boardList);

            datainterface = constructBoardListData();

            if (null == datainterface || null == datainterface.getBussinessParams())
            {
                log.error("Get BoardInfo is Fail!\n");

                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                // Success is reported even when no board qualifies and the result has no rows.
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }

        return datainterface;
    }

    /**
     * 封装单板列表返回数据
     * @return
     */
    public Datainterface constructBoardListData()
    {
        // Example: a qualifying board in slot 3 named A, with sub-cards 1 named B and 2 named C,
        // yields one row holding two sourceboard params, "3-A-1-B" and "3-A-2-C". Without
        // sub-cards the single param is "3-A". Boards that fail the check add no row.
        Datainterface data = new Datainterface();

        BussinessParams bParams = new BussinessParams();

        int size = boardList.size();
        for (int iIndex = 0; iIndex < size; iIndex++)
        {
            RowParams rParams = new RowParams();
            Param param = null;

            TEBoard board = (TEBoard) boardList.get(iIndex);

            if(isPortPolicySuppBoard(neID, board.getSlotID()))
            {
                int slotid = board.getSlotID();
                String boardName = board.getBoardName();

                // This list must not be null, because its size is read directly.
                List subBoardList = board.getSubBoardList();

                // 此单板有子卡时，每个子卡一条记录
                if (subBoardList.size() != 0)
                {
                    int isize = subBoardList.size();

                    for (int k = 0; k < isize; k++)
                    {
                        TESubBoard subBoards = (TESubBoard) subBoardList.get(k);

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
        data.setBussinessParams(bParams);

        return data;
    }
    
    /**
     * 判断是否支持LPT逻辑端口池
     * @param neid
     * @param slotid
     * @return
     */
    public boolean isPortPolicySuppBoard(int neid, int slotid)
    {
        // Merges the given slot's logic-port lists for types 1802 and 1799. Neither list may be
        // null, since addAll is called on both.
        List list = new ArrayList();

        TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();

        // 单板上两种逻辑端口类型的端口列表，任一非空即支持
        list.addAll(cfgMgr.getLogicPortList(neid, slotid, 1802));

        list.addAll(cfgMgr.getLogicPortList(neid, slotid, 1799));

        if (list.size() > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Reports that this query needs no operation log entry.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
