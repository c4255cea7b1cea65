// Stand-in for the message-bus client's settings (outside code): this process's identity on the bus,
// from the settings ProcID and ProcHandle (decimal numbers) and PROCESS_NAME, read through
// SystemUtil.getenv (environment, system property, platform settings file).
package com.huawei.communicate.core;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.communicate.core.info.ProcessInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Configuration {
    private static final Logger LOG = LoggerFactory.getLogger(Configuration.class);

    private static final Configuration INSTANCE = new Configuration();

    private Configuration() {
    }

    public static Configuration getInstance() {
        return INSTANCE;
    }

    /**
     * @return this process's id, handle and name on the bus, or null when ProcID or ProcHandle is not
     *     set or not a number
     */
    public ProcessInfo getDefaultProcessInfo() {
        String procId = SystemUtil.getenv("ProcID");
        String procHandle = SystemUtil.getenv("ProcHandle");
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
