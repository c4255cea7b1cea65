/*
 * Loads alarm definitions from a PnP XML element into the alarm table held by TENEListConstant.
 * Control runs from the root's alarm_data_description children to each alarm_info element. There,
 * every attribute is matched by name onto a TEAlarmKey (device type and alarm ID) and a
 * TEAlarmData record. The localized child element, cn_alarm_info or en_alarm_info depending on the
 * system language, gives the detail name and reason. Each finished key and record pair is put into
 * the shared table.
 */
package com.huawei.nglct.nelist.pnp.fault;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPNPAlarmInterpreter extends XMLInterpreterImpl {
    /**
     * interpretXMLTag
     * @param node Node
     * @return int int
     */
    @Override
    public int interpretXMLTag(Node node) {
        // Returns 0 in every case; a numeric attribute that is not an integer throws
        // NumberFormatException from Integer.parseInt and is not caught here.
        if(!node.hasChildNodes()){
            return 0;
        }
        String name = null;
        NodeList nodeList = node.getChildNodes();
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++) {
            node = nodeList.item(i);
            name = node.getNodeName();
            // This tag is matched case-sensitively, while alarm_info and the attribute names below
            // are matched ignoring case.
            if ("alarm_data_description".equals(name)) {
                parseAlarmInfo(node);                
            }
            
        }
        return 0;
    }
    private void parseAlarmInfo(Node para)
    {
        
        NodeList nList = para.getChildNodes();
        int size = nList.getLength();
        for(int i = 0; i < size; i++){
            Node node = nList.item(i);
            String name = node.getNodeName();
            if ("alarm_info".equalsIgnoreCase(name)) {
                getAlarmInfo(node);
            }
        }
        
        
    }
    
 
    private void getAlarmInfo(Node node)
    {
        // The key and the data are filled from the same attributes, so the device type and the
        // alarm ID end up in both.
        TEAlarmKey aKey = new TEAlarmKey();
        TEAlarmData aData = new TEAlarmData();
        NamedNodeMap namedNodeMap = node.getAttributes();
        int m = namedNodeMap.getLength();
        for (int i = 0; i < m; i++) {
            Node attr = namedNodeMap.item(i);
            setAlarmAttr(attr, aKey, aData);
            // Runs once for each attribute, so an alarm_info with no attributes gets no detail or
            // reason; with several attributes, it sets the same values again each time.
            setAlarmDetail(node, aData);            
        }
        // Each alarm_info adds one entry to the shared table, stored under its device type and
        // alarm ID.
        TENEListConstant.getInstance().getAlmData().put(aKey, aData);
    }
    
    private void setAlarmAttr(Node node,TEAlarmKey aKey, TEAlarmData aData){
        String name = node.getNodeName();
        String value = node.getNodeValue();
        // The attribute name is matched exactly as spelled here, "euipment_type".
        if ("euipment_type".equalsIgnoreCase(name)) {
                aKey.setDeviceType(Integer.parseInt(value));
                aData.setEqType(Integer.parseInt(value));
        }else if("alarm_id".equalsIgnoreCase(name)){
                aKey.setAlarmID(Integer.parseInt(value));
                aData.setAeID(Integer.parseInt(value));
        } else if ("aid_type".equalsIgnoreCase(name)) {
                aData.setaIDType(Integer.parseInt(value));
        } else if ("alarm_type".equalsIgnoreCase(name)) {
                aData.setAeType(Integer.parseInt(value));
        } else if ("location".equalsIgnoreCase(name)) {
                aData.setLocation(Integer.parseInt(value));
        } else if ("direction".equalsIgnoreCase(name)) {
                aData.setDirection(Integer.parseInt(value));
        } else if ("alarm_severity".equalsIgnoreCase(name)) {
                aData.setAeSeverity(Integer.parseInt(value));
        } else if ("auto_report".equalsIgnoreCase(name)) {
            aData.setAutoReportState(Integer.parseInt(value));
        } else if ("suppress".equalsIgnoreCase(name)) {
            aData.setSuppressState(Integer.parseInt(value));
        } else if ("effect_service".equalsIgnoreCase(name)) {
            aData.setEffectState(Integer.parseInt(value));
        } else if ("probable_case".equalsIgnoreCase(name)) {
            // probable_case and alarm_name are kept as raw strings; every other listed attribute
            // is parsed as an int.
            aData.setProbableCase(value);
        } else if ("alarm_name".equalsIgnoreCase(name)) {
            aData.setAeName(value);
            
        } else if ("object_type".equalsIgnoreCase(name)) {
            aData.setObjectType(Integer.parseInt(value));
            
        } 
        
    }
    
    private void setAlarmDetail(Node para, TEAlarmData aData)
    {
        NodeList nList = para.getChildNodes();
        int size = nList.getLength();
        for(int i=0; i<size; i++){
            Node node = nList.item(i);
            String name = node.getNodeName();
            // The language is read anew for each child, so only the child for the current language
            // gives text; example: with language "EN" the tag is en_alarm_info.
            if(getKeyWord().equalsIgnoreCase(name)){
                NamedNodeMap nodeAttrMap = node.getAttributes();
                int len = nodeAttrMap.getLength();
                for(int j = 0; j < len; j++){
                    String attrName = nodeAttrMap.item(j).getNodeName();
                    String attrValue = nodeAttrMap.item(j).getNodeValue();
                    if("alarm_detail".equalsIgnoreCase(attrName)){
                        aData.setAeDetailName(attrValue);
                    }else if("alarm_reason".equalsIgnoreCase(attrName)){
                        aData.setAeReason(attrValue);
                    }
                }
            }
        }
    }
    
    /**
     * Any language other than "en" (ignoring case), including null, selects the cn prefix.
     */
    private String getKeyWord() {
        String preKey = "cn";
        if ("en".equalsIgnoreCase(TESysManagerBean.getInstance().getlanguage())) {
            preKey = "en";
        }
        String keyWord = preKey + "_alarm_info";
        return keyWord;

    }
    

}
