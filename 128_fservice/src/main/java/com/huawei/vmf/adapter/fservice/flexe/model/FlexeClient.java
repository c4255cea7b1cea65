/*
 * Holds one FlexE client as a managed object built on VmfMO. It carries the client's index,
 * business type, group ID, port name and client ID, a slot count, group bandwidth figures kept as
 * text, a negotiation mode, a slice ID, a bandwidth and a collection of FlexEClientRelation
 * objects. equals and hashCode take identity from the inherited state together with client index,
 * business type and group ID, and equals also requires matching device and VR IDs. Relations can
 * be replaced wholesale with the setter or appended with addFlexEClientRelations, which creates
 * the list on first use.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

@SuppressWarnings("PMD.TooManyFields")
public class FlexeClient extends VmfMO {
    private static final long serialVersionUID = -8385383413357001743L;

    /**
     * Client索引
     */
    public static final String CLIENT_INDEX = "clientIndex";
    
    /**
     * client类型
     */
    public static final String CLIENT_BUSINESS_TYPE = "clientBusinessType";
    
    /**
     * 管道组ID
     */
    public static final String FLEXE_GROUP_ID = "flexEGroupId";
    
    /**
     * 端口名
     */
    public static final String FLEXE_PORT_NAME = "flexEPortName";
    
    /**
     * ClientID
     */
    public static final String CLIENT_ID = "clientId";
    
    /**
     * 当前Client占用时隙的数量
     */
    public static final String MIN_AVAIL_BW = "minAvailBW";
    
    /**
     * 组带宽
     */
    public static final String GROUP_TOTAL_BANDWIDTH = "groupTotalBandwidth";
    
    /**
     * 组剩余带宽
     */
    public static final String GROUP_LEFT_BANDWIDTH = "groupLeftBandwidth";
    
    /**
     * 组使用带宽
     */
    public static final String GROUP_USED_BANDWIDTH = "groupUsedBandwidth";
    
    /**
     * 时隙协商模式
     */
    public static final String TIME_SLOT_NEGOTIATION_MODE = "timeSlotNegotiationMode";
    
    /**
     * Like the constants above, these key strings spell the exact field names, e.g. flexEGroupId
     * with its capital E.
     */
    public static final String SLICE_ID = "sliceId";
    
    public static final String FLEXE_CLIENT_RELATIONS = "flexEClientRelations";
    
    public static final String BANDWIDTH = "bandwidth";
    
    /**
     * 客户端Index
     */
    private Long clientIndex;

    /**
     * client类型
     */
    private String clientBusinessType;
    
    /**
     * 管道组ID
     */
    private Long flexEGroupId;

    /**
     * 端口名
     */
    private String flexEPortName;
    
    /**
     * ClientID
     */
    private Integer clientId;
    
    /**
     * 当前客户端占用时隙的数量
     */
    private Integer minAvailBW;
    
    /**
     * 组带宽
     */
    private String groupTotalBandwidth;
    
    /**
     * 组剩余带宽
     */
    private String groupLeftBandwidth;
    
    /**
     * 组使用带宽
     */
    private String groupUsedBandwidth;
    
    /**
     * 时隙协商模式
     */
    private String timeSlotNegotiationMode;
    
    /**
     * Takes no part in equals, hashCode or toString.
     */
    private Long sliceId;
    
    /**
     * Kept as text, like the three group bandwidth fields, so this class does no arithmetic on it.
     */
    private String bandwidth;
    
    /**
     * Stays null until the setter or addFlexEClientRelations supplies a collection; the getter
     * hands out this same reference.
     */
    private Collection<FlexEClientRelation> flexEClientRelations;
    
    /**
     * Appends the given relations, and ignores a null or empty argument, so a field that is null
     * stays null. The first non-empty call creates an ArrayList, and later calls add to whatever
     * collection is stored, including one passed to setFlexEClientRelations, which must then
     * accept additions. Duplicates are kept, so adding the same two relations twice leaves four
     * entries.
     */
    public void addFlexEClientRelations(Collection<FlexEClientRelation> flexEClientRelations) {
        if( CollectionUtils.isEmpty(flexEClientRelations)) {
            return;
        }
        if(null == this.flexEClientRelations) {
            this.flexEClientRelations = new ArrayList<FlexEClientRelation>();
        }
        
        this.flexEClientRelations.addAll(flexEClientRelations);
    }
    
    /**
     * Tags clients with FLEXE, where FlexEthChannel uses FLEXETHCROSS.
     */
    public FeatureName getFeatureName() {
        return FeatureName.FLEXE;
    }
    
    /**
     * Runs the inherited equals before the class check, the reverse of FlexEthChannel.equals, and
     * both checks must pass.
     */
    @Override
    public boolean equals(Object obj) {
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

        FlexeClient other = (FlexeClient) obj;

        // Beyond the inherited state, a match needs the same client index, device ID, VR ID,
        // business type and group ID; port name, client ID, bandwidths, slice ID and relations are
        // ignored. So two clients with index 3 in group 10, of one type, on one device and VR, are
        // equal even if their client IDs differ, provided the inherited equals agrees.
        return Objects.equals(this.clientIndex, other.clientIndex)
            && this.getDevID().equals(other.getDevID())
            && this.getVrID().equals(other.getVrID())
            && Objects.equals(this.getClientBusinessType(), other.getClientBusinessType())
            && Objects.equals(this.getFlexEGroupId(), other.getFlexEGroupId());
    } 
    
    /**
     * Combines the inherited hash with client index, business type and group ID, counting null as
     * 0. Device and VR IDs are left out, which still agrees with equals because equal clients
     * share every input.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.clientIndex == null) ? 0 : this.clientIndex.hashCode());
        result = prime * result + ((this.clientBusinessType == null) ? 0 : this.clientBusinessType.hashCode());
        result = prime * result + ((this.flexEGroupId == null) ? 0 : this.flexEGroupId.hashCode());
        return result;
    }
    
    /**
     * Prints device and VR IDs and the scalar fields, appending nulls as the word null. sliceId
     * and the relation collection are not included.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FlexeClient [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", clientIndex=");
        builder.append(this.clientIndex);
        builder.append(", clientBusinessType=");
        builder.append(this.clientBusinessType);
        builder.append(", flexEGroupId=");
        builder.append(this.flexEGroupId);
        builder.append(", flexEPortName=");
        builder.append(this.flexEPortName);
        builder.append(", clientId=");
        builder.append(this.clientId);
        builder.append(", minAvailBW=");
        builder.append(this.minAvailBW);
        builder.append(", groupTotalBandwidth=");
        builder.append(this.groupTotalBandwidth);
        builder.append(", groupLeftBandwidth=");
        builder.append(this.groupLeftBandwidth);
        builder.append(", groupUsedBandwidth=");
        builder.append(this.groupUsedBandwidth);
        builder.append(", timeSlotNegotiationMode=");
        builder.append(this.timeSlotNegotiationMode);
        builder.append(", bandwidth=");
        builder.append(this.bandwidth);
        builder.append("]");
        return builder.toString();
    }
    
    public Long getClientIndex() {
        return clientIndex;
    }

    public String getClientBusinessType() {
        return clientBusinessType;
    }

    public Long getFlexEGroupId() {
        return flexEGroupId;
    }

    public String getFlexEPortName() {
        return flexEPortName;
    }

    public Integer getClientId() {
        return clientId;
    }

    public Integer getMinAvailBW() {
        return minAvailBW;
    }

    public String getGroupTotalBandwidth() {
        return groupTotalBandwidth;
    }

    public String getGroupLeftBandwidth() {
        return groupLeftBandwidth;
    }

    public String getGroupUsedBandwidth() {
        return groupUsedBandwidth;
    }

    public String getTimeSlotNegotiationMode() {
        return timeSlotNegotiationMode;
    }

    public Long getSliceId() {
        return sliceId;
    }

    public String getBandwidth() {
        return bandwidth;
    }

    /**
     * Returns the stored collection itself, so changes a caller makes through it show up in this
     * client.
     */
    public Collection<FlexEClientRelation> getFlexEClientRelations() {
        return flexEClientRelations;
    }

    public void setClientIndex(Long clientIndex) {
        this.clientIndex = clientIndex;
    }

    public void setClientBusinessType(String clientBusinessType) {
        this.clientBusinessType = clientBusinessType;
    }

    public void setFlexEGroupId(Long flexEGroupId) {
        this.flexEGroupId = flexEGroupId;
    }

    public void setFlexEPortName(String flexEPortName) {
        this.flexEPortName = flexEPortName;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public void setMinAvailBW(Integer minAvailBW) {
        this.minAvailBW = minAvailBW;
    }

    public void setGroupTotalBandwidth(String groupTotalBandwidth) {
        this.groupTotalBandwidth = groupTotalBandwidth;
    }

    public void setGroupLeftBandwidth(String groupLeftBandwidth) {
        this.groupLeftBandwidth = groupLeftBandwidth;
    }

    public void setGroupUsedBandwidth(String groupUsedBandwidth) {
        this.groupUsedBandwidth = groupUsedBandwidth;
    }

    public void setTimeSlotNegotiationMode(String timeSlotNegotiationMode) {
        this.timeSlotNegotiationMode = timeSlotNegotiationMode;
    }

    public void setSliceId(Long sliceId) {
        this.sliceId = sliceId;
    }

    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * Stores the reference as given. Passing null clears the relations, and a later non-empty add
     * then starts a fresh ArrayList.
     */
    public void setFlexEClientRelations(Collection<FlexEClientRelation> flexEClientRelations) {
        this.flexEClientRelations = flexEClientRelations;
    }    
}
