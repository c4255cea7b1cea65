/*
 * Merges a batch SSM-mapping modification into one request row. The first row's ipadress and
 * adressmark are converted to numeric strings and given log copies. The non-empty sourceip values
 * of all rows are converted and concatenated into the first row, and their count and a
 * semicolon-separated list are added. Only that first row is passed to the inherited getOperation.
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
 * 批量修改SSM映射信息Bean.
 * 
 */
public class TEModifySSMMappingBean extends TENEExplorerBean
{

	/**
	 * <P>
	 * 为QX组装操作,此处是将IP地址转换成整数形式，以及各个源IP地址拼接起来.
	 * 
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
	 *      com.huawei.nglct.common.functions.SubFunc,
	 *      com.huawei.nglct.common.datainterface.Datainterface,
	 *      com.huawei.nglct.common.datainterface.Datainterface)
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData)
	{
		BussinessParams business = inputData.getBussinessParams();
		// At least one row is needed, and only row 0 gets ipadress and adressmark converted.
		RowParams firstRow = business.getRowParams(0);
		refreshInputIPParam(firstRow, "ipadress");
		refreshInputIPParam(firstRow, "adressmark");
		
		RowParams row = null;
		StringBuffer sbIp = new StringBuffer();
		StringBuffer sbIpLog = new StringBuffer();
		String ipStr = "";
		int count = 0;
		int len = business.getRowParamsCount();
		for (int i = 0; i < len; i++)
		{
			row = business.getRowParams(i);		
			// Every row must carry sourceip; null or empty values are skipped and not counted.
			ipStr = row.getParam("sourceip").getValue();
			if(ipStr !=null&&!ipStr.equals("")){			
				count++;
				// Converted forms are appended with no separator, while the log list puts a
				// semicolon after each value; rows a, empty, b give srcipnum 2 and sourceiplog
				// a;b;.
				sbIp.append(IPAddressUtil.convertIPStrToPrototype(ipStr));
				sbIpLog.append(ipStr).append(';');			
			}					
		}
		firstRow.addParam("srcipnum", String.valueOf(count));
		firstRow.getParam("sourceip").setValue(sbIp.toString());
		firstRow.addParam("sourceiplog", sbIpLog.toString());
		// The first row must have opDesc, and the source IP list is appended to it.
		String opdescStr = firstRow.getParam("opDesc").getValue();
		firstRow.getParam("opDesc").setValue(opdescStr + (sbIpLog.toString()));
		// The other rows are discarded, so the superclass sees only the merged row.
		business.clearRowParams();
		business.addRowParams(firstRow);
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
		if (ipParam != null&&ipParam.getValue()!=null){
		    row.addParam(name+"log", ipParam.getValue());
			ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToLong(ipParam.getValue())));
		}		
	}	
}
