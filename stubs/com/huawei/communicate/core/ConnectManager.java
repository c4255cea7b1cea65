// Stand-in for the message-bus client's connection manager (outside code): the identity this process
// sends under, taken from the bus settings (Configuration: ProcID, ProcHandle, PROCESS_NAME).
package com.huawei.communicate.core;

import com.huawei.communicate.core.info.ProcessInfo;

public final class ConnectManager {
    private ConnectManager() {
    }

    /**
     * @return this process's identity on the bus, or null when the settings do not give one
     */
    public static ProcessInfo getDefaultProcessInfo() {
        return Configuration.getInstance().getDefaultProcessInfo();
    }
}
