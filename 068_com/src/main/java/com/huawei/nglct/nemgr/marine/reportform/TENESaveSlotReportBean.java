/*
 * Builds the NE slot summary report. performBussinessProcess loads the NE's logical and physical
 * board lists into instance fields, then getSlotReportList merges them and sorts the result by
 * slot number. The merged list has one entry per logical board plus one per physical board whose
 * slot has no logical board. Each entry becomes a row of serial number, slot, optional shelf name,
 * physical and logical board names and a position label. The merged list lives in slotReportList
 * and is cleared and refilled on every call. The result carries the message for error code 0 and,
 * when there are entries, the rows as business params.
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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * <p> 文件名称 : TENESaveSlotReportBean.java </p>
 * <p> 内容摘要 : 本类功能描述提供网元概要表的主要逻辑方法 <br/>
 * </p>
 */

public class TENESaveSlotReportBean extends TENEExplorerBean {
    /**
     * 板位不在位，写0
     */
    private static final int BOARD_OUT_POSITION = 0;

    /**
     * 板位在位，写1
     */
    private static final int BOARD_IN_POSITION = 1;

    /**
     * 板位概要表
     */
    private ArrayList slotReportList = new ArrayList();

    /**
     * 逻辑单板列表
     */
    private Vector logicBoardList = new Vector();

    /**
     * 物理单板列表
     */
    private Vector physicsBoardList = new Vector();

    /**
     * 查询网元概要表业务流程，输入网元概要表数据信息，输出执行结果和错误信息
     * @param neID int 网元ID
     * @param subFuc SubFunc 子功能
     * @param inputData Datainterface 用户输入数据，包括要设置的业务和网元属性数据
     * @param MemoryData Datainterface  无用 内存数据
     * @param user String 无用
     * @param ipAddress String 无用
     * @return Datainterface 返回查询结果
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {

        //获取逻辑板和物理板
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // ne is dereferenced without a check, so neID must name an NE known to TENEListMgr. Both
        // lists replace the bean's fields on each call.
        logicBoardList = ne.getBoardList();
        physicsBoardList = ne.getPhyBoardList();
        //生成板位概要表
        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);

        //写入接口数据
        Datainterface sltReportDi = new Datainterface();
        // business parames DN1(根节点),BD,SP,LK,1DN2N(二级子节点), OPERATIONAPP,
        //OPERATIONINTF等参数
        BussinessParams sltReportBParams = new BussinessParams();
        // row parames 一行数据的各列参数定义,按照构造函数的定义依次为列的名称、序
        //号、数据名、缺省值、数据类型等属性
        RowParams sltReportRParams;
        // parames 行参数, 一个具体的参数(按照构造函数的定义依次为列的名称、序号、
        //数据名、数据值、数据类型等属性)
        Param tempParam = null;

        int slotReportSize;
        TENESlotReport slotReport;
        // With an empty report no business params are set, and the result carries only the error
        // message.
        if (null != slotReportList && slotReportList.size() > 0) {
            slotReportSize = slotReportList.size();
            for (int i = 0; i < slotReportSize; i++) {
                slotReport = (TENESlotReport) slotReportList.get(i);
                sltReportRParams = new RowParams();

                tempParam = new Param();
                tempParam.setName("serialNum");
                // Serial numbers follow the sorted order and start at 1, so they are not slot
                // numbers.
                tempParam.setValue(new Integer(i + 1).toString());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("slotId");
                tempParam.setValue(new Integer(slotReport.getSlotID()).toString());
                sltReportRParams.addParam(tempParam);
                // The shelfName param is added only for a non-empty subrack name, so rows for
                // other slots lack it.
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotReport.getSlotID());
                if (subrackName != null && !subrackName.equals("")) {
                    tempParam = new Param("shelfName", subrackName);
                    sltReportRParams.addParam(tempParam);
                }

                tempParam = new Param();
                tempParam.setName("nePhysicsBd");
                tempParam.setValue(slotReport.getPhyBdName());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("neLogicBd");
                tempParam.setValue(slotReport.getLogicBdName());
                sltReportRParams.addParam(tempParam);

                // NE属性
                StringBuffer filePath = new StringBuffer();
                // This report reads its labels from marine/res/funcdesres_<language>.ini, resolved
                // per NE. The resource is loaded again for every row.
                filePath.append("marine").append(File.separator).append("res");
                filePath.append(File.separator);
                filePath.append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage());
                filePath.append(".ini");
                TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
                tempParam = new Param();
                tempParam.setName("nebdAttr");
                // Only boardAttr 1 gives BOARD_IN. A value of 0, which is set for mismatched or
                // physical-only slots, gives BOARD_OUT.
                if (slotReport.getBoardAttr() == BOARD_IN_POSITION) {
                    tempParam.setValue(res.getString("BOARD_IN"));
                } else {
                    tempParam.setValue(res.getString("BOARD_OUT"));
                }
                sltReportRParams.addParam(tempParam);

                sltReportBParams.addRowParams(sltReportRParams);
            }
            sltReportDi.setBussinessParams(sltReportBParams);
        }

        // The message for code 0 is set whatever the row count.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        // Logging is decided by the overridable isNeedOperationlog hook, and writeLog would
        // receive the finished result.
        if (isNeedOperationlog()) {
            //写日志，发故障
            writeLog(neID, subFuc, inputData, user, ipAddress, sltReportDi);
        }
        return sltReportDi;
    }

    /**
     * 本方法获取生成槽位概要表
     * @param logicBoardList 逻辑单板列表
     * @param physicsBoardList 物理单板列表
     * @return ArrayList 按槽位生成的概要表
     */
    public ArrayList getSlotReportList(Vector logicBoardList, Vector physicsBoardList) {
        // Clears the shared field instead of creating a new list, so a list returned by an earlier
        // call is emptied and refilled too.
        if (null != slotReportList && slotReportList.size() > 0) {
            slotReportList.clear();
        }

        if (null != logicBoardList && logicBoardList.size() > 0) {

            int logicListSize = logicBoardList.size();
            for (int i = 0; i < logicListSize; i++) {
                TENESlotReport slotReportItem = new TENESlotReport();
                TEBoard board = (TEBoard) logicBoardList.get(i);
                // Creates one entry per logical board, copying its slot, type and name first.
                slotReportItem.setSlotID(board.getSlotID());
                slotReportItem.setLogicBdType(board.getBoardType());
                slotReportItem.setLogicBdName(board.getBoardName());

                if (null != physicsBoardList && physicsBoardList.size() > 0) {
                    int phyListSize = physicsBoardList.size();
                    // Looks for a physical board in the same slot. The scan does not stop at a
                    // match, so with duplicate slots the last match supplies the type and name.
                    for (int j = 0; j < phyListSize; j++) {
                        TEBoard phyBoard = (TEBoard) physicsBoardList.get(j);
                        if (slotReportItem.getSlotID() == phyBoard.getSlotID()) {
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            slotReportItem.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }

                // A slot is in position only when the logical and physical types match. For
                // example, logic type 5 with physical type 5 gives 1. With no physical board,
                // phyBdType stays -1 and gives 0 for any logic type other than -1.
                if (slotReportItem.getLogicBdType() == slotReportItem.getPhyBdType()) {
                    slotReportItem.setBoardAttr(BOARD_IN_POSITION);
                } else {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                }

                slotReportList.add(slotReportItem);
            }
        }

        // Physical boards in slots with no logical entry get their own entry. It has logic type
        // -1, an empty logic name, out-of-position status and phyBdType left at its -1 default.
        if (null != physicsBoardList && physicsBoardList.size() > 0) {
            int slotReportSize;
            int physicsListSize = physicsBoardList.size();
            for (int i = 0; i < physicsListSize; i++) {
                boolean existFlag = false;
                TEBoard phyBoard = (TEBoard) physicsBoardList.get(i);
                if (null != slotReportList && slotReportList.size() > 0) {
                    slotReportSize = slotReportList.size();
                    for (int j = 0; j < slotReportSize; j++) {
                        TENESlotReport tempSlotReport = (TENESlotReport) slotReportList.get(j);
                        if (tempSlotReport.getSlotID() == phyBoard.getSlotID()) {
                            existFlag = true;
                            break;
                        }
                    }
                }

                if (!existFlag) {
                    TENESlotReport slotReportItem = new TENESlotReport();
                    slotReportItem.setSlotID(phyBoard.getSlotID());
                    slotReportItem.setLogicBdType(-1);
                    slotReportItem.setLogicBdName("");
                    slotReportItem.setPhyBdName(phyBoard.getBoardName());
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                    slotReportList.add(slotReportItem);
                }
            }
        }
        // Sorts ascending by slot through TENESlotReport.compareTo. Collections.sort is stable, so
        // entries with equal slots keep their insertion order.
        Collections.sort(slotReportList);
        return slotReportList;
    }

    /**
     * 对slotReportList 按槽位从小到大依次排序
     * @param srcList ArrayList 未排序前槽位概要表
     * @return ArrayList 排序后槽位概要表
     */
    public ArrayList sortSlorReport(ArrayList srcList) {
        ArrayList newslotReport = new ArrayList();
        // srcList is sorted in place, so the caller's list is reordered as well.
        Collections.sort(srcList);

        TENESlotReport tempSlotInfoItem1;
        TENESlotReport tempSlotInfoItem2;
        if (null != srcList && srcList.size() > 0) {
            int srcListSize = srcList.size();
            // For each index, the pass keeps the entry with the smallest slot from that index
            // onward, switching only on a strictly smaller slot. On the already sorted list that
            // is entry i, so the new list has the same order and size as srcList.
            for (int i = 0; i < srcListSize; i++) {
                tempSlotInfoItem1 = (TENESlotReport) srcList.get(i);
                for (int j = i + 1; j < srcListSize; j++) {
                    tempSlotInfoItem2 = (TENESlotReport) srcList.get(j);
                    if (tempSlotInfoItem1.getSlotID() > tempSlotInfoItem2.getSlotID()) {
                        tempSlotInfoItem1 = tempSlotInfoItem2;
                    }
                }
                newslotReport.add(tempSlotInfoItem1);
            }
        }

        return newslotReport;
    }

    /**
     * 是否需要写日志或发故障，确认或清除告警
     * @return boolean 是否需要
     */
    @Override
    public boolean isNeedOperationlog() {
        // Returns false, which keeps performBussinessProcess from calling writeLog.
        return false;
    }
}
