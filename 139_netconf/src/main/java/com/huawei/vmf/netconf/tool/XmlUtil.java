package com.huawei.vmf.netconf.tool;

import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * xml helpers: readers that resolve no external entities, and tag strings and node cut-outs by
 * plain text search (names without namespace prefix).
 */
public abstract class XmlUtil
{
    /**
     * Every failure in this class is logged here; newSAXReader also reports its failure to the
     * caller by returning null.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(XmlUtil.class);
    
    /**
     * @return StAX factory without DTDs and external entities
     */
    public static XMLInputFactory newXMLInputFactory()
    {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // With DTD support off, no DOCTYPE is processed, so the document can declare no entities.
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        return factory;
    }
    
    /**
     * @return dom4j reader without DTDs and external entities, null when the parser can't be set
     *         up so
     */
    public static SAXReader newSAXReader()
    {
        SAXReader reader = new SAXReader();
        try
        {
            // A document with a DOCTYPE makes the parse fail outright instead of the declaration
            // being skipped.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        }
        catch (SAXException e)
        {
            LOGGER.error("create SAXReader failed.", e);
            // Callers must check for null rather than get a reader that could still resolve
            // entities.
            return null;
        }
        return reader;
    }
    
    /**
     * Reads a JAXB-mapped object from xml, through a reader without DTDs and external entities.
     * 
     * @param clazz class of the root object
     * @param input xml
     * @return the object
     * @throws Exception when the xml can't be read or doesn't map to the class
     */
    public static Object getUnmarshalObj(Class<?> clazz, InputStream input) throws Exception
    {
        XMLStreamReader reader = newXMLInputFactory().createXMLStreamReader(input);
        try
        {
            return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(reader);
        }
        finally
        {
            // Closing the stream reader does not close the input stream, so the caller still owns
            // and closes it.
            reader.close();
        }
    }
    
    /**
     * @return e.g. {@code <data} (start of a start tag, attributes may follow)
     */
    public static String getNodeStartStr(String nodeName)
    {
        return "<" + nodeName;
    }
    
    /**
     * @return e.g. {@code <data>}
     */
    public static String getStartNodeStr(String nodeName)
    {
        return "<" + nodeName + ">";
    }
    
    /**
     * @return e.g. {@code </data>}
     */
    public static String getEndNodeStr(String nodeName)
    {
        return "</" + nodeName + ">";
    }
    
    /**
     * @return e.g. {@code <data/>}
     */
    public static String getEmptyNode(String nodeName)
    {
        return "<" + nodeName + "/>";
    }
    
    /**
     * Appends the first start tag of the node, attributes included.
     * 
     * @return index after the start tag
     * @throws IllegalArgumentException when there is no such node
     */
    public static int getStartNodeInfo(String nodeName, String xml, StringBuilder builder)
    {
        int startIndex = findNodeStart(nodeName, xml, 0);
        // A start with no '>' after it is treated the same as no node.
        int endIndex = (startIndex < 0) ? -1 : xml.indexOf('>', startIndex);
        if (endIndex < 0)
        {
            throw new IllegalArgumentException("There is no start node, nodeName=" + nodeName);
        }
        builder.append(xml, startIndex, endIndex + 1);
        // For example, with nodeName "rpc" and xml {@code <rpc a="1"><x/></rpc>}, this appends
        // {@code <rpc a="1">} and returns 11.
        return endIndex + 1;
    }
    
    /**
     * Appends the first node from fromIndex on, start tag to end tag (or the empty tag). Appends
     * nothing when there is none.
     * 
     * @return index after the node, or xml's length when there is none
     * @throws IllegalArgumentException when the node has no end
     */
    public static int getNodeFullInfo(String nodeName, int fromIndex, String xml, StringBuilder builder)
    {
        // A negative fromIndex is searched from 0.
        int startIndex = findNodeStart(nodeName, xml, Math.max(0, fromIndex));
        if (startIndex < 0)
        {
            return xml.length();
        }
        int startEndIndex = xml.indexOf('>', startIndex);
        if (startEndIndex < 0)
        {
            throw new IllegalArgumentException("There is no end flag, nodeName=" + nodeName);
        }
        int endIndex;
        // A start tag ending in "/>" is the whole node, so the node ends right after its '>'.
        if ('/' == xml.charAt(startEndIndex - 1))
        {
            endIndex = startEndIndex + 1;
        }
        else
        {
            String endNode = getEndNodeStr(nodeName);
            // Nesting is not counted: the first end tag of that name after the start closes the
            // node.
            int endNodeIndex = xml.indexOf(endNode, startEndIndex);
            if (endNodeIndex < 0)
            {
                throw new IllegalArgumentException("There is no end node, nodeName=" + nodeName);
            }
            // For example, with nodeName "a" and xml {@code <a><b/></a>}, the end tag is found at
            // 7, so this returns 11.
            endIndex = endNodeIndex + endNode.length();
        }
        builder.append(xml, startIndex, endIndex);
        return endIndex;
    }
    
    /**
     * Index of {@code <name} followed by '>', '/' or white space, -1 when there is none.
     */
    private static int findNodeStart(String nodeName, String xml, int fromIndex)
    {
        String nodeStart = getNodeStartStr(nodeName);
        int index = xml.indexOf(nodeStart, fromIndex);
        while (index >= 0)
        {
            int next = index + nodeStart.length();
            // A name at the very end of the text has no character after it, so it is not a match.
            if (next < xml.length())
            {
                char ch = xml.charAt(next);
                // This check keeps "<data" from matching "<dataset".
                if ('>' == ch || '/' == ch || Character.isWhitespace(ch))
                {
                    return index;
                }
            }
            // The next search starts after this name.
            index = xml.indexOf(nodeStart, next);
        }
        return -1;
    }
}
