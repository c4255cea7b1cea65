/*
 * Handles a request about a device support package: it validates the device IP, type and version
 * from the request, and if none is null it asks DevSupPkgMgr for the panel version for that type
 * and version. Failures are only logged, and the method writes nothing to the response.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.devsuppkg.DevSupPkgMgr;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.Util;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备支持包servlet<br>
 *
 */
public class DevSupPkgServlet extends HttpServlet {
    private static final Logger logger = LoggerFactory.getLogger(DevSupPkgServlet.class);
    
    private static final long serialVersionUID = 1306359151932402133L;
    
    /**
     * <GET请求><br>
     *
     * @param request
     *            请求
     * @param response
     *            响应
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        String deviceIp;
        String deviceType;
        String deviceVersion; // 设备IP、类型和版本
        
        try {
            // 设备IP
            deviceIp = CheckParameter.checkIP(request.getParameter("deviceIp"));
            
            // 设备类型
            deviceType = CheckParameter.checkStr(request.getParameter("deviceType"));
            // 设备版本
            deviceVersion = CheckParameter.checkStr(request.getParameter("deviceVersion"));
        } catch (IOException e) {
            // A parameter that fails validation ends the request after logging the message.
            logger.error(e.getMessage());
            return;
        }
        
        // Any null value skips the lookup; all three values are logged together to show which one
        // was missing.
        if (Util.getInstance().hasNullParameter(deviceIp, deviceType, deviceVersion)) {
            // 参数为空
            logger.error(" BOARDINFORMATION: as null parameter.deviceIP=" + deviceIp + "deviceType=" + deviceType
                + "deviceVersion=" + deviceVersion);
        } else {
            // A PanelException from the lookup is logged with its stack trace and the request ends
            // normally.
            try {
                // 获取面板版本号
                DevSupPkgMgr.getPanelVersion(deviceType, deviceVersion);
            } catch (PanelException e) {
                // 获取面板版本失败
                logger.error("get supPkg error:", e);
            }
        }
    }
    
    /**
     * <POST请求><br>
     *
     * @param request
     *            请求
     * @param response
     *            响应
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        // POST is handled exactly like GET.
        doGet(request, response);
    }
    
}
