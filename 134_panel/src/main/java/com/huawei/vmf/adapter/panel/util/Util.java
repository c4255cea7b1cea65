package com.huawei.vmf.adapter.panel.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Small helpers shared by the panel servlets and parsers: parameter checks, XML and stream reading.
 */
public final class Util
{
    private static final Logger LOGGER = LoggerFactory.getLogger(Util.class);

    private static final Util INSTANCE = new Util();

    private Util()
    {
    }

    public static Util getInstance()
    {
        return INSTANCE;
    }

    /**
     * True when any of the parameters is null (an empty string counts as null).
     */
    public boolean hasNullParameter(Object... parameters)
    {
        // A null array counts as a null parameter. A call with no arguments returns false.
        if (null == parameters)
        {
            return true;
        }
        for (Object parameter : parameters)
        {
            // Only an empty string counts here. A whitespace-only string like " " passes, unlike
            // in isEmptyString.
            if (null == parameter || (parameter instanceof String && ((String) parameter).isEmpty()))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmptyString(String value)
    {
        // Trims first, so "  " counts as empty.
        return null == value || value.trim().isEmpty();
    }

    /**
     * The response writer in UTF-8, or null when it cannot be had.
     */
    public static PrintWriter getPrintWriter(HttpServletRequest request, HttpServletResponse response)
    {
        try
        {
            // The encoding must be set before getWriter; set afterwards, it has no effect on the
            // writer.
            response.setCharacterEncoding("UTF-8");
            return response.getWriter();
        }
        catch (IOException e)
        {
            // Callers must handle the null return.
            LOGGER.error("get writer failed, uri={}", request.getRequestURI());
            return null;
        }
    }

    /**
     * Parses an XML text; null when it is no well-formed XML.
     */
    public static Document paraseToDocument(String content)
    {
        try
        {
            return DocumentHelper.parseText(content);
        }
        catch (DocumentException e)
        {
            // Malformed XML gives null, which callers must check.
            LOGGER.error("parse xml failed: {}", e.getMessage());
            return null;
        }
    }

    public static String readLine(BufferedReader reader)
        throws IOException
    {
        return reader.readLine();
    }

    /**
     * The first element the XPath selects in any of the documents, else null.
     */
    public static Element selectSingleNode(List<Document> documents, String xpath)
    {
        // Documents are searched in list order, and the first one holding an element wins. Matches
        // that are not elements, such as attributes or text, are skipped and the search goes on.
        for (Document document : documents)
        {
            Node node = document.selectSingleNode(xpath);
            if (node instanceof Element)
            {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * The elements among the nodes.
     */
    public static List<Element> transToElement(List<Node> nodes)
    {
        List<Element> elements = new ArrayList<Element>();
        for (Node node : nodes)
        {
            // Non-elements are dropped, and the elements keep their order.
            if (node instanceof Element)
            {
                elements.add((Element) node);
            }
        }
        return elements;
    }
}
