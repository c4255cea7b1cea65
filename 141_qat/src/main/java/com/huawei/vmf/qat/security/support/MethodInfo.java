package com.huawei.vmf.qat.security.support;

/**
 * 
 * Description:Method info.
 */
public class MethodInfo {

    private long cmdCode;

    private String methodName;

    /**
     * Method information.
     * @param methodName Name of the method
     * @param cmdCode Command ID
     */
    public MethodInfo(String methodName,long cmdCode) {
        this.methodName = methodName;
        this.cmdCode = cmdCode;
    }

    public long getCmdCode() {
        return this.cmdCode;
    }

    public String getMethodName() {
        return this.methodName;
    }

}
