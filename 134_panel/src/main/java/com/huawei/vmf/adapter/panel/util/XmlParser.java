package com.huawei.vmf.adapter.panel.util;

import java.net.URL;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Reads the panel's XML settings files (external entities off).
 */
public final class XmlParser
{
    private XmlParser()
    {
    }

    public static Document parse(URL url)
        throws DocumentException
    {
        SAXReader reader = new SAXReader();
        try
        {
            // Both features are set before reading. If either cannot be set, this throws rather
            // than reading with entities enabled.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (org.xml.sax.SAXException e)
        {
            throw new DocumentException(e);
        }
        return reader.read(url);
    }

    /**
     * The text of the node the XPath selects, null when none.
     */
    public static String getValueByXpath(Document document, String xpath)
    {
        // Only the first match is read.
        Node node = document.selectSingleNode(xpath);
        return null == node ? null : node.getText();
    }
}
