/*
 * Serves the chart as an HTTP image. Request parameters select the test, TEPRBSDrawPic draws its
 * cached data, and the result is written to the response as JPEG.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实时曲线的图片生成传送类
 */
public class TEPRBSGraphGetBean implements TESpecialAppInterface {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSGraphGetBean.class);
    
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
        
        String neidstr = request.getParameter("neid");
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric value, so
        // neid, slotid, port, otnpath and otnproPath must all be present.
        int neid = Integer.parseInt(neidstr);
        int slotid = Integer.parseInt(request.getParameter("slotid"));
        int portid = Integer.parseInt(request.getParameter("port"));
        int otnpath = Integer.parseInt(request.getParameter("otnpath"));
        int otnproPath = Integer.parseInt(request.getParameter("otnproPath"));
        
        // The path goes through TEWDMEXCUtil.convertPathIDNM2Ne before the key is built, so the
        // converted path, not the raw otnpath, selects the cached data.
        String hashvalue = TEPRBSUtility.getValue(neid, slotid, portid, TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotid,
                portid, otnpath), otnproPath);
        
        BufferedImage spectWaveimage = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, hashvalue);
        
        emitJPEG(request, response, spectWaveimage);
        
    }
    
    /**
     * 以JPEG格式输出图片
     * @param request request
     * @param response response
     * @param image 绘制的图片
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image) {
        
        response.setContentType("image/jpeg");
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        // setHeader replaces the earlier Cache-Control value, so the response carries only public.
        response.setHeader("Cache-Control", "public");
        
        try {
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            LOGGER.error("TEPRBSGraphGetBean.emitJPEG() " + "ImageIO write fail!");
        }
    }
}
