/*
 * Finds and loads properties files under the pub root directory. Each entry in that directory is
 * treated as an app directory, named either exactly after an app or after the app name followed by
 * "-" and more text. For a given app, the matching directory supplies its own file under pub.
 * Other directories can supply an override under pub/customized_pub/<app>/pub. Matches are merged
 * by loadFilesList, where a later file overwrites an earlier one's keys, so the app's own file is
 * put first and overrides after it. The roots are resolved once at class load and shared by all
 * methods.
 */
package com.huawei.cloudsop.sys.util.i18n;

import com.huawei.bsp.as.util.IOUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.FileUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * FileResourceUtil-file resource manager<br>
 */
final class FileResourceUtil {

    private static final OssLog LOGGER = OssLogFactory.getLogger(FileResourceUtil.class);

    /* 定制化pub适配 */
    private static final String CUSTOMED_PUB_KEY = "customized_pub";

    private static final String I18N_KEY = "i18n";

    /**
     * A directory belongs to an app when its name equals the app name or starts with the app name
     * plus this separator.
     */
    private static final String VERSION_SEPAR = "-";

    private static String ossRoot = "";

    /* 资源文件目录 */
    private static String pubRoot = "";

    static {
        // Both roots are resolved once, at class load. An empty OSS root is only logged. If
        // pubRoot names no directory, the exists/isDirectory checks below make every lookup return
        // an empty result.
        ossRoot = DefaultEnvUtil.getOssRoot();
        if (ossRoot == null || ossRoot.isEmpty()) {
            LOGGER.error("get OSS_ROOT failed.OSS_ROOT is empty");
        }
        pubRoot = DefaultEnvUtil.getOssPubRoot();
    }

    /**
     * Path relative to an app directory: pub/i18n/<language>/<fileName>.
     */
    private static String getI18nPropertiesPath(String fileName, String language) {
        return getJoinPath("pub", I18N_KEY, language, fileName);

    }

    /**
     * Override path, resolved inside a directory other than the app's own:
     * pub/customized_pub/<appName>/pub/i18n/<language>/<fileName>.
     */
    private static String getI18nPropertiesPathExtend(String appName, String fileName, String language) {
        return getJoinPath("pub", CUSTOMED_PUB_KEY, appName, "pub", I18N_KEY, language, fileName);

    }

    private static String getPubFilePath(String fileName) {
        return getJoinPath("pub", fileName);
    }

    /**
     * Override path for a plain pub file: pub/customized_pub/<appName>/pub/<fileName>.
     */
    private static String getPubFilePathExtend(String appName, String fileName) {
        return getJoinPath("pub", CUSTOMED_PUB_KEY, appName, "pub", fileName);
    }

    /**
     * 通过传入的路径信息拼接成文件路径，注意最后一个参数不能使用File.separator开头
     */
    private static String getJoinPath(String... args) {
        // No normalization is done: a null argument becomes the text "null", and an empty one
        // leaves two separators side by side.
        return String.join(File.separator, args);
    }

    private static String getAppNameFromDirName(String fileName) {
        // Keeps the text before the first "-": "alarm-2.1.0" gives "alarm", "alarm" stays "alarm",
        // and "-x" gives "", which callers skip.
        int index = fileName.indexOf(VERSION_SEPAR);
        if (index >= 0) {
            return fileName.substring(0, index);
        }
        return fileName;
    }

    /**
     * 加载app的国际化资源文件
     * 
     * @return Properties the resource file
     */
    public static Properties getAppI18nProperties(String appName, String fileName, String language) {
        // Scans every directory under pubRoot once. The app's own i18n file is taken from a
        // matching directory, and an override file is collected from each other directory. The
        // result is loaded in that order.
        File pubPathRootFile = new File(pubRoot);
        File pubPathFile = null;
        List<File> appI18nFileList = new LinkedList<>();
        if (pubPathRootFile.exists() && pubPathRootFile.isDirectory()) {
            String[] allAppsName = pubPathRootFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get app i18nProperties failed, all appNames null");
                return new Properties();
            }
            for (int i = 0; i < allAppsName.length; i++) {
                // For appName "alarm", the entries "alarm" and "alarm-2.1" match. "alarmx" does
                // not match, so it is searched for an override instead.
                if (allAppsName[i].indexOf(appName + VERSION_SEPAR) != 0 && !allAppsName[i].equals(appName)) {
                    File appI18nTmpFile =
                            getAppI18nFile(pubRoot, allAppsName[i], getI18nPropertiesPathExtend(appName, fileName, language));
                    if (appI18nTmpFile != null) {
                        appI18nFileList.add(appI18nTmpFile);
                    }
                } else {
                    File pubPathTmpFile = getAppI18nFile(pubRoot, allAppsName[i], getI18nPropertiesPath(fileName, language));
                    if (pubPathTmpFile != null) {
                        // If several directories match, the last one in the listing wins, and
                        // File.list gives no order guarantee.
                        pubPathFile = pubPathTmpFile;
                    }
                }
            }
            if (pubPathFile != null) {
                // The own file is placed first so that overrides loaded after it replace its keys.
                appI18nFileList.add(0, pubPathFile);
            }
        }

        return loadFilesList(appI18nFileList);
    }

    /**
     * 加载所有的国际化资源文件
     * 
     */
    public static Properties getAllI18nProperties(String fileName, String language) {
        List<File> allI18nFileList = new LinkedList<>();
        List<File> all18nFileExtendList = new LinkedList<>();

        File allI18nFile = new File(pubRoot);
        if (allI18nFile.exists() && allI18nFile.isDirectory()) {
            String[] allAppName = allI18nFile.list();
            if (allAppName == null) {
                LOGGER.error("Get all i18nProperties failed, all appNames null");
                return new Properties();
            }
            // Each directory's derived app name is checked against every directory, so the scan is
            // quadratic. An app name shared by several directories, such as "a-1" and "a-2", is
            // processed once per directory and its files are collected again.
            for (int j = 0; j < allAppName.length; j++) {
                String appName = getAppNameFromDirName(allAppName[j]);
                if (appName.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < allAppName.length; i++) {
                    if (allAppName[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppName[i].equals(appName)) {
                        File allI18nTmpFile =
                                getAppI18nFile(pubRoot, allAppName[i], getI18nPropertiesPath(fileName, language));
                        if (allI18nTmpFile != null) {
                            allI18nFileList.add(allI18nTmpFile);
                        }
                    } else {
                        File allI18nTmpFile = getAppI18nFile(pubRoot, allAppName[i],
                                getI18nPropertiesPathExtend(appName, fileName, language));
                        if (allI18nTmpFile != null) {
                            all18nFileExtendList.add(allI18nTmpFile);
                        }
                    }

                }
            }
            // Base files of all apps come first and all overrides last, so an override beats any
            // base file for the same key. Among base files, a later one wins for a shared key.
            allI18nFileList.addAll(all18nFileExtendList);
        }

        return loadFilesList(allI18nFileList);
    }

    /**
     * 加载app的资源文件
     * 
     * @return Properties the resource file
     */
    public static Properties getAppPubProperties(String appName, String fileName) {
        // Same shape as getAppI18nProperties, but it looks for fileName directly under pub rather
        // than under pub/i18n/<language>.
        File appPubPathRootFile = new File(pubRoot);
        File appPubPathFile = null;
        List<File> appPubPathFileList = new LinkedList<>();

        if (appPubPathRootFile.exists() && appPubPathRootFile.isDirectory()) {
            String[] allAppsName = appPubPathRootFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get app pubProperties failed, all appNames null");
                return new Properties();
            }
            for (int i = 0; i < allAppsName.length; i++) {
                if (allAppsName[i].indexOf(appName + VERSION_SEPAR) != 0 && !allAppsName[i].equals(appName)) {
                    File appPubPathTmpFile = getAppI18nFile(pubRoot, allAppsName[i], getPubFilePathExtend(appName, fileName));
                    if (appPubPathTmpFile != null) {
                        appPubPathFileList.add(appPubPathTmpFile);
                    }
                } else {
                    File appPubPathTmpFile = getAppI18nFile(pubRoot, allAppsName[i], getPubFilePath(fileName));
                    if (appPubPathTmpFile != null) {
                        appPubPathFile = appPubPathTmpFile;
                    }
                }
            }
            if (appPubPathFile != null) {
                // The own file goes first so that the customized files that follow overwrite its
                // keys.
                appPubPathFileList.add(0, appPubPathFile);
            }
        }
        return loadFilesList(appPubPathFileList);
    }

    /**
     * 加载Portal的资源文件
     * 
     * @return Properties the portal resource file
     */
    public static Properties getAppPubPropertiesOnlyForPortal(String appName, String fileName) {
        // The base file always comes from a directory named "PortalWebsite" or
        // "PortalWebsite-...", whatever appName is given. Overrides are still looked up under
        // customized_pub/<appName> in every other directory.
        File potralPubPathRootFile = new File(pubRoot);
        File potralPubPathFile = null;

        List<File> pubPathFileList = new LinkedList<>();

        if (potralPubPathRootFile.exists() && potralPubPathRootFile.isDirectory()) {
            String[] allAppsName = potralPubPathRootFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get app pubProperties for portal failed, all appsName null");
                return new Properties();
            }
            for (int i = 0; i < allAppsName.length; i++) {
                if (allAppsName[i].indexOf("PortalWebsite" + VERSION_SEPAR) != 0
                        && !allAppsName[i].equals("PortalWebsite")) {
                    File potralPubTmpFile = getAppI18nFile(pubRoot, allAppsName[i], getPubFilePathExtend(appName, fileName));
                    if (potralPubTmpFile != null) {
                        pubPathFileList.add(potralPubTmpFile);
                    }
                } else {
                    File potralPubTmpFile = getAppI18nFile(pubRoot, allAppsName[i], getPubFilePath(fileName));
                    if (potralPubTmpFile != null) {
                        potralPubPathFile = potralPubTmpFile;
                    }
                }
            }
            if (potralPubPathFile != null) {
                pubPathFileList.add(0, potralPubPathFile);
            }
        }
        return loadFilesList(pubPathFileList);
    }

    /**
     * 加载所有的资源文件
     * 
     * @return Properties the resource file
     */
    public static Properties getAllPubProperties(String fileName) {
        // Same nesting and ordering as getAllI18nProperties, applied to fileName directly under
        // each pub directory.
        List<File> allPubFileList = new LinkedList<>();
        List<File> allPubFileExtendList = new LinkedList<>();

        File allPubRootFile = new File(pubRoot);

        if (allPubRootFile.exists() && allPubRootFile.isDirectory()) {
            String[] allAppNames = allPubRootFile.list();
            if (allAppNames == null) {
                LOGGER.error("Get all pubProperties failed, all appNames null");
                return new Properties();
            }
            for (int j = 0; j < allAppNames.length; j++) {
                String appName = getAppNameFromDirName(allAppNames[j]);
                if (appName.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < allAppNames.length; i++) {
                    if (allAppNames[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppNames[i].equals(appName)) {
                        File allPubTmpFile = getAppI18nFile(pubRoot, allAppNames[i], getPubFilePath(fileName));
                        if (allPubTmpFile != null) {
                            allPubFileList.add(allPubTmpFile);
                        }
                    } else {
                        File allPubTmpFile = getAppI18nFile(pubRoot, allAppNames[i], getPubFilePathExtend(appName, fileName));
                        if (allPubTmpFile != null) {
                            allPubFileExtendList.add(allPubTmpFile);
                        }
                    }
                }
            }
            // All base files come before all overrides, so an override wins for any key both
            // define.
            allPubFileList.addAll(allPubFileExtendList);
        }

        return loadFilesList(allPubFileList);
    }

    /**
     * 获取app pub文件路径
     * 
     * @return String-app pub目录路径
     */
    public static String getAppPubFilePath(String appName, String fileName) {
        // Returns the path of the app's own pub file. If several directories match, the last one
        // found wins. The result is "" when there is no match or pubRoot is not a directory.
        String retStr = "";
        File appPubRootPathFile = new File(pubRoot);

        if (appPubRootPathFile.exists() && appPubRootPathFile.isDirectory()) {
            String[] allAppsName = appPubRootPathFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get app pubFile path failed, all appsName null");
                return retStr;
            }
            for (int i = 0; i < allAppsName.length; i++) {
                if (allAppsName[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppsName[i].equals(appName)) {
                    File appPubPathTmpFile = getAppI18nFile(pubRoot, allAppsName[i], getPubFilePath(fileName));
                    if (appPubPathTmpFile != null) {
                        retStr = IOUtil.getPath(appPubPathTmpFile);
                    }
                }
            }
        }
        return retStr;
    }

    /**
     * 获取非app pub文件路径
     * 
     * @return List-非app pub目录路径集合
     */
    public static List<String> getAppPubFilePathExtend(String appName, String fileName) {
        // Collects the path of every override file for the app from the non-matching directories.
        // Directories without the file are skipped, and the list is empty when none has it.
        List<String> fileExtendList = new ArrayList<>();
        File appPubExtendRootFile = new File(pubRoot);

        if (appPubExtendRootFile.exists() && appPubExtendRootFile.isDirectory()) {
            String[] allAppsName = appPubExtendRootFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get app pubFile path Extend failed, all appsName null");
                return fileExtendList;
            }
            for (int i = 0; i < allAppsName.length; i++) {
                if (allAppsName[i].indexOf(appName + VERSION_SEPAR) != 0 && !allAppsName[i].equals(appName)) {

                    File appPubPathTmpFile =
                            getAppI18nFile(pubRoot, allAppsName[i], getPubFilePathExtend(appName, fileName));

                    if (appPubPathTmpFile != null) {
                        fileExtendList.add(IOUtil.getPath(appPubPathTmpFile));
                    }
                }
            }
        }
        return fileExtendList;
    }

    /**
     * 获取所有的pub文件路径，结果放入filePathList和filePathListExtend
     * 
     * @return boolean-两个集合均不为null时返回true，否则返回false
     */
    public static boolean getAllPubFilePath(String fileName, List<String> filePathList, List<String> filePathListExtend) {
        // Returns false only for a null list or an unreadable root. When pubRoot is missing it
        // still returns true and leaves both lists unchanged.
        if (filePathList == null || filePathListExtend == null) {
            return false;
        }

        File allPubPathRootFile = new File(pubRoot);
        if (allPubPathRootFile.exists() && allPubPathRootFile.isDirectory()) {
            String[] allAppsName = allPubPathRootFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get all pubFile path failed, all appsName null");
                return false;
            }
            // Nothing is deduplicated. With directories "a-1" and "a-2", the name "a" is derived
            // twice, so every matching file path is appended twice.
            for (int j = 0; j < allAppsName.length; j++) {
                String appName = getAppNameFromDirName(allAppsName[j]);
                if (appName.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < allAppsName.length; i++) {

                    listAllPubFilePath(fileName, filePathList, filePathListExtend, appName, allAppsName[i]);

                }
            }
        }
        return true;
    }

    /**
     * Appends to one of the two caller-supplied lists for a single (app name, directory) pair, and
     * returns nothing.
     */
    private static void listAllPubFilePath(String fileName, List<String> filePathList, List<String> filePathListExtend,
            String appName, String allAppsName) {
        /*
         * 目录以应用名称-开头或等于应用名称时，收集其pub目录下以fileName结尾的文件到主目录集合；
         * 否则收集该目录customized_pub下此应用的定制文件到非主目录集合
         */

        if (allAppsName.indexOf(appName + VERSION_SEPAR) == 0 || allAppsName.equals(appName)) {

            // The trailing separator lets each listed name be concatenated directly into a full
            // path below.
            String allPubFilePath = getJoinPath(pubRoot, allAppsName, "pub");
            allPubFilePath = allPubFilePath + File.separator;
            String tmp = fileName;
            // This is a suffix match, so fileName "x.properties" also accepts "abx.properties".
            // Only the pub directory itself is listed, not its subdirectories.
            FilenameFilter f = (dir, fname) -> fname.endsWith(tmp);
            String[] allPubFileArray = new File(allPubFilePath).list(f);

            if (null != allPubFileArray) {
                for (String allPubFile : allPubFileArray) {
                    String allFullPath = allPubFilePath + allPubFile;
                    File allPubTmpFile = new File(allFullPath);

                    // The name filter also admits directories, so isFile excludes those.
                    if (allPubTmpFile.exists() && allPubTmpFile.isFile()) {
                        filePathList.add(IOUtil.getPath(allPubTmpFile));
                    }
                }
            }

        } else {
            // 定制化件中该应用的文件
            String filePath = getJoinPath(pubRoot, allAppsName, getPubFilePathExtend(appName, fileName));

            // The override path is built from pubRoot and this directory name, then checked as a
            // regular file.
            File tmpFile = new File(filePath);

            if (tmpFile.exists() && tmpFile.isFile()) {
                filePathListExtend.add(IOUtil.getPath(tmpFile));
            }
        }
    }

    /**
     * get all apps list<br>
     * 
     * @return all app name list
     */
    public static String[] getAllAppsList() {
        // Returns one derived name per entry in pubRoot, plain files included. Duplicates remain:
        // "a-1" and "a-2" give "a", "a".
        String[] allAppsName = new String[0];
        File pubPathFile = new File(pubRoot);
        if (pubPathFile.exists() && pubPathFile.isDirectory()) {
            allAppsName = pubPathFile.list();
        }
        if (allAppsName == null) {
            return new String[0];
        }
        for (int i = 0; i < allAppsName.length; i++) {
            // The names are rewritten in place in the array returned by File.list.
            allAppsName[i] = getAppNameFromDirName(allAppsName[i]);
        }
        return allAppsName;
    }

    /**
     * Returns the entry names under pub/i18n of the first matching directory in listing order. It
     * stops at that first match, even when that directory has no i18n folder.
     */
    public static String[] getLanguageFromApps(String appName) {
        String[] allLanguage = new String[0];
        File languagePubPathFile = new File(pubRoot);

        if (languagePubPathFile.exists() && languagePubPathFile.isDirectory()) {
            String[] allAppsName = languagePubPathFile.list();
            if (allAppsName == null) {
                return new String[0];
            }
            for (int i = 0; i < allAppsName.length; i++) {
                if (allAppsName[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppsName[i].equals(appName)) {
                    String filePath = getJoinPath(pubRoot, allAppsName[i], "pub", I18N_KEY);

                    File languageTmpFile = new File(filePath);

                    if (languageTmpFile.exists() && languageTmpFile.isDirectory()) {
                        allLanguage = languageTmpFile.list();
                    }
                    return allLanguage;
                }
            }
        }
        return allLanguage;
    }

    /**
     * get app i18n file resource by language
     * 
     * @param appName app name
     * @param language based language
     * @return app resource
     */
    public static Properties getAppI18nResourceLanguage(String appName, String language) {
        // Loads every entry in pub/i18n/<language> of each matching directory. Unlike the other
        // methods, it also reads customizations from every directory's pub/customized_pub, the
        // app's own directory included.
        File languagePubRootPathFile = new File(pubRoot);
        String languageAppFilePath = "";
        List<File> languageFileList = new LinkedList<>();
        List<File> languageCustomFileList = new LinkedList<>();
        Properties languageProperties = new Properties();

        // isDirectory is false for a missing path, so a missing root yields empty Properties.
        if (languagePubRootPathFile.isDirectory()) {
            String[] allAppsName = languagePubRootPathFile.list();
            if (allAppsName == null) {
                LOGGER.error("Get app i18n resource Language failed, all appsName null");
                return languageProperties;
            }

            for (int i = 0; i < allAppsName.length; i++) {
                languageAppFilePath = getJoinPath(pubRoot, allAppsName[i]);

                if (allAppsName[i].indexOf(appName + VERSION_SEPAR) == 0 || allAppsName[i].equals(appName)) {
                    List<File> languageTmpFileList =
                            getAppI18nFileList(pubRoot, allAppsName[i], getJoinPath("pub", I18N_KEY, language));
                    if (languageTmpFileList != null) {
                        languageFileList.addAll(languageTmpFileList);
                    }
                }

                // 加入定制化件多语言支持
                String languageAppCustomPath = getJoinPath(languageAppFilePath, "pub", CUSTOMED_PUB_KEY);
                File languageAppCustomFile = new File(languageAppCustomPath);
                languageCustomFileList.addAll(
                        getAppExtendedResourceFile(languageAppCustomFile, languageAppCustomPath, appName, language));
            }
        }

        Properties props = loadFilesList(languageFileList);
        // Custom files are loaded separately and put over the base files, so they win for any key
        // regardless of the order of the listing.
        props.putAll(loadFilesList(languageCustomFileList));

        return props;
    }

    /**
     * appCustomFile and appCustomPath refer to the same customized_pub directory. The listing uses
     * the path, and the directory check uses the File.
     */
    private static List<File> getAppExtendedResourceFile(File appCustomFile, String appCustomPath, String appName,
            String language) {
        List<File> appExtendCustomFileList = new LinkedList<>();
        if (appCustomFile.isDirectory()) {
            String[] allAppExtendCustomedAppsName = new File(appCustomPath).list();
            if (allAppExtendCustomedAppsName != null) {
                for (int j = 0; j < allAppExtendCustomedAppsName.length; j++) {
                    String extendCustomAppName = allAppExtendCustomedAppsName[j];
                    if (extendCustomAppName.indexOf(appName + VERSION_SEPAR) != 0 && !extendCustomAppName.equals(appName)) {
                        continue;
                    }

                    List<File> extendTmpFileList = getAppI18nFileList(appCustomPath, extendCustomAppName,
                            getJoinPath("pub", I18N_KEY, language));
                    if (extendTmpFileList != null) {
                        appExtendCustomFileList.addAll(extendTmpFileList);
                    }
                }
            }
        }

        return appExtendCustomFileList;
    }

    /**
     * load properties files<br>
     * 
     * @param fileList properties file list
     * @return Properties
     */
    private static Properties loadFilesList(List<File> fileList) {
        // Files are loaded in list order into one Properties, so a later file overwrites an
        // earlier file's keys. A null list gives empty Properties.
        Properties retPropt = new Properties();
        if (fileList == null) {
            return retPropt;
        }
        Iterator<File> itr = fileList.iterator();
        Object nextObj;
        while (itr.hasNext()) {
            nextObj = itr.next();
            FileInputStream instream = null;
            try {
                instream = FileUtil.getFileInputStream((File) nextObj);
                retPropt.load(instream);
            } catch (IOException exception) {
                LOGGER.error("Loading properties file met some error." + ((File) nextObj).getName());
            } finally {
                // The stream is closed in finally whether loading succeeded or failed. A close
                // failure is only logged.
                if (null != instream) {
                    try {
                        instream.close();
                    } catch (IOException exception) {
                        LOGGER.error("close file failed.");
                    }
                }
            }
        }

        return retPropt;
    }

    /**
     * Returns every entry of <appCustomPath>/<customAppName>/<joinPath>, subdirectories included,
     * or null when that directory is absent. Callers null-check the result and only call addAll on
     * it.
     */
    private static List<File> getAppI18nFileList(String appCustomPath, String customAppName, String joinPath) {

        String filePath = getJoinPath(appCustomPath, customAppName, joinPath);

        File tmpFile = new File(filePath);

        if (tmpFile.exists() && tmpFile.isDirectory()) {
            File[] appProps = tmpFile.listFiles();
            if (null != appProps) {
                return Arrays.asList(appProps);
            }
        }
        return null;
    }

    /**
     * Returns the File only when a regular file exists at that path, otherwise null. Every lookup
     * above relies on this null to skip missing candidates.
     */
    private static File getAppI18nFile(String appCustomPath, String customAppName, String joinPath) {
        String filePath = getJoinPath(appCustomPath, customAppName, joinPath);

        File tmpFile = new File(filePath);

        if (tmpFile.exists() && tmpFile.isFile()) {
            return tmpFile;
        }
        return null;
    }
}
