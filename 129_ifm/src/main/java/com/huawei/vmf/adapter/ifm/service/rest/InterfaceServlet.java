/*
 * Creates an interface on POST from the "interface" part of an InterfaceModel body, and deletes
 * one on DELETE using the last URI path segment. Both call a shared InterfaceRestService. Its
 * ResponseModel gives 200 when the error code is 0 and 400 otherwise, and is written as JSON.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceRestService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceModel;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceServlet extends AbstractRestServlet {

    private static final long serialVersionUID = 5826474164808870259L;
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceServlet.class);
    private static final int SUCCESS = 0;
    /**
     * Transient, so this single per-servlet service is left out of servlet serialization.
     */
    private final transient InterfaceRestService service = new InterfaceRestService();

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("Create interface info by rest begin.");

        // A model whose getInterface is null is dropped silently: no service call, no body, and
        // the status stays as getRequestModel left it.
        getRequestModel(InterfaceModel.class, req, resp).filter(o -> Objects.nonNull(o.getInterface()))
                .map(InterfaceModel::getInterface).ifPresent(o -> setResp(resp, service.createInterface(o)));
        LOGGER.info("Create interface info by rest end.");
    }

    @Override
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("delete interface info by rest begin.");
        // For example, DELETE /…/interfaces/if-1 deletes "if-1". A trailing slash yields an empty
        // segment, which the filter drops, so nothing is written.
        getParamFromURI(req, resp).filter(StringUtils::isNotEmpty)
                .ifPresent(o -> setResp(resp, service.deleteInterface(o)));
        LOGGER.info("delete interface info by rest end.");
    }

    /**
     * 0 is the only error code mapped to 200.
     */
    private void setResp(HttpServletResponse resp, ResponseModel responseModel) {
        resp.setStatus(SUCCESS == responseModel.getErrorCode()
                ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(resp, responseModel);
    }

}
