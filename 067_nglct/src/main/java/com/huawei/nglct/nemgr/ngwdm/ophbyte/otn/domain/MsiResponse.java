/*
 * Wraps an operation's outcome as a numeric code, a message and an optional data payload. The code
 * and message are fixed at construction, and data has no setter.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

/**
 * response
 */
public class MsiResponse {
    public static final int SYSTEM_ERROR = 1;
    public static final int CAN_NOT_FIND_INFO_IN_DATABASE = 2;
    public static final int PATH_ERROR = 3;
    public static final int SUCCESS = 0;

    private final int errorCode;
    private final String msg;
    private Object data;

    public Object getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public MsiResponse(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public MsiResponse(int errorCode, String msg, Object data) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data;
    }

    /**
     * The static helpers give only code 0 with the message "success", or SYSTEM_ERROR from error;
     * the other codes can be set only through a constructor.
     */
    public static MsiResponse success(Object data){
        return new MsiResponse(SUCCESS, "success", data);
    }

    public static MsiResponse success(){
        return new MsiResponse(SUCCESS, "success");
    }

    public static MsiResponse error(String errorInfo,Object data){
        return new MsiResponse(SYSTEM_ERROR, errorInfo, data);
    }
}
