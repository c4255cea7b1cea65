/*
 * For each NE id in a comma-separated neids parameter, the code collects one result row per board
 * that passes three checks. The NE must be in the RTN domain, and the board type must be in
 * BOARD_TYPE_LIST or be an SCC board. The board must also be present in the physical board list
 * with the same slot and type. The three getOnBoardList overloads share that presence test: they
 * walk ne.getBoardList() and keep a board only if ne.getPhyBoardList() holds an entry with an
 * equal slot ID and board type. They differ only in how boards are filtered by type first. The
 * returned Datainterface always carries error code 0, and the row set may be empty.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 备份数据归档前检查
 */
public class TEBeforeBackupToCFbean implements TENEListInterface {

    /**
     * Filled once by the static block and only read after that. contains() boxes the int board
     * type and matches by value.
     */
    private static final List<Integer> BOARD_TYPE_LIST = new ArrayList<Integer>();

    // 待检查的单板类型
    static {
        BOARD_TYPE_LIST.add(1410);
        BOARD_TYPE_LIST.add(1411);

        BOARD_TYPE_LIST.add(1607);
        BOARD_TYPE_LIST.add(1608);

        BOARD_TYPE_LIST.add(2089);
        BOARD_TYPE_LIST.add(2090);
        BOARD_TYPE_LIST.add(2091);
        BOARD_TYPE_LIST.add(2092);

        BOARD_TYPE_LIST.add(1412);

        BOARD_TYPE_LIST.add(2077);
        BOARD_TYPE_LIST.add(2078);

        BOARD_TYPE_LIST.add(2263);

        BOARD_TYPE_LIST.add(2409);

        BOARD_TYPE_LIST.add(2270);

        BOARD_TYPE_LIST.add(2453);

        BOARD_TYPE_LIST.add(2548);

        BOARD_TYPE_LIST.add(2470);

        BOARD_TYPE_LIST.add(2546);
    }

    /**
     * A new Datainterface is created at the start of each subFuncProcessed call, and that object
     * is the one returned.
     */
    private Datainterface outputData = null;

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
                                          Datainterface inputData, String ipAddress) {

        // The result and error code 0 are set before any input is read, so the early return below
        // gives an empty row set with that code.
        this.outputData = new Datainterface();
        BussinessParams returnBParams = new BussinessParams();
        ErrorMessage bigErr = TEErrorResourceUtil
                .getErrorMessage(0);
        this.outputData.setBussinessParams(returnBParams);
        this.outputData.setErrorMessage(bigErr);

        // Only the first input row is read. Its neids value is split on commas, so "12,15" gives
        // the ids "12" and "15".
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        String[] neids = null;
        if (null != rows[0]) {
            if (null != rows[0].getParam("neids").getValue()) {
                neids = rows[0].getParam("neids").getValue().split(",");
            }

        }
        // No ids means there is nothing to check, so the empty result is returned.
        if (null == neids || neids.length == 0) {

            return this.outputData;
        }

        int neid = 0;
        TENE ne = null;
        String nename = "";
        int slotid = 0;
        String boardname = "";
        Vector<TEBoard> bdList = null;
        RowParams row = null;
        for (int i = 0; i < neids.length; i++) {
            // Each entry is parsed to an int and used both to look up the NE and to check its
            // domain.
            neid = Integer.valueOf(neids[i]);
            ne = TENEListMgr.getInstance().getNE(neid);

            // NEs outside the RTN domain add no rows and are skipped without an error.
            if (TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neid)) {
                bdList = getOnBoardList(ne, BOARD_TYPE_LIST);
                nename = ne.getNEName();

                // Walks the filtered list from the end, so rows are added in reverse of the order
                // getOnBoardList returned.
                for (int j = bdList.size() - 1; j >= 0; j--) {
                    row = new RowParams();

                    slotid = bdList.get(j).getSlotID();
                    boardname = bdList.get(j).getBoardName();

                    // Writes the NE id string as it appeared in the input, not the parsed int.
                    row.addParam("neid", neids[i]);
                    row.addParam("nename", nename);
                    // Concatenation turns the slot into text, so slot 7 becomes "7".
                    row.addParam("slotid", "" + slotid);
                    row.addParam("boardname", boardname);

                    returnBParams.addRowParams(row);
                }
            }
        }

        return this.outputData;

    }

    /**
     * Applies no type filter: it returns every configured board that has a physical board with the
     * same slot and type.
     */
    public Vector<TEBoard> getOnBoardList(TENE ne) {
        Vector<TEBoard> onBoardList = new Vector<TEBoard>();
        Vector boardList = ne.getBoardList();

        Vector phyBoardList = ne.getPhyBoardList();
        int boardType = 0;
        int slotid = 0;
        // The outer loop runs backwards, so the result lists boards in reverse of boardList order.
        for (int i = boardList.size() - 1; i >= 0; i--) {
            TEBoard board = (TEBoard) boardList.get(i);
            boardType = board.getBoardType();
            slotid = board.getSlotID();

            // The inner loop stops at the first match, so a board is added only once even if
            // phyBoardList holds duplicates.
            for (int j = phyBoardList.size() - 1; j >= 0; j--) {
                TEBoard phyBoard = (TEBoard) phyBoardList.get(j);
                if (slotid != phyBoard.getSlotID()
                        || boardType != phyBoard.getBoardType()) {
                    continue;
                }

                onBoardList.add(board);
                break;
            }
        }
        return onBoardList;
    }

    /**
     * 区分网元获取指定类型的单板
     * 
     * @param ne
     * @param bdType
     * @return 在位的指定类型单板
     */
    public Vector<TEBoard> getOnBoardList(TENE ne, int bdType) {
        Vector<TEBoard> onBoardList = new Vector<TEBoard>();
        Vector boardList = ne.getBoardList();

        Vector phyBoardList = ne.getPhyBoardList();
        int boardType = 0;
        int slotid = 0;
        for (int i = boardList.size() - 1; i >= 0; i--) {
            TEBoard board = (TEBoard) boardList.get(i);
            boardType = board.getBoardType();
            // Checking the type first skips the physical-list scan for every board of another
            // type.
            if (bdType != boardType) {
                continue;
            }
            slotid = board.getSlotID();

            for (int j = phyBoardList.size() - 1; j >= 0; j--) {
                TEBoard phyBoard = (TEBoard) phyBoardList.get(j);
                if (slotid != phyBoard.getSlotID()
                        || boardType != phyBoard.getBoardType()) {
                    continue;
                }

                onBoardList.add(board);
                break;
            }
        }
        return onBoardList;
    }

    /**
     * 区分網元获取指定类型的单板
     * 
     * @param ne
     * @param bdTypelist
     * @return 在位的指定类型单板及SCC单板
     */
    public Vector<TEBoard> getOnBoardList(TENE ne, List<Integer> bdTypelist) {
        Vector<TEBoard> onBoardList = new Vector<TEBoard>();
        Vector boardList = ne.getBoardList();

        Vector phyBoardList = ne.getPhyBoardList();
        int boardType = 0;
        int slotid = 0;
        for (int i = boardList.size() - 1; i >= 0; i--) {
            TEBoard board = (TEBoard) boardList.get(i);
            boardType = board.getBoardType();
            // Keeps a board if its type is in the list or if TEConfigurationDataMgr reports it as
            // an SCC board for this NE. Example: a configured board in slot 3 with type 1410 is
            // kept only if phyBoardList also has slot 3 with type 1410. A physical board of type
            // 1411 in slot 3 does not match.
            if (!bdTypelist.contains(boardType)
                    && !TEConfigurationDataMgr.getInstance().isSCCBoard(
                            ne.getNEID(), boardType)) {
                continue;
            }
            slotid = board.getSlotID();

            for (int j = phyBoardList.size() - 1; j >= 0; j--) {
                TEBoard phyBoard = (TEBoard) phyBoardList.get(j);
                if (slotid != phyBoard.getSlotID()
                        || boardType != phyBoard.getBoardType()) {
                    continue;
                }

                onBoardList.add(board);
                break;
            }
        }
        return onBoardList;
    }
}
