/*
 * Reads per-alarm formatting data from an XML file into a static map keyed by object type and
 * alarm ID. Each TRAPDESC element with alarm_id and alarm_objecttype children becomes one
 * VBFormat. It holds a locate format string, the object instance, and a parameter name with its
 * EnumVB reference for each para_info child. The texts are picked in Chinese or English at load
 * time. getvBFormats hands out the map itself, so callers also see entries that later loads add.
 */
package com.huawei.core.alarm.overqx.common;

import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.alarm.common.VBFormatKey;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Alarm information parser
 */
public class AlarmVBParser
{
    private static final String TRAPDESC = ".//TRAPDESC";
    private static final String PARA_INFO = ".//para_info";
    private static final String ALARM_ID = "alarm_id";
    private static final String ALARM_OBJ_TYPE = "alarm_objecttype";
    private static final String ALARM_OBJ_INSTANCE = "alarm_objInstance";
    private static final String EUNM_VB = "EnumVB";
    private static final String PA_NAME_EN = "pa_info_data_en";
    private static final String PA_NAME_ZH = "pa_info_data";
    private static final String LANG_ZH = "zh_CN";
    private static final String LOCATE_EN = "Locate_en";
    private static final String LOCATE_ZH = "Locate_zh";
    
    /**
     * Static and shared by every caller of getvBFormats; loads only add or replace entries.
     */
    private static Map<VBFormatKey, VBFormat> vBFormats = new HashMap<VBFormatKey, VBFormat>();

    static void loadAlarmVBFormat(String strFilepath)
    {
        Document alarmVBDom = XmlParser.parse(strFilepath);
        
        if(null == alarmVBDom)
        {
            return;
        }
        
        List<Node> alarmElements = alarmVBDom.selectNodes(TRAPDESC);
        for(Node alarmNode : alarmElements)
        {
            Element alarmElement = (Element)alarmNode;
            VBFormat vbFormat = new VBFormat();
            
            //alarm ID
            if(null != alarmElement.elementText(ALARM_ID))
            {
                // Integer.decode accepts decimal, hex and octal text, so "0x1A" and "26" both give
                // 26; a non-numeric ID throws and ends the load.
                vbFormat.iAlarmID = Integer.decode(alarmElement.elementText(ALARM_ID));
            
                //object type
                if(null != alarmElement.elementText(ALARM_OBJ_TYPE))
                {
                    try
                    {
                        // A non-numeric object type is stored as 0 instead of ending the load,
                        // while an unparsable alarm ID above does end it.
                        vbFormat.objType = Integer.parseInt(alarmElement.elementText(ALARM_OBJ_TYPE));
                    }
                    catch(NumberFormatException e)
                    {
                        vbFormat.objType = 0;
                    }
                   
                    
                    //object instance
                    vbFormat.objInstance = alarmElement.elementText(ALARM_OBJ_INSTANCE);
                    
                    List<Element> vBs = new ArrayList<Element>();
                    List<Node> enumNodes = alarmElement.selectNodes(PARA_INFO);
                    for (Node enumNode : enumNodes)
                    {
                        Element enumElement = (Element) enumNode;
                        vBs.add(enumElement);
                    }
                    
                    // In integrated status the platform language is used; otherwise the language
                    // comes from the other system manager bean.
                    String language = (TESysManagerBean.getInstance().isIntegratedStatus()) ? SystemUtil.getLanguage()
                    		: com.huawei.nglct.sysmanager.TESysManagerBean.getInstance().getlanguage();
                    
                    // zh_CN matches only exactly, while plain zh matches in any case; every other
                    // language takes the English texts.
                    if (language.equals(LANG_ZH) || language.equalsIgnoreCase("zh"))
                    {
                        vbFormat.alarmLocateFormat = alarmElement.elementText(LOCATE_ZH);
                        
                        for(Element vb: vBs)
                        {
                        	// Names and enum references are appended in pairs, even when a child
                        	// is missing and elementText gives null, so index i in vbs and
                        	// vbsEnums refers to the same para_info.
                        	vbFormat.vbs.add(vb.elementText(PA_NAME_ZH));
                        	vbFormat.vbsEnums.add(vb.elementText(EUNM_VB));
                        }
                    }
                    else
                    {
                        vbFormat.alarmLocateFormat = alarmElement.elementText(LOCATE_EN);
                        
                        for(Element vb: vBs)
                        {
                        	vbFormat.vbs.add(vb.elementText(PA_NAME_EN));
                        	vbFormat.vbsEnums.add(vb.elementText(EUNM_VB));
                        }
                    }
                    
                    // The key combines object type and alarm ID, so the same alarm ID can have a
                    // different format for each object type.
                    VBFormatKey key = new VBFormatKey(vbFormat.objType, vbFormat.iAlarmID);
                    vBFormats.put(key, vbFormat);
                }
            }
        }
    }
    
    public static Map<VBFormatKey, VBFormat> getvBFormats()
    {
        return vBFormats;
    }
    
    public static class VBFormat
    {
    	private int iAlarmID = 0;
        
        public String alarmLocateFormat = "";
        
        public int objType = 0;
        
        public String objInstance = "";
        
        /**
         * The two lists are index-aligned: entry i of each comes from the i-th para_info element.
         */
        private final List<String> vbs = new ArrayList<String>();
        private final List<String> vbsEnums = new ArrayList<String>();
        
        public VBFormat()
        {}
        
        public String getVbName(int index)
        {
            // An out-of-range index gives the empty string; an in-range index can still give null
            // when that para_info had no name element.
            if(index >= 0 && index < vbs.size())
            {
                return vbs.get(index);
            }
            
            return "";
        }

		public List<String> getVbsEnums() {
			return this.vbsEnums;
		}
    }
}
