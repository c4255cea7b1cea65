/*
 * Carries a tunnel's priorities, bandwidth settings and ordered path options as read from JSON,
 * with Lombok accessors. The path options list is excluded from toString, so printing this object
 * never walks the nested options and constraints.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString(exclude = "pathOptions")
@Getter
@Setter
public class TunnelConstraintDto implements Serializable
{

    private static final long serialVersionUID = -5758115093894350792L;

    @JsonProperty("setup-priority")
    private String setupPriority;

    @JsonProperty("holdup-priority")
    private String holdupPriority;

    @JsonProperty("bandwidth")
    private String bandwidth;

    /**
     * The flag is held as a string, not a boolean.
     */
    @JsonProperty("is-oper-bandwidth-enable")
    private String isOperBandwidthEnable;

    @JsonProperty("oper-bandwidth")
    private String operBandwidth;

    @JsonProperty("path-options")
    private List<PathOptionsDto> pathOptions;

}
