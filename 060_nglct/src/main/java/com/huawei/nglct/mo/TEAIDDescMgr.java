/*
 * Keeps a process-wide map from device descriptions to lists of circuit pack records. A device
 * description is an NE type with an inclusive minimum and maximum version, and each circuit pack
 * record holds port records carrying a MOD2 string and an AID list. getMOD2 and getAIDList build a
 * type and version from the NE, or fall back to type 2047 and version 0, and getPortRec finds the
 * circuit pack record and then the port within it. With isNA false, the record comes from the
 * nearest minimum version among the matching entries; with isNA true, it comes from the first
 * entry that contains the version.
 */
package com.huawei.nglct.mo;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEAIDDescMgr {
    private Map<TEAIDDevInfo, List<TEAIDCPRec> >m_devMap = new HashMap<TEAIDDevInfo, List<TEAIDCPRec>>();
    private static TEAIDDescMgr m_instance = null;
    
    private TEAIDDescMgr(){}
    
    /**
     * Creates the single instance lazily; the method is synchronized so that concurrent first
     * calls cannot create two.
     */
    public static synchronized TEAIDDescMgr getInstance() {
        if (null == m_instance) {
            m_instance = new TEAIDDescMgr();
        }
        return m_instance;
    }
    
    private TEAIDCPRec getCPRec(TEAIDDevVerInfo verInfo, int cpType, boolean isNA) {
        TEAIDCPRec tmp = null;
        if (!isNA) {
            // 取最小版本与网元版本最接近的记录
            int nDistance = Integer.MAX_VALUE;

            TEAIDCPRec pCPRec = null;
            Map.Entry<TEAIDDevInfo, List<TEAIDCPRec>> entry = null;
            Iterator<Map.Entry<TEAIDDevInfo, List<TEAIDCPRec>>> iter = m_devMap.entrySet().iterator();
            while (iter.hasNext()) {
                entry = iter.next();
                //entry为互通类型，或者在版本范围内
                TEAIDDevInfo info = entry.getKey();
                // Type 2047 entries qualify whatever the version, so their distance is negative
                // when their minimum exceeds the version, and such an entry then beats any
                // in-range one.
                if (info.m_neType == 2047 ||
                        ((info.m_neType == verInfo.m_neType) && (verInfo.m_nVer >= info.m_minNEVer) && (verInfo.m_nVer <= info.m_maxNEVer))) {
                    // nDistance shrinks only when the circuit pack type is found, so an entry that
                    // lacks the type never shuts out a farther one that has it.
                    if (((verInfo.m_nVer - info.m_minNEVer) < nDistance)) {
                        List<TEAIDCPRec> cpRecList = entry.getValue();
                        int m = cpRecList.size();
                        for(int i=0;i<m;i++) {
                            tmp = cpRecList.get(i);
                            if (cpType == tmp.m_nCPType) {
                                pCPRec = tmp;
                                nDistance = verInfo.m_nVer - info.m_minNEVer;
                                break;
                            }
                        }
                    }
                }
            } 
            // Null when no qualifying entry lists the type.
            return pCPRec;
        }
        // On the isNA path only the first entry that contains the version is searched; if it lacks
        // the type, no other entry is tried.
        List<TEAIDCPRec> pCPRecList = getCPRecList(verInfo);
        if(pCPRecList != null) {
            int m = pCPRecList.size();
            for(int i=0;i<m;i++) {
                tmp = pCPRecList.get(i);
                if (cpType == tmp.m_nCPType) {
                    return tmp;
                }
            }
        }
        return null;
    }
    
    private TEAIDPortRec getPortRec(TEAIDDevVerInfo verInfo, int cpType, int portNo, boolean isNA) {
        TEAIDPortRec portRec = null;
        if (!isNA) {
            // isNA is false here, so getCPRec's nearest-version rule picks the circuit pack before
            // the port search.
            TEAIDCPRec pCPRec = getCPRec(verInfo, cpType, isNA);
            if (pCPRec != null) {
                List<TEAIDPortRec> portRecList = pCPRec.m_portList;
                int m = portRecList.size();
                for (int i = 0; i < m; i++) {
                    portRec = portRecList.get(i);
                    if (portNo == portRec.m_portNo) {
                        return portRec;
                    }
               }
            }
            // Null if the chosen circuit pack has no such port; other candidate circuit packs are
            // not searched.
            return null;
        }
        TEAIDCPRec cpRec = null;
        List<TEAIDCPRec> pCPRecList = getCPRecList(verInfo);
        if (pCPRecList != null) {
            int m = pCPRecList.size();
            // Unlike the other path, a circuit pack record with a matching type but no such port
            // does not end the search; later records in the same list with the same type are
            // checked too.
            for(int i=0;i<m;i++) {
                cpRec = pCPRecList.get(i);
                if (cpType == cpRec.m_nCPType) {
                    List<TEAIDPortRec> portRecList = cpRec.m_portList;
                    int n = portRecList.size();
                    for (int j = 0; j < n; j++) {
                        portRec = portRecList.get(j);
                        if (portNo == portRec.m_portNo) {
                            return portRec;
                        }
                    }
                }
            }
        }
       return null;
    }
    
    /**
     * Unlike getCPRec, this returns the first entry whose range holds the version (isContainVersion,
     * bounds inclusive) in HashMap iteration order.
     */
    private List<TEAIDCPRec> getCPRecList(TEAIDDevVerInfo verInfo)  {
        Map.Entry<TEAIDDevInfo, List<TEAIDCPRec>> entry = null;
        Iterator<Map.Entry<TEAIDDevInfo, List<TEAIDCPRec>>> iter = m_devMap.entrySet().iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            //entry在版本范围内
            if (entry.getKey().isContainVersion(verInfo)) {
                return entry.getValue();
            }
        }
        return null;
    }
    
    
    public void loadXML(String strFile) {
        // The path is the resource root, then core/conf/, then the given relative name, for
        // example xml/model/aid_description.xml as MoModule passes it.
        String strXMLFile = TEResourceManager.getPath() + "core/conf/"+strFile;
        Document doc = TEParseXMLFile.parseFile(strXMLFile);
        // Takes the first root element; only its direct children are visited.
        Node node = doc.getElementsByTagName("root").item(0);
        String name = null;
        TEAIDDevInfo m_curDev = null;
        
        NamedNodeMap namedNodeMap = null;
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for(int i=0;i<m;i++) {
            // A new TEAIDDevInfo is created for each child node, and ne_type is read only from
            // ne_description elements, parsed as an int by the interpreter manager.
            m_curDev = new TEAIDDevInfo();
            node = nodeList.item(i);
            name = node.getNodeName();
            if ("ne_description".equals(name)) {
                namedNodeMap = node.getAttributes();
                m_curDev.m_neType = mgr.parseInt(namedNodeMap.getNamedItem("ne_type").getNodeValue());
            }
       }
    }
    
    public String getMOD2(int cpType, int portID, TENEPO pNE, boolean isNA) {
        TEAIDDevVerInfo devInfo = new TEAIDDevVerInfo();
        // Defaults used when isNA is true or no NE is given; when isNA is false but pNE is null,
        // the nearest-version path still runs with type 2047 and version 0.
        devInfo.m_neType = 2047;
        devInfo.m_nVer = 0;
        if (!isNA && null != pNE) {
            devInfo.m_neType = pNE.getType();
            devInfo.m_nVer = pNE.getVersion();
        }

        TEAIDPortRec pAIDPort = getPortRec(devInfo, cpType, portID, isNA);
        if(pAIDPort != null) {
            // Empty string, not null, when no port record is found.
            return pAIDPort.m_strMOD2;
        }
        return "";  
    }

    public List<AID> getAIDList(int cpType, int portID, TENEPO pNE, boolean isNA) {
        TEAIDDevVerInfo devInfo = new TEAIDDevVerInfo();
        devInfo.m_neType = 2047;
        devInfo.m_nVer = 0;
        if (!isNA && null != pNE) {
            devInfo.m_neType = pNE.getType();
            devInfo.m_nVer = pNE.getVersion();
        }

        TEAIDPortRec pAIDPort = getPortRec(devInfo, cpType, portID, isNA);
        if(pAIDPort != null) {
            // Returns the record's own list, so a caller that changes it changes the stored
            // record; a miss gives a fresh empty list.
            return pAIDPort.m_aidList;
        }
        return new ArrayList<AID>();   
    }
    
}
