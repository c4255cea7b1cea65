/*
 * Serves a PRBS bit-error chart as a JPEG over HTTP. performBussinessProcess turns the request
 * parameters into the port key used by the test cache and has TEPRBSDrawPic draw the chart for
 * that key. emitJPEG then writes the image to the response.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 获取参数URL，测试图片，写回给页面
 */
public class TEPRBSGraphGetBean implements TESpecialAppInterface {

    /**
     * 获取URL对应的图片流，并写回给去请求页面。
     *
     * @param request
     *            请求
     * @param response
     *            ：要写回的HttpServletResponse
     */
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
        String neidstr = request.getParameter("neid");
        int neid = Integer.parseInt(neidstr);

        String slotid = request.getParameter("slotid");
        String portid = request.getParameter("portid");
        // path stays -1 when the parameter is absent or is the literal text "undefined". neid,
        // slotid and portid have no such default, so a missing or non-numeric value throws
        // NumberFormatException.
        int path = -1;
        if (request.getParameter("path") != null && !request.getParameter("path").equalsIgnoreCase("undefined")) {
            path = Integer.parseInt(request.getParameter("path"));
        }
        String hashvalue = TEPRBSUtility.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(portid), path);
        BufferedImage spectWaveimage = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, hashvalue);
        emitJPEG(request, response, spectWaveimage);
    }

    /**
     * 设置页面response，写会输入图片对应的图片流。
     *
     * @param request
     *            请求
     * @param response
     *            要写回的HttpServletResponse
     * @param image
     *            ：要写回的图片
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image) {
        response.setContentType("image/jpeg");
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        // setHeader replaces the earlier Cache-Control value, so the header actually sent is
        // "public".
        response.setHeader("Cache-Control", "public");
        try {
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "jpg", out);
        }
        catch (IOException e) {
            // A write failure is logged and not rethrown, so the caller sees no error.
            TELogFactory.getNormalLogger().error("TEPRBSGraphGetBean.emitJPEG() ImageIO write fail!", e);
        }
    }
}
