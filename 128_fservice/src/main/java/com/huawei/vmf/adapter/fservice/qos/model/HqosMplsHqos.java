package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Identity is the superclass key plus profileName. Unlike HqosIFUserQueue, the setters here store
 * null as it is and never substitute "--".
 */
public class HqosMplsHqos
  extends VmfMO
{
  private static final long serialVersionUID = -7520851894540968165L;
  public static final String PROFILE_NAME = "profileName";
  public static final String FLOW_QUEUE_NAME = "flowQueueName";
  public static final String FLOW_MAPPING_NAME = "flowMappingName";
  public static final String GQ_NAME = "gqName";
  public static final String TEMPLATE_NAME = "templateName";
  private String profileName;
  private String flowQueueName;
  private String flowMappingName;
  private String gqName;
  private String templateName;
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.profileName == null ? 0 : this.profileName.hashCode());
    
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
    HqosMplsHqos other = (HqosMplsHqos)obj;
    // Two instances that both have a null profileName are equal as long as super.equals holds.
    if (this.profileName == null) {
      return other.profileName == null;
    }
    return this.profileName.equals(other.profileName);
  }
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  public String getProfileName()
  {
    return this.profileName;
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
  
  public void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }
  
  public void setFlowQueueName(String flowQueueName)
  {
    this.flowQueueName = flowQueueName;
  }
  
  public void setFlowMappingName(String flowMappingName)
  {
    this.flowMappingName = flowMappingName;
  }
  
  public void setGqName(String gqName)
  {
    this.gqName = gqName;
  }
  
  public void setTemplateName(String templateName)
  {
    this.templateName = templateName;
  }
}
