/*
 * Holds one account record: name, group, state, life dates, weekday and time-of-day login windows,
 * password aging values, per-service flags, a count and notes. Each public string constant repeats
 * the name of one property. The record reports the AAA feature, and its identity is the parent's
 * equality plus userName only. The isCurrent flag has no name constant and no part in equality.
 * Nested constant classes give the integer codes for userState and the two login-day fields.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class User extends VmfMO {

	private static final long serialVersionUID = 8832125010987110121L;

	/**
	 * The text of each *_FILED and *_FIELD constant equals the name of one private field below,
	 * for example PWD_EXPIRE_IN_DAYS_FILED is "passwordExpireInDays", so a rename of a field must
	 * be mirrored in its constant.
	 */
	public static final String USER_NAME_FILED = "userName";

	public static final String USER_GROUP_NAME_FILED = "userGroupName";

	public static final String USER_STATE_FILED = "userState";

	public static final String BEGIN_LIFE_DATE_FILED = "beginLifeDate";

	public static final String END_LIFE_DATE_FILED = "endLifeDate";

	public static final String PWD_EXPIRE_IN_DAYS_FILED = "passwordExpireInDays";

	/**
	 * The value keeps the "is" prefix because the field is isLoginAnytime, while its accessors are
	 * getIsLoginAnytime and setIsLoginAnytime.
	 */
	public static final String LOGIN_ANYTIME_FILED = "isLoginAnytime";

	public static final String BEGIN_LOGIN_DAY_FILED = "beginLoginDay";

	public static final String END_LOGIN_DAY_FILED = "endLoginDay";

	public static final String BEGIN_LOGIN_TIME_FILED = "beginLoginTime";

	public static final String END_LOGIN_TIME_FILED = "endLoginTime";

	public static final String AGING_IN_DAYS_FIELD = "agingInDays";

	/**
	 * The text "passModifyTime" follows the field name, not the PWD prefix of the constant.
	 */
	public static final String PWD_MODIFY_TIME_FIELD = "passModifyTime";

	public static final String LAST_LOGIN_TIME_FIELD = "lastLoginTime";

	public static final String PWD_FIELD = "password";

	public static final String SERVICE_TERMINAL_FIELD = "serviceTerminal";

	public static final String SERVICE_TELNET_FIELD = "serviceTelnet";

	public static final String SERVICE_FTP_FIELD = "serviceFtp";

	public static final String SERVICE_PPP_FIELD = "servicePpp";

	public static final String SERVICE_SSH_FIELD = "serviceSsh";

	public static final String SERVICE_QX_FIELD = "serviceQx";

	public static final String SERVICE_MML_FIELD = "serviceMml";

	public static final String ALIVE_NUM_FIELD = "aliveNum";

	public static final String NOTES_FIELD = "notes";

	private String userName;

	private String userGroupName;

	/**
	 * Takes the codes in USER_STATE_ENUM, 0 for BLOCK and 1 for ACTIVE; the setter does no range
	 * check, so any Integer or null is stored.
	 */
	private Integer userState;

	/**
	 * Life dates and login times are plain strings; this class neither parses nor checks their
	 * format.
	 */
	private String beginLifeDate;

	private String endLifeDate;

	private Long passwordExpireInDays;

	private Boolean isLoginAnytime;

	/**
	 * beginLoginDay and endLoginDay take weekday codes from 0 for SUN to 6 for SAT, as listed in
	 * the nested day classes.
	 */
	private Integer beginLoginDay;

	private Integer endLoginDay;

	private String beginLoginTime;

	private String endLoginTime;

	private Long agingInDays;

	private String passModifyTime;

	private String lastLoginTime;

	private String password;

	/**
	 * The service flags are boxed Booleans, so each can be null as well as true or false, and a
	 * caller that unboxes one must handle null first.
	 */
	private Boolean serviceTerminal;

	private Boolean serviceTelnet;

	private Boolean serviceFtp;

	private Boolean servicePpp;

	private Boolean serviceSsh;

	private Boolean serviceQx;

	private Boolean serviceMml;

	private Long aliveNum;

	private String notes;

	/**
	 * A primitive that starts as false, with no name constant, and is left out of both equals and
	 * hashCode.
	 */
	private boolean isCurrent;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null userName adds 0, giving 31 * super.hashCode(); equal names over equal parent
		// hashes give equal results, matching equals.
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's check runs before the class test and the cast, so the cast below only
		// happens once the parent has accepted obj and the runtime classes match.
		if (!super.equals(obj)) {
			return false;
		}
		// An exact class match means a subclass instance never equals a User, even with the same
		// userName.
		if (getClass() != obj.getClass()) {
			return false;
		}
		User other = (User) obj;
		// Two users with null userName count as equal; group, state and all other fields never
		// affect the result.
		if (userName == null) {
			return other.userName == null;
		} else
			return userName.equals(other.userName);
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.AAA;
	}

	/**
	 * setCurrent and isCurrent form the boolean accessor pair for the isCurrent field.
	 */
	public void setCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}

	public boolean isCurrent() {
		return isCurrent;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	public Integer getUserState() {
		return userState;
	}

	public void setUserState(Integer userState) {
		this.userState = userState;
	}

	public String getBeginLifeDate() {
		return beginLifeDate;
	}

	public void setBeginLifeDate(String beginLifeDate) {
		this.beginLifeDate = beginLifeDate;
	}

	public String getEndLifeDate() {
		return endLifeDate;
	}

	public void setEndLifeDate(String endLifeDate) {
		this.endLifeDate = endLifeDate;
	}

	public Long getPasswordExpireInDays() {
		return passwordExpireInDays;
	}

	public void setPasswordExpireInDays(Long passwordExpireInDays) {
		this.passwordExpireInDays = passwordExpireInDays;
	}

	public Boolean getIsLoginAnytime() {
		return isLoginAnytime;
	}

	public void setIsLoginAnytime(Boolean isLoginAnytime) {
		this.isLoginAnytime = isLoginAnytime;
	}

	public Integer getBeginLoginDay() {
		return beginLoginDay;
	}

	public void setBeginLoginDay(Integer beginLoginDay) {
		this.beginLoginDay = beginLoginDay;
	}

	public Integer getEndLoginDay() {
		return endLoginDay;
	}

	public void setEndLoginDay(Integer endLoginDay) {
		this.endLoginDay = endLoginDay;
	}

	public String getBeginLoginTime() {
		return beginLoginTime;
	}

	public void setBeginLoginTime(String beginLoginTime) {
		this.beginLoginTime = beginLoginTime;
	}

	public String getEndLoginTime() {
		return endLoginTime;
	}

	public void setEndLoginTime(String endLoginTime) {
		this.endLoginTime = endLoginTime;
	}

	public Long getAgingInDays() {
		return agingInDays;
	}

	public void setAgingInDays(Long agingInDays) {
		this.agingInDays = agingInDays;
	}

	public String getPassModifyTime() {
		return passModifyTime;
	}

	public void setPassModifyTime(String passModifyTime) {
		this.passModifyTime = passModifyTime;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Boolean getServiceTerminal() {
		return serviceTerminal;
	}

	public void setServiceTerminal(Boolean serviceTerminal) {
		this.serviceTerminal = serviceTerminal;
	}

	public Boolean getServiceTelnet() {
		return serviceTelnet;
	}

	public void setServiceTelnet(Boolean serviceTelnet) {
		this.serviceTelnet = serviceTelnet;
	}

	public Boolean getServiceFtp() {
		return serviceFtp;
	}

	public void setServiceFtp(Boolean serviceFtp) {
		this.serviceFtp = serviceFtp;
	}

	public Boolean getServicePpp() {
		return servicePpp;
	}

	public void setServicePpp(Boolean servicePpp) {
		this.servicePpp = servicePpp;
	}

	public Boolean getServiceSsh() {
		return serviceSsh;
	}

	public void setServiceSsh(Boolean serviceSsh) {
		this.serviceSsh = serviceSsh;
	}

	public Boolean getServiceQx() {
		return serviceQx;
	}

	public void setServiceQx(Boolean serviceQx) {
		this.serviceQx = serviceQx;
	}

	public Boolean getServiceMml() {
		return serviceMml;
	}

	public void setServiceMml(Boolean serviceMml) {
		this.serviceMml = serviceMml;
	}

	public Long getAliveNum() {
		return aliveNum;
	}

	public void setAliveNum(Long aliveNum) {
		this.aliveNum = aliveNum;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Numbers the week from Sunday as 0 to Saturday as 6; END_LOGIN_DAY_ENUM repeats these values,
	 * so a begin code and an end code can be compared directly.
	 */
	public static final class BEGIN_LOGIN_DAY_ENUM {

		public static final Integer SUN = 0;
		public static final Integer MON = 1;
		public static final Integer TUE = 2;
		public static final Integer WED = 3;
		public static final Integer THU = 4;
		public static final Integer FRI = 5;
		public static final Integer SAT = 6;
	}

	/**
	 * Codes for userState; any other Integer has no named meaning here.
	 */
	public static final class USER_STATE_ENUM {

		public static final Integer BLOCK = 0;
		public static final Integer ACTIVE = 1;
	}

	public static final class END_LOGIN_DAY_ENUM {

		public static final Integer SUN = 0;
		public static final Integer MON = 1;
		public static final Integer TUE = 2;
		public static final Integer WED = 3;
		public static final Integer THU = 4;
		public static final Integer FRI = 5;
		public static final Integer SAT = 6;
	}

}
