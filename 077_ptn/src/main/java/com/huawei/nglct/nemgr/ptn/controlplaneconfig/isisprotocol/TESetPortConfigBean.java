/*
 * Sends ISIS port configuration commands without the communication log and builds the
 * operation-log text for them. getDetailStr first names the port from its number range. Ports
 * 4096–6143 are MLPPP, ports 10240 and up are VEther, and all others are named as slot, board and
 * optional sub-board with a port name. After that come "label:value " entries from the ISIS
 * resource file for each parameter from index 3 on, and the authentication code is always left
 * out.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TESetPortConfigBean extends TENEExplorerBean
{
	/** 语言 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();

	/**
	 * <Isis协议资源文件路径>
	 */
	private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator
			+ "res" + File.separator + "controlplaneconfig" + File.separator
			+ "isisprotocol_" + LANGUAGE + ".ini";

	/**
	 * ISIS协议资源文件管理类
	 */
	private TEResourceUtil resourceUtil = null;

	@Override
	public boolean isNeedOperationlog()
	{
		return true;
	}

	/**
	 * Uses sendCommandNoLog; a null result leaves retCode at 0, which callers treat as success.
	 */
	@Override
	public int sendMessage(final int neid, final ArrayList operationList)
	{
		// 发送
		int retCode = 0;
		OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(
				neid, operationList, getTimeOut());
		if (null != result)
		{
			retCode = result.retCode;
		}
		return retCode;
	}

	@Override
	public String getDetailStr(final RowParams rowparams)
	{

		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();

		resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);

		StringBuffer operDesc = new StringBuffer();

		Param param = null;

		// The port must be a decimal number or parseInt throws; its range picks the naming branch
		// below.
		int port = Integer.parseInt(rowparams.getParam("port").getValue());

		// 4096为mlppp的宏，10240为veth的宏定义
		if (4096 <= port
				&& 6144 > port)
		{
			// Example: port 4100 becomes "MLPPP-4".
			operDesc.append("MLPPP-").append(port
					- 4096);
		}
		else if (10240 <= port)
		{
			// Example: port 10245 becomes "VEther-5".
			operDesc.append("VEther-").append(port
					- 10240);
		}
		else
		{
			String slotid = rowparams.getParam("slotid").getValue();
			// The board type of the slot supplies the board name, and it is also used to name the
			// port when there is no sub-board.
			int boardType = configurDataMgr
					.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
			String boardName = configurDataMgr
					.getBoardTypeName(neid, boardType);
			operDesc.append(slotid).append("-").append(boardName).append("-");

			String subBaordid = rowparams.getParam("subSlotid").getValue();
			String portName = "";

			// A subSlotid of "255" means the port is named against the main board; any other value
			// names it against that sub-board, whose id and name are also added.
			if ("255".equals(subBaordid))
			{
				portName = configurDataMgr.getPortName(neid, Integer
						.parseInt(slotid), boardType, port);
			}
			else
			{

				int subBoardType = configurDataMgr.getSubboardType(neid, Integer
						.parseInt(slotid), Integer.parseInt(subBaordid));
				String subBoardName = configurDataMgr.getBoardTypeName(neid,
						subBoardType);
				portName = configurDataMgr.getPortName(neid, Integer
						.parseInt(slotid), subBoardType, port);
				operDesc.append(subBaordid).append("-").append(subBoardName)
						.append("-");
			}
			
			
			// Only ports 6144–10239 can reach here, and their name is replaced with a serial form;
			// port 6150 becomes "6(Serial-Port-6)".
			if(6144 <= port)
			{
				int serialPort = port - 6144;
				portName = serialPort + "(Serial-Port-" + serialPort + ")";
			}
			
			operDesc.append(portName).append(" ");
		}

		int len = rowparams.getParamCount();
		// Starts at index 3, so the first three parameters by position are not logged as entries.
		for (int i = 3; i < len; i++)
		{
			param = rowparams.getParam(i);

			String name = param.getName();

			// 认证密码不记入操作日志
			if ("authenticationCode".equals(name))
			{
				// Skipped so the authentication password never reaches the log text.
				continue;
			}

			String value = param.getValue();

			if ("isisEnable".equals(name))
			{
				// The value is looked up as a key built from the name, so isisEnable with value 1
				// uses "isisEnable1".
				operDesc.append(resourceUtil.getString(name)).append(":")
						.append(resourceUtil.getString(name + value)).append(
								" ");
			}
			else if ("linkLevel".equals(name)
					|| "linkLevelSet".equals(name))
			{
				// Both link level fields share the node level texts; a value of 1 is looked up as
				// "nodeLevel1".
				String strNodeLevel = "nodeLevel"
						+ value;
				operDesc.append(resourceUtil.getString(name)).append(":")
						.append(resourceUtil.getString(strNodeLevel)).append(
								" ");

			}
			
			else if("authenticationMode".equals(name))
			{
				// The mode value is shown through its localized text, for example
				// "authenticationMode1" for value 1.
				String authenticationMode = "authenticationMode"+ value;
				operDesc.append(resourceUtil.getString(name)).append(":")
				.append(resourceUtil.getString(authenticationMode)).append(
						" ");

			}
			else if("authenticationType".equals(name))
			{
				// The type value is shown the same way, through the key "authenticationType" plus
				// the value.
				String authenticationType = "authenticationType"+ value;
				operDesc.append(resourceUtil.getString(name)).append(":")
				.append(resourceUtil.getString(authenticationType)).append(
						" ");

			}
			
			else
			{
				// All other parameters show their raw value after the localized label.
				operDesc.append(resourceUtil.getString(name)).append(":")
						.append(value).append(" ");

			}
			
		}

		return operDesc.toString();
	}

}
