/*
 * Rebuilds the board images from a color given in the request and answers with the fixed body
 * "<ok/>", and doPost runs the same handler for POST requests.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.ImageGenerator;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateBoardColorServlet extends HttpServlet {
    private static final Logger logger = LoggerFactory.getLogger(UpdateBoardColorServlet.class);

    private static final long serialVersionUID = 8300705402736556391L;

    /**
     * Regenerates the board images with the requested normal board color.
     * 
     * @param request
     * @param response
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)  {
        
        String updataNormalBoardColor = "";
        try {
        	// The key must be sent with exactly this spelling. If checkStr throws, the request
        	// ends with no image regeneration and no response body.
        	updataNormalBoardColor = CheckParameter.checkStr(request.getParameter("noramlBoardColor"));
        } catch (IOException e) {
            logger.error(e.getMessage());
            return;
        }       
        // The images are regenerated before the writer is requested, so they change even if
        // writing the reply then fails.
        ImageGenerator.generateImages(updataNormalBoardColor);
        PrintWriter out = null;
        try {
            out = response.getWriter();
            if (null != out) {
                out.print("<ok/>");
            }
        } catch (IOException e) {
            logger.error(e.getMessage());
            return;
        } finally {
            // Runs after success or an IOException, so an obtained writer is always closed.
            if (null != out ){
                out.close();
            }
        }
    }

    /**
     * HTTP 'POST' method handler
     * 
     * @param request
     * @param response
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

    

}
