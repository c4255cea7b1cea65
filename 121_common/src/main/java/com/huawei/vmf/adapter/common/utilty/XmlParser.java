/*
 * Parses XML from a file, a path or a string into a dom4j Document, using a SAXReader from
 * XmlUtil.newSAXReader. Every method returns null instead of throwing when the path is invalid, no
 * reader is available, or parsing fails, so callers must check for null. The RemoveNS variants
 * first strip xmlns declarations with XMLUtil.removeNameSpaces, and the path variants resolve
 * paths through FileGenerator.generate.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Xml parser
 */
public abstract class XmlParser {

    private static final Logger LOGGER = LoggerFactory.getLogger(XmlParser.class);

    /**
     * @param file xml file
     * @return Document-provide access to elements and their attributes as an
     *         XML Document
     */
    public static Document parse(File file) {
        // invalid path returns null
        if (!FileGenerator.isValidedPath(file)) {
            LOGGER.error("parse invalid file. fileName= {}",
                    com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(file));

            return null;
        }

        SAXReader reader = XmlUtil.newSAXReader();
        if (reader == null) {
            return null;
        }

        // Stays null when reading or parsing fails, so the catch block only logs the error.
        Document document = null;
        InputStream fis = null;
        try {
            // read file using a stream
            fis = Files.newInputStream(file.toPath());
            document = reader.read(fis);
        }
        catch (DocumentException | IOException e) {
            LOGGER.error("parse xml file error. fileName={}",
                    com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(file));

        }
        finally {
            // The stream is closed in finally so that a parse error cannot leak it; a failure
            // while closing is only logged and the parsed document is still returned.
            try {
                if (fis != null) {
                    fis.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("Close Stream failed. fileName={}", file.getName());
            }

        }
        return document;
    }

    /**
     * @param filePath String file path
     * @return Document-provide access to elements and their attributes as an
     *         XML Document
     */
    public static Document parse(String filePath) {
        return parse(FileGenerator.generate(filePath));
    }

    /**
     * Text that is null, empty or only whitespace returns null before any reader is created.
     */
    public static Document parseTextWithRemoveNS(String xmlContent) {
        if (!StringUtils.hasText(xmlContent)) {
            return null;
        }

        SAXReader reader = XmlUtil.newSAXReader();
        Document doc = null;
        if (reader == null) {
            return doc;
        }

        StringReader strReader = null;

        // Namespaces are removed before trimming, and trimming drops leading whitespace, which a
        // parser rejects when it comes before an XML declaration.
        String tmpXmlContent = XMLUtil.removeNameSpaces(xmlContent);
        try {
            strReader = new StringReader(tmpXmlContent.trim());

            doc = reader.read(strReader);
        }
        catch (DocumentException e) {
            // The log entry includes the whole original content, namespaces included, so a large
            // input produces a large log line.
            LOGGER.error("parse xml content error. xmlContent= {}", xmlContent, e);
            return doc;
        }
        finally {
            if (null != strReader) {
                strReader.close();
            }
        }

        return doc;
    }

    /**
     * Reads the whole file into memory as text first, so it goes through the namespace-stripping
     * string path rather than the stream-based parse.
     */
    public static Document parseWithRemoveNS(String filePath) {
        return parseTextWithRemoveNS(FileUtil.readFile(FileGenerator.generate(filePath)));
    }

}
