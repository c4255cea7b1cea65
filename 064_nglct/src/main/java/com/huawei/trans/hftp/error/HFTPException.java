package com.huawei.trans.hftp.error;

/**
 * Failure of an HFTP file transfer job.
 */
public class HFTPException extends Exception {
    private static final long serialVersionUID = 2460816187370527351L;

    public HFTPException(String message) {
        super(message);
    }
}
