/*
 * An IOException subtype that carries an integer error code next to the usual message and cause.
 * Code that catches IOException can still read that code through getErrorCode.
 */
package com.huawei.uflight.trilead;

import java.io.IOException;

public class FingerprintInvalidException extends IOException {

    private static final long serialVersionUID = 6982849441458601976L;

    /**
     * Every constructor sets this once and never checks it, so any int, including zero or a
     * negative value, is kept as given.
     */
    private int errorCode;

    /**
     * 指纹不合法
     * 
     * @param errorCode
     */
    public FingerprintInvalidException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    /**
     * 指纹不合法
     * 
     * @param errorCode
     * @param detailError
     */
    public FingerprintInvalidException(int errorCode, String detailError) {
        super(detailError);
        this.errorCode = errorCode;
    }

    /**
     * 指纹不合法
     * 
     * @param errorCode
     * @param detailError
     * @param throwable
     */
    public FingerprintInvalidException(int errorCode, String detailError, Throwable throwable) {
        super(detailError, throwable);
        this.errorCode = errorCode;
    }

    /**
     * 指纹不合法
     * 
     * @param errorCode
     * @param throwable
     */
    public FingerprintInvalidException(int errorCode, Throwable throwable) {
        // Throwable's cause-only constructor takes the message from throwable.toString(), or null
        // when the cause is null.
        super(throwable);
        this.errorCode = errorCode;
    }

    /**
     * @return 获取errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }
}
