/*
 * Queries the DCN access state, IPv4 address and mask of the ports that carry one access type on
 * one NE. performBussinessProcess reads the type from the request and picks the boards that
 * support it. It fills dcnportmap with one empty record per expected port, then builds request
 * rows per port, sends the operations and lets handleMessage copy reply values into those records.
 * Replies are matched by slot:subboard:port:channel key, so only ports placed in dcnportmap
 * beforehand reach the output, in the order they were added. accessType, newInput and outputData
 * are set at the start of each call and read by the later steps.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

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
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TENEQueryETHaccess_M1000V3 extends TENEExplorerBean {

	/**
	 * Board types matched in getfilerBoard; TNC1CXPI and BDTYPE_SS48CXP share the value 0xe2, so
	 * the ten-port limit in adddefault applies to the board type chosen for Ethernet and E1
	 * access.
	 */
	public static final int CD1 = 0x658;
	private static final int TNC1CXPI = 0xe2;
	private static final int BDTYPE_SS48CXP = 0xe2;

	/**
	 * Command ids compared with Operation.getCmdid() to decide which reply fields to copy.
	 */
	public static final int NSCMD_DCN_GET_DCNIFENABLE_EX = 0x8492;
	public static final int NSCMD_DCN_GET_NMSIFIP_EX = 0x8494;

	public static final int E1DCNIF = 0x0021;
	public static final int POSDCNIF = 0x0031;
	public static final int ETHDCNIF = 0x0011;
	public static final int ETHNMSIF = 0x0012;
	public static final int CSTM1DCNIF = 0x0041;
	public static final int MWDCNIF = 0x0061;
	public static final int LAST_E1_PORTID = 0x20;
	public static final int LAST_FE_PORTID = 0xc;
	public static final int CSTM_CHANNEL = 0x3f;
	public int slotMode = TETimeSlotConvertUtil.readMode();

	public static final int HUAWEI_MODE = 0;
	public static final int LANGXUN_MODE = 1;
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	private Datainterface newInput = null;
	/**
	 * Keyed by TEDCNPort.hashvalue(); its insertion order (board order, then port or channel
	 * order) becomes the output order.
	 */
	public Map<String, TEDCNPort> dcnportmap = new LinkedHashMap<String, TEDCNPort>();
	public int accessType = 0;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.neid  = neid;

		newInput = new Datainterface();
		BussinessParams businessParam = new BussinessParams();
		newInput.setBussinessParams(businessParam);
		this.outputData = new Datainterface();

		// accessType must be set before getfilerBoard and adddefault run, because both branch on
		// it.
		this.accessType = this.getaccesstype();
		ArrayList<TEBoard> ethBoadList = this.getfilerBoard();
		adddefault(ethBoadList);
		// With no supporting board nothing is sent; the reply carries the code-0 message and no
		// business params.
		if (ethBoadList.size() <= 0) {
			this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			return this.outputData;
		}

		handleInputData(ethBoadList);
		operationList = getOperation(neid, subFunc, newInput, memeryData);  //得到请求操作集
		int result = sendMessage(neid); //发送消息
		// On a send failure the error code becomes the message and dcnportmap is never read.
		if (0 == result) {
			handleMessage(neid, operationList, subFunc); // 处理返回消息
		} else {
			this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}

		if (isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);// 记录操作日志
		}
		return this.outputData;
	}

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
		outputData.setBussinessParams(new BussinessParams());
		for (int i = 0; i < operationList.size(); i++) {
			Operation operTmp = operationList.get(i);
			int cmdid = operTmp.getCmdid();
			Output[] outputArr = operTmp.getOutput();
			int len = outputArr.length;
			for (int j = 0; j < len; j++) {
				Output outputOper = outputArr[j];
				// Only the first fault code is checked; outputs with a non-zero code are skipped.
				int retCode = Integer.parseInt(outputOper.getFault()[0].getCode());
				if (retCode == 0) {
					String slotid = outputOper.getPartValue("slotid");
					String subboardid = outputOper.getPartValue("subboardid");
					String portid = outputOper.getPartValue("portid");
					String channel = outputOper.getPartValue("channel"); // huawei
					if (slotMode == LANGXUN_MODE) {
						channel = String.valueOf(
								TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
					}
					int actype = Integer.parseInt(outputOper.getPartValue("accesstype"));

					// Replies for a different access type are dropped even when their key matches
					// a record.
					if (actype != this.accessType) {
						continue;
					}

					// The key must equal the string TEDCNPort.hashvalue() produced in adddefault;
					// a reply whose key has no pre-made record is ignored.
					String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel;

					if (cmdid == NSCMD_DCN_GET_DCNIFENABLE_EX) {
						int enable = Integer.parseInt(outputOper.getPartValue("accesssta"));
						Object o = dcnportmap.get(hashvalue);
						if (o != null) {
							TEDCNPort dcnport = (TEDCNPort) o;
							dcnport.accesssta = enable;
						}
					} else if (cmdid == NSCMD_DCN_GET_NMSIFIP_EX) {
						// Parsed as long so that values above Integer.MAX_VALUE fit, e.g. a mask
						// of 4294967040 (0xFFFFFF00), which prints as 255.255.255.0.
						long accessip = Long.parseLong(outputOper.getPartValue("accessip"));
						long maskcode = Long.parseLong(outputOper.getPartValue("maskcode"));
						Object o = dcnportmap.get(hashvalue);
						if (o != null) {
							TEDCNPort dcnport = (TEDCNPort) o;
							dcnport.accessip = accessip;
							dcnport.maskcode = maskcode;
						}
					}
				}
			}
		}

		this.handleOutData();
	}

	private void handleOutData() {
		// No sorting happens here; rows follow dcnportmap insertion order, and ports with no
		// successful reply still produce a row with the values their record held when it was
		// created.
		Iterator<TEDCNPort> I = this.dcnportmap.values().iterator();
		while (I.hasNext()) {
			RowParams rtnRowParams = new RowParams();
			TEDCNPort dcnport = I.next();
			rtnRowParams.addParam("channel", dcnport.channel + "");
			rtnRowParams.addParam("portid", dcnport.portid + "");
			rtnRowParams.addParam("soltid", dcnport.soltid + "");
			rtnRowParams.addParam("subboardid", dcnport.subboardid + "");
			rtnRowParams.addParam("accesssta", dcnport.accesssta + "");
			rtnRowParams.addParam("accessip", this.convertNumToIpaddr(dcnport.accessip));
			rtnRowParams.addParam("maskcode", this.convertNumToIpaddr(dcnport.maskcode));
			rtnRowParams.addParam("portname", dcnport.getportname(neid));
			outputData.getBussinessParams().addRowParams(rtnRowParams);
		}
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}

	private void adddefault(ArrayList<TEBoard> boardlist) {

		// For CSTM-1 DCN each board gets ports 1 and 2 with channels 1 to 63, which is 2 × 63 =
		// 126 records per board; the subboard is left at the record's default.
		if (this.accessType == CSTM1DCNIF) {
			for (int i = 0; i < boardlist.size(); i++) {
				TEBoard boardM1000V3 = boardlist.get(i);
				int slotid = boardM1000V3.getSlotID();
				for (int k = 0; k < 2; k++) {
					for (int l = 0; l < 63; l++) {
						TEDCNPort dcnporttmp = new TEDCNPort();
						dcnporttmp.soltid = slotid;
						dcnporttmp.portid = k + 1;
						// The channel is stored in the same numbering that handleMessage converts
						// replies to, so the keys can match.
						if (this.slotMode == HUAWEI_MODE) {
							dcnporttmp.channel = l + 1; // huawei
						} else {
							dcnporttmp.channel = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(l + 1);
						}
						dcnportmap.put(dcnporttmp.hashvalue(), dcnporttmp);
					}
				}
			}
		} else {

			for (int i = 0; i < boardlist.size(); i++) {
				TEBoard boardtmp = boardlist.get(i);
				int slotid = boardtmp.getSlotID();
				int boardType = boardtmp.getBoardType();	
				// The port ids come from configuration for the board type and slot; the E1 break
				// below stops at the first id above 16, so ids after it are not examined.
				ArrayList<Integer> list = TEConfigurationDataMgr.getInstance().getBoardPortList(neid,boardtmp.getBoardType(),
						slotid);
				for (int j = 0; j < list.size(); j++) {
					int id = list.get(j);
					// E1 and Ethernet coexist on these boards: with ports 1 to 20, ETHDCNIF or
					// ETHNMSIF keeps 17 to 20, while E1DCNIF keeps 1 to 16.
					if (1410 == boardType || 1411 == boardType || 1607 == boardType || 1608 == boardType
							|| 1609 == boardType 
							|| TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid, "TE_FUNC_PTN_DCNMGR","DCN_ATTR_SUPPORT_E1ANDETHPORT")) // E1与ETH端口共存的单板，1~16号为E1端口
					{
						if (((this.accessType == ETHNMSIF) || (this.accessType == ETHDCNIF)) && (id <= 16)) {
							continue;
						} else if ((this.accessType == E1DCNIF) && (id > 16)) {
							break;
						}
					}
					if ((TNC1CXPI == boardType) && (id > 10)) {// 该单板只取前10个端口
						continue;
					}
					// The channel is not set for these ports, so their key uses the record's
					// default channel.
					TEDCNPort dcnport = new TEDCNPort();
					dcnport.soltid = slotid;
					dcnport.portid = id;
					dcnportmap.put(dcnport.hashvalue(), dcnport);
				}
			}
		}
	}

	private ArrayList<TEBoard> getfilerBoard() {
		// Each access type adds one fixed board type and names the CP attribute that can also
		// qualify a board.
		HashSet<Integer> boardtypeset = new HashSet<Integer>();
		String attrName = "";
		if (this.accessType == ETHNMSIF) {
			attrName = "DCN_ATTR_SUPPORT_ETHNMSIF";
			boardtypeset.add(BDTYPE_SS48CXP);
		} else if (this.accessType == ETHDCNIF) {
			attrName = "DCN_ATTR_SUPPORT_ETHDCNIF";
			boardtypeset.add(BDTYPE_SS48CXP);
		} else if (this.accessType == E1DCNIF) {
			attrName = "DCN_ATTR_SUPPORT_E1DCNIF";
			boardtypeset.add(BDTYPE_SS48CXP);
		} else if (this.accessType == CSTM1DCNIF) {
			attrName = "DCN_ATTR_SUPPORT_CSTM1DCNIF";
			boardtypeset.add(CD1);
		} else if (this.accessType == MWDCNIF) {
			attrName = "DCN_ATTR_SUPPORT_MWDCNIF";
			boardtypeset.add(1404);
		}

		ArrayList<TEBoard> DCNboardlist = new ArrayList<TEBoard>();
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		TEBoard board = null;
		Vector<TEBoard> boardList = null;
		// Sorts the NE's own board list in place, then collects clones of the matching boards
		// rather than the NE's board objects.
		boardList = ne.getBoardList();
		Collections.sort(boardList);
		int len = boardList.size();
		for (int i = 0; i < len; i++) {
			board = boardList.get(i);
			int boardtype = board.getBoardType();
			if (boardtypeset.contains(boardtype) || TESpecialAttrMgr.getInstance().isCPSupport(neid,
					board.getSlotID(), "TE_FUNC_PTN_DCNMGR", attrName)) {
				DCNboardlist.add((TEBoard) board.clone());
			}
		}
		return DCNboardlist;
	}

	/**
	 * Request rows carry only slotid, subboardid, portid and accesstype; a board with subboards
	 * gets rows for each subboard's ports, using the subboard type and sub-slot id, and any other
	 * board uses its own type with subboard 0xff (255).
	 */
	private void handleInputData(ArrayList<TEBoard> boardList) {
		for (int i = 0; i < boardList.size(); i++) {
			TEBoard board = boardList.get(i);
			int slotid = board.getSlotID();
			int subboardid = 0xff;
			if (board.getSubBoardList().size() > 0) {
				List<TESubBoard> li = board.getSubBoardList();
				for (int j = 0; j < li.size(); j++) {
					TESubBoard subboardTmp = li.get(j);
					ArrayList<Integer> portList = cfgDataMgr.getBoardPortList(neid,
							subboardTmp.getSubBoardType(), slotid);
					int len = portList.size();
					for (int k = 0; k < len; k++) {
						RowParams rtnRowParams = new RowParams();
						rtnRowParams.addParam("slotid", slotid + "");
						rtnRowParams.addParam("subboardid", subboardTmp.getSubSlotID() + "");
						rtnRowParams.addParam("portid", portList.get(k).toString());
						rtnRowParams.addParam("accesstype", accessType + "");
						this.newInput.getBussinessParams().addRowParams(rtnRowParams);
					}
				}
			} else {
				int boardType = board.getBoardType();
				ArrayList<Integer> portList = cfgDataMgr.getBoardPortList(neid, boardType, slotid);
				int len = portList.size();
				for (int j = 0; j < len; j++) {
					RowParams rtnRowParams = new RowParams();
					rtnRowParams.addParam("slotid", slotid + "");
					rtnRowParams.addParam("subboardid", subboardid + "");
					rtnRowParams.addParam("portid", String.valueOf(portList.get(j)));
					rtnRowParams.addParam("accesstype", accessType + "");
					this.newInput.getBussinessParams().addRowParams(rtnRowParams);
				}
			}
		}
	}

	/**
	 * Reads accesstype from the first input row; parseInt throws NumberFormatException on
	 * non-numeric text.
	 */
	private int getaccesstype() {
		RowParams[] rowparas = this.inputData.getBussinessParams().getRowParams();
		Param para = rowparas[0].getParam("accesstype");
		return Integer.parseInt(para.getValue());
	}

	public String convertNumToIpaddr(long longparam) {
		String hex = Long.toHexString(longparam);
		String stadandstr = "";
		int add = 8 - hex.length();
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < add; i++) {
			str.append(0);
		}
		str.append(hex);
		stadandstr = str.toString();
		StringBuffer restr = new StringBuffer();
		int first = 0;
		for (int j = 0; j < 4; j++) {
			int num = Integer.parseInt(stadandstr.substring(first, first + 2), 16);
			first += 2;
			restr.append(num).append('.');
		}
		// Drops the trailing dot added after the fourth byte.
		return restr.substring(0, restr.length() - 1);
	}
}
