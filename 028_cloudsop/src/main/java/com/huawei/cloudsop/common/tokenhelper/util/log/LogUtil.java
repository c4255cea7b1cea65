package com.huawei.cloudsop.common.tokenhelper.util.log;

import com.huawei.bsp.biz.trail.AuditItemEx;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.json.JsonUtil;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log helpers: values from requests are cleaned of line breaks before they are logged, the client
 * address is taken from the proxy headers, and OM audit records are sent to the audit service.
 */
public final class LogUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);

    private static final Pattern LINE_BREAKS = Pattern.compile("[\\r\\n\\t\\u000b\\f\\u0085\\u2028\\u2029]");

    private static final String OM_AUDIT_LOG_PATH = "/rest/plat/audit/v1/logs";

    private LogUtil() {
    }

    /**
     * Replaces line breaks and tabs with "_", so a value cannot forge extra log lines.
     */
    public static String normalize(String value) {
        return value == null ? null : LINE_BREAKS.matcher(value).replaceAll("_");
    }

    /**
     * Like normalize, but replaces with a space; for texts shown to users, such as audit targets.
     */
    public static String normalize2Space(String value) {
        return value == null ? null : LINE_BREAKS.matcher(value).replaceAll(" ");
    }

    /**
     * The address set by the front proxy (x-real-client-addr), else the first X-Forwarded-For
     * entry, else the peer address.
     */
    public static String getRealClientIP(HttpServletRequest request) {
        String ip = request.getHeader("x-real-client-addr");
        if (StringUtils.isBlank(ip)) {
            String forwarded = request.getHeader("X-Forwarded-For");
            if (StringUtils.isNotBlank(forwarded)) {
                ip = StringUtils.substringBefore(forwarded, ",").trim();
            }
        }
        if (StringUtils.isBlank(ip)) {
            ip = request.getRemoteAddr();
        }
        return normalize(ip);
    }

    public static void logXForwardedFor(String clientIp) {
        LOGGER.info("request from client {}", normalize(clientIp));
    }

    /**
     * Posts the record as an operation log to the audit service, naming the project, tenant and
     * domain in headers. Failures are logged only, so auditing never blocks the response.
     */
    public static void auditOMLog(AuditItemEx itemEx, String projectId, String tenantId, String domainName) {
        AuditLogModel model = new AuditLogModel();
        model.adaptTo(itemEx);
        try {
            RestfulParametes params = new RestfulParametes();
            params.putHttpContextHeader("Content-Type", "application/json");
            params.putHttpContextHeader("x-user-project", projectId);
            params.putHttpContextHeader("x-user-domain", tenantId);
            params.putHttpContextHeader("x-org-id", tenantId);
            if (StringUtils.isNotEmpty(domainName)) {
                // Raw UTF-8 bytes in the header, as the audit service reads them.
                params.putHttpContextHeader("x-org-name",
                    new String(domainName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            }
            params.setRawData(JsonUtil.marshal(model));
            Restful rest = RestHelper.restFul();
            RestfulResponse response = rest.post(OM_AUDIT_LOG_PATH, params);
            if (response == null || response.getStatus() / 100 != 2) {
                LOGGER.error("send OM audit log failed, status {}", response == null ? null : response.getStatus());
            }
        } catch (ServiceException | IOException | RuntimeException e) {
            LOGGER.error("send OM audit log failed.", e);
        }
    }
}
