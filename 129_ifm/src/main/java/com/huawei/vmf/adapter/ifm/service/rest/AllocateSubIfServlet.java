/*
 * Allocates a sub-interface from a JSON InterfaceReqModel body and returns the InterfaceRspModel
 * that AllocateSubIfService fills in.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.AllocateSubIfService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceRspModel;

import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AllocateSubIfServlet extends AbstractRestServlet {

    private static final long serialVersionUID = -4944740110791946839L;
    private static final Logger LOGGER = LoggerFactory.getLogger(AllocateSubIfServlet.class);

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) {
        LOGGER.info("Allocate subif by rest begin.");
        InterfaceRspModel rsp = new InterfaceRspModel();
        // Overrides service, so every HTTP method reaches this code. If getRequestModel returns an
        // empty optional, the 400 status it set is kept and processing stops.
        Optional<InterfaceReqModel> reqModel = getRequestModel(InterfaceReqModel.class, request, response);
        if (!reqModel.isPresent()) {
            return;
        }
        // allocateSubIf writes its outcome into rsp instead of returning it, so rsp must be
        // created before this call.
        AllocateSubIfService.allocateSubIf(reqModel.get(), rsp);
        // No status is set on success, so the client gets the container default of 200 whatever
        // rsp holds.
        writeJson2Resp(response, rsp);
        LOGGER.info("Allocate subif by rest end.");
    }

}
