/*
 * Overrides service so that every HTTP method, not only POST, reaches the shared
 * JsonRpcServerWrapper instance's handle, bypassing HttpServlet's per-method dispatch.
 */
package com.huawei.vmf.qat.common.json;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JsonRpcServerServlet extends HttpServlet{

    private static final long serialVersionUID = 1L;

    @Override
    protected void service(final HttpServletRequest request, final HttpServletResponse response)
        throws ServletException, IOException {

        JsonRpcServerWrapper.getInstance().handle(request, response);

    }
}
