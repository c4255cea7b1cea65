/*
 * Deletes one logical port on a board by building a single delete command, sending it, and on
 * success clearing the port's alarms and locally cached configuration. The slot and port come from
 * the first input row. The sub-board delete command is chosen when the slot supports the SDH path
 * graph and the NE is not marked as lacking it; otherwise the plain delete command is used. An
 * operation log is written whether or not the delete succeeded.
 */
package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TENgwdmDynPortConfigurationDataCache;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 删除逻辑端口.
 * 
 */
public class TEDeletLogicPortBean extends TECommonWriteLogBean {
	
	/**
	 * 输出日志
	 */
	private static Logger log = TELogFactory.getNormalLogger();
	
	/**
	 * Set from the request on each call and reused for both the command parts and the cache
	 * cleanup.
	 */
	private int slotId = 0;
	private int portID = 0;
	/**
	 * Passed to sendCommand as the wait limit for the reply.
	 */
	private static final int TIME_OUT = 60;

	/**
	 * 执行删除逻辑端口
	 * 
	 * @param neid 网元ID
	 * @param subFunc 操作点信息
	 * @param inputData 输入
	 * @param memeryData 存储数据
	 * @param user 用户操作
	 * @param ipAddress IP地址
	 * @return 返回数据
	 */
	@Override
	public Datainterface performBussinessProcess(
	        int neid,
	        SubFunc subFunc,
	        Datainterface inputData, 
	        Datainterface memeryData, 
	        String user, String ipAddress) {
		this.neid = neid;
		RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
		// Both values must be numeric; parseInt throws otherwise, before anything is sent.
		slotId = Integer.parseInt(rParams.getParam("slotID").getValue());
		portID =  Integer.parseInt(rParams.getParam("portID").getValue());
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		mgr.getBoardType(neid, slotId);

		// 直接创建操作点 
		Operation oper = null;
		try {
		    if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_SDH")
	                && !TESpecialAttrMgr.getInstance().isNENotSupport(neid,
	                        "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_SDH")) {
		        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_DEL_PORT_WBID");
		    }else{
		        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_PORT");
		    }
		    // With no command definition the method returns null and writes no operation log.
		    if (null == oper) {
		            log.info("The operation NSCMD_CFG_DEL_PORT is not found!");
		            return null;
		    }
		    
		    // Both command variants are filled through the same slotID and portID part names.
		    Input input = oper.getInput();
		    Part part = input.getPart("slotID");
		    part.setValue(String.valueOf(slotId));
		        
		    part = input.getPart("portID");
		    part.setValue(String.valueOf(portID));

		} catch (Exception e) {
			log.error("Parse Qx description file fail!", e);

			return null;
		} 
		
		// 操作点加入列表
		operationList = new ArrayList();
		operationList.add(oper);

		// 发送操作点
		int result = TENECommMgr.getInstance()
				.sendCommand(neid, operationList, TIME_OUT).retCode;

		outputData = new Datainterface();
		if (result == 0) {
		    handleMessage(neid, operationList, subFunc);
		    // Local state is cleared only when the device returns fault code "0": first the port's
		    // alarms, then the logical port, its name and its dynamic-port cache entry.
		    if (oper.getOutput()[0].getFault()[0].getCode().equals(
		    		String.valueOf(0))) {
		        TENE ne = TENEListMgr.getInstance().getNE(neid);
		        ne.removeAlarm(slotId, portID);
		    	// 删除逻辑端口信息
	            TEConfigurationDataMgr.getInstance().deletLogicPort(neid, slotId, portID);
	            TEConfigurationDataMgr.getInstance().deletePortName(neid, slotId, portID);
	            TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataByPortID(neid, slotId, portID); 
		    }
		} else {
			// Transport failure leaves the cached port data untouched and records the error
			// message.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		
		// 写日志
		if (isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}

}
