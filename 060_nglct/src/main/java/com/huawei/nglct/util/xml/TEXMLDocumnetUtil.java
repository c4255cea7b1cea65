package com.huawei.nglct.util.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Builds empty XML documents and writes documents to files (UTF-8, indented).
 */
public final class TEXMLDocumnetUtil
{
    private TEXMLDocumnetUtil()
    {
    }

    /**
     * @return a new empty document, or null when no document builder is available
     */
    public static Document buildNewDocumnet()
    {
        try
        {
            // A new factory is created on every call, with default settings (not namespace-aware).
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            // Callers get null here and must check for it.
            return null;
        }
    }

    /**
     * Writes doc to file.
     *
     * @return false when the document can't be written (logged)
     */
    public static boolean writeXmlFile(Document doc, File file)
    {
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Both the XML declaration and the bytes written use UTF-8.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // This creates the file or replaces its content.
            transformer.transform(new DOMSource(doc), new StreamResult(file));
            return true;
        }
        catch (TransformerException e)
        {
            // Failures are logged and reported only through the return value; the
            // TransformerException is not rethrown.
            LoggerFactory.getLogger(TEXMLDocumnetUtil.class).error("write " + file + " failed", e);
            return false;
        }
    }
}
