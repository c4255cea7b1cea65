/*
 * Resolves numeric error codes to localized text read from disk, and also loads help-ID and
 * description properties. getErrcodeInfo fills a per-locale map lazily on first use by scanning
 * res directories under the application root. getErrCause puts code and cause labels, read from a
 * description file, in front of that text. Only the US English and Simplified Chinese locales get
 * a map up front. Filling runs in a synchronized method that rechecks emptiness, and while a map
 * stays empty each lookup tries again.
 */
package com.huawei.u2020.frame.error.u2k;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.u2020.frame.error.util.FileOperUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ErrorCodeInfoLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorCodeInfoLoader.class);

    private static final String APP_ROOT = DefaultEnvUtil.getAppRoot();

    private static final String LANG = DefaultEnvUtil.getOssLang();

    private static final String ERRORFRAME = "ErrorFrame";

    private static final String ETC = "etc";

    private static final String ERRORCODE = "errorcode";

    private static final String ERRCODE_RTSP_RESPATH = APP_ROOT + File.separator + "rtsp";

    private static final String ERRCODE_APP_RESPATH = APP_ROOT + File.separator + ETC + File.separator + ERRORCODE;

    private static final String FILE_PREFIX = "errcode";

    private static final String FILE_SUFFIX = ".res";

    // errorcodetohelpid.properties
    private static final String HELPID_FILE_NAME = "errorcodetohelpid.properties";

    /**
     * Keyed by Locale.toString() values such as "en_US" and "zh_CN", so callers must pass the
     * locale in that form. The inner maps are filled in place and are only created in the static
     * block.
     */
    private static final Map<String, Map<Integer, String>> ERROR_INFO_MAP = new HashMap<>();

    /**
     * Shared by all locales: once any locale has loaded, the flag stays true, and the per-locale
     * emptiness check then decides whether a given map still needs loading.
     */
    private static boolean isLoaded = false;

    /**
     * Label text cached by getErrCause under LOCK; it stays null until the first successful read.
     */
    private static String errcodeDes;

    private static String errcauseDes;

    static {
        ERROR_INFO_MAP.put(Locale.US.toString(), new HashMap<>());
        ERROR_INFO_MAP.put(Locale.SIMPLIFIED_CHINESE.toString(), new HashMap<>());
    }

    private static final String DESCRI_FILENAME = "frame.res";

    private static final String DESCRI_FILE_DIR =
            ERRCODE_RTSP_RESPATH + File.separator + ERRORFRAME + File.separator + ETC
                    + File.separator + "conf" + File.separator + "ires" + File.separator + LANG;

    private ErrorCodeInfoLoader() {

    }

    /**
     * Returns the text for the code, or the code in decimal when no file defined it; a missing
     * code 1234 gives "1234". Loading is triggered when the global flag is false or this locale's
     * map is empty.
     */
    static String getErrcodeInfo(String locale, int errorCode) {
        Map<Integer, String> errCodeInfoMap = ERROR_INFO_MAP.get(locale);
        if (!isLoaded || errCodeInfoMap.isEmpty()) {
            loadErrorInfoFromResFile(locale, errCodeInfoMap);
        }
        String errcodeInfo = errCodeInfoMap.get(errorCode);
        if (errcodeInfo == null) {
            errcodeInfo = String.valueOf(errorCode);
            LOGGER.warn("the errcode {} is may not contained in the resource file. the errInfoMap size is: {}", errorCode,
                    errCodeInfoMap.size());
        }
        return errcodeInfo;
    }

    /**
     * Synchronized so two threads cannot parse into the same HashMap at once. The emptiness
     * recheck skips the work if another thread already filled the map. If parsing yields no
     * entries, the map stays empty and the next lookup reloads.
     */
    private static synchronized void loadErrorInfoFromResFile(String locale, Map<Integer, String> errCodeInfoMap) {
        if (errCodeInfoMap.isEmpty()) {
            long startTime = System.currentTimeMillis();
            buildErrorResInfo(locale, errCodeInfoMap);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            isLoaded = true;
            LOGGER.info("load the errInfoMap successfully, cost {}ms， the errInfoMap size is {}.", costTime,
                    errCodeInfoMap.size());
        }
    }

    /**
     * Directories are visited in the order getResFileDir returns them, and put overwrites earlier
     * keys. So a code defined both under ErrorFrame and in the application directory ends up with
     * the application's text.
     */
    private static void buildErrorResInfo(String locale, Map<Integer, String> errorInfoMap) {
        List<String> resFileDirList = getResFileDir(locale);
        for (String resFileDir : resFileDirList) {
            // listFiles returns null when the path is not a readable directory; such entries are
            // skipped.
            File[] files = new File(resFileDir).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String fileName = file.getName();
                if (isErrCodeResFile(fileName)) {
                    parseErrCodeResFile(errorInfoMap, file);
                }
            }
        }
    }

    /**
     * The check is case-sensitive; "errcode_abc.res" matches but "ErrCode_abc.res" does not.
     */
    private static boolean isErrCodeResFile(String fileName) {
        return fileName.startsWith(FILE_PREFIX) && fileName.endsWith(FILE_SUFFIX);
    }

    private static void parseErrCodeResFile(Map<Integer, String> errorInfoMap, File file) {
        // Read as UTF-8. An IOException ends only this file: entries already added are kept, and
        // the caller's loop goes on to the other files.
        try (BufferedReader bufferedReader =
                Files.newBufferedReader(Paths.get(file.getCanonicalPath()), StandardCharsets.UTF_8)) {
            String errInfo = bufferedReader.readLine();
            while (errInfo != null) {
                // Lines without '=', such as blank lines, are skipped without being logged.
                if (!errInfo.contains("=")) {
                    errInfo = bufferedReader.readLine();
                    continue;
                }
                addValidErrorInfo(errorInfoMap, errInfo);
                errInfo = bufferedReader.readLine();
            }
        } catch (IOException e) {
            LOGGER.error("parse file {} exception:{}", file.getName(), e.toString());
        }
    }

    private static void addValidErrorInfo(Map<Integer, String> errorInfoMap, String errInfo) {
        try {
            // Splits at the first '=', so "1001=Disk full=yes" maps 1001 to "Disk full=yes". The
            // key must parse as an int with no spaces, so " 1001=x" is logged and dropped.
            Integer errKey = Integer.parseInt(errInfo.substring(0, errInfo.indexOf('=')));
            String errValue = errInfo.substring(errInfo.indexOf('=') + 1);
            errorInfoMap.put(errKey, errValue);
        } catch (NumberFormatException e) {
            LOGGER.error("NumberFormat exception:{}", e.toString());
        }
    }

    /**
     * The order decides which text wins: rtsp directories come first (ErrorFrame at the front),
     * and the application directory comes last.
     */
    private static List<String> getResFileDir(String locale) {
        List<String> resFileDirList = new LinkedList<>();

        addRtspErrCodeResDir(locale, resFileDirList);
        addAppErrCodeResDir(locale, resFileDirList);
        return resFileDirList;
    }

    private static void addRtspErrCodeResDir(String locale, List<String> resFileDirList) {
        File[] files = new File(ERRCODE_RTSP_RESPATH).listFiles();
        if (files == null || files.length == 0) {
            LOGGER.warn("the directory {} is empty or not exist.", ERRCODE_RTSP_RESPATH);
            return;
        }

        for (File file : files) {
            // For each entry under rtsp, builds <entry>/etc/errorcode/<locale>; entries where that
            // directory is missing or empty are left out.
            String resFileDir =
                    file + File.separator + ETC + File.separator + ERRORCODE + File.separator + locale;
            File[] resFile = new File(resFileDir).listFiles();
            if (resFile == null || resFile.length == 0) {
                continue;
            }

            // ErrorFrame的目录排在最前面，最先加载
            if (resFileDir.contains(ERRORFRAME)) {
                resFileDirList.add(0, resFileDir);
            } else {
                resFileDirList.add(resFileDir);
            }
        }
    }

    private static void addAppErrCodeResDir(String locale, List<String> resFileDirList) {
        String appErrorResPath = ERRCODE_APP_RESPATH + File.separator + locale;
        File[] file = new File(appErrorResPath).listFiles();
        // Unlike the rtsp check, an existing but empty directory is still added; it simply
        // contributes no files.
        if (file == null) {
            LOGGER.warn("the directory {} is empty or not exist.", appErrorResPath);
            return;
        }
        resFileDirList.add(appErrorResPath);
    }

    /**
     * Passes each entry of the ErrorFrame errorhelpid directory to FileOperUtil.loadFile with a
     * filter on names ending in errorcodetohelpid.properties. The results are merged with putAll,
     * so a later result overwrites an earlier key. A missing or empty directory yields empty
     * Properties.
     */
    static Properties loadErrorHelpIdInfo() {
        String helpIdResDir = ERRCODE_RTSP_RESPATH + File.separator + ERRORFRAME + File.separator + ETC
                + File.separator + "errorhelpid";
        Properties properties = new Properties();
        File[] helpIdResFiles = new File(helpIdResDir).listFiles();
        if (helpIdResFiles == null || helpIdResFiles.length == 0) {
            LOGGER.error("the directory {} is empty or not exist.", helpIdResDir);
            return properties;
        }

        for (File heldIdResFile : helpIdResFiles) {
            properties.putAll(
                    FileOperUtil.loadFile(heldIdResFile, (fileName) -> fileName.endsWith(HELPID_FILE_NAME)));
        }
        return properties;
    }

    /**
     * Guards the two label fields and serializes every getErrCause call, including any map load it
     * triggers.
     */
    private static final Object LOCK = new Object();

    /**
     * Uses the language read from the environment when the class loads.
     */
    public static String getErrCause(int errorCode) {
        return getErrCause(LANG, errorCode);
    }

    public static String getErrCause(String locale, int errorCode) {
        synchronized (LOCK) {
            // The description file is reread on every call while either label is still absent.
            if (errcodeDes == null || errcauseDes == null) {
                Properties properties = getErrorDes();

                errcodeDes = properties.getProperty("ERROR_CODE");
                errcauseDes = properties.getProperty("ERROR_CAUSE");
                LOGGER.warn("Load res path = {}, errcodeDes = {}, errcauseDes= {}", DESCRI_FILENAME, errcodeDes,
                        errcauseDes);
            }
            // With labels "Error code: " and "Cause: ", and 1001 mapped to "Disk full", the result
            // is "Error code: 1001", a line separator, then "Cause: Disk full".
            return errcodeDes + errorCode + System.lineSeparator()
                    + errcauseDes + getErrcodeInfo(locale, errorCode);
        }
    }

    /**
     * Reads frame.res from the ErrorFrame conf/ires directory for the environment language, so the
     * labels follow that language whatever locale getErrCause was given.
     */
    private static Properties getErrorDes() {
        Properties properties = new Properties();
        File[] desFileDir = new File(DESCRI_FILE_DIR).listFiles();
        if (desFileDir == null || desFileDir.length == 0) {
            LOGGER.error("the directory {} is empty or not exist.", DESCRI_FILE_DIR);
            return properties;
        }

        for (File desFile : desFileDir) {
            properties.putAll(FileOperUtil.loadFile(desFile, (fileName) -> fileName.endsWith(DESCRI_FILENAME)));
        }
        return properties;
    }

    /**
     * Setting false makes the next lookup enter the loader, but a locale whose map already holds
     * entries is not reparsed, because of the emptiness recheck.
     */
    static void setIsLoaded(boolean isLoaded) {
        ErrorCodeInfoLoader.isLoaded = isLoaded;
    }
}
