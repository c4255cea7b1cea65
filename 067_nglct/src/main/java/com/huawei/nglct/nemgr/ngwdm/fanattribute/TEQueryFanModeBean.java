/*
 * Queries the fan run mode of each real subrack of one NE and tags each result row with that
 * subrack's logical type. getOperation clones the NSCMD_CFG_GET_FAN_RUNMODE template once per
 * subrack, sets shelfid on each clone, and records each shelf's type in subrackTypeMap. After the
 * command round trip, specialHandleOutputData reads that map back, so it must run after
 * getOperation on the same instance. Codes 38737 and 37898 are added to the base's filter list.
 */
package com.huawei.nglct.nemgr.ngwdm.fanattribute;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class TEQueryFanModeBean extends TENEExplorerBean
{
    /**
     * Set on each call from the NE list; it holds the NE whose subracks are queried.
     */
    protected TENE currentNE = null;
    private static final String NSCMD_CFG_GET_FAN_RUNMODE = "NSCMD_CFG_GET_FAN_RUNMODE" ;
    /**
     * Subracks whose logical type equals this value get no query and no map entry.
     */
    private static final String VIRTUALSHELF = "176";
    private HashMap<String, String> subrackTypeMap = new HashMap<String, String>();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String user, String ip)
    {
        this.neid = neid;
        this.subfunc = subfunc;
        this.inputData = inputData;

        currentNE = TENEListMgr.getInstance().getNE(neid);
        Vector<TESubrack> subrackList = currentNE.getSubrackList();

        Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_FAN_RUNMODE);

        operationList = getOperation(operation, subrackList);
        // With nothing to send, only a code-0 message is set; no command is sent and no log is
        // written.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

            // On success the base handler fills outputData from the replies. On failure only the
            // error message is set, but the shelf types and the log still follow.
            if (result.retCode == 0)
            {
                super.handleMessage(neid, operationList, subfunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }
            specialHandleOutputData();
            super.writeLog(neid, subfunc, inputData, user, ip, outputData);
        }
        
        return outputData;
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Extends the base list rather than replacing it, so the codes the base already filters
        // still apply.
        ArrayList<Integer> errCodeList = super.getFilterErrorCodeList();
        errCodeList.add( Integer.valueOf(38737));
        errCodeList.add(Integer.valueOf(37898));
        return errCodeList;
    }

    public ArrayList<Operation> getOperation(Operation operation,Vector<TESubrack> subrackList)
    {
        ArrayList<Operation> currOperationList = new ArrayList<Operation>();
        for(TESubrack subrackInstance : subrackList)
        {
            TESubrack subrack = subrackInstance;
            String shelfType = subrack.getLogicSubrackType();
            if(!shelfType.equals(VIRTUALSHELF))
            {
                String subrackID = subrack.getSubrackID();
                // Each subrack gets its own clone, so setting shelfid never changes the shared
                // template. For example, subracks of types 176 and 20 yield one operation, for the
                // second subrack.
                Operation currOperation = (Operation)operation.clone();
                currOperation.getInput().setPartValue("shelfid", subrackID);
                currOperationList.add(currOperation);
                subrackTypeMap.put(subrackID, shelfType);
            }
        }
        
        return currOperationList;
    }
    
    
    private void specialHandleOutputData()
    {
        for(int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // Rows without shelfid are left as they are; a shelfid missing from the map gets a
            // null shelfType.
            if(null != rowParams.getParam("shelfid"))
            {
                String shelfID =  rowParams.getParam("shelfid").getValue();
                rowParams.addParam("shelfType", subrackTypeMap.get(shelfID));
            }
        }
    }
}
