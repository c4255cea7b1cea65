package com.huawei.core.util.resource;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.exception.NemgrException;

import java.net.URL;

/**
 * 文件资源工具
 */
public class FileResourceUtil {

    /**
     * PC下的目录分隔符
     */
    private static final char PC_DIR_PATH_SEPARATOR = '\\';

    /**
     * Jar包中的文件路径分隔符
     */
    private static final char JAR_FILE_SEPARATOR = '/';

    /**
     * 根据包名和文件路径获取其中文件的URL
     * <p>
     * 如getFileURLInJar("com.huawei.bss.ems", "native/query.properties");
     * <p>
     * 
     * @param jarPackageName
     * @param filePath
     * @return 文件URL
     * @throws NemgrException
     *             jarPackageName和filePath存在NULL值将抛出参数无效异常.
     */
    public static URL getFileURLInJar(String jarPackageName, String filePath)
            throws NemgrException {
        // Both arguments are checked before the package lookup so that a null gives the error code
        // instead of a NullPointerException.
        if (jarPackageName == null || filePath == null) {
            throw new NemgrException(1090646019);
        }

        JarPackage jarPackage = TEJarPackageManager.getInstance()
                .getJarPackage(jarPackageName);
        // Backslashes become forward slashes because entries inside a jar are addressed with '/',
        // e.g. "native\\query.properties" becomes "native/query.properties".
        String path = filePath.replace(PC_DIR_PATH_SEPARATOR,
                JAR_FILE_SEPARATOR);
        return jarPackage.getResource(path);
    }

}
