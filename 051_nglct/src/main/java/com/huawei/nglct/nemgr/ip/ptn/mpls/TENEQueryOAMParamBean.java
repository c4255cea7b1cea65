/*
 * Turns the NE replies into rows with the inherited handling, then removes each row that lacks a
 * tunnel ID or OAM state or that belongs to a dynamic node. The remaining rows are left in their
 * original order.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TENEQueryOAMParamBean extends TENEExplorerBean{
    
    private static final String NODE_TYPE_DYN = "2";
    
    @Override
    public void  handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Passes this bean's filter error-code list to the four-argument inherited handler.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
                
        ArrayList rParamList = outputData.getBussinessParams().getRowParamList();
        
        // Iterates backward so remove(i) only shifts rows that have already been checked.
        for (int i = rParamList.size() - 1; i >= 0; i--)
        {
            RowParams rParam = (RowParams)rParamList.get(i);
            Param tunnelIdParam = rParam.getParam("tunnelid");
            Param nodeTypeParam = rParam.getParam("nodetype");
            Param oamstatParam = rParam.getParam("oamstat");
            // Rows with no tunnel ID, rows for dynamic nodes (node type "2"), and rows with no OAM
            // state are removed. A nodetype param whose value is null does not mark a row as dynamic.
            if (tunnelIdParam == null || tunnelIdParam.getValue() == null || tunnelIdParam.getValue().equals(""))
            {
                rParamList.remove(i);
                continue;
            }
            else if (nodeTypeParam != null && NODE_TYPE_DYN.equals(nodeTypeParam.getValue()))
            {
                rParamList.remove(i);
                continue;
            }
            else if (oamstatParam == null || oamstatParam.getValue() == null || oamstatParam.getValue().equals(""))
            {
                rParamList.remove(i);
                continue;
            }
        }
    }
}
