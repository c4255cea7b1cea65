/*
 * Handles interface queries sent in a JSON body. service hands every request to the inherited
 * doOnlyPost. doPost parses the body into InterfaceQueryBody, runs
 * InterfaceService.queryInterfaces on its query conditions and writes the resulting InterfaceBody
 * as JSON.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceBody;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceQueryBody;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryInterfaceServlet extends AbstractRestServlet
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryInterfaceServlet.class);

    private static final long serialVersionUID = 5280777822488764481L;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse rsp) throws IOException, ServletException
    {
        doOnlyPost(req, rsp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse rsp)
    {

        LOGGER.info("query interfaces by rest begin.");
        Optional<InterfaceQueryBody> requestModel = getRequestModel(InterfaceQueryBody.class, req, rsp);
        InterfaceBody interfaces;
        // A missing body or missing query conditions skip the service call, and the answer is a
        // fresh, empty InterfaceBody.
        if (requestModel.isPresent() && requestModel.get().getQueryConditions() != null)
        {
            InterfaceQueryBody body = requestModel.get();
            LOGGER.info("doPost begin, InterfaceQueryBody is {}", JsonUtil.toJson(body));
            interfaces = new InterfaceService().queryInterfaces(body.getQueryConditions());
        }
        else
        {
            LOGGER.error("InterfaceQueryBody is null or QueryConditions is null");
            interfaces = new InterfaceBody();
        }

        // The status follows the model's error code: 0 gives 200 and any other value gives 400.
        // The body is written in both cases.
        rsp.setStatus(interfaces.getModel().getErrorCode() == 0 ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(rsp, interfaces);
        LOGGER.info("query interfaces by rest end. model is {}", JsonUtil.toJson(interfaces.getModel()));
    }

}
