/*
 * Checked exception carrying an integer error code and an optional message, which reports its code
 * to TrackerWrapper as soon as it is built. Each constructor sets its fields before calling
 * addTrackerInfo, so the reported description sees them.
 */
package com.huawei.vmf.adapter.common.exception;

import org.springframework.util.StringUtils;

/**
 * VMF层异常类封装，异常携带错误码
 *
 */
public class VMFException extends Exception{

    private static final long serialVersionUID = 543890907406483040L;

    private int errorCode;

    private String errorMessage;

    /**
     * Copies the code and message from the other VMFException type of the same simple name and
     * keeps that exception as the cause.
     */
    public VMFException(com.huawei.vmf.common.exception.VMFException vmfException) {
        super(vmfException);
        this.errorCode = vmfException.getErrorCode();
        this.errorMessage = vmfException.getMessage();
        addTrackerInfo(VMFException.class);
    }
    /**
     * 添加错误码
     *
     * @param errorCode 错误码
     */
    public VMFException(int errorCode) {
        // The message embeds the code, so VMFException(7) reports "The ErrorCode is:7" as its
        // description.
        super("The ErrorCode is:" + errorCode);
        this.errorCode = errorCode;
        addTrackerInfo(VMFException.class);
    }

    /**
     * 添加错误详情描述，构造VMF异常
     *
     * @param errorCode 错误码
     * @param details 错误接口调用信息（一般是方法名）
     */
    public VMFException(int errorCode, String details) {
        super(details);
        this.errorCode = errorCode;
        addTrackerInfo(VMFException.class);
    }

    /**
     * 添加错误详情描述和原始异常，构造VMF异常
     *
     * @param errorCode 错误码
     * @param details 错误接口调用信息（一般是方法名）
     * @param cause 原始异常
     */
    public VMFException(int errorCode, String details, Throwable cause) {
        super(details, cause);
        this.errorCode = errorCode;
        addTrackerInfo(VMFException.class);
    }

    /**
     * 添加原始异常，构造VMF异常
     *
     * @param errorCode 错误码
     * @param  cause 原始异常
     */
    public VMFException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        addTrackerInfo(VMFException.class);
    }

    public VMFException(int errorCode, Throwable cause,String errorMessage) {
        super(cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        addTrackerInfo(VMFException.class);
    }

    //指定记录父类类型（可指定继承该类的派生子类类型）
    protected final void addTrackerInfo(Class<?> clazz) {
        // Reports only when the runtime class is exactly clazz, so these constructors do not
        // report a subclass; a subclass can call addTrackerInfo with its own class after setting
        // its fields. The description falls back from errorMessage to getMessage, then to the
        // cause's message, then to an empty string, and Spring's isEmpty treats null and "" alike.
        if(getClass() == clazz) {
            String msg = getErrorMessage();
            if(StringUtils.isEmpty(msg)) {
                msg = getMessage();
            }
            if(StringUtils.isEmpty(msg)){
                msg = getCause() !=null ? getCause().getMessage() : "";
            }
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(errorCode,msg);
        }
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Changing the code after construction does not update what was already reported.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }



}
