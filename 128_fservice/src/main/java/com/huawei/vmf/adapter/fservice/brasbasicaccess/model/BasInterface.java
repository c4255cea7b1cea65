/*
 * Holds the settings of one BAS access interface as a plain data object: scalar flags and numeric
 * codes, plus two child collections of user access limits and Option82 settings. Identity rests on
 * interfaceName together with whatever the superclass compares, so hashCode and equals ignore
 * every other attribute. The string constants give each attribute's name, and the nested constant
 * classes give the numeric codes the Integer fields carry. Both collections start null and are
 * filled either by replacing them through the setters or by appending through the add methods.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * bas-interface
 *  
 */
public class BasInterface extends VmfMO {
	/**
	 * Fixed serialization ID; changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = -7998623906274278545L;
	// 索引属性
	public static final String IF_NAME = "interfaceName";
	// 普通属性
	public static final String BAS_ENABLE_FLAG = "basEnable";
	/**
	 * Each constant's text is exactly the name of the matching field below, so renaming a field
	 * means updating its constant too.
	 */
	public static final String ACCESS_TYPE = "accessType";
	public static final String LEASE_LINE_NAME = "leaseLineName";
	public static final String PASSWORD = "password";
	public static final String DEFAULT_DOMAIN_NAME = "defaultDomainName";
	public static final String PRE_DOMAIN_NAME = "preDomainName";
	public static final String BAS_INTERFACE_NAME = "basInterfaceName";
	public static final String PASSWORD_TYPE = "passwordType";
	public static final String BIND_AUTHENTICATION = "bindAuthentication";
	public static final String DOT1X_AUTHENTICATION = "dot1xAuthentication";
	public static final String PPP_AUTHENTICATION = "pppAuthentication";
	public static final String FAST_AUTHENTICATION = "fastAuthentication";
	public static final String WEB_AUTHENTICATION = "webAuthentication";
	public static final String OPTION82ORACCLINEIDINSERT = "option82OrAccLineIdInsert";
	public static final String CNTELECOM = "cnTelecom";
	public static final String CLIENTVERSION1 = "clientVersion1";
	public static final String CLIENTVERSION2 = "clientVersion2";
	public static final String ACCESSLINE = "accessLine";
	public static final String AGENTCIRCUITID = "agentCircuitId";
	public static final String AGENTREMOTEID = "agentRemoteId";
	// 嵌套属性
	public static final String USER_ACCESS_LIMITS = "userAccessLimits";
	public static final String OPTION82_RELAY_OR_ACCLINE_IDS = "option82RelayOrAcclineIds";

	// 索引属性 required,公网接口名
	private String interfaceName;
	// required 用户接入开关，true:开启，false:标识接入开关失效
	private Boolean basEnable;
	// required 服务类型，1=LAYER2_SUBSCRIBER，2=LAYER3_SUBSCRIBER，3=LAYER2_LEASED_LINE,
	// 4=LAYER3_LEASED_LINE
	private Integer accessType;
	// 专线名称
	private String leaseLineName;
	// 口令
	private String password;
	// 接口下的默认domain
	private String defaultDomainName;
	// pre名称
	private String preDomainName;
	// 专线关联的虚拟BAS接口名称，命名规则同虚接口，表示虚接口配置。
	private String basInterfaceName;
	// 扩展属性
	// 口令方式，1=simple，2=cipher
	private Integer passwordType;
	// 是否支持地址绑定认证，true为支持，false为不支持
	private Boolean bindAuthentication;
	// 是否支持dot1x认证，true为支持，false为不支持
	private Boolean dot1xAuthentication;
	// 是否支持PPP认证，true为支持，false为不支持
	private Boolean pppAuthentication;
	// 是否支持FAST认证，true为支持，false为不支持
	private Boolean fastAuthentication;
	// 是否支持WEB认证，true为支持，false为不支持
	private Boolean webAuthentication;
	// 配置VLAN透传模式下SVLAN\CVLAN、STAG\CTAG、wire access附加option82信息还是access-line-ID
	// 信息。1=Option82，2=Access-Line-ID
	private Integer option82OrAccLineIdInsert;
	private Boolean cnTelecom;
	// 在Access线路ID中，是否携带私有客户端版本信息1，true为携带，false为不携带
	private Boolean clientVersion1;
	// 在Access线路ID中，是否携带私有客户端版本信息2，true为携带，false为不携带
	private Boolean clientVersion2;
	// 指定承载Option82中信息的Access线路ID的类型，0表示选择none，1表示选择Option82 relay模式下的Access
	// Node identifier，2表示选择Access-Line-ID。
	private Integer accessLine;
	// 指定接口携带的Agent Circuit ID类型，0表示选择none，1表示选择HEX类型，2表示选择String类型。
	private Integer agentCircuitId;
	// 指定接口携带的Agent Remote ID类型，0表示选择none，1表示选择HEX类型，2表示选择String类型。
	private Integer agentRemoteId;

	/**
	 * 嵌套属性
	 */
	// 用户接入相关设定
	private Collection<UserAccessLimit> userAccessLimits;
	//option82模式相关参数
	private Collection<Option82RelayOrAcclineId> option82RelayOrAcclineIds;

	/**
	 * Appends the given limits; a null or empty argument is a no-op.
	 */
	public void addUserAccessLimits(Collection<UserAccessLimit> userAccessLimits) {
		if (CollectionUtils.isEmpty(userAccessLimits)) {
			return;
		}

		// The list is created only when there is something to add, so an interface with no limits
		// keeps a null field and callers of getUserAccessLimits must check for null.
		if (null == this.userAccessLimits) {
			this.userAccessLimits = new ArrayList<UserAccessLimit>();
		}

		// If the field was set through setUserAccessLimits, this appends into the caller's own
		// collection, and duplicates are kept.
		this.userAccessLimits.addAll(userAccessLimits);
	}

	/**
	 * Works like addUserAccessLimits: ignores null or empty input, creates the ArrayList lazily
	 * and appends without removing duplicates.
	 */
	public void addOption82RelayOrAcclineIds(
			Collection<Option82RelayOrAcclineId> option82RelayOrAcclineIds) {
		if (CollectionUtils.isEmpty(option82RelayOrAcclineIds)) {
			return;
		}

		if (null == this.option82RelayOrAcclineIds) {
			this.option82RelayOrAcclineIds = new ArrayList<Option82RelayOrAcclineId>();
		}

		// Appends into whatever collection is stored, including one handed to
		// setOption82RelayOrAcclineIds.
		this.option82RelayOrAcclineIds.addAll(option82RelayOrAcclineIds);
	}
	
	@Override
	public FeatureName getFeatureName() {
		// Every model class in this package reports the same feature.
		return FeatureName.BRASBASICACCESS;
	}

	/**
	 * Mixes the superclass hash with interfaceName only, matching equals; a null name adds 0, so
	 * the result is 31 times the superclass hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((interfaceName == null) ? 0 : interfaceName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Superclass equality is checked before any field of this class.
		if (!super.equals(obj))
			return false;
		// Exact class match, so an instance of a subclass never equals a BasInterface.
		if (getClass() != obj.getClass())
			return false;
		BasInterface other = (BasInterface) obj;
		// Only the interface name is compared: two objects naming the same interface with
		// different basEnable or accessType are equal.
		return Objects.equals(interfaceName, other.interfaceName);
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * Boolean wrappers are null when unset, so callers unboxing to boolean must check first.
	 */
	public Boolean getBasEnable() {
		return basEnable;
	}

	public Integer getAccessType() {
		return accessType;
	}

	public String getLeaseLineName() {
		return leaseLineName;
	}

	public String getPassword() {
		return password;
	}

	public String getDefaultDomainName() {
		return defaultDomainName;
	}

	public String getPreDomainName() {
		return preDomainName;
	}

	public String getBasInterfaceName() {
		return basInterfaceName;
	}

	public Integer getPasswordType() {
		return passwordType;
	}

	public Boolean getBindAuthentication() {
		return bindAuthentication;
	}

	public Boolean getDot1xAuthentication() {
		return dot1xAuthentication;
	}

	public Boolean getPppAuthentication() {
		return pppAuthentication;
	}

	public Boolean getFastAuthentication() {
		return fastAuthentication;
	}

	public Boolean getWebAuthentication() {
		return webAuthentication;
	}

	public Integer getOption82OrAccLineIdInsert() {
		return option82OrAccLineIdInsert;
	}

	public Boolean getCnTelecom() {
		return cnTelecom;
	}

	public Boolean getClientVersion1() {
		return clientVersion1;
	}

	public Boolean getClientVersion2() {
		return clientVersion2;
	}

	public Integer getAccessLine() {
		return accessLine;
	}

	public Integer getAgentCircuitId() {
		return agentCircuitId;
	}

	public Integer getAgentRemoteId() {
		return agentRemoteId;
	}

	/**
	 * Returns the stored collection itself, null until set or added to.
	 */
	public Collection<UserAccessLimit> getUserAccessLimits() {
		return userAccessLimits;
	}

	public Collection<Option82RelayOrAcclineId> getOption82RelayOrAcclineIds() {
		return option82RelayOrAcclineIds;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setBasEnable(Boolean basEnable) {
		this.basEnable = basEnable;
	}

	public void setAccessType(Integer accessType) {
		this.accessType = accessType;
	}

	public void setLeaseLineName(String leaseLineName) {
		this.leaseLineName = leaseLineName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setDefaultDomainName(String defaultDomainName) {
		this.defaultDomainName = defaultDomainName;
	}

	public void setPreDomainName(String preDomainName) {
		this.preDomainName = preDomainName;
	}

	public void setBasInterfaceName(String basInterfaceName) {
		this.basInterfaceName = basInterfaceName;
	}

	public void setPasswordType(Integer passwordType) {
		this.passwordType = passwordType;
	}

	public void setBindAuthentication(Boolean bindAuthentication) {
		this.bindAuthentication = bindAuthentication;
	}

	public void setDot1xAuthentication(Boolean dot1xAuthentication) {
		this.dot1xAuthentication = dot1xAuthentication;
	}

	public void setPppAuthentication(Boolean pppAuthentication) {
		this.pppAuthentication = pppAuthentication;
	}

	public void setFastAuthentication(Boolean fastAuthentication) {
		this.fastAuthentication = fastAuthentication;
	}

	public void setWebAuthentication(Boolean webAuthentication) {
		this.webAuthentication = webAuthentication;
	}

	public void setOption82OrAccLineIdInsert(Integer option82OrAccLineIdInsert) {
		this.option82OrAccLineIdInsert = option82OrAccLineIdInsert;
	}

	public void setCnTelecom(Boolean cnTelecom) {
		this.cnTelecom = cnTelecom;
	}

	public void setClientVersion1(Boolean clientVersion1) {
		this.clientVersion1 = clientVersion1;
	}

	public void setClientVersion2(Boolean clientVersion2) {
		this.clientVersion2 = clientVersion2;
	}

	public void setAccessLine(Integer accessLine) {
		this.accessLine = accessLine;
	}

	public void setAgentCircuitId(Integer agentCircuitId) {
		this.agentCircuitId = agentCircuitId;
	}

	public void setAgentRemoteId(Integer agentRemoteId) {
		this.agentRemoteId = agentRemoteId;
	}

	/**
	 * Replaces the collection by reference; passing null clears it, and a later add call then
	 * starts a fresh ArrayList.
	 */
	public void setUserAccessLimits(
			Collection<UserAccessLimit> userAccessLimits) {
		this.userAccessLimits = userAccessLimits;
	}

	public void setOption82RelayOrAcclineIds(
			Collection<Option82RelayOrAcclineId> option82RelayOrAcclineIds) {
		this.option82RelayOrAcclineIds = option82RelayOrAcclineIds;
	}

	/**
	 * Codes for agentRemoteId: 0 none, 1 hex, 2 string, as in that field's comment.
	 */
	public static final class AGENT_REMOTE_ID_ENUM {
		public static final Integer NONE = 0;
		public static final Integer HEX = 1;
		public static final Integer STRING = 2;
	}

	/**
	 * Same codes for agentCircuitId.
	 */
	public static final class AGENT_CIRCUIT_ID_ENUM {
		public static final Integer NONE = 0;
		public static final Integer HEX = 1;
		public static final Integer STRING = 2;
	}

	/**
	 * Codes for accessLine, matching its field comment: 0 none, 1 Option82 relay access node
	 * identifier, 2 Access-Line-ID.
	 */
	public static final class ACCESS_LINE_ENUM {
		public static final Integer NONE = 0;
		public static final Integer OPTION82_RELAY_MODE = 1;
		public static final Integer ACCESS_LINE_ID = 2;
	}

	/**
	 * Codes for option82OrAccLineIdInsert; the field comment lists 1 and 2, and 0 is the extra
	 * none value.
	 */
	public static final class OPTION82_OR_ACC_LINE_ID_INSERT_ENUM {
		public static final Integer NONE = 0;
		public static final Integer CLIENT_OPTION82 = 1;
		public static final Integer CLIENT_ACCESS_LINE_ID = 2;
	}

	/**
	 * Codes for passwordType: 1 simple, 2 cipher, with 0 for none.
	 */
	public static final class PASSWORD_TYPE_ENUM {
		public static final Integer NONE = 0;
		public static final Integer SIMPLE = 1;
		public static final Integer CIPHER = 2;
	}

	/**
	 * Codes for accessType; values 1 to 4 match the field comment, for example 3 is a layer-2
	 * leased line.
	 */
	public static final class ACCESS_TYPE_ENUM {
		public static final Integer NONE = 0;
		public static final Integer LAYER2_SUBSCRIBER = 1;
		public static final Integer LAYER3_SUBSCRIBER = 2;
		public static final Integer LAYER2_LEASED_LINE = 3;
		public static final Integer LAYER3_LEASED_LINE = 4;
	}
}
