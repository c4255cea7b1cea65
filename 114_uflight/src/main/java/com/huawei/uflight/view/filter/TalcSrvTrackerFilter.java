/*
 * Records each eligible HTTP request as a TALC server span. doFilter asks isNeedTalc whether to
 * track, opens a tracker with beginTracker and runs the chain. In a finally block it derives a
 * status and success flag for endTracker, so the span is closed whether the chain returns or
 * throws. beginTracker copies incoming trace headers into a TrackerContext, adds the local
 * application identity, starts the tracker and sets the trace IDs as MrbTrackerExt's current
 * context. Tracking is skipped outside integrated deployment, for MRB REST paths, and when the
 * tracker manager is disabled.
 */
package com.huawei.uflight.view.filter;

import com.huawei.communicate.util.talc.exinfo.MrbTrackerExt;
import com.huawei.talc.api.AppPoint;
import com.huawei.talc.api.Tracker;
import com.huawei.talc.api.TrackerContext;
import com.huawei.talc.api.TrackerFactory;
import com.huawei.talc.api.TrackerManager;
import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;
import com.huawei.uflight.util.DeployModeUtil;
import com.huawei.wrap.WrapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks incoming HTTP requests with the TALC tracker.
 */
public class TalcSrvTrackerFilter implements Filter {
    private static final Logger LOG = LoggerFactory.getLogger(TalcSrvTrackerFilter.class.getName());
    /**
     * Status reported when the chain throws, whatever the response holds at that moment.
     */
    private static final int SERVER_ERROR = 500;

    /**
     * Both bounds are inclusive: any status from 400 to 600 counts as a failed call.
     */
    private static final int MIN_ERROR = 400;
    private static final int MAX_ERROR = 600;

    /**
     * TalcSrvTrackerFilter 初始化
     *
     * @param filterConfig 过滤器配置
     */
    public void init(FilterConfig filterConfig) {
        //do nothing
    }

    /**
     * TalcSrvTrackerFilter 销毁
     *
     */
    public void destroy() {
        //do nothing
    }

    /**
     * TalcSrvTrackerFilter
     *
     *  @param request  HttpServletRequest 请求
     * @param response HttpServletResponse  应答
     * @param chain FilterChain 过滤器链
     * @throws IOException 网络异常
     * @throws ServletException servlet异常
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        if (request instanceof HttpServletRequest && response instanceof HttpServletResponse) {
            HttpServletRequest servletRequest = (HttpServletRequest) request;
            HttpServletResponse servletResponse = (HttpServletResponse) response;

            Tracker tracker = null;

            // Zero means no exception was seen; the finally block then reads the real response
            // status.
            int status = 0;
            boolean isNeed = isNeedTalc(servletRequest);
            if (isNeed) {
                // Returns null when the manager has tracking disabled; endTracker then does
                // nothing.
                tracker = beginTracker(servletRequest);
            }

            try {
                chain.doFilter(request, response);

            } catch (IOException | ServletException ex) {
                status = SERVER_ERROR;

                throw ex;
            } catch (Exception e) {
                status = SERVER_ERROR;
                LOG.error("doFilter/service failed:", e);
                throw e;
            } finally {
                if (isNeed) {
                    // Example: a normal 404 response gives status 404 and result false, and a 200
                    // gives true. A thrown exception gives 500 and false.
                    status = (0 == status) ? servletResponse.getStatus() : status;
                    boolean result = !((status >= MIN_ERROR) && (status <= MAX_ERROR));
                    endTracker(servletRequest, tracker, result, status);
                }

            }
        } else {
            LOG.error("request or response is error!");
        }
    }

    private String getRequestURI(HttpServletRequest request) {
        String uri = request.getContextPath() + request.getServletPath();

        String pathInfo = request.getPathInfo();
        if (pathInfo != null) {
            uri += pathInfo;
        }
        return uri;
    }

    private String getServletSpecTalcPath(HttpServletRequest request) {
        StringBuilder sb = new StringBuilder(getRequestURI(request));

        String query = request.getQueryString();
        if (query != null && !query.isEmpty()) {
            // a leading sfid parameter is kept in the path when more parameters follow
            if (0 == query.indexOf("sfid=")) {
                // For "sfid=7&lang=en" the path becomes "/ctx/page?sfid=7". For "sfid=7" alone, or
                // for "lang=en&sfid=7", no query part is added.
                String[] params = query.split("&");
                if (params.length > 1) {
                    sb.append('?').append(params[0]);
                }
            }
            return sb.toString();
        }

        return sb.toString();
    }

    private boolean isNeedTalc(HttpServletRequest request) {
        // only IntegratedDeployment mode need report at present
        if (!isIntegratedDeployment()) {
            return false;
        }

        String uri = getRequestURI(request);
        // Any URI containing the MRB REST prefix, such as "/ctx/rest/mrb/v1/items", is excluded
        // from tracking.
        int idx = uri.indexOf("/rest/mrb/v1/");

        return (idx == -1);
    }

    private Tracker beginTracker(HttpServletRequest request) {
        TrackerManager manager = TrackerFactory.getTrackerManager();
        if (!manager.enableTracker()) {
            return null;
        }

        Tracker tracker = manager.createTracker(false);

        // collect business pamameters: traceID (x-trace-id), spanID(x-span-id), parentID(x-parent-id), etc.
        TrackerContext context = new TrackerContext();
        context.setTraceID(request.getHeader("x-trace-id"));
        context.setSpanID(request.getHeader("x-span-id"));
        context.setParentID(request.getHeader("x-parent-id"));
        // parseBoolean gives false for a missing or non-"true" header, so sampling is set to false
        // then.
        context.setSampling(Boolean.parseBoolean(request.getHeader("x-sampling")));
        context.setTraceBusiness(request.getHeader("x-trace-business"));
        context.setSolutionVersion(request.getHeader("x-solution-version"));
        context.setSolutionOrg(request.getHeader("x-solution-org"));
        context.setTraceBizID(request.getHeader("x-trace-bizid"));

        String refTraceId = request.getHeader("x-ref-trace-id");
        if (null != refTraceId && !refTraceId.isEmpty()) {
            // A header of "a,b" becomes a two-element list. Wrapping it in ArrayList gives a
            // resizable list instead of the fixed-size view from Arrays.asList.
            context.setRefTraceId(new ArrayList<>(Arrays.asList(refTraceId.split(","))));
        }

        // collect inovker pamameters: appname, processInstanceID, messageIP, etc.
        AppPoint apppoint = new AppPoint();
        apppoint.setAppName(System.getenv("APP_NAME"));
        apppoint.setProcessName(System.getenv("PROCESS_INSTANCE_ID"));
        apppoint.setMessageIP(WrapUtil.getIRAddress());
        apppoint.setMessagePort(WrapUtil.getIRPort());

        String protocol = request.getScheme();
        String url = getRequestURI(request);
        String httpMethod = request.getMethod();
        String path = getServletSpecTalcPath(request);
        String userAgent = request.getHeader("User-Agent");

        // from browser
        if (userAgent != null && (userAgent.contains("Windows NT") || userAgent.contains("Linux"))) {
            tracker.setFromBrowser();
        }

        // begin: ServerStart or ClientStart
        tracker.begin(context, apppoint, protocol, path, url, httpMethod);

        // Read after begin, so the log shows the incoming IDs next to those held in the
        // thread-local context once tracking has started.
        TalcThreadCtxExchange ctx = (TalcThreadCtxExchange) TalcMgr.getInstance().getThreadLocal().get();
        LOG.info("{} begin SR: {},{},{} -> {},{},{}", url,
                context.getTraceID(), context.getSpanID(), context.getParentID(),
                ctx.getTraceID(), ctx.getSpanID(), ctx.getParentID());

        // pass the trace context on to the MRB tracker
        Map<String, String> contexts = new HashMap<>();
        // Values are read back from context and may be null when the matching request headers were
        // absent.
        contexts.put("x-trace-id", context.getTraceID());
        contexts.put("x-span-id", context.getSpanID());
        contexts.put("x-parent-id", context.getParentID());

        contexts.put("x-solution-version", context.getSolutionVersion());
        contexts.put("x-solution-org", context.getSolutionOrg());

        MrbTrackerExt.getInstance().setCurrentContext(contexts);

        return tracker;
    }

    private void endTracker(HttpServletRequest request, Tracker tracker, boolean result, int status) {
        if (null != tracker) {
            // Closes the span with the success flag and status computed in doFilter's finally
            // block.
            tracker.end(result, status);
            LOG.info("{} end SS: {},{}", getRequestURI(request), result, status);
        }
    }

    private boolean isIntegratedDeployment() {
        return DeployModeUtil.isIntegratedDeployment();
    }
}
