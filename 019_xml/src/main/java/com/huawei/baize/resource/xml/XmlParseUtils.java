/*
 * Turns XML strings into dom4j Documents or root Elements, and Documents back into strings.
 * parseDocument reads through SecureSAXReaderProvider and, when the leading declaration names an
 * encoding, records it on the input source and, if the reader left it unset, on the result.
 * parseElement uses XmlInnerHelper.getSAXReader and returns only the root element. Parse failures
 * from both paths come out as BaizeResourceException. parseEncoding is a small tokenizer over the
 * declaration.
 */
package com.huawei.baize.resource.xml;

import com.huawei.baize.resource.exception.BaizeResourceException;
import com.huawei.baize.resource.xml.security.SecureSAXReaderProvider;

import java.io.StringReader;
import java.util.Objects;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class XmlParseUtils {
    private XmlParseUtils() {
    }

    /**
     * xml字符串构建Document文档对象
     *
     * @param xmlStr xml字符串
     * @return Document 文档对象
     * @throws BaizeResourceException
     */
    public static Document parseDocument(String xmlStr) throws BaizeResourceException {
        Objects.requireNonNull(xmlStr);
        InputSource inputSource = new InputSource(new StringReader(xmlStr));
        // Because characters are supplied through a Reader, this encoding does not change how the
        // text is decoded. It is null when there is no declaration or no encoding in it.
        inputSource.setEncoding(parseEncoding(xmlStr));

        try {

            SAXReader reader = SecureSAXReaderProvider.newSAXReader();
            Document doc = reader.read(inputSource);
            // Fills the document's encoding from the declaration when the reader left it unset;
            // without a declared encoding it stays null.
            if (doc.getXMLEncoding() == null) {
                doc.setXMLEncoding(parseEncoding(xmlStr));
            }
            return doc;
        } catch (SAXException | DocumentException e) {
            throw new BaizeResourceException("parse xml string error", e);
        }
    }


    /**
     * xml字符串构建元素节点
     *
     * @param xmlStr xml字符串
     * @return 根节点Element元素
     * @throws BaizeResourceException
     */
    public static Element parseElement(String xmlStr) throws BaizeResourceException {
        Objects.requireNonNull(xmlStr);

        StringReader stringReader = new StringReader(xmlStr);
        Throwable primaryError = null;

        try {
            Element rootElement;
            try {
                // Uses a different reader source than parseDocument. Its configuration failure
                // already arrives as BaizeResourceException.
                SAXReader saxReader = XmlInnerHelper.getSAXReader();
                rootElement = saxReader.read(stringReader).getRootElement();
            } catch (DocumentException e) {
                throw new BaizeResourceException("parse xml string error", e);
            }

            return rootElement;
        } catch (Throwable e) {
            // Recording the failure lets a close error be added as suppressed rather than lost.
            // The rethrow compiles because the try only throws BaizeResourceException or unchecked
            // exceptions.
            primaryError = e;
            throw e;
        } finally {
            if (stringReader != null) {
                if (primaryError != null) {
                    try {
                        stringReader.close();
                    } catch (Throwable closeError) {
                        primaryError.addSuppressed(closeError);
                    }
                } else {
                    stringReader.close();
                }
            }

        }

    }


    /**
     * 文档对象转换为XML字符串
     *
     * @param document 文档对象
     * @return xml字符串
     */
    public static String toXmlString(Document document) {
        Objects.requireNonNull(document);
        // asXML uses dom4j's default compact output, not the pretty-print format.
        return document.asXML();
    }

    private static String parseEncoding(String xmlStr) {
        String str = xmlStr.trim();
        // Leading whitespace is removed by trim, but any other text before the declaration means
        // no encoding is reported.
        if (!str.startsWith("<?xml")) {
            return null;
        }
        String encode = null;
        // A declaration without ?> gives end = -1, and substring then throws
        // StringIndexOutOfBoundsException.
        int end = str.indexOf("?>");
        String st = str.substring(0, end);
        // Splitting on space, equals sign and both quote characters turns <?xml version="1.0"
        // encoding="UTF-8" into the tokens <?xml, version, 1.0, encoding, UTF-8, so the value is
        // the token after encoding.
        StringTokenizer stringTokenizer = new StringTokenizer(st, " =\"\'");
        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();
            if (!"encoding".equals(token)) {
                continue;
            }
            // If encoding is the last token, encode stays null.
            if (stringTokenizer.hasMoreTokens()) {
                encode = stringTokenizer.nextToken();
            }
            break;
        }
        return encode;
    }
}
