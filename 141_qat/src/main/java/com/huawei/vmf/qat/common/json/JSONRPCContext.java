/*
 * Captures the servlet request and response with a browser id, a session id and a token, all
 * computed once when the context is built. Later readers get these fixed values without querying
 * the request again.
 */
package com.huawei.vmf.qat.common.json;

import com.huawei.vmf.qat.security.util.HttpReqUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JSONRPCContext {
    private HttpServletRequest request;

    private HttpServletResponse response;

    private String sessionId;

    private String token;

    private String browserId;

    public JSONRPCContext(final HttpServletRequest request, final HttpServletResponse response) {
        this.browserId = HttpReqUtil.getBrowserID(request, response);
        // Uses the id of the session that getSession returns when it is non-null, otherwise the
        // session id the client asked for. The browser id and token are read before this, through
        // HttpReqUtil.
        this.sessionId =
            request.getSession() == null ? request.getRequestedSessionId() : request.getSession().getId();
        this.request = request;
        this.response = response;
        this.token = HttpReqUtil.getToken(request, response);
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getBrowserId() {
        return browserId;
    }

}
