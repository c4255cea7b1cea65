/*
 * Turns each edited row of VC-level LPT settings into device operations, sends them to the network
 * element with the inherited sendMessage, then passes the replies to handleMessage or records an
 * error before writing the operation log. Each row's new LPT enable value is compared with its
 * original value. Turning LPT off from an on state queues a link deletion. Any enabled row queues
 * the hold-off time and carry mode settings, with a link setup first when LPT was previously off.
 * getDetailStr builds the localized text describing one row for that log.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/** { 功能简述 : 配置/取消VC级别LPT
 *  功能详细描述 :根据是否配置VC级别LPT（下拉框：是/否）决定如果原是否一样，如果原来是否决定是否执行create然后set，
 *    如果结果为否，直接执行删除，
 */
public class TESetLptBean extends TENEExplorerBean
{
	/** VCTRUNK端口编号的偏移量 */
	private static final int VCTRUNK = 32768;

	/** 本端报文优先 */
	private static final byte DIRECTION_POSITIVE =2;

	/** LPT未使能的取值 */
	private static final byte LPTENABLE = 0 ;
	/**
	 * 
	 * 执行业务规则
	 * 
	 * @param neid
	 *            网元ID
	 * @param subFunc
	 *            子功能
	 * @param inputData
	 *            前台输入数据
	 * @param memeryData
	 *            内存数据
	 * @param user
	 *            登录用户
	 * @param ipAddress
	 *            IP地址
	 * @return 输出数据
	 * @see {@link TENEExplorerBean#performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String)}
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		// The request is stored in inherited fields so that sendMessage, handleMessage and
		// writeLog, called later, can read it. operationList is replaced with an empty list on
		// every call, so only operations queued for this request collect in it.
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.outputData = new Datainterface();
		operationList = new ArrayList<Operation>();

		// Only the array length is used from this call; each row is fetched again by index inside
		// the loop.
		RowParams[] rows = inputData.getBussinessParams().getRowParams();
		for (int i = 0; i < rows.length; i++)
		{
			RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
			String slotid = rowParams.getParam("slotid")
					.getValue();
			String mainport = rowParams.getParam("port").getValue();
			String vcTrunk = rowParams.getParam("vcTrunk").getValue();
			String lptCarryMode = rowParams.getParam("lptCarryMode")
					.getValue();
			String portDlayTime = rowParams.getParam("portDlayTime")
					.getValue();
			String vcTrunkLateDelayTime = rowParams.getParam(
					"vcTrunkLateDelayTime").getValue();
			String direction = rowParams.getParam("direction").getValue();
			String W32BRD_ATTR_LPTENABLE = rowParams.getParam(
					"W32BRD_ATTR_LPTENABLE").getValue();
			String originEnableStatus= rowParams.getParam(
			"originEnableStatus").getValue();
			Operation oper = null;
			Input input = null;
			// LPTENABLE is 0, so a new value of "0" means LPT is being turned off. For example,
			// new "0" with original "1" queues one NSCMD_ETHN_DEL_LPTLINK, while new "0" with
			// original "0" queues nothing for that row.
			if (String.valueOf(LPTENABLE).equals(W32BRD_ATTR_LPTENABLE)){
				if(!String.valueOf(LPTENABLE).equals(originEnableStatus)){
					oper = (Operation) TECreateObjectFactory
					.getOperation(neid, "NSCMD_ETHN_DEL_LPTLINK")
					.clone();
					input = oper.getInput();
					input.setPartValue("slotid", slotid);
					// 如果本端报文优先的话，取port（选择的端口）的值。
					if (String.valueOf(DIRECTION_POSITIVE).equals(direction))
					{
						input.setPartValue("port", mainport);
					}
					// 如果支路报文优先的话，取vcTrunk的值
					else
					{
						input.setPartValue("port", vcTrunk);
					}
					operationList.add(oper.clone());
					
				}
			}else{
				//原有LPTENABLE取消情况，则需要设置该档位
				if(String.valueOf(LPTENABLE).equals(originEnableStatus)){
					// 设置LPT链路
					oper = (Operation) TECreateObjectFactory
					.getOperation(neid, "NSCMD_ETHN_SET_LPTLINK").clone();
					// Any enabled value other than "0" reaches this branch, but the link is set up
					// only when the original status was "0". A row that was already enabled only
					// gets its hold-off time and carry mode written again.
					input = oper.getInput();
					input.setPartValue("slotid", slotid);
					// 如果本端报文优先的话，取port（选择的端口）的值。
					if (String.valueOf(DIRECTION_POSITIVE).equals(direction))
					{
						// With direction "2" the selected port is the link's main port and the VC
						// trunk is the single member of portList. For any other direction the two
						// are swapped, which is why portNumber is "1" in both cases.
						input.setPartValue("port", mainport);
						input.setPartValue("portList", vcTrunk);
					}
					// 如果支路报文优先的话，取vcTrunk的值
					else
					{
						input.setPartValue("port", vcTrunk);
						input.setPartValue("portList", mainport);
					}
					input.setPartValue("portNumber", "1");
					operationList.add(oper.clone());
					
				}
				// 设置P2PLPT延迟时间
				if (String.valueOf(DIRECTION_POSITIVE).equals(direction)){
					// The hold-off time follows the same direction rule: direction "2" applies
					// portDlayTime to the main port, and any other value applies
					// vcTrunkLateDelayTime to the VC trunk.
					oper = (Operation) TECreateObjectFactory
					.getOperation(neid, "NSCMD_CFG_SET_P2PLPT_HOLDOFFTIME")
					.clone();
					input = oper.getInput();
					input.setPartValue("slotid", slotid);
					input.setPartValue("port", mainport);
					input.setPartValue("delayTime", portDlayTime);
				// 如果支路报文优先的话，取vcTrunk的值
				}else{
					oper = (Operation) TECreateObjectFactory
					.getOperation(neid, "NSCMD_CFG_SET_P2PLPT_HOLDOFFTIME")
					.clone();
					input = oper.getInput();
					input.setPartValue("slotid", slotid);
				
					input.setPartValue("port", vcTrunk);
					input.setPartValue("delayTime", vcTrunkLateDelayTime);
				}			
				operationList.add(oper.clone());
				/* 设置LPT携带方式 */
				oper = (Operation) TECreateObjectFactory
				.getOperation(neid, "NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE")
				.clone();
				// The carry mode is set on the VC trunk whatever the direction is.
				input = oper.getInput();
				input.setPartValue("slotid", slotid);
				input.setPartValue("port", vcTrunk);
				input.setPartValue("carryMode", lptCarryMode);
				operationList.add(oper.clone());
			}

		}
		// When no row produced an operation, nothing is sent and no log is written; the caller
		// gets the message for error code 0.
		if(operationList.size()==0){
			this.outputData.setErrorMessage(TEErrorResourceUtil
				.getErrorMessage(0));
			return this.outputData;
		}
		// A result of 0 is treated as success; any other value is turned into its error message.
		int result = sendMessage(neid);
		if (result == 0)
		{
			handleMessage(neid, operationList, subFunc);
		}
		else
		{
			this.outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		}
		// The log is written for both outcomes, once outputData holds either the handled reply or
		// the error message.
		writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

		return outputData;
	}

	/**
	 * 
	 * 获取给日志生成相关的操作明细描述 <br>
	 * 
	 * @param rowparams 行参数
	 * @return 操作明细描述
	 * @see {@link TENEExplorerBean#getDetailStr(RowParams)}
	 */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// The resource file depends on the current language: a language value L gives
		// ip/sdh/res/lpt/lpt_L.ini, joined with the platform's file separator.
		String language = TESysManagerBean.getInstance().getlanguage();
		String lptRes = "ip" + File.separator + "sdh" + File.separator + "res"
				+ File.separator + "lpt" + File.separator + "lpt_" + language
				+ ".ini";
		TEResourceUtil res = TEGetFilePath.getResource(this.neid, lptRes);
		StringBuffer operDesc = new StringBuffer();
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		String slotid = rowparams.getParam("slotid").getValue();
		// slotid must be a decimal integer, otherwise Integer.parseInt throws here.
		int boardType = configurDataMgr.getBoard(this.neid,
				Integer.parseInt(slotid)).getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
		String direction = rowparams.getParam("direction").getValue();
		String lpt = rowparams.getParam("W32BRD_ATTR_LPTENABLE").getValue();
		// vcTrunk arrives as a port number offset by 32768, so "32769" is shown as VCTRUNK1.
		int vctrunk = Integer.parseInt(rowparams.getParam("vcTrunk").getValue())
				- VCTRUNK;
		String carryMode = rowparams.getParam("lptCarryMode").getValue();
		String portDelayTime = rowparams.getParam("portDlayTime").getValue();
		String vcTrunkLateDelayTime = rowparams.getParam("vcTrunkLateDelayTime")
				.getValue();
		// The result is comma-separated: slot-board first, then label:value pairs for port, VC
		// trunk, direction, LPT enable, carry mode and both delay times. Direction, LPT and carry
		// mode are shown through resource keys made by appending the raw value, so direction "2"
		// reads key "direction2".
		operDesc.append(slotid).append("-").append(boardName).append(",");
		operDesc.append(res.getString("port")).append(":").append(
				"PORT" + rowparams.getParam("port").getValue()).append(",");
		operDesc.append(res.getString("vctrunk")).append(":").append(
				"VCTRUNK" + vctrunk).append(",");
		operDesc.append(res.getString("direction")).append(":").append(
				res.getString("direction" + direction)).append(",");
		operDesc.append(res.getString("lpt")).append(":").append(
				res.getString("lpt" + lpt)).append(",");
		operDesc.append(res.getString("carryMode")).append(":").append(
				res.getString("carryMode" + carryMode)).append(",");
		operDesc.append(res.getString("portDelayTime")).append(":").append(
				portDelayTime).append(",");
		operDesc.append(res.getString("vcTrunkLateDelayTime")).append(":")
				.append(vcTrunkLateDelayTime);
		return operDesc.toString();
	}
}
