/*
 * Builds the query result for ACR clock settings. handleMessage scans the returned operations and
 * handles each successful send-cycle or duration-field query. Each output's packet code 1, 2 or 3
 * becomes a parameter named sync, announce or delay plus PSP or PKP, the same names the apply bean
 * reads. All of these go into one row, and each consumed operation is removed. TEDataConverter
 * then converts the remaining operations. mergeOutputData appends the collected parameters to the
 * first row of that result, which becomes outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.ptpacr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * ACR时钟配置查询：按报文类型查询发送周期和持续时间
 */
public class TEQueryAcrClockConfigBean extends TENEExplorerBean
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
	 * 重写，处理接口返回报文
	 * @param neid 网元ID
	 * @param operationList 接口返回的operation
	 * @param subfunc 子功能
	 * @param filterErrorCodeList 需过滤的错误码列表
	 */	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
    	RowParams rowparams = new RowParams();		
		Operation oper = null;
		Output output = null;
		Output[] tempoutput = null;
		// The loop runs from the end so that remove(i) only shifts operations that have already
		// been visited.
		for(int i=operationList.size()-1;i>=0;i--)
		{
			oper = (Operation)operationList.get(i);					
			output = oper.getOutput(0);
			
			// Only the first output's first fault code is checked. Operations not returning "0"
			// stay in the list and go to the converter.
			String retCode = output.getFault(0).getCode();
			if("0".equals(retCode))
			{
				tempoutput = oper.getOutput();
				if(oper.getName().equals("NSCMD_CFG_GET_PTPUNI_SENDCYCLE_EX"))
				{
					String packetType = "";
					String sendperiod = "";
					for(int j = 0;j < tempoutput.length;j++)
					{
						// Example: an output with packetType "3" and sendperiod 8 adds
						// Param("delayPSP", "8"). Packet codes other than 1 to 3 add nothing.
						packetType = tempoutput[j].getPartValue("packetType");
						sendperiod = tempoutput[j].getPartValue("sendperiod");
						if(TEQueryAcrClockConfigBean.SYNC_PACKET.equals(packetType))
						{
							rowparams.addParam(new Param("syncPSP",sendperiod));
						}
						else if(TEQueryAcrClockConfigBean.ANNOUNCE_PACKET.equals(packetType))
						{
							rowparams.addParam(new Param("announcePSP",sendperiod));
						}
						else if(TEQueryAcrClockConfigBean.DELAY_PACKET.equals(packetType))
						{
							rowparams.addParam(new Param("delayPSP",sendperiod));
						}
					}
					operationList.remove(i);
				}
				else if(oper.getName().equals("NSCMD_CFG_GET_PTPUNI_DURATIONFIELD_EX"))
				{
					String packetType = "";
					String keepalivePeriod = "";
					for(int j = 0;j < tempoutput.length;j++)
					{
						packetType = tempoutput[j].getPartValue("packetType");
						// The same mapping as the send-cycle branch, but with the PKP suffix,
						// filled from the keepalivePeriod part.
						keepalivePeriod = tempoutput[j].getPartValue("keepalivePeriod");
						if(TEQueryAcrClockConfigBean.SYNC_PACKET.equals(packetType))
						{
							rowparams.addParam(new Param("syncPKP",keepalivePeriod));
						}
						else if(TEQueryAcrClockConfigBean.ANNOUNCE_PACKET.equals(packetType))
						{
							rowparams.addParam(new Param("announcePKP",keepalivePeriod));
						}
						else if(TEQueryAcrClockConfigBean.DELAY_PACKET.equals(packetType))
						{
							rowparams.addParam(new Param("delayPKP",keepalivePeriod));
						}
					}
					operationList.remove(i);
				}
			}
		}
		
		// Exactly one row is added, even when no query succeeded and the row is empty.
		outputData.getBussinessParams().addRowParams(rowparams);
		//统一转换为Datainterface
    	Datainterface tempOutPutData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    	
    	//合并查询结果的Datainterface
		outputData = mergeOutputData(outputData, tempOutPutData);	
		
		
	}
	
	
	/**
	 * 将output1中各行的参数合并至output2的第一行
	 * @return 合并后的output2
	 */	
	private Datainterface mergeOutputData(Datainterface output1,Datainterface output2)
	{
		// Every parameter from every row of output1 is appended after the existing parameters of
		// output2's row 0. output2 must therefore have at least one row. Parameter order is kept,
		// and duplicate names are not checked.
		int len = output1.getBussinessParams().getRowParamsCount();
		Param[] params = null;
		for(int i=0;i<len;i++)
		{
			params = output1.getBussinessParams().getRowParams(i).getParam();
			for(int j=0;j<params.length;j++)
			{	
				output2.getBussinessParams().getRowParams(0).addParam(params[j]);
			}
		}		
		
		return output2;		
	}
	
	
}
