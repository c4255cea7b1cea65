/*
 * Filters the result of the available reverse-tunnel query by node type. After the standard
 * handling, if the first input row names a node type, output rows whose node type is empty or
 * equal to it are removed, which leaves rows of a different type. No operation log is written for
 * this query.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEGetAvaliableRevTunnel extends TENEExplorerBean {

	@Override
    public void handleMessage (int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        String nodeType = inputData.getBussinessParams().getRowParams(0).getParam("nodetype").getValue();
        if (null != nodeType && !nodeType.equals(""))
        {
        	ArrayList rParamList = outputData.getBussinessParams().getRowParamList();
            int count = rParamList.size();
            // Runs from the end, so removing row i does not shift the rows still to be checked.
            for (int i = count - 1; i >= 0; i--)
            {
            	RowParams rParam = (RowParams)rParamList.get(i);
            	String tempNodeType = rParam.getParam("nodetype").getValue();
            	if (tempNodeType.equals("") || tempNodeType.equals(nodeType))
                {
            		rParamList.remove(i);
                }
            }
        }
    }
    /**
    * 查询可用反向隧道无需收集操作日志.
    */
    @Override
    public boolean isNeedOperationlog ()
    {
        return false;
    }
}
