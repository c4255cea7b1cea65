/*
 * Builds the explorer address for V8 NEs without any resource lookup, so it does not return null
 * the way the other bean can. It first fires an asynchronous event carrying the NE ID. It then
 * assembles a vmt/index.jsp query from the system manager's language and integration state, the
 * deploymentMode system property and the NE's own fields.
 */
package com.huawei.nglct.explorer.neexploer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.client.MapEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the explorer URL for V8 NEs.
 * <br>
 * 
 */
public class TEV8OpenExplorerBean implements TEOpenExplorerIF
{

    /**
     * get Explorer url string for V8 NEs.
     * 
     * @param request
     *            the {@link HttpServletRequest}.
     * @param ne
     *            - The {@link TENE} whose explorer is opened.
     * @return Url string for the explorer.
     */
    @Override
    public String getNEExplorerURL(HttpServletRequest request, TENE ne)
    {
        // The event is sent asynchronously, so the address is built and returned without waiting
        // for any listener.
        TEServiceFactory.getNemgrEventService().sendAsyncEvent(new MapEvent("com.huawei.nglct.explorer.neexploer.OPEN_NE_EXPLORE", ne.getNEID()));
        TESysManagerBean teSysManagerBean = TESysManagerBean.getInstance();
        StringBuffer urlsb = new StringBuffer(100);
        
        urlsb.append("vmt/index.jsp?language=")
        .append(teSysManagerBean.getlanguage()); 
        urlsb.append("&lang=")
        .append(teSysManagerBean.getlanguage());
        // independence is the negation of isIntegratedStatus, so it reads "true" only when the
        // system is not integrated.
        urlsb.append("&pageType=ONLINE&independence=")
        .append(!teSysManagerBean.isIntegratedStatus());
        // System.getProperty returns null when the property is unset, which is appended as "null".
        urlsb.append("&sysStatus=")
        .append(System.getProperty("deploymentMode"));
        // The NE gateway address is sent twice, as both devIP and primaryIP.
        urlsb.append("&devIP=")
        .append(ne.getNEGWAddress());
        urlsb.append("&checkDevice=")
        .append("true");
        urlsb.append("&primaryIP=")
        .append(ne.getNEGWAddress());
        urlsb.append("&resID=NE=")
        .append(ne.getNEID());
        urlsb.append("&devName=")
        .append(encodeMsg(ne.getNEName()));
        urlsb.append("&nename=")
        .append(encodeMsg(ne.getNEName()));
        // These time-zone parameters are fixed text, not derived from the NE or the request.
        urlsb.append("&tzOffset=28800000&zonePattern=11011&tzId=Asia/Shanghai");
        urlsb.append("&devType=")
        .append(ne.getDeviceType());
        urlsb.append("&devVersion=")
        .append(ne.getHostVersion());
        urlsb.append("&lrRole=").append("ADMIN");
        urlsb.append("&moduleName=v8trans");
        urlsb.append("&devId=").append(ne.getNEID());
        urlsb.append("&neid=").append(ne.getNEID());
        urlsb.append("&preLoadFlag=")
        .append("true"); 
        
        return urlsb.toString();
    }
    /**
     * Same rule as encodeMsg in TELCTOpenExplorerBean: UTF-8 encoding with '+' turned into %20,
     * and null after a logged encoding failure.
     */
    public String encodeMsg(String msg)
    {
        String str = null;

        try
        {
            str = URLEncoder.encode(msg, "UTF-8");
            str = str.replaceAll("\\+", "%20");
        }
        catch (UnsupportedEncodingException e)
        {
            TELogFactory.getNormalLogger().error("TEOpenExplorerServlet.encodeMsg() fail!", e);
        }

        return str;
    }

}
