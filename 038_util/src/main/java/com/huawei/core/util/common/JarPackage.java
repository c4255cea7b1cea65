package com.huawei.core.util.common;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.jar.JarEntry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jar Package.
 */
public class JarPackage {
    /**
     * Windows Directory separator.
     */
    public static final String PC_DIR_PATH_SEPARATOR = "\\";

    /**
     * Jar File Separator.
     */
    public static final String JAR_FILE_SEPARATOR = "/";

    /**
     * File protocol.
     */
    public static final String FILE_PROTOCOL = "file:";

    private static final Logger LOGGER = LoggerFactory.getLogger(JarPackage.class);

    /**
     * Yields jar:file:/<jar path>!<entry path>; the jar path is given without its leading '/'.
     */
    private static final String JAR_FILE_FORMATTER = "jar:" + FILE_PROTOCOL + "/%s!%s";

    /**
     * Get the url of a resource inside the jar bundle.
     *
     * @param path path of the resource in the jar
     * @return url, or null if the entry does not exist
     */
    public URL getResource(final String path) {
        // Jar entry names always use '/', so Windows separators are converted first.
        String pathInJar = path.replace("\\", JAR_FILE_SEPARATOR);
        if (!pathInJar.startsWith(JAR_FILE_SEPARATOR)) {
            pathInJar = JAR_FILE_SEPARATOR + pathInJar;
        }
        URL url = null;
        try {
            String packPath = getRootPath() + File.separator + getSymbolicName() + ".jar";
            String tempPackPath = packPath.replace("\\", JAR_FILE_SEPARATOR);
            // The leading '/' is dropped because the format already supplies one after "file:".
            tempPackPath = tempPackPath.startsWith(JAR_FILE_SEPARATOR) ? tempPackPath.substring(1) : tempPackPath;
            String jarUrl = String.format(Locale.ENGLISH, JAR_FILE_FORMATTER, tempPackPath, pathInJar);
            url = new URL(jarUrl);
            // Returns null unless the entry actually exists inside the jar.
            if (!isUrlValidate(url)) {
                url = null;
            }
        } catch (MalformedURLException e) {
            LOGGER.error("The path {} url is null!", path, e);
        }
        return url;
    }

    /**
     * determine whether is valid.
     * @param jarUrl Jar File Url
     * @return validate
     */
    private boolean isUrlValidate(final URL jarUrl) {
        boolean isUrlCorrect = false;
        try {
            // Opening the connection reads the jar; any I/O failure counts as not found.
            URLConnection connection = jarUrl.openConnection();
            if (connection instanceof JarURLConnection) {
                JarURLConnection jarUrlConnection = (JarURLConnection) connection;
                JarEntry entry = jarUrlConnection.getJarEntry();
                isUrlCorrect = entry != null;
            }
        } catch (IOException e) {
            isUrlCorrect = false;
        }
        return isUrlCorrect;
    }

    /**
     * This method just can be called in the jar package.
     *
     * @return The name of the jar bundle.
     */
    public String getSymbolicName() {
        // This depends on the subclass's runtime class, so each subclass resolves the jar it was
        // loaded from.
        return TEClassUtil.getJarNameOfClass(this.getClass());
    }

    /**
     * isDir method.
     *
     * @return true or false
     */
    public boolean isDir() {
        return false;
    }

    /**
     * getRootPath method.
     * @return root
     */
    public String getRootPath() {
        // Every package shares one root, which depends on the deployment mode.
        return TEJarPackageManager.getWeblctJarBundleRootPath();
    }
}
