/*
 * Persists the sync events of one NE in an XML file whose path is fixed when the object is built
 * from the NE id. write parses the file, puts a fresh root in place of the old one with one item
 * per event holding its sequence and content text, and serializes the document back through a
 * Transformer. read parses the same file, maps each nonzero sequence to its content bytes and
 * fills the contents of the passed events by matching sequence. clear truncates the file to zero
 * length. All three share only the path, and read depends on a file that write produced earlier.
 */
package com.huawei.nglct.cbb.datamanage.datasync;

import com.huawei.nglct.cbb.datamanage.datasync.base.DBCHGEvent;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 处理同步文件类
 */
public class TEDBCHGEventFile {
    String m_fileName;
    Map<Integer, List<Integer>> seqQxparaMap = new HashMap<Integer, List<Integer>>();

    /**
     * 构造函数
     * 
     * @param neID
     *            网元ID
     */
    public TEDBCHGEventFile(int neID) {
        // The path is built once here and every read, write and clear uses it.
        makeFileName(neID);
    }

    /**
     * 写入同步事件
     * 
     * @param eventPtrVec
     *            事件集合
     * @return 成功返回true, 否则返回false
     */
    public boolean write(List<DBCHGEvent> eventPtrVec) {
        // The file is parsed only to get a Document. The root element replaces any existing
        // document element, so the items reach the written output.
        Document doc = TEParseXMLFile.parseFile(m_fileName);
        Element root = doc.createElement("root");
        Element oldRoot = doc.getDocumentElement();
        if (oldRoot != null) {
            doc.replaceChild(root, oldRoot);
        } else {
            doc.appendChild(root);
        }
        Element elem = null;
        // 写入需要进行同步事件
        for (int i = 0, m = eventPtrVec.size(); i < m; i++) {
            elem = doc.createElement("item");
            elem.setAttribute("seq", String.valueOf(eventPtrVec.get(i).getDBCHGSEQ()));
            // The bytes become text in the platform default charset and read turns them back with
            // getBytes, so both sides need the same default; null contents make the String
            // constructor throw.
            elem.setAttribute("content", new String(eventPtrVec.get(i).getContents()));
            root.appendChild(elem);
        }
        return writeXmlFile(doc, m_fileName);
    }

    /**
     * 根据同步文件生成事件
     * 
     * @param eventPtrVec
     *            事件集合
     * @return 成功返回true, 否则返回false
     */
    public boolean read(List<DBCHGEvent> eventPtrVec) {
        // Local map from sequence to content bytes, filled from the file before any event is
        // touched.
        Map<Integer, byte[]> seqQxparaMap = new HashMap<Integer, byte[]>();
        NodeList childNodes = null;
        Document document = TEParseXMLFile.parseFile(m_fileName);
        // Items are looked up anywhere in the document, not only under the root.
        childNodes = document.getElementsByTagName("item");
        this.readItem(childNodes, seqQxparaMap);
        for (int i = 0, m = eventPtrVec.size(); i < m; i++) {
            DBCHGEvent dbchgEvent = eventPtrVec.get(i);
            // Null entries in the list are skipped rather than failing the read.
            if (null == dbchgEvent) {
                continue;
            }
            if (!seqQxparaMap.containsKey(dbchgEvent.getDBCHGSEQ())) {
                // Stops at the first sequence not in the file; events handled before it keep their
                // new contents, so with sequences 5 and 7 and only 5 in the file, event 5 is
                // filled and false is returned.
                return false;
            }
            dbchgEvent.setContents(seqQxparaMap.get(dbchgEvent.getDBCHGSEQ()));
        }
        return true;
    }

    /**
     * 清空同步文件
     * 
     * @return 成功返回true, 否则返回false
     */
    public boolean clear() {
        BufferedWriter bw = null;
        try {
            // FileOutputStream without append creates the file or cuts an existing one to zero
            // length, which is what empties it.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(m_fileName)));
            bw.write("");
            bw.flush();
            bw.close();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEDBCHGEventFile clear() fail!", e);
            return false;
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("TEDBCHGEventFile clear() fail!", e);
                // A failing close in finally makes the method return false even after the data was
                // written.
                return false;
            }
        }
        return true;
    }

    /**
     * 写入同步文件
     * 
     * @param doc
     *            文档对象
     * @param pathName
     *            文件路径
     * @return 成功返回true, 否则返回false
     */
    private boolean writeXmlFile(Document doc, String pathName) {
        try {
            Source source = new DOMSource(doc);
            File file = new File(pathName);
            Result result = new StreamResult(file);
            // canWrite is also false when the file does not exist, and delete then has nothing to
            // remove.
            if (!file.canWrite()) {
                file.delete();
            }
            // A Transformer with no stylesheet copies the DOM unchanged into the file.
            Transformer xformer = TransformerFactory.newInstance().newTransformer();
            xformer.transform(source, result);
            return true;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEDBCHGEventFile writeXmlFile() fail!", e);
            return false;
        }
    }

    /**
     * 读取同步文件
     * 
     * @param childNodes
     *            子节点列表
     * @param seqQxparaMap
     *            数据集合
     */
    private void readItem(NodeList childNodes, Map<Integer, byte[]> seqQxparaMap) {
        for (int i = 0, m = childNodes.getLength(); i < m; i++) {
            Node node = childNodes.item(i);
            NamedNodeMap atttr = node.getAttributes();
            // Each item needs a seq attribute holding an int and a content attribute; a missing
            // attribute or bad number throws out of read.
            int seq = Integer.parseInt(atttr.getNamedItem("seq").getNodeValue());
            String strContent = atttr.getNamedItem("content").getNodeValue();
            // Items with sequence 0 are dropped, and a later item with the same sequence replaces
            // an earlier one.
            if (0 != seq) {
                seqQxparaMap.put(seq, strContent.getBytes());
            }
        }
    }

    /**
     * 处理文件名
     */
    private void makeFileName(int neid) {
        m_fileName = "";

        m_fileName += "/nedatasync";
        File file = new File(m_fileName);
        if (!file.exists()) {
            // The directory sits at the filesystem root; the result of mkdir is not checked, so a
            // failure shows up only when the file is used.
            file.mkdir();
        }

        m_fileName += "/ne-";
        // 根据网元ID的高16位和低16位生成同步文件名
        String cStr = (neid >> 16) + "-" + (neid & 0x0000ffff);
        m_fileName += cStr;
        m_fileName += "-failedevents.dat";
    }
}
