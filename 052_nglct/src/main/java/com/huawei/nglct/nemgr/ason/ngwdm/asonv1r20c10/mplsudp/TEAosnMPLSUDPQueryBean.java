/*
 * Blanks the authCode part of each successful MPLS-UDP query output, then passes the operations on
 * to the inherited explorer handling. It also gives the base class one error code to filter, the
 * code held in NOT_MD5INFO.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.asonv1r20c10.mplsudp;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * asonv1r20c10版本mplsudp密码查询bean
 */
public class TEAosnMPLSUDPQueryBean extends TENEExplorerBean
{
	
	/**
	 * This is the only value returned by getFilterErrorCodeList.
	 */
	private static final int NOT_MD5INFO =40787;
	
    @Override
    public ArrayList<Integer> getFilterErrorCodeList(){
    	// A new list is built on each call, so callers can change it without touching later
    	// results.
    	ArrayList<Integer> errorCodeList = new ArrayList<>();
    	errorCodeList.add(NOT_MD5INFO);
    	return errorCodeList;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
                              SubFunc subfunc)
    {
        for (Operation operation : operationList)
        {
            Output[] tempOutput = operation.getOutput();
            for (Output output : tempOutput)
            {
                // Success means the first fault code equals "0", and every output must have a
                // fault at index 0.
                if (output.getFault(0).getCode().equals("0"))
                {
                    output.setPartValue("authCode", "");
                }
            }
        }
        
        // The base handling runs only after every successful output has had authCode blanked.
        super.handleMessage(neid, operationList, subfunc);
    }
}
