package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * To handle BWUSWatch other user config operate.
 */
public class TEGetBWUSWatchRES extends TECommonWriteLogBean
{
	/**
	 * Invalid slot id value
	 */
	private int  INVALID_VALUE = 65535;

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		// The parent call fills outputData, which the loop below reads.
		super.handleMessage(neid, operationList, subfunc,getFilterErrorCodeList());
		int  size = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < size; i++)
		{
			RowParams rowBusParams = outputData.getBussinessParams().getRowParams(i);
			
			// if rowParams has error, skip. otherwise, the data will be confused.
			if(rowBusParams.getRowErrorsCount() != 0)
			{
				continue;
			}
			// Get boardname by slotid
			int slotid = Integer.parseInt(rowBusParams.getParam("slotid").getValue());
			// Get portname by port
			int portid = Integer.parseInt(rowBusParams.getParam("port").getValue());
			// A slot value of 65535 means there is no real slot, so no board or port names are
			// looked up for it.
			if(slotid != INVALID_VALUE)
			{
				rowBusParams.addParam("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
				String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portid);
				rowBusParams.addParam("portname",portname);
			}
		}
	}

}
