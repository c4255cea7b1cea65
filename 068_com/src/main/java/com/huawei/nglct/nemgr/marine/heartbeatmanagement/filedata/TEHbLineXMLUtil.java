/*
 * Keeps per-plan XML index files under HBLINE_RECORD_ABSTRACT_FILEPATH, each a fileList root
 * holding file elements that carry a fileName attribute and a planId child whose value attribute
 * holds the plan id. Adding and refreshing an entry follow the same path: ensure the directory
 * exists, create an empty skeleton file if it is missing, parse it into a DOM, find the file
 * element that matches both file name and plan id, change it, normalize, and write the whole
 * document back. Deleting scans every regular file in the directory and removes matching file
 * elements from each one. Each call re-reads and rewrites the complete file, and the class keeps
 * no state between calls.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static-only helper; the private constructor below stops instances from being created.
 */
public final class TEHbLineXMLUtil {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    /**
     * These names define the on-disk layout; changing any of them makes files written earlier
     * unreadable to the lookup methods.
     */
    private static final String XMLFILDSUFFIX = ".xml";
    private static final String FILE_ATTRNAME = "file";
    private static final String FILENAME_ATTRNAME = "fileName";
    private static final String PLANIDSTR_ATTRNAME = "planId";
    private static final String VALUESTR_ATTRNAME = "value";

    private TEHbLineXMLUtil() {

    }

    /**
     * create file without content but <fileList></fileList>
     *
     * @param absFilePath the file path
     */
    private static void createNETestRecordFile(String absFilePath) {
        NORMAL_LOGGER.info("createNETestRecordFile start !");
        File file = new File(absFilePath);

        // An existing file is left untouched, so repeated calls never wipe entries that were
        // already recorded.
        if (file.exists()) {
            return;
        }

        BufferedWriter writer = null;
        try {
            // A failed createNewFile is only logged; the write below still runs and fails or
            // succeeds on its own.
            if (!file.createNewFile()) {
                TELogFactory.getNormalLogger().info("createNewFile failed!");
            }
            // The path is checked only after the empty file has been created, so a rejected path
            // can leave a zero-byte file behind; parseFile applies the same check and returns null
            // for that path.
            if (!TEFileUtil.isSafePath(absFilePath)) {
                NORMAL_LOGGER.error("MARINE ---- absFilePath not safe!");
                return;
            }
            writer = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(Paths.get(absFilePath)),
                StandardCharsets.UTF_8));
            // The declaration and empty root are what parseFile and getDocumentElement rely on; a
            // zero-byte file would throw during parsing and the caller would return without
            // writing.
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><fileList></fileList>");
            writer.flush();
            // The finally block closes the writer again so it is released when write throws;
            // closing an already closed BufferedWriter has no effect.
            writer.close();
        } catch (IOException e) {
            // IO errors are logged and swallowed, so the caller goes on to parse whatever is on
            // disk.
            TELogFactory.getNormalLogger().info("", e);
        } finally {
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().info("", e);
                }
            }
        }
    }

    /**
     * add a test record file
     *
     * @param planId the plan Id
     * @param fileName file name to be added
     */
    static void addTestRecordFileNameNode(int planId, String fileName) {
        NORMAL_LOGGER.info("addTestRecordFileNameNode start !");
        // For planId 7 this yields the directory constant followed by Plan7.xml; the constant is
        // concatenated directly, so it has to end with a separator for the file to land inside the
        // directory.
        String absFileName =
            TESLMConstants.HBLINE_RECORD_ABSTRACT_FILEPATH + "Plan" + planId + TEHbLineXMLUtil.XMLFILDSUFFIX;

        // Order matters: the directory must exist before the file is created, and the file must
        // exist before it is parsed.
        mkdirNEFile(TESLMConstants.HBLINE_RECORD_ABSTRACT_FILEPATH);

        createNETestRecordFile(absFileName);

        Document doc = parseFile(absFileName);
        // A parse failure ends the call silently, and nothing is written.
        if (null == doc) {
            return;
        }
        // The match needs both the fileName attribute and the planId child's value to agree; a
        // record with the same name under another plan counts as no match.
        Element file = findFileNodeByFileName(planId, doc, fileName);

        // add plan with the test file
        if (null == file) {
            file = doc.createElement(TEHbLineXMLUtil.FILE_ATTRNAME);
            addTestRecordFileNameNode(planId, fileName, doc, file);
        } else {
            // refresh the plan id property
            refreshTestRecordFileProperty(planId, fileName, file);
        }

        // Normalizing merges adjacent text nodes before the rewrite; the boolean result of
        // writeXmlFile is ignored, so a failed write is not reported to the caller.
        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

    /**
     * add a test record file
     *
     * @param planId the plan Id
     * @param fileName the file name
     * @param doc the document of this xml file
     * @param fileEle the file element to be added
     */
    private static void addTestRecordFileNameNode(int planId, String fileName, Document doc, Element fileEle) {
        NORMAL_LOGGER.info("addTestRecordFileNameNode start !");
        // The file element is filled in with its attributes and children before it is attached to
        // the root, so a half-built entry is never in the tree.
        fileEle.setAttribute(TEHbLineXMLUtil.FILENAME_ATTRNAME, fileName);
        Map<String, String> attrMap = new HashMap<>();

        attrMap.put(TEHbLineXMLUtil.PLANIDSTR_ATTRNAME, String.valueOf(planId));
        // A fragment gathers one child element per map entry, and it is appended in one step; with
        // planId 7 and fileName a.sor the result is a file element with fileName a.sor wrapping a
        // planId element with value 7.
        DocumentFragment docfrag = doc.createDocumentFragment();
        Element element = null;

        Set<Map.Entry<String, String>> entrySet = attrMap.entrySet();
        Map.Entry<String, String> entry = null;
        String nodeName = null;
        String attrValue = null;

        for (Map.Entry<String, String> stringStringEntry : entrySet) {
            entry = stringStringEntry;
            nodeName = entry.getKey();
            attrValue = entry.getValue();
            element = doc.createElement(nodeName);

            element.setAttribute(TEHbLineXMLUtil.VALUESTR_ATTRNAME, attrValue);
            docfrag.appendChild(element);
        }

        fileEle.appendChild(docfrag);
        doc.getDocumentElement().appendChild(fileEle);
    }

    /**
     * find the file nodes with the given names under planId
     *
     * @param planId the plan Id
     * @param deletingFileList file which will be deleted
     * @return List<Element> the list of Elements
     */
    private static List<Element> findFileNodeByFileName(int planId, Document doc, List<String> deletingFileList) {
        NORMAL_LOGGER.info("findFileNodeByFileName start !");
        // Matching elements are collected first rather than removed here, because the NodeList is
        // live and removing during the loop would shift the indices still to be visited.
        List<Element> fileEleList = new ArrayList<>();

        // find out the file node
        Node fileChildNode = null;
        Element fileChildElement = null;
        String fileName = null;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int isize = fileNodeList.getLength();

        for (int i = 0; i < isize; i++) {
            fileChildNode = fileNodeList.item(i);
            if (Node.ELEMENT_NODE != fileChildNode.getNodeType()) {
                continue;
            }
            fileChildElement = (Element) fileChildNode;
            fileName = fileChildElement.getAttribute(TEHbLineXMLUtil.FILENAME_ATTRNAME);

            // Iteration is over DOM elements, so a name listed twice in deletingFileList still
            // yields that element only once.
            if (!deletingFileList.contains(fileName)) {
                continue;
            }

            // find out the correspond attribute
            NodeList childNodeList = fileChildElement.getChildNodes();

            Node childNode = null;
            for (int k = 0; k < childNodeList.getLength(); k++) {
                childNode = childNodeList.item(k);
                if (Node.ELEMENT_NODE != childNode.getNodeType()) {
                    continue;
                }

                Element childElement = (Element) childNode;
                String nodeName = childElement.getNodeName();

                if (TEHbLineXMLUtil.PLANIDSTR_ATTRNAME.equals(nodeName)) {
                    String value = childElement.getAttribute(TEHbLineXMLUtil.VALUESTR_ATTRNAME);
                    // getAttribute returns an empty string when value is absent, and
                    // Integer.parseInt then throws NumberFormatException, which propagates
                    // unchecked out of the calling method.
                    if (planId == Integer.parseInt(value)) {
                        fileEleList.add(fileChildElement);
                        // Stopping after the first matching planId child keeps each file element
                        // in the result at most once.
                        break;
                    }
                }
            }
        }
        return fileEleList;
    }

    /**
     * find the file node by fileName under planId
     *
     * @param planId the plan Id
     * @param fileName the file name
     * @return Element the file element
     */
    private static Element findFileNodeByFileName(int planId, Document doc, String fileName) {
        // Returns the first match in document order, or null if none; fileName must be non-null
        // because equals is called on it.
        NORMAL_LOGGER.info("findFileNodeByFileName start !");

        // find out the file node
        Node fileChildNode = null;
        Element fileChildElement = null;
        String elementFileName = null;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int isize = fileNodeList.getLength();

        for (int i = 0; i < isize; i++) {
            fileChildNode = fileNodeList.item(i);
            if (Node.ELEMENT_NODE != fileChildNode.getNodeType()) {
                continue;
            }
            fileChildElement = (Element) fileChildNode;
            elementFileName = fileChildElement.getAttribute(TEHbLineXMLUtil.FILENAME_ATTRNAME);

            // Elements whose fileName attribute is absent compare as the empty string and are
            // skipped unless fileName is itself empty.
            if (!fileName.equals(elementFileName)) {
                continue;
            }

            // find out the correspond attribute
            NodeList childNodeList = fileChildElement.getChildNodes();

            Node childNode = null;
            for (int k = 0; k < childNodeList.getLength(); k++) {
                childNode = childNodeList.item(k);
                if (Node.ELEMENT_NODE != childNode.getNodeType()) {
                    continue;
                }

                Element childElement = (Element) childNode;
                String nodeName = childElement.getNodeName();

                if (TEHbLineXMLUtil.PLANIDSTR_ATTRNAME.equals(nodeName)) {
                    String value = childElement.getAttribute(TEHbLineXMLUtil.VALUESTR_ATTRNAME);
                    // Same NumberFormatException behavior as the list variant if a planId child
                    // holds a non-numeric or missing value.
                    if (planId == Integer.parseInt(value)) {
                        return fileChildElement;
                    }
                }
            }
        }
        return null;
    }

    static void refreshTestRecordFileProperty(int planId, String fileName) {
        // Unlike addTestRecordFileNameNode, this creates the file if it is missing but never adds
        // an entry: when no matching record exists it returns without writing.
        NORMAL_LOGGER.info("refreshTestRecordFileProperty start !");
        String absFileName =
            TESLMConstants.HBLINE_RECORD_ABSTRACT_FILEPATH + "Plan" + planId + TEHbLineXMLUtil.XMLFILDSUFFIX;

        mkdirNEFile(TESLMConstants.HBLINE_RECORD_ABSTRACT_FILEPATH);

        createNETestRecordFile(absFileName);

        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }

        // find the node of the test file
        Element file = findFileNodeByFileName(planId, doc, fileName);

        if (null == file) {
            return;
        }

        // refresh the plan id property
        refreshTestRecordFileProperty(planId, fileName, file);

        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

    /**
     * refresh the file information from the giving planId
     *
     * @param planId the plan Id
     * @param fileName the file name
     * @param file the xml node
     */
    private static void refreshTestRecordFileProperty(int planId, String fileName, Element file) {
        NORMAL_LOGGER.info("refreshTestRecordFileProperty start !");
        // Rewrites the fileName attribute, then sets each element child's value from attrMap by
        // the child's node name.
        file.setAttribute(TEHbLineXMLUtil.FILENAME_ATTRNAME, fileName);
        Map<String, String> attrMap = new HashMap<>();

        attrMap.put(TEHbLineXMLUtil.PLANIDSTR_ATTRNAME, String.valueOf(planId));

        NodeList childNodeList = file.getChildNodes();

        Node childNode = null;
        for (int k = 0; k < childNodeList.getLength(); k++) {
            childNode = childNodeList.item(k);
            if (Node.ELEMENT_NODE != childNode.getNodeType()) {
                continue;
            }

            Element childElement = (Element) childNode;
            String nodeName = childElement.getNodeName();

            // Only the planId key is in the map, so a child with any other name gets the string
            // null through String.valueOf; for a matched record the planId value is rewritten to
            // the same plan id it already held.
            childElement.setAttribute(TEHbLineXMLUtil.VALUESTR_ATTRNAME, String.valueOf(attrMap.get(nodeName)));
        }
    }

    private static boolean writeXmlFile(Document doc, String filename) {
        NORMAL_LOGGER.info("writeXmlFile start !");
        try {
            String realFilePath = "";
            realFilePath = filename;
            // The same path check as the other file operations; a rejected path returns false
            // before anything is touched.
            if (!TEFileUtil.isSafePath(realFilePath)) {
                NORMAL_LOGGER.error("MARINE ---- realFilePath not safe!");
                return false;
            }
            File file = new File(realFilePath);
            // A file that is not writable is deleted so that StreamResult can create it anew; if
            // the delete fails this is only logged and the transform then fails with a
            // TransformerException.
            if (!file.canWrite() && !file.delete()) {
                TELogFactory.getNormalLogger().info("delete file failed !");
            }

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // Access to external DTDs and stylesheets is disabled and secure processing is turned
            // on for the serializer; no output properties are set, so the defaults of the
            // transformer apply.
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            transformerFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            Transformer xformer = transformerFactory.newTransformer();
            Source source = new DOMSource(doc);
            Result result = new StreamResult(file);
            xformer.transform(source, result);
        } catch (TransformerException ex) {
            return false;
        }

        return true;
    }

    /**
     * create the directory if it does not exist
     *
     * @param path the directory path
     */
    private static void mkdirNEFile(String path) {
        NORMAL_LOGGER.info("mkdirNEFile start !");
        // An unsafe path is logged and skipped, and later steps then fail on their own path checks
        // or file access.
        if (!TEFileUtil.isSafePath(path)) {
            NORMAL_LOGGER.error("MARINE ---- path not safe!");
            return;
        }
        File fileDir = new File(path);
        // mkdirs also creates missing parent directories; a failure is only logged.
        if (!fileDir.exists() && !fileDir.mkdirs()) {
            TELogFactory.getNormalLogger().info("fail to new directory");
        }
    }

    /**
     * parse the xml file
     *
     * @param filepath the file path
     * @return Document document
     */
    static Document parseFile(String filepath) {
        NORMAL_LOGGER.info("parseFile start !");
        // Returns null for a rejected path, which every caller treats as no file to update.
        if (!TEFileUtil.isSafePath(filepath)) {
            NORMAL_LOGGER.error("MARINE ---- filepath not safe!");
            return null;
        }

        File file = new File(filepath);
        return parseFile(file);
    }

    /**
     * parse the xml file
     *
     * @param file the xml file
     * @return Document document
     */
    private static Document parseFile(File file) {
        NORMAL_LOGGER.info("parseFile start !");
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;

        Document doc = null;
        try {
            builderFactory = DocumentBuilderFactory.newInstance();
            // add security
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
        } catch (ParserConfigurationException | IOException | SAXException e) {
            // Configuration, IO and parse errors are all logged and turned into a null return
            // instead of being thrown.
            TELogFactory.getNormalLogger().error("TESLMOCAEXMLUtil.parseFile() fail!", e);
        }

        return doc;
    }

    /**
     * delete test record file
     *
     * @param planId test plan id
     * @param deletingFileList Test Record FileName to be deleted
     */
    static void deleteTestRecordFromFile(int planId, List<String> deletingFileList) {
        NORMAL_LOGGER.info("deleteTestRecordFromFile start !");
        // The scan covers the whole record directory rather than only the file for planId, since
        // matching is done on the planId child inside each document.
        String absFileName = TESLMConstants.HBLINE_RECORD_ABSTRACT_FILEPATH;
        if (!TEFileUtil.isSafePath(absFileName)) {
            NORMAL_LOGGER.error("MARINE ---- absFileName not safe!");
            return;
        }

        File dir = new File(absFileName);
        if (!dir.exists()) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an IO error, which is treated the same as an empty directory.
        File[] fs = dir.listFiles();

        if (fs == null) {
            return;
        }
        File oneFile;
        for (File file : fs) {
            oneFile = file;
            // Only regular files are processed; subdirectories are skipped, and files that are not
            // XML fail to parse and are passed over after logging.
            if (oneFile.isFile()) {
                deleteTestRecordFromFile(planId, oneFile, deletingFileList);
            }
        }
    }

    /**
     * delete test record file
     *
     * @param planId test plan id
     * @param xmlfile the xml file to remove the test records from
     * @param deletingFileList Test Record FileName to be deleted
     */
    static void deleteTestRecordFromFile(int planId, File xmlfile, List<String> deletingFileList) {
        NORMAL_LOGGER.info("deleteTestRecordFromFile start !");
        String absFileName;
        try {
            // The canonical path is used for the path checks; if resolving it fails, the raw path
            // is used instead.
            absFileName = xmlfile.getCanonicalPath();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().info("IOException when getCanonicalPath");
            absFileName = xmlfile.getPath();
        }

        // The file came from a directory listing, so this creates a skeleton only if it vanished
        // in the meantime.
        createNETestRecordFile(absFileName);

        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }

        List<Element> fileList = findFileNodeByFileName(planId, doc, deletingFileList);

        // Returning early avoids rewriting a file in which nothing matched.
        if (fileList.isEmpty()) {
            return; // didn't find any matching test record
        }

        Element file = null;
        for (Element element : fileList) {
            file = element;
            // Each matched element is a direct child of the root by construction in
            // findFileNodeByFileName, so removing it from the root always succeeds.
            doc.getDocumentElement().removeChild(file);
        }

        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

}
