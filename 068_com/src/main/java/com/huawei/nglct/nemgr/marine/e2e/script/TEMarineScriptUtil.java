/*
 * Lookups used by marine script handling: classifying physical device types, resolving a logical
 * NE ID, and checking by name whether a station, CTB, power supply unit, BU or RU is already
 * stored. Station-based checks load every TEMarineStationPO through getPOFromDateBase and scan the
 * loaded objects in memory. BU and RU checks load all records through their own data-operation
 * services. Every name comparison is an exact, case-sensitive String.equals against the stored
 * name. The boolean checks ignore load result codes, so a failed load leaves an empty list and
 * they answer false.
 */
package com.huawei.nglct.nemgr.marine.e2e.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Description:data operational class.
 *
 */

public final class TEMarineScriptUtil {
	public static final int TE_ERR_MARINE_SAME_NAME_CABLE_EXIST = 1090615093;
	
	public static final int TE_ERR_MARINE_SAME_NAME_STATION_EXIST = 1090615094;
	
	public static final int TE_ERR_MARINE_SAME_NAME_CTB_EXIST = 1090615095;
	
	public static final int TE_ERR_MARINE_SAME_NAME_RPT_EXIST = 1090615096;
	
	public static final int TE_ERR_MARINE_CABLE_SRC_NOT_EXIST = 1090615098;
	
	public static final int TE_ERR_MARINE_CABLE_SINK_NOT_EXIST = 1090615099;
	
	public static final int TE_ERR_MARINE_STATION_NE_NOT_EXIST = 1090615100;
	
	/** 1090615097 */
	public static final int TE_ERR_MARINE_STATION_NE_ABNORMAL = 1090615097;
	/** 1090615224 */
	public static final int NSERR_MARINE_PSU_IS_EXIST = 1090615224;
	
	/**
     * 厂商子类型：S站.
     */
    public static final int NODE_TYPE_STATION = 0;

    /** 厂商子类型：BU. */
    public static final int NODE_TYPE_BU = 1;

    /** logger. */
    public static final Logger normalLogger = TELogFactory.getNormalLogger();
    
	/**
     * constructor.
     */
    private TEMarineScriptUtil() {
    }
	
	/**
     * 判断是否是海缆相关设备.
     *
     * @param nePhyType
     *            物理网元的类型.
     * @return boolean.
     */
    public static boolean isMarineDevice(int nePhyType) {
        // True only for the eight physical type codes listed here. The four codes tested by
        // isNAMarineDev are among them.
        boolean isMarineDevice = false;

        // 海缆设备.
        isMarineDevice = ((61 == nePhyType)
                || (56 == nePhyType)
                || (72 == nePhyType)
                || (96 == nePhyType)
                || (181 == nePhyType)
                || (113 == nePhyType)
                || (242 == nePhyType)
                || (241 == nePhyType));

        return isMarineDevice;
    }

	/**
     * 获取逻辑网元ID.
     *
     * @param phyDevType
     * @param phyNEID
     * @return long
     */
    public static long getLogicNEID(int phyDevType,
                                    int phyNEID,
                                    String neName) {
        // 获取网元在数据库里的逻辑网元ID
        if (isNAMarineDev(phyDevType)) {
        	// For the four types in isNAMarineDev, the logical ID is looked up by NE name through
        	// the TL1 manager, so neName must be set and phyNEID is ignored.
        	return TETL1NECommMgr.getInstance().getLogicNEID(neName);
        } else {
        	// All other types are looked up by phyNEID, and neName is not used.
        	return TENECommMgr.getInstance().getLogicNEID(phyNEID);
        }
    }
    
    private static boolean isNAMarineDev(int phyDevType) {
        boolean isNADiv = false;
        isNADiv = (72 == phyDevType) || (113 == phyDevType)
                || (242 == phyDevType) || (241 == phyDevType);
        return isNADiv;
    }

	/**
	 * Pools the CTBs of every station into one HashSet, so this answers whether any station holds
	 * a CTB with this name. Entries that are equal by the PO's equals collapse into one.
	 */
	public static boolean isCTBExistInDB(String ctbName) {
        boolean isExist = false;
        List<TEMarineStationPO> stnPOList = new ArrayList<TEMarineStationPO>();
        getPOFromDateBase(stnPOList);
        Set<TEMarineCTBPO> allCtbPOList = new HashSet<TEMarineCTBPO>();
        for (TEMarineStationPO dbStnPO : stnPOList) {
            allCtbPOList.addAll(dbStnPO.getCTBList());
        }

        isExist = isCTBExit(allCtbPOList, ctbName);
        return isExist;
    }

	/**
	 * Same pooling as the CTB check, applied to each station's power supply units.
	 */
	public static boolean isPSUExistInDB(String psuName) {
        boolean isExist = false;
        List<TEMarineStationPO> stnPOList = new ArrayList<TEMarineStationPO>();
        getPOFromDateBase(stnPOList);
        Set<TEMarinePowerSupplyUnitPO> allPSUPOList = new HashSet<TEMarinePowerSupplyUnitPO>();
        for (TEMarineStationPO dbStnPO : stnPOList) {
            allPSUPOList.addAll(dbStnPO.getPSUList());
        }
        isExist = isPSUExit(allPSUPOList, psuName);
        return isExist;
    }

	/**
	 * Unlike isCTBExistInDB, this searches only the CTBs of the station named stationName. If no
	 * station has that name, the answer is false.
	 */
	public static boolean isStationExistInDB( String stationName, String ctbName) {
        boolean isExist = false;
        TEMarineStationPO stationPO = new TEMarineStationPO();
        stationPO.setName(stationName);
        isExist = isPOExistInDB(stationPO, ctbName);
        return isExist;
    }

	private static boolean isPOExistInDB(TEMarineStationPO stnPO, String ctbName) {
        boolean isExist = false;
        List<TEMarineStationPO> stnPOList = new ArrayList<TEMarineStationPO>();
        getPOFromDateBase(stnPOList);
        Set<TEMarineCTBPO> ctbList = null;
        for (TEMarineStationPO dbStnPO : stnPOList) {
            // The loop stops at the first station with a matching name, so a second station with
            // the same name is never examined.
            if (isSameStn(stnPO, dbStnPO)) {
                ctbList = dbStnPO.getCTBList();
                isExist = isCTBExit(ctbList, ctbName);
                break;
            }
        }
        return isExist;
    }

	private static boolean isCTBExit(Set<TEMarineCTBPO> ctbList, String ctbName) {
        boolean isExist = false;
        // A null set or a null name yields false instead of an exception.
        if (null == ctbList || null == ctbName){
        	return isExist;
        }
        
        TEMarineCTBPO ctbPO = null;
        for (Iterator<TEMarineCTBPO> iterator = ctbList.iterator(); iterator.hasNext();) {
            ctbPO = iterator.next();
            if (isSameCTB(ctbPO, ctbName)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

	private static boolean isPSUExit(Set<TEMarinePowerSupplyUnitPO> psuList, String psuName) {
        boolean isExist = false;
        if (null == psuList || null == psuName){
        	return isExist;
        }
        
        TEMarinePowerSupplyUnitPO psuPO = null;
        for (Iterator<TEMarinePowerSupplyUnitPO> iterator = psuList.iterator(); iterator.hasNext();) {
            psuPO = iterator.next();
            if (isSamePSU(psuPO, psuName)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

	private static boolean isSameCTB(TEMarineCTBPO ctbPO, String ctbName) {
        boolean isSame = false;
        isSame = ctbPO.getName().equals(ctbName);
        return isSame;
    }

	private static boolean isSamePSU(TEMarinePowerSupplyUnitPO psuPO, String psuName) {
        boolean isSame = false;
        isSame = psuPO.getName().equals(psuName);
        return isSame;
    }

	/**
	 * Compares station names only; no other field of stnPO takes part.
	 */
	public static boolean isPOExistInDB(TEMarineStationPO stnPO) {
        boolean isExist = false;
        List<TEMarineStationPO> stnPOList = new ArrayList<TEMarineStationPO>();
        getPOFromDateBase(stnPOList);
        for (TEMarineStationPO dbPO : stnPOList) {
            if (isSameStn(stnPO, dbPO)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }

	private static boolean isSameStn(TEMarineStationPO stnPO, TEMarineStationPO dbPO) {
        boolean isSame = false;
        isSame = stnPO.getName().equals(dbPO.getName());
        return isSame;
    }

	/**
	 * Appends the stations to the caller's list and returns 0 on success. Returns 1092743443 when
	 * findAll throws or returns null, or the DAO's own nonzero result otherwise. On any failure,
	 * no entries are added.
	 */
	public static int getPOFromDateBase(List<TEMarineStationPO> stnPOList) {
        int returnCode = 0;
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        } catch (Exception e) {
            normalLogger.error("Marine find all data error!", e);
            returnCode = 1092743443;
            return returnCode;
        }
        
        if(0 == returnCode && null == dbResult) {
            normalLogger.error("The dbResult is null!");
            returnCode = 1092743443;
            return returnCode;
        }

        returnCode = dbResult.getResult();
        TEMarineStationPO stationPO = null;

        if (0 == returnCode) {
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                // Each row is cast to TEMarineStationPO, matching the class passed to findAll.
                stationPO = (TEMarineStationPO) obj;
                stnPOList.add(stationPO);
            }
        }

        return returnCode;
    }
	/**
	 * Builds a BU object that carries only the name, then compares it with every BU returned by
	 * queryAllBUInfo.
	 */
	public static boolean isBUExistInDB(String buName) {
        boolean isExist = false;
        TEMarineBUPO buPO = new TEMarineBUPO();

        buPO.setBuName(buName);
        isExist = isPOExistInDB(buPO);
        return isExist;
    }

	/**
	 * The loaded list starts empty, so if queryAllBUInfo adds nothing, the answer is false.
	 */
	public static boolean isPOExistInDB(TEMarineBUPO buPO) {
        boolean isExist = false;
        List<TEMarineBUPO> buPOList = new ArrayList<TEMarineBUPO>();
        TEBUDataOperationInterface buDataOperService = new TEBUDataBaseOperService();
        buDataOperService.queryAllBUInfo(buPOList);
        isExist = isPOExistInDB(buPOList, buPO);
        return isExist;
    }
	
	/**
	 * Null inputs give false instead of failing.
	 */
	private static boolean isPOExistInDB(List<TEMarineBUPO> buPOList, TEMarineBUPO buPO) {
        boolean isExist = false;
        if (null == buPOList || null == buPO){
        	return isExist;
        }
        
        for (TEMarineBUPO tempBUPO : buPOList) {
            if (isSameBU(tempBUPO, buPO)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }

	private static boolean isSameBU(TEMarineBUPO tempBUPO, TEMarineBUPO buPO) {
        boolean isSame = false;
        isSame = tempBUPO.getBuName().equals(buPO.getBuName());
        return isSame;
    }


	/**
	 * Same pattern as the BU check, applied to RUs loaded by queryAllRUInfo and compared by RU
	 * name.
	 */
	public static boolean isRUExistInDB(String ruName) {
        TEMarineRUPO ruPO = new TEMarineRUPO();

        ruPO.setRuName(ruName);
        return isRUPOExistInDB(ruPO);
    }

	private static boolean isRUPOExistInDB(TEMarineRUPO ruPO) {
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        TERUDataOperationInterface ruDataOperService = new TERUDataBaseOperService();
        ruDataOperService.queryAllRUInfo(ruList);

        return isRUExistInList(ruList, ruPO);
    }

	private static boolean isRUExistInList(List<TEMarineRUPO> ruList, TEMarineRUPO ruPO) {
        boolean isExist = false;
        if (ruList == null || ruPO == null)
            return false;

        for (TEMarineRUPO tmpRUPO : ruList) {
            if (isSameRu(tmpRUPO, ruPO)) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }
	
	private static boolean isSameRu(TEMarineRUPO tmpRUPO, TEMarineRUPO ruPO) {
        // Null entries in the list count as non-matching, so one null record does not stop the
        // scan.
        if (tmpRUPO == null || ruPO == null) {
            return false;
        }
        return tmpRUPO.getRuName().equals(ruPO.getRuName());
    }
}
