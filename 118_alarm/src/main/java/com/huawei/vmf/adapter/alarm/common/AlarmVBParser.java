/*
 * Reads an alarm VB-format XML file with dom4j and builds one VBFormat for each TRAPDESC element
 * that has both an alarm_id and an alarm_objecttype child, storing it in a static map keyed by
 * object type and alarm id. The language reported by SystemUtil decides whether the Chinese or
 * English locate format and parameter names are read. getvBFormats hands out that same map, so
 * loadAlarmVBFormat must run before lookups find anything, and later loads add to or overwrite
 * entries.
 */
package com.huawei.vmf.adapter.alarm.common;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Alarm configuration parser, parsing the alarm VB format file.
 */
public class AlarmVBParser {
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
     * Filled only by loadAlarmVBFormat; a later element with the same object type and alarm id
     * replaces the earlier entry.
     */
    private static Map<VBFormatKey, VBFormat> vBFormats = new HashMap<VBFormatKey, VBFormat>();

    /**
     * Parser xml file alarm information and store data in internal memory.
     * 
     * @param  strFilepath the path of the alarm VB format file.
     */
    static void loadAlarmVBFormat(String strFilepath) {
        Document alarmVBDom = XmlParser.parse(strFilepath);

        // An unparsable or missing file leaves the map as it was.
        if (null == alarmVBDom) {
            return;
        }

        List<Node> alarmNodes = alarmVBDom.selectNodes(TRAPDESC);
        Element alarmElement = null;
        VBFormat vbFormat = null;

        for (Node node : alarmNodes) {
            alarmElement = (Element) node;
            vbFormat = new VBFormat();

            // Elements without alarm_id text are skipped entirely.
            if (null != alarmElement.elementText(ALARM_ID)) {
                // Integer.decode also accepts hex and octal forms, so "0x10" and "16" both give
                // 16.
                vbFormat.iAlarmID = Integer.decode(alarmElement
                        .elementText(ALARM_ID));

                // Without alarm_objecttype the element is dropped even though its id was read.
                if (null != alarmElement.elementText(ALARM_OBJ_TYPE)) {
                    try {
                        vbFormat.objType = Integer.parseInt(alarmElement
                                .elementText(ALARM_OBJ_TYPE));
                    } catch (NumberFormatException interpretException) {
                        // A non-numeric object type falls back to 0, so such alarms all share
                        // object type 0 in their keys.
                        vbFormat.objType = 0;
                    }

                    vbFormat.objInstance = alarmElement
                            .elementText(ALARM_OBJ_INSTANCE);

                    // The order of para_info elements here fixes the index each parameter gets in
                    // vbs and vbsEnums.
                    List<Node> vBs = alarmElement.selectNodes(PARA_INFO);
                    
                    // pick the locate format and parameter names matching the current language
                    if (SystemUtil.getLanguage().equals(LANG_ZH))
                    {
                    	vbFormat.alarmLocateFormat = alarmElement.elementText(LOCATE_ZH);
                    	
                    	// vbs and vbsEnums grow in step, one entry each per para_info, so index i
                    	// in both lists describes the same parameter; a missing child adds null.
                    	for (Node nodeVb : vBs) {
                            Element vb = (Element) nodeVb;
                            vbFormat.vbs.add(vb.elementText(PA_NAME_ZH));
                            vbFormat.vbsEnums.add(vb.elementText(EUNM_VB));
                        }
                    }
                    else
                    {
                    	vbFormat.alarmLocateFormat = alarmElement.elementText(LOCATE_EN);
                    	
                    	for (Node nodeVb : vBs) {
                            Element vb = (Element) nodeVb;
                            vbFormat.vbs.add(vb.elementText(PA_NAME_EN));
                            vbFormat.vbsEnums.add(vb.elementText(EUNM_VB));
                        }
                    }

                    VBFormatKey key = new VBFormatKey(vbFormat.objType,
                            vbFormat.iAlarmID);
                    vBFormats.put(key, vbFormat);
                }
            }
        }
    }

    /**
     * Returns the internal map itself, so changes made by callers affect later lookups.
     */
    public static Map<VBFormatKey, VBFormat> getvBFormats() {
        return vBFormats;
    }

    public static class VBFormat {
        private int iAlarmID = 0;

        private String alarmLocateFormat = "";

        private int objType = 0;

        private String objInstance = "";

        private final List<String> vbs = new ArrayList<String>();
        
        private final List<String> vbsEnums = new ArrayList<String>();

        public String getVbName(int index) {
            // Negative or too-large indexes give an empty string, e.g. with two parameters
            // getVbName(2) returns "".
            if (index >= 0 && index < vbs.size()) {
                return vbs.get(index);
            }

            return "";
        }

        public String getAlarmLocateFormat() {
            return alarmLocateFormat;
        }

        public void setAlarmLocateFormat(String alarmLocateFormat) {
            this.alarmLocateFormat = alarmLocateFormat;
        }

        public int getObjType() {
            return objType;
        }

        public void setObjType(int objType) {
            this.objType = objType;
        }

        public String getObjInstance() {
            return objInstance;
        }

        public void setObjInstance(String objInstance) {
            this.objInstance = objInstance;
        }

        /**
         * Returns the live list, indexed the same way as the names read by getVbName.
         */
        public List<String> getVbsEnums() {
            return vbsEnums;
        }
    }
}
