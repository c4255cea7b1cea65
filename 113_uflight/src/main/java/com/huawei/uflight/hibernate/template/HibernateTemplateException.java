package com.huawei.uflight.hibernate.template;

/**
 * Thrown by the persistence templates when a database operation fails.
 */
public class HibernateTemplateException extends Exception {
    /**
     * Fixed, so serialized instances stay readable across compatible changes to this class.
     */
    private static final long serialVersionUID = -3181733482469745563L;

    public HibernateTemplateException(String message) {
        super(message);
    }

    public HibernateTemplateException(String message, Throwable cause) {
        super(message, cause);
    }
}
