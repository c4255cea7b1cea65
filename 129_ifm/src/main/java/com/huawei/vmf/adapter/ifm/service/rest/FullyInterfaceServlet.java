/*
 * Creates interfaces on POST and deletes them on DELETE. Both read a JSON list of InterfaceInfo
 * from the body and pass it to a shared IfmManagementService. The service's ResponseModel becomes
 * HTTP 200 when its error code is 0 and 400 otherwise, and is written as JSON.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceInfo;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;
import com.huawei.vmf.adapter.ifm.service.localservice.IfmManagementService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FullyInterfaceServlet extends AbstractRestServlet {

    private static final long serialVersionUID = -2136571257168586505L;
    private static final Logger LOGGER = LoggerFactory.getLogger(FullyInterfaceServlet.class);
    private static final int SUCCESS = 0;
    /**
     * One instance is created per servlet and used by every request.
     */
    private final IfmManagementService service = new IfmManagementService();

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("Create interface info by rest begin.");
        getRequestModel(new TypeReference<List<InterfaceInfo>>() {
        }, req, resp).ifPresent(o -> setResp(resp, service.createInterface(o)));
        LOGGER.info("Create interface info by rest end.");
    }

    @Override
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("Delete interface info by rest begin.");
        // DELETE takes its input from the request body, not the URI. A missing or unparseable body
        // means the lambda never runs and no JSON is written.
        getRequestModel(new TypeReference<List<InterfaceInfo>>() {
        }, req, resp).ifPresent(o -> setResp(resp, service.deleteInterface(o)));
        LOGGER.info("Delete interface info by rest end.");
    }

    /**
     * Shared by POST and DELETE. It sets the status before writing the body, because a status set
     * after the body is committed is ignored.
     */
    private void setResp(HttpServletResponse resp, ResponseModel ifmResponseModel) {
        resp.setStatus(SUCCESS == ifmResponseModel.getErrorCode()
                ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(resp, ifmResponseModel);
    }

}
