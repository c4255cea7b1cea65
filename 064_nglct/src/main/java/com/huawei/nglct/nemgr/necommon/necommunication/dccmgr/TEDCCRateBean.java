/*
 * Queries the DCC port rates of one network element and turns the replies into sorted result rows.
 * performBussinessProcess sends the board-info command first and keeps only the fault-free replies
 * through getOnBorad. It then builds an OHPCHAN, LDINFO and MTU query for each kept slot and port
 * and sends these in batches. handleMessage makes one row per kept board-info reply and fills
 * protocolType, role and mtu from the matching follow-up replies, and TEDCCRateMgr then blanks
 * role and mtu on non-OSI rows. The fields neid, outputData, fliterOper and the two operation
 * lists carry state between these steps, so the steps must run in this order.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEDCCRateBean extends TECommonWriteLogBean {
	/**
	 * Timeout used only for the first board-info command; the batched follow-up queries use the
	 * inherited TIME_OUT.
	 */
	private static final int TIME_OUT_DCC = 30;
    private TEResourceUtil res = null;
	/**
	 * Holds the board-info command while it is sent; before handleMessage it is emptied and
	 * refilled with fliterOper alone.
	 */
	public ArrayList<Operation> operationList1 = new ArrayList<Operation>();
	/**
	 * Follow-up queries, three per kept board-info reply, always in the order OHPCHAN, LDINFO,
	 * MTU; handleMessage relies on that grouping to match replies to rows.
	 */
	public ArrayList<Operation> operationList2 = new ArrayList<Operation>();
	/**
	 * Slot and port pairs from the last getOnBorad call; the same list is also handed to the
	 * TEDCCRateMgr singleton.
	 */
	ArrayList<TEDCCBoardData> vOnBorad = null;
	/**
	 * Copy of the board-info operation whose outputs are only the fault-free replies; getOnBorad
	 * appends to it, so it must be created before that call.
	 */
	Operation fliterOper = null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subfunc;
			this.inputData = inputData;

			outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			operationList = new ArrayList<Operation>();
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Vector<TEBoard> phyBoardList = ne.getPhyBoardList();

			Vector<TEBoard> boardList = ne.getBoardList();
			int retCode = -1;

			// isLogFlag is switched off only when the first input row carries isLogFlag with value
			// "0"; a missing row or any other value leaves it unchanged.
			Param isLogFlagParam = null;
			if (null != inputData && null != inputData.getBussinessParams()
					&& null != inputData.getBussinessParams().getRowParams(0)
					&& null != inputData.getBussinessParams().getRowParams(0)
							.getParam("isLogFlag")) {
				isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
						.getParam("isLogFlag");
			}
			if (isLogFlagParam != null && "0".equals(isLogFlagParam.getValue())) {
				isLogFlag = false;
			}

			Operation oper1 = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ECC_GET_BDINFO_EX");
			Operation oper2 = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ECC_GET_OHPCHAN");

			Operation oper3 = TECreateObjectFactory.getOperation(neid,
					"NSCMD_OSI_GET_LDINFO");
			Operation oper4 = TECreateObjectFactory.getOperation(neid,
					"NSCMD_OSI_GET_MTU");

			// The clone with cleared outputs becomes the filtered board-info result, while oper1
			// keeps every reply, faulty ones included.
			fliterOper = (Operation) oper1.clone();
			fliterOper.clearOutput();

			operationList1.add(oper1);

			OperationResult result1 = TENECommMgr.getInstance().sendCommand(
					neid, operationList1,TIME_OUT_DCC);
			// A null result leaves retCode at -1, which leads to the error branch at the end.
			if (null != result1) {
				retCode = result1.retCode;
			}

			if (retCode == 0) {
				// 获取获取数据成功，然后分析在网的dcc板
				String boardID = "";
				String portID = "";

				ArrayList<TEDCCBoardData> tempBoardList = getOnBorad(boardList,
						phyBoardList, oper1);
				for (int i = 0, len = tempBoardList.size(); i < len; i++) {
					Input input2 = oper2.getInput();
					Input input3 = oper3.getInput();
					Input input4 = oper4.getInput();

					boardID = tempBoardList.get(i).getSlotid();
					portID = tempBoardList.get(i).getPort();
					// A slot or port of "0" aborts the whole query at once with error message 0;
					// the log is written here because this return skips the shared log call at the
					// end.
					if ("0".equals(boardID) || "0".equals(portID)) {
						outputData.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(0));
						if (isNeedOperationlog()) {
							writeLog(neid, subfunc, inputData, user, ipAddress,
									outputData);
						}
						return outputData;
					}

					input2.setPartValue("slotid", boardID);
					input2.setPartValue("port", portID);
					input3.setPartValue("slotid", boardID);
					input3.setPartValue("port", portID);
					input4.setPartValue("slotid", boardID);
					input4.setPartValue("port", portID);

					// oper2 to oper4 each keep one Input that is overwritten on every pass, so
					// each filled operation is cloned into operationList2 before the next board
					// changes it.
					operationList2.add(TENEExplorerBean.cloneOperation(oper2));
					operationList2.add(TENEExplorerBean.cloneOperation(oper3));
					operationList2.add((Operation) oper4.clone());
				}

				// Empty when no board-info reply was free of faults, because nothing was queued in
				// the loop above.
				if (operationList2.isEmpty()) {
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(0));
					if (isNeedOperationlog()) {
						writeLog(neid, subfunc, inputData, user, ipAddress,
								outputData);
					}
					return outputData;
				}

				OperationResult operResult2 = null;
				ArrayList<Operation> operListTmp = null;
				// Queries go out 20 at a time: for example, 7 boards give 21 operations, sent as
				// indices 0 to 19 and then index 20. Since 20 is not a multiple of three, the
				// three queries of one board can fall into different batches.
				int batchSize = 20;
				int operCount = operationList2.size();

				for (int start = 0; start < operCount; start += batchSize) {
					operListTmp = new ArrayList<Operation>();
					if (start + batchSize > operCount) {
						operListTmp.addAll(operationList2.subList(start,
								operCount));
					} else {
						operListTmp.addAll(operationList2.subList(start, start
								+ batchSize));
					}
					operResult2 = TENECommMgr.getInstance().sendCommand(neid,
							operListTmp, TIME_OUT);
				}
				// Only the result of the last batch sets retCode, because each pass of the loop
				// overwrites operResult2.
				if (null != operResult2) {
					retCode = operResult2.retCode;
				}
				if (retCode == 0) {
					// 获取获取数据成功，然后分析在网的dcc板
					operationList1.clear();
					operationList1.add(fliterOper);
					operationList.addAll(operationList1);
					operationList.addAll(operationList2);
					handleMessage(neid, operationList, subfunc);
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(retCode));
					// 协议类型不是OSI的端口，role和mtu置为"-"
					TEDCCRateMgr.restructOutputData(outputData);
				} else {
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(retCode));

				}
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(retCode));
			}
		} catch (Exception e) {
			// Any exception, such as a failed number parse in handleMessage or restructOutputData,
			// gives error message 2 and falls through to the log write below.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));

			TELogFactory.getNormalLogger().error("queryDCCrate fail!", e);
		}
		if (isNeedOperationlog()) {

			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}

	/**
	 * Converts the reply operations into output rows. Each board-info output becomes a row. Each
	 * OHPCHAN, LDINFO and MTU reply is then applied to row rowNoCurrent, which advances after
	 * every MTU reply, so row k is filled by the k-th query triple. This holds only while the rows
	 * and operationList2 come from the same fliterOper outputs in the same order.
	 */
	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc) {

		// The distinct numeric slot IDs let both configuration managers buffer data for those
		// slots; the finally block releases the buffers even when parsing throws.
		List<Integer> slotIDList = TEDCCRateMgr.genAllSlotIDList(operationList, "NSCMD_ECC_GET_BDINFO_EX");
		try {
			TEConfigurationDataMgr.getInstance().startMethodBuffer(neid,
					slotIDList);
			TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Vector<TEBoard> phyBoardList = ne.getPhyBoardList();

			int rowNoCurrent = 0;
			int lenList = (int) operationList.size();
			for (int i = 0; i < lenList; i++) {
				Operation resultOperation = (Operation) operationList.get(i);
				if ("NSCMD_ECC_GET_BDINFO_EX".equals(resultOperation.getName())) {
					RowParams[] rowparamTmp = null;
					int outCount = resultOperation.getOutput().length;
					rowparamTmp = new RowParams[outCount];
					for (int j = 0; j < outCount; j++) {

						Output resultOutput = resultOperation.getOutput(j);
						Part part = null;
						Part[] partArr = resultOutput.getPart();
						rowparamTmp[j] = new RowParams();
						part = Definitions.getParam(partArr, "slotid");
						String slotID = part.getValue();
						Param paramTmp = new Param("slotid", slotID);
						rowparamTmp[j].addParam(paramTmp);
						String subrackName = TEBoardUtil
								.getSubrackNameFromSlot(neid,
										Integer.parseInt(slotID));
						if (!"".equals(subrackName)) {
							paramTmp = new Param("subrackName", subrackName);
							rowparamTmp[j].addParam(paramTmp);
						}
						// The board type comes from the configuration first; zero or below falls
						// back to the board fitted in that slot, and getPhyBoardType gives -1 when
						// none matches.
						int boardtype = TEConfigurationDataMgr.getInstance()
								.getBoardType(neid, Integer.parseInt(slotID));
						// 如果预配置没取到，从实装列表中轮询找
						if (boardtype <= 0) {
							boardtype = TEDCCRateMgr.getPhyBoardType(
									Integer.parseInt(slotID), phyBoardList);
						}
						paramTmp = new Param("boardname",TEConfigurationDataMgr
								.getInstance().getBoardTypeName(neid,
										boardtype));

						rowparamTmp[j].addParam(paramTmp);
						part = Definitions.getParam(partArr, "port");
						int portID = Integer.parseInt(part.getValue());
						String portName = TEDCCRateMgr.getDCCPortName(neid,
								Integer.parseInt(slotID), boardtype, portID);

						paramTmp = new Param("portname", portName);
						rowparamTmp[j].addParam(paramTmp);

						paramTmp = new Param("port", part.getValue());
						rowparamTmp[j].addParam(paramTmp);
						paramTmp = new Param("portForCompare", part.getValue());
						rowparamTmp[j].addParam(paramTmp);
						paramTmp = new Param("slotidForCompare", slotID);
						rowparamTmp[j].addParam(paramTmp);

						part = Definitions
								.getParam(partArr, "enableDisable");
						paramTmp = new Param("enableDisable", part.getValue());
						rowparamTmp[j].addParam(paramTmp);
						part = Definitions.getParam(partArr, "dccSpeedBytes");
						paramTmp = new Param("dccSpeedBytes", part.getValue());
						rowparamTmp[j].addParam(paramTmp);
						part = Definitions.getParam(partArr, "isGet");
						paramTmp = new Param("isGet", part.getValue());
						rowparamTmp[j].addParam(paramTmp);
						part = Definitions.getParam(partArr, "commStatus");
						paramTmp = new Param("commStatus", part.getValue());
						rowparamTmp[j].addParam(paramTmp);


						outputData.getBussinessParams().addRowParams(
								rowparamTmp[j]);

					}
				}
				// All rows built so far; the branches below add params to entries of this array.
				RowParams[] rowparamTmp = outputData.getBussinessParams()
						.getRowParams();

				if ("NSCMD_ECC_GET_OHPCHAN".equals(resultOperation.getName())) {
					// Acts only when i1 equals rowNoCurrent, so at most one row is touched, and
					// none at all once rowNoCurrent is past the last row.
					for (int i1 = 0; i1 < rowparamTmp.length; i1++) {
						if (rowNoCurrent == i1) {
							int outCount = resultOperation.getOutput().length;
							for (int j = 0; j < outCount; j++) {
								Output resultOutput = resultOperation
										.getOutput(j);
								Part part = null;
								Part[] partArr = resultOutput.getPart();
								part = Definitions.getParam(partArr,
										"protocolType");
								Part partSlot = Definitions.getParam(partArr,
										"slotid");
								Part partPort = Definitions.getParam(partArr,
										"port");

								TENE neObj = TENEListMgr.getInstance().getNE(
										neid);

								Part partdccSpeedBytes =null;
								// For NE type 67 the reply's dccSpeedBytes must also equal the
								// row's value before protocolType is taken; for other types, slot
								// and port alone decide.
								if(neObj!=null&&(neObj.getNEType()== 67)){
									partdccSpeedBytes= Definitions.getParam(partArr,
									"dccSpeedBytes");
								}
								if ((rowparamTmp[rowNoCurrent].getParam("slotid")
										.getValue().equals(partSlot.getValue()))
										&& (rowparamTmp[rowNoCurrent].getParam(
												"port").getValue()
												.equals(partPort.getValue()))){
									
									//网元类型67时增加子卡速率的比较
									if(neObj!=null&&(neObj.getNEType()== 67)){
										if(rowparamTmp[rowNoCurrent].getParam("dccSpeedBytes")
												.getValue().equals(partdccSpeedBytes.getValue())){
											Param pa = new Param("protocolType",
													part.getValue());
											rowparamTmp[rowNoCurrent].addParam(pa);		
											break;
										}
									}else{
										Param pa = new Param("protocolType",
												part.getValue());
										rowparamTmp[rowNoCurrent].addParam(pa);	
										break;
									}
								}

							}
							// A row with no matching reply gets protocolType "0", which
							// restructOutputData treats as non-OSI.
							if (rowparamTmp[rowNoCurrent]
									.getParam("protocolType") == null) {
								Param pa = new Param("protocolType", "0");
								rowparamTmp[rowNoCurrent].addParam(pa);
							}
						}
					}
				}

				// 供装协议查询
				if ("NSCMD_OSI_GET_LDINFO".equals(resultOperation.getName())) {
					for (int i1 = 0; i1 < rowparamTmp.length; i1++) {
						if (rowNoCurrent == i1) {
							int outCount = resultOperation.getOutput().length;
							for (int j = 0; j < outCount; j++) {
								Output resultOutput = resultOperation
										.getOutput(j);
								Part part = null;
								Part[] partArr = resultOutput.getPart();
								part = Definitions.getParam(partArr, "role");
								Part partSlot = Definitions.getParam(partArr,
										"slotid");
								Part partPort = Definitions.getParam(partArr,
										"port");
								if ((rowparamTmp[i1].getParam("slotid")
										.getValue().equals(partSlot.getValue()))
										&& (rowparamTmp[i1].getParam("port")
												.getValue().equals(partPort
												.getValue()))) {
									Param pa = new Param("role", part
											.getValue());
									rowparamTmp[rowNoCurrent].addParam(pa);
									break;
								}

							}
							// A row with no matching LDINFO reply gets role "-".
							if (rowparamTmp[rowNoCurrent].getParam("role") == null) {
								Param pa = new Param("role", "-");
								rowparamTmp[rowNoCurrent].addParam(pa);
							}
						}
					}
				}
				// 供装MTU查询
				if ("NSCMD_OSI_GET_MTU".equals(resultOperation.getName())) {
					for (int i1 = 0; i1 < rowparamTmp.length; i1++) {
						if (rowNoCurrent == i1) {
							int outCount = resultOperation.getOutput().length;
							for (int j = 0; j < outCount; j++) {
								Output resultOutput = resultOperation
										.getOutput(j);
								Part part = null;
								Part[] partArr = resultOutput.getPart();
								part = Definitions.getParam(partArr, "mtu");
								Part partSlot = Definitions.getParam(partArr,
										"slotid");
								Part partPort = Definitions.getParam(partArr,
										"port");
								if ((rowparamTmp[i1].getParam("slotid")
										.getValue().equals(partSlot.getValue()))
										&& (rowparamTmp[i1].getParam("port")
												.getValue().equals(partPort
												.getValue()))) {
									Param pa = new Param("mtu", part.getValue());
									rowparamTmp[i1].addParam(pa);
									break;
								}
								// Unlike the LDINFO branch, the "-" default is added inside the
								// loop, once an output fails to match; an MTU reply with no
								// outputs leaves the row with no mtu param.
								if (rowparamTmp[rowNoCurrent].getParam("mtu") == null) {
									Param pa = new Param("mtu", "-");
									rowparamTmp[rowNoCurrent].addParam(pa);
								}

							}
						}
					}
					// Advances once per MTU reply, even past the last row, which closes the
					// current OHPCHAN, LDINFO, MTU triple.
					rowNoCurrent = rowNoCurrent + 1;
				}

			}
			int outrowcount = (int) outputData.getBussinessParams()
					.getRowParams().length;
			// The final rows are ordered by slotid and then by port.
			if (outrowcount > 0) {
				String[] sortParams = { "slotid", "port" };
				outputData.getBussinessParams().sortRowParams(sortParams);
			}
		} finally {
			TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid,
					slotIDList);
			TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
		}
	}

	/*
	 * 获取设备上安装的板卡
	 */
	public ArrayList<TEDCCBoardData> getOnBorad(Vector<?> vBoard,
			Vector<?> vphyBoardList, Operation oper) {
		String outSlotid = null;
		String outPort = null;
		TEDCCBoardData board;
		// Keeps, in reply order, only the board-info outputs whose first fault code is "0", and
		// appends each kept output to fliterOper.
		vOnBorad = new ArrayList<TEDCCBoardData>();
		Output[] outputArray = oper.getOutput();
		int outputCount = outputArray.length;
		for (int i = 0; i < outputCount; i++) {

			if (outputArray[i].getFault(0).getCode().equals("0")) {
				outSlotid = outputArray[i].getPartValue("slotid");
				outPort = outputArray[i].getPartValue("port");
				board = new TEDCCBoardData(outSlotid, outPort);
				vOnBorad.add(board);
				fliterOper.addOutput(outputArray[i]);
			}

		}
		// Publishes the list to the TEDCCRateMgr singleton, replacing whatever the previous query
		// stored there.
		TEDCCRateMgr.getInstance().setVOnBorad(vOnBorad);

		return vOnBorad;
	}

	protected boolean isSingletonLog() {

		return true;
	}


    /**
     * @param rParamsArr RowParams[]
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
		// Builds the resource path from these parts in turn: necommon, a separator,
		// RESOURCE_PROFILE_PATH, necommunication, a separator, then dccmgr_ followed by the
		// current language and .ini.
		StringBuffer filePath = new StringBuffer(35);
		filePath.append("necommon")
				.append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("necommunication").append(File.separator)
				.append("dccmgr_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");// dccmgr_zh.ini
		// Loaded for the neid stored by performBussinessProcess.
		res = TEGetFilePath.getResource(neid, filePath);

		// Only the second row is inspected, so the array needs at least two rows;
		// writeLogForDCCRate reads only the first param of that row.
		RowParams rowparams = rParamsArr[1];

		String result = TEDCCRateMgr.getInstance().writeLogForDCCRate(res,
				rowparams);
			// A null text means the row is not a recognised DCCRATE or OSI page entry, so the base
			// class's generic detail string is used instead.
			if(result == null){
				
		return super.getDetailStr(rowparams);
			}
			else{
				return result;
			}
	}

}
