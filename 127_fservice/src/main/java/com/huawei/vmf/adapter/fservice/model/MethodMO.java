package com.huawei.vmf.adapter.fservice.model;

import java.util.Map;

/**
 * An operation sent to the device as a method call rather than as configuration; methodName picks
 * the method the schema maps it to.
 */
public abstract class MethodMO extends VmfMO {
    private static final long serialVersionUID = 2290573611736212415L;

    /**
     * methodName is plain mutable state. A subclass that takes extra parameters must override
     * setParamEx, because the base body discards them.
     */
    private String methodName;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Takes the method's extra parameters (name to value); a method with none ignores them.
     */
    protected void setParamEx(Map<String, String> ex) {
    }
}
