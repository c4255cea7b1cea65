/*
 * Implements the IMediationHandler extension point by reading jar entries as resources of this
 * class's own class loader, either parsed into a dom4j Document or returned as UTF-8 text, and by
 * loading classes by name. Both read methods log and return null when the resource is absent. They
 * log read failures instead of rethrowing them, and close the stream in a finally block.
 */
package com.huawei.vmf.adapter.mediation.common;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.extendpoint.framework.IMediationHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarEntry;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class IPMediationHandlerImpl implements IMediationHandler {

    /**
     * Used only as the source of the class loader in the read methods, so resource lookup depends
     * on which loader loaded this class.
     */
    private static final IPMediationHandlerImpl mediationHandler = new IPMediationHandlerImpl();

    private static final Logger logger = LoggerFactory.getLogger(IPMediationHandlerImpl.class);

    @Override
    public Document getDocumentByJarEntry(JarEntry jarEntry) {
        // Only the entry name is used: it is looked up as a classpath resource path, not read from
        // the JarEntry's own jar.
        InputStream fis = mediationHandler.getClass().getClassLoader().getResourceAsStream(jarEntry.getName());
        if (null == fis) {
            logger.error("get xml file error. fileName = " + StringUtil.filterLog(jarEntry.getName()));
            return null;
        }

        SAXReader reader = XmlUtil.newSAXReader();
        Document document = null;
        try {
            // A parse failure is logged and leaves document null, so callers get null for both a
            // missing and a malformed file.
            document = reader.read(fis);
        } catch (Exception e) { // CHECKSTYLE:IGNORE
            logger.error("parse xml file error. fileName = " + StringUtil.filterLog(jarEntry.getName()));
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                logger.error("Close Stream failed. fileName = " + StringUtil.filterLog(jarEntry.getName()));
            }
        }
        return document;
    }

    @Override
    public String getFileContextByJarEntry(JarEntry jarEntry) {
        InputStream fis = mediationHandler.getClass().getClassLoader().getResourceAsStream(jarEntry.getName());
        if (null == fis) {
            logger.error("get xml file error. fileName = " + StringUtil.filterLog(jarEntry.getName()));
            return null;
        }
        // The 2048-byte chunks are collected and decoded once as UTF-8.
        byte[] buffer = new byte[2048];
        int readBytes = 0;
        StringBuilder stringBuilder = null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            stringBuilder = new StringBuilder();
            readBytes = fis.read(buffer);
            // The loop stops on a zero or negative count, so end of stream (-1) ends it; if a read
            // throws, the bytes collected so far are still decoded and returned.
            while (readBytes > 0) {
                bytes.write(buffer, 0, readBytes);
                readBytes = fis.read(buffer);
            }
        } catch (Exception e) { // CHECKSTYLE:IGNORE
            logger.error("parse xml file error. fileName = " + StringUtil.filterLog(jarEntry.getName()));
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                logger.error("Close Stream failed. fileName = " + StringUtil.filterLog(jarEntry.getName()));
            }
        }
        // Decoding once at the end avoids splitting a multi-byte UTF-8 character across two
        // chunks.
        return null == stringBuilder ? null : stringBuilder.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).toString();
    }

    @Override
    public Class<?> loadClassByJar(String className) throws ClassNotFoundException {
        // Class.forName resolves through the loader of this class, unlike the next method, which
        // uses the calling thread's context loader.
        return Class.forName(className);
    }

    @Override
    public Class<?> loadClassByThreadContext(String className) throws ClassNotFoundException {
        return Thread.currentThread().getContextClassLoader().loadClass(className);
    }

}
