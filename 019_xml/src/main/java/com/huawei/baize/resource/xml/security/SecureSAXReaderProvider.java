package com.huawei.baize.resource.xml.security;

import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Hands out SAX readers that reject DOCTYPE declarations and never resolve external entities
 */
public final class SecureSAXReaderProvider {
    private SecureSAXReaderProvider() {
    }

    /**
     * New secure SAX reader
     *
     * @return SAXReader
     * @throws SAXException the parser lacks one of the security features
     */
    public static SAXReader newSAXReader() throws SAXException {
        SAXReader reader = new SAXReader();
        // Rejecting DOCTYPE outright also blocks internal entity definitions, so any document
        // declaring a DOCTYPE fails to parse.
        reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // An external DTD is not fetched even though validation is off.
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return reader;
    }
}
