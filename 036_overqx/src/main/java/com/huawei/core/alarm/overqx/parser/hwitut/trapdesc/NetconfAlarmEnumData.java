/*
 * Reads one XML file under APP_ROOT into two lookup tables. The first maps each alarm's field
 * positions to enum type names; the second maps each enum type's display strings back to their
 * value strings. The first getInstance call builds the singleton, and its constructor fills both
 * maps. fixEnumValue numbers the variable bindings in order and passes each one to
 * getFieldEnumValue, which chains the two maps. A missing alarm, field, enum type or entry leaves
 * the value unchanged.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.fservice.fm.model.Vbinfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 *<alarm1枚举值信息的集合>
 *<组装alarm1枚举值信息集合>
<ALARMENUM>
    <ALARMDESC name="aux-loss-failure">
        <Field id="1" enumName="FaultStat" />
    </ALARMDESC>
 * <ENUMTYPE name="FaultStat">
        <ENUM value="0" string="clear" />
        <ENUM value="1" string="faulty" />
        <ENUM value="2" string="faultInSuppressPeriod" />
    </ENUMTYPE>
 * </ALARMENUM> 
 */

/**
 * 告警枚举值配置管理
 * 
 **/
public class NetconfAlarmEnumData {
    private static volatile NetconfAlarmEnumData instance = null;

    /**
     * Alarm name to (field id to enum type name). For example, aux-loss-failure maps to {1 to
     * FaultStat}.
     */
    Map<String, Map<Integer, String>> alarmEnumFieldInfo = new HashMap<String, Map<Integer, String>>();

    /**
     * Enum type name to (display string to value), the reverse of the ENUM attribute order. For
     * example, FaultStat maps to {faulty to 1, clear to 0}.
     */
    Map<String, Map<String, String>> alarmEnumValue = new HashMap<String, Map<String, String>>();

    private static final Logger logger = LoggerFactory.getLogger(ParamConverterMgr.class);

    private NetconfAlarmEnumData() {
        loadData();
    }

    /**
     * Computed once when the class loads, from the APP_ROOT environment variable.
     */
    final static String netconfAlarmEnumDescFile = System.getenv().get(
            "APP_ROOT")
            + "/rtsp/CBBTrans/cbb/trans/core/conf/xml/alarm/vrp/netconfalarm_enumdesc.xml";

    private static final String alarmdescXPath = "ALARMENUM/ALARMDESC";

    private static final String enumdescXPath = "ALARMENUM/ENUMTYPE";

    private void loadData() {
        Document alarmEnumDescDoc = XmlParser.parse(netconfAlarmEnumDescFile);
        // After a failed parse, both maps stay empty and the singleton is never rebuilt, so every
        // lookup returns its input.
        if (null == alarmEnumDescDoc) {
            logger.error("loadAlarmEnumDesc failed");
            return;
        }
        parseAlarmDesc(alarmEnumDescDoc);
        parseEnumType(alarmEnumDescDoc);
    }

    private void parseAlarmDesc(Document alarmEnumDescDoc) {
        List<Node> alarmElements = alarmEnumDescDoc.selectNodes(alarmdescXPath);
        for (Node alarmNode : alarmElements) {
            Element alarmElm = (Element) alarmNode;
            // alarm name
            String alarmName = alarmElm.attributeValue("name");
            // ALARMDESC entries with the same name are merged into one map; a later Field with the
            // same id overwrites the earlier one.
            Map<Integer, String> alarmInfo = alarmEnumFieldInfo.get(alarmName);
            if (alarmInfo == null) {
                alarmInfo = new HashMap<Integer, String>();
                alarmEnumFieldInfo.put(alarmName, alarmInfo);
            }
            List<Node> filedElements = alarmElm.selectNodes("Field");
            for (Node filedNode : filedElements) {

                Element filedElm = (Element) filedNode;

                // The id attribute must be an integer. Otherwise NumberFormatException escapes
                // from the constructor and from getInstance.
                Integer id = Integer.parseInt(filedElm.attributeValue("id"));
                String enumName = filedElm.attributeValue("enumName");

                alarmInfo.put(id, enumName);

            }

        }

    }

    private void parseEnumType(Document alarmEnumDescDoc) {
        List<Node> alarmElements = alarmEnumDescDoc
                .selectNodes(enumdescXPath);
        for (Node alarmNode : alarmElements) {
            Element alarmElm = (Element) alarmNode;
            // enum name
            String enumName = alarmElm.attributeValue("name");

            Map<String, String> enumInfo = alarmEnumValue.get(enumName);
            if (enumInfo == null) {
                enumInfo = new HashMap<String, String>();
                alarmEnumValue.put(enumName, enumInfo);
            }

            List<Node> enumElements = alarmElm.selectNodes("ENUM");
            for (Node enumNode : enumElements) {

                Element enumElm = (Element) enumNode;

                String value = enumElm.attributeValue("value");
                String string = enumElm.attributeValue("string");
                // Keyed by display string, so if two ENUM entries share a string, the later value
                // wins.
                enumInfo.put(string, value);
            }

        }
    }

    /**
     * 获取枚举值
     * 
     * @param alarmName 告警名称
     * @param field 字段
     * @param fieldNameStr 字段值
     * @return 对应的枚举值，未配置时返回原值
     */
    public String getFieldEnumValue(String alarmName, Integer field, String fieldNameStr) {
        // Example: alarm aux-loss-failure, field 1, input faulty. The field maps to FaultStat,
        // FaultStat maps faulty to 1, so the result is 1.
        Map<Integer, String> alarmInfo = alarmEnumFieldInfo.get(alarmName);
        if (alarmInfo != null) {
            String enumName = alarmInfo.get(field);
            if (enumName != null) {
                return getEnumValue(enumName, fieldNameStr);
            }
        }

        return fieldNameStr;
    }

    public void fixEnumValue(String alarmName, Collection<Vbinfo> vbinfos) {
        Vbinfo vb;
        // Bindings are numbered from 0 in the collection's iteration order, so the first binding
        // looks up Field id 0.
        int fieldNo = 0;

        if (vbinfos == null || vbinfos.isEmpty()) {
            return;
        }

        Iterator<Vbinfo> iteratorVBInfoList = vbinfos.iterator();

        while (iteratorVBInfoList.hasNext()) {
            vb = iteratorVBInfoList.next();

            // Overwrites the value on the caller's own Vbinfo objects.
            vb.setValue(
                    getInstance().getFieldEnumValue(alarmName, fieldNo, vb.getValue()));

            fieldNo++;
        }

    }

    /**
     * 根据 ENUM value="0" string="clear" 数据，由 string 查找对应的 value（如 clear 返回 0）
     * 
     * 枚举类型或枚举项未配置时返回原值
     * 
     * @param enumName 枚举类型名
     * @param fieldNameStr 字段值
     * @return 枚举值或原值
     */
    private String getEnumValue(String enumName, String fieldNameStr) {
        Map<String, String> enumInfo = alarmEnumValue.get(enumName);
        if (enumInfo != null) {
            String enumvalue = enumInfo.get(fieldNameStr);
            if (enumvalue != null) {
                return enumvalue;
            }

            // The miss is only logged; the input value is still returned below.
            logger.error("the enum value is not found:" + fieldNameStr);
        } else {
            logger.error("the enum is not found value:" + enumName);
        }

        return fieldNameStr;
    }

    /**
     * 取得单例对象
     **/
    public static NetconfAlarmEnumData getInstance() {
        // Double-checked locking. The volatile field ensures other threads see only a fully built
        // instance, and the inner check stops a second construction.
        if (instance == null) {
            synchronized (NetconfAlarmEnumData.class) {
                if (instance == null) {
                    instance = new NetconfAlarmEnumData();
                }
            }
        }
        return instance;
    }
}
