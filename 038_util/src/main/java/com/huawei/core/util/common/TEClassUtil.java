package com.huawei.core.util.common;

import java.security.CodeSource;
import java.security.ProtectionDomain;

/**
 * This class provide convenient methods for class operation.
 */
public class TEClassUtil {
    /**
     * Get the name of the jar that contains the class, without extension.
     * @param clazz Class<?>
     * @return jar
     */
    public static String getJarNameOfClass(final Class<?> clazz) {
        // Expects the class to come from a file with an extension; e.g. ".../plugins/foo.jar"
        // gives "foo". A class directory, e.g. ".../target/classes/", gives its own name, "classes".
        ProtectionDomain pd = clazz.getProtectionDomain();
        CodeSource cs = pd.getCodeSource();
        String rootPath = cs.getLocation().getPath();
        if (rootPath.endsWith("/")) {
            rootPath = rootPath.substring(0, rootPath.length() - 1);
            return rootPath.substring(rootPath.lastIndexOf("/") + 1);
        }
        return rootPath.substring(rootPath.lastIndexOf("/") + 1, rootPath.lastIndexOf("."));
    }
}
