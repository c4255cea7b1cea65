package com.huawei.vmf.extendpoint.framework;

import java.util.jar.JarEntry;

import org.dom4j.Document;

/**
 * Mediation handler extend point: reads the mediation files named by jar entries and loads the
 * translator classes they name.
 */
public interface IMediationHandler
{
    /**
     * @param jarEntry entry of an xml file
     * @return the parsed document, null when it can't be read
     */
    Document getDocumentByJarEntry(JarEntry jarEntry);

    /**
     * @param jarEntry entry of a file
     * @return the file's text, null when it can't be read
     */
    String getFileContextByJarEntry(JarEntry jarEntry);

    /**
     * @param className class name
     * @return the class
     * @throws ClassNotFoundException when not found
     */
    Class<?> loadClassByJar(String className) throws ClassNotFoundException;

    /**
     * @param className class name
     * @return the class, loaded through the thread's context class loader
     * @throws ClassNotFoundException when not found
     */
    Class<?> loadClassByThreadContext(String className) throws ClassNotFoundException;
}
