/*
 * Builds a slot-by-slot board report for one network element. It pairs each logical board with the
 * physical board in the same slot and marks the row in position when their board types match.
 * Slots that hold only a physical board are added as out-of-position rows. The rows are sorted by
 * slot ID and turned into a Datainterface, one row per slot. The report list is held in a field
 * that getSlotReportList clears, refills and returns, so that list is shared between the two
 * methods.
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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TENESaveSlotReportBean extends TENEExplorerBean
{
    /**
     * Stored in each row's boardAttr: 1 when the logical and physical types in a slot match, 0 for
     * a mismatch or a slot with only a physical board.
     */
    private static final int BOARD_IN_POSITION = 1;

    private static final int BOARD_OUT_POSITION = 0;

    /**
     * getSlotReportList clears and refills this same list, then returns it, so the later
     * assignment leaves the field on that list.
     */
    private ArrayList slotReportList = new ArrayList();

    private Vector logicBoardList = new Vector();

    private Vector physicsBoardList = new Vector();

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        // Stored in the inherited neid field, which the later resource lookup reads.
        this.neid = neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        //逻辑板信息
        logicBoardList = ne.getBoardList();
        //物理板信息
        physicsBoardList = ne.getPhyBoardList();

        // Rebuilds the report list from scratch on every call.
        slotReportList = getSlotReportList(logicBoardList,physicsBoardList);

        Datainterface sltReportDi = new Datainterface();

        BussinessParams sltReportBParams = new BussinessParams();

        RowParams sltReportRParams = null;

        Param tempParam = null;

        StringBuffer filePath = null;

        TEResourceUtil res = null;

        // For an empty list no business params are set, but the error message below is still
        // filled in.
        if (null != slotReportList && slotReportList.size() > 0)
        {
            int slotReportSize = slotReportList.size();

            for (int i = 0; i < slotReportSize; i++)
            {
                TENESlotReport temtSlotReport = (TENESlotReport) slotReportList
                        .get(i);

                sltReportRParams = new RowParams();

                tempParam = new Param();

                tempParam.setName("serialNum");

                // serialNum is the 1-based row position after sorting by slot, not the slot ID:
                // rows for slots 5 and 3 get serial numbers 2 and 1.
                tempParam.setValue(new Integer(i + 1).toString());

                sltReportRParams.addParam(tempParam);

                tempParam = new Param();

                tempParam.setName("slotId");

                tempParam.setValue(new Integer(temtSlotReport.getSlotID())
                        .toString());

                sltReportRParams.addParam(tempParam);

                tempParam = new Param();

                tempParam.setName("nePhysicsBd");

                tempParam.setValue(temtSlotReport.getPhyBdName());

                sltReportRParams.addParam(tempParam);

                tempParam = new Param();

                tempParam.setName("neLogicBd");

                tempParam.setValue(temtSlotReport.getLogicBdName());

                sltReportRParams.addParam(tempParam);

                filePath = new StringBuffer();

                // Resolves to res/funcdesres_<language>.ini and is rebuilt and loaded again for
                // every row.
                filePath.append("res").append(File.separator).append("funcdesres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
                
                res = TEGetFilePath.getResource(neid, filePath);
                
                tempParam = new Param();

                tempParam.setName("nebdAttr");

                // Any boardAttr other than 1 is shown with the BOARD_OUT text.
                if (temtSlotReport.getBoardAttr() == BOARD_IN_POSITION)
                {                 
                    tempParam.setValue(res.getString("BOARD_IN"));
                    
                }
                else
                {
                    tempParam.setValue(res.getString("BOARD_OUT"));
                    
                }

                sltReportRParams.addParam(tempParam);

                sltReportBParams.addRowParams(sltReportRParams);
            }

            sltReportDi.setBussinessParams(sltReportBParams);
        }
        // The message for code 0 is set whether or not any rows were built.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neID, 0));
        
        // isNeedOperationlog returns false here, so writeLog is not called from this bean.
        if (isNeedOperationlog())
        {
            writeLog(neID, subFuc, inputData, user, ipAddress, sltReportDi);
        }

        return sltReportDi;
    }



    /**
     * Makes two passes, logical boards first and then physical boards missing from the list, and
     * returns the field list sorted by slot ID.
     */
    public ArrayList getSlotReportList(Vector logicBoardList,
            Vector physicsBoardList)
    {
        TEBoard board = null;

        TEBoard phyBoard = null;

        TENESlotReport slotReportItem = null;

        int j = 0;

        int k = 0;

        // Empties the shared list so rows from an earlier call are not repeated.
        if (null != slotReportList && slotReportList.size() > 0)
        {
            slotReportList.clear();
        }

        if (null != logicBoardList && logicBoardList.size() > 0)
        {
            int logicListSize = logicBoardList.size();

            for (int i = 0; i < logicListSize; i++)
            {
                slotReportItem = new TENESlotReport();

                board = (TEBoard) logicBoardList.get(i);

                slotReportItem.setSlotID(board.getSlotID());

                slotReportItem.setLogicBdType(board.getBoardType());

                slotReportItem.setLogicBdName(board.getBoardName());

                //根据逻辑板找出对应的物理板的类型
                if (null != physicsBoardList && physicsBoardList.size() > 0)
                {
                    int phyListSize = physicsBoardList.size();

                    // Scans without a break, so if several physical boards share a slot the last
                    // one wins; if none match, phyBdType and phyBdName stay at -1 and "".
                    for (k = 0; k < phyListSize; k++)
                    {
                        phyBoard = (TEBoard) physicsBoardList.get(k);
                        if (slotReportItem.getSlotID() == phyBoard.getSlotID())
                        {
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            slotReportItem
                                    .setPhyBdName(phyBoard.getBoardName());

                        }
                    }
                }
                //判断逻辑板类型与物理板类型是否一致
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

        //将只存在物理板或后台无逻辑板信息的信息添加到集合中
        if (null != physicsBoardList && physicsBoardList.size() > 0)
        {
            int phyListSize = physicsBoardList.size();

            // Adds a row only for physical boards whose slot matches no row already in the list.
            for (int i = 0; i < phyListSize; i++)
            {
                boolean existFlag = false;
                phyBoard = (TEBoard) physicsBoardList.get(i);

                if (null != slotReportList && slotReportList.size() > 0)
                {
                    int slotReportSize = slotReportList.size();

                    for (j = 0; j < slotReportSize; j++)
                    {
                        TENESlotReport tempSlotReport = (TENESlotReport) slotReportList
                                .get(j);

                        if (tempSlotReport.getSlotID() == phyBoard.getSlotID())
                        {

                            existFlag = true;

                            break;
                        }

                    }
                }

                if (!existFlag)
                {
                    slotReportItem = new TENESlotReport();

                    slotReportItem.setSlotID(phyBoard.getSlotID());

                    // Marks the row as having no logical board; phyBdType is not set and stays -1.
                    slotReportItem.setLogicBdType(-1);

                    slotReportItem.setLogicBdName("");

                    slotReportItem.setPhyBdName(phyBoard.getBoardName());

                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);

                    slotReportList.add(slotReportItem);
                }
            }
        }
        // Orders by compareTo, ascending slot ID; Collections.sort is stable, so rows with equal
        // slots keep their insertion order.
        Collections.sort(slotReportList);
        return slotReportList;

    }

    /**
     * Sorts srcList in place, then for each index i picks the smallest slot among positions i to
     * the end and copies it into a new list.
     */
    public ArrayList sortSlorReport(ArrayList srcList)
    {
        ArrayList newslotReport = new ArrayList();

        Collections.sort(srcList);

        //按槽位号从小到大依次选取
        if (null != srcList && srcList.size() > 0)
        {
            int srcListSize = srcList.size();

            for (int i = 0; i < srcListSize; i++)
            {
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport) srcList
                        .get(i);

                for (int j = i + 1; j < srcListSize; j++)
                {
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport) srcList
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
     * 判断是否需要写操作日志。
     *
     * @return true-需要写操作日志，false-无需写操作日志
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Turns off the operation-log step in performBussinessProcess.
        return false;
    }
}
