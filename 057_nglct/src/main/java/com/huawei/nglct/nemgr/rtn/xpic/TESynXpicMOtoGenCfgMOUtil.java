/*
 * Copies one XPIC configuration value into the board general-configuration table for each end of
 * an XPIC group. synXpicMOtoGenCfgMO translates the name through PARAM_MAP and converts slots to
 * relative ODU slots for names in ODU_PARAM_LIST. It then calls the port-aware
 * synchronizeGencfgMoWithXpicMO once for the horizontal end and once for the vertical end. Each
 * sync looks up the existing attribute record, then updates its value or creates a new record. It
 * writes only when the NE and a board in that slot are known.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class TESynXpicMOtoGenCfgMOUtil {
	private final static Logger logger = TELogFactory.getNormalLogger();
	/**
	 * Maps XPIC parameter names to general-configuration attribute names. Keys not listed are
	 * already general-configuration attribute names and are used as is.
	 */
	public static Map<String, String> PARAM_MAP = new HashMap<String, String>();
	/**
	 * Lists names of the caller's side, not translated names, whose slot must be converted to a
	 * relative ODU slot before writing.
	 */
	public static List<String> ODU_PARAM_LIST = new ArrayList<String>();
	
	static {
		PARAM_MAP.put("transmitPower", "W32BRD_ATTR_TRANSMITPOWER");
		PARAM_MAP.put("workStatus", "W32BRD_ATTR_WORKSTATUS");
		PARAM_MAP.put("atpcEnableStatus", "W32PORT_ATTR_ATPCENABLE");
		PARAM_MAP.put("atpcUpperThreshold", "W32PORT_ATTR_ATPCUPPER");
		PARAM_MAP.put("atpcLowerThreshold", "W32PORT_ATTR_ATPCLOWER");
		PARAM_MAP.put("transmitFrequency", "W32BRD_ATTR_TRANSMITFRE");
		PARAM_MAP.put("bandwidth", "W32PORT_ATTR_CHANNELSPACE");
		PARAM_MAP.put("trInterval", "W32BRD_ATTR_TRINTERVAL");
		
		PARAM_MAP.put("amstate", "W32PORT_ATTR_ACMENABLESTATUS");
		PARAM_MAP.put("ensuremode", "W32PORT_ATTR_ENSURECALMODE");
		PARAM_MAP.put("fullmode", "W32PORT_ATTR_ALLCALMODE");
		PARAM_MAP.put("manualmode", "W32PORT_ATTR_MANUALMODE");
		PARAM_MAP.put("atpcAutoEnable", "W32PORT_ATTR_ATPCAUTOENABLE");
		
		ODU_PARAM_LIST.add("transmitPower");
		ODU_PARAM_LIST.add("workStatus");
		ODU_PARAM_LIST.add("transmitFrequency");
		ODU_PARAM_LIST.add("trInterval");
	}
	/**
	 * 同步XPIC配置参数至通用参数表。
	 * @param ne 网元对象
	 * @param xpicMO XPIC对象
	 * @param keyParamName Gencfg参数名，或者Service参数名
	 * @param value 参数值
	 */
	public static void synXpicMOtoGenCfgMO(TENE ne, TEWebLCTRtnXpicGroupMOPO xpicMO, String keyParamName, String value) {
		// When keyParamName is not in PARAM_MAP it is already a Gencfg name and is used as is.
		String relativeParamName = PARAM_MAP.containsKey(keyParamName) ? PARAM_MAP.get(keyParamName) : keyParamName;
		// A slot of -1 marks an absent end of the group; that end is neither converted nor
		// written.
		int hSlotID = xpicMO.getHSlotID();
		int hPortID = xpicMO.getHPortID();
		int vSlotID = xpicMO.getVSlotID();
		int vPortID = xpicMO.getVPortID();
		// Checked against the caller's name, so passing the already translated
		// W32BRD_ATTR_TRANSMITPOWER skips the ODU slot conversion, while "transmitPower" applies
		// it.
		if (ODU_PARAM_LIST.contains(keyParamName)) {
			// 对于ODU件，需要计算一下相对槽位
			if (hSlotID != -1) {
				hSlotID = TEIFODUCommonBean.getRelativeODUSlotID(ne.getNEID(), hSlotID);
			}
			
			if (vSlotID != -1) {
				vSlotID = TEIFODUCommonBean.getRelativeODUSlotID(ne.getNEID(), vSlotID);
			}
		}
		
		// Each end is written with its own port. For example, h on slot 5 port 1 and v on slot 6
		// port 2 give two separate writes.
		if (hSlotID != -1) {
			synchronizeGencfgMoWithXpicMO(ne.getNEID(), hSlotID, relativeParamName, value, hPortID);
		}
		if (vSlotID != -1) {
			synchronizeGencfgMoWithXpicMO(ne.getNEID(), vSlotID, relativeParamName, value, vPortID);
		}
		
	}
	
    /**
     * 把参数更新到通用配置参数表
     *
     * @param neid  -- 所要操作的网元ID
     * @param slotid -- 单板槽位号
     * @param attrName  -- 参数名
     * @param attrValue -- 参数值
     */
	public static void synchronizeGencfgMoWithXpicMO(int neid, int slotid, String attrName, String attrValue) {
		// Port-less variant: it looks the record up by slot and name only and otherwise behaves
		// like the port-aware overload below.
		TEWebLCTDBGenCfgUtil util = new TEWebLCTDBGenCfgUtil(neid);
		// A null result means no record exists yet, so one is created below.
		TEWebLCTBoardGenCfgMOPO gencfgMO = util.queryAttrFromBoardDB(null, slotid, attrName);
		TENE currentNE = TENEListMgr.getInstance().getNE(neid);
		TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
		// Without the NE or a board in that slot, nothing is written, although the query above has
		// already run.
		if (currentNE != null && currentNE.getBoard(slotid) != null) {
			int bdType = currentNE.getBoard(slotid).getBoardType();
            boolean isIFBoard = TEConfigurationDataMgr.getInstance().isIFboard(bdType);
			TEErrInfoReturn result;
            boolean isAdd = false;
			if (gencfgMO == null) {
                gencfgMO = new TEWebLCTBoardGenCfgMOPO();
				gencfgMO.setAttrName(attrName);
				gencfgMO.setAttrValue(attrValue);
				gencfgMO.setExtendPara1("");
				gencfgMO.setExtendPara2("");
				gencfgMO.setExtendPara3("");
				gencfgMO.setGrade(-1);
				gencfgMO.setLevel(-1);
    			// 对象类型：中频板 61443，其他单板 61442
    			gencfgMO.setObjectType(isIFBoard ? 61443 : 61442);
				gencfgMO.setPath(-1);
				gencfgMO.setPort(isIFBoard ? 1 : -1);
				gencfgMO.setSlotId(slotid);
				result = dbmgr.createMOToDB(neid, slotid, gencfgMO);
                isAdd = true;
			} else {
				gencfgMO.setAttrValue(attrValue);
				result = dbmgr.updateMOToDB(neid, slotid, gencfgMO);
                isAdd = false;
			}
			// A failed create or update is only logged, and the caller receives no result.
			if (result.getResult() != 0) {
				logger.info("TEUpdateOrAddXpicToDB:" + attrName + ". Failed to Synchronize GencfgMo With XpicMO." + (isAdd ? "Add" : "Modify"));
			}
		} else {
			return;
		}
	}

	/**
	 * 把参数更新到通用配置参数表
	 *
	 * @param neid  -- 所要操作的网元ID
	 * @param slotid -- 单板槽位号
	 * @param attrName  -- 参数名
	 * @param attrValue -- 参数值
	 * @param portid --端口号
	 */
	public static void synchronizeGencfgMoWithXpicMO(int neid, int slotid, String attrName, String attrValue, int portid) {
		TEWebLCTDBGenCfgUtil util = new TEWebLCTDBGenCfgUtil(neid);
		// The lookup also matches portid, besides the slot and the attribute name.
		TEWebLCTBoardGenCfgMOPO gencfgMO = util.queryAttrFromBoardDB(null, slotid, attrName, portid);
		TENE currentNE = TENEListMgr.getInstance().getNE(neid);
		TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
		// As in the port-less variant, nothing is written unless the NE and a board in the slot
		// are found.
		if (currentNE != null && currentNE.getBoard(slotid) != null) {
			int bdType = currentNE.getBoard(slotid).getBoardType();
            boolean isIFBoard = TEConfigurationDataMgr.getInstance().isIFboard(bdType);
			TEErrInfoReturn result;
			boolean isAdd = false;
			if (gencfgMO == null) {
                gencfgMO = new TEWebLCTBoardGenCfgMOPO();
				gencfgMO.setAttrName(attrName);
				gencfgMO.setAttrValue(attrValue);
				gencfgMO.setExtendPara1("");
				gencfgMO.setExtendPara2("");
				gencfgMO.setExtendPara3("");
				gencfgMO.setGrade(-1);
				gencfgMO.setLevel(-1);
    			// 对象类型：中频板 61443，其他单板 61442
    			gencfgMO.setObjectType(isIFBoard ? 61443 : 61442);
				gencfgMO.setPath(-1);
				// The new record's port depends only on the board type, so the portid used for the
				// lookup is not stored in it.
				gencfgMO.setPort(isIFBoard ? 1 : -1);
				gencfgMO.setSlotId(slotid);
				result = dbmgr.createMOToDB(neid, slotid, gencfgMO);
                isAdd = true;
			} else {
				gencfgMO.setAttrValue(attrValue);
				result = dbmgr.updateMOToDB(neid, slotid, gencfgMO);
                isAdd = false;
			}
			// A failure is logged with "Add" or "Modify" depending on which database call ran;
			// nothing is returned to the caller.
			if (result.getResult() != 0) {
				logger.info("TEUpdateOrAddXpicToDB:" + attrName + ". Failed to Synchronize GencfgMo With XpicMO." + (isAdd ? "Add" : "Modify"));
			}
		} else {
			return;
		}
	}
}
