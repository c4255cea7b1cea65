/*
 * REST entry point for creating, modifying and deleting a single interface. service dispatches
 * PATCH, POST and DELETE itself, and any other method gets 501. PATCH and POST parse an
 * InterfaceInfo body and call InterfaceService. DELETE passes the raw query string to
 * InterfaceRestService. Every branch that gets a ResponseModel goes through setResp, which maps
 * error code 0 to 200 and anything else to 400.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceRestService;
import com.huawei.vmf.adapter.ifm.business.rest.InterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceInfo;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceForNbiServlet extends AbstractRestServlet {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceForNbiServlet.class);
    private static final long serialVersionUID = 1982792307060849982L;

    /**
     * Overriding service skips HttpServlet's standard dispatch, so GET, PUT, HEAD and OPTIONS also
     * fall to the 501 branch.
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        String method = req.getMethod();
        switch (method) {
            case "PATCH":
                doPatch(req, rsp);
                break;
            case "POST":
                createInterface(req, rsp);
                break;
            case "DELETE":
                deleteInterface(req, rsp);
                break;
            default:
                String errMsg = ResourceBundle.getBundle("javax.servlet.http.LocalStrings")
                        .getString("http.method_not_implemented");
                // MessageFormat fills the {0} placeholder of the bundle text with the method name.
                Object[] errArgs = new Object[1];
                errArgs[0] = method;
                errMsg = MessageFormat.format(errMsg, errArgs);
                rsp.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED, errMsg);
                break;
        }
    }

    /**
     * Unlike POST, PATCH always replies with a JSON ResponseModel. Input that is missing or lacks
     * devId or ifFdn becomes the fixed error code 1107499878 and therefore status 400.
     */
    private void doPatch(HttpServletRequest req, HttpServletResponse rsp) {
        Optional<InterfaceInfo> requestModel = getRequestModel(InterfaceInfo.class, req, rsp);
        ResponseModel model;
        // Both devId and ifFdn are required before InterfaceService is called.
        if (requestModel.isPresent() && (requestModel.get().getDevId() != null)
                && (requestModel.get().getIfFdn() != null)) {
            InterfaceInfo body = requestModel.get();
            LOGGER.info("Begin modify interface. InterfaceInfo:{}", JsonUtil.toJson(body));

            model = new InterfaceService().modifyInterface(body);

        } else {
            LOGGER.error("InterfaceInfo is null or InterfaceInfo devId or ifFdn is null");
            model = new ResponseModel(1107499878, null);
        }

        setResp(rsp, model);
        LOGGER.info("End modify interface. ResponseModel:{}", JsonUtil.toJson(model));
    }

    /**
     * No field checks are done beyond bean validation. If getRequestModel returns empty, only its
     * 400 status stands and nothing else is written.
     */
    private void createInterface(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("[createInterface] create interface begin.");
        getRequestModel(InterfaceInfo.class, req, resp).ifPresent(request -> {
            LOGGER.info("[createInterface] req is {}", JsonUtil.toJson(request));
            setResp(resp, new InterfaceService().createInterface(request));
        });
        LOGGER.info("[createInterface] create interface end.");
    }

    /**
     * The body is not read. The whole query string, or null when there is none, is passed unparsed
     * to InterfaceRestService.
     */
    private void deleteInterface(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("[deleteInterface] delete interface begin.");
        setResp(resp, new InterfaceRestService().deleteInterface(req.getQueryString()));
        LOGGER.info("[deleteInterface] delete interface end.");
    }

    /**
     * Sets the status before the body is written, because a status set after the body is committed
     * is ignored.
     */
    private void setResp(HttpServletResponse resp, ResponseModel responseModel) {
        resp.setStatus(responseModel.getErrorCode() == 0
                ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(resp, responseModel);
    }
}
