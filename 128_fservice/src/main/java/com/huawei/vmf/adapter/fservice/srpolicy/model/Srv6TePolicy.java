/*
 * Models an SRv6 TE policy for the SRPOLICY feature: its identifying endpoint address and color,
 * its name, state and option flags as strings, its binding SID, and the candidate paths beneath
 * it. Srv6TePolicyKeyFdnParser builds and parses this policy's FDN from the device id, endpoint
 * address and color, and candidate paths are attached through addCandidatePaths. The string
 * constants match the field names.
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
 * A policy's identity is the superclass fields plus endpointV6Address and color; changing the
 * name, flags or paths does not change equality or hash code.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"endpointV6Address", "color"})
public class Srv6TePolicy extends DeployableMO {
	public static final String ENDPOINT_V6ADDRESS = "endpointV6Address";
	public static final String COLOR = "color";
	public static final String POLICY_NAME = "policyName";
	public static final String ADMIN_STATE = "adminState";
	public static final String TRAFFIC_STATEN = "trafficStatEn";
	public static final String PATH_VERIFICATION = "pathVerification";
	public static final String BFD_BYPASS = "bfdBypass";
	public static final String HSB_ENABLE = "hsbEnable";
	public static final String SBFD_ENABLE = "sbfdEnable";
	public static final String DATAPLANE = "dataplane";
	public static final String SRV6_BINDSID = "srv6BindSid";
	public static final String CANDIDATE_PATHS = "candidatePaths";

	private static final long serialVersionUID = -8517175098386949749L;

	// The endpoint address and color, together with the device id, are the parts written into and
	// read back from the FDN string.
	private String endpointV6Address;
	private Long color;
	private String policyName;
	private String adminState;
	private String trafficStatEn;
	private String pathVerification;
	private String bfdBypass;
	private String hsbEnable;
	private String sbfdEnable;
	private String dataplane;
	private String srv6BindSid;
	private Collection<CandidatePath> candidatePaths;

	public FeatureName getFeatureName() {
		return FeatureName.SRPOLICY;
	}

	// Appends the given paths to any already held rather than replacing them; null or empty input
	// is a no-op, and the backing list is created on first non-empty call.
	public void addCandidatePaths(Collection<CandidatePath> candidatePaths) {
		if (CollectionUtils.isEmpty(candidatePaths)) {
			return;
		}
		if (this.candidatePaths == null) {
			this.candidatePaths = new ArrayList<>();
		}
		this.candidatePaths.addAll(candidatePaths);
	}

}
