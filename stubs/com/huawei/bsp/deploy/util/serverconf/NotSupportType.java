// Stand-in for the platform's "certificate type not supported" exception (outside code).
package com.huawei.bsp.deploy.util.serverconf;

public class NotSupportType extends Exception {
    private static final long serialVersionUID = 1L;

    public NotSupportType(String message) {
        super(message);
    }
}
