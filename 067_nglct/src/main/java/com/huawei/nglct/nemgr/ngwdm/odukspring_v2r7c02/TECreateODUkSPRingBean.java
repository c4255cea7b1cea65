/*
 * Creates an ODUk shared protection ring on a network element. It rewrites path numbers for
 * simple-model boards, turns the request into protocol operations, adds the ring's group ID to the
 * reply and writes an operation log. Row 0 of the input holds ring-wide values (groupId,
 * protectionType), and each later row holds one path (slotId, pathId, pathMapped, protectionUnit).
 * The groupId field is shared state: getOperation sets it, and handleMessage and writeLog read it,
 * so getOperation must run first for them to see the current request's ID.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.odukspring.TEODUkSPRingUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps per-request state (the resource bundle and the ring group ID) in instance fields,
 * alongside the inherited operationList and outputData.
 */
public class TECreateODUkSPRingBean extends TENEExplorerBean
{
	/**
	 * 当前系统使用的语言
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * ODUk Spring相关的资源文件名称
	 */
	private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res"
			+ File.separator + "odukspring" + File.separator + "odukspringres_"
			+ LANGUAGE + ".ini";

	/**
     * 资源工具类
     */
	private TEResourceUtil res = null;

	/**
	 * ODUk共享环ID
	 */
	private int groupId = 0;

	/**
	 * Returns the operation list built from the adjusted input, which is also stored in the
	 * inherited operationList; if the group ID parse or the conversion fails, it logs the error
	 * and returns null.
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData)
	{
		/*
		 * 说明：对简单模型单板，将用户选中的路径号转换成对应的网元路径号
		 * （转换失败时保持原值）；
		 */
		int size = inputData.getBussinessParams().getRowParamsCount();
		// Starts at 1 because row 0 holds ring-wide parameters, not a path.
		for (int i = 1; i < size; i++)
		{
			int slotId = Integer.parseInt(inputData.getBussinessParams()
					.getRowParams(i).getParam("slotId").getValue());
			String pathId = inputData.getBussinessParams().getRowParams(i)
					.getParam("pathId").getValue();

			int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
					neid, slotId);
			if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType))
			{
				// 转换路径号成对应的网元路径号
				int tempPathID = TEOTNModelDataMgr.getInstance().getNePath(
						Integer.parseInt(pathId), boardType);
				if (tempPathID != -1)
				{
					// Rewrites the row in place, so the converter below and any later reader of
					// inputData get the NE path number.
					inputData.getBussinessParams().getRowParams(i)
							.getParam("pathId")
							.setValue(String.valueOf(tempPathID));
				}
			}
		}

		try
		{
			// Stored before the conversion so handleMessage and writeLog can report it; if the
			// conversion below then fails, the new value still stays in the field.
			groupId = Integer.valueOf(inputData.getBussinessParams()
					.getRowParams()[0].getParam("groupId").getValue());
			operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
			return operationList;
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}
	}

	/**
	 * Builds the inherited outputData from the NE replies; when the error code is 0 or 1, an extra
	 * row carrying groupId is appended so the caller learns the ring ID, while any other code or
	 * an exception adds no such row.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		try
		{
			outputData = TEDataConverter.convertToDatainterface(neid,
					subfunc, operationList);

			int errorCode = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			if (0 == errorCode || 1 == errorCode)
			{
				RowParams rowParams = new RowParams();
				rowParams.addParam(new Param("groupId", String.valueOf(groupId)));
				outputData.getBussinessParams().addRowParams(rowParams);
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("Exception in calling sendVerify method:", e);
		}
	}

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData)
	{
		try
		{
			// Loaded on each call for this NE and used for every label text below.
			res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);

			TELogInfo loginfo = new TELogInfo();
			int userID = 0;
			// In single-user status the user ID stays 0; otherwise the user string is parsed, and
			// a non-numeric value also gives 0.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
					.getInstance().getSysStauts())
			{
				try
				{
					userID = Integer.parseInt(user);
				}
				catch (Exception e)
				{
					userID = 0;
				}
			}

			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			String operObj = "";
			// Falls back to the numeric NE ID when the NE is not in the list.
			if (null == neObj)
			{
				operObj = String.valueOf(neid);
			}
			else
			{
				operObj = neObj.getNEName();
			}

			loginfo.setCmdID(subfunc.getCode());
			loginfo.setLocation(ipAddress);
			loginfo.setUserID(userID);
			loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			String operateName = subfunc.getSubFuncDes(neid);
			loginfo.setOperateName(operateName);
			loginfo.setOperateObject(operObj);

			StringBuffer desc = new StringBuffer();
			// With groupId 5, level text L and one path row with unit 3 and pathMapped 7, desc
			// becomes "<protection_group_id>5,<protection_group_level>L,<east_work_unit>7," before
			// the final comma is cut.
			desc.append(res.getString("protection_group_id")).append(groupId)
					.append(",");
			RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
			int level = Integer.parseInt(rowParams.getParam("protectionType")
					.getValue());
			desc.append(res.getString("protection_group_level")).append(
					TEODUkSPRingUtil.getProtectionType(level, res)).append(",");

			int rowCount = inputData.getBussinessParams().getRowParamsCount();
			for (int i = 1; i < rowCount; i++)
			{
				rowParams = inputData.getBussinessParams().getRowParams(i);
				String pathMapped = rowParams.getParam("pathMapped")
						.getValue();
				int proUnit = Integer.parseInt(rowParams.getParam(
						"protectionUnit").getValue());
				String strUnit = "";
				// Unit codes 1 to 4 pick the west work, west protection, east work and east
				// protection labels; any other code adds no label, only the mapped path.
				switch (proUnit)
				{
					case 1:
						strUnit = res.getString("west_work_unit");
						break;
					case 2:
						strUnit = res.getString("west_protection_unit");
						break;
					case 3:
						strUnit = res.getString("east_work_unit");
						break;
					case 4:
						strUnit = res.getString("east_protection_unit");
						break;
					default:
						break;
				}
				desc.append(strUnit).append(pathMapped).append(",");
			}
			// desc always ends in a comma because the group ID entry is appended first, so cutting
			// the last character never works on an empty buffer.
			loginfo.setOperateDesc(desc.substring(0, desc.length() - 1));

			int errorCode = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			if (0 == errorCode)
			{
				// 操作成功
				loginfo.setResult(0);
				loginfo.setErrCode(0);
				loginfo.setErrInfo(TEErrorResourceUtil
						.getErrCodeResWithDot(errorCode));
			}
			else
			{
				loginfo.setResult(2);

				// For codes 1 and 2 the row errors of output row 0 are read; each pass overwrites
				// the error code and text, so only the last row error is logged, and with no row
				// errors neither is set.
				if (1 == errorCode || 2 == errorCode)
				{
					// 按行记录错误信息
					rowParams = outputData.getBussinessParams().getRowParams(0);
					int errorCount = rowParams.getRowErrorsCount();
					for (int j = 0; j < errorCount; j++)
					{
						RowErrors rowErrors = rowParams.getRowErrors(j);
						loginfo.setErrCode(Integer.parseInt(rowErrors
								.getErrorMessage().getErrorcode()));
						loginfo.setErrInfo(rowErrors.getErrorMessage()
								.getErrorinfo());
					}
				}
				else
				{
					// 其他错误码直接记录
					loginfo.setResult(2);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCode));
				}
			}
			TELogMgr.writeLog(loginfo);
		}
		catch (Exception e)
		{
			// Any failure before writing, such as a missing parameter or a non-numeric value, is
			// logged here and no log entry is written.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}

	}

	@Override
	public int sendMessage(int neid)
	{
		// Sends with the subfunction held in the inherited subfunc field.
		return sendMessage(neid, subfunc);
	}

}
