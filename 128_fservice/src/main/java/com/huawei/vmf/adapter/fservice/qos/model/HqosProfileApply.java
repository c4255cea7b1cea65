/*
 * Describes how an HQoS profile is bound to an interface, as a QoS managed object. It holds the
 * interface and profile names, the direction, the application type, an optional group name, CE
 * begin and end and PE VLAN values, and the packet identify mode. Equality and hash use every one
 * of these except groupName, so two applies that differ only in group name count as the same
 * object. Nested holder classes name the integer codes for direction, application type and
 * identify type.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class HqosProfileApply extends VmfMO {
	private static final long serialVersionUID = 3993669650910889539L;

	/**
	 * The key strings match the field names they stand for, including the upper-case ID suffix in
	 * the two CE VLAN keys.
	 */
	public static final String IF_NAME = "ifName";

	public static final String PROFILE_NAME = "profileName";

	public static final String DIRECTION = "direction";

	public static final String PRO_APP_TYPE = "proAppType";

	public static final String GROUP_NAME = "groupName";

	public static final String CE_BEGIN_VLAN_ID = "ceBeginVlanID";

	public static final String CE_END_VLAN_ID = "ceEndVlanID";

	public static final String APP_PE_VLAN = "appPeVlan";

	public static final String IDENTIFY_TYPE = "identifyType";

	/**
	 * Tags the object with the QoS feature.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}

	/**
	 * 接口名称
	 */
	private String ifName;

	/**
	 * hqosProfile名称
	 */
	private String profileName;

	/**
	 * 方向
	 */
	private Integer direction; // 入方向(0),出方向(1)

	/**
	 * 应用类型
	 */
	private Integer proAppType; // 接口(0),vlan(1),pe(2)

	/**
	 * 组名
	 */
	private String groupName;

	/**
	 * CE侧起始VLAN
	 */
	private Integer ceBeginVlanID;

	/**
	 * CE侧终止VLAN
	 */
	private Integer ceEndVlanID;

	/**
	 * PE侧VLAN
	 */
	private Integer appPeVlan;

	/**
	 * 应用于接口时的报文匹配方式
	 */
	private Integer identifyType; // none(0),vlanid(1),pe(2),ce(3),pe-ce(4),vid(5),evcIdentify(6),vidIdentify(7)

	/**
	 * Folds eight fields in declaration order after the parent's hash, counting null as 0.
	 * Example: parent hash h with only direction set to 1 gives 31h, 961h, then 29791h + 1, and
	 * each of the five remaining null fields multiplies by 31 again, ending at 31^8 h + 28629151
	 * (which is 31^5), all in wrapping int arithmetic.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
		result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
		result = prime * result + ((direction == null) ? 0 : direction.hashCode());
		result = prime * result + ((proAppType == null) ? 0 : proAppType.hashCode());
		result = prime * result + ((ceBeginVlanID == null) ? 0 : ceBeginVlanID.hashCode());
		result = prime * result + ((ceEndVlanID == null) ? 0 : ceEndVlanID.hashCode());
		result = prime * result + ((appPeVlan == null) ? 0 : appPeVlan.hashCode());
		result = prime * result + ((identifyType == null) ? 0 : identifyType.hashCode());
		return result;
	}

	/**
	 * Returns true only when the parent accepts the pair, the classes match exactly, and all eight
	 * identity fields match under Objects.equals. groupName is never compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		// An exact class match means a subclass instance is never equal to a plain
		// HqosProfileApply.
		if (getClass() != obj.getClass()) {
			return false;
		}
		HqosProfileApply other = (HqosProfileApply) obj;
		return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.profileName, other.profileName)
				&& Objects.equals(this.direction, other.direction) && Objects.equals(this.proAppType, other.proAppType)
				&& Objects.equals(this.ceBeginVlanID, other.ceBeginVlanID)
				&& Objects.equals(this.ceEndVlanID, other.ceEndVlanID)
				&& Objects.equals(this.appPeVlan, other.appPeVlan)
				&& Objects.equals(this.identifyType, other.identifyType);
	}

	/**
	 * The getters return the stored values unchanged, and any field that was never set reads back
	 * as null.
	 */
	public String getIfName() {
		return this.ifName;
	}

	public String getProfileName() {
		return this.profileName;
	}

	public Integer getDirection() {
		return this.direction;
	}

	public Integer getProAppType() {
		return this.proAppType;
	}

	public String getGroupName() {
		return this.groupName;
	}

	public Integer getCeBeginVlanID() {
		return this.ceBeginVlanID;
	}

	public Integer getCeEndVlanID() {
		return this.ceEndVlanID;
	}

	public Integer getAppPeVlan() {
		return this.appPeVlan;
	}

	public Integer getIdentifyType() {
		return this.identifyType;
	}

	/**
	 * Every setter here except setGroupName changes hashCode, so avoid calling them while the
	 * object is a key in a hash-based collection.
	 */
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public void setProAppType(Integer proAppType) {
		this.proAppType = proAppType;
	}

	/**
	 * This is the only setter that leaves both equals and hashCode untouched.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * The begin and end values are stored as given, and this class does not compare one against
	 * the other.
	 */
	public void setCeBeginVlanID(Integer ceBeginVlanID) {
		this.ceBeginVlanID = ceBeginVlanID;
	}

	public void setCeEndVlanID(Integer ceEndVlanID) {
		this.ceEndVlanID = ceEndVlanID;
	}

	public void setAppPeVlan(Integer appPeVlan) {
		this.appPeVlan = appPeVlan;
	}

	public void setIdentifyType(Integer identifyType) {
		this.identifyType = identifyType;
	}

	/**
	 * Only two direction codes exist here, unlike the three-value set in HqosProCar.
	 */
	public static final class DIRECTION_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer INBOUND = 0;

		public static final Integer OUTBOUND = 1;
	}

	/**
	 * Codes for proAppType: interface 0, VLAN 1 and PE 2.
	 */
	public static final class PRO_APP_TYPE_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer INTERFACE = 0;

		public static final Integer VLAN = 1;

		public static final Integer PE = 2;
	}

	/**
	 * Eight identify codes, 0 to 7, for identifyType. These are boxed Integers, so compare them
	 * with equals() rather than ==.
	 */
	public static final class IDENTIFY_TYPE_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer NONE = 0;

		public static final Integer VLAN = 1;

		public static final Integer PE_VID = 2;

		public static final Integer CE_VID = 3;

		public static final Integer PE_CE_VID = 4;

		public static final Integer VID = 5;

		public static final Integer EVC_CE_VID = 6;

		public static final Integer VID_CE_VID = 7;
	}
}
