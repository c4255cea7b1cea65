/*
 * Finds the fully qualified names of classes under a package, and can also load them, by scanning
 * what a class loader exposes at that package's resource path. file: URLs are listed as
 * directories and jar: URLs are read entry by entry. When the loader returns no resources at all,
 * a URLClassLoader's own URLs are opened as jar files instead. Each path or entry name is turned
 * into dotted form, and makeClassInfo cuts out the part between the package prefix and ".class",
 * flagging subpackage and inner ($) classes so the recursive and includeInnerClass switches can
 * drop them. getClasses then loads each name with Class.forName, skipping names that throw
 * ClassNotFoundException.
 */
package com.huawei.baize.base.reflect;

import com.huawei.baize.base.io.FileListUtils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * java类帮助类.<br>
 * 
 */
final class ClassFindInnerHelper {

    private static final Logger log = LoggerFactory.getLogger(ClassFindInnerHelper.class);

    /**
     * Initial size of the URL list built in getClassNames.
     */
    private static final int CAPACITY = 2;

    /**
     * Initial size of the name sets built while scanning.
     */
    private static final int CAPACITY_SET = 10;

    /**
     * File pattern given to FileListUtils when listing a directory.
     */
    private static final String CLASS_WILDCARD = "*.class";

    private static final String PACKAGE_DOT = ".";

    private static final String CLASS_FILE_SUFFIX = ".class";

    private static final String INNER_CLASS_SEPERATER = "$";

    private ClassFindInnerHelper() {

    }

    /**
     * 根据包名找到指定的类名集合.<br>
     * 
     * @param packageName 要查找类名的包名
     * @param recursive 是否递归查找子目录
     * @param includeInnerClass 是否包含内部类
     * @param classLoader 查找类使用的类加载器
     * @return 指定包下满足条件的类名集合
     */
    static Set<String> getClassNames(String packageName, boolean recursive, boolean includeInnerClass,
            ClassLoader classLoader) {
        if (classLoader == null) {
            return Collections.emptySet();
        }

        // 首先从classloader来找路径
        List<URL> urls = new ArrayList<>(CAPACITY);
        try {
            // Resource lookup needs the path form, so "com.a.b" becomes "com/a/b"; a loader can
            // return one URL per classpath root that holds the package.
            Enumeration<URL> resources = classLoader.getResources(packageName.replace(PACKAGE_DOT, "/"));
            while (resources.hasMoreElements()) {
                urls.add(resources.nextElement());
            }
        } catch (IOException e) {
            // The failure is only logged, and any URLs gathered before it are still scanned.
            log.warn("classloader getResources failed");
        }

        // Only an empty result triggers the fallback; a single found URL is enough to skip it.
        if (urls.isEmpty()) {
            // 如果classloader中找不到路径，则遍历全局的urls去搜索
            return findClassFromGlobalUrls(classLoader, packageName, recursive, includeInnerClass);
        }

        return findClassFromUrls(urls, packageName, recursive, includeInnerClass);
    }

    /**
     * 根据包名找到指定的类集合.<br/>
     * @param packageName           要查找类的包名
     * @param recursive             是否递归查找子目录
     * @param includeInnerClass     是否包含内部类
     * @param classLoader           查找类使用的类加载器
     * @return 指定包下满足条件的类集合
     */
    static Set<Class<?>> getClasses(String packageName, boolean recursive, boolean includeInnerClass,
            ClassLoader classLoader) {
        if (classLoader == null) {
            return Collections.emptySet();
        }

        Set<Class<?>> classSet = new HashSet<>();
        Set<String> classNames = getClassNames(packageName, recursive,
                includeInnerClass, classLoader);
        for (String className : classNames) {
            try {
                // Passing true runs each class's static initializer on load; only
                // ClassNotFoundException is caught, so other linkage errors propagate.
                classSet.add(Class.forName(className, true, classLoader));
            } catch (ClassNotFoundException e) {
                log.warn("Load class not found： {}", className);
            }
        }
        return classSet;
    }

    private static Set<String> findClassFromGlobalUrls(ClassLoader loader, String packageName, boolean recursive,
            boolean includeInnerClass) {
        // 尝试从加载器中取jar包的路径，目前只支持urlclassloader
        if (loader instanceof URLClassLoader) {
            // Other loader types yield an empty set.
            return getClassNameFromJars(((URLClassLoader)loader).getURLs(), packageName, recursive,
                    includeInnerClass);
        }

        return Collections.emptySet();
    }

    private static Set<String> getClassNameFromJars(URL[] urls, String packageName, boolean recursive,
            boolean includeInnerClass) {
        Set<String> classNames = new HashSet<>(CAPACITY_SET);

        for (URL url : urls) {
            String classPath = url.getPath();

            // 不必搜索classes文件夹
            if (classPath.endsWith("classes/")) {
                // Exploded class directories are skipped here; every other URL is opened as a jar
                // file.
                continue;
            }

            try {
                // Takes the path from its first slash; for "/opt/lib/a.jar" that is the whole
                // path. If the file cannot be opened as a jar, the resulting IOException is logged
                // and the loop moves on.
                try (JarFile jarFile = new JarFile(classPath.substring(classPath.indexOf('/')))) {
                    classNames.addAll(
                            getClassNameFromJar(jarFile.entries(), packageName, recursive, includeInnerClass));
                }
            } catch (IOException e) {
                log.warn("getClassNameFromJar failed");
            }
        }

        return classNames;
    }

    private static Set<String> getClassNameFromJar(Enumeration<JarEntry> jarEntries, String packageName,
            boolean recursive, boolean includeInnerClass) {
        Set<String> classNames = new HashSet<>(CAPACITY_SET);

        while (jarEntries.hasMoreElements()) {
            // Entries outside the package come back null; subpackage classes are dropped unless
            // recursive is set, and names containing $ are dropped unless includeInnerClass is
            // set.
            ClassInfo classInfo = extractClassInfo(jarEntries.nextElement(), packageName);
            // 如果不是递归统计，则需要过滤掉子包里面的类
            if (classInfo == null || (!recursive && classInfo.isSubPackageClass())
                    || (classInfo.innerClass && !includeInnerClass)) {
                continue;
            }

            classNames.add(classInfo.getClassName());
        }

        return classNames;
    }

    private static ClassInfo extractClassInfo(JarEntry classFile, String packageName) {
        // 假如文件是文件夹，直接跳过
        if (classFile.isDirectory()) {
            // Directory entries such as "com/a/" hold no class.
            return null;
        }

        // 将路径转换为标准包名
        String formattedName = classFile.getName().replace("/", PACKAGE_DOT);
        return makeClassInfo(packageName, formattedName);
    }

    /**
     * Turns an absolute path into dotted form, so "/home/x/classes/com/a/B.class" becomes
     * ".home.x.classes.com.a.B.class"; makeClassInfo then cuts away the leading directories.
     */
    private static ClassInfo extractClassInfo(Path classFile, String packageName) {
        // 将路径转换为标准包名
        String formattedName = classFile.toAbsolutePath().toString().replace(File.separator, PACKAGE_DOT);
        return makeClassInfo(packageName, formattedName);
    }

    /**
     * Takes the text between the first "packageName." and the next ".class". Example with package
     * "com.a": "com.a.sub.B$C.class" gives "sub.B$C", flagged as both subpackage and inner, with
     * full name "com.a.sub.B$C"; "com.b.D.class" contains no "com.a." and yields null.
     */
    private static ClassInfo makeClassInfo(String packageName, String formattedName) {
        // 假如文件不是class结尾，直接跳过
        if (!formattedName.contains(CLASS_FILE_SUFFIX)) {
            // Names without ".class", such as resource files, are skipped.
            return null;
        }

        // 假如文件名不包含该包名，则返回空
        String packagePrefix = packageName + PACKAGE_DOT;

        // 取中间的部分，取到的即为类全名，只是中间的部分
        String partClassName = StringUtils.substringBetween(formattedName, packagePrefix, CLASS_FILE_SUFFIX);

        // 假如未取得，则直接跳过
        if (StringUtils.isBlank(partClassName)) {
            // substringBetween returns null when the prefix or the suffix is absent, and an empty
            // string when nothing lies between them.
            return null;
        }

        // A $ anywhere in the remainder marks an inner or anonymous class; a dot marks a class in
        // a subpackage.
        boolean isInnerClass = StringUtils.contains(partClassName, INNER_CLASS_SEPERATER);
        boolean isSubPackageClass = StringUtils.contains(partClassName, PACKAGE_DOT);
        String fullClassName = packagePrefix + partClassName;

        return new ClassInfo(fullClassName, isSubPackageClass, isInnerClass);
    }

    private static Set<String> getClassNameFromDir(Path dir, String packageName, boolean recursive,
            boolean includeInnerClass)
            throws IOException {
        List<Path> classFiles;
        // Here recursion is decided by the listing itself: a flat listing never reaches subpackage
        // files, so the subpackage flag is not checked below.
        if (recursive) {
            classFiles = FileListUtils.listFilesRecursive(dir, CLASS_WILDCARD);
        } else {
            classFiles = FileListUtils.listFiles(dir, CLASS_WILDCARD);
        }

        return classFiles.stream()
                .map(file -> extractClassInfo(file, packageName))
                .filter(Objects::nonNull)
                .filter(classInfo -> !classInfo.innerClass || includeInnerClass)
                .map(ClassInfo::getClassName)
                .collect(Collectors.toSet());
    }

    private static Set<String> findClassFromUrls(List<URL> urls, String packageName, boolean recursive,
            boolean includeInnerClass) {
        Set<String> classNames = new HashSet<>(CAPACITY_SET);

        for (URL url : urls) {
            String protocol = url.getProtocol();
            // Only file: and jar: URLs are scanned; any other protocol is skipped without logging.
            if ("file".equals(protocol)) {
                try {
                    // A file: URL points at the package directory itself, for example
                    // .../classes/com/a for package "com.a".
                    classNames.addAll(getClassNameFromDir(Paths.get(url.toURI()),
                        packageName, recursive, includeInnerClass));
                } catch (IOException | URISyntaxException e) {
                    log.warn("getClassNameFromDir failed");
                }
            } else if ("jar".equals(protocol)) {
                try {
                    // The connection exposes the whole JarFile, so every entry in the archive is
                    // scanned and filtered by name.
                    JarURLConnection connection = (JarURLConnection)url.openConnection();
                    JarFile jarFile = connection.getJarFile();
                    try {
                        classNames.addAll(getClassNameFromJar(jarFile.entries(), packageName,
                                recursive, includeInnerClass));
                    } finally {
                        // With caching on, the JDK can hand the same JarFile to other connections,
                        // so it is closed only when this connection does not use caches.
                        if (jarFile != null && !connection.getUseCaches()) {
                            jarFile.close();
                        }
                    }
                } catch (IOException e) {
                    log.warn("getClassName failed");
                }
            }
        }

        return classNames;
    }

    /**
     * Parsed form of one class path: the full dotted name plus the two flags used for filtering.
     */
    private static class ClassInfo {

        private String className;

        private boolean subPackageClass;

        private boolean innerClass;

        public String getClassName() {
            return className;
        }

        public boolean isSubPackageClass() {
            return subPackageClass;
        }

        public boolean isInnerClass() {
            return innerClass;
        }

        public ClassInfo(String className, boolean subPackageClass, boolean innerClass) {
            this.className = className;
            this.subPackageClass = subPackageClass;
            this.innerClass = innerClass;
        }
    }

}
