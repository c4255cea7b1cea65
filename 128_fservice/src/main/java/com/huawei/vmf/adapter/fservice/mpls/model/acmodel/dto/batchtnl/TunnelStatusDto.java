/*
 * Captures a tunnel's identity, type, operational state and its source and destination endpoints
 * as read from JSON. Unknown keys are ignored, and the generated toString prints every field,
 * endpoints included.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.DestinationDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.SourceDto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
@Getter
@Setter
public class TunnelStatusDto implements Serializable
{

    private static final long serialVersionUID = 2883867908429360574L;

    /**
     * JSON "tunnel-name" binds to the shorter field tnlName, so the accessors are getTnlName and
     * setTnlName.
     */
    @JsonProperty("tunnel-name")
    private String tnlName;

    @JsonProperty("tunnel-type")
    private String tunnelType;

    @JsonProperty("oper-status")
    private String operStatus;

    /**
     * Boxed Long, so the id stays null when absent rather than zero.
     */
    @JsonProperty("tunnel-id")
    private Long tunnelId;

    @JsonProperty("sym-tunnel-name")
    private String symTunnelName;

    @JsonProperty("source")
    private SourceDto source;

    @JsonProperty("destination")
    private DestinationDto destination;
}
