/*
 * Holds the fields of one FlexE client relation for the FLEXE feature: the interface name,
 * business type, group ID and client index, plus time-slot, sub-slot, link-state and phy/group
 * values kept as strings and integers. Identity rests on the inherited equality plus interface
 * name, client index, business type, group ID, device ID and VR ID; the slot and link fields do
 * not count. equals also demands the exact same class, so a subclass instance never equals a
 * FlexEClientRelation. toString prints the slot and link details that identity leaves out.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * FlexEClientRelation.
 */
public class FlexEClientRelation extends VmfMO {

  /**
   * Each constant spells the name of one private field below, matching its mixed case; for
   * example, FLEXE_GROUP_ID is "flexEGroupId" and GROUP_ID_TO_SET is "groupIDToSet".
   */
  public static final String FLEXE_PHY_IF_NAME = "flexePhyIfName";
  public static final String CLIENT_BUSINESS_TYPE = "clientBusinessType";
  public static final String FLEXE_GROUP_ID = "flexEGroupId";
  public static final String FREE_TS_INFO = "freeTSInfo";
  public static final String TS_INFO = "tsInfo";
  public static final String SUB_TS_ENABLE = "subTsEnable";
  public static final String BIG_TS_INFO_LIST = "bigTSInfoList";
  public static final String BIG_TS_TO_SET = "bigTSToSet";
  public static final String SUB_TS_INFO_SCOPE = "subTSInfoScope";
  public static final String SUB_TS_TO_SET = "subTSToSet";
  public static final String LINK_STATE = "linkState";
  public static final String PHY_NUMBER_TO_SET = "phyNumberToSet";
  public static final String PHY_NUMBER_TO_RECV = "phyNumberToRecv";
  public static final String GROUP_ID_TO_SET = "groupIDToSet";
  public static final String GROUP_ID_TO_RECV = "groupIDToRecv";
  public static final String CLIENT_INDEX = "clientIndex";

  private static final long serialVersionUID = -9054612047247740670L;

  /**
   * Every field is a boxed number or a String, so any field left unset stays null; equals and
   * hashCode handle that through Objects.equals and Objects.hash.
   */
  private String flexePhyIfName;
  private String clientBusinessType;
  /**
   * Long, like clientIndex, while the phy-number and group-ID fields are Integer; the setters take
   * the matching boxed types.
   */
  private Long flexEGroupId;
  private String freeTSInfo;
  private String tsInfo;
  private String subTsEnable;
  private String bigTSInfoList;
  private Integer bigTSToSet;
  private String subTSInfoScope;
  private String subTSToSet;
  private String linkState;
  private Integer phyNumberToSet;
  private Integer phyNumberToRecv;
  private Integer groupIDToSet;
  private Integer groupIDToRecv;
  private Long clientIndex;

  @Override
  public FeatureName getFeatureName() {
    return FeatureName.FLEXE;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The null test comes first here, so super.equals and the cast below are only reached with an
    // argument of the same class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FlexEClientRelation that = (FlexEClientRelation) o;
    return Objects.equals(flexePhyIfName, that.flexePhyIfName)
        && Objects.equals(clientIndex, that.clientIndex)
        && Objects.equals(getDevID(), that.getDevID())
        && Objects.equals(getVrID(), that.getVrID())
        && Objects.equals(getClientBusinessType(), that.getClientBusinessType())
        && Objects.equals(getFlexEGroupId(), that.getFlexEGroupId());
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(),
        clientIndex,
        clientBusinessType,
        flexEGroupId,
        flexePhyIfName);
  }

  @Override
  public String toString() {
    return "FlexEClientRelation("
        + "flexePhyIfName=" + this.getFlexePhyIfName()
        + ", freeTSInfo=" + this.getFreeTSInfo()
        + ", tsInfo=" + this.getTsInfo()
        + ", subTsEnable=" + this.getSubTsEnable()
        + ", bigTSInfoList=" + this.getBigTSInfoList()
        + ", bigTSToSet=" + this.getBigTSToSet()
        + ", subTSInfoScope=" + this.getSubTSInfoScope()
        + ", subTSToSet=" + this.getSubTSToSet()
        + ", linkState=" + this.getLinkState()
        + ", phyNumberToSet=" + this.getPhyNumberToSet()
        + ", phyNumberToRecv=" + this.getPhyNumberToRecv()
        + ", groupIDToSet=" + this.getGroupIDToSet()
        + ", groupIDToRecv=" + this.getGroupIDToRecv()
        + ", clientIndex=" + this.getClientIndex()
        + ")";
  }

  public String getFlexePhyIfName() {
    return flexePhyIfName;
  }

  public String getClientBusinessType() {
    return clientBusinessType;
  }

  public Long getFlexEGroupId() {
    return flexEGroupId;
  }

  public String getFreeTSInfo() {
    return freeTSInfo;
  }

  public String getTsInfo() {
    return tsInfo;
  }

  public String getSubTsEnable() {
    return subTsEnable;
  }

  public String getBigTSInfoList() {
    return bigTSInfoList;
  }

  public Integer getBigTSToSet() {
    return bigTSToSet;
  }

  public String getSubTSInfoScope() {
    return subTSInfoScope;
  }

  public String getSubTSToSet() {
    return subTSToSet;
  }

  public String getLinkState() {
    return linkState;
  }

  public Integer getPhyNumberToSet() {
    return phyNumberToSet;
  }

  public Integer getPhyNumberToRecv() {
    return phyNumberToRecv;
  }

  public Integer getGroupIDToSet() {
    return groupIDToSet;
  }

  public Integer getGroupIDToRecv() {
    return groupIDToRecv;
  }

  public Long getClientIndex() {
    return clientIndex;
  }

  public void setFlexePhyIfName(String flexePhyIfName) {
    this.flexePhyIfName = flexePhyIfName;
  }

  public void setClientBusinessType(String clientBusinessType) {
    this.clientBusinessType = clientBusinessType;
  }

  public void setFlexEGroupId(Long flexEGroupId) {
    this.flexEGroupId = flexEGroupId;
  }

  public void setFreeTSInfo(String freeTSInfo) {
    this.freeTSInfo = freeTSInfo;
  }

  public void setTsInfo(String tsInfo) {
    this.tsInfo = tsInfo;
  }

  public void setSubTsEnable(String subTsEnable) {
    this.subTsEnable = subTsEnable;
  }

  public void setBigTSInfoList(String bigTSInfoList) {
    this.bigTSInfoList = bigTSInfoList;
  }

  public void setBigTSToSet(Integer bigTSToSet) {
    this.bigTSToSet = bigTSToSet;
  }

  public void setSubTSInfoScope(String subTSInfoScope) {
    this.subTSInfoScope = subTSInfoScope;
  }

  public void setSubTSToSet(String subTSToSet) {
    this.subTSToSet = subTSToSet;
  }

  public void setLinkState(String linkState) {
    this.linkState = linkState;
  }

  public void setPhyNumberToSet(Integer phyNumberToSet) {
    this.phyNumberToSet = phyNumberToSet;
  }

  public void setPhyNumberToRecv(Integer phyNumberToRecv) {
    this.phyNumberToRecv = phyNumberToRecv;
  }

  public void setGroupIDToSet(Integer groupIDToSet) {
    this.groupIDToSet = groupIDToSet;
  }

  public void setGroupIDToRecv(Integer groupIDToRecv) {
    this.groupIDToRecv = groupIDToRecv;
  }

  public void setClientIndex(Long clientIndex) {
    this.clientIndex = clientIndex;
  }
}
