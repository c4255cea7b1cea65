/*
 * Queries a port's usage state and WDM loopback state. It turns the request into the
 * NSCMD_CFG_GET_PORTUSE and NSCMD_CFG_GET_LOOP_WDM operations, sends them, and converts the
 * replies into the output. A non-zero send result becomes the error message instead, and any
 * exception is logged and gives null.
 */
package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEChannelPathStatusBean extends TENEExplorerBean{
	
	/**
	 * Returns 7 for every input; none of its arguments is read.
	 */
	private int geAlarmStatus(int neID,int slotID,int portID,int pathID){
		int alarmLevel = 7;
		return alarmLevel;
	}

	/**
	* 函 数 名 : performBussinessProcess
	* 功能描述: 查询端口使用状态和环回状态
	* 返 回 值 : Datainterface 
	*/		
	@Override
	public Datainterface performBussinessProcess(int neID,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress) {
		try {
			this.neid = neID ;
			this.subfunc = subFunc ;
			this.inputData = inputData ;	
			outputData =  new Datainterface();
			operationList = getOperation(neid,subFunc,inputData,memeryData);
			int result = sendMessage(neid);
			// The replies are converted only for a send result of 0; any other code is mapped to
			// message text through TEErrorResourceUtil.
			if (result == 0) {
				ArrayList filterCodeList = getFilterErrorCodeList();
				handleMessage(neid, operationList,subFunc,filterCodeList);
			}
			else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
		} catch (Exception exception) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",exception);
			return null;
		}
		return outputData;
	}
	
	/**
	* 函 数 名 :getOperation 
	* 功能描述: 获取操作的对象
	* 返 回 值 : ArrayList 
	*/	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		// Both command names are converted with the same subFunc and input data; if conversion
		// fails the error is logged and null is returned.
		ArrayList operationNameList = new ArrayList();	
		operationNameList.add("NSCMD_CFG_GET_PORTUSE");
		operationNameList.add("NSCMD_CFG_GET_LOOP_WDM");
		try {
			return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
		}
		catch (Exception exception) {
			TELogFactory.getNormalLogger().error("getOperation fail!",exception);
			return null;
		}
	}
	
	/**
	* 函 数 名 ：handleMessage 
	* 功能描述: 将响应消息转换为输出数据
	* 返 回 值 : void 
	*/	
	@Override
	public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc) {
		// Replaces outputData with the converted replies of the whole operation list.
		outputData =  TEDataConverter.convertToDatainterface(neid, subfunc,operationList);
	}
}
