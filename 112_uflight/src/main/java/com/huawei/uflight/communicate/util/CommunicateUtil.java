/*
 * Static helpers that gather the settings the messaging layer needs: process identity from the
 * communication core's default process, MDP defaults, SSL options from imap.cfg plus the internal
 * SSL path, and one REST lookup of a loopback-IP setting. Most lookups log a failure and return
 * null or an empty Properties rather than throwing, so callers check what they get back.
 * Configuration merges getProcessPro, getMDPProperties and getCommProperties into one Properties
 * before it configures the communication core.
 */
package com.huawei.uflight.communicate.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.CommonUtil;
import com.huawei.wrap.WrapUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommunicateUtil {
    private static final String OPTION_FILE_NAME = "internal_option.xml";

    private static final String LISTENLOOPBACKIP_KEY = "/imap/common/setting_cfg/global/ListenLoopbackIP";

    private static Logger log = LoggerFactory.getLogger(CommunicateUtil.class);

    private CommunicateUtil() {

    }

    /**
     * 获取指定应用程序的APP_ROOT目录
     * 
     * @return 获取指定应用程序的安装位置
     */
    public static String getAppPathByAppName() {
        // Returns null when APP_ROOT is not set in the environment.
        return System.getenv("APP_ROOT");
    }

    /**
     * Reads the default process from the communication core's Configuration singleton; null means
     * no process is configured, and every caller shown checks for that before using it.
     */
    public static ProcessInfo getProcInfoByAppName() {
        return com.huawei.communicate.core.Configuration.getInstance().getDefaultProcessInfo();
    }

    /**
     * The bus process of the application appName: this JVM hosts one application, whose process
     * is the configured one.
     */
    public static ProcessInfo getProcInfoByAppName(String appName) {
        return getProcInfoByAppName();
    }

    public static Properties getMDPProperties() {
        return CommonUtil.getDefaultMDPProperties();
    }

    public static String getSettingProListenLoopbackIP() {
        // For a base URL B this gives
        // B/rest/settingservice/params/imap/common/setting_cfg/global/ListenLoopbackIP, so the key
        // path doubles as both URL suffix and JSON field name.
        String url = WrapUtil.getIRBaseURL() + "/rest/settingservice/params" + LISTENLOOPBACKIP_KEY;
        Map<String, String> header = new HashMap<>(1);
        header.put("Content-Type", "application/json");
        try {
            IRWebResponse response = IRWebClient.get(url, header);
            if (null == response) {
                log.error("getSettingProListenLoopbackIP failed,response is null.");
                return null;
            }

            if (response.getStatusLine().getStatusCode() == 200) {
                String result = response.getContent();
                ObjectMapper mapper = new ObjectMapper();
                // The value is read from the field named by the full key path; a missing field
                // makes get return null and textValue then throws, which the catch below turns
                // into a null result.
                return mapper.readTree(result).get(LISTENLOOPBACKIP_KEY).textValue();
            } else {
                log.error("getSettingProListenLoopbackIP failed,status code:{}",
                        response.getStatusLine().getStatusCode());
            }
        } catch (Exception e) {
            log.error("getSettingProListenLoopbackIP error:{}", e.getMessage());
        }

        // Reached on a non-200 status or on any exception, so callers see null for every kind of
        // failure.
        return null;
    }

    public static Properties getProcessPro() {
        ProcessInfo procInfo = getProcInfoByAppName();

        // Without a configured process there is no identity to send, so callers get null and skip
        // communication setup.
        if (null == procInfo) {
            return null;
        }

        Properties processPro = new Properties();
        // The char IDs are written as their numeric code, e.g. a ProcID char with code 12 becomes
        // the string "12", which Configuration later parses back with Integer.parseInt.
        processPro.put("ProcID", String.valueOf((int) procInfo.getProcID().charValue()));
        processPro.put("ProcHandle", String.valueOf((int) procInfo.getProcHandle().charValue()));
        return processPro;
    }

    /**
     * 获取通信所需的SSL配置
     */
    public static Properties getCommProperties() {
        Properties processPro = new Properties();
        // getIMapProperties returns an empty Properties when imap.cfg cannot be opened or read.
        Properties imapSecPro = getIMapProperties("imap.cfg");

        processPro.put("SSLMode", imapSecPro.getProperty("SSLMode"));
        String filePath = CommonUtil.getInternalSslPath();
        processPro.put("SSLCertFilePath", filePath);
        processPro.put("SSLOptionFileName", getCertOptionName());
        return processPro;
    }

    /**
     * 打开并设置cfg文件
     */
    private static Properties getIMapProperties(String fileName) {
        String filePath = WrapUtil.getImapConfigPath(fileName);
        return getProperties(filePath);
    }

    /**
     * 打开并设置cfg文件
     */
    private static Properties getProperties(String filePath) {
        // Load errors are only logged, so a missing file gives an empty Properties and a read
        // error can leave it partly loaded; the finally block closes the stream whenever it was
        // opened.
        log.info("loade cfg = " + filePath);
        Properties pro = new Properties();
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(filePath);
            pro.load(stream);
        } catch (FileNotFoundException e) {
            log.error("File not found " + filePath);
        } catch (IOException e) {
            log.error("Load stream fail." + e);
        } finally {
            try {
                if (null != stream) {
                    stream.close();
                }
            } catch (IOException e) {
                log.error("Close Stream Fail!" + e);
            }
        }

        return pro;
    }

    private static String getCertOptionName() {
        // When WrapUtil reports a cloud SOP environment, internal_option.xml is used; in every
        // other case, option.xml.
        if (WrapUtil.isCloudSOPEnv()) {
            return OPTION_FILE_NAME;
        }
        return "option.xml";
    }

}
