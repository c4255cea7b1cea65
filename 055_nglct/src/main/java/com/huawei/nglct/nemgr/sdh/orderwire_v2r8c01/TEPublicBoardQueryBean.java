/*
 * Lists the slots of the NE's boards that count as public boards. A board counts if its type is
 * one of six codes, or if TEBoardConfigurationDataMgr.isCPHaveFB returns true for its type and
 * 11001. Each match adds one "publicboardid" row. If none match, a single row with -1 is returned.
 * A missing NE or any exception yields an error message.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

public class TEPublicBoardQueryBean extends TENEExplorerBean
{
    private int                 neid;
    
    private Datainterface       output;
    
    /**
     * Cleared at the start of each query and set by any match, so results from an earlier call do
     * not leak in.
     */
    private boolean             hasPublicBoard;
    /**
     * Sent as the only publicboardid when no board qualifies.
     */
    private int DEFAULT_BOARDID=-1;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
    		Datainterface inputData, Datainterface memeryData, String user,
    		String ipAddress)
    {
    	
    	this.neid = neid;
    	output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try
        {
        	// queryPublicBoard dereferences getNE(neid) without its own check, so this test must
        	// come first.
        	if (null != neObj)
        	{
        		queryPublicBoard();
        	}
        	else
        	{
        		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
        	}
        }
        catch (Exception e)
        {
            // The exception is not logged; only an error message is set.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }
    
    private void queryPublicBoard()
    {
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        hasPublicBoard=false;
        output.setBussinessParams(new BussinessParams());
        // The list and its size are read once before iterating.
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList.size();
        for (int j = 0; j < size; j++)
        {
            board = (TEBoard) boardList.get(j);
            slotID = board.getSlotID();
            bdType = board.getBoardType();
            
            if (bdType == 1410 
            		|| bdType==1411
            		||bdType==1607
            		|| bdType==1608 
            		|| bdType==1609
            		|| bdType==1413
            		|| TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(bdType, 11001))
            {
                rowparams = new RowParams();
                // One row per matching board, in list order, so several qualifying boards give
                // several rows.
                rowparams.addParam("publicboardid", String.valueOf(slotID));
                output.getBussinessParams().addRowParams(rowparams);
                hasPublicBoard=true;
            }
        }
        // Example: no board qualifies, and the output holds one row with publicboardid "-1".
        if(!hasPublicBoard)
        {
        	rowparams = new RowParams();
            rowparams.addParam("publicboardid", String.valueOf(DEFAULT_BOARDID));
            output.getBussinessParams().addRowParams(rowparams);
        }       
        
        // Code 0 is set in both the found and the default case.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
}
