/*
 * Finds property files under a classpath directory and loads them. getResFiles visits every
 * classpath root holding the directory, whether it is a folder or inside a jar, and matchResFiles
 * keeps direct entries whose names pass a FileNameMatcher. loadDirProperties reads each match as
 * UTF-8 and merges them. Read failures are logged and give empty or partial results rather than
 * exceptions.
 */
package com.huawei.boff.error;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResUtil {

    private static final Logger logger = LoggerFactory.getLogger(ResUtil.class);

    public static Properties loadDirProperties(String dir, FileNameMatcher fileNameMatcher) {
        return loadDirProperties(null, dir, fileNameMatcher);
    }

    /**
     * Files are merged in discovery order, so a key in a later file replaces the same key from an
     * earlier one. defaultProperties stays a getProperty fallback rather than being merged in.
     */
    public static Properties loadDirProperties(Properties defaultProperties, String dir, FileNameMatcher fileNameMatcher) {
        Properties properties = new Properties(defaultProperties);

        List<URL> urls = getResFiles(dir, fileNameMatcher);
        for (URL url : urls) {
            Properties tmp = loadProperties(url);
            properties.putAll(tmp);
        }
        return properties;
    }

    /**
     * Returns an empty Properties when there is no class loader or no such resource. On a read
     * error it logs and returns what was loaded; this overload decodes ISO-8859-1.
     */
    static Properties loadProperties(String res) {
        Properties defProperties = new Properties();
        ClassLoader classLoader = ResUtil.class.getClassLoader();
        if (classLoader == null) {
            return defProperties;
        }

        try (InputStream inputStream = classLoader.getResourceAsStream(res)) {
            if (inputStream == null) {
                return defProperties;
            }
            defProperties.load(inputStream);
        } catch (IOException ex) {
            logger.error("loadProperties failed!", ex);
        }

        return defProperties;
    }

    private static Properties loadProperties(URL file) {
        Properties prop = new Properties();
        // The UTF-8 reader lets property files hold non-Latin-1 text without escapes.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), "UTF8"))) {
            prop.load(in);
        } catch (IOException e) {
            logger.error("loadProperties", e);
        }
        return prop;
    }

    private static List<URL> getResFiles(String dir, FileNameMatcher fileNameMatcher) {
        List<URL> files = new ArrayList<>();
        try {
            // Each URL has its own try block, so a failing root is logged and skipped while the
            // others are still scanned.
            Enumeration<URL> urls = ResUtil.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                FileSystem fileSystem = null;

                try {
                    URL url = urls.nextElement();
                    URI uri = url.toURI();

                    Path myPath = null;
                    if (uri.getScheme().equals("jar")) {
                        // A jar URI needs a zip file system to walk, closed in finally. If one is
                        // already open for that jar, the exception is logged and that root adds
                        // nothing.
                        fileSystem = FileSystems.newFileSystem(uri, Collections.emptyMap());
                        myPath = fileSystem.getPath(dir);
                    } else {
                        myPath = Paths.get(uri);
                    }

                    matchResFiles(myPath, url, files, fileNameMatcher);
                } catch (IOException | URISyntaxException | FileSystemAlreadyExistsException e) {
                    logger.error("getResFiles", e);
                } finally {
                    if (fileSystem != null) {
                        try {
                            fileSystem.close();
                        } catch (IOException e) {
                            logger.error("close fileSystem ", e);
                        }
                    }
                }

            }
        } catch (IOException e) {
            logger.error("getResFiles", e);
        }
        return files;
    }

    private static void matchResFiles(Path myPath, URL url, List<URL> files, FileNameMatcher fileNameMatcher) {
        // Depth 1 yields the directory itself plus its direct children, so the directory's own
        // name is also tested.
        try (Stream<Path> walk = Files.walk(myPath, 1)) {
            for (Iterator<Path> it = walk.iterator(); it.hasNext(); ) {
                Path path = it.next();
                Path fileNamePath = path.getFileName();
                if (fileNamePath == null) {
                    continue;
                }

                String fileName = fileNamePath.toString();
                if (fileNameMatcher.match(fileName)) {
                    // Resolution is relative to the directory URL. With a trailing slash the name
                    // is appended; otherwise the last segment is replaced, so the directory name
                    // is prepended: .../res plus res/a.properties gives .../res/a.properties.
                    if (url.getPath().endsWith("/")) {
                        files.add(new URL(url, fileName));
                    } else {
                        Path parentPath = path.getParent();
                        if (parentPath == null) {
                            files.add(path.toUri().toURL());
                            continue;
                        }

                        files.add(new URL(url, parentPath.getFileName() + "/" + fileName));
                    }
                }
            }
        } catch (IOException e) {
            logger.error("getResFiles", e);
        }
    }

    public interface FileNameMatcher {
        boolean match(String fileName);
    }
}
