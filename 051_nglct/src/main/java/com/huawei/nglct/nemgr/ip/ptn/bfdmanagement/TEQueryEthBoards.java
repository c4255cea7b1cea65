/*
 * Answers a board query for an NE by listing its boards of selected types as rows of "sourceboard"
 * values. performBussinessProcess reads queryType from the first input row and stores it, with the
 * NE id and the NE's board list, in instance fields. It then calls constructBoardListData, which
 * filters boards by type and passes each match to constructBoardData to build one row. Because
 * these fields carry state between the calls, constructBoardListData relies on
 * performBussinessProcess having run first on the same instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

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

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEQueryEthBoards implements TENEMgrInterface {

    private Datainterface datainterface = null;
    /**
     * Filled from the NE's board list in performBussinessProcess and read by
     * constructBoardListData.
     */
    Vector boardList = null;
    int neID = 0;
    /**
     * A value of 0 selects the wider set of board types in constructBoardListData, and any other
     * value selects the tunnel-capable subset.
     */
    int queryType = 0;

    private static final int AUXQ = 1413;
    /*
     * EF8T
     */
    private static final int EF8T = 1414;
    /*
     * EF8F
     */
    private static final int EF8F = 1415;

    private static final int EG2 = 1416;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        Param []params = rParams.getParam();
        Param param = Datainterface.getParam(params,"queryType");
        // queryType must be an integer string, or parseInt throws.
        queryType = Integer.parseInt(param.getValue());

        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        if (neObj != null) {
            boardList = neObj.getBoardList();
        }
        // When the NE is not found or has no boards, the result is an empty BussinessParams with
        // the message for code 0 and this NE.
        if (null != boardList && !boardList.isEmpty()) {
            datainterface = constructBoardListData();
            // constructBoardListData always sets a new BussinessParams, so message 0 is set here
            // even when no board type matched and the list is empty.
            if (null != datainterface && null != datainterface.getBussinessParams()) {
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                log.error("Get BoardInfo result is Fail!\n");
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
        } else {
            datainterface = new Datainterface();
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        return datainterface;
    }

    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();

        BussinessParams bParams = new BussinessParams();

        int size = boardList.size();

        // A fresh RowParams is made for every board but is added only when constructBoardData runs
        // for it, so boards that don't match leave no row.
        for (int i = 0; i < size; i++) {
            RowParams rParams = new RowParams();

            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();

            // Type 0 accepts ten board types: the four named constants plus 2079, 2080, 2082,
            // 2083, 2417 and 2418. Any other queryType accepts five: 2082, 2083, EF8T, EF8F and
            // EG2, so AUXQ appears only under type 0.
            if (queryType == 0) {
                //查询所有,包括窄带单板
                if ((AUXQ == boardType)
                    || (EF8T == boardType)
                    || (EF8F == boardType)
                    || (EG2 == boardType)
                    || (2079 == boardType)
                    || (2080 == boardType)
                    || (2082 == boardType)
                    || (2083 == boardType)
                    || (2418 == boardType)
                    || (2417 == boardType)) {
                    constructBoardData(board, rParams, bParams);

                }
            } else {
                //只查询支持隧道业务的单板
                if ((2082 == boardType)
                    || (2083 == boardType)
                    || (EF8T == boardType)
                    || (EF8F == boardType)
                    || (EG2 == boardType)
                    ) {
                    constructBoardData(board, rParams, bParams);
                }
            }
        }

        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * 查询单板信息
     * @param board
     */
    private void constructBoardData(TEBoard board, RowParams rParams,
                                    BussinessParams bParams) {
        int slotid = board.getSlotID();
        String boardName = board.getBoardName();
        List subBoardList = board.getSubBoardList();
        Param param = null;


        // Each sub-board adds its own sourceboard param to the same row, so slot 3, board "B1"
        // with sub-boards 1 "S1" and 2 "S2" yields one row holding "3-B1-1-S1" and "3-B1-2-S2". A
        // board without sub-boards gives the single value "3-B1". subBoardList must not be null.
        if (subBoardList.size() != 0) {
            int isize = subBoardList.size();

            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                int subBoardSlot = subBoards.getSubSlotID();
                String subBoardName = subBoards.getSubBoardName();

                String sourceBoard = slotid + "-" +
                                     boardName +
                                     "-" + subBoardSlot +
                                     "-" + subBoardName;

                param = new Param("sourceboard", sourceBoard);
                rParams.addParam(param);
            }
        } else {
            param = new Param("sourceboard",
                              slotid + "-" +
                              boardName);
            rParams.addParam(param);
        }
        bParams.addRowParams(rParams);
    }

    /**
     * Returns false, so this query asks for no operation-log entry.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

}
