package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Identity is gqName plus direction, so one group can have a separate inbound entry and outbound
 * entry. pir and pbs are not part of identity.
 */
public class HqosGQShaping
  extends VmfMO
{
  private static final long serialVersionUID = -952541186784104538L;
  public static final String GP_NAME = "gqName";
  public static final String DIRECTION = "direction";
  public static final String PIR = "pir";
  public static final String PBS = "pbs";
  private String gqName;
  private Integer direction;
  private Long pir;
  private Long pbs;
  
  public FeatureName getFeatureName()
  {
    return FeatureName.QOS;
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.gqName == null ? 0 : this.gqName.hashCode());
    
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
    HqosGQShaping other = (HqosGQShaping)obj;
    // Objects.equals treats two null values as equal, so a null gqName or null direction still
    // matches another null.
    return (Objects.equals(this.gqName, other.gqName)) && (Objects.equals(this.direction, other.direction));
  }
  
  public String getGqName()
  {
    return this.gqName;
  }
  
  public Integer getDirection()
  {
    return this.direction;
  }
  
  public Long getPir()
  {
    return this.pir;
  }
  
  public Long getPbs()
  {
    return this.pbs;
  }
  
  public void setGqName(String gqName)
  {
    this.gqName = gqName;
  }
  
  public void setDirection(Integer direction)
  {
    this.direction = direction;
  }
  
  public void setPir(Long pir)
  {
    this.pir = pir;
  }
  
  public void setPbs(Long pbs)
  {
    this.pbs = pbs;
  }
  
  /**
   * direction holds one of these boxed values; compare them with equals rather than ==.
   */
  public static final class DIRECTION_ENUM
  {
    private static final long serialVersionUID = 1L;
    public static final Integer INBOUND = Integer.valueOf(0);
    public static final Integer OUTBOUND = Integer.valueOf(1);
  }
}
