// Stand-in for the platform's HOFS file-service client (outside code): the error it throws.
package com.huawei.bsp.commonlib.hofs;

public class HofsException extends Exception {
    private static final long serialVersionUID = 1L;

    public HofsException(String message, Throwable cause) {
        super(message, cause);
    }
}
