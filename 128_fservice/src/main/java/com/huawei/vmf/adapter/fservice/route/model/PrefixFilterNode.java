/*
 * Holds one entry of a prefix filter. It has an address with maskLength, greaterEqual and
 * lessEqual bounds, a matchNetwork flag and a matchMode whose codes MATCH_MODE_ENUM lists, keyed
 * by name and nodeSequence. Equality, hashing and toString rest on name and nodeSequence plus the
 * VmfMO parent's part. Two entries with the same key but a different address or mode are therefore
 * equal. PrefixFilter gathers these entries in its node collection; getFeatureName returns RTP.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PrefixFilterNode extends VmfMO {
    private static final long serialVersionUID = -2047388406500681455L;

    public static final String ADDRESS = "address";

    public static final String GREATER_EQUAL = "greaterEqual";

    public static final String LESS_EQUAL = "lessEqual";

    public static final String MASK_LENGTH = "maskLength";

    public static final String MATCH_NETWORK = "matchNetwork";

    public static final String MATCH_MODE = "matchMode";

    public static final String NAME = "name";

    public static final String NODE_SEQUENCE = "nodeSequence";

    private String address;

    /**
     * Nothing here orders greaterEqual, lessEqual and maskLength against each other; each setter
     * stores its value alone.
     */
    private Integer greaterEqual;

    private Integer lessEqual;

    private Integer maskLength;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Using it directly in a
     * condition throws NullPointerException when it is unset.
     */
    private Boolean matchNetwork;

    /**
     * Meant to hold a MATCH_MODE_ENUM code, but setMatchMode accepts any Integer or null.
     */
    private Integer matchMode;

    private String name;

    private Long nodeSequence;

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With super hash 1, name null and nodeSequence 10L: 31*1+0 = 31, then 31*31+10 = 971.
        int result = super.hashCode();
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.nodeSequence == null ? 0 : this.nodeSequence.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nodeSequence=");
        builder.append(this.nodeSequence);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PrefixFilterNode other = (PrefixFilterNode) obj;
        // address, bounds, matchNetwork and matchMode are not compared. In a hash set, two entries
        // with the same name and nodeSequence collapse into one whatever their address.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence);
    }

    /**
     * @return 获取属性 address
     */

    public String getAddress() {
        return this.address;
    }

    /**
     * @return 获取属性 greaterEqual
     */

    public Integer getGreaterEqual() {
        return this.greaterEqual;
    }

    /**
     * @return 获取属性 lessEqual
     */

    public Integer getLessEqual() {
        return this.lessEqual;
    }

    /**
     * @return 获取属性 maskLength
     */

    public Integer getMaskLength() {
        return this.maskLength;
    }

    /**
     * @return 获取属性 matchNetwork
     */

    public Boolean getMatchNetwork() {
        return this.matchNetwork;
    }

    /**
     * @return 获取属性 matchMode
     */

    public Integer getMatchMode() {
        return this.matchMode;
    }

    /**
     * @return 获取属性 name
     */

    public String getName() {
        return this.name;
    }

    /**
     * @return 获取属性 nodeSequence
     */

    public Long getNodeSequence() {
        return this.nodeSequence;
    }

    /**
     * @param address 设置属性address为address
     */

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param greaterEqual 设置属性greaterEqual为greaterEqual
     */

    public void setGreaterEqual(Integer greaterEqual) {
        this.greaterEqual = greaterEqual;
    }

    /**
     * @param lessEqual 设置属性lessEqual为lessEqual
     */

    public void setLessEqual(Integer lessEqual) {
        this.lessEqual = lessEqual;
    }

    /**
     * @param maskLength 设置属性maskLength为maskLength
     */

    public void setMaskLength(Integer maskLength) {
        this.maskLength = maskLength;
    }

    /**
     * @param matchNetwork 设置属性matchNetwork为matchNetwork
     */

    public void setMatchNetwork(Boolean matchNetwork) {
        this.matchNetwork = matchNetwork;
    }

    /**
     * @param matchMode 设置属性matchMode为matchMode
     */

    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * @param name 设置属性name为name
     */

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param nodeSequence 设置属性nodeSequence为nodeSequence
     */

    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * Codes for matchMode, with PERMIT at 1 and DENY at 2. Comparing as
     * PERMIT.equals(getMatchMode()) yields false on a null field rather than a
     * NullPointerException.
     */
    public static final class MATCH_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DENY = 2;

        public static final Integer PERMIT = 1;
    }
}
