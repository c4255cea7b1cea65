/*
 * Answers a POST listing InterfaceFreeBandWidthReqModel items with an
 * InterfaceFreeBandWidthRspModel. The response model is filled in by
 * InterfaceRestService.queryFreeBandWidth.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.vmf.adapter.ifm.business.rest.InterfaceRestService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceFreeBandWidthReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceFreeBandWidthRspModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceFreeBandWidthServlet extends AbstractRestServlet {

    private static final long serialVersionUID = 5394136175541107415L;
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceFreeBandWidthServlet.class);

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        LOGGER.info("get interface freeBandwidth by rest begin.");
        InterfaceRestService restService = new InterfaceRestService();
        InterfaceFreeBandWidthRspModel rtn = new InterfaceFreeBandWidthRspModel();
        getRequestModel(new TypeReference<List<InterfaceFreeBandWidthReqModel>>() {
        }, req, resp).ifPresent(item -> restService.queryFreeBandWidth(item, rtn));
        // This replaces any 400 set by getRequestModel. The client always sees 200, with rtn left
        // unfilled when the body was rejected.
        resp.setStatus(HttpServletResponse.SC_OK);
        writeJson2Resp(resp, rtn);
        LOGGER.info("get interface freeBandwidth by rest end.");
    }
}
