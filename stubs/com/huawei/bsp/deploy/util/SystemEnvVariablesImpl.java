// Stand-in for the platform's environment variable accessor (outside code): SSL_ROOT, UDS_ROOT and
// OSSUSER_UDS_ROOT read through SystemUtil.getenv (see SystemUtil for defaults).
package com.huawei.bsp.deploy.util;

public class SystemEnvVariablesImpl {
    public String getSslRoot() {
        return SystemUtil.getenv("SSL_ROOT");
    }

    public String getUdsRoot() {
        return SystemUtil.getenv("UDS_ROOT");
    }

    public String getOssuserUdsRoot() {
        return SystemUtil.getenv("OSSUSER_UDS_ROOT");
    }
}
