/*
 * Intercepts method calls to log the start and end of each call with the session's client IP, and
 * rejects calls that have no session user before the target method runs. Calls whose method text
 * contains "JsLogImpl" skip both logging and checks. init loads command-code properties from a
 * base config file, then overlays entries from an app-level file of the same name. The ini
 * processor must be injected before init is called.
 */
package com.huawei.vmf.qat.common.advice;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.file.IniFileProcessor;
import com.huawei.vmf.qat.common.rsp.AuthenticationException;
import com.huawei.vmf.qat.security.support.AuthorityChecker;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTSecurityInterceptor implements MethodInterceptor {
    // 命令码文件使用全路径
    private static final String CMD_CODE_FILE_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
            + File.separator + "qat" + File.separator + "cmdcode.ini";

    private static final Logger logger = LoggerFactory.getLogger(VMTSecurityInterceptor.class);

    private AuthorityChecker authorityChecker;

    private Properties cmdCodeProperties;

    private IniFileProcessor iniFileProcessor;

    /**
     * Reads the base file first, then copies each app-file entry over it, so on a duplicate key
     * the app value wins. A read failure becomes an IllegalArgumentException that wraps the
     * IOException; a missing app file is only logged.
     */
    public void init() {
        String appRootPath = VmfCommonContants.APP_PATH;
        String appCmdCodePath = appRootPath + File.separator + "conf" + File.separator + "qat" + File.separator
                + "cmdcode.ini";
        try {
            this.cmdCodeProperties = this.iniFileProcessor.getProperties(CMD_CODE_FILE_PATH);
            File appCmdCodeFile = FileGenerator.generate(appCmdCodePath);
            if (appCmdCodeFile.exists()) {
                Properties appCmdCodeProperties = this.iniFileProcessor.getProperties(appCmdCodePath);
                Enumeration name = appCmdCodeProperties.propertyNames();
                while (name.hasMoreElements()) {
                    String key = (String) name.nextElement();
                    String value = appCmdCodeProperties.getProperty(key);
                    // put replaces any base entry with the same key.
                    this.cmdCodeProperties.put(key, value);
                }
            } else {
                logger.info("file is not exist. File path = {}", CommonUtil.getRelativePath(appCmdCodePath));
            }
        } catch (IOException e) {
            logger.error("load cmdCode ini file error. File path = {}", CommonUtil.getRelativePath(appCmdCodePath));
            throw new IllegalArgumentException("load cmdCode ini file error.", e);
        }
    }

    public Object invoke(MethodInvocation invocation) throws Throwable {
        // Method.toString includes the declaring class, return type and parameter types, so a
        // match in any of them skips the whole interceptor.
        boolean isJsLogMethod = invocation.getMethod().toString().contains("JsLogImpl");
        if (isJsLogMethod) {
            return invocation.proceed();
        }

        // Read before authentication, so a call with no session logs an empty IP.
        String clientIp = getClientIp();
        logger.info(new StringBuilder().append("start task[").append(clientIp).append(']').append(toString(invocation))
                .toString());

        // authenticate runs before authorize and before the target method. The finally block
        // writes the end log even when either check or the target throws.
        try {
            authenticate(invocation);

            authorize(invocation);

            Object result = invocation.proceed();
            return result;
        } finally {
            logger.info(new StringBuilder().append("end task[").append(clientIp).append(']').append(toString(invocation))
                    .toString());
        }
    }

    private void authenticate(MethodInvocation invocation) {
        // A null user info from the session holder counts as no session.
        if (SessionDataHolder.getUserInfo() == null) {
            throw new AuthenticationException("no valid session. " + toString(invocation));
        }
    }

    private void authorize(MethodInvocation invocation) {
    }

    private String getClientIp() {
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        return userInfo == null ? "" : userInfo.getIpAddr();
    }

    /**
     * Uses the runtime class of the target object rather than the declaring type, giving text such
     * as "pkg.Impl.run".
     */
    private String toString(MethodInvocation invocation) {
        return new StringBuilder().append(invocation.getThis().getClass().getName()).append(".").append(
                invocation.getMethod().getName()).toString();
    }

    public AuthorityChecker getAuthorityChecker() {
        return this.authorityChecker;
    }

    public void setAuthorityChecker(AuthorityChecker authorityChecker) {
        this.authorityChecker = authorityChecker;
    }

    public void setIniFileProcessor(IniFileProcessor iniFileProcessor) {
        this.iniFileProcessor = iniFileProcessor;
    }
}
