/*
 * Answers a query for the AIS alarm types a board supports. It reads boardType from the first
 * input row and takes the first TEAlarmAISTh in the alarm-data manager's list for that board. It
 * then writes one output row per entry in that object's threshold list, with the entry's type
 * under "alarmid".
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetSupportAisBean implements TENEMgrInterface
{
	/**
	 * Replaced by each convertToOutPutData call and returned by performBussinessProcess.
	 */
	protected Datainterface outputData = null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress)
	{
		Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
				"boardType");
		// A non-numeric boardType throws NumberFormatException. The AIS list for the board must
		// hold at least one element, because get(0) is read.
		int boardType = Integer.parseInt(boardTypeParam.getValue());
		TEAlarmAISTh supportAIS = (TEAlarmAISTh) TEAlarmDataMgr.getInstance().getAISList(boardType).get(0);
		convertToOutPutData(supportAIS.getAisThList());
		return outputData;
	}

	public void convertToOutPutData(ArrayList supportAIS)
	{
		outputData = new Datainterface();
		// The success message is set before the null check, so a null list still returns success
		// with no rows.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		if (null == supportAIS)
		{
			return;
		}
		BussinessParams bussinessParams = new BussinessParams();
		RowParams rowparams = null;
		TEAISTh aisTh = null;
		int len = supportAIS.size();
		for (int i = 0; i < len; i++)
		{
			rowparams = new RowParams();
			aisTh = (TEAISTh) supportAIS.get(i);
			// The type is turned into a string by concatenation with "".
			rowparams.addParam("alarmid", "" + aisTh.getType());
			bussinessParams.addRowParams(rowparams);
		}
		outputData.setBussinessParams(bussinessParams);
	}

	public boolean isNeedOperationlog()
	{
		return true;
	}
}
