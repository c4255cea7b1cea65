/*
 * Serves the PRBS bit error graph for one port as a JPEG image, shown inline or as a download.
 * performBussinessProcess first requires numeric neid, portid and slotid. It then hands WDM boards
 * that have no numeric vc4 to a PRBS adapter looked up by interface name. When no adapter is
 * found, or for other boards, it builds the port key, draws the picture through TEDrawBitTestPic
 * and streams it with emitJPEG.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取比特误码波形图的Servlet类。
 * 
 */
public class TEGetBitTestGraph implements TESpecialAppInterface
{
    /**
     * performBussinessProcess.
     * 
     * @param request request
     * @param response response
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response)
    {
        // 检查参数信息是否符合要求
        if (!checkInput(request))
        {
            // Invalid input ends the request after logging; no response body or status is set.
            TELogFactory.getNormalLogger().error("TEGetBitTestGraph input param is invalid !");
            return;
        }
        String neidstr = request.getParameter("neid");
        int neid = Integer.parseInt(neidstr);
        String portid = request.getParameter("portid");
        String vc4 = request.getParameter("vc4");
        // -1 marks a missing or non-numeric vc4; for WDM boards it also selects the adapter path
        // below.
        int pathid = -1;
        if (StringUtils.isNumeric(vc4))
        {
            pathid = Integer.parseInt(vc4);
        }
        String slotid = request.getParameter("slotid");
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int boardType = mgr.getBoardType(neid, Integer.parseInt(slotid));
        if (mgr.isWDMBoardType(neid, boardType) && pathid == -1)
        {
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TEPrbsTestIF.class.getName();
            TEPrbsTestIF adpater =
                (TEPrbsTestIF) adapterMgr.findFunctionInterface("com.huawei.weblct.ngwdm_dev", adapterName);
            // With no adapter registered, control falls through to the drawing path below.
            if (null != adpater)
            {
                adpater.getPRBSGraphGetBean().performBussinessProcess(request, response);
                return;
            }
        }
        // -1 marks a missing or non-numeric porttype and is passed on to the drawing as is.
        int porttype = -1;
        String porttypeStr = request.getParameter("porttype");
        if (StringUtils.isNumeric(porttypeStr))
        {
            porttype = Integer.parseInt(porttypeStr);
        }
        // This key includes pathid, unlike the three-argument key that the report export and the
        // notice handler use.
        String hashvalue =
            TEBitTestUtility.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(portid), pathid);
        // 获取Image的实例
        BufferedImage spectWaveimage =
            TEDrawBitTestPic.getInstance().drawBitTestPic(neid, hashvalue, porttype);
        emitJPEG(request, response, spectWaveimage);
    }
    
    /**
     * emitJPEG.
     * 
     * @param request request
     * @param response response
     * @param image image
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image)
    {
        // Headers are set before getOutputStream, so they go out ahead of the image bytes.
        response.setContentType("image/jpeg");
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("Cache-Control", "public");
        try
        {
            String download = request.getParameter("downFlg");
            // Any downFlg value, even an empty one, turns the response into an attachment named
            // PRBSTestGraph.jpg.
            if (download != null)
            {
                response.setHeader("Content-disposition", "attachment;filename=PRBSTestGraph.jpg");
            }
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "jpg", out);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEGetBitTestGraph.emitJPEG() ImageIO write fail!", e);
        }
    }
    
    /**
     * checkInput.
     * 
     * @param request request
     * @return boolean
     */
    protected boolean checkInput(HttpServletRequest request)
    {
        // 检查neid参数是否合法
        if (!isInteger(request, "neid"))
        {
            // vc4 and porttype are not checked here because both fall back to -1 when they are not
            // numeric.
            return false;
        }
        
        // 检查portid参数是否合法
        if (!isInteger(request, "portid"))
        {
            return false;
        }
        
        // 检查slotid参数是否合法
        if (!isInteger(request, "slotid"))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 判断指定参数是否是整数字符串
     * 
     * @param request request
     * @param paramName String
     * @return boolean
     */
    private boolean isInteger(HttpServletRequest request, String paramName)
    {
        String value = request.getParameter(paramName);
        // StringUtils.isNumeric accepts only Unicode digits and returns false for null or empty,
        // so signs and decimals fail; a digit string too long for int still passes and later makes
        // parseInt throw.
        if (StringUtils.isNumeric(value))
        {
            return true;
        }
        TELogFactory.getNormalLogger().error("TEGetBitTestGraph " + paramName + " is not integer ! is " + value);
        return false;
    }
}
