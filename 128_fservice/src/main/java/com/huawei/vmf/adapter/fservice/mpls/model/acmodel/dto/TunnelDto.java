/*
 * Models one tunnel bound to JSON: its name, type, operational status, numeric id, sym tunnel
 * name, two ends, setup type, co-route name and trigger source. The ends are SourceDto and
 * DestinationDto, while path-lists nests PathListsDto, PathListDto, PathsDto, HopsDto and HopDto
 * in that order.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class TunnelDto implements Serializable {
    private static final long serialVersionUID = 4987632380983607882L;

    @JsonProperty("tunnel-name")
    private String tnlName;

    @JsonProperty("tunnel-type")
    private String tunnelType;

    @JsonProperty("oper-status")
    private String operStatus;

    /**
     * Long rather than long, so a missing tunnel-id stays null.
     */
    @JsonProperty("tunnel-id")
    private Long tunnelId;

    @JsonProperty("sym-tunnel-name")
    private String symTunnelName;

    @JsonProperty("source")
    private SourceDto source;

    @JsonProperty("destination")
    private DestinationDto destination;

    @JsonProperty("path-setup-type")
    private String pathSetupType;

    @JsonProperty("co-route-name")
    private String coRouteName;

    @JsonProperty("trigger-source")
    private String triggerSource;

    /**
     * The Java name paths differs from the JSON key path-lists; excluded from toString so printing
     * a tunnel leaves out the nested path tree.
     */
    @JsonProperty("path-lists")
    @ToString.Exclude
    private PathListsDto paths;

}
