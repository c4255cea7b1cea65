/*
 * Binds service-level tunnel settings from JSON into plain string fields: class, outbound limit,
 * binding reservation and statistics switch. No value is validated or converted, and unknown keys
 * are skipped.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
@Getter
@Setter
public class TunnelServiceDto implements Serializable
{

    private static final long serialVersionUID = -5245050188615247723L;

    @JsonProperty("service-class")
    private String serviceClass;

    @JsonProperty("outbound-limit")
    private String outboundLimit;

    @JsonProperty("reserved-for-binding")
    private String reservedForBinding;

    @JsonProperty("statistic-enable")
    private String statisticEnable;

}
