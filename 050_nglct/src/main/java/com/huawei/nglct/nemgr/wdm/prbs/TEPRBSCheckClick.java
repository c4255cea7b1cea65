/*
 * Handles the request that turns accumulated display of a port's bit error chart on or off.
 * handleData parses neid, slotid, portid, an optional path and isaccu from the first business row,
 * builds the same port key TEPRBSCache uses, and sets the flag on the cached TEPRBSData if one
 * exists. The reply is always the error message for code 0.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 设置端口比特误码测试结果是否按积累方式显示 <br>
 * 
 */
public class TEPRBSCheckClick extends TENEExplorerBean
{

	/**
	 * description    : 更新缓存中测试数据的积累显示标志
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
			{
		handleData(inputData);
		this.outputData = new Datainterface();
		// The reply does not depend on the lookup; a port with no cached test is left unchanged.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
		
		return outputData;
	}
	private void handleData(Datainterface inputData)
	{
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		Param para = rowpara.getParam("slotid");
		// slotid, neid, portid and isaccu must all be present and numeric, or getValue or parseInt
		// throws.
		int slotid = Integer.parseInt(para.getValue());	
		
		para = rowpara.getParam("neid");
		int neid = Integer.parseInt(para.getValue());	
		
		para = rowpara.getParam("portid");
		int portid = Integer.parseInt(para.getValue());	
		int path = -1;
		para = rowpara.getParam("path");
		if (para != null && para.getValue() != null)// 没有路径时使用-1
		{
			path = Integer.parseInt(para.getValue());	
		}
		
		para = rowpara.getParam("isaccu");
		// Stored as given; TEPRBSConstant defines 0 as no accumulation and 1 as accumulation.
		int isaccu = Integer.parseInt(para.getValue());	

		
		String hashvalue = TEPRBSUtility.getPortName(neid,slotid,portid,path);
		TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
		if (testdata !=null)
		{
			testdata.setAccumulation(isaccu);
		}
		
	}

}
