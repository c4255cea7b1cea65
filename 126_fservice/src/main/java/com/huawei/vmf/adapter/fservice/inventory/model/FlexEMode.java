/*
 * Models the FlexE configuration of a placeable unit: its location by chassis, slot and subslot,
 * mode and DCN switches, group, FlexE and client IDs, PHY count and list, timeslot info and a
 * support flag. Position lives in the inherited entPosition field and the parent-relative position
 * in the inherited parentRelPosition. This class exposes them through getPosition/setPosition and
 * through overrides of the parent-position accessors. Equality needs the parent's equals and an
 * exact class match before the location-or-position test applies, and the hash mixes entPosition
 * over the parent's hash.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FlexEMode extends PlaceableUnit {
    private static final long serialVersionUID = 2466851042496512149L;

    /**
     * The key is "entPosition", the inherited field that getPosition and setPosition work on, not
     * a field called position.
     */
    public static final String POSITION = "entPosition";

    public static final String FLEX_ETH_MODE = "flexEthMode";

    public static final String DCN_ENABLE = "dcnEnable";

    public static final String GROUP_ID = "groupID";

    public static final String PHY_NUM_LIST = "phyNumList";

    public static final String FLEXETH_ID = "flexEthID";

    public static final String CLINET_ID = "clientID";

    public static final String TSINFO = "tsInfo";

    public static final String COUNTOF_PHY = "countofphy";

    public static final String FLEXETH_SUPPORT = "flexEthSupport";

    /**
     * Integer codes stored in flexEthMode: 0 for disabled, 1 for enabled.
     */
    public static final class FLEX_ETH_MODE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DISABLED = 0;

        public static final Integer ENABLED = 1;

    }

    /**
     * Integer codes stored in dcnEnable: 0 for disabled, 1 for enabled.
     */
    public static final class DCN_ENABLE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DISABLED = 0;

        public static final Integer ENABLED = 1;

    }

    private Integer chassisID;

    private Integer flexEthMode;

    private Integer dcnEnable;

    private Integer groupID;

    private Integer phyNumList;

    private Integer flexEthID;

    private Integer countofphy;

    private String tsInfo;

    private Integer clientID;

    private Boolean flexEthSupport;

    private Integer slotID;

    private String strUserMark;

    private Integer subSlotID;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The explicit null check returns false before super.equals sees the argument.
        if (obj == null) {
            return false;
        }
        // The parent comparison runs first, so the test below only narrows what the parent already
        // accepts.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Objects.equals counts two nulls as equal. If the parent agrees, a = {chassis 1, slot 2,
        // subslot null, relative position 3, entPosition "A"} and b with the same location but
        // entPosition "B" are equal through the first clause, while c with chassis 9 and
        // entPosition "A" equals a through the second.
        FlexEMode other = (FlexEMode) obj;
        // Matches either on the full location (chassis, slot, subslot, parent relative position)
        // or on entPosition alone.
        return (Objects.equals(chassisID, other.chassisID) && Objects.equals(slotID, other.slotID)
                && Objects.equals(subSlotID, other.subSlotID) && Objects.equals(parentRelPosition,
                        other.parentRelPosition))
                || (Objects.equals(entPosition, other.entPosition));
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Returns the inherited parentRelPosition field as it stands.
     */
    @Override
    public Integer getParentRelPosition() {
        return parentRelPosition;
    }

    public String getPosition() {
        return entPosition;
    }

    @Override
    public void setParentRelPosition(Integer parentRelPosition) {
        this.parentRelPosition = parentRelPosition;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // A null entPosition adds 0, so the result is then 31 times the parent hash.
        int result = super.hashCode();
        // Only entPosition is mixed in on top of the parent hash: the parent's equals already
        // requires equal entPositions, so the location fields cannot decide equality.
        result = prime * result + ((entPosition == null) ? 0 : entPosition.hashCode());
        return result;
    }

    /**
     * Writes the inherited entPosition, which both the second equality clause and hashCode read;
     * changing it on an object already in a hashed set changes its hash.
     */
    public void setPosition(String entPosition) {
        this.entPosition = entPosition;
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public Integer getFlexEthMode() {
        return flexEthMode;
    }

    public Integer getDcnEnable() {
        return dcnEnable;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public Integer getPhyNumList() {
        return phyNumList;
    }

    public Integer getFlexEthID() {
        return flexEthID;
    }

    public Integer getCountofphy() {
        return countofphy;
    }

    public String getTsInfo() {
        return tsInfo;
    }

    public Integer getClientID() {
        return clientID;
    }

    public Boolean getFlexEthSupport() {
        return flexEthSupport;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public String getStrUserMark() {
        return strUserMark;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public void setFlexEthMode(Integer flexEthMode) {
        this.flexEthMode = flexEthMode;
    }

    public void setDcnEnable(Integer dcnEnable) {
        this.dcnEnable = dcnEnable;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public void setPhyNumList(Integer phyNumList) {
        this.phyNumList = phyNumList;
    }

    public void setFlexEthID(Integer flexEthID) {
        this.flexEthID = flexEthID;
    }

    public void setCountofphy(Integer countofphy) {
        this.countofphy = countofphy;
    }

    public void setTsInfo(String tsInfo) {
        this.tsInfo = tsInfo;
    }

    public void setClientID(Integer clientID) {
        this.clientID = clientID;
    }

    public void setFlexEthSupport(Boolean flexEthSupport) {
        this.flexEthSupport = flexEthSupport;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setStrUserMark(String strUserMark) {
        this.strUserMark = strUserMark;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }
}
