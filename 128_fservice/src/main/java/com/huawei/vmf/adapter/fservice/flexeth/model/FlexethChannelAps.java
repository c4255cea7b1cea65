/*
 * Holds one channel APS record for feature FLEXETHCROSS as plain fields. Each field is paired with
 * a string key constant whose value is exactly the field's name. Fifteen of the fields also have a
 * nested class of Integer codes, but no setter validates against them. Identity rests on
 * superclass equality plus apsId alone. toString prints only devID, vrID, apsId and deployStatus,
 * taking three of them from inherited getters.
 */
package com.huawei.vmf.adapter.fservice.flexeth.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FlexethChannelAps extends DeployableMO {
	
	public final static String ADMIN_STATUS="adminStatus";
	
	public final static String APS_ID="apsId";
	
	public final static String HOLDOFF="holdoff";
	
	public final static String OPERATION_TYPE="operationType";
	
	public final static String WTR="wtr";
	
	public final static String BRIDGE_TYPE="bridgeType";
	
	public final static String SWITCH_TYPE="switchType";
	
	public final static String SWITCH_SPEED="switchSpeed";
	
	public final static String WORK_CHANNEL="workChannel";
	
	public final static String PROTECT_CHANNEL="protectChannel";
	
	public final static String APS_ENABLE="apsEnable";
	
	public final static String WORK_PATH_STATUS="workPathStatus";
	
	public final static String PROTECT_PATH_STATUS="protectPathStatus";
	
	public final static String LOCAL_APS_STATUS="localApsStatus";
	
	public final static String LOCAL_REQUEST_RESULT="localRequestResult";
	
	public final static String REMOTE_APS_STATUS="remoteApsStatus";
	
	public final static String REMOTE_REQUEST_RESULT="remoteRequestResult";
	
	public final static String REMOTE_OPERATION_TYPE="remoteOperationType";
	
	public final static String REMOTE_BRIDGE_TYPE="remoteBridgeType";
	
	public final static String REMOTE_SWITCH_TYPE="remoteSwitchType";
	
	public final static String ALARM_INFO="alarmInfo";
	
	private static final long serialVersionUID = 8580700880084433931L;

	/**
	 * Takes codes from ADMIN_STATUS_ENUM; null, the field's initial value, is distinct from
	 * DEFAULT (-1).
	 */
	private Integer adminStatus;

	private Long apsId;

	private Long holdoff;

	private Integer operationType;

	private Long wtr;

	private Integer bridgeType;

	private Integer switchType;

	/**
	 * Held as a String, unlike the Integer codes in SWITCH_SPEED_ENUM, so a code needs converting,
	 * e.g. String.valueOf(2) for HIGH, before it is passed to setSwitchSpeed.
	 */
	private String switchSpeed;
	
	private Long workChannel;
	
	private Long protectChannel;
	
	private Integer apsEnable;
	
	private Integer workPathStatus;
	
	private Integer protectPathStatus;
	
	private Integer localApsStatus;
	
	private Integer localRequestResult;
	
	private Integer remoteApsStatus;
	
	private Integer remoteRequestResult;
	
	private Integer remoteOperationType;
	
	private Integer remoteBridgeType;
	
	private Integer remoteSwitchType;
	
	private String alarmInfo;
	
	public FeatureName getFeatureName() {
		return FeatureName.FLEXETHCROSS;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Superclass equality runs first, so whatever it compares must already match before apsId
		// is looked at.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		FlexethChannelAps other = (FlexethChannelAps) obj;
		
		// Only apsId, out of this class's 21 fields, counts here; two records with the same apsId
		// but different statuses or channels are equal if the superclass agrees.
		return Objects.equals(apsId, other.apsId);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Kept in step with equals: only apsId is mixed in, with null as 0, so equal objects hash
		// alike; e.g. apsId 7L yields 31 * super.hashCode() + 7.
		result = prime * result + ((apsId == null) ? 0 : apsId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Labels the record "Aps" rather than with the class name and leaves out the status and
		// channel fields; a null apsId prints as "null".
		StringBuilder builder = new StringBuilder();
		builder.append("Aps [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", apsId=");
		builder.append(apsId);
		builder.append(", deployStatus=");
		builder.append(getDeployStatus());
		builder.append("]");
		return builder.toString();
	}
	public Integer getAdminStatus() {
		return adminStatus;
	}

	public Long getApsId() {
		return apsId;
	}

	public Long getHoldoff() {
		return holdoff;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public Long getWtr() {
		return wtr;
	}

	public Integer getBridgeType() {
		return bridgeType;
	}

	public Integer getSwitchType() {
		return switchType;
	}

	public String getSwitchSpeed() {
		return switchSpeed;
	}

	public Long getWorkChannel() {
		return workChannel;
	}

	public Long getProtectChannel() {
		return protectChannel;
	}

	public Integer getApsEnable() {
		return apsEnable;
	}

	public Integer getWorkPathStatus() {
		return workPathStatus;
	}

	public Integer getProtectPathStatus() {
		return protectPathStatus;
	}

	public Integer getLocalApsStatus() {
		return localApsStatus;
	}

	public Integer getLocalRequestResult() {
		return localRequestResult;
	}

	public Integer getRemoteApsStatus() {
		return remoteApsStatus;
	}

	public Integer getRemoteRequestResult() {
		return remoteRequestResult;
	}

	public Integer getRemoteOperationType() {
		return remoteOperationType;
	}

	public Integer getRemoteBridgeType() {
		return remoteBridgeType;
	}

	public Integer getRemoteSwitchType() {
		return remoteSwitchType;
	}

	public String getAlarmInfo() {
		return alarmInfo;
	}

	public void setAdminStatus(Integer adminStatus) {
		this.adminStatus = adminStatus;
	}

	/**
	 * apsId feeds equals and hashCode, so changing it while the object is in a hash-based
	 * collection leaves it filed under the old hash.
	 */
	public void setApsId(Long apsId) {
		this.apsId = apsId;
	}

	public void setHoldoff(Long holdoff) {
		this.holdoff = holdoff;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	public void setWtr(Long wtr) {
		this.wtr = wtr;
	}

	public void setBridgeType(Integer bridgeType) {
		this.bridgeType = bridgeType;
	}

	public void setSwitchType(Integer switchType) {
		this.switchType = switchType;
	}

	public void setSwitchSpeed(String switchSpeed) {
		this.switchSpeed = switchSpeed;
	}

	public void setWorkChannel(Long workChannel) {
		this.workChannel = workChannel;
	}

	public void setProtectChannel(Long protectChannel) {
		this.protectChannel = protectChannel;
	}

	public void setApsEnable(Integer apsEnable) {
		this.apsEnable = apsEnable;
	}

	public void setWorkPathStatus(Integer workPathStatus) {
		this.workPathStatus = workPathStatus;
	}

	public void setProtectPathStatus(Integer protectPathStatus) {
		this.protectPathStatus = protectPathStatus;
	}

	public void setLocalApsStatus(Integer localApsStatus) {
		this.localApsStatus = localApsStatus;
	}

	public void setLocalRequestResult(Integer localRequestResult) {
		this.localRequestResult = localRequestResult;
	}

	public void setRemoteApsStatus(Integer remoteApsStatus) {
		this.remoteApsStatus = remoteApsStatus;
	}

	public void setRemoteRequestResult(Integer remoteRequestResult) {
		this.remoteRequestResult = remoteRequestResult;
	}

	public void setRemoteOperationType(Integer remoteOperationType) {
		this.remoteOperationType = remoteOperationType;
	}

	public void setRemoteBridgeType(Integer remoteBridgeType) {
		this.remoteBridgeType = remoteBridgeType;
	}

	public void setRemoteSwitchType(Integer remoteSwitchType) {
		this.remoteSwitchType = remoteSwitchType;
	}

	public void setAlarmInfo(String alarmInfo) {
		this.alarmInfo = alarmInfo;
	}

	/**
	 * These codes are boxed Integers, so compare them with equals. DEFAULT is -1, outside the 0/1
	 * DOWN/UP pair, so a 0..1 range check would reject it.
	 */
	public static final class ADMIN_STATUS_ENUM {
		public final static Integer DEFAULT = -1;
		
		public final static Integer DOWN = 0;

		public final static Integer UP = 1;
	}

	public static final class OPERATION_TYPE_ENUM {
		public static final Integer NON_REVERTIVE = 0;

		public static final Integer REVERTIVE = 1;
	}

	public static final class BRIDGE_TYPE_ENUM {
		public static final Integer SELECTOR = 0;

		public static final Integer PERMANENT = 1;
	}

	/**
	 * BIDIRECTIONAL is 1 and UNIDIRECTIONAL is 2; no code 0 is defined, unlike the 0-based
	 * operation and bridge type codes.
	 */
	public static final class SWITCH_TYPE_ENUM {
		public static final Integer BIDIRECTIONAL = 1;

		public static final Integer UNIDIRECTIONAL = 2;
	}

	public static final class SWITCH_SPEED_ENUM {
		public static final Integer NORMAL = 1;

		public static final Integer HIGH = 2;
	}

	public static final class APS_ENABLE_ENUM {
		public static final Integer DISABLE = 0;

		public static final Integer ENABLE = 1;
	}

	public static final class WORK_PATH_STATUS_ENUM {

		public static final Integer NO_DEFECT = 0;

		public static final Integer DEFECT = 1;

		public static final Integer DEFECT_SD = 2;
		
		/**
		 * $INVALID (3) follows the three defect levels; PROTECT_PATH_STATUS_ENUM repeats the same
		 * four names and values.
		 */
		public static final Integer $INVALID=3;
	}

	public static final class PROTECT_PATH_STATUS_ENUM {
		public final static Integer NO_DEFECT = 0;

		public final static Integer DEFECT = 1;

		public final static Integer DEFECT_SD = 2;
		
		public static final Integer $INVALID=3;
	}

	/**
	 * Sixteen codes from 0 to 15. SD is 7 and SD_P is 6, the reverse of SF 4 and SF_P 5, so a _P
	 * code cannot be derived as base plus one. The four unsuffixed aliases at the end each reuse
	 * one member: MS takes the _P value 9, while NR, EXER and RR take the _W values 0, 12 and 14.
	 */
	public static final class LOCAL_APS_STATUS_ENUM {
		public final static Integer NR_W = 0;

		public final static Integer NR_P = 1;

		public final static Integer LO = 2;

		public final static Integer FS = 3;

		public final static Integer SF = 4;

		public final static Integer SF_P = 5;

		public final static Integer SD = 7;

		public final static Integer SD_P = 6;

		public final static Integer MS_W = 8;

		public final static Integer MS_P = 9;

		public final static Integer WTR = 10;

		public final static Integer DNR = 11;

		public final static Integer EXER_W = 12;

		public final static Integer EXER_P = 13;

		public final static Integer RR_W = 14;

		public final static Integer RR_P = 15;

		public final static Integer MS = MS_P;

		public final static Integer NR = NR_W;

		public final static Integer EXER = EXER_W;

		public final static Integer RR = RR_W;
	}

	/**
	 * WORK is 1 and PROTECT is 0, the opposite order from NR_W 0 and NR_P 1, so a request result
	 * cannot be read as a status code.
	 */
	public static final class LOCAL_REQUEST_RESULT_ENUM {
		public final static Integer WORK = 1;

		public final static Integer PROTECT = 0;
	}

	/**
	 * Same names and values as LOCAL_APS_STATUS_ENUM, so local and remote statuses compare
	 * directly; e.g. SD_P is 6 in both.
	 */
	public static final class REMOTE_APS_STATUS_ENUM {
		public final static Integer NR_W = 0;

		public final static Integer NR_P = 1;

		public final static Integer LO = 2;

		public final static Integer FS = 3;

		public final static Integer SF = 4;

		public final static Integer SF_P = 5;

		public final static Integer SD = 7;

		public final static Integer SD_P = 6;

		public final static Integer MS_W = 8;

		public final static Integer MS_P = 9;

		public final static Integer WTR = 10;

		public final static Integer DNR = 11;

		public final static Integer EXER_W = 12;

		public final static Integer EXER_P = 13;

		public final static Integer RR_W = 14;

		public final static Integer RR_P = 15;

		public final static Integer MS = MS_P;

		public final static Integer NR = NR_W;

		public final static Integer EXER = EXER_W;

		public final static Integer RR = RR_W;
	}

	/**
	 * Mirrors LOCAL_REQUEST_RESULT_ENUM: WORK is 1 and PROTECT is 0.
	 */
	public static final class REMOTE_REQUEST_RESULT_ENUM {

		public final static Integer WORK = 1;

		public final static Integer PROTECT = 0;
	}

	/**
	 * Same values as OPERATION_TYPE_ENUM, applied to remoteOperationType.
	 */
	public static final class REMOTE_OPERATION_TYPE_ENUM {
		public static final Integer NON_REVERTIVE = 0;

		public static final Integer REVERTIVE = 1;
	}

	/**
	 * Same values as BRIDGE_TYPE_ENUM, applied to remoteBridgeType.
	 */
	public static final class REMOTE_BRIDGE_TYPE_ENUM {
		public static final Integer SELECTOR = 0;

		public static final Integer PERMANENT = 1;
	}

	/**
	 * Same values as SWITCH_TYPE_ENUM, with no code 0, applied to remoteSwitchType.
	 */
	public static final class REMOTE_SWITCH_TYPE_ENUM {
		public static final Integer BIDIRECTIONAL = 1;

		public static final Integer UNIDIRECTIONAL = 2;
	}
}
