/*
 * Reads neid, slotid, portid and isaccu as integers from the first request row, builds the port
 * key with TEBitTestUtility.getPortName and, if TEBitTestCache holds test data under that key,
 * stores isaccu as its accumulation mode. The reply carries only the error message for code 0,
 * whatever the cache held.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEBitCheckClick extends TENEExplorerBean
{
	
	/*
	 * 将界面上选择的累计显示方式写入对应端口的缓存测试数据
	 */

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		
		// This runs before the reply is built, so a non-numeric value makes Integer.parseInt throw
		// NumberFormatException and no reply is returned.
		handleData(inputData);
		
		outputData = new Datainterface();
		
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		
		return outputData;
	}

	private void handleData(Datainterface inputData)
	{
		
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		
		Param para=rowpara.getParam("slotid");
		
		int slotid = Integer.parseInt(para.getValue());
		
		para=rowpara.getParam("neid");
		
		// The key uses the neid from the row, not the neid argument of performBussinessProcess.
		int neid = Integer.parseInt(para.getValue());
		
		para=rowpara.getParam("portid");
		
		int portid = Integer.parseInt(para.getValue());
		
		para=rowpara.getParam("isaccu");
		
		int isaccu = Integer.parseInt(para.getValue());
				
		String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
		
		TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
		
		// A port with no cached test has nothing to update, so the choice is dropped.
		if(testdata != null)
		{
			
			testdata.setAccumulation(isaccu);
			
		}
		
	}
	
	


}
