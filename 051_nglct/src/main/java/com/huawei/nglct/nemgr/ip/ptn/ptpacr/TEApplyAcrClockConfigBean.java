/*
 * Turns the first input row into device commands for ACR clock settings. After the base class
 * fills the inherited operationList, each parameter named syncPSP, announcePSP, delayPSP, syncPKP,
 * announcePKP or delayPKP becomes one extra operation. getPacketType reads the packet kind from
 * the name prefix and getOperName reads the command from the suffix. Each new operation is a clone
 * of the matching command template, filled with the packet code and the parameter value. Any other
 * name gives null from these helpers, so that parameter adds nothing. New operations are appended
 * in the order the parameters appear in the row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ptpacr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * ACR时钟配置下发：按报文类型设置发送周期和持续时间
 */
public class TEApplyAcrClockConfigBean extends TENEExplorerBean
{
	
	/**
	 * 同步报文
	 */
	private static final String SYNC_PACKET = "1";
	
	/**
	 * 通告报文
	 */
	private static final String ANNOUNCE_PACKET = "2";
	
	/**
	 * 延时报文
	 */
	private static final String DELAY_PACKET = "3";

	/**
	 * 发送时间间隔设置命令字
	 */
	private static final String SENDCYCLEQX = "NSCMD_CFG_SET_PTPUNI_SENDCYCLE_EX";
	
	/**
	 * 持续时间设置命令字
	 */
	private static final String DURATIONFIELDQX = "NSCMD_CFG_SET_PTPUNI_DURATIONFIELD_EX";
		
	/**
	 * 重写，修改Operation
	 * @param neid 网元ID
	 * @param subFunc 子功能
	 * @param inputData 前台输入数据
	 * @param memeryData 内存数据
	 * @return 下发的Operation列表
	 */	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{
		operationList = super.getOperation(neid, subFunc, inputData, memeryData);	
		
		// Only business row 0 is read, so the input must have at least one row; any later rows are
		// ignored.
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		// Both templates are built once per call and cloned for each matching parameter. The
		// templates themselves are never added to the list.
		Operation sendCycleOper = TECreateObjectFactory.getOperation(neid, TEApplyAcrClockConfigBean.SENDCYCLEQX);
		Operation durationFieldOper = TECreateObjectFactory.getOperation(neid, TEApplyAcrClockConfigBean.DURATIONFIELDQX);
		
		for(int i = 0;i < params.length;i++)
		{
			Operation tempOper = null;
			// Example: "announcePKP" gives packet type "2" here and DURATIONFIELDQX from
			// getOperName. The result is an operation with packetType 2 and keepaliveperiod set to
			// the parameter's value. Matching ignores case, so "ANNOUNCEpkp" behaves the same way.
			String packetType = getPacketType(params[i].getName());
			if(null != packetType)
			{
				String operName = getOperName(params[i].getName());
				if(null != operName)
				{
					String value = params[i].getValue();
					if(operName.equals(TEApplyAcrClockConfigBean.SENDCYCLEQX))
					{
						tempOper = (Operation)sendCycleOper.clone();
						tempOper.getInput().getPart("packetType").setValue(packetType);
						tempOper.getInput().getPart("sendperiod").setValue(value);
						operationList.add(tempOper);
					}
					else if(operName.equals(TEApplyAcrClockConfigBean.DURATIONFIELDQX))
					{
						tempOper = (Operation)durationFieldOper.clone();
						tempOper.getInput().getPart("packetType").setValue(packetType);
						tempOper.getInput().getPart("keepaliveperiod").setValue(value);
						operationList.add(tempOper);
					}
				}
			}
		}
		
		return operationList;
	}
	
	/**
	 * 根据报文类型和时间类型，获取操作的命令字
	 * @param name 参数名
	 * @return 命令字，无法识别时为null
	 */
	private String getOperName(String name)
	{
		String operName = null;
		// A PSP name selects the send-cycle command and a PKP name selects the duration command.
		// Every other name leaves null. The name must be non-null, because it is dereferenced
		// directly.
		if(!name.equalsIgnoreCase("syncPSP") && !name.equalsIgnoreCase("announcePSP") && !name.equalsIgnoreCase("delayPSP"))
		{
			if(name.equalsIgnoreCase("syncPKP") || name.equalsIgnoreCase("announcePKP") || name.equalsIgnoreCase("delayPKP"))
			{
				operName = TEApplyAcrClockConfigBean.DURATIONFIELDQX;
			}
		}
		else
		{
			operName = TEApplyAcrClockConfigBean.SENDCYCLEQX;
		}
		
		return operName;
	}
	
	/**
	 * 根据报文类型和时间类型，获取报文类型标记
	 * @param paramName 参数名
	 * @return 报文类型标记，无法识别时为null
	 */
	private String getPacketType(String paramName)
	{
		String packetType = null;
		// The sync names give "1", the announce names "2" and the delay names "3", whether the
		// suffix is PSP or PKP. Unmatched names return null.
		if(!paramName.equalsIgnoreCase("syncPSP") && !paramName.equalsIgnoreCase("syncPKP"))
		{
			if(!paramName.equalsIgnoreCase("announcePSP") && !paramName.equalsIgnoreCase("announcePKP"))
			{
				if(paramName.equalsIgnoreCase("delayPSP") || paramName.equalsIgnoreCase("delayPKP"))
				{
					packetType = TEApplyAcrClockConfigBean.DELAY_PACKET;
				}
			}
			else
			{
				packetType = TEApplyAcrClockConfigBean.ANNOUNCE_PACKET;
			}
		}
		else
		{
			packetType = TEApplyAcrClockConfigBean.SYNC_PACKET;
		}
		return packetType;
	}

	
}
