/*
 * Loads, once per process, which ports are allowed for each cp type under client1plus1_wdm, read
 * from portprotectiontype.xml under the resource path. getInstance builds the single instance,
 * whose constructor parses the file into supportedPort. isCpSurpported and isPortSurpported then
 * answer only from that map. If the file cannot be parsed, the map stays empty and both queries
 * return false for every input.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEOppgStaticDataMgr
{
    private static TEOppgStaticDataMgr instance = null;
    
    /**
     * Keyed by the cp_macro value, each set holds every port number listed for that key; the map
     * is filled only during construction.
     */
    private Map<Integer, Set<Integer>> supportedPort;
    
    private String filepath = "nemgr" + File.separator + "otnservice"
        + File.separator + "conf" + File.separator
        + "portprotection_v2r14c00" + File.separator + "portprotectiontype.xml";
    
    private TEOppgStaticDataMgr()
    {
        supportedPort = new HashMap<Integer, Set<Integer>>();
        initOppgType();
    }
    
    /**
     * synchronized keeps two first callers from creating two instances and parsing the file twice.
     */
    public synchronized static TEOppgStaticDataMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEOppgStaticDataMgr();
        }
        return instance;
    }
    
    public boolean isPortSurpported(int cptype, int portId)
    {
        boolean res = false;
        // An unknown cptype has no set, which yields false rather than an exception.
        Set<Integer> ports = supportedPort.get(Integer.valueOf(cptype));
        if (ports != null)
        {
            res = ports.contains(Integer.valueOf(portId));
        }
        return res;
    }
    
    public boolean isCpSurpported(int cptype)
    {
        return supportedPort.containsKey(Integer.valueOf(cptype));
    }
    
    private void initOppgType()
    {
        Document doc = null;
        try
        {
            JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(TEOppgStaticDataMgr.class);
            doc = TEParseXMLFile.parseFile(jarPackage, TEResourceManager.getPath() + File.separator
                    + filepath);
        }
        catch (Exception e)
        {
            // Errors are logged at info level and fall through to the null check below, which
            // leaves the map empty.
            TELogFactory.getNormalLogger().info("Parse XML Fail!" + e);
        }
        if (null == doc)
        {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
            return;
        }
        
        // Only the first client1plus1_wdm element is read, and its direct children are the
        // entries.
        NodeList nl = doc.getElementsByTagName("client1plus1_wdm");
        parseOppgTypeLimit(nl.item(0).getChildNodes());
    }
    
    private void parseOppgTypeLimit(NodeList nl)
    {
        SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
        int len = nl.getLength();
        Node eltWdm;
        NamedNodeMap nodeMap;
        Node cpMacroNode;
        for (int i = 0; i < len; i++)
        {
            eltWdm = nl.item(i);
            nodeMap = eltWdm.getAttributes();
            // Per DOM, text and comment children have null attributes, so they are skipped here.
            if (nodeMap != null)
            {
                cpMacroNode = nodeMap.getNamedItem("cp_macro");
                if (cpMacroNode != null)
                {
                    int cptype = instance.parseInt(cpMacroNode.getNodeValue());
                    // Several entries with the same cp_macro add their ports into one shared set.
                    Set<Integer> pots = supportedPort.get(cptype);
                    if (pots == null)
                    {
                        pots = new HashSet<Integer>();
                    }
                    String portList = nodeMap.getNamedItem("port_no_list").getNodeValue();
                    // The first and last characters of port_no_list are dropped whatever they are.
                    // For inner text 3-5 the loop adds 3, 4 and 5, since the +1 makes the end
                    // inclusive; inner text 7 adds just 7.
                    String portListSub = portList.substring(1, portList.length() - 1);
                    // indexOf greater than 0 means a leading minus sign is not read as a range, so
                    // inner text -1 is parsed as a single number.
                    if (portListSub.indexOf("-") > 0)
                    {
                        String[] portPart = portListSub.split("-");
                        int start = Integer.parseInt(portPart[0]);
                        int end = Integer.parseInt(portPart[1]) + 1;
                        for (int n = start; n < end; n++)
                        {
                            pots.add(Integer.valueOf(n));
                        }
                    }
                    else
                    {
                        pots.add(Integer.parseInt(portListSub));
                    }
                    supportedPort.put(cptype, pots);
                }
            }
        }
    }
}
