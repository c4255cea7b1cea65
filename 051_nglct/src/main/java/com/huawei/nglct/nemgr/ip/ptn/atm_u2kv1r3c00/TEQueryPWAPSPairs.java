/*
 * Looks up the pseudowire IDs for a work and protect pseudowire pair and returns them in one
 * result row together with the APS ID. getOperation turns the two pwIndex values from the first
 * input row into two NSCMD_PTN_MPLS_PW_GET_PW queries, and builds none unless both indexes are
 * given. handleMessage takes an operation list with outputs, such as the replies to those queries.
 * It copies each reply's pwID into workpwid or protectpwid by matching the reply's pwIndex against
 * the same two input values.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryPWAPSPairs extends TENEExplorerBean 
{    
    public static final String NSCMD_PTN_MPLS_PW_GET_PW = "NSCMD_PTN_MPLS_PW_GET_PW";
    public static final String NSCMD_ETHN_PWAPS_GET_APSPAIR = "NSCMD_ETHN_PWAPS_GET_APSPAIR";
    
    @SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc)
    {
        RowParams rowParams = new RowParams();
        //构造返回消息的容器
        outputData.setBussinessParams(new BussinessParams());
        // These three reads have no null check, so the first input row must carry apsid,
        // workpwIndex and protectpwIndex, or a NullPointerException follows; getOperation, by
        // contrast, tolerates missing indexes.
        String apsid = this.inputData.getBussinessParams().getRowParams()[0].getParam("apsid").getValue();
        String workpwIndex = this.inputData.getBussinessParams().getRowParams()[0].getParam("workpwIndex").getValue();
        String protectpwIndex = this.inputData.getBussinessParams().getRowParams()[0].getParam("protectpwIndex").getValue();
        
        rowParams.addParam("apsid", apsid);
        
        int length = operationList.size();
        // Stays 0 when the list is empty, so the row then holds only apsid and the message is
        // looked up for code 0.
        int rtnCode = 0;
        Operation temp = null;
        for(int i = 0 ;i < length;i ++)
        {
            temp = (Operation)operationList.get(i);
            // Every operation's first fault code is checked in list order; the first nonzero code
            // stops the scan, so rows after it add nothing, and the row is returned with the
            // error message for that code.
            rtnCode = Integer.valueOf(temp.getOutput(0).getFault(0).getCode());
            if(rtnCode != 0)
            {
                break;
            }
            // Only pseudowire query replies are read; an operation with any other name is passed
            // over after its fault check.
            if(temp.getName().equals(NSCMD_PTN_MPLS_PW_GET_PW))
            {
            	// Both checks run on each reply, so if the two input indexes are equal, one reply
            	// fills both workpwid and protectpwid.
            	if(temp.getOutput()[0].getPartValue("pwIndex").equals(workpwIndex))
            	{
            		rowParams.addParam("workpwid", temp.getOutput()[0].getPartValue("pwID"));
            	}
            	if(temp.getOutput()[0].getPartValue("pwIndex").equals(protectpwIndex))
            	{
            		rowParams.addParam("protectpwid", temp.getOutput()[0].getPartValue("pwID"));
            	}
            	// Added for every GET_PW reply, even one whose pwIndex matches neither input
            	// index, so two replies put serviceType into the row twice.
            	rowParams.addParam("serviceType", temp.getOutput()[0].getPartValue("serviceType"));
            }
             
        }
        // Set whether or not the loop broke; when every code was 0, the lookup is made for code 0.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, rtnCode));
        //填充数据
        this.outputData.getBussinessParams().addRowParams(rowParams);
    }
    
    @SuppressWarnings({ "rawtypes" })
	@Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
    Datainterface inputData, Datainterface memeryData)
    {
        // Returned empty when either index is missing, so no query is made in that case.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        
        Param workpwIndexParam = inputData.getBussinessParams().getRowParams()[0].getParam("workpwIndex");
        Param protectpwIndexParam = inputData.getBussinessParams().getRowParams()[0].getParam("protectpwIndex");
        
        String workpwIndex = null;
        String protectpwIndex = null;
        if(workpwIndexParam != null)
        {
        	workpwIndex = workpwIndexParam.getValue();
        }
        if(protectpwIndexParam != null)
        {
        	protectpwIndex = protectpwIndexParam.getValue();
        }
        // For example, workpwIndex "5" and protectpwIndex "9" give two queries, the first with
        // pwIndex 5 and the second with pwIndex 9, in that order.
        if (workpwIndex != null && protectpwIndex != null)
        {
        	Operation workOper = (Operation)TECreateObjectFactory
                .getOperation(neid, NSCMD_PTN_MPLS_PW_GET_PW).clone();
        	workOper.getInput().setPartValue("pwIndex", workpwIndex);
        	operationList.add(workOper);
        	 
        	Operation protectOper = (Operation)TECreateObjectFactory
             .getOperation(neid, NSCMD_PTN_MPLS_PW_GET_PW).clone();
        	protectOper.getInput().setPartValue("pwIndex", protectpwIndex);
        	operationList.add(protectOper);
        }
        return operationList;
    }
}
