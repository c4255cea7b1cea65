package com.huawei.trans.ptn.qos.qlayer.model;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import net.quarania.fstru.FStruct;

/**
 * PTN Qos Qlayer 任务上下文
 * <p>
 * <strong>带泛型的类，泛型为响应内容的类型<strong/>
 */
public class PTNQlayerTaskContext<RspAsnType extends FStruct> {
    /**
     * 存储错误信息
     */
    private ErrorInfo errorInfo;

    /**
     * 响应内容
     */
    private RspAsnType rspContent;

    /**
     * 任务描述
     */
    private PTNQosQlayerTaskDescription qosTaskDescription;

    /**
     * 构造函数
     */
    public PTNQlayerTaskContext() {
        initParam();
    }

    /**
     * Sets error info.
     *
     * @param errInfo the err info
     */
    public void setErrorInfo(ErrorInfo errInfo) {
        this.errorInfo = errInfo;
    }

    /**
     * Sets error info.
     *
     * @param errCode the err code
     */
    public void setErrorInfo(int errCode) {
        // Writes into the existing ErrorInfo instead of replacing it; a null passed earlier to
        // setErrorInfo(ErrorInfo) makes this throw NullPointerException.
        this.errorInfo.setErrorCode(errCode);
    }

    /**
     * Sets error info.
     *
     * @param errCode      the err code
     * @param errorMessage the error message
     */
    public void setErrorInfo(int errCode, String errorMessage) {
        this.errorInfo.setErrorCode(errCode);
        this.errorInfo.setErrorMessage(errorMessage);
    }

    /**
     * Gets error info.
     *
     * @return the error info
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * 初始化参数
     */
    private void initParam() {
        // Seeds a fresh ErrorInfo with a fixed code, so the int overloads of setErrorInfo always
        // have an object to write into unless a caller later sets errorInfo to null.
        this.setErrorInfo(new ErrorInfo(1107499878));
    }

    /**
     * 设置任务描述
     */
    public void setQosTaskDescription(PTNQosQlayerTaskDescription ptnQosTaskDescription) {
        this.qosTaskDescription = ptnQosTaskDescription;
    }

    public PTNQosQlayerTaskDescription getQosTaskDescription() {
        return qosTaskDescription;
    }

    /**
     * Holds the reply of type RspAsnType; it stays null until a caller sets it.
     */
    public void setRspContent(RspAsnType rspaContent) {
        this.rspContent = rspaContent;
    }

    public RspAsnType getRspContent() {
        return rspContent;
    }
}
