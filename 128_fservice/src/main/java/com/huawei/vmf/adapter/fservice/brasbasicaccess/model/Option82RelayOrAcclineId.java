/*
 * Holds the Option82 or Access-Line-ID settings attached to one interface: the mode, include and
 * auto codes, flags for the agent circuit and remote IDs, and a separator string. Identity
 * combines interfaceName with the include code plus the superclass's comparison, so one interface
 * can carry several entries that differ by include. Nested constant classes named after the
 * Integer fields give their numeric codes.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Option82RelayOrAcclineId extends VmfMO {
    private static final long serialVersionUID = 3150813961465954667L;
    /**
     * Each constant's text is the name of the matching field.
     */
    public static final String INTERFACENAME = "interfaceName";
	public static final String OPTION82ORACCESSMODE = "option82OrAccessMode";
	public static final String INCLUDE = "include";
	public static final String AUTO = "auto";
	public static final String INCLUDEALLVALUE = "includeAllValue";
	public static final String AGENTCID = "agentCid";
	public static final String AGENTRID = "agentRid";
	public static final String INCLUDESEPARATOR = "includeSeparator";
	
	// 绑定的公网轮询接口名称 //索引属性
	private String interfaceName;
	// 配置VLAN透传模式下SVLAN/CVLAN、STAG\CTAG附加option82信息或者access-line-ID承载信息。1=Option82，2=Access-Line-ID
	private Integer option82OrAccessMode;
	private Integer include;
	private Integer auto;
	// 对Agent Remote ID和Agent Circuit ID中携带的option82字段全部有效
	private Boolean includeAllValue;
	private Boolean agentCid;
	private Boolean agentRid;
	// 一组STAG、CTAG间和不同组STAG、CTAG间的分隔符
	private String includeSeparator;
	
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.BRASBASICACCESS;
	}
	
	/**
	 * Hash takes interfaceName then include, matching the two fields equals compares; nulls add 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((interfaceName == null) ? 0 : interfaceName.hashCode());
		result = prime * result + ((include == null) ? 0 : include.hashCode());
		return result;
	}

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
		Option82RelayOrAcclineId other = (Option82RelayOrAcclineId) obj;
		// Entries on the same interface with include 1 and 2 are different objects for equals,
		// while mode, auto, flags and separator are ignored.
		return Objects.equals(interfaceName, other.interfaceName)
				&& Objects.equals(include, other.include);
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public Integer getOption82OrAccessMode() {
		return option82OrAccessMode;
	}

	public Integer getInclude() {
		return include;
	}

	public Integer getAuto() {
		return auto;
	}

	public Boolean getIncludeAllValue() {
		return includeAllValue;
	}

	public Boolean getAgentCid() {
		return agentCid;
	}

	public Boolean getAgentRid() {
		return agentRid;
	}

	public String getIncludeSeparator() {
		return includeSeparator;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setOption82OrAccessMode(Integer option82OrAccessMode) {
		this.option82OrAccessMode = option82OrAccessMode;
	}

	public void setInclude(Integer include) {
		this.include = include;
	}

	public void setAuto(Integer auto) {
		this.auto = auto;
	}

	public void setIncludeAllValue(Boolean includeAllValue) {
		this.includeAllValue = includeAllValue;
	}

	public void setAgentCid(Boolean agentCid) {
		this.agentCid = agentCid;
	}

	public void setAgentRid(Boolean agentRid) {
		this.agentRid = agentRid;
	}

	public void setIncludeSeparator(String includeSeparator) {
		this.includeSeparator = includeSeparator;
	}

	/**
	 * Codes 0 to 2 whose names match the auto field: none, auto, config.
	 */
	public static final class AUTO_ENUM {
		public static final Integer NONE = 0;
		public static final Integer AUTO = 1;
		public static final Integer CONFIG = 2;
	}
	
	/**
	 * Codes 0 to 2 whose names match the include field; since include is part of equality,
	 * changing it changes the object's identity in hash-based collections.
	 */
	public static final class INCLUDE_ENUM {
		public static final Integer NONE = 0;
		public static final Integer INCLUDE = 1;
		public static final Integer DSLAM = 2;
	}
	
	/**
	 * Codes for option82OrAccessMode; 1 and 2 match that field's comment, 0 means none.
	 */
	public static final class OPTION82_OR_ACCESS_MODE_ENUM {
        public static final Integer NONE = 0;
		public static final Integer OPTION82_RELAY_MODE = 1;
		public static final Integer ACCESS_LINE_ID = 2;
	}
	
}
