/*
 * A VmfMO subclass with no fields of its own whose getFeatureName returns null, so it maps to no
 * feature.
 */
package com.huawei.vmf.adapter.fservice.business;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class BusinessModel extends VmfMO {

	private static final long serialVersionUID = 5457863017511403532L;

	@Override
	public FeatureName getFeatureName() {
		return null;
	}

}
