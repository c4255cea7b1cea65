/*
 * An abstract base that adds no fields to AcMO; Jackson skips unknown JSON properties during
 * deserialization.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.huawei.vmf.adapter.fservice.model.AcMO;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SrTeTunnelBase extends AcMO {

	private static final long serialVersionUID = -5834987284376406824L;

}
