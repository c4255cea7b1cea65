/*
 * Sends NTP server commands to an NE and builds the log text for adding an NTP server. Both
 * sendMessage overloads go through TENECommMgrFacade with the inherited timeout and map a null
 * result to code 0. getDetailStr reads the labels from the resourceUtil that the parent's writeLog
 * loads.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEAddNTPServerBean extends TENENewNTPBean
{
    /**
     * Sends the operations already held in the inherited operationList field, together with the
     * subFunc passed in.
     */
    public int sendMessage(int neid, SubFunc subFunc)
    {
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(
        		neid, operationList, getTimeOut(), subFunc);
        if(null != result)
        {
        	retCode = result.retCode;
        }
		return retCode;
    }
	
    /**
     * The parameter hides the operationList field. The subfunc field supplies the function
     * context.
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList)
    {
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(
        		neid, operationList, getTimeOut(), subfunc);
        if(null != result)
        {
        	retCode = result.retCode;
        }
		return retCode;
    }
	
	/**
	 * Example output: "<addNTPServer>: <neid>(12) <proversion>(3) <selectedstatus>(<yes>) ".
	 */
	public String getDetailStr(RowParams rowparams)
	{
		StringBuilder operDesc = new StringBuilder();
		operDesc.append(resourceUtil.getString("addNTPServer")).append(": ");
		
		// A flag of "0" means ne holds an NE ID; otherwise it is labelled as an IP.
		Param param=rowparams.getParam("flag");
		if(param.getValue().equals("0"))
		{
			operDesc.append(resourceUtil.getString("neid")).append("(");
		}
		else
		{
			operDesc.append(resourceUtil.getString("neip")).append("(");
		}
		operDesc.append(rowparams.getParam("ne").getValue()).append(") ");
		
		operDesc.append(resourceUtil.getString("proversion")).append("(");
		operDesc.append(rowparams.getParam("proversion").getValue()).append(") ");
		
		// A selectedstatus of "0" shows no; every other value shows yes.
		String flag = "yes";
		if (rowparams.getParam("selectedstatus").getValue().equals("0"))
		{
			flag = "no";
		}
		operDesc.append(resourceUtil.getString("selectedstatus")).append("(");
		operDesc.append(resourceUtil.getString(flag)).append(") ");
		return operDesc.toString();
	}
}
