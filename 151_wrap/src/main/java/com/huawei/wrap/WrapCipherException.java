package com.huawei.wrap;

/**
 * customer Exception
 * 
 */
public class WrapCipherException extends Exception {
    private static final long serialVersionUID = 4507152743503731645L;

    /**
     * <p>
     * A normal WrapCipherException
     * </p>
     * 
     * 
     * @param message
     *            exception message
     */
    public WrapCipherException(String message) {
        super(message);
    }

    /**
     * <p>
     * A normal WrapCipherException
     * </p>
     * 
     * 
     * @param ex
     *            Exception
     */
    public WrapCipherException(Exception ex) {
        super(ex);
    }

    /**
     * <p>
     * A normal WrapCipherException
     * </p>
     * 
     * 
     * @param ex
     *            Exception
     */
    public WrapCipherException(WrapCipherException ex) {
        super(ex);
    }

}
