// Stand-in for the platform's REST exception-formatting hook (outside code): a REST layer asks it whether it
// formats an exception thrown by a resource, which HTTP status to send and which body object to write.
package com.huawei.bsp.roa.exceptionFrame;

import javax.servlet.http.HttpServletRequest;

public interface ExServiceExceptionHandler {
    boolean needFormat(HttpServletRequest request, Throwable throwable);

    int getHttpCode(Throwable throwable);

    Object formatException(HttpServletRequest request, Throwable throwable);
}
