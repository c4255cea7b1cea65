package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Identity is the superclass key plus gqName, so two instances that differ only in mode are equal.
 */
public class HqosGQMode
  extends VmfMO
{
  private static final long serialVersionUID = 6661502628662375017L;
  /**
   * The constant is named GP_NAME, but its value is the field name "gqName".
   */
  public static final String GP_NAME = "gqName";
  public static final String MODE = "mode";
  private String gqName;
  private Integer mode;
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.gqName == null ? 0 : this.gqName.hashCode());
    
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
    HqosGQMode other = (HqosGQMode)obj;
    return Objects.equals(this.gqName, other.gqName);
  }
  
  public String getGqName()
  {
    return this.gqName;
  }
  
  public Integer getMode()
  {
    return this.mode;
  }
  
  public void setGqName(String gqName)
  {
    this.gqName = gqName;
  }
  
  public void setMode(Integer mode)
  {
    this.mode = mode;
  }
  
  /**
   * mode holds one of these boxed values; compare them with equals, since == only matches the
   * cached Integer instances.
   */
  public static final class MODE_ENUM
  {
    private static final long serialVersionUID = 1L;
    public static final Integer NONE = Integer.valueOf(0);
    public static final Integer TEMPLATE = Integer.valueOf(1);
  }
}
