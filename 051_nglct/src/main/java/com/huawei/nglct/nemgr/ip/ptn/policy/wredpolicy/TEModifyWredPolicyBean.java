/*
 * Modifies existing WRED policies. Row 0 gives the number of base rows and the type. Each
 * following base row becomes a name command from mapping 0, and every later row becomes a color
 * drop command from mapping 1. All commands go to the device in one batch. If that succeeds, the
 * cached TEWredPolicyListMgr entries are updated from each command's input. handleMessage and the
 * optional log then run on both paths, and writeLog is overridden so that each logged row uses
 * this bean's result and description.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 *
 * @a.name:TEModifyWredPolicyBean
 *
 * @a.function:修改Wred策略的Bean。
 *
 * @a.param:功能参数
 *
 * @a.return:功能执行的返回值
 */
public class TEModifyWredPolicyBean extends TENEBatchSendMessageBean
{

	/**
	 * Loaded on each business call, but this class's getDetailStr does not read it.
	 */
	TEResourceUtil res = null;
	
    /**
     * 修改Wred策略的Bean。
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
    	this.neid = neid;   //网元ID
		subfunc = subFunc;  //subfunc对象
		this.inputData = inputData;   //业务输入参数对象
    	res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);  //获取资源文件
    	outputData = new Datainterface();   //业务结果集对象
    	
		// A local list that holds both kinds of command. It is passed explicitly to handleMessage
		// at the end.
		ArrayList operationList = new ArrayList();
		Operation operation = null;
		
		RowParams[] rowParam = inputData.getBussinessParams().getRowParams();  //每种颜色的信息数据分别用一个参数行
		// With basicRows 2 and five rows, rows 1 and 2 become name commands and rows 3 and 4
		// become color commands. Row 0 never becomes a command.
		int basicRows = Integer.valueOf(rowParam[0].getParam("basicRows").getValue());   //获取表示基本信息的参数行数
		String type = rowParam[0].getParam("wredType").getValue();
		
		//修改Wred策略的基本信息，先获取基本信息的参数配置
		for (int i=1 ;i<=basicRows ;i++)
		{
			operation = TECreateObjectFactory.getOperation(neid, subFunc
					.getQxMapping(0).getContent());//获取指令对象	
			
			String policyId = rowParam[i].getParam("policyId").getValue();  //获取每列wred策略的信息
			String policyName = rowParam[i].getParam("policyName").getValue();
			operation.getInput().getPart("wredType").setValue(type);
			// Always "0" because every row already names the policy ID to change.
			operation.getInput().getPart("isAuto").setValue("0"); //默认非自动分配
			operation.getInput().getPart("policyId").setValue(policyId);
			operation.getInput().getPart("policyName").setValue(policyName);
			operationList.add(operation.clone());
		}
		//获取每种颜色的丢弃信息的配置
		for(int i=basicRows+1;i<rowParam.length;i++)
		{
			operation = TECreateObjectFactory.getOperation(neid, subFunc
					.getQxMapping(1).getContent());//获取指令对象	
			String policyId = rowParam[i].getParam("policyId").getValue();
			String color = rowParam[i].getParam("color").getValue();
			String low = rowParam[i].getParam("dropLow").getValue();
			String high = rowParam[i].getParam("dropHigh").getValue();
			String prob = rowParam[i].getParam("probability").getValue();
			operation.getInput().getPart("wredType").setValue(type);
			operation.getInput().getPart("isAuto").setValue("0"); //默认非自动分配
			operation.getInput().getPart("policyId").setValue(policyId);
			operation.getInput().getPart("color").setValue(color);
			operation.getInput().getPart("dropLow").setValue(low);
			operation.getInput().getPart("dropHigh").setValue(high);
			operation.getInput().getPart("probability").setValue(prob);
			operationList.add(operation.clone());
		}
		//发送指令
		int resCode = 0;
        // One batch for all commands. A null result leaves resCode at 0 and counts as success.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        if (null != result)
        {
            resCode = result.retCode;
        }
        //处理响应结果
		if(resCode == 0)
		{
			Operation oper = null;
			int size = operationList.size();
			for (int i=0;i<size;i++)
			{
				TEWredPolicyListMgr listMgr = TEWredPolicyListMgr.getInstance();
				oper = (Operation) operationList.get(i);
				int policyId = Integer.valueOf(oper.getInput().getPart("policyId").getValue());
				String policyName = "";
				// The cache lookup uses the command's own policy ID and the single type from row
				// 0.
				TEWredPolicyData data = listMgr.getWredPolicy(policyId, Integer.valueOf(type));
				if(data!=null)
				{
					// Commands whose cmdid equals 32531 are treated as name commands, and all
					// others as color commands.
					if(oper.getCmdid() == 32531)  //修改基本信息的指令
					{
						policyName = oper.getInput().getPart("policyName").getValue();
						data.setPolicyName(policyName);
					}
					else
					{						
						int color = Integer.valueOf(oper.getInput().getPart("color").getValue()); //获取不同颜色的信息
						int dropLow = Integer.valueOf(oper.getInput().getPart("dropLow").getValue());
						int dropHigh = Integer.valueOf(oper.getInput().getPart("dropHigh").getValue());
						int probability = Integer.valueOf(oper.getInput().getPart("probability").getValue());
						
						// Color 1 is red, 2 is yellow and 3 is green. Other codes are only logged.
						switch(color)  //根据不同的颜色，填充不同的dropInfo
						{
							case 1:
								data.setRedDropInfo(dropLow, dropHigh, probability);
								break;
							case 2:
								data.setYellowDropInfo(dropLow, dropHigh, probability);
								break;
							case 3:
								data.setGreenDropInfo(dropLow, dropHigh, probability);
								break;
							default:
								TELogFactory.getNormalLogger()
										.info("TEModifyWredPolicyBean.performBussinessProcess() color:" 
										+ color + " not in case!");
								break;
						}
						
					}				
				}
				else
				{
					// When the ID is not cached, a new entry is added. policyName is still "" at
					// this point and this command's values are not applied to it.
					data = new TEWredPolicyData(policyId,policyName,Integer.valueOf(type));
					listMgr.addWredPolicy(data);
				}
			}
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
		}
		
        // Runs on both the success and the failure path, after any error message has been set.
        handleMessage(neid,operationList,subFunc);  //处理响应结果

        if(isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }

    /**
     * Prefers the row's opDesc value and otherwise uses the base-class description.
     */
    public String getDetailStr(RowParams rowparams)
    {
        Param opDescParam = rowparams.getParam("opDesc");

        if (opDescParam!=null && !opDescParam.equals(""))
        {
            return opDescParam.getValue();
        }
        return super.getDetailStr(rowparams);
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // The anonymous logger routes each row's result and description back to this bean's
        // getOperResult and getDetailStr.
        new TEMultiWriteLogCommonImpl()
        {
            public int getOperationResult(RowParams rowparams, RowParams errorRowParams)
            {
                return TEModifyWredPolicyBean.this.getOperResult(rowparams, errorRowParams);
            }

            public String getOperationDescribtion(RowParams rowparams)
            {
                return TEModifyWredPolicyBean.this.getDetailStr(rowparams);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
}
