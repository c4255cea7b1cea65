/*
 * Builds a slot report for one network element by pairing each logical board with the physical
 * board in the same slot, adding slots that only have a physical board, sorting the entries and
 * returning them as rows of named string parameters. performBussinessProcess fetches both board
 * lists from the NE list manager and passes them to getSlotReportList, which refills the
 * slotReportList field. It then turns each entry into a row of five parameters and writes an
 * operation log with the result.
 */
package com.huawei.nglct.nemgr.sdh.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TENEQuerySlotReportBean extends TENEExplorerBean {

    /**
     * Reused across calls: getSlotReportList clears and refills this same list and returns it, so
     * callers receive this field, not a fresh list.
     */
    private ArrayList slotReportList = new ArrayList();

    /**
     * Replaced by the NE's lists on every performBussinessProcess call.
     */
    private Vector logicBoardList = new Vector(); // 保存逻辑单板

    private Vector physicsBoardList = new Vector(); // 保存物理单板

    // 不在位
    private final static int BOARD_OUT_POSITION = 0;

    // 在位置
    private final static int BOARD_IN_POSITION = 1;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress) {
        neid = neID;
        subfunc = subFuc;

        // 获取网元
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        // 获取逻辑单板表
        logicBoardList = ne.getBoardList(); // 逻辑单板表

        // 获取物理单板表
        physicsBoardList = ne.getPhyBoardList();
        // The returned list is the slotReportList field itself, so this assignment leaves the
        // reference unchanged.
        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);

        // 拼装页面数据对象
        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        RowParams sltReportRParams = null;
        Param tempParam = null;

        // With no boards at all, no BussinessParams is attached, so the result carries only the
        // error message.
        if (null != slotReportList && slotReportList.size() > 0) {
            int slotReportSize = slotReportList.size();
            for (int i = 0; i < slotReportSize; i++) {
                TENESlotReport temtSlotReport = (TENESlotReport)slotReportList.get(i);
                sltReportRParams = new RowParams();
                // 序号
                tempParam = new Param();
                tempParam.setName("serialNum");
                // serialNum is the 0-based position after sorting, not the slot ID; for example,
                // the third row gets "2".
                tempParam.setValue((new Integer(i)).toString());
                sltReportRParams.addParam(tempParam);

                // 槽道号
                tempParam = new Param();
                tempParam.setName("slotId");
                tempParam.setValue((new Integer(temtSlotReport.getSlotID())).toString());
                sltReportRParams.addParam(tempParam);

                // 物理单板
                tempParam = new Param();
                tempParam.setName("nePhysicsBd");
                tempParam.setValue(temtSlotReport.getPhyBdName());
                sltReportRParams.addParam(tempParam);

                // 逻辑单板
                tempParam = new Param();
                tempParam.setName("neLogicBd");
                tempParam.setValue(temtSlotReport.getLogicBdName());
                sltReportRParams.addParam(tempParam);

                // 单板属性
                tempParam = new Param();
                tempParam.setName("nebdAttr");
                // nebdAttr is 1 when the logical and physical board types matched in
                // getSlotReportList, and 0 otherwise.
                tempParam.setValue((new Integer(temtSlotReport.getBoardAttr())).toString());
                sltReportRParams.addParam(tempParam);

                // 增加最终的对象
                sltReportBParams.addRowParams(sltReportRParams);
            }
            sltReportDi.setBussinessParams(sltReportBParams);
        }

        // The message for code 0 is set on every path, including an empty report.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

        // isNeedOperationlog returns true in this class, so every query is logged together with
        // the built result.
        if (isNeedOperationlog()) {
            writeLog(neID, subFuc, inputData, user, ipAddress, sltReportDi);
        }
        return sltReportDi;
    }

    /**
     * Works in two passes: first one entry per logical board, filled in from any physical board in
     * the same slot, then one entry for each slot that only a physical board occupies.
     */
    public ArrayList getSlotReportList(Vector logicBoardList, Vector physicsBoardList) {

        // Clearing the field first keeps entries from an earlier call out of this report.
        if (null != slotReportList && slotReportList.size() > 0) {
            slotReportList.clear();
        }

        if (null != logicBoardList && logicBoardList.size() > 0) {
            int logicListSize = logicBoardList.size();
            for (int i = 0; i < logicListSize; i++) {
                TENESlotReport slotReportItem = new TENESlotReport();

                TEBoard board = (TEBoard)logicBoardList.get(i);
                slotReportItem.setSlotID(board.getSlotID());
                slotReportItem.setLogicBdType(board.getBoardType());
                slotReportItem.setLogicBdName(board.getBoardName());

                if (null != physicsBoardList && physicsBoardList.size() > 0) {
                    int phyListSize = physicsBoardList.size();
                    // The inner loop does not stop at the first match, so if two physical boards
                    // share a slot, the later one in the list supplies the type and name.
                    for (int j = 0; j < phyListSize; j++) {
                        TEBoard phyBoard = (TEBoard)physicsBoardList.get(j);
                        if (slotReportItem.getSlotID() == phyBoard.getSlotID()) {
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            slotReportItem.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }
                // For example, logical type 5 in slot 3 with physical type 5 in slot 3 gives
                // attribute 1, while physical type 7 gives 0. Without a physical match, the
                // physical type keeps whatever TENESlotReport holds by default.
                if (slotReportItem.getLogicBdType() == slotReportItem.getPhyBdType()) {
                    slotReportItem.setBoardAttr(BOARD_IN_POSITION); // 在位
                }
                else {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION); // 不在位
                }
                slotReportList.add(slotReportItem);
            }
        }

        if (null != physicsBoardList && physicsBoardList.size() > 0) {
            int phyListSize = physicsBoardList.size();
            for (int i = 0; i < phyListSize; i++) {
                boolean existFlag = false;
                TEBoard phyBoard = (TEBoard)physicsBoardList.get(i);
                if (null != slotReportList && slotReportList.size() > 0) {
                    int slotReportSize = slotReportList.size();
                    // slotReportSize is re-read for each physical board, so entries added earlier
                    // in this pass are matched too; two unmatched physical boards in one slot
                    // yield a single entry.
                    for (int j = 0; j < slotReportSize; j++) {
                        TENESlotReport tempSlotReport = (TENESlotReport)slotReportList.get(j);
                        if (tempSlotReport.getSlotID() == phyBoard.getSlotID()) {
                            existFlag = true;
                            break;
                        }
                    }
                }

                if (!existFlag) {
                    TENESlotReport slotReportItem = new TENESlotReport();
                    slotReportItem.setSlotID(phyBoard.getSlotID());

                    // -1 marks the missing logical board; the physical board type is not copied
                    // into these entries.
                    slotReportItem.setLogicBdType(-1);
                    slotReportItem.setLogicBdName("");

                    slotReportItem.setPhyBdName(phyBoard.getBoardName());
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                    slotReportList.add(slotReportItem);
                }
            }
        }

        // The order comes from TENESlotReport's own compareTo, since Collections.sort needs the
        // entries to be Comparable.
        Collections.sort(slotReportList);

        return slotReportList;
    }

    /**
     * 描述：按槽位号对槽位报表列表重新整理，返回新的列表
     */
    public ArrayList sortSlorReport(ArrayList srcList) {
        ArrayList newslotReport = new ArrayList();
        // Sorts the caller's list in place, so srcList itself is reordered besides being copied
        // into the result.
        Collections.sort(srcList);
        if (null != srcList && srcList.size() > 0) {
            int srcListSize = srcList.size();
            for (int i = 0; i < srcListSize; i++) {
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport)srcList.get(i);
                // For position i, the inner scan keeps the entry with the smallest slot ID found
                // from i to the end and adds it, so the output has as many entries as the input.
                for (int j = i + 1; j < srcListSize; j++) {
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport)srcList.get(j);
                    if (tempSlotInfoItem1.getSlotID() > tempSlotInfoItem2.getSlotID()) {
                        tempSlotInfoItem1 = tempSlotInfoItem2;
                    }
                }
                newslotReport.add(tempSlotInfoItem1);
            }
        }
        return newslotReport;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
