/*
 * Before a modify request is sent, this folds the source IP of every request row into the first
 * row so that the request goes out as a single row. The first row's group IP is replaced by its
 * integer form. Non-empty source IPs from all rows are converted and concatenated in row order,
 * and their count is added as "srcipnum". The base class then builds the operations from this
 * collapsed input.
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
 * 修改带某组播Ip且加入某接口的用户范围.
 * 
 *<br> 
 */
public class TEModifyV3MemberPortSrcBean extends TENEExplorerBean
{
    
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) 
	{
		
    	//获得业务流程请求参数
    	BussinessParams business = inputData.getBussinessParams();
    	RowParams firstRow = business.getRowParams(0);
    	refreshInputIPParam(firstRow, "groupip");
    	RowParams row = null;
    	StringBuffer sbIp = new StringBuffer();
    	String ipStr = "";
    	int count = 0;
    	int len = business.getRowParamsCount();
    	for( int i = 0; i < len; i++ )
    	{
    	    row = business.getRowParams(i);
    	    ipStr = row.getParam("sourceip").getValue();
    	    if(ipStr != null && !ipStr.equals("")){
    	    	count ++;
    		    sbIp.append(IPAddressUtil.convertIPStrToPrototype(ipStr));
    	    }
    	}
    	
    	firstRow.addParam("srcipnum", String.valueOf(count));
    	// The first row's own sourceip was already read inside the loop, so overwriting it here
    	// includes its address exactly once.
    	firstRow.getParam("sourceip").setValue(sbIp.toString());
    	
    	// Every row except the first is discarded; firstRow is the object fetched before the loop,
    	// and it is re-added after the clear.
    	business.clearRowParams();
    	business.addRowParams(firstRow);
    	
    	return super.getOperation(neid, subFunc, inputData, memeryData);
	}

	/**
	 * 格式化输入IP参数
	 *<br>
	 */
	private void refreshInputIPParam(RowParams row,String name){
		// A missing parameter or a null value is left unchanged; otherwise the dotted IP text is
		// replaced by the decimal string of its integer form.
		Param ipParam = row.getParam(name);
		if(ipParam != null && ipParam.getValue() != null){
			ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
		}
	}

}
