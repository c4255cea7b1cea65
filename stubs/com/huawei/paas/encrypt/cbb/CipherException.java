// Stand-in for the platform's cipher exception used by the redis client (outside code).
package com.huawei.paas.encrypt.cbb;

public class CipherException extends Exception {
    private static final long serialVersionUID = 1L;

    public CipherException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
