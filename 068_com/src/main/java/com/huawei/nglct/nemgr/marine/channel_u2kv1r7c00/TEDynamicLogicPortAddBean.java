/*
 * After an add or replace port command, updates local data before the shared reply handling runs.
 * On fault code 0, a replace updates the cached dynamic port type, and any other operation
 * registers a new logical port. The isModify flag set here then chooses the modifyPort or addPort
 * label in getDetailInfo, so handleMessage has to run before the log text is built.
 */
package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TENgwdmDynPortConfigurationDataCache;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 *  主功能： 网元管理
 *  功能说明 ：  动态端口(增加、修改)操作后，如果返回正确，端口对应的逻辑端口也需要做相应的增加处理
 */


public class TEDynamicLogicPortAddBean extends TECommonWriteLogBean{
	// 日志信息资源文件
		public static final String LOG_RES = "marine" + File.separator + "res" + File.separator
				+ "channelpathgraph_u2kv1r7c00" + File.separator + "channelpathres_"
				+ TESysManagerBean.getInstance().getlanguage() + ".ini";
	/**
	 * Set to true by a successful replace and not reset in this class, so later log texts from the
	 * same instance keep the modify label.
	 */
	private boolean isModify=false;
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList) {
    	// Only the first operation of the list is examined.
    	Operation aOperation =(Operation)operationList.get(0);
		String errCode = aOperation.getOutput()[0].getFault()[0].getCode();
		
		//成功再处理,失败不处理
		if (errCode.equals(String.valueOf(0))) {
			// The slot is read from the part named slotId, and the port from the part named
			// portID.
			int slotID = Integer.parseInt(aOperation.getInput().getPartValue("slotId"));
			int portID = Integer.parseInt(aOperation.getInput().getPartValue("portID"));
			if(aOperation.getName().equals("NSCMD_CFG_REPLACE_PORT")){
				//modify
				isModify=true;
				int portType= Integer.parseInt(aOperation.getInput().getPartValue("portType"));
				TENgwdmDynPortConfigurationDataCache.getInstance().setDynportType(neid, slotID, portID, portType);//同步更新缓存数据
			}
			else
			{
				TEConfigurationDataMgr.getInstance().addLogicPort(neid, slotID, portID);
			}
	    } 
		// The parent handler runs for both success and failure.
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

	/**
	 * Log text lists the label, board name, port name, port type and speed level, each followed by
	 * ':'.
	 */
	public String getDetailInfo(RowParams[] rowParams) {
		// log调试用本地化字符串
		TEResourceUtil res = TEGetFilePath.getResource(neid, LOG_RES);
		// 获取配置数据对象
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		StringBuffer operDesc = new StringBuffer();
		String optKey="addPort";
		if(isModify)
		{
			optKey="modifyPort";
		}
		operDesc.append(res.getString(optKey)).append(':');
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

		operDesc.append(portName).append(':');
		//端口类型
		String portType = rps.getParam("portType").getValue();
		// Raw codes are turned into localized text through keys built from the value, for example
		// portType 2 looks up portType_2 and speedLevel 1 looks up speedLevel_1.
		portType = res.getString("portType" + "_" + portType );
		operDesc.append(res.getString("portType")).append(':').append(portType).append(':');
		
		//端口速率等级
		String speedLevel = rps.getParam("speedLevel").getValue ();
		speedLevel = res.getString("speedLevel" + "_" + speedLevel );
		
		operDesc.append(res.getString("speedLevel")).append(':').append(speedLevel).append(':');
		return operDesc.toString();
	}
}
