package com.huawei.vmf.adapter.common.exception;

/**
 * A service looked up by its type is not (yet) available in the application context. Unchecked
 * and not a VMFException: callers that handle it catch the two side by side.
 */
public class ServiceNotAvailableException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ServiceNotAvailableException(Class<?> serviceType)
    {
        // A null type still builds an exception, with the message "service not available: null".
        super("service not available: " + (serviceType == null ? null : serviceType.getName()));
    }
}
