/*
 * Parses an XML string and writes it back out through dom4j's pretty-print OutputFormat, adjusted
 * by command-line-style option strings, into an in-memory string. prettyFormatXml supplies a fixed
 * option set. Parsing goes through XmlParseUtils.parseDocument, so malformed input fails with
 * BaizeResourceException before any formatting starts.
 */
package com.huawei.baize.resource.xml;

import com.huawei.baize.resource.exception.BaizeResourceException;

import java.io.IOException;
import java.io.StringWriter;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public final class XmlFormatUtils {
    private XmlFormatUtils() {
    }

    /**
     * 格式化XML
     *
     * @param xmlText xml字符串
     * @param args 格式化选项
     * @return 格式化后的xml字符串
     * @throws BaizeResourceException
     * @throws IOException
     */
    public static String formatXml(String xmlText, String[] args) throws BaizeResourceException, IOException {
        Document document = XmlParseUtils.parseDocument(xmlText);
        return formatXml(document, args);
    }

    private static String formatXml(Document document, String[] args)
            throws IOException {
        OutputFormat format = OutputFormat.createPrettyPrint();
        // Applies the flags in args, read from index 0, on top of the pretty-print defaults.
        format.parseOptions(args, 0);
        StringWriter stringWriter = new StringWriter();
        // Holds any failure from writing, so that an exception thrown by close is attached to it
        // as suppressed rather than replacing it.
        Throwable primaryError = null;
        try {
            XMLWriter xmlWriter = new XMLWriter(stringWriter, format);
            xmlWriter.write(document);
            // The result is read from the in-memory writer after write returns, so no file or
            // external stream is touched.
            return stringWriter.toString();
        } catch (Throwable e) {
            primaryError = e;
            throw e;
        } finally {
            if (stringWriter != null) {
                if (primaryError != null) {
                    try {
                        stringWriter.close();
                    } catch (Throwable closeError) {
                        primaryError.addSuppressed(closeError);
                    }
                } else {
                    stringWriter.close();
                }
            }
        }
    }

    /**
     * 美化输出格式化
     *
     * @param xmlText xml字符串
     * @return 格式化后的xml字符串
     * @throws BaizeResourceException
     * @throws IOException
     */
    public static String prettyFormatXml(String xmlText)
            throws BaizeResourceException, IOException {
        // Produces output with the XML declaration left out and each nesting level indented by
        // four spaces.
        return formatXml(xmlText, new String[]{"-suppressDeclaration", "-indentSize", "4"});
    }
}
