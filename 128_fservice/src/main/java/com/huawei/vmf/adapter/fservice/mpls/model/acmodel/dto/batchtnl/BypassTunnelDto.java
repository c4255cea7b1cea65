/*
 * Wraps a single ProtectInterfaceDto and is used as the "bypass-tunnel" field of BatchTunnelDto.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * The field has no JsonProperty, so Jackson names it "protectInterface" from the Lombok getter;
 * unknown keys are ignored.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class BypassTunnelDto implements Serializable
{

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 883240769209202172L;

    /**
     * To store protectInterface
     */
    private ProtectInterfaceDto protectInterface;

}
