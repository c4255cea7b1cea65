/*
 * Works out, once per process, the application name and the log root that make up the extinfo file
 * paths. The private constructor reads system properties and falls back to an application
 * definition file for the name. getInstance hands out the single instance, which SingletonHolder
 * builds lazily. The path helpers join these values for TalcExtInfoLoggerFactory.
 */
package com.huawei.u2020.frame.talcmon.log.config;

import com.huawei.bsp.util.JsonUtil;
import com.huawei.talc.save.utils.FileCheckUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TalcExtInfoConfig {
    public static final String DEFAULT_MAX_FILE_SIZE = "10M";

    public static final String DEFAULT_MAX_BACKUP = "15";

    private static final Logger LOGGER = LoggerFactory.getLogger(TalcExtInfoConfig.class);
    /**
     * log sub directory name.
     */
    private static final String TALCMON_EXTINFO_FILE = "extinfo";

    /**
     * key of app name in system properties.
     */
    private static final String APPNAME_PROP_KEY = "AppName";

    /**
     * key of log directory in system properties.
     */
    private static final String LOGDIR_PROP_KEY = "log.dir";

    /**
     * key of TalcLogPath in system properties.
     */
    private static final String TALCLOGPATH_PROP_KEY = "TalcLogPath";

    /**
     * file of app define.
     */
    private static final String APP_DEFINE_FILE = "/pub/app_define.json";

    private static final String APPROOT_ENV_KEY = "APP_ROOT";

    private static final String ENCODING = "UTF-8";

    private static final String NAME_KEY = "name";

    private String appName;

    private String logDir;

    /**
     * private constructor.
     */
    private TalcExtInfoConfig() {
        appName = System.getProperty(APPNAME_PROP_KEY);
        if (appName == null) {
            setAppName();
        }
        // TalcLogPath takes precedence. Otherwise the parent of log.dir is used:
        // log.dir=/opt/svc/log gives /opt/svc/log/.. as the root. If neither property is set, the
        // root is empty.
        logDir = System.getProperty(TALCLOGPATH_PROP_KEY);

        if (null == logDir) {
            String tmpLogDir = System.getProperty(LOGDIR_PROP_KEY);
            if (tmpLogDir != null) {
                logDir = tmpLogDir + File.separator + "..";
            } else {
                logDir = "";
            }
        }

        LOGGER.info("app name is {}, log dir is {}", appName, logDir);
    }

    private void setAppName() {
        appName = System.getProperty("APP_NAME");
        if (appName != null) {
            return;
        }
        // otherwise read the app name from the app_define file
        String pwd = System.getenv(APPROOT_ENV_KEY);
        // Name lookup order is the AppName property, then APP_NAME, then the name field of this
        // file under the APP_ROOT directory.
        String appDefine = FileCheckUtils.checkFilePath(pwd + APP_DEFINE_FILE);

        try {
            byte[] bytes = Files.readAllBytes(Paths.get(appDefine));
            Map<String, Object> jObj = JsonUtil.parseJsonToJava(new String(bytes, ENCODING), Map.class);
            if (jObj != null && jObj.get(NAME_KEY) != null) {
                appName = (String) jObj.get(NAME_KEY);
            }
        } catch (IOException e) {
            appName = "";
        } finally {
            if (appName == null) {
                appName = "";
            }
        }
    }

    /**
     * The holder is initialized on the first getInstance call, so the properties and the file are
     * read then and not again.
     */
    static class SingletonHolder {
        static TalcExtInfoConfig instance = new TalcExtInfoConfig();
    }

    public static TalcExtInfoConfig getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Builds the full path of a live log file. For example, appName svc and postfix talc.dat under
     * root R give R/talcmon/extinfo/svc_talc.dat, with platform separators.
     */
    public String getTalcmonExtLogFilePath(String postfix) {
        final String logPath = getTalcmonLogDir();
        if (logPath.isEmpty()) {
            return "";
        }
        return logPath + File.separator + appName + '_' + postfix;
    }

    /**
     * Same name without the directory. The factory passes it to its cleanup component as the file
     * prefix to match.
     */
    public String getLogFileName(String postfix) {
        return appName + '_' + postfix;
    }

    public String getTalcmonLogDir() {
        return logDir + File.separator + "talcmon" + File.separator + TALCMON_EXTINFO_FILE;
    }
}
