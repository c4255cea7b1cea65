/*
 * Builds and sends the NE commands that create a linear MSP protection group. getOperation
 * converts the input into two batches and keeps both in fields. The first batch adds the group,
 * maps its protection and working units and ends with a configuration check; the second sets
 * switching parameters and activates the group. sendMessage must therefore run after getOperation
 * on the same instance: it sends the first batch, reads the check's result and sends the second
 * batch only when the check passed. getDetailStr and getOperResult turn the input and the errors
 * into a log text and a result code.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 增加线性MSP业务下发类
 */
public class TECreateLineMsp extends TENEExplorerBean
{

	private static final int TIME_OUT = 60;
	/**
	 * Localized text resource, loaded by getDetailStr from the language-specific linemspres file.
	 */
	private TEResourceUtil res = null;
	// 分两批下发的操作列表，第一批以配置校验结束，校验通过后才下发第二批
	private ArrayList firstOperationList = new ArrayList();
	private ArrayList secendOperationList = new ArrayList();
	/*
	 * (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{
		try
		{
			// The code below takes element 1 as the unit-map template and expects the check
			// operation to be last, so it relies on the converter returning one operation per name
			// in this order.
			ArrayList operNameList = new ArrayList();
			operNameList.add("NSCMD_PTN_LMS_ADD_PG");
			operNameList.add("NSCMD_PTN_LMS_SET_PUMAP_NEW");
			operNameList.add("NSCMD_PTN_LMS_SET_PROTOCOL");
			operNameList.add("NSCMD_CFG_VERIFY");
			
			// 转换添加部分的操作
			firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
			
			// 主设备协议报文体开始核心处理部分，主要是组保护信息的处理
			RowParams[] rowParamsArray = inputData.getBussinessParams().getRowParams();
			RowParams rowParams = rowParamsArray[0];
			// The protection unit comes from the P-prefixed params of row 0 and gets unit number
			// 0; it is inserted at index 2, right after the template.
			Operation addBoardMapOper = (Operation)((Operation)firstOperationList.get(1)).clone();
			addBoardMapOper.getInput().getPart("protectUnit").setValue("0");// 组保护单元为保护单元
			addBoardMapOper.getInput().getPart("slotid").setValue(rowParams.getParam("Pslotid").getValue());
			addBoardMapOper.getInput().getPart("subslotid").setValue(rowParams.getParam("Psubslotid").getValue());
			addBoardMapOper.getInput().getPart("port").setValue(rowParams.getParam("Pport").getValue());

			firstOperationList.add(2, addBoardMapOper);// 把保护单元映射置入映射模板操作之后

			int len = rowParamsArray.length;
			// Each further row becomes a working unit numbered i+1 and is inserted at 2+i, after
			// the units already placed. With three rows the first batch reads: add group,
			// template, unit 0, unit 2, unit 3, protocol, check, so the check stays last for
			// sendMessage.
			for (int i = 1; i < len; i++)// 填充组保护工作单元
			{
				rowParams = rowParamsArray[i];
				addBoardMapOper = (Operation)((Operation)firstOperationList.get(1)).clone();
				addBoardMapOper.getInput().getPart("protectUnit").setValue((i+1) + "");// 组保护单元为工作单元

				addBoardMapOper.getInput().getPart("slotid").setValue(rowParams.getParam("Wslotid").getValue());
				addBoardMapOper.getInput().getPart("subslotid").setValue(rowParams.getParam("Wsubslotid").getValue());
				addBoardMapOper.getInput().getPart("port").setValue(rowParams.getParam("Wport").getValue());

				firstOperationList.add(2 + i, addBoardMapOper);
			}
			// 主设备协议报文体开始核心处理部分，主要是组保护信息的处理, end
			operNameList.clear();

			// 开始保护组的保护倒换处理部分和激活状态部分
			operNameList.add("NSCMD_PTN_LMS_SET_WTRTIME");
			operNameList.add("NSCMD_PTN_LMS_SET_SDFLAG");
			operNameList.add("NSCMD_PTN_LMS_SET_K2MODE");
			operNameList.add("NSCMD_PTN_LMS_SET_K_LEVEL");
			operNameList.add("NSCMD_PTN_LMS_SET_ACTIVE");// 开启激活状态
			// Second batch, sent only after the check passes.
			secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);

			// 合并操作部分
			ArrayList allOperList = new ArrayList();
			allOperList.addAll(firstOperationList);
			allOperList.addAll(secendOperationList);

			return allOperList;
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}
	}
	
	// 先下发第一批操作，校验通过后再下发第二批操作
	@Override
	public int sendMessage(int neid)
    {
	
	    int retCode = 0;
	    // The last element of the first batch is the configuration check, placed there by
	    // getOperation.
	    Operation verifyOper = (Operation)(firstOperationList.get(firstOperationList.size()-1));
	    // 仅在下发成功的场景下才解析返回报文
	    OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT);
	    if (null != result)
	    {
	        retCode = result.retCode;
	    }
	    // A transport-level failure of the first batch is returned at once, and the second batch
	    // is never sent.
	    if (0 != retCode)
	    {// 报文处理超时等,直接返回
	
	        return retCode;
	    }
	    String errorCode = null;
	    errorCode = verifyOper.getOutput(0).getFault(0).getCode();
	    // A failed check returns 0 while the check's own fault code holds the error, and the
	    // inherited operationList is pointed at the first batch alone.
	    if (!"0".equals(errorCode))
	    {
	        // 校验失败时只保留第一批操作作为结果
	        operationList = firstOperationList;
	        return retCode;
	    }
	    if (0 == result.retCode && "0".equals(errorCode))
	    {// 前半部分操作OK
	        if (!secendOperationList.isEmpty())
	        {
	            // When the second batch fails as a whole, its retCode is copied into the first
	            // fault code of each of its operations, so every one of them reads as failed.
	            retCode = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT).retCode;
	            if (0 != retCode)
	            {// 报文处理超时等
	                int len = secendOperationList.size();
	                for (int i = 0; i < len; i++)
	                {
	                    ((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode + "");// 自己手动置入错误码,结果集长度1
	                }
	            }
	        }
	    }
	    else
	    {
	        operationList.removeAll(secendOperationList); // retCode错误，remove 掉后面网元操作
	    }
	    
	    return retCode;
    }
	
	/*
	 * (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// The path is ptn, then the resource profile path, then logicsys, then linemspres_ plus
		// the current language and .ini.
		StringBuffer filePath = new StringBuffer();
		filePath.append("ptn").append(File.separator)
		    .append(TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(File.separator).append("linemspres_")
		    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		// 资源文件路径
		res = TEGetFilePath.getResource(neid, filePath);
		StringBuffer strbuf = new StringBuffer();
		// The text is built from the first row of inputData, not from the rowparams argument.
		Param[] paramms = inputData.getBussinessParams().getRowParams(0).getParam();
		strbuf.append(res.getString("Line_MSP_ID")).append(Datainterface.getParam(paramms, "groupID").getValue()).append(",");
		// Coded values are shown by looking up the label key with the value appended; for example,
		// protectionType 1 reads the key LINEMSP_PROTECTTYPE1.
		strbuf.append(res.getString("LINEMSP_PROTECTTYPE")).append(res.getString("LINEMSP_PROTECTTYPE" + Datainterface.getParam(paramms, "protectionType").getValue())).append(",");
		strbuf.append(res.getString("SWITCH_MODE")).append(":").append(res.getString("SWITCH_MODE" + Datainterface.getParam(paramms, "switchMode").getValue())).append(",");
		strbuf.append(res.getString("RECOVER_MODE")).append(":").append(res.getString("RECOVER_MODE" + Datainterface.getParam(paramms, "revertiveMode").getValue())).append(",");
		strbuf.append(res.getString("RECOVER_TIME")).append(Datainterface.getParam(paramms, "revertiveTime").getValue()).append(",");
		strbuf.append(res.getString("SD_ENABLE" + Datainterface.getParam(paramms, "sdEnable").getValue())).append(",");
		strbuf.append(res.getString("PROTOCOL_TYPE")).append(":").append(res.getString("PROTOCOL_TYPE" + Datainterface.getParam(paramms, "protocolType").getValue())).append(",");
		strbuf.append(res.getString("SD_PRIORITY_" + Datainterface.getParam(paramms, "switchTag").getValue())).append(",");
		strbuf.append(res.getString("INDICATION" + Datainterface.getParam(paramms, "switchIndication").getValue())).append(",");
		strbuf.append(res.getString("activationStatus") + ":" + res.getString("activationStatus" + Datainterface.getParam(paramms, "activationStatus").getValue())).append(",");
		
		// The unprefixed slotid, port and subslotid name the working unit, and the P-prefixed ones
		// name the protection unit; Integer.parseInt throws on non-numeric text.
		int wSlotid = Integer.parseInt(Datainterface.getParam(paramms, "slotid").getValue());
		int wPort = Integer.parseInt(Datainterface.getParam(paramms, "port").getValue());
		int wsubslotid = Integer.parseInt(Datainterface.getParam(paramms, "subslotid").getValue());
		
		int pSlotid = Integer.parseInt(Datainterface.getParam(paramms, "Pslotid").getValue());
		int pPort = Integer.parseInt(Datainterface.getParam(paramms, "Pport").getValue());
		int psubslotid = Integer.parseInt(Datainterface.getParam(paramms, "Psubslotid").getValue());
		
		String workUnit = TEConfigurationDataMgr.getInstance().getSimplePortName(neid, wSlotid, wsubslotid, wPort);
		String protectUnit = TEConfigurationDataMgr.getInstance().getSimplePortName(neid, pSlotid, psubslotid, pPort);
		strbuf.append(res.getString("WORK_UNIT")).append("(").append(workUnit).append(")").append(",");
		strbuf.append(res.getString("PROTECT_UNIT")).append("(").append(protectUnit).append(")");
		return strbuf.toString();
	}
	
	@Override
	public int getOperResult(RowParams rowparams, RowParams errorRowParamms)
	{
		// Without row errors the result is 0; otherwise the first error's code is parsed as the
		// result.
		if (errorRowParamms.getRowErrorsCount() == 0)
		{
			return 0;
		}
		return Integer.parseInt(errorRowParamms.getRowErrors(0).getErrorMessage().getErrorcode());
	}
}
