package com.huawei.uflight.trilead.util;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Reads the system configuration file (sysconfigure.xml) for FingerPrintDBMgr.
 */
final class FingerPrintXMLParser {

    private FingerPrintXMLParser() {
    }

    /**
     * @return the root element of the file, or null if there is no such file
     */
    static Element getRootElement(File file) throws ParserConfigurationException, SAXException, IOException {
        if (!file.isFile()) {
            return null;
        }
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        // External entities and entity expansion are turned off for this parser.
        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builderFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        builderFactory.setExpandEntityReferences(false);
        return builderFactory.newDocumentBuilder().parse(file).getDocumentElement();
    }
}
