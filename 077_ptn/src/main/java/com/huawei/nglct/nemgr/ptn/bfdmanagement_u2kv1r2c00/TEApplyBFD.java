/*
 * Builds the readable detail text for a BFD port setting. getDetailStr loads the localized
 * resource file for the current NE into the res field and appends the port name when slot, subslot
 * and port are all present. It then appends a label:value pair for each other parameter present.
 * convertPortStatus reads res, so it works only after getDetailStr has set it.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEApplyBFD extends TENEExplorerBean {
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * Resolved once at class load from the system language, so a language value X gives
	 * ptn/res/bfdmanagement/bfdmanagement_X.ini.
	 */
	private static final String RESFILE = "ptn/res/bfdmanagement/bfdmanagement_"+LANGUAGE+".ini";
	private TEResourceUtil res = null;

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		res = TEGetFilePath.getResource( neid,RESFILE);
		StringBuffer strBuf = new StringBuffer();
		// Whether a field is shown depends on rowparams; the value shown comes from the first row
		// of inputData.
		Param params[]=inputData.getBussinessParams().getRowParams(0).getParam();
		if( null != rowparams.getParam("slotid") &&  null != rowparams.getParam("subslotid") && null != rowparams.getParam("port") ) //端口名称
		{
			int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue()) ;
			int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue()) ;
			int port = Integer.parseInt(rowparams.getParam("port").getValue()) ; 
			// The port name is appended with no separator, so it runs straight into the next
			// label. A non-numeric slot, subslot or port value makes parseInt throw
			// NumberFormatException.
			String portName = TEConfigurationDataMgr.getInstance().getSimplePortName(
					neid, slotid, subslotid, port);
			strBuf.append(portName);
		}
		if( null != rowparams.getParam("portEnableStatus") ) //端口使能状态
		{
			strBuf.append(res.getString("PORTENABLESTATUS")).append(":").append(convertPortStatus(Datainterface.getParam(params, "portEnableStatus").getValue())).append(" ");
		}
		if( null != rowparams.getParam("receiveinterval") ) //接收时间间隔
		{
			strBuf.append(res.getString("RECEIVEINTERVAL_1")).append(":").append(Datainterface.getParam(params, "receiveinterval").getValue()).append(" ");
		}
		if( null != rowparams.getParam("sendinterval") ) //发送时间间隔
		{
			strBuf.append(res.getString("SENDINTERVAL_1")).append(":").append(Datainterface.getParam(params, "sendinterval").getValue()).append(" ");
		}
		if( null != rowparams.getParam("localdetectmultiple") ) //本地检测倍数
		{
			strBuf.append(res.getString("LOCALDETECTMULTPLIER")).append(":").append(Datainterface.getParam(params, "localdetectmultiple").getValue()).append(" ");
		}
		if( null != rowparams.getParam("maxsession") ) //支持BFD最大个数
		{
			// This last pair gets no trailing space, unlike the others.
			strBuf.append(res.getString("MAXSESSION")).append(":").append(Datainterface.getParam(params, "maxsession").getValue());
		}	
		return (strBuf.toString());
	}
	/**
	 * 
	 * <描述> 方法功能：转换端口状态；0:禁止，1:使能
	 */
	public final String convertPortStatus(String value)
	{
		// Values other than "0" and "1", including null, fall through to UNKNOWN.
		String retValue="UNKNOWN";
		if("0".equals(value))
		{
			retValue = res.getString("DISABLE");   // 禁止
		}
		else if("1".equals(value))
		{
			retValue = res.getString("ENABLE");  // 使能
		}   
		return retValue;
	}
}
