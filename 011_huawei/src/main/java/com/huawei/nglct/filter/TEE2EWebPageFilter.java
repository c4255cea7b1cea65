/*
 * Servlet filter that, before each request continues down the chain, registers the device IP from
 * the "devIP" parameter in the LctIpProvider IP pool under the numeric ID from the "neid"
 * parameter.
 */
package com.huawei.nglct.filter;

import com.huawei.nglct.vmtacc.LctIpProvider;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class TEE2EWebPageFilter implements Filter{

    @Override
    public void destroy() {

    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res,
            FilterChain chain) throws IOException, ServletException {
        String ip = req.getParameter("devIP");
        String neID = req.getParameter("neid");
        // Integer.parseInt throws NumberFormatException when neid is absent or not a number, so
        // such a request never reaches chain.doFilter.
        LctIpProvider.getInstance().addIpToIpPool(ip, Integer.parseInt(neID));
        chain.doFilter(req, res);
    }

    @Override
    public void init(FilterConfig arg0) throws ServletException {
    }

}
