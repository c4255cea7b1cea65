/*
 * Loads localized key/value resources from application folders, bundle folders and zip or jar
 * archives into static hashtables, then answers lookups by locale. Each loader derives a locale
 * string such as zh_CN from the file name and copies every key into resTable under "locale_key".
 * Files from a "ui" subfolder also go into uiResTable under "locale_appName", and resources of
 * other apps, fetched through FileResourceUtil, go into othersUiPropsTable and resTable. Lookups
 * rebuild the same composite keys from the given Locale or the system locale, so resources must be
 * loaded before lookups can return translations, and a later load overwrites earlier values for
 * the same key.
 */
package com.huawei.cloudsop.sys.util.i18n;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.FileUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.util.FilePathAnonyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 资源管理类 <br>
 * 目前使用是Map 实现对多国语资源的的管理
 */
public class ResourceMgr {
    /**
     * 日志句柄
     */
    private static final OssLog LOGGER = OssLogFactory.getLogger(ResourceMgr.class);

    /**
     * 资源文件存放的资源目录。
     */
    private static String resDir = "i18n";

    /**
     * Flat message table keyed by locale string, '_' and message key, for example "zh_CN_ok.btn";
     * findString and isHaveString read only this map.
     */
    private static Map<String, String> resTable = new Hashtable<>();

    /**
     * Per-app UI resources keyed "locale_appName", filled only by directory loads with isUI set; a
     * repeated key merges into the stored Properties.
     */
    private static Map<String, Properties> uiResTable = new Hashtable<>();

    /**
     * Same key shape as uiResTable but filled by loadOthersResFile; getAppUIProperties lets these
     * values override uiResTable ones.
     */
    private static Map<String, Properties> othersUiPropsTable = new Hashtable<>();

    /**
     * Semicolon-separated suffix list, split by MyFilter into ".properties" and ".exceptions".
     */
    private static String filterPattern = ".properties;.exceptions";

    /**
     * Computed once at class load; used as the lookup locale when none is given, and as the only
     * locale accepted from archive entries.
     */
    private static String systemLocaleStr = DefaultEnvUtil.getOssLocale().toString();

    /**
     * Tested with startsWith against full archive entry names, so an entry under any of these
     * roots counts as a resource.
     */
    private static String[] i18nDirList = new String[]{"WEB-INF/i18n", "WEB-INF/i18n", "conf/i18n", "conf/i18n","i18n", "i18n",
            "META-INF/conf/i18n", "META-INF/conf/i18n", "META-INF/i18n"};

    /**
     * Raised once per addAppProperties or addBundleProperties call, even when nothing was found or
     * loaded.
     */
    private static int propertiesLoadedCount = 0;

    /**
     * 通过文件名获得对应的语言
     * <br>
     * 如：apple_zh_CN.properties 返回zh_CN
     *
     * @param fileName fileName
     * @return java.lang.String 例如：zh_CN
     */
    private static String getLocaleStr(String fileName) {
        // Takes the text between the last two underscores and the last dot; apple_zh_CN.properties
        // gives countryCode "CN", subFileName "apple_zh", langCode "zh" and result "zh_CN", while
        // apple_zh.properties leaves subFileName "apple" with no '_' and yields "". An underscore
        // at index 0 does not count.
        if (fileName.lastIndexOf('_') > 0) {
            String countryCode = fileName.substring(fileName.lastIndexOf('_') + 1, fileName.lastIndexOf("."));
            String subFileName = fileName.substring(0, fileName.lastIndexOf('_')); // Delete one '_XX'
            if (subFileName.lastIndexOf('_') > 0) {
                String langCode = subFileName.substring(subFileName.lastIndexOf('_') + 1);
                if ((langCode.isEmpty()) || countryCode.isEmpty()) {
                    return "";
                } else {
                    return langCode + "_" + countryCode;
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 添加应用程序资源文件夹下的.properties 文件
     *
     * @param appPath appPath
     * @param appName appName
     * @return int
     */
    public static int addAppProperties(String appPath, String appName) {
        // 资源目录
        String propsPath = appPath + File.separator + resDir;

        // The path is anonymized before logging.
        LOGGER.warn("load App Properties from path {}", FilePathAnonyUtil.anony(propsPath,0));
        // The top-level folder feeds only resTable; the "ui" subfolder below it also feeds
        // uiResTable under "locale_appName". Both return codes are ignored and 0 is always
        // returned.
        loadPropertiesFromDir(propsPath, false, appName);
        loadPropertiesFromDir(propsPath + File.separator + "ui", true, appName);

        ++propertiesLoadedCount;
        return 0;
    }

    /**
     * 添加应用程序资源：jar包或文件夹
     *
     * @param path    path
     * @param appName appName
     */
    public static void addBundleProperties(File path, String appName) {
        // Folders are searched for the two known i18n subfolders; any other file is opened as a
        // zip archive.
        if (path.isDirectory()) {
            addFolderBundleProperties(path, appName);
        } else { // For jar, war e.g.
            addZipBundleProperties(path, appName);
        }

        ++propertiesLoadedCount;
    }

    private static void addFolderBundleProperties(File path, String appName) {
        // Both subfolders may be loaded, so WEB-INF values overwrite META-INF values for the same
        // locale and key. Neither load is a UI load, so uiResTable is not touched.
        if(FileUtil.getFile(path,"META-INF/i18n").exists() ) {
            String propsPath = path + File.separator + "META-INF" + File.separator + "i18n";
            loadPropertiesFromDir(propsPath, false, appName);
        }
        if(FileUtil.getFile(path,"WEB-INF/i18n").exists() ){
            String propsPath = path + File.separator + "WEB-INF" + File.separator + "i18n";
            loadPropertiesFromDir(propsPath, false, appName);
        }
    }

    /**
     * 压缩包条目是否位于i18n资源目录下
     *
     * @param zipEntry zipEntry
     * @return boolean
     */
    private static boolean isConstaini18n(ZipEntry zipEntry) {
        // Returns on the first prefix that matches.
        for (int index = 0; index < i18nDirList.length; index++) {
            if (zipEntry.getName().startsWith(i18nDirList[index])) {
                return true;
            }
        }

        return false;
    }

    private static void addZipBundleProperties(File path, String appName) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(path);
            Enumeration<? extends ZipEntry> zipEntrys = zipFile.entries();

            while (zipEntrys.hasMoreElements()) {
                ZipEntry zipEntry = zipEntrys.nextElement();
                String name = zipEntry.getName();

                // These suffixes repeat those in filterPattern.
                if ((name.endsWith(".properties") || name.endsWith(".exceptions"))) {
                    if (isConstaini18n(zipEntry)) {
                        String localStr = getLocaleStr(name);
                        // Unlike folder loading, an archive entry is kept only when its locale
                        // equals the system locale; for example, with system locale en_US,
                        // msg_zh_CN.properties is logged and skipped.
                        if ((localStr == null) || localStr.isEmpty() || !localStr.equals(systemLocaleStr)) {
                            LOGGER.info("getLocaleStr fail from string {}, system locale is {}, maybe the filename is not right!",
                                    name, systemLocaleStr);
                            continue;
                        }

                        // Each entry stream is closed in finally; an IOException from close leaves
                        // the entry loop and is logged by the outer handler.
                        InputStream is = null;
                        try {
                            is = zipFile.getInputStream(zipEntry);
                            ResourceLoader loader = ResourceLoader.createLoader();
                            // A missing loader is turned into an IOException so this entry is
                            // logged and the scan moves on.
                            if (loader == null) {
                                throw new IOException("loader is null");
                            }

                            loadProperties(is, loader);
                            putPropsIntoMap(localStr, loader);
                            LOGGER.info("Add bundle entity resource:path=[{}/{}]", path.getName(), name);
                        } catch (IOException e) {
                            LOGGER.error("Add bundle entity resource error: {}", e);
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("Add bundle resource error: {}", e);
        } finally {
            // The archive is closed even when opening or scanning failed partway.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    LOGGER.error("", e);
                }
            }
        }
    }

    /**
     * 读取指定应用的ui资源
     *
     * @param appName appName
     * @param locale locale
     * @return java.util.Properties
     */
    public static Properties getAppUIProperties(String appName, Locale locale) {
        // Locale.toString yields forms such as "zh_CN", which match the locale strings derived
        // from file names.
        String language = systemLocaleStr;

        if ((null != locale)) {
            language = locale.toString();
        }

        Properties props = new Properties();

        // Both tables are keyed "language_appName", for example "zh_CN_portal".
        Properties tmp1 = uiResTable.get(language + "_" + appName);

        Properties tmp2 = othersUiPropsTable.get(language + "_" + appName);

        if (tmp1 == null) {
            tmp1 = new Properties();
        }

        if (tmp2 == null) {
            tmp2 = new Properties();
        }

        // othersUiPropsTable entries are copied last, so they win on duplicate keys. The result is
        // a new Properties and is never null, even when neither table has an entry.
        props.putAll(tmp1);
        props.putAll(tmp2);

        return props;
    }

    /**
     * 获取指定appName的资源
     *
     * @param appName appName
     * @param language 国家代码
     * @return java.util.Properties
     */
    public static Properties getAppUIProperties(String appName, String language) {

        // Reads only othersUiPropsTable and returns the stored object itself, or null when nothing
        // was loaded for that key.
        Properties res = othersUiPropsTable.get(language + "_" + appName);

        return res;
    }

    /**
     * 读取指定语言的所有ui资源
     *
     * @param locale locale
     * @return java.util.Properties
     */
    public static Properties getAllUIResource(Locale locale) {
        // With a null locale, the system locale string is used.
        String language = systemLocaleStr;

        if (null != locale) {
            language = locale.toString();
        }

        ////////////// add default language res ///////////////////
        Iterator<Map.Entry<String, Properties>> it = uiResTable.entrySet().iterator();
        Properties result = new Properties();
        while (it.hasNext()) {
            Map.Entry<String, Properties> entry = it.next();
            // Prefix match: "zh" selects every "zh_CN_app" entry as well as other zh variants.
            // Hashtable order decides which app wins on a shared key.
            if (entry.getKey().startsWith(language)) {
                result.putAll(entry.getValue());
            }
        }

        //////////add other apps res//////////////////
        it = othersUiPropsTable.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Properties> entry = it.next();
            // Applied after uiResTable, so these values override UI values with the same key.
            if (entry.getKey().startsWith(language)) {
                result.putAll(entry.getValue());
            }
        }

        return result;
    }

    /**
     * 加载目录下的资源文件
     *
     * @param dirPath dirPath
     * @param isUI isUI
     * @param appName appName
     * @return 0 - SUCCESS, NZ - failure
     */
    private static int loadPropertiesFromDir(String dirPath, boolean isUI, String appName) {
        File file = FileUtil.getFile(dirPath);

        // Returns -1 when the folder is missing or unreadable, or when listing fails; 0 means the
        // folder was scanned, even if it held no matching files.
        if (!(file.exists() && file.canRead())) {
            LOGGER.info("load AppProperties fail from path {}, maybe i18n directory not exist!", file.getName());
            return -1;
        }

        String[] files = file.list(new MyFilter(filterPattern));

        if (files == null) {
            LOGGER.info("there are no any Properties files in the path");
            return -1;
        }

        // 加载文件
        for (String fileName : files) {
            // Files whose names give no locale are skipped; every locale found is loaded, not only
            // the system one.
            String localStr = getLocaleStr(fileName);
            if ((localStr == null) || localStr.isEmpty()) {
                LOGGER.info("getLocaleStr fail from string {}, system locale is {}, maybe the filename is not right!",
                        fileName, systemLocaleStr);
                continue;
            }
            String fullFileName = dirPath + File.separator + fileName;

            Properties props = new Properties();
            ResourceLoader loader = ResourceLoader.createLoader();

            loadProperties(fullFileName, loader);

            // UI keys are copied into a new Properties, so uiResTable keeps its own object.
            if (isUI) {
                Properties uiprops = getProperteis(loader);
                putPropsIntodUIMap(localStr + "_" + appName, uiprops);
            }

            /////////////////// add all tree for usual register ////////////////
            if (props != null) {
                // Every file, UI or not, also feeds resTable.
                putPropsIntoMap(localStr, loader);
            }

        }
        return 0;
    }

    /**
     * 从文件加载资源到loader中
     *
     * @param filename filename
     * @param loader loader
     */
    private static void loadProperties(String filename, ResourceLoader loader) {
        File propsFile = FileUtil.getFile(filename);

        // On a missing, unreadable or directory path, the loader is left empty and only a log line
        // is written.
        if (!(propsFile.exists() && propsFile.canRead() && !propsFile.isDirectory())) {
            LOGGER.info("load propsfile fail from file {}", filename);
            return;
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = FileUtil.getFileInputStream(propsFile);
            loader.load(fileInputStream);
        } catch (IOException e) {
            LOGGER.error("load Properties error: {}", e);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                LOGGER.error("close IO exception: {}", e);
            }
        }
    }

    /**
     * The caller owns the stream and must close it.
     */
    private static void loadProperties(InputStream is, ResourceLoader loader) {
        try {
            loader.load(is);
        } catch (IOException e) {
            LOGGER.error("load Properties error: {}", e);
        }
    }

    /**
     * 加载其他应用的资源
     *
     * @param appName 应用名称
     * @param language String 例如：zh_CN
     */
    public static void loadOthersResFile(String appName, String language) {
        Properties props = FileResourceUtil.getAppI18nResourceLanguage(appName, language);

        // The fetched Properties is stored directly when the key is new; otherwise it is merged
        // into the stored one.
        putOthersPropsIntodUIMap(language + "_" + appName, props);

        // Keys and values are cast to String and also copied into resTable as "language_key", so
        // findString can resolve them.
        Enumeration<Object> e = props.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            String value = (String) props.get(key);
            resTable.put(language + "_" + key, value);
        }
    }

    /**
     * 加载其他应用的所有语言的资源
     */
    public static void loadOthersResFiles() {
        // Loads every language of every app that FileResourceUtil reports.
        String[] allApps = FileResourceUtil.getAllAppsList();

        for (int i = 0; i < allApps.length; i++) {
            String[] allLanguage = FileResourceUtil.getLanguageFromApps(allApps[i]);
            for (int j = 0; j < allLanguage.length; j++) {
                loadOthersResFile(allApps[i], allLanguage[j]);
            }
        }

    }

    private static void putPropsIntoMap(String localeStr, ResourceLoader loader) {
        Iterator<String> keys = loader.getKeys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Overwrites any value already stored under the same locale and key, so the last load
            // wins.
            resTable.put(localeStr + "_" + key, loader.getString(key));
        }

    }

    private static void putPropsIntodUIMap(String appKey, Properties props) {
        // The first Properties stored for a key is kept as the target, and later loads copy their
        // entries into it, replacing duplicates.
        Properties propsInTable = uiResTable.get(appKey);
        if (propsInTable == null) {
            uiResTable.put(appKey, props);
        } else {
            Enumeration<Object> e = props.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                String value = (String) props.get(key);
                propsInTable.put(key, value);
            }
        }
    }

    private static void putOthersPropsIntodUIMap(String appKey, Properties props) {
        Properties propsInTable = othersUiPropsTable.get(appKey);
        if (propsInTable == null) {
            othersUiPropsTable.put(appKey, props);
        } else {
            Enumeration<Object> e = props.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                String value = (String) props.get(key);
                propsInTable.put(key, value);
            }
        }
    }

    private static Properties getProperteis(ResourceLoader loader) {
        Properties props = new Properties();
        Iterator<String> keys = loader.getKeys();
        while (keys.hasNext()) {
            String key = keys.next();
            props.put(key, loader.getString(key));
        }
        return props;
    }

    /**
     * 在ResourceMgr中获取国际化的字符串 内部调用internalFindString()
     * internalFindString()从resTable中把数据读取出来，如果resTable中不存在messageKey对应的数据，
     * 将返回以'!'包围的messageKey
     *
     * @param key key
     * @param locale locale
     * @return java.lang.String
     */
    public static String findString(String key, Locale locale) {
        // A missing key comes back wrapped in '!', so "title" yields "!title!".
        return internalFindString(key, true, locale);
    }

    /**
     * 在ResourceMgr中获取国际化的字符串 内部调用internalFindString() internalFindString()
     * 从resTable中把数据读取出来，如果resTable中不存在messageKey对应的数据，
     * 将直接返回messageKey本身
     *
     * @param key key
     * @param locale locale
     * @return java.lang.String
     */
    public static String findStringNoSigned(String key, Locale locale) {
        return internalFindString(key, false, locale);
    }

    /**
     * 在当前本地语言的资源文件中是否存在消息messageKey
     *
     * @param messageKey messageKey
     * @param locale locale
     * @return boolean
     */
    public static boolean isHaveString(String messageKey, Locale locale) {
        return isHaveStringInter(messageKey, locale);
    }

    private static boolean isHaveStringInter(String messageKey, Locale locale) {
        String language = systemLocaleStr;

        if ((null != locale)) {
            language = locale.toString();
        }

        // Any stored value counts, including an empty string.
        String message = resTable.get(language + "_" + messageKey);

        if (message != null) {
            return true;
        } else {
            return false;
        }
    }

    private static String internalFindString(String messageKey, boolean isSigned, Locale locale) {
        // With no system locale string, no lookup is tried and the fallback below is returned.
        if ((null == systemLocaleStr)) {
            LOGGER.error("internalFindString error, the locale is null !");
        } else {
            String localeStr = ((locale == null) ? systemLocaleStr : locale.toString());
            // For locale zh_CN and key "a", the lookup key is "zh_CN_a". There is no fallback to
            // the system locale when a requested locale is missing.
            String message = resTable.get(localeStr + "_" + messageKey);
            if (message != null) {
                return message;
            }
        }
        // 如果Bundle中没有数据，就以messageKey本身怍为返回值

        String retValue = messageKey;

        // Only findString sets isSigned; findStringNoSigned returns the bare key.
        if (isSigned) {
            retValue = '!' + retValue + '!';
        }

        return retValue;
    }

    /**
     * 获取ResourceLoadCount
     *
     * @return int ResourceLoadCount
     */
    public static int getPropertiesLoadedCount() {
        // Counts load calls, not files or keys loaded.
        return propertiesLoadedCount;
    }

    /**
     * 文件过滤类 <br>
     * 过滤掉不为.properties/.exceptions的文件，仅留下这两种文件
     */
    private static class MyFilter implements FilenameFilter {
        /**
         * Suffixes that a file name must end with.
         */
        private String[] fileTypes;

        /**
         * 构造器，提供参数型，重载参数 其中参数filterPattern的样式，多个扩展名以";"分隔(如下)
         * filterPattern = ".properties;.exceptions";
         *
         * @param types types
         */
        public MyFilter(String types) {
            // ".properties;.exceptions" becomes two suffixes.
            fileTypes = types.split(";");
        }

        /**
         * 实现FilenameFilter接口的accept方法 过滤掉非".properties",".exceptions"文件，
         * 仅留下这两种文件
         *
         * @param dir dir
         * @param name name
         * @return boolean
         */
        @Override
        public boolean accept(File dir, String name) {
            // Matching is by ending only, so "x.properties.bak" is rejected, and a null name is
            // rejected.
            if (name != null) {
                for (String fileType : fileTypes) {
                    if (name.endsWith(fileType)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
