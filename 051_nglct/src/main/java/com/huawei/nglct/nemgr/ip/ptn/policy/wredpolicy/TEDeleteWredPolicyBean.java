/*
 * Deletes WRED policies through the batch-send base class. It builds the commands from the input,
 * sends them, and hands the responses to handleMessage with error code 42072 filtered. Only when
 * the resulting error code is "0" does it remove each input row's policy, matched by ID and type,
 * from the shared TEWredPolicyListMgr. Any exception is logged and null is returned instead of
 * outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

/**
 *
 * @a.name:TEDeleteWredPolicyBean
 *
 * @a.function:删除Wred策略的Bean。
 *
 * @a.param:功能参数
 *
 * @a.return:功能执行的返回值
 */
public class TEDeleteWredPolicyBean extends TENEBatchSendMessageBean
{

	/**
	 * Set during performBussinessProcess and used by getDetailStr to label the policy ID.
	 */
	TEResourceUtil res = null;
	
	
    /**
     * 删除Wred策略的Bean。
     *
     * @param neid       　　涉及到的网元ID
     * @param subFunc    　　该bean类执行的Subfunction对象
     * @param inputData   　业务的输入参数对象
     * @param memeryData  　从内存中获取的Datainterface
     * @param user        　登录用户
     * @param ipAddress   　用户登录IP地址
     * @return Datainterface 操作结果，包括成功或失败等标志以及code
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
    	try
    	{
    		this.neid = neid;
    		subfunc = subFunc;
    		this.inputData = inputData;
    		res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);  //获取资源文件
    		
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            
            // A non-zero send result only sets an error message here. handleMessage still runs
            // afterwards.
            int result = sendMessage(neid);
            if(result!= 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            handleMessage(neid,operationList,subFunc,getFilterErrorCodeList());

            // The cache is changed only after handleMessage has produced an error code of exactly
            // "0".
            if(outputData.getErrorMessage().getErrorcode().equals("0"))   //删除成功，则从Wred策略列表中删除对应策略
            {
            	TEWredPolicyListMgr policyList = TEWredPolicyListMgr.getInstance();//获取Wred策略列表对象				
            	RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            	int len = rowParams.length;
            	// Each row carries its own wredType, so one call can remove policies of different
            	// types.
            	for(int i = 0 ; i < len ; ++i)
            	{
            		// A non-numeric ID or type throws, and the catch returns null even if earlier
            		// rows were already removed.
            		int policyId = Integer.valueOf(rowParams[i].getParam("policyId").getValue());
            		int type = Integer.valueOf(rowParams[i].getParam("wredType").getValue());
            		policyList.deleteWredPolicy(policyId, type);
            	}
            }
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
        return outputData;
    }
    
    public String getDetailStr(RowParams rowparams)
    {
    	String opDesc = "";
        Param opDescParam = rowparams.getParam("policyId");

        // Falls back to the base-class description when the row has no policyId parameter.
        if (opDescParam!=null && !opDescParam.equals(""))
        {
        	opDesc = res.getString("policyId") + ":" + opDescParam.getValue();
        }
        else
        {
        	opDesc = super.getDetailStr(rowparams);
        }
        
        return opDesc;
    }

    /**
     * Builds a new one-element list on each call. It is passed to handleMessage so that this code
     * is filtered.
     */
    public ArrayList getFilterErrorCodeList() {
    	ArrayList filterList=new ArrayList();
    	filterList.add(Integer.valueOf(42072));
    	return filterList;  	
    }
   
}
