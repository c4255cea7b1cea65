/*
 * Jackson binds the four response keys directly on the fields and skips unknown ones; Lombok's
 * @Data adds accessors, equals, hashCode and toString, which Jackson does not use here.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrInfo;

import java.util.List;

import lombok.Data;

/**
 * Port query response: the ports found (client ID, IP address, bandwidth) and per-item errors.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class QueryPortRsp {
    /**
     * retCode and strOperDesc give the overall result, while errList and resultList hold the
     * failed items and the ports found.
     */
    @JsonProperty("retCode")
    private Integer retCode;
    @JsonProperty("strOperDesc")
    private String strOperDesc;
    @JsonProperty("errList")
    private List<ErrInfo> errList;
    @JsonProperty("resultList")
    private List<PortInfoResult> resultList;
}
