/*
 * Routes an HTTP request to one of the subclass's own public methods, chosen by the methodID
 * request parameter. Subclasses supply getMethodInfoMap, which maps each methodID to a MethodInfo
 * holding a method name and a command code. getCmdCode reads the command code from that entry.
 * handRequest finds the named method by reflection and invokes it with the request and response.
 * Both methods give up, with -1 or an exception, when the id is missing or unknown.
 */
package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContextAware;

public abstract class DispatchAction implements Action, ApplicationContextAware {

    private static final Logger logger = LoggerFactory.getLogger(DispatchAction.class);

    /**
     * getCmdCode
     * 
     * @param req
     *            Description: getCmdCode
     * @return cmd Code
     */
    public long getCmdCode(HttpServletRequest req) {

        String methodID = null;
        try {
            methodID = HttpReqUtil.getPara(HttpReqParaInfoEnum.METHOD_ID, req);
        } catch (HttpReqParaInvalidateException e) {
            // An invalid methodID invalidates the session with no response passed and yields -1,
            // the same result as an unknown id.
            HttpReqParaExceptionHandler.invalidSession(req, null);
            return -1;
        }

        if (null != methodID) {
            methodID = methodID.trim();
        }

        Map<String, MethodInfo> methodInfoMap = getMethodInfoMap();
        if (null == methodInfoMap) {
            logger.error("methodInfoMap is null");
            return -1;
        }

        // The id is trimmed before lookup, as in handRequest, so both methods resolve the same
        // entry.
        MethodInfo methodInfo = methodInfoMap.get(methodID);
        if (null != methodInfo) {
            return methodInfo.getCmdCode();
        }

        return -1;
    }

    public abstract Map<String, MethodInfo> getMethodInfoMap();

    /**
     * handRequest Description: handRequest
     * 
     * @throws IOException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws NoSuchMethodException
     * @throws SecurityException
     */
    public void handRequest(HttpServletRequest req, HttpServletResponse rsp) throws IOException, SecurityException,
            NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {

        String methodID = null;
        String preRequest = null;
        try {
            methodID = HttpReqUtil.getPara(HttpReqParaInfoEnum.METHOD_ID, req);
            preRequest = HttpReqUtil.getPara(HttpReqParaInfoEnum.PRE_REQUEST, req);
        } catch (HttpReqParaInvalidateException e) {
            // Does not return here. If methodID failed, it stays null and the check below throws.
            // If only preRequest failed, preRequest stays null and the method is dispatched
            // normally.
            HttpReqParaExceptionHandler.invalidSession(req, rsp);
        }

        Map<String, MethodInfo> methodInfoMap = getMethodInfoMap();
        MethodInfo methodInfo = null;
        if (!StringUtils.isEmpty(methodID) && null != methodInfoMap) {
            methodInfo = methodInfoMap.get(methodID.trim());
        }

        if (methodInfo == null) {
            logger.error("methodInfo is null! methodID is {},and methodInfoMap is {}",
                StringUtil.filterLog(methodID), methodInfoMap);
            throw new IllegalArgumentException("methodInfo is null!");
        }

        String methodName = methodInfo.getMethodName();
        // Looked up before the preRequest check, so a pre-load request still fails with
        // NoSuchMethodException when no public method of that name takes (request, response).
        Method identifierMethod =
                this.getClass().getMethod(methodName, HttpServletRequest.class, HttpServletResponse.class);

        // pre-load请求只校验方法存在，不执行
        if (Boolean.TRUE.toString().equals(preRequest)) {
            return;
        }

        // Exceptions from the target method arrive wrapped in InvocationTargetException.
        identifierMethod.invoke(this, req, rsp);

    }

}
