/*
 * Loads an XML file once per process that maps alarm fields to named enums, and maps each enum's
 * display strings to values. It then rewrites alarm field values from display string to value. The
 * constructor parses ALARMDESC entries into alarm → (field position → enum name) and ENUMTYPE
 * entries into enum name → (string → value). fixEnumValue walks an alarm's bindings by position
 * and asks getFieldEnumValue, which chains both maps through getEnumValue. Any failed lookup hands
 * back the input unchanged, so an unreadable file leaves every value as it was.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * [维护告警字段和字符串枚举的映射关系，
 * 检查告警的字段数据是否属于枚举，属于则改写告警字段值]
 */
public class NetconfAlarmEnumData {
    /**
     * Volatile so the unsynchronized read in getInstance sees a fully built instance, with both
     * maps filled.
     */
    private static volatile NetconfAlarmEnumData INSTANCE = null;
    /**
     * Alarm name → (zero-based field position → enum name), filled only by parseAlarmDesc during
     * construction.
     */
    Map<String, Map<Integer, String>> alarmEnumFieldInfo = new HashMap<>();
    /**
     * Enum name → (display string → value): keys are the ENUM "string" attribute and values its
     * "value" attribute, so lookups go from string to value.
     */
    Map<String, Map<String, String>> alarmEnumValue = new HashMap<>();
    private static final Logger logger = LoggerFactory.getLogger(NetconfAlarmEnumData.class);

    private NetconfAlarmEnumData() {
        loadData();
    }

    static final String NETCONF_ALARM_ENUM_DESC_FILE = SystemUtil.getenv("APP_ROOT")
            + "/rtsp/CBBIPV8Common/cbb/nemgr/v8common/conf/alarm/netconfalarm_enumdesc_ptn.xml";
    // 告警字段配置文件中所有告警
    private static final String alarmdescXPath = "ALARMENUM/ALARMDESC";
    // 告警字段配置文件中所有枚举
    private static final String enumdescXPath = "ALARMENUM/ENUMTYPE";

    private void loadData() {
        Document alarmEnumDescDoc = XmlParser.parse(NETCONF_ALARM_ENUM_DESC_FILE);
        // On a parse failure both maps stay empty, and every later lookup returns its input
        // unchanged.
        if (null == alarmEnumDescDoc) {
            logger.error("loadAlarmEnumDesc failed");
            return;
        }
        parseAlarmDesc(alarmEnumDescDoc);
        parseEnumType(alarmEnumDescDoc);
    }

    private void parseAlarmDesc(Document alarmEnumDescDoc) {
        List<Node> alarmNodes = alarmEnumDescDoc.selectNodes(alarmdescXPath);
        for (Node node : alarmNodes) {
            Element alarmElm = (Element) node;
            String alarmName = alarmElm.attributeValue("name");
            // Repeated ALARMDESC names merge into one map, and a repeated Field id overwrites the
            // earlier enum name.
            Map<Integer, String> alarmInfo = alarmEnumFieldInfo.get(alarmName);
            if (alarmInfo == null) {
                alarmInfo = new HashMap<>();
                alarmEnumFieldInfo.put(alarmName, alarmInfo);
            }
            List<Element> filedElements = alarmElm.elements("Field");
            for (Element filedElm : filedElements) {
                // A missing or non-numeric id throws NumberFormatException out of the constructor,
                // so getInstance leaves INSTANCE null and a later call loads again.
                Integer id = Integer.parseInt(filedElm.attributeValue("id"));
                String enumName = filedElm.attributeValue("enumName");
                alarmInfo.put(id, enumName);
            }
        }
    }

    private void parseEnumType(Document alarmEnumDescDoc) {
        List<Node> alarmNodes = alarmEnumDescDoc.selectNodes(enumdescXPath);
        for (Node node : alarmNodes) {
            Element alarmElm = (Element) node;
            String enumName = alarmElm.attributeValue("name");
            // Same merge rule as for alarms: repeated ENUMTYPE names share one map, and a repeated
            // string keeps the last value read.
            Map<String, String> enumInfo = alarmEnumValue.get(enumName);
            if (enumInfo == null) {
                enumInfo = new HashMap<>();
                alarmEnumValue.put(enumName, enumInfo);
            }
            List<Element> enumElements = alarmElm.elements("ENUM");
            for (Element enumElm : enumElements) {
                String value = enumElm.attributeValue("value");
                String string = enumElm.attributeValue("string");
                enumInfo.put(string, value);
            }
        }
    }

    /**
     * Example: field 2 of alarm A names enum E, and E maps "up" to "1"; then ("A", 2, "up")
     * returns "1". If the alarm or the field has no entry, the input returns without any log,
     * unlike the misses inside getEnumValue.
     */
    public String getFieldEnumValue(String alarmName, Integer field, String fieldNameStr) {
        Map<Integer, String> alarmInfo = alarmEnumFieldInfo.get(alarmName);
        if (alarmInfo != null) {
            String enumName = alarmInfo.get(field);
            if (enumName != null) {
                return getEnumValue(enumName, fieldNameStr);
            }
        }
        return fieldNameStr;
    }

    /**
     * Positions start at 0 and follow the collection's iteration order, so the caller's ordering
     * decides which enum each binding is checked against; values are replaced in place.
     */
    public void fixEnumValue(String alarmName, Collection<Vbinfo> vbinfos) {
        int fieldNo = 0;
        for (Vbinfo vb: vbinfos) {
            // Resolves through the singleton, which is this same object once construction has
            // finished.
            vb.setValue(NetconfAlarmEnumData.getInstance().getFieldEnumValue(alarmName, fieldNo, vb.getValue()));
            fieldNo++;
        }

    }
    
    /**
     * An enum that the alarm entries name but ENUMTYPE lacks, or a string missing from that enum,
     * is logged as an error and the input comes back unchanged.
     */
    private String getEnumValue(String enumName, String fieldNameStr) {
        Map<String, String> enumInfo = alarmEnumValue.get(enumName);
        if (enumInfo != null) {
            String enumvalue = enumInfo.get(fieldNameStr);
            if (enumvalue != null) {
                return enumvalue;
            }
            logger.error("the enum value is not found:{}", fieldNameStr);
        } else {
            logger.error("the enum is not found value:{}", enumName);
        }
        return fieldNameStr;
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two racing threads from both parsing the file.
     */
    public static NetconfAlarmEnumData getInstance() {
        // 双重检查锁
        if (INSTANCE == null) {
            synchronized (NetconfAlarmEnumData.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetconfAlarmEnumData();
                }
            }
        }
        return INSTANCE;
    }
}
