/*
 * Builds pieces of TL1 cross-connect commands for WDM boards: it resolves port AIDs (including
 * paths for boards not yet powered on), turns rate levels into MOD2 names and back, builds ED-MOD2
 * delay operations and error rows, and maps row parameters onto TL1 parts. Board and port data
 * come from the configuration managers. Per-board multi-path rules are reread from
 * wdmpathmulti.xml on each lookup. The static levelAidMap is shared by every caller through the
 * singleton. Whatever has been stored in it with putStaticEXCData decides which payload entries
 * getTL1PayLoadTypeList leaves out, so it must be filled before that list is built.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.config.exc.TEWdmAutoExcMgr;
import com.huawei.nglct.nelist.model.config.exc.WdmAutoExc;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1AID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEWDMEXCUtil {

	public final static int BIDIRECTIONAL = 0;// 双向
	public final static int UNIDIRECTIONAL = 1;// 单向
	/**
	 * These values are compared with the "pctType" row parameter in dealSNCPType; 3 and 4 also
	 * match the cases in getODUKProtectType.
	 */
	public final static int SWSNCP_PROTECTION = 1; // 保护类型为1：1保护
	public final static int SNCN_PROTECTION = 3; // 1+1保护
	public final static int SNCS_PROTECTION = 4; // 1+1保护

	/**
	 * Marks an empty path in getExcAid, and is also the value from getNePath that means no
	 * board-specific path mapping exists.
	 */
	public final static int INVALID_VALUE = -1;

	/**
	 * getExcAid compares the board-mapped path with PREPATH_PROTECTION to decide whether the
	 * special handling for boards not yet powered on applies.
	 */
	public final static int PREPATH_WORKING = 0;
	public final static int PREPATH_PROTECTION = 1;

	// 恢复模式定义
	public final static int RESUME_MODE = 1;
	public final static int NORESUME_MODE = 0;

	// 二线或四线标志
	public final static int REDLINE_FLAG = 0;// 2线
	public final static int REDLINE_FLAG_NO = 1;// 4线

	// OTU4设备的信号劣化标志
	public final static int SDFLAG_ENABLE = 1;
	public final static int SDFLAG_DISENABLE = 0;

	public final static String XC_SRC_TP = "XC_SRC_TP";
	public final static String XC_SNK_TP = "XC_SNK_TP";

	/**
	 * The map is static, so every caller of the singleton sees the same data; each key is a MOD2
	 * or level name and each value is the AID list stored for it.
	 */
	private static Hashtable<String, ArrayList> levelAidMap = new Hashtable<String, ArrayList>();

	/**
	 * STATIC INSTANCE OF A TEWDMEXCUtil OBJECT
	 */
	private static TEWDMEXCUtil instance = null;

	/**
	 * Private constructor for the singleton.
	 */
	private TEWDMEXCUtil() {
	}

	/**
	 * METHOD GETS THE SINGLETON OBJECT INSTANCE OF TEWDMEXCUTIL.
	 * 
	 * @return The singleton instance of the TEWDMEXCUTIL.
	 */
	public synchronized static TEWDMEXCUtil getInstance() {
		// If the instance has not been created yet, create it.
		if (instance == null) {
			instance = new TEWDMEXCUtil();
		}

		return instance;
	}

	/**
	 * A later call with the same level replaces the earlier list, and the map keeps the caller's
	 * list object itself.
	 */
	public void putStaticEXCData(String level, ArrayList<TETL1AID> aidList) {
		levelAidMap.put(level, aidList);
	}

	/**
	 * After clearing, getTL1PayLoadTypeList filters out no payload entries, so every port payload
	 * is converted to a level.
	 */
	public void clearStaticEXCData() {
		levelAidMap.clear();
	}

	/**
	 * Returns null for a level that was never stored or that has been cleared.
	 */
	public ArrayList<TETL1AID> getStaticEXCData(String level) {
		return levelAidMap.get(level);
	}

	/**
	 * 将路径数据(如"1-3,5")转换为ArrayList
	 * 
	 * @param pathStr
	 * @return
	 */
	public static ArrayList convertPathData(String pathStr) {
		// Each comma token is a single number or a dash range, and duplicates are kept; "1-3,5"
		// gives [1,2,3,5] and "1-2,2" gives [1,2,2]. An empty or non-numeric token throws
		// NumberFormatException.
		ArrayList pathList = new ArrayList();

		String[] arr = pathStr.split(",");
		for (int i = 0, len = arr.length; i < len; ++i) {
			String s = arr[i];
			String[] arr1 = (s).split("-");
			int start = Integer.parseInt(arr1[0]);
			// Taking the last piece makes a single number like "7" yield start = end = 7; in
			// "1-2-3" the middle piece is ignored and the result is 1..3.
			int end = Integer.parseInt(arr1[arr1.length - 1]);
			// A reversed range is swapped, so "5-3" still adds 3, 4 and 5 in ascending order.
			if(start > end) {
				start = end;
				end = Integer.parseInt(arr1[0]);
			}
			for(int j = start; j <= end; ++j) {
				pathList.add(j);
			}
		}
		return pathList;
	}

	/**
	 * Only "FICONExpress" is matched ignoring case; the other names must match exactly, e.g.
	 * "10GE" becomes "XGETH". Unknown levels are returned unchanged.
	 */
	public static String getMOD2FromLevel(String level) {
		if (level.equals("GE")) {
			return "GETH";
		}

		else if (level.equals("FE")) {
			return "FETH";
		}

		else if (level.equalsIgnoreCase("FICONExpress")) {
			return "FICONEXP";
		}
		else if (level.equals("FC50")){
			return "FC";
		}

		else if (level.equals("10GE")) {
			return "XGETH";
		}

		else {
			return level;
		}
	}

	/**
	 * Returns null if the NE's TL1 definitions cannot be loaded. Otherwise it turns the generic
	 * "ED-MOD2" template into a concrete command; for example, mod2 "GETH" gives the name
	 * "ED-GETH".
	 */
	public static TL1Operation createEditFACAttrTL1Operation(int neid,
			String mod2, String aidFAC, boolean isWork, String workdelaytime,
			String protectdelaytime) {
		TL1Definitions tl1definitions = null;
		try {
			tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}

		final String cmdType = "ED";
		TL1Operation operation = tl1definitions.getTL1Operation(cmdType
				+ "-MOD2");
		operation.setCmdCode(cmdType);
		operation.setMod1(mod2);
		operation.setName(cmdType + "-" + mod2);

		// The first AID part carries the facility AID being edited.
		AID aid = operation.getInMsg().getStagBlock().getAID();
		Part part = aid.getPart(0);
		part.setValue(aidFAC);

		// The first part of data block 1 holds the delay time, and isWork decides whether the
		// working or the protection value is sent.
		DataBlock data = operation.getInMsg().getMsgBlock().getDataBlock(1);
		Part timePart = data.getPart(0);
		if (isWork)
			timePart.setValue(workdelaytime);
		else
			timePart.setValue(protectdelaytime);

		return operation;
	}

	public static RowErrors createRowErrors(int neid, SubFunc subfunc,
			InMsg input, OutMsg output) {
		// The error code and text come from the reply fault, while the object name is built from
		// the request AIDs.
		Fault fault = output.getFault();
		String errorCode = fault.getErrCode();
		String errorinfo = fault.getErrDesc();

		String aidstr = input.getStagBlock().getAID().getPart(0).getValue();
		String aidstrto = input.getStagBlock().getAID().getPart(1).getValue();
		// The source AID may hold several AIDs joined by "&", and only the first one is used; the
		// result has the form "source&destination" in board-structure notation.
		String[] arr = aidstr.split("&");
		String monObj = TETL1CommonUtil.getBoardStructFromAID(arr[0], neid,
				false);
		monObj += "&" + TETL1CommonUtil.getBoardStructFromAID(aidstrto, neid, false);

		RowErrors rowError = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		Param errorparam = null;
		errorMessage.setErrorcode(errorCode);
		errorMessage.setErrorinfo(errorinfo);
		rowError.setErrorMessage(errorMessage);
		errorparam = new Param("nename", monObj);
		rowError.addParam(errorparam);

		return rowError;
	}

	/**
	 * 解析wdmpathmulti.xml文件，获得波分支持多路交叉的端口
	 * */
	private static ArrayList parseWdmPathMulti() {
		// The XML is parsed again on every call with no caching. Null is returned when parsing
		// fails, so callers must check for it.
		ArrayList list = new ArrayList();
		String filepath = "nemgr" + File.separator + "tl1ngwdm"
				+ File.separator + "conf" + File.separator + "ne_attribute"
				+ File.separator + "config" + File.separator + "exc"
				+ File.separator + "wdmpathmulti" + ".xml";

		Document doc = null;
		doc = TEParseXMLFile.parseFile(TEResourceManager.getPath()
				+ File.separator + filepath);

		if (null == doc) {
			TELogFactory.getNormalLogger().info("Parse board fail: " + filepath);
			return null;
		}

		SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
		NodeList nl = doc.getElementsByTagName("path_multi_desc");

		for (int i = 0, len = nl.getLength(); i < len; ++i) {
			TETL1WDMBoardPathMulti wdmPath = new TETL1WDMBoardPathMulti();

			Element eltWdm = (Element) nl.item(i);

			String cpTypeValue = eltWdm.getAttribute("cp_type");
			// A parsed value of 0 leaves cpType at its default, so such an entry matches only a
			// lookup for that default.
			int cptype = instance.parseInt(cpTypeValue);
			if (cptype != 0)
				wdmPath.cpType = cptype;

			// item
			NodeList itemNode = eltWdm.getElementsByTagName("item");
			for (int j = 0, size = itemNode.getLength(); j < size; ++j) {
				Element eltTmp = (Element) itemNode.item(j);
				TETL1WDMExcPortPath wdmexc = new TETL1WDMExcPortPath();

				String portStr = eltTmp.getAttribute("port_support_list");
				// Port numbers and path numbers are parsed into the entry's own lists; the level
				// strings are stored raw and compared later in isExistPortPath.
				TENEListUtils.getPortArr(portStr, wdmexc.port_list);
				String pathStr = eltTmp.getAttribute("path_multi_list");
				TENEListUtils.getPortArr(pathStr, wdmexc.path_list);

				String exclevel = eltTmp.getAttribute("xc_multi_level");
				wdmexc.exc_level = exclevel;

				String no_exclevel = eltTmp.getAttribute("no_xc_multi_level");
				wdmexc.noSupprot_exc_level = no_exclevel;

				wdmPath.addPortPath(wdmexc);
			}

			list.add(wdmPath);
		}
		return list;
	}

	/**
	 * node_id slot_id portSrc和portSnk若是汇聚口则path参数为有效值，其他情况为无效值 单板为wdm43s待上电
	 * */
	public static String getExcAid(int neid, String slot, String port,
			String path, String level) {
		// The AID is always built by TETL1CommonUtil.getAIDFromPort. The only question is whether
		// the path is appended, dropped or added in a special form.
		TEConfigurationDataMgr cfgdata = TEConfigurationDataMgr.getInstance();

		// 单板上电过程中，使用下面情况的相关配置
		int slotID = Integer.parseInt(slot);
		// An empty path means no path; a non-empty path that is not numeric throws
		// NumberFormatException.
		int pathID = INVALID_VALUE; // end2end 当前无路径信息
		if (!path.isEmpty())
			pathID = Integer.parseInt(path);
		int nePathID = pathID;
		int boardType = cfgdata.getBoardType(neid, slotID);

		// 单板类型与业务类型的适配
		int tmpPath = TEOTNModelDataMgr.getInstance().getNePath(pathID,
				boardType);
		if (tmpPath != INVALID_VALUE)
			nePathID = tmpPath;

		// 2相对汇聚口待上电特殊处理
		if (nePathID == PREPATH_PROTECTION) {

			int portID = Integer.parseInt(port);
			// 52TOM端口支持单板
			if (boardType == 1573) {
				// The level must be numeric here. A port path ID above zero keeps the path, and
				// any other value drops it; a null type list falls through and keeps it.
				String mod2 = TEEXCSpeedConstant.getInstance().getMod2Level(
						Integer.parseInt(level));
				TEAIDAndTypeList aidTypeList = cfgdata.getTL1AIDTypeList(neid,
						slotID);
				if(aidTypeList != null) {
					int path_52tom = aidTypeList.getPortPathID(neid, slotID, portID,
							mod2);
					if (path_52tom > 0)
						return TETL1CommonUtil.getAIDFromPort(neid, slot, port, path);
					else
						return TETL1CommonUtil.getAIDFromPort(neid, slot, port, "");
				}
			}
			// OSCM1.8.D01单板的201/202端口特殊处理
			else if (boardType == 2272 && (portID == 201 || portID == 202)) {
				// The AID is built without a path, and then a dash and the raw path string are
				// appended to it.
				return TETL1CommonUtil.getAIDFromPort(neid, slot, port, "") + "-" + path;
			}
			else{
				// A record for the specific cross-connect level is preferred, and the plain port
				// record is the fallback.
				Integer excLevel = Integer.valueOf(level);
				TEPortParaRecord portPara = cfgdata.getExcPortParaRecord(neid,
						boardType, portID, excLevel);
				if (portPara == null) {
					// 当配置数据中不存在交叉级别，则使用端口原始信息
					portPara = cfgdata.getPortParaRecord(neid, boardType,
							portID);
				}
				if (portPara != null) {
					// portPara支持多少条路径
					ArrayList pathList = portPara.srcPathIDList;
					// With zero or one source path the path suffix is never needed, so it is
					// dropped.
					if (pathList.size() == 0)
						return TETL1CommonUtil.getAIDFromPort(neid, slot, port,
								"");
					else if (pathList.size() == 1)
						return TETL1CommonUtil.getAIDFromPort(neid, slot, port,
								"");
					else if (pathList.size() > 1) {
						// 当前待上电单板是否需要补一个“-备”用于区别
						TETL1WDMBoardPathMulti boardPath = boardPathMulti(boardType);
						if (boardPath != null) {
							boolean isExist = boardPath.isExistPortPath(portID,
									pathID, level);
							if (isExist)
								return TETL1CommonUtil.getAIDFromPort(neid,
										slot, port, "");
						}
					}
				}
			}
		}
		return TETL1CommonUtil.getAIDFromPort(neid, slot, port, path);
	}

	/**
	 * 某块波分单板支持的端口多交叉列表
	 * 
	 * @param cptype
	 * @return
	 */
	private static TETL1WDMBoardPathMulti boardPathMulti(int cptype) {
		// Returns the first entry whose cpType equals the board type, or null when none matches or
		// the file fails to parse.
		ArrayList wdmPortPathList = parseWdmPathMulti();
		if (null != wdmPortPathList) {
			for (int i = 0, size = wdmPortPathList.size(); i < size; ++i) {
				TETL1WDMBoardPathMulti board = (TETL1WDMBoardPathMulti) wdmPortPathList
						.get(i);
				if (board.cpType == cptype)
					return board;
			}
		}
		return null;
	}

	/**
	 * 根据52TOM端口(端口号范围为3~10)的支持业务类型，得到交叉级别列表
	 * 
	 * @param portID
	 * @return ArrayList
	 * */
	public ArrayList get52TomXCLevelList(int neID, int portID, int slotID) {
		// 52TOM端口(Trunk口)的MOD2支持的交叉级别
		ArrayList<Integer> xcLevelList = new ArrayList();

		// Ports 3 to 10 inclusive get a fixed list of 19 level codes and ignore neID and slotID;
		// every other port is resolved from its payload types.
		if (3 <= portID && portID <= 10) {
			int[] xcLevelArr = { 0x0101, 0x104, 0x201, 0x301, 0x302, 0x303,
					0x401, 0x402, 0x403, 0x502, 0x503, 0x601, 0x602, 0x701,
					0x801, 0x802, 0x901, 0xa01, 0xffff };
			for (int i = 0, size = xcLevelArr.length; i < size; ++i) {
				xcLevelList.add(xcLevelArr[i]);
			}
		} else {
			// 普通簇波/子波端口的MOD2后的支持级别
			xcLevelList = getTL1PayLoadTypeList(neID, slotID, portID);
		}

		return xcLevelList;
	}

	/**
	 * 获取端口的payLoadType类型
	 * */
	private ArrayList getTL1PayLoadTypeList(int neid, int slotid, int portid) {
		// On a cache miss the NE is queried for this one slot, and the result is stored in the
		// configuration manager for later calls.
		TEAIDAndTypeList typeListAID = TEConfigurationDataMgr.getInstance()
				.getTL1AIDTypeList(neid, slotid);
		if (typeListAID == null) {
			HashSet slotIDSet = new HashSet();
			slotIDSet.add(slotid);
			typeListAID = TETL1CommonUtil.queryPortType(neid, slotIDSet);
			TEConfigurationDataMgr.getInstance().addTL1PayloadTypeList(neid,
					slotid, typeListAID);
		}

		ArrayList<Integer> tempList = new ArrayList<Integer>(); // 指定端口对应的支持级别清单
		// A failed query yields an empty list, not null.
		if (typeListAID == null) {
			return tempList;
		}
		ArrayList<TETL1AIDKey> payLoadList = typeListAID
				.getPortPayloadMod2(neid, slotid, portid);
		String value = "";
		String payload = "";
		// 由payload类别还原MOD2类别(ex:HDSDI->HDTV)
		for (int i = 0, size = payLoadList.size(); i < size; ++i) {
			TETL1AIDKey aidkey = payLoadList.get(i);
			payload = aidkey.getMod2();
			ArrayList<TETL1AID> list = (ArrayList) levelAidMap.get(payload);
			boolean flag = false;
			if (list != null) {
				for (int j = 0, len = list.size(); j < len; ++j) {
					TETL1AID aid = (TETL1AID) list.get(j);
					if (aidkey.getPortID() == aid.getPortID()
							&& aidkey.getSlotID() == aid.getSlotID()
							&& aidkey.getAidPre().equalsIgnoreCase(
									aid.getAidPre())
							&& aidkey.getShelfID() == aid.getShelfID()) {
						flag = true;
						break;
					}
				}
			}

			if (!flag) {
				// Several MOD2 names are mapped back to level names and given the XC_LEVEL_
				// prefix. For example, unfiltered GETH and HDSDI produce
				// "XC_LEVEL_GE,XC_LEVEL_HDTV".
				if (payload.equals("GETH"))
					payload = "GE";
				else if (payload.equals("FETH"))
					payload = "FE";
				else if (payload.equals("FICONEXP"))
					payload = "FICONEXPESS";
				else if (payload.equals("HDSDI")) {
					payload = "HDTV";
				} else if (payload.equals(
						"SDI")) {
					payload = "DVBSDI";
				}
				payload = "XC_LEVEL_" + payload;
				if (!value.isEmpty())
					value = value + "," + payload;
				else
					value = payload;
			}
		}

		TIntArrayList iList = new TIntArrayList();
		// The interpreter fills iList from the comma-separated names. Each integer is then treated
		// as an NM service type and converted to the NE type, keeping order and duplicates.
		SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
		// 通过nm对levelName解析的nmservicetype，转换为ne的serviceType
		CfgDataMgr dataMgr = CfgDataMgr.getInstance();
		for (int i = 0, size = iList.size(); i < size; ++i) {
			int nmServiceType = iList.get(i);
			int neServiceType = dataMgr.getNESerTypeByNM(nmServiceType);
			tempList.add(neServiceType);
		}
		return tempList;
	}

	/**
	 * 获得OTN通道级别 typeVal:交叉的级别类型
	 * */
	public static String getOTNLevelFromType(int typeVal, int i) {
		// For typeVal 3, i from 1 to 7 gives PM and then TCM1 to TCM6. For typeVal 4, i = 1 gives
		// "" because PM is not offered. Any other typeVal or i gives "", e.g. (4, 3) gives "TCM2".
		if (typeVal == 3) {
			switch (i) {
			case 1:
				return "PM";
			case 2:
				return "TCM1";
			case 3:
				return "TCM2";
			case 4:
				return "TCM3";
			case 5:
				return "TCM4";
			case 6:
				return "TCM5";
			case 7:
				return "TCM6";
			default:
				return "";
			}
		}
		if (typeVal == 4) {
			switch (i) {
			case 2:
				return "TCM1";
			case 3:
				return "TCM2";
			case 4:
				return "TCM3";
			case 5:
				return "TCM4";
			case 6:
				return "TCM5";
			case 7:
				return "TCM6";
			default:
				return "";
			}
		}
		return "";
	}

	/**
	 * 由单板获得自动级联的XML配置信息，供添加/删除交叉业务时下发自动级联的指令使用
	 * 
	 * @param neid
	 * @param slotID
	 * @param portID
	 * @param autoExcType
	 *            自动交叉上下业务标识
	 * @param sevType
	 *            交叉业务类型
	 * @return
	 */
	public static ArrayList getAutoExcByboard(int neid, int slotID, int portID,
			String autoExcType, String sevType) {
		// Returns null when the board type is unknown (0 or below) or the board has no
		// auto-cross-connect names; otherwise it returns a list of per-port items, which may be
		// empty.
		WdmAutoExc autoExc = null;
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				slotID);
		if (boardType <= 0)
			return null;

		TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr
				.getInstance().getBoardTypeProperty(neid, boardType);
		if (boardTypePro.getAutoexcList() != null
				&& boardTypePro.getAutoexcList().size() > 0) {
			ArrayList autoExcs = new ArrayList();
			// Because the loop runs from last to first, the returned items are in reverse of the
			// board's configured order.
			for (int i = boardTypePro.getAutoexcList().size() - 1; i >= 0; i--) {
				String autoExcName = (String) boardTypePro.getAutoexcList().get(i);
				String neName = TEConfigurationDataMgr.getInstance().getNEName(
						neid);
				autoExc = TEWdmAutoExcMgr.getInstance().getWdmAutoExc(neName,
						autoExcName, autoExcType, sevType);
				// When nothing is configured under the NE's name, the entry registered under
				// "TYPE_UNKNOWN" is used instead.
				if (autoExc == null) {
					autoExc = TEWdmAutoExcMgr.getInstance().getWdmAutoExc(
							"TYPE_UNKNOWN", autoExcName, autoExcType, sevType);
				}

				if (autoExc != null && autoExc.getAutoExcItem(portID) != null)
					autoExcs.add(autoExc.getAutoExcItem(portID));
			}
			return autoExcs;
		}
		return null;
	}

	protected static void dealCCT(Part part, RowParams rowparams) {
		// Direction 0 maps to "2WAY" and 1 to "1WAY". Any other number is logged and sent as an
		// empty value, and non-numeric text throws NumberFormatException.
		String direction = rowparams.getParam("direction").getValue();
		if (Integer.parseInt(direction) == BIDIRECTIONAL) {
			part.setValue("2WAY");
		} else if (Integer.parseInt(direction) == UNIDIRECTIONAL) {
			part.setValue("1WAY");
		} else {
			TELogFactory.getNormalLogger().error(
					"Direction Error!" + direction);
			part.setValue("");
		}
	}

	/**
	 * 根据保护类型设置SNCP类型参数
	 * 
	 * @param part
	 * */
	protected static void dealSNCPType(int neid, Part part, RowParams rowparams) {
		// For NE type 66, the host version is compared with String.compareTo, character by
		// character rather than numerically, and an older version gets a null part value.
		String sncType = rowparams.getParam("pctType").getValue();
		TENE ne = TENEListUtils.getNEObj(neid);
		if (ne.getNEType() == 66
				&& ne.getHostVersion().compareTo(
						StringUtil.concatStringWithDot("5", "67", "03", "20")) < 0) { // 低于5.67.03.20的版本置为null
			part.setValue(null);
		} else {

			// Type 1 is handled here because getODUKProtectType has no case for it and would
			// return "".
			if (Integer.parseInt(sncType) == SWSNCP_PROTECTION)
				part.setValue("SWSNCP");
			else {
				String oduK = getODUKProtectType(Integer.parseInt(sncType));
				part.setValue(oduK);
			}
		}
	}

	/**
	 * Only 2, 3 and 4 have names; every other value, including 1, yields an empty string.
	 */
	public static String getODUKProtectType(int sncType) {
		switch (sncType) {
		case 2:
			return "SNCI";
		case 3:
			return "SNCN";
		case 4:
			return "SNCS";

		default:
			return "";
		}
	}

	public static void dealRVRTV(Part part, RowParams rowparams) {
		// 1 maps to "Y", 0 to "N" and any other number to ""; the value must be numeric or
		// parseInt throws.
		int rvrtv = Integer.parseInt(rowparams.getParam("revertiveMode")
				.getValue());
		if (rvrtv == RESUME_MODE) {
			part.setValue("Y");
		} else if (rvrtv == NORESUME_MODE) {
			part.setValue("N");
		} else {
			part.setValue("");
		}
	}

}
