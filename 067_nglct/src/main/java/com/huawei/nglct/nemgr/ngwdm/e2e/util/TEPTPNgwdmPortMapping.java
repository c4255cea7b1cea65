/*
 * Loads a per-board-type port translation table from ptp_port_mapping.xml and answers lookups in
 * both directions. Parsing happens once, in the constructor. It fills cpNodeMap (qx port to real
 * port) and cpNodeReverseMap (real port to qx port), both keyed by the cp_type_id attribute, and
 * neither map is changed afterwards. getInstance lazily creates a shared instance under the class
 * lock. Both lookup methods return the port they were given when no mapping exists, so callers
 * still get a usable port number.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPTPNgwdmPortMapping
{
    /**
     * Relative path that parseXMLFile appends to TEResourceManager.getPath(); File.separator keeps
     * the separators right for the running platform.
     */
    private static final StringBuffer fileNameBuffer = new StringBuffer("nemgr").append(File.separator).append("ngwdm").append(File.separator).append("conf").append(File.separator).append("clock_ptp").append(File.separator).append("ptp_port_mapping.xml");
    private static TEPTPNgwdmPortMapping instance = null;
    
    /**
     * Keyed by board type; each value maps qx port numbers to real port numbers for that type, and
     * only parseXMLFile fills it.
     */
    private Map<Integer, Map<Integer, Integer>> cpNodeMap = new HashMap<Integer, Map<Integer, Integer>>();
    
    /**
     * Per board type, the inverse of cpNodeMap; if two qx ports list the same real port, the later
     * one in the list wins here.
     */
    private Map<Integer, Map<Integer, Integer>> cpNodeReverseMap = new HashMap<Integer, Map<Integer, Integer>>();
    
    /**
     * Parsing runs here, so any instance, including one built directly rather than through
     * getInstance, reads the file again.
     */
    public TEPTPNgwdmPortMapping() {
        super();
        this.parseXMLFile();
    }
    
    /**
     * synchronized makes the null check and the creation atomic, so concurrent first callers get
     * the same instance.
     */
    public static synchronized TEPTPNgwdmPortMapping getInstance() {
        if (null == instance) {
            instance = new TEPTPNgwdmPortMapping();
        }
        return instance;
    }
    
    private void parseXMLFile() {
        final String filePath = new StringBuffer(TEResourceManager.getPath()).append(fileNameBuffer).toString();
        try {
            final Document doc = TEParseXMLFile.parseFile(filePath);
            // A null document leaves both maps empty, so every later lookup returns its input port
            // unchanged.
            if (null == doc) {
                TELogFactory.getNormalLogger().info("Parse ptp ngwdm port mapping file fail! filePath->" + filePath);
                return;
            }
            int boardType = -1;
            String qxPortListStr = null;
            String realPortListStr = null;
            Map<Integer, Integer> qxToRealPortMap = null;
            Map<Integer, Integer> realToQxPortMap = null;
            Node node = null;
            final Element root = doc.getDocumentElement();
            final NodeList children = root.getChildNodes();
            // Only element children are read; text and comment nodes between elements are skipped.
            for (int size = children.getLength(), i = 0; i < size; ++i) {
                node = children.item(i);
                if (node instanceof Element) {
                    // Per-element try: a missing attribute (getNamedItem returns null) or a
                    // non-numeric value drops only this element, since the puts come after both
                    // maps are built, and the remaining elements still load.
                    try {
                        boardType = Integer.parseInt(node.getAttributes().getNamedItem("cp_type_id").getNodeValue().trim());
                        qxPortListStr = node.getAttributes().getNamedItem("qx_port_list").getNodeValue().trim();
                        realPortListStr = node.getAttributes().getNamedItem("real_port_list").getNodeValue().trim();
                        qxToRealPortMap = this.getQxToRealPortMap(qxPortListStr, realPortListStr);
                        realToQxPortMap = this.getRealToQxPortMap(qxPortListStr, realPortListStr);
                        // A repeated cp_type_id replaces the maps stored for an earlier element
                        // with the same type.
                        this.cpNodeMap.put(boardType, qxToRealPortMap);
                        this.cpNodeReverseMap.put(boardType, realToQxPortMap);
                    }
                    catch (Exception e) {
                        TELogFactory.getNormalLogger().error("Parse eth support file fail!", e);
                    }
                }
            }
        }
        catch (Exception e2) {
            TELogFactory.getNormalLogger().error("Parse eth support file fail!", e2);
        }
    }
    
    /**
     * Pairs the two comma-separated lists by position, e.g. qx "1,2,3" with real "5,6" gives {1=5,
     * 2=6}, and the extra entry of the longer list is ignored. Entries are not trimmed, so "1, 2"
     * throws NumberFormatException on " 2", which parseXMLFile catches for that element.
     */
    private Map<Integer, Integer> getQxToRealPortMap(final String qxPortListStr, final String realPortListStr) {
        final Map<Integer, Integer> qxToRealPortMap = new HashMap<Integer, Integer>();
        final String[] qxPortArr = qxPortListStr.split(",");
        final String[] realPortArr = realPortListStr.split(",");
        int len = 0;
        if (qxPortArr.length > realPortArr.length) {
            len = realPortArr.length;
        }
        else {
            len = qxPortArr.length;
        }
        for (int i = 0; i < len; ++i) {
            qxToRealPortMap.put(Integer.parseInt(qxPortArr[i]), Integer.parseInt(realPortArr[i]));
        }
        return qxToRealPortMap;
    }
    
    /**
     * Same positional pairing as getQxToRealPortMap with keys and values swapped, e.g. qx "1,2"
     * with real "5,6" gives {5=1, 6=2}.
     */
    private Map<Integer, Integer> getRealToQxPortMap(final String qxPortListStr, final String realPortListStr) {
        final Map<Integer, Integer> realToQxPortMap = new HashMap<Integer, Integer>();
        final String[] qxPortArr = qxPortListStr.split(",");
        final String[] realPortArr = realPortListStr.split(",");
        int len = 0;
        if (qxPortArr.length > realPortArr.length) {
            len = realPortArr.length;
        }
        else {
            len = qxPortArr.length;
        }
        for (int i = 0; i < len; ++i) {
            realToQxPortMap.put(Integer.parseInt(realPortArr[i]), Integer.parseInt(qxPortArr[i]));
        }
        return realToQxPortMap;
    }
    
    /**
     * Falls back to qxPort itself when the board type has no table or the table has no entry for
     * that port.
     */
    public int getMappingRealPort(final int boardType, final int qxPort) {
        final Map<Integer, Integer> qxToRealPortMap = this.cpNodeMap.get(boardType);
        if (null == qxToRealPortMap) {
            return qxPort;
        }
        final Integer realPortObj = qxToRealPortMap.get(qxPort);
        if (null == realPortObj) {
            return qxPort;
        }
        return realPortObj;
    }
    
    /**
     * Mirror of getMappingRealPort over cpNodeReverseMap; an unmapped board type or port comes
     * back unchanged.
     */
    public int getMappingQxPort(final int boardType, final int realPort) {
        final Map<Integer, Integer> realToQxPortMap = this.cpNodeReverseMap.get(boardType);
        if (null == realToQxPortMap) {
            return realPort;
        }
        final Integer qxPortObj = realToQxPortMap.get(realPort);
        if (null == qxPortObj) {
            return realPort;
        }
        return qxPortObj;
    }
}
