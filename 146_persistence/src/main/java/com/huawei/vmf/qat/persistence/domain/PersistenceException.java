package com.huawei.vmf.qat.persistence.domain;

import com.huawei.vmf.common.commonutil.QatOperException;

/**
 * PersistenceException for persistence service
 * 
 */
public class PersistenceException extends QatOperException {

    private static final long serialVersionUID = 1;
    
    /**
     * PersistenceException 异常
     * 
     * @param message 描述信息
     */
    public PersistenceException(String message) {
        // The single-argument form always reports error code 1107525823; use the two-argument
        // constructor to supply a different code.
        super(message);
        setInitMessage(message);
        setErrorCode(1107525823);
    }

    /**
     * PersistenceException 异常
     * 
     * @param errorCode 错误码
     * @param message 描述信息
     */
    public PersistenceException(int errorCode, String message) {
        super(message);
        setInitMessage(message);
        setErrorCode(errorCode);
    }
}
