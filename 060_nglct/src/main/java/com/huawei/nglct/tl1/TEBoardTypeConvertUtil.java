/*
 * Lists the ports of a board type and, for each port, the MOD2 and TCM channel names it carries,
 * read from aid_description.xml. The file is found using the NE type and host version held in this
 * shared singleton, so callers set those first. Each query re-parses the file, takes the
 * circuitpack_desc elements whose cp_type matches, and prefers a nested cptype element when there
 * is one. Each port_aid element is then expanded into one Port per port number, filled from its
 * item children's fb_type and location attributes.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <单板类型工具类>
 * 
 */
public class TEBoardTypeConvertUtil
{
    /**
     * Shared by every caller of the singleton; it selects which versioned aid_description.xml is
     * read.
     */
    private int neType;
    
    private String hostVersion;
    
    /**
     * Parses the numeric strings taken from the XML attributes.
     */
    private SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
    private static TEBoardTypeConvertUtil instance = null;
    
    public static synchronized TEBoardTypeConvertUtil getInstance()
    {
        if (instance == null)
        {
            instance = new TEBoardTypeConvertUtil();
        }
        return instance;
    }
    
    public int getNeType()
    {
        return neType;
    }
    
    public void setNeType(int neType)
    {
        this.neType = neType;
    }
    
    public String getHostVersion()
    {
        return hostVersion;
    }
    
    public void setHostVersion(String hostVersion)
    {
        this.hostVersion = hostVersion;
    }
    
    /**
     * 根据单板类型来获取此单板的port,channel
     * 
     * @param boardType
     * @return
     */
    public List getPortListByBoardType(int boardType)
    {
        List list = getPortList(boardType);
        return list;
    }
    
    public List getPortList(int boardType)
    {
        List list = new ArrayList();
        // Re-read on every call; a parse failure gives null, and the result is then an empty list.
        NodeList nodeList = parseChannelViewXML();
        if (nodeList != null)
        {
            int n = nodeList.getLength();
            for (int i = 0; i < n; i++)
            {
                Element element = (Element) nodeList.item(i);
                String cpType = element.getAttribute("cp_type");
                // If several circuitpack_desc elements match, each one replaces the list, so the
                // last match wins.
                if (boardType == mgr.parseInt(cpType))
                {
                    // getElementsByTagName searches all descendants, and only the first cptype
                    // found is used.
                    NodeList bdTypeList = element
                            .getElementsByTagName("cptype");
                    if (bdTypeList != null && bdTypeList.getLength() != 0)
                    {
                        list = readPortFromElement((Element) bdTypeList.item(0));
                    }
                    else
                    {
                        list = readPortFromElement(element);
                    }
                    
                }
            }
        }
        
        return list;
    }
    
    private List readPortFromElement(Element element)
    {
        List list = new ArrayList();
        NodeList nodeList = element.getElementsByTagName("port_aid");
        if (nodeList != null)
        {
            int n = nodeList.getLength();
            for (int i = 0; i < n; i++)
            {
                Element portElement = (Element) nodeList.item(i);
                String portNoListStr = portElement.getAttribute("port_no");
                ArrayList portNolist = new ArrayList();
                // Fills portNolist with the numbers taken from the port_no string; each number
                // becomes its own Port.
                TENEListUtils.getNumList(portNoListStr, portNolist);
                int nn = portNolist.size();
                for (int ii = 0; ii < nn; ii++)
                {
                    Port port = new Port();
                    // Each element is turned into text and parsed, so a non-numeric entry throws
                    // NumberFormatException.
                    port.setPortid(Integer.valueOf(String.valueOf(portNolist.get(ii))));
                    // The same item children are read again for every port number, so every Port
                    // from one port_aid receives the same channel names.
                    NodeList channelList = portElement.getElementsByTagName("item");
                    setChannelToPort(channelList, port);
                    list.add(port);
                }
            }
        }
        return list;
    }
    
    private void setChannelToPort(NodeList channelList, Port port)
    {
        int n = channelList.getLength();
        for (int i = 0; i < n; i++)
        {
            Element portElement = (Element) channelList.item(i);
            String fb_type = portElement.getAttribute("fb_type");
            String mod2 = "";
            // This substring test also matches FB_DYN_PAYLOAD_TCM, so such items get the name
            // "ALL" as well.
            if (fb_type.indexOf("FB_DYN_PAYLOAD") != -1)
            {
                mod2 = "ALL";
            }
            else
            {
                mod2 = getAidFromFb(fb_type);
            }
            
            String location = portElement.getAttribute("location");
            // With a location, one name per number is added as "<name>-<n>". For example, name
            // "ABC" with numbers 1 and 2 gives "ABC-1" and "ABC-2". Names containing "TCM" go to
            // the TCM list and all others to the MOD2 list.
            if (!location.equals(""))
            {
                ArrayList clannelNolist = new ArrayList();
                TENEListUtils.getNumList(location, clannelNolist);
                int nn = clannelNolist.size();
                for (int ii = 0; ii < nn; ii++)
                {
                    if (mod2.indexOf("TCM") != -1)
                    {
                        port.addTcmToList(mod2 + "-" + clannelNolist.get(ii));
                    }
                    else
                    {
                        port.addMod2ToList(mod2 + "-" + clannelNolist.get(ii));
                    }
                    // For a dynamic-payload TCM item, fb_type is kept on the Port, and an
                    // "ODUNTCM-<n>" entry is added next to the "ALL-<n>" MOD2 entry.
                    if (fb_type.indexOf("FB_DYN_PAYLOAD_TCM") != -1)
                    {
                        port.setDynTcmSupportPath(fb_type);
                        port.addTcmToList("ODUNTCM-" + clannelNolist.get(ii));
                    }
                }
            }
            else
            {
                // Without a location, the bare name is added once.
                if (mod2.indexOf("TCM") != -1)
                {
                    port.addTcmToList(mod2);
                }
                else
                {
                    port.addMod2ToList(mod2);
                }
                // Only an exact FB_DYN_SIGNAL adds these three fixed names, on top of the name
                // resolved from the FB type.
                if (fb_type.equals("FB_DYN_SIGNAL"))
                {
                    port.addMod2ToList("OC");
                    port.addMod2ToList("OCH");
                    port.addMod2ToList("EC");
                }
                if (fb_type.indexOf("FB_DYN_PAYLOAD_TCM") != -1)
                {
                    port.setDynTcmSupportPath(fb_type);
                    port.addTcmToList("ODUNTCM");
                }
            }
        }
    }
    
    /**
     * 根据fb_type获取对应的功能块类型名称
     * 
     * @param fb
     * @return
     */
    public String getAidFromFb(String fb)
    {
        // fb is parsed as a number and looked up as an FB type in TEFuncBlockDescription.
        return TEFuncBlockDescription.getInstance().getFBTypeName(
                mgr.parseInt(fb));
    }
    
    /**
     * 解析对应网元版本的aid_description.xml文件
     * 
     */
    private NodeList parseChannelViewXML()
    {
        NodeList nodelist = null;
        Document doc = null;
        // The resource root is joined with the relative path TEGetFilePath derives from neType and
        // hostVersion.
        String filePath = TEResourceManager.getPath()
                + File.separator
                + TEGetFilePath.getFilePath(neType, hostVersion, "conf" + File.separator
                        + "aid_description.xml");
        try
        {
            doc = TEParseXMLFile.parseFile(filePath);
            nodelist = doc.getElementsByTagName("circuitpack_desc");
        }
        catch (Exception ex)
        {
            // Any failure, including an unresolvable path, is logged and yields null.
            TELogFactory.getNormalLogger().error("TEBoardTypeConvertUtil.parseChannelViewXML() fail!", ex);
        }
        return nodelist;
    }
    
    /**
     * Portid stays -1 until set. The getters hand out the live lists, so callers that add to them
     * change this Port.
     */
    public class Port
    {
        private List mod2List = new ArrayList();
        
        private int portid = -1;
        
        private List tcmList = new ArrayList();
        
        /**
         * Stays empty unless an FB_DYN_PAYLOAD_TCM item was read for this port.
         */
        private String dynTcmSupportPath = "";
        
        public String getDynTcmSupportPath()
        {
            return dynTcmSupportPath;
        }
        
        public void setDynTcmSupportPath(String dynTcmSupportPath)
        {
            this.dynTcmSupportPath = dynTcmSupportPath;
        }
        
        public List getMod2List()
        {
            return mod2List;
        }
        
        public void setMod2List(List mod2List)
        {
            this.mod2List = mod2List;
        }
        
        public void addTcmToList(String tcmMod2)
        {
            tcmList.add(tcmMod2);
        }
        
        public void addMod2ToList(String mod2)
        {
            mod2List.add(mod2);
        }
        
        public int getPortid()
        {
            return portid;
        }
        
        public void setPortid(int portid)
        {
            this.portid = portid;
        }
        
        public List getTcmList()
        {
            return tcmList;
        }
        
        public void setTcmList(List tcmList)
        {
            this.tcmList = tcmList;
        }
    }
}
