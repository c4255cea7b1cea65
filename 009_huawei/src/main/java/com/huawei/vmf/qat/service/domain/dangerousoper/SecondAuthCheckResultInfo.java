/*
 * Carries the outcome of a second-authentication check: a result type and an error code, with a
 * compact text form for logging.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

public class SecondAuthCheckResultInfo {
    /**
     * Package-private fields, so same-package code can read them directly.
     */
    SecondAuthCheckResultType resultType;
    int errorCode;

    /**
     * Leaves errorCode at its default of 0.
     */
    public SecondAuthCheckResultInfo(SecondAuthCheckResultType resultType) {
        this.resultType = resultType;
    }

    /**
     * For example, NEED with error code 0 prints as "{resultType= NEED, error=0}".
     */
    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();
        temp.append("{resultType= ")
                .append(resultType)
                .append(", error=")
                .append(errorCode)
                .append("}");
        return temp.toString();
    }
    
    public SecondAuthCheckResultInfo(SecondAuthCheckResultType resultType,
            int errorCode) {
        this.resultType = resultType;
        this.errorCode = errorCode;
    }

    /**
     * 获取结果类型
     * @return 结果类型
     */
    public SecondAuthCheckResultType getResultType() {
        return resultType;
    }

    /**
     * 获取错误码
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 设置结果类型 
     * @param resultType 结果类型
     */
    public void setResultType(SecondAuthCheckResultType resultType) {
        this.resultType = resultType;
    }

    /**
     * 设置错误码
     * @param errorCode 错误码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
