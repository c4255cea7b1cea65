package com.huawei.vmf.adapter.fservice.vrrp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 接口下的VRRP组
 *
 */
public class VrrpGroup extends VmfMO {
	/**
	 * Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 5194775172725213841L;

	/**
	 * adminVrrpId.
	 */
	public static final String ADMIN_VRRP_ID = "adminVrrpId";

	/**
	 * adminIfName.
	 */
	public static final String ADMIN_IF_NAME = "adminIfName";

	/**
	 * adminIgnoreIfDown.
	 */
	public static final String ADMIN_IGNORE_IF_DOWN = "adminIgnoreIfDown";

	/**
	 * advertiseInterval.
	 */
	public static final String ADVERTISE_INTERVAL = "advertiseInterval";

	/**
	 * authenticationKey.
	 */
	public static final String AUTHENTICATION_KEY = "authenticationKey";

	/**
	 * authenticationMode.
	 */
	public static final String AUTHENTICATION_MODE = "authenticationMode";

	/**
	 * delayTime.
	 */
	public static final String DELAY_TIME = "delayTime";

	/**
	 * ifName.
	 */
	public static final String IF_NAME = "ifName";

	/**
	 * preemptMode.
	 */
	public static final String PREEMPT_MODE = "preemptMode";

	/**
	 * priority.
	 */
	public static final String PRIORITY = "priority";

	/**
	 * runPriority.
	 */
	public static final String RUN_PRIORITY = "runPriority";

	/**
	 * state.
	 */
	public static final String STATE = "state";

	/**
	 * unflowdown.
	 */
	public static final String UNFLOWDOWN = "unflowdown";

	/**
	 * virtualIps.
	 */
	public static final String VIRTUAL_IPS = "virtualIps";

	/**
	 * vrrpId.
	 */
	public static final String VRRP_ID = "vrrpId";

	/**
	 * vrrpTrackBfds.
	 */
	public static final String VRRP_TRACK_BFDS = "vrrpTrackBfds";

	/**
	 * vrrpTrackIntfs.
	 */
	public static final String VRRP_TRACK_INTFS = "vrrpTrackIntfs";

	/**
	 * vrrpTrack3ahs.
	 */
	public static final String VRRP_TRACK_3AHS = "vrrpTrack3ahs";

	/**
	 * vrrpType.
	 */
	public static final String VRRP_TYPE = "vrrpType";
	
	/**
	 * mcspId.
	 */
	public static final String MCSP_ID = "mcspId";
	
	/**
	 * backupId.
	 */
	public static final String BACKUP_ID = "backupId";
	
	/**
	 * virtualMac.
	 */
	public static final String VIRTUAL_MAC = "virtualMac";
	
	/**
	 * backupForward.
	 */
	public static final String BACKUP_FORWARD = "backupForward";
	
	/**
	 * vrrpTrackIpRoutings.
	 */
	public static final String VRRP_TRACK_IP_ROUTINGS = "vrrpTrackIpRoutings";

	/**
	 * Only vrrpId and ifName form the identity; every other field, the child collections included,
	 * is ignored by equals and hashCode.
	 */
	private String adminIfName;

	private Boolean adminIgnoreIfDown;

	private Integer adminVrrpId;

	/**
	 * Plain Integer fields with no range checks; null means not set.
	 */
	private Integer advertiseInterval;

	/**
	 * Held as a plain String and returned by its getter unchanged.
	 */
	private String authenticationKey;

	/**
	 * Expected to hold an AUTHENTICATION_MODE_ENUM value.
	 */
	private Integer authenticationMode;

	private Integer delayTime;

	private String ifName;

	private Boolean preemptMode;

	private Integer priority;

	private Integer runPriority;

	/**
	 * Expected to hold a STATE_ENUM value.
	 */
	private Integer state;

	private Boolean unflowdown;

	/**
	 * Collections start as null; the add methods create them on first use, while the getters can
	 * return null.
	 */
	private Collection<VirtualIp> virtualIps;

	private Integer vrrpId;

	private Collection<VrrpTrackBfd> vrrpTrackBfds;

	private Collection<VrrpTrackIntf> vrrpTrackIntfs;

	private Collection<VrrpTrack3ah> vrrpTrack3ahs;

	/**
	 * Expected to hold a VRRP_TYPE_ENUM value.
	 */
	private Integer vrrpType;
	
	private Integer mcspId;
	
	private Integer backupId;
	
	private String virtualMac;
	
	private Boolean backupForward;
	
	private Collection<VrrpTrackIpRouting> vrrpTrackIpRoutings;

	/**
	 * Method addVirtualIps
	 * @param virtualIps virtualIps
	 */
	public void addVirtualIps(final Collection<VirtualIp> virtualIps) {
		// A null or empty input leaves the field unchanged, so it stays null if it was null.
		if (CollectionUtils.isEmpty(virtualIps)) {
			return;
		}

		if (null == this.virtualIps) {
			// Created lazily; an existing collection is added to in place, so whatever collection
			// the setter stored must allow addAll.
			this.virtualIps = new ArrayList<>();
		}

		// Appends without removing duplicates; adding the same address twice keeps both entries.
		this.virtualIps.addAll(virtualIps);
	}
	
	/**
	 * Method addVrrpTrackBfds
	 * @param vrrpTrackBfds vrrpTrackBfds
	 */
	public void addVrrpTrackBfds(final Collection<VrrpTrackBfd> vrrpTrackBfds) {
		// Same pattern as addVirtualIps: empty input is a no-op and the list is created on first
		// real add.
		if (CollectionUtils.isEmpty(vrrpTrackBfds)) {
			return;
		}

		if (null == this.vrrpTrackBfds) {
			this.vrrpTrackBfds = new ArrayList<>();
		}

		// Appends to whatever collection is in place, so it must be one that supports addAll.
		this.vrrpTrackBfds.addAll(vrrpTrackBfds);
	}
	
	/**
	 * Method addVrrpTrackIntfs
	 * @param vrrpTrackIntfs vrrpTrackIntfs
	 */
	public void addVrrpTrackIntfs(final Collection<VrrpTrackIntf> vrrpTrackIntfs) {
		// An empty or null input does nothing and does not create the list.
		if (CollectionUtils.isEmpty(vrrpTrackIntfs)) {
			return;
		}

		if (null == this.vrrpTrackIntfs) {
			this.vrrpTrackIntfs = new ArrayList<>();
		}

		this.vrrpTrackIntfs.addAll(vrrpTrackIntfs);
	}
	
	/**
	 * Method addVrrpTrackIpRoutings
	 * @param vrrpTrackIpRoutings vrrpTrackIpRoutings
	 */
	public void addVrrpTrackIpRoutings(final Collection<VrrpTrackIpRouting> vrrpTrackIpRoutings) {
		// Same lazy-create and append pattern as the other add methods.
		if (CollectionUtils.isEmpty(vrrpTrackIpRoutings)) {
			return;
		}

		if (null == this.vrrpTrackIpRoutings) {
			this.vrrpTrackIpRoutings = new ArrayList<>();
		}

		this.vrrpTrackIpRoutings.addAll(vrrpTrackIpRoutings);
	}
	
	/**
	 * Method addVrrpTrack3ahs
	 * @param vrrpTrack3ahs vrrpTrack3ahs
	 */
	public void addVrrpTrack3ahs(final Collection<VrrpTrack3ah> vrrpTrack3ahs) {
		// Same lazy-create and append pattern as the other add methods.
		if (CollectionUtils.isEmpty(vrrpTrack3ahs)) {
			return;
		}

		if (null == this.vrrpTrack3ahs) {
			this.vrrpTrack3ahs = new ArrayList<>();
		}

		this.vrrpTrack3ahs.addAll(vrrpTrack3ahs);
	}

	/**
	 * Method getFeatureName.
	 * @return FeatureName
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.VRRP;
	}

	/**
	 * Two groups with the same vrrpId and ifName are equal even when priority, state or tracks
	 * differ.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		VrrpGroup other = (VrrpGroup) obj;
		// Collection fields are excluded, so adding tracks or virtual IPs never changes equality
		// or the hash.
		return Objects.equals(vrrpId, other.vrrpId) && Objects.equals(ifName, other.ifName);
	}

	/**
	 * Same two fields as equals, so a group's hash stays stable while its collections change.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = (prime * result) + ((vrrpId == null) ? 0 : vrrpId.hashCode());
		result = (prime * result) + ((ifName == null) ? 0 : ifName.hashCode());
		return result;
	}

	/**
	 * Method getAdminIfName
	 * @return adminIfName
	 */
	public String getAdminIfName() {
		return adminIfName;
	}

	/**
	 * Method getAdminIgnoreIfDown
	 * @return adminIgnoreIfDown
	 */
	public Boolean getAdminIgnoreIfDown() {
		return adminIgnoreIfDown;
	}

	/**
	 * Method getAdminVrrpId
	 * @return adminVrrpId
	 */
	public Integer getAdminVrrpId() {
		return adminVrrpId;
	}

	/**
	 * Method getAdvertiseInterval
	 * @return advertiseInterval
	 */
	public Integer getAdvertiseInterval() {
		return advertiseInterval;
	}

	/**
	 * Method getAuthenticationKey
	 * @return authenticationKey
	 */
	public String getAuthenticationKey() {
		return authenticationKey;
	}

	/**
	 * Method getAuthenticationMode
	 * @return authenticationMode
	 */
	public Integer getAuthenticationMode() {
		return authenticationMode;
	}

	/**
	 * Method getDelayTime
	 * @return delayTime
	 */
	public Integer getDelayTime() {
		return delayTime;
	}

	/**
	 * Method getIfName
	 * @return ifName
	 */
	public String getIfName() {
		return ifName;
	}

	/**
	 * Method getPreemptMode
	 * @return preemptMode
	 */
	public Boolean getPreemptMode() {
		return preemptMode;
	}

	/**
	 * Method getPriority
	 * @return priority
	 */
	public Integer getPriority() {
		return priority;
	}

	/**
	 * Method getRunPriority
	 * @return runPriority
	 */
	public Integer getRunPriority() {
		return runPriority;
	}

	/**
	 * Method getState
	 * @return state
	 */
	public Integer getState() {
		return state;
	}

	/**
	 * Method getUnflowdown
	 * @return unflowdown
	 */
	public Boolean getUnflowdown() {
		return unflowdown;
	}

	/**
	 * Method getVirtualIps
	 * @return virtualIps
	 */
	public Collection<VirtualIp> getVirtualIps() {
		// Returns the live collection or null, never an empty default; changes made by a caller
		// affect this group.
		return virtualIps;
	}

	/**
	 * Method getVrrpId
	 * @return vrrpId
	 */
	public Integer getVrrpId() {
		return vrrpId;
	}

	/**
	 * Method getVrrpTrackBfds
	 * @return vrrpTrackBfds
	 */
	public Collection<VrrpTrackBfd> getVrrpTrackBfds() {
		return vrrpTrackBfds;
	}

	/**
	 * Method getVrrpTrackIntfs
	 * @return vrrpTrackIntfs
	 */
	public Collection<VrrpTrackIntf> getVrrpTrackIntfs() {
		return vrrpTrackIntfs;
	}

	/**
	 * Method getVrrpTrack3ahs
	 * @return vrrpTrack3ahs
	 */
	public Collection<VrrpTrack3ah> getVrrpTrack3ahs() {
		return vrrpTrack3ahs;
	}

	/**
	 * Method getVrrpType
	 * @return vrrpType
	 */
	public Integer getVrrpType() {
		return vrrpType;
	}

	/**
	 * Method getMcspId
	 * @return mcspId
	 */
	public Integer getMcspId() {
		return mcspId;
	}

	/**
	 * Method getBackupId
	 * @return backupId
	 */
	public Integer getBackupId() {
		return backupId;
	}

	/**
	 * Method getVirtualMac
	 * @return virtualMac
	 */
	public String getVirtualMac() {
		return virtualMac;
	}

	/**
	 * Method getBackupForward
	 * @return backupForward
	 */
	public Boolean getBackupForward() {
		return backupForward;
	}

	/**
	 * Method getVrrpTrackIpRoutings
	 * @return vrrpTrackIpRoutings
	 */
	public Collection<VrrpTrackIpRouting> getVrrpTrackIpRoutings() {
		return vrrpTrackIpRoutings;
	}
	
	/**
	 * Method setAdminIfName
	 * @param adminIfName adminIfName
	 */
	public void setAdminIfName(final String adminIfName) {
		this.adminIfName = adminIfName;
	}

	/**
	 * Method setAdminIgnoreIfDown
	 * @param adminIgnoreIfDown adminIgnoreIfDown
	 */
	public void setAdminIgnoreIfDown(final Boolean adminIgnoreIfDown) {
		this.adminIgnoreIfDown = adminIgnoreIfDown;
	}
	
	/**
	 * Method setAdminVrrpId
	 * @param adminVrrpId adminVrrpId
	 */
	public void setAdminVrrpId(final Integer adminVrrpId) {
		this.adminVrrpId = adminVrrpId;
	}

	/**
	 * Method setAdvertiseInterval
	 * @param advertiseInterval advertiseInterval
	 */
	public void setAdvertiseInterval(final Integer advertiseInterval) {
		this.advertiseInterval = advertiseInterval;
	}
	
	/**
	 * Method setAuthenticationKey
	 * @param authenticationKey authenticationKey
	 */
	public void setAuthenticationKey(final String authenticationKey) {
		this.authenticationKey = authenticationKey;
	}

	/**
	 * Method setAuthenticationMode
	 * @param authenticationMode authenticationMode
	 */
	public void setAuthenticationMode(final Integer authenticationMode) {
		this.authenticationMode = authenticationMode;
	}

	/**
	 * Method setDelayTime
	 * @param delayTime delayTime
	 */
	public void setDelayTime(final Integer delayTime) {
		this.delayTime = delayTime;
	}

	/**
	 * Method setIfName
	 * @param ifName ifName
	 */
	public void setIfName(final String ifName) {
		this.ifName = ifName;
	}

	/**
	 * Method setPreemptMode
	 * @param preemptMode preemptMode
	 */
	public void setPreemptMode(final Boolean preemptMode) {
		this.preemptMode = preemptMode;
	}

	/**
	 * Method setPriority
	 * @param priority priority
	 */
	public void setPriority(final Integer priority) {
		this.priority = priority;
	}

	/**
	 * Method setRunPriority
	 * @param runPriority runPriority
	 */
	public void setRunPriority(final Integer runPriority) {
		this.runPriority = runPriority;
	}

	/**
	 * Method setState
	 * @param state state
	 */
	public void setState(final Integer state) {
		this.state = state;
	}

	/**
	 * Method setUnflowdown
	 * @param unflowdown unflowdown
	 */
	public void setUnflowdown(final Boolean unflowdown) {
		this.unflowdown = unflowdown;
	}

	/**
	 * Method setVirtualIps
	 * @param virtualIps virtualIps
	 */
	public void setVirtualIps(final Collection<VirtualIp> virtualIps) {
		// Replaces the collection by reference; later add calls append to the caller's collection.
		this.virtualIps = virtualIps;
	}

	/**
	 * Method setVrrpId
	 * @param vrrpId vrrpId
	 */
	public void setVrrpId(final Integer vrrpId) {
		this.vrrpId = vrrpId;
	}

	/**
	 * Method setVrrpTrackBfds
	 * @param vrrpTrackBfds vrrpTrackBfds
	 */
	public void setVrrpTrackBfds(final Collection<VrrpTrackBfd> vrrpTrackBfds) {
		// Stores the reference as given, and later addVrrpTrackBfds calls append to it.
		this.vrrpTrackBfds = vrrpTrackBfds;
	}

	/**
	 * Method setVrrpTrackIntfs
	 * @param vrrpTrackIntfs vrrpTrackIntfs
	 */
	public void setVrrpTrackIntfs(final Collection<VrrpTrackIntf> vrrpTrackIntfs) {
		this.vrrpTrackIntfs = vrrpTrackIntfs;
	}

	/**
	 * Method setVrrpTrack3ahs
	 * @param vrrpTrack3ahs vrrpTrack3ahs
	 */
	public void setVrrpTrack3ahs(final Collection<VrrpTrack3ah> vrrpTrack3ahs) {
		this.vrrpTrack3ahs = vrrpTrack3ahs;
	}

	/**
	 * Method setVrrpType
	 * @param vrrpType vrrpType
	 */
	public void setVrrpType(final Integer vrrpType) {
		this.vrrpType = vrrpType;
	}
	
	/**
	 * Method setMcspId
	 * @param mcspId mcspId
	 */
	public void setMcspId(final Integer mcspId) {
		this.mcspId = mcspId;
	}

	/**
	 * Method setBackupId
	 * @param backupId backupId
	 */
	public void setBackupId(final Integer backupId) {
		this.backupId = backupId;
	}

	/**
	 * Method setVirtualMac
	 * @param virtualMac virtualMac
	 */
	public void setVirtualMac(final String virtualMac) {
		this.virtualMac = virtualMac;
	}

	/**
	 * Method setBackupForward
	 * @param backupForward backupForward
	 */
	public void setBackupForward(final Boolean backupForward) {
		this.backupForward = backupForward;
	}
	
	/**
	 * Method setVrrpTrackIpRoutings
	 * @param vrrpTrackIpRoutings vrrpTrackIpRoutings
	 */
	public void setVrrpTrackIpRoutings(final Collection<VrrpTrackIpRouting> vrrpTrackIpRoutings) {
		this.vrrpTrackIpRoutings = vrrpTrackIpRoutings;
	}
	
	/**
	 * vrrp组的类型.
	 */
	public static final class VRRP_TYPE_ENUM {
		/**
		 * Constant serialVersionUID.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * 普通VRRP模式.
		 */
		public static final Integer NORMAL = 0;

		/**
		 * 统一管理模式.
		 */
		public static final Integer ADMIN = 1;

		/**
		 * 被统一管理模式.
		 */
		public static final Integer MEMBER = 2;

		/**
		 * 负载分担模式.
		 */
		public static final Integer LBRG = 3;

		/**
		 * 负载分担模式下的普通状态.
		 */
		public static final Integer LBRG_MEM = 4;
	}

	/**
	 * vrrp状态.
	 */
	public static final class STATE_ENUM {
		/**
		 * Constant serialVersionUID.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * initialize.
		 */
		public static final Integer INITIALIZE = 0;

		/**
		 * backup.
		 */
		public static final Integer BACKUP = 1;

		/**
		 * master.
		 */
		public static final Integer MASTER = 2;
	}

	/**
	 * vrrp认证模式.
	 */
	public static final class AUTHENTICATION_MODE_ENUM {
		/**
		 * Constant serialVersionUID.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * none.
		 */
		public static final Integer NONE = 0;

		/**
		 * simple.
		 */
		public static final Integer SIMPLE = 1;

		/**
		 * md5.
		 */
		public static final Integer MD5 = 2;
	}
}
