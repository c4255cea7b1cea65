/*
 * Holds an EWM activation entry with a serial number, a start date and a life span. Equality and
 * hashing add exactly these three values to the inherited ones, so two entries match only when
 * super.equals holds and all three agree.
 */
package com.huawei.vmf.adapter.fservice.ewm.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EwmActiveCpx extends VmfMO {
  public static final String SERIAL_NUMBER = "serialNumber";
  public static final String STARTING_POINT_DATE = "startingPointDate";
  public static final String LIFE_SPAN = "lifeSpan";

  private static final long serialVersionUID = 790074142894526810L;

  private String serialNumber;

  private String startingPointDate;

  /**
   * Boxed, unlike the int life span in WarrantyInfo, so an unset value stays null.
   */
  private Integer lifeSpan;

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
    if (!(obj instanceof EwmActiveCpx)) {
      return false;
    }
    EwmActiveCpx other = (EwmActiveCpx) obj;
    return Objects.equals(serialNumber, other.serialNumber)
        && Objects.equals(startingPointDate, other.startingPointDate)
        && Objects.equals(lifeSpan, other.lifeSpan);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result =
        prime * result +
            ((this.serialNumber == null) ? 0 : serialNumber.hashCode());
    result =
        prime * result
            + ((this.startingPointDate == null) ? 0 : this.startingPointDate.hashCode());
    result =
        prime * result
            + ((this.lifeSpan == null) ? 0 : this.lifeSpan.hashCode());
    return result;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public String getStartingPointDate() {
    return startingPointDate;
  }

  public Integer getLifeSpan() {
    return lifeSpan;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public void setStartingPointDate(String startingPointDate) {
    this.startingPointDate = startingPointDate;
  }

  public void setLifeSpan(Integer lifeSpan) {
    this.lifeSpan = lifeSpan;
  }
}
