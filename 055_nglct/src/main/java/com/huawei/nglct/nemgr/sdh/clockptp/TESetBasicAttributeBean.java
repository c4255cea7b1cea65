/*
 * Builds the readable log text for setting the basic attributes of an external clock interface,
 * using one row of parameters. It looks up the board name from configuration data, and the
 * subboard name when the row has a subslot. It labels the port with localized text from the
 * clock_ptp resource file. Each optional attribute that is present is then appended as a localized
 * "label:value" pair.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <p>设置外时钟接口操作类</p>
 */
public class TESetBasicAttributeBean extends TENEExplorerBean {

	/**
	 * Read once when the class loads, so the resource path keeps whatever language was set at that
	 * moment.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();
	
	private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
			+ File.separator + "clock_ptp" + File.separator + "clockptp" + "_"
			+ LANGUAGE + ".ini";
	
	/**
	 * A subslot id equal to this marks a row with no subboard, so the subboard lookup and its two
	 * text segments are skipped.
	 */
	private static final int INVALID_VALUE = 255;
	
	@Override
	public String getDetailStr(RowParams rowParams) {
        
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		
		// The slotid, subslotid and port params must be present, and the first two must be decimal
		// integers, or the parse throws before any text is built.
		int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
		int boardType = configurDataMgr.getBoardType(neid, slotId);
		String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
		
		int subslotId = Integer.parseInt(rowParams.getParam("subslotid").getValue());
		// With slot 3, subslot 1 and port 2 the prefix is "3-<board>-1-<subboard>-<externalTime>2
		// ". With subslot 255 it is "3-<board>-<externalTime>2 ".
		if (INVALID_VALUE != subslotId)
		{
			int subboardType = configurDataMgr.getSubboardType(neid, slotId, subslotId);
			String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
		
			String port = rowParams.getParam("port").getValue();
			// The port label is the localized "externalTime" text with the raw port value
			// appended, not a port name taken from configuration data.
			String portName = resourceUtil.getString("externalTime") + port;
			
			operDesc
					.append(slotId)
					.append("-")
					.append(boardName)
					.append("-")
					.append(subslotId)
					.append("-")
					.append(subboardName)
					.append("-")
					.append(portName).append(" ");
		} 
		else
		{
			String port = rowParams.getParam("port").getValue();
			String portName = resourceUtil.getString("externalTime") + port;
			
			operDesc
					.append(slotId)
					.append("-")
					.append(boardName)
					.append("-")
					.append(portName).append(" ");
		}

		// Each attribute from here on is optional and is skipped when absent. A present value
		// selects the resource key "<name>_<value>", so extinterfacemode 1 reads
		// "extinterfacemode_1", and the resource file needs a key for every value sent.
		Param param = rowParams.getParam("extinterfacemode");
		if (null != param)
		{
			operDesc
					.append(resourceUtil.getString("extinterfacemode"))
					.append(":")
					.append(resourceUtil.getString("extinterfacemode" + "_" + param.getValue()))
					.append(" ");
		}
		
		param = rowParams.getParam("interfacedirection");
		if (null != param)
		{
			operDesc
					.append(resourceUtil.getString("interfacedirection"))
					.append(":")
					.append(resourceUtil.getString("interfacedirection" + "_" + param.getValue()))
					.append(" ");
		}
		
		param = rowParams.getParam("protocoltype");
		if (null != param)
		{
			operDesc
					.append(resourceUtil.getString("protocoltype"))
					.append(":")
					.append(resourceUtil.getString("protocoltype" + "_" + param.getValue()))
					.append(" ");
		}
		
		param = rowParams.getParam("interfaceletricity");
		if (null != param)
		{
			operDesc
					.append(resourceUtil.getString("interfaceletricity"))
					.append(":")
					.append(resourceUtil.getString("interfaceletricity" + "_" + param.getValue()))
					.append(" ");
		}
		
		param = rowParams.getParam("timelevelmode");
		if (null != param)
		{
			operDesc
					.append(resourceUtil.getString("timelevelmode"))
					.append(":")
					.append(resourceUtil.getString("timelevelmode" + "_" + param.getValue()))
					.append(" ");
		}
		
		return operDesc.toString();
	}

}
