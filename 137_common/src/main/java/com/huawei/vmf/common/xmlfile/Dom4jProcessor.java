package com.huawei.vmf.common.xmlfile;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.xml.sax.InputSource;

/**
 * Reads XML into dom4j documents and runs XPath queries on them.
 */
public interface Dom4jProcessor
{
    
    /**
     * 根据xmlPath获取Document对象
     * 
     * @param xmlPath xml文件路径
     * @return xml文件的Document对象，路径为空或文件不存在时返回null
     * @throws DocumentException
     */
    Document getDocument(String xmlPath) throws DocumentException;

    /**
     * 根据InputSource对象获取Document对象
     * 
     * @param xmlSource InputSource对象
     * @return Document对象
     * @throws DocumentException
     */
    Document getDocument(InputSource xmlSource) throws DocumentException;

    /**
     * 根据xpath路径选择Node
     * 
     * @param node
     * @param xpathExpression xpath路径
     * @return 匹配的Node列表
     */ 
    List<Node> selectNodes(Node node, String xpathExpression); 
    
    /**
     * 根据xpath路径选择Node
     * 
     * @param node
     * @param xpathExpression xpath路径
     * @return 第一个Node
     */
    Node selectSingleNode(Node node, String xpathExpression); 
}
