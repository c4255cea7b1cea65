/*
 * Writes dom4j documents or single elements to files, and builds a SAXReader with DOCTYPE
 * declarations and external entities switched off. Both write methods open the target with
 * Files.newOutputStream and close the XMLWriter in finally once it has been constructed.
 */
package com.huawei.baize.resource.xml;

import com.huawei.baize.resource.exception.BaizeResourceException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

final class XmlInnerHelper {
    private XmlInnerHelper() {
    }

    static void write(Document document, Path xmlFile, Charset charset, boolean isFormat) throws IOException {
        OutputFormat format = null;
        // Only the formatted path builds an OutputFormat, setting the platform line separator and
        // the charset name as the declared encoding. With isFormat false, the single-argument
        // XMLWriter constructor and its default format are used.
        if (isFormat) {
            format = OutputFormat.createPrettyPrint();
            format.setLineSeparator(System.lineSeparator());
            format.setEncoding(charset.toString());
        }

        XMLWriter xmlWriter = null;

        try {
            // Files.newOutputStream with no options creates the file or truncates an existing one.
            xmlWriter = isFormat ? new XMLWriter(Files.newOutputStream(xmlFile), format) : new XMLWriter(Files.newOutputStream(xmlFile));
            xmlWriter.write(document);
            xmlWriter.flush();
        } finally {
            // If the XMLWriter constructor throws, xmlWriter is still null and nothing is closed
            // here.
            if (null != xmlWriter) {
                xmlWriter.close();
            }

        }

    }

    /**
     * Always pretty-prints, with no switch like the Document overload, and leaves the line
     * separator at the format's default.
     */
    static void write(Element element, Path xmlFile, Charset charset) throws IOException {
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding(charset.toString());
        XMLWriter xmlWriter = null;

        try {
            xmlWriter = new XMLWriter(Files.newOutputStream(xmlFile), format);
            xmlWriter.write(element);
            xmlWriter.flush();
        } finally {
            if (null != xmlWriter) {
                xmlWriter.close();
            }

        }

    }


    /**
     * 获取SAX读取器，屏蔽外部实体解析
     *
     * @return SAXReader
     * @throws BaizeResourceException 读取器配置异常
     */
    static SAXReader getSAXReader() throws BaizeResourceException {
        SAXReader saxReader = new SAXReader();
        try {
            // Rejecting any DOCTYPE makes parsing fail on documents that declare one, and the two
            // entity features stop external general and parameter entities from being resolved.
            saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            throw new BaizeResourceException("sax reader error", e);
        }
        return saxReader;
    }
}
