/*
 * Queries policies from the NE and annotates every result row that references a WRR schedule with
 * that schedule's name. performBussinessProcess sends the operations, trims each policyName at its
 * first NUL until it reaches the first failed output, and then calls handleMessage. handleMessage
 * lets the base class build outputData, maps each wrrPolicy id to a row index, and calls
 * queryWrrPolicyName. That method sends one schedule query per distinct id through the shared
 * operationList and writes the returned names into the matching rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r9c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryPolicyBean extends TENEExplorerBean
{
    
	/**
	 * Maps each wrrPolicy id to the index of the last row holding it, so a repeated id is queried
	 * only once; only the keys are read later.
	 */
	private Map<String,Integer> wrrIDToRowparamsInexMap = new HashMap<String,Integer>();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        // 1.获取命令字的参数值
        this.operationList = getOperation(neid, subFunc, inputData, memeryData);
        // With nothing to send, the method returns the message for code 0 right away and skips
        // operation logging.
        if (null == this.operationList || this.operationList.isEmpty())
        {
            // 无operation时直接设置错误码返回
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }
        // 2.发送数据
        int result = sendMessage(neid);
        // 3.处理數據
        if (result == 0)
        {
            Operation oper = (Operation) this.operationList.get(0);
            int size = oper.getOutputCount();
			//去除设备传过来的字符串中的全0字符
            for (int i = 0; i < size; i++)
            {
                Output output2 = oper.getOutput(i);
                // Trimming stops at the first failed output; outputs after it keep their raw
                // names.
                if (!output2.getFault()[0].getCode().equals(String.valueOf(0)))
                {
                    break;
                }
				//将policyName字符串从第一个'\0'字符处截断
				String name = output2.getPartValue("policyName");
				int len = name.length();
				for(int k = 0;k < len;k++)
				{
				    if(name.charAt(k) == 0)
				    {
				        name = name.substring(0,k);
				        break;
				    }
				}
				// Written back before handleMessage so the base handler copies the trimmed name
				// into the rows.
				output2.setPartValue("policyName", name);
            }
            
            ArrayList filterErrorCodeList = new ArrayList();
            filterErrorCodeList.add(Integer.valueOf(0x9706));
            this.handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // An isLogFlag of "0" in the first input row turns off operation logging for this and any
        // later call on the same bean.
        Param isLogFlagParamm = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
        if(null != isLogFlagParamm && isLogFlagParamm.getValue().equals("0"))
        {
        	this.isLogFlag = false;
        }
        
        if (isLogFlag && isNeedOperationlog())
        {
        	writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return this.outputData;
    }
	
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
    	super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // When the base handler leaves error code 2, rows stay as they are and no WRR query is
        // sent; the error code must parse as an integer.
        if(2 == Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()))
        {
        	return;
        }
        
        BussinessParams bussinesses = outputData.getBussinessParams();
        List<RowParams> rows = bussinesses.getRowParamList();
        int len = rows.size();
        for(int i=0; i<len; i++)
        {
        	RowParams rParams = rows.get(i);
        	Param wrrParam = rParams.getParam("wrrPolicy");
        	if(null != wrrParam)
        	{
        		wrrIDToRowparamsInexMap.put(wrrParam.getValue(), i);
        	}
        }
    	
        queryWrrPolicyName();
    }
    
    private void queryWrrPolicyName()
    {
    	// The main query's operations are dropped here; from this point operationList holds only
    	// the WRR schedule queries.
    	operationList.clear();
    	Iterator<String> wrrIDIter = wrrIDToRowparamsInexMap.keySet().iterator();
    	while(wrrIDIter.hasNext()){
    		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_GET_WRRSCHEDULE");
    		oper.getInput().setPartValue("policyId", wrrIDIter.next());
    		operationList.add(oper);
    	}
    	
    	int result = sendMessage(neid);
        if (result != 0)
        {
        	TELogFactory.getNormalLogger().error("send query wrr schedule comands failed!");
        	return;
        }
        
        int iLen= operationList.size();
        for(int i=0;i<iLen;i++)
        {
        	Operation oper = (Operation) operationList.get(i);
        	int jLen = oper.getOutputCount();
        	for(int j=0;j<jLen;j++)
        	{
        		Output output = oper.getOutput(j);
                // Only outputs with fault code 0 contribute names; a failed schedule query leaves
                // its rows without wrrName.
                if(String.valueOf(0).equals(output.getFault(0).getCode())){
                	addPolicyNameParam(output);
                }
        	}
        }
    }
    
    
    /**
     * Every row whose wrrPolicy equals the returned id gets a wrrName, not only the row recorded
     * in the map. The stored name is the raw policyName with special characters removed by
     * IOStreamConvertor.
     */
    private void addPolicyNameParam(Output output) 
    {
    	String wrrID = output.getPartValue("policyId");
		//将policyName字符串从第一个'\0'字符处截断
    	String pName = output.getPartValue("policyName");
    	if (pName != null)
    	{
            int len = pName.length();
            for (int k = 0; k < len; k++)
            {
                if (pName.charAt(k) == 0)
                {
                    pName = pName.substring(0, k);
                    break;
                }
            }
        }
    	String policyName = IOStreamConvertor.removeAllSpecialStr(output.getPartValue("policyName"));
    	BussinessParams bussiness = this.outputData.getBussinessParams();
    	List<RowParams> rows = bussiness.getRowParamList();
    	int len = rows.size();
    	for(int i=0;i<len;i++)
    	{
    		RowParams rowParams = bussiness.getRowParams(i);
    		if(null != rowParams.getParam("wrrPolicy"))
			{
    			if(rowParams.getParam("wrrPolicy").getValue().equals(wrrID))
    			{
    				rowParams.addParam("wrrPolicy", wrrID);
    				rowParams.addParam("wrrName", policyName);
    			}
    		}
    	}
    	
	}

}
