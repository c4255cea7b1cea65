package com.huawei.core.util.resource;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.exception.NemgrException;

import java.io.File;
import java.net.MalformedURLException;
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
        // A package nobody registered (the parts run from the class path): the file in the package's
        // plugin folder, as a DirJarPackage of that name has it, else the same-named resource on the class path.
        if (jarPackage == null) {
            File file = new File(TEJarPackageManager.getWeblctJarBundleRootPath() + File.separator + jarPackageName,
                filePath);
            try {
                return file.isFile() ? file.toURI().toURL() : FileResourceUtil.class.getClassLoader()
                    .getResource(filePath.replace(PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR));
            } catch (MalformedURLException e) {
                throw new NemgrException(1090646019);
            }
        }
        // Backslashes become forward slashes because entries inside a jar are addressed with '/',
        // e.g. "native\\query.properties" becomes "native/query.properties".
        String path = filePath.replace(PC_DIR_PATH_SEPARATOR,
                JAR_FILE_SEPARATOR);
        return jarPackage.getResource(path);
    }

    /**
     * 取包中文件的URL：绝对路径（已展开到磁盘上的资源）直接取文件的URL；相对路径取已登记包中的文件，包未登记时
     * 取类路径上的同名资源（部件从类路径运行）。
     *
     * @param jarPackageName 包名
     * @param filePath 文件路径
     * @return 文件URL
     * @throws NemgrException 参数为NULL或路径无效
     */
    public static URL getFileURL(String jarPackageName, String filePath) throws NemgrException {
        if (filePath != null && new File(filePath).isAbsolute()) {
            try {
                return new File(filePath).toURI().toURL();
            } catch (MalformedURLException e) {
                throw new NemgrException(1090646019);
            }
        }
        if (jarPackageName != null && filePath != null
            && TEJarPackageManager.getInstance().getJarPackage(jarPackageName) == null) {
            return FileResourceUtil.class.getClassLoader()
                .getResource(filePath.replace(PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR));
        }
        return getFileURLInJar(jarPackageName, filePath);
    }

}
