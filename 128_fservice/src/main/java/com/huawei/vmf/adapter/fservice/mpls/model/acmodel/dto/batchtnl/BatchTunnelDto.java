package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.DestinationDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.SourceDto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * Jackson DTO for one tunnel entry. Unknown JSON properties are dropped on read, so renaming a
 * JsonProperty value silently loses that field instead of failing. Every scalar is kept as a
 * String, so numeric limits such as SIXTY_FOUR or NINE_THOUSAND_AND_SIX_HUNDRED are not enforced
 * here. toString leaves out tunnelConstraint, protectPolicyDto and tunnelService, so log lines
 * stay short; hotStandbyEnable is the only camelCase wire name and must match exactly.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
public class BatchTunnelDto implements Serializable
{

    /**
     *  SIXTY_FOUR = 64
     */
    public static final int SIXTY_FOUR = 64;

    /**
     *  TWO_HUNDRED_AND_FORTY_TWO = 242
     */
    public static final int TWO_HUNDRED_AND_FORTY_TWO = 242;

    /**
     *  FORTY_SIX = 46
     */
    public static final int FORTY_SIX = 46;

    /**
     *  NINE_THOUSAND_AND_SIX_HUNDRED = 9600
     */
    public static final int NINE_THOUSAND_AND_SIX_HUNDRED = 9600;

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 6587947592852892991L;

    /**
     * To store tnlName
     */
    @JsonProperty(value = "tunnel-name")
    private String tnlName;

    /**
     * To store userLabel
     */
    @JsonProperty(value = "user-label")
    private String userLabel;

    /**
     * To store tunnelType
     */
    @JsonProperty(value = "tunnel-type")
    private String tunnelType;

    /**
     * To store adminStatus
     */
    @JsonProperty(value = "admin-status")
    private String adminStatus;

    /**
     * To store sym-tunnel-name
     */
    @JsonProperty(value = "sym-tunnel-name")
    private String symTunnelName;

    /**
     * To store mtu
     */
    @JsonProperty(value = "mtu")
    private String mtu;

    /**
     * To store manage-type
     */
    @JsonProperty(value = "manage-type")
    private String manageType;

    /**
     * To store manageProtocol
     */
    @JsonProperty(value = "manage-protocol")
    private String manageProtocol;

    /**
     * To store controlMode
     */
    @JsonProperty(value = "control-mode")
    private String controlMode;

    /**
     * To store adopt
     */
    @JsonProperty(value = "adopt")
    private String adopt;

    /**
     * To store ipAddress
     */
    @JsonProperty(value = "ip-address")
    private String ipAddress;

    /**
     * To store ipUnnumbered
     */
    @JsonProperty(value = "ip-unnumbered")
    private String ipUnnumbered;

    /**
     * To store source
     */
    @JsonProperty(value = "source")
    private SourceDto source;

    /**
     * To store destination
     */
    @JsonProperty(value = "destination")
    private DestinationDto destination;

    /**
     * To store pathSetupType
     */
    @JsonProperty(value = "path-setup-type")
    private String pathSetupType;

    /**
     * To store isBypassTunnel
     */
    @JsonProperty(value = "is-bypass-tunnel")
    private String isBypassTunnel;

    /**
     * To store bypassTunnel
     */
    @JsonProperty(value = "bypass-tunnel")
    private BypassTunnelDto bypassTunnel;

    /**
     * To store hotStandbyEnable
     */
    @JsonProperty(value = "hotStandbyEnable")
    private String hotStandbyEnable;

    /**
     * To store tunnelConstraint
     */
    @ToString.Exclude
    @JsonProperty(value = "tunnel-constraint")
    private TunnelConstraintDto tunnelConstraint;

    /**
     * To store protectPolicyDto
     */
    @ToString.Exclude
    @JsonProperty(value = "protect-policy")
    private ProtectPolicyDto protectPolicyDto;

    /**
     * To store tunnelService
     */
    @ToString.Exclude
    @JsonProperty(value = "tunnel-service")
    private TunnelServiceDto tunnelService;

    /**
     * To store operStatus
     */
    @JsonProperty(value = "oper-status")
    private String operStatus;

    /**
     * To store coRouteName
     */
    @JsonProperty(value = "co-route-name")
    private String coRouteName;


}
