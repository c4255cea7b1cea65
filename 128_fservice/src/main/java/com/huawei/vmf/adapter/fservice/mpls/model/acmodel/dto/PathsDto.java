/*
 * Models one path of a tunnel: its role, LSP id, active flag, hop list and requested constraints,
 * with bandwidth, latency, affinity, priority and hop limit all kept as raw strings. Hops nest
 * through HopsDto into HopDto. A back reference to the owning SrTeTunnelAcModel sits outside both
 * the JSON mapping and toString.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class PathsDto implements Serializable {
    private static final long serialVersionUID = -5144765635823722954L;

    @JsonProperty("path-role")
    private String pathRole;

    @JsonProperty("lsp-id")
    private Long lspId;

    /**
     * Boxed Boolean keeps three states: true, false, and null when active is absent from the JSON.
     */
    @JsonProperty("active")
    private Boolean active;

    @JsonProperty("hops")
    private HopsDto hops;

    @JsonProperty("bandwidth")
    private String bandwidth;

    @JsonProperty("request-latency")
    private String requestLatency;

    @JsonProperty("path-latency")
    private String pathLatency;

    @JsonProperty("include-affinity-any")
    private String includeAffinityAny;

    @JsonProperty("include-affinity-all")
    private String includeAffinityAll;

    @JsonProperty("exclude-affinity")
    private String excludeAffinity;

    @JsonProperty("setup-priority")
    private String setupPriority;

    @JsonProperty("holdup-priority")
    private String holdupPriority;

    @JsonProperty("hop-limit")
    private String hopLimit;

    /**
     * Ignored by Jackson, so it is never read from or written to JSON and must be set in code
     * after parsing; excluded from toString so a path's output never prints the whole parent
     * model.
     */
    @JsonIgnore
    @Setter
    @ToString.Exclude
    private SrTeTunnelAcModel parentSrTeTunnelAcModel;

}
