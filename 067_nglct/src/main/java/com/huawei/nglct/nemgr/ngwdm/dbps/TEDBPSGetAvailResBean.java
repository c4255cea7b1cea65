/*
 * Builds the list of boards still free for a new DBPS group from the replies to two NE queries.
 * handleMessage collects slots already in use into usedSet: working and protection slots from
 * successful outputs of the first operation, main and slave board slots from the second. It then
 * assembles the candidate board types: five fixed type codes plus those returned by the special
 * attribute manager. createRowParams writes one output row for each board of those types whose
 * slot is not in use, and sets error message 0.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEDBPSGetAvailResBean extends TENEExplorerBean
{
    /**
     * used slot id set
     */
    private Set usedSet = new HashSet();
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        Output output = null;
        // operationList must hold at least two operations; the first is read here and the second
        // below.
        Operation operation = (Operation) operationList.get(0);

        // slots used by the first query's protection pairs
        int firstCount = operation.getOutputCount();
        for (int j = 0; j < firstCount; j++)
        {
            output = operation.getOutput(j);
            // Only outputs whose first fault code is "0" count; failed outputs add no used slots.
            if (output.getFault(0).getCode().equals("0"))
            {
                usedSet.add(output.getPartValue("wslotid"));
                usedSet.add(output.getPartValue("pslotid"));
            }
        }
        
        // slots used by the second query's main/slave board pairs
        operation = (Operation) operationList.get(1);
        int secondCount = operation.getOutputCount();
        for (int j = 0; j < secondCount; j++)
        {
            output = operation.getOutput(j);
            if (output.getFault(0).getCode().equals("0"))
            {
                usedSet.add(output.getPartValue("mainBoard"));
                usedSet.add(output.getPartValue("slaveBoard"));
            }
        }
        
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // supported board types
        List suppBoardTypeList = new ArrayList();
        // Every element must be an Integer, since createRowParams casts each one before calling
        // intValue.
        suppBoardTypeList.add(Integer.valueOf(1067));
        suppBoardTypeList.add(Integer.valueOf(2109));
        suppBoardTypeList.add(Integer.valueOf(2110));
        suppBoardTypeList.add(Integer.valueOf(2272));
        suppBoardTypeList.add(Integer.valueOf(3005));
        suppBoardTypeList.addAll(TESpecialAttrMgr.getInstance()
                .getSupportCPList(neid, "TE_FUNC_CFG_OSN_DBPS", "OTN_ATTR_SUPPORT_DBPS_BOARD"));
         
        createRowParams(suppBoardTypeList, usedSet);
    }
    
    /**
     * create RowParams
     * @param bdTypeList
     * @param usedSlotIDSet
     */
    private void createRowParams(List bdTypeList, Set usedSlotIDSet)
    {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        RowParams rowParams = null;
        int boardType = 0;
        
        int m = bdTypeList.size();
        for (int i = 0; i < m; i++)
        {
            boardType = ((Integer)bdTypeList.get(i)).intValue();
            
            List boardList = mgr.getBoardList(neid, boardType);
            if (boardList.size() > 0)
            {
                int n = boardList.size();
                for (int j = 0; j < n; j++)
                {
                    TEBoard board = (TEBoard) boardList.get(j);
                    int slotId = board.getSlotID();
                    // usedSlotIDSet holds the string values from getPartValue, so the numeric slot
                    // is converted before the lookup; e.g. slot 7 is left out only if "7" came
                    // back from one of the queries.
                    if (!usedSlotIDSet.contains(String.valueOf(slotId)))
                    {
                        // Each free board gets a fresh row with subrack, slot and board fields.
                        rowParams = new RowParams();
                        rowParams.addParam("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,
                                slotId)));
                        rowParams.addParam("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotId));
                        rowParams.addParam("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotId)));                   
                        rowParams.addParam("slotid", String.valueOf(slotId));
                        rowParams.addParam("boardtype", String.valueOf(board.getBoardType()));
                        rowParams.addParam("boardname", board.getBoardName());
                        outputData.getBussinessParams().addRowParams(rowParams);
                    }
                }
            }
        }
        
        // Set once after all types are scanned, so an NE with no free boards still gets an empty
        // reply carrying error message 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
}
