/*
 * Keeps XML record files up to date through the DOM API. There is one test-record file per neID
 * and indexID pair, whose fileList root holds one file entry per data file with ID and flag
 * children. There is also one shared repeator file whose entries carry neID, indexID, repeatorID,
 * date and gain. Most operations follow one path: build the file path, make sure the directory and
 * a skeleton exist (test records only), parse with a builder that refuses DOCTYPE, scan the root's
 * element children for entries whose child values match, change the tree in memory, then normalize
 * and rewrite the whole file with an identity Transformer. Nothing is cached between calls, so
 * each call reads the file afresh.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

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
 * OTDR测试数据文件工具类
 * 
 */
final class TERoadmXMLUtil {

    /**
     * Charset of the writer that creates a new skeleton record file, matching the encoding named
     * in the XML declaration it writes.
     */
    private static final String UTF_8_TYPE = "utf-8";

    /**
     * OTDR测试记录文件名后缀
     */
    private static final String XMLFILDSUFFIX = ".xml";

    /**
     * 中继信息文件中，中继器增益索引
     */
    private static final int REPEATORGAIN_INDEX = 1;

    /**
     * 中继信息文件中，中继器ID索引
     */
    private static final int REPEATORID_INDEX = 0;

    /**
     * Wildcard for the int criteria of findRepeatorInfoInFile: a neID, indexID or repeatorID of -1
     * matches any stored value, and deleteRepeatorInfoFromFile passes it as the repeatorID so that
     * every repeator of one neID, indexID and date is selected.
     */
    private static final int NULL_VALUE = -1;

    /**
     * Element name of one entry in the repeator file; each entry written here has neID, indexID,
     * repeatorID, date and gain children.
     */
    private static final String REPEATOR_ATTRNAME = "repeator";

    /**
     * Element name of one entry in a test-record file; its fileName attribute and its neID child
     * together identify it in both lookups.
     */
    private static final String FILE_ATTRNAME = "file";

    private static final String ISCOMPLETE_ATTRNAME = "isComplete";

    private static final String ISTMP_ATTRNAME = "isTmp";

    private static final String ISREFLINE_ATTRNAME = "isRefLine";

    private static final String ISSAVED_ATTRNAME = "isSaved";

    private static final String ISBASELINE_ATTRNAME = "isBaseLine";

    /**
     * Attribute on a file entry that holds the data file name, the key that both
     * findFileNodeByFileName overloads compare with equals or contains.
     */
    private static final String FILENAME_ATTRNAME = "fileName";

    private static final String NEIDSTR_ATTRNAME = "neID";

    private static final String INDEXIDSTR_ATTRNAME = "indexID";

    private static final String TESTTYPE_ATTRNAME = "testType";

    private static final String REPEATORIDSTR_ATTRNAME = "repeatorID";

    private static final String DATESTR_ATTRNAME = "date";

    private static final String GAINSTR_ATTRNAME = "gain";

    /**
     * Every child element in both file kinds keeps its data in this one attribute, e.g. <neID
     * value="5"/>, so all reads and writes of flags, IDs, dates and gains go through it.
     */
    private static final String VALUESTR_ATTRNAME = "value";

    private TERoadmXMLUtil() {

    }

    /**
     * Writes a skeleton with the XML declaration and an empty fileList root only when the path
     * does not exist yet, so the parse that follows has a root element to append to; an existing
     * file is left as it is. Failures are only logged, and a file that ends up missing or empty
     * makes the later parseFile return null.
     */
    private static void createNETestRecordFile(String absFilePath) {
        File file = new File(absFilePath);
        if (!file.exists()) {
            BufferedWriter writer = null;
            try {
                try {
                    // A failure here is logged and the code still goes on, since opening the
                    // FileOutputStream below also creates the file.
                    file.createNewFile();
                } catch (Exception e1) {
                    TELogFactory.getNormalLogger().info("", e1);
                }
                writer = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file), UTF_8_TYPE));
                writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "<fileList></fileList>");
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
     * Updates the flags of an existing entry only. The path is the base path plus neID, a
     * separator and neID_indexID.xml, so neID 5 and indexID 2 give .../5/5_2.xml. The directory
     * and skeleton are created first even though nothing new is added. When the file cannot be
     * parsed, or holds no entry for fileName under neID, the method returns without writing.
     */
    static void refreshTestRecordFileProperty(int neID, int indexID, String fileName,
            boolean isSaved, boolean isTmp, boolean isComplete) {
        String absFileName = TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator
                + neID + "_" + indexID + XMLFILDSUFFIX;
        // 创建路径
        mkdirNEFile(TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        // 创建测试记录文件
        createNETestRecordFile(absFileName);
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        // An entry counts as found only if its fileName and a neID child equal to neID both match;
        // a neID child whose value is not an integer makes parseInt throw NumberFormatException
        // out of this method.
        Element file = findFileNodeByFileName(neID, doc, fileName);
        if (null == file) {
            return;
        }
        refreshTestRecordFileProperty(neID, indexID, fileName, file, isSaved, isTmp, isComplete);
        // Merges adjacent text nodes before the whole tree is serialized back over the same file.
        doc.normalize();
        // 将文档内容保存到测试记录文件里
        writeXmlFile(doc, absFileName);
    }

    /**
     * Rewrites the value attribute of each existing child element named in the map from the new
     * flags. Children keep their names; a testType, isBaseLine or isRefLine child is not in the
     * map, so it keeps its stored value.
     */
    private static void refreshTestRecordFileProperty(int neID, int indexID, String fileName,
            Element file, boolean isSaved, boolean isTmp, boolean isComplete) {
        file.setAttribute(FILENAME_ATTRNAME, fileName);
        // Keys are child element names and values are the new text for their value attribute, with
        // flags turned into 1 or 0 by boolToInt.
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
        attrMap.put(ISCOMPLETE_ATTRNAME,
                String.valueOf(boolToInt(isComplete)));
        attrMap.put(ISTMP_ATTRNAME, String.valueOf(boolToInt(isTmp)));
        // 是否已保存
        attrMap.put(ISSAVED_ATTRNAME, String.valueOf(boolToInt(isSaved)));
        // 是否已完成
        attrMap.put(ISCOMPLETE_ATTRNAME,
                String.valueOf(boolToInt(isComplete)));
        // Only children that already exist are updated. For example, an entry written by the
        // TERoadmFile overload has only neID and indexID children, so it gains no isSaved, isTmp
        // or isComplete child from this loop.
        NodeList childNodeList = file.getChildNodes();
        Node childNode = null;
        Element childElement = null;
        String nodeName = null;
        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++) {
            childNode = childNodeList.item(k);
            // Text nodes, such as whitespace between elements, are skipped; only element children
            // are compared by name.
            if (childNode.ELEMENT_NODE == childNode.getNodeType()) {
                childElement = (Element) childNode;
                nodeName = childElement.getNodeName();
                if (attrMap.containsKey(nodeName)) {
                    childElement.setAttribute(VALUESTR_ATTRNAME,
                            String.valueOf(attrMap.get(nodeName)));
                }
            }
        }
    }

    /**
     * Fills a new file element that is not yet attached: sets fileName, adds one child per map key
     * holding its value attribute, then appends the entry as the last child of the root. The map
     * ends up with eight distinct names (neID, indexID, testType, isComplete, isTmp, isBaseLine,
     * isSaved, isRefLine), so the entry gets eight children.
     */
    private static void addTestRecordFileNameNode(int neID, int indexID, int testType,
            String fileName, Document doc, Element fileEle, boolean isBaseLine, boolean isSaved,
            boolean isTmp, boolean isComplete, boolean isRefLine) {
        fileEle.setAttribute(FILENAME_ATTRNAME, fileName);
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
        attrMap.put(TESTTYPE_ATTRNAME, String.valueOf(testType));
        attrMap.put(ISCOMPLETE_ATTRNAME,
                String.valueOf(boolToInt(isComplete)));
        attrMap.put(ISTMP_ATTRNAME, String.valueOf(boolToInt(isTmp)));
        // 是否为基线标记，用于曲线数据分析
        attrMap.put(ISBASELINE_ATTRNAME,
                String.valueOf(boolToInt(isBaseLine)));
        // 是否已保存
        attrMap.put(ISSAVED_ATTRNAME, String.valueOf(boolToInt(isSaved)));
        // 是否已完成
        attrMap.put(ISCOMPLETE_ATTRNAME,
                String.valueOf(boolToInt(isComplete)));
        // 是否为参考正线标记，用于曲线数据分析
        attrMap.put(ISREFLINE_ATTRNAME,
                String.valueOf(boolToInt(isRefLine)));

        // Children are gathered in a fragment so that one appendChild moves them all into the
        // entry; the fragment itself does not stay in the tree.
        DocumentFragment docfrag = doc.createDocumentFragment();
        Element element = null;

        // HashMap iteration order is not insertion order, so the order of children in the written
        // file is not fixed; the lookups match children by name and do not depend on it.
        Set<Map.Entry<String, String>> entrySet = attrMap.entrySet();
        Map.Entry<String, String> entry = null;
        String nodeName = null;
        String attrValue = null;
        for (Iterator<Map.Entry<String, String>> iter = entrySet.iterator(); iter.hasNext();) {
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
     * Maps true to 1 and false to 0, the form that flags take in value attributes.
     */
    private static int boolToInt(boolean bool) {
        return ((true == bool) ? 1 : 0);
    }

    /**
     * Batch lookup: returns every root child whose fileName is in deletingFileList and which has a
     * neID child equal to neID, in document order; an empty list means nothing matched. Entries
     * are collected here rather than removed, so the index walk over the live child list is not
     * disturbed; the caller removes them afterwards.
     */
    private static List<Element> findFileNodeByFileName(int neID, Document doc,
            List<String> deletingFileList) {
        List<Element> fileEleList = new ArrayList<Element>();
        Node fileChildNode = null;
        Element fileChildElement = null;
        String fileName = null;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int isize = fileNodeList.getLength();
        for (int i = 0; i < isize; i++) {
            fileChildNode = fileNodeList.item(i);
            if (fileChildNode.ELEMENT_NODE == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;
                fileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);
                // List.contains compares with equals, so a name listed twice still selects each
                // entry only once.
                if (deletingFileList.contains(fileName)) {
                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;
                    String nodeName = null;
                    String value = null;
                    int ksize = childNodeList.getLength();
                    for (int k = 0; k < ksize; k++) {
                        childNode = childNodeList.item(k);
                        if (childNode.ELEMENT_NODE == childNode.getNodeType()) {
                            childElement = (Element) childNode;
                            nodeName = childElement.getNodeName();
                            if (NEIDSTR_ATTRNAME.equals(nodeName)) {
                                value = childElement.getAttribute(VALUESTR_ATTRNAME);
                                // A non-numeric neID value makes parseInt throw; the calling
                                // deleteTestRecordFromFile catches that, logs it and writes
                                // nothing.
                                if (neID == Integer.parseInt(value)) {
                                    fileEleList.add(fileChildElement);
                                    // Stops at the first matching neID child, so an entry is added
                                    // at most once even if it has several neID children.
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
     * Single lookup: returns the first root child whose fileName equals fileName and whose neID
     * child holds neID, or null. fileName must not be null, since equals is called on it. Entries
     * with the same name under another neID are passed over: an entry named a with neID 6 is not
     * returned for neID 5.
     */
    private static Element findFileNodeByFileName(int neID, Document doc, String fileName) {
        Node fileChildNode = null;
        Element fileChildElement = null;
        String elementFileName = null;
        NodeList fileNodeList = doc.getDocumentElement().getChildNodes();
        int isize = fileNodeList.getLength();
        for (int i = 0; i < isize; i++) {
            fileChildNode = fileNodeList.item(i);
            if (fileChildNode.ELEMENT_NODE == fileChildNode.getNodeType()) {
                fileChildElement = (Element) fileChildNode;
                elementFileName = fileChildElement.getAttribute(FILENAME_ATTRNAME);
                if (fileName.equals(elementFileName)) {
                    NodeList childNodeList = fileChildElement.getChildNodes();
                    Node childNode = null;
                    Element childElement = null;
                    String nodeName = null;
                    String value = null;
                    int ksize = childNodeList.getLength();
                    for (int k = 0; k < ksize; k++) {
                        childNode = childNodeList.item(k);
                        if (childNode.ELEMENT_NODE == childNode.getNodeType()) {
                            childElement = (Element) childNode;
                            nodeName = childElement.getNodeName();
                            if (NEIDSTR_ATTRNAME.equals(nodeName)) {
                                value = childElement.getAttribute(VALUESTR_ATTRNAME);
                                // Same parse rule as the batch lookup, but callers other than
                                // deleteTestRecordFromFile let the NumberFormatException escape.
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
     * 将测试数据文件名添加到xml记录文件中
     * 
     * @param testType:测试类型
     * @param fileName:测试数据文件名称
     * @param isBaseLine:是否是基线
     * @param isSaved:是否保存
     * @param isTmp:是否是临时测试数据
     * @param isComplete:测试数据是否已完整接收
     * @param isRefLine:是否为正向参考基线
     */
    static void addTestRecordFileNameNode(int neID, int indexID, int testType, String fileName,
            boolean isBaseLine, boolean isSaved, boolean isTmp, boolean isComplete,
            boolean isRefLine) {

        // Insert-or-update for one entry, using the same path scheme and setup as
        // refreshTestRecordFileProperty. A new entry gets all ID and flag children; an existing
        // entry for fileName under neID has only neID, indexID, isComplete, isTmp and isSaved
        // rewritten.
        String absFileName = TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator
                + neID + "_" + indexID + XMLFILDSUFFIX;

        // 创建路径
        mkdirNEFile(TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);

        // 创建测试记录文件
        createNETestRecordFile(absFileName);
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        Element file = findFileNodeByFileName(neID, doc, fileName);
        if (null == file) {
            // The new element is created by doc so it can be appended to this document's root.
            file = doc.createElement(FILE_ATTRNAME);
            addTestRecordFileNameNode(neID, indexID, testType, fileName, doc, file, isBaseLine,
                    isSaved, isTmp, isComplete, isRefLine);
        } else {
            // Example: a second call for the same fileName and neID with isBaseLine true and a new
            // testType leaves both stored values as they were; only isSaved, isTmp and isComplete
            // take the new flags.
            refreshTestRecordFileProperty(neID, indexID, fileName, file, isSaved, isTmp, isComplete);
        }
        doc.normalize();
        // 将文档内容保存到测试记录文件里
        writeXmlFile(doc, absFileName);
    }

    /**
     * 将测试数据文件名添加到xml记录文件中
     * 
     * @param testFile
     *            TERoadmFile对象
     */
    static void addTestRecordFileNameNode(TERoadmFile testFile) {
        // getlineID supplies indexID, so the record file is neID_lineID.xml under the neID
        // directory.
        int neID = testFile.getNeID();
        int indexID = testFile.getlineID();
        String fileName = testFile.getFileName();
        String absFileName = TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator
                + neID + "_" + indexID + XMLFILDSUFFIX;

        // 创建路径
        mkdirNEFile(TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);

        // 创建测试记录文件
        createNETestRecordFile(absFileName);
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        Element file = findFileNodeByFileName(neID, doc, fileName);
        if (null == file) {
            file = doc.createElement(FILE_ATTRNAME);
            addTestRecordFileNameNode(testFile, doc, file);
        } else {
            // An existing entry made by the flag overload keeps all its flag children unchanged
            // here, since only neID and indexID are rewritten.
            refreshTestRecordFileProperty(testFile, file);
        }
        doc.normalize();
        // 将文档内容保存到测试记录文件里
        writeXmlFile(doc, absFileName);
    }

    /**
     * Builds a minimal entry with just neID and indexID children, in HashMap iteration order, and
     * appends it to the root of doc.
     */
    private static void addTestRecordFileNameNode(TERoadmFile testFile, Document doc, Element fileEle) {
        int neID = testFile.getNeID();
        int indexID = testFile.getlineID();
        String fileName = testFile.getFileName();
        fileEle.setAttribute(FILENAME_ATTRNAME, fileName);
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
        DocumentFragment docfrag = doc.createDocumentFragment();
        Element element = null;
        Set<Map.Entry<String, String>> entrySet = attrMap.entrySet();
        Map.Entry<String, String> entry = null;
        String nodeName = null;
        String attrValue = null;
        for (Iterator<Map.Entry<String, String>> iter = entrySet.iterator(); iter.hasNext();) {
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
     * Only neID and indexID values are refreshed; any other child of the entry keeps its stored
     * value.
     */
    private static void refreshTestRecordFileProperty(TERoadmFile testFile, Element file) {
        int neID = testFile.getNeID();
        int indexID = testFile.getlineID();
        String fileName = testFile.getFileName();
        // Because lookup is by fileName and neID only, the neID child is rewritten to the same
        // value it had, while indexID takes the TERoadmFile's lineID.
        file.setAttribute(FILENAME_ATTRNAME, fileName);
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put(NEIDSTR_ATTRNAME, String.valueOf(neID));
        attrMap.put(INDEXIDSTR_ATTRNAME, String.valueOf(indexID));
        NodeList childNodeList = file.getChildNodes();
        Node childNode = null;
        Element childElement = null;
        String nodeName = null;
        int ksize = childNodeList.getLength();
        for (int k = 0; k < ksize; k++) {
            childNode = childNodeList.item(k);
            if (childNode.ELEMENT_NODE == childNode.getNodeType()) {
                childElement = (Element) childNode;
                nodeName = childElement.getNodeName();
                if (attrMap.containsKey(nodeName)) {
                    childElement.setAttribute(VALUESTR_ATTRNAME,
                            String.valueOf(attrMap.get(nodeName)));
                }
            }
        }
    }

    /**
     * 创建网元文件夹
     * 
     * @param path:文件夹名称
     */
    private static void mkdirNEFile(String path) {
        // Creates the whole directory chain. A false result from mkdirs is only logged, and the
        // later createNewFile or parse then fails and is logged in turn.
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            try {
                if (!fileDir.mkdirs()) {
                    TELogFactory.getNormalLogger().info("fail to create ----path -> " + path);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().info("", e);
            }
        }
    }

    /**
     * Serializes the whole DOM over filename with a default identity Transformer. Returns true on
     * success and false when the transformer cannot be built or the transform fails.
     */
    private static boolean writeXmlFile(Document doc, String filename) {
        try {
            Source source = new DOMSource(doc);
            String realFilePath = "";
            realFilePath = filename;
            File file = new File(realFilePath);
            Result result = new StreamResult(file);

            // canWrite is false both for a read-only file and for a path that does not exist; in
            // either case a delete is tried before the transformer writes the file.
            if (null != file && !file.canWrite()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().info("", e);
                }
            }
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // Setting these two properties to the empty string allows no protocol for fetching
            // external DTDs or stylesheets during the transform.
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            Transformer xformer = transformerFactory.newTransformer();
            xformer.transform(source, result);
        } catch (TransformerConfigurationException e) {
            return false;
        } catch (TransformerException e) {
            return false;
        }
        return true;
    }

    /**
     * 解析文件得到文档
     * 
     * @param filepath
     */
    static Document parseFile(String filepath) {
        // Wraps the path in a File and delegates. On any failure it logs with the path and returns
        // null, so callers test for null instead of catching.
        try {
            File file = new File(filepath);
            return parseFile(file);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.parseFile() fail!---"+filepath, e);
            return null;
        }
    }

    /**
     * Parses with a fresh factory and builder on each call; a document with a DOCTYPE, a malformed
     * or empty file, or a missing file all end here as a logged null.
     */
    private static Document parseFile(File file) {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        try {
            builderFactory = DocumentBuilderFactory.newInstance();

            // 禁用DOCTYPE与外部实体，防止XXE
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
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
     * 根据测试数据文件名称删除数据记录
     * 
     * @param fileName:测试数据文件名称
     */
    static void deleteTestRecordFromFile(int neID, int indexID, String fileName) {
        // Removes the one entry for fileName under neID from neID_indexID.xml. A missing directory
        // or file is created first, so this leaves an empty skeleton behind when nothing was
        // recorded yet.
        String absFileName = TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID + File.separator
                + neID + "_" + indexID + XMLFILDSUFFIX;
        // 创建路径
        mkdirNEFile(TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID);
        // 创建测试记录文件
        createNETestRecordFile(absFileName);
        // Any exception, including NumberFormatException from a bad neID value, is logged and the
        // file is left unwritten.
        try {
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }
            Element file = findFileNodeByFileName(neID, doc, fileName);
            if (null != file) {
                // removeChild on the root works because both lookups return only direct children
                // of the root.
                doc.getDocumentElement().removeChild(file);
            } else {
                return;
            }
            doc.normalize();
            // 将文档内容保存到测试记录文件里
            writeXmlFile(doc, absFileName);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteTestRecordFromFile() fail!", e);
        }
    }

    /**
     * 指定测试数据文件名称删除记录
     * 
     * @param deletingFileList
     *            待删除的文件
     */
    static void deleteTestRecordFromFile(int neID, List<String> deletingFileList) {
        // Walks every regular file directly inside the neID directory, whatever its name or
        // suffix, and removes the named entries from each. A missing path returns at once, and
        // subdirectories are skipped.
        String absFileName = TERoadmConstants.TESTRECORD_ABSTRACT_FILEPATH + neID;
        File dir = new File(absFileName);
        if (!dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] fs = dir.listFiles();
            for (File oneFile : fs) {
                if (oneFile.isFile()) {
                    // A file that fails to parse, for example one that is not XML, is logged in
                    // parseFile and left untouched.
                    deleteTestRecordFromFile(neID, oneFile, deletingFileList);
                }
            }
        }
    }

    /**
     * 指定测试数据文件名称删除记录
     * 
     * @param xmlfile:网元记录文件
     * @param deletingFileList
     *            待删除的文件
     */
    static void deleteTestRecordFromFile(int neID, File xmlfile, List<String> deletingFileList) {
        String absFileName;
        try {
            // The canonical path is preferred; when resolving it throws, the plain path is used so
            // the work goes on.
            absFileName = xmlfile.getCanonicalPath();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().info("IOException when getCanonicalPath");
            absFileName = xmlfile.getPath();
        }
        // 创建路径
        mkdirNEFile(xmlfile.getParent());
        // 创建测试记录文件
        createNETestRecordFile(absFileName);
        try {
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }
            // The file is rewritten only when at least one entry matched; with no match it is not
            // written at all.
            List<Element> fileList = findFileNodeByFileName(neID, doc, deletingFileList);
            if (!fileList.isEmpty()) {
                Element file = null;
                for (Iterator<Element> iter = fileList.iterator(); iter.hasNext();) {
                    file = iter.next();
                    doc.getDocumentElement().removeChild(file);
                }
                doc.normalize();
                // 将文档内容保存到测试记录文件里
                writeXmlFile(doc, absFileName);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteTestRecordFromFile() fail!", e);
        }
    }

    /**
     * 写中继器增益到文件中
     * 
     * @param gain:中继器增益
     */
    static void writeRepeatorInfoToFile(int neID, int indexID, int repeatorID, String date,
            String gain) {

        // The repeator file lives at one fixed path shared by all neID values. Unlike the
        // test-record methods, nothing here creates it, so a missing or unparsable file makes this
        // return without writing.
        String absFileName = TERoadmConstants.REPEATORRECORD_ABSTRACT_FILEPATH;
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        Node repeatorChildNode = null;
        Element repeatorChildElement = null;
        NodeList childNodeList = null;
        Node childNode = null;
        Map<String, String> atrrMap = null;
        Element childElement = null;
        String nodeName = null;
        String nodeValue = null;
        NodeList repeatorNodeList = doc.getDocumentElement().getChildNodes();
        int isize = repeatorNodeList.getLength();
        // Adds a new entry only if no stored entry has the same neID, indexID, repeatorID and
        // date. The gain is not compared: if 5/2/3/d is stored with gain 1.0, a call with 5/2/3/d
        // and gain 2.0 returns at once and the stored gain stays 1.0.
        for (int i = 0; i < isize; i++) {
            repeatorChildNode = repeatorNodeList.item(i);
            if (repeatorChildNode.getNodeType() == repeatorChildNode.ELEMENT_NODE) {
                repeatorChildElement = (Element) repeatorChildNode;
                childNodeList = repeatorChildElement.getChildNodes();
                atrrMap = new HashMap<String, String>();
                int ksize = childNodeList.getLength();
                for (int k = 0; k < ksize; k++) {
                    childNode = childNodeList.item(k);
                    if (childNode.ELEMENT_NODE == childNode.getNodeType()) {
                        childElement = (Element) childNode;
                        nodeName = childElement.getNodeName();
                        nodeValue = childElement.getAttribute(VALUESTR_ATTRNAME);
                        atrrMap.put(nodeName, nodeValue);
                    }
                }
                // Every stored entry must have integer neID, indexID and repeatorID children: a
                // missing child gives a null lookup, and parseInt then throws
                // NumberFormatException, which is not caught here. date must be non-null once any
                // entry exists, because equals is called on it.
                int neIDTmp = Integer.parseInt(atrrMap.get(NEIDSTR_ATTRNAME));
                int indexIDTmp = Integer
                        .parseInt(atrrMap.get(INDEXIDSTR_ATTRNAME));
                int repeatorIDTmp = Integer
                        .parseInt(atrrMap.get(REPEATORIDSTR_ATTRNAME));
                String dateTmp = atrrMap.get(DATESTR_ATTRNAME);
                boolean neIDEqu = false;
                boolean indexIDEqu = false;
                boolean repeatorIDEqu = false;
                boolean dateEqu = false;
                neIDEqu = neID == neIDTmp;
                indexIDEqu = indexID == indexIDTmp;
                repeatorIDEqu = repeatorID == repeatorIDTmp;
                dateEqu = date.equals(dateTmp);
                if (neIDEqu && indexIDEqu && repeatorIDEqu && dateEqu) {
                    return;
                }
                
            }
        }
        // Children are written in a fixed order (neID, indexID, repeatorID, date, gain) and
        // appended as one fragment to the end of the root.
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
        // 将文档内容保存到中继器记录文件里
        writeXmlFile(doc, absFileName);
    }

    /**
     * 写中继器增益到文件中
     * 
     * @param neID
     * @param indexID
     * @param repeatorContent:中继器内容
     */
    static void writeRepeatorInfoToFile(int neID, int indexID, String fileName,
            Object repeatorContent, String date) {

        // Batch variant over the same shared file. repeatorContent must be an Object[][] whose
        // rows hold the repeator ID at column 0 and the gain at column 1, each read through
        // toString; any other type fails with ClassCastException.
        String absFileName = TERoadmConstants.REPEATORRECORD_ABSTRACT_FILEPATH;
        Document doc = parseFile(absFileName);
        if (null == doc) {
            return;
        }
        Object[][] repeatorArray = (Object[][]) repeatorContent;
        String repeatorIDStr = null;
        int repeatorID = -1;
        String repeatorGain = null;
        Element repeatorElement = null;
        DocumentFragment docfrag = null;
        Element element = null;
        // Each row is checked with findRepeatorInfoInFile before insertion. Rows appended earlier
        // in this loop are already in doc, so a repeated ID in the array is written once with its
        // first gain: rows {7, 1.5} and {7, 2.0} with no stored match add one entry with gain 1.5.
        for (int i = 0; i < repeatorArray.length; i++) {
            Object[] repeatorInfo = repeatorArray[i];
            repeatorIDStr = repeatorInfo[REPEATORID_INDEX].toString();
            // The ID must parse as an int, but the original string is what goes into the
            // repeatorID child, so "07" is stored as 07 while matching compares the parsed value
            // 7.
            repeatorID = Integer.parseInt(repeatorIDStr);
            // A null date, or a neID or indexID of -1, acts as a wildcard in this lookup, so any
            // stored entry matching the remaining criteria blocks the row.
            if (findRepeatorInfoInFile(doc, neID, indexID, repeatorID, date).isEmpty()) {
                repeatorGain = repeatorInfo[REPEATORGAIN_INDEX].toString();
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
        // The file is rewritten even when every row already existed and the tree did not change.
        doc.normalize();
        // 将文档内容保存到中继器记录文件里
        writeXmlFile(doc, absFileName);
    }

    /**
     * Returns every repeator entry that matches all four criteria, in document order; -1 for an
     * int criterion or null for date matches anything. For example, neID 5, indexID -1, repeatorID
     * 3 and date null select every entry with neID 5 and repeatorID 3 across all indexIDs and
     * dates. An empty list means no match.
     */
    private static List<Element> findRepeatorInfoInFile(Document doc, int neID, int indexID,
            int repeatorID, String date) {
        List<Element> eleList = new ArrayList<Element>();
        Node repeatorChildNode = null;
        Element repeatorChildElement = null;
        NodeList childNodeList = null;
        Map<String, String> atrrMap = null;
        Node childNode = null;
        Element childElement = null;
        String nodeName = null;
        String nodeValue = null;
        NodeList repeatorNodeList = doc.getDocumentElement().getChildNodes();
        int isize = repeatorNodeList.getLength();
        for (int i = 0; i < isize; i++) {
            repeatorChildNode = repeatorNodeList.item(i);
            if (repeatorChildNode.ELEMENT_NODE == repeatorChildNode.getNodeType()) {
                repeatorChildElement = (Element) repeatorChildNode;
                childNodeList = repeatorChildElement.getChildNodes();
                atrrMap = new HashMap<String, String>();
                int ksize = childNodeList.getLength();
                for (int k = 0; k < ksize; k++) {
                    childNode = childNodeList.item(k);
                    if (childNode.ELEMENT_NODE == childNode.getNodeType()) {
                        childElement = (Element) childNode;
                        nodeName = childElement.getNodeName();
                        nodeValue = childElement.getAttribute(VALUESTR_ATTRNAME);
                        atrrMap.put(nodeName, nodeValue);
                    }
                }
                // Stored IDs are parsed even when the criterion is a wildcard, so an entry with a
                // missing or non-numeric neID, indexID or repeatorID throws NumberFormatException
                // out of the lookup.
                int neIDTmp = Integer.parseInt(atrrMap.get(NEIDSTR_ATTRNAME));
                int indexTmpID = Integer
                        .parseInt(atrrMap.get(INDEXIDSTR_ATTRNAME));
                int repeatorIDTmp = Integer
                        .parseInt(atrrMap.get(REPEATORIDSTR_ATTRNAME));
                String dateTmp = atrrMap.get(DATESTR_ATTRNAME);
                boolean neIDEqu = false;
                boolean indexIDEqu = false;
                boolean repeatorIDEqu = false;
                boolean dateEqu = false;
                neIDEqu = (NULL_VALUE == neID) || (neID == neIDTmp);
                indexIDEqu = (NULL_VALUE == indexID) || (indexID == indexTmpID);
                repeatorIDEqu = (NULL_VALUE == repeatorID) || (repeatorID == repeatorIDTmp);
                // A stored entry without a date child gives null here, which matches only when the
                // date criterion is null.
                dateEqu = (null == date) || date.equals(dateTmp);
                if (neIDEqu && indexIDEqu && repeatorIDEqu && dateEqu) {
                    eleList.add(repeatorChildElement);
                }
            }
        }
        return eleList;
    }

    /**
     * 根据网元、IndexID、时间删除数据记录
     * 
     * @param indexID
     * @param neID
     */
    static void deleteRepeatorInfoFromFile(int neID, int indexID, String date) {
        // Deletes the entries of neID, indexID and date for all repeatorIDs, and a null date
        // widens this to all dates. Matches are gathered first and then removed, and the file is
        // rewritten only if something was removed; any exception is logged and the file left
        // unchanged.
        String absFileName = TERoadmConstants.REPEATORRECORD_ABSTRACT_FILEPATH;
        try {
            Document doc = parseFile(absFileName);
            if (null == doc) {
                return;
            }
            List<Element> eleList = findRepeatorInfoInFile(doc, neID, indexID, -1, date);
            if (!eleList.isEmpty()) {
                Element element = null;
                for (Iterator<Element> iter = eleList.iterator(); iter.hasNext();) {
                    element = iter.next();
                    doc.getDocumentElement().removeChild(element);
                }
                doc.normalize();
                // 将文档内容保存到中继器记录文件里
                writeXmlFile(doc, absFileName);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESLMOTDRXMLUtil.deleteRepeatorInfoFromFile() fail!", e);
        }
    }
}
