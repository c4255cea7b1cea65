/*
 * Loads performance indicator definitions from an XML file under the application path into static
 * lookup maps, and answers lookups by type, short name or numeric ID. There are two independent
 * loads. initAsonXml fills the ASON maps straight from the XML. initXml merges each XML indicator
 * with event rows read from TransPerfDB, files it into the SDH or RMON map, and drops indicators
 * that match neither. Lookup methods start the matching load lazily on first use. Each load sets
 * its flag only after a parsed document was walked, so a missing or unreadable file makes the next
 * lookup try again.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.io.File;
import java.util.ArrayList;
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

    
    /**
     * Database name passed to DaoFactory by both event queries.
     */
    private static final String DBNAME = "TransPerfDB";
    
    /**
     * Read by both init methods, so the ASON and non-ASON maps come from the same file.
     */
    public static final String INDI_PATH = VmfCommonContants.APP_PATH+"/conf/performance/pmIndicators.xml";

    /**
     * Filled only by initXml, keyed by supportObjectInfo; each list holds the indicators kept by
     * either the SDH or RMON branch, in file order, and rejected indicators never appear here.
     */
    public final static Map<String, List<IndicatorData>> indiIdOfMaps = new HashMap<String, List<IndicatorData>>();

    // key indiIndex
    public final static Map<Integer, IndicatorData> idToIndiMap = new HashMap<Integer, IndicatorData>();

    //key indiIndex
    public final static Map<Integer, IndicatorData> idToAsonIndiMap = new HashMap<Integer, IndicatorData>();

    // key indiType indiName
    public final static Map<String, List<IndicatorData>> idToIndiAsonMap = new HashMap<String, List<IndicatorData>>();

    // key indiIndex
    public final static Map<Integer, IndicatorData> idToIndiMap_RMON = new HashMap<Integer, IndicatorData>();

    private final static Logger logger = RunLogger.getRunLogger();

    /**
     * Final path segments that isDataValue accepts.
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
     * Read without the lock by every lookup; a reader that sees false calls the synchronized init,
     * which returns at once if another thread has finished loading in the meantime.
     */
    private static volatile boolean isInit = false;
    private static volatile boolean asonInit = false;

    /**
     * Each element is parsed on its own inside try/catch, so a malformed indicator is logged and
     * skipped without stopping the rest. Duplicate real IDs keep only the last entry in the ID map
     * but all entries in the type list.
     */
    public static synchronized void initAsonXml() {
        if (asonInit) {
            return;
        }

        Document doc = null;
        File file = new File(INDI_PATH);

        // A missing file leaves doc null, so the method returns without setting asonInit.
        if (file.exists() == true) {
            logger.info("load file :" + INDI_PATH);
            doc = TEParseXMLFile.parseFile(file);
        }

        if (null == doc) {
            return;
        }

        NodeList cmds = doc.getElementsByTagName("indicator");
        int iSize = cmds.getLength();

        for (int i = 0; i < iSize; i++) {
            try {
            Element cmdElement = (Element) cmds.item(i);
            IndicatorData inid = parseOneIndicator(cmdElement);

            String indiType = inid.getSupportObjectInfo();
                idToAsonIndiMap.put(inid.getRealIndicatorID(), inid);

            if (idToIndiAsonMap.keySet().contains(indiType)) {
                idToIndiAsonMap.get(indiType).add(inid);
            } else {
                List<IndicatorData> indiList = new ArrayList<IndicatorData>();
                indiList.add(inid);
                    idToIndiAsonMap.put(indiType, indiList);
            }
            } catch (Exception ex) {
                logger.error(ex.toString());
            }
        }
        asonInit = true;
    }

    /**
     * Returns the first indicator in the type's list whose short name equals indiName, or null
     * when the type or name is unknown.
     */
    public static IndicatorData getAsonIndicatorDataByName(String indiType, String indiName) {
        if (!asonInit) {
            initAsonXml();
        }

        if (idToIndiAsonMap.containsKey(indiType)) {
            for (IndicatorData data : idToIndiAsonMap.get(indiType)) {
                if (data.getInidcatorshortenedName().equals(indiName)) {
                    return data;
                }
            }
        }

        return null;
    }

    /**
     * Both event tables are read before the XML loop; either query failing yields an empty map,
     * which sends every indicator depending on it to the rejection branch.
     */
    public static synchronized void initXml() {
        if (isInit) {
            return;
        }
        Document doc = TEParseXMLFile.parseFile(INDI_PATH);
        if (null == doc) {
            return;
        }

        Map<Integer, BaseEventDatas> sdhDBEvents = getSDHEventFromDB();
        Map<Integer, PtnRMONEvent> rmonDBEvents = getRMONEventFromDB();
        NodeList cmds = doc.getElementsByTagName("indicator");
        int iSize = cmds.getLength();

        for (int i = 0; i < iSize; i++) {
            try {
            Element cmdElement = (Element) cmds.item(i);
            IndicatorData inid = parseOneIndicator(cmdElement);

                int realID = inid.getRealIndicatorID();
            String indiType = inid.getSupportObjectInfo();
                BaseEventDatas dbEvent = null;

                // The SDH branch needs the real ID in the SDH table and a type other than
                // "rmonsdh_path" or "interface". Example: type "interface" whose ID is in both
                // tables goes to RMON; any other type whose ID is only in the RMON table is
                // rejected.
                if (sdhDBEvents.containsKey(realID)
                        && !(indiType.equals("rmonsdh_path"))
                        && !(indiType.equals("interface"))) { // is sdh

                    dbEvent = sdhDBEvents.get(realID);

                    // sdh
                    updateSdhIndicator(inid, dbEvent);
                    idToIndiMap.put(inid.getRealIndicatorID(), inid);
                } else if (rmonDBEvents.containsKey(realID)
                        && (indiType.equals("rmonsdh_path")
                                || indiType.equals("interface"))) {

                    PtnRMONEvent dbEvent1 = rmonDBEvents.get(realID);
                    updateRmonIndicator(inid, dbEvent1);
                    idToIndiMap_RMON.put(inid.getRealIndicatorID(), inid);
                } else {
                    logger.error("IndicatorParser: Indicator ID " + inid.getIndiId() + "is not right.");
                    // Skipping here keeps rejected indicators out of indiIdOfMaps, so no name,
                    // type or ID lookup can find them.
                    continue;
                }

            if (indiIdOfMaps.keySet().contains(indiType)) {
                indiIdOfMaps.get(indiType).add(inid);
            } else {
                List<IndicatorData> indiList = new ArrayList<IndicatorData>();
                indiList.add(inid);
                indiIdOfMaps.put(indiType, indiList);
            }
            } catch (Exception ex) {
                logger.error(ex.toString());
            }

        }

        isInit = true;
    }

    /**
     * Copies the event name into both name and description, a null unit name as "", and the unit;
     * threshold, group and type fields keep their XML values.
     */
    private static void updateRmonIndicator(IndicatorData inid, PtnRMONEvent dbEvent) {

        // update name display
        inid.setInidcatorName(dbEvent.getEventName());

        String unitName = dbEvent.getUnitName();
        if (null != unitName) {
            inid.setIndicatorUnitName(unitName);
        } else {
            inid.setIndicatorUnitName("");
        }

        inid.setIndicatorDesc(dbEvent.getEventName());
        inid.setUnit(dbEvent.getUnit());

    }

    /**
     * The subtype and pMLocation both take the event's PM location, which is what getIndicators
     * matches subType against.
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
     * Reads the first child with each tag. Every tag except fbtype must exist, otherwise item(0)
     * is null, getTextContent throws, and the caller skips the indicator.
     */
    private static IndicatorData parseOneIndicator(Element cmdElement) {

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

        // The ID text is hexadecimal, for example "1A" gives 26, while oldinidcatorID below is
        // decimal.
        int indiId = Integer.valueOf(indiIdNode.getTextContent(), 16);
        int oldindiId = 0;
        // A blank old ID leaves 0.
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

        // fbtype is optional; without it IndicatorData keeps its default.
        if (cmdElement.getElementsByTagName("fbtype").getLength() > 0) {
            Node fbNode = cmdElement.getElementsByTagName("fbtype").item(0);
            int fbtype = Integer.parseInt(fbNode.getTextContent().trim());
            inid.setFbtype(fbtype);
        }

		// The English name is the default and is replaced only when PerformanceConst.isZh() is
		// true.
		inid.setInidcatorName(inidcatorName_en);
		if(PerformanceConst.isZh()){//多语言
			inid.setInidcatorName(inidcatorName);
		}

		inid.setIndicatorUnitName(indicatorUnitName);


        // An empty unit means a factor of 1.0f; "0.1" gives 0.1f.
        if (!unit.isEmpty()) {
            inid.setUnit(Float.valueOf(unit));
        } else {
            inid.setUnit(1.0f);
        }

        // Blank numeric fields leave their setters uncalled, so IndicatorData defaults stay in
        // place.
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
        // The description copies whichever display name was chosen above.
        inid.setIndicatorDesc(inid.getInidcatorName());

        return inid;
    }

    /**
     * Looks only at RMON indicators; unknown IDs give "".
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
     * Only SDH-branch indicators are found; an RMON indicator's ID returns null.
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
     * Triggers the ASON load, not initXml, so it works even when the database merge rejected the
     * indicator.
     */
    public static IndicatorData getSdhEventByIDAson(Integer id) {

        if (!asonInit) {
            initAsonXml();
        }

        if (idToAsonIndiMap.containsKey(id)) {
            return idToAsonIndiMap.get(id);
        } else {
            return null;
        }
    }

    /**
     * Covers both SDH and RMON indicators, since both branches add to indiIdOfMaps.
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
     * Returns PerformanceConst.NMS_INVAILD when the type or name is not found.
     */
    public static int getIndicatorIDByName(String indiType, String indiName) {

        IndicatorData data = getIndicatorDataByName(indiType, indiName);

        if (null != data) {
            return data.getRealIndicatorID();
        } else {
            return PerformanceConst.NMS_INVAILD;
        }

    }

    /**
     * Searches all types in HashMap order, so if one short name appears under several types, which
     * match is returned is unspecified; "" when none matches.
     */
    public static String getIndicatorDesc(String indiName) {

        if (!isInit) {
            initXml();
        }

        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (data.getInidcatorshortenedName().equals(indiName)) {
                    return data.getInidcatorName();
                }
            }
        }
        return "";
    }

    /**
     * Same search as getIndicatorDesc; an unknown name yields 1.0f, the same as an empty unit.
     */
    public static Float getIndicatorUnit(String indiName) {
        if (!isInit) {
            initXml();
        }
        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (data.getInidcatorshortenedName().equals(indiName)) {
                    return data.getUnit();
                }
            }
        }
        return 1.0f;
    }



    public static String getIndicatorUnitName(String indiName) {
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
     * Returns the matching indicator's unit name, the same value getIndicatorUnitName gives, or
     * "".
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
     * Checks only the last slash-separated segment: "a/b/dataValue" is true and "dataValue/x" is
     * false. Because split drops trailing empty strings, "a/dataValue/" is also true, and "/"
     * gives an empty array, which the length check rejects.
     */
    public static boolean isDataValue(String xPath) {
        String[] names = xPath.split("/");
        if (names.length >= 1 && dataValueNames.contains(names[names.length - 1])) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Any query failure returns an empty map; only VMFException is logged. When event IDs repeat,
     * the last row wins.
     */
    public static Map<Integer, BaseEventDatas> getSDHEventFromDB() {

        Map<Integer, BaseEventDatas> result = new HashMap<Integer, BaseEventDatas>();

        List<BaseEventDatas> exclist = new ArrayList<BaseEventDatas>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            exclist.addAll((List<BaseEventDatas>) dao.queryAll(BaseEventDatas.class));
        } catch (VMFException e) {
            logger.error("can't get TEThrCrsLog", e);

            return result;
        } catch (Exception ex) {
            return result;
        }

        for (BaseEventDatas event : exclist) {
            result.put(event.getEventID(), event);
        }

        return result;
    }

    /**
     * Same contract as getSDHEventFromDB, for the RMON event table.
     */
    public static Map<Integer, PtnRMONEvent> getRMONEventFromDB() {

        Map<Integer, PtnRMONEvent> result = new HashMap<Integer, PtnRMONEvent>();

        List<PtnRMONEvent> exclist = new ArrayList<PtnRMONEvent>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            exclist.addAll((List<PtnRMONEvent>) dao.queryAll(PtnRMONEvent.class));
        } catch (VMFException e) {
            logger.error("can't get TEThrCrsLog", e);

            return result;
        } catch (Exception ex) {
            return result;
        }

        for (PtnRMONEvent event : exclist) {
            result.put(event.getEventID(), event);
        }

        return result;
    }

    /**
     * Matches against the real indicator ID and returns the short name, or null when nothing
     * matches.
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
     * The Set removes short names repeated across types, so the returned order is unspecified.
     * Only updateSdhIndicator sets the subtype, so RMON entries match only on their default value.
     */
    public static List<String> getIndicators(int mainType, int subType) {

        if (!isInit) {
            initXml();
        }

        List<String> indicatorNames = new ArrayList<String>();
        Set<String> tempSet = new HashSet<String>();

        for (List<IndicatorData> dataList : indiIdOfMaps.values()) {
            for (IndicatorData data : dataList) {
                if (mainType == data.getIndicatorMainType() && subType == data.getIndicatorSubType()) {
                    tempSet.add(data.getInidcatorshortenedName());
                }
            }
        }

        indicatorNames.addAll(tempSet);



        return indicatorNames;
    }

    /**
     * Maps an XML indiId to its real ID; when no indicator matches, it logs a warning and returns
     * the input unchanged.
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
     * Returns the map's own list, not a copy, so a caller that modifies it changes what later
     * lookups see; unknown types get a new empty list.
     */
    public static List<IndicatorData> getIndicatorsByType(String instanceType) {
        List<IndicatorData> indicators = new ArrayList<IndicatorData>();

        if (!isInit) {
            initXml();
        }

        if (indiIdOfMaps.containsKey(instanceType)) {
            return indiIdOfMaps.get(instanceType);
        }

        return indicators;
    }
}
