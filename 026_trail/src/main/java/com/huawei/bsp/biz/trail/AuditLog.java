/*
 * Static entry point for audit logging. init installs the audit appender for a service. The record
 * overloads turn their input into an AuditItemEx, marshal it to JSON and hand the text to
 * AuditAppender.record. Failures in building or writing a record are caught and logged with a
 * fixed message, so the field-based overloads throw nothing to callers.
 */
package com.huawei.bsp.biz.trail;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class AuditLog
{
    
    /**
     * Evaluated once at class load: the process's folder under the application share directory.
     */
    private static final String LOG_DIR = DefaultEnvUtil.getAppShareDir() + File.separator +  DefaultEnvUtil.getProcessName();
    private static final OssLog logger = OssLogFactory.getLog(AuditLog.class);
    private static final String AUDIT_QUERY="auditquery";
    
    public static void init(String serviceName)
    {
        // A blank or null serviceName does nothing, and no appender is installed.
        if (StringUtils.isNotBlank(serviceName))
        {
            try
            {
                // Canonical path plus a trailing separator, which AuditAppender needs because it
                // builds file names by plain concatenation.
                String aduitDir = new File(LOG_DIR, AUDIT_QUERY).getCanonicalPath()+ File.separator;
                new AuditAppender(aduitDir, serviceName);                
            }
            catch (IOException ex) {
                throw new IllegalArgumentException("error init path for module" +serviceName);
            }
        }
    }
    
    
    public static void record(
            String userId,
            String userName,
            String terminal,
            String operation,
            AuditItem.LogSeverity level,
            String domainId,
            String domainName,
            String eventType,
            String targetObj,
            AuditItem.AuditResult result,
            String detail)
    {
        // Same as the full overload, with an empty source.
        record(userId, userName, terminal, operation, level, domainId, domainName, eventType, targetObj, result, detail, "");
    }
    
    
    public static void record(AuditItem item)
    {
        // Built outside any try block, so a null item throws NullPointerException to the caller,
        // unlike the other overloads.
        AuditItemEx itemEx = new AuditItemEx(item);
        record(itemEx);
    }
    
    
    public static void record(
            String userId,
            String userName,
            String terminal,
            String operation,
            AuditItem.LogSeverity level,
            String domainId,
            String domainName,
            String eventType,
            String targetObj,
            AuditItem.AuditResult result,
            String detail,
            String source)
    {
        try
        {
            AuditItemEx item = new AuditItemEx(result, level, operation,
                    detail, userId, userName, domainId, domainName, terminal,
                    eventType, targetObj, source);
            AuditAppender.record(JsonUtil.marshal(item));
        }
        catch (Exception e)
        {
            // The exception is dropped and the event is not written; only this generic message is
            // logged.
            logger.error("record log fail");
        }
    }
    
    public static void record(AuditItemEx item)
    {
        try
        {
            AuditAppender.record(JsonUtil.marshal(item));
        }
        catch (Exception e)
        {
            logger.error("record log fail");
        }
    }
}
