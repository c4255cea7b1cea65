/*
 * Extends the tree exception with a numeric error code that stays 0 until set. It also exposes, as
 * constants for callers, a fixed error ID and the name of an extend-info key.
 */
package com.huawei.u2020.frame.error.u2k;

import com.huawei.u2020.frame.error.exception.TreeServiceException;

public class U2000ServiceException extends TreeServiceException {

    private static final long serialVersionUID = -2208145321000683439L;

    public static final String U2K_ERROOR_CODE_EXTEND_KEY = "u2000ErrorCode";

    public static final String U2000_ERROR_ID = "u2020basecbb.u2ksvc.qif_fail";

    private long u2020ErrorCode;

    public U2000ServiceException(String id, String msg, Throwable throwable) {
        super(id, msg, throwable);
    }

    public long getU2020ErrorCode() {
        return u2020ErrorCode;
    }

    public void setU2020ErrorCode(long u2020ErrorCode) {
        this.u2020ErrorCode = u2020ErrorCode;
    }

}
