/*
 * Carries the full result of second authentication: whether it is needed, the check result value,
 * the user it applies to and an error code. All four are set in the constructor. Every field
 * except userInfo also has a setter.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

public class SecondAuthResultInfo {
    /**
     * Holds one of the four SecondAuthCheckResultType outcomes despite the "is" prefix in its
     * name.
     */
    SecondAuthCheckResultType isNeedSecondAuth;
    int checkResultValue;
    /**
     * Set only by the constructor, because there is no setter. It may be null, which toString
     * handles.
     */
    SecondAuthUserInfo userInfo;
    int errorCode;

    /**
     * 构造函数
     * 
     * @param isNeedSecondAuth 是否需要进行二次认证
     * @param userInfo 二次认证对应的用户实例
     * @param checkResultValue 校验结果值
     * @param errorCode 错误码
     */
    public SecondAuthResultInfo(SecondAuthCheckResultType isNeedSecondAuth,
            SecondAuthUserInfo userInfo, int checkResultValue, int errorCode) {
        this.isNeedSecondAuth = isNeedSecondAuth;
        this.userInfo = userInfo;
        this.checkResultValue = checkResultValue;
        this.errorCode = errorCode;
    }

    /**
     * Calls getUserName only when userInfo is non-null and otherwise prints an empty name. For
     * example, NOTNEED with a null user and zeros prints
     * "{isNeedSecondAuth=NOTNEED,checkResultValue=0,userName=,errorCode=0".
     */
    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();
        temp.append("{isNeedSecondAuth=")
                .append(isNeedSecondAuth)
                .append(",checkResultValue=")
                .append(checkResultValue)
                .append(",userName=")
                .append(null != userInfo ? userInfo.getUserName() : "")
                .append(",errorCode=")
                .append(errorCode);
        return temp.toString();
    }

    /**
     * 获取是否需要进行二次认证的标识
     * 
     * @return 是否需要进行二次认证的标识
     */
    public SecondAuthCheckResultType getIsNeedSecondAuth() {
        return isNeedSecondAuth;
    }

    /**
     * 获取二次认证进行匹配校验的结果值
     * 
     * @return 校验结果值
     */
    public int getCheckResultValue() {
        return checkResultValue;
    }

    /**
     * 获取二次认证对应的用户实例
     * 
     * @return 二次认证对应的用户实例
     */
    public SecondAuthUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 获取二次认证中错误码
     * 
     * @return 二次认证中错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 设置是否需要二次认证
     * 
     * @param isNeedSecondAuth 是否需要二次认证
     */
    public void setIsNeedSecondAuth(SecondAuthCheckResultType isNeedSecondAuth) {
        this.isNeedSecondAuth = isNeedSecondAuth;
    }

    /**
     * 设置二次认证进行匹配校验的结果值
     * 
     * @param checkResultValue 二次认证进行匹配校验的结果值
     */
    public void setCheckResultValue(int checkResultValue) {
        this.checkResultValue = checkResultValue;
    }

    /**
     * 设置二次认证中的错误码
     * 
     * @param errorCode 二次认证中的错误码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

}
