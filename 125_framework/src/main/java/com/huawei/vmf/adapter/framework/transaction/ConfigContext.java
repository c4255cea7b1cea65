/*
 * Transaction context that also carries a default operation string.
 */
package com.huawei.vmf.adapter.framework.transaction;

public class ConfigContext extends Context {
    /**
     * Null until set; nothing here supplies a default.
     */
    private String defaultOperation;

    public String getDefaultOperation() {
        return defaultOperation;
    }

    public void setDefaultOperation(String defaultOperation) {
        this.defaultOperation = defaultOperation;
    }

}
