/*
 * Turns an alarm-definition XML document into lists of AlarmInfo and EnumInfo records, held in two
 * static lists that every caller shares. loadXml clears both lists and walks each alarm_info
 * element. For each one it reads the start and cleared trap OIDs, splits the bracketed
 * parameter-name sequences, collects para_info details and registers enum types. It then builds up
 * to two records, one for the start trap and one for the cleared trap, each with its own VBInfo
 * list. Language-specific texts are chosen by adding a suffix to element names, and the instance
 * fields alarmInfo and enumInfo act as cursors: setting one to null and then calling its getter
 * creates a new record and appends it to the matching list.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AlarmInfoParser {
    public static final Logger logger = LoggerFactory.getLogger(AlarmInfoParser.class);
    /**
     * Static, so every instance sees the same lists. loadXml and initial clear them, and the
     * getters return these live lists, so a later load also empties a list a caller obtained
     * earlier.
     */
    private static final List<AlarmInfo> ALARMINFOS = new ArrayList<AlarmInfo>();
    private static final List<EnumInfo> ENUMINFOS = new ArrayList<EnumInfo>();

    // The length limit of a string
    private static final int OID_LENGTH = 100;

    /**
     * All limits are in UTF-8 bytes as counted by checkParamLength; a value over its limit is
     * replaced with an empty string rather than cut short.
     */
    private static final int ENUM_NAME_LENGTH = 50;

    private static final int NAME_LENGTH = 255;

    private static final int ALARM_EXPLAIN_LENGTH = 1200;

    private static final int ALARM_REASON_LENGTH = 2000;

    private static final int ALARM_ADVICE_LENGTH = 4000;

    private static final int ENUM_DESC_LENGTH = 255;

    // Alarm report classification
    private static final int CATEGORY_0 = 0;
    private static final int CATEGORY_1 = 1;
    private static final int CATEGORY_2 = 2;
    private static final int CATEGORY_3 = 3;

    // 告警的清除策略
    private static final int CLEAR_STRATEGY_HW = 2;
    private static final int CLEAR_STRATEGY_NOT_HW = 0;

    // 是否为ID参数的标志
    public static final String YES = "yes";
    public static final String NO = "no";

    // 3700文件中索引类型
    private static final Map<String, String> indexFormMap = new HashMap<String, String>();

    // 3700中用到的名称
    // 告警
    private static final String ALARM_INFOS = "alarm_infos";
    private static final String ALARM_INFO = "alarm_info";
    private static final String ALARM_ID = "alarm_id";
    private static final String RELATIVE_ID = "relative_id";
    private static final String ALARM_LEVEL = "alarm_level";
    private static final String ALARM_TYPE = "alarm_type";
    private static final String ALARM_OBJECT = "obj_type";
    private static final String IS_MASK = "is_mask";
    private static final String START_TIME = "start_time";
    private static final String CLEAR_TIME = "clear_time";
    private static final String ALARM_NAME = "alarm_name";
    private static final String EXPLAIN = "explain";
    private static final String CLEAR_ADVICE = "clear_advice";
    private static final String MEANING = "meaning";

    // 参数信息
    private static final String ALARM_PARA_INFO = "alarm_para_info";
    private static final String PARA_INFO = "para_info";
    private static final String PA_INDEX = "pa_index";
    private static final String PA_NAME = "pa_name";
    private static final String PA_INFO_DATA = "pa_info_data";
    private static final String PA_TYPE = "pa_type";
    private static final String PA_ISID = "pa_isid";
    private static final String PA_ENUMS = "pa_enums";
    private static final String PA_ENUM = "pa_enum";

    // trap的顺序
    private static final String TO_TRAP_PARA_SEQUENCE = "to_trap_para_sequence";
    private static final String ALMCLR_TO_TRAP_PARA_SEQUENCE = "almclr_to_trap_para_sequence";
    private static final String ITUT_PARA_SEQUENCE = "itut_para_sequence";

    // trapoid
    private static final String ALARM_START_OID = "alarm_start_oid";
    private static final String ALARM_CLEARED_OID = "alarm_cleared_oid";
    private static final String TRAP_OID = "trapoid";

    // vb
    private static final String TRAP_VBS = "trap_vbs";
    private static final String TRAP_VB = "trap_vb";
    private static final String VB_OID = "vb_oid";
    private static final String VB_NAME = "vb_name";
    private static final String VB_INDEXS = "vb_indexs";
    private static final String VB_INDEX = "vb_index";

    // 非枚举类型和索引类型
    private static final String NotEnum = "";
    private static final String NotIndex = "";

    // 语言标识
    // 英文标识
    private static final String EN = "_en";

    // 中文标识
    private static final String ZH = "";

    private static final int START = 1;
    private static final int CLEARED = 2;
    private static final int ENUM_TYPE_DEFAULT = 0;

    // 自己的类型
    private static final int NE_COMMUNICATIONSALARM = 2;
    private static final int NE_QUALITYOFSERVICEALARM = 3;
    private static final int NE_PROCESSINGERRORALARM = 4;
    private static final int NE_EQUIPMENTALARM = 5;
    private static final int NE_ENVIRONMENTALALARM = 6;

    // OSS的告警类型
    private static final int NMS_ENVIRONMENTALARM = 2;
    private static final int NMS_HARDWAREALARM = 5;
    private static final int NMS_COMMUNICATIONALARM = 8;
    private static final int NMS_QOSTALARM = 9;
    private static final int NMS_PROCESSINGALALARM = 10;

    /**
     * Only getInstance touches this, and that method is synchronized, so at most one instance is
     * ever created.
     */
    private static volatile AlarmInfoParser instance = null;

    /**
     * Cursor to the record being filled; setAlarmInfo(null) followed by getAlarmInfo starts a new
     * one, which is appended to ALARMINFOS the moment it is created.
     */
    private AlarmInfo alarmInfo;

    /**
     * Same cursor pattern as alarmInfo, used for enum types and appended to ENUMINFOS on creation.
     */
    private EnumInfo enumInfo;

    private AlarmInfoParser() {}

    /**
     * get the instance of the AlarmInfoParser.
     *
     * @return instance of AlarmInfoParser
     */
    public static synchronized AlarmInfoParser getInstance() {
        if (instance == null) {
            instance = new AlarmInfoParser();
        }
        return instance;
    }

    /**
     * get the alarmInfo list from the xml file.
     *
     * @return the list of alarmInfo
     */
    public List<AlarmInfo> getAlarmInfos() {
        return ALARMINFOS;
    }

    /**
     * get the enums list from the xml file.
     *
     * @return the list of enum
     */
    public List<EnumInfo> getEnumInfos() {
        return ENUMINFOS;
    }

    /**
     * get the local EnumInfo.
     *
     * @return the classification enum
     */
    public EnumInfo getEnumInfo() {
        // Creation is lazy, so two calls without setEnumInfo(null) in between return and fill the
        // same EnumInfo.
        if (enumInfo == null) {
            enumInfo = new EnumInfo();
            ENUMINFOS.add(enumInfo);
        }
        return enumInfo;
    }

    /**
     * get the local AlarmInfo.
     *
     * @return the alarmInfo
     */
    private AlarmInfo getAlarmInfo() {
        // The new record is added to ALARMINFOS before any field is set, so it stays in the list
        // even if later parsing stops early.
        if (alarmInfo == null) {
            alarmInfo = new AlarmInfo();
            ALARMINFOS.add(alarmInfo);
        }
        return alarmInfo;
    }

    /**
     * set the alarmInfo.
     *
     * @param anotherAlarmInfo alarmInfo
     */
    private void setAlarmInfo(AlarmInfo anotherAlarmInfo) {
        alarmInfo = anotherAlarmInfo;
    }

    /**
     * Check whether the alarm vbinfos are valid.
     *
     * @return a map data structure of the alarmInfo and AlarmInfo
     */
    public Map<AlarmInfo, AlarmInfo> checkAlarmVBInfo() {
        // Only alarms that fail checkVBInfos are collected, each as a key mapped to null; an empty
        // map means every record passed.
        Map<AlarmInfo, AlarmInfo> alarms = new HashMap<AlarmInfo, AlarmInfo>();
        for (AlarmInfo alarmInfo : ALARMINFOS) {
            if (!checkVBInfos(alarmInfo.getVBInfos())) {
                alarms.put(alarmInfo, null);
            }

        }

        return alarms;
    }

    /**
     * 检测vb参数index是否是1-n连续的 这里认为没有index的都是附加vb，可以任意
     *
     * @param vbInfos vbInfos
     * @return boolean
     */
    private boolean checkVBInfos(List<VBInfo> vbInfos) {
        // A record with no VB list counts as valid.
        if (vbInfos == null) {
            return true;
        }

        // Only positive indexes raise maxNum, so a list whose indexes are all null, zero or
        // negative is accepted without further checks.
        int maxNum = 0;
        for (VBInfo vbInfo : vbInfos) {
            if (vbInfo.getIndex() != null && vbInfo.getIndex() > maxNum) {
                maxNum = vbInfo.getIndex();
            }
        }

        if (maxNum == 0) {
            return true;
        }

        // Lists every expected index from 1 to maxNum, and each VB then removes its own. Example:
        // indexes 1 and 3 give maxNum 3 and the list [1, 2, 3]; removing 1 and 3 leaves [2], so
        // the result is false.
        List<Integer> indexList = new LinkedList<Integer>();
        for (int i = 1; i <= maxNum; i++) {
            indexList.add(i);
        }

        for (VBInfo vbInfo : vbInfos) {
            // remove gets an Integer, so it removes that value, not a position. A duplicate or
            // negative index finds nothing to remove and fails at once, while null and 0 are
            // skipped as extra VBs.
            if (vbInfo.getIndex() != null && vbInfo.getIndex() != 0 && !indexList.remove(vbInfo.getIndex())) {
                return false;
            }
        }

        // Anything left over is a gap in the sequence.
        return indexList.isEmpty();
    }

    /**
     * 获取本地语言
     *
     * @return 本地语言标识
     */
    private String getLocalLang()
    {
        // Uses the JVM default locale. Only the language code "zh" selects the unsuffixed element
        // names; any other language, including an empty one, reads the _en variants.
        Locale locale = Locale.getDefault();
        String NMLanguage = locale.getLanguage();
        if (NMLanguage.equals("zh")) {
            return ZH;
        } else {
            return EN;
        }
    }


    /**
     * 查找参数详情放到map中
     *
     * @param alarmParaInfoElement
     * @param para2Info
     */
    private void searchPara(Element alarmParaInfoElement, Map<String, XmlParaInfo> para2Info,
                            String lang)
    {
        // 查找参数详情放到map中
        Iterator<Element> paraInfoIterator = alarmParaInfoElement.elementIterator(PARA_INFO);
        while (paraInfoIterator.hasNext()) {
            Element paraInfoElement = paraInfoIterator.next();

            // One XmlParaInfo per para_info, stored in para2Info under its pa_name; a repeated
            // name overwrites the earlier entry.
            XmlParaInfo xmlParaInfo = new XmlParaInfo();
            xmlParaInfo.setIsProced(false);

            // 获取paIndex
            Element paIndexElement = paraInfoElement.element(PA_INDEX);
            // Each para_info needs pa_index, pa_name, the language-specific pa_info_data, pa_type
            // and pa_isid. A non-numeric pa_index throws NumberFormatException, which neither this
            // method nor loadXml catches.
            int paIndex = Integer.parseInt(paIndexElement.getText());
            xmlParaInfo.setPaIndex(paIndex);

            // 获取paraName
            Element paNameElement = paraInfoElement.element(PA_NAME);
            String paName = paNameElement.getText();
            xmlParaInfo.setPaName(paName);

            // 获取paraInfo
            Element paInfoDataElement = paraInfoElement.element(PA_INFO_DATA + lang);

            // For Chinese the element read is pa_info_data, otherwise pa_info_data_en.
            String paInfo = paInfoDataElement.getText();

            xmlParaInfo.setPaInfoData(paInfo);

            // 获取paraType
            Element paTypeElement = paraInfoElement.element(PA_TYPE);
            String paType = paTypeElement.getText();
            xmlParaInfo.setPaType(paType);

            // 获取paIsid
            Element paIsidElement = paraInfoElement.element(PA_ISID);
            String paIsid = paIsidElement.getText();
            // Only an exact "Y" marks an ID parameter; "y", "N" or anything else becomes NO.
            if (paIsid.equals("Y")) {
                xmlParaInfo.setPaIsId(YES);
            } else {
                xmlParaInfo.setPaIsId(NO);
            }

            Element paEnumsElement = paraInfoElement.element(PA_ENUMS);
            String paEnums = NotEnum;
            if (null != paEnumsElement) {
                // When pa_enums exists, the stored enum name is the pa_type text, the same name
                // handleEnums gives the EnumInfo, which ties each VB to its enum type.
                paEnums = paTypeElement.getText();
            }

            xmlParaInfo.setPaEnums(paEnums);

            // 以参数名为key
            para2Info.put(paName, xmlParaInfo);
        }
    }


    /**
     * 创建并设置枚举
     *
     * @param alarmParaInfoElement
     * @param enumNameMap
     */
    private void handleEnums(Element alarmParaInfoElement, List<String> enumNameMap)
    {

        // enumNameMap gets one entry per para_info: the pa_type when a new enum type is
        // registered, otherwise NotEnum. The list is new for each alarm_info, so the same type
        // used by two alarms yields two EnumInfo records.
        Iterator<Element> paraInfoIterator = alarmParaInfoElement.elementIterator(PARA_INFO);
        while (paraInfoIterator.hasNext()) {
            Element paraInfoElement = paraInfoIterator.next();

            // 获取paraType
            Element paTypeElement = paraInfoElement.element(PA_TYPE);
            String paType = paTypeElement.getText();

            Element paEnumsElement = paraInfoElement.element(PA_ENUMS);
            if (null != paEnumsElement && !enumNameMap.contains(paType)) {
                enumNameMap.add(paType);

                // Clearing the cursor first makes getEnumInfo create a fresh EnumInfo and append
                // it to ENUMINFOS.
                setEnumInfo(null);

                EnumInfo enumInfo = getEnumInfo();
                enumInfo.setHWEquip(true);
                enumInfo.setEnumName(paType);

                List<EnumValueDesc> enumKeyValues = enumInfo.getEnumKeyValues();
                Iterator<Element> enumIterator = paEnumsElement.elementIterator(PA_ENUM);
                while (enumIterator.hasNext()) {
                    EnumValueDesc enumValueDesc = new EnumValueDesc();
                    Element paEnumElement = enumIterator.next();
                    // The id attribute is the enum key; a missing, empty or over-50-byte id is
                    // stored as an empty string.
                    String enumValue = paEnumElement.attributeValue("id");

                    if (!checkParamLength(enumValue, ENUM_NAME_LENGTH)) {
                        enumValue = "";
                    }
                    enumValueDesc.setValue(enumValue);

                    String enumName = paEnumElement.getText();
                    // Descriptions over 255 UTF-8 bytes are blanked the same way, not shortened.
                    if (!checkParamLength(enumName, ENUM_DESC_LENGTH)) {
                        enumName = "";
                    }
                    enumValueDesc.setDesc(enumName);
                    enumValueDesc.setType(ENUM_TYPE_DEFAULT);

                    enumKeyValues.add(enumValueDesc);
                }
            } else {
                enumNameMap.add(NotEnum);
            }
        }
    }

    /**
     * 处理alarm的描述
     *
     * @param alarmInfo
     * @param alarmInfoElement
     */
    private void handleAlarmDesc(AlarmInfo alarmInfo, Element alarmInfoElement, String lang)
    {
        // Called once per trap pass, so the start and cleared records of one alarm_info get the
        // same texts, level and type; all four language elements plus alarm_level and alarm_type
        // must be present.
        Element alarmNameElement = alarmInfoElement.element(ALARM_NAME + lang);
        String alarmName = alarmNameElement.getText();

        if (!checkParamLength(alarmName, NAME_LENGTH)) {
            alarmName = "";
        }


        alarmInfo.setAlarmName(alarmName);

        Element alarmExplainElement = alarmInfoElement.element(EXPLAIN + lang);
        String alarmExplain = alarmExplainElement.getText();

        // The explain text is checked against ALARM_REASON_LENGTH (2000 bytes) and the meaning
        // below against ALARM_EXPLAIN_LENGTH (1200 bytes).
        if (!checkParamLength(alarmExplain, ALARM_REASON_LENGTH)) {
            alarmExplain = "";
        }

        alarmInfo.setExplain(alarmExplain);

        Element alarmMeaningElement = alarmInfoElement.element(MEANING + lang);
        String alarmMeaning = alarmMeaningElement.getText();

        if (!checkParamLength(alarmMeaning, ALARM_EXPLAIN_LENGTH)) {
            alarmMeaning = "";
        }

        alarmInfo.setMeaning(alarmMeaning);

        Element clearAdviceElement = alarmInfoElement.element(CLEAR_ADVICE + lang);
        String clearAdvice = clearAdviceElement.getText();

        if (!checkParamLength(clearAdvice, ALARM_ADVICE_LENGTH)) {
            clearAdvice = "";
        }
        alarmInfo.setClearAdvice(clearAdvice);

        Element alarmLevelElement = alarmInfoElement.element(ALARM_LEVEL);
        // A non-numeric alarm_level or alarm_type throws NumberFormatException out of loadXml.
        int alarmLevel = Integer.parseInt(alarmLevelElement.getText());
        alarmInfo.setAlarmLevel(alarmLevel);

        Element alarmTypeElement = alarmInfoElement.element(ALARM_TYPE);

        int alarmType = Integer.parseInt(alarmTypeElement.getText());
        // The element's own type code is converted to the OSS code before it is stored.
        int ossAlarmType = switchAlarmTypeToOSS(alarmType);
        alarmInfo.setAlarmType(ossAlarmType);
    }

    /**
     * 将自己的告警类型转换为OSS的告警类型
     *
     * @return int
     */
    private int switchAlarmTypeToOSS(int alarmType) {
        // Worked mapping: 2→8, 3→9, 4→10, 5→5, 6→2; every other code, including 0 and negatives,
        // falls back to 2.
        int ossAlarmType = NMS_ENVIRONMENTALARM;
        switch (alarmType) {
            case NE_COMMUNICATIONSALARM:
                ossAlarmType = NMS_COMMUNICATIONALARM;
                break;
            case NE_QUALITYOFSERVICEALARM:
                ossAlarmType = NMS_QOSTALARM;
                break;
            case NE_PROCESSINGERRORALARM:
                ossAlarmType = NMS_PROCESSINGALALARM;
                break;
            case NE_EQUIPMENTALARM:
                ossAlarmType = NMS_HARDWAREALARM;
                break;
            case NE_ENVIRONMENTALALARM:
                ossAlarmType = NMS_ENVIRONMENTALARM;
                break;
            default:
                ossAlarmType = NMS_ENVIRONMENTALARM;
                break;
        }
        return ossAlarmType;
    }


    /**
     * 处理vbinfo
     *
     * @param vbInfos
     * @param trapVbsElement
     * @param outPara
     * @param para2Info
     */
    private void handleVbInfo(List<VBInfo> vbInfos, Element trapVbsElement, List<String> outPara, Map<String, XmlParaInfo> para2Info)
    {
        //向vb中添充值
        VBInfo vbInfo = null;
        // 这里index从1开始 而不是0
        int procIndex = 1;
        // vbIndexInTrap counts matched VBs and picks the parameter name, so the n-th trap_vb pairs
        // with the n-th name in outPara. Example: outPara ["a", "b"] and two trap_vb elements give
        // VB a with index 1, then VB b with index 2.
        int vbIndexInTrap = 0;
        int vbNameInTrap = 0;
        Iterator<Element> trapVbIterator = trapVbsElement.elementIterator(TRAP_VB);
        while (trapVbIterator.hasNext()) {
            try {
                Element trapVbElement = trapVbIterator.next();

                // 获取vb的OID
                String vbOID = trapVbElement.attributeValue(VB_OID);
                // A missing, empty or over-100-byte vb_oid is stored as an empty string.
                if (!checkParamLength(vbOID, OID_LENGTH)) {
                    vbOID = "";
                }

                vbNameInTrap = vbIndexInTrap;
                // With more trap_vb elements than names, get throws IndexOutOfBoundsException; the
                // catch below logs it and returns, keeping the VBs already added.
                String paraName = outPara.get(vbNameInTrap);

                XmlParaInfo paraInfo = para2Info.get(paraName);

                // 将VB与修正Index的参数建立关系
                if (paraInfo != null) {
                    // Indexes are given out as 1, 2, 3 in document order, so within one call the
                    // VBs built here form the gapless run that checkVBInfos looks for.
                    vbInfo = new VBInfo();
                    vbInfo.setVBOID(vbOID);

                    vbInfo.setIndex(procIndex);
                    procIndex++;

                    String paType = paraInfo.getPaType();

                    // A pa_type that is absent from indexFormMap gives a null index format.
                    String indexFormat = indexFormMap.get(paType);

                    vbInfo.setIndexFormat(indexFormat);
                    vbInfo.setKey(paraInfo.getPaIsId());
                    vbInfo.setVBNameCn(paraName);
                    String enumInfo = paraInfo.getPaEnums();
                    // A parameter without enums carries NotEnum, an empty string, which fails this
                    // check and is stored as empty.
                    if (!checkParamLength(enumInfo, ENUM_NAME_LENGTH)) {
                        enumInfo = "";
                    }

                    vbInfo.setEnumInfo(enumInfo);
                    vbInfos.add(vbInfo);
                    vbIndexInTrap++;
                } else {
                    // An unknown name ends the whole list, not just this VB, so every later
                    // trap_vb is dropped.
                    logger.error("AlarmInfoParser handleVbInfo error, paraInfo is null");
                    break;
                }

            } catch (Exception ex) {
                logger.error("AlarmInfoParser handleVbInfo error, catch Exception");
                logger.error(Arrays.toString(ex.getStackTrace()));
                return;
            }
        }
        return;
    }

    /**
     * 处理trap中参数顺序，将参数放入list中
     *
     * @param toTrapParaSequenceElement
     * @param trapPara
     */
    private void toTrapParaSeq(Element toTrapParaSequenceElement, List<String> trapPara)
    {
        // Example: "[ifIndex],[ifName]" yields "ifIndex" then "ifName"; text outside brackets is
        // ignored, and a string without brackets adds nothing.
        String toTrapParaSequence = toTrapParaSequenceElement.getText();

        int startIndex = 0;
        int endIndex = 0;

        try {
            // The search starts at offset 0, so a bracket at position 0 is matched. The
            // n-th '[' is paired with the n-th ']'. If a ']' comes before its '[', substring
            // throws; the catch keeps the names collected so far.
            startIndex = toTrapParaSequence.indexOf("[", startIndex);
            endIndex = toTrapParaSequence.indexOf("]", endIndex);

            while (-1 != startIndex && -1 != endIndex) {
                String para = toTrapParaSequence.substring(startIndex + 1, endIndex);
                trapPara.add(para);
                startIndex = toTrapParaSequence.indexOf("[", startIndex + 1);
                endIndex = toTrapParaSequence.indexOf("]", endIndex + 1);
            }
        } catch (IndexOutOfBoundsException e) {
            logger.error("IndexOutOfBoundsException");
        }
    }

    /**
     * load the alarm infos from the xml document.
     *
     * @param alarmDom the xml document
     */
    public void loadXml(Document alarmDom) {

        // Both shared lists are emptied first, so each load replaces the previous result instead
        // of adding to it.
        ALARMINFOS.clear();
        ENUMINFOS.clear();

        //Create the indexform Map
        createIndexFormMap();

        Element root = alarmDom.getRootElement();

        // Computed once per load; every language-dependent element name is this suffix appended to
        // its base name.
        String lang = getLocalLang();

        // Only direct alarm_info children of the root are read.
        Iterator<Element> alarmIterator = root.elementIterator(ALARM_INFO);
        while (alarmIterator.hasNext()) {
            Element alarmInfoElement = alarmIterator.next();


            // 获取alarmStartOID
            Element alarmStartOidElement = alarmInfoElement.element(ALARM_START_OID);
            // Each alarm_info must contain alarm_start_oid and alarm_cleared_oid; their trapoid
            // attributes are limited to 100 bytes and blanked otherwise.
            String alarmOid = alarmStartOidElement.attributeValue(TRAP_OID);
            if (!checkParamLength(alarmOid, OID_LENGTH)) {
                alarmOid = "";
            }

            // 获取alarmClearedOID
            Element alarmClearedOidElement = alarmInfoElement.element(ALARM_CLEARED_OID);
            String alarmClearedOid = alarmClearedOidElement.attributeValue(TRAP_OID);
            if (!checkParamLength(alarmClearedOid, OID_LENGTH)) {
                alarmClearedOid = "";
            }

            // These values, together with outPara, describe the current pass; the end of the loop
            // switches them over to the cleared trap.
            String curAlarmOid = alarmOid;
            String curAlarmClearedOid = alarmClearedOid;
            String alarmOidTag = ALARM_START_OID;
            int category = CATEGORY_1;

            // 替换时对应到第几个参数
            List<String> enumNameMap = new ArrayList<String>();//过程变量

            // 获取trapPara
            List<String> trapPara = new ArrayList<String>();
            // The start and clear traps each have their own bracketed name sequence, which is used
            // to pair their trap_vb elements with parameters.
            Element toTrapParaSequenceElement = alarmInfoElement.element(TO_TRAP_PARA_SEQUENCE);
            toTrapParaSeq(toTrapParaSequenceElement, trapPara);

            // 获取almClrTrapPara
            List<String> clearTrapPara = new ArrayList<String>();
            Element almclrToTrapParaSequenceElement = alarmInfoElement.element(ALMCLR_TO_TRAP_PARA_SEQUENCE);
            toTrapParaSeq(almclrToTrapParaSequenceElement, clearTrapPara);

            // 查找参数详情放到map中
            Map<String, XmlParaInfo> para2Info = new HashMap<String, XmlParaInfo>();
            Element alarmParaInfoElement = alarmInfoElement.element(ALARM_PARA_INFO);
            // para2Info must be filled before handleVbInfo, which looks up every paired name in
            // it.
            searchPara(alarmParaInfoElement, para2Info, lang);

            //创建并设置枚举
            handleEnums(alarmParaInfoElement, enumNameMap);

            // Two passes: first the start trap, with category 1, its own OID as the alarm OID and
            // the cleared OID as mate; then the cleared trap, with the OIDs swapped and category
            // 2.
            int oidMate = 2;
            List<String> outPara = trapPara;

            while (oidMate > 0) {

                if (null == curAlarmOid) {
                    continue;
                }

                // The record is created and stored before the checks below, so a pass that breaks
                // on missing trap_vbs still leaves a record with descriptions but no VBs.
                setAlarmInfo(null);
                AlarmInfo alarmInfo = getAlarmInfo();
                alarmInfo.setAlarmOID(curAlarmOid);
                alarmInfo.setMateOID(curAlarmClearedOid);
                alarmInfo.setIsHWEquipment(true);
                alarmInfo.setClearStrategy(CLEAR_STRATEGY_HW);
                alarmInfo.setCategory(category);

                handleAlarmDesc(alarmInfo, alarmInfoElement, lang);

                // 获取VB
                Element curOidElement = alarmInfoElement.element(alarmOidTag);
                // A break ends both passes; for example, a start trap without trap_vbs means no
                // cleared record is created at all.
                if (null == curOidElement) {
                    break;
                }

                Element trapVbsElement = curOidElement.element(TRAP_VBS);

                if (null == trapVbsElement) {
                    break;
                }

                Element trapVbElement = trapVbsElement.element(TRAP_VB);
                // Only the first trap_vb is tested for a vb_oid here; later ones are handled one
                // by one in handleVbInfo.
                if (null == trapVbElement || null == trapVbElement.attributeValue(VB_OID)) {
                    break;
                }

                List<VBInfo> vbInfos = alarmInfo.getVBInfos();

                handleVbInfo(vbInfos, trapVbsElement, outPara, para2Info);

                // From here on the second pass reads the VBs of alarm_cleared_oid against the
                // clear sequence.
                oidMate--;
                curAlarmOid = alarmClearedOid;
                curAlarmClearedOid = alarmOid;
                alarmOidTag = ALARM_CLEARED_OID;
                category = CATEGORY_2;
                outPara = clearTrapPara;
            }
        }
    }


    /**
     * Create the IndexForm Map.
     */
    private void createIndexFormMap()
    {
        // Every value is either INT or STR; since put overwrites, running this again on each load
        // leaves the map unchanged.
        indexFormMap.put("ALARM_REASON_TYPE", "STR");
        indexFormMap.put("IFADMINSTATUS", "STR");
        indexFormMap.put("IFID2IFNAME", "STR");
        indexFormMap.put("INT32", "INT");
        indexFormMap.put("IPV4", "STR");
        indexFormMap.put("IPV4_DT", "STR");
        indexFormMap.put("IPV4IPV6", "STR");
        indexFormMap.put("L2INSTID2NAME", "STR");
        indexFormMap.put("LDP_PEER_ID", "STR");
        indexFormMap.put("MAC_DT", "STR");
        indexFormMap.put("STRING", "STR");
        indexFormMap.put("TIMETICK", "STR");
        indexFormMap.put("TPID2NAME", "STR");
        indexFormMap.put("UCHAR", "INT");
        indexFormMap.put("UINT32", "INT");
        indexFormMap.put("ULONG", "INT");
        indexFormMap.put("VRFID2VRFNAME", "STR");
        indexFormMap.put("VRID", "INT");
        indexFormMap.put("VSID", "INT");
        indexFormMap.put("Y1731_MEPDIR", "STR");
        indexFormMap.put("ADMINSTATUS", "STR");
    }

    /**
     * Check out the param's length valid.
     *
     * @param param  the param to check
     * @param length limit of the special param
     * @return true if valid otherwise false
     */
    private Boolean checkParamLength(String param, int length) {
        // Counts UTF-8 bytes, not characters: an ASCII character is 1 byte and a CJK character 3,
        // so 85 CJK characters fit in 255 bytes but 86 (258 bytes) do not. Null and empty both
        // fail.
        return (param != null && !param.isEmpty() && param.getBytes(StandardCharsets.UTF_8).length <= length);
    }

    /**
     * clear all the data of the alarm and enum info.
     */
    public void initial() {
        // Leaves indexFormMap and the two cursor fields as they are.
        ALARMINFOS.clear();
        ENUMINFOS.clear();
    }

    /**
     * Passing null makes the next getEnumInfo create and register a new EnumInfo; handleEnums does
     * this for each new enum type.
     */
    public void setEnumInfo(EnumInfo enumInfo) {
        this.enumInfo = enumInfo;
    }
}
