/*
 * Keeps per-NE XML record files that list test files, each stored as TESTRECORD_ABSTRACT_FILEPATH
 * + neID + separator + neID_lineID.xml with a fileList root. Each record is a file element with a
 * fileName attribute and child elements neID, lineID, testType and isBaseLine, each holding its
 * text in a value attribute. The add, refresh and delete entry points first ensure the directory
 * and an empty file exist, then parse with DOM, find records by fileName plus the neID child's
 * value, change the tree, normalize, and write the whole document back. Errors are logged rather
 * than thrown, except parse errors from the lookups in add and refresh.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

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
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * xml操作类.
 *
 */
public class TEASNTestXmlUtil {

    /**
     * Charset used when writing the initial empty record file.
     */
    private static final String UTF_8_TYPE = "utf-8";
    
    /**
     * Suffix of record file names of the form neID_lineID.xml.
     */
    private static final String XMLFILDSUFFIX = ".xml";
    
    /**
     * 记录文件根节点标签.
     */
    private static final String FILE_ATTRNAME = "file";

    /**
     * 文件是否为基础数据. isBaseline
     */
    private static final String ISBASELINE_ATTRNAME = "isBaseLine";
    
    /**
     * 文件名标签.
     */
    private static final String FILENAME_ATTRNAME = "fileName";
    
    /**
     * Name of the child element whose value attribute the lookups compare with the requested NE
     * id.
     */
    private static final String NEIDSTR_ATTRNAME = "neID";
    
    private static final String LINEIDSTR_ATTRNAME = "lineID";
    
    private static final String TESTTYPE_ATTRNAME = "testType";
    
    /**
     * Attribute on every child element of a record that holds that child's text value.
     */
    private static final String VALUESTR_ATTRNAME = "value";

    /**
     * 默认空的值.
     */
    private static final String TESTFILE_CONTENT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><fileList></fileList>";

    /**
     * 构造函数.
     */
    private TEASNTestXmlUtil() {
        super();
    }
    
    /**
     * Writes the empty fileList document only when the path does not exist yet, so an existing
     * record file is never overwritten; an existing but empty or broken file is left as is and
     * later makes parseFile return null.
     */
    private static void createNETestRecordFile(String absFilePath) {
        File f = new File(absFilePath);
        if (!f.exists()) {
            //新建文件
            BufferedWriter writer = null;
            try {
                try {
                    // A failure here is only logged, because the FileOutputStream below creates
                    // the file anyway when the directory exists.
                    f.createNewFile();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().info("createNETestRecordFile failed!", e);
                }
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), UTF_8_TYPE));
                writer.write(TESTFILE_CONTENT);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                TELogFactory.getNormalLogger().info("createNETestRecordFile failed!", e);
            } finally {
                // Closes the writer when writing failed before the close above; after a successful
                // write this second close has no effect.
                if (null != writer) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        TELogFactory.getNormalLogger().info("createNETestRecordFile failed!", e);
                    }
                } 
            }
        }
    }

    /**
     * Updates an existing record in place and never adds one; if no file element matches both
     * fileName and neID, the file is left unchanged.
     */
    static void refreshTestRecordFileProperty(TEASNOneTestData testFile) {

        int neID = testFile.getNeID();
        int indexID = testFile.getLineID();
        String fileName = testFile.getFileName();

        // For neID 5 and lineID 2 this gives the base path + "5" + separator + "5_2.xml".
        String absFileName = TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH +
                neID + File.separator + neID + "_" + indexID + XMLFILDSUFFIX;
        // The NE directory must exist before the record file can be created inside it.
        TEASNTestXmlUtil.mkdirNEFile(TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        TEASNTestXmlUtil.createNETestRecordFile(absFileName);

        // A null document means the parse failed, and it was already logged by parseFile, so
        // nothing is written back.
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }

        Element file = findFileNodeByFileName(neID, doc, fileName);
        if (null == file) {
            return;
        }      
        
        refreshTestRecordFileProperty(testFile, file);
        // Merges adjacent text nodes before the tree is serialized.
        doc.normalize();
        // 写入xml文档
        writeXmlFile(doc, absFileName);
    }
    
    /**
     * Sets fileName on the given record and overwrites the value attribute of every existing
     * element child, looking each child up by its tag name in the four-entry map; missing children
     * are not added, and a child whose name is not one of the four keys gets the text "null" from
     * String.valueOf.
     */
    private static void refreshTestRecordFileProperty(TEASNOneTestData testFile, Element file) {
        int neID = testFile.getNeID();
        int indexID = testFile.getLineID();
        int testType = testFile.getTestType();
        String fileName = testFile.getFileName();
        boolean isBaseLine = testFile.isBaseLine();
        
        file.setAttribute(FILENAME_ATTRNAME, fileName);

        Map<String, String> attrMap = new HashMap<String, String>();

        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(LINEIDSTR_ATTRNAME, String.valueOf(indexID));
        attrMap.put(TESTTYPE_ATTRNAME, String.valueOf(testType));
        attrMap.put(ISBASELINE_ATTRNAME, String.valueOf(isBaseLine));
        NodeList childNodeList = file.getChildNodes();
        Node childNode = null;
        Element childElement = null;
        String nodeName = null;
        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; ++k) {
            childNode = childNodeList.item(k);
            if (Node.ELEMENT_NODE == childNode.getNodeType()) {
                childElement = (Element)childNode;
                nodeName = childElement.getNodeName();
                // For a child named testType and a test type of 3, this writes value="3".
                childElement.setAttribute(VALUESTR_ATTRNAME, String.valueOf(attrMap.get(nodeName)));
            }
        }
    }
    
    /**
     * Fills a freshly created file element with four children (neID, lineID, testType, isBaseLine)
     * and attaches it as the last child of the root; because the map is a HashMap, the order of
     * those children in the file is not fixed. fileEle must belong to doc.
     */
    private static void addTestRecordFileNameNode(TEASNOneTestData testFile, Document doc, Element fileEle) {
        int neID = testFile.getNeID();
        int indexID = testFile.getLineID();
        int testType = testFile.getTestType();
        String fileName = testFile.getFileName();
        boolean isBaseLine = testFile.isBaseLine();
        
        fileEle.setAttribute(FILENAME_ATTRNAME, fileName);

        Map<String, String> attrMap = new HashMap<String, String>();

        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(LINEIDSTR_ATTRNAME, String.valueOf(indexID));
        attrMap.put(TESTTYPE_ATTRNAME, String.valueOf(testType));
        attrMap.put(ISBASELINE_ATTRNAME, String.valueOf(isBaseLine));
        
        // Collecting the children in a fragment lets one appendChild call move all of them into
        // fileEle.
        DocumentFragment docfrag = doc.createDocumentFragment();

        Element element = null;
        Set<Entry<String, String>> entrySet = attrMap.entrySet();
        Entry<String, String> entry = null;
        String nodeName = null;
        String attrValue = null;
        for (Iterator<Entry<String, String>> iter = entrySet.iterator(); iter.hasNext();) {
            entry = iter.next();
            nodeName = entry.getKey();
            attrValue = entry.getValue();
            
            element = doc.createElement(nodeName);
            element.setAttribute(VALUESTR_ATTRNAME, attrValue);

            docfrag.appendChild(element);
        }
        fileEle.appendChild(docfrag);
        doc.getDocumentElement().appendChild(fileEle);
    }

    
    /**
     * Returns every record whose fileName is in the list and whose neID child's value equals neID,
     * in document order; an empty list or no match gives an empty list. A value that is not a
     * decimal integer makes Integer.parseInt throw NumberFormatException to the caller.
     */
    private static List<Element> findFileNodeByFileName(int neID, Document doc, List<String> fileNameList) {

        List<Element> fileEleList = new ArrayList<Element>();

        Node fileChildNode = null;
        Element fileChildElement = null;
        String fileName = null;

        String value = null;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();

        int isize = fileNodeList.getLength();
        for (int i = 0; i < isize; ++i) {
            fileChildNode = fileNodeList.item(i);
            if (Node.ELEMENT_NODE == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;

                // getAttribute yields an empty string when the attribute is absent, so such
                // records only match if the list contains "".
                fileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);
                if (fileNameList.contains(fileName)) {

                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;

                    String nodeName = null;

                    int ksize = childNodeList.getLength();
                    for (int k = 0; k < ksize; ++k) {
                        childNode = childNodeList.item(k);
                        if (Node.ELEMENT_NODE == childNode.getNodeType()) {
                            childElement = (Element) childNode;
                            nodeName = childElement.getNodeName();
                            if (NEIDSTR_ATTRNAME.equals(nodeName)) {
                                value = childElement.getAttribute(VALUESTR_ATTRNAME);
                                if (neID == Integer.parseInt(value)) {
                                    fileEleList.add(fileChildElement);
                                    // Stops scanning this record's children after the first
                                    // matching neID child, so each record is added at most once.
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
     * Returns the first record in document order whose fileName attribute equals fileName and
     * whose neID child value equals neID, or null. A non-numeric neID value throws
     * NumberFormatException, which the add and refresh callers do not catch.
     */
    private static Element findFileNodeByFileName(int neID, Document doc, String fileName) {

        Node fileChildNode = null;
        Element fileChildElement = null;
        String elementFileName = null;

        String value = null;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();

        int isize = fileNodeList.getLength();
        for (int i = 0; i < isize; ++i) {
            fileChildNode = fileNodeList.item(i);
            if (Node.ELEMENT_NODE == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;

                elementFileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);

                if (fileName.equals(elementFileName)) {
                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;

                    String nodeName = null;

                    int ksize = childNodeList.getLength();
                    for (int k = 0; k < ksize; ++k) {
                        childNode = childNodeList.item(k);
                        if (Node.ELEMENT_NODE == childNode.getNodeType()) {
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
     * Adds a record for the test data, or refreshes its values if a record with the same fileName
     * and neID already exists in that line's file.
     */
    static void addTestRecordFileNameNode(TEASNOneTestData testFile) {

        int neID = testFile.getNeID();
        int indexID = testFile.getLineID();
        String fileName = testFile.getFileName();

        String absFileName = TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH +
                neID + File.separator + neID + "_" + indexID + XMLFILDSUFFIX;
        TEASNTestXmlUtil.mkdirNEFile(TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        TEASNTestXmlUtil.createNETestRecordFile(absFileName);

        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }

        Element file = findFileNodeByFileName(neID, doc, fileName);
        if (null == file) {
            // The new element is appended to the root inside the helper, not here.
            file = doc.createElement(FILE_ATTRNAME);
            addTestRecordFileNameNode(testFile, doc, file);
        } else {
            refreshTestRecordFileProperty(testFile, file);
        }        
        
        doc.normalize();
        // 写入xml文档
        writeXmlFile(doc, absFileName);
    }

    /**
     * Creates the directory and any missing parents; a failure is only logged, so the following
     * file creation will also fail and be logged.
     */
    private static void mkdirNEFile(String path) {
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            try {
                if (!fileDir.mkdirs()) {
                    TELogFactory.getNormalLogger().info("fail to create directory,path -> " + path);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("fail to create directory",e);
            }
            
        }
    }

    /**
     * Serializes the whole DOM over the file with indentation and returns whether the transform
     * succeeded; the callers shown ignore the result.
     */
    private static boolean writeXmlFile(Document doc, String filename) {
        try {
            Source source = new DOMSource(doc);
            File file = new File(filename);
            Result result = new StreamResult(file);
            // canWrite is also false for a path that does not exist, so delete is tried then too;
            // a failed delete is only logged and writing still goes ahead.
            if (!file.canWrite() && !file.delete()) {
                TELogFactory.getNormalLogger().info("fail to delete file,filename -> " + filename);
            }
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // Empty strings forbid fetching external DTDs and stylesheets during the transform.
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer xformer = transformerFactory.newTransformer();
            xformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // This processor-specific key sets four spaces per indentation level for transformers
            // that recognize it.
            xformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            xformer.transform(source, result);
            
            return true;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("fail to writeXmlFile",e);
            return false;
        }

    }
    
    /**
     * Parses the file with DOCTYPE declarations rejected and external entities disabled; any
     * failure, including a missing or empty file, is logged and null is returned.
     */
    static Document parseFile(String filepath) {
        Document doc = null;
        try {
            File file = new File(filepath);
            DocumentBuilderFactory builderFactory = null;
            DocumentBuilder builder = null;
            builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);   
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(file);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("fail to parseFile->" + filepath,e);
        }
        return doc;
    }

    /**
     * Removes the first record matching fileName and neID from the given line's file, and rewrites
     * the file only when something was removed. Like add, it first creates the directory and an
     * empty file if they are missing.
     */
    static void deleteTestRecordFromFile(int neID, int indexID, String fileName) {
        String absFileName = TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH +
                neID + File.separator + neID + "_" + indexID + XMLFILDSUFFIX;
        TEASNTestXmlUtil.mkdirNEFile(TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        TEASNTestXmlUtil.createNETestRecordFile(absFileName);
        try {
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }

            Element file = findFileNodeByFileName(neID, doc, fileName);

            if (null != file) {
                // Records are direct children of the root, so they are removed from the root
                // element.
                doc.getDocumentElement().removeChild(file);
                doc.normalize();

                // 写入xml文档
                writeXmlFile(doc, absFileName);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("faile to deleteTestRecordFromFile", e);
        }
    }
    
    /**
     * Applies the list deletion to every regular file in the NE's directory, whatever its suffix;
     * a missing directory means there is nothing to delete.
     */
    static void deleteTestRecordFromFile(int neID,List<String> deletingFileList) {
        String absFileName = TEASNTestConstants.TESTRECORD_ABSTRACT_FILEPATH + neID;
        
        File dir = new File(absFileName); 
        if (!dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
           File[] fs = dir.listFiles();
           for (File oneFile : fs) {
               if (oneFile.isFile()) {
                   deleteTestRecordFromFile(neID, oneFile, deletingFileList);
               }
           }
        } 
    }
    
    /**
     * Removes all records of the given NE whose fileName is in the list from one record file, and
     * rewrites it only when at least one record was removed.
     */
    static void deleteTestRecordFromFile(int neID, File xmlfile, List<String> deletingFileList) {
        String absFileName;

        try {
            absFileName = xmlfile.getCanonicalPath();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().info("IOException when getCanonicalPath");
            // Falls back to the path as given when the canonical path cannot be resolved.
            absFileName = xmlfile.getPath();
        }

        TEASNTestXmlUtil.mkdirNEFile(xmlfile.getParent());
        TEASNTestXmlUtil.createNETestRecordFile(absFileName);
        try {
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }

            List<Element> fileList = findFileNodeByFileName(neID, doc, deletingFileList);

            if (!fileList.isEmpty()) {
                Element file = null;

                Iterator<Element> iter = fileList.iterator();
                while (iter.hasNext()) {
                    file = iter.next();
                    // Removal happens after the search so the NodeList being scanned is not
                    // changed during iteration.
                    doc.getDocumentElement().removeChild(file);
                }

                doc.normalize();

                // 写入xml文档
                writeXmlFile(doc, absFileName);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteTestRecordFromFile() fail!",e);
        }
    }

}
