/*
 * Models a named SRv6 segment list and the SIDs it contains, for the SRPOLICY feature.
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
 * Equality uses the superclass fields plus listName only; the SID contents do not count.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"listName"})
public class Srv6SegList extends DeployableMO {
	public static final String LIST_NAME = "listName";

	public static final String SRV6LIST_SIDS = "srv6ListSids";

	private static final long serialVersionUID = 5438964657078223080L;

	private String listName;
	private Collection<Srv6ListSid> srv6ListSids;

	public FeatureName getFeatureName() {
		return FeatureName.SRPOLICY;
	}

	// Appends the given SIDs to any already held; null or empty input is ignored, and the backing
	// ArrayList is created on first use and keeps duplicates.
	public void addSrv6ListSids(Collection<Srv6ListSid> srv6ListSids) {
		if (CollectionUtils.isEmpty(srv6ListSids)) {
			return;
		}
		if (this.srv6ListSids == null) {
			this.srv6ListSids = new ArrayList<>();
		}
		this.srv6ListSids.addAll(srv6ListSids);
	}
}
