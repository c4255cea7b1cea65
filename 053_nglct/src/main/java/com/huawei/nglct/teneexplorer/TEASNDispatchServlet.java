/*
 * Redirects a request naming an FDN and an NE id to the Ethernet interface page: the URL-decoded
 * fdn is parsed by FDNUtil into slot and port numbers, these are added with neid as query
 * parameters, and the URL, after TESystemUtil.addProcInfoToUrl, is sent as a redirect. POST takes
 * the same path as GET.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEASNDispatchServlet extends HttpServlet
{
    /** 序列化ID */
    private static final long serialVersionUID = 7692421213457083420L;
    
    private static Logger log = TELogFactory.getNormalLogger();
    

    /**
     * 初始化
     * @throws ServletException 调用父类初始化失败
     */
    public void init() throws ServletException
    {
        super.init();
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // fdn is decoded from UTF-8 before FDNUtil parses it; a request without fdn fails here,
        // because URLDecoder.decode does not accept null.
        String fdn = URLDecoder.decode(request.getParameter("fdn"), "utf8");
        // neid is not parsed or checked; it is copied into the target URL exactly as received.
        String neid = request.getParameter("neid");
        
        int slotid = FDNUtil.getSlotID(fdn);
        int portid = FDNUtil.getPortID(fdn);
        
        
        // Example: with context path /lct, neid 5, slot 3 and port 1 the target is
        // /lct/nemgr/ip/e2e/page/ethinterface/ethinterface.html?&neid=5&slotid=3&portid=1.
        String targetURL = request.getContextPath()+"/nemgr/ip/e2e/page/ethinterface/ethinterface.html?&neid="+neid+"&slotid="+slotid+"&portid="+portid;
        log.info("targetURL is {}", targetURL);
        response.sendRedirect(TESystemUtil.addProcInfoToUrl(targetURL));
    }
    
    /**
     * doPost函数 Servlet接受doPost函数调用后进行的处理
     * @param request HttpServletRequest http请求
     * @param response HttpServletResponse http应答
     * @throws ServletException servlet处理异常错误
     * @throws IOException IO异常
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doGet(request, response);
    }
    
    /**
     * 销毁函数
     */
    @Override
    public void destroy()
    {
        super.destroy();
    }
}
