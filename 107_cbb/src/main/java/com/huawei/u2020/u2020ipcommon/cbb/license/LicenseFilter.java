/*
 * Servlet filter that blocks requests unless the license items named in its init parameters appear
 * in the license sales data. init parses the item lists, the error id and the exclusion rules.
 * doFilter passes excluded method/URI pairs straight through; otherwise it checks the lists
 * through LicenseUtil and either continues the chain or writes a JSON error body. init must run
 * before doFilter, which loops over the exclusion list that init builds.
 */
package com.huawei.u2020.u2020ipcommon.cbb.license;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.frame.error.SvcExceptionBuilder;
import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

public class LicenseFilter implements Filter{
    /**
     * http 错误返回code
     */
    private String errorCode;

    /**
     * 全部必须license code
     */
    private String[] licenseIdsAll;

    /**
     * 任意一个满足license code
     */
    private String[] licenseIdsAny;

    /**
     * 排除
     */
    private List<UriMethod> excludedUriRegexs;

    @Override
    public void init(FilterConfig filterConfig)  {
        errorCode = filterConfig.getInitParameter("errorCode");

        String licenseA = filterConfig.getInitParameter("licenseIdsAll");
        // Values are split on commas without trimming, so "A, B" yields the items "A" and " B". A
        // blank parameter leaves the list null, which turns that check off.
        if (StringUtils.isNotBlank(licenseA)) {
            licenseIdsAll = licenseA.split(",");
        }

        String licenseO = filterConfig.getInitParameter("licenseIdsAny");
        if (StringUtils.isNotBlank(licenseO)) {
            licenseIdsAny = licenseO.split(",");
        }

        String valueFromFile = filterConfig.getInitParameter("excludedUriRegexs");
        excludedUriRegexs = UriMethod.build(valueFromFile);


    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String url = httpRequest.getRequestURI();
        String method = httpRequest.getMethod();

        if (null != url) {
            // The first matching exclusion forwards the request unchecked and ends the filter, so
            // no license query is made for that request.
            for (UriMethod regex : excludedUriRegexs) {
                if (regex.match(method, url)) {
                    chain.doFilter(request, response);
                    return;
                }
            }
        }

        boolean error = false;
        if (null !=  licenseIdsAll) {
            if (!LicenseUtil.isAllLicenseOK(licenseIdsAll)) {
                error = true;
            }
        }

        // The "any" list is consulted only when there is no "all" list, so with both configured
        // only the "all" list decides. With neither configured, every non-excluded request passes.
        if (!error && null !=  licenseIdsAny && null == licenseIdsAll) {
            if (!LicenseUtil.isAnyLicenseOK(licenseIdsAny)) {
                error = true;
            }
        }

        if (error) {
            errorHandle((HttpServletResponse) response);
            return;
        }

        chain.doFilter(request, response);
    }

    private void errorHandle(HttpServletResponse response) throws IOException {
        // The error id defaults to "no_license". The HTTP status comes from the built exception,
        // the body is localized with DefaultEnvUtil.getOssLang(), and the writer is closed once
        // the JSON is appended.
        ServiceException svcException = SvcExceptionBuilder.newSvcException()
                .id(null == errorCode ? "no_license" : errorCode).build();
        response.setStatus(svcException.getHttpCode());
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        try (PrintWriter pw = response.getWriter()) {
            String data = JsonUtil.toJson(SvcExceptionBuilder.toBoff(svcException).toErrorInfo(DefaultEnvUtil.getOssLang()));
            pw.append(data);
        }
    }

    @Override
    public void destroy() {

    }
}
