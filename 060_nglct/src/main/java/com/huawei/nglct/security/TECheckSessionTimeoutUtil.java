/*
 * Decides whether a request's session has been idle longer than a configured number of minutes,
 * and records the time of each counted request. Callers share one instance. setOperTime stores the
 * current date under "operTime" in the session, and isTimeout compares that stamp with the clock.
 * Both methods first build a key from the request and skip any request whose key is in a fixed
 * exemption list. Such requests never refresh the stamp and never count as timed out.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.system.TESystemUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class TECheckSessionTimeoutUtil
{

    private static TECheckSessionTimeoutUtil instance;

    private static final String NO_CHECK = "0";

    private static final String OPER_TIME = "operTime";

    private static final String IS_EXCEPTION = "isexception";

    private static final String SFID = "sfid";

    private static final String DEFAULT_SESSION_TIMEOUT = "15";

    private static final int MINUTE = (60 * 1000);

    /**
     * Holds the exempt keys in the form isException builds: the path after "weblct/", optionally
     * followed by ";" plus the sfid and isexception parameters.
     */
    private static final List<String> EXC_REQS = new ArrayList<String>();

    public static synchronized TECheckSessionTimeoutUtil getInstance()
    {
        if (null == instance)
        {
            instance = new TECheckSessionTimeoutUtil();
        }
        return instance;
    }

    private TECheckSessionTimeoutUtil()
    {
        // The list is static but is filled here, so it is only populated once getInstance first
        // creates the shared instance.
        init();
    }

    private void init()
    {
        EXC_REQS.add("neListServlet" + ";" + 280);
        EXC_REQS.add("neExlorerServlet" + ";" + 2109575);
        EXC_REQS.add("neExlorerServlet" + ";" + 2109610);
        EXC_REQS.add("neExlorerServlet" + ";" + 2099240);
        EXC_REQS.add("neExlorerServlet" + ";" + 2179573);
        EXC_REQS.add("images/gateway.gif");
        EXC_REQS.add("neExlorerServlet" + ";" + 2117638);
        EXC_REQS.add("neExlorerServlet" + ";" + 2172149);
        EXC_REQS.add("isModifyTL1ExplorerServlet");
        EXC_REQS.add("neExlorerServlet" + ";" + 2179939);
    }

    public synchronized void setOperTime(HttpServletRequest httpRequest)
    {
        if (isException(httpRequest))
        {
            return;
        }

        HttpSession session = httpRequest.getSession();
        session.setAttribute(OPER_TIME, new Date());
    }

    public synchronized boolean isTimeout(HttpServletRequest httpRequest)
    {
        boolean result = false;
        String timeOut = TESysManagerBean.getInstance().getProperty(
                "sessionTimeout");
        // A missing or empty "sessionTimeout" property falls back to 15 minutes, and a value of
        // "0" turns the check off.
        if (null == timeOut || timeOut.isEmpty())
        {
            timeOut = DEFAULT_SESSION_TIMEOUT;
        }
        if (NO_CHECK.equals(timeOut) || isException(httpRequest))
        {
            return result;
        }
        HttpSession session = httpRequest.getSession();
        // A session that was never stamped counts as timed out.
        if (session.getAttribute(OPER_TIME) == null)
        {
            return true;
        }
        long preActiveTime = ((Date) session.getAttribute(OPER_TIME)).getTime();
        long curTime = System.currentTimeMillis();
        long noActionTime = curTime - preActiveTime;
        // The property is read as minutes and cut to whole minutes. With "15" the limit is 15 ×
        // 60000 = 900000 ms, so an idle gap of 900001 ms returns true.
        long time = new BigDecimal(timeOut).longValue() * MINUTE;
        if (noActionTime > time)
        {
            result = true;
            TELogFactory.getNormalLogger().info(
                    "session time out, need login agin" + ". url is "
                            + TESystemUtil.getHttpRequestUrl(httpRequest));
        }

        return result;
    }

    private boolean isException(HttpServletRequest httpRequest)
    {
        boolean result = false;
        StringBuilder reqKey = new StringBuilder();
        String url = TESystemUtil.getHttpRequestUrl(httpRequest);
        url = url.substring(url.indexOf("weblct") + "weblct".length() + 1);
        reqKey.append(url);
        String sfid = httpRequest.getParameter(SFID);
        if (null != sfid)
        {
            // For example, a request to .../weblct/neExlorerServlet with sfid=2109575 and no
            // isexception parameter gives "neExlorerServlet;2109575", which matches an entry.
            // Adding isexception appends a third part, so the key no longer matches the two-part
            // entries.
            reqKey.append(";").append(sfid);
        }
        String isException = httpRequest.getParameter(IS_EXCEPTION);
        if (null != isException)
        {
            reqKey.append(";").append(isException);
        }
        for (String excptionKes : EXC_REQS)
        {
            if (excptionKes.equals(reqKey.toString()))
            {
                result = true;
            }
        }

        return result;
    }

}
