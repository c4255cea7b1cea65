/*
 * Gives the log text for setting orderwire auxiliary attributes: the SETAUXILIARYPARAM resource
 * text followed by the subnet number length.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.util.string.TEResourceUtil;

/*******************************************************************************
 * 公务电话辅助属性设置Bean
 * 
 */
public class TEOrderWireAuxiliaryBean extends TEOrderWireCommonBean
{
	@Override
	public String getOperationDesc(Datainterface inputData, TEResourceUtil res)
	{
		/** strBuf */
		StringBuffer strBuf = new StringBuffer();

		BussinessParams bParams = inputData.getBussinessParams();

		// Only row 0 is read; an input with no rows, or without subnetnolength, throws here.
		String subnetNoLength = bParams.getRowParams(0).getParam("subnetnolength").getValue();
		strBuf.append(res.getString("SETAUXILIARYPARAM")).append(subnetNoLength);
		return strBuf.toString();
	}

}
