/*
 * Holds one warranty record for the EWM feature: a slot, a type code, a serial number, a start
 * date, a life span and a status code. Identity comes from the inherited equality plus device ID,
 * VR ID and serial number. The other fields never affect equals or hashCode, so records that
 * differ only in status, slot or dates count as the same.
 */
package com.huawei.vmf.adapter.fservice.ewm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * WarrantyInfo.
 *
 */
public class WarrantyInfo extends VmfMO {
  /**
   * Each string spells the name of one private field below; WarrantyInfo.SLOT is this String,
   * distinct from the Integer TYPE_ENUM.SLOT.
   */
  public static final String SLOT = "slot";
  public static final String TYPE = "type";
  public static final String SERIAL_NUMBER = "serialNumber";
  public static final String STARTING_POINT_DATE = "startingPointDate";
  public static final String LIFE_SPAN = "lifeSpan";
  public static final String STATUS = "status";

  private static final long serialVersionUID = 4768202706274867353L;

  private String slot;

  private Integer type;

  private String serialNumber;

  private String startingPointDate;

  /**
   * Primitive, so an unset life span reads as 0, not null.
   */
  private int lifeSpan;

  private Integer status;

  @Override
  public FeatureName getFeatureName() {
    return FeatureName.EWM;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!super.equals(obj)) {
      return false;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof WarrantyInfo)) {
      return false;
    }
    WarrantyInfo other = (WarrantyInfo) obj;
    return Objects.equals(getDevID(), other.getDevID())
        && Objects.equals(getVrID(), other.getVrID())
        && Objects.equals(serialNumber, other.serialNumber);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result =
        prime * result
            + ((this.getDevID() == null) ? 0 : this.getDevID().hashCode());
    result =
        prime * result
            + ((this.getVrID() == null) ? 0 : this.getVrID().hashCode());
    result =
        prime * result
            + ((this.serialNumber == null) ? 0 : serialNumber.hashCode());
    return result;
  }

  /**
   * TYPE_ENUM and STATUS_ENUM hold boxed Integer codes; compare them with equals or
   * Objects.equals, since type and status are Integers and may be null.
   */
  public static final class TYPE_ENUM {
    public static final Integer DEVICE = 0;
    public static final Integer SLOT = 1;
  }

  public static final class STATUS_ENUM {
    public static final Integer NORMAL = 0;
    public static final Integer TO_BE_EXPIRED = 1;
    public static final Integer EXPIRED = 2;
  }

  public String getSlot() {
    return slot;
  }

  public Integer getType() {
    return type;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public String getStartingPointDate() {
    return startingPointDate;
  }

  public int getLifeSpan() {
    return lifeSpan;
  }

  public Integer getStatus() {
    return status;
  }

  public void setSlot(String slot) {
    this.slot = slot;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public void setStartingPointDate(String startingPointDate) {
    this.startingPointDate = startingPointDate;
  }

  public void setLifeSpan(int lifeSpan) {
    this.lifeSpan = lifeSpan;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }
}
