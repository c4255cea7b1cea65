/*
 * Records browser, session and device details for each request before passing it on. It sets the
 * JSON-RPC context, resolves the browser id and session, and reads the target device's id and ip
 * from the request. Those values are stored in PrimaryDeviceHolder, SessionDataHolder and a fresh
 * session device map. The JSON-RPC context is cleared once the chain returns.
 */
package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.web.VMTBaseFilter;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.impl.HttpSessionManagerImpl;
import com.huawei.vmf.qat.security.util.BufferHttpServletRequestWrapper;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.Utils;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 浏览器信息过滤器
 */
public class VMTBrowserInfoFilter extends VMTBaseFilter
{

    /** Logger */
    private static final Logger logger = LoggerFactory.getLogger(VMTBrowserInfoFilter.class);

    @Override
    public void doFilter(ServletRequest req, ServletResponse rsp, FilterChain chain) throws IOException,
        ServletException
    {
        if (!(req instanceof HttpServletRequest))
        {
            // Non-HTTP requests stop here, and the chain is not continued for them.
            return;
        }

        HttpServletRequest httpRequest = (HttpServletRequest) req;

        // Requests whose URI contains "/mrb/v" pass straight on and skip every step below.
        if (httpRequest.getRequestURI().contains("/mrb/v"))
        {
            chain.doFilter(req, rsp);
            return;
        }
        
        if(!VmfCommonContants.isIndependence())
        {
            // Unless isIndependence() is true, user info is reset to null at the start of each
            // request.
            SessionDataHolder.setUserInfo(null);
        }
        
        HttpServletResponse httpResponse = (HttpServletResponse)rsp;

        //set json rpc ctx
        JSONRPCContextHolder.setJsonRPCCtx(httpRequest, httpResponse);
        
        String browserId = HttpReqUtil.getBrowserID(httpRequest, httpResponse);
        HttpSession httpSession = httpRequest.getSession();
        // isNew is true when getSession() has just created the session here. In that case the
        // switch is logged as the old and new client ids.
        boolean isNewSession = httpSession.isNew();

        //init session message holder
        if(httpSession.isNew())
        {
        	String reqSessionId = httpRequest.getRequestedSessionId();
        	logger.warn("client id changed from {} to {}, for url={}.",
        			StringUtil.filterLog(HttpReqUtil.getClientId(reqSessionId, browserId)), 
        			StringUtil.filterLog(HttpReqUtil.getClientId(httpSession.getId(), browserId)),
        			httpRequest.getRequestURL());
        }
        SessionDataHolder.setBrowserId(browserId);
        SessionDataHolder.setNewSession(isNewSession);
        SessionDataHolder.setLastRequest(httpRequest);
        
        ServletRequest requestWrapper = null;
        String[] devinfo = null;
        if(Utils.isV8Trans())
        {
            // On the V8 path, device info is read through the wrapper's reader, and the wrapper
            // rather than the original request is then passed down the chain.
            requestWrapper = new BufferHttpServletRequestWrapper(httpRequest);
            devinfo = HttpReqUtil.getV8DeviceInfo((HttpServletRequest)httpRequest,(HttpServletResponse) httpResponse, requestWrapper.getReader());
        }
        else
        {
            devinfo = HttpReqUtil.getDeviceInfo((HttpServletRequest)httpRequest,(HttpServletResponse) httpResponse);
        }

        // devinfo holds the device id at index 0 and the ip at index 1. With fewer than two
        // entries, no device values are updated.
        if(null != devinfo && devinfo.length>1)
        {
            String devId = devinfo[0];
            String devIp = devinfo[1];

            PrimaryDeviceHolder.setDeviceId(devId);
            PrimaryDeviceHolder.setDeviceIp(devIp);
            // Must run after the two PrimaryDeviceHolder setters and setLastRequest, since it
            // reads those values back.
            updateOnlinBrowserInfo();
            SessionDataHolder.setDeviceIp(devIp);
            // A new single-entry map replaces any earlier device map in both SessionDataHolder and
            // the session.
            HashMap<String, DeviceInfo> deviceInfoMap = new HashMap<String, DeviceInfo>();
            deviceInfoMap.put(devIp, new DeviceInfo(String.valueOf(devId)));
            SessionDataHolder.setDeviceInfoMap(deviceInfoMap);
            httpSession.setAttribute("deviceInfoIdentifier", deviceInfoMap);
        }
        
        try
        {
            // Relies on isV8Trans answering as it did above, because requestWrapper is set only in
            // that branch.
            if(Utils.isV8Trans())
            {
                chain.doFilter(requestWrapper, rsp);
            }
            else
            {
                chain.doFilter(req, rsp);
            }
        }
        finally
        {
            // The pooled thread must not keep this request's context for a later request.
            JSONRPCContextHolder.clearJsonRPCCtx();
        }
   }

    private void updateOnlinBrowserInfo()
    {
        Integer devId = PrimaryDeviceHolder.getDeviceId();
        String devIp = PrimaryDeviceHolder.getDeviceIp();
        String browserId = SessionDataHolder.getBrowserId();
        String httpSessionId = SessionDataHolder.getLastRequest().getSession().getId();
        // Without a browser id, nothing is recorded in HttpSessionManagerImpl.
        if(StringUtils.isEmpty(browserId))
        {
            return;
        }
        HttpSessionManagerImpl.getOrCreateBrowserInfo(browserId, devId, devIp, httpSessionId);
    }
}
