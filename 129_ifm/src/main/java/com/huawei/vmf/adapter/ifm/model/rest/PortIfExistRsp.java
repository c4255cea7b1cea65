/*
 * Carries the JSON reply of a port-existence query: a return code and description, a list of error
 * entries and a list of PortIfExistResult items. Jackson binds the fields directly, since getter
 * and setter detection is off, and skips unknown properties.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortIfExistRsp {
    @JsonProperty("retCode")
    private Integer        retCode;
    @JsonProperty("strOperDesc")
    private String         strOperDesc;
    @JsonProperty("errList")
    private List<ErrInfo> errList;
    /**
     * Stays null when the reply omits resultList, because no empty default is set.
     */
    @JsonProperty("resultList")
    private List<PortIfExistResult> resultList;
}
