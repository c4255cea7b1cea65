/*
 * Turns edited alarm-to-AIS settings from the front end into device operations, sends them to the
 * network element, and builds the result and an operation log entry. performBussinessProcess calls
 * convertToOperation, which builds an Operation through setOperaion for each row and each modified
 * alarm column. setOperaion picks the command from board capabilities, CES port membership and
 * alarm ID, then fills in the slot, port, alarm ID and enable parts. A static map loaded once from
 * an XML file turns alarm column names into alarm IDs and is shared by every instance. slotID and
 * cesPortList are set per row and read later, and getDetailInfo also needs res, which
 * getOperateName sets.
 */
package com.huawei.nglct.nemgr.sdh.fault_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 配置告警触发AIS插入
 */
public class TESetAISInsertBean extends TECommonWriteLogBean {
	/* xml路径 */
	private static final String FILEPATH = "nemgr" + File.separator + "sdh"
			+ File.separator + "conf" + File.separator + "fault"
			+ File.separator + "ais" + File.separator + "aisalarm.xml";

	/* 告警列表 */
	private static HashMap alarmList = null;
	
	/*国际化资源文件操作类实例*/
	private TEResourceUtil res = null;
	
	/**
	 * Overwritten for each row in convertToOperation, so getDetailInfo describes only the board of
	 * the last row.
	 */
	private String slotID = null;

	/**
	 * Compared with the alarm ID that the XML map gives for a column; a match on a board without
	 * E1 CES clock support selects NSCMD_CFG_SET_ALM2AIS_IF.
	 */
	private static final String MW_BER_EXC = "12870";

	private static final String MW_BER_SD = "12871";
	
	// CES模式端口列表
	private List<Integer> cesPortList = new ArrayList<Integer>();

	/**
	 * 执行业务逻辑并将数据封装成为前台所需的格式
	 * 
	 * @param neid
	 *            网元id
	 * @param subFunc
	 *            业务信息封装类
	 * @param inputData
	 *            前台传来的数据封装体
	 * @param memeryData
	 *            内存数据封装体
	 * @param ipAddress
	 *            客户端ip
	 * @return Datainterface 结果封装体
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// neid and subfunc must be stored before convertToOperation, because it and setOperaion
		// read neid for capability checks and command creation.
		try {
			// 传递网元ID
			this.neid = neid;
			// 传递操作所属功能描述信息
			this.subfunc = subFunc;
			this.inputData = inputData;
			// 将数据前端数据转换为需要的操作方法
			operationList = convertToOperation(inputData);
			// sendMessage方法是CBB类里面的方法，根据neid和operationList处理消息，得到一个操作消息的返回值。
			int result = sendMessage(neid);
			outputData = new Datainterface();
			TENE ne = (TENE) TENEListMgr.getInstance().getNE(neid);
			// When the element's log status is 0, the method returns error 37926 without handling
			// the reply or writing a log, even if the send succeeded.
			if (ne.getLogStatus() == 0) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
						neid, 37926));
				return outputData;
			}
			// A result of 0 means the send succeeded; any other value is itself the error code
			// turned into the message.
			if (result == 0){
				// 将操作返回的数据转换成datainterface作为输出
				handleMessage(neid, operationList, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			// 写入操作日志
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		} catch (Exception e) {
			// Any exception is only logged, and the caller gets whatever outputData holds at that
			// point.
			TELogFactory.getNormalLogger().error(
					"TESetAISInsertBean.performBussinessProcess() fail!", e);
		}
		return outputData;
	}

	/**
	 * 将前台传来的数据集转换为操作消息数据集
	 * 
	 * @param inputData
	 *            前台传来的数据封装体
	 * @return ArrayList 操作消息数据集合
	 */
	private ArrayList convertToOperation(Datainterface inputData) {
		// 操作报文对象数组
		ArrayList operationList = new ArrayList();
		// 获取客户端传来的数据
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		RowParams rowParam = null;
		String portID = null;
		String colID = null;
		String aisEnable = null;
		int len = rowParams.length;
		for (int i = 0; i < len; i++) {
			rowParam = rowParams[i];
			// Each row overwrites slotID, so after the loop it holds the last row's slot.
			slotID = rowParam.getParam("slotID").getValue();
			
			/**若为cp支持E1 CES模式的单板，取CES端口*/
			if (TESpecialAttrMgr.getInstance().isCPSupport(neid,Integer.parseInt(slotID),"TE_FUNC_CES_CLK",
					"TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK")){
				// Works on a copy of the board's logic port list, which is then narrowed to
				// CES-mode ports; on boards without this capability, cesPortList keeps its earlier
				// content.
				cesPortList = (List<Integer>)TEConfigurationDataMgr.getInstance().getLogicPortList(neid, Integer.parseInt(slotID)).clone();
				 cesPortList = TEPortUtil.getCESModePortList(neid,Integer.parseInt(slotID),cesPortList);
			}
			Param packetParam = (Param) rowParam.getParam("ispacket");
			portID = rowParam.getParam("portID").getValue();
			// 循环取出所有告警的值进行设置，将被修改的值的操作加入operationList里面
			int len1 = rowParam.getParamCount();
			// Parameters before index 3 are skipped; only later ones are treated as alarm columns
			// whose names are keys in alarmList.
			for (int j = 3; j < len1; j++) {
				//name 为告警列名
				colID = (String) rowParam.getParam(j).getName();
				// Only columns flagged as modified produce an operation, so a row with no changed
				// alarm adds nothing.
				if (rowParam.getParam(j).getModifyFlag()) {
					aisEnable = rowParam.getParam(colID).getValue();
					// setOperaion returns null when building fails, and that null is still added
					// to the list.
					operationList.add(setOperaion(portID, slotID, colID,
							aisEnable, packetParam));
				}
			}
		}
		return operationList;
	}

	/**
	 * 创建操作
	 * 
	 * @return 操作
	 */
	private Operation setOperaion(String portID, String slotID, String colID,
			String aisEnable, Param ispacket) {
		Operation oper = null;
		// The map is loaded on the first call and then reused by every later call and instance.
		if (null == alarmList) {
			initAlarmList();
		}
		try {
			boolean isPacketBoard = false;
			// An ispacket value of "1" marks a packet board, which uses the port-level command.
			if (null != ispacket && "1".equals(ispacket.getValue())) {
				isPacketBoard = true;
			}
			if (TESpecialAttrMgr.getInstance().isCPSupport(neid,Integer.parseInt(slotID),"TE_FUNC_CFG_BOARD_AIS_INSERT",
					"TE_ATTR_SUPORT_ALM2AISPORT")){
				isPacketBoard = true;
			}
			// On boards with E1 CES clock support, only port membership matters: port 3 found in
			// cesPortList gives NSCMD_CFG_SET_ALM2AISPORT, any other port NSCMD_CFG_SET_ALM2AIS,
			// and the alarm ID and packet flag are ignored.
			if (TESpecialAttrMgr.getInstance().isCPSupport(neid,Integer.parseInt(slotID),"TE_FUNC_CES_CLK",
					"TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK")){
				if(cesPortList.contains(Integer.parseInt(portID))){
					oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_ALM2AISPORT");	//CES端口用NSCMD_CFG_SET_ALM2AISPORT
				}else{
					oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_ALM2AIS");
				}
			/**微波误码告警用NSCMD_CFG_SET_ALM2AIS_IF*/
			}else if ( alarmList.get(colID).toString().equals(MW_BER_EXC) || 
					alarmList.get(colID).toString().equals(MW_BER_SD) ){
				oper = TECreateObjectFactory.getOperation(neid,
			 			"NSCMD_CFG_SET_ALM2AIS_IF");
			 	}
			 else{
				if (isPacketBoard) {
					oper = TECreateObjectFactory.getOperation(neid,
							"NSCMD_CFG_SET_ALM2AISPORT");
				} else {
					oper = TECreateObjectFactory.getOperation(neid,
							"NSCMD_CFG_SET_ALM2AIS");
				}
			}
			
			// The alarmID part gets the XML value mapped to the column name; a column missing from
			// the map throws here, and the exception is logged and the operation returned as built
			// so far.
			Input input = (Input) oper.getInput();
			Part part = input.getPart("slotID");
			part.setValue(slotID);
			part = input.getPart("portID");
			part.setValue(portID);
			part = input.getPart("alarmID");
			part.setValue(alarmList.get(colID).toString());
			part = input.getPart("alarmEnable");
			part.setValue(aisEnable);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"TESetAISInsertBean.setOperaion() fail!", e);
		}
		return oper;
	}

	/**
	 * 
	 * 初始化alarmList集合
	 */
	private void initAlarmList() {
		// Reads every option element and maps its name attribute to its value attribute; if a name
		// repeats, the later element wins.
		Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath()
				+ FILEPATH);
		NodeList options = doc.getElementsByTagName("option");
		alarmList = new HashMap();
		String name = null;
		String value = null;
		Element element = null;
		int len = options.getLength();
		for (int i = 0; i < len; i++) {
			element = (Element) options.item(i);
			name = element.getAttribute("name");
			value = element.getAttribute("value");
			alarmList.put(name, value);
		}
	}

	/**
	 * 判断是否关闭操作日志输出
	 * 
	 * @return 说明要求输出操作日志 true： 需要输出，false：不需要输出
	 */
	protected boolean isSingletonLog() {
		// Returning true asks the base class to write the operation log.
		return true;
	}

	/**
	 * 返回日志中显示的操作名称
	 * 
	 * @return 操作名
	 */
	protected String getOperateName() {
        // Builds necommon, the resource profile path, then fault/stringsource_<language>.ini, and
        // stores the loaded resource in res, which getDetailInfo reads afterwards.
        StringBuffer filePath =  new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
       res= TEGetFilePath.getResource(neid, filePath);
	   return res.getString("SetAisInsert");
	}

	/**
	 * 日志中最详细的描述
	 * 
	 * @param rParamsArr
	 *            输入数据数组
	 * @return 详细描述
	 */
	public String getDetailInfo(RowParams[] rParamsArr) {
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
				.getInstance();
		StringBuffer desc = new StringBuffer();
		// Relies on slotID from convertToOperation and res from getOperateName; if either was not
		// set first, this throws.
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
		String ais_info =res.getString("SetAisInsert");
		desc.append(ais_info);
		String boardString = res.getString("board");
		desc.append(boardString);
		// Produces the set-AIS text, then the board label, then for example "5-" and the board
		// type name of slot 5.
		desc.append(slotID).append("-")
				.append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
		return desc.toString();
	}

}
