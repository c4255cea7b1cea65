// Stand-in for the platform's process model (outside code): a process's addresses keyed by role.
package com.huawei.bsp.deploy.model;

import java.util.Map;

public class ProcessInfo {
    private final Map<String, IpPortPair> value;

    public ProcessInfo(Map<String, IpPortPair> value) {
        this.value = value;
    }

    public Map<String, IpPortPair> getValue() {
        return value;
    }
}
