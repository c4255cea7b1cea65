/*
 * Answers sub-interface VLAN ID queries. service parses the JSON body into a typed list of
 * SubIfVlanIdReqModel, lets SubInterfaceService.querySubIfVlanId fill one response model, and
 * writes it as JSON.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.vmf.adapter.ifm.business.rest.SubInterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfVlanIdReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfVlanIdRspModel;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubIfVlanIdServlet extends AbstractRestServlet
{

    private static final long serialVersionUID = -1960312785221301237L;

    private static final Logger LOGGER = LoggerFactory.getLogger(SubIfVlanIdServlet.class);

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
    {
        LOGGER.info("[SubIfVlanIdServlet Begin] get SubInterfaceVlanId, - {}", System.getProperty("appName"));

        SubIfVlanIdRspModel subIfVlanIdRspModel = new SubIfVlanIdRspModel();
        // The anonymous TypeReference keeps the element type, so the list holds
        // SubIfVlanIdReqModel objects rather than raw maps. When parsing yields nothing, the empty
        // response model is still written.
        getRequestModel(new TypeReference<List<SubIfVlanIdReqModel>>(){}, request, response).ifPresent(item ->
                new SubInterfaceService().querySubIfVlanId(item, subIfVlanIdRspModel));
        LOGGER.info("[SubInterfaceServlet End] get SubInterfaceVlanId subIfVlanIdRspModel is {}",
                JsonUtil.toJson(subIfVlanIdRspModel));
        writeJson2Resp(response, subIfVlanIdRspModel);
    }
}
