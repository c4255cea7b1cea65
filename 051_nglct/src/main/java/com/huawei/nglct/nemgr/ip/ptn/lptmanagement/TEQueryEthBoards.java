/*
 * Answers a query for the boards of one NE whose board type is in a fixed supported set, returning
 * one row per matching board with a sourceboard entry per sub-card. The constructor fills the type
 * lists, and performBussinessProcess reads queryType and the NE's board list into fields.
 * constructBoardListData filters that list using both fields, so it depends on them having been
 * set first. queryType 0 accepts a wider set of types than any other value. No sort is done, so
 * rows keep the order of the NE's list.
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
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEQueryEthBoards implements TENEMgrInterface
{

    private Datainterface datainterface = null;
    Vector boardList = null;
    int neID = 0;

    int queryType = 0;
    /**
     * Board type codes compared with TEBoard.getBoardType(). CXP and CXP_72 qualify only when
     * queryType is 0; the others qualify in both modes.
     */
    int CXP = 1139;
    int CXP_72 = 1432;
    int EG16 = 1125;
    int EG16_82 = 1554;
    int EFTC = 1133;
    int EFG2 = 1171;
    int EX2 = 1251;
    int EFF8 = 1384;

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * The list actually used for filtering; performBussinessProcess points it at suppBoardList2 on
     * every call, replacing the empty list the constructor assigns.
     */
    private List suppBoardList;

    private List suppBoardList1 = new ArrayList();

    private List suppBoardList2 = new ArrayList();

    /**
     * Fills suppBoardList2 with 21 type codes and suppBoardList1 with three; both lists are built
     * per instance.
     */
    public TEQueryEthBoards()
    {
        suppBoardList = new ArrayList();

        // 支持的单板类型
        suppBoardList2.add(Integer.valueOf(2088));
        suppBoardList2.add(Integer.valueOf(2087));
        suppBoardList2.add(Integer.valueOf(2083));
        suppBoardList2.add(Integer.valueOf(2082));
        suppBoardList2.add(Integer.valueOf(2418));
        suppBoardList2.add(Integer.valueOf(2417));
        suppBoardList2.add(Integer.valueOf(1410));
        suppBoardList2.add(Integer.valueOf(1411));
        suppBoardList2.add(Integer.valueOf(1607));
        suppBoardList2.add(Integer.valueOf(1608));
        suppBoardList2.add(Integer.valueOf(1609));
        suppBoardList2.add(Integer.valueOf(1413));
        suppBoardList2.add(Integer.valueOf(1414));
        suppBoardList2.add(Integer.valueOf(1415));
        suppBoardList2.add(Integer.valueOf(1416));
        suppBoardList2.add(Integer.valueOf(1404));
        suppBoardList2.add(Integer.valueOf(2079));
        suppBoardList2.add(Integer.valueOf(2080));
        suppBoardList2.add(Integer.valueOf(2488));
        suppBoardList2.add(Integer.valueOf(2489));

        suppBoardList1.add(Integer.valueOf(2079));
        suppBoardList1.add(Integer.valueOf(2080));
        suppBoardList1.add(Integer.valueOf(2490));

        // Added after suppBoardList1 is filled, but it still belongs to suppBoardList2, so it is
        // accepted like the codes above.
        suppBoardList2.add(Integer.valueOf(3552));
    }

    @Override
    public Datainterface performBussinessProcess(final int neid, SubFunc subFunc, Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
    {
        neID = neid;

        Param qtParam =
                Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "queryType");;
        // queryType must be present in row 0 and parse as an int; it is kept in a field for
        // constructBoardListData.
        queryType = Integer.parseInt(qtParam.getValue());

        // Reassigned on every call, so filtering always uses suppBoardList2.
        suppBoardList = suppBoardList2;

        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null)
        {
            // Taken from getBoardList and not sorted, so the rows follow the NE's own order.
            boardList = ne.getBoardList();
        }

        // A null or empty list gives an empty BussinessParams with an error message from code 0
        // instead of a null result.
        if (null == boardList || 0 == boardList.size())
        {
            datainterface = new Datainterface();
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else
        {
            datainterface = constructBoardListData();

            if (null == datainterface || null == datainterface.getBussinessParams())
            {
                log.error("Get BoardInfo Fail!\n");

                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                // Success is reported even when no board matches.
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
        // Builds at most one row per board; the two branches below differ only in whether CXP and
        // CXP_72 qualify.
        Datainterface data = new Datainterface();

        BussinessParams bParams = new BussinessParams();

        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams rParams = new RowParams();
            Param param = null;

            TEBoard board = (TEBoard) boardList.get(i);

            // contains receives a boxed Integer, so Integer.equals compares it by value against
            // the list entries.
            int boardType = board.getBoardType();
            // Example: a board of type 1139 (CXP), which is not in suppBoardList, is listed when
            // queryType is 0 and skipped for any other value, such as 1.
            if (queryType == 0)
            {
                if (suppBoardList.contains(boardType) || EG16 == boardType || CXP == boardType || CXP_72 == boardType || EFTC == boardType
                        || EFG2 == boardType || EX2 == boardType || EFF8 == boardType || EG16_82 == boardType)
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

                            // Slot 4, board A and sub-card 2 named B give "4-A-2-B". Each sub-card
                            // adds a param to the same row, so a board with two sub-cards yields
                            // one row with two sourceboard params.
                            String sourceBoard = slotid + "-" + boardName + "-" + subBoardSlot + "-" + subBoardName;
                            param = new Param("sourceboard", sourceBoard);
                            rParams.addParam(param);
                        }
                    }
                    else
                    {
                        // Without sub-cards the entry is just slot and name, for example "4-A".
                        param = new Param("sourceboard", slotid + "-" + boardName);
                        rParams.addParam(param);
                    }
                    bParams.addRowParams(rParams);
                }
            }
            else
            {
                // Same test as the branch above minus CXP and CXP_72; a board of either type still
                // passes if its code is in suppBoardList.
                if (suppBoardList.contains(boardType) || EG16 == boardType || EFTC == boardType || EFG2 == boardType || EX2 == boardType
                        || EFF8 == boardType || EG16_82 == boardType)
                {
                    int slotid = board.getSlotID();
                    String boardName = board.getBoardName();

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
        } // end of for(int i = 0;i<size;i++)
        data.setBussinessParams(bParams);

        return data;
    }

    /**
     * Reports that this query needs no operation log entry.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }

}
