/*
 * Holds one set of path constraints bound by Jackson from hyphenated JSON keys, with Lombok
 * generating the accessors. Unknown keys are ignored instead of failing the read, and the nested
 * explicit hops are left out of toString so that printed output stays short.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString(exclude = "explicitPathHops")
@Getter
@Setter
public class PathConstraintsDto implements Serializable
{
	
	public static final long SIXTY_MILLION = 60000000;
	
	public static final long THIRTY_TWO = 32;
	
	private static final long serialVersionUID = -2396086525216658159L;
	
	@JsonProperty("path-role")
	private String pathRole;
	
	/**
	 * Latency and hop limit are kept as strings, so no numeric parsing or range check happens
	 * during binding.
	 */
	@JsonProperty("latency")
	private String latency;
	
	@JsonProperty("hop-limit")
	private String hopLimit;
	
	@JsonProperty("include-affinity-any")
	private String includeAffinityAny;
	
	@JsonProperty("include-affinity-all")
	private String includeAffinityAll;
	
	@JsonProperty("exclude-affinity")
	private String excludeAffinity;
	
	@JsonProperty("te-attribute-ignore")
	private String teAttributeIgnore;
	
	@JsonProperty("explicit-path-hops")
	private ExplicitPathHopsDto explicitPathHops;

}
