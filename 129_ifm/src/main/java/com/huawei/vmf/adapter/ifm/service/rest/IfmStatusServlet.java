/*
 * Changes interface admin status. PUT takes a single InterfaceReqModel and POST takes a list of
 * them. Each is handed to IfmStatusService, which fills a shared InterfaceRspModel. That model is
 * written as JSON even when the request could not be read, so the client then gets its default
 * contents along with the status set by getRequestModel.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.vmf.adapter.ifm.business.rest.IfmStatusService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceRspModel;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IfmStatusServlet extends AbstractRestServlet {

    private static final Logger LOGGER = LoggerFactory.getLogger(IfmStatusServlet.class);

    private static final long serialVersionUID = 5494136176541107415L;

    @Override
    protected void doPut(HttpServletRequest req, HttpServletResponse rsp) {
        LOGGER.info("Modify interface adminStatus by rest begin.");
        InterfaceRspModel response = new InterfaceRspModel();
        // modifyIfAdminStatus reports through response. No status is set here, so a successful
        // parse leaves the default 200.
        getRequestModel(InterfaceReqModel.class, req, rsp).ifPresent(interfaceReqModel ->
                IfmStatusService.modifyIfAdminStatus(interfaceReqModel, response)
        );
        writeJson2Resp(rsp, response);
        LOGGER.info("Modify interface adminStatus by rest end.");
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse rsp) {
        LOGGER.info("Modify interface adminStatus by post rest begin.");
        InterfaceRspModel response = new InterfaceRspModel();

        // The anonymous TypeReference subclass keeps the List<InterfaceReqModel> type for JSON
        // parsing.
        getRequestModel(new TypeReference<List<InterfaceReqModel>>() {
        }, req, rsp).ifPresent(
                item -> IfmStatusService.modifyIfAdminStatusbyPost(item, response));
        // The response is logged before it is written, so the log shows exactly what the client
        // receives.
        LOGGER.info("Modify interface adminStatus by post rest end.rsp is {}", JsonUtil.toJson(response));

        writeJson2Resp(rsp, response);
    }

}
