/*
 * Pairs a UP identifier with its total user count as a model object for the BRAS user management
 * feature. Equality and hashing add only upId to the base class comparison. Two counts for the
 * same upId are therefore treated as the same object even when totalUserNum differs.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class UpTotalUser extends VmfMO {

	private static final long serialVersionUID = 3908916297919872850L;

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.BRASUSERMNG;
	}

	/** UP ID. */
	public static final String UP_ID = "upId";
	/** 总用户数. */
	public static final String TOTAL_USER_NUM = "totalUserNum";

	private Integer upId;
	private Integer totalUserNum;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null upId contributes 0, so the hash is then 31 times the base value.
		result = prime * result + ((upId == null) ? 0 : upId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		UpTotalUser other = (UpTotalUser) obj;
		return Objects.equals(upId, other.upId);
	}

	public Integer getUpId() {
		return upId;
	}

	public Integer getTotalUserNum() {
		return totalUserNum;
	}

	public void setUpId(Integer upId) {
		this.upId = upId;
	}

	public void setTotalUserNum(Integer totalUserNum) {
		this.totalUserNum = totalUserNum;
	}

}
