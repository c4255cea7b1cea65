/*
 * Configures IPv4 or IPv6 addresses on an interface over REST. service lets only POST through to
 * doPost. doPost parses the body into an InterfaceIpAddressConfigReq, checks it with
 * checkInValidReq, and passes it to InterfaceService.configIpAddress. The resulting ResponseModel
 * is written as JSON, with status 200 for error code 0 and 400 otherwise.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.InterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceIpAddressConfigReq;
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
import org.springframework.util.CollectionUtils;

public class ProcessIfmIpAddressServlet extends AbstractRestServlet {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4342967589784495537L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ProcessIfmIpAddressServlet.class);

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String method = req.getMethod();
        // Any method other than POST gets 501, using the servlet container's localized "method not
        // implemented" text filled in with the method name.
        if ("POST".equals(method)) {
            doPost(req, resp);
        } else {
        	String errMsg = ResourceBundle.getBundle("javax.servlet.http.LocalStrings").getString("http.method_not_implemented");
			errMsg = MessageFormat.format(errMsg, req.getMethod());
			resp.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED, errMsg);
        }
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        LOGGER.info("configure ip addresses by rest begin.");
        Optional<InterfaceIpAddressConfigReq> optional = getRequestModel(InterfaceIpAddressConfigReq.class, req, rsp);
        ResponseModel model;
        // An absent model and an invalid one are handled alike: both get error code 1107499878,
        // and this method still sets the status and writes the error model.
        if(optional.isPresent() && !checkInValidReq(optional.get())) {
            InterfaceIpAddressConfigReq body = optional.get();
            LOGGER.info("doPost begin, InterfaceIpAddressConfigReq is {}", JsonUtil.toJson(body));
            model = new InterfaceService().configIpAddress(body);
        } else {
            LOGGER.error("Req is null or ip addresses is empty");
            model = new ResponseModel(1107499878, null);
        }
        rsp.setStatus(model.getErrorCode() == 0 ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(rsp, model);
        LOGGER.info("configure ip addresses by rest end. model is {}", JsonUtil.toJson(model));
        
    }
    
    private boolean checkInValidReq(InterfaceIpAddressConfigReq req) {
        // Because && binds tighter than ||, a request is invalid when devID is null, when ifFdn is
        // null, or when both address lists are empty. For example, with devID and ifFdn set, no
        // IPv4 addresses and one IPv6 address, the request is valid.
        return req.getDevID() == null || req.getIfFdn() == null || CollectionUtils.isEmpty(req.getIpv4Addresses()) 
                && CollectionUtils.isEmpty(req.getIpv6Addresses());
    }

}
