/*
 * Holds one rate-limit record for the BRAS user management feature as a model object built on
 * VmfMO, with six nullable Integer properties set and read through plain accessors. Identity for
 * equals and hashCode is narrow. Only direction and rateType are added to whatever the base class
 * compares, so records that differ only in peak, average, percent or user counts still match.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RateLimitInfomation extends VmfMO{
    private static final long serialVersionUID = 5596105848047493980L;


	@Override
    public FeatureName getFeatureName(){
        return FeatureName.BRASUSERMNG;
    }

    /**
     * Each constant spells exactly the name of one field below, so renaming a field means changing
     * its constant to keep lookups by these keys in step.
     */
    public static final String RATE_TYPE = "rateType";
    public static final String RATE_PEAK = "ratePeak";
    public static final String RATE_AVERAGE = "rateAverage";
    public static final String RATE_PERCENT = "ratePercent";
    public static final String USER_S = "users";
    public static final String DIRECTION = "direction";

    private Integer rateType;

    private Integer ratePeak;

    private Integer rateAverage;

    private Integer ratePercent;

    private Integer users;

    private Integer direction;

    @Override
    public int hashCode() {
		final int prime = 31;
		// The hash starts from the base class value so it stays in line with the super.equals
		// check. For example, base 7 with direction 1 and rateType 2 gives 31*7+1 = 218, then
		// 218*31+2 = 6760.
		int result = super.hashCode();
		result = prime * result + ((direction == null) ? 0 : direction.hashCode());
		result = prime * result + ((rateType == null) ? 0 : rateType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// This uses getClass rather than instanceof, so a subclass instance never equals a plain
		// RateLimitInfomation, even when its fields are the same.
		if (getClass() != obj.getClass())
			return false;
		RateLimitInfomation other = (RateLimitInfomation) obj;
		return Objects.equals(this.direction, other.direction) &&
 			Objects.equals(this.rateType, other.rateType);
	}

 	public Integer getRateType() {
        return rateType;
    }

    public Integer getRatePeak() {
        return ratePeak;
    }

    public Integer getRateAverage() {
        return rateAverage;
    }

    public Integer getRatePercent() {
        return ratePercent;
    }

    public Integer getUsers() {
        return users;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setRateType(Integer rateType) {
        this.rateType = rateType;
    }

    public void setRatePeak(Integer ratePeak) {
        this.ratePeak = ratePeak;
    }

    public void setRateAverage(Integer rateAverage) {
        this.rateAverage = rateAverage;
    }

    public void setRatePercent(Integer ratePercent) {
        this.ratePercent = ratePercent;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

}
