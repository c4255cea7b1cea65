/*
 * Answers a batch permission query from the web client. handRequest reads comma-separated command
 * codes from the cmds parameter, checks each through the AuthorityChecker bean unless the system
 * runs in independence mode, and writes an XML result with one element per code. The checker comes
 * from the Spring context stored statically by setApplicationContext, so init or initExt must run
 * before any request is handled.
 */
package com.huawei.vmf.qat.security.web;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.security.support.Action;
import com.huawei.vmf.qat.security.support.ActionExt;
import com.huawei.vmf.qat.security.support.AuthorityChecker;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class AuthorityAction implements Action, ActionExt, ApplicationContextAware{
    /**
     * Stays null until init or initExt fills it; handRequest relies on it whenever independence
     * mode is off.
     */
    AuthorityChecker platformChecker = null;
    
    /**
     * Static so that the static getBean can reach it; all instances share the context last set by
     * Spring.
     */
    private static ApplicationContext context;
    
    private static final Logger logger = LoggerFactory.getLogger(AuthorityAction.class);

    @Override
    public long getCmdCode(HttpServletRequest req) {
        // Always reports command code 0 for this action.
        return 0;
    }

    @Override
    public void handRequest(HttpServletRequest req, HttpServletResponse rsp) throws Exception {
        // In independence mode no checker is called and every code is reported as permitted.
        boolean isInden =  VmfCommonContants.isIndependence();

        String cmdsStr = null;
        try {
            // The value is encoded for output before use; an invalid parameter invalidates the
            // session and nothing else is written.
            cmdsStr = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.CMDS, req));
        }
        catch (HttpReqParaInvalidateException e) {
            HttpReqParaExceptionHandler.invalidSession(req, rsp);
            return ;
        }
        
        // An empty or missing cmds parameter gets only an OPER_NOK element.
        if (StringUtils.isEmpty(cmdsStr)) {
            rsp.getWriter().print("<OperResult OperResultType=\"" + "OPER_NOK" + "\"/>");
            return;
        }
        String[] cmds = cmdsStr.split(",");
        // The reply starts with an OPER_OK element followed by one cmd element per code. For
        // example, "101,102" yields two cmd elements, each with checkres true or false.
        StringBuffer rspXml = new StringBuffer("<OperResult OperResultType=\"" + "OPER_OK" + "\"/>");
        boolean res = true;
        if (0 != cmds.length) {
            for (String singleCmd : cmds) {
                res = true;
                if (!isInden) {
                    // Each code must parse as a long before it reaches the checker.
                    res = platformChecker.hasAuthority(req, rsp, Long.parseLong(singleCmd));  
                }

                rspXml.append("<cmd  cmdcode=\"" + singleCmd + "\" checkres=\"" + res + "\"/>");
            }
        }
        rsp.getWriter().print(rspXml.toString());
    }
    @Override
    public void init() {
        platformChecker = getBean(AuthorityChecker.class);
    }

    @Override
    public void initExt() throws Exception {
        // Unlike init, this fails fast with an exception when no checker bean is found.
        platformChecker = getBean(AuthorityChecker.class);
        if (platformChecker == null) {
            logger.error("platformChecker init failed, platformChecker is null");
            throw new Exception("platformChecker init failed, platformChecker is null");
        }
    }
    

    public void setApplicationContext(ApplicationContext applicationContext)throws BeansException {
        context = applicationContext;
    }
    
    /**
     * For an interface type, returns the first bean of that type found in the context, in map
     * iteration order; for a class type, or when no bean matches, it falls back to getBean by
     * type.
     */
    public static <T> T getBean(Class<T>  interfaceClazz)
            throws ServiceNotAvailableException {
        if (interfaceClazz.isInterface()) {
            Map< String, T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty()) {
                return bean.values().iterator().next();
            }
        }
        return (T) context.getBean(interfaceClazz);
    }


}
