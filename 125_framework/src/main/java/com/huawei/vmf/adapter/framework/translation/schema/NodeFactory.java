/*
 * Builds INode trees and converts them to and from XML. Nodes can be created along slash-separated
 * paths, XML text can be parsed into trees with a StAX reader, and trees can be written back out
 * with a StAX writer. The parse entry points trim their input and all go through deserialize, but
 * they handle errors differently: one returns null, one throws, and the collection versions log
 * the error and keep what they had already parsed. Serialization adds a default namespace and two
 * version attributes on the root, and can mask password text for logging. getXpath and createChild
 * relate nodes to paths by walking parent links.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;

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

public class NodeFactory {
    /**
     * Declared as the default namespace on the root element of every serialized document.
     */
    public static final String DEFAULT_NAMESPACE = "http://www.huawei.com/netconf/vrp";
    private static final Logger LOGGER = RunLogger.getLogger(NodeFactory.class);
    private static final String XPATH_SEPARATOR = "/";

    public static INode createChild(String abstractXpath, INode pnode, boolean allCreate) {
        String pxpath = getXpath(pnode);

        // Only lengths are compared, so abstractXpath must begin with pnode's path plus a
        // separator. Example: pnode at "/a/b" and abstractXpath "/a/b/c/d" give the relative path
        // "c/d"; an equal or shorter path returns pnode itself.
        if (pxpath.length() + 1 < abstractXpath.length()) // not itself
        {
            String relativeXpath = abstractXpath.substring(pxpath.length() + 1);
            String[] names = relativeXpath.split(XPATH_SEPARATOR);
            INode cnode = pnode;
            INode tmpPNode = pnode;
            for (int i = 0; i < names.length; ++i) {
                String name = names[i];
                cnode = tmpPNode.getNode(name);
                // A new node is made when the name is missing, when allCreate is set, or for the
                // last segment. The last segment therefore always becomes a fresh child, even if a
                // child of that name already exists.
                if (null == cnode || allCreate || i == names.length - 1) {
                    cnode = NodeFactory.createNode(name);
                    tmpPNode.addNode(cnode);
                    // Setting the parent link keeps getXpath working for the new node.
                    cnode.setParent(tmpPNode);
                }
                tmpPNode = cnode;
            }
            return cnode;
        } else {
            return pnode;
        }
    }

    /**
     * get INode tree from xml
     * @param xml xml
     * @param factory XMLInputFactory
     * @return root node, or null if the xml is empty or cannot be parsed
     */
    public static INode parse(String xml, XMLInputFactory factory) {
        // Returns null for empty input, for a null factory, and, after logging, for any exception
        // thrown while parsing.
        if (StringUtils.isEmpty(xml) || null == factory) {
            return null;
        }
        try {
            XMLStreamReader reader
                    = factory.createXMLStreamReader(new StringReader(xml.trim()));
            return deserialize(reader);
        } catch (Exception e) {
            LOGGER.error("parse xml to INode error.", e);
            return null;
        }
    }

    /**
     * Same as the other single-string parse, except that parsing exceptions reach the caller.
     */
    public static INode parse(XMLInputFactory factory, String xml)
            throws Exception {
        if (StringUtils.isEmpty(xml) || null == factory) {
            return null;
        }
        XMLStreamReader reader
                = factory.createXMLStreamReader(new StringReader(xml.trim()));
        return deserialize(reader);
    }

    public static INode createNode(String name) {
        return new DefaultNode(name, null);
    }

    /**
     * 使用Stax解析Xml转化为INode树
     */
    public static INode deserialize(XMLStreamReader reader) throws XMLStreamException {
        INode root = null;//the parsed result

        int eventType = -1;

        //parse at start element with cache
        Map<String, String> tokenCache = new HashMap<String, String>();

        //deal with element nested
        Deque<INode> stack = new LinkedList<INode>();
        // Set after every start and end tag, so the first text event after a tag is dropped when
        // it is whitespace only, such as indentation. Any later text events in the same run are
        // appended whatever they contain.
        boolean isFirstData = false;

        while (reader.hasNext()) {
            eventType = reader.next();

            switch (eventType) {
                case XMLStreamConstants.START_ELEMENT:
                    isFirstData = true;
                    INode node = new DefaultNode();
                    String localName = reader.getLocalName();
                    // The cache makes all nodes with the same local name share one String instance
                    // for their name.
                    String cacheName = tokenCache.get(localName);
                    if (cacheName == null) {
                        tokenCache.put(localName, localName);
                        cacheName = localName;
                    }
                    node.setName(cacheName);
                    int cnt = reader.getAttributeCount();
                    for (int i = 0; i < cnt; i++) {
                        // Only the local part of each attribute name is kept, so prefixes and
                        // namespaces are lost.
                        node.addAttribute(reader.getAttributeName(i).getLocalPart(),
                                reader.getAttributeValue(i));
                    }
                    if (root == null) {
                        root = node; //get the root node
                    } else {
                        INode parent = stack.peekFirst();
                        if (parent != null) {
                            parent.addNode(node);
                        }
                    }
                    // The stack top is the element still open; nested start tags attach to it and
                    // END_ELEMENT pops it.
                    stack.offerFirst(node);
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    isFirstData = true;
                    stack.pollFirst();
                    break;

                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                    //filter white space when first data after start element
                    if (isFirstData) {
                        if ((!reader.isWhiteSpace())) {
                            INode current = stack.peekFirst();
                            if (current != null) {
                                // Text that the reader splits over several events, such as text
                                // and CDATA, accumulates in one node.
                                current.appendText(reader.getText());
                            }
                        }
                        isFirstData = false;
                    } else {
                        INode current = stack.peekFirst();
                        if (current != null) {
                            current.appendText(reader.getText());
                        }
                    }
                    break;

                default:
                    LOGGER.debug("deserialize switch(eventType) nothing to do.");
                    break;
            }
        }
        // Null when the input contains no element.
        return root;
    }

    public static FeatureName getFeatureName(INode node) {
        String rootName = node.getName();
        // The default locale is used for upper-casing, e.g. "abc" becomes "ABC".
        // FeatureName.valueOf throws IllegalArgumentException when no constant has that name.
        rootName = StringUtil.toDefaultLocaleUpperCase(rootName);
        return FeatureName.valueOf(rootName);
    }

    public static INode getNode(String xpath) {
        // Example: "/a/b" splits into "", "a" and "b", and the loop builds a with child b and
        // returns b, the deepest node. Both "" and "/" return null.
        String[] names = xpath.split(XPATH_SEPARATOR); // note there's an extra empty String
        INode curNode = null;
        for (int i = 1; i < names.length; ++i) {
            INode node = new DefaultNode();
            node.setName(names[i]);
            if (null != curNode) {
                curNode.addNode(node);
                node.setParent(curNode);
            }
            curNode = node;
        }
        return curNode;
    }

    public static String getXpath(INode node) {
        StringBuilder sb = new StringBuilder();
        INode childNode = node;
        // Names are prepended while walking up the parents. Example: c under b under a gives
        // "/a/b/c".
        sb.insert(0, XPATH_SEPARATOR + childNode.getName());
        INode parentNode = childNode.getParent();
        while (null != parentNode) {
            sb.insert(0, XPATH_SEPARATOR + parentNode.getName());
            childNode = parentNode;
            parentNode = childNode.getParent();
        }
        return sb.toString();
    }

    public static List<INode> parse(Collection<String> xmls) {
        if (CollectionUtils.isEmpty(xmls)) {
            return Collections.emptyList();
        }
        List<INode> nodes = new ArrayList<INode>(xmls.size());
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        try {
            for (String xml : xmls) {
                // Empty strings are skipped. On an XMLStreamException the loop stops, the error is
                // logged, and the nodes parsed so far are returned.
                if (StringUtils.isEmpty(xml)) {
                    continue;
                }
                XMLStreamReader reader
                        = factory.createXMLStreamReader(new StringReader(xml.trim()));
                nodes.add(deserialize(reader));
            }

        } catch (XMLStreamException e) {
            LOGGER.error("parse xml to INode error.", e);
        }
        return nodes;
    }

    /**
     * INode to xml
     * @param root INode
     * @return xml
     */
    public static String serialize(INode root) throws SchemaTransformException { // using stax
        return serialize(root, true);
    }

    public static String serializeLog(INode root) throws SchemaTransformException {
        return serialize(root, false);
    }

    private static String serialize(INode root, boolean printPassword) throws SchemaTransformException {
        if (null == root) {
            return "";
        }
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        try {
            StringWriter buf = new StringWriter();
            XMLStreamWriter writer = factory.createXMLStreamWriter(buf);
            writer.setDefaultNamespace(DEFAULT_NAMESPACE);// 输出时增加默认namespace
            writer.writeStartElement(root.getName());//start root element
            // Only the root carries the xmlns declaration; the elements nested under it inherit
            // it.
            writer.writeDefaultNamespace(DEFAULT_NAMESPACE);
            writer.writeAttribute("format-version", "1.0");//增加foramt-version属性
            writer.writeAttribute("content-version", "1.0");//增加content-version属性
            writeNode(root, writer, printPassword);
            //pre-order traversing tree
            Set<INode> visited = new HashSet<INode>();
            // The stack starts with the root's children. A node seen for the first time is marked
            // visited, its start tag is written and its children are pushed ahead of it. When it
            // reaches the top again, all its children are finished and its end tag is written.
            // Example: children x and y of the root, with z under x, produce
            // <x><z></z></x><y></y>.
            LinkedList<INode> stack = new LinkedList<INode>();
            if (!CollectionUtils.isEmpty(root.getNodes())) {
                stack.addAll(root.getNodes());
            }
            while (!stack.isEmpty()) {
                INode node = stack.peekFirst();
                if (visited.remove(node)) {
                    // all children have been visited
                    writer.writeEndElement();
                    stack.pollFirst(); // the same as stack.remove(node)
                } else {
                    visited.add(node);
                    writer.writeStartElement(node.getName());
                    writeNode(node, writer, printPassword);
                    Collection<INode> children = node.getNodes();
                    if (!CollectionUtils.isEmpty(children)) {
                        stack.addAll(0, children);
                    }
                }
            }
            // Closes the root element that was opened outside the loop.
            writer.writeEndElement();
            writer.flush();
            return buf.toString();
        } catch (XMLStreamException e) {
            throw new SchemaTransformException("serialize fail.", e);
        }
    }

    private static void writeNode(INode node, XMLStreamWriter writer, boolean printPassword) throws XMLStreamException {
        // write attributes
        Map<String, String> attributes = node.getAttributes();

        if (attributes != null) {
            // Attributes with null values are skipped. Attributes are written before the text,
            // because StAX accepts them only while a start tag is still open.
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                if (null != entry.getValue()) {
                    writer.writeAttribute(entry.getKey(), entry.getValue());
                }
            }
        }

        String text = node.getText();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Empty text returns before this point, so masking applies only to non-empty text, and
        // only on the logging path.
        if (!printPassword && node.isPasswordAttr()) {
            text = "........";
        }
        writer.writeCharacters(text);
    }

    /**
     * for multi commands parse,add blank node for no reference to node if return value
     */
    public static List<INode> parsePairs(Collection<Pair<String, String>> pairs) {
        if (CollectionUtils.isEmpty(pairs)) {
            return Collections.emptyList();
        }
        List<INode> nodes = new ArrayList<INode>(pairs.size());
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        try {
            for (Pair<String, String> pair : pairs) {
                // The key holds the response XML and the value the request XML; only the response
                // trees are returned. Pairs with an empty key are skipped, and errors are handled
                // as in the collection parse.
                if (StringUtils.isEmpty(pair.getKey())) {
                    continue;
                }
                XMLStreamReader rspReader
                        = factory.createXMLStreamReader(new StringReader(pair.getKey().trim()));
                XMLStreamReader reqReader
                        = factory.createXMLStreamReader(new StringReader(pair.getValue().trim()));
                INode reqNode = deserialize(reqReader);
                INode rspNode = deserialize(rspReader);
                NodeFactory.appendBlankNode(reqNode, rspNode);
                nodes.add(rspNode);
            }

        } catch (XMLStreamException e) {
            LOGGER.error("parse pairs to INode error.", e);
        }
        return nodes;
    }

    /**
     * Walks the request tree depth first against the response. A request child that has no
     * children (getNodes() is null) and is missing from the response gets an empty node of the
     * same name. A request child that has children and is missing is skipped. Children present on
     * both sides are recursed. Example: request a(b, c(d)) against response a(c) adds b under a
     * and d under c.
     */
    public static void appendBlankNode(INode reqNode, INode rspNode) {
        if (reqNode.getNodes() == null) {
            return;
        }
        for (INode node : reqNode.getNodes()) {
            INode finded = rspNode.getNode(node.getName());
            if (finded == null) {
                if (null != node.getNodes()) {
                    continue;
                }
                INode blankNode = NodeFactory.createNode(node.getName());//add a blank node
                rspNode.addNode(blankNode);
            } else {
                appendBlankNode(node, finded);//depth first
            }
        }
    }
}
