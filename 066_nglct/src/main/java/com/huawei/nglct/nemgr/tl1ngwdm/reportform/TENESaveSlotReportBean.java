/*
 * Builds a slot report for one network element by pairing its logical boards with its physical
 * boards slot by slot, then turns each pairing into a row of named parameters for display.
 * performBussinessProcess fetches both board lists from the element and hands them to
 * getSlotReportList, which rebuilds the shared slotReportList field and sorts it by slot. It then
 * walks that list and fills one RowParams per slot. Each row gets a 1-based serial number, a
 * shelf-slot label, both board names and a localized in/out text read from a language-specific
 * resource file. Operation logging is gated by isNeedOperationlog, which here returns false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TENESaveSlotReportBean extends TETL1NEExplorerBean
{

    /**
     * Value stored in a report entry when the logical and physical board types match; it is shown
     * as the BOARD_IN resource text.
     */
    private static final int BOARD_IN_POSITION = 1;

    /**
     * Value for every other case, including slots that hold only a physical board; it is shown as
     * the BOARD_OUT resource text.
     */
    private static final int BOARD_OUT_POSITION = 0;

    /**
     * Reused across calls: getSlotReportList clears and refills this same list and returns it, so
     * a caller holding an earlier result sees it change.
     */
    private ArrayList slotReportList = new ArrayList();

    private Vector logicBoardList = new Vector();

    private Vector physicsBoardList = new Vector();

    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        // Stored in the inherited neid field because the resource lookup and the logging below
        // read the field, not the parameter.
        neid = neID;
        TENE ne = TENEListUtils.getNEObj(neID);

        logicBoardList = ne.getBoardList();
        physicsBoardList = ne.getPhyBoardList();
        // Assigning the return value puts back the same list object that getSlotReportList just
        // filled.
        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);

        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        RowParams sltReportRParams;
        Param tempParam = null;
        // With no boards at all, no business params are set and only the error message is
        // returned.
        if (null != slotReportList && (slotReportList.size() > 0))
        {
            int slotReportSize = slotReportList.size();
            for (int i = 0; i < slotReportSize; i++)
            {
                TENESlotReport temtSlotReport = (TENESlotReport) slotReportList
                        .get(i);
                sltReportRParams = new RowParams();
                tempParam = new Param();

                tempParam.setName("serialNum");
                // Serial numbers follow the slot-sorted order and start at 1, so the third entry
                // gets "3".
                tempParam.setValue(new Integer(i + 1).toString());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("slotId");
                String showSlot = TETL1CommonUtil.getShelfSlotName(neID,
                        temtSlotReport.getSlotID());
                tempParam.setValue(showSlot);
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("nePhysicsBd");
                tempParam.setValue(temtSlotReport.getPhyBdName());
                sltReportRParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("neLogicBd");
                tempParam.setValue(temtSlotReport.getLogicBdName());
                sltReportRParams.addParam(tempParam);

                // The path is rebuilt for every row and resolves to
                // tl1ngwdm/res/funcdesres_<language>.ini, using the current system language so the
                // in/out labels are localized.
                StringBuffer filePath = new StringBuffer();
                filePath.append("tl1ngwdm").append(File.separator).append(
                        "res").append(File.separator).append("funcdesres_")
                        .append(
                                (TESysManagerBean.getInstance())
                                        .getlanguage()).append(".ini");
                TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
                tempParam = new Param();

                tempParam.setName("nebdAttr");
                // Any attribute value other than 1 falls to the BOARD_OUT text.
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
        // Code 0 is passed in every case, including when no rows were produced.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                0));

        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }

        return sltReportDi;
    }

    /**
     * Produces one entry per logical board, taking the physical name and type from a physical
     * board in the same slot, then appends an entry for each physical board whose slot has no
     * entry yet, and sorts all entries by slot id. The parameters shadow the fields of the same
     * names, so any pair of lists can be passed.
     */
    public ArrayList getSlotReportList(Vector logicBoardList,
            Vector physicsBoardList)
    {

        // Clearing first keeps entries from an earlier call from piling up in the shared list.
        if (null != slotReportList && (slotReportList.size() > 0))
        {
            slotReportList.clear();
        }

        if (null != logicBoardList && (logicBoardList.size() > 0))
        {
            int logicListSize = logicBoardList.size();

            for (int i = 0; i < logicListSize; i++)
            {

                TENESlotReport slotReportItem = new TENESlotReport();
                TEBoard board = (TEBoard) logicBoardList.get(i);
                slotReportItem.setSlotID(board.getSlotID());
                slotReportItem.setLogicBdType(board.getBoardType());
                slotReportItem.setLogicBdName(board.getBoardName());
                if (null != physicsBoardList && (physicsBoardList.size() > 0))
                {
                    TEBoard phyBoard;
                    int phyListSize = physicsBoardList.size();
                    // The inner loop does not stop on a match, so if two physical boards share a
                    // slot, the last one in the list wins.
                    for (int j = 0; j < phyListSize; j++)
                    {
                        phyBoard = (TEBoard) physicsBoardList.get(j);
                        if (slotReportItem.getSlotID() == phyBoard.getSlotID())
                        {
                            slotReportItem.setPhyBdType(phyBoard.getBoardType());
                            slotReportItem.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }

                // A logical board with no physical board in its slot keeps the default physical
                // type -1; for example logical type 12 against -1 gives BOARD_OUT_POSITION.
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
        // Second pass for physical boards in slots that had no logical board; the search scans the
        // whole list, including entries added earlier in this pass, so a second physical board in
        // an already added slot is skipped.
        if (null != physicsBoardList && (physicsBoardList.size() > 0))
        {
            int phyListSize = physicsBoardList.size();
            for (int i = 0; i < phyListSize; i++)
            {
                boolean existFlag = false;
                TEBoard phyBoard = (TEBoard) physicsBoardList.get(i);
                if (null != slotReportList && (slotReportList.size() > 0))
                {
                    int slotReportSize = slotReportList.size();
                    for (int j = 0; j < slotReportSize; j++)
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
                    TENESlotReport slotReportItem = new TENESlotReport();
                    slotReportItem.setSlotID(phyBoard.getSlotID());
                    // Such entries carry an empty logical name and logical type -1 and are marked
                    // out of position explicitly.
                    slotReportItem.setLogicBdType(-1);
                    slotReportItem.setLogicBdName("");
                    slotReportItem.setPhyBdName(phyBoard.getBoardName());
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                    slotReportList.add(slotReportItem);
                }
            }
        }

        // Sorting uses TENESlotReport.compareTo, which orders by slot id ascending; equal ids keep
        // their relative order because Collections.sort is stable.
        Collections.sort(slotReportList);

        return slotReportList;
    }

    /**
     * Sorts srcList in place, then copies its entries into a new list; for each index the inner
     * loop keeps the entry with the smallest slot id from that index onward, which after the sort
     * is the entry at that index itself, so the result keeps the slot order of srcList.
     */
    public ArrayList sortSlorReport(ArrayList srcList)
    {
        ArrayList newslotReport = new ArrayList();
        Collections.sort(srcList);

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
     * Returning false here means performBussinessProcess writes no operation log for this report.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
