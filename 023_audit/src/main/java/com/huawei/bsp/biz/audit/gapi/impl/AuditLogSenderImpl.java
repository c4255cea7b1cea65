/*
 * Posts audit logs as JSON to a platform audit REST service and picks the endpoint from the log's
 * concrete type. send fills in a missing host name, builds headers from the log's project and
 * domain, serializes the log, posts it, and turns the response body into a serial number. The
 * consumer field wraps send so a LocalAudit store can replay stored items and get success back as
 * a boolean. The token helper, given by constructor or setter, is handed to RestfulBackendProxy on
 * each send.
 */
package com.huawei.bsp.biz.audit.gapi.impl;

import com.huawei.bsp.biz.audit.gapi.AuditLogSender;
import com.huawei.bsp.biz.audit.gapi.local.LocalAudit;
import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.huawei.bsp.biz.audit.model.SecurityLog;
import com.huawei.bsp.biz.audit.model.SystemLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseAuditLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseOperationLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseSecurityLog;
import com.huawei.bsp.biz.audit.model.enterprise.EnterpriseSystemLog;
import com.huawei.bsp.biz.rest.RestfulBackendProxy;
import com.huawei.bsp.biz.rest.ServiceTokenHelper;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLogSenderImpl implements AuditLogSender {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuditLogSenderImpl.class);

    private static final String OPERATION_LOG_PATH = "/rest/plat/audit/v1/logs";

    private static final String SYSTEM_LOG_PATH = "/rest/plat/audit/v1/systemlogs";

    private static final String SECURITY_LOG_PATH = "/rest/plat/audit/v1/seculogs";

    private ServiceTokenHelper svcTkHelper;

    /**
     * Returns false only when send throws ServiceException, so the store can keep the item;
     * unchecked exceptions from send pass out of the lambda.
     */
    private LocalAudit.Consumer consumer = log -> {
        try {
            send(log);
        } catch (ServiceException e) {
            LOGGER.error("send log failed", e);
            return false;
        }
        return true;
    };

    LocalAudit.Consumer getConsumer(){
        return consumer;
    }

    public AuditLogSenderImpl() {

    }

    public AuditLogSenderImpl(ServiceTokenHelper svcTkHelper) {
        this.svcTkHelper = svcTkHelper;
    }

    /**
     * The host name is filled in before marshalling so it is part of the JSON body. Throws
     * ServiceException when serialization fails, when the log type has no endpoint or when the
     * response is null. A body that is not a whole number gives -1: "42" returns 42, but "ok"
     * returns -1.
     */
    @Override
    public long send(AuditLogBase log) throws ServiceException {
        RestfulParametes restParametes = new RestfulParametes();
        try {
            initHostName(log);
            restParametes.setHeaderMap(initHeaderMap(log));
            restParametes.setRawData(JsonUtil.marshal(log));
        } catch (IOException e) {
            LOGGER.error("serilize log fail", e);
            throw new ServiceException("serilize log fail");
        }

        long sn = -1L;
        Restful restFull = RestfulBackendProxy.getRestful(svcTkHelper);
        String realPath = getPath(log);
        RestfulResponse restResp = restFull.post(realPath, restParametes);
        if (restResp == null) {
            LOGGER.error("restResp is null");
            throw new ServiceException(realPath + " restResp is null");

        }

        try {
            sn = Long.parseLong(restResp.getResponseContent());
        } catch (NumberFormatException ex) {
            LOGGER.error("log autit response not integer");
        }

        return sn;
    }


    private boolean isEnterPriseLogType(AuditLogBase log){
        return log instanceof EnterpriseAuditLog;
    }


    /**
     * Security, operation and system logs, plain or enterprise, each map to one path. Any other
     * AuditLogBase is rejected with ServiceException, after the request body has already been
     * built.
     */
    private String getPath(AuditLogBase log) throws ServiceException {
        String realPath;
        if(log instanceof SecurityLog || log instanceof EnterpriseSecurityLog){
            realPath = SECURITY_LOG_PATH;
        }else if(log instanceof OperationLog || log instanceof EnterpriseOperationLog){
            realPath = OPERATION_LOG_PATH;
        }else if(log instanceof SystemLog || log instanceof EnterpriseSystemLog){
            realPath = SYSTEM_LOG_PATH;
        }else{
           throw new ServiceException("the log is error.");
        }
        return realPath;
    }

    private Map<String, String> initHeaderMap(AuditLogBase auditLog) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("x-user-project", auditLog.getProject());
        headerMap.put("x-user-domain", auditLog.getDomainId());
        // Both domain headers carry the same domain id.
        headerMap.put("x-org-id", auditLog.getDomainId());

        if(isEnterPriseLogType(auditLog)){
            headerMap.put("x-log-record-source", "enterprise");

        }
        Optional<String> domainName = getDomainName(auditLog);
        domainName.ifPresent(name->{
            // Re-encodes the UTF-8 bytes as one Latin-1 character per byte, since header values go
            // out as single bytes. "é" (bytes C3 A9) becomes the two characters "Ã©", and the
            // receiver gets the original UTF-8 bytes back.
            name = new String(name.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
            headerMap.put("x-org-name", name);
        });

        return headerMap;
    }

    /**
     * Only operation logs carry a domain name. A null name gives an empty Optional, so no
     * x-org-name header is added.
     */
    private Optional<String> getDomainName(AuditLogBase auditLog) {
        if(auditLog instanceof OperationLog ){
            return Optional.ofNullable(((OperationLog) auditLog).getDomainName());
        }else if(auditLog instanceof EnterpriseOperationLog){
            return Optional.ofNullable(((EnterpriseOperationLog) auditLog).getDomainName());
        }else{
            return Optional.empty();
        }
    }

    private void initHostName(AuditLogBase auditLog) {
        // A host name already set on the log is kept; only a null or empty one is replaced with
        // the name HostNameWatcher holds.
        if (StringUtils.isEmpty(auditLog.getHostName())) {
            auditLog.setHostName(HostNameWatcher.getHostName());
        }
    }

    public void setSvcTkHelper(ServiceTokenHelper svcTkHelper) {

        this.svcTkHelper = svcTkHelper;
    }



}
