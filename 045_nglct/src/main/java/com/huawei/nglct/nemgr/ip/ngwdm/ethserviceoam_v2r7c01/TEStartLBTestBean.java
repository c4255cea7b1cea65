/*
 * Starts an Ethernet service OAM loopback test on an NE and formats its result rows.
 * performBussinessProcess takes a user timeout from the input, and sendMessage adds it to the base
 * timeout. getOperation picks the by-MAC or by-MP start command and stores testType. handleMessage
 * and getDetailStr then use testType to decide how the sink MP value is split with dashes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TEStartLBTestBean extends TENEExplorerBean {
	/**
	 * Row error code checked in handleMessage; when it is found, it becomes the overall error
	 * message.
	 */
	private static final String NE_NOT_LOGIN  = "37926";
	/**
	 * A hop count equal to this value (255) is shown as "-".
	 */
	private static final int INVOID = 0xFF;
	private static final int BY_MAC_TEST = 1;
	/**
	 * User timeout from the "outtime" input param; sendMessage adds the base timeout to it and
	 * stores the sum back here.
	 */
	private int newTIMEOUT = 0;
	/**
	 * Value of the "bymac" param from getOperation; 1 means a test by MAC.
	 */
	private int testType;
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * Relative path of the language-specific resource file that supplies the labels in
	 * getDetailStr.
	 */
	private static final String SERVICE_OAM_RES = "ip" + File.separator
			+ "ngwdm" + File.separator
			+ "res" + File.separator
			+ "serviceoam" + File.separator
			+ "serviceoamres_" + LANGUAGE + ".ini";
	
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
		Datainterface dataInterface = null;
		Param  outtime = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "outtime");
		if(null != outtime && null != outtime.getValue()){
			// The value is parsed as a float and truncated, so "12.7" gives 12.
			newTIMEOUT = (int)Float.parseFloat(outtime.getValue());
		}
		dataInterface = super.performBussinessProcess(neid, subFunc, inputData, memeryData,user, ipAddress);
		return dataInterface;
	}
	public int sendMessage(int neid) {
		int retCode = 0;
		int timeOut = 0;
		// For example, if outtime was 12 and getTimeOut() returns 30, the command is sent with a
		// timeout of 42.
		newTIMEOUT += getTimeOut();
		//由于实际业务有可能耗费较长时间，这里我们在启动bean类中采用了自定义超时的方式
		timeOut = newTIMEOUT;
		OperationResult result = 
				TENECommMgr.getInstance().sendCommand(neid, operationList, timeOut);
		if (null != result) {
			retCode = result.retCode;
		}
		return retCode;
	}
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		try{
			ArrayList operNameList = new ArrayList();
			// A missing or non-numeric "bymac" lands in the catch block, so this method returns
			// null.
			testType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("bymac").getValue());
			if (BY_MAC_TEST == testType) {
				operNameList.add("NSCMD_ETHN_ETHOAM_START_STDMP_LBTEST");
			} else {
				operNameList.add("NSCMD_ETHN_ETHOAM_START_LBTEST");
			}
			return TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
		}catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
		return null;			
	}

	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		// A non-zero overall code sends control to the scan for NE_NOT_LOGIN; code 0 sends it to
		// the value formatting below.
		int errorCodeTemp = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
		BussinessParams bussinessParams = outputData.getBussinessParams();
		RowParams[] rowParams = bussinessParams.getRowParams();
		if (0 != errorCodeTemp) {
			RowParams rowparamTemp = null;
			RowErrors rowErrors = null;
			for (int i = 0, len = rowParams.length; i < len; i++) {
				rowparamTemp = rowParams[i];
				if(0 != rowparamTemp.getRowErrorsCount()){
					rowErrors = rowparamTemp.getRowErrors(0);
					if(rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)){
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
						// Removes the errors from the last one back to the first, so each removal
						// leaves the indices still to be read unchanged.
						for(int j = rowparamTemp.getRowErrorsCount()-1; j >= 0; j--){
							//下网元错误信息都一样，故只取一个表示
							rowparamTemp.removeRowErrors(rowparamTemp.getRowErrors(j));
						}
						return;
					}
				}
			}
		}
		if (0 == errorCodeTemp) {
			RowParams rowparam = null;
			for (int i = 0, len = rowParams.length; i < len; i++) {
				rowparam = rowParams[i];
				String mpid = rowparam.getParam("srcmp").getValue();
				// Splits the raw MP id after its second and fourth characters, so "010203" becomes
				// "01-02-03". An id shorter than four characters throws
				// StringIndexOutOfBoundsException.
				String cmpid = mpid.substring(0, 2)+"-"+mpid.substring(2, 4)+"-"+mpid.substring(4);
				rowparam.getParam("srcmp").setValue(cmpid);
				
				mpid = rowparam.getParam("snkmp").getValue();
				if(BY_MAC_TEST == testType){
					// A MAC sink is split into six pairs, so "001122334455" becomes
					// "00-11-22-33-44-55".
					cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4)+"-"
							+mpid.substring(4, 6) + "-" + mpid.substring(6, 8)+"-"
							+mpid.substring(8, 10) + "-" + mpid.substring(10);
				}else{
					cmpid = mpid.substring(0, 2)+"-"+mpid.substring(2, 4)+"-"+mpid.substring(4);
				}
				rowparam.getParam("snkmp").setValue(cmpid);
				
				//按MP没有响应MP的概念
				if(null != rowparam.getParam("responsemp")){
					mpid = rowparam.getParam("responsemp").getValue();
					cmpid = mpid.substring(0, 2)+"-"+mpid.substring(2, 4)+"-"+mpid.substring(4);
					rowparam.getParam("responsemp").setValue(cmpid);
				}
				// Only the hop count 255 is replaced; any other value stays as returned.
				if(null != rowparam.getParam("hopcount")){
					int hopCount = Integer.parseInt(rowparam.getParam("hopcount").getValue());
					if(INVOID == hopCount){
						rowparam.getParam("hopcount").setValue("-");
					}
				}
			}
		}
	}
	@Override
	public String getDetailStr(RowParams rowParams) {
		StringBuffer desc = new StringBuffer();
		String srcmp = rowParams.getParam("srcmp").getValue();
		TEResourceUtil res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
		StringBuffer sb = new StringBuffer(15);
		sb.append(srcmp.substring(0, 2)).append('-');
		sb.append(srcmp.substring(2, 4)).append('-').append(srcmp.substring(4));
		desc.append(res.getString("srcmp")).append(':').append(sb.toString()).append(',');
		String snkmp = rowParams.getParam("snkmp").getValue();
		if(1 == testType){
			sb = new StringBuffer();
			sb.append(snkmp.substring(0, 2)).append('-');
			sb.append(snkmp.substring(2, 4)).append('-');
			sb.append(snkmp.substring(4, 6)).append('-');
			sb.append(snkmp.substring(6, 8)).append('-');
			sb.append(snkmp.substring(8, 10)).append('-');
			// The MAC form needs at least 12 characters, and any characters past the twelfth are
			// not shown.
			sb.append(snkmp.substring(10, 12));
			desc.append(res.getString("snkmac")).append(':').append(sb.toString());
		}else{
			sb = new StringBuffer(15);
			sb.append(snkmp.substring(0, 2)).append('-');
			sb.append(snkmp.substring(2, 4)).append('-').append(snkmp.substring(4));
			desc.append(res.getString("snkmp")).append(':').append(sb.toString());	
		}
		
		return desc.toString();
	}

}
