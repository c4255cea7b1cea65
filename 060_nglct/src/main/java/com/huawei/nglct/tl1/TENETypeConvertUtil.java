/*
 * Converts NE identifiers using the board elements of conf/netypeconvert.xml under the resource
 * root. It maps a product name to an NE type or a device name, and an NE type to a software
 * version. Every lookup re-parses the file and scans the board elements in document order,
 * returning the requested attribute of the first element whose key attribute matches. A parse
 * failure returns the argument unchanged, while finding no match returns an empty string. The
 * lookups share the parse step.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <网元类型转换工具类>
 * 
 */
public class TENETypeConvertUtil
{
    private int neType;
    
    private String hostVersion;
    
    private static TENETypeConvertUtil instance = null;
    
    public static synchronized TENETypeConvertUtil getInstance()
    {
        if (instance == null)
        {
            instance = new TENETypeConvertUtil();
        }
        return instance;
    }
    
    /**
     * 获取网元NEType
     * 
     * @param name 网元产品型号
     * @return
     */
    public String getNEType(String name)
    {
        String devName = "";
        NodeList list = parseXML();
        if (list == null)
        {
            // A failed parse returns the input itself, unlike finding no match, which returns "".
            return name;
        }
        int n = list.getLength();
        for (int i = 0; i < n; i++)
        {
            Element element = (Element) list.item(i);
            String elementName = element.getAttribute("name");
            String elementValue = element.getAttribute("neType");
            // The first matching element wins; later duplicates of the same name are ignored. A
            // match without a neType attribute returns "", because getAttribute gives an empty
            // string for an absent attribute.
            if (elementName.equals(name))
            {
                return elementValue;
            }
        }
        
        return devName;
    }
    
    /**
     * 获取网元设备型号
     * 
     * @param name 网元产品型号
     * @return
     */
    public String getNEDeviceName(String name)
    {
        String devName = "";
        NodeList list = parseXML();
        if (list == null)
        {
            return name;
        }
        int n = list.getLength();
        for (int i = 0; i < n; i++)
        {
            Element element = (Element) list.item(i);
            String elementName = element.getAttribute("name");
            String elementValue = element.getAttribute("convert");
            if (elementName.equals(name))
            {
                // Returns the convert attribute of the first board whose name matches.
                return elementValue;
            }
        }
        
        return devName;
    }
    
    /**
     * 获取网元软件版本
     * 
     * @param neType
     * @return
     */
    public String getNEVersion(String neType)
    {
        String devName = "";
        NodeList list = parseXML();
        if (list == null)
        {
            return neType;
        }
        int n = list.getLength();
        for (int i = 0; i < n; i++)
        {
            Element element = (Element) list.item(i);
            String elementName = element.getAttribute("neType");
            String elementValue = element.getAttribute("version");
            // Here the key is the neType attribute, not name, and the result is the version
            // attribute.
            if (elementName.equals(neType))
            {
                return elementValue;
            }
        }
        return devName;
    }
    
    /**
     * 解析netypeconvert.xml，返回所有board节点
     * 
     * @throws FactoryConfigurationError
     * 
     * @return NodeList
     */
    private NodeList parseXML() throws FactoryConfigurationError
    {
        NodeList list = null;
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        // The file is looked up by a full path under the resource root.
        File file = TEResourceManager.getFileByName(TEResourceManager.getPath() + File.separator
                + "conf" + File.separator + "netypeconvert.xml");
        
        TELogFactory.getStartupLogger().info("start to load boardnameconvert file:" + file.getName());
        Document doc = null;
        try
        {
            builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setIgnoringComments(true);
            builderFactory.setIgnoringElementContentWhitespace(true);
            builderFactory.setCoalescing(true);
            // Entity references are not expanded, DOCTYPE declarations are rejected and external
            // entities are off, so the file cannot pull in outside content.
            builderFactory.setExpandEntityReferences(false);
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
            list = doc.getElementsByTagName("board");
        }
        catch (Exception e)
        {
            // Any failure is logged to the startup log, and the null list makes each caller return
            // its argument.
            TELogFactory.getStartupLogger().error(
                    "Parse System Config File Fail！",e);
        }
        return list;
    }
    
}
