package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers that keep OTDR test records and repeator gains as small XML files. Each record is
 * a parent element whose children carry their data in a "value" attribute, for example <neID
 * value="5"/>. Reads and writes go through a DOM parse followed by a rewrite of the whole file.
 */
final class TESLMOTDRXMLUtil {
    private static final String UTF_8_TYPE = "utf-8";
    private static final String XMLFILDSUFFIX = ".xml";

    // the position of the repeator gain in one row of the repeator content
    private static final int REPEATORGAIN_INDEX = 1;

    // the position of the repeator ID in one row of the repeator content
    private static final int REPEATORID_INDEX = 0;

    /**
     * Wildcard marker for int keys in findRepeatorInfoInFile. A real ID of -1 therefore cannot be
     * matched on its own.
     */
    private static final int NULL_VALUE = -1;

    private static final String REPEATOR_ATTRNAME = "repeator";
    private static final String FILE_ATTRNAME = "file";
    private static final String ISCOMPLETE_ATTRNAME = "isComplete";
    private static final String ISTMP_ATTRNAME = "isTmp";
    private static final String ISREFLINE_ATTRNAME = "isRefLine";
    private static final String ISSAVED_ATTRNAME = "isSaved";
    private static final String ISBASELINE_ATTRNAME = "isBaseLine";
    private static final String FILENAME_ATTRNAME = "fileName";
    private static final String NEIDSTR_ATTRNAME = "neID";
    private static final String INDEXIDSTR_ATTRNAME = "indexID";
    private static final String TESTTYPE_ATTRNAME = "testType";
    private static final String REPEATORIDSTR_ATTRNAME = "repeatorID";
    private static final String DATESTR_ATTRNAME = "date";
    private static final String GAINSTR_ATTRNAME = "gain";
    private static final String VALUESTR_ATTRNAME = "value";

    private TESLMOTDRXMLUtil() {
    }

    /**
     * create a new NETestRecord file with a String path
     *
     * @param absFilePath the absolute file path for the test record information
     */
    private static void createNETestRecordFile(String absFilePath) {
        File f = new File(absFilePath);
        if (!f.exists()) {
            // create the file
            BufferedWriter writer = null;
            try {
                try {
                    // A failure here is only logged. The write below still tries to open the file
                    // and reports its own IOException.
                    f.createNewFile();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().info("", e);
                }
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), UTF_8_TYPE));
                // New record files start with an empty <fileList> root. All file nodes are
                // appended directly under it.
                String fileContent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "<fileList></fileList>";
                writer.write(fileContent);
                writer.flush();
                writer.close();
            } catch (IOException e) {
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
    }

    /**
     * refresh the property of one file in test record
     *
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param testType the type of the test
     * @param fileName the file name
     * @param isBaseLine the flag of the base line
     * @param isSaved the flag of the saved baseline
     * @param isTmp the flag of the tmp file
     * @param isComplete the flag of the complete file
     * @param isRefLine the flag of the ref baseline
     */
    static void refreshTestRecordFileProperty(int neID, int indexID, int testType, String fileName, boolean isBaseLine,
        boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
        // 构造文件的绝对路径
        String absFileName = TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator + neID + "_" + indexID
            + XMLFILDSUFFIX;
        // 创建存放每个NE对应一个测试进程的测试记录信息的文件的文件夹
        mkdirNEFile(TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        // 根据绝对路径文件名生成对应文件
        createNETestRecordFile(absFileName);
        // 解析文件对应的DOM树
        Document doc = parseFile(absFileName);
        // The record file is <TESTRECORD_ABSTRACT_FILEPATH><neID>/<neID>_<indexID>.xml. For
        // example, neID 5 and indexID 2 give .../5/5_2.xml. The directory and an empty <fileList/>
        // are created first, so parsing normally finds a file.
        if (null == doc) {
            return;
        }
        // 根据源文件名查找文档文件节点内容
        Element file = findFileNodeByFileName(neID, doc, fileName);
        // Unlike addTestRecordFileNameNode, this refresh never creates a node, so an unknown file
        // name leaves the file unchanged.
        if (null == file) {
            return;
        }
        refreshTestRecordFileProperty(neID, indexID, testType, fileName, file, isBaseLine, isSaved, isTmp, isComplete,
            isRefLine);
        // normalize merges adjacent text nodes so the file is written from a tidy tree. The
        // on-disk file is replaced completely.
        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

    /**
     * refresh the property of one file in test record
     *
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param testType the type of the test
     * @param fileName the file name
     * @param file the file node
     * @param isBaseLine the flag of the base line
     * @param isSaved the flag of the saved baseline
     * @param isTmp the flag of the tmp file
     * @param isComplete the flag of the complete file
     * @param isRefLine the flag of the ref baseline
     */
    private static void refreshTestRecordFileProperty(int neID, int indexID, int testType, String fileName,
        Element file, boolean isBaseLine, boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
        file.setAttribute(FILENAME_ATTRNAME, fileName);
        Map<String,String> attrMap = new HashMap<String, String>();
        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
        attrMap.put(TESTTYPE_ATTRNAME, String.valueOf(testType));
        attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
        attrMap.put(ISTMP_ATTRNAME, String.valueOf(boolToInt(isTmp)));
        attrMap.put(ISBASELINE_ATTRNAME, String.valueOf(boolToInt(isBaseLine)));
        attrMap.put(ISSAVED_ATTRNAME, String.valueOf(boolToInt(isSaved)));
        attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
        attrMap.put(ISREFLINE_ATTRNAME, String.valueOf(boolToInt(isRefLine)));
        NodeList childNodeList = file.getChildNodes();
        Node childNode = null;
        Element childElement = null;
        int ksize = childNodeList.getLength();
        String nodeName = null;
        for (int k = 0; k < ksize; k++) {
            childNode = childNodeList.item(k);
            // Node type 1 is ELEMENT_NODE. Whitespace text between tags is skipped.
            if (1 == childNode.getNodeType()) {
                childElement = (Element) childNode;
                nodeName = childElement.getNodeName();
                // The value is looked up by the child's tag name. A child whose name is not one of
                // the map keys gets the text "null", because String.valueOf on a null Object gives
                // that string. Children that are missing from the node are not created here.
                childElement.setAttribute("value", String.valueOf(attrMap.get(nodeName)));
            }
        }
    }

    /**
     * add one file node in test record file
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param testType the type of the test
     * @param fileName the name of the file to be added
     * @param doc the document node
     * @param fileEle the file node to be added
     * @param isBaseLine the flag of the base line
     * @param isSaved the flag of the saved baseline
     * @param isTmp the flag of the tmp file
     * @param isComplete the flag of the complete file
     * @param isRefLine the flag of the ref baseline
     */
    private static void addTestRecordFileNameNode(int neID, int indexID, int testType, String fileName, Document doc,
            Element fileEle, boolean isBaseLine, boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
        fileEle.setAttribute(FILENAME_ATTRNAME, fileName);
        Map<String,String> attrMap = new HashMap<String, String>();
        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
        attrMap.put(TESTTYPE_ATTRNAME, String.valueOf(testType));
        attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
        attrMap.put(ISTMP_ATTRNAME, String.valueOf(boolToInt(isTmp)));
        attrMap.put(ISBASELINE_ATTRNAME, String.valueOf(boolToInt(isBaseLine)));
        attrMap.put(ISSAVED_ATTRNAME, String.valueOf(boolToInt(isSaved)));
        attrMap.put(ISCOMPLETE_ATTRNAME, String.valueOf(boolToInt(isComplete)));
        attrMap.put(ISREFLINE_ATTRNAME, String.valueOf(boolToInt(isRefLine)));
        DocumentFragment docfrag = doc.createDocumentFragment();
        Element element = null;
        Set<Map.Entry<String,String>> entrySet = attrMap.entrySet();
        Map.Entry<String,String> entry = null;
        String nodeName = null;
        String attrValue = null;
        // HashMap iteration order is unspecified, so the order of the child elements in a new file
        // node is not fixed. Every lookup in this class goes by tag name, so nothing depends on
        // that order.
        for (Iterator<Map.Entry<String,String>> iter = entrySet.iterator(); iter.hasNext();) {
            entry = iter.next();
            nodeName = entry.getKey();
            attrValue = entry.getValue();
            element = doc.createElement(nodeName);
            element.setAttribute(VALUESTR_ATTRNAME, attrValue);
            docfrag.appendChild(element);
        }
        fileEle.appendChild(docfrag);
        // The node is attached to the root only after its children are complete, so the whole
        // record is added in one step.
        doc.getDocumentElement().appendChild(fileEle);
    }

    /**
     * Flags are stored as "1" or "0". For example, true becomes 1.
     */
    private static int boolToInt(boolean bool) {
        return bool ? 1 : 0;
    }

    /**
     * find one file node in doc firstly according to file name and secondly ne id
     * @param neID the ID of the NE
     * @param doc the document node
     * @param deletingFileList the list of the file names
     * @return the file node list in doc corresponding to given file name and ne id
     */
    private static List<Element> findFileNodeByFileName(int neID, Document doc, List<String> deletingFileList) {
        List<Element> fileEleList = new ArrayList<Element>();
        // Only the direct children of the root are searched, which is where the add methods place
        // file nodes.
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int isize = fileNodeList.getLength();
        Node fileChildNode = null;
        Element fileChildElement = null;
        String fileName = null;
        for (int i = 0; i < isize; i++) {
            fileChildNode = fileNodeList.item(i);
            if (1 == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;
                fileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);
                // getAttribute returns "" when fileName is absent, so such a node matches only if
                // the list contains "".
                if (deletingFileList.contains(fileName)) {
                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;
                    int ksize = childNodeList.getLength();
                    String nodeName = null;
                    String value = null;
                    for (int k = 0; k < ksize; k++) {
                        childNode = childNodeList.item(k);
                        if (1 == childNode.getNodeType()) {
                            childElement = (Element) childNode;
                            nodeName = childElement.getNodeName();
                            if (NEIDSTR_ATTRNAME.equals(nodeName)) {
                                value = childElement.getAttribute(VALUESTR_ATTRNAME);
                                // Only a neID child is compared. If its value is not numeric,
                                // parseInt throws, and the caller's catch logs it and aborts the
                                // delete.
                                if (neID == Integer.parseInt(value)) {
                                    fileEleList.add(fileChildElement);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return fileEleList;
    }

    /**
     * find one file node in doc firstly according to file name and secondly ne id
     * @param neID the ID of the NE
     * @param doc the document node
     * @param fileName the file name
     * @return the file node in doc corresponding to given file name and ne id
     */
    private static Element findFileNodeByFileName(int neID, Document doc, String fileName) {
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int isize = fileNodeList.getLength();
        Node fileChildNode = null;
        Element fileChildElement = null;
        String elementFileName = null;
        for (int i = 0; i < isize; i++) {
            fileChildNode = fileNodeList.item(i);
            if (1 == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;
                elementFileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);
                // fileName must not be null, or equals throws here. The first node with this name
                // and this neID is returned, and any later duplicates are ignored.
                if (fileName.equals(elementFileName)) {
                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;
                    int ksize = childNodeList.getLength();
                    String nodeName = null;
                    String value = null;
                    for (int k = 0; k < ksize; k++) {
                        childNode = childNodeList.item(k);
                        if (1 == childNode.getNodeType()) {
                            childElement = (Element) childNode;
                            nodeName = childElement.getNodeName();
                            if (NEIDSTR_ATTRNAME.equals(nodeName)) {
                                value = childElement.getAttribute(VALUESTR_ATTRNAME);
                                if (neID == Integer.parseInt(value)) {
                                    return fileChildElement;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * add one file node in test record file
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param testType the type of the test
     * @param fileName the name of the file to be added
     * @param isBaseLine the flag of the base line
     * @param isSaved the flag of the saved baseline
     * @param isTmp the flag of the tmp file
     * @param isComplete the flag of the complete file
     * @param isRefLine the flag of the ref baseline
     */
    static void addTestRecordFileNameNode(int neID, int indexID, int testType, String fileName, boolean isBaseLine,
        boolean isSaved, boolean isTmp, boolean isComplete, boolean isRefLine) {
        // 构造文件的绝对路径
        String absFileName = TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator + neID + "_" + indexID
            + XMLFILDSUFFIX;
        // 创建存放每个NE对应一个测试进程的测试记录信息的文件的文件夹
        mkdirNEFile(TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        // 根据绝对路径文件名生成对应文件
        createNETestRecordFile(absFileName);
        // 解析文件对应的DOM树
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        // 根据源文件名查找文档文件节点内容
        Element file = findFileNodeByFileName(neID, doc, fileName);
        // This is an upsert. A missing node is built with all flag children, and an existing node
        // has only the children it already holds rewritten.
        if (null == file) {
            // create Element
            file = doc.createElement(FILE_ATTRNAME);
            addTestRecordFileNameNode(neID, indexID, testType, fileName, doc, file, isBaseLine, isSaved, isTmp,
                isComplete, isRefLine);
        } else {
            refreshTestRecordFileProperty(neID, indexID, testType, fileName, file, isBaseLine, isSaved, isTmp,
                isComplete, isRefLine);
        }
        // The document is rewritten in full. Any node changed or added above reaches disk only
        // through this call.
        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

    /**
     * create the directory if it does not exist
     *
     * @param path the directory path
     */
    private static void mkdirNEFile(String path) {
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            try {
                if (!fileDir.mkdirs()) {
                    TELogFactory.getNormalLogger().info("fail to create directory----path -> " + path);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("", e);
            }
        }
    }

    /**
     * Serialises the whole document over the file with the default transformer. It returns false
     * on any transform failure, and the callers in this class ignore that result.
     */
    private static boolean writeXmlFile(Document doc, String filename) {
        // 将文档写入XML文档
        try {
            // DOMSource writes the tree exactly as it is in memory, so every caller normalizes
            // before this call.
            Source source = new DOMSource(doc);
            String realFilePath = "";
            realFilePath = filename;
            File file = new File(realFilePath);
            Result result = new StreamResult(file);
            if (!file.canWrite()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().info("", e);
                }
            }
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // set the protection of XXE attack
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer xformer = transformerFactory.newTransformer();
            xformer.transform(source, result);
            return true;
        } catch (TransformerConfigurationException e) {
            return false;
        } catch (TransformerException e) {
            return false;
        }
    }

    /**
     * This method is used to parse the given XML file into a DOM document
     *
     * @param filepath the path of the XML file
     * @return the parsed document, or null on failure
     */
    static Document parseFile(String filepath) {
        // Any exception, including a missing file, is logged with the path and turned into null.
        // Callers treat null as "do nothing".
        try {
            File file = new File(filepath);
            Document doc = parseFile(file);
            return doc;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.parseFile() fail!---" + filepath, e);
            return null;
        }
    }

    /**
     * This method is used to parse the given XML file into a DOM document
     *
     * @param file the XML file
     * @return the parsed document, or null on failure
     */
    private static Document parseFile(File file) {
        // A new factory is built on every parse, so the security features set below apply to each
        // read.
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try {
            builderFactory = DocumentBuilderFactory.newInstance();
            // set the protection of XXE attack
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Entity references are left unexpanded, which adds to the doctype ban above.
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
            return doc;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.parseFile() fail!", e);
            return null;
        }
    }

    /**
     * delete one file node in test record file according to given file name and ne id
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param fileName the name of the file to be deleted
     */
    static void deleteTestRecordFromFile(int neID, int indexID, String fileName) {
        // 构造文件的绝对路径
        String absFileName = TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator + neID + "_" + indexID
            + XMLFILDSUFFIX;
        // 创建存放每个NE对应一个测试进程的测试记录信息的文件的文件夹
        mkdirNEFile(TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        // 根据绝对路径文件名生成对应文件
        createNETestRecordFile(absFileName);
        try {
            // 解析文件对应的DOM树
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }
            // 根据源文件名查找文档文件节点内容
            Element file = findFileNodeByFileName(neID, doc, fileName);
            if (null == file) {
                return;
            }
            // delete the file node
            doc.getDocumentElement().removeChild(file);
            doc.normalize();
            writeXmlFile(doc, absFileName);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteTestRecordFromFile() fail!", e);
        }
    }

    /**
     * Delete test record.
     *
     * @param neID the ne id
     * @param deletingFileList the deleting file list
     */
    static void deleteTestRecordFromFile(int neID, List<String> deletingFileList) {
        // 构造文件的绝对路径
        String absFileName = TESLMConstants.TESTRECORD_ABSTRACT_FILEPATH + neID;
        // No directory means no records for this NE, so there is nothing to delete.
        File dir = new File(absFileName);
        if (!dir.exists()) {
            return;
        }
        File[] fs;
        if (dir.isDirectory()) {
            fs = dir.listFiles();
            // Every regular file in the NE directory is processed, whatever its suffix. A file
            // that does not parse as XML is logged and skipped.
            for (File oneFile : fs) {
                if (oneFile.isFile()) {
                    deleteTestRecordFromFile(neID, oneFile, deletingFileList);
                }
            }
        }
    }

    /**
     * Delete test record.
     *
     * @param neID the ne id
     * @param xmlfile the xmlfile
     * @param deletingFileList the deleting file list
     */
    static void deleteTestRecordFromFile(int neID, File xmlfile, List<String> deletingFileList) {
        // 构造文件的绝对路径
        String absFileName;
        try {
            // The canonical path is preferred. If it cannot be resolved, the plain path still
            // points at the same file.
            absFileName = xmlfile.getCanonicalPath();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().info("IOException when getCanonicalPath");
            absFileName = xmlfile.getPath();
        }
        // 创建存放每个NE对应一个测试进程的测试记录信息的文件的文件夹
        mkdirNEFile(xmlfile.getParent());
        // 根据绝对路径文件名生成对应文件
        createNETestRecordFile(absFileName);
        try {
            // 解析文件对应的DOM树
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }
            // 根据源文件名查找文档文件节点内容
            List<Element> fileList = findFileNodeByFileName(neID, doc, deletingFileList);
            if (fileList.isEmpty()) {
                return;
            }
            Element file = null;
            // delete the file nodes
            for (Iterator<Element> iter = fileList.iterator(); iter.hasNext();) {
                file = iter.next();
                doc.getDocumentElement().removeChild(file);
            }
            doc.normalize();
            writeXmlFile(doc, absFileName);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteTestRecordFromFile() fail!", e);
        }
    }

    /**
     * add one repeator node in the repeator file
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param repeatorID the ID of the repeator
     * @param date the date of the test
     * @param gain the repeator gain
     */
    static void writeRepeatorInfoToFile(int neID, int indexID, int repeatorID, String date, String gain) {
        // 构造文件的绝对路径
        String absFileName = TESLMConstants.REPEATORRECORD_ABSTRACT_FILEPATH;

        // 解析文件对应的DOM树
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }

        // check if the same repeator info has already been existed in the file
        Node repeatorChildNode = null;
        Element repeatorChildElement = null;
        NodeList childNodeList = null;
        Node childNode = null;
        Map<String, String> atrrMap = null;
        Element childElement = null;
        String nodeName = null;
        String nodeValue = null;
        NodeList repeatorNodeList = doc.getDocumentElement().getChildNodes();
        boolean neIDEqu;
        boolean indexIDEqu;
        boolean repeatorIDEqu;
        boolean dateEqu;
        int isize = repeatorNodeList.getLength();
        for (int i = 0; i < isize; i++) {
            repeatorChildNode = repeatorNodeList.item(i);
            if (repeatorChildNode.getNodeType() == 1) {
                repeatorChildElement = (Element) repeatorChildNode;
                childNodeList = repeatorChildElement.getChildNodes();
                // A fresh map is used for each repeator, so values from one node never leak into
                // the next comparison.
                atrrMap = new HashMap<String, String>();
                int ksize = childNodeList.getLength();
                for (int k = 0; k < ksize; k++) {
                    childNode = childNodeList.item(k);
                    if (1 == childNode.getNodeType()) {
                        childElement = (Element) childNode;
                        nodeName = childElement.getNodeName();
                        nodeValue = childElement.getAttribute(VALUESTR_ATTRNAME);
                        atrrMap.put(nodeName, nodeValue);
                    }
                }
                // Same parse rule as findRepeatorInfoInFile, but here there is no wildcard.
                // Nothing catches a NumberFormatException in this method, so it reaches the caller
                // and the file is left unwritten.
                int neIDTmp = Integer.parseInt(atrrMap.get(NEIDSTR_ATTRNAME));
                int indexIDTmp = Integer.parseInt(atrrMap.get(INDEXIDSTR_ATTRNAME));
                int repeatorIDTmp = Integer.parseInt(atrrMap.get(REPEATORIDSTR_ATTRNAME));
                String dateTmp = atrrMap.get(DATESTR_ATTRNAME);
                neIDEqu = neID == neIDTmp;
                indexIDEqu = indexID == indexIDTmp;
                repeatorIDEqu = repeatorID == repeatorIDTmp;
                dateEqu = date.equals(dateTmp);
                // An identical neID, indexID, repeatorID and date already exists, so the file is
                // left untouched and the gain is not updated.
                if (neIDEqu && indexIDEqu && repeatorIDEqu && dateEqu) {
                    return;
                }
            }
        }

        // create Element
        Element repeatorElement = doc.createElement(REPEATOR_ATTRNAME);

        DocumentFragment docfrag = doc.createDocumentFragment();
        Element element = null;
        element = doc.createElement(NEIDSTR_ATTRNAME);
        element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(neID));
        docfrag.appendChild(element);
        element = doc.createElement(INDEXIDSTR_ATTRNAME);
        element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(indexID));
        docfrag.appendChild(element);
        element = doc.createElement(REPEATORIDSTR_ATTRNAME);
        element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(repeatorID));
        docfrag.appendChild(element);
        element = doc.createElement(DATESTR_ATTRNAME);
        element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(date));
        docfrag.appendChild(element);
        element = doc.createElement(GAINSTR_ATTRNAME);
        element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(gain));
        docfrag.appendChild(element);

        repeatorElement.appendChild(docfrag);
        doc.getDocumentElement().appendChild(repeatorElement);
        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

    /**
     * add the repeator node in repeator file
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param fileName the file name
     * @param repeatorContent the repeator gains lists
     * @param date the date of the test
     */
    static void writeRepeatorInfoToFile(int neID, int indexID, String fileName, Object repeatorContent, String date) {
        // Every NE shares one repeator file. The keys stored in each node separate the entries.
        String absFileName = TESLMConstants.REPEATORRECORD_ABSTRACT_FILEPATH;
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        // repeatorContent must be an Object[][], or the cast throws ClassCastException. Each row
        // must have its repeator ID at index 0, whose toString parses as an int, and its gain at
        // index 1.
        Object[][] repeatorArray = (Object[][]) repeatorContent;
        Object[] repeatorInfo = null;
        String repeatorIDStr = null;
        int repeatorID = -1;
        String repeatorGain = null;
        List<Element> eleList = null;
        Element repeatorElement = null;
        DocumentFragment docfrag = null;
        Element element = null;
        for (int i = 0; i < repeatorArray.length; i++) {
            repeatorInfo = repeatorArray[i];
            // toString followed by parseInt accepts either an Integer or a numeric String. The
            // original string is also the one stored in the repeatorID child.
            repeatorIDStr = repeatorInfo[REPEATORID_INDEX].toString();
            repeatorID = Integer.parseInt(repeatorIDStr);
            eleList = findRepeatorInfoInFile(doc, neID, indexID, repeatorID, date);
            // New elements are appended to the same document that later rows are checked against.
            // Two rows with the same repeator ID in one call therefore add only one node, and the
            // gain is read only for a row that is actually added.
            if (eleList.isEmpty()) {
                repeatorGain = repeatorInfo[REPEATORGAIN_INDEX].toString();
                // create Element
                repeatorElement = doc.createElement(REPEATOR_ATTRNAME);
                docfrag = doc.createDocumentFragment();
                element = doc.createElement(NEIDSTR_ATTRNAME);
                element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(neID));
                docfrag.appendChild(element);
                element = doc.createElement(INDEXIDSTR_ATTRNAME);
                element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(indexID));
                docfrag.appendChild(element);
                element = doc.createElement(REPEATORIDSTR_ATTRNAME);
                element.setAttribute(VALUESTR_ATTRNAME, repeatorIDStr);
                docfrag.appendChild(element);
                element = doc.createElement(DATESTR_ATTRNAME);
                element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(date));
                docfrag.appendChild(element);
                element = doc.createElement(GAINSTR_ATTRNAME);
                element.setAttribute(VALUESTR_ATTRNAME, String.valueOf(repeatorGain));
                docfrag.appendChild(element);
                repeatorElement.appendChild(docfrag);
                doc.getDocumentElement().appendChild(repeatorElement);
            }
        }
        doc.normalize();
        writeXmlFile(doc, absFileName);
    }

    /**
     * find the repeator node list according to the given elements
     * @param doc the document node
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param repeatorID the ID of the repeator
     * @param date the date of the test
     * @return the repeator node list in doc corresponding to given elements
     */
    private static List<Element> findRepeatorInfoInFile(Document doc, int neID, int indexID, int repeatorID,
        String date) {
        List<Element> eleList = new ArrayList<Element>();
        // check if the same repeator info has already been existed in the file
        Node repeatorChildNode = null;
        Element repeatorChildElement = null;
        NodeList childNodeList = null;
        Map<String, String> atrrMap = null;
        Node childNode = null;
        Element childElement = null;
        String nodeName = null;
        String nodeValue = null;
        NodeList repeatorNodeList = doc.getDocumentElement().getChildNodes();
        boolean neIDEqu;
        boolean indexIDEqu;
        boolean repeatorIDEqu;
        boolean dateEqu;
        int isize = repeatorNodeList.getLength();
        for (int i = 0; i < isize; i++) {
            repeatorChildNode = repeatorNodeList.item(i);
            if (1 == repeatorChildNode.getNodeType()) {
                repeatorChildElement = (Element) repeatorChildNode;
                childNodeList = repeatorChildElement.getChildNodes();
                // A fresh map is used for each node, as in writeRepeatorInfoToFile.
                atrrMap = new HashMap<String, String>();
                int ksize = childNodeList.getLength();
                for (int k = 0; k < ksize; k++) {
                    childNode = childNodeList.item(k);
                    if (1 == childNode.getNodeType()) {
                        childElement = (Element) childNode;
                        nodeName = childElement.getNodeName();
                        nodeValue = childElement.getAttribute(VALUESTR_ATTRNAME);
                        atrrMap.put(nodeName, nodeValue);
                    }
                }
                // Every repeator element needs numeric neID, indexID and repeatorID children. A
                // missing child gives parseInt a null and a non-numeric value fails too, so the
                // NumberFormatException ends the whole search.
                int neIDTmp = Integer.parseInt(atrrMap.get(NEIDSTR_ATTRNAME));
                int indexTmpID = Integer.parseInt(atrrMap.get(INDEXIDSTR_ATTRNAME));
                int repeatorIDTmp = Integer.parseInt(atrrMap.get(REPEATORIDSTR_ATTRNAME));
                String dateTmp = atrrMap.get(DATESTR_ATTRNAME);
                // NULL_VALUE (-1) for an int key, or null for the date, acts as a wildcard that
                // matches every stored value. deleteRepeatorInfoFromFile passes NULL_VALUE as the
                // repeator ID, so neID 5, indexID 2 and date D remove every repeator row for that
                // test, whatever its repeator ID.
                neIDEqu = NULL_VALUE == neID || neID == neIDTmp;
                indexIDEqu = NULL_VALUE == indexID || indexID == indexTmpID;
                repeatorIDEqu = NULL_VALUE == repeatorID || repeatorID == repeatorIDTmp;
                dateEqu = null == date || date.equals(dateTmp);
                if (neIDEqu && indexIDEqu && repeatorIDEqu && dateEqu) {
                    eleList.add(repeatorChildElement);
                }
            }
        }
        return eleList;
    }

    /**
     * delete the repeator node from the repeator file according to the given repeator info
     * @param neID the ID of the NE
     * @param indexID the index ID
     * @param date the date of the test
     */
    static void deleteRepeatorInfoFromFile(int neID, int indexID, String date) {
        // Exceptions from parsing or removal are logged rather than propagated to the caller.
        String absFileName = TESLMConstants.REPEATORRECORD_ABSTRACT_FILEPATH;
        try {
            // 解析文件对应的DOM树
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }

            // find the matching repeator nodes in the file
            List<Element> eleList = findRepeatorInfoInFile(doc, neID, indexID, NULL_VALUE, date);
            if (eleList.isEmpty()) {
                return;
            }

            Element element = null;
            // delete the repeator nodes
            for (Iterator<Element> iter = eleList.iterator(); iter.hasNext();) {
                element = iter.next();
                doc.getDocumentElement().removeChild(element);
            }
            doc.normalize();
            writeXmlFile(doc, absFileName);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteRepeatorInfoFromFile() fail!", e);
        }
    }
}
