package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Identity is the superclass key plus flowMappingName; the list of params never affects equals or
 * hashCode.
 */
public class HqosFlowMapping
  extends VmfMO
{
  private static final long serialVersionUID = 4813195907821713577L;
  public static final String FLOW_MAPPING_NAME = "flowMappingName";
  public static final String HQOS_FM_PARAMS = "hqosFMParams";
  private String flowMappingName;
  private Collection<HqosFMParam> hqosFMParams;
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  /**
   * Adds to the existing list rather than replacing it. A null or empty argument does nothing, and
   * the list is created only when the first items arrive.
   */
  public void addHqosFMParams(Collection<HqosFMParam> hqosFMParams)
  {
    if (CollectionUtils.isEmpty(hqosFMParams)) {
      return;
    }
    if (null == this.hqosFMParams) {
      this.hqosFMParams = new ArrayList();
    }
    this.hqosFMParams.addAll(hqosFMParams);
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.flowMappingName == null ? 0 : this.flowMappingName.hashCode());
    
    return result;
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!super.equals(obj)) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    HqosFlowMapping other = (HqosFlowMapping)obj;
    return Objects.equals(this.flowMappingName, other.flowMappingName);
  }
  
  public String getFlowMappingName()
  {
    return this.flowMappingName;
  }
  
  public Collection<HqosFMParam> getHqosFMParams()
  {
    return this.hqosFMParams;
  }
  
  public void setFlowMappingName(String flowMappingName)
  {
    this.flowMappingName = flowMappingName;
  }
  
  /**
   * Replaces the list reference without copying it, so the caller's collection is shared, and a
   * later add call will modify it.
   */
  public void setHqosFMParams(Collection<HqosFMParam> hqosFMParams)
  {
    this.hqosFMParams = hqosFMParams;
  }
}
