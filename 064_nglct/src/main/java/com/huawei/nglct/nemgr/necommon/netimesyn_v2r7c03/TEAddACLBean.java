/*
 * Builds the log text for an add-ACL operation from one row of parameters, using the language
 * resources that TENENewNTPBean loads.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEAddACLBean extends TENENewNTPBean
{
	/**
	 * The result looks like "<addACL>: <neid>(5) <aclid>(3) <acllevel>(1) <receivedstatus>(<yes>)
	 * ". Every label comes from resourceUtil, which stays null until writeLog has run.
	 */
	public String getDetailStr(RowParams rowparams)
	{
		StringBuilder operDesc = new StringBuilder();
		operDesc.append(resourceUtil.getString("addACL")).append(": ");
		
		// A flag of "0" labels the ne value as an NE ID; any other value labels it as an IP.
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
		
		operDesc.append(resourceUtil.getString("aclid")).append("(");
		operDesc.append(rowparams.getParam("aclid").getValue()).append(") ");
		
		operDesc.append(resourceUtil.getString("acllevel")).append("(");
		operDesc.append(rowparams.getParam("acllevel").getValue()).append(") ");
		
		// A receivedstatus of "0" maps to the yes label; every other value maps to no.
		String flag = "no";
		if (rowparams.getParam("receivedstatus").getValue().equals("0"))
		{
			flag = "yes";
		}
		operDesc.append(resourceUtil.getString("receivedstatus")).append("(");
		operDesc.append(resourceUtil.getString(flag)).append(") ");
		return operDesc.toString();
	}
}
