/*
 * Handles a POST that changes an interface's admin status: it parses the body into an
 * InterfaceAdminStatus, passes it to InterfaceService.modifyAdminStatus, and writes the returned
 * ResponseModel as JSON. The HTTP status is 200 when the model's error code is 0 and 400
 * otherwise.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceAdminStatus;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModifyIfmAdminStatusServlet extends AbstractRestServlet
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ModifyIfmAdminStatusServlet.class);

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6440653671627291020L;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse rsp) throws IOException, ServletException
    {
        // Every request goes through doOnlyPost, which AbstractRestServlet provides.
        doOnlyPost(req, rsp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse rsp)
    {
        // An empty Optional means getRequestModel has already answered 400, so processing stops.
        Optional<InterfaceAdminStatus> reqModel = getRequestModel(InterfaceAdminStatus.class, req, rsp);
        if (!reqModel.isPresent())
        {
            return;
        }
        InterfaceAdminStatus body = reqModel.get();

        LOGGER.info("Begin modify interface adminStatus. InterfaceAdminStatus:{}", JsonUtil.toJson(body));

        ResponseModel model;
        // A null body is answered with error code 1107499878 without calling the service, which
        // leads to status 400 below.
        if (body == null)
        {
            LOGGER.error("InterfaceAdminStatus is null");
            model = new ResponseModel(1107499878, null);
        }
        else
        {
            model = new InterfaceService().modifyAdminStatus(body);
        }

        // Only error code 0 maps to 200; any other code gives 400, and the model is written in
        // both cases.
        rsp.setStatus(model.getErrorCode() == 0 ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(rsp, model);
        LOGGER.info("End modify interface adminStatus. ResponseModel:{}", JsonUtil.toJson(model));
    }
}
