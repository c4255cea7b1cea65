/*
 * Classifies an event side name by its leading service prefix, "iMAP" or "Svc", taken from the
 * text before the first dot.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: ServiceType
 * Description: 服务类型
 */
public enum ServiceType {
    /** IMAP事件发送端服务 */
    IMAP("iMAP"),
    /** SVC & NCE事件发送端服务 */
    NCE("Svc"),
    /** 未知事件类型 */
    UNKNOWN("");

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceType.class);
    private String name;
    public String typeName() {
        return name;
    }
    public boolean is(final String names) {
        if (names == null || names.trim().equals("")) {
            return false;
        }

        // Only the trimmed text before the first dot counts, and case is ignored: "imap.7.3"
        // matches IMAP, but "iMAPX.1" does not.
        String senderType = names.trim().split("\\.")[0];
        return senderType.equalsIgnoreCase(this.name);
    }
    /**
     * Unlike is, this runs a case-sensitive prefix test on the whole trimmed name, so "iMAPX.1"
     * maps to IMAP. UNKNOWN's empty name is a prefix of every string, so "imap.1" falls through to
     * UNKNOWN without a log. Only null or blank input reaches the error log.
     */
    public static ServiceType get(final String name) {
        if (null != name && !name.trim().equals("")) {
            for (ServiceType serviceType : ServiceType.values()) {
                if (name.trim().startsWith(serviceType.name)) {
                    return serviceType;
                }
            }
        }
        LOGGER.error("The service type is not valid. The name of the service type is {}", name);
        return ServiceType.UNKNOWN;
    }
    private ServiceType(final String name) {
        this.name = name;
    }
}
