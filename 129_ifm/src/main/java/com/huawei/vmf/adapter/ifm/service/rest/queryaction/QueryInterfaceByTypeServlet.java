/*
 * Handles REST queries that look up interfaces by type. Every incoming request is passed to the
 * inherited doOnlyPost. doPost turns the body into an IfmQueryByTypeReq and runs it through a new
 * QueryInterfaceByTypeService. The service's IfmQueryByTypeRsp is written back as JSON, or status
 * 400 is set when no request model can be built.
 */
package com.huawei.vmf.adapter.ifm.service.rest.queryaction;

import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;
import com.huawei.vmf.adapter.ifm.business.rest.QueryInterfaceByTypeService;
import com.huawei.vmf.adapter.ifm.model.rest.queryaction.IfmQueryByTypeReq;
import com.huawei.vmf.adapter.ifm.model.rest.queryaction.IfmQueryByTypeRsp;
import com.huawei.vmf.adapter.ifm.service.rest.AbstractRestServlet;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet that queries interfaces by type.
 */
public class QueryInterfaceByTypeServlet extends AbstractRestServlet
{

    private static final long serialVersionUID = -234426711977326829L;
    private static final Logger log = LoggerFactory.getLogger(QueryInterfaceByTypeServlet.class);

    /**
     * @param req .
     * @param resp .
     * @throws ServletException .
     * @throws IOException .
     * @see com.huawei.vmf.adapter.ifm.service.rest.AbstractRestServlet #service(javax.servlet.http.
     *      HttpServletRequest , javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException
    {
        // The method-specific handlers of the base servlet are bypassed, so every HTTP method goes
        // through doOnlyPost.
        doOnlyPost(req, resp);
    }

    /**
     * doPost
     *
     * @param req .
     * @param resp .
     * @throws ServletException .
     * @throws IOException .
     *
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException
    {
        // An empty Optional means no usable request model could be read from the body, which leads
        // to the 400 branch below.
        Optional<IfmQueryByTypeReq> request = getRequestModel(IfmQueryByTypeReq.class, req, resp);
        if (request.isPresent())
        {
            IfmQueryByTypeReq innerReq = request.get();
            log.info("query interface by type req : {}", JsonUtil.toJson(innerReq));

            // A new service instance is created for each request, so no state is kept between
            // calls here.
            IfmQueryByTypeRsp rsp = new QueryInterfaceByTypeService()
                    .queryInterfaceByType(innerReq);

            writeJson2Resp(resp, rsp);
        }
        else
        {
            log.error("request is invalid");
            // Only the status is set on this path, so the client gets a 400 with no JSON body.
            resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }
}
