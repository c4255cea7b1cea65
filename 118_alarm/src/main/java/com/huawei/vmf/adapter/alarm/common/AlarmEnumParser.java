/*
 * Loads enum description XML into a static cache and answers lookups in both directions. Each
 * ENUMDESC element, keyed by its index attribute, becomes a map from each VBENUM value to its
 * Chinese or English description, chosen by the system language at load time. getEnumDesc goes
 * from value to description and getEnumValue from description back to value; both return an empty
 * string when nothing matches.
 */
package com.huawei.vmf.adapter.alarm.common;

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

public class AlarmEnumParser{
	private static final String LANG_ZH = "zh_CN";
	
	private static final String ENUMDESC = ".//ENUMDESC";
	private static final String VBENUM = ".//VBENUM";
	private static final String INDEX = "index";
	private static final String VALUE = "value";
	private static final String DESC = "desc";
	private static final String DESC_EN = "desc_en";
	
	private static final int DEF_ARRAY_LIST_SIZE = 128; // 默认的列表大小

	/**
	 * Outer key is the ENUMDESC index, inner map is value to description. Reloading an index
	 * replaces its whole inner map, and later files add to the cache without clearing it.
	 */
	private static Map<String,Map<String,String>> enumMaps = new HashMap<String,Map<String,String>>();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AlarmEnumParser.class);

    /**
     * 把List<Node>转化成List<Element>
     * 
     * @param nodeList
     * @return List<Element>
     */
	
    private static List<Element> transToElement(List<Node> nodeList)
    {
        // Each node is cast to Element, so the list must hold only element nodes; a null list
        // gives an empty list.
        List<Element> elems = new ArrayList<Element>(DEF_ARRAY_LIST_SIZE);
        if (null == nodeList)
        {
            return elems;
        }
        for (Node node : nodeList)
        {
            elems.add((Element)node);
        }
        return elems;
    }
    	
	  /**
     * 
     * 功能描述:告警枚举文件载入<br>
     * 功能详细描述: 将告警枚举文件中的枚举内容存放到缓冲内<br>
     * 
     * 
     * @param strFilepath 文件路径
     */
	static void loadAlarmVBFormat(String strFilepath) {
        boolean bChn = false;
        // The language is read once per load, so descriptions stay in the language that was active
        // at load time until the file is loaded again.
        bChn = LANG_ZH.equals(SystemUtil.getLanguage()) ? true : false;

        Document ALARMVBDom = XmlParser.parse(strFilepath);
        // A file that cannot be parsed is logged and leaves the cache unchanged.
        if (null == ALARMVBDom) {
        	LOGGER.error("[AlarmEnumParser]loadAlarmVBFormat failed,null == alarmVBDom");
            return;
        }

        List<Node> alarmNodes = ALARMVBDom.selectNodes(ENUMDESC);
        for (Node node : alarmNodes) {
            Element alarmElement = (Element)node;
            Map<String, String> enumFormat = new HashMap<String, String>();
            String enumID = alarmElement.attributeValue(INDEX);
            // .//VBENUM is evaluated relative to this ENUMDESC, so nested descendants are included
            // as well as direct children.
            List<Element> vBs = transToElement(alarmElement.selectNodes(VBENUM));
            String key;
            if (bChn) {
            	for (Node nodeVb: vBs) {
            		Element vb = ((Element) nodeVb);
                    key = vb.attributeValue(VALUE);
                    String value = vb.attributeValue(DESC);
                    // A value repeated within one ENUMDESC overwrites the earlier description.
                    enumFormat.put(key, value);
                }
            } else {
            	for (Node nodeVb: vBs) {
            		Element vb = ((Element) nodeVb);
                    key = vb.attributeValue(VALUE);
                    String value = vb.attributeValue(DESC_EN);
                    enumFormat.put(key, value);
                }
            }
            enumMaps.put(enumID, enumFormat);
        }
    }
	
	 /**
     * 
     * 功能描述:获取告警枚举值<br>
     * 功能详细描述: <br>
     * 
     * 
     * @param strEnumID vb
     * @param strValue vb描述
     * @return 告警枚举值
     */
	public static String getEnumValue(String strEnumID, String strValue) {
		String strFauitID = "";
		Map<String, String> enumFormat = enumMaps.get(strEnumID);
		if (enumFormat != null) {
			// Reverse lookup scans every entry. If several values share the description, the one
			// returned depends on HashMap iteration order; no match or an unknown enum ID gives an
			// empty string.
			Iterator<Map.Entry<String, String>> it = enumFormat.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				if (entry.getValue() != null && entry.getValue().equals(strValue)) {
					//找到对应枚举值
					return entry.getKey();
				}
			}
		}
		return strFauitID;
	}

    /**
     * 
     * 功能描述:获取枚举值描述<br>
     * 功能详细描述: 根据告警枚举ID进而查找到此枚举下对应的枚举值描述<br>
     * 
     * 
     * @param strEnumID 告警枚举值ID
     * @param strkey 告警枚举值ID下的枚举值
     * @return 枚举值描述，找不到时为空串
     */
	public static String getEnumDesc(String strEnumID, String strkey) {
		String strvalue = "";
		Map<String, String> enumFormat = enumMaps.get(strEnumID);
		if (enumFormat != null) {
			strvalue = enumFormat.get(strkey);
		}
		// Covers both an unknown enum ID and a missing key, for which map get returns null.
		return null == strvalue ? "" : strvalue;
	}
	
}
