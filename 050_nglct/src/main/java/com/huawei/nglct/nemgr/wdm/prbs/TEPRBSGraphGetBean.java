/*
 * Serves the PRBS chart over HTTP. performBussinessProcess turns the neid, slotid, portid and
 * optional path request parameters into the cache key that TEPRBSQueryBean stores results under.
 * It then has the TEPRBSDrawPic singleton paint that key's chart, and emitJPEG writes the image to
 * the response as JPEG.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet 类. <br> <strong>. BA类: 3Prbs测试绘图画报文图。<BR> 该类负责客户端请求的响应，并把绘图结果返回给客户端。<BR> </strong>
 * 
 * 
 */
public class TEPRBSGraphGetBean implements TESpecialAppInterface
{

    
    public TEPRBSGraphGetBean()
    {
    }

    /**
     * 接口方法。进行特殊应用的业务处理.
     * 
     * @param request
     *            请求结构
     * @param response
     *            响应结构
     */
    public void performBussinessProcess(HttpServletRequest request,
            HttpServletResponse response)
    {
        String neidstr = request.getParameter("neid");
        // neid, slotid and portid are required; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        int neid = Integer.parseInt(neidstr); 

        String slotid = request.getParameter("slotid");

        String portid = request.getParameter("portid");
        // path stays -1 when the parameter is absent or is the text "undefined".
        int path=-1;
        if(request.getParameter("path")!=null && !(request.getParameter("path")).equalsIgnoreCase("undefined"))
        {
            path = Integer.parseInt(request.getParameter("path"));
        }
        // The query bean builds its cache key with the same call, so the drawing finds the data
        // the last query stored.
        String hashvalue = TEPRBSUtility.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(portid),path);

        BufferedImage spectWaveimage = TEPRBSDrawPic.getInstance()
                .drawBitTestPic(neid, hashvalue);

        emitJPEG(request, response, spectWaveimage);

    }

    /**
     * 发送此jpeg 图形到客户端.
     * 
     * @param request
     *            ServletRequest
     * @param response
     *            ServletResponse
     * @param image
     *            BufferedImage
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response,
            BufferedImage image)
    {
        // You may have to define the length of the output
        response.setContentType("image/jpeg");
        // setHeader replaces an earlier value of the same name, so of the two Cache-Control calls
        // only "public" is sent.
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control",
                "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("Cache-Control", "public");
       
        try
        {
            OutputStream out = response.getOutputStream();
            // A failure while writing the image is only logged; the content type and headers were
            // already set.
            ImageIO.write(image, "jpg", out);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEPRBSGraphGetBean.emitJPEG() ImageIO write fail!", e);
        }       
    }
}
