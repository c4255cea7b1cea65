package com.huawei.vmf.netconf.util;

import com.huawei.vmf.netconf.common.error.BadMessageFormatException;
import com.huawei.vmf.netconf.tool.XmlUtil;

import java.io.StringReader;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reading and writing xml text of NETCONF messages over the JDK's StAX.
 */
public final class VTDNavAdapter
{
    private VTDNavAdapter()
    {
    }
    
    /**
     * @param xml message text
     * @return a stream reader on it; the caller closes it
     * @throws BadMessageFormatException when the reader can't be opened
     */
    public static XMLStreamReader createStAXFactory(String xml) throws BadMessageFormatException
    {
        try
        {
            // The reader comes from XmlUtil, so message text is read without DTDs or external
            // entities.
            return XmlUtil.newXMLInputFactory().createXMLStreamReader(new StringReader(xml));
        }
        catch (XMLStreamException e)
        {
            throw new BadMessageFormatException("can't read xml", e);
        }
    }
    
    /**
     * Escapes &amp;, &lt;, &gt;, &quot; and &apos; so the text can stand in an element or
     * attribute.
     * 
     * @param text text, null gives null
     * @return escaped text
     */
    public static String encodeXmlText(String text)
    {
        if (null == text)
        {
            return null;
        }
        // The capacity is only the input length, and escaped text grows past it. For example,
        // "a<b" (3 chars) becomes "a&lt;b" (6).
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            switch (ch)
            {
                // Each character is handled once, so the '&' of an inserted entity is never
                // escaped again.
                case '&':
                    builder.append("&amp;");
                    break;
                case '<':
                    builder.append("&lt;");
                    break;
                case '>':
                    builder.append("&gt;");
                    break;
                case '"':
                    builder.append("&quot;");
                    break;
                case '\'':
                    builder.append("&apos;");
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }
        return builder.toString();
    }
}
