/*
 * Sets or queries interface duplex mode on POST. The request URI path chooses the operation and
 * the body is an NesIfmDuplexs. excuteTask calls InterfaceDuplexService and writes the result as
 * JSON. Set results and unknown URIs go through setResp, which maps a result of 0 to 200 and
 * anything else to 400. Query results always get 200.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.vmf.adapter.ifm.business.rest.InterfaceDuplexService;
import com.huawei.vmf.adapter.ifm.model.rest.NeIfmDuplexConfigResults;
import com.huawei.vmf.adapter.ifm.model.rest.NesIfmDuplexs;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceDuplexServlet extends AbstractRestServlet {

    private static final long serialVersionUID = 5494136175541107415L;
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceDuplexServlet.class);
    private static final int SUCCESS = 0;

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        // The URI is read before parsing because excuteTask routes on it.
        String requestURI = req.getRequestURI();
        try {
            // A rejected request has already been answered with HTTP 400 by getRequestModel.
            NesIfmDuplexs nesIfmDuplexs = getRequestModel(NesIfmDuplexs.class, req, resp).orElse(null);
            if (nesIfmDuplexs == null) {
                return;
            }
            LOGGER.info("InterfaceDuplexServlet by rest begin.URL: {}  req: {} ",
                    requestURI, JsonUtil.marshal(nesIfmDuplexs));
            excuteTask(requestURI, nesIfmDuplexs, resp);
            LOGGER.info("InterfaceDuplexServlet by rest end. resp:  {} ",
                    JsonUtil.marshal(resp.getOutputStream().toString()));
        } catch (IOException e) {
            // An IOException here is logged at info level and no status is set.
            LOGGER.info("InterfaceDuplexServlet by rest end. IOException= {} ", e);
        }
    }

    /**
     * Routes by substring. "ifm-duplex-config" is checked first, so a URI containing both keywords
     * is treated as a set. Any other URI gets setError with 400.
     */
    public void excuteTask(String requestURI, NesIfmDuplexs nesIfmDuplexs, HttpServletResponse resp) {
        InterfaceDuplexService interfaceDuplexService = new InterfaceDuplexService();
        if (requestURI.contains("ifm-duplex-config")) {
            NeIfmDuplexConfigResults neIfmDuplexConfigResult = interfaceDuplexService.setIfmDuplex(nesIfmDuplexs);
            setResp(resp, neIfmDuplexConfigResult);
        } else if (requestURI.contains("ifm-duplex-query")) {
            NesIfmDuplexs nesIfmDuplexsResult = interfaceDuplexService.queryIfmDuplex(nesIfmDuplexs);
            resp.setStatus(HttpServletResponse.SC_OK);
            writeJson2Resp(resp, nesIfmDuplexsResult);

        } else {
            setError(resp, 400);
        }
    }

    /**
     * errorCode is stored as the result. Since 400 is non-zero, setResp replies with HTTP 400 and
     * a body carrying result 400.
     */
    private void setError(HttpServletResponse resp, int errorCode) {
        NeIfmDuplexConfigResults neIfmDuplexConfigResult = new NeIfmDuplexConfigResults();
        neIfmDuplexConfigResult.setResult(errorCode);
        setResp(resp, neIfmDuplexConfigResult);
        LOGGER.error("InterfaceDuplexServlet is valid .neIfmDuplexConfigResult: {} ", neIfmDuplexConfigResult);

    }

    /**
     * 0 means success here. Every other result, including the 400 from setError, gives HTTP 400.
     */
    private void setResp(HttpServletResponse resp, NeIfmDuplexConfigResults neIfmDuplexConfigResults) {
        resp.setStatus(SUCCESS == neIfmDuplexConfigResults.getResult()
                ? HttpServletResponse.SC_OK : HttpServletResponse.SC_BAD_REQUEST);
        writeJson2Resp(resp, neIfmDuplexConfigResults);
    }
}
