/*
 * Builds a per-slot board plug-in report for one NE. It pairs each logical board with the physical
 * board in the same slot, adds physical boards that have no logical counterpart, and sorts the
 * entries. performBussinessProcess reads both board lists from the NE and calls getSlotReportList
 * to fill the shared slotReportList field. It then maps every TENESlotReport to a RowParams
 * holding a serial number, the slot, an optional shelf name, the board names and the presence
 * flag, and writes an operation log. sortSlorReport is a separate helper that this class does not
 * call itself.
 */
package com.huawei.nglct.nemgr.wdm.reportform;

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
 * Swap information list of querying
 * 单板插拔查询类。
 */
public class TENEQuerySlotReportBean extends TENEExplorerBean
{

    /**
     * Rebuilt by getSlotReportList on each call, which clears, refills and returns this same list,
     * so the value assigned back in performBussinessProcess is this very object.
     */
    private ArrayList slotReportList = new ArrayList();

    /**
     * This field and physicsBoardList are replaced, not merged, with the NE's current lists on
     * each query.
     */
    private Vector logicBoardList = new Vector();

    private Vector physicsBoardList = new Vector();

    //在位
    private final static int BOARD_IN_POSITION = 1;

    //不在位
    private final static int BOARD_OUT_POSITION = 0;

    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        // The getNE result is used directly, so neID must name an NE that TENEListMgr holds.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logicBoardList = ne.getBoardList();
        physicsBoardList = ne.getPhyBoardList();

        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);

        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        RowParams sltReportRParams = null;
        Param tempWdmParam = null;
        String subrackName = null;

        // When no slot entries exist, no BussinessParams are attached and the result carries only
        // the error message.
        if (null != slotReportList && slotReportList.size() > 0)
        {
            int slotReportSize = slotReportList.size();

            for (int i = 0; i < slotReportSize; i++)
            {
                TENESlotReport temtSlotReport = (TENESlotReport) slotReportList
                        .get(i);
                sltReportRParams = new RowParams();

                //序号
                tempWdmParam = new Param();
                tempWdmParam.setName("serialNum");
                // serialNum is the zero-based index in the sorted list, e.g. the third row gets
                // "2".
                tempWdmParam.setValue(new Integer(i).toString());

                sltReportRParams.addParam(tempWdmParam);

                //Id
                tempWdmParam = new Param();
                tempWdmParam.setName("slotId");
                tempWdmParam.setValue(new Integer(temtSlotReport.getSlotID())
                        .toString());

                sltReportRParams.addParam(tempWdmParam);

                //框号
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neID,
                        temtSlotReport.getSlotID());

                // shelfName is added only for a non-empty subrack name, so rows can differ in
                // their parameter set.
                if (subrackName != null && !subrackName.equals(""))
                {
                    tempWdmParam = new Param("shelfName",
                            subrackName);

                    sltReportRParams.addParam(tempWdmParam);
                }
                
                //物理板名称
                tempWdmParam = new Param();
                tempWdmParam.setName("nePhysicsBd");
                tempWdmParam.setValue(temtSlotReport.getPhyBdName());

                sltReportRParams.addParam(tempWdmParam);

                //逻辑板名称
                tempWdmParam = new Param();
                tempWdmParam.setName("neLogicBd");
                tempWdmParam.setValue(temtSlotReport.getLogicBdName());

                sltReportRParams.addParam(tempWdmParam);

                //在位属性
                tempWdmParam = new Param();
                tempWdmParam.setName("nebdAttr");
                tempWdmParam
                        .setValue(new Integer(temtSlotReport.getBoardAttr())
                                .toString());

                sltReportRParams.addParam(tempWdmParam);

                sltReportBParams.addRowParams(sltReportRParams);
            }

            sltReportDi.setBussinessParams(sltReportBParams);
        }

        // Error code 0 is set on every call; this method reports no failure state of its own.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                0));

        // isNeedOperationlog returns true here, so every call is logged together with the built
        // result.
        if (this.isNeedOperationlog())
        {
            this.writeLog(neID, subFuc, inputData, user, ipAddress,  sltReportDi);
        }
        return sltReportDi;
    }

    /**
     * 该方法对两个队列中的数据进行分析，得到当前槽位的插拔信息列表。
     * 
     * @param logicWdmBoardList 逻辑在位板槽位信息列表，存储信息的类型为TEBoard
     * @param physicsBoardList 物理板信息列表，存储信息的类型为TEBoard
     * 
     * @return ArrayList 插拔信息列表
     */
    public ArrayList getSlotReportList(Vector logicWdmBoardList,
            Vector physicsBoardList)
    {
        // The field is reused across calls, so old entries are cleared first; the list returned is
        // this same field.
        if (null != slotReportList && slotReportList.size() > 0)
        {
            slotReportList.clear();
        }

        // 逻辑板
        if (null != logicWdmBoardList && logicWdmBoardList.size() > 0)
        {
            int logicListSize = logicWdmBoardList.size();

            for (int i = 0; i < logicListSize; i++)
            {
                TENESlotReport slotReportItem = new TENESlotReport();
                TEBoard wdmboard = (TEBoard) logicWdmBoardList.get(i);

                // Logical boards named UNKNOWN, in any letter case, are left out of the report.
                if (wdmboard.getBoardName().equalsIgnoreCase("UNKNOWN"))
                {
                    continue;
                }

                slotReportItem.setSlotID(wdmboard.getSlotID());
                slotReportItem.setLogicBdType(wdmboard.getBoardType());
                slotReportItem.setLogicBdName(wdmboard.getBoardName());

                if (null != physicsBoardList && physicsBoardList.size() > 0)
                {
                    int phyListSize = physicsBoardList.size();

                    // Every physical board with the same slot ID overwrites the physical name and
                    // type, so the last match in the list wins.
                    for (int j = 0; j < phyListSize; j++)
                    {
                        TEBoard phyWdmBoard = (TEBoard) physicsBoardList.get(j);

                        if (slotReportItem.getSlotID() == phyWdmBoard
                                .getSlotID())
                        {
                            slotReportItem.setPhyBdType(phyWdmBoard
                                    .getBoardType());
                            slotReportItem.setPhyBdName(phyWdmBoard
                                    .getBoardName());
                        }
                    }
                }

                // A slot counts as in position only when the logical and physical board types are
                // equal, e.g. logical type 10 and physical type 10 in slot 3 gives 1, while a
                // differing type gives 0.
                if (slotReportItem.getLogicBdType() == slotReportItem
                        .getPhyBdType())
                {
                    slotReportItem.setBoardAttr(BOARD_IN_POSITION);
                }
                else
                {
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                }

                slotReportList.add(slotReportItem);
            }

        }

        //物理版
        if (null != physicsBoardList && !physicsBoardList.isEmpty())
        {
            int phyListSize = physicsBoardList.size();

            for (int i = 0; i < phyListSize; i++)
            {
                // Second pass: a physical board whose slot has no entry yet gets one of its own;
                // entries added earlier in this pass count too, so a repeated slot is added once.
                boolean existFlag = false;
                TEBoard phyWdmBoard = (TEBoard) physicsBoardList.get(i);

                if (phyWdmBoard.getBoardName().equalsIgnoreCase("UNKNOWN"))
                {
                    continue;
                }

                if (null != slotReportList && slotReportList.size() > 0)
                {
                    int slotReportSize = slotReportList.size();

                    for (int j = 0; j < slotReportSize; j++)
                    {
                        TENESlotReport tempSlotReport = (TENESlotReport) slotReportList
                                .get(j);

                        if (tempSlotReport.getSlotID() == phyWdmBoard
                                .getSlotID())
                        {
                            existFlag = true;
                            break;
                        }
                    }
                }

                if (!existFlag)
                {
                    TENESlotReport slotReportItem = new TENESlotReport();

                    slotReportItem.setSlotID(phyWdmBoard.getSlotID());
                    // -1 marks a slot with no logical board; from the physical board only its name
                    // is copied, not its type.
                    slotReportItem.setLogicBdType(-1);
                    slotReportItem.setLogicBdName("");

                    slotReportItem.setPhyBdName(phyWdmBoard.getBoardName());

                    //不在位
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);

                    slotReportList.add(slotReportItem);
                }

            }
        }
        
        //排列
        Collections.sort(slotReportList);
        
        // The list has been sorted by TENESlotReport's natural ordering before it is returned.
        return slotReportList;
    }

    /**
     * 该方法在输入槽位信息列表的基础上，对该列表里的元素按照槽位号从小到大进行排列。
     * 
     * @param srcWdmList  槽位信息列表，存储的元素为TENESlotReport的实例
     * 
     * @return ArrayList  经过排序后的槽位信息列表
     */
    public ArrayList sortSlorReport(ArrayList srcWdmList)
    {
        // Returns a new list; srcWdmList itself is also sorted in place first.
        ArrayList newslotReport = new ArrayList();
        //排列
        Collections.sort(srcWdmList);
        
        if (null != srcWdmList && srcWdmList.size() > 0)
        {
            int srcListSize = srcWdmList.size();

            for (int i = 0; i < srcListSize; i++)
            {
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport) srcWdmList
                        .get(i);

                // The inner loop keeps the element with the smallest slot ID from position i
                // onward, so each output position receives that minimum and the output has as many
                // elements as the input.
                for (int j = i + 1; j < srcListSize; j++)
                {
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport) srcWdmList
                            .get(j);

                    if (tempSlotInfoItem1.getSlotID() > tempSlotInfoItem2
                            .getSlotID())
                    {
                        tempSlotInfoItem1 = tempSlotInfoItem2;
                    }
                }

                newslotReport.add(tempSlotInfoItem1);
            }
        }
        
        return newslotReport;
    }

    /**
     * Returns true, so performBussinessProcess writes an operation log on every call.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }

}
