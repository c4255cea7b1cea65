/*
 * Post-processes a PDH interface query: after the inherited handling fills outputData, each row
 * whose W32PORT_ATTR_NAME value is empty takes the port name from inside the parentheses of its
 * portname value, unless that value is empty or "UNKNOWN". It also supplies six error codes to
 * filter and asks for operation objects to be expanded for every attribute.
 */
package com.huawei.nglct.nemgr.sdh.pdhinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;

/**
 * PDH接口配置BEAN对象
 */
public class TEQureyPDHInterfaceBean extends TEGenCfgQueryBean {
	
	@SuppressWarnings( { "rawtypes", "unchecked" })
	public void handleMessage(int neid,SubFunc subfunc, ArrayList operationList,
			ArrayList filterErrorCodeList){
		// outputData must be filled by the inherited handling before the rows below can be read.
		super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
		BussinessParams bus = outputData.getBussinessParams();
		RowParams[] rows=(RowParams[])bus.getRowParams();
		RowParams row=null;
		String portName="";
		for(int i=rows.length-1;i>=0;i--){
			  row=rows[i];
			  // Example: portname "1-XYZ(P1)" is cut from just after "(" to before the final
			  // character, giving "P1"; the cut is by position, so the value is expected to end
			  // with ")".
			  if(null!=row.getParam("W32PORT_ATTR_NAME")&&row.getParam("W32PORT_ATTR_NAME").getValue().isEmpty()){
				  portName=row.getParam("portname").getValue();
				  if(null!=portName&&!portName.equals("")&&!portName.equals("UNKNOWN")){
					  // 取括号内的端口名
					  portName=portName.substring(portName.indexOf("(")+1, portName.length()-1);
					  row.getParam("W32PORT_ATTR_NAME").setValue(portName);
				  }
			  }
			}
	}

	/**
	 * 需要过滤的错误码集合
	 */
    public ArrayList getFilterErrorCodeList() {
    	ArrayList codeList = new ArrayList();
    	codeList.add(Integer.valueOf(39617));
    	codeList.add(Integer.valueOf(38777));
    	codeList.add(Integer.valueOf(38671));
    	codeList.add(Integer.valueOf(38664));
    	codeList.add(Integer.valueOf(38737));
    	codeList.add(Integer.valueOf(38810));
    	return codeList;
    }

	@Override
	public boolean isNeedExpandOperObj(String attrId) {
	    return true;
	}
}
