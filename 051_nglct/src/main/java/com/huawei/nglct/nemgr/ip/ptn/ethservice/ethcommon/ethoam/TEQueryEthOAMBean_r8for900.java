/*
 * Queries Ethernet service OAM data (MA, MD, MEP and the per-MA megid standard) from a network
 * element and turns the responses into table rows. queryMA sends MA, MD and STANDARD queries as
 * one batch, stops at the first output whose fault code is not "0", keeps only MA rows whose
 * serviceid matches the requested serviceIndex, then fills in MD names and megid values. In the
 * chained MEP query, sendSecOperList fills maList, then queryServiceOAMStandard fills
 * standardList, and handleMessage joins these lists into one row per MEP. Every sent command is
 * also appended to the shared operationList.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TEQueryEthOAMBean_r8for900 extends TEQueryEthOAMBean{

	/**
	 * Holds the megid standard entries parsed by queryServiceOAMStandard; handleMessage looks up
	 * megidtype, megidStrtype and megid here for each MEP.
	 */
	protected List standardList = new ArrayList();
	
	/**
	 * 查询出MA的信息，并补充MD名称及megid信息
	 */
	@Override
	protected Datainterface queryMA(RowParams rowParams)
	{
	
		
		Operation operationn = TECreateObjectFactory
		.getOperation(neid, "NSCMD_ETHN_GET_ETHSRVOAM_MA");
		operationn.getInput().setPartValue("mdid", rowParams.getParam("mdid").getValue());
		operationn.getInput().setPartValue("maid", rowParams.getParam("maid").getValue());
		
		if(null == operationList)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		
		// The MA, MD and STANDARD commands are added in this order, and the result handling below
		// reads them back at indices 0, 1 and 2, so the list is expected to hold nothing else
		// beforehand.
		operationList.add(operationn.clone());
		
		//为了解析成业务表需要把mdname查询出来
		operationn = TECreateObjectFactory
		.getOperation(neid, "NSCMD_ETHN_GET_ETHSRVOAM_MD");
		// Sends an mdid of "0" instead of the row's mdid, so this MD query does not depend on the
		// row being queried; setMdName then picks the name it needs from these outputs.
		operationn.getInput().setPartValue("mdid","0");
		operationList.add(operationn.clone());
		
		operationn = TECreateObjectFactory
		.getOperation(neid, "NSCMD_ETHN_GET_ETHSRVOAM_STANDARD");
		operationn.getInput().setPartValue("mdid",rowParams.getParam("mdid").getValue());
		operationn.getInput().setPartValue("maid",rowParams.getParam("maid").getValue());
		operationList.add(operationn.clone());
		
		
		// A nonzero result means the batch itself failed; that code goes straight to the error
		// message in the else branch.
		int result = sendMessage(neid);

		if (result == 0)
		{
			outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			
			//需要检查命令每条命令不等于0的时候需要设置错误信息
			int size = operationList.size();
			for(int i = 0; i < size; i++)
			{
				Operation opera = (Operation)operationList.get(i);
				for (int j = 0; j < opera.getOutputCount(); j++)
				{
					Output outpute = opera.getOutput(j);

					// Checks only the first fault of each output and returns on the first code
					// that is not "0", so MD names and megid are never filled in for a partial
					// answer.
					if (!outpute.getFault(0).getCode().equals("0"))
					{
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(outpute.getFault(0).getCode())));
						return outputData;
					}
				}
			
			}
			
			//MA查询的信息出来
			ArrayList temoperlistt = new ArrayList();
			temoperlistt.add(operationList.get(0));
			// Only the MA command goes through the generic converter; the MD and STANDARD outputs
			// are merged into these rows afterwards.
			outputData = TEDataConverter.convertToDatainterface(neid, subfunc, temoperlistt);
			
			//对查询出来的信息，排除不是此serviceIndex的信息
			String serviceIndex = rowParams.getParam("serviceIndex").getValue();
			ArrayList tempListt = new ArrayList();
			RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
			int size1= rowparams.length;
			for(int i = 0; i < size1;i++ )
			{
				tempListt.add(rowparams[i]);
			}
			// Walks backwards so remove(j) does not shift rows that have not been checked yet.
			// Rows without a serviceid are kept. For example, with serviceIndex "5", rows with
			// serviceid 5, 7 and none keep the first and the third.
			for(int j = (tempListt.size() -1 );j >=0;j--)
			{
				RowParams row = (RowParams)tempListt.get(j);
				Param paramm = row.getParam("serviceid");
				if(null != paramm)
				{
					if(!paramm.getValue().equals(serviceIndex))
					{
						tempListt.remove(j);
					}
				}
			}

			convertRowListToArray(outputData,tempListt);
			
			//设置md的值
			Operation opera=(Operation)operationList.get(1);
			setMdName(outputData,opera);
			
			opera=(Operation)operationList.get(2);
			setProtocal(outputData,opera);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		
		return outputData;
	}
	
	
	/**
	 * For each row, the first STANDARD output with the same mdid and maid overwrites its megidtype
	 * and megid, both trimmed. Rows without a match keep their converted values. Each row must
	 * already have megidtype and megid params, because getParam is used without a null check.
	 */
	protected void setProtocal(Datainterface outputData,Operation opera)
	{
		
		 RowParams[] rowParamss=outputData.getBussinessParams().getRowParams();
		 Output[] outputs=opera.getOutput();

		 int size = rowParamss.length;
		 for(int i=0;i< size;i++)
		 {
			 String mdindex = rowParamss[i].getParam("mdid").getValue();
			 String maindex = rowParamss[i].getParam("maid").getValue();
			 
			 for (int j=0;j<outputs.length;j++)
			 {
				 if(mdindex.equals(outputs[j].getPartValue("mdid")) && maindex.equals(outputs[j].getPartValue("maid")))
				 {

					 rowParamss[i].getParam("megidtype").setValue(outputs[j].getPartValue("megidtype").trim());
					 rowParamss[i].getParam("megid").setValue(outputs[j].getPartValue("megid").trim());
					 break;
				 }
			 }
		 }
	}
	
	@Override
	protected void sendSecOperList(List secOperList)
	{
		// A null result leaves errorCode at 0, so it is handled as success. Either way the
		// commands are appended to operationList, which later handling reads.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) secOperList, TIME_OUT);
		int errorCode = 0;
		if (null != result)
		{
			errorCode = result.retCode;
		}
		operationList.addAll(secOperList);
		
		// 若命令执行成功
		if (errorCode == 0)
		{
			// 清除原有数据
			maList.clear();

			// 将操作结果放入MA表结构中
			for (int i = 0; i < secOperList.size(); i++)
			{
				Operation opersec = (Operation) secOperList.get(i);
				Output[] outputs = opersec.getOutput();

				for (int j = 0; j < outputs.length; j++)
				{
					Output tmpoutput = outputs[j];
					// Only outputs whose first fault code is "0" become MA entries; failed outputs
					// are skipped without an error.
					if (String.valueOf(0).equals(tmpoutput.getFault()[0].getCode()))// tmpoutput即为所需要的信息，将此数据传入MAStruct
					{
						String mdIndex = tmpoutput.getPartValue("mdid");
						String maIndex = tmpoutput.getPartValue("maid");
						String maName = tmpoutput.getPartValue("maname").trim();
						String serviceID = tmpoutput.getPartValue("serviceid");
						String maCCPeriod = tmpoutput.getPartValue("ccperiod");

						EthOAMData.MAStruct maStruct = new EthOAMData.MAStruct(mdIndex, maIndex, maName, serviceID, maCCPeriod);
						// 将这条数据添加到MA表结构中
						maList.add(maStruct);
					}
				}
			}
			//查询以太业务OAM标准信息（megid等）
			queryServiceOAMStandard(subfunc);
			
			//查询MEP数据
			ArrayList thirOperList = getMEPOperationList(subfunc);
			// When no MEP commands are built, the rows are produced right away from what has been
			// collected so far.
			if (!thirOperList.isEmpty())
			{

				sendThirOperList(thirOperList);
			}
			else
			{

				super.handleMessage(neid, operationList, subfunc);
			}//end if

		}
		else
		{

			// Rows are built first, and then the error message for the failed MA query is set on
			// outputData.
			super.handleMessage(neid, operationList, subfunc);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
		}//end if
	}
	
	/***
	 * 查询各MD下的以太业务OAM标准信息（megid等）
	 * @param subFunc		子功能对象
	 */
	protected void queryServiceOAMStandard(SubFunc subFunc)
	{
		//存放STANDARD查询命令列表
		ArrayList operList = new ArrayList();
		Output[]outputs;
		//STANDARD查询命令
		String QxName = "NSCMD_ETHN_GET_ETHSRVOAM_STANDARD";

		Operation operation = null;
		
		//构造STANDARD查询命令并添加至列表
		for(int i = 0;i < mdList.size();i++)
		{	
			EthOAMData.MDStruct mdStruct = (EthOAMData.MDStruct) mdList.get(i);
			operation = TECreateObjectFactory.getOperation(neid, QxName);
			
		    Input input = operation.getInput();
			input.setPartValue("mdid", mdStruct.mdid);
			input.setPartValue("maid", "0");
			operList.add(operation.clone());
		}
	
		int resCode = 0;
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
		if (null != result)
		{
			resCode = result.retCode;
		}	
		// The commands are appended to operationList whether the query succeeds or not; a null
		// result counts as success.
		operationList.addAll(operList);
		// 若命令执行成功
		if (resCode == 0)
		{
			// 清除原有数据
			standardList.clear();

			// 将操作结果放入standard表结构中
			for (int i = 0; i < operList.size(); i++)
			{
				Operation opersec = (Operation) operList.get(i);
				outputs = opersec.getOutput();

				for (int j = 0; j < outputs.length; j++)
				{
					Output output = outputs[j];
					if (String.valueOf(0).equals(output.getFault()[0].getCode()))
					{
						String mdIndex = output.getPartValue("mdid");
						String maIndex = output.getPartValue("maid");
						String megidtype = output.getPartValue("megidtype");
						String megidStrtype = output.getPartValue("megidStrtype");
						String megid =  output.getPartValue("megid").trim();
						
						EthOAMData.ServiceOAMStandardStruct standardStruct = new EthOAMData.ServiceOAMStandardStruct(mdIndex, maIndex, megidtype, megidStrtype, megid);
						standardList.add(standardStruct);
					}
				}
			}
			
		}

	}
	
	
	/**
	 * Operation操作响应消息的处理类
	 * @param neid ne ID
	 * @param operationList 操作结果列表
	 * @param subfunc 子功能对象
	 * @param filterErrorCodeList 需要过滤掉的错误码列表
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodeList)
	{
		// 将mepstruct中的数据转换为TE数据模型
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());

		int size = mepList.size();
		for (int i = 0; i < size; i++)
		{
			EthOAMData.MEPStruct mep = (EthOAMData.MEPStruct) mepList.get(i);
			RowParams rowParams = new RowParams();

			rowParams.addParam("mdid", mep.mdid);
			rowParams.addParam("mdname", getMDNameFormList(mep.mdid, mdList));
			rowParams.addParam("mdlevel", getMDLevelFormList(mep.mdid, mdList));
			rowParams.addParam("maid", mep.maid);

			rowParams.addParam("maname", getMANameFormList(mep.mdid, mep.maid, maList));
			rowParams.addParam("ccperiod", getMACCPeriodFormList(mep.mdid, mep.maid, maList));
			// MA中加入megid
			rowParams.addParam("megidtype",getEthSrvOamStandardParamFormList(mep.mdid, mep.maid, standardList,"megidtype"));
			rowParams.addParam("megidStrtype",getEthSrvOamStandardParamFormList(mep.mdid, mep.maid, standardList,"megidStrtype"));
			rowParams.addParam("megid", getEthSrvOamStandardParamFormList(mep.mdid, mep.maid, standardList,"megid"));
		
			rowParams.addParam("node", mep.nodeName);
			String vlanid = mep.vlan;
			// A VLAN of "65535" is shown as "-"; any other value is shown as it is.
			if (vlanid.equals("65535"))
			{
				vlanid = "-";
			}
			rowParams.addParam("vid", vlanid);
			rowParams.addParam("mepid", mep.mepID);
			rowParams.addParam("direction", mep.direct);
			rowParams.addParam("ccstatus", getCCStatusFormList(mep.mdid, mep.maid, mep.mepID, mepCCList));
			rowParams.addParam("porttype", mep.portType);
			rowParams.addParam("niid", mep.vuniorvnniID);
			Map<String, String> aisAttrMap = getAisAttr(mep.mdid, mep.maid, mep.mepID, operationList);
			rowParams.addParam("aisstatus", aisAttrMap.get("aisstatus"));
			rowParams.addParam("clientlevel", aisAttrMap.get("clientlevel"));
			rowParams.addParam("aisperiod", aisAttrMap.get("aisperiod"));
			outputData.getBussinessParams().addRowParams(rowParams);
		}

		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}
	
	/**
	 * Returns one field from the first entry whose mdIndex and maIndex both match. For example,
	 * param "megid" returns that entry's megId. An unknown param name, or no matching entry,
	 * returns "". mdindex must not be null.
	 */
	public String getEthSrvOamStandardParamFormList(String mdindex, String maindex, List stdList,String param)
	{
		for (int i = 0; i < stdList.size(); i++)
		{
			EthOAMData.ServiceOAMStandardStruct stdtru = (EthOAMData.ServiceOAMStandardStruct) stdList.get(i);
			if (mdindex.equals(stdtru.mdIndex) && maindex.equals(stdtru.maIndex))
			{
				if("megidtype".equals(param))
				{
					return stdtru.megidType;
				}
				if("megidStrtype".equals(param))
				{
					return stdtru.megidStrType;
				}
				if("megid".equals(param))
				{
					return stdtru.megId;
				}
				return "";
			}
		}
		return "";
	}
}
