/*
 * Handles SBFD configuration requests: it reads and validates the JSON body into SbfdConfigInput,
 * runs every entry through BfdRestService, and returns the shared SbfdConfigOutput as JSON.
 */
package com.huawei.vmf.adapter.bfd.rest.servlet;

import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigInput;
import com.huawei.vmf.adapter.bfd.rest.model.SbfdConfigOutput;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SbfdConfigServlet extends AbstractServlet {

    private static final long serialVersionUID = 294625945034506791L;

    private static final Logger LOGGER = LoggerFactory.getLogger(SbfdConfigServlet.class);

    /**
     * Overriding service makes every HTTP method, not only POST, take this path.
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) {
        SbfdConfigInput req = getRequestModel(SbfdConfigInput.class, request, response);

        // A null request means getRequestModel has already set status 400 for an empty, unreadable
        // or invalid body. An empty entry list only logs an error and writes nothing.
        if (null != req && !CollectionUtils.isEmpty(req.getInput())) {
            LOGGER.info("sbfdServlet begin");
            SbfdConfigOutput rsp = new SbfdConfigOutput();

            getService().configSbfd(req, rsp);

            write2Resp4Json(response, rsp);
            LOGGER.info("sbfdServlet End");
        } else {
            LOGGER.error("sbfdServlet error, request parameter illegal");
        }
    }

}
