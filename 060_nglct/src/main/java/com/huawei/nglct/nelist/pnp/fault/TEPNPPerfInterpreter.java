/*
 * Loads performance event definitions from a PnP XML element into the event map held by
 * TEPfmEventsDataLoader. Control runs from the root's base_event_data_description children to each
 * event_info element. Each attribute is matched by name onto a field of a new TEPfmBsEvent, and
 * the event name comes from the cn_event_info or en_event_info child chosen by the system
 * language. The event is then stored in the shared map under its event ID.
 */
package com.huawei.nglct.nelist.pnp.fault;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPNPPerfInterpreter extends XMLInterpreterImpl {
    /**
     * interpretXMLTag
     * @param node Node
     * @return int int
     */
    @Override
    public int interpretXMLTag(Node node) {
        // Returns 0 in every case; a parse failure on a numeric attribute throws out of this
        // method unhandled.
        if(!node.hasChildNodes()){
            return 0;
        }
        String name = null;
        NodeList nodeList = node.getChildNodes();
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++) {
            node = nodeList.item(i);
            name = node.getNodeName();
            // Matched case-sensitively; event_info and the attribute names are matched ignoring
            // case.
            if ("base_event_data_description".equals(name)) {
                parsePerformInfo(node);                
            }
        }
        return 0;
    }
    private void parsePerformInfo(Node para)
    {
        
        NodeList nList = para.getChildNodes();
        int size = nList.getLength();
        for(int i = 0; i < size; i++){
            Node node = nList.item(i);
            String name = node.getNodeName();
            if ("event_info".equalsIgnoreCase(name)) {
                getPerformInfo(node);
            }
        }
        
        
    }
    
 
    private void getPerformInfo(Node node)
    {
        TEPfmBsEvent event = new TEPfmBsEvent();
        NamedNodeMap namedNodeMap = node.getAttributes();
        int m = namedNodeMap.getLength();
        for (int i = 0; i < m; i++) {
            Node attr = namedNodeMap.item(i);
            setPerformAttr(attr, event);
            // Called once for each attribute, so an event_info without attributes gets no name;
            // with several attributes, the same name is set again each time.
            setPerformName(node, event);
        }
        // The instance returned here is not used; the map is then read through a static accessor.
        TEPfmEventsDataLoader.getInstance();
        // Keyed by the parsed event_id; an event whose event_id attribute is absent keeps whatever
        // m_usEventID TEPfmBsEvent starts with.
        TEPfmEventsDataLoader.getHm_events().put(event.m_usEventID, event);
    }
    
    private void setPerformAttr(Node node, TEPfmBsEvent event){
        String name = node.getNodeName();
        String value = node.getNodeValue();
        // The attributes can come in any order, because each one sets only its own field.
        if ("event_id".equalsIgnoreCase(name)) {
            event.m_usEventID= Integer.parseInt(value);
        } else if("group_id".equalsIgnoreCase(name)){
            event.m_groupID= Integer.parseInt(value);
        } else if ("fb_type".equalsIgnoreCase(name)) {
            event.m_usFBType= Integer.parseInt(value);
        } else if ("main_type".equalsIgnoreCase(name)) {
             event.m_usMainType= Integer.parseInt(value);
        } else if ("ex_type".equalsIgnoreCase(name)) {
             event.m_usExType= Integer.parseInt(value);
        } else if ("threshold_type".equalsIgnoreCase(name)) {
            event.m_usThrType= Integer.parseInt(value);
        } else if ("minthr_15mlow".equalsIgnoreCase(name)) {
            // Threshold values are parsed as integers, so a decimal such as "1.5" throws
            // NumberFormatException.
            event.m_dMinThr15mLow= Integer.parseInt(value);
        } else if ("maxthr_15mlow".equalsIgnoreCase(name)) {
            event.m_dMaxThr15mLow= Integer.parseInt(value);
        } else if ("minthr_15mhigh".equalsIgnoreCase(name)) {
            event.m_dMinThr15mHigh= Integer.parseInt(value);
        } else if("maxthr_15mhigh".equalsIgnoreCase(name)){
            event.m_dMaxThr15mHigh= Integer.parseInt(value);
        } else if ("minthr_24".equalsIgnoreCase(name)) {
            event.m_dMinThr24h= Integer.parseInt(value);
        } else if ("maxthr_24".equalsIgnoreCase(name)) {
            event.m_dMaxThr24h= Integer.parseInt(value);
        } else if ("dftthr_15mlow".equalsIgnoreCase(name)) {
            event.m_dDefThr15mLow= Integer.parseInt(value);
        } else if ("dftthr_15mhigh".equalsIgnoreCase(name)) {
            event.m_dDefThr15mHigh= Integer.parseInt(value);
        } else if ("dftthr_24h".equalsIgnoreCase(name)) {
            event.m_dDefThr24h= Integer.parseInt(value);
        } else if ("unit".equalsIgnoreCase(name)) {
            // unit is numeric, while unit_name and pmparameter_name below are kept as raw strings.
            event.m_dUnit= Integer.parseInt(value);
        } else if ("unit_name".equalsIgnoreCase(name)) {
            event.m_strUnitName= value;
        } else if ("fst_type".equalsIgnoreCase(name)) {
            event.m_usFstType= Integer.parseInt(value);
        } else if ("pmparameter_name".equalsIgnoreCase(name)) {
            event.m_strPMParameterName= value;
        } else if ("is_uat".equalsIgnoreCase(name)) {
            // Attributes not listed here are ignored without error.
            event.m_usIsUAT= Integer.parseInt(value);
        } 
        
    }
    
    private void setPerformName(Node para, TEPfmBsEvent event)
    {
        NodeList nList = para.getChildNodes();
        int size = nList.getLength();
        for(int i = 0; i < size; i++){
            Node node = nList.item(i);
            String name = node.getNodeName();
            // Only the child for the current language is read; example: with language "en" the tag
            // looked for is en_event_info, matched ignoring case.
            if(getKeyWord().equalsIgnoreCase(name)){
                NamedNodeMap nodeAttrMap = node.getAttributes();
                int len = nodeAttrMap.getLength();
                for(int j = 0; j < len; j++){
                    String attrName = nodeAttrMap.item(j).getNodeName();
                    String attrValue = nodeAttrMap.item(j).getNodeValue();
                    // Other attributes on the language element are ignored.
                    if("event_name".equalsIgnoreCase(attrName)){
                        event.m_strEventName = attrValue;
                    }
                }
            }
        }
    }
        
    /**
     * Falls back to the cn prefix for any language other than "en" (ignoring case), including
     * null.
     */
    private String getKeyWord() {
        String preKey = "cn";
        if ("en".equalsIgnoreCase(TESysManagerBean.getInstance().getlanguage())) {
            preKey = "en";
        }
        String keyWord = preKey + "_event_info";
        return keyWord;

    }
    

}
