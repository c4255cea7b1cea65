/*
 * Checks how the exception helpers turn failures into HTTP errors and response bodies. One test
 * throws a bad-request exception, then passes it with a request built as a dynamic proxy through
 * ServiceExceptionExHandler, and checks that the masked body and the trace id come from that
 * request. The other test feeds two HTTP statuses to ResponseUtils.checkThrowCallServiceException
 * and checks the exception id, code and detail arguments each one produces.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.BadReqExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.CallServiceExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ParamData;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.Response;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionEx;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionExData;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/**
 * The exception rules: a bad parameter becomes a 400 with the value masked, the REST handler turns
 * it into the response body with the caller's trace id, and a failed call to another service is
 * reported as unavailable or passed through by its status.
 */
class ExceptionMgrTest {
    @Test
    void badRequestIsFormattedForTheCaller() {
        // throwBadRequestException never returns normally here, so assertThrows catches the
        // ServiceExceptionEx it throws. The ParamData carries the parameter name, its rule and the
        // offending value "secret", in that order.
        ServiceExceptionEx ex = assertThrows(ServiceExceptionEx.class, () -> ExceptionMgr.throwBadRequestException(
            new BadReqExceptionParam("NAME.INVALID", "bad name", new ParamData("name", "length 1-64", "secret"))));
        assertEquals(400, ex.getHttpCode());

        // The proxy answers getHeader("x-trace-id") with "42", and every other call on the request
        // gets null, so the trace header is the only input the handler can read.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class},
            (proxy, method, args) -> "getHeader".equals(method.getName()) && "x-trace-id".equals(args[0]) ? "42" : null);
        ServiceExceptionExHandler handler = new ServiceExceptionExHandler();
        assertTrue(handler.needFormat(request, ex));
        // formatException also writes the trace id back onto the exception: the header text "42"
        // is read as the long 42, which the next assertion checks.
        ServiceExceptionExData body = (ServiceExceptionExData) handler.formatException(request, ex);

        assertEquals(42L, ex.getTraceID());
        assertEquals("NAME.INVALID", body.getExceptionId());
        assertEquals("PARAMETER_INVALID", body.getExceptionType());
        // The description arguments carry only the parameter name and the detail arguments only
        // the rule, so the raw value "secret" reaches the caller in neither; in the data text it
        // is replaced by ***.
        assertArrayEquals(new String[] {"name"}, body.getDescArgs());
        assertArrayEquals(new String[] {"length 1-64"}, body.getDetailArgs());
        assertEquals("Parameter check error,error type:PARAMETER_INVALID,param name:name,value:***,rule:length 1-64",
            body.getData());
    }

    @Test
    void failedServiceCallByStatus() {
        CallServiceExceptionParam unavailable = new CallServiceExceptionParam("CALL.FAILED", "call failed", "inv", "/rest/x");
        // A 503 is reported as SERVICE.CONNECT.ERROR rather than under the caller's own id
        // CALL.FAILED. The detail arguments are the called URL and "500", not the 503 that was
        // received.
        ServiceExceptionEx ex = assertThrows(ServiceExceptionEx.class,
            () -> ResponseUtils.checkThrowCallServiceException(503, unavailable));
        assertEquals("SERVICE.CONNECT.ERROR", ex.getId());
        assertArrayEquals(new String[] {"/rest/x", "500"}, ex.getExceptionArgs().getDetailArgs());

        Response sub = new Response();
        sub.setExceptionId("INV.NOT.FOUND");
        // This one-argument form carries no URL or message; it has the sub-response and HTTP code
        // set on it instead.
        CallServiceExceptionParam passThrough = new CallServiceExceptionParam("inv");
        passThrough.setSubRsp(sub);
        passThrough.setHttpCode(404);
        // When a sub-response is present, its exception id and the 404 are passed through
        // unchanged instead of being mapped to a connection error.
        ex = assertThrows(ServiceExceptionEx.class, () -> ResponseUtils.checkThrowCallServiceException(404, passThrough));
        assertEquals("INV.NOT.FOUND", ex.getId());
        assertEquals(404, ex.getHttpCode());
        // A passed-through error is typed INTERNAL_EXCEPTION, unlike the PARAMETER_INVALID type of
        // the bad request above.
        assertEquals("INTERNAL_EXCEPTION", ex.toServiceExceptionExData().getExceptionType());
    }
}
