/*
 * Carries an APS id and a protect-switch type code for feature FLEXETHCROSS. Equality and hashing
 * add only apsId to the superclass result. PROTECT_SWITCH_TYPE_ENUM supplies the codes 0 to 5 for
 * protectSwitchType, which no setter checks.
 */
package com.huawei.vmf.adapter.fservice.flexeth.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ProtectSwitchChannelAps extends VmfMO {
	
	public final static String APS_ID ="apsId"; 
	
	public final static String PROTECT_SWITCH_TYPE ="protectSwitchType"; 
	
	private static final long serialVersionUID = 215038147150986688L;
	
	private Long apsId;

	private Integer protectSwitchType;

	public FeatureName getFeatureName() {
		return FeatureName.FLEXETHCROSS;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProtectSwitchChannelAps other = (ProtectSwitchChannelAps) obj;
		
		// protectSwitchType is not compared, so two objects that differ only in switch type are
		// equal when the superclass agrees.
		return Objects.equals(apsId, other.apsId);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null apsId adds 0, matching Objects.equals in equals; for example apsId 5L gives 31 *
		// super.hashCode() + 5.
		result = prime * result + ((apsId == null) ? 0 : apsId.hashCode());
		return result;
	}

	public Long getApsId() {
		return apsId;
	}

	public Integer getProtectSwitchType() {
		return protectSwitchType;
	}

	/**
	 * Changing apsId changes hashCode, so don't reset it while the object sits in a hash-based
	 * collection.
	 */
	public void setApsId(Long apsId) {
		this.apsId = apsId;
	}

	public void setProtectSwitchType(Integer protectSwitchType) {
		this.protectSwitchType = protectSwitchType;
	}
	
	public static final class PROTECT_SWITCH_TYPE_ENUM {
		public final static Integer CLEAR = 0;

		public final static Integer LOCK = 1;

		public final static Integer FORCE = 2;

		public final static Integer MANUAL_TO_WORK = 3;

		public final static Integer MANUAL_TO_PROTECT = 4;

		public final static Integer EXERCISE = 5;
	}
}
