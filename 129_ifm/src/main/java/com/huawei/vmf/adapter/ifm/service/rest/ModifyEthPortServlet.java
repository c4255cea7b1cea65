/*
 * Handles a POST that changes Ethernet port settings: it parses the body into an EthPortBody,
 * passes it to InterfaceService.modifyEthPort, and writes the returned ResponseModel as JSON. The
 * HTTP status follows the model's error code, 200 for 0 and 400 otherwise.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.EthPortBody;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModifyEthPortServlet extends AbstractRestServlet
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3272795918276660226L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ModifyEthPortServlet.class);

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
        Optional<EthPortBody> reqModel = getRequestModel(EthPortBody.class, req, rsp);
        if (!reqModel.isPresent())
        {
            return;
        }
        EthPortBody body = reqModel.get();

        LOGGER.info("Begin modify ethernet port info. EthPortBody:{}", JsonUtil.toJson(body));

        ResponseModel model;
        // A missing body or a null port list is answered with error code 1107499878 without
        // calling the service, and so gets status 400 below.
        if (body == null || body.getEthPortInfos() == null)
        {
            LOGGER.error("EthPort is null or EthPortInfos is null");
            model = new ResponseModel(1107499878, null);
        }
        else
        {
            model = new InterfaceService().modifyEthPort(body);
        }

        // Only error code 0 maps to 200; any other code, including the null-input code above,
        // gives 400 and still writes the model.
        rsp.setStatus(model.getErrorCode() == 0 ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(rsp, model);
        LOGGER.info("End modify ethernet port info. ResponseModel:{}", JsonUtil.toJson(model));
    }
}
