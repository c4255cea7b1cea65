/*
 * Builds and sends TL1 loopback commands for Ethernet interface settings. performBussinessProcess
 * renames VCG attribute names in each submitted row to their ETH names. It loads the resource file
 * for the NE's type, host version and language, and can query port types for the slots in the
 * input. It then loads the attribute-to-TL1 mapping and the NE's TL1 definitions, and appends one
 * operation for each modified MAC or PHY loopback attribute to the list from getSetOperationList.
 * That list goes out in one send. Each failure before the send sets an error message on outputData
 * and returns it at once.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgCmdFactory;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgSetBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TETL1EthInterfaceSetBean extends TETL1GenCfgSetBean
{
	/** 日志记录器。 */
	private static Logger log = TELogFactory.getNormalLogger();

	/**
	 * Returns false only for the operation names RMV and RST, and true for every other name;
	 * rowparams and msgBlock are not consulted. operationName must be non-null because equals is
	 * called on it.
	 */
	@Override
	public boolean isFillMsgBlock(String operationName, RowParams rowparams, MsgBlock msgBlock)
	{
		if (!operationName.equals("RMV") && !operationName.equals("RST"))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 执行业务流程处理。
	 * 
	 * @param neid 网元ID。
	 * @param subFunc 功能子节点。
	 * @param inputData 客户端提交的数据参数。
	 * @param memeryData 内存中的数据参数。
	 * @param user 操作用户。
	 * @param ipAddress 操作IP。
	 *
	 * @return 被执行操作后的系统输出数据。
	 */
	@SuppressWarnings("deprecation")
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData, 
			Datainterface memeryData, String user, String ipAddress)
	{   
		// Both fields are set first because later steps read them, such as
		// slotIDNMToNEShelfIDSlotID(this.neid, ...) and writeLog(..., subfunc, ...).
		this.neid = neid;
		this.subfunc = subFunc;
		RowParams rowParams = null;

		int size = inputData.getBussinessParams().getRowParamsCount();
		// Names are changed in place on the input rows, so getSetOperationList and the loopback
		// loop below see only the ETH names. Each of the four names is checked separately, and a
		// row with none of them is left unchanged.
		for (int i = size - 1; i >= 0; i--)
		{
			rowParams = inputData.getBussinessParams().getRowParams(i);
			// 替换指令内部的参数名
			if (null != rowParams.getParam("DWDMTL1ATTR_BROADCAST_ENABLE_VCG"))
			{
				rowParams.getParam("DWDMTL1ATTR_BROADCAST_ENABLE_VCG").setName("DWDMTL1ATTR_BROADCAST_ENABLE_ETH");
			}
			
			if (null != rowParams.getParam("DWDMTL1ATTR_BROADCAST_LIMIT_VCG"))
			{
				rowParams.getParam("DWDMTL1ATTR_BROADCAST_LIMIT_VCG").setName("DWDMTL1ATTR_BROADCAST_LIMIT_ETH");
			}
			
			if (null != rowParams.getParam("DWDMTL1ATTR_VCG_LD_PORTBLOCK"))
			{
				rowParams.getParam("DWDMTL1ATTR_VCG_LD_PORTBLOCK").setName("DWDMTL1ATTR_MAC_LD_PORTBLOCK");
			}
			
			if (null != rowParams.getParam("DWDMTL1ATTR_VCG_LDENABLE"))
			{
				rowParams.getParam("DWDMTL1ATTR_VCG_LDENABLE").setName("DWDMTL1ATTR_MAC_LDENABLE");
			}
		}

		// The path is RESOURCE_PROFILE_PATH, then gencfg, a separator, attribres_, the language
		// and .ini. For a language value of en it ends in gencfg/attribres_en.ini.
		StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("gencfg").append(File.separator).append("attribres_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		// 取得NE类型和版本以便取得当前数据源对应的的资源文件路径。
		TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
		// With no NE object nothing is sent; only the error message is returned.
		if (null == ne)
		{
			log.info("Get ne object fail!");
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
			return outputData;
		}

		int neType = ne.getNEType();
		String hostVersion = ne.getHostVersion();
		// The generic path is resolved to the file for this NE type and host version, and res is
		// loaded from it.
		String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());    	
		res = TEResourceUtil.getInstance(fileName);

		//是否需要查询槽道和端口类型
		if (bQueryAidAndType)
		{
			// Port types are queried only when bQueryAidAndType is set and the input yields at
			// least one slot ID.
			slotIDList = getSlotIDFromInputDdata(inputData);
			if (slotIDList.size() > 0)
			{
				//真正发送查询及其结果数据处理
				aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);

				// A null result means the query itself failed; this is reported with the same
				// generic error code used later.
				if (aidAndTypeList == null)
				{
					outputData.setErrorMessage(
							TEErrorResourceUtil.getErrorMessage(1090646019));
					return outputData;
				}

				// 如果没有一个查到端口类型，就返回第一个遇到Fault中的错误信息
				if ((aidAndTypeList.size() == 0) && (aidAndTypeList.getErrorCount() > 0))
				{
					// The cast shows that slotIDList holds Integer elements.
					Object[] slotIDArr = slotIDList.toArray(); 
					int slotID = (Integer) (slotIDArr[0]); 

					Fault fault = aidAndTypeList.getFaultInfo(slotID);
					outputData.setErrorMessage(
							TEErrorResourceUtil.getErrorMessage(2, 
									fault.getErrDesc()));
					return outputData;
				}
			}
		}
		
		// Second lookup: the subfunction's attribute description path is appended to
		// CONFIG_PROFILE_PATH, resolved for the NE type and version, and prefixed with
		// TEResourceManager.getPath().
		fileName = subFunc.getGenCfgAttrDesPath().getContent();
		StringBuffer funCmdFilePath = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH).append(fileName);
		
	
		fileName = TEResourceManager.getPath()
				+ TEGetFilePath.getFilePath(neType, hostVersion, funCmdFilePath.toString());
		
		// A null funCmd means the mapping file could not be parsed, so no operations can be built.
		funCmd = TETL1GenCfgCmdFactory.getInstance().getFunCmd(fileName);
		if (null == funCmd)
		{
			log.info("Parse atrribute To TL1 mapping file fail!");
			outputData.setErrorMessage(
					TEErrorResourceUtil.getErrorMessage(1090646019));
			return outputData;
		}

		TL1Definitions definitions = null;
		try
		{
			// Any exception while parsing the NE's TL1 description is reported with the same
			// generic error.
			definitions = TECreateObjectFactory.parseTL1DesFile(neid);
		}
		catch (Exception e)
		{
			log.error("Get NE's Qx Description Fail!");
			outputData.setErrorMessage(
					TEErrorResourceUtil.getErrorMessage(1090646019));
			return  outputData;
		}
		
		// Loopback operations are appended after the operations returned here, so both kinds go
		// out in one send.
		ArrayList operationList = getSetOperationList(definitions, funCmd, inputData);
		BussinessParams bussiness = inputData.getBussinessParams();
		RowParams rowparams = null;
		Param param = null;
		Param lpbktypeParam = null;

		TL1Operation oper = null;
		String mod2Str = null;
		String mod2 = null;
		String aid = null;
		String nmPortStr = null;
		String shelfSlotStr = null;
		int slotId = -1;

		// size is reused for the row count of the same BussinessParams that was renamed above.
		size = bussiness.getRowParamsCount();
		for (int i = 0; i < size; i++)
		{
			// 遍历每一行
			rowparams = bussiness.getRowParams(i);
			// Every row must carry a mode2 parameter. Its value is a comma-separated list, and the
			// entry right after DWDMTL1ATTR_MAC_MAC_LOOPBACK becomes mod2. For example,
			// "A,DWDMTL1ATTR_MAC_MAC_LOOPBACK,X" gives mod2 "X".
			mod2Str = rowparams.getParam("mode2").getValue();
			//循环遍历mod2的所有类型字符串
			String[] mod2Split = mod2Str.split(",");
			int len = mod2Split.length;
			for (int j = 0; j < len; j++)
			{
				// 找到MAC环回属性名后，取其后一项作为mod2
				if ("DWDMTL1ATTR_MAC_MAC_LOOPBACK".equals(mod2Split[j]))
				{
					mod2 = mod2Split[j+1];
					break;
				}
			}

			// 如果没有找到对应的指令说明异常
			if (null == mod2)
			{
				// break leaves the whole row loop, not just this row, so any remaining rows add no
				// loopback operations.
				break;
			}

			// 指令找到之后就开始拼接指令，然后添加到list中，一直找下去
			lpbktypeParam = rowparams.getParam("DWDMTL1ATTR_MAC_MAC_LOOPBACK");

			// An operation is built only if the row has the MAC loopback parameter and it was
			// modified. For NE type 66 with value NOLB the release command RLS-LPBK-FETH is used;
			// in every other case OPR-LPBK-GETH is used.
			if (lpbktypeParam != null && lpbktypeParam.getModifyFlag())
			{
				// 网元类型为66且LPBKTYPE为NOLB的时候使用释放指令
				if (neType == 66 && lpbktypeParam.getValue().equals("NOLB"))
				{
					// 根据TL1得到对应的操作
					oper = definitions.getTL1Operation("RLS-LPBK-FETH");
				}
				else
				{
					oper = definitions.getTL1Operation("OPR-LPBK-GETH");
				}

				// The row's mod2 passes through getRealMod2 and is then written into the chosen
				// operation by modifyMOD2.
				String realMod2 = getRealMod2(mod2);
				// 设置MOD2值
				TETL1CommonUtil.modifyMOD2(oper, realMod2);

				// 取，slotid
				param = rowparams.getParam("slotid");
				// slotid must be a decimal integer; Integer.parseInt throws NumberFormatException
				// otherwise, and it is not caught here.
				slotId = Integer.parseInt(param.getValue());
				//需要转换为框号槽道号。
				shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotId);
				
				// 取端口号		
				nmPortStr = rowparams.getParam("port").getValue();
				
				// If the converted shelf/slot string is S and port is 2, the AID is FAC-S-2.
				aid = "FAC-" + shelfSlotStr + "-" + nmPortStr;

				oper.getInMsg().getPart("AID").setValue(aid);

				// 补充指令内容
				oper.getInMsg().getPart("LOCN").setValue("MAC");
				// 释放指令不设置LPBKTYPE
				if (!(neType == 66 && lpbktypeParam.getValue().equals("NOLB")))
				{
					// Only the operate command gets LPBKTYPE; the release case leaves that part
					// unset.
					oper.getInMsg().getPart("LPBKTYPE").setValue(lpbktypeParam.getValue());
				}
				// 将指令放入列表中
				operationList.add(oper);
			}  // if设置Mac lpbk属性结束

			// The PHY block mirrors the MAC block. It sets LOCN to PHY and writes parts through
			// getMsgBlock(). One row can therefore add two operations, one MAC and one PHY.
			lpbktypeParam = rowparams.getParam("DWDMTL1ATTR_MAC_PHY_LOOPBACK");

			if (lpbktypeParam != null && lpbktypeParam.getModifyFlag())
			{
				// 网元类型为66且LPBKTYPE为NOLB的时候使用释放指令
				if (neType == 66 && lpbktypeParam.getValue().equals("NOLB"))
				{
					// 根据TL1得到对应的操作
					oper = definitions.getTL1Operation("RLS-LPBK-FETH");
				}
				else
				{
					oper = definitions.getTL1Operation("OPR-LPBK-GETH");
				}

				String realMod2 = getRealMod2(mod2);
				// 设置MOD2值
				TETL1CommonUtil.modifyMOD2(oper, realMod2);

				// 取，slotid
				param = rowparams.getParam("slotid");
				slotId = Integer.parseInt(param.getValue());
				//需要转换为框号槽道号。
				shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotId);
				
				// 取端口号		
				nmPortStr = rowparams.getParam("port").getValue();
				
				aid = "FAC-" + shelfSlotStr + "-" + nmPortStr;

				oper.getInMsg().getPart("AID").setValue(aid);

				// 补充指令内容
				oper.getInMsg().getMsgBlock().getPart("LOCN").setValue("PHY");
				// 释放指令不设置LPBKTYPE
				if (!(neType == 66 && lpbktypeParam.getValue().equals("NOLB")))
				{
					oper.getInMsg().getMsgBlock().getPart("LPBKTYPE").setValue(lpbktypeParam.getValue());
				}

				// 将指令放入列表中
				operationList.add(oper);
			} // if设置Phy lpbk属性结束
		}

		//如果指令列表为空，则直接返回
		if (null == operationList || 0 == operationList.size())
		{
			// If nothing was built, no command is sent and a generic error is returned.
			outputData.setErrorMessage(
					TEErrorResourceUtil.getErrorMessage(1090646019));
			return outputData;
		}

		//发送指令
		OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
		// retCode 0 means the send succeeded, and replies are then processed with the filter error
		// code list. Any other code is turned into the returned error message.
		if (0 == result.retCode)
		{
			log.debug("Send command success!");
			ArrayList filterErrorCodeList = getFilterErrorCodeList();
			handleMessage(neid, subFunc, operationList, filterErrorCodeList);
		}
		else
		{
			log.debug("Send command fail!");
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
		}

		if (isNeedOperationlog())
		{
			// The operation log is written whether or not the send succeeded; it uses
			// cloneTL1OperationList, not operationList.
			writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
		}

		return outputData;
	}

	/**
	 * Maps the four listed attribute IDs to their ETH equivalents, returns null for null, and
	 * returns every other ID unchanged. The two VCG broadcast names match the renaming in
	 * performBussinessProcess; the two LD names renamed there are not mapped here.
	 */
	public String convertAttrID(String attrID)
	{
		if(attrID == null)
		{
			return null;
		}

		if(attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST"))
		{
			return "DWDMTL1ATTRP_ETH_PST";
		}
		else if(attrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST"))
		{
			return "DWDMTL1ATTRP_ETH_SST";
		}

		// VCG属性名转换为对应的ETH属性名
		else if(attrID.equals("DWDMTL1ATTR_BROADCAST_ENABLE_VCG"))
		{
			return "DWDMTL1ATTR_BROADCAST_ENABLE_ETH";
		}
		else if(attrID.equals("DWDMTL1ATTR_BROADCAST_LIMIT_VCG"))
		{
			return "DWDMTL1ATTR_BROADCAST_LIMIT_ETH";
		}

		return attrID;

	}
}
