package com.huawei.vmf.adapter.common.topo;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A network element to create through the element service (EAMService.createNe), e.g. a frame of a
 * device with its SNMP parameters and extended parameters.
 */
@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NEVo {
    /**
     * With NON_NULL, only the fields that are set appear in the JSON. With chained accessors each
     * setter returns this, e.g. new NEVo().setName(n).setIpAddress(ip).
     */
    private Long ownerId;

    private String typeId;

    private String ipAddress;

    private String nativeId;

    private String name;

    private SNMPBaseInfo snmpInfo;

    private String version;

    private String remark;

    /**
     * A null list is omitted, but an empty list is still written as [].
     */
    private List<ExtendParam> extendParams;

    /**
     * SNMP parameters of the network element.
     */
    @Data
    @Accessors(chain = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class SNMPBaseInfo {
        /**
         * Unset SNMP fields are Integer nulls and are omitted from the JSON, not sent as 0.
         */
        private Integer port;

        private Integer retries;

        private Integer timeout;

        private Integer version;

        private Integer statusPollInterval;

        private Integer confPollInterval;

        private Integer maxRepeat;

        private Integer minRepeat;

        private Integer useGetBulk;

        private Integer privProtocal;

        private String privPwd;

        private Integer authProtocal;

        private String authPwd;

        private String contextId;

        private String contextName;

        private String devUserName;

        private String getCommunity;

        private String setCommunity;

        private String location;
    }

    /**
     * A name and value pair of the network element's extended parameters.
     */
    @Data
    @Accessors(chain = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ExtendParam {
        private String name;

        private String value;
    }
}
