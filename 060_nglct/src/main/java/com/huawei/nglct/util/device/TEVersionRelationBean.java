/*
 * Caches, per network element type, how its software versions relate: each version's parent,
 * optional parent config paths and an alternate type number. The data is loaded lazily from the
 * type's versionrelation.xml or, failing that, from version-named subdirectories. Callers use the
 * singleton from getInstance; the query methods call loadVersionRelation when a type has no entry
 * in versionMap, then read the maps it filled. getOldVersion maps an unknown version to the
 * nearest lower known one by comparing digits joined into a number, and getFirstVersion walks
 * parent links until a version is its own parent.
 */
package com.huawei.nglct.util.device;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * 版本关系层级关系Bean
 * </p>
 */

public class TEVersionRelationBean {
    /**
     * Boxed type number to a HashMap of version id to parent version id; a type present here
     * counts as loaded.
     */
    private Map versionMap = new ConcurrentHashMap();
    
    /**
     * Type number to version id to a list of parent config paths, each prefixed by neadpter or
     * ne_<pnetype> plus the path separator.
     */
    private Map<Integer, Map<String, List<String>>> parentVerMap = new ConcurrentHashMap<Integer, Map<String, List<String>>>();
    
    private Map<String, Map<String, String>> domainRelationMap = new Hashtable<String, Map<String, String>>();
    
    private static TEVersionRelationBean m_instance = null;
    
    /**
     * Type number to the netype attribute of the relation element, stored only when it differs
     * from the type itself.
     */
    private Map versionNeTypeMap = new ConcurrentHashMap();

    /**
     * 公共变量，代表neadpter路径，目录名称名
     */
    public final static String DOMAIN_CONF_TYPE = "neadpter";

    private TEVersionRelationBean() {

    }

    /**
     * Lazy singleton, synchronized so concurrent first calls create only one instance.
     */
    public static synchronized TEVersionRelationBean getInstance() {
        if (null == m_instance) {
            m_instance = new TEVersionRelationBean();
        }
        return m_instance;
    }

    /**
     * Merges into the maps rather than replacing them, so a reload adds or overwrites entries but
     * never removes any. The XML lives under nemgr/device/<domain>/ne_<type>/conf in the resource
     * path, with the domain taken from TEGetNEDomainVersion.
     */
    public void loadVersionRelation(int neType) {
        String domain;

        domain = TEGetNEDomainVersion.getInstance().getDomain(neType);

        String filePath = TEResourceManager.getPath() + File.separator + "nemgr"
                          + File.separator + "device" + File.separator + domain
                          + File.separator + "ne_" + neType + File.separator + "conf"
                          + File.separator + "versionrelation.xml";
        Document doc = null;
        try {
            String bundleName = TEGetFilePath.getNEBundleName(neType);
            doc = TEParseXMLFile.parseFile(bundleName, filePath);
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger()
                    .error("TEVersionRelationBean.loadVersionRelation() fail!", ex);
        }
        // 首次解析失败时稍后重试一次
        if (null == doc) {
            try {
                Thread.sleep(50);
                String bundleName = TEGetFilePath.getNEBundleName(neType);
                doc = TEParseXMLFile.parseFile(bundleName, filePath);
            }
            catch (Exception ex) {
                TELogFactory.getNormalLogger()
                        .error("TEVersionRelationBean.loadVersionRelation() fail again !",
                                ex);
            }
        }

        if (null != doc) {
            int versionNeType = -1;
            int pNeType = -1;
            try {
                NodeList relationNodeList = doc.getElementsByTagName("relation");
                Element neTypeNode = (Element) relationNodeList.item(0);
                // netype is required and pnetype is optional. A missing relation element or a
                // non-numeric netype leaves versionNeType at -1, which is then recorded because it
                // differs from neType.
                versionNeType = Integer.parseInt(neTypeNode.getAttribute("netype"));
                if (neTypeNode.hasAttribute("pnetype"))
                    pNeType = Integer.parseInt(neTypeNode.getAttribute("pnetype"));
            }
            catch (Exception ex) {
                versionNeType = -1;
            }
            // The first load wins: an existing entry is kept even if a later load reads a
            // different netype.
            if (!versionNeTypeMap.containsKey(neType) && versionNeType != neType)
                versionNeTypeMap.put(neType, versionNeType);
            
            NodeList nodeList = doc.getElementsByTagName("version");
            int len = nodeList.getLength();
            for (int i = 0; i < len; i++) {
                Node node = nodeList.item(i);
                NamedNodeMap nodeMap = node.getAttributes();
                // Every version element needs verid and parent attributes; a missing one throws
                // here, outside any catch, and propagates to the caller.
                String verId = nodeMap.getNamedItem("verid").getNodeValue();
                String parent = nodeMap.getNamedItem("parent").getNodeValue();
                TELogFactory.getNormalLogger()
                        .info("verId is " + verId + ",parent is " + parent);
                // All entries for one type accumulate in one HashMap; a repeated verid keeps the
                // last parent read.
                if (versionMap.containsKey(neType)) {
                    Map verMap = (Map) versionMap.get(neType);
                    verMap.put(verId, parent);
                }
                else {
                    Map verMap = new HashMap();
                    verMap.put(verId, parent);
                    versionMap.put(neType, verMap);
                }

                // pverid is a comma list of parent versions. For example, pverid 1.0,2.0 with
                // pnetype 12 yields ne_12/1.0 and ne_12/2.0, using the platform separator; without
                // pnetype the prefix is neadpter.
                if ((nodeMap.getNamedItem("pverid") != null)
                    && !(nodeMap.getNamedItem("pverid").getNodeValue().equals(""))) {
                    String pverid = nodeMap.getNamedItem("pverid").getNodeValue();
                    Map<String, List<String>> cfgMap = parentVerMap.get(neType);
                    if (cfgMap == null) {
                        cfgMap = new HashMap<String, List<String>>();
                        parentVerMap.put(neType, cfgMap);
                    }
                    if (!pverid.equals("")) {
                        String[] verids = pverid.split(",");
                        List<String> veridList = new ArrayList<String>();
                        int lenj = verids.length;
                        for (int j = 0; j < lenj; j++) {
                            if (pNeType == -1)
                                veridList.add(DOMAIN_CONF_TYPE + File.separator + verids[j]);
                            else {
                                veridList.add("ne_" + pNeType + File.separator + verids[j]);
                            }
                        }
                        cfgMap.put(verId, veridList);
                    }
                }
            }
        }

        // 解析网元目录下的版本文件夹
        if (!versionMap.containsKey(neType)) {
            filePath = TEResourceManager.getPath() + File.separator + "nemgr"
                       + File.separator + "device" + File.separator + domain
                       + File.separator + "ne_" + neType;
            File file = null;
            try {
                String bundleName = TEGetFilePath.getNEBundleName(neType);
                file = TEResourceManager.getFileByName(bundleName, filePath);
            }
            catch (Exception ex) {
                TELogFactory.getNormalLogger()
                        .error("TEVersionRelationBean.loadVersionRelation() fail!", ex);
            }
            if (null != file && file.exists() && file.isDirectory()) {
                File[] files = file.listFiles(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        if (name.matches("\\d*\\.\\d*\\.\\d*\\.\\d*"))
                            return true;
                        else
                            return false;
                    }
                });
                int n = files.length;
                for (int j = 0; j < n; j++) {
                    String fileName = files[j].getName();
                    if (versionMap.containsKey(neType)) {
                        Map verMap = (Map) versionMap.get(neType);
                        verMap.put(fileName, fileName);
                    }
                    else {
                        Map verMap = new HashMap();
                        verMap.put(fileName, fileName);
                        versionMap.put(neType, verMap);
                    }
                }
            }
        }
    }

    /**
     * 获取父版本号
     */
    public List<String> getParentVersion(int neType, String verId) {
        // Returns the parent config path list for verId, or null when verId is null, empty or has
        // no pverid. The type is first mapped through TEGetNEDomainVersion.getNeType, and that
        // mapped number keys both the load and the lookup.
        if ((null == verId) || "".equals(verId)) return null;
        List<String> pVersions = null;
        Integer nType = TEGetNEDomainVersion.getInstance().getNeType(neType);
        if (!versionMap.containsKey(nType)) {
            loadVersionRelation(nType);
        }
        if (parentVerMap.containsKey(nType)) {
            Map<String, List<String>> verMap = parentVerMap.get(nType);
            if (verMap.containsKey(verId)) {
                pVersions = verMap.get(verId);
            }
        }
        return pVersions;
    }
    
    public String gerParentVersion(int neType, String verId) {
        if ((null == verId) || "".equals(verId)) return verId;
        String version = verId;
        Integer nType = TEGetNEDomainVersion.getInstance().getNeType(neType);
        if (!versionMap.containsKey(nType)) {
            loadVersionRelation(nType);
        }
        if (versionMap.containsKey(nType)) {
            Map verMap = (Map) versionMap.get(nType);
            if (verMap.containsKey(verId)) {
                version = (String) verMap.get(verId);
            }
        }
        if (version.equalsIgnoreCase(verId)) {
            version = getOldVersion(nType, version);
        }
        return version;
    }

    public String getFirstVersion(int neType, String verId) {
        if ((null == verId) || "".equals(verId)) return verId;
        String firstVersion = verId;
        if (!versionMap.containsKey(neType)) {
            TELogFactory.getNormalLogger()
                    .info("TEVersionRelationBean.loadVersionRelation,netype is:"
                          + neType);
            loadVersionRelation(neType);
        }
        if (versionMap.containsKey(neType)) {
            Map verMap = (Map) versionMap.get(neType);
            if (verMap.containsKey(verId)) {
                verId = (String) verMap.get(verId);
                if (verId.equals(firstVersion)) {
                    return verId;
                }
                else {
                    firstVersion = getFirstVersion(neType, verId);
                }
            }
            else {
                verId = getOldVersion(neType, verId);
                if (firstVersion.equals(verId)) {
                    return firstVersion;
                }
                else {
                    firstVersion = getFirstVersion(neType, verId);
                }
            }
        }

        else {
            // With no entry for the type even after loading, getOldVersion returns null, so the
            // recursive call receives null and returns null.
            verId = getOldVersion(neType, verId);
            if (firstVersion.equals(verId)) {
                return firstVersion;
            }
            else {
                firstVersion = getFirstVersion(neType, verId);
            }
        }
        return firstVersion;
    }

    private String getOldVersion(int neType, String version) {
        long verLong = convertLong(version);
        String ver = "";
        long tmp = 0;
        Map.Entry entry = null;
        Map tmpVer = new HashMap();
        List cverList = new ArrayList();
        Map versions = (HashMap) versionMap.get(neType);
        if (versions == null) {
            return null;
        }
        Set key = versions.entrySet();

        Iterator iter = key.iterator();
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            ver = (String) entry.getKey();
            tmp = convertLong(ver);
            if (tmp == verLong) return version;
            if (tmp < verLong) {
                tmpVer.put(tmp, ver);
            }
            ver = (String) entry.getValue();
            tmp = convertLong(ver);
            if (tmp == verLong) return version;
            if (tmp <= verLong) {
                tmpVer.put(tmp, ver);
            }
        }
        cverList.addAll(tmpVer.keySet());
        // The ascending sort puts the largest collected number last.
        Collections.sort(cverList);
        if (cverList.size() == 0) return version;
        version = (String) tmpVer.get(cverList.get(cverList.size() - 1));
        return version;
    }

    private long convertLong(String version) {
        String[] vers = version.split("\\.");
        StringBuffer ver = new StringBuffer();
        int m = vers.length;
        for (int i = 0; i < m; i++) {
            ver.append(vers[i]);
        }
        return Long.parseLong(ver.toString());
    }
    
    /**
     * Returns the netype recorded by loadVersionRelation for this type, or -1 when none was
     * stored, including when the XML netype equals the type itself; it never triggers a load.
     */
    public int getNEType(int neType)
    {
        if (versionNeTypeMap.containsKey(neType)) return (Integer)versionNeTypeMap.get(neType);
        return -1;
    }
}
