/*
 * Models a logical FlexE client interface: the card position, interface name, client ID, group ID
 * and an integer bandwidth. Two instances match when the base object's state matches and their
 * interface names are equal, so clientID, groupID and bandwidth can differ between equal objects.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LogicInterface extends VmfMO {

    private static final long serialVersionUID = 6971970598270301389L;

    /**
     * Each constant spells the name of its field.
     */
    public static final String CARD_POSITION = "cardPosition";

    public static final String IF_NAME = "ifName";

    public static final String CLIENT_ID = "clientID";

    public static final String GROUP_ID = "groupID";

    public static final String BANDWIDTH = "bandwidth";

    private String cardPosition;

    private String ifName;

    private Integer clientID;

    private Integer groupID;

    private Integer bandwidth;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run null, identity, base state, then exact class, so super.equals is called
        // before the class test and receives objects of any type.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        LogicInterface other = (LogicInterface) obj;
        // Null-safe: two null interface names on an equal base compare equal.
        return Objects.equals(ifName, other.ifName);
    }

    @Override
    public int hashCode() {
        // Builds the hash by hand: for a base hash of 7 and a null ifName the result is 31 * 7 + 0
        // = 217; a non-null name adds its String hash instead of 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the base identity and the client fields; cardPosition is not printed.
        StringBuilder builder = new StringBuilder();
        builder.append("LogicInterface [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", ifName=");
        builder.append(this.ifName);
        builder.append(", clientID=");
        builder.append(this.clientID);
        builder.append(", groupID=");
        builder.append(this.groupID);
        builder.append(", bandwidth=");
        builder.append(this.bandwidth);
        builder.append("]");
        return builder.toString();
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getClientID() {
        return clientID;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public Integer getBandwidth() {
        return bandwidth;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setClientID(Integer clientID) {
        this.clientID = clientID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public void setBandwidth(Integer bandwidth) {
        this.bandwidth = bandwidth;
    }

}
