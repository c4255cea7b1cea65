// Stand-in for the message-bus client's settings (outside code): this process's identity on the bus,
// from the settings ProcID and ProcHandle (decimal numbers) and PROCESS_NAME, read through
// SystemUtil.getenv (environment, system property, platform settings file); values given to
// configure() take precedence over those.
package com.huawei.communicate.core;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Configuration {
    private static final Logger LOG = LoggerFactory.getLogger(Configuration.class);

    private static final Configuration INSTANCE = new Configuration();

    private final Properties configured = new Properties();

    private Configuration() {
    }

    public static Configuration getInstance() {
        return INSTANCE;
    }

    /**
     * Takes over the client settings (ProcID, ProcHandle, the bus address MDPIP/MDPPort, SSL mode and
     * certificate settings); later calls add to and replace earlier values. The flags are not used
     * by the stand-in.
     */
    public synchronized void configure(Properties properties, boolean... flags) {
        configured.putAll(properties);
        LOG.info("bus client configured: {}", configured.stringPropertyNames());
    }

    /**
     * @return the value configure() was given for name, else the setting of that name, else null
     */
    public String getSetting(String name) {
        String value = configured.getProperty(name);
        return value == null ? SystemUtil.getenv(name) : value;
    }

    /**
     * Whether the client may use the router's MRB REST service; the stand-in routes the same way
     * either way and only logs the choice.
     */
    public void setEnableMrbIRService(boolean enable) {
        LOG.info("MRB IR service {}", enable ? "enabled" : "disabled");
    }

    /**
     * @return this process's id, handle and name on the bus, or null when ProcID or ProcHandle is not
     *     set or not a number
     */
    public ProcessInfo getDefaultProcessInfo() {
        String procId = getSetting("ProcID");
        String procHandle = getSetting("ProcHandle");
        if (procId == null || procHandle == null) {
            return null;
        }
        try {
            return new ProcessInfo((char) Integer.parseInt(procId.trim()), (char) Integer.parseInt(procHandle.trim()),
                SystemUtil.getenv("PROCESS_NAME"));
        } catch (NumberFormatException e) {
            LOG.error("ProcID {} / ProcHandle {} is not a number", procId, procHandle);
            return null;
        }
    }
}
