/*
 * Queries the user-side details of one E-Line service from a network element in two synchronous
 * rounds and returns them as rows of business parameters. performBussinessProcess reads
 * serviceIndex from the first input row and sends the three first-round queries; on success,
 * handelFirstOperList turns their outputs into logical ports (portList) and QinQ links (qinqMap).
 * constructSecStepOperlist then builds four commands per port, and the setPort* methods write
 * their replies back onto the port that getPortByID finds. Both rounds' operations are gathered in
 * operationList, and handleMessage turns their fault codes, the ports and the links into output
 * rows and an overall result message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 单个ELine业务用户侧信息查询
 */
public class TEQueryElineResBean extends TENEExplorerBean {
	/**
	 * 逻辑端口列表
	 */
	private List portList = new ArrayList();

	/**
	 * qinq链路对象Map
	 */
	private Map qinqMap = new HashMap();

	/**
	 * 业务参数
	 */
	private String serviceIndex = "";

	/**
	 * 未知端口,载波为端口
	 */
	public static final String CARRIER_TYPE_PORT = "3";

	/**
	 * 未知端口,载波为QINQ 
	 */
	public static final String CARRIER_TYPE_QINQ = "4";

	/**
	 * 业务列表
	 */
	private BussinessParams bussiness = new BussinessParams();

	/**
	 * 主方法，创建Operation，调用qx
	 * @param neid 网元id
	 * @param subFunc subFunc
	 * @param inputData 输入数据
	 * @param memeryData 内存数据
	 * @param user 用户
     * @param ipAddress ip地址
	 * @return Datainterface-bussiness
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		// Any exception in either round is logged and turns into a null return instead of partial
		// output, including an empty input row array or a non-numeric field in a reply.
		try {
			// The network element id, input and sub-function go into inherited fields because the
			// construct and handle methods read them from there (for example super.neid), so they
			// must be set before any command is built.
			this.neid = neid;
			this.inputData = inputData;
			this.subfunc = subFunc;
			operationList = new ArrayList();
			outputData = new Datainterface();
			//获取当前操作的主块中的编号
			RowParams[] rowsbParam = inputData.getBussinessParams()
					.getRowParams();
			// Only the first input row is read; its serviceIndex goes into the first-round
			// commands and into every uni and nni output row.
			serviceIndex = rowsbParam[0].getParam("serviceIndex").getValue();
			int resCode=0;
			//qx下发操作
			ArrayList firstOperList = constructFirstStepOperlist(subFunc);
			//同步调用
			OperationResult result = TENECommMgr.getInstance().sendCommand(neid,firstOperList,TIME_OUT);
			// If sendCommand returns null, resCode stays 0, so a null result is handled like
			// success.
			if(null != result){
				resCode = result.retCode;
			}
			// The first-round operations are added before the second round's, so handleMessage
			// sees them at the front of operationList.
			operationList.addAll(firstOperList);
			if (resCode == 0) {
				// Must run before the second round is built, because constructSecStepOperlist
				// creates commands only for the ports this call adds to portList.
				this.handelFirstOperList(firstOperList);
				// 构造第二步提交操作的命令
				ArrayList secOperList = constructSecStepOperlist(subFunc);
				// qx下发第二步提交操作的命令
				if (!secOperList.isEmpty()) {
					resCode=0;
					result = TENECommMgr.getInstance().sendCommand(
							neid, secOperList,TIME_OUT);
				}
				// When no port was found, the second send is skipped and result still holds the
				// first round's reply, so resCode stays 0 and processing goes on with an empty
				// second list.
				if(null != result){
					resCode = result.retCode;
				}
				operationList.addAll(secOperList);
				if (resCode == 0) {
					// 第二次操作的处理
					Operation oper;
					// Replies are dispatched by command id to the setter for the matching port
					// attribute; only the first output's first fault code is checked, and other
					// ids are ignored.
					for (int i = 0, size = secOperList.size(); i < size; i++) {
						oper = (Operation) secOperList.get(i);
						if (oper.getCmdid() == 33784) {
							//qx返回结果
							if (oper.getOutputCount() != 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
								setPortEnable(oper);
							}
						} else if (oper.getCmdid() == 33794) {
							//qx返回结果
							if (oper.getOutputCount() != 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
								setPortWorkMode(oper);
							}
						} else if (oper.getCmdid() == 33945) {
							//qx返回结果
							if (oper.getOutputCount() != 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
								setPortEncapType(oper);
							}
						} else if (oper.getCmdid() == 33788) {
							//qx返回结果
							if (oper.getOutputCount() != 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
								setPortTag(oper);
							}
						}
					}
				}
				//重新定义错误码
				ArrayList filterErrorCodeList=new ArrayList();
				//构造错误码
				this.handleMessage(neid, this.operationList, subFunc,filterErrorCodeList);
			}else{
				// 网元返回不是成功, 设置出错信息
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"performBussinessProcess fail!", e);
			return null;
		}
		// On success this is the Datainterface filled while handling the replies; after a non-zero
		// first-round code it carries only the mapped error message.
		return outputData;
	}

	/**
	 * 第一步操作构造的逻辑端口
	 * 
	 * @param firstOperList
	 *            接口命令列表
	 */
	private void handelFirstOperList(List firstOperList) {
		// Operations are matched by name rather than position, but QinQ link replies can only
		// update links recorded earlier in this loop, so the EVNNI query must come before the QinQ
		// link query in the list.
		int size = firstOperList.size();
		for (int i = 0; i < size; i++) {
			Operation operationsb = (Operation) firstOperList.get(i);
			if (operationsb.getName().equals(
					"NSCMD_SERVICE_GET_ETHVUNI_EX")) {
				// Each output is one record; records whose first fault code is not 0 are skipped,
				// and the numeric fields are parsed with Integer.parseInt, so a non-numeric value
				// throws to the caller's catch.
				int outputs = operationsb.getOutputCount();
				for (int j = 0; j < outputs; j++) {
					// qx返回结果 成功
					if (operationsb.getOutput(j).getFault(0).getCode()
							.equals(String.valueOf(0))) {
						String vuniID = operationsb.getOutput(j).getPartValue(
								"vuniID");
						int role = Integer.parseInt(operationsb.getOutput(j)
								.getPartValue("role"));
						int slotid = Integer.parseInt(operationsb.getOutput(j)
								.getPartValue("slotid"));
						int subslotid = Integer.parseInt(operationsb
								.getOutput(j).getPartValue("subslotid"));
						int portid = Integer.parseInt(operationsb.getOutput(j)
								.getPartValue("portid"));
						TELogicInfPort port = new TELogicInfPort(neid, slotid,
								subslotid, portid, role, vuniID,
								"uni");
						portList.add(port);
					}
				}
			} else if (operationsb.getName().equals(
					"NSCMD_SERVICE_GET_EVNNI_EX")) {
				int outputs = operationsb.getOutputCount();
				for (int j = 0; j < outputs; j++) {
					// qx返回结果 成功
					if (operationsb.getOutput(j).getFault(0).getCode()
							.equals(String.valueOf(0))) {
						String vnniID = operationsb.getOutput(j).getPartValue(
								"vnniID");
						int role = Integer.parseInt(operationsb.getOutput(j)
								.getPartValue("role"));
						String carrierType = operationsb.getOutput(j)
								.getPartValue("carrierType");
						String carrierID1 = operationsb.getOutput(j)
								.getPartValue("carrierID1");
						String carrierID2 = operationsb.getOutput(j)
								.getPartValue("carrierID2");
						String carrierID3 = operationsb.getOutput(j)
								.getPartValue("carrierID3");
						// CARRIER_TYPE_PORT makes carrierID1, carrierID2 and carrierID3 the slot,
						// sub-slot and port of an nni logical port; CARRIER_TYPE_QINQ records a
						// QinQ link built from carrierID3 and keyed by getQinqID; any other
						// carrier type is dropped.
						if (carrierType.equals(CARRIER_TYPE_PORT)) {
							TELogicInfPort port = new TELogicInfPort(neid, Integer
									.parseInt(carrierID1), Integer
									.parseInt(carrierID2), Integer
									.parseInt(carrierID3), role, vnniID,
									"nni");
							portList.add(port);
						} else if (carrierType.equals(CARRIER_TYPE_QINQ)) {
							TELogInfQinq qinq = new TELogInfQinq(neid, vnniID,
									carrierID3);
							qinqMap.put(qinq.getQinqID(), qinq);
						}
					}
				}
			} else if (operationsb.getName().equals(
					"NSCMD_SERVICE_GET_QINQLINK_EX")) {
				int outputs = operationsb.getOutputCount();
				for (int j = 0; j < outputs; j++) {
					//qx返回结果 成功
					if (operationsb.getOutput(j).getFault(0).getCode().equals(
							String.valueOf(0))) {
						String linkid = operationsb.getOutput(j).getPartValue(
								"linkid");
						String slotid = operationsb.getOutput(j).getPartValue(
								"slotid");
						String tempsubslotid = operationsb.getOutput(j)
								.getPartValue("subslotid");
						String portid = operationsb.getOutput(j).getPartValue(
								"portid");
						String svlanid = operationsb.getOutput(j).getPartValue(
								"svlanid");
						// Only links already put into qinqMap from an EVNNI record are filled in;
						// a link reply whose linkid matches no key is ignored.
						if (qinqMap.get(linkid) != null) {
							TELogInfQinq qinq = (TELogInfQinq) qinqMap
									.get(linkid);
							qinq.setSlotid(Integer.parseInt(slotid));
							qinq.setSubslotid(Integer.parseInt(tempsubslotid));
							qinq.setPortid(Integer.parseInt(portid));
							qinq.setSvlanid(Integer.parseInt(svlanid));
						}
					}
				}
			}
		}

	}

	/**
	 * 构造第一次提交操作的命令
	 * @param subFunc subFunc
	 * @return 第一次提交操作的命令
	 */
	public ArrayList constructFirstStepOperlist(SubFunc subFunc) {
		// Builds three queries from sub-function mappings 0 to 2: the first two carry ethType 1,
		// the current serviceIndex and a zero logical id, and the third carries a zero linkid.
		ArrayList operList = new ArrayList();
		Operation operation = null;
		Input input = null;
		//子功能映射的cmd
		String QxName1 = subFunc.getQxMapping(0).getContent();
		String QxName2 = subFunc.getQxMapping(1).getContent();
		String QxName3 = subFunc.getQxMapping(2).getContent();
		// 添加旗下处理集合
		operation = TECreateObjectFactory.getOperation(super.neid,QxName1);
		input=operation.getInput();
		input.setPartValue("ethType", "1");
		input.setPartValue("serviceIndex", serviceIndex);
		input.setPartValue("vuniID", "0");
		// The list stores what clone() returns, and operation is reassigned from the factory
		// before the next command is set up.
		operList.add(operation.clone());
		// 添加旗下处理集合
		operation = TECreateObjectFactory.getOperation(super.neid,QxName2);
		input=operation.getInput();
		input.setPartValue("ethType", "1");
		input.setPartValue("serviceIndex", serviceIndex);
		input.setPartValue("vnniID", "0");
		operList.add(operation.clone());
		//添加旗下处理集合
		operation = TECreateObjectFactory.getOperation(super.neid,QxName3);
		input=operation.getInput();
		input.setPartValue("linkid", "0");
		operList.add(operation.clone());
		return operList;
	}

	/**
	 * 构造第二次提交操作的命令
	 * @param subFunc subFunc
	 * @return 第二次提交操作的命令
	 */
	public ArrayList constructSecStepOperlist(SubFunc subFunc) {
		// 定义返回结果
		ArrayList operList = new ArrayList();
		Operation operation = null;
		Input input = null;
		//子功能映射的cmd
		String QxName1 = subFunc.getQxMapping(3).getContent();
		String QxName2 = subFunc.getQxMapping(4).getContent();
		String QxName3 = subFunc.getQxMapping(5).getContent();
		String QxName4 = subFunc.getQxMapping(6).getContent();
		String[] qxNameArray = { QxName1, QxName2, QxName3, QxName4 };
		// Four commands per port, in portList order, each addressed by slot, sub-slot and port;
		// for example, two ports give eight commands, and an empty portList gives an empty list.
		for (int i = 0; i < portList.size(); i++) {
			TELogicInfPort port = (TELogicInfPort) portList.get(i);
			for (int j = 0; j < 4; j++) {
				operation = TECreateObjectFactory.getOperation(super.neid,qxNameArray[j]);
				input=operation.getInput();
				input.setPartValue("slotid", String.valueOf(port.getSlotid()));
				input.setPartValue("subslotid", String.valueOf(port.getSubslotid()));
				input.setPartValue("portid", String.valueOf(port.getPortid()));
				operList.add(operation.clone());
			}
		}
		return operList;
	}

	/**
	 * 设置端口使能
	 * @param operation 接口命令
	 */
	private void setPortEnable(Operation operation) {
		// The port is found from the slot, sub-slot and port echoed in the first output; if no
		// port matches, the reply is dropped.
		int slotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"slotid"));
		int subslotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"subslotid"));
		int portid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"portid"));
		String portenable = operation.getOutput(0).getPartValue("portenable");
		TELogicInfPort port = getPortByID(slotid, subslotid, portid);
		if (port != null) {
			port.setPortEnable(portenable);
		}
	}

	/**
	 * 设置端口封装类型
	 * @param operation 接口命令
	 */
	private void setPortEncapType(Operation operation) {
		// Uses the same lookup as setPortEnable; encaptype is stored as returned, without parsing,
		// and later reported as encapsulationtype.
		int slotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"slotid"));
		int subslotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"subslotid"));
		int portid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"portid"));
		String encaptype = operation.getOutput(0)
				.getPartValue("encaptype");
		TELogicInfPort port = getPortByID(slotid, subslotid, portid);
		if (port != null) {
			port.setEncapType(encaptype);
		}
	}

	/**
	 * 设置tag属性
	 * @param operation 接口命令
	 */
	private void setPortTag(Operation operation) {
		// The tag value is stored as the port's tag attribute, which constructBussinessParams
		// reports in the tagid column.
		int slotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"slotid"));
		int subslotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"subslotid"));
		int portid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"portid"));
		String tag = operation.getOutput(0).getPartValue("tag");
		TELogicInfPort port = getPortByID(slotid, subslotid, portid);
		if (port != null) {
			port.setTagAttribute(tag);
		}
	}

	/**
	 * 设置端口工作模式
	 * @param operation 接口命令
	 */
	private void setPortWorkMode(Operation operation) {
		// workmode is kept as the reply's string and emitted in the workmode column.
		int slotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"slotid"));
		int subslotid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"subslotid"));
		int portid = Integer.parseInt(operation.getOutput(0).getPartValue(
				"portid"));
		String workmode = operation.getOutput(0).getPartValue("workmode");
		TELogicInfPort port = getPortByID(slotid, subslotid, portid);
		if (port != null) {
			port.setWorkMode(workmode);
		}
	}

	/**
	 * 通过id获取逻辑端口
	 * @param slotid slotid
	 * @param subslotid subslotid
	 * @param portid portid
	 * @return TELogicInfPort 逻辑端口
	 */
	private TELogicInfPort getPortByID(int slotid, int subslotid, int portid) {
		// Linear search that returns the first port with equal slot, sub-slot and port; if two
		// logical ports share one physical port, only the first one receives second-round
		// attributes.
		for (int i = 0; i < portList.size(); i++) {
			TELogicInfPort port = (TELogicInfPort) portList.get(i);
			if (port.getSlotid() == slotid && port.getSubslotid() == subslotid
					&& port.getPortid() == portid) {
				return port;
			}
		}
		return null;
	}

	/**
	 * 消息处理
	 * @param neid 网元id
	 * @param operationList  operationList
	 * @param subfunc SUBFUNC
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// Both flags start true, so an operation list with no outputs at all counts as all
		// succeeded and yields message code 0.
		boolean allFail = true;
		boolean allSucc = true;
		outputData = new Datainterface();
		//先检查前两条命令的执行结果
		for (int i = 0; i < 2; i++) {
			Operation oper = (Operation) operationList.get(i);
			int size1 = oper.getOutputCount();
			for (int j = 0; j < size1; j++) {
				Output output = oper.getOutput(j);
				// Only the first fault of each output decides its status; each failing output adds
				// its own error row to bussiness, ahead of the data rows added afterwards.
				String errorCode = output.getFault()[0].getCode();
				//确定这一步是否成功
				if (String.valueOf(0).equals(errorCode)) {
					allFail = false;
				} else {
					//如果有失败，则改为false
					allSucc = false;
					RowParams row = new RowParams();
					//在业务参数中添加rowParam
					row.addRowErrors(constructErrorObj(errorCode));
					bussiness.addRowParams(row);
				}
			}
		}
		// 检查其余命令执行结果
		for (int i = 2; i < operationList.size(); i++) {
			Operation oper = (Operation) operationList.get(i);
			int size1 = oper.getOutputCount();
			for (int j = 0; j < size1; j++) {
				Output outputsa = oper.getOutput(j);
				String errCode = outputsa.getFault()[0].getCode();
				if (String.valueOf(0).equals(errCode)) {
					allFail = false;
				} else {
					allSucc = false;
					RowParams row = new RowParams();
					row.addRowErrors(constructErrorObj(errCode));
					bussiness.addRowParams(row);
				}
			}
		}
		//构造输出参数
		constructBussinessParams();
		//构造出错返回
		constructErrorMessage(allSucc, allFail);
		// bussiness is an instance field that holds both the error rows and the data rows.
		outputData.setBussinessParams(bussiness);
	}

	/**
	 * 构造输出参数
	 */
	private void constructBussinessParams() {
		// Adds one row per uni or nni port, tagged with the name of the block that produced it;
		// vlanid comes from getTag and tagid from getTagAttribute, and ports of any other type add
		// nothing.
		int len = portList.size();
		for (int i = 0; i < len; i++) {
			TELogicInfPort port = (TELogicInfPort) portList.get(i);
			if ("uni".equals(port.getLogicInfType())) {
				RowParams rowParamSb = new RowParams();
				rowParamSb.addParam("block", "NSCMD_SERVICE_GET_ETHVUNI_EX");
				rowParamSb.addParam("serviceIndex", serviceIndex);
				rowParamSb.addParam("vuniID", String
						.valueOf(port.getLogicInfID()));
				rowParamSb
						.addParam("slotid", String.valueOf(port.getSlotid()));
				rowParamSb.addParam("subslotid", String.valueOf(port
						.getSubslotid()));
				rowParamSb.addParam("portname", String.valueOf(port
						.getPortNameForPTN()));
				rowParamSb.addParam("vlanid",
						String.valueOf(port.getTag()));
				rowParamSb.addParam("portenable", String.valueOf(port.getPortEnable()));
				rowParamSb.addParam("workmode", String.valueOf(port
						.getWorkMode()));
				rowParamSb.addParam("encapsulationtype", String.valueOf(port
						.getEncapType()));
				rowParamSb.addParam("tagid", String.valueOf(port
						.getTagAttribute()));
				bussiness.addRowParams(rowParamSb);
			}
			// nni rows differ from uni rows only in the block name and in calling the id column
			// vnniID.
			if ("nni".equals(port.getLogicInfType())) {
				RowParams rowParamSb = new RowParams();
				rowParamSb.addParam("block", "NSCMD_SERVICE_GET_EVNNI_EX");
				rowParamSb.addParam("serviceIndex", serviceIndex);
				rowParamSb.addParam("vnniID", String.valueOf(port
						.getLogicInfID()));
				rowParamSb
						.addParam("slotid", String.valueOf(port.getSlotid()));
				rowParamSb.addParam("subslotid", String.valueOf(port
						.getSubslotid()));
				rowParamSb.addParam("portname", String.valueOf(port
						.getPortNameForPTN()));
				rowParamSb.addParam("vlanid", String.valueOf(port.getTag()));
				rowParamSb.addParam("portenable", String.valueOf(port
						.getPortEnable()));
				rowParamSb.addParam("workmode", String.valueOf(port
						.getWorkMode()));
				rowParamSb.addParam("encapsulationtype", String.valueOf(port
						.getEncapType()));
				rowParamSb.addParam("tagid", String.valueOf(port
						.getTagAttribute()));
				bussiness.addRowParams(rowParamSb);
			}

		}
		// 遍历Map
		Iterator iter = qinqMap.entrySet().iterator();
		// Adds one row per QinQ link; HashMap iteration gives these rows no fixed order.
		while (iter.hasNext()) {
			Map.Entry element = (Map.Entry) iter.next();
			TELogInfQinq qinq = (TELogInfQinq) element.getValue();
			RowParams rowParamSb = new RowParams();
			rowParamSb.addParam("block", "NSCMD_SERVICE_GET_QINQLINK_EX");
			rowParamSb.addParam("vnniID", String.valueOf(qinq.getLogicInfID()));
			rowParamSb.addParam("linkid", String.valueOf(qinq.getQinqID()));
			rowParamSb.addParam("slotid", String.valueOf(qinq.getSlotid()));
			rowParamSb.addParam("subslotid", String.valueOf(qinq.getSubslotid()));
			rowParamSb.addParam("portid", String.valueOf(qinq.getPortid()));
			rowParamSb.addParam("portname", String.valueOf(qinq.getQinqPortName()));
			rowParamSb.addParam("svlanid", String.valueOf(qinq.getSvlanid()));
			bussiness.addRowParams(rowParamSb);
		}
	}

	/**
	 * 组装错误消息
	 * @param allSuccslb allSucc
	 * @param allFailslb allFail
	 */
	private void constructErrorMessage(boolean allSuccslb,
			boolean allFailslb) {
		// Success takes precedence, so allSucc wins even when allFail is also true; otherwise
		// allFail picks message 2, and a mix of zero and non-zero codes picks 1.
		if (allSuccslb) {
			// 全部成功
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
		} else {
			if (allFailslb) {
				// 全部失败
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(2));
			} else {
				// 部分成功
				outputData
						.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(1));
			}
		}
	}

	/**
	 * RowErrors
	 * @param errorCode errorCode
	 * @return RowErrors
	 */
	private RowErrors constructErrorObj(String errorCode) {
		// The fault code is kept as text and also parsed to look up its resource text, so a
		// non-numeric code throws NumberFormatException.
		RowErrors error = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		// 错误码意义
		errorMessage.setErrorcode(errorCode);
		errorMessage.setErrorinfo(TEErrorResourceUtil
				.getErrCodeResWithDot(Integer.parseInt(errorCode)));
		error.setErrorMessage(errorMessage);
		return error;
	}

}
