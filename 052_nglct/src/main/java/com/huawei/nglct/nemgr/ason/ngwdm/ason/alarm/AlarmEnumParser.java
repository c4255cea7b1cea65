/*
 * Loads alarm enumeration XML files into a static cache and answers lookups in both directions.
 * loadAlarmVBFormat reads each ENUMDESC element, keyed by its index attribute, and maps the
 * description of each VBENUM element under it to that element's value attribute. The Chinese desc
 * or the English desc_en text is chosen once, at load time, from the platform language.
 * getEnumValue and getEnumDesc only read that cache, so they find nothing until a file has been
 * loaded, for example through AlarmDescriptionLoad with EnumFile. Loading further files adds to
 * the cache and replaces any enum id seen again.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *<p/>
 *功能描述:告警枚举文件解析类
 *设计思路：
 *装载及解析告警枚举文件，在类变量enumMaps中缓存，
 *两个对外提供获取枚举信息的方法
 */
public class AlarmEnumParser {

    private static final String LANG_ZH = "zh_CN";

    private static final String ENUMDESC = ".//ENUMDESC";

    private static final String VBENUM = ".//VBENUM";

    private static final String INDEX = "index";

    private static final String VALUE = "value";

    private static final String DESC = "desc";

    private static final String DESC_EN = "desc_en";

    /**
     * Cache shared by all methods, mapping enum id to a map from description to value; only
     * loadAlarmVBFormat writes it and nothing here clears it.
     */
    private static Map<String,Map<String,String>> enumMaps = new HashMap<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmEnumParser.class);

    /**
     * 装载告警枚举文件
     * @param strFilepath 告警枚举文件路径
     */
    static void loadAlarmVBFormat(String strFilepath) {
        boolean bChn = false;
        // The language is read on each load, so cached descriptions stay in the language that was
        // current when their file was loaded.
        if (LANG_ZH.equals(SystemUtil.getLanguage())) {
            bChn = true;
        } else {
            bChn = false;
        }

        Document alarmVBDom = XmlParser.parse(strFilepath);
        // When the parser returns no document the call logs and returns, leaving the cache as it
        // was.
        if (null == alarmVBDom) {
            LOGGER.error("[AlarmEnumParser]loadAlarmVBFormat failed,null == alarmVBDom");
            return;
        }

        List<Element> alarmElements = new ArrayList<>();
        List<Node> nodes  = alarmVBDom.selectNodes(ENUMDESC);
        for (Node node : nodes) {
            alarmElements.add((Element)node);
        }

        for ( Element alarmElement : alarmElements) {
            Map<String,String> enumFormat = new HashMap<>();
            // The index attribute becomes the cache key; an id loaded again replaces its earlier
            // map at the put below rather than merging with it.
            String enumID = alarmElement.attributeValue(INDEX);

            List<Element> vBs = new ArrayList<>();
            // The .// path is relative to the current ENUMDESC element, so it gathers VBENUM
            // elements at any depth beneath it.
            nodes = alarmElement.selectNodes(VBENUM);
            for (Node node : nodes) {
                vBs.add((Element)node);
            }

            if (bChn) {
                for ( Element vb : vBs) {
                    String key = vb.attributeValue(DESC);
                    String value = vb.attributeValue(VALUE);
                    // Two entries with the same description keep only the last value. For example,
                    // desc_en Enable with value 1 under index 7 yields enumMaps entry 7 = {Enable
                    // -> 1}.
                    enumFormat.put(key,value);
                }
            } else {
                for ( Element vb : vBs) {
                    String key = vb.attributeValue(DESC_EN);
                    String value = vb.attributeValue(VALUE);
                    enumFormat.put(key,value);
                }
            }
            enumMaps.put(enumID,enumFormat);
        }
    }

    /**
     * 通过枚举描述获取枚举值
     * @param strEnumID 枚举ID
     * @param strKey 枚举描述
     * @return 返回枚举值
     */
    public static String getEnumValue(String strEnumID, String strKey) {
        String strValue = "";

        // An unknown enum id leaves the empty string, but a known id with an unknown description
        // returns null from the inner map, so callers may see either.
        Map<String,String> enumFormat = enumMaps.get(strEnumID);
        if (null != enumFormat) {
            strValue = enumFormat.get(strKey);
        }
        return strValue;
    }

    /**
     * 通过枚举值获取枚举描述
     * @param strEnumID 枚举ID
     * @param strValue 枚举值
     * @return 枚举描述
     */
    public static String getEnumDesc(String strEnumID, String strValue) {
        // Scans entries linearly for the first value equal to strValue; if several descriptions
        // share a value, which one returns depends on HashMap order. With the example above,
        // getEnumDesc("7", "1") returns Enable; no match or an unknown id gives the empty string.
        Map<String,String> enumFormat = enumMaps.get(strEnumID);
        if (enumFormat != null) {
            for (Iterator<Map.Entry<String, String>> it = enumFormat.entrySet().iterator() ; it.hasNext() ; ) {
                Map.Entry<String, String> entry = it.next();
                if (null != entry.getValue() && entry.getValue().equals(strValue)) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }
}
