// Stand-in for the platform's trace end point (outside code): which application and process handle a
// traced call, and their message address; a tracker writes it into its trace record.
package com.huawei.talc.api;

public class AppPoint {
    private String appName;

    private String processName;

    private String messageIP;

    private int messagePort;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setMessageIP(String messageIP) {
        this.messageIP = messageIP;
    }

    public void setMessagePort(int messagePort) {
        this.messagePort = messagePort;
    }

    @Override
    public String toString() {
        return appName + "/" + processName + "@" + messageIP + ":" + messagePort;
    }
}
