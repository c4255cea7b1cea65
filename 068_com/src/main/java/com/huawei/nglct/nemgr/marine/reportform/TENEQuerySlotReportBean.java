/*
 * Builds a slot review report for one NE by merging its logical and physical board lists into one
 * TENESlotReport per slot and returning the entries as rows. performBussinessProcess takes the
 * NE's board vectors as they are and lets getSlotReportList merge them into the slotReportList
 * field. It then writes one RowParams per entry with its index, slot, optional shelf name, both
 * board names and an in-position flag. The status message is always code 0, and because
 * isNeedOperationlog returns true every run is logged. sortSlorReport is a separate helper that
 * builds a new list from a given one.
 */
package com.huawei.nglct.nemgr.marine.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 插槽上审视图
 * 
 */
public class TENEQuerySlotReportBean extends TENEExplorerBean {
    /** 实在位 */
    private static final int BOARD_IN_POSITION = 1;

    /** 虚开位 */
    private static final int BOARD_OUT_POSITION = 0;

    /** 存放插槽上审视结果队列,结果队列非上报信息结构体,而是按插槽号升序排列的单板上审信息报表 */
    private ArrayList slotReportList = new ArrayList();

    /** 逻辑单板列表 */
    private Vector logicBoardList = new Vector();

    /** 物理单板列表 */
    private Vector physicsBoardList = new Vector();

    /**
     * 执行插槽上审视具体功能
     * 
     * @param neID
     *            int 网元id
     * @param subFuc
     *            SubFunc 功能号
     * @param inputData
     *            Datainterface 界面输入数据
     * @param MemoryData
     *            Datainterface 内存数据
     * @param user
     *            String 用户名
     * @param ipAddress
     *            String ip地址
     * @return Datainterface 输出参数
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {
        // 根据neID,获得ne对象
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // neid and subfunc are stored on the inherited fields so that writeLog at the end sees
        // them; the board vectors read below are the NE's own and are only read by
        // getSlotReportList.
        neid = neID;
        subfunc = subFuc;
        // 提取list中单板信息
        logicBoardList = ne.getBoardList();

        // 提取list中物理单板信息
        physicsBoardList = ne.getPhyBoardList();

        // 对物理单板数据和逻辑单板数据进行整合
        // 查询出实开,虚开,未开的单板信息。
        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);

        // 生成输出参数
        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        RowParams sltReportRParams = null;
        Param tempParam = null;

        TENESlotReport temtSlotReport = null;

        // An NE with no boards leaves sltReportDi without business params, yet it still gets the
        // code 0 message and is still logged.
        if (null != slotReportList && slotReportList.size() > 0) {
            int slotReportSize = slotReportList.size();
            for (int i = 0; i < slotReportSize; i++) {
                // 初始化
                temtSlotReport = (TENESlotReport) slotReportList.get(i);

                sltReportRParams = new RowParams();

                // 序号
                tempParam = new Param();
                tempParam.setName("serialNum");
                // serialNum is the zero-based position in the sorted report, so the first row is 0
                // whatever its slot number.
                tempParam.setValue(Integer.valueOf(i).toString());

                sltReportRParams.addParam(tempParam);

                // 插槽号
                tempParam = new Param();
                tempParam.setName("slotId");
                tempParam.setValue(Integer.valueOf(temtSlotReport.getSlotID()).toString());
                sltReportRParams.addParam(tempParam);

                // 子架名称
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, temtSlotReport.getSlotID());
                if (subrackName != null && !subrackName.equals("")) {
                    tempParam = new Param("shelfName", subrackName);
                    sltReportRParams.addParam(tempParam);
                }

                // 物理,逻辑单板名称
                tempParam = new Param();
                tempParam.setName("nePhysicsBd");
                tempParam.setValue(temtSlotReport.getPhyBdName());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("neLogicBd");
                tempParam.setValue(temtSlotReport.getLogicBdName());
                sltReportRParams.addParam(tempParam);

                // 单板位状态
                tempParam = new Param();
                tempParam.setName("nebdAttr");
                // nebdAttr is 1 when the logical and physical board types in the slot match and 0
                // otherwise, as set in getSlotReportList.
                tempParam.setValue(Integer.valueOf(temtSlotReport.getBoardAttr()).toString());
                sltReportRParams.addParam(tempParam);

                // 把行信息对象加入到业务参数对象
                sltReportBParams.addRowParams(sltReportRParams);
            }
            // 设置业务参数
            sltReportDi.setBussinessParams(sltReportBParams);
        }
        // The message is code 0 for this NE in every case, whatever the board states are.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        // 判断是否需要记录operationlog
        if (this.isNeedOperationlog()) {
            // 记录operationlog
            this.writeLog(neID, subFuc, inputData, user, ipAddress, sltReportDi);
        }

        return sltReportDi;
    }

    /**
     * Clears and refills the slotReportList field and returns that same list object, so a list
     * returned by an earlier call changes too. It makes one entry per logical board, then one for
     * each physical board whose slot has no entry yet, and sorts the result.
     */
    public ArrayList getSlotReportList(Vector logicBoardList, Vector physicsBoardList) {
        TENESlotReport slotReportItem = null;
        TEBoard boardObj = null;
        TEBoard phyBoardObj = null;
        if (null != slotReportList && slotReportList.size() > 0) {
            slotReportList.clear();
        }
        if (null != logicBoardList && logicBoardList.size() > 0) {
            int logicListSize = logicBoardList.size();
            for (int i = 0; i < logicListSize; i++) {
                slotReportItem = new TENESlotReport();
                // 逻辑单板判断
                boardObj = (TEBoard) logicBoardList.get(i);
                slotReportItem.setSlotID(boardObj.getSlotID());
                slotReportItem.setLogicBdType(boardObj.getBoardType());
                slotReportItem.setLogicBdName(boardObj.getBoardName());
                // 物理单板判断
                if (null != physicsBoardList && physicsBoardList.size() > 0) {
                    int phyListSize = physicsBoardList.size();
                    // Every physical board is checked, so if two share the slot, the type and name
                    // of the later one win.
                    for (int j = 0; j < phyListSize; j++) {
                        phyBoardObj = (TEBoard) physicsBoardList.get(j);

                        if (slotReportItem.getSlotID() == phyBoardObj.getSlotID()) {
                            slotReportItem.setPhyBdType(phyBoardObj.getBoardType());
                            slotReportItem.setPhyBdName(phyBoardObj.getBoardName());
                        }
                    }
                }

                // 单板属性判断
                if (slotReportItem.getLogicBdType() == slotReportItem.getPhyBdType()) {
                    slotReportItem.setBoardAttr(BOARD_IN_POSITION);
                } else {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                }

                slotReportList.add(slotReportItem);
            }
        }

        // 物理single_in != 逻辑single_in
        if (null != physicsBoardList && physicsBoardList.size() > 0) {
            int phyListSize = physicsBoardList.size();
            for (int i = 0; i < phyListSize; i++) {
                boolean bExistFlag = false;
                phyBoardObj = (TEBoard) physicsBoardList.get(i);
                if (null != slotReportList && slotReportList.size() > 0) {
                    // The size is re-read for each physical board, so once a physical-only slot is
                    // added, a later physical board in the same slot finds that entry and adds
                    // nothing.
                    int slotReportSize = slotReportList.size();
                    for (int j = 0; j < slotReportSize; j++) {
                        TENESlotReport tempSlotReport = (TENESlotReport) slotReportList.get(j);
                        if (tempSlotReport.getSlotID() == phyBoardObj.getSlotID()) {
                            bExistFlag = true;
                            break;
                        }
                    }
                }
                if (!bExistFlag) {
                    TENESlotReport slotReportItemObj = new TENESlotReport();
                    slotReportItemObj.setSlotID(phyBoardObj.getSlotID());
                    // Physical-only slots get logical type -1 and an empty logical name, keep the
                    // report's default physical type, and are marked 0, the same value as
                    // BOARD_OUT_POSITION.
                    slotReportItemObj.setLogicBdType(-1);
                    slotReportItemObj.setLogicBdName("");
                    slotReportItemObj.setPhyBdName(phyBoardObj.getBoardName());
                    slotReportItemObj.setBoardAttr(0);

                    slotReportList.add(slotReportItemObj);
                }
            }
        }

        // 排序
        if (null != slotReportList) {
            // Collections.sort needs TENESlotReport to be Comparable, so the order is whatever its
            // compareTo defines.
            Collections.sort(slotReportList);
        }

        return slotReportList;
    }

    /**
     * Sorts srcList in place, then for each position i adds to a new list the entry with the
     * smallest slot among positions i to the end. Ties keep the earlier entry because only a
     * strictly smaller slot replaces the candidate, and the result has one entry per input
     * position.
     */
    public ArrayList sortSlorReport(ArrayList srcList) {
        ArrayList newslotRpt = new ArrayList();

        Collections.sort(srcList);

        if (null != srcList && srcList.size() > 0) {
            int srcListSize = srcList.size();
            for (int i = 0; i < srcListSize; i++) {
                // 暂存队列中的第i个
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport) srcList.get(i);
                // 从暂存从列中的第i+1个到第n个
                for (int j = i + 1; j < srcListSize; j++) {
                    // 暂存队列中的第j个
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport) srcList.get(j);
                    if (tempSlotInfoItem1.getSlotID() > tempSlotInfoItem2.getSlotID()) {
                        tempSlotInfoItem1 = tempSlotInfoItem2;
                    }
                }
                newslotRpt.add(tempSlotInfoItem1);

            }
        }
        return newslotRpt;
    }

    @Override
    public boolean isNeedOperationlog() {
        // Always true, so performBussinessProcess writes an operation log on every call.
        return true;
    }

}
