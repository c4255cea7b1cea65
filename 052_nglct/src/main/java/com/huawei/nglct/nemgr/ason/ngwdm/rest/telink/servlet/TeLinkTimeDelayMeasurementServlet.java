/*
 * Handles any HTTP method on this servlet by starting TE link time delay measurement, and answers
 * with a JSON object holding errCode. The service parses the request body. If the link, its NE ID
 * or its link ID is missing, the status is 400 and errCode stays 2. Otherwise errCode is the
 * service's measurement result and the status is 200.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.rest.telink.servlet;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.nglct.nemgr.ason.ngwdm.rest.telink.model.TeLink;
import com.huawei.nglct.nemgr.ason.ngwdm.rest.telink.service.TeLinkTimeDelayMeasurementService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeLinkTimeDelayMeasurementServlet extends HttpServlet {
    private static final Logger LOGGER = LoggerFactory.getLogger(TeLinkTimeDelayMeasurementServlet.class);

    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws IOException {
        LOGGER.info("TeLinkTimedelayMeasurementServlet, request body: {}", httpRequest);
        // Set before getWriter is called so the JSON content type is in place when the body is
        // written.
        httpResponse.setContentType(ContentType.APPLICATION_JSON.toString());
        // Default failure code, reported unchanged when the request lacks an NE ID or link ID.
        int errCode = 2;
        TeLinkTimeDelayMeasurementService service = new TeLinkTimeDelayMeasurementService();
        TeLink link = service.getTeLinkFromReq(httpRequest);
        if (link == null || link.getNeId() == null || link.getLinkId() == null) {
            httpResponse.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            LOGGER.error("Failed to get neID or linkID from request.");
        } else {
            errCode = service.startTimeDelayMeasureOnNE(link);
            // Status 200 is sent whatever code the NE returned; clients must check errCode to know
            // whether measurement started.
            httpResponse.setStatus(HttpServletResponse.SC_OK);
        }
        // try-with-resources closes the writer once the body is printed, which commits the
        // response.
        try (PrintWriter writerResponse = httpResponse.getWriter()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errCode", errCode);
            writerResponse.print(jsonObject.toString());
            LOGGER.info("TeLinkTimedelayMeasurementServlet, response body: {}", httpResponse);
        } catch (IOException e) {
            LOGGER.error("Failed to send response: {}", e.getMessage());
            // Takes effect only if the response is not yet committed; after a commit, the servlet
            // container ignores status changes.
            httpResponse.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } catch (JSONException e) {
            LOGGER.error("Failed to deserialize object to json string: ", e.getMessage());
            httpResponse.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }
}
