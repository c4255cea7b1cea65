/*
 * Models one candidate path of an SRv6 policy for the SRPOLICY feature, holding its origin,
 * discriminator, originator, preference, the owning policy's endpoint and color, and its segment
 * lists. The string constants match the field names, so the fields can be referred to by name.
 */
package com.huawei.vmf.adapter.fservice.srpolicy.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.util.CollectionUtils;

/**
 * Two paths are equal when the superclass fields and protocolOrigin, discriminator and originator
 * all match; preference, endpoint, color and segment lists do not count.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"protocolOrigin", "discriminator", "originator"})
public class CandidatePath extends DeployableMO {
    public static final String PROTOCOL_ORIGIN = "protocolOrigin";
	public static final String DISCRIMINATOR = "discriminator";
	public static final String ORIGINATOR = "originator";
	public static final String PREFERENCE = "preference";
	public static final String SRV6_SEGMENTLISTS = "srv6SegmentLists";
	public static final String ENDPOINT_V6ADDRESS = "endpointV6Address";
	public static final String COLOR = "color";

    private static final long serialVersionUID = 5338334164940030216L;
    private String protocolOrigin;
    private Long discriminator;
    private String originator;
    private Integer preference;
    private String endpointV6Address;
    private Long color;
    private Collection<Srv6SegmentList> srv6SegmentLists;

    public FeatureName getFeatureName() {
        return FeatureName.SRPOLICY;
    }

    // Appends to the existing segment lists rather than replacing them, so repeated calls
    // accumulate entries and duplicates are kept. A null or empty argument is ignored and leaves
    // the field unchanged, still null if it was null.
    public void addSrv6SegmentLists(Collection<Srv6SegmentList> srv6SegmentLists) {
        if (CollectionUtils.isEmpty(srv6SegmentLists)) {
            return;
        }
        // Creates the list lazily so a path that never gets segment lists keeps a null field.
        if (this.srv6SegmentLists == null) {
            this.srv6SegmentLists = new ArrayList<>();
        }
        this.srv6SegmentLists.addAll(srv6SegmentLists);
    }
}
