/*
 * Post-processes a two-step OSPF member-link query so that, when either step fails, only that
 * step's result reaches the parent. handleMessage checks the node ID query before the link query,
 * trims operationList in place, then on every path passes it to the parent handleMessage with the
 * filter list. The filter list holds the single code RESULT_NULL. performBussinessProcess adds
 * nothing to the parent's processing.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEOSPFMemberLink extends TENEExplorerBean
{

    /**
     * Error code returned as the only entry of getFilterErrorCodeList.
     */
    private static final int RESULT_NULL = 40640;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) 
    {
        /**
         *  operationList holds the link query first and the node ID query second
         */
        Operation queryLinkCMD = (Operation)operationList.get(0);
        Operation queryNodeIDCMD = (Operation)operationList.get(1);
        
        /**
         *  if queryNode returned error, drop queryLink and return the errorcode of queryNode
         */
        if(0!=Integer.parseInt(queryNodeIDCMD.getOutput(0).getFault(0).getCode()))
        {
            // Removing index 0 moves the node query to the front, so the parent sees only its
            // fault; if both queries failed, the node query's code wins because it is checked
            // first.
            operationList.remove(0);
            super.handleMessage(neid,operationList,subfunc,filterErrorCodeList);
            return;
        }
        
        /**
         *  if queryLink returned error, drop queryNode and return the errorcode of queryLink
         */
        if(0!=Integer.parseInt(queryLinkCMD.getOutput(0).getFault(0).getCode()))
        {
            operationList.remove(1);
            super.handleMessage(neid,operationList,subfunc,filterErrorCodeList);
            return;
        }
        
        super.handleMessage(neid,operationList,subfunc,filterErrorCodeList);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() 
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL));
        return errorCodeList;
    }
}
