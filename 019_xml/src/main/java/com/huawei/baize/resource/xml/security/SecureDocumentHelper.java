/*
 * Parses an XML string into a dom4j Document through the reader from SecureSAXReaderProvider. The
 * encoding is read from the XML declaration, set on the input source, and copied onto the document
 * when the parsed document reports none.
 */
package com.huawei.baize.resource.xml.security;

import java.io.StringReader;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class SecureDocumentHelper {

    private SecureDocumentHelper() {

    }

    public static Document parseText(String xmlStr) throws DocumentException, SAXException {
        InputSource is = new InputSource(new StringReader(xmlStr));
        is.setEncoding(parseEncoding(xmlStr));

        SAXReader reader = SecureSAXReaderProvider.newSAXReader();
        Document doc = reader.read(is);
        if (doc.getXMLEncoding() == null) {
            doc.setXMLEncoding(parseEncoding(xmlStr));
        }
        return doc;
    }

    private static String parseEncoding(String xmlStr) {
        String cleanXmlStr = xmlStr.trim();
        // Only a string that starts with a declaration after trimming can carry an encoding, so
        // any other string gives null.
        if (!cleanXmlStr.startsWith("<?xml")) {
            return null;
        }
        String encoding = null;
        // <?xml version="1.0" encoding='xxxx' ?>
        int end = cleanXmlStr.indexOf("?>");
        String sub = cleanXmlStr.substring(0, end);
        // Splitting on spaces, equals signs and both quote kinds leaves the value as the token
        // after encoding, e.g. encoding='UTF-8' gives UTF-8.
        StringTokenizer st = new StringTokenizer(sub, " =\"'");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if ("encoding".equals(token)) {
                if (st.hasMoreTokens()) {
                    encoding = st.nextToken();
                }
                break;
            }
        }
        return encoding;
    }
}
