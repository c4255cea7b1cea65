/*
 * Passes each HTTP request, of any method, with its response to RestMsgProxy.recvMrbMessage. If
 * that call throws anything, the URI is logged and the client gets a 501 error.
 */
package com.huawei.uflight.mrb;

import com.huawei.communicate.proxy.RestMsgProxy;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MrbServlet extends HttpServlet {
    private static final Logger LOGGER = LoggerFactory.getLogger(MrbServlet.class);
    private static final long serialVersionUID = -3482142273678972235L;
    /**
     * Sent when the proxy call fails; HTTP defines 501 as Not Implemented.
     */
    private static final int ERROR_CODE = 501;

    /**
     * MrbServlet Service function.
     *
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws IOException 网络异常
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            RestMsgProxy.recvMrbMessage(req, resp);
        } catch (Throwable e) {
            LOGGER.error("receive {} error", req.getRequestURI(), e);
            resp.sendError(ERROR_CODE, "server error");
        }
    }
}
