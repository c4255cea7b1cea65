/*
 * Clears a port's bit error test results on the NE and then in the local cache.
 * performBussinessProcess builds the operation list, reads neid from the business row and slot,
 * port and path from the first operation's input into fields, and sends the message. On result 0
 * it calls handleMessage, which either resets the running test's reported data or drops the cache
 * entry, then passes the reply to the base handler with one error code filtered. Because the
 * fields carry values between the two methods, handleMessage relies on performBussinessProcess
 * having filled them on the same instance.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 端口比特误码表清除 <br>
 * 
 */
public class TEPRBSClearBean extends TENEExplorerBean
{
	/**
	 * These strings are set in performBussinessProcess and parsed in handleMessage; if reading
	 * fails, they keep their earlier values.
	 */
	private String strneid = "";
	private String slotid = "";
	private String portid = "";
	private String path = "";

	/**
	 * 清除端口比特误码测试结果
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{		
			this.neid = neid;
			this.inputData = inputData;
			this.subfunc = subFunc;
			// 操作输出
			outputData = new Datainterface();
			// 处理请求数据
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);
			// With no operation, nothing is sent and the reply carries the message for code 0.
			if (null == operationList || operationList.isEmpty())
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}
			
			Operation op = (Operation) operationList.get(0);

			Input input = op.getInput();

			try
			{
				// A failure here is only logged; the message is still sent, and handleMessage then
				// works with whatever the fields hold.
				strneid =  inputData.getBussinessParams().getRowParams(0).getParam("neid").getValue();
				this.slotid = input.getPartValue("slotid");
				this.portid = input.getPartValue("portid");
				this.path = input.getPartValue("path");
			}
			catch (Exception e)
			{
				TELogFactory.getNormalLogger().error("TEPRBSClearBean.performBussinessProcess() fail!", e);
			}
			// A nonzero result becomes the reply's error message and leaves the cache untouched.
			int result = sendMessage(neid);
			if (result == 0)
			{// 封装并处理回复消息
				handleMessage(neid, operationList, subFunc);
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}

			// 写操作日志
			if (isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			// Any uncaught exception makes this method return null instead of outputData.
			return null;
		}

		return outputData;
	}
	

	/**
	 * <过滤操作失败错误码的列表设置> <br>
	 * @return 需要过滤的错误码列表 <br>
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList codeList = new ArrayList();
		// This single code is the filter list that handleMessage hands to the base reply handling.
		codeList.add(Integer.valueOf(37898));

		return codeList;
	}

	/**
	 * <清除成功之后调用此函数，用于处理缓存中的测试数据> <br>
	 * @param operationList
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc)
	{		
		int iNeId = 0;
		int iSlotId = 0;
		int iPortId = 0;
		
		try
		{
			iNeId = Integer.parseInt(strneid);
			iSlotId = Integer.parseInt(slotid);
			iPortId = Integer.parseInt(portid);
			// An empty or missing path is keyed as -1; other parse failures skip both the cache
			// cleanup and the base reply handling.
			int iPath = (path == null || path.trim().isEmpty()) ? -1 : Integer.parseInt(path.trim());
			String hashvalue = TEPRBSUtility.getPortName(iNeId,iSlotId, iPortId,iPath);
			TEPRBSData prbsData = TEPRBSCache.getInstance().getCahce(hashvalue);
			// A running test (TESTSTATENORMAL) keeps its cache entry; only reported points, the
			// total error count and the last report time are reset, while query points stay. A
			// stopped or not-started test is removed outright.
			if(prbsData !=null && prbsData.getTeststate() == TEPRBSConstant.TESTSTATENORMAL)
			{
				//正在读取中的任务，不删除缓存，只是清除内存中的数据
				prbsData.clearReportResult();//将上报的数据清空
				prbsData.setTotalErrNum(0);
				prbsData.setLastreportTime(0);
			}
			else
			{
				TEPRBSCache.getInstance().delCahce(hashvalue);
			}

			ArrayList filterErrorCodeList = getFilterErrorCodeList();
			// The base reply handling runs after the cache update, with the list from
			// getFilterErrorCodeList.
			super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("TEPRBSClearBean.handleMessage() fail!", e);
		}

	}

}
