/*
 * Builds the slot report for one NE. performBussinessProcess fetches the NE's logical and physical
 * board lists, and getSlotReportList merges them into one TENESlotReport per slot, sorted by slot
 * ID. Each entry then becomes a row of serial number, slot ID, physical and logical board names,
 * and an in/out text read from a language-specific resource file. The merged list and both board
 * lists live in instance fields that every call overwrites, and getSlotReportList clears and
 * refills the same list object that it returns.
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
     * Holds the merged report. getSlotReportList clears and refills this one object instead of
     * creating a new list, so a caller holding an earlier return value sees its contents change on
     * the next call.
     */
    private ArrayList slotReportList = new ArrayList();
    /**
     * Both board lists are replaced from the NE on each performBussinessProcess call and then
     * passed straight to getSlotReportList.
     */
    private Vector logicBoardList = new Vector();
    private Vector physicsBoardList = new Vector();

    /**
     * These are the values stored in TENESlotReport.boardAttr; only BOARD_IN_POSITION selects the
     * BOARD_IN text, and any other value shows BOARD_OUT.
     */
    private static final int BOARD_IN_POSITION = 1;
    private static final int BOARD_OUT_POSITION = 0;
    
    public TENESaveSlotReportBean()
    {

    }

    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        // get the NE
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        //get the nes of logic board
        logicBoardList = ne.getBoardList();
        //get the nes of phisicalb board
        physicsBoardList = ne.getPhyBoardList();
        
        // Example: logical boards in slots 3 (type 10) and 1 (type 20), with physical boards in
        // slots 3 (type 10) and 5 (type 30), give slot 1 out (no physical board), slot 3 in (types
        // match) and slot 5 out with an empty logical name, in that order.
        this.slotReportList = this.getSlotReportList(this.logicBoardList, this.physicsBoardList);
        
        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        RowParams sltReportRParams;

        Param tempParam = null;

        if (null != slotReportList && slotReportList.size() > 0)
        {          
            int slotReportSize = slotReportList.size(); 
            // Rows follow the sorted list, so serial numbers run from 1 to n in ascending slot ID
            // order.
            for (int i = 0; i < slotReportSize; i++)
            {
                TENESlotReport temtSlotReport = (TENESlotReport)slotReportList
                        .get(i);
                sltReportRParams = new RowParams();

                tempParam = new Param();
                tempParam.setName("serialNum");
                tempParam.setValue(new Integer(i+1).toString());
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

                // The path res/funcdesres_<language>.ini is rebuilt and looked up again for every
                // row, although it depends only on neID and the current language.
                StringBuffer filePath = new StringBuffer();
                filePath.append("res").append(File.separator).append(
                        "funcdesres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
                TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);

                tempParam = new Param();
                tempParam.setName("nebdAttr");
                if (temtSlotReport
                        .getBoardAttr() == BOARD_IN_POSITION)
                {
                    tempParam.setValue(res.getString("BOARD_IN"));
                } else
                {
                    tempParam.setValue(res.getString("BOARD_OUT"));
                }

                sltReportRParams.addParam((Param) tempParam);
                sltReportBParams.addRowParams(sltReportRParams);
            }
            sltReportDi.setBussinessParams(sltReportBParams);
        }       
        // The message for code 0 is set even when the list is empty; in that case no business
        // params are attached and the result carries only this message.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                0));
        return sltReportDi;
    }

    public boolean isNeedOperationlog() 
    {
      return false;
    }
    
    /**
     * the function describe: return the slot report
     * 
     * @param logicList list of logic boards
     * @param physicsList list of physical boards
     * @return ArrayList object of slot report, sorted by slot ID
     */
    public ArrayList getSlotReportList(Vector logicList, Vector physicsList)
    {
        if(null != this.slotReportList && this.slotReportList.size() > 0)
        {
            this.slotReportList.clear();
        }

        // First pass: one entry per logical board, carrying that board's slot, type and name.
        if (null != logicList && logicList.size() > 0)
        {
            int logicListSize = logicList.size(); 
            for (int i = 0; i < logicListSize; i++)
            {
                // update data to the slot report list
                TENESlotReport logicSlotReport = new TENESlotReport();

                TEBoard board = (TEBoard) logicList.get(i);
                logicSlotReport.setSlotID(board.getSlotID());
                logicSlotReport.setLogicBdType(board.getBoardType());
                logicSlotReport.setLogicBdName(board.getBoardName());

                // Every physical board is scanned without breaking, so if two share this slot the
                // last one's type and name win; with no match, the physical type stays at its
                // default of -1.
                if (null != physicsList && physicsList.size() > 0)
                {                            
                    int phyListSize = physicsList.size(); 
                    for (int j = 0; j <phyListSize; j++)
                    {
                        TEBoard phyBoard = (TEBoard) physicsList.get(j);
                        if (logicSlotReport.getSlotID() == phyBoard.getSlotID())
                        {
                            logicSlotReport.setPhyBdType(phyBoard.getBoardType());
                            logicSlotReport.setPhyBdName(phyBoard.getBoardName());
                        }
                    }
                }

                // Equal types mark the slot as in position. A logical board with no physical board
                // in its slot keeps phyBdType -1, so it is out unless its own type is also -1.
                if ( logicSlotReport.getLogicBdType() == logicSlotReport.getPhyBdType() ) 
                {
                    logicSlotReport.setBoardAttr(BOARD_IN_POSITION);
                } 
                else
                {
                    logicSlotReport.setBoardAttr(BOARD_OUT_POSITION);
                }

                this.slotReportList.add(logicSlotReport);
            }
        }

        // Second pass: a physical board whose slot matches no existing entry gets its own entry
        // with logical type -1, an empty logical name and out position. Its physical type is not
        // copied, so it stays -1.
        if (null != physicsList && physicsList.size() > 0)
        {
            int phyListSize = physicsList.size(); 
            for (int i = 0; i < phyListSize; i++)
            {
                TEBoard phyBoard = (TEBoard) physicsList.get(i);
                boolean existFlag = false;
                if (null != this.slotReportList && this.slotReportList.size() > 0)
                {
                    int slotReportSize = this.slotReportList.size();                            
                    for (int j = 0; j < slotReportSize; j++)
                    {
                        TENESlotReport tempSlotReport = 
                            (TENESlotReport) this.slotReportList.get(j);
                        if (tempSlotReport.getSlotID() == phyBoard.getSlotID())
                        {
                            existFlag = true;
                            break;
                        }
                    }

                }

                if (existFlag == false)
                {
                    TENESlotReport slotReportItem = new TENESlotReport();
                    slotReportItem.setSlotID(phyBoard.getSlotID());
                    slotReportItem.setLogicBdType(-1);
                    slotReportItem.setLogicBdName("");
                    slotReportItem.setPhyBdName(phyBoard.getBoardName());
                    slotReportItem.setBoardAttr(BOARD_OUT_POSITION);
                    this.slotReportList.add(slotReportItem);
                }
            }
        }
        // TENESlotReport.compareTo orders by slot ID only, and Collections.sort is stable, so
        // entries with equal IDs keep their insertion order, logical entries first.
        Collections.sort(this.slotReportList);
        
        return this.slotReportList;
    }
    
    /**
     * For each position i, the method scans the later entries and keeps whichever has a strictly
     * smaller slot ID than the best seen so far, then appends it without swapping or removing
     * anything. On the pre-sorted list [1,3,5], each pass keeps its own entry and the output is
     * [1,3,5].
     */
    public ArrayList sortSlorReport(ArrayList srcListSave)
    {
        ArrayList newslotReport = new ArrayList();
        Collections.sort(srcListSave);        
        
        if( null != srcListSave && srcListSave.size() > 0)
        {
            
            int srcListSize = srcListSave.size();            
            for (int i = 0; i< srcListSize; i++)
            {
                TENESlotReport tempSlotInfoItem1 = (TENESlotReport) srcListSave
                        .get(i);
                for (int j = (i+1); j < srcListSize; j++)
                {
                    TENESlotReport tempSlotInfoItem2 = (TENESlotReport) srcListSave
                            .get(j);
                     
                    if ((tempSlotInfoItem1.getSlotID() > tempSlotInfoItem2.getSlotID()))
                    {
                        tempSlotInfoItem1 = tempSlotInfoItem2;
                    }
                }
                newslotReport.add(tempSlotInfoItem1);
                
            }
        }
        
        return newslotReport;
    }
}
