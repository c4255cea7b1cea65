package com.huawei.uflight.util;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * the class provides APIs that can be used to construct SAXSource objects
 *
 */
public final class SaxSources {
    private SaxSources() {
    }

    /**
     * This method returns a SAXSource object
     *
     * @param inputStream the input stream that the SAXSource models.
     * @return the secure SAXSource object
     */
    public static SAXSource newSecurityUnmarshalSource(final InputStream inputStream)
            throws ParserConfigurationException, SAXException {
        return newSecurityUnmarshalSource(new InputSource(inputStream));
    }

    /**
     * This method returns a SAXSource object
     * @param reader the reader that the SAXSource models.
     * @return the secure SAXSource object
     */
    public static SAXSource newSecurityUnmarshalSource(final Reader reader)
            throws ParserConfigurationException, SAXException {
        return newSecurityUnmarshalSource(new InputSource(reader));
    }

    /**
     * This method returns a SAXSource object
     *
     * @param inputSource the input source that needed to be parsed.
     * @return the secure SAXSource object
     */
    public static SAXSource newSecurityUnmarshalSource(final InputSource inputSource)
            throws ParserConfigurationException, SAXException {
        // Parser features come from SaxParserFactories; namespace awareness is enabled here and
        // DTD validation is turned off.
        SAXParserFactory parserFactory = SaxParserFactories.newSecurityInstance();
        parserFactory.setNamespaceAware(true);
        parserFactory.setValidating(false);
        XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();

        SAXSource saxSource = new SAXSource(xmlReader, inputSource);

        return saxSource;
    }
}
