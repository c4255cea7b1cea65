/*
 * Builds a slot report for one NE from its logical and physical board lists. getSlotReportList
 * pairs each logical board with the physical board in the same slot, adds slots that hold only a
 * physical board, and sorts the result. performBussinessProcess then turns each entry into an
 * output row. The report list and both board lists live in public fields that each call
 * overwrites, and the result always carries message code 0.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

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

public class TENEQuerySlotReportBean extends TENEExplorerBean {
    
    /**表示槽位上有逻辑单板在位，物理单板在位，且逻辑单板与物理单板类型相符*/
    public static final int BOARD_IN_POSITION = 1;
    
    /**表示槽位上没有物理单板在位，或者逻辑单板与物理单板类型不符*/
    public static final int BOARD_OUT_POSITION = 0;
    
    /*槽位组织关系列表*/
    public ArrayList slotReportList = new ArrayList();
    
    /*逻辑单板列表*/
    public Vector logicBoardList = new Vector();
    
    /*物理单板列表*/
    public Vector physicsBoardList = new Vector();

    /**
     * Rows follow the sorted report order, and serialNum counts from 0. shelfName is added only
     * for slots with a non-empty subrack name, so rows can differ in their params. With no entries
     * the Datainterface gets no BussinessParams, yet still carries code 0.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress) {
        // Only subfunc is stored; inputData is passed straight to writeLog.
        subfunc = subFuc;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logicBoardList = ne.getBoardList();
        physicsBoardList = ne.getPhyBoardList();
        // getSlotReportList clears and refills slotReportList and returns that same list, so after
        // this line the field holds the result.
        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);
        
        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        Param tempParam = null;
        if (null != slotReportList && slotReportList.size() > 0) {
            int slotReportSize = slotReportList.size();
            for (int i = 0; i < slotReportSize; i++) {
                TENESlotReport temtSlotReport = (TENESlotReport)slotReportList.get(i);
                RowParams sltReportRParams = new RowParams();
                //序列号
                tempParam = new Param();
                tempParam.setName("serialNum");
                tempParam.setValue(String.valueOf(i));
                sltReportRParams.addParam(tempParam);
                
                //槽位号
                tempParam = new Param();
                tempParam.setName("slotId");
                tempParam.setValue(String.valueOf(temtSlotReport.getSlotID()));
                sltReportRParams.addParam(tempParam);
                
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, temtSlotReport.getSlotID());
                if(subrackName != null && !subrackName.equals("")){
                	tempParam = new Param("shelfName",subrackName);
                	sltReportRParams.addParam(tempParam);
                }
                //物理单板名称
                tempParam = new Param();
                tempParam.setName("nePhysicsBd");
                tempParam.setValue(temtSlotReport.getPhyBdName());
                sltReportRParams.addParam(tempParam);
                
                //逻辑单板名称
                tempParam = new Param();
                tempParam.setName("neLogicBd");
                tempParam.setValue(temtSlotReport.getLogicBdName());
                sltReportRParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("nebdAttr");
                // nebdAttr is BOARD_IN_POSITION (1) or BOARD_OUT_POSITION (0).
                tempParam.setValue(String.valueOf(temtSlotReport.getBoardAttr()));
                sltReportRParams.addParam(tempParam);
                sltReportBParams.addRowParams(sltReportRParams);
            }
            sltReportDi.setBussinessParams(sltReportBParams);
        }
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

        // isNeedOperationlog returns true below, so every call writes a log entry.
        if (isNeedOperationlog()) {
            writeLog(neID, subFuc, inputData, user, ipAddress, sltReportDi);
        }
        return sltReportDi;
    }
    
    /**
     * 获取机架组织信息列表
     * 
     * @param logicBoardList 逻辑单板列表
     * @param physicsBoardList 物理单板列表
     * @return 机架组织信息列表
     */
    public ArrayList getSlotReportList(Vector logicBoardList, 
            Vector physicsBoardList) {
        // Each call empties and refills the slotReportList field and returns it, so a list
        // returned by an earlier call changes too.
        if (null != slotReportList && slotReportList.size() > 0) {
            //将槽位列表清空
            slotReportList.clear();
        }
        // The first pass makes one entry per logical board, in the order of the logical list.
        if (null != logicBoardList && logicBoardList.size() > 0) {
            int logicListSize = logicBoardList.size();
            for(int i = 0; i < logicListSize; i++) {
                TENESlotReport slotReportItem = new TENESlotReport();
                
                TEBoard board = (TEBoard) logicBoardList.get(i);
                //设置逻辑单板信息
                slotReportItem.setSlotID(board.getSlotID());
                slotReportItem.setLogicBdType(board.getBoardType());
                slotReportItem.setLogicBdName(board.getBoardName());
                
                //设置物理单板信息
                if (null != physicsBoardList && physicsBoardList.size() > 0) {
                    int phyListSize = physicsBoardList.size();
                    // Every physical board is checked and the last one in the same slot wins. With
                    // no match, the entry's physical type and name keep whatever a new
                    // TENESlotReport starts with.
                    for (int j = 0; j < phyListSize; j++) {
                        TEBoard phyBoard = (TEBoard) physicsBoardList.get(j);
                        if (slotReportItem.getSlotID() == phyBoard.getSlotID()) {
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            slotReportItem.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }
                
                //逻辑单板与物理单板类型相同，则在位；否则不在位
                if (slotReportItem.getLogicBdType() == slotReportItem.getPhyBdType()) {
                        slotReportItem.setBoardAttr(BOARD_IN_POSITION);
                }else {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                }
                slotReportList.add(slotReportItem);
            }
        }
        
        //考虑到用户只插入了物理单板，而没有将物理单板设置成逻辑单板的场景
        //上面只处理了有逻辑单板的槽位，如果还有只存在物理单板的槽位需要将其记录到槽位组织信息列表
        if (null != physicsBoardList && physicsBoardList.size() > 0) {
            int phyListSize = physicsBoardList.size();
            for (int i = 0; i < phyListSize; i++) {
                //使用标识位判断该物理单板是否已存在于槽位列表
                boolean existFlag = false;
                TEBoard phyBoard = (TEBoard) physicsBoardList.get(i);
                
                if (null != slotReportList && slotReportList.size() > 0) {
                    int slotReportSize = slotReportList.size();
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
        
        // 排序
        Collections.sort(slotReportList);
        
        return slotReportList;
    }
    
    /**
     * 对槽位信息列表进行升序排序
     * 
     * @param srcList 槽位信息列表
     * @return 排序后的槽位信息列表
     */
    public ArrayList sortSlorReport(ArrayList srcList) {
        //初始化一个存储新结果的数组列表
        ArrayList newslotReport = new ArrayList();
        
        // srcList is sorted in place first, so the caller's list is reordered. The new list has as
        // many entries as srcList, and entry i is the element with the smallest slot ID from
        // position i onward, the earliest one on ties.
        Collections.sort(srcList);
        if (null != srcList && srcList.size() > 0) {
            int srcListSize = srcList.size();
            for (int i = 0; i < srcListSize; i++) {
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport) srcList.get(i);
                for (int j = i + 1; j < srcListSize; j++) {
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport) srcList.get(j);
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
     * Makes performBussinessProcess write an operation log on every call.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
}
