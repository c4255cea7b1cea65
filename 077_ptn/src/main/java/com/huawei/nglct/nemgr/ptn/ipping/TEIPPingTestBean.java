/*
 * Drives an IP ping test from the view through three request kinds selected by configKey. START
 * gets the NE's TEIPPingProcess, registers its listeners if needed, empties old results and lets
 * the inherited processing send the command. REFRESH sends nothing and builds the reply from
 * records already collected. Any other key, STOP included, goes straight to the inherited
 * processing. The static resourceUtil loaded on each request is shared with the record classes,
 * whose toString reads its labels from it.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEIPPingTestBean extends TENEExplorerBean{
	
	public static final int START_IPPING = 1;
	public static final int STOP_IPPING = 2;
	public static final int REFRESH_IPPING = 3;
	private int configKey;
	private boolean finish = false;
	private String inputAddress = null;
	public static final String LANGUAGE = TESysManagerBean
	.getInstance().getlanguage();
	private static final String RESFILE = "ptn" + File.separator + "res"
	+ File.separator + "ipping" + File.separator
	+ "ippingres_" + LANGUAGE + ".ini";
	public static TEResourceUtil resourceUtil = null;
	
	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
		this.neid = neid;
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		inputAddress = rowParams.getParam("curTargetIP").getValue();
		resourceUtil = TEGetFilePath.getResource(neid, RESFILE);
		// configKey is kept in a field because handleMessage, called later in the same request,
		// branches on it.
		configKey = Integer.valueOf(rowParams.getParam("configKey").getValue());
		if(configKey == START_IPPING){
			TEIPPingProcess process = TEIPPingProcess.getIPPingProcess(neid);
			if(!process.isRegisterd()){
				process.registerListener();
			}
			process.clear();
		}
		// handleMessage is called directly with the inherited operationList and subfunc, and the
		// outputData it fills is returned without calling the superclass.
		if(REFRESH_IPPING == configKey){
			//刷新时直接用已收到的上报数据组装结果，不再下发命令
			handleMessage(neid, operationList, subfunc);
			return outputData;
		}
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ipAddress);
    }
	
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
		switch(configKey){
		case START_IPPING:
			super.handleMessage(neid, operationList, subfunc);
			break;
		case REFRESH_IPPING:
			outputData = new Datainterface();
			BussinessParams bussiness = new BussinessParams();
			TEIPPingProcess process = TEIPPingProcess.getIPPingProcess(neid);
			
			add(process,bussiness,neid);
			outputData.setBussinessParams(bussiness);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			break;
		default:
			super.handleMessage(neid, operationList, subfunc);
			break;
		}
    }
	
	/**
	 * Concatenates response, timeout and statistic blocks for this neid, in that order, into one
	 * content param, then adds endFlg. For example three replies and one statistic give three
	 * reply blocks, the statistic block and endFlg 1.
	 */
	private void add(TEIPPingProcess process,BussinessParams bussiness,int neid) {
		TELogFactory.getNormalLogger().info("IP Ping Test refresh, NE ID:" + neid + ", targetIP:" + inputAddress);
		
		List resList = process.getResData();
		List outTimeList = process.getOutTimeData();
		List statList  = process.getStatData();
		
		StringBuilder str = new StringBuilder("");
		RowParams rowdata = new RowParams();
		Param param = new Param();
		param.setName("content");
		
		int len = resList.size();
		for(int i=0; i<len; i++){
			TEIPPingResponse response = (TEIPPingResponse)resList.get(i);
			if(response.getNeid() == neid){
				str.append(response.toString());
			}
		}
		
		int len1 = outTimeList.size();
		for(int i=0; i<len1; i++){
			TEIPPingTimeOut outTimeData = (TEIPPingTimeOut)outTimeList.get(i);
			if(outTimeData.getNeid() == neid){
				str.append(outTimeData.toString());
			}
		}
		
		int len2 = statList.size();
		for(int i=0; i<len2; i++){
			TEIPPingStatistic statictic = (TEIPPingStatistic)statList.get(i);
			if(statictic.getNeid() == neid){
				str.append(statictic.toString());
				// A statistic record for this NE marks the run as finished.
				finish = true;
			}
		}
		
		param.setValue(str.toString());
		rowdata.addParam(param);
		
		param = new Param();
		param.setName("endFlg");
		param.setValue("0");
		// Once finished, the listeners are removed and the collector is dropped from the map. A
		// later REFRESH then gets a fresh, empty collector and returns empty content with endFlg
		// 0.
		if(!statList.isEmpty() && finish){
			param.setValue("1");
			process.unregister(neid);
			process.cleardata(neid);
		}
		rowdata.addParam(param);
		bussiness.addRowParams(rowdata);
		TELogFactory.getNormalLogger().info("IP Ping Test refresh successful, NE ID:" + neid + ", targetIP:" + inputAddress + ", finish:" + finish);
	}
}
