package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Identity is the superclass key plus flowQueueName; the queue and share-shape lists are ignored
 * by equals and hashCode.
 */
public class HqosFlowQueue
  extends VmfMO
{
  private static final long serialVersionUID = -2351329023193974722L;
  public static final String FLOW_QUEUE_NAME = "flowQueueName";
  public static final String HQOS_QUEUES = "hqosQueues";
  public static final String HQOS_SHARE_SHAPES = "hqosShareShapes";
  private String flowQueueName;
  private Collection<HqosQueue> hqosQueues;
  private Collection<HqosShareShape> hqosShareShapes;
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.flowQueueName == null ? 0 : this.flowQueueName.hashCode());
    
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
    HqosFlowQueue other = (HqosFlowQueue)obj;
    return Objects.equals(this.flowQueueName, other.flowQueueName);
  }
  
  /**
   * Null or empty input is ignored, and the list is created lazily, so the getter can still return
   * null if nothing was ever added.
   */
  public void addHqosQueues(Collection<HqosQueue> hqosQueues)
  {
    if (CollectionUtils.isEmpty(hqosQueues)) {
      return;
    }
    if (null == this.hqosQueues) {
      this.hqosQueues = new ArrayList();
    }
    this.hqosQueues.addAll(hqosQueues);
  }
  
  /**
   * Follows the same append rule as addHqosQueues, with a separate list that is created lazily.
   */
  public void addHqosShareShapes(Collection<HqosShareShape> hqosShareShapes)
  {
    if (CollectionUtils.isEmpty(hqosShareShapes)) {
      return;
    }
    if (null == this.hqosShareShapes) {
      this.hqosShareShapes = new ArrayList();
    }
    this.hqosShareShapes.addAll(hqosShareShapes);
  }
  
  public String getFlowQueueName()
  {
    return this.flowQueueName;
  }
  
  public Collection<HqosQueue> getHqosQueues()
  {
    return this.hqosQueues;
  }
  
  public Collection<HqosShareShape> getHqosShareShapes()
  {
    return this.hqosShareShapes;
  }
  
  public void setFlowQueueName(String flowQueueName)
  {
    this.flowQueueName = flowQueueName;
  }
  
  public void setHqosQueues(Collection<HqosQueue> hqosQueues)
  {
    this.hqosQueues = hqosQueues;
  }
  
  public void setHqosShareShapes(Collection<HqosShareShape> hqosShareShapes)
  {
    this.hqosShareShapes = hqosShareShapes;
  }
}
