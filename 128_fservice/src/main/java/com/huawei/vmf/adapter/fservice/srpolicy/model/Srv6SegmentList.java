/*
 * Models a segment list as referenced from a candidate path, carrying its weight and path MTU
 * alongside the endpoint, color, protocol origin, discriminator and originator field names that
 * also appear on Srv6TePolicy and CandidatePath.
 */
package com.huawei.vmf.adapter.fservice.srpolicy.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality uses the superclass fields plus listName only, so the same list name under two
 * different paths or policies compares equal.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"listName"})
public class Srv6SegmentList extends DeployableMO {
    public static final String LIST_NAME = "listName";
	public static final String WEIGHT = "weight";
	public static final String PATH_MTU = "pathMtu";
	public static final String ENDPOINT_V6ADDRESS = "endpointV6Address";
	public static final String COLOR = "color";
	public static final String PROTOCOL_ORIGIN = "protocolOrigin";
	public static final String DISCRIMINATOR = "discriminator";
	public static final String ORIGINATOR = "originator";

    private static final long serialVersionUID = 299446914066974858L;

    private String listName;
    private Long weight;
    private Integer pathMtu;
    private String endpointV6Address;
    private Long color;
    private String protocolOrigin;
    private Long discriminator;
    private String originator;
    
    public FeatureName getFeatureName() {
        return FeatureName.SRPOLICY;
    }

}
