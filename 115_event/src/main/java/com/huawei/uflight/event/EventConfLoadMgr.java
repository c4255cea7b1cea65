/*
 * Loads the event client configuration into one shared instance and hands out the process info
 * holders the dispatchers use. initConf reads a properties file under the APP_ROOT environment
 * directory, adding an extra sub-path in integrated deployments, and derives the server URL and
 * two flags from it. The server URL, the flags and the runtime holder are only meaningful once
 * initConf has returned true.
 */
package com.huawei.uflight.event;

import com.huawei.uflight.event.process.INeProcessInfoHolder;
import com.huawei.uflight.event.process.IProcessInfoHolder;
import com.huawei.uflight.event.process.impl.DefaultNEProcessInfoHolder;
import com.huawei.uflight.event.process.impl.DefaultProcessInfoHolder;
import com.huawei.uflight.util.DeployModeUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventConfLoadMgr {
    private static final String EVENT_SERVER_PORT = "PORT";

    private static final String EVENT_SERVER_IP = "IP";

    private static final String EVENT_PROTOCOL = "PROTOCOL";

    private static final String CONF_FILE = "conf/EventClientConfig.cfg";

    private static final String RTSP_UFLIGHT_PATH = "rtsp/Uflight/common/uflight";

    private static final String APP_ROOT_EVN = "APP_ROOT";

    /**
     * Created eagerly at class load, so every caller of getInstance shares one configuration.
     */
    private static EventConfLoadMgr instance = new EventConfLoadMgr();

    private static final Logger LOGGER = LoggerFactory.getLogger(EventConfLoadMgr.class);

    private volatile IProcessInfoHolder processInfoHolder;

    private volatile INeProcessInfoHolder neProcessInfoHolder;

    private boolean withRemoteDispatcher;

    /**
     * Defaults to true, so isUFlightRuntime reports true before initConf has run or when the key
     * is absent.
     */
    private boolean uflightRuntime = true;

    private String serverURL;

    public static EventConfLoadMgr getInstance() {
        return instance;
    }

    public INeProcessInfoHolder getNeProcessInfoHolder() {
        // Falls back to a default holder on first access when none was set, and keeps returning
        // that instance afterwards.
        if (null == neProcessInfoHolder) {
            neProcessInfoHolder = new DefaultNEProcessInfoHolder();
        }
        return neProcessInfoHolder;
    }

    public IProcessInfoHolder getProcessInfoHolder() {
        return processInfoHolder;
    }

    public void setNeProcessInfoHolder(INeProcessInfoHolder infoHolder) {
        this.neProcessInfoHolder = infoHolder;
    }

    public void setProcessInfoHolder(IProcessInfoHolder infoHolder) {
        this.processInfoHolder = infoHolder;
    }

    public String getServerUrl() {
        return serverURL;
    }

    boolean initConf() {
        Properties prop = new Properties();
        String userPath;
        if (DeployModeUtil.isIntegratedDeployment()) {
            userPath = System.getenv(APP_ROOT_EVN) + File.separator + RTSP_UFLIGHT_PATH;
        } else {
            userPath = System.getenv(APP_ROOT_EVN);
        }
        try (BufferedReader read = Files.newBufferedReader(Paths.get(userPath + File.separator + CONF_FILE),
                StandardCharsets.UTF_8)) {
            prop.load(read);
            // The URL is derived first, so if a required key is missing the exception skips the
            // flag updates and leaves withRemoteDispatcher and uflightRuntime at their earlier
            // values.
            serverURL = constructServerURL(prop);
            // parseBoolean yields true only for the text true in any letter case; any other value,
            // such as yes, counts as false.
            withRemoteDispatcher = Boolean.parseBoolean(prop.getProperty("is_remote_dispatcher", "false"));
            uflightRuntime = Boolean.parseBoolean(prop.getProperty("is_uflight_runtime", "true"));
            if (uflightRuntime) {
                processInfoHolder = new DefaultProcessInfoHolder();
            }
        } catch (IOException | IllegalArgumentException ex) {
            LOGGER.error("getServerURL error", ex);
            return false;
        }
        return true;
    }

    private String constructServerURL(Properties prop) {
        String protocol = prop.getProperty(EVENT_PROTOCOL);
        String ip = prop.getProperty(EVENT_SERVER_IP);
        String port = prop.getProperty(EVENT_SERVER_PORT);
        checkNull(EVENT_PROTOCOL, protocol);
        checkNull(EVENT_SERVER_IP, ip);
        checkNull(EVENT_SERVER_PORT, port);
        return protocol + "://" + ip + ":" + port;
    }

    private void checkNull(String key, String obj) {
        if (null == obj) {
            throw new IllegalArgumentException(key + " is null");
        }
    }

    public boolean isWithRemoteDispatcher() {
        return withRemoteDispatcher;
    }

    boolean isUFlightRuntime() {
        return uflightRuntime;
    }
}
