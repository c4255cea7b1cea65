/*
 * Queries one NE's line MSP protection groups in two rounds and merges the per-group attribute
 * results into the display rows. getOperation builds the group-list query, which it returns, and
 * the attribute query templates, which it keeps in queryPGAttList. sendMessage sends the group
 * query, drops outputs whose activeFlag is not 3, and sends one copy of every attribute template
 * per remaining group, appending those results to operationList. handleMessage converts the
 * operations to outputData rows, then fills each row with protection-unit board, port and VC4 data
 * and with switch status, matched by groupID. usedPortMap is cleared in getOperation and collects
 * the slot-port pairs seen while filling rows.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * MSP组查询文件
 * 
 */
@SuppressWarnings("unchecked")
public class TELineMspQuery extends TENEExplorerBean {
	
	/**
	 * handleMessage compares these command IDs with Operation.getCmdid() to choose a handler; both
	 * PUMAP IDs go to handleLMSPuMap and both SWSTA IDs go to handleLMSSWState.
	 */
	private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 35965;

	private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW_WBID = 35700;
    
	private static final int NSCMD_CFG_GET_LMS_SWSTA_02_WPGID = 35955;
	private static final int NSCMD_CFG_GET_LMS_SWSTA_02 = (0x7A03);
  
	private static final int RESULT_NULL_ERROR = 38662;// 返回结果为空
	private static final int LINE_MSP_NOT_EXIST = 38694;// 线路保护组不存在

	/**
	 * Only group outputs whose activeFlag equals this value stay in the group query and get
	 * attribute queries.
	 */
	private static final int ACTIVE_FLAG = 3;// 主备状态

	/**
	 * queryPG holds the group-list query that getOperation returns; queryPGAttList holds the
	 * attribute templates that sendMessage copies once per group.
	 */
	private ArrayList queryPG = new ArrayList();
	private ArrayList queryPGAttList = new ArrayList();

	/**
	 * Keys and values are both "slot-port" strings, e.g. slot 5 port 2 gives "5-2"; being static,
	 * it is shared by every instance.
	 */
	static final Map usedPortMap = new HashMap();//线路保护组用到的端口的索引

	/**
	 * 得到业务操作
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
                                  Datainterface inputData, Datainterface memeryData) {
		// Emptied before a new query so that the map holds only the ports found in this round.
		usedPortMap.clear();
		try {
			Definitions defs = TECreateObjectFactory.parseQxDesFile(neid);
			queryPG.add(defs.getOperation("NSCMD_CFG_GET_LMS_PG"));
			queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMS_WTRTIME"));
			queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMS_SDFLAG"));
			queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMS_PUMAP_NEW"));
			queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMS_SWSTA_02"));// 倒换状态
			queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMS_PROTOCOL"));
			queryPGAttList
					.add(defs.getOperation("NSCMD_CFG_GET_LMS_SFSD_LEVEL"));

			int neType = TEConfigurationDataMgr.getInstance().getNE(neid)
					.getNEType();

			// NE type 121 or 122, or an NE that reports hold-off-time support, gets the
			// hold-off-time query; every other NE gets the K2 switch mode and backup channel
			// detection queries instead.
			if (neType == 121
					|| neType == 122
					|| TESpecialAttrMgr.getInstance().isNESupport(neid,
									"TE_FUNC_CFG_LINEMSP",
									"SDH_ATTR_SUPPORT_LINEMSP_HOLDOFFTIME")) {
				queryPGAttList
						.add(defs
								.getOperation("NSCMD_CFG_GET_LMS_HOLDOFFTIME_WPGID"));
			} else {
				queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMS_K2SWMODE"));
				queryPGAttList.add(defs.getOperation("NSCMD_CFG_GET_LMSSPR_BAKCHNLDET"));
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!",e);
			return null;
		}
		// Only the group query is returned; the attribute queries wait in queryPGAttList until
		// sendMessage knows the group IDs, so getOperation must run before sendMessage.
		return queryPG;
	}

	/**
	 * 发送消息
	 */
	@Override
	public int sendMessage(int neid) {
		int retErroCode = 0;
		try {
			ArrayList queryPGAttrQxList = new ArrayList();
			// 查询线路保护组
			OperationResult resultCode = TENECommMgr.getInstance()
					.sendCommand(neid, queryPG, this.getTimeOut());
			// A null result leaves the code at 0, and the method goes on with whatever outputs the
			// query holds.
			if (null != resultCode) {
				retErroCode = resultCode.retCode;
			}
			if (retErroCode != 0) {
				return retErroCode;
			}
			Operation queryPGOperat = (Operation) queryPG.get(0);
			Operation tempOper = null;

			int i = 0;
			// Walks backwards so that removeOutput(i) only shifts outputs already visited; outputs
			// with a non-zero fault code stay in place but get no attribute queries.
			for (i = queryPGOperat.getOutputCount() - 1; i >= 0; i--)
			{
				if (0 == Integer.parseInt(queryPGOperat
						.getOutput(i).getFault(0).getCode())) {
					// 备用不用填加到下一个查询中
					if (ACTIVE_FLAG != Integer.parseInt(queryPGOperat.getOutput(i)
							.getPartValue("activeFlag"))) {
						queryPGOperat.removeOutput(i);
					} else {
						int j = 0;
						for (j = 0; j < queryPGAttList.size(); j++) {
							tempOper = ((Operation) queryPGAttList.get(j));
							if (tempOper != null) {
								// Part 0 of each template's input is the group ID. The template is
								// then cloned so the next group's setValue does not overwrite it,
								// e.g. two active groups and seven templates give fourteen
								// queries.
								tempOper.getInput()
										.getPart(0)
										.setValue(
												queryPGOperat.getOutput(i)
														.getPartValue("groupID"));
								// 同一个操作对象会被重复设置，clone一下
								queryPGAttrQxList.add(tempOper.clone());
							}
						}
					}
				}
			}
			// With no active group the attribute round is skipped and operationList gets nothing
			// added.
			if (queryPGAttrQxList.size() == 0) {
				return retErroCode;
			}

			resultCode = TENECommMgr.getInstance().sendCommand(neid, queryPGAttrQxList,
					this.getTimeOut());
			if (null != resultCode) {
				retErroCode = resultCode.retCode;
			}
			// A failing attribute round returns its code before anything is appended to
			// operationList.
			if (retErroCode != 0 ) {
				return retErroCode;
			}

			// 这里把属性查询到的操作结果集添加到原来的操作后面
			operationList.addAll(queryPGAttrQxList);
		} catch (Exception e) {
			// An exception is logged, and the method returns the last recorded code, which is 0 if
			// no result came back.
			TELogFactory.getNormalLogger().error("TELineMspQuery.sendMessage() fail!",e);
		}
		return retErroCode;

	}

	/**
	 * 处理消息
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList) {
		// Copies are taken before conversion, and the handlers below read only these copies.
		ArrayList cloneList = new ArrayList();
		for (int j = 0; j < operationList.size(); j++) {
			Operation oper = (Operation) operationList.get(j);
			cloneList.add(oper.clone());
		}
		
		
		// outputData has to be built first, because getrowdata looks up rows in it.
		outputData = (Datainterface) TEDataConverter.convertToDatainterface(
				neid, subfunc, operationList, filterErrorCodeList);

		Operation tempOper = null;

		int cmdID = 0;
		int i = 0;

		// Each copied operation is dispatched by its command ID; operations with any other ID are
		// skipped.
		for (i = cloneList.size() - 1; i >= 0; i--)
		{
			tempOper = (Operation) cloneList.get(i);
			cmdID = tempOper.getCmdid();
		
			
			if (cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW||cmdID==NSCMD_CFG_GET_LMS_PUMAP_NEW_WBID) {
				handleLMSPuMap(tempOper, cloneList);
			} else if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02 || cmdID == NSCMD_CFG_GET_LMS_SWSTA_02_WPGID) {
				
				// 更新线路保护组状态
				handleLMSSWState(tempOper, cloneList);
			} 
		}
	}


	/**
	 * Scans outputData's rows in order and returns the first whose groupID parses to protectid, or
	 * null if none matches; a non-numeric groupID throws NumberFormatException.
	 */
	private RowParams getrowdata(int protectid){

	        RowParams[] rowParas = outputData.getBussinessParams()
	                .getRowParams();

	        for (int i = 0; i < rowParas.length; i++) {
	            int pid = Integer.parseInt(rowParas[i].getParam("groupID").getValue());
	            if (protectid == pid) {
	                return  rowParas[i];
	            }
	        }
			
		return null;
	}
	
	/**
	 * 把保护单元的板件、端口、VC4信息填充到对应的行
	 * 
	 * @param puMapOper
	 */
	private void handleLMSPuMap(Operation puMapOper, ArrayList operationList) {
		Output opt = null;
		int slotid = 0;
		int port = 0;
		int boardtype = 0;
		String boardName = null;
		String portName = null;
		int len = puMapOper.getOutputCount();
		// Each output describes one protection unit of one group: part 0 is the group ID and part
		// 1 the unit number. Outputs with a non-zero fault code, or with no matching row, are
		// skipped.
		for (int i = 0; i < len; i++) {
			opt = puMapOper.getOutput(i);
			if (0 != Integer.parseInt(opt.getFault(0).getCode()))
				continue;

			int groupID = Integer.parseInt(opt.getPart(0).getValue());
			int protectUnit = Integer.parseInt(opt.getPart(1).getValue());
			
			RowParams rowParas = getrowdata(groupID);
			if(rowParas==null)
				continue;
			
			
			
			slotid = Integer.parseInt(opt.getPartValue("slotid"));
			port = Integer.parseInt(opt.getPartValue("port"));
			boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
					
					
			boardName = TEConfigurationDataMgr.getInstance()
					.getBoardTypeName(neid, boardtype);
			portName = TEConfigurationDataMgr.getInstance().getPortName(neid,
					slotid, boardtype, port);
	
			// Every key carries the unit number as a suffix, so the units of one group sit side by
			// side in a single row, e.g. slotid1 and slotid2.
			rowParas.addParam("subrackid" + protectUnit,
					TEBoardUtil.getSubrackIDFromSlot(neid, slotid) + "");
			rowParas.addParam("subrackname" + protectUnit,
					TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
			rowParas.addParam(
					"showslotid" + protectUnit,
					TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "");
			rowParas.addParam("slotid" + protectUnit, slotid + "");
			rowParas.addParam("port" + protectUnit, port + "");
			rowParas.addParam("boardname" + protectUnit, boardName + "");
			rowParas.addParam("portname" + protectUnit, portName + "");
			rowParas.addParam("protectUnit" + protectUnit, protectUnit + "");

			// au4Used becomes the list of VC4 numbers it marks; see getVC4.
			rowParas.addParam("vc4_" + protectUnit,
					getVC4(opt.getPartValue("au4Used")));

			
			String usedPort = slotid + "-" + port;
			usedPortMap.put(usedPort, usedPort);
		}

	}

	/**
	 * Expands each hex digit of au4used into four bits, most significant first, and lists the
	 * 1-based positions of the set bits. E.g. "A0" gives 1010 0000, positions 1 and 3, and returns
	 * "(1,3)"; "F0" returns "(1-4)". A null input returns "", and a character that is not a hex
	 * digit throws NumberFormatException.
	 */
	private String getVC4(String au4used) {
		if (au4used == null) {
			return "";
		}
		String binAu4Used = "";
		StringBuffer binAu4UsedBuffer = new StringBuffer();
		String temp = null;

		for (int position = 0; position < au4used.length(); position++) {
			temp = Integer.toBinaryString(Integer.parseInt(au4used
					.charAt(position)
					+ "", 16));
			// Left-pads so that every digit takes exactly four bit positions; without this, "1"
			// would give a single bit and shift all later positions.
			while (temp.length() < 4) {
				temp = "0" + temp;
			}
			binAu4UsedBuffer.append(temp);
		}
		binAu4Used = binAu4UsedBuffer.toString();

		StringBuffer vc4 = new StringBuffer();

		for (int i = 0; i < binAu4Used.length(); i++) {
			if (binAu4Used.charAt(i) == '1') {
				vc4.append(i + 1).append(",");
			}
		}

		// If no bit is set, an empty string is passed, which gives "()".
		return "(" + parseEncapsValueList(vc4.toString()) + ")";
	}
	
	
	/**
	 * Sorts the comma-separated numbers and joins runs of consecutive values with a dash; split
	 * drops the trailing empty item left by getVC4. For "1,2,3,5,6,": 2 and 3 extend the run from
	 * 1 (offset 2), 5 breaks it and appends "-3,5", 6 extends again, and the tail check appends
	 * "-6", giving "1-3,5-6".
	 */
	private String parseEncapsValueList(String valueStr) {
		if (valueStr.length() == 0) {
			return "";
		}
		String[] stringArrs = valueStr.split(",");
		int[] intArray = new int[stringArrs.length];
		int len = stringArrs.length;
		for (int j = 0; j < len; j++) {
			intArray[j] = Integer.parseInt(stringArrs[j]);
		}

		Arrays.sort(intArray);

		ArrayList encapsValue = new ArrayList();
		int len1 = stringArrs.length;
		for (int j = 0; j < len1; j++) {
			encapsValue.add(intArray[j] + "");
		}

		String result = "";
		if (encapsValue.size() >= 2) {
			Iterator it = encapsValue.iterator();
			int curNumber = Integer.parseInt((String) it.next());
			int offset = 0;
			int lastNum = 0;
			StringBuffer temp = new StringBuffer(String.valueOf(curNumber));

			while (it.hasNext()) {
				int nextNum = Integer.parseInt((String) it.next());

				// nextNum extends the run only if it equals curNumber + offset + 1; a duplicate
				// value also breaks the run and is appended again, so "1,1" yields "1,1".
				if (nextNum != curNumber + offset + 1) {
					if (offset != 0) {
						lastNum = curNumber + offset;
						temp.append("-").append(lastNum);
						temp.append(",").append(nextNum);
					} else {
						temp.append(",").append(nextNum);
					}
					offset = 0;
					curNumber = nextNum;
				} else {
					offset++;
				}

			}

			// Closes a run that is still open after the last number.
			if (offset > 0) {
				lastNum = curNumber + offset;
				temp.append("-").append(lastNum);
			}

			result = temp.toString();
		} else if (encapsValue.size() == 1) {
			result = encapsValue.get(0).toString();
		}

		return result;
	}	
	
	

	/**
	 * 把倒换状态填充到对应的行
	 * 
	 * @param swstaOper
	 *            : 倒换状态
	 * @param operationList
	 */

	private void handleLMSSWState(Operation swstaOper, ArrayList operationList) {

		Output opt = null;
		int len = swstaOper.getOutputCount();
		// Uses the same skipping rules as handleLMSPuMap. Parts 2, 4 and 5 become switchStatue,
		// protectedUnit and endIndication, suffixed with the unit number from part 1; part 3 is
		// not read.
		for (int i = 0; i < len; i++) {
			opt = swstaOper.getOutput(i);
			if (0 != Integer.parseInt(opt.getFault(0).getCode()))
				continue;

			int groupID = Integer.parseInt(opt.getPart(0).getValue());
			int protectUnit = Integer.parseInt(opt.getPart(1).getValue());
			RowParams rowpara = getrowdata(groupID);
			if (rowpara == null)
				continue;

			// 添加切换状态等填充参数

			int switchStatue = Integer.parseInt(opt.getPart(2).getValue());
			int protectedUnit = Integer.parseInt(opt.getPart(4).getValue());
			int endIndication = Integer.parseInt(opt.getPart(5).getValue());

			rowpara.addParam("switchStatue" + protectUnit, switchStatue + "");
			rowpara.addParam("protectedUnit" + protectUnit, protectedUnit + "");
			rowpara.addParam("endIndication" + protectUnit, endIndication + "");

		}

	}

	/**
	 * 得到错误过滤列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		// A new list is built on each call, so a caller may change it without affecting later
		// calls.
		ArrayList errorList = new ArrayList();
		errorList.add(new Integer(RESULT_NULL_ERROR));
		errorList.add(new Integer(LINE_MSP_NOT_EXIST));
		errorList.add(Integer.valueOf(37898));
		return errorList;
	}

}
