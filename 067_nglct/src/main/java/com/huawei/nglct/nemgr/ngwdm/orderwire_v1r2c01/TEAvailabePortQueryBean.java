/*
 * Answers a query for ports that can be offered for orderwire configuration.
 * performBussinessProcess stores the NE id, creates a fresh output Datainterface and fills it
 * through getAvaliableBoard, which walks the board list of the NE. A board is examined only if it
 * is an SDH line board, the NE type is neither 84 nor 68, and the NE supports the named special
 * attribute. The logical ports of each such board are sorted, and each port of type 256 or 63210
 * becomes one output row. The neid and outputData fields carry state from performBussinessProcess
 * into getAvaliableBoard.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEAvailabePortQueryBean implements TENEMgrInterface
{
    /**
     * Stays -1 until performBussinessProcess assigns it, so getAvaliableBoard must run only after
     * that assignment.
     */
    private int neid = -1;

    private com.huawei.nglct.common.datainterface.Datainterface outputData = null;

    /**
     * get ConfigurationDataMgr instance
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
            .getInstance();

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neid = neid;

        // A new output object on every call, so rows from an earlier query are not carried into
        // this one.
        outputData = new com.huawei.nglct.common.datainterface.Datainterface();

        getAvaliableBoard();

    

        return outputData;
    }
    
    
    private void getAvaliableBoard()
    {
       
        // The business params are set before the loop, so a query that matches no port still
        // returns an empty row set rather than none.
        outputData.setBussinessParams(new BussinessParams());

        RowParams rowparams = null;

        TEBoard board = null;

        int bdType = 0;

        int slotID = 0;
        
        int port = 0 ;

        String bdName = "";

        Vector boardList = TENEListMgr.getInstance().getNE(neid)
                .getClonedBoardList();
        
        int netype = TENEListUtils.getNEObj(neid).getNEType();

        int m = boardList.size();

        for (int i = 0; i < m; ++i)
        {
        
           

            board = (TEBoard) boardList.get(i);

            bdType = board.getBoardType();
            
            

            slotID = board.getSlotID();
            

            bdName = cfgDataMgr.getBoardTypeName(neid, bdType);

            List<Integer> portList = null;
            
            // Evaluated left to right with short-circuiting, so the special attribute check runs
            // only for SDH line boards on accepted NE types.
            if(cfgDataMgr.isSDHLineBoard(neid, slotID) && (84 != netype && 68 != netype ) &&  TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_CFG_OHP_INTERFACE", "OTN_ATTR_SUPPORT_ORDERWIRE_F1DATA"))
            {
                
    
            portList = TEQueryLogicPort
                        .getLogicPortList(neid, slotID, bdType);
            // Sorts in place so rows come out in ascending port order; the returned list must
            // therefore be modifiable, or Collections.sort throws UnsupportedOperationException.
            Collections.sort(portList);

            int n = portList.size();
            

            for (int j = 0; j < n; ++j)
            {
                
                port = portList.get(j);
                
                int  portType = cfgDataMgr.getPortType(neid, bdType, port);
            // Ports of any other type are skipped, so a qualifying board can still contribute no
            // rows.
            if ((256 == portType || portType == 63210))
            {
           
                String availableport = "";

                // Display text is subrack-slot-board-port, e.g. S1-3-B-2, or 3-B-2 when the
                // subrack name is empty; the slot shown comes from getSlotIDFromSlot rather than
                // the raw slot.
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotID);
                if (!"".equals(subrackName))
                {
                    availableport += (subrackName + "-");
                }

                availableport += (TEBoardUtil
                        .getSlotIDFromSlot(neid, slotID)
                        + "-" + bdName + "-" + port);

                rowparams = new RowParams();

                rowparams.addParam("availableport", availableport);
                // The id column keeps the raw slot and port as slot-port, e.g. 259-2 for slot 259
                // and port 2.
                rowparams.addParam("availableportid", slotID + "-" + port);

                outputData.getBussinessParams().addRowParams(rowparams);

            }

        }

          }
            
        }
       
        // Error code 0 is set after the loop whatever the number of rows found.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    public boolean isNeedOperationlog()
    {
        // Reports that this query needs no operation log entry.
        return false;
    }
}
