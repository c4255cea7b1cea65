/*
 * Handles the query of VCTRUNK bound paths for one board. Before the request is sent, its first
 * row is extended with a vctrunk parameter and copied until there is one row per VCTRUNK the board
 * supports. Replies from the service layer are parsed into TEVCTrunk objects keyed by VCTRUNK
 * number, with duplicate row errors dropped, then sorted and turned into output rows with an
 * overall success, partial or failure message. Other sub-functions are passed to the base class.
 * The slot and log switch read in performBussinessProcess, and the resource loaded in
 * handleMessage, are used later by parseVCTrunk and writeLog, so those calls must come first.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.nelist.model.ip.TEIpModel;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TEBoundPath extends TENEExplorerBean {
	// 生成日志的操作对象
	private String operObj = "";
	// 开关，默认生成日志
	private boolean writeLog = true;

	// 子接口默认值
	private static final String VCTRUNK_NAME = "vctrunk";
	/**
	 * Numbering of generated rows starts here: row 0 gets vctrunk 32769, row 1 gets 32770, and so
	 * on.
	 */
	private static final int VCTRUNK_BASE_VALUE = 32769;
	/**
	 * VC12的level值
	 */
	private static final int LEVEL_VC12 = 3;

	/**
	 * 槽位号
	 */
	int slotID = -1;

	/**
	 * Loaded by getFileRes at the start of handleMessage and read by operationDescribtion and by
	 * each TEVCTrunk; it stays null until handleMessage has run.
	 */
	private TEResourceUtil res = null;

	/**
	 * 查询绑定路径信息业务处理
	 *
	 * @param neid
	 *            网元ID
	 * @param subFunc
	 *            子功能接口
	 * @param inputData
	 *            输入数据
	 * @param memeryData
	 *            内存数据
	 * @param user
	 *            用户名
	 * @param ipAddress
	 *            用户IP地址
	 * @return 返回结果
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// Only the first request row is scanned for slotID and writelog, and its parameter at
		// index 0 is skipped; names are matched without regard to case.
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		Param[] paramArr = rowParams[0].getParam();
		// 获取槽位号及是否记录日志的标志
		int len = paramArr.length;
		for (int i = 1; i < len; i++) {
			String name = paramArr[i].getName();
			String value = paramArr[i].getValue();

			if (name.equalsIgnoreCase("slotID")) {
				// A non-numeric slot value throws NumberFormatException out of this method.
				slotID = Integer.valueOf(value);
			}

			if (name.equalsIgnoreCase("writelog")) {
				// Only the exact text false turns logging off, and nothing sets the flag back, so
				// it stays off for the rest of this instance's life.
				if (value.equals("false")) {
					writeLog = false;
				}
			}
		}
		// 查询绑定路径时按单板支持的最大VCTRUNK数生成请求行
		if (2108744 == subFunc.getCode()) {
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			TEBoard boardObj = null;
			TEIpModel getIpModel = null;
			Param vcTrunk = new Param();
			int maxVctrunkNum = 0;
			// maxVctrunkNum stays 0 when the NE or board is missing, the slot is below 1, or the
			// board's IP model lacks VCTRUNK resources or a bind list. In that case no rows are
			// copied or numbered, though the empty vctrunk parameter is still added.
			if (null != neObj && slotID >= 1) {
				boardObj = neObj.getBoard(slotID);
				if (null != boardObj) {
					getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());
					if (null != getIpModel && null != getIpModel.getEthVctrunkRes() &&
							null != getIpModel.getEthVctrunkRes().getBindXcList()) {
						maxVctrunkNum = getIpModel.getEthVctrunkRes().getMaxVctrunkNum();
					}
				}
			}

			// 设置子接口默认值
			vcTrunk.setName(VCTRUNK_NAME);
			vcTrunk.setValue("");
			// Added before copying, so every clone made below already carries the vctrunk
			// parameter.
			rowParams[0].addParam(vcTrunk);
			// 复制第一行，使行数达到最大VCTRUNK数
			while (inputData.getBussinessParams().getRowParamsCount() < maxVctrunkNum) {
				inputData.getBussinessParams().addRowParams((RowParams) rowParams[0].clone());
			}
			// 为每行设置VCTRUNK编号
			RowParams[] tempRowParams = inputData.getBussinessParams().getRowParams();
			for (int vci = 0; vci < maxVctrunkNum; vci++) {
				Param[] temParam = tempRowParams[vci].getParam();
				// Searches from the last parameter backwards, so the vctrunk entry appended above
				// is the one that gets the number.
				for (int pari = tempRowParams[vci].getParamCount() - 1; pari >= 0; pari--) {
					if (temParam[pari].getName().equals(VCTRUNK_NAME)) {
						temParam[pari].setValue(String.valueOf(vci + VCTRUNK_BASE_VALUE));
						break;
					}
				}
			}
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	/**
	 * 处理服务层接口返回
	 *
	 * @param neid
	 *            网元ID
	 * @param operationList
	 *            返回操作
	 * @param subFunc
	 *            子功能接口实现
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc) {
		// 获取语言资源
		getFileRes();
		// 判断是否是查询绑定路径子功能
		if ((subFunc.getCode() != 2108744)
				&& (subFunc.getCode() != 2136088)) {
			// For both bound-path sub-functions the reply is built here instead; every other code
			// goes to the base class, after the resource has still been loaded.
			super.handleMessage(neid, operationList, subFunc);
		} else {
			// Replaces any earlier business parameters in outputData, so the reply holds only the
			// rows built below.
			BussinessParams bussinessParams = new BussinessParams();
			outputData.setBussinessParams(bussinessParams);

			Operation operation = null;

			HashMap vctrunkMap = new HashMap(); // 存放所有可供绑定的端口
			boolean hasFault = false; // 标记是否有失败情况
			boolean hasSucc = false; // 标记是否有成功的情况
			ArrayList errList = new ArrayList(); // 所有出错信息

			int size = operationList.size(); // 服务层返回的信息
			for (int i = 0; i < size; i++) {
				operation = (Operation) operationList.get(i); // 服务层返回的信息
				// Operations with any other name are logged by command id and ignored, adding
				// neither rows nor errors.
				if (!"NSCMD_ETHN_GET_VCTRUNK_PATH".equals(operation.getName())
						&& !"NSCMD_ETHN_GET_VCTRUNK_REALPATH".equals(operation.getName())) {
					TELogFactory.getNormalLogger().error("handleMessage() SFUN_QUERY_BOUNDPATH got an invalid cmd: "
							+ operation.getCmdid()); // 写异常日志
					continue;
				}
				parseVCTrunk(operation, vctrunkMap, errList);
			}

			// Error rows are added before any VCTRUNK rows, so they come first in the reply.
			if (errList.size() > 0) {
				hasFault = true;
				int errNum = errList.size();
				for (int errIndex = 0; errIndex < errNum; errIndex++) {
					bussinessParams.addRowParams((RowParams) errList.get(errIndex));
				}
			}

			// Success here only means that at least one VCTRUNK had a non-empty path list.
			if (vctrunkMap.size() > 0) {
				hasSucc = true;
			}

			// 将绑定的子端口放在ArrayList中，进行排序
			ArrayList returnList = new ArrayList(vctrunkMap.size());
			Iterator it = vctrunkMap.values().iterator();
			while (it.hasNext()) {
				returnList.add(it.next());
			}

			Collections.sort(returnList);

			// 遍历排序后的VCTRUNK，生成返回行
			TEVCTrunk vctrunk = null; // vctrunk
			List rows = null;
			// 获取槽位号
			Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
					"slotid");
			// The local slot is read again from the input's slotid parameter and hides the field
			// of the same name.
			int slotID = Integer.parseInt(slotidParam.getValue());

			int returnSize = returnList.size();
			for (int i = 0; i < returnSize; i++) {
				vctrunk = (TEVCTrunk) returnList.get(i);
				// Each VCTRUNK needs the NE id, slot and resource set before toRowParams, whose
				// list may hold several rows for one VCTRUNK.
				vctrunk.setNeid(neid);
				vctrunk.setSlotID(slotID);
				vctrunk.setRes(res);
				rows = vctrunk.toRowParams();
				int rowNum = rows.size();
				for (int j = 0; j < rowNum; j++) {
					bussinessParams.addRowParams((RowParams) rows.get(j));
				}
			}

			vctrunkMap.clear();
			returnList.clear();
			outputData.setErrorMessage(new ErrorMessage()); // 创建错误信息
			// Outcome: no errors gives code 0; errors with no parsed VCTRUNK give 2; errors plus
			// at least one VCTRUNK give 1.
			if (!hasFault) { // 没有出错信息
				// 成功
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			} else {
				if (!hasSucc) { // 全部失败
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
				} else { // 部分成功
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
				}
			}

		}
	}

	/**
	 * 解析查询到的VCTRUNK
	 *
	 * @param operation
	 *            服务层返回的操作
	 * @param vctrunkMap
	 *            所有可供绑定的端口
	 * @param errList
	 *            所有错误信息
	 */
	private void parseVCTrunk(Operation operation, HashMap vctrunkMap, ArrayList errList) {
		// Each output of the operation either becomes a row error or fills the TEVCTrunk for its
		// VCTRUNK number, so several outputs with the same number merge into one object.
		Output output = null; // 一个行信息
		TEVCTrunk vctrunk = null; // 查询到的虚信道
		RowParams errRow = null; // 一个行错误信息
		RowParams tempErrRow = null; // 临时行错误信息
		boolean sameErr = false; // 相同错误信息状态，默认不同

		int vctrunkNum = operation.getOutputCount();
		for (int j = 0; j < vctrunkNum; j++) // 一个虚子端口信息
		{
			output = operation.getOutput(j);
			// A null result means the output carries no row error and is parsed as data.
			errRow = TEIPUtils.handleRowError(neid, slotID, output);
			if (errRow != null) { // 有行错误，将该行错误加入错误信息列表，并继续下一条处理
				// 检查错误是否已经存在，不存在则加入
				sameErr = false;
				int errsize = errList.size();
				// Errors are compared only by the code of their first row error; a second output
				// failing with the same code adds nothing.
				for (int erri = 0; erri < errsize; erri++) {
					tempErrRow = (RowParams) errList.get(erri);
					if (tempErrRow.getRowErrors(0).getErrorMessage().getErrorcode()
							.equals(errRow.getRowErrors(0).getErrorMessage().getErrorcode())) {
						sameErr = true;
						break;
					}
				}
				if (!sameErr) {
					errList.add(errRow);
				}
				continue;
			}

			Part part = null; // 行信息成员
			int vctrunkNo = -1; // 虚信道序号
			int level = -1; // 虚信道level
			int direction = -1; // 指示读取方向或者虚信道中使用通道的方向
			int pathNum = -1; // 有效路径的个数
			boolean usedChannel = false; // 标示通道是否正在使用
			String pathStr = null; // 路径列表
			// Parsing starts at part 1, so part 0 is never read.
			int k = 1;
			int partNum = output.getPartCount();

			while (k < partNum) {
				part = output.getPart(k);

				// pathList and usedChannel both fill pathStr; if both appear, the later part wins
				// and decides which list the paths go to.
				if ("pathList".equalsIgnoreCase(part.getName())) {
					pathStr = part.getValue();
					usedChannel = false;
					k++;
				} else if ("usedChannel".equalsIgnoreCase(part.getName())) {
					pathStr = part.getValue();
					usedChannel = true;
					k++;
				} else {
					int intValue = -1;
					try {
						// A part whose type is not INT or BYTE, a number that cannot be parsed, or
						// an unknown name ends the part loop, keeping whatever values were read
						// before it.
						if ("INT".equalsIgnoreCase(part.getType())
								|| "BYTE".equalsIgnoreCase(part.getType())) {
							intValue = Integer.parseInt(part.getValue());
						} else {
							TELogFactory.getNormalLogger()
									.error("setPropValue() invalid type=" + part.getName() + "," + part.getType());
							break;
						}
					} catch (NumberFormatException nfe) {
						TELogFactory.getNormalLogger()
								.error("setPropValue() parsing: " + part.getName() + "," + part.getType(), nfe);
						break;
					}
					if ("vctrunk".equalsIgnoreCase(part.getName())) {
						vctrunkNo = intValue;
						k++;
					} else if ("level".equalsIgnoreCase(part.getName())) {
						level = intValue;
						k++;
					} else if ("direction".equalsIgnoreCase(part.getName())) {
						direction = intValue;
						k++;
					} else if ("pathNum".equalsIgnoreCase(part.getName())) {
						pathNum = intValue;
						k++;
					} else {
						// 遇到未知字段时停止解析
						TELogFactory.getNormalLogger().error("setPropValue() invalid name=" + part.getName());
						break;
					}
				}

			}

			// A missing vctrunk number is only logged; the output is still processed under key -1.
			if (vctrunkNo < 0) {
				TELogFactory.getNormalLogger().error("parseVCTrunk() invalid vctrunk");
			}

			byte[] pathBytes = null; // 转化后的时隙列表

			// An output with no path text adds no map entry, not even an empty TEVCTrunk.
			if (null != pathStr && 0 != pathStr.length()) // 路径列表为空则跳过
			{
				pathBytes = pathStr.getBytes(); // 转化成字节数组
			} else {
				continue;
			}

			vctrunk = (TEVCTrunk) vctrunkMap.get(new Integer(vctrunkNo));

			if (null == vctrunk) {
				vctrunk = new TEVCTrunk();
				vctrunkMap.put(new Integer(vctrunkNo), vctrunk);
			}

			// 如果没有有效路径的个数，则由字节数组长度设置(一个路径由四个字节组成)
			if (pathNum < 0) {
				// Each path takes four characters, so e.g. 12 characters give 3 paths.
				pathNum = pathBytes.length / 4;
			}

			ArrayList pathList = new ArrayList(pathNum); // 可用时隙列表

			// 字节转化为时隙
			for (int pathIndex = 0; pathIndex < pathNum && pathBytes.length > pathIndex * 4
					+ 1; pathIndex++) {
				// The loop also stops once fewer than two characters remain at a path's start.
				// When pathNum exceeds the full groups, e.g. pathNum 2 with 6 characters, index 1
				// still runs and bytesChangeToTen returns 0 for it.
				int pathNo = bytesChangeToTen(pathBytes, pathIndex);
				if (LEVEL_VC12 == level) // VC12
				{
					// Only level 3 (VC12) paths go through the time-slot format conversion; other
					// levels keep the raw number.
					pathNo = TETimeSlotConvertUtil.convertSlotMode(pathNo); // 转换时隙格式
				}

				pathList.add(new Integer(pathNo));
			}

			if (0 == pathList.size()) // 没有可用的时隙，跳过
			{
				continue;
			}

			// 根据方向返回的信息构建上下联信息

			if (2 == direction || 0 == direction) // 下联
			{
				// Direction 0 puts the paths into both the down and up lists, 2 only into down,
				// and 1 only into up, with usedChannel choosing the used list over the available
				// one. Any other direction adds no paths but still sets the number and level
				// below.
				if (usedChannel) {
					vctrunk.useddownLinkList.addAll(pathList);
				} else {
					vctrunk.downLinkList.addAll(pathList);
				}
			}

			if (1 == direction || 0 == direction) // 上联
			{
				if (usedChannel) {
					vctrunk.usedupLinkList.addAll(pathList);
				} else {
					vctrunk.upLinkList.addAll(pathList);
				}
			}
			// 设置VCTRUNK编号和级别
			vctrunk.vctrunk = vctrunkNo;
			vctrunk.level = level;
		}
	}

	/**
	 * 是否需要操作日志
	 *
	 * @return true-需要执行写日志 false-不需要写日志
	 */
	@Override
	public boolean isNeedOperationlog() {
		// Reads the switch set from the writelog parameter in performBussinessProcess; it is true
		// unless that parameter was false.
		return writeLog;
	}

	/**
	 * <b>数组转换为10进制</b>
	 *
	 * @param pathBytes
	 *            字节数组
	 * @param pathIndex
	 *            转换序号
	 * @return index序号转换为10进制的int
	 */
	public int bytesChangeToTen(byte[] pathBytes, int pathIndex) {
		// Only the third and fourth characters of each four-character path are used, as the high
		// and low hex digits; e.g. characters 0,0,1,A give 1*16+10 = 26. Returns 0 when the group
		// is shorter than four characters.
		int number = 0;
		int STARTNUM = 2;
		int ENDNUM = 3;

		if (pathBytes.length > pathIndex * 4 + ENDNUM) {
			number = hexChangeToTen(pathBytes[pathIndex * 4
					+ STARTNUM]) * 16
					+ hexChangeToTen(pathBytes[pathIndex * 4
							+ ENDNUM]);
		}
		return number;
	}

	/**
	 * <b>十六进制转换成十进制</b>
	 *
	 * @param bytenum
	 *            需要转换的byte类型数字
	 * @return 转换好的int型数字
	 */
	public int hexChangeToTen(byte bytenum) {
		int word = 0;
		// 字符'0'~'9'、'A'~'F'、'a'~'f'
		switch (bytenum) {
		case 48:
			word = 0;
			break;
		case 49:
			word = 1;
			break;
		case 50:
			word = 2;
			break;
		case 51:
			word = 3;
			break;
		case 52:
			word = 4;
			break;
		case 53:
			word = 5;
			break;
		case 54:
			word = 6;
			break;
		case 55:
			word = 7;
			break;
		case 56:
			word = 8;
			break;
		case 57:
			word = 9;
			break;
		case 65:
		case 97:
			word = 10;
			break;
		case 66:
		case 98:
			word = 11;
			break;
		case 67:
		case 99:
			word = 12;
			break;
		case 68:
		case 100:
			word = 13;
			break;
		case 69:
		case 101:
			word = 14;
			break;
		case 70:
		case 102:
			word = 15;
			break;
		default:
			// Any byte outside the listed cases yields 48 rather than a digit value.
			word = 48;
			break;
		}
		return word;
	}

	/**
	 * <b>写操作日志</b>
	 *
	 * @param neid
	 *            网元ID
	 * @param subfunc
	 *            子功能接口
	 * @param inputData
	 *            输入数据
	 * @param user
	 *            用户名
	 * @param ipAddress
	 *            用户IP地址
	 * @param outputData
	 *            返回结果
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
			String ipAddress, Datainterface outputData) {

		try {
			// 获取操作的错误码
			int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

			// This return code ends the method without any log entry.
			if (retCode == 1090646019) {
				return;
			}

			ArrayList logList = new ArrayList();
			TELogInfo loginfo = null;
			int userID = 0;

			// 非单机系统登录信息中包含用户id，解析出错则直接记为0
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
				try {
					userID = Integer.parseInt(user);
				} catch (Exception e) {
					userID = 0;
				}
			}

			// 获取操作对象为网元名称
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if (null == neObj) {
				operObj = String.valueOf(neid);
			} else {
				operObj = neObj.getNEName();
			}
			// Success logs one entry; codes 1 and 2 log one entry per row error across all reply
			// rows; any other code logs one entry with that code.
			if (retCode == 0) { // 返回成功
				loginfo = new TELogInfo();
				loginfo.setResult(0);
				loginfo.setErrCode(0);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(retCode));
				logList.add(loginfo);
			} else if (retCode == 2 || retCode == 1) {
				int rowcount = outputData.getBussinessParams().getRowParamsCount();

				int len = rowcount;
				for (int i = 0; i < len; i++) {
					RowParams rowPara = outputData.getBussinessParams().getRowParams(i);
					RowErrors[] rowerrors = rowPara.getRowErrors();
					int size = rowerrors.length;
					for (int j = 0; j < size; j++) {
						loginfo = new TELogInfo();
						loginfo.setResult(2);
						loginfo.setErrCode(
								Integer.parseInt(rowerrors[j].getErrorMessage().getErrorcode()));
						loginfo.setErrInfo(rowerrors[j].getErrorMessage().getErrorinfo());
						logList.add(loginfo);
					}
				}
			} else {
				loginfo = new TELogInfo();
				loginfo.setResult(2);
				loginfo.setErrCode(retCode);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(retCode));
				logList.add(loginfo);
			}

			// Common fields are filled on every entry; the description comes from
			// operationDescribtion, which uses the slot from the request and the resource loaded
			// in handleMessage.
			int size = logList.size();
			for (int i = 0; i < size; i++) {
				loginfo = (TELogInfo) logList.get(i);
				// 填写功能码
				loginfo.setCmdID(subfunc.getCode());
				loginfo.setLocation(ipAddress);
				loginfo.setUserID(userID);
				loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
				// 填写操作名称
				loginfo.setOperateName(subfunc.getSubFuncDes(neid));
				// 填写操作对象
				loginfo.setOperateObject(operObj);
				// 填写操作描述
				loginfo.setOperateDesc(operationDescribtion());
				TELogMgr.writeLog((TELogInfo) logList.get(i));
			}
		} catch (Exception e) {
			// Any failure while building or writing the log is logged and swallowed, so the caller
			// sees no exception.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
			return;
		}
	}

	/**
	 * 获取语言资源
	 */
	private void getFileRes() {
		// The path is built with the current system language on every call and resolved per NE.
		StringBuffer filePath = new StringBuffer();

		// 获取语言资源文件路径
		filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("service")
				.append(File.separator).append("evplres_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

		res = TEGetFilePath.getResource(neid, filePath);
	}

	/**
	 * <b>操作描述</b>
	 */
	private String operationDescribtion() {
		StringBuffer operDesc = new StringBuffer();
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
		String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
		// The description lists the same fixed column labels whatever the query returned, prefixed
		// by the slot and board type name.
		operDesc.append(slotID).append("-").append(boardName).append(":")
				.append(res.getString("vctrunkPort")).append(",")
				.append(res.getString("level")).append(",")
				.append(res.getString("pathDirection")).append(",")
				.append(res.getString("boundPath")).append(",")
				.append(res.getString("boundPathCount")).append(",")
				.append(res.getString("usedChannel"));
		return operDesc.toString();
	}
}
