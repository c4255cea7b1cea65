package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Identity is the superclass key plus flowWredName; queueDepth and the color list do not affect
 * equality.
 */
public class HqosFlowWred
  extends VmfMO
{
  private static final long serialVersionUID = 7996753119099128718L;
  public static final String FLOW_WRED_NAME = "flowWredName";
  public static final String QUEUE_DEPTH = "queueDepth";
  public static final String HQOS_WRED_COLORS = "hqosWredColors";
  private String flowWredName;
  private Long queueDepth;
  private Collection<HqosWredColor> hqosWredColors;
  
  /**
   * Appends to the existing colors. Null or empty input is skipped, and the list is created the
   * first time items are added.
   */
  public void addHqosWredColors(Collection<HqosWredColor> hqosWredColors)
  {
    if (CollectionUtils.isEmpty(hqosWredColors)) {
      return;
    }
    if (null == this.hqosWredColors) {
      this.hqosWredColors = new ArrayList();
    }
    this.hqosWredColors.addAll(hqosWredColors);
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.flowWredName == null ? 0 : this.flowWredName.hashCode());
    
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
    HqosFlowWred other = (HqosFlowWred)obj;
    // Two instances whose names are both null are equal as long as super.equals holds.
    if (this.flowWredName == null) {
      return other.flowWredName == null;
    }
    return this.flowWredName.equals(other.flowWredName);
  }
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  public String getFlowWredName()
  {
    return this.flowWredName;
  }
  
  public Long getQueueDepth()
  {
    return this.queueDepth;
  }
  
  public Collection<HqosWredColor> getHqosWredColors()
  {
    return this.hqosWredColors;
  }
  
  public void setFlowWredName(String flowWredName)
  {
    this.flowWredName = flowWredName;
  }
  
  public void setQueueDepth(Long queueDepth)
  {
    this.queueDepth = queueDepth;
  }
  
  public void setHqosWredColors(Collection<HqosWredColor> hqosWredColors)
  {
    this.hqosWredColors = hqosWredColors;
  }
}
