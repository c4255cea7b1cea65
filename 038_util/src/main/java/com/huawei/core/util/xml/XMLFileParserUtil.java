package com.huawei.core.util.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * XML文件解析工具
 */
public final class XMLFileParserUtil {

    private XMLFileParserUtil() {
    }

    /**
     * Parses the stream into a DOM document; a null stream gives null. DOCTYPE declarations are
     * refused and external entities are neither loaded nor expanded. The caller keeps the stream
     * and closes it.
     *
     * @param in 输入流
     * @return 文档对象
     */
    public static Document parseFile(InputStream in) throws ParserConfigurationException, SAXException, IOException {
        if (in == null) {
            return null;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // These are Xerces feature names, and a parser lacking them makes setFeature throw
        // ParserConfigurationException. Any input with a DOCTYPE fails with SAXException.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setExpandEntityReferences(false);
        // The factory stays namespace-unaware, which is the JAXP default.
        return factory.newDocumentBuilder().parse(in);
    }
}
