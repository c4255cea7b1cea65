/*
 * Queries the virtual bridges (VBs) on one board slot of a network element and returns them, with
 * the link ports of the first VB, as a single Datainterface. performBussinessProcess builds the
 * operation list in getOperation, adds a NSCMD_ETHN_GET_LINK_BY_VB query, and sends the list once.
 * handleFirstSendInfo then keeps the three VB-level replies in tempOperList, records link data in
 * the per-NE VB list held by TENEVBContainer, and queues port-attribute and hub/spoke queries for
 * the first VB in operationList for a second send. handleMessage builds the rows from both sends.
 * The steps share instance fields (firstVBId, slotid, lpCount, the fixed vbtype/vbmode/macenable
 * values, both operation lists, outputData), so they must run in this order.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * TEQueryVBBean.java
 * 功能描述：VB查询API处理类
 */
public class TEQueryVBBean extends TENEExplorerBean

{
	// 综合的VB查询接口
	
	/**
	 * 属性值显示为"--"的值
	 */
	private static final String NA_VALUE = "65535";
	
	/**
	 * VB属性基础端口
	 */
	private static final String ADD_SVLAN_BASE_PORT = "0";

	/**
	 * VB属性基础端口和C-VLAN组合
	 */
	private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";

	/**
	 * VB属性接入端口、基础端口和对应的S-VLAN组合
	 */
	private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";

	/**
	 * 以文件形式加载VB描述信息的文件名前缀
	 */
	private static final String FILE_NAME = "ip\\sdh\\res\\ethlanservice\\vbdesres_";
	
	/**
	 * VC带宽截断标志
	 */
	private static final int VCTRUNC_FLG = 0x8000;

	// 业务返回的端口整联类型值
	/**
	 * VC端口与C-VLAN连接
	 */
	private static final String PORTCSVLAN_LINK = "13";

	/**
	 * VC端口与VALN桥接VB端口连接
	 */
	private static final String PORTSVLAN_VBLINK = "12";

	/**
	 * 接口联通
	 */
	private static final String LINK_COMMON = "1";

	/**
	 * 虚拟桥接口桥接的双向链路
	 */
	private static final String Bidirection_VBLink = "4";

	/**
	 * VB类型为802.1ad
	 */
	private static final String VBTYPE_AD = "2";

	/**
	 * vbType
	 */
	private String vbType = VBTYPE_AD;

	/**
	 * tempOperList
	 */
	private ArrayList tempOperList = new ArrayList();

	/**
	 * firstVBId
	 */
	private String firstVBId = "";

	/**
	 * slotid
	 */
	private String slotid;

	/**
	 * lpCount
	 */
	private int lpCount = 0;

	/**
	 * vbtype
	 */
	private String vbtype = "";

	/**
	 * vbmode
	 */
	private String vbmode = "";

	/**
	 * macenable
	 */
	private String macenable = "";

	/**
	 * vbtypeModifyFlg
	 */
	private boolean vbtypeModifyFlg = true;

	/**
	 * 虚拟桥接模式可否设置标志
	 */
	private boolean vbmodeModifyFlg = true;

	/**
	 * @param neid neid
	 * @param subFunc subFunc
	 * @param inputData inputData
	 * @param memeryData memeryData
	 * @param user user
	 * @param ipAddress ipAddress
	 * @return Datainterface
	 * 输出结构
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)

	{
		// Any exception in the steps below is logged and makes the method return null, not an
		// outputData carrying an error.
		try
		{

			// 填写输入参数
			// 网元ID
			this.neid = neid;
			// 转换文件SubFunc
			subfunc = subFunc;
			// 业务输入指令映射表
			this.inputData = inputData;
			// 初始化输出结构
			outputData = new Datainterface();
			// 第二次下发后发生的错误行对象
			RowErrors secondSendErrRow = null;
			// 生成操作列表
			operationList = getOperation(neid, subFunc, inputData, memeryData);

			// 增加LINK_BY_VB查询操作
			addOperationGetLinkByVB(this.neid, inputData);

			// This check comes after the LINK_BY_VB insert. If the list is null or too short, that
			// insert fails inside its own try block and is only logged, and an empty list then
			// returns the message for code 0 with no rows.
			if (null == operationList || 0 == operationList.size())
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
				return outputData;
			}
			// 下发操作列表
			int result = sendMessage(neid);
			// Replies are processed only when sendMessage returns 0. Any other result becomes the
			// error message and no rows are built.
			if (0 == result)
			{
				// 克隆第一次下发的操作列表
				tempOperList = (ArrayList) operationList.clone();
				// 清空操作列表
				operationList.clear();
				// 将firstVBId下的绑定的linkid、lpid等数据从tempOperList移至operationList中
				handleFirstSendInfo();

				// 第二次只需下发绑定的LinkPort属性，如果LinkPort不为空则第二次下发
				if (0 != operationList.size())
				{
					// The second send carries only what handleFirstSendInfo queued: the per-port
					// queries and the hub/spoke query for the first VB.
					result = sendMessage(neid);
					// A non-zero result gives one RowErrors for the whole second send. A result of
					// 0 gives null, and handleMessage then checks each operation's own fault code
					// instead.
					secondSendErrRow = handleSecondSendErr(result);
				}
				// 获取第一次或第二次返回的结果
				handleMessage(neid, operationList, subFunc, secondSendErrRow);
			} else
			{
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(result));
			}

			// The operation log is written on success and on first-send failure, but not when an
			// exception was thrown.
			if (this.isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}

		} catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}

	/**
	 * 获取第二次下发的错误行对象
	 * 
	 * @param result 结果值
	 * @return RowErrors第二次下发的错误行对象
	 */
	public RowErrors handleSecondSendErr(int result)
	{
		// Example: result 7 returns a RowErrors carrying the message for code 7, and result 0
		// returns null.
		RowErrors secondSendErrRow = null;
		if (0 != result)
		{
			secondSendErrRow = new RowErrors();
			secondSendErrRow.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		}
		return secondSendErrRow;
	}

	/**
	 * 将firstVBId下的绑定的linkid、lpid等数据从tempOperList移至operationList中
	 */
	public void handleFirstSendInfo()
	{
		Operation tempOper = null;
		Operation priOper = null; // 缺省802.1Q优先级操作对象,只有在获取链路信息时才下发

		// getVB相关的属性组合到VB属性响应Output中
		for (int i = 0; i < 3; i++)
		{
			// Indices 0 to 2 are read with no bounds check, so the first send must hold at least
			// three operations. At those indices only GET_VB and GET_VB_TYPE are processed; any
			// other name there is ignored.
			tempOper = (Operation) tempOperList.get(i);
			if (tempOper.getName().equals("NSCMD_ETHN_GET_VB"))
			{
				handleVBData(tempOper);
			} else if (tempOper
					.getName().equals("NSCMD_ETHN_GET_VB_TYPE"))
			{
				handleVBType(tempOper);
			}
		}

		// 允许VALN操作和获取数据的operation添加到operationList中,并填写相应的Param值
		for (int i = tempOperList.size() - 1; i >= 3; i--)
		{
			// The loop walks from the end down to index 3 and removes each operation, so
			// afterwards tempOperList holds only the three VB-level operations that handleMessage
			// converts. Because it walks backwards, a priority query is paired only with link
			// queries that sit before it in the list.
			tempOper = (Operation) tempOperList.get(i);
			tempOperList.remove(tempOper);
			if (tempOper.getName()
					.equals("NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI"))
			{
				// The priority operation is only remembered here. It is applied to the link
				// operations handled later in this loop.
				priOper = tempOper;
			} else if (!tempOper
					.getName().equals(
							"NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK")
					&& !tempOper.getName().equals(
							"NSCMD_ETHN_GET_PORTSVLANVBLINK")
					&& !tempOper.getName().equals("NSCMD_ETHN_GET_LINK")
					&& !tempOper.getName().equals("NSCMD_ETHN_GET_LINK_BY_VB"))
			{
				// Operations other than the four link queries count as generic links. Only their
				// ports and link IDs are recorded.
				handleOtherLinkData(tempOper);
			} else
			{
				// Link query replies become link-port entries in the VB list, and for the first VB
				// they also queue port-attribute queries.
				handleLinkData(tempOper, priOper);
			}
		}

		// 增加第一个VB的Hub/spoken指令
		if (!firstVBId.equals(""))

		{
			// This query is added only when a first VB was found, and it is added after every port
			// query that getPortAttrOper queued. It asks for base port ADD_SVLAN_BASE_PORT.
			Input input = null;
			Operation operation = null;
			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ETHN_GET_VBLP_HUBSPOKEN");
			input = operation.getInput();
			input.setPartValue("slotid", slotid);
			input.setPartValue("vbid", firstVBId);
			input.setPartValue("vbport", ADD_SVLAN_BASE_PORT);
			operationList.add(operation.clone());
		}
	}

	/**
	 * 创建该业务需要下发的操作，输入参数转化为操作的Input结构，同时取输入字段映射表和配置文件中的Output部分相应值填写到操作的Input中，在调用下发操作前由Facade调用
	 * 
	 * @param neid neid
	 * @param subFunc subFunc
	 * @param inputData inputData
	 * @param memeryData memeryData
	 * @return ArrayList 
	 *         操作序列
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData)

	{
		// The slot comes from the first input row. A missing or non-numeric slotid throws here,
		// and performBussinessProcess catches it.
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(
				neid,
				Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
						.getParam("slotid").getValue()));
		String bdCpType = String.valueOf(board.getBoardType());
		TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
		// lpCount is the board's maximum VB logical-port count. handleVBType uses it to pre-size
		// the links of a VB.
		lpCount = Integer.parseInt(confFileObj.getNodeAttrValue(neid, bdCpType,
				"maxNumOfVBLP"));
		// When the board does not allow the VB type to change, the first configured option becomes
		// the fixed type text. Example: option "3" gives "802.1ad".
		if (confFileObj.getChildNodeAttrValue(neid, bdCpType, "vbtyperes",
				"IsSupportModify").equals("no"))
		{
			vbtypeModifyFlg = false;
			vbtype = getVBType(confFileObj.getOpetionStr(neid, bdCpType,
					"vbtyperes", "vbtype")[0]);
		}

		// A fixed bridge mode is kept as its raw mode number. addVBAttrParam later writes it into
		// every VB row and derives the study type and ingress filter from it.
		if (confFileObj.getChildNodeAttrValue(neid, bdCpType, "vbswicthmode",
				"IsSupportModify").equals("no"))
		{
			vbmodeModifyFlg = false;
			vbmode = confFileObj.getChildNodeAttrValue(neid, bdCpType,
					"vbswicthmode", "mode");
		}

		// When MAC enabling is fixed, macenable holds localized text. Otherwise it stays "" and
		// that empty value is written into each VB row.
		if (confFileObj.getChildNodeAttrValue(neid, bdCpType, "macaddress",
				"IsSupportModify").equals("no"))
		{
			macenable = getMacenable(confFileObj.getChildNodeAttrValue(neid,
					bdCpType, "macaddress", "EnableStatus"));
		}

		// This call must follow the flag settings above, because setSubFunc reads them to decide
		// which mappings to drop.
		subFunc = setSubFunc(subFunc);
		return super.getOperation(neid, subFunc, inputData, memeryData);
	}

	/**
	 * 移除不可修改的VB类型和VB模式对应的查询映射
	 */
	public SubFunc setSubFunc(SubFunc subFunc)

	{
		QxMapping qxMapping = null;
		// The loop walks backwards, so removing mapping i does not shift the mappings still to be
		// visited.
		for (int i = subFunc.getQxMappingCount() - 1; i >= 0; i--)
		{
			// 如果VB类型和VB的基本属性都可以设置，则此函数不需要往下执行
			if (vbtypeModifyFlg && vbmodeModifyFlg)
			{
				// When both the type and the mode can be modified, nothing is removed and the loop
				// stops at once.
				break;
			}
			qxMapping = subFunc.getQxMapping(i);
			if ((qxMapping.getContent().equals(
					"NSCMD_ETHN_GET_VB_TYPE") && !vbtypeModifyFlg)
					|| (qxMapping.getContent().equals(
							"NSCMD_ETHN_GET_BRIDGEMODE") && !vbmodeModifyFlg))
			{
				// Dropping the mapping means the base getOperation builds no query for a value
				// that is already fixed by configuration.
				subFunc.removeQxMapping(qxMapping);
			}
		}
		return subFunc;
	}

	/**
	 * 取VB的属性并将其存入VB链表中，同时记录第一个VB的ID和槽位
	 * 
	 * @param operation operation
	 */
	public void handleVBData(Operation operation)

	{
		Output[] outputs = operation.getOutput();
		Output output = null;
		String vbid = ""; // VBID索引
		// The VB list is per NE and is shared with the link handling methods through
		// TENEVBContainer.
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid)
				.getVBList(neid);

		// The list is cleared on every query, so VBs that no longer exist do not survive into this
		// result.
		vbInfoList.clearMemData();

		int listlen = operation.getOutputCount(); // 操作返回对象列表长度

		for (int i = 0; i < listlen; i++)
		{

			// A reply counts only when its first fault code is "0". Failed replies add no VB.
			if (outputs[i].getFault(0).getCode().equals("0"))
			{
				output = outputs[i]; // 业务返回对象
				// Only reply 0 sets firstVBId and slotid. If reply 0 failed, firstVBId keeps its
				// previous value (initially ""), and no per-port or hub/spoke queries follow.
				if (0 == i && output != null)
				{
					if (output.getPartValue("vbid") != null && null != firstVBId)
					{
						firstVBId = output.getPartValue("vbid").trim();
					}
					slotid = output.getPartValue("slotid"); // 槽位ID
				}

				// Every successful reply, including reply 0, adds its trimmed vbid to the list.
				if (output != null && output.getPartValue("vbid") != null)
				{
					vbid = output.getPartValue("vbid").trim();
					// 将VB加入VB链表中
					vbInfoList.addItem(vbid);
				}

			}
		}
	}

	/**
	 * 若VB类型不为VBTYPE_AD，则按最大端口数初始化该VB的VBLink
	 * 
	 * @param operation operation
	 */
	public void handleVBType(Operation operation)

	{
		Output[] outputs = operation.getOutput();
		Output output = null;
		String vbid = ""; // VBID索引
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid)
				.getVBList(neid);

		int listlen = operation.getOutputCount(); // 操作返回对象列表长度

		for (int i = 0; i < listlen; i++)
		{
			if (outputs[i].getFault(0).getCode().equals("0"))
			{
				// The vbType field is overwritten by each successful reply, so after the loop it
				// holds the type of the last successful reply.
				vbType = outputs[i].getPartValue("vbtype");
				// A VB whose type is not "2" gets lpCount empty link slots. Example: with lpCount
				// 8, VB "3" of type "1" gets 8 slots.
				if (!vbType.equals(VBTYPE_AD))
				{
					output = outputs[i];
					if (output != null && output.getPartValue("vbid") != null)
					{
						vbid = output.getPartValue("vbid").trim();
						vbInfoList.initVBLink(vbid, lpCount);
					}
				}
			}
		}

	}

	/**
	 * 获取转换后的VB类型
	 * @param vbtypeNo vbtypeNo
	 * @return String 
	 *          VB类型
	 */
	private String getVBType(String vbtypeNo)

	{
		// 网桥的类型：802.1q--1，802.1d--2，802.1ad--3
		switch (Integer.parseInt(vbtypeNo))
		{
		// Maps the codes 1 to 3 to type text. Any other number gives "", and a non-numeric input
		// throws NumberFormatException.
		case 1:
			return "802.1q";
		case 2:
			return "802.1d";
		case 3:
			return "802.1ad";
		default:
			return "";
		}
	}

	/**
	 * 获取VB模式，判断规则如下：
	 *  vbstudytype=2，ingressfilter=1：返回1
	 *  vbstudytype=2，ingressfilter=0：返回2
	 *  vbstudytype=1，ingressfilter=1：返回3
	 *  其他情况：返回4
	 * 
	 * @param vbstudytype vbstudytype
	 * @param ingressfilter ingressfilter
	 * @return String 
	 *         VB模式
	 */
	private String getVBMode(String vbstudytype, String ingressfilter)

	{
		// This is the inverse of getStudyMode and getIngressStatus. Example: study "1" with filter
		// "0" falls through to mode "4", and getStudyMode("4") and getIngressStatus("4") give back
		// "1" and "0".
		if (vbstudytype.equals("2")
				&& ingressfilter.equals("1"))
		{
			return "1";
		}

		else if (vbstudytype.equals("2")
				&& ingressfilter.equals("0"))
		{
			return "2";
		} else if (vbstudytype.equals("1")
				&& ingressfilter.equals("1"))
		{
			return "3";
		}

		else
		{
			return "4";
		}
	}

	/**
	 * 获取MAC地址使能状态
	 * 
	 * @param macenableNo macenableNo
	 * @return String 
	 *         MAC地址使能状态
	 */
	private String getMacenable(String macenableNo)

	{
		TEResourceUtil res = null; // 资源对象
		// The resource path is the prefix, the current language and ".ini". The localized enable
		// or disable text is read from that file.
		StringBuffer filePath = new StringBuffer(FILE_NAME).append(
				TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);

		// MAC地址使能：enable--1，disable--0
		switch (Integer.parseInt(macenableNo))
		{
		// The localized text is returned, not the code. Codes other than 0 and 1 give "".
		case 0:
			return res.getString("disable");
		case 1:
			return res.getString("enable");
		default:
			return "";
		}
	}

	/**
	 * 取得链路信息的属性
	 * @param operation operation
	 * @param priOper priOper
	 */
	public void handleLinkData(Operation operation, Operation priOper)

	{
		Output[] outputs = operation.getOutput();
		Output[] priOutputs = null; // 优先级输出对象列表
		// priOper is null when no priority query was met before this link operation, and then
		// priorities stay "-".
		if (priOper != null)
		{
			priOutputs = priOper.getOutput();
		}
		Output output = null;
		Output priOutput = null; // 当前优先级输出对象

		// getLink相关的属性组合到LINK属性响应Output中
		for (int i = operation.getOutputCount() - 1; i >= 0; i--)
		{
			// The loop walks backwards, so removing output i does not disturb the outputs at lower
			// indices still to be visited.
			output = outputs[i];

			// 获取802.1Q优先级操作的输出
			if (priOutputs != null && i < priOutputs.length)
			{
				priOutput = priOutputs[i];
			}

			// 返回具体错误代码处理
			if (!output.getFault(0).getCode().equals("0"))
			{
				continue;
			}
			// Links of type LINK_COMMON ("1") are dropped and nothing is recorded for them.
			if (null != output.getPartValue("linktype")
					&& output.getPartValue("linktype").equals(LINK_COMMON))
			{
				operation.removeOutput(output);
			} else
			{
				// Every other successful reply is recorded first and then removed.
				handleAddMemData(neid, output, priOutput);
				operation.removeOutput(output);
			}

		}
	}

	/**
	 * 将链路数据加入VB链表中
	 * 
	 * @param neid
	 *            网元ID
	 * @param output
	 *            getLink的操作结果对象
	 * @param operOutput
	 *            priOper的操作结果对象
	 */
	public void handleAddMemData(int neid, Output output, Output operOutput)

	{
		String vbid = ""; // VBID
		String portid = ""; // portid
		String lpid = ""; // 基础端口lpid
		String linktype = ""; // linktype
		String linkid = ""; // linkid
		String porttype = ""; // porttype
		// The VLANs default to NA_VALUE and the priorities to "-". They keep these values unless
		// the branch below fills them.
		String cvlan = "65535"; // C-VLAN
		String svlan = "65535"; // S-VLAN
		String cpri = "-"; // C-VLAN包含的优先级
		String spri = "-"; // S-VLAN包含的优先级

		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(
				neid);
		String linkType = output.getPartValue("linktype");
		// This branch runs for links of type 13 or 12, or for replies with no linktype, and takes
		// the IDs straight from the reply.
		if ((null != linkType && (linkType.equals(PORTCSVLAN_LINK) || linkType
				.equals(PORTSVLAN_VBLINK)))
				|| (null == output.getPartValue("linktype")))
		{
			vbid = output.getPartValue("vbid");
			portid = output.getPartValue("portid");
			lpid = output.getPartValue("vbport");
			linkid = output.getPartValue("linkid");
			// No cvlan part gives link type "3" and port type "5". A cvlan of 65535 gives "0" and
			// "5". Any other cvlan, for example "100", gives "1" and "6" and keeps cvlan "100".
			if (output.getPart("cvlan") == null)
			{
				linktype = MOUNT_PORT_AND_BASE_PORT_AND_SVLAN; // ADD_VALN
				porttype = "5";
			} else
			{
				if (output.getPart("cvlan").getValue().equals("65535"))
				{
					linktype = ADD_SVLAN_BASE_PORT; // 基础端口桥接至S-VALN
					porttype = "5";
				} else
				{

					linktype = ADD_SVLAN_BASE_PORT_AND_CVLAN; // 基础端口和C-VLAN组合桥接至S-VALN
					porttype = "6";
					cvlan = output.getPartValue("cvlan");
				}
			}
			svlan = output.getPartValue("svlan");
			// Priorities are read only when the paired priority reply has the parts.
			if (operOutput != null && operOutput.getPart("cVlanPri") != null)
			{
				cpri = operOutput.getPartValue("cVlanPri");
			}
			if (operOutput != null && operOutput.getPart("sVlanPri") != null)
			{
				spri = operOutput.getPartValue("sVlanPri");
			}
		}

		// Every typed link other than "1" registers both of its ports and its linkid as other-link
		// data, and that includes types 12 and 13.
		if (null != output.getPartValue("linktype")
				&& !output.getPartValue("linktype").equals(LINK_COMMON))
		{
			vbInfoList.addOtherLinkPort(output.getPartValue("ingressport"));
			vbInfoList.addOtherLinkPort(output.getPartValue("egressport"));
			vbInfoList.addLinkIdList(output.getPartValue("linkid"));
		}

		// The VB IDs on the two ends override the IDs taken above. Egress is checked second, so it
		// wins when both ends are set. Example: ingressvbid "65535" and egressvbid "2" give vbid
		// "2", portid = ingressport and lpid = egressport.
		if (output.getPartValue("ingressvbid") != null
				&& !output.getPartValue("ingressvbid").equals(NA_VALUE))
		{
			vbid = output.getPartValue("ingressvbid");
			portid = output.getPartValue("egressport");
			lpid = output.getPartValue("ingressport");
		}

		if (output.getPartValue("egressvbid") != null
				&& !output.getPartValue("egressvbid").equals(NA_VALUE))
		{
			vbid = output.getPartValue("egressvbid");
			portid = output.getPartValue("ingressport");
			lpid = output.getPartValue("egressport");
		}

		// LinkType
		if (linktype.equals(""))
		{
			// When the branch above set no link type, the reply's own type is used, for example
			// "4" for a bidirectional VB link.
			linktype = output.getPartValue("linktype");
		}

		// linkid
		if (linkid.equals(""))
		{
			linkid = output.getPartValue("linkid");
		}

		// The slotid field is overwritten by every link reply. getPortAttrOper and the board
		// lookup in handleMessage then use this value.
		slotid = output.getPartValue("slotid");

		// 加入链路数据并生成端口属性查询操作
		addNewOperation(neid, vbid, portid, lpid, linkid, slotid, linktype,
				porttype, cvlan, svlan, cpri, spri);
	}

	/**
	 * 将链路数据加入VB链表并生成端口属性查询操作
	 * 
	 * @param neid
	 *            网元ID
	 * @param vbid
	 *            VBID
	 * @param portid
	 *            端口ID
	 * @param lpid
	 *            基础端口
	 * @param linkid
	 *            linkid
	 * @param slotid
	 *            slotid
	 * @param opertype
	 *            linktype、operlinktype
	 * @param porttype
	 *            porttype
	 * @param cvlan
	 *            C-VLAN
	 * @param svlan
	 *            S-VLAN
	 * @param cpri
	 *            C-VLAN包含的优先级
	 * @param spri
	 *            S-VLAN包含的优先级
	 */
	public void addNewOperation(int neid, String vbid, String portid,
			String lpid, String linkid, String slotid, String opertype,
			String porttype, String cvlan, String svlan, String cpri,
			String spri)

	{
		// 参数不完整时不处理
		if (vbid.equals("") || portid.equals("") || lpid.equals("")
				|| linkid.equals(""))
		{
			// When any key is empty, nothing is stored and no port queries are queued.
			return;
		}

		// 将数据加入到VB链表中
		addMemVBData(vbid, linkid, portid, lpid, opertype, porttype, cvlan,
				svlan, cpri, spri);
		// Port queries are queued only after the link has been stored.
		getPortAttrOper(neid, vbid, portid);

	}

	/**
	 * 将链接端口等相关属性添加到VB链表中
	 * 
	 * @param vbid
	 *            VBID
	 * @param linkid
	 *            linkid
	 * @param portid
	 *            端口ID
	 * @param lpid
	 *            基础端口
	 * @param opertype
	 *            linktype、operlinktype
	 * @param porttype
	 *            porttype
	 * @param cvlan
	 *            C-VLAN
	 * @param svlan
	 *            S-VLAN
	 * @param cpri
	 *            C-VLAN包含的优先级
	 * @param spri
	 *            S-VLAN包含的优先级
	 */
	public void addMemVBData(String vbid, String linkid, String portid,
			String lpid, String opertype, String porttype, String cvlan,
			String svlan, String cpri, String spri)

	{
		// 向VB所属的链表中增加VBLink
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(
				neid); // VB链

		// VB存在时，将值加入到VB链中
		if (vbInfoList.hasVB(vbid))
		{
			// A bidirectional VB link with both VLANs at NA_VALUE uses the short setPortAttribute
			// overload, which takes linkid first. Any other link stores its full VLAN and priority
			// data. Links for VBs that are not in the list are ignored.
			if (opertype.equals(Bidirection_VBLink) && cvlan.equals(NA_VALUE)
					&& svlan.equals(NA_VALUE))
			{
				vbInfoList.setPortAttribute(linkid, vbid, lpid, portid,
						Bidirection_VBLink);
			} else
			{
				vbInfoList.setPortAttribute(vbid, linkid, lpid, portid,
						Bidirection_VBLink, opertype, porttype, cvlan, svlan,
						cpri, spri);
			}
		}
	}

	/**
	 * 获取端口属性值的操作
	 * 
	 * @param neid
	 *            网元ID
	 * @param vbid
	 *            VBID
	 * @param portid
	 *            端口ID
	 */
	public void getPortAttrOper(int neid, String vbid, String portid)
	{
		Operation operation = null;
		Input input = null;

		// Only ports of the first VB get attribute queries, because only its link ports become
		// output rows.
		if (vbid.equals(firstVBId))
		{
			// 获取端口类型信息
			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ETHN_GET_PORT_TYPE");
			input = operation.getInput();
			input.setPartValue("slotid", slotid);
			input.setPartValue("port", portid);
			operationList.add(operation.clone());

			// Only ports numbered below VCTRUNC_FLG (0x8000) are checked for enable and work-mode
			// support. Example: port "32768" gets only the type, tag and VLAN queries. A
			// non-numeric portid throws.
			if (Integer.parseInt(portid) < VCTRUNC_FLG)
			{
				int boardType = TEConfigurationDataMgr.getInstance()
						.getBoardType(neid, Integer.valueOf(slotid));
				// Support is looked up per board type and port, so these two queries are sent only
				// where the attribute exists.
				if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType,
						Integer.valueOf(portid), "ATTR_ETHOVERSDH_MAC_ENABLE"))
				{
					// 获取端口使能属性
					operation = TECreateObjectFactory
							.getOperation(neid,
									"NSCMD_ETHN_GET_PORTENABLE");
					input = operation.getInput();
					input.setPartValue("slotid", slotid);
					input.setPartValue("port", portid);
					operationList.add(operation.clone());
				}

				if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType,
						Integer.valueOf(portid), "ATTR_ETHOVERSDH_MAC_WORKMODE"))
				{
					// 获取以太网工作模式属性
					operation = TECreateObjectFactory
							.getOperation(neid,
									"NSCMD_ETHN_GET_ETHWORKMODE");
					input = operation.getInput();
					input.setPartValue("slotid", slotid);
					input.setPartValue("port", portid);
					operationList.add(operation.clone());
				}
			}

			// 获取端口标签属性
			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ETHN_GET_ETHTAG");
			input = operation.getInput();
			// The input part of this command is named "slotID", not "slotid".
			input.setPartValue("slotID", slotid);
			input.setPartValue("port", portid);
			operationList.add(operation.clone());

			// 获取端口VLAN优先级属性
			operation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ETHN_GET_VLANID");
			input = operation.getInput();
			input.setPartValue("slotid", slotid);
			input.setPartValue("port", portid);
			operationList.add(operation.clone());
		}
	}

	/**
	 * 将其他链路的端口和linkid存入VB链表中
	 * 
	 * @param operation
	 *            操作对象
	 */
	public void handleOtherLinkData(Operation operation)

	{
		Output[] outputs = operation.getOutput(); // 当前操作输出对象列表
		Output output = null; // 当前输出对象
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid)
				.getVBList(neid);

		// Replies are read from last to first, and failed replies are skipped.
		for (int i = operation.getOutputCount() - 1; i >= 0; i--)
		{
			output = outputs[i];
			// 返回具体错误代码处理
			if (!output.getFault(0).getCode().equals("0"))
			{
				continue;
			}

			// Generic links use the part names srcPort, snkPort and linkID, unlike the
			// ingress/egress names of the link queries.
			vbInfoList.addOtherLinkPort(output.getPartValue("srcPort"));
			vbInfoList.addOtherLinkPort(output.getPartValue("snkPort"));
			vbInfoList.addLinkIdList(output.getPartValue("linkID"));
		}
	}

	/**
	 * 处理下发结果并生成输出对象
	 * 
	 * @param neid
	 *            网元ID
	 * @param operationList
	 *            第一次成功下发的操作对象列表
	 * @param subfunc
	 *            业务验证文件对象
	 * @param secondSendErrRow
	 *            第二次下发后发生的错误行对象
	 */
	@SuppressWarnings("unchecked")
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, RowErrors secondSendErrRow)

	{
		ArrayList errcodeList = new ArrayList(); // 错误代码

		// 将链路下发错误代码加入错误代码列表中
		errcodeList.add(Integer
				.valueOf(38662));
		
		// By now tempOperList holds only the three VB-level operations, so each row here is a VB
		// row, possibly followed by one error row.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				tempOperList, errcodeList);

		int rowlen = outputData.getBussinessParams().getRowParamsCount(); // 根据VB个数下发操作,有VB数目值的长度

		RowErrors[] rowerrors = null; // 记录输出对象的错误代码

		// 若最后一行含有错误则取出错误代码
		if ((rowlen > 0)
				&& (outputData.getBussinessParams().getRowParams(rowlen - 1)
						.getRowErrorsCount() > 0))
		{
			rowlen = rowlen - 1;
			rowerrors = outputData.getBussinessParams().getRowParams(rowlen)
					.getRowErrors(); // 取得前台输出对象错误代码
		}

		/* 将VB属性和VB错误属性值添加至outputData中 */
		addVBAttrParam(rowlen);
		rowerrors = addErrAttr(rowerrors);

		// 将firstVB第一个lpid的相关属性组合到outputData对象中
		if (!firstVBId.equals(""))
		{
			// Link-port rows are appended after the VB rows and marked isVBData "0".
			initLinkPortParam();
		}

		// 如果下发LINK属性列表为空，则直接返回
		if (null == operationList || 0 == operationList.size())
		{
			// Without second-send operations, the method returns before the error rows are merged
			// and before the global error code is set.
			return;
		}

		Operation operation = null;
		ArrayList errrowList = new ArrayList(); // 错误输出行对象列表

		TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid); // 网元信息
		String nename = ne.getNEName();
		// The board name is looked up from the slotid field as last set by the link handling.
		String boardname = TEConfigurationDataMgr.getInstance().getBoard(
				neid,
				Integer.parseInt(slotid)).getBoardName(); // 槽位名称

		Param param = null;

		// A null second-send error means the send returned 0, so each queued operation is checked
		// for its own fault.
		if (null == secondSendErrRow)
		{
			errrowList = addErrRow(operationList, nename, boardname);
		} else
		{
			// On a whole-send failure, one error row is tagged with the first operation's slot.
			// The list is then cleared, so no port attributes are filled.
			operation = (Operation) operationList.get(0);

			param = new Param(
					"nename", nename);
			secondSendErrRow.addParam(param);
			slotid = operation.getInput().getPartValue(
					"slotid");
			param = new Param(
					"slotid", slotid);
			secondSendErrRow.addParam(param);
			boardname = TEConfigurationDataMgr.getInstance().getBoard(
					neid,
					Integer.parseInt(slotid)).getBoardName();
			param = new Param(
					"boardname", boardname);
			secondSendErrRow.addParam(param);
			param = new Param("attrid",
					"queryportattr");
			secondSendErrRow.addParam(param);
			errrowList.add(secondSendErrRow);
			operationList.clear();
		}
		param = null;

		// 如果第二次下发操作列表不为空则添加相应端口属性值
		if (0 != operationList.size())
		{
			String portid = ""; // 端口ID
			String vbport = ""; // 基础端口号
			int paramlen = outputData.getBussinessParams().getRowParamsCount();
			for (int i = 0; i < paramlen; i++)
			{
				RowParams rowparam = outputData.getBussinessParams()
						.getRowParams(i);
				if (!rowparam.getParam("isVBData").getValue()
						.equals("1"))
				{
					portid = rowparam.getParam(
							"portid").getValue();
					vbport = rowparam.getParam(
							"vbport").getValue();
					setPortAttrValue(rowparam, portid, vbport);
				}
			}
		}

		// 将第一次和第二次下发的错误行对象添加至outputdata中
		addErrRow(rowerrors, errrowList);
		setGlobalErrCode(errrowList);
	}

	/**
	 * 添加错误行对象
	 * 
	 * @param operationList
	 *            第一次成功下发的操作对象列表
	 * @param nename
	 *            网元名称
	 * @param boardname
	 *            板卡名称
	 * @return ArrayList
	 *         错误行对象列表
	 */
	public ArrayList addErrRow(ArrayList operationList, String nename,
			String boardname)

	{
		ArrayList errrowList = new ArrayList(); // 错误输出行对象列表

		RowErrors rowerr = null;
		String errCode = null;

		// The loop walks backwards, so remove(i) does not shift the operations still to be
		// visited.
		for (int i = operationList.size() - 1; i >= 0; i--)
		{
			Operation operation = (Operation) operationList.get(i);
			errCode = operation.getOutput(0).getFault(0).getCode();
			// Codes "0" and "38737" are not treated as errors. Any failed operation is removed, so
			// setPortAttrValue reads only the ones that are kept.
			if (!errCode.equals("0") && !errCode.equals("38737"))
			{
				rowerr = handleErrAttrValue(operation, nename, boardname);
				errrowList.add(rowerr);
				operationList.remove(i);
			}
		}
		return errrowList;
	}

	/**
	 * 将VB属性值添加至outputData中
	 * 
	 * @param rowlen
	 *            根据VB个数下发操作,有VB数目值的长度
	 */
	public void addVBAttrParam(int rowlen)
	{
		RowParams[] rowparams = outputData.getBussinessParams().getRowParams(); // 输出对象的行参数

		for (int i = 0; i < rowlen; i++)
		{
			// 若VB类型不可更改,则使用配置文件中的配置信息
			if (!vbtypeModifyFlg)
			{
				// When the VB type is fixed, the configured text replaces whatever the device
				// reported.
				rowparams[i].getParam("vbtype").setValue(vbtype);
			}

			// 将相应的VB模式对应值存入VB输出对象中
			if (!vbmode.equals(""))
			{
				rowparams[i].getParam("vbswitchtype").setValue(vbmode);
				rowparams[i].getParam(
						"vbstudytype").setValue(
						getStudyMode(vbmode));
				rowparams[i].getParam("ingressfilter").setValue(
						getIngressStatus(vbmode));
			} else
			{
				// Otherwise the mode is derived from the reported values. Example: study "2" with
				// filter "1" gives mode "1".
				String vbswitchtype = getVBMode(
						rowparams[i].getParam(
								"vbstudytype")
								.getValue(),
						rowparams[i].getParam("ingressfilter")
								.getValue()); // VB模式
				rowparams[i].getParam("vbswitchtype").setValue(
						vbswitchtype);
			}
			outputData.getBussinessParams().getRowParams(i)
					.getParam("macaddrenable").setValue(macenable);

			// VB属性标识
			outputData.getBussinessParams().getRowParams(i)
					.getParam("isVBData").setValue(
							"1");
		}
	}

	/**
	 * 对于每个VB属性行数据，添加该行对应VB错误属性ID
	 * 
	 * @param rowerrors
	 *            输出对象的错误代码
	 * @return RowErrors[] 
	 *         VB错误属性ID
	 */
	public RowErrors[] addErrAttr(RowErrors[] rowerrors)

	{
		Param param = null; // 参数对象

		// 对于每个VB属性行数据，添加该行对应VB错误属性ID
		if ((null != rowerrors) && (rowerrors.length > 0))
		{
			for (int i = 0; i < rowerrors.length; i++)
			{
				param = new Param();
				// An error with a vbid parameter is tagged "queryvb", and any other error is
				// tagged "queryvblink". A null or empty array is returned unchanged.
				if (null != rowerrors[i].getParam(
						"vbid"))
				{
					param.setName("attrid");
					param.setValue("queryvb");
				} else
				{
					param.setName("attrid");
					param.setValue("queryvblink");
				}
				rowerrors[i].addParam(param);
			}
		}
		return rowerrors;
	}

	/**
	 * 将firstVB的链接端口相关属性组合到outputData对象中
	 */
	public void initLinkPortParam()
	{
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid)
				.getVBList(neid);
		// The link ports come from the shared VB list filled during handleFirstSendInfo.
		ArrayList vbLinkList = vbInfoList.getLinkPorts(firstVBId); // 取得firstVB的链接端口列表
		Param param = null; // 参数对象
		TELinkPortInfo linkport = null; // 链接端口对象

		for (int i = 0; i < vbLinkList.size(); i++)
		{
			linkport = (TELinkPortInfo) vbLinkList.get(i);

			RowParams rowparam = new RowParams();

			param = new Param("linkid", linkport.getLinkid());
			rowparam.addParam(param);

			// 基础端口lpid
			String vbport = linkport.getLpNo();
			param = new Param("vbport",
					vbport);
			rowparam.addParam(param);

			// 端口ID
			String portid = linkport.getPortId();
			param = new Param("portid",
					portid);

			rowparam.addParam(param);
			param = new Param("portname", linkport.getPortName());
			rowparam.addParam(param);
			param = new Param("direction",
					linkport.getDirection());
			rowparam.addParam(param);
			param = new Param("cvlan",
					linkport.getCVlan());
			rowparam.addParam(param);
			param = new Param("svlan", linkport.getSVlan());
			rowparam.addParam(param);
			param = new Param("cpriority", linkport
					.getCpriority());
			rowparam.addParam(param);
			param = new Param("spriority", linkport
					.getSpriority());
			rowparam.addParam(param);
			// The port attributes start as "-". setPortAttrValue overwrites them only when a
			// matching second-send reply exists.
			param = new Param("porttype", "-");
			rowparam.addParam(param);
			param = new Param("portenable", "-");
			rowparam.addParam(param);
			param = new Param("portTag", "-");
			rowparam.addParam(param);
			param = new Param("VLAN", "-");
			rowparam.addParam(param);
			param = new Param("VLANPRIORITY", "-");
			rowparam.addParam(param);
			param = new Param(
					"ATTR_ETHOVERSDH_MAC_WORKMODE", "-");
			rowparam.addParam(param);
			param = new Param("hubspoke",
					"-");
			rowparam.addParam(param);
			param = new Param("isVBData",
					"0");
			rowparam.addParam(param);
			outputData.getBussinessParams().addRowParams(rowparam);
		}
	}

	/**
	 * 处理VB错误属性值
	 * 
	 * @param operation
	 *            操作对象
	 * @param nename
	 *            网元名称
	 * @param boardname
	 *            板卡名称
	 * @return RowErrors
	 *         错误行对象
	 */
	public RowErrors handleErrAttrValue(Operation operation, String nename,
			String boardname)

	{
		RowErrors rowerr = new RowErrors(); // 错误输出行对象
		Param param = new Param(
				"nename", nename); // 参数对象
		rowerr.addParam(param);
		// The slotid field is overwritten with the failed operation's slot.
		slotid = operation.getInput().getPartValue(
				"slotid");
		param = new Param(
				"slotid", slotid);
		rowerr.addParam(param);
		param = new Param(
				"boardname", boardname);
		rowerr.addParam(param);

		// 取得vbid错误列表
		if (operation.getInput().getPart("vbid") != null)
		{
			param = new Param("lpNo", operation.getInput().getPartValue(
					"vbport"));
			rowerr.addParam(param);
			param = new Param("attrid",
					"queryhub");
			rowerr.addParam(param);
		}

		// 取得portid错误列表
		if (operation.getInput().getPart("port") != null)
		{
			param = new Param(
					"portid", operation.getInput()
							.getPartValue("port"));
			rowerr.addParam(param);
			param = new Param("attrid",
					"queryportattr");
			rowerr.addParam(param);
		}
		// The message comes from the first reply's fault code, parsed as an integer.
		rowerr.setErrorMessage(TEErrorResourceUtil
				.getErrorMessage(Integer.parseInt(operation.getOutput(0)
						.getFault(0).getCode())));
		return rowerr;
	}

	/**
	 * 取得端口属性值并填写到行参数对象中
	 * 
	 * @param rowparam
	 *            行参数对象
	 * @param portid
	 *            端口ID
	 * @param vbport
	 *            基础端口号
	 */
	public void setPortAttrValue(RowParams rowparam, String portid,
			String vbport)

	{

		// Every kept second-send operation is scanned. Port queries match on reply 0's "port", so
		// a portid of "0" never matches. Example: portid "5" with a PORT_TYPE reply for port "5"
		// copies PE_TYPE into porttype.
		for (int j = 0; j < operationList.size(); j++)
		{
			Operation operation = (Operation) operationList.get(j);
			if (operation.getName().equals("NSCMD_ETHN_GET_PORT_TYPE"))
			{
				if (!portid.equals("0")
						&& portid.equals(operation.getOutput(0).getPartValue(
								"port")))
				{
					String porttype = operation.getOutput(0).getPartValue(
							"PE_TYPE");
					rowparam.getParam(
							"porttype").setValue(
							porttype);
				}
			} else if (operation.getName().equals(
					"NSCMD_ETHN_GET_PORTENABLE"))
			{
				if (!portid.equals("0")
						&& portid.equals(operation.getOutput(0).getPartValue(
								"port")))
				{
					String portenable = operation.getOutput(0).getPartValue(
							"ATTR_ETHOVERSDH_MAC_ENABLE");
					rowparam.getParam(
							"portenable")
							.setValue(portenable);
				}
			} else if (operation.getName().equals(
					"NSCMD_ETHN_GET_ETHTAG")) // 获取端口标签属性操作的键值
			{
				if (!portid.equals("0")
						&& portid.equals(operation.getOutput(0).getPartValue(
								"port")))
				{
					String temp = operation.getOutput(0).getPartValue("portTag");
					rowparam.getParam(
							"portTag")
							.setValue(temp);
				}
			} else if (operation.getName().equals(
					"NSCMD_ETHN_GET_VLANID")) // 获取端口VLAN优先级属性操作的键值
			{
				if (!portid.equals("0")
						&& portid.equals(operation.getOutput(0).getPartValue(
								"port")))
				{
					String temp = operation.getOutput(0)
							.getPartValue("VLAN");
					rowparam.getParam("VLAN")
							.setValue(temp);
					temp = operation.getOutput(0).getPartValue("VLANPRIORITY");
					rowparam
							.getParam("VLANPRIORITY")
							.setValue(temp);
				}
			} else if (operation.getName().equals(
					"NSCMD_ETHN_GET_ETHWORKMODE")) // 获取以太网工作模式属性操作的键值
			{
				if (!portid.equals("0")
						&& portid.equals(operation.getOutput(0).getPartValue(
								"port")))
				{
					String temp = operation.getOutput(0).getPartValue(
							"ATTR_ETHOVERSDH_MAC_WORKMODE");
					rowparam.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").setValue(temp);
				}
			} else if (operation.getName().equals(
					"NSCMD_ETHN_GET_VBLP_HUBSPOKEN"))
			{
				// Hub/spoke matches on the base port instead of the port ID.
				addHubSpokeValue(rowparam, vbport, operation);
			}
		}
	}

	/**
	 * 根据基础端口号填写hubspoke属性值
	 * 
	 * @param rowparam
	 *            行参数对象
	 * @param vbport
	 *            基础端口
	 * @param operation
	 *            操作对象
	 */
	public void addHubSpokeValue(RowParams rowparam, String vbport,
			Operation operation)

	{
		// 添加HUB/SPOKE属性值
		int outputlen = operation.getOutputCount(); // 操作输出对象个数
		// The first output with the same vbport wins. With no match, hubspoke stays "-".
		for (int k = 0; k < outputlen; k++)
		{
			if (vbport
					.equals(operation.getOutput(k).getPartValue("vbport")))
			{
				String hubspoke = operation.getOutput(k).getPartValue(
						"hubspoke");
				rowparam.getParam(
						"hubspoke").setValue(
						hubspoke);
				break;
			}
		}
	}

	/**
	 * 将错误行对象添加到输出对象中
	 * 
	 * @param rowerrors
	 *            输出对象的错误代码
	 * @param errrowList
	 *            错误输出行对象列表
	 */
	public void addErrRow(RowErrors[] rowerrors, ArrayList errrowList)

	{
		// The converter errors and the second-send errors share one row, and that row is added
		// only when it holds at least one error.
		RowParams rowparam = new RowParams(); // 行参数对象
		if (rowerrors != null)
		{
			rowparam.setRowErrors(rowerrors);
		}

		// 错误行中有参数错误对象则加入到输出对象中
		int errlen = errrowList.size();
		for (int i = 0; i < errlen; i++)
		{
			rowparam.addRowErrors((RowErrors) errrowList.get(i));
		}

		// 若有错误行，再将该行对象添加至outputData中。
		if (0 != rowparam.getRowErrorsCount())
		{
			outputData.getBussinessParams().addRowParams(rowparam);
		}
	}

	/**
	 * 设置全局错误码
	 * 
	 * @param errrowList
	 *            错误输出行对象列表
	 */
	public void setGlobalErrCode(ArrayList errrowList)
	{
		// With no error rows and a current code of "0", the message for code 0 is used. Error
		// rows, or a current code other than "0", give the message for code 1.
		if (errrowList.size() == 0
				&& outputData.getErrorMessage().getErrorcode().equals("0"))
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
		} else if (errrowList.size() <= 0
				&& outputData.getErrorMessage().getErrorcode().equals("0"))
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
		} else
		{
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(1));
		}
	}

	/**
	 * 根据VB模式获取学习模式(vbstudytype)：
	 *  VB模式1、2：返回2
	 *  VB模式3、4：返回1
	 * 
	 * @param vbmode vbmode
	 * @return String 
	 *         学习模式
	 */
	private String getStudyMode(String vbmode)

	{
		// Modes 1 and 2 give study type "2", and modes 3 and 4 give "1". Other numbers give "",
		// and non-numeric text throws.
		switch (Integer.parseInt(vbmode))
		{
		case 1:
		case 2:
			return "2";
		case 3:
		case 4:
			return "1";
		default:
			return "";
		}
	}

	/**
	 * 根据VB模式获取Ingress过滤状态(ingressfilter)：
	 *  VB模式1、3：返回1
	 *  VB模式2、4：返回0
	 * 
	 * @param vbmode vbmode
	 * @return String 
	 *         Ingress过滤状态
	 */
	private String getIngressStatus(String vbmode)

	{
		// Ingress过滤状态：不过滤--0，过滤--1
		switch (Integer.parseInt(vbmode))
		{
		// Modes 1 and 3 give filter "1", and modes 2 and 4 give "0".
		case 1:
		case 3:
			return "1";
		case 2:
		case 4:
			return "0";
		default:
			return "";
		}
	}

	/**
	 * 添加NSCMD_ETHN_GET_LINK_BY_VB操作
	 * 
	 * @param neID neID
	 * @param inputData inputData
	 */
	private void addOperationGetLinkByVB(int neID, Datainterface inputData)
	{
		try
		{
			String slotID = "";
			RowParams[] rowParams = inputData.getBussinessParams()
					.getRowParams();
			int len = rowParams.length;
			// The slot is taken from the last "slotid" parameter across all input rows, and stays
			// "" if there is none.
			for (int i = 0; i < len; i++)
			{
				Param[] params = rowParams[i].getParam();
				int len2 = params.length;
				for (int j = 0; j < len2; j++)
				{
					Param tempParam = params[j];
					if (null != tempParam 
							&& tempParam.getName().equals(
									"slotid"))
					{
						slotID = tempParam.getValue();
					}
				}
			}

			// 获取操作对象
			Operation oper = TECreateObjectFactory.getOperation(neID,
					"NSCMD_ETHN_GET_LINK_BY_VB");
			// 获取输入对象
			Input input = oper.getInput();
			// The query uses vbid "1" and lportid "0", and it is inserted at index 3, after the
			// three VB-level operations that handleFirstSendInfo expects at indices 0 to 2. That
			// places it among the link operations.
			Part part;
			part = input.getPart("slotid");
			part.setValue(slotID);
			part = input.getPart("vbid");
			part.setValue("1");
			part = input.getPart("lportid");
			part.setValue("0");
			// 插入到operationList中下标为3的位置
			operationList.add(3,oper);
		} catch (Exception e)
		{
			// A list that is null or shorter than three, or a missing part, ends up here. The
			// failure is only logged, and the send goes ahead without this query.
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}

	}
}
