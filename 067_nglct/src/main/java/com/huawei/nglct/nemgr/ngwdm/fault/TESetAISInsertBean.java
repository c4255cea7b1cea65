package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * TESetAISInsertBean
 */
public class TESetAISInsertBean extends TENEExplorerBean {
	/**
	 * 文件路径
	 */
	private static final String FILEPATH = "ngwdm" + File.separator + "conf" + File.separator
			+ "fault" + File.separator + "ais" + File.separator + "aisalarm.xml";

	/**
	 * 告警名称到告警ID的映射
	 */
	private static HashMap alarmList = null;

	/**
	 * alarmList所加载的文件路径
	 */
	private static String alarmListPath = null;

	/**
	 * performBussinessProcess
	 * @param neid neid
	 * @param subFunc subFunc
	 * @param inputData inputData
	 * @param memeryData memeryData
	 * @param user user
	 * @param ipAddress ipAddress
	 * @return Datainterface
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			// The operations are built and stored in the field before sendMessage, which is called
			// with only neid and relies on that field.
			operationList = convertToOperation(inputData);
			int resultNgwdm = sendMessage(neid);
			outputData = new Datainterface();
			if (resultNgwdm == 0) {
				handleMessage(neid, operationList, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultNgwdm));
			}
		} catch (Exception e) {
			// On an exception the log entry is written and outputData is returned, which may still
			// be null or hold partial results if it was set before the failure.
			TELogFactory.getNormalLogger().error("TESetAISInsertBean.performBussinessProcess() fail!",e);
		}
		return outputData;
	}

	/**
	 * convertToOperation
	 * @param inputData inputData
	 * @return ArrayList
	 */
	private ArrayList convertToOperation(Datainterface inputData) {
		ArrayList operationList = new ArrayList();
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		RowParams rowParam = null;
		// 定义保存port
		String portIDNgwdm = null;
		// 定义保存slotID
		String slotIDNgwdm = null;
		// 定义保存列ID
		String colID = null;
		// 定义保存pathID
		String pathID = null;
		// 定义保存AISEnable
		String aisEnable = null;
		for (int i = 0, len = rowParams.length; i < len; i++) {
			rowParam = rowParams[i];
			portIDNgwdm = rowParam.getParam("port").getValue();
			slotIDNgwdm = rowParam.getParam("slotid").getValue();
			pathID = rowParam.getParam("path").getValue();
			// The first four params are taken to be the key fields, such as port, slotid and path;
			// each modified param from index 4 on becomes one alarm-to-AIS operation.
			for (int j = 4, len1 = rowParam.getParamCount(); j < len1; j++) {
				colID = rowParam.getParam(j).getName();
				if (rowParam.getParam(j).getModifyFlag()) {
					aisEnable = rowParam.getParam(colID).getValue();
					// A row with no modified alarm columns adds no operation.
					Operation oper = setOperaion(portIDNgwdm, slotIDNgwdm, pathID, colID,
							aisEnable);
					if (null != oper) {
						operationList.add(oper);
					}
				}
			}
		}
		return operationList;
	}

	/**
	 * setOperaion
	 * @param portID portID
	 * @param slotID slotID
	 * @param pathID pathID
	 * @param colID colID
	 * @param aisEnable aisEnable
	 * @return Operation
	 */
	private Operation setOperaion(String portID, String slotID, String pathID, String colID,
			String aisEnable) {
		Operation oper = null;
		// The name-to-ID map is shared by the whole class and is reloaded whenever the NE's
		// file differs from the one last loaded.
		String path = TEResourceManager.getPath() + TEGetFilePath.getFilePath(neid, FILEPATH);
		if (null == alarmList || !path.equals(alarmListPath)) {
			initAlarmList();
		}
		try {
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_ALM2AISEX");
			Input inputNgwdm = oper.getInput();
			Part part = null;
			part = inputNgwdm.getPart("slotid");
			part.setValue(slotID);
			part = inputNgwdm.getPart("port");
			part.setValue(portID);
			part = inputNgwdm.getPart("path");
			part.setValue(pathID);
			part = inputNgwdm.getPart("alarmid");
			// The column name must appear as an option name in aisalarm.xml; if not, get returns
			// null and the NPE is caught, and no operation is returned.
			part.setValue(alarmList.get(colID).toString());
			part = inputNgwdm.getPart("alarmEnable");
			part.setValue(aisEnable);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TESetAISInsertBean.setOperaion() fail!",e);
			oper = null;
		}
		return oper;
	}

	/**
	 * initAlarmList
	 */
	private void initAlarmList() {
		String path = TEResourceManager.getPath() + TEGetFilePath.getFilePath(neid, FILEPATH);
		Document doc = TEParseXMLFile.parseFile(path);
		NodeList options = doc.getElementsByTagName("option");
		HashMap list = new HashMap();
		String almname = null;
		String almvalue = null;

		// 便于后面设置使用
		Element element = null;
		// 设置缓存list
		for (int i = 0, len = options.getLength(); i < len; i++) {
			element = (Element) options.item(i);
			almname = element.getAttribute("name");
			almvalue = element.getAttribute("value");
			// If an option name repeats, the later value replaces the earlier one.
			list.put(almname, almvalue);
		}
		alarmList = list;
		alarmListPath = path;
	}
}
