/*
 * Prepares a delete request for a V3 static multicast entry. The groupip value of every input row
 * is replaced in place with its integer form from IPAddressUtil.convertIPStrToInt, and the
 * inherited getOperation then builds the operations from the modified inputData.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

/**
 * <P>
 * 删除某端口下V3组播静态表项Bean.
 * 
 */
public class TEDeleteV3MemberPortBean extends TENEExplorerBean
{

	/**
	 * <P>
	 * 为QX组装操作，此处是将IP地址转换成整数形式.
	 * 
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
	 *      com.huawei.nglct.common.functions.SubFunc,
	 *      com.huawei.nglct.common.datainterface.Datainterface,
	 *      com.huawei.nglct.common.datainterface.Datainterface)
	 */
	public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData)
	{
		BussinessParams business = inputData.getBussinessParams();
		RowParams param = null;
		int size = business.getRowParamsCount();
		for (int i = 0; i < size; i++)
		{
			param = business.getRowParams(i);			
			// Only groupip is converted; all other parameters pass through as given.
			refreshInputIPParam(param, "groupip");			
		}		
		return super.getOperation(neid, subFunc, inputData, memeryData);
	}
	
	/**
	 * <P>
	 * 为QX组装操作，此处是将IP地址转换成整数形式.
	 * 
	 * @param row RowParams
	 * @param name String
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
	 *      com.huawei.nglct.common.functions.SubFunc,
	 *      com.huawei.nglct.common.datainterface.Datainterface,
	 *      com.huawei.nglct.common.datainterface.Datainterface)
	 */
	private void refreshInputIPParam(RowParams row, String name)
	{
		Param ipParam = row.getParam(name);
		// A row without groupip, or with a null value for it, is left unchanged.
		if (ipParam != null&&ipParam.getValue()!=null)
		{			
			// Unlike the SSM-mapping beans, this keeps no log copy of the original string, so
			// after the call the row holds only the numeric form.
			ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));			
		}		
	}	
}
