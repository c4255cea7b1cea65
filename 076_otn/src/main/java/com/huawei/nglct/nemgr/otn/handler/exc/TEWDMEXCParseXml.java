/*
 * Keeps alias names for items keyed by devid and xcid in one XML file under the resource path.
 * parseWDMEXXMLFile loads the file and asks interpretXMLTag to find a matching item and overwrite
 * its aliasname. When no item matches, it appends a new item under the TEWDMEXC element. Either
 * way it then writes the whole document back through doc2XmlFile. Exceptions at any step are only
 * logged, so callers get no signal of failure.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析WDMEX测aliasname存储XML文件
 *
 */
public class TEWDMEXCParseXml
{
    
    /**
     * Jar name of this class, passed to the XML parser together with the file path.
     */
    private String packageName = TEClassUtil.getJarNameOfClass(TEWDMEXCParseXml.class);
    
    /**
     * 处理波长级交叉表的aliasname
     * 
     * @param devid
     * @param xcid
     * @param aliasname
     */
    public void parseWDMEXXMLFile(String devid, String xcid, String aliasname)
    {
        // Every call reads and rewrites this single file.
        String fileName = TEResourceManager.getPath() + "nemgr" + File.separator + "otn_q" + File.separator
            + "TEWDMEXCaliasname.xml";
        
        try
        {
            Document doc = TEParseXMLFile.parseFile(packageName, fileName);
            
            // A null document skips both the update and the write, leaving the file untouched.
            if (doc != null)
            {
                NodeList nodeList = doc.getElementsByTagName("root");
                
                // Only the first root element is searched. When nothing matches, the new item goes
                // under the first TEWDMEXC element below it; if that element is missing,
                // appendChild is called on null and the resulting exception is only logged.
                if (!interpretXMLTag(nodeList.item(0), devid, xcid, aliasname))
                {
                    //未找到已有记录，在TEWDMEXC节点下新增item节点
                    Element wdmElem = (Element) ((Element) nodeList.item(0)).getElementsByTagName("TEWDMEXC").item(0);
                    
                    Element theElem = doc.createElement("item");
                    theElem.setAttribute("aliasname", aliasname);
                    theElem.setAttribute("devid", devid);
                    theElem.setAttribute("xcid", xcid);
                    
                    wdmElem.appendChild(theElem);
                    
                }
                // The document is written back whether an existing item was updated or a new one
                // was appended.
                doc2XmlFile(doc, fileName);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEWDMEXCParseXml fail ", e);
        }
    }
    
    /**
     * 查找devid和xcid匹配的item节点并更新其aliasname，找到返回true
     */
    private boolean interpretXMLTag(Node item, String devid, String xcid, String aliasname)
    {
        // getElementsByTagName searches all descendants in document order, so item elements
        // anywhere below root are candidates.
        Element element = (Element) item;
        //获取所有item子节点
        NodeList nodeList = element.getElementsByTagName("item");
        
        int size = nodeList.getLength();
        
        for (int i = 0; i < size; i++)
        {
            
            Element itemElement = (Element) nodeList.item(i);
            
            String wdmexcDevid = itemElement.getAttribute("devid");
            String wdmexcXcid = itemElement.getAttribute("xcid");
            
            // A null devid or xcid argument throws NullPointerException here, which the caller
            // catches and logs.
            if (devid.equals(wdmexcDevid) && xcid.equals(wdmexcXcid))
            {
                itemElement.setAttribute("aliasname", aliasname);
                // Returns at the first match, so when items share the same keys, only the earliest
                // one is updated.
                return true;
            }
        }
        return false;
    }
    
    /**
     * 将Document转换为XML输出到指定的XML文件
     * 
     * @param document
     * @param filename
     */
    public static void doc2XmlFile(Document document, String filename)
    {
        try
        {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer transformer = tFactory.newTransformer();
            DOMSource source = new DOMSource(document);
            StreamResult result = new StreamResult(new File(filename));
            // The transformer is created without a stylesheet, so it copies the DOM unchanged and
            // replaces the file's contents. Failures are logged, not rethrown.
            transformer.transform(source, result);
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("TEWDMEXCParseXml fail ", ex);
        }
    }
    
}
