/*
 * Resolves resources as plain files in a directory named after the symbolic name under the root
 * path, instead of as entries inside a jar.
 */
package com.huawei.core.util.common;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dir Package.
 */
public class DirJarPackage extends JarPackage {
    /**
     * Output track log param.
     */
    private static final Logger logger = LoggerFactory.getLogger(DirJarPackage.class);

    @Override
    public boolean isDir() {
        return true;
    }

    /**
     * Point to Real Path.
     *
     * @param filepath FilePath.
     * @return String.
     */
    public String getRealPath(String filepath) {
        String path = filepath;
        // Example: conf\a.xml becomes /conf\a.xml, then root + File.separator + name + that path,
        // with every backslash finally turned into a forward slash.
        if (!filepath.startsWith(JAR_FILE_SEPARATOR) && !filepath.startsWith(PC_DIR_PATH_SEPARATOR)) {
            path = JAR_FILE_SEPARATOR + path;
        }
        String realPath = this.getRootPath() + File.separator + getSymbolicName() + path;
        return realPath.replace(PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR);
    }

    @Override
    public URL getResource(String path) {
        URL url = null;
        try {
            // No existence check is made; only a malformed URL yields null, after logging.
            url = new URL(FILE_PROTOCOL + getRealPath(path));
        } catch (MalformedURLException e) {
            logger.error("The url is null!", e);
        }
        return url;
    }
}
