package com.beldatra.imap.ssl;

import com.beldatra.base.framework.log.DSLogger;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * SSL options read from an option file (XML), e.g.
 * <pre>
 * &lt;ssl&gt;&lt;version&gt;TLSv1.2&lt;/version&gt;&lt;encryptLevel&gt;high&lt;/encryptLevel&gt;
 * &lt;enableAuthPeer&gt;true&lt;/enableAuthPeer&gt;&lt;/ssl&gt;
 * </pre>
 * A missing or unreadable file, or a missing element, leaves that option at its default.
 */
public class Option {
    private static final DSLogger LOG = DSLogger.getLog(Option.class);

    private String version = "TLSv1.2";

    private String encryptLevel = "high";

    private boolean enableAuthPeer = false;

    /**
     * File and parse problems are only logged, never thrown. The fields keep their defaults.
     */
    public Option(String optionFile) {
        File file = new File(optionFile);
        if (!file.isFile()) {
            LOG.warn("ssl option file not found, defaults used: " + optionFile);
            return;
        }
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            // A file that contains a DOCTYPE declaration fails to parse, so every option keeps its
            // default.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = dbf.newDocumentBuilder().parse(file);
            // Each read falls back to the current field, so a partial file changes only the
            // elements it has.
            version = read(doc, "version", version);
            encryptLevel = read(doc, "encryptLevel", encryptLevel);
            // parseBoolean gives true only for "true" in any case; other text gives false.
            enableAuthPeer = Boolean.parseBoolean(read(doc, "enableAuthPeer", String.valueOf(enableAuthPeer)));
        }
        catch (Exception e) {
            LOG.error("read ssl option file failed, defaults used: " + optionFile, e);
        }
    }

    /**
     * Only the first element with the name counts, wherever it is in the document. Blank text
     * counts as missing.
     */
    private static String read(Document doc, String name, String def) {
        NodeList nodes = doc.getElementsByTagName(name);
        if (nodes.getLength() == 0) {
            return def;
        }
        String value = nodes.item(0).getTextContent().trim();
        return value.isEmpty() ? def : value;
    }

    /**
     * @return protocol for SSLContext.getInstance, e.g. "TLSv1.2"
     */
    public String getVersion() {
        return version;
    }

    /**
     * @return "high" (AEAD suites only) or anything else (the JVM's default suites)
     */
    public String getEncryptLevel() {
        return encryptLevel;
    }

    public boolean isEnableAuthPeer() {
        return enableAuthPeer;
    }
}
