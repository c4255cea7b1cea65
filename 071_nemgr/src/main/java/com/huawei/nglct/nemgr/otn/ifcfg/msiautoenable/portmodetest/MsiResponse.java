package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest;

/**
 * [Function description] Reply of the port-mode and interconnection-mode servlets, written out as
 * JSON: an error code (0 is success), a message and the data.
 */
public class MsiResponse {
    /**
     * Code of every failure that carries no code of its own.
     */
    public static final int SYSTEM_ERROR = 1;

    /**
     * All fields are final, so a response cannot change once built.
     */
    private final int errorCode;

    private final String msg;

    private final Object data;

    public MsiResponse(int errorCode, String msg, Object data) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    /**
     * The caller chooses the code, and the message is always "success". Per the class comment, 0
     * means success.
     */
    public static MsiResponse success(int errorCode, Object data) {
        return new MsiResponse(errorCode, "success", data);
    }

    /**
     * Failures with no code of their own get SYSTEM_ERROR, which is 1.
     */
    public static MsiResponse error(String errorInfo, Object data) {
        return new MsiResponse(SYSTEM_ERROR, errorInfo, data);
    }

    public static MsiResponse error(int errorCode, String errorInfo, Object data) {
        return new MsiResponse(errorCode, errorInfo, data);
    }
}
