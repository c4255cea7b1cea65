/*
 * Finds and loads files that apps publish under a shared publish root, which is read once from the
 * environment when the class loads. Each app lives in a root directory named after the app,
 * optionally followed by "-" and a version, and every lookup keeps a directory when its name
 * equals the app name or starts with the name plus "-". From a kept directory, paths are built by
 * joining segments with the platform separator. They reach the app's own "pub" files, its
 * "pub/i18n/<language>" folders, or copies that other apps hold under
 * "pub/customized_pub/<app>/pub". Properties from many files are merged, and customized copies are
 * applied last so they override.
 */
package com.huawei.bsp.biz.util;

import com.huawei.bsp.as.util.IOUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.FileUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

public class FileResourceUtil {
    private static final OssLog LOGGER = OssLogFactory.getLogger(FileResourceUtil.class);
    private static final String CUSTOMED_PUB_KEY = "customized_pub";
    private static final String I18N_KEY = "i18n";
    private static final String VERSION_SEPAR = "-";

    private static String ossRoot = "";

    private static String pubRoot = "";

    static {
        // ossRoot is only checked and logged here; the lookups below all start from pubRoot.
        ossRoot = DefaultEnvUtil.getOssRoot();
        if (ossRoot == null || ossRoot.isEmpty()) {
            LOGGER.error("get OSS_ROOT failed.OSS_ROOT is empty");
        }
        pubRoot = DefaultEnvUtil.getOssPubRoot();
    }

    private static String getPubFilePath(String fileName) {
        // Gives a relative path such as "pub/a.properties", which callers join under
        // "<pubRoot>/<appDir>".
        return getJoinPath(new String[] { "pub", fileName });
    }

    private static String getPubFilePathExtend(String appName, String fileName) {
        return getJoinPath(new String[] { "pub", CUSTOMED_PUB_KEY, appName, "pub", fileName });
    }

    private static String getJoinPath(String[] args) {
        StringBuilder retStr = new StringBuilder();
        for (String arg : args) {
            // A separator goes only between segments, so {"pub", "x"} gives "pub/x" on Unix, with
            // no leading or trailing separator.
            if (retStr.length() > 0) {
                retStr.append(File.separator);
            }
            retStr.append(arg);
        }
        return retStr.toString();
    }

    private static String getAppNameFromDirName(String fileName) {
        // get app name,
        // for example: name is ipu-100, then return ipu
        // for example: name is ipu, then return ipu
        int index = fileName.indexOf(VERSION_SEPAR);
        // Only the first "-" counts, so "nfv-2.0-b" gives "nfv"; a name that starts with "-" gives
        // an empty app name.
        if (index >= 0) {
            return fileName.substring(0, index);
        }
        return fileName;
    }

    /**
     * get the app file path , the app may be than nfv-2.0,or may be equal nfv-2.0
     * 
     * @param appName
     *        app 名
     * @param fileName
     *        文件名
     * @return 结果路径
     */
    public static String getAppPubFilePath(String appName, String fileName) {
        String retStr = "";
        File pubPathFile = new File(pubRoot);
        // A missing or non-directory publish root yields an empty string rather than an error.
        if (!pubPathFile.exists() || !pubPathFile.isDirectory()) {
            return retStr;
        }
        String[] allAppsName = pubPathFile.list();
        if (allAppsName == null || allAppsName.length == 0) {
            return retStr;
        }

        for (int i = 0; i < allAppsName.length; i++) {
            // For app "ipu", "ipu" and "ipu-100" match but "ipux" does not, because the prefix
            // must include the "-".
            if (allAppsName[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppsName[i].equals(appName)) {
                String filePath =
                    getJoinPath(new String[] { pubRoot, allAppsName[i], getPubFilePath(fileName) });
                File tmpFile = new File(filePath);
                // The loop does not stop at a hit, so when several directories hold the file, the
                // last one in the order returned by list() wins.
                if (tmpFile.exists() && tmpFile.isFile()) {
                    retStr = IOUtil.getPath(tmpFile);
                }
            }
        }
        return retStr;
    }

    /**
     * get all the apps file path,which has same file name.
     * 
     * @param fileName
     *        文件名
     * @param filePathList
     *        文件路径
     * @param filePathListExtend
     *        所有app发布的对外属性文件
     * @return 是否成功
     */
    public static boolean getAllPubFilePath(
        String fileName, List<String> filePathList, List<String> filePathListExtend) {
        // Both output lists must be given; results are appended to them, not returned.
        if (filePathList == null || filePathListExtend == null) {
            return false;
        }
        File pubPathFile = new File(pubRoot);
        if (pubPathFile.exists() && pubPathFile.isDirectory()) {
            String[] allAppsName = pubPathFile.list();
            if (allAppsName == null || allAppsName.length == 0) {
                return false;
            }
            for (int j = 0; j < allAppsName.length; j++) {
                    /*
                     * get app name from all apps, for example,app name is nfv-2.0, then appName is nfv
                     */
                String appName = getAppNameFromDirName(allAppsName[j]);
                // A directory named like "-1" yields an empty app name and is skipped.
                if (appName.isEmpty()) {
                    continue;
                }
                // Each derived app name is tested against every directory: matching ones add the
                // app's own files, and the rest are searched for a customized copy published for
                // that app.
                for (int i = 0; i < allAppsName.length; i++) {
                    listAllPubFilePath(
                        fileName, filePathList, filePathListExtend, appName, allAppsName[i]);
                }
            }
        }

        return true;
    }

    private static void listAllPubFilePath(String fileName, List<String> filePathList,
        List<String> filePathListExtend, String appName, String allAppsName) {
        if (allAppsName.indexOf(appName + VERSION_SEPAR) == 0 || allAppsName.equals(appName)) {
            String path = getJoinPath(new String[] { pubRoot, allAppsName, "pub" });
            path += File.separator;
            final String tmp = fileName;
            // The filter uses endsWith, so "x.properties" also matches "a_x.properties"; the path
            // already ends with a separator, so "path + file" below is well formed.
            String[] fl = new File(path).list(new FilenameFilter() {
                @Override
                public boolean accept(File f, String fileName) {
                    return fileName.endsWith(tmp);
                }
            });
            if (fl != null) {
                for (String file : fl) {
                    String fullpath = path + file;
                    File tmpFile = new File(fullpath);
                    if (tmpFile.exists() && tmpFile.isFile()) {
                        filePathList.add(IOUtil.getPath(tmpFile));
                    }
                }
            }

        }
        else {
            // Gives "<pubRoot>/<otherDir>/pub/customized_pub/<appName>/pub/<fileName>", the copy
            // another app publishes for appName.
            String filePath = getJoinPath(
                new String[] { pubRoot, allAppsName, getPubFilePathExtend(appName, fileName) });
            File tmpFile = new File(filePath);
            if (tmpFile.exists() && tmpFile.isFile()) {
                filePathListExtend.add(IOUtil.getPath(tmpFile));
            }
        }
    }

    /**
     * get all app language
     * 
     * @param appName
     *        app name
     * @return languages list
     */
    public static String[] getLanguageFromApps(String appName) {
        String[] allLanguage = new String[] {};
        File pubPathFile = new File(pubRoot);
        if (!pubPathFile.exists() || !pubPathFile.isDirectory()) {
            return allLanguage;
        }
        String[] allAppsName = pubPathFile.list();
        if (allAppsName == null || allAppsName.length == 0) {
            return allLanguage;
        }

        for (int i = 0; i < allAppsName.length; i++) {
            // Matching is the same as in getAppPubFilePath: an exact name or the name plus "-".
            if (allAppsName[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppsName[i].equals(appName)) {
                String filePath = getJoinPath(new String[] { pubRoot, allAppsName[i], "pub", I18N_KEY });
                File tmpFile = new File(filePath);
                if (tmpFile.exists() && tmpFile.isDirectory()) {
                    // 取第一个匹配app的语言目录列表
                    allLanguage = tmpFile.list();
                }
                // The break comes after the first matching directory even if it has no i18n
                // folder, so later matches are never checked and the result stays empty.
                break;
            }
        }
        return allLanguage;
    }

    /**
     * get all apps i18n resource
     * 
     * @param appName
     *        app 名称
     * @param language
     *        语言
     * @return 国际化资源配置列表
     */
    public static Properties getAppI18nResourceLanguage(String appName, String language) {
        File pubPathFile = new File(pubRoot);
        String appFilePath = ""; //$NON-NLS-1$
        List<File> fileList = new LinkedList<File>();
        List<File> customFileList = new LinkedList<File>();
        // If the root is not a directory, both lists stay empty and an empty Properties comes back
        // from the merge below.
        if (pubPathFile.isDirectory()) {
            String[] allAppsName = pubPathFile.list();
            if (allAppsName == null || allAppsName.length == 0) {
                return new Properties();
            }
            // 取所有app的国际化翻译
            for (int i = 0; i < allAppsName.length; i++) {
                appFilePath = getJoinPath(new String[] { pubRoot, allAppsName[i] });
                // Only a top-level directory whose own name matches appName adds files from
                // "<dir>/pub/i18n/<language>".
                collectFiles(appName, language, allAppsName[i], pubRoot, fileList);
                String appCustomPath = getJoinPath(new String[] { appFilePath, "pub", CUSTOMED_PUB_KEY });
                File appCustomFile = new File(appCustomPath);
                // Every top-level directory, whether it matches or not, is searched under
                // "pub/customized_pub" for entries named after appName.
                if (appCustomFile.isDirectory()) {
                    String[] allCustomedAppsName = new File(appCustomPath).list();
                    if (allCustomedAppsName == null || allCustomedAppsName.length == 0) {
                        continue;
                    }
                    for (int j = 0; j < allCustomedAppsName.length; j++) {
                        collectFiles(appName, language, allCustomedAppsName[j], appCustomPath, customFileList);
                    }
                }
            }
        }
        Properties props = loadFilesList(fileList);
        // The customized values are added after the apps' own values, so a key defined in both
        // takes the customized value.
        props.putAll(loadFilesList(customFileList));
        return props;
    }

    private static void collectFiles(String appName, String language, String name, String path,
        List<File> fileList) {
        // Same name rule as elsewhere: equal to appName, or starting with appName plus "-".
        if (name.startsWith(appName + VERSION_SEPAR) || name.equals(appName)) {
            File resFileDir =
                FileUtils.getFile(new String[] { path, name, "pub", I18N_KEY, language });
            if (resFileDir.exists() && resFileDir.isDirectory()) {
                // Every entry in the language folder is added, with no filter by extension.
                File[] appProps = resFileDir.listFiles();
                if (appProps != null) {
                    fileList.addAll(Arrays.asList(appProps));
                }
            }
        }
    }

    private static Properties loadFilesList(List<File> fileList) {
        Properties retPropt = new Properties();
        if (fileList == null) {
            return retPropt;
        }
        for (File file : fileList) {
            // Within one list, a file loaded later overwrites earlier values for the same key.
            try (FileInputStream in = FileUtil.getFileInputStream(file)) {
                retPropt.load(in);
            }
            catch (IOException e) {
                // A file that fails to load is logged and skipped, and loading goes on with the
                // next file.
                LOGGER.error("Loading properties file met some error." + file.getName());
            }
        }
        return retPropt;
    }
}
