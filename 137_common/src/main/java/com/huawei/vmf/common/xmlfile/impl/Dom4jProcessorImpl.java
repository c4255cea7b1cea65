/*
 * Parses XML into dom4j Documents, either from an InputSource or from a file path, using a reader
 * from XmlUtil, and runs XPath queries that ignore namespaces. Both query methods reject a null
 * node or an empty expression, then rewrite the expression through getNsXpath before dom4j
 * evaluates it. As a result, plain element names still match elements in namespaced documents. The
 * path-based read returns null for an empty path or a missing file, while parse errors still
 * surface as DocumentException.
 */
package com.huawei.vmf.common.xmlfile.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;

import java.io.File;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.springframework.util.Assert;
import org.xml.sax.InputSource;

public class Dom4jProcessorImpl implements Dom4jProcessor
{
    
    /**
     * 根据InputSource对象获取Document对象
     * 
     * @param in InputSource对象
     * @return Document对象
     * @throws DocumentException 
     */
    @Override
    public Document getDocument(InputSource in)
        throws DocumentException
    {
        PerfLogger.debug("start getDocument_SAXReader.read. ");
        
        SAXReader reader = XmlUtil.newSAXReader();
        
        Document doc = reader.read(in);
        
        PerfLogger.debug("end getDocument_SAXReader.read. ");
        
        return doc;
    }
    
    /**
     * 根据xmlPath获取Document对象
     * 
     * @param xmlPath xml文件路径
     * @return xml文件的Document对象，路径为空或文件不存在时返回null
     * @throws DocumentException 
     */
    @Override
    public Document getDocument(String xmlPath)
        throws DocumentException
    {
        // Callers must handle a null result here and at the missing-file check below.
        if (CommonUtil.isEmpty(xmlPath))
        {
            return null;
        }
        File xmlFile = FileGenerator.generate(xmlPath);
        if (!xmlFile.exists())
        {
            return null;
        }
        
        // Only the file name is logged, not the full path.
        PerfLogger.debug("start getDocument_SAXReader. xmlPath : " + xmlFile.getName());
        
        SAXReader reader = XmlUtil.newSAXReader();
        
        // A malformed file throws DocumentException out of this method.
        Document doc = reader.read(xmlFile); // 读取本地xml文件
        
        PerfLogger.debug("end getDocument_SAXReader. xmlPath.");
        
        return doc;
        
    }
    
    /**
     * 根据xpath路径选择Node
     * 
     * @param node
     * @param xpathExpression xpath路径
     * @return 匹配的Node列表
     */
    @Override
    public List<Node> selectNodes(Node node, String xpathExpression)
    {
        Assert.notNull(node, "node must not be null");
        // Spring Assert throws IllegalArgumentException for a null or empty expression, before any
        // rewriting.
        Assert.hasLength(xpathExpression, "xpathExpression must not be null");
        
        return node.selectNodes(getNsXpath(xpathExpression));
    }
    
    /**
     * 根据xpath路径选择Node
     * 
     * @param node
     * @param xpathExpression xpath路径
     * @return 第一个Node
     */
    @Override
    public Node selectSingleNode(Node node, String xpathExpression)
    {
        Assert.notNull(node, "node must not be null");
        Assert.hasLength(xpathExpression, "xpathExpression must not be null");
        
        return node.selectSingleNode(getNsXpath(xpathExpression));
    }
    
    // 将xpath中第一段之后的每级元素名转换为local-name()形式，以忽略命名空间
    private String getNsXpath(String xpathExpression)
    {
        String element[] = xpathExpression.split("/");
        // The first piece is copied unchanged, so "/a" starts with an empty piece and stays
        // absolute.
        StringBuffer sb = new StringBuffer(element[0]);
        for (int i = 1; i < element.length; i++)
        {
            // An empty piece comes from "//", so keep the descendant step.
            if (element[i].isEmpty())
            {
                sb.append("/");
                continue;
            }
            // Each later step becomes a wildcard element filtered by its local name, so any
            // namespace prefix or default namespace is ignored.
            sb.append("/*[local-name()='" + element[i] + "']");
        }
        return sb.toString();
    }
}
