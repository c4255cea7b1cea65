/*
 * Reads an XML configuration file and turns it into a CommStyleInfo holding its AREADESC and DESC
 * entries. One eagerly created instance is shared, and it keeps no state between calls. Every
 * failure, from path resolution to parsing, is logged and returned as null rather than thrown.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.File;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Parses communication style configuration files.
 **/
public final class CommStyleManager {

    private static Logger logger = LoggerFactory.getLogger(CommStyleManager.class);

    /**
     * CommStyleManager instance
     */
    private static CommStyleManager instance = new CommStyleManager();

    /**
     * 
     * class constructor
     */
    private CommStyleManager() {

    }

    /**
     * Get CommStyleManager instance
     * 
     * @return instance
     */
    public static CommStyleManager getInstance() {
        return instance;
    }

    /**
     * read and parse the given configuration file
     * 
     * @return commStyleInfo, or null on failure
     */
    public CommStyleInfo getAbsCommStyleFile(String configFile) {
        File conFile = SafeFileUtil.newFile(configFile);

        String absolutPath = "";
        try {
            // The canonical path is resolved before the existence check so the error log shows the
            // resolved location, and it is also the path handed to the parser.
            absolutPath = conFile.getCanonicalPath();
        } catch (IOException e3) {
            logger.error("getAbsCommStyleFile() IOException");
            return null;
        }
        if (!conFile.exists()) {
            logger.error("File not fount," + absolutPath);
            return null;
        }

        CommStyleInfo commStyleInfo = null;

        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;

        try {
            builderFactory =
                    DocumentBuilderFactory.newInstance();
            // Rejecting any DOCTYPE declaration and enabling secure processing keeps the parser
            // from loading DTDs or external entities; a file containing a DOCTYPE fails with
            // SAXException and yields null.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl",
                    true);
            builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            builderFactory.setValidating(true);

            builder = builderFactory.newDocumentBuilder();
            doc = builder.parse(absolutPath);

            // 获得根节点  
            Element rootEllement = doc.getDocumentElement();
            // The whole root element is passed on, so AREADESC elements at any depth below it are
            // collected.
            commStyleInfo = CommStyleInfo.unmarshal(rootEllement);
        } catch (IOException e1) {
            logger.error("getAbsCommStyleFile() fail!");
        } catch (ParserConfigurationException e1) {
            logger.error("getAbsCommStyleFile() fail!" + e1);
        } catch (SAXException e) {
            logger.error("getAbsCommStyleFile() fail!" + e);
        }

        // Still null if any of the caught exceptions occurred.
        return commStyleInfo;
    }
}
