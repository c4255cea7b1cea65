/*
 * Creates a WRED policy on a network element in two stages. First it sends a base command carrying
 * the type, auto flag, ID and name, all taken from input row 0. If the device accepts it, one
 * command is sent per remaining input row, each carrying one color's drop thresholds and
 * probability. The policy is then recorded under the ID the device returned in the shared
 * TEWredPolicyListMgr singleton. Every path fills outputData through handleMessage or an error
 * message, then writes the optional operation log and calls setNeIdParams.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * @a.name:TECreateWredPolicyBean
 *
 * @a.function:创建Wred策略的Bean。
 *
 * @a.param:功能参数
 *
 * @a.return:功能执行的返回值
 */
public class TECreateWredPolicyBean extends TENEExplorerBean implements
		TENERegisterInterface
{
	
	/**
	 * Loaded on each performBussinessProcess call and read by getDetailStr, so getDetailStr
	 * depends on a prior business call on the same bean.
	 */
	TEResourceUtil res = null;
	
	
	/**
	 * 创建Wred策略的Bean。
	 * 
	 * @param neid
	 *            涉及到的网元ID
	 * @param subFunc
	 *            该bean类执行的Subfunction对象
	 * @param inputData
	 *            业务的输入参数对象
	 * @param memeryData
	 *            从内存中获取的Datainterface
	 * @param user
	 *            登录用户
	 * @param ipAddress
	 *            用户登录IP地址
	 * 
	 * @return Datainterface 操作结果，包括成功或失败等标志以及code
	 */
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress)
	{
		this.neid = neid;   //网元ID
		subfunc = subFunc;  //subfunc对象
		this.inputData = inputData;   //业务输入参数对象
		res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);  //获取资源文件
		outputData = new Datainterface();   //业务结果集对象
		operationList = new ArrayList();
		Operation operation = null;
		
		RowParams[] rowParam = inputData.getBussinessParams().getRowParams();  //第一行为基础信息，其余各行为颜色信息
		String type = rowParam[0].getParam("wredType").getValue();
		String policyId = rowParam[0].getParam("policyId").getValue();
		// An input ID of "0" sets isAuto to "1", and any other ID, such as "5", sets "0".
		String isAuto = policyId.equals("0") ? "1" : "0";
		String policyName = rowParam[0].getParam("policyName").getValue();
		
		//step1: 先创建WRED策略的基础信息，即policyId和policyName，向网元发送注册指令
		operation = TECreateObjectFactory.getOperation(neid, subFunc
				.getQxMapping(0).getContent());
		operation.getInput().getPart("wredType").setValue(type);//wred策略类型
		operation.getInput().getPart("isAuto").setValue(isAuto);//是否自动分配
		operation.getInput().getPart("policyId").setValue(policyId);//wred策略ID
		operation.getInput().getPart("policyName").setValue(policyName);//wred策略名称
		// The response to this command is later read from this cloned list entry at index 0, not
		// from operation itself.
		operationList.add(operation.clone());
		
		// Only a return of 0 continues; any other value becomes the error message at the end.
		int result = sendMessage(neid, subFunc);//发送指令
		
		//step2: 处理基础信息的注册结果
		if (result == 0)//指令发送成功，继续逻辑处理
		{
			Operation oper = (Operation) operationList.get(0);
			Output output = oper.getOutput(0);//获取指令响应结果
			
			TEWredPolicyListMgr policyList = TEWredPolicyListMgr.getInstance();//获取Wred策略列表对象
			// data first holds the ID parsed from the input, and parseInt throws on a non-numeric value.
			// On success it is rebuilt below with the ID the device returned.
			TEWredPolicyData data = new TEWredPolicyData(Integer.parseInt(policyId), policyName,
					Integer.parseInt(type));//新建一个Wred策略对象
			
			// Only the first fault entry of the first output decides success, and it must be
			// exactly "0".
			if (output.getFault()[0].getCode().equals(String.valueOf(0)))//响应成功，继续逻辑处理
			{
				// The ID from the response replaces the input ID. The color commands and the
				// cached entry then use it, which matters when the input was "0".
				policyId = output.getPartValue("policyId");//获取创建的Wred策略ID号
				data = new TEWredPolicyData(Integer.parseInt(policyId), policyName,
						Integer.parseInt(type));
				ArrayList operationList1 = new ArrayList();
				int len = rowParam.length;
				// Row 0 is skipped because it holds the base info. An input with only that row
				// produces no color commands.
				for (int i = 1; i < len; i++)  //给每一种颜色的信息组合指令
				{
					String color = rowParam[i].getParam("color").getValue();
					String dropLow = rowParam[i].getParam("dropLow").getValue();
					String dropHigh = rowParam[i].getParam("dropHigh").getValue();
					String probability = rowParam[i].getParam("probability")
							.getValue();
					operation = TECreateObjectFactory.getOperation(neid, subFunc
							.getQxMapping(1).getContent());
					operation.getInput().getPart("wredType").setValue(type);
					// Always "0" here, because the policy ID is now fixed by the device's answer.
					operation.getInput().getPart("isAuto").setValue("0");//非自动分配
					operation.getInput().getPart("policyId").setValue(policyId);
					operation.getInput().getPart("color").setValue(color);//配置某个颜色的丢弃信息
					operation.getInput().getPart("dropLow").setValue(dropLow);
					operation.getInput().getPart("dropHigh").setValue(dropHigh);
					operation.getInput().getPart("probability")
							.setValue(probability);
					operationList1.add(operation.clone());
				}
				
				if (!operationList1.isEmpty())//如果有指定每种颜色的丢弃信息的指令，则发送指令，并处理指令响应结果
				{					
					
					// The color commands go out as one batch straight through TENECommMgr. A null
					// result leaves resCode at 0 and is treated as success.
					OperationResult results = TENECommMgr.getInstance().sendCommand(neid,
							operationList1, TIME_OUT);
					int resCode = 0;
					if (null != results)
					{
						resCode = results.retCode;
					}
					//根据命令返回结果
					if (resCode == 0)
					{					
						int size = operationList1.size();
						
						//根据不同的颜色，填充不同颜色的丢弃信息
						for (int k = 0; k < size; k++)
						{
							oper = (Operation) operationList1.get(k);
							// The values are parsed back from each command's own input, so every
							// color field must be numeric.
							int color = Integer.parseInt(oper.getInput().getPart("color").getValue());
							int low = Integer.parseInt(oper.getInput()
									.getPart("dropLow").getValue());
							int high = Integer.parseInt(oper.getInput()
									.getPart("dropHigh").getValue());
							int prob = Integer.parseInt(oper.getInput()
									.getPart("probability").getValue());
							
							// Color 1 fills red, 2 fills yellow and 3 fills green. Any other code
							// is only logged, and the policy is still cached.
							switch(color)
							{
								case 1:
									data.setRedDropInfo(low, high, prob);
									break;
								case 2:
									data.setYellowDropInfo(low, high, prob);
									break;
								case 3:
									data.setGreenDropInfo(low, high, prob);
									break;
								default:
									TELogFactory.getNormalLogger()
											.info("TECreateWredPolicyBean.performBussinessProcess() color:" 
											+ color + " not in case!");
									break;
							}					
						}
						// The policy is cached only on this path. When there are no color rows, or
						// a stage fails, the list is not changed.
						policyList.addWredPolicy(data);//将新的Wred策略添加到系统设备列表中
						
						// handleMessage gets the color commands here, so the caller sees their
						// outcome rather than that of the base command.
						handleMessage(neid, operationList1, subFunc);  //给前台设置返回信息，即成功或者错误码
					}
					else
					{
						outputData.setErrorMessage(
								TEErrorResourceUtil.getErrorMessage(resCode));
					}
				}
				else  //没有颜色信息的指令，直接返回第一步的处理结果
				{
					handleMessage(neid, operationList, subFunc);
				}
			}
			else   //第一步响应失败，返回第一步的处理结果
			{
				handleMessage(neid, operationList, subFunc);				
			}
		}
		else   //发送第一步指令失败，设置错误信息
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		}
		
		// Reached on every path, after outputData has been filled.
		if(isNeedOperationlog())
		{
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		setNeIdParams();

		return outputData;
	}
	
	/**
	 * Builds "label:id,label:name" from the row, using the labels from res. For ID 3 and name p1
	 * this gives "<policyId label>:3,<policyName label>:p1".
	 */
	public String getDetailStr(RowParams rowparams)
	{
		Param id = rowparams.getParam("policyId");
		Param name = rowparams.getParam("policyName");
		
		String opDesc = res.getString("policyId") + ":" + id.getValue() + ",";
		opDesc = opDesc + res.getString("policyName") + ":" + name.getValue();

		return opDesc;
	}	
	
	
}
