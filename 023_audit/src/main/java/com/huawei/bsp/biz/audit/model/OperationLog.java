/*
 * Operation audit entry that extends AuditLog with the acting user, terminal address, target
 * object, and tenant project and domain. Each initProperties override runs the parent fill first
 * and then commonInitProperties. That method takes the user name from a method argument, the
 * request or the session, and the remote address from the request. It then decodes a user or
 * tenant token with PKI.pkiCms2Plain and parses it as JSON with fastjson to fill project, domainId
 * and domainName. Lombok @Data generates the accessors for the added fields.
 */
package com.huawei.bsp.biz.audit.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.biz.audit.ann.Audit;
import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.AuditType;
import com.huawei.bsp.biz.audit.ann.LogSeverity;
import com.huawei.bsp.biz.audit.util.LocaleUtil;
import com.huawei.bsp.biz.util.HttpUtil;
import com.huawei.bsp.biz.util.SessionUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.cloudsop.sys.util.i18n.MessageUtil;

import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@EqualsAndHashCode(callSuper = true)
public class OperationLog extends AuditLog {
    private static final Logger LOGGER = LoggerFactory.getLogger(OperationLog.class);

    protected String userId;
    protected String terminal;
    protected String targetObj;
    protected String targetObjSecond;
    protected String logId;
    protected String domainName;
    protected String maintenanceUser;

    /**
     * Read once at class load; an unset variable or any value other than "true", ignoring case,
     * gives false.
     */
    private static final boolean IS_ENABLE_SAAS = Boolean.parseBoolean(SystemUtil.getenv("enableSaasMode"));

    public OperationLog() {
    }

    /**
     * The userName argument is stored in userId, so userId holds a name rather than a numeric id.
     */
    public OperationLog(String operation, LogSeverity level, String userName, String source, String terminal,
            String targetObj, AuditResult result) {
        super(operation, level, result, source);
        this.userId = userName;
        this.terminal = terminal;
        this.targetObj = targetObj;
    }

    @Override
    public void initProperties(Audit audit, HttpContext context, Object[] args) {
        super.initProperties(audit, context, args);
        commonInitProperties(audit.type(), audit.target(), context, args, audit.userNameIndex());
    }

    @Override
    public void initProperties(AuditConf audit, HttpContext context, Object[] args) {
        super.initProperties(audit, context, args);
        commonInitProperties(audit.getType(), audit.getTarget(), context, args, audit.getUserNameIndex());
    }

    /**
     * The user token wins: the tenant token is only examined when the user token is empty. A
     * ServiceException from either decode is logged, leaving project and domain unset.
     */
    private void commonInitProperties(AuditType auditType, String target, HttpContext context, Object[] args,
            int index) {
        this.userId = getUserId(context, args, index);
        this.terminal = HttpUtil.getRemoteAddr(context.getHttpServletRequest());
        this.targetObj = MessageUtil.getMessage(target);
        this.targetObjSecond = MessageUtil.getMessage(target, LocaleUtil.getSecondLang());

        /* get token */
        String userTokenStr = HttpUtil.getUserToken(context.getHttpServletRequest());
        String tenantTokenStr = HttpUtil.getTenantToken(context.getHttpServletRequest());

        if (!StringUtils.isEmpty(userTokenStr)) {
            try {
                // get project and domain by token
                String userTokenParseStr = PKI.pkiCms2Plain(userTokenStr, true);
                getUserTokenId(userTokenParseStr);
            } catch (ServiceException e) {
                LOGGER.error("parse Token error.");
            }
        } else if (!StringUtils.isEmpty(tenantTokenStr)) {
            try {
                // keep only the part after the first "/" of the user name
                if (this.userId != null && this.userId.contains("/")) {
                    String[] userNameArray = userId.split("/");
                    userId = userNameArray[1];
                }
                String tenantToken = PKI.pkiCms2Plain(tenantTokenStr, true);
                getTenantTokenId(tenantToken);
            } catch (ServiceException e) {
                LOGGER.error("get domainID by session attrs in tenancy failure");
            }
        }
    }

    /**
     * Reads project.id from the top level of the decoded token. Domain fields are taken from this
     * token only when SaaS mode is enabled.
     */
    private void getUserTokenId(String userToken) {
        if (!StringUtils.isEmpty(userToken)) {
            JSONObject tokenJson = fromObject(userToken);
            if (!tokenJson.isEmpty()) {
                JSONObject projectJson = tokenJson.getJSONObject("project");
                if (projectJson != null && !projectJson.isEmpty()) {
                    String project = projectJson.getString("id");
                    this.setProject(project);
                }
                if (IS_ENABLE_SAAS) {
                    parseDomainByToken(tokenJson);
                }
            }
        }
    }

    /**
     * The tenant token nests its content under a "token" key. Its domain is parsed regardless of
     * the SaaS flag.
     */
    private void getTenantTokenId(String tenantToken) {
        if (!StringUtils.isEmpty(tenantToken)) {
            JSONObject tokenWholeJson = fromObject(tenantToken);
            if (!tokenWholeJson.isEmpty()) {
                JSONObject tokenJson = tokenWholeJson.getJSONObject("token");
                parseDomainByToken(tokenJson);
            }
        }
    }

    /**
     * Walks token.user.domain; if any level is missing or empty, domainId and domainName keep
     * their previous values.
     */
    private void parseDomainByToken(JSONObject tokenJson) {
        if (tokenJson != null && !tokenJson.isEmpty()) {
            JSONObject userJson = tokenJson.getJSONObject("user");
            if (userJson != null && !userJson.isEmpty()) {
                JSONObject domainJson = userJson.getJSONObject("domain");
                if (domainJson != null && !domainJson.isEmpty()) {
                    this.domainId = domainJson.getString("id");
                    this.domainName = domainJson.getString("name");
                }
            }
        }
    }

    /**
     * Input such as "null" makes parseObject return null, which becomes an empty object. Malformed
     * JSON is rethrown as a runtime JSONException, which the ServiceException handlers in
     * commonInitProperties do not catch, so it escapes initProperties.
     */
    private JSONObject fromObject(String content) {
        JSONObject result = null;
        try {
            result = JSON.parseObject(content);
        } catch (JSONException e) {
            throw new JSONException("Json data invalid from object.");
        }

        return result == null ? new JSONObject() : result;
    }

    /**
     * index is a 1-based position into args: index 2 reads args[1], and a null argument becomes
     * "". index 0 or below reads the user name from the request instead. An empty result from
     * either path falls back to the session below.
     */
    private String getUserId(HttpContext context, Object[] args, int index) {
        String peopleId = null;
        if (index > 0) {
            // Requires args to hold at least index elements; for example, index 3 needs three
            // arguments, otherwise peopleId stays null and the session lookup runs.
            if (null != args && args.length >= index) {
                peopleId = Objects.toString(args[index - 1], "");
            } else {
                LOGGER.error("userNameIndex set error, can't get username");
            }
        } else {
            peopleId = HttpUtil.getUserName(context.getHttpServletRequest());
        }

        // try to get user name by session
        if (StringUtils.isEmpty(peopleId)) {
            try {
                String sessionId = HttpUtil.getSessionId(context.getHttpServletRequest());
                List<String> attrs = SessionUtil.getSessionAttr(sessionId, new String[]{"userName"});
                // The list follows the requested attribute names, so element 0 is the single
                // "userName" attribute.
                peopleId = attrs.get(0);
            } catch (ServiceException ex) {
                LOGGER.error("get username by session attrs failure");
            }
        }

        return peopleId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Wraps this class's fields followed by AuditLog's comma-separated string in one bracketed
     * line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(userId).append(", ").append(terminal).append(", ").append(targetObj).append(", ").
                append(targetObjSecond).append(", ").append(logId).append(", ").append(hostName).append(", ").
                append(domainName).append(", ").append(maintenanceUser).append(", ").append(super.toString()).
                append("]");
        return sb.toString();
    }
}
