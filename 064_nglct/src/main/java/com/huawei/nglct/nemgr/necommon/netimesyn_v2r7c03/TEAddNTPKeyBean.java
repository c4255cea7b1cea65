/*
 * Sends NTP key commands to an NE and describes the add-key operation for the log. It inherits the
 * error filter and language file of TENENewNTPBean. The password parameter joins the set of input
 * fields to decrypt. The two sendMessage overloads each turn a possibly null OperationResult into
 * an integer return code.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Set;

public class TEAddNTPKeyBean extends TENENewNTPBean
{
	/**
	 * Adds to the parent's decrypt set rather than replacing it, so names the parent already
	 * returns stay included.
	 */
	protected Set<String> inputDataDecryptParamNameSet()
	{
		Set<String> paramNameSet = super.inputDataDecryptParamNameSet();
		paramNameSet.add("password");
		return paramNameSet;
	}
	
    /**
     * Sends the inherited operationList field with the subFunc passed in. Returns 0 when the
     * facade gives back no result.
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
     * The parameter hides the operationList field and is what gets sent. The subfunc field, not a
     * parameter, supplies the function context.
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

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		StringBuilder operDesc = new StringBuilder();
		operDesc.append(resourceUtil.getString("addKey")).append(": ");
		// The auth type value selects a resource key: a value of 1 looks up "authtype_1".
		String authtype ="authtype_"+ rowparams.getParam("authtype").getValue();
		operDesc.append(resourceUtil.getString("authtype")).append("(");
		operDesc.append(resourceUtil.getString(authtype)).append(") ");
		
		operDesc.append(resourceUtil.getString("key")).append("(");
		operDesc.append(rowparams.getParam("key").getValue()).append(") ");
		
		// A keytrusted of "0" shows no and anything else shows yes, the reverse of the ACL bean's
		// received-status mapping.
		String flag = "yes";
		if (rowparams.getParam("keytrusted").getValue().equals("0"))
		{
			flag = "no";
		}
		operDesc.append(resourceUtil.getString("keytrusted")).append("(");
		operDesc.append(resourceUtil.getString(flag)).append(") ");
		return operDesc.toString();
	}
}
