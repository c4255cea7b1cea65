/*
 * Servlet filter that copies device and user details from each request's parameters into the HTTP
 * session and into SessionDataHolder, then passes the request on down the chain. It resolves the
 * device's IP by numeric id, from TEDeviceCache when the system is in integrated status and from
 * TENEListMgr otherwise. All session attributes are written before the chain runs, so later
 * handlers can read them.
 */
package com.huawei.v8trans.filter;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 过滤器
 */
public class TEVmfFuncFilter implements Filter
{
    
    private static final Logger logger = LoggerFactory.getLogger(TEVmfFuncFilter.class);
    
    private static final String JSON_RPC_BRIDGE_KEY = "JSONRPCBridge";
    
    @Override
    public void doFilter(ServletRequest req, ServletResponse rsp, FilterChain chain)
        throws IOException, ServletException
    {
        HttpServletRequest httpRequest = (HttpServletRequest)req;
        String neType = httpRequest.getParameter("neType");
        String functionid = httpRequest.getParameter("funnodeid");
        String neversion = httpRequest.getParameter("neversion");
        String sysStatus = httpRequest.getParameter("sysStatus");
        String userIDDecrypt = String.valueOf(TERightCheckMgr.getUserIDbyToken(httpRequest));
        String devIDDecrypt = httpRequest.getParameter("neid");
        String devName = httpRequest.getParameter("nename");
        String lang = httpRequest.getParameter("lang");
        String independence = null;
        // independence stays null when sysStatus is missing or empty. It is "true" only for
        // exactly "independent", so "Independent" gives "false".
        if ((null != sysStatus) && !sysStatus.isEmpty())
        {
            independence = String.valueOf(sysStatus.equals("independent"));
        }
        String pingTraceID = functionid;
        String clientIp = getClientIp(httpRequest);
        // The client IP comes from the x-forwarded-for header when present, else from the socket
        // peer.
        UserInfo userInfo = new UserInfo(userIDDecrypt, false, clientIp);
        //设置session中业务需要的变量
        HttpSession httpSession = httpRequest.getSession();
        httpSession.setAttribute("userInfoIdentifier", userInfo);
        httpSession.setAttribute("language", lang);
        httpSession.setAttribute("independence", independence);
        httpSession.setAttribute("devName", devName);
        httpSession.setAttribute("devType", getNeTypeDef(neType));
        httpSession.setAttribute("devVersion", neversion);
        // The same neid value is stored under both "neid" and "devId".
        httpSession.setAttribute("neid", devIDDecrypt);
        httpSession.setAttribute("devId", devIDDecrypt);
        httpSession.setAttribute("id", pingTraceID);
        // A missing or non-numeric neid throws NumberFormatException here, after the session
        // attributes above are already set, so the IP lookup, devIP and chain are skipped.
        int devID = Integer.parseInt(devIDDecrypt);
        // Default IP, kept whenever the device lookup below finds nothing.
        String devIP = StringUtil.concatStringWithDot("255", "255", "255", "255");
        
        // Only one source is consulted per request, chosen by the integrated status at call time.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
            if (devInfo != null)
            {
                devIP = devInfo.getDevIP();
            }
            else
            {
                logger.error("get devInfo error!");
            }
        }
        else
        {
            TENE neInfo = TENEListMgr.getInstance().getNE(devID);
            if (neInfo != null)
            {
                devIP = neInfo.getNeIp();
            }
            else
            {
                logger.error("get neInfo error!");
            }
        }
        // On lookup failure this still stores the default IP, since the error branches only log.
        httpSession.setAttribute("devIP", devIP);
        httpSession.setAttribute("deployFormatIdentifier", false);
        httpSession.setAttribute("isSupportPartition", Boolean.FALSE.toString());
        
        // The same user and IP values go to both session and SessionDataHolder, so readers of
        // either see matching data.
        SessionDataHolder.setDeviceIp(devIP);
        SessionDataHolder.setUserInfo(userInfo);
        SessionDataHolder.setDeployFormat(false);
        
        // 放行
        chain.doFilter(req, rsp);
    }

    private String getClientIp(HttpServletRequest httpRequest)
    {
        // The header may carry a comma-separated chain of hops; only the first hop is kept.
        String clientIp = httpRequest.getHeader("x-forwarded-for");
        if (CommonUtil.isEmpty(clientIp))
        {
            clientIp = httpRequest.getRemoteAddr();
        }
        else
        {
            // 取第一个逗号前的地址
            int index = clientIp.indexOf(',');
            // A leading comma gives index 0, so the whole header is kept. For "a, b" index is 1
            // and the result is "a".
            if (index > 0)
            {
                clientIp = clientIp.substring(0, index);
            }
        }
        return clientIp;
    }

    private String getNeTypeDef(String type)
    {
        // A null type gives a null devType, but a non-numeric type throws NumberFormatException
        // from parseInt.
        if (type != null)
        {
            return TEGetNEDomainVersion.getInstance().getNETypeName(Integer.parseInt(type));
        }
        return null;
    }

    /**
     * init and destroy do nothing, so the filter holds no configuration or resources of its own.
     */
    @Override
    public void init(FilterConfig filterConfig) throws ServletException
    {
        
    }
    
    @Override
    public void destroy()
    {
        
    }
}
