/*
 * Turns one port-number XML node into the hidden-port table for an NE type. interpretXMLTag maps
 * the node's ne_type attribute to an NE type. It builds one TEPTNPortNumData per portnum_item from
 * that item's slot, type-list and port-list attributes, then stores the whole list in
 * TEPTNDataMgr.
 */
package com.huawei.nglct.nemgr.ptn.model.ptn_pub;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPTNPortNumInterpreter extends XMLInterpreterImpl
{
    public TEPTNPortNumInterpreter()
    {
        super();
    }

    public int interpretXMLTag(Node node)
    {
        Element element = (Element) node;
        int nmsNeType = 
            SDXMLInterpreterMgr.getInstance().parseInt(element.getAttribute("ne_type"));
        // The mapped type is the key the port queries use, since they look tables up by the
        // element's getNEType.
        int neType = TEGetNEDomainVersion.getInstance().getNeType(nmsNeType);
        NodeList nodeList = element.getElementsByTagName("portnum_item");
        List<TEPTNPortNumData> portNumBoardList = new ArrayList<TEPTNPortNumData>(nodeList.getLength());
        
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            element = (Element) nodeList.item(i);
            TEPTNPortNumData portNumData  = new TEPTNPortNumData();
            // cur_cpslotID and pcp_slotID are parsed with Integer.parseInt after trimming, so a
            // missing or non-numeric attribute throws NumberFormatException and no list is stored
            // for this node.
            int slotid = Integer.parseInt(element.getAttribute("cur_cpslotID").trim());
            portNumData.setCur_cpslotID(slotid);
           
            // Each comma-separated type goes through SDXMLInterpreterMgr.parseInt without the
            // parts being trimmed; duplicate types collapse into one set entry.
            String[] cur_cptype_list = element.getAttribute("cur_cptype_list").trim().split(",");
            for (String cur_cptype : cur_cptype_list) {
                int boardValue = SDXMLInterpreterMgr.getInstance().parseInt(cur_cptype);
                portNumData.getCur_cptype_list().add(boardValue);
            }
            
            portNumData.setPcp_slotID(Integer.parseInt(element.getAttribute("pcp_slotID").trim()));
            
            String[] pcp_type_list = element.getAttribute("pcp_type_list").trim().split(",");
            for (String pcp_type : pcp_type_list) {
                int boardValue = SDXMLInterpreterMgr.getInstance().parseInt(pcp_type);
                portNumData.getPcp_type_list().add(boardValue);
            }
            
            // An empty "invalid_portlist" splits into one empty string, which is skipped, so an
            // item may list no ports; "1,2" hides ports 1 and 2.
            String[] invalid_portlist = element.getAttribute("invalid_portlist").trim().split(",");
            for (String invalid_port : invalid_portlist) {
                if (invalid_port.isEmpty()) {
                    continue;
                }
                // Port numbers are parsed exactly as written, so a space after a comma is not
                // accepted.
                portNumData.getInvalid_portlist().add(Integer.parseInt(invalid_port));
            }
            portNumBoardList.add(portNumData);
        }
        // Replaces any list stored earlier for the same NE type.
        TEPTNDataMgr.getInstance().setPortNumList(neType, portNumBoardList);
        
        return 0;
    }
}
