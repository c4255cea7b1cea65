/*
 * Helpers for the XML handled by the NETCONF sender. They parse reply strings into dom4j
 * documents, read a declared encoding, rewrite slash paths into XPath that matches elements by
 * name(), and select elements across a list of documents. hasNullParameter is an instance method
 * reached through a replaceable static instance.
 */
package com.huawei.trans.common.inf;

import com.huawei.vmf.qat.common.CommonUtil;

import java.io.StringReader;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class TENECommandUtil {

    /**
     * Shared instance returned by getInstance. setInstance replaces it for every later caller,
     * including the empty-reply check in TENECommandSenderImpl.
     */
    private static TENECommandUtil instance = new TENECommandUtil();
    private static final Logger logger = LoggerFactory.getLogger(TENECommandUtil.class);

    public TENECommandUtil() {
        super();
    }

    /**
     * 将传入的xpath路径中的每一个节点名称加上名称空间<br>
     * 主要是TL1参考的是eqpt/prot/device0/prot 在dom4j中需要转换为 *[name()='eqpt']//*[name()='prot']//*[name()='device0']//*[name()='prot']格式<br>
     * 
     * @param xpath 供查询的xpath路径
     * @return String 新的xpath路径
     */
    public static String addNameSpaceToXpath(String xpath) {
        if (isEmptyString(xpath)) {
            throw new IllegalArgumentException();
        }

        String xpath1 = Normalizer.normalize(xpath, Normalizer.Form.NFC);
        String splitStr = Normalizer.normalize("/", Normalizer.Form.NFC);
        String[] xpaths = xpath1.split(splitStr);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < xpaths.length; i++) {
            if ((xpaths[i].trim().length()) != 0) {
                buffer.append("*[name()='" + xpaths[i] + "']");
                if ((i + 1) < xpaths.length) {
                    buffer.append("//");
                }
            }
        }
        return buffer.toString();
    }

    public static Document paraseToDocument(String para) {
        Document doc = null;
        try {
            StringReader xmlReader = new StringReader(para);
            InputSource source = new InputSource(xmlReader);
            String encoding = getEncoding(para);
            source.setEncoding(encoding);
            SAXReader reader = new SAXReader();
            // The parser refuses DOCTYPE declarations and does not load external entities, so
            // input with a DOCTYPE fails and returns null.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = reader.read(source);
        } catch (Exception e) {
            // Any failure, including a null string, is logged and turns into a null return.
            logger.error("parse String to Document failed!", e);
        }

        return doc;
    }

    public static String getEncoding(String text) {
        String result = null;

        String xml = text.trim();

        // Example: <?xml version="1.0" encoding="UTF-8"?> splits on spaces, '=' and quotes into
        // <?xml, version, 1.0, encoding, UTF-8, so UTF-8 is returned. No declaration or no
        // encoding token gives null.
        if (xml.startsWith("<?xml")) {
            // A declaration without ?> makes indexOf return -1 and substring throw, and
            // paraseToDocument catches that.
            int end = xml.indexOf("?>");
            String sub = xml.substring(0, end);
            StringTokenizer tokens = new StringTokenizer(sub, " =\"'");

            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                if ("encoding".equals(token)) {
                    if (tokens.hasMoreTokens()) {
                        result = tokens.nextToken();
                    }
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 通过名称获取节点内容
     * 
     * @param element 父节点
     * @param name 要获取元素的名字
     * @return String 节点内容
     */
    public static String getNodeValue(Element element, String name) {
        String value = null;
        // Only the first direct child with this name is read, and its text is trimmed. The result
        // is null when there is no such child.
        Element e = element.element(name);
        if (null != e) {
            value = e.getTextTrim();
        }
        return value;
    }

    /**
     * 判断是否有空参数
     * 
     * @param params 参数列表
     * @return boolean true是有空值 false没有空值
     */
    public boolean hasNullParameter(Object... params) {
        // Strings count as empty when null or whitespace-only, other objects only when null. The
        // first empty one ends the scan, and no arguments gives false.
        for (Object object : params) {
            boolean isNullPara = false;
            if (object instanceof String) {
                isNullPara = isEmptyString((String) object);
            } else {
                isNullPara = (null == object);
            }

            if (isNullPara) {
                return isNullPara;
            }
        }
        return false;
    }

    /**
     * 字符串是否为空串
     * 
     * @param str
     * @return boolean true是空 false非空
     */
    public static boolean isEmptyString(String str) {
        if (null != str && !str.trim().equals("")) {
            return false;
        }
        return true;
    }

    public static void setInstance(TENECommandUtil instance) {
        TENECommandUtil.instance = instance;
    }

    public static TENECommandUtil getInstance() {
        return instance;
    }

    @SuppressWarnings("rawtypes")
    public static List<Element> selectNodes(List<Document> listDoc, String xpath) {
        List<Element> listNodes = new ArrayList<Element>();

        Iterator<Document> iter = listDoc.iterator();
        while (iter.hasNext()) {
            Document document = iter.next();
            // Matches from every document are appended in list order. Each match is cast to
            // Element, so the xpath must select only elements.
            List<Node> listElement = document.selectNodes(xpath);

            if (!listElement.isEmpty()) {
                for (Node node : listElement) {
                    listNodes.add((Element) node);
                }
            }

        }
        return listNodes;
    }

    public static Element selectSingleNode(List<Document> listDoc, String xpath) {
        // Returns null when CommonUtil.checkPara rejects the list and path.
        if (!CommonUtil.checkPara(new Object[]{listDoc, xpath})) {
            return null;
        }

        // The first document with a match wins, and later documents are not searched.
        Iterator<Document> iter = listDoc.iterator();
        while (iter.hasNext()) {
            Document document = iter.next();
            Element listElement = (Element) document.selectSingleNode(xpath);
            if (null != listElement) {
                return listElement;
            }

        }

        return null;
    }
}
