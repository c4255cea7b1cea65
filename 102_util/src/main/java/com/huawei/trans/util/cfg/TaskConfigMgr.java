/*
 * Serves configuration values by key and caches each lookup in a shared map. On a first request,
 * get asks the database when the system is in integrated status, then falls back to the
 * trans_ems.cfg manager, and caches the result, caching a miss as null. A timer started in the
 * static block checks the file's modification time every second; on a change it rewrites only the
 * keys added through registryRefresh, with values read straight from the file. getInt, getLong and
 * getBoolean parse the cached string.
 */
package com.huawei.trans.util.cfg;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.trans.util.sysmanager.TETransEmsCfgManagerBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * task配置文件管理类，实现对配置文件的读取操作
 *
 */
public class TaskConfigMgr {

    private static final Logger LOGGER = LoggerFactory.getLogger(TaskConfigMgr.class);

    /**
     * Built from the APP_ROOT environment variable; if that variable is unset, string
     * concatenation makes the path begin with the text null.
     */
    private static final String TRANS_EMS_CFG_FILE_PATH =
            System.getenv().get("APP_ROOT") + File.separator
                    + "rtsp" + File.separator + "CBBTrans" + File.separator + "etc" + File.separator + "oss_cfg"
                    + File.separator + "trans" + File.separator + "core" + File.separator + "conf" + File.separator
                    + "trans_ems.cfg";

    public static final int CFG_FILE_AUTO_REFRESH_PERIOD = 1000;

    /**
     * Modification time seen at the last refresh. File.lastModified gives 0 for a missing file, so
     * a file that appears or disappears also counts as a change.
     */
    private static long transEmsLastModified = 0;

    private static Map<String, String> taskCfgs;

    /**
     * Keys that the timer rewrites on each file change; the copy-on-write set lets the timer
     * iterate while other threads add or remove keys.
     */
    private static Set<String> timerRefreshKeys;

    static {
        transEmsLastModified = new File(TRANS_EMS_CFG_FILE_PATH).lastModified();

        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long lastModified = new File(TRANS_EMS_CFG_FILE_PATH).lastModified();
                if (lastModified == transEmsLastModified) {
                    return;
                }
                /*
                 * 刷新配置
                 */
                Properties transEmsPro = loadTransEmsFile();
                // A failed load yields empty Properties, so after such a change every registered
                // key is set to null.
                transEmsLastModified = lastModified;

                for (String timerRefreshKey : timerRefreshKeys) {
                    taskCfgs.put(timerRefreshKey, transEmsPro.getProperty(timerRefreshKey));
                    LOGGER.info("Refresh config: {}, {}.", timerRefreshKey, transEmsPro.getProperty(timerRefreshKey));
                }
            }
        }, 0, CFG_FILE_AUTO_REFRESH_PERIOD);

        // These thread-safe collections are shared with the timer thread.
        taskCfgs = Collections.synchronizedMap(new HashMap<>());
        timerRefreshKeys = new CopyOnWriteArraySet<>();
    }

    /**
     * 根据配置文件的key获取配置文件的参数
     *
     * @param cfgKey 配置文件的key
     * @return 返回配置文件的值；集成状态下先尝试从DB获取，失败后尝试trans_ems.cfg，否则从trans_ems.cfg获取；均失败时为Optional.empty
     */
    public static Optional<String> get(String cfgKey) {
        // A key already in the map, even with a null value, is answered from the map, so a miss is
        // not retried until the timer refreshes that key.
        if (!taskCfgs.containsKey(cfgKey)) {
            String cfgValue = null;

            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                cfgValue = loadCfgFromDB(cfgKey);
            }
            // An empty string from the DB counts as missing, and the lookup moves on to
            // trans_ems.cfg.
            if (cfgValue != null && !cfgValue.isEmpty()) {
                LOGGER.info("Success to load the configuration via DB, key: {}, value: {}.", cfgKey, cfgValue);
            } else {
                cfgValue = loadCfgFromTransEms(cfgKey);
                if (cfgValue != null && !cfgValue.isEmpty()) {
                    LOGGER.info("Success to load the configuration via trans_ems.cfg, key: {}, value: {}.",
                            cfgKey, cfgValue);
                } else {
                    // Empty file values become null, so the cache and the returned Optional treat
                    // them as absent.
                    cfgValue = null;
                    LOGGER.info("Failed to load the configuration via DB & trans_ems.cfg, key: {}, value: {}.",
                            cfgKey, cfgValue);
                }
            }
            taskCfgs.put(cfgKey, cfgValue);
        }
        return Optional.ofNullable(taskCfgs.get(cfgKey));
    }

    /**
     * 通过配置文件的key获取配置文件的int型参数
     *
     * @param cfgKey 配置文件的key
     * @return 返回提取出来的int型参数
     */
    public static Optional<Integer> getInt(String cfgKey) {
        try {
            // The parse runs inside map, so its NumberFormatException surfaces here: "42" gives
            // 42, while "4x" or " 42" is logged and gives empty.
            return get(cfgKey).map(cfgVal -> Integer.parseInt(cfgVal));
        } catch (NumberFormatException nfe) {
            LOGGER.error("Invalid integer for cfgKey: {}.", cfgKey);
            return Optional.empty();
        }
    }

    /**
     * 通过配置文件的key获取配置文件的long型参数
     *
     * @param cfgKey 配置文件的key
     * @return 返回提取出来的long型参数
     */
    public static Optional<Long> getLong(String cfgKey) {
        try {
            // Same as getInt but with Long.parseLong, so "3000000000" succeeds here where getInt
            // would fail.
            return get(cfgKey).map(cfgVal -> Long.parseLong(cfgVal));
        } catch (NumberFormatException nfe) {
            LOGGER.error("Invalid long for cfgKey: {}.", cfgKey);
            return Optional.empty();
        }
    }

    /**
     * 通过配置文件的key获取配置文件的boolean型参数
     *
     * @param cfgKey 配置文件的key
     * @return 返回提取出来的boolean型参数
     */
    public static Optional<Boolean> getBoolean(String cfgKey) {
        String s = get(cfgKey).orElse("");
        // An empty result means no value. Any other text gives true only if it equals true
        // ignoring case, so "yes" gives false.
        if (!s.isEmpty()) {
            return Optional.of(Boolean.parseBoolean(s));
        } else {
            return Optional.empty();
        }
    }

    /**
     * 通过关键字开启定时刷新，时间为配置的默认时间
     *
     * @param regKey 关键字key
     */
    public static void registryRefresh(String regKey) {
        // Registering does not load the key; it is only rewritten on the next change to the file.
        timerRefreshKeys.add(regKey);
    }

    /**
     * 通过关键字关闭定时刷新
     *
     * @param unregKey 关键字key
     */
    public static void unregistryRefresh(String unregKey) {
        timerRefreshKeys.remove(unregKey);
    }


    /**
     * 通过关键字从数据库中获取配置文件的内容
     *
     * @param cfgKey 关键字key
     * @return 返回配置文件的内容
     */
    private static String loadCfgFromDB(String cfgKey) {
        return UserCfgParamMgr.getInstance().GetTransValueByName(cfgKey);
    }

    /**
     * 根据关键字从trans_ems配置文件中获取配置文件的内容
     *
     * @param cfgKey 关键字key
     * @return 返回配置文件中的内容
     */
    private static String loadCfgFromTransEms(String cfgKey) {
        return TETransEmsCfgManagerBean.getInstance().getValue(cfgKey);
    }

    /**
     * 加载TRANS_EMS_CFG_FILE_PATH指定的TransEms配置文件
     *
     * @return 返回properties对象
     */
    private static Properties loadTransEmsFile() {
        Properties transEmsPro = new Properties();
        FileInputStream imapStream = null;
        try {
            imapStream = new FileInputStream(TRANS_EMS_CFG_FILE_PATH);
            // Any failure to open or parse the file is logged, and the partly filled or empty
            // Properties is still returned.
            transEmsPro.load(imapStream);
        } catch (Exception ex) {
            LOGGER.error("Load trans_ems.cfg failed!", ex);
        } finally {
            try {
                if (null != imapStream) {
                    imapStream.close();
                }
            } catch (IOException e) {
                LOGGER.error("", e);
            }
        }
        return transEmsPro;
    }

}
