/*
 * Models a named HQoS profile as a QoS managed object that groups four child collections (user
 * queues, car entries, mpls hqos entries and enhanced user queues) together with a time range
 * string. Identity is profileName alone, on top of the parent's equality. Children arrive either
 * through the setters, which replace the stored reference, or through the add methods, which
 * create an ArrayList on first use and append to it. The getters hand back the live collection, or
 * null if nothing was set or added.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class HqosProfile extends VmfMO {
	private static final long serialVersionUID = 8040376483526710003L;

	/**
	 * The key strings match the field names they stand for.
	 */
	public static final String PROFILE_NAME = "profileName";

	public static final String HQOS_USER_QUEUES = "hqosUserQueues";

	public static final String HQOS_PRO_CARS = "hqosProCars";

	public static final String HQOS_MPLS_HQOSS = "hqosMplsHqoss";

	public static final String TIME_RANGE = "timeRange";

	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}

	/**
	 * hqosProfile名称
	 */
	private String profileName;

	/**
	 * 从属于hqosProfile的属性
	 */
	private Collection<HqosUserQueue> hqosUserQueues;

	/**
	 * 从属于hqosProfile的属性
	 */
	private Collection<HqosProCar> hqosProCars;

	/**
	 * 从属于hqosProfile的属性
	 */
	private Collection<HqosMplsHqos> hqosMplsHqoss;

	private Collection<HqosUserQueueEnhance> hqosUserQueueEnhances;

	/**
	 * 策略时间段
	 */
	private String timeRange;

	/**
	 * Only profileName feeds the hash, matching equals, so filling or emptying the child lists or
	 * changing timeRange never moves the profile within a hash-based set. Example: a parent hash
	 * of h and a null profileName give 31h.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
		return result;
	}

	/**
	 * Checks the parent's equals first, then requires an exact class match, then compares
	 * profileName with Objects.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		HqosProfile other = (HqosProfile) obj;
		return Objects.equals(this.profileName, other.profileName);
	}

	/**
	 * Null or empty input returns at once and leaves a null list null. Otherwise the list is
	 * created on first use and every element is appended, duplicates included. If
	 * setHqosUserQueues installed a caller's collection, the appends land in that same object, and
	 * an unmodifiable one rejects them with UnsupportedOperationException.
	 */
	public void addHqosUserQueues(Collection<HqosUserQueue> hqosUserQueues) {
		if (CollectionUtils.isEmpty(hqosUserQueues)) {
			return;
		}
		if (null == this.hqosUserQueues) {
			this.hqosUserQueues = new ArrayList<HqosUserQueue>();
		}
		this.hqosUserQueues.addAll(hqosUserQueues);
	}

	/**
	 * Uses the same null-or-empty guard and first-use ArrayList as addHqosUserQueues, applied to
	 * car entries.
	 */
	public void addHqosProCars(Collection<HqosProCar> hqosProCars) {
		if (CollectionUtils.isEmpty(hqosProCars)) {
			return;
		}
		if (null == this.hqosProCars) {
			this.hqosProCars = new ArrayList<HqosProCar>();
		}
		this.hqosProCars.addAll(hqosProCars);
	}

	/**
	 * Uses the same guard and append pattern, applied to mpls hqos entries.
	 */
	public void addHqosMplsHqoss(Collection<HqosMplsHqos> hqosMplsHqoss) {
		if (CollectionUtils.isEmpty(hqosMplsHqoss)) {
			return;
		}
		if (null == this.hqosMplsHqoss) {
			this.hqosMplsHqoss = new ArrayList<HqosMplsHqos>();
		}
		this.hqosMplsHqoss.addAll(hqosMplsHqoss);
	}

	/**
	 * Uses the same guard and append pattern, applied to enhanced user queues.
	 */
	public void addHqosUserQueueEnhances(Collection<HqosUserQueueEnhance> hqosUserQueueEnhances) {
		if (CollectionUtils.isEmpty(hqosUserQueueEnhances)) {
			return;
		}
		if (null == this.hqosUserQueueEnhances) {
			this.hqosUserQueueEnhances = new ArrayList<HqosUserQueueEnhance>();
		}
		this.hqosUserQueueEnhances.addAll(hqosUserQueueEnhances);
	}

	public String getProfileName() {
		return this.profileName;
	}

	/**
	 * Returns the stored collection itself, which is null until a set or a non-empty add, so a
	 * caller that modifies it changes the profile.
	 */
	public Collection<HqosUserQueue> getHqosUserQueues() {
		return this.hqosUserQueues;
	}

	public Collection<HqosProCar> getHqosProCars() {
		return this.hqosProCars;
	}

	public Collection<HqosMplsHqos> getHqosMplsHqoss() {
		return this.hqosMplsHqoss;
	}

	public Collection<HqosUserQueueEnhance> getHqosUserQueueEnhances() {
		return this.hqosUserQueueEnhances;
	}

	public String getTimeRange() {
		return this.timeRange;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	/**
	 * Replaces the reference outright and drops anything added before. Passing null returns the
	 * field to its unset state, which the add method will fill again with a new list.
	 */
	public void setHqosUserQueues(Collection<HqosUserQueue> hqosUserQueues) {
		this.hqosUserQueues = hqosUserQueues;
	}

	public void setHqosProCars(Collection<HqosProCar> hqosProCars) {
		this.hqosProCars = hqosProCars;
	}

	public void setHqosMplsHqoss(Collection<HqosMplsHqos> hqosMplsHqoss) {
		this.hqosMplsHqoss = hqosMplsHqoss;
	}

	public void setHqosUserQueueEnhances(Collection<HqosUserQueueEnhance> hqosUserQueueEnhances) {
		this.hqosUserQueueEnhances = hqosUserQueueEnhances;
	}

	/**
	 * The time range is kept as a plain string and takes no part in equality.
	 */
	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}
}
