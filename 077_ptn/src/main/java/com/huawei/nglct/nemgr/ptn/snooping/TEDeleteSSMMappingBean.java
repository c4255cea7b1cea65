/*
 * Prepares an SSM-mapping delete request before the inherited operation builder runs. In every
 * input row, the ipadress, adressmark and sourceip values are converted from IP strings to numeric
 * strings with IPAddressUtil.convertIPStrToLong. Each original string is kept under the same name
 * plus a log suffix for the operation log.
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
 * 删除SSM映射信息Bean.
 * 
 */
public class TEDeleteSSMMappingBean extends TENEExplorerBean{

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
		// Rows are changed in place in inputData, which is then passed on to super.getOperation.
		BussinessParams business = inputData.getBussinessParams(); 
		RowParams row = null;
		int len = business.getRowParamsCount();
		for (int i = 0; i < len; i++)
		{
			row = business.getRowParams(i);
			refreshInputIPParam(row, "ipadress");
			refreshInputIPParam(row, "adressmark");
			refreshInputIPParam(row, "sourceip");			
		}		
		
		return super.getOperation(neid, subFunc, inputData, memeryData);
	}
	
	/**
	 * <P>
	 * 为QX组装操作，此处是将IP地址转换成整数形式，同时备份IP的原始值，供日志输出使用.
	 * 
	 * @param row RowParams
	 * @param name String
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
	 *      com.huawei.nglct.common.functions.SubFunc,
	 *      com.huawei.nglct.common.datainterface.Datainterface,
	 *      com.huawei.nglct.common.datainterface.Datainterface)
	 */
	private void refreshInputIPParam(RowParams row, String name){
		Param ipParam = row.getParam(name);
		// A missing parameter or a null value is skipped, so no log copy is added for it.
		if (ipParam != null&&ipParam.getValue()!=null){
		    // The copy is added before the conversion, so ipadresslog keeps the text form while
		    // ipadress gets the number.
		    row.addParam(name+"log", ipParam.getValue());		   
				ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToLong(ipParam.getValue())));			
		}		
	}
	
}
