package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Identity is ifName plus direction; the rates and the profile names do not count toward equality.
 */
public class HqosIFUserQueue
  extends VmfMO
{
  private static final long serialVersionUID = -8288364833622757441L;
  public static final String IF_NAME = "ifName";
  public static final String DIRECTION = "direction";
  public static final String CIR = "cir";
  public static final String PIR = "pir";
  public static final String FLOW_QUEUE_NAME = "flowQueueName";
  public static final String FLOW_MAPPING_NAME = "flowMappingName";
  public static final String GQ_NAME = "gqName";
  public static final String TEMPLATE_NAME = "templateName";
  private String ifName;
  private Integer direction;
  private Long cir;
  private Long pir;
  private String flowQueueName;
  private String flowMappingName;
  private String gqName;
  private String templateName;
  
  /**
   * A null name is stored as "--", so the getter returns "--" instead of null once this setter has
   * run. A field that was never set stays null.
   */
  public void setFlowMappingName(String flowMappingName)
  {
    if (null == flowMappingName) {
      this.flowMappingName = "--";
    } else {
      this.flowMappingName = flowMappingName;
    }
  }
  
  /**
   * Follows the same null-to-"--" rule as setFlowMappingName.
   */
  public void setGqName(String gqName)
  {
    if (null == gqName) {
      this.gqName = "--";
    } else {
      this.gqName = gqName;
    }
  }
  
  /**
   * Follows the same null-to-"--" rule as the other name setters.
   */
  public void setTemplateName(String templateName)
  {
    if (null == templateName) {
      this.templateName = "--";
    } else {
      this.templateName = templateName;
    }
  }
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.ifName == null ? 0 : this.ifName.hashCode());
    
    result = 31 * result + (this.direction == null ? 0 : this.direction.hashCode());
    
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
    HqosIFUserQueue other = (HqosIFUserQueue)obj;
    
    return (Objects.equals(this.ifName, other.ifName)) && (Objects.equals(this.direction, other.direction));
  }
  
  public String getIfName()
  {
    return this.ifName;
  }
  
  public Integer getDirection()
  {
    return this.direction;
  }
  
  public Long getCir()
  {
    return this.cir;
  }
  
  public Long getPir()
  {
    return this.pir;
  }
  
  public String getFlowQueueName()
  {
    return this.flowQueueName;
  }
  
  public String getFlowMappingName()
  {
    return this.flowMappingName;
  }
  
  public String getGqName()
  {
    return this.gqName;
  }
  
  public String getTemplateName()
  {
    return this.templateName;
  }
  
  
  public void setIfName(String ifName)
  {
    this.ifName = ifName;
  }
  
  public void setDirection(Integer direction)
  {
    this.direction = direction;
  }
  
  public void setCir(Long cir)
  {
    this.cir = cir;
  }
  
  public void setPir(Long pir)
  {
    this.pir = pir;
  }
  
  /**
   * Unlike the other name setters, this one stores null as it is, with no "--" substitution.
   */
  public void setFlowQueueName(String flowQueueName)
  {
    this.flowQueueName = flowQueueName;
  }
  
  public static final class DIRECTION_ENUM
  {
    private static final long serialVersionUID = 1L;
    public static final Integer INBOUND = Integer.valueOf(0);
    public static final Integer OUTBOUND = Integer.valueOf(1);
  }
}
