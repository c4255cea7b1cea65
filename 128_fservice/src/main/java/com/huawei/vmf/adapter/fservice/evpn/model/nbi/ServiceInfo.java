/*
 * Jackson data object describing a service by name, version and owner; all three are strings that
 * start as null and stay null when the JSON omits them.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unlike DiffServModeInfo, NeIDInfo and UniResID it extends no base class, so the annotations here
 * alone shape its JSON handling.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceInfo {
	  @JsonProperty("serviceName")
	  public String serviceName = null;

	  @JsonProperty("serviceVersion")
	  public String serviceVersion = null;

	  @JsonProperty("serviceOwner")
	  public String serviceOwner = null;

	  @JsonProperty("serviceName")
	  public String getServiceName() {
	    return serviceName;
	  }

	    @JsonProperty("serviceName")
	  public void setServiceName(String serviceName) {
	    this.serviceName = serviceName;
	  }

	  @JsonProperty("serviceVersion")
	  public String getServiceVersion() {
	    return serviceVersion;
	  }

	    @JsonProperty("serviceVersion")
	  public void setServiceVersion(String serviceVersion) {
	    this.serviceVersion = serviceVersion;
	  }

	  @JsonProperty("serviceOwner")
	  public String getServiceOwner() {
	    return serviceOwner;
	  }

	    @JsonProperty("serviceOwner")
	  public void setServiceOwner(String serviceOwner) {
	    this.serviceOwner = serviceOwner;
	  }

}
