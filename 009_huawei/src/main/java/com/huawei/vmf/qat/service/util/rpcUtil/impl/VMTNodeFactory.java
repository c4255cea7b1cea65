/*
 * Converts between XML strings and VMTINode trees, and builds trees from slash-separated paths.
 * Parsing goes through deserialize, which turns StAX reader events into VMTRpcNode instances
 * linked with addNode. Serialization walks a tree back out through an XMLStreamWriter under a
 * fixed default namespace, and can mask the text of nodes flagged as passwords. parsePairs parses
 * request/response pairs and uses the request shape to add empty leaf nodes missing from the
 * response. The path helpers createChild, getNode and getXpath follow parent links, so the paths
 * they use are only correct when setParent has been kept up to date.
 */
package com.huawei.vmf.qat.service.util.rpcUtil.impl;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.qat.service.util.rpcUtil.VMTINode;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class VMTNodeFactory
{
    private static final Logger LOGGER = RunLogger.getLogger(VMTNodeFactory.class);

    /**
     * Used both to build path strings and as the String.split pattern; a single slash has no
     * special regex meaning.
     */
    private static final String XPATH_SEPARATOR = "/";

    /**
     * Bound as the default namespace and declared on the root element of every serialized tree.
     */
    public static final String DEFAULT_NAMESPACE = "http://www.huawei.com/netconf/vrp";

    /**
     * serialize root into xml
     */
    public static String serialize(VMTINode root)
    {
        return serialize(root, true);
    }
    
    /**
     * serialize root into xml without password
     */
    public static String serializeLog(VMTINode root)
    {
        // Same output as serialize, except the text of password-flagged nodes is replaced by a
        // fixed mask, so the result can be logged.
        return serialize(root, false);
    }
    
    private static String serialize(VMTINode root, boolean printPassword)
    {
        // A null root yields the same empty string as a write failure.
        if (null == root)
        {
            return "";
        }

        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        XMLStreamWriter writer = null;
        try
        {
            StringWriter buf = new StringWriter();
            writer = factory.createXMLStreamWriter(buf);
            // Binding the default namespace and declaring it on the root lets every element below
            // be written by local name alone and still sit in that namespace.
            writer.setDefaultNamespace(DEFAULT_NAMESPACE);

            writer.writeStartElement(root.getName());
            writer.writeDefaultNamespace(DEFAULT_NAMESPACE);
            
            // These fixed attributes come before the node's own attributes; StAX accepts
            // attributes only directly after a start element, before any text.
            writer.writeAttribute("format-version", "1.0");   
            writer.writeAttribute("content-version", "1.0");
            
            // The root's own attributes and text are written before any of its children.
            writeNode(root, writer, printPassword);

            // Each node reaches the head of the stack twice. The first time, it is added to
            // visited, its start tag is written and its children are pushed in front of it. The
            // second time, all its descendants have been popped, so its end tag is written.
            // Example: root r with children [a, b], and a with child c: stack [a,b] → start a →
            // [c,a,b] → start c → end c → [a,b] → end a → [b] → start b → end b.
            Set<VMTINode> visited = new HashSet<VMTINode>();
            LinkedList<VMTINode> stack = new LinkedList<VMTINode>();
            if (!CollectionUtils.isEmpty(root.getNodes()))
            {
                stack.addAll(root.getNodes());
            }

            while (!stack.isEmpty())
            {
                VMTINode node = stack.peekFirst();
                // A hit here means every descendant has already been closed. Removing the node
                // from visited also lets the set stay small.
                if (visited.remove(node))
                {
                    writer.writeEndElement();
                    stack.pollFirst();
                    continue;
                }

                visited.add(node);

                writer.writeStartElement(node.getName());
                writeNode(node, writer, printPassword);

                Collection<VMTINode> children = node.getNodes();
                if (!CollectionUtils.isEmpty(children))
                {
                    // Children are inserted at the front in their own order, so the first child is
                    // handled next and siblings keep document order.
                    stack.addAll(0, children);
                }
            }

            // Closes the root element, which the stack loop never closes.
            writer.writeEndElement();
            writer.flush();
            return buf.toString();
        }
        catch (XMLStreamException e)
        {
            // The exception is logged and any partial output is discarded.
            LOGGER.error("transform node to xml failed. ", e);
            return "";
        }
    }

    private static void writeNode(VMTINode node, XMLStreamWriter writer, boolean printPassword)
        throws XMLStreamException
    {
        // Attributes with null values are skipped, so a key whose value is null does not appear in
        // the output.
        Map<String, String> attributes = node.getAttributes();
        if (attributes != null)
        {
            for (Map.Entry<String, String> entry : attributes.entrySet())
            {
                if (null != entry.getValue())
                {
                    writer.writeAttribute(entry.getKey(), entry.getValue());
                }
            }
        }

        String text = node.getText();
        // Null or empty text writes nothing, not even the mask.
        if (StringUtils.isEmpty(text))
        {
            return;
        }

        if (!printPassword && node.isPasswordAttr())
        {
            text = "........";
        }

        writer.writeCharacters(text);
    }

    /**
     * Returns null on empty input, null factory or any parse failure; the failure is logged without
     * the xml.
     */
    public static VMTINode parse(String xml, XMLInputFactory factory)
    {
        // Leading and trailing whitespace is trimmed before reading, so a prolog preceded by blank
        // lines still parses.
        if (StringUtils.isEmpty(xml) || null == factory)
        {
            return null;
        }

        try
        {
            XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(xml.trim()));
            return deserialize(reader);
        }
        catch (Exception e)
        {
            LOGGER.error("parse xml to INode error.", e);
            return null;
        }
    }

    /**
     * Same parsing as the other overload, but reader and parse exceptions reach the caller instead
     * of producing null.
     */
    public static VMTINode parse(XMLInputFactory factory, String xml)
        throws Exception
    {
        if (StringUtils.isEmpty(xml) || null == factory)
        {
            return null;
        }

        XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(xml.trim()));
        return deserialize(reader);
    }

    public static List<VMTINode> parse(Collection<String> xmls)
    {
        // Blank strings are skipped. Because the loop sits inside the try, the first parse failure
        // ends it, and only the nodes parsed before that failure are returned.
        if (CollectionUtils.isEmpty(xmls))
        {
            return Collections.emptyList();
        }

        List<VMTINode> nodes = new ArrayList<VMTINode>(xmls.size());
        // One factory is shared by all the readers created in the loop.
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        try
        {
            for (String xml : xmls)
            {
                if (StringUtils.isEmpty(xml))
                {
                    continue;
                }

                XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(xml.trim()));
                nodes.add(VMTNodeFactory.deserialize(reader));
            }
        }
        catch (XMLStreamException e)
        {
            LOGGER.error("parse xml to INode error.", e);
        }

        return nodes;
    }
    
    /**
     * The key of each pair is the response XML and the value is the request XML. Only the
     * filled-in response trees are returned. As in parse, the first failure ends the loop.
     */
    public static List<VMTINode> parsePairs(Collection<Pair<String, String>> pairs)
    {
        if (CollectionUtils.isEmpty(pairs))
        {
            return Collections.emptyList();
        }

        List<VMTINode> nodes = new ArrayList<VMTINode>(pairs.size());
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        try
        {
            for (Pair<String, String> pair : pairs)
            {
                if (StringUtils.isEmpty(pair.getKey()))
                {
                    continue;
                    
                }

                XMLStreamReader rspReader = factory.createXMLStreamReader(new StringReader(pair.getKey().trim()));
                XMLStreamReader reqReader = factory.createXMLStreamReader(new StringReader(pair.getValue().trim()));
                VMTINode reqNode = VMTNodeFactory.deserialize(reqReader);
                VMTINode rspNode = VMTNodeFactory.deserialize(rspReader);
                // Adds empty elements to the response tree for leaves that the request asked for
                // but the response lacks.
                appendBlankNode(reqNode, rspNode);
                nodes.add(rspNode);
            }
        }
        catch (XMLStreamException e)
        {
            LOGGER.error("parse pairs to INode error.", e);
        }

        return nodes;
    }
    
    /**
     * 填充空白节点
     */
    public static void appendBlankNode(VMTINode reqNode, VMTINode rspNode)
    {
        // A request node whose child collection is null has nothing to copy. For each request
        // child, the first response child with the same name is looked up. A match is handled
        // recursively. A missing request leaf (null child collection) gets an empty node of that
        // name appended to the response. A missing request child that has children is skipped, so
        // its subtree is not copied. Example: request <a><b/><c><d/></c></a> and response <a/>
        // give response <a><b/></a>.
        if (reqNode.getNodes() == null)
        {
            return;
        }
        
        for (VMTINode node : reqNode.getNodes())
        {
            VMTINode finded = rspNode.getNode(node.getName());
            if (finded == null)
            {
                if (null != node.getNodes())
                {
                    continue;
                }
                VMTINode blankNode = VMTNodeFactory.createNode(node.getName());
                rspNode.addNode(blankNode);
            }
            else
            {
                VMTNodeFactory.appendBlankNode(node, finded);
            }
        }
        
    }

    /**
     * Builds the tree from StAX events, using a stack of open elements with the innermost at its
     * head. The first start element becomes the root. Every later element is appended to the
     * current head, then becomes the head until its end element. The reader is read to the end but
     * is not closed here.
     */
    public static VMTINode deserialize(XMLStreamReader reader)
        throws XMLStreamException
    {
        VMTINode root = null;
        
        int eventType = -1;
        // Equal names within one document share a single String instance.
        Map<String, String> tokenCache = new HashMap<String, String>();
        Deque<VMTINode> stack = new LinkedList<VMTINode>();
        // True right after a start or end tag. It marks the first text event there, which is
        // dropped when it is whitespace only, so indentation between tags is not stored as text.
        boolean isFirstData = false;
        while (reader.hasNext())
        {
            eventType = reader.next();
            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    isFirstData = true;
                    VMTINode node = new VMTRpcNode();
                    String localName = reader.getLocalName();
                    
                    String cacheName = tokenCache.get(localName);
                    if (cacheName == null)
                    {
                        tokenCache.put(localName, localName);
                        cacheName = localName;
                    }
                    
                    node.setName(cacheName);

                    int cnt = reader.getAttributeCount();
                    for (int i = 0; i < cnt; i++)
                    {
                        // Only the local part is kept, so attribute prefixes and namespaces are
                        // dropped.
                        node.addAttribute(reader.getAttributeName(i).getLocalPart(), reader.getAttributeValue(i));
                    }

                    // add a node
                    if (root == null)
                    {
                        root = node;
                    }
                    else
                    {
                        VMTINode parent = stack.peekFirst();
                        if (parent != null)
                        {
                            parent.addNode(node);
                        }
                    }
                    // The new node becomes the parent of any elements that follow until its end
                    // tag.
                    stack.offerFirst(node);
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    isFirstData = true;
                    stack.pollFirst();
                    break;

                case XMLStreamConstants.CDATA:
                case XMLStreamConstants.CHARACTERS:
                    if (isFirstData)
                    {
                        
                        // Example: in "<a>\n  <b>x</b>\n</a>" the newline-and-indent events are
                        // each first after a tag and whitespace-only, so they are dropped, and b
                        // gets text "x".
                        if (!reader.isWhiteSpace()) // ignore white space
                        {
                            node = stack.peekFirst();
                            if (node != null)
                            {
                                node.appendText(reader.getText());
                            }
                        }
                        isFirstData = false;
                    }
                    else
                    {
                        // Later text events for the same element are appended whether or not they
                        // are whitespace, so split or CDATA text is joined in order.
                        node = stack.peekFirst();
                        if (node != null)
                        {
                            node.appendText(reader.getText());
                        }
                    }
                    break;
                default:
                    LOGGER.debug("deserialize switch(eventType) nothing to do.");
            }
        }

        // Null when the input contains no element.
        return root;
    }

    /**
     * create INode with the given name
     */
    public static VMTINode createNode(String name)
    {
        // The new node has no text, no attributes and no parent.
        return new VMTRpcNode(name, null);
    }

    /**
     * create child node of pnode, the xpath is prefix with pnode xpath.
     */
    public static VMTINode createChild(String xpath, VMTINode pnode, boolean allCreate)
    {
        // xpath is expected to start with pnode's own path plus the separator. If it is no longer
        // than that prefix, pnode itself is returned. Example: pnode at "/a" and xpath "/a/b/c":
        // "/a" has length 2, substring(3) is "b/c", and the names are [b, c].
        String pxpath = getXpath(pnode);
        if (pxpath.length() + 1 >= xpath.length())
        {
            return pnode;
        }

        String relativeXpath = xpath.substring(pxpath.length() + 1);
        String[] names = relativeXpath.split(XPATH_SEPARATOR);

        VMTINode cnode = pnode;
        VMTINode tmpPNode = pnode;
        for (int i = 0; i < names.length; i++)
        {
            String name = names[i];
            cnode = tmpPNode.getNode(name);
            
            // all create, allow leaf node repeat.
            if (null == cnode || allCreate || (i == (names.length - 1)))
            {
                cnode = VMTNodeFactory.createNode(name);
                tmpPNode.addNode(cnode);
                cnode.setParent(tmpPNode);
            }
            
            tmpPNode = cnode;
        }

        return cnode;
    }

    /**
     * create node refer to xpath
     */
    public static VMTINode getNode(String xpath)
    {
        // Splitting "/a/b/c" gives ["", "a", "b", "c"]. Index 0 is the empty segment before the
        // leading slash, so the loop starts at 1. Each name becomes a child of the previous one,
        // and the deepest node, c, is returned, not the root. An input with no names, such as ""
        // or "/", returns null.
        String[] names = xpath.split(XPATH_SEPARATOR);

        VMTINode curNode = null;
        VMTINode node;
        for (int i = 1; i < names.length; i++)
        {
            node = new VMTRpcNode();
            node.setName(names[i]);

            if (null != curNode)
            {
                curNode.addNode(node);
                node.setParent(curNode);
            }

            curNode = node;
        }
        return curNode;
    }

    /**
     * get xpath of node
     */
    public static String getXpath(VMTINode node)
    {
        // Walks parent links upward, prepending "/" plus each name. Example: c under b under a
        // gives "/c", then "/b/c", then "/a/b/c".
        StringBuilder sb = new StringBuilder();

        VMTINode parentNode;
        VMTINode childNode = node;

        sb.insert(0, XPATH_SEPARATOR + childNode.getName());
        parentNode = childNode.getParent();
        while (null != parentNode)
        {
            sb.insert(0, XPATH_SEPARATOR + parentNode.getName());
            childNode = parentNode;
            parentNode = childNode.getParent();
        }

        return sb.toString();
    }
}
