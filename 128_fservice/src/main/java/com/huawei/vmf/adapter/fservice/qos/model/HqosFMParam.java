package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Equality and hashing use only flowMappingName and fqServiceClass on top of the superclass;
 * cqServiceClass never takes part.
 */
public class HqosFMParam
  extends VmfMO
{
  private static final long serialVersionUID = -7241833534219533810L;
  public static final String CQ_SERVICE_CLASS = "cqServiceClass";
  public static final String FLOW_MAPPING_NAME = "flowMappingName";
  public static final String FQ_SERVICE_CLASS = "fqServiceClass";
  private Integer cqServiceClass;
  private String flowMappingName;
  private Integer fqServiceClass;
  
  /**
   * Two params that differ only in cqServiceClass compare equal, so adding both to a set keeps
   * just one of them.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    // When super.equals returns true for a null argument, obj.getClass() on the next check throws;
    // this relies on super rejecting null.
    if (!super.equals(obj)) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    HqosFMParam other = (HqosFMParam)obj;
    if (null == this.flowMappingName)
    {
      if (null != other.flowMappingName) {
        return false;
      }
    }
    else if (!this.flowMappingName.equals(other.flowMappingName)) {
      return false;
    }
    if (null == this.fqServiceClass) {
      return null == other.fqServiceClass;
    }
    return this.fqServiceClass.equals(other.fqServiceClass);
  }
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  /**
   * Hashes the same two fields that equals compares, so equal objects always get equal hash codes;
   * the prime local variable is unused.
   */
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.flowMappingName == null ? 0 : this.flowMappingName.hashCode());
    
    result = 31 * result + (this.fqServiceClass == null ? 0 : this.fqServiceClass.hashCode());
    return result;
  }
  
  public Integer getCqServiceClass()
  {
    return this.cqServiceClass;
  }
  
  public String getFlowMappingName()
  {
    return this.flowMappingName;
  }
  
  public Integer getFqServiceClass()
  {
    return this.fqServiceClass;
  }
  
  public void setCqServiceClass(Integer cqServiceClass)
  {
    this.cqServiceClass = cqServiceClass;
  }
  
  public void setFlowMappingName(String flowMappingName)
  {
    this.flowMappingName = flowMappingName;
  }
  
  public void setFqServiceClass(Integer fqServiceClass)
  {
    this.fqServiceClass = fqServiceClass;
  }
  
  /**
   * Codes range from 0 to 8, and NOT_CONFIG (8) means no class has been set. The FQ table below
   * holds the same values.
   */
  public static final class CQ_SERVICE_CLASS_ENUM
  {
    private static final long serialVersionUID = 1L;
    public static final int BE = 0;
    public static final int AF1 = 1;
    public static final int AF2 = 2;
    public static final int AF3 = 3;
    public static final int AF4 = 4;
    public static final int EF = 5;
    public static final int CS6 = 6;
    public static final int CS7 = 7;
    public static final int NOT_CONFIG = 8;
  }
  
  public static final class FQ_SERVICE_CLASS_ENUM
  {
    private static final long serialVersionUID = 1L;
    public static final int BE = 0;
    public static final int AF1 = 1;
    public static final int AF2 = 2;
    public static final int AF3 = 3;
    public static final int AF4 = 4;
    public static final int EF = 5;
    public static final int CS6 = 6;
    public static final int CS7 = 7;
    public static final int NOT_CONFIG = 8;
  }
}
