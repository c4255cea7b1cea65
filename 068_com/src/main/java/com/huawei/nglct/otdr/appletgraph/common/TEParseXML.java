/*
 * Parses XML either from a file path into a DOM Document, or from a string argument into a flat
 * map of element names to text. Both parsing paths build a fresh factory with DOCTYPE declarations
 * refused and external entities turned off. Every failure is logged and returned as null rather
 * than thrown. parseString passes its document to parseDoc, which starts the recursive parseNode
 * walk at the document's first child and collects leaf elements into one shared map.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEParseXML {
    /**
     * The class has only static methods, so the private constructor keeps it from being
     * instantiated.
     */
    private TEParseXML() {

    }

    /**
     * Returns the parsed DOM for the file at filepath, or null on failure; a null filepath makes
     * new File throw, which this catch logs and also turns into null.
     */
    public static Document parseAppletFile(String filepath) {
        try {
            File file = new File(filepath);
            return parseFile(file);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("Parse file is error,file name is " + filepath);
            TEAppletLogMgr.error("TEParseXML.parseAppletFile() fail!", e);
            return null;
        }
    }

    private static Document parseFile(File file) {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try {
            builderFactory = DocumentBuilderFactory.newInstance();
            // With these settings any document that declares a DOCTYPE fails to parse, and
            // external general or parameter entities are not loaded, so such input ends in the
            // catch and a null result.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
            return doc;
        } catch (Exception e) {
            // The canonical path is used only in the log message; if resolving it throws, the path
            // as given is logged instead.
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().info("IOException when getCanonicalPath");
                path = file.getPath();
            }
            TELogFactory.getNormalLogger().info(
                "Parse file is error,file name is " + path);
        }
        return null;
    }

    /**
     * DocumentBuilder.parse(String) reads its argument as the URI of the XML to load, not as XML
     * text; any failure returns null before parseDoc is reached.
     */
    public static HashMap<String, String> parseString(String urlStr) {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try {
            builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(urlStr);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("Parse file is error,xml is: " + urlStr);
            return null;
        }
        return parseDoc(doc);
    }

    /**
     * The walk starts at the document's first child, normally the root element, so the root's own
     * name and attributes never appear in the map, only entries from its descendants.
     */
    private static HashMap<String, String> parseDoc(Document doc) {
        HashMap<String, String> map = new HashMap<String, String>();
        parseNode(doc.getFirstChild(), map);
        return map;
    }

    /**
     * Flattens the subtree under node into map, keyed by bare element name with no path, so
     * same-named elements at different depths share one key.
     */
    private static void parseNode(Node node, HashMap<String, String> map) {
        NodeList childNodeList = node.getChildNodes();
        Node childNode = null;
        String key = null;
        String value = null;
        if (null != childNodeList && childNodeList.getLength() > 0) {
            // Children are visited last to first and put overwrites, so among duplicate names the
            // first in document order wins: for <a><x>1</x><x>2</x></a>, x is set to 2 and then to
            // 1.
            for (int i = childNodeList.getLength() - 1; i >= 0; i--) {
                childNode = childNodeList.item(i);
                // Type 1 is Node.ELEMENT_NODE; text, comment and other non-element children of
                // node are skipped here.
                if (childNode.getNodeType() == 1) {
                    // An element with more than one child node, or whose single child is an
                    // element, is descended into; any other element is stored as a leaf.
                    if (childNode.hasChildNodes() && (childNode.getChildNodes().getLength() > 1
                        || childNode.getFirstChild().getNodeType() == Node.ELEMENT_NODE)) {
                        parseNode(childNode, map);
                    } else {
                        key = childNode.getNodeName();
                        // An empty element such as <x/> has no child, and a DOM element's own node
                        // value is null, so it is stored as x mapped to null.
                        if (childNode.getFirstChild() != null) {
                            value = childNode.getFirstChild().getNodeValue();
                        } else {
                            value = childNode.getNodeValue();
                        }
                        map.put(key, value);
                    }
                }
            }
        }
    }
}
