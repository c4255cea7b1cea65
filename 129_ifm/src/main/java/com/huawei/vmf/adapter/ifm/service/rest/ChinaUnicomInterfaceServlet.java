/*
 * Handles PUT of a ChinaUnicomInterfaces body by passing it to
 * ChinaUnicmInterfaceService.putInterfaceDesc. The returned ResponseModel is written back as JSON,
 * with HTTP 200 when its error code is 0 and 400 otherwise.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.ChinaUnicmInterfaceService;
import com.huawei.vmf.adapter.ifm.model.rest.ChinaUnicomInterfaces;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChinaUnicomInterfaceServlet extends AbstractRestServlet {

    private static final Logger log = LoggerFactory.getLogger(ChinaUnicomInterfaceServlet.class);

    private static final long serialVersionUID = 352512425141734160L;

    @Override
    protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        Optional<ChinaUnicomInterfaces> requestModel = getRequestModel(ChinaUnicomInterfaces.class, req, resp);
        ResponseModel model;
        // A body that is missing, fails to parse, or has no devId is turned into a ResponseModel
        // carrying the fixed error code 1107499878, so it still gets a JSON reply.
        if ((requestModel.isPresent()) && (requestModel.get().getDevId() != null)) {
            ChinaUnicomInterfaces body = requestModel.get();
            log.info("Begin putInterfaceDesc. ChinaUnicomInterfaces:{}", JsonUtil.toJson(body));

            model = new ChinaUnicmInterfaceService().putInterfaceDesc(body);

        } else {
            log.error("InterfaceInfo is null or InterfaceInfo devId is null");
            model = new ResponseModel(1107499878, null);
        }

        // This status replaces any 400 already set by getRequestModel. The ResponseModel's own
        // error code decides it, and the fixed code above is non-zero, so that case gets 400.
        resp.setStatus(model.getErrorCode() == 0 ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);

        writeJson2Resp(resp, model);
        log.info("End putInterfaceDesc. model is {}", JsonUtil.toJson(model));
    }

}
