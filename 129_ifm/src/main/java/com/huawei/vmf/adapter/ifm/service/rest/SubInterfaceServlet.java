/*
 * Answers sub-interface queries. The JSON body is parsed into SubIfReqModel and its FDN list goes
 * to SubInterfaceService.querySubIf, which fills the response model that is then written as JSON.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.SubInterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfRspModel;
import com.huawei.vmf.common.util.JsonUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubInterfaceServlet extends AbstractRestServlet
{

    private static final long serialVersionUID = -1970312785221301237L;

    private static final Logger LOGGER = LoggerFactory.getLogger(SubInterfaceServlet.class);

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
    {
        LOGGER.info("[Begin] get SubInterface, - {}", System.getProperty("appName"));

        SubIfRspModel subIfRspModel = new SubIfRspModel();
        // Only getFdns() of the request is used. With no parsed body, the empty SubIfRspModel is
        // still written.
        getRequestModel(SubIfReqModel.class, request, response).ifPresent(item ->
                new SubInterfaceService().querySubIf(item.getFdns(), subIfRspModel));
        LOGGER.info("[End] get SubInterface subIfRspModel is {}", JsonUtil.toJson(subIfRspModel));
        writeJson2Resp(response, subIfRspModel);
    }
}
