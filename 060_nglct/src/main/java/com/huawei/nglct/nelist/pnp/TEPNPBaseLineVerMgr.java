/*
 * Keeps baseline versions for each pair of NE type and NE version, backed by pnpversion.xml. The
 * singleton constructor reads the file once into an in-memory map; if the file does not exist, it
 * writes an empty root document and the map stays empty. getBaseLineVer reads only the map, using
 * the key "netype-never". updateBaseLineFile re-parses the file, adds or edits the matching pnp
 * element and writes the file. It updates the map only after that write succeeds, so the map
 * changes only when the file did.
 */
package com.huawei.nglct.nelist.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEPNPBaseLineVerMgr
{
    /**
     * Created lazily by getInstance; the constructor fills the cache before the instance is
     * returned.
     */
    private static TEPNPBaseLineVerMgr instance = null;

    /**
     * The key is NE type and version joined by "-", for example "12-V100"; each value map holds
     * the entries "neType", "never" and "baselinever".
     */
    private Map<String, Map<String, String>> neBaseLineVerMap = new HashMap<String, Map<String, String>>();

    /**
     * Resolved once at class load, as a read-write config path under core/conf/xml/pnp relative to
     * the TEResourceManager bundle.
     */
    private static final String BASELINE_FILE_FILE = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class,
                                                   "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "pnp" + File.separator
                                                                                       + "pnpversion.xml");
    
    private TEPNPBaseLineVerMgr()
    {
    	parseBaseLineVerXML();
    }
    
    /**
     * Synchronized so that concurrent first calls build and parse only one instance.
     */
    public synchronized static TEPNPBaseLineVerMgr getInstance()
    {
        if(instance == null)
        {
            instance = new TEPNPBaseLineVerMgr();
        }
        return instance;
    }

    private void parseBaseLineVerXML()
    {
        File file = new File(BASELINE_FILE_FILE);

        // A missing file is created with only an XML declaration and an empty root, and the method
        // returns with no entries cached.
        if(!file.exists()) {
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(
                     new OutputStreamWriter(new FileOutputStream(BASELINE_FILE_FILE),
                                            "UTF-8"));
                writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                writer.write("\r");
                writer.write("<root>");
                writer.write("\r");
                writer.write("</root>");
                writer.flush();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Create pnpversion.xml fail", e);
            }
            finally {
                try {
                    if (null != writer) {
                        writer.close();
                    }
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("Create pnpversion.xml fail",
                            e);
                }
            }
            return;
        }
        
        Document doc = null;
        NodeList nodeList = null;
    	Element elementTmp;
    	try{
            doc = TEParseXMLFile.parseFile(BASELINE_FILE_FILE);
            // If parsing gives no document, the cache stays empty.
            if(null == doc){
                return;
            }
            nodeList = doc.getElementsByTagName("pnp");
    	    
            Map<String,String> baseLineVerInfo = null;
    	    
    	    String neType;
    	    String neVer;
    	    String baseLineVer;
            String key;
            
    	    int len = nodeList.getLength();
    	    for(int i=0; i<len; i++){
                elementTmp = (Element)nodeList.item(i);
                // Elements without attributes are skipped. A missing attribute reads as an empty
                // string, so a pnp element with only netype="12" gets the key "12-".
                if(elementTmp.hasAttributes()){
                    baseLineVerInfo = new HashMap<String,String>();
                    neType = elementTmp.getAttribute("netype");
                    neVer = elementTmp.getAttribute("never");
                    baseLineVer = elementTmp.getAttribute("baselinever");
                    baseLineVerInfo.put("neType",neType);
                    baseLineVerInfo.put("never",neVer);
                    baseLineVerInfo.put("baselinever",baseLineVer);

                    key = neType + "-" + neVer;
                    // A later element with the same netype and never replaces the earlier entry.
                    neBaseLineVerMap.put(key, baseLineVerInfo);
                }
            }
        }
        catch (Exception e) {
            // Entries put before the failure stay in the cache.
            TELogFactory.getNormalLogger().error("TEPNPBaseLineVerMgr.parseBaseLineVerXML() fail!", e);
        }
    }
    
    public String getBaseLineVer(int neType,String neVer){
        // Builds the key the same way as parsing and update: neType 12 and "V100" give "12-V100",
        // and a null neVer gives "12-null".
        String key = "" + neType + "-" + neVer;
        Map<String,String> baseLineVerInfo = neBaseLineVerMap.get(key);
        // An unknown pair returns null, not an empty string.
        if(baseLineVerInfo == null){
            return null;
        }
        return baseLineVerInfo.get("baselinever");
    }
    
    public synchronized boolean updateBaseLineFile(int neType,String neVer, String baseLineVer){
        try{
            // The file is parsed again on each update, so elements added on disk since startup are
            // kept when it is rewritten.
            Document doc = TEParseXMLFile.parseFile(BASELINE_FILE_FILE);
            if(null == doc){
                return false;
            }
            // The node is matched on netype and never, so each never of a netype keeps its own
            // node, matching the separate key the cache holds for it.
            Element pnpNode = getBaseLineNode(doc,neType,neVer);
            if(null == pnpNode){
                // When no element matches, a new pnp element with all three attributes is appended
                // under the document root.
                Element pnpElem = doc.createElement("pnp");
                pnpElem.setAttribute("netype", String.valueOf(neType));
                pnpElem.setAttribute("never", neVer);
                pnpElem.setAttribute("baselinever", baseLineVer);
                doc.getDocumentElement().appendChild(pnpElem);
            }else{
                // Only baselinever really changes here, because the match already required never
                // to equal neVer.
                pnpNode.setAttribute("baselinever", baseLineVer);
                pnpNode.setAttribute("never", neVer);
            }
            doc.normalize();
            // The file is written before the cache is touched, so a write failure leaves the cache
            // unchanged and returns false.
            TEResourceManager.writeXmlFile(doc,BASELINE_FILE_FILE);
            
            Map<String, String> baseLineVerInfo = new HashMap<String, String>();
            // Same key format as the parse step, so getBaseLineVer(12, "V100") sees this entry at
            // once.
            String key = String.valueOf(neType) + "-" + neVer;
            baseLineVerInfo.put("neType", String.valueOf(neType));
            baseLineVerInfo.put("never", neVer);
            baseLineVerInfo.put("baselinever", baseLineVer);
            neBaseLineVerMap.put(key, baseLineVerInfo);
        }catch (Exception e) {
            TELogFactory.getNormalLogger().error("write pnpversion.xml file fail!" + neType + "-" + neVer + "baseLineVer=" + baseLineVer, e);
            return false;
        }
        return true;
    }
    
    /**
     * 
     * Get the pnp node of the specified station 
     * @param doc the XML file
     * @param neType
     * @param neVer
     * @return The pnp node of the Specified station
     */
    private Element getBaseLineNode(Document doc, int neType,String neVer) {
        Element pnpNode = null;
        try {
            if(null == doc){
                return null;
            }
            NodeList pnpNodeList = doc.getElementsByTagName("pnp");
            int isize = pnpNodeList.getLength();

            // Returns the first pnp element whose netype and never match, or null when none does;
            // pnpNode is reset to null after each miss.
            for (int i = 0; i < isize; i++) {
                pnpNode = (Element) pnpNodeList.item(i);
                String tmpNeType = pnpNode.getAttribute("netype");
                if (tmpNeType.equals(String.valueOf(neType)) && pnpNode.getAttribute("never").equals(neVer)) {
                    break;
                }
                pnpNode = null;
            }
            return pnpNode;
        } catch (Exception e) {
            // Lookup failures are logged at info level; the null result makes updateBaseLineFile
            // append a new node.
            TELogFactory.getNormalLogger().info("Not find ne(" + neType + "-" + neVer + ")in pnpversion.xml!");
            return null;
        }
    }
}
