/*
 * Stops a PRBS test on an NE port and marks its cached test data as stopped. After the framework
 * sends the stop request, handleMessage checks the first fault code. On code 0, handleData
 * rebuilds the port-name key, unregisters that port's listener and sets teststate 0 on the cached
 * TEPRBSData, leaving the entry in the cache. modifyInputParams validates testaction from the
 * first row, and writeLog records the port name as the detail text.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * <停止误码性测试 >
 */
public class TEPRBSStopBean extends TENEExplorerBean {
    
    /**
     * 写日志
     * 
     * @param subfunc 功能类
     * @return void
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
				 String user, String ipAddress, Datainterface outputData) {
    	// Uses TEOperationLogUtility.writeLog, whereas the start bean calls writeAllLog; the
    	// detail string is set first so the entry includes it.
    	TEOperationLogUtility.setOperaStr(getOperaStr());
    	TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 获取配置补充信息
     * @return 指定格式的字符串
     */
    @SuppressWarnings("rawtypes")
    private String getOperaStr(){
	   
        // Produces the port label from the prbsres resource file followed by the full port name,
        // for example "<port label>1-slot-port".
        StringBuffer filePath = new StringBuffer ("ngwdm").append(File.separator)
				.append("res").append(File.separator).append("prbs").append(File.separator)
				.append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
		
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
		
        String des = "";
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		Param para = rowpara.getParam("slotid");
		int slotid = Integer.parseInt(para.getValue());
		para = rowpara.getParam("portid");
		int portid = Integer.parseInt(para.getValue());
		
		// path is optional and defaults to -1, matching the key built in handleData.
		int path = -1;
		if(null != rowpara.getParam("path")){
		    path = Integer.parseInt(rowpara.getParam("path").getValue());	
		}
		
		String fullPortName = TEPRBSUtility.getPortName(neid, slotid, portid, path);

		des = des + resourceUtil.getString("port") + fullPortName;
		
		return des;
    }
    
	/**
	 * The stop only takes effect locally when the first fault of the first output of the first
	 * operation is 0; otherwise the listener and cache are left as they were.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		
		// Converted without an error code list, unlike the start bean.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);
		int faultCode = Integer.parseInt(output.getFault(0).getCode());
		if(faultCode == 0){
			handleData(inputData);
		}
	}
	
	/**
	 * 停止测试
	 * @param inputData 请求数据
	 */
	@SuppressWarnings("rawtypes")
	private void handleData(Datainterface inputData){
		// neid, slotid and portid are required in the first row; path falls back to -1 so the key
		// matches the one built with the same rule.
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
	    Param para = rowpara.getParam("slotid");
	    int slotid = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("neid");
	    int neid = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("portid");
	    int portid = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("path");
	    // path is optional here, as in getOperaStr, with -1.
	    int path = -1;
	    if(null != para){
	        path = Integer.parseInt(para.getValue());
	    }
	    
	    //根据端口名清除订阅
	    String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
	    // Unregisters with the same port-name key the start bean used when it registered the
	    // listener.
	    TEPRBSUtility.unregisterListener(neid, hashvalue);
	    

	    // The entry stays in the cache with teststate 0, so the data from the finished test can
	    // still be read; a missing entry is skipped.
	    TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
	    if(testdata != null){
	    	testdata.setTeststate(0);	    	
	    }
	}
	
	/**
	 *  modifyInputParams
	 */	
	@Override
	protected void modifyInputParams(){
		// Runs the parent's adjustments first, then checks testaction from the first row; failing
		// validation only logs an error, and nothing else in this method depends on the result.
		super.modifyInputParams();
		
		//增加对参数testaction的校验
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);

		String actionName = rowpara.getParam("testaction").getValue();
		if (!TEPRBSUtility.valiedateIsOk(actionName)) {
			TELogFactory.getNormalLogger().error("TEPRBSStopBean input param is invalid !");
			return;
		}
		 
	}	
	
	
}
