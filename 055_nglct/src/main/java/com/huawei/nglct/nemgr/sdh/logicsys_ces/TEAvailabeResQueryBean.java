/*
 * Lists, for one NE, every logical port on certain board types as result rows.
 * performBussinessProcess stores the NE id and a fresh output in fields, checks that the NE
 * exists, and then calls getAvaliableBoard, which reads both fields and fills the output's rows.
 * Both fields are overwritten on every call. A missing NE or any exception produces an output that
 * carries only an error message.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_ces;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAvailabeResQueryBean implements TENEMgrInterface
{
    private int neid;
    private Datainterface output;
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Board types accepted even when the configuration does not mark the slot as an SDH line
     * board; the constructor adds only 2262.
     */
    private List<Integer> boardsneed = new ArrayList<Integer>();
    //all boards can be configured SDH Link
    public TEAvailabeResQueryBean()
    {
        boardsneed.add(2262);
    }
    
    /**
     * Returns a new Datainterface on every call; the subFunc, input, memory, user and address
     * arguments are not read.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        
        output = new Datainterface();
        TENE neObjCes = TENEListMgr.getInstance().getNE(neid);
        
        try
        {
            // getAvaliableBoard looks the NE up again by id, so this check is what keeps its getNE
            // call from returning null.
            if(null != neObjCes)
            {
                getAvaliableBoard();
            }
            else
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
        }
        catch (Exception e)
        {
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }
    
    
    
    private void getAvaliableBoard()
    {
        output.setBussinessParams(new BussinessParams());
        RowParams rowparamsCes = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        String bdNameCes = "";
        // Boards are visited in list order, so rows are grouped by board in that order.
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList.size();
        
        for(int j = 0;j < size;j++)
        {
            board = (TEBoard)boardList.get(j);
            
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            bdNameCes = board.getBoardName();
            
            // A board needs one of the three listed types and also either an SDH-line-board slot
            // or membership in boardsneed. So 2262 always passes, while 2232 and 2387 pass only
            // when isSDHLineBoard is true for their slot.
            if(((2232 == bdType) || (2262 == bdType) || (2387 == bdType))
                    && (TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotID)
                            || boardsneed.contains(bdType)))
            {
                ArrayList portListCes = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
                
                if(null != portListCes)
                {
                    // Sorts the Integer port numbers ascending, so within a board the rows run
                    // from the lowest port to the highest.
                    Collections.sort(portListCes);
                    int portLen = portListCes.size();
                    
                    for(int portIndex = 0;portIndex < portLen;portIndex++)
                    {
                        port = ((Integer)portListCes.get(portIndex)).intValue();
                        
                        rowparamsCes = new RowParams();
                        rowparamsCes.addParam("neid", String.valueOf(neid));
                        rowparamsCes.addParam("slotid", String.valueOf(slotID));
                        // The sub-slot is always reported as 0.
                        rowparamsCes.addParam("subslotid", "0");
                        rowparamsCes.addParam("boardname", bdNameCes);
                        rowparamsCes.addParam("port", String.valueOf(port));
                        rowparamsCes.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdType, port));
                        output.getBussinessParams().addRowParams(rowparamsCes);
                    }
                }
            }
        }
        
        // Set after the loop even when no board matched, so an empty row set still reports code 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    
    /**
     * Queries from this bean are never written to the operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
