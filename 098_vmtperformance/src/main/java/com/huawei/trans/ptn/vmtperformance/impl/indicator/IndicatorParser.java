/*
 * Loads indicator definitions once from pmIndicators.xml under the application path. Each one is
 * merged with its matching SDH or RMON event row from the TransPerfDB tables, and the results are
 * cached in static maps keyed by support type, short name, real ID and long ID. initXml fills the
 * maps under the class lock and sets isInit only after a full pass. Every public lookup calls
 * initXml first while isInit is false, so no explicit startup call is needed. A lookup that misses
 * returns an empty string, null, 1, an empty list or the input ID, depending on the method.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.po.BaseEventDatas;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.po.PtnRMONEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IndicatorParser {
    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * Database name passed to the DAO factory by both event-table queries.
     */
    private static final String DBNAME = "TransPerfDB";

    /**
     * 指标XML定义文件路径.
     */
    public static final String INDI_PATH = VmfCommonContants.APP_PATH + "/conf/performance/pmIndicators.xml";

    /**
     * 按指标支持类型为主键的所有指标信息.
     */
    private static final Map<String, List<IndicatorData>> indiIdOfMaps = new HashMap<String, List<IndicatorData>>();

    /**
     * 指标基础信息map.
     */
    private static final Map<String, IndicatorData> eventBaseMaps = new HashMap<String, IndicatorData>();

    /**
     * 指标ID-指标信息;.
     */
    private static final Map<Integer, IndicatorData> idToIndiMap = new HashMap<Integer, IndicatorData>();

    /**
     * 指标ID-指标信息;.
     */
    private static final Map<Integer, IndicatorData> idToIndiMap_RMON = new HashMap<Integer, IndicatorData>();

    /**
     * 指标LongID-指标名称;.
     */
    private static final Map<Integer, String> longIdToNameMap = new HashMap<Integer, String>();

    /**
     * Last path segments that isDataValue accepts as data values; filled once by the static block
     * below and only read afterwards.
     */
    private static List<String> dataValueNames = new ArrayList<String>();

    static {
        dataValueNames.add("dataValue");
        dataValueNames.add("thresholdMaxValue");
        dataValueNames.add("thresholdMinValue");
        dataValueNames.add("highTrValue");
        dataValueNames.add("highClearValue");
    }

    /**
     * Set true only at the end of a completed initXml pass. It is volatile so getters can read it
     * without the lock, while initXml rechecks it under the class lock so two threads cannot both
     * fill the maps.
     */
    private static volatile boolean isInit = false;

    /**
     * 解析XML.
     */
    public static synchronized void initXml() {
        if (isInit) {
            return;
        }
        Document doc = null;
        File file = new File(INDI_PATH);
        // A missing file or a null parse result ends the call with isInit still false, so the next
        // lookup tries to load again.
        if (file.exists()) {
            logger.info("load file :" + INDI_PATH);
            doc = TEParseXMLFile.parseFile(file);
        }
        if (null == doc) {
            return;
        }
        // Both event tables must be non-empty. An empty result, which is also what a failed query
        // returns, stops the load before any map is touched and leaves isInit false.
        Map<Integer, BaseEventDatas> sdhDBEvents = getSDHEventFromDB();
        if (sdhDBEvents.size() <= 0) {
            return;
        }
        Map<Integer, PtnRMONEvent> rmonDBEvents = getRMONEventFromDB();
        if (rmonDBEvents.size() <= 0) {
            return;
        }
        NodeList cmds = doc.getElementsByTagName("indicator");
        int iSize = cmds.getLength();
        // Each indicator element is handled on its own. Any exception, such as one from a missing
        // child element, is logged and only that indicator is dropped.
        for (int i = 0; i < iSize; i++) {
            try {
                Element cmdElement = (Element) cmds.item(i);
                IndicatorData inid = parseOneIndicator(cmdElement);
                int realID = inid.getRealIndicatorID();
                String indiType = inid.getSupportObjectInfo();
                // Types rmonsdh_path and interface may only match RMON events; all other types may
                // only match SDH events. For example, real ID 5 with type interface that exists
                // only in the SDH table falls to the error branch and is cached nowhere.
                if (sdhDBEvents.containsKey(realID)
                        && !indiType.equals("rmonsdh_path") && !indiType.equals("interface")) {
                    BaseEventDatas dbEvent = sdhDBEvents.get(realID);
                    // DB values replace the XML name, unit and threshold fields. Only this SDH
                    // branch records the XML ID in longIdToNameMap, so getNameBylongID finds SDH
                    // indicators only.
                    updateSdhIndicator(inid, dbEvent);
                    idToIndiMap.put(inid.getRealIndicatorID(), inid);
                    longIdToNameMap.put(inid.getIndiId(), inid.getInidcatorshortenedName());
                } else if (rmonDBEvents.containsKey(realID)
                        && (indiType.equals("rmonsdh_path") || indiType.equals("interface"))) {
                    PtnRMONEvent dbEvent = rmonDBEvents.get(realID);
                    updateRmonIndicator(inid, dbEvent);
                    idToIndiMap_RMON.put(inid.getRealIndicatorID(), inid);
                } else {
                    logger.error("IndicatorParser: Indicator ID " + inid.getIndiId() + "is not right.");
                    continue;
                }

                // Reached only for accepted indicators; groups them by support type, keeping XML
                // order within each list.
                if (indiIdOfMaps.keySet().contains(indiType)) {
                    indiIdOfMaps.get(indiType).add(inid);
                } else {
                    List<IndicatorData> indiList = new ArrayList<IndicatorData>();
                    indiList.add(inid);
                    indiIdOfMaps.put(indiType, indiList);
                }
                // Keyed by short name alone, so a later indicator with the same short name, SDH or
                // RMON, replaces the earlier one here, while both stay in indiIdOfMaps.
                eventBaseMaps.put(inid.getInidcatorshortenedName(), inid);
            } catch (Exception ex) {
                logger.error(ex.toString());
            }
        }
        isInit = true;
    }

    /**
     * Reads longIdToNameMap, which holds only SDH indicators keyed by their hexadecimal XML
     * inidcatorID value; returns an empty string on a miss.
     */
    public static String getNameBylongID(int longID) {
        if (!isInit) {
            initXml();
        }
        if (longIdToNameMap.containsKey(longID)) {
            return longIdToNameMap.get(longID);
        } else {
            return "";
        }
    }

    /**
     * Copies RMON event data over the XML values. The event name also becomes the description, and
     * a null unit name becomes an empty string.
     */
    private static void updateRmonIndicator(IndicatorData inid, PtnRMONEvent dbEvent) {
        inid.setInidcatorName(dbEvent.getEventName());
        String unitName = dbEvent.getUnitName();
        if (null != unitName) {
            inid.setIndicatorUnitName(unitName);
        } else {
            inid.setIndicatorUnitName("");
        }
        inid.setIndicatorDesc(dbEvent.getEventName());
        inid.setUnit(dbEvent.getUnit());
        inid.setIsCount(dbEvent.getIsCount());
    }
    
    /**
     * Copies the same fields as the RMON update, plus threshold type, group, main type, extra
     * type, UAT flag and the default 15-minute low, 15-minute high and 24-hour thresholds. The PM
     * location is written both as sub type and as pMLocation, the field getIndicators matches on.
     */
    private static void updateSdhIndicator(IndicatorData inid, BaseEventDatas dbEvent) {
        inid.setInidcatorName(dbEvent.getEventName());
        String unitName = dbEvent.getUnitName();
        if (null != unitName) {
            inid.setIndicatorUnitName(unitName);
        } else {
            inid.setIndicatorUnitName("");
        }
        inid.setIndicatorDesc(dbEvent.getEventName());
        inid.setUnit(dbEvent.getUnit());
        inid.setThresholdType(dbEvent.getThresholdType());
        inid.setIndicatorGroupID(dbEvent.getGroupID());
        inid.setIndicatorMainType(dbEvent.getMainType());
        inid.setIndicatorSubType(dbEvent.getPMLocation());
        inid.setIndicatorExType(dbEvent.getExType());
        inid.setIsUAT(dbEvent.getIsUAT());
        inid.setThr15mLow(dbEvent.getDftThr15mLow());
        inid.setThr15High(dbEvent.getDftThr15mHigh());
        inid.setThr24H(dbEvent.getDftThr24h());
        inid.setpMLocation(dbEvent.getPMLocation());
        inid.setpMParameterName(dbEvent.getPMParameterName());
    }

    /**
     * Builds an IndicatorData from the children of one indicator element. Every listed child is
     * read through item(0) without a check, so a missing one throws to the catch in initXml.
     */
    private static IndicatorData parseOneIndicator(Element cmdElement) {
        // 读出指标个字段
        Node indiIdNode = cmdElement.getElementsByTagName("inidcatorID").item(0);
        Node oldindiIdNode = cmdElement.getElementsByTagName("oldinidcatorID").item(0);
        Node inidcatorNameNode = cmdElement.getElementsByTagName("inidcatorName").item(0);
        Node inidcatorName_enNode = cmdElement.getElementsByTagName("inidcatorName_en").item(0);
        Node indiNameNode = cmdElement.getElementsByTagName("inidcatorshortenedName").item(0);
        Node indicatorUnitNameNode = cmdElement.getElementsByTagName("indicatorUnitName").item(0);
        Node UnitNode = cmdElement.getElementsByTagName("Unit").item(0);
        Node indicatorGroupIDNode = cmdElement.getElementsByTagName("indicatorGroupID").item(0);
        Node thresholdTypeNode = cmdElement.getElementsByTagName("ThresholdType").item(0);
        Node indicatorMainTypeNode = cmdElement.getElementsByTagName("indicatorMainType").item(0);
        Node indicatorExTypeNode = cmdElement.getElementsByTagName("indicatorExType").item(0);
        Node indiTypeNode = cmdElement.getElementsByTagName("supportObjectInfo").item(0);
        // inidcatorID is hexadecimal, e.g. text 1A gives 26; oldinidcatorID below is decimal and
        // stays 0 when blank.
        int indiId = Integer.valueOf(indiIdNode.getTextContent(), 16);
        int oldindiId = 0;
        if (!oldindiIdNode.getTextContent().trim().equals("")) {
            oldindiId = Integer.parseInt(oldindiIdNode.getTextContent());
        }

        String indiName = indiNameNode.getTextContent().trim().trim();
        String inidcatorName = inidcatorNameNode.getTextContent().trim();
        String inidcatorName_en = inidcatorName_enNode.getTextContent().trim();
        String indicatorUnitName = indicatorUnitNameNode.getTextContent().trim();
        String unit = UnitNode.getTextContent().trim();
        String indicatorGroupID = indicatorGroupIDNode.getTextContent().trim();
        String thresholdTypeID = thresholdTypeNode.getTextContent().trim();
        String indicatorMainType = indicatorMainTypeNode.getTextContent().trim();
        String indicatorExType = indicatorExTypeNode.getTextContent().trim();
        String indiType = indiTypeNode.getTextContent().trim();

        IndicatorData inid = new IndicatorData();
        inid.setIndiId(indiId);
        inid.setOldindiId(oldindiId);
        inid.setInidcatorshortenedName(indiName);
        inid.setSupportObjectInfo(indiType);
        // fbtype is the only optional child; without it the fbtype setter is not called.
        if (cmdElement.getElementsByTagName("fbtype").getLength() > 0) {
            Node fbNode = cmdElement.getElementsByTagName("fbtype").item(0);
            int fbtype = Integer.parseInt(fbNode.getTextContent().trim());
            inid.setFbtype(fbtype);
        }
        // The English name is the default and is replaced by the Chinese name when
        // PerformanceConst.isZh() is true; initXml later overwrites either with the DB event name.
        inid.setInidcatorName(inidcatorName_en);
        if (PerformanceConst.isZh()) {
            inid.setInidcatorName(inidcatorName);
        }
        inid.setIndicatorUnitName(indicatorUnitName);

        // A blank Unit means a factor of 1, and text 0.1 gives 0.1F. The same 1 is what
        // getIndicatorUnit returns for unknown names.
        if (!unit.isEmpty()) {
            inid.setUnit(Float.valueOf(unit));
        } else {
            inid.setUnit(1F);
        }

        // Blank numeric fields skip their setter, keeping whatever default IndicatorData holds.
        if (!thresholdTypeID.trim().equals("")) {
            inid.setThresholdType(Integer.parseInt(thresholdTypeID));
        }

        if (!indicatorGroupID.trim().equals("")) {
            inid.setIndicatorGroupID(Integer.parseInt(indicatorGroupID));
        }

        if (!indicatorMainType.trim().equals("")) {
            inid.setIndicatorMainType(Integer.parseInt(indicatorMainType));
        }

        if (!indicatorExType.trim().equals("")) {
            inid.setIndicatorExType(Integer.parseInt(indicatorExType));
        }

        inid.setSupportObjectInfo(indiType);
        inid.setIndicatorDesc(inid.getInidcatorName());
        return inid;
    }

    /**
     * Looks up RMON indicators by real ID and returns the short name, or an empty string when
     * absent.
     */
    public static String getIndicatorName_RMON(int id) {
        if (!isInit) {
            initXml();
        }
        if (idToIndiMap_RMON.containsKey(id)) {
            return idToIndiMap_RMON.get(id).getInidcatorshortenedName();
        } else {
            return "";
        }
    }
    
    /**
     * Returns the cached SDH indicator object itself, so changes made by a caller are seen by all
     * later lookups; null on a miss.
     */
    public static IndicatorData getSdhEventByID(Integer id) {
        if (!isInit) {
            initXml();
        }
        if (idToIndiMap.containsKey(id)) {
            return idToIndiMap.get(id);
        } else {
            return null;
        }
    }
    
    /**
     * Linear search of one support type's list; the first indicator in XML order whose short name
     * matches wins.
     */
    public static IndicatorData getIndicatorDataByName(String indiType, String indiName) {
        if (!isInit) {
            initXml();
        }
        if (indiIdOfMaps.containsKey(indiType)) {
            for (IndicatorData data : indiIdOfMaps.get(indiType)) {
                if (data.getInidcatorshortenedName().equals(indiName)) {
                    return data;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the real ID of the match, or PerformanceConst.NMS_INVAILD when the type or name is
     * unknown.
     */
    public static int getIndicatorIDByName(String indiType, String indiName) {
        IndicatorData data = getIndicatorDataByName(indiType, indiName);
        if (data != null) {
            return data.getRealIndicatorID();
        }
        return PerformanceConst.NMS_INVAILD;
    }

    /**
     * Returns the indicator name from the short-name map; after initXml this is the DB event name.
     */
    public static String getIndicatorDesc(String indiName) {
        if (!isInit) {
            initXml();
        }
        if (eventBaseMaps.containsKey(indiName)) {
            return eventBaseMaps.get(indiName).getInidcatorName();
        } else {
            return "";
        }
    }

    public static Float getIndicatorUnit(String indiName) {
        if (!isInit) {
            initXml();
        }
        if (eventBaseMaps.containsKey(indiName)) {
            return eventBaseMaps.get(indiName).getUnit();
        } else {
            return 1F;
        }
    }

    public static String getIndicatorUnitName(String indiName) {
        if (!isInit) {
            initXml();
        }
        if (eventBaseMaps.containsKey(indiName)) {
            return eventBaseMaps.get(indiName).getIndicatorUnitName();
        } else {
            return "";
        }
    }

    /**
     * Scans every support type and returns the unit name of the first indicator with this short
     * name, or an empty string. The order across types follows the HashMap and is unspecified.
     */
    public static String isSupportThreshold(String indiName) {
        if (!isInit) {
            initXml();
        }
        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (data.getInidcatorshortenedName().equals(indiName)) {
                    return data.getIndicatorUnitName();
                }
            }
        }
        return "";
    }

    /**
     * Splits on slashes and tests only the last segment: pm/instance/highTrValue gives true,
     * pm/dataValue/x gives false. It does not load the XML.
     */
    public static boolean isDataValue(String xPath) {
        String[] names = xPath.split("/");
        if ((names.length >= 1) && (dataValueNames.contains(names[names.length - 1]))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads all SDH event rows and keys them by event ID; a later row with the same ID replaces
     * the earlier one. Any exception is logged and an empty map is returned, which makes initXml
     * stop.
     */
    public static Map<Integer, BaseEventDatas> getSDHEventFromDB() {
        Map<Integer, BaseEventDatas> result = new HashMap<Integer, BaseEventDatas>();
        List<BaseEventDatas> exclist = new ArrayList<BaseEventDatas>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            exclist.addAll((List) dao.queryAll(BaseEventDatas.class));
        } catch (VMFException e) {
            logger.error("can't get TEThrCrsLog", e);
            return result;
        } catch (Exception e) {
            logger.error("can't get TEThrCrsLog", e);
            return result;
        }
        for (BaseEventDatas event : exclist) {
            result.put(event.getEventID(), event);
        }
        return result;
    }

    /**
     * Works like getSDHEventFromDB, but reads the RMON event table.
     */
    public static Map<Integer, PtnRMONEvent> getRMONEventFromDB() {
        Map<Integer, PtnRMONEvent> result = new HashMap<Integer, PtnRMONEvent>();
        List<PtnRMONEvent> exclist = new ArrayList<PtnRMONEvent>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            exclist.addAll((List) dao.queryAll(PtnRMONEvent.class));
        } catch (VMFException e) {
            logger.error("can't get TEThrCrsLog", e);
            return result;
        } catch (Exception e) {
            logger.error("can't get TEThrCrsLog", e);
            return result;
        }
        for (PtnRMONEvent event : exclist) {
            result.put(event.getEventID(), event);
        }
        return result;
    }

    /**
     * Returns the short name of the first indicator of any type whose real ID equals eventID, or
     * null. With several matches, the one found depends on the HashMap order of the types.
     */
    public static String getIndicatorNameByOldID(int eventID) {
        if (!isInit) {
            initXml();
        }

        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (eventID == data.getRealIndicatorID()) {
                    return data.getInidcatorshortenedName();
                }
            }
        }

        return null;
    }

    /**
     * Collects every matching short name, repeats included when several types share a real ID.
     */
    public static List<String> getIndicatorNameByOldIDEx(int eventID) {
        List<String> nameList = new ArrayList<String>();
        if (!isInit) {
            initXml();
        }

        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (eventID == data.getRealIndicatorID()) {
                    nameList.add(data.getInidcatorshortenedName());
                }
            }
        }

        return nameList;
    }

    /**
     * Collects the distinct short names whose main type and PM location both match. The HashSet
     * removes duplicates, so the order of the returned list is unspecified.
     */
    public static List<String> getIndicators(int mainType, int subType) {
        if (!isInit) {
            initXml();
        }

        List<String> indicatorNames = new ArrayList<String>();
        Set<String> tempSet = new HashSet<String>();
        
        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (mainType == data.getIndicatorMainType() && subType == data.getpMLocation()) {
                    tempSet.add(data.getInidcatorshortenedName());
                }
            }
        }
        indicatorNames.addAll(tempSet);
        return indicatorNames;
    }

    /**
     * Maps an XML inidcatorID to the real ID of the first indicator that has it. When none has it,
     * a warning is logged and the input is returned unchanged.
     */
    public static int getIndicatorOldID(int eventID) {
        if (!isInit) {
            initXml();
        }
        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (eventID == data.getIndiId()) {
                    return data.getRealIndicatorID();
                }
            }
        }

        logger.warn("the new event id equals old id");
        return eventID;
    }

    /**
     * Limits the real-ID search to one support type; returns null when the type or the ID is
     * absent.
     */
    public static String getIndicatorsByTypeAndID(String instanceType, int eventID) {
        if (!isInit) {
            initXml();
        }
        if (indiIdOfMaps.containsKey(instanceType)) {
            List<IndicatorData> indicators = indiIdOfMaps.get(instanceType);
            for (IndicatorData indicator : indicators) {
                if (indicator.getRealIndicatorID() == eventID) {
                    return indicator.getInidcatorshortenedName();
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list, so a caller may change it without touching the cache; an unknown type
     * gives an empty list.
     */
    public static List<IndicatorData> getIndicatorsByType(String instanceType) {
        List<IndicatorData> indicators = new ArrayList<IndicatorData>();
        if (!isInit) {
            initXml();
        }
        if (indiIdOfMaps.containsKey(instanceType)) {
            indicators.addAll(indiIdOfMaps.get(instanceType));
        }
        return indicators;
    }
    
    /**
     * Returns the values view of idToIndiMap rather than a copy, so it reflects the cache
     * directly.
     */
    public static Collection<IndicatorData> getAllSdhIndicators() {
        if (!isInit) {
            initXml();
        }
        return idToIndiMap.values();
    }
}
