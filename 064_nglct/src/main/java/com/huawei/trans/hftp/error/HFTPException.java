package com.huawei.trans.hftp.error;

/**
 * Failure of an HFTP file transfer job.
 */
public class HFTPException extends Exception {
    private static final long serialVersionUID = 2460816187370527351L;

    /**
     * File error code (TEErrorCode.TE_ERR_FILE_ERROR): every failure of this stand-in gives it.
     */
    private static final int FILE_ERROR = 0x4101F008;

    public HFTPException(String message) {
        super(message);
    }

    /**
     * Every instance gives the same code whatever the message. Tell failures apart by
     * getMessage().
     */
    public int getErrorCode() {
        return FILE_ERROR;
    }
}
