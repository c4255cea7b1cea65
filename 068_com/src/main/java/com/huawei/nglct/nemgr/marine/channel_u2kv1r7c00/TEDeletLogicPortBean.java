/*
 * Deletes one logical port on a board. slotID and portID come from the first input row, are
 * written into an NSCMD_CFG_DEL_PORT operation and sent to the NE. Only when sending returns 0 and
 * the device reports fault code 0 are the port's alarms, logical port entry, port name and dynamic
 * port cache data removed locally. getDetailInfo builds the operation log text from the row's
 * board name and port name.
 */
package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 主功能： 网元管理
 * 功能说明 ：  删除逻辑端口
 */

public class TEDeletLogicPortBean extends TECommonWriteLogBean {
	/**
	 * 日志输出全局变量
	 */
	private static Logger log = TELogFactory.getNormalLogger();
	

	/**
	 * Set from the request and used both in the command and in the local cleanup after a
	 * successful delete.
	 */
	private int slotId = 0;
	private int portID = 0;

	/**
	 * 函数 ： performBussinessProcess 函数功能描述 ：删除逻辑端口，成功后清除端口相关的告警和缓存数据
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid = neid;
		String Name = "";
		String Value = "";
		RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
		slotId = Integer.parseInt(rParams.getParam("slotID").getValue());

		portID = Integer.parseInt(rParams.getParam("portID").getValue());

		// 封装消息
		Operation oper = null;
		try {
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_PORT");
			// A missing operation definition ends the call with null, so no output is returned and
			// no log is written.
			if (null == oper) {
				log.info("The operation NSCMD_CFG_DEL_PORT is not found!");
				return null;
			}
			Input input = (Input) oper.getInput();
			Part part = null;
			// 槽位ID
			part = (Part) input.getPart("slotID");
			part.setValue(String.valueOf(slotId));
			//逻辑端口号
			part = (Part) input.getPart("portID");
			part.setValue(String.valueOf(portID));

		}
		catch (Exception e) {
			log.error("Parse Qx description file fail!", e);
			return null;
		}

		operationList = new ArrayList();
		operationList.add(oper);

		// 发送消息
		int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

		// Created only after sending, so the early null returns above leave no output object.
		outputData = new Datainterface();

		// 根据结果,获取错误码存入outputdata.errormessage;
		if (result == 0) {
			handleMessage(neid, operationList, subFunc);
			// 判断错误码
			String errCode = oper.getOutput()[0].getFault()[0].getCode();
			// Local cleanup runs only for fault code "0"; with any other code the alarms and
			// cached port data stay as they were.
			if (errCode.equals(String.valueOf(0))) {
				TENE ne = TENEListMgr.getInstance().getNE(neid);
				ne.removeAlarm(slotId, portID);
				
				TEConfigurationDataMgr.getInstance().deletLogicPort(neid, slotId, portID);
				//删除端口标签
				TEConfigurationDataMgr.getInstance().deletePortName(neid,slotId,portID);
				//删除合波光功率\动态端口 cache数据
				TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataByPortID(neid, slotId, portID);
			}
		}
		else {// 根据errorcode填入错误消息
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}

		// 是否需要做log操作
		if (isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		}

		return outputData;
	}

	/**
	 * Builds the text "deletePort label:board name:port name", with the label taken from the
	 * LOG_RES file. It reads the lower-case keys boardname, slotid and portid rather than the
	 * slotID and portID keys used for the command.
	 */
	public String getDetailInfo(RowParams[] rowParams) {
		// log调试用本地化字符串
		TEResourceUtil res = TEGetFilePath.getResource(neid, LOG_RES);
		// 获取配置数据对象
		
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(res.getString("deletePort")).append(':');// 删除端口
		// 运算单板名称
		RowParams rps = rowParams[0];
		String opObj = rps.getParam("boardname").getValue();// 取值boardname
		operDesc.append(opObj).append(':');

		// 运算端口名称
		// 1.槽位id
		int slotid = Integer.parseInt(rps.getParam("slotid").getValue());// 取值slotid
		// 2.单板类型
		int boardType = configurDataMgr.getBoardType(neid, slotid);// 运算取值boardType
		// 3.端口号
		String port = rps.getParam("portid").getValue();// 取值portid
		// 4.端口名称
		String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));// 运算取值portName

		operDesc.append(portName);

		return operDesc.toString();
	}

	/**
	 * Passed to sendCommand as the time-out for the delete command.
	 */
	private static final int TIME_OUT = 10;
	// 日志信息资源文件
	public static final String LOG_RES = "marine" + File.separator + "res" + File.separator
			+ "channelpathgraph_u2kv1r7c00" + File.separator + "channelpathres_"
			+ TESysManagerBean.getInstance().getlanguage() + ".ini";
}
