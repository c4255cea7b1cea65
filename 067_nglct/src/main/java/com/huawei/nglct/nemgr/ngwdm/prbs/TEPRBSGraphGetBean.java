/*
 * Serves the PRBS bit error graph of one port as a JPEG image over HTTP. performBussinessProcess
 * reads neid, slotid, portid and an optional path from the request. It builds the port name key
 * with TEPRBSUtility.getPortName, has TEPRBSDrawPic draw the picture for that key and NE, and
 * streams the picture through emitJPEG.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEPRBSGraphGetBean implements TESpecialAppInterface
{

    /**
     * {@inheritDoc}
     * <P>
     * 功能描述：PRBS显示 业务处理方法
     * <P>
     * 
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response)
    {
        String neidstr = request.getParameter("neid");
        // neid, slotid and portid must be numeric strings; otherwise Integer.parseInt throws
        // NumberFormatException and no image is sent.
        int neid = Integer.parseInt(neidstr);

        String slotid = request.getParameter("slotid");
        String portid = request.getParameter("portid");
        int path = -1;
        // path stays -1 when the parameter is absent or is the literal "undefined", and -1 is
        // passed to getPortName as it is.
        if (request.getParameter("path") != null && !request.getParameter("path").equalsIgnoreCase("undefined"))
        {
            path = Integer.parseInt(request.getParameter("path"));
        }

        String hashvalue = TEPRBSUtility.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(portid), path);
        BufferedImage spectWaveimage = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, hashvalue);
        emitJPEG(request, response, spectWaveimage);
    }

    /**
     * 显示图片的方法
     * 
     * @param request
     * @param response
     * @param image
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image)
    {
        // Content type and headers are set before the output stream is obtained, because they must
        // be in place before the body is written.
        response.setContentType("image/jpeg");
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("Cache-Control", "public");
        try
        {
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "jpg", out);

        }
        catch (IOException e)
        {
            // A write failure is only logged; no error status is set on the response.
            TELogFactory.getNormalLogger().error("TEPRBSGraphGetBean.emitJPEG() ImageIO write fail!", e);
        }
    }
}
