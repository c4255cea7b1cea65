/*
 * Keeps per-NE key/value settings in a local XML file whose root holds one node per NE. Each
 * stored key is a child element whose "value" attribute holds its setting. Every public method is
 * synchronized on the single instance, parses the file afresh through parseNEListXML, edits or
 * reads the DOM, and writes the whole document back after changes. parseNEListXML first refreshes
 * the file path and creates a file holding an empty nelist root when the file is absent or empty.
 * Failures are logged and reported through the return value rather than thrown.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TENEResListMgr {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static TENEResListMgr instance = new TENEResListMgr();

    /**
     * Default file location. It is static and can be replaced by refreshNEListPath, which changes
     * it for every caller.
     */
    private static String NELIST_PATH = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class,
            "conf" + File.separator
                    + "nelistinfo.xml");

    private TENEResListMgr() {

    }

    /**
     * get instance.
     * 
     * @return the single instance
     */
    public static TENEResListMgr getInstance() {
        return instance;
    }

    /**
     * refresh the default nelist.xml path.
     */
    private void refreshNEListPath() {
        // Switches to the user-specified writable directory only when one is configured. Otherwise
        // the current path is kept.
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            NELIST_PATH = TESystemUtil.getUserSpecifedWritablePath("weblct" + File.separator + "plugins" + File.separator + "com.huawei.weblct.rwcfgfile"
                    + File.separator + "common" + File.separator + "conf" + File.separator
                    + "nelistinfo.xml");
        }
    }

    /**
     * write the neid attribute to the inerface local nelist.xml .
     * 
     * @param neid
     *            neid
     * @param keyName
     *            "area"
     * @param keyValue
     *            "NA"
     * @return true if written
     */
    public synchronized boolean setNEListInfoKeyValue(int neid, String keyName, String keyValue) {

        // Returns false when the file cannot be parsed or has no node for the NE. Otherwise the
        // key is updated if present or appended as a new child.
        try {
            Document doc = parseNEListXML();
            if (null == doc) {
                return false;
            }

            Node neNode = TENEListXMLManager.getNENode(doc, neid);

            if (null == neNode) {
                return false;
            }

            // getElementsByTagName searches all descendants of the NE node, and only the first
            // match is updated.
            NodeList resKeyNodeList = ((Element) neNode).getElementsByTagName(keyName);

            if (resKeyNodeList.getLength() > 0) {
                ((Element) resKeyNodeList.item(0)).setAttribute("value", keyValue);
            } else {
                Element elemreskeyName = doc.createElement(keyName);
                elemreskeyName.setAttribute("value", keyValue);
                neNode.appendChild(elemreskeyName);
            }
            // Merges adjacent text nodes before the document is serialized back to the file.
            doc.normalize();
            TEResourceManager.writeXmlFile(doc, NELIST_PATH);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("write nelistinfo.xml file fail!" + neid + "-" + keyName + "=" + keyValue, e);
            return false;
        }
        return true;
    }

    /**
     * Get the value of a neid attribute from the interface local nelist.xml file.
     * 
     * @param neid
     *            neid
     * @param keyName
     *            attribute name
     * @return the value, or "" if not found
     */
    public synchronized String getNEListInfoKeyValue(int neid, String keyName) {

        // Every failure path, and a key that is absent, yields "" rather than null.
        try {
            Document doc = parseNEListXML();
            if (null == doc) {
                return "";
            }

            Node neListNode = TENEListXMLManager.getNENode(doc, neid);
            if (null == neListNode) {
                return "";
            }
            NodeList keyNodeList = ((Element) neListNode).getElementsByTagName(keyName);
            if (keyNodeList.getLength() > 0) {
                return ((Element) keyNodeList.item(0)).getAttribute("value");
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get nelistinfo.xml file fail!" + neid + "-" + keyName, e);
            return "";
        }
        return "";
    }

    /**
     * Set neid attribute map to the interface local nelist.xml file.
     * 
     * @param neid
     *            TENE
     * @param neAttributes
     *            neAttributes
     * @return boolean
     */
    public synchronized boolean setNEListInfoNEKeys(int neid, Hashtable neAttributes) {

        try {
            Document doc = parseNEListXML();
            // A null map is refused before any node lookup.
            if (null == doc || null == neAttributes) {
                return false;
            }

            Node neNode = TENEListXMLManager.getNENode(doc, neid);
            if (null == neNode) {
                // if type xml doesn't have this node,then create it.
                TENE ne = TENEListMgr.getInstance().getNE(neid);

                // A missing NE node is created only in integration status and only for an NE known
                // to TENEListMgr; otherwise the call fails.
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS != TESysManagerBean.getInstance().getSysStauts() || null == ne) {
                    return false;
                }
                addNEListInfoNENode(ne);
                // addNEListInfoNENode writes its own copy of the file, so the document is re-read
                // to obtain the new node.
                doc = parseNEListXML();
                if (null == doc) {
                    return false;
                }
                neNode = TENEListXMLManager.getNENode(doc, neid);
                if (null == neNode) {
                    return false;
                }

            }
            // Hashtable rules out null keys and values. Each value is stored as String.valueOf of
            // the object, so non-string values are saved as their text.
            Set keys = neAttributes.keySet();

            Iterator it = keys.iterator();

            while (it.hasNext()) {
                String keyName = (String) it.next();

                NodeList keyNodeList = ((Element) neNode).getElementsByTagName(keyName);

                if (keyNodeList.getLength() > 0) {
                    ((Element) keyNodeList.item(0)).setAttribute("value", String.valueOf(neAttributes.get(keyName)));
                } else {
                    Element elemkeyName = doc.createElement(keyName);
                    elemkeyName.setAttribute("value", String.valueOf(neAttributes.get(keyName)));
                    neNode.appendChild(elemkeyName);

                }
            }

            doc.normalize();
            TEResourceManager.writeXmlFile(doc, NELIST_PATH);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("write nelistinfo.xml file fail!" + neid, e);
            return false;
        }
        return true;

    }

    /**
     * Get the interface local nelist.xml file's neid attribute and values.
     * 
     * @param neid
     *            TENE
     * @param neAttrs
     *            Vector
     * @return attribute names mapped to their values
     */
    public synchronized Hashtable getNEListInfoNEKeys(int neid, Vector neAttrs) {

        // Returns null when the file cannot be parsed, the NE is missing or neAttrs is null.
        Hashtable neListAttributes = null;
        try {
            Document doc = parseNEListXML();
            if (null == doc) {
                return neListAttributes;
            }

            Node neNode = TENEListXMLManager.getNENode(doc, neid);
            if (null == neNode || null == neAttrs) {
                return neListAttributes;
            }
            // For example, neAttrs [area, x] against a node holding area value NA gives {area=NA,
            // x=""}, since keys not found map to "".
            neListAttributes = new Hashtable();

            Iterator it = neAttrs.iterator();

            while (it.hasNext()) {
                String keyName = (String) it.next();

                NodeList keyNodeList = ((Element) neNode).getElementsByTagName(keyName);
                if (keyNodeList.getLength() > 0) {
                    neListAttributes.put(keyName, ((Element) keyNodeList.item(0)).getAttribute("value"));
                } else {
                    neListAttributes.put(keyName, "");
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("read nelistinfo.xml file fail!" + neid, e);
            // On an exception, the entries gathered so far are returned, not null.
            return neListAttributes;
        }

        return neListAttributes;
    }

    /**
     * parse the interface local nelist.xml file and construct the Document .
     * object.
     * 
     * @return document.
     */
    private Document parseNEListXML() {
        // The path is refreshed on every parse, so a writable directory configured later is picked
        // up.
        refreshNEListPath();
        File file = new File(NELIST_PATH);

        // Seeds a missing or zero-length file with just the XML declaration and an empty nelist
        // root. If writing fails, it is logged and parsing is still attempted.
        if (!file.exists() || file.length() == 0) {
            try {
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TESystemUtil.getAbsolutePath(NELIST_PATH)), "UTF-8"));
                writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                writer.write("<nelist></nelist>");

                writer.flush();
                writer.close();
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("Create nelist.xml fail", e);
            }
        }

        try {
            // Any read or parse error makes the method return null, which callers test for.
            InputStream inputsStream = file.toURL().openStream();
            return TEParseXMLFile.parseFile(inputsStream);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Create nelist.xml fail", e);
            return null;
        }
    }

    /**
     * Add ne node to the nelist.xml.
     * 
     * @param neObj
     *            TENE
     * @return boolean
     */
    public synchronized boolean addNEListInfoNENode(TENE neObj) {
        Document doc;
        try {
            doc = parseNEListXML();
            // The updated document is written back only when addNeListDocNeNode reports success.
            boolean blAdd = TENEListXMLManager.addNeListDocNeNode(doc, neObj, true);
            if (!blAdd) {
                return false;
            }
            TEResourceManager.writeXmlFile(doc, NELIST_PATH);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("read nelistinfo.xml file fail!", e);
            return false;
        }

        return true;
    }

    /**
     * delete NE.
     * 
     * @param neid
     *            neid
     * @return boolean
     */
    public synchronized boolean deleteNEListInfoNENode(int neid) {

        try {
            Document doc = parseNEListXML();
            if (null == doc) {
                return false;
            }

            // Returns false when the file cannot be parsed or no node exists for the NE.
            Node neNode = TENEListXMLManager.getNENode(doc, neid);
            if (null == neNode) {
                return false;
            }

            // removeChild acts on the root element only, so the NE node must be a direct child of
            // the root.
            doc.getDocumentElement().removeChild(neNode);
            doc.normalize();

            TEResourceManager.writeXmlFile(doc, NELIST_PATH);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("read nelistinfo.xml file fail!", e);
        }

        // Reached after a successful removal and also after a caught exception, and both return
        // true.
        TELogFactory.getNormalLogger().info("Not find neid=" + neid + "in nelistinfo.xml file !");
        return true;

    }

    /**
     * get the ne information list.
     * 
     * @return list
     */
    public synchronized List getNEListInfo() {

        // Each entry is a HashMap for one neid element, and the list is empty if reading fails.
        List nelistInfo = new ArrayList();

        try {
            Document doc = parseNEListXML();
            // Collects every element named neid anywhere in the document. A null document throws
            // here, and the catch then returns the empty list.
            NodeList neNodeList = doc.getElementsByTagName("neid");
            Element elem = null;
            Node node = null;
            NodeList childNodeList = null;

            int count = neNodeList.getLength();
            for (int i = 0; i < count; i++) {
                HashMap neAttributes = new HashMap();

                elem = (Element) neNodeList.item(i);
                // The map holds the neid element's own value under the key "neid", plus one entry
                // per child element. For example, a neid element with value 9 and a child area
                // with value NA gives {neid=9, area=NA}.
                neAttributes.put(elem.getNodeName(), elem.getAttribute("value"));

                childNodeList = elem.getChildNodes();
                int m = childNodeList.getLength();
                for (int j = 0; j < m; j++) {
                    node = childNodeList.item(j);
                    if (Node.ELEMENT_NODE == node.getNodeType()) {
                        elem = (Element) node;
                        // Child elements with the same tag overwrite one another, so the last one
                        // wins. Text and other non-element children are skipped.
                        neAttributes.put(elem.getNodeName(), elem.getAttribute("value"));
                    }
                }
                nelistInfo.add(neAttributes);
            }

            return nelistInfo;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("read nelistinfo.xml file fail!", e);
            return nelistInfo;
        }
    }
}
