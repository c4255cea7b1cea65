/*
 * Loads enumeration tables from an XML file into a static map and answers lookups in both
 * directions. Each ENUMDESC element becomes one inner map, keyed by its index attribute, that maps
 * a description to its value. The description is Chinese or English depending on the platform
 * language read at load time. getEnumValue goes from description to value and getEnumDesc goes
 * back from value to description, so neither finds anything until loadAlarmVBFormat has run.
 */
package com.huawei.core.alarm.overqx.common;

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
 * Alarm enumeration parser
 */
public class AlarmEnumParser
{
    private static final String LANG_ZH = "zh_CN";
    private static final String ENUMDESC = ".//ENUMDESC";
    private static final String VBENUM = ".//VBENUM";
    private static final String INDEX = "index";
    private static final String VALUE = "value";
    private static final String DESC = "desc";
    private static final String DESC_EN = "desc_en";
    
    /**
     * The outer key is the ENUMDESC index and the inner map goes from description text to value;
     * an element or file with the same index replaces that whole inner map.
     */
    private static Map<String, Map<String, String>> enumMaps = new HashMap<String, Map<String, String>>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmEnumParser.class);
    
    static void loadAlarmVBFormat(String strFilepath)
    {
        // The language is read once per load, so a later language change shows only after the file
        // is loaded again.
        boolean bChn = false;
        if(LANG_ZH.equals(SystemUtil.getLanguage()))
        {
            bChn = true;
        }
        else
        {
            bChn = false;
        }
        
        Document alarmVBDom = XmlParser.parse(strFilepath);
        
        if(null == alarmVBDom)
        {
            String errStr = "[AlarmEnumParser]loadAlarmVBFormat failed,null == alarmVBDom";
            LOGGER.error(errStr);
            return;
        }
        
        List<Node> alarmElements = alarmVBDom.selectNodes(ENUMDESC);
        for(Node alarmNode : alarmElements)
        {
            Map<String, String> enumFormat = new HashMap<String, String>();
            
            Element alarmElement = (Element)alarmNode;
            String enumID = alarmElement.attributeValue(INDEX);
            
            List<Element> vBs = new ArrayList<Element>();
            List<Node> enumNodes = alarmElement.selectNodes(VBENUM);
            for (Node enumNode : enumNodes)
            {
                Element enumElement = (Element) enumNode;
                vBs.add(enumElement);
            }
            
            // Only desc or desc_en becomes the key; if two VBENUM entries share a description, the
            // later one's value wins.
            if(bChn)
            {
                for(Element vb: vBs)
                {
                    String key = vb.attributeValue(DESC);
                    String value = vb.attributeValue(VALUE);
                    enumFormat.put(key, value);
                }
            }
            else
            {
                for(Element vb: vBs)
                {
                    String key = vb.attributeValue(DESC_EN);
                    String value = vb.attributeValue(VALUE);
                    enumFormat.put(key, value);
                }
            }
            
            enumMaps.put(enumID, enumFormat);
        }
    }
    
    //*************************about getter*************************
    /**
     * get value of an enumFormat string
     * 
     * @param strEnumID
     * @param strKey, index of enums by desc
     * @return value
     */
    public static String getEnumValue(String strEnumID, String strKey)
    {
        // An unknown enum ID gives the empty string, but a known ID with an unknown description
        // gives null from the HashMap lookup.
        String strValue = "";
        Map<String, String> enumFormat = enumMaps.get(strEnumID);
        if (null != enumFormat)
        {
            strValue = enumFormat.get(strKey);
        }
        
        return strValue;
    }
    
    /**
     * get desc of an enumFormat string
     * 
     * @param strEnumID
     * @param strValue
     * @return desc
     */
    public static String getEnumDesc(String strEnumID, String strValue)
    {
        Map<String, String> enumFormat = enumMaps.get(strEnumID);
        if (enumFormat != null)
        {
            // This is a reverse lookup by linear scan; if several descriptions share the value,
            // the one returned follows HashMap iteration order and is not fixed. A null strValue
            // never matches, so it gives the empty string.
            Iterator<Map.Entry<String, String>> it = enumFormat.entrySet().iterator();
            
            while (it.hasNext())
            {
                Map.Entry<String, String> entry = it.next();
                if (entry.getValue() != null && entry.getValue().equals(strValue))
                {
                    return entry.getKey();
                }
            }
        }
        
        return "";
    }
}
