/*
 * Holds one FlexE tunnel channel as a managed object built on VmfMO. Its fields fall into an
 * incoming and an outgoing group, and each side carries an interface name, a physical interface
 * name, a sub-slot switch and granularity, free, main and sub slot text, bandwidth, and group and
 * client IDs and indexes. equals and hashCode both build identity from the inherited state plus
 * device ID and channel ID, and equals also requires the VR ID to match. Two static helpers turn
 * integer role and direction codes into text labels, while the matching instance fields are stored
 * as plain strings. getFeatureName tags every instance with FLEXETHCROSS.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * FlexEth隧道实体对象
 * 
 */
@SuppressWarnings("PMD.TooManyFields")
public class FlexEthChannel extends VmfMO {
    private static final long serialVersionUID = -8526407943061864612L;

    /**
     * Each string constant from here to DESCRIPTION spells exactly the name of one field below,
     * including its case, such as inSubTSInfoScope and inFlexeSubTsGranula. Renaming a field
     * therefore leaves its constant holding a name the class no longer has.
     */
    public static final String CHANNEL_ID = "channelID";

    public static final String PEER_IP = "peerIp";

    public static final String ROLE_TYPE = "roleType";

    public static final String DIRECTION = "direction";

    public static final String IN_IFNAME = "inIfname";

    public static final String OUT_IFNAME = "outIfname";

    public static final String DEPLOY_STATUS = "deployStatus";

    public static final String IN_SUB_TS_ENABLE = "inSubTsEnable";

    public static final String IN_CLIENT_INDEX = "inClientIndex";

    public static final String OUT_CLIENT_INDEX = "outClientIndex";

    public static final String IN_GROUP_INDEX = "inGroupIndex";

    public static final String OUT_GROUP_INDEX = "outGroupIndex";

    public static final String IN_SUB_TS_GRANULA = "inFlexeSubTsGranula";

    public static final String IN_FREE_TS = "inFreeTs";

    public static final String IN_MAIN_TS_INFO = "inMainTsInfo";

    public static final String IN_FLEXE_PHY_IF_NAME = "inFlexePhyIfName";

    public static final String IN_SUB_TS_INFO = "inSubTsInfo";

    public static final String IN_SUB_TS_INFO_SCOPE = "inSubTSInfoScope";

    public static final String IN_BANDWIDTH = "inBandwidth";

    public static final String IN_GROUPID = "inGroupID";

    public static final String IN_CLIENTID = "inClientID";

    public static final String OUT_SUB_TS_ENABLE = "outSubTsEnable";

    public static final String OUT_SUB_TS_GRANULA = "outFlexeSubTsGranula";

    public static final String OUT_FLEXE_PHY_IF_NAME = "outFlexePhyIfName";

    public static final String OUT_FREE_TS = "outFreeTs";

    public static final String OUT_MAIN_TS_INFO = "outMainTsInfo";

    public static final String OUT_SUB_TS_INFO = "outSubTsInfo";

    public static final String OUT_SUB_TS_INFO_SCOPE = "outSubTSInfoScope";

    public static final String OUT_BANDWIDTH = "outBandwidth";

    public static final String OUT_GROUPID = "outGroupID";

    public static final String OUT_CLIENTID = "outClientID";

    public static final String DESCRIPTION = "description";

    /**
     * Integer role codes and their labels. getRoleType(int) maps 1 to P and 2 to PE.
     */
    public static class FlexEthChannelRoleType {
        public static final int ROLE_TYPE_P = 1;
        public static final int ROLE_TYPE_PE = 2;
        public static final String STR_ROLE_TYPE_P = "P";
        public static final String STR_ROLE_TYPE_PE = "PE";
    }

    /**
     * Deploy status codes are boxed Integers, matching the Integer type of deployStatus, with 1
     * for deployed and 0 for undeployed. Because both sides are objects, comparisons against the
     * field need equals rather than ==.
     */
    public static class FlexEthChannelDeployStatus {
        public static final Integer STATUS_DEPLOY = 1;
        public static final Integer STATUS_UNDEPLOY = 0;
    }

    /**
     * Direction codes and labels used by getDirection(int), where 1 is single and 2 is double.
     */
    public static class FlexEthChannelDirection {
        public static final int DIRECTION_SINGLE = 1;
        public static final int DIRECTION_DOUBLE = 2;
        public static final String STR_DIRECTION_SINGLE = "SINGLE_DIRECTION";
        public static final String STR_DIRECTION_DOUBLE = "DOUBLE_DIRECTION";
    }

    /**
     * Boxed and may be null. hashCode counts null as 0 and equals compares it with Objects.equals,
     * so two channels whose IDs are both null can still be equal.
     */
    private Long channelID;

    private String peerIp;

    /**
     * Held as free text. The static getRoleType(int) shows one way to turn an integer code into
     * such a label, but the setter takes any string.
     */
    private String roleType;

    /**
     * Free text like roleType; getDirection(int) yields the labels from the direction codes.
     */
    private String direction;

    private String inIfname;

    private String outIfname;

    /**
     * Boxed, so it may be null, in which case toString prints an empty string for it.
     */
    private Integer deployStatus;

    /**
     * Primitive, so it reads false until set and can never be null; outSubTsEnable behaves the
     * same way.
     */
    private boolean inSubTsEnable;

    private String inFlexePhyIfName;

    private String description;

    // 当隧道为入方向时，该时隙的空闲信息
    private String inFreeTs;

    // 当隧道为入方向时，该时隙的主时隙信息
    private String inMainTsInfo;

    // 当隧道为入方向时，该时隙的子时隙归属信息
    private String inSubTsInfo;

    // 当隧道为入方向时，该时隙的服务端范围
    private String inSubTSInfoScope;

    // 当隧道为入方向时，该时隙的组成带宽
    private Float inBandwidth;

    // 当隧道为入方向时，绑定此隧道的组，这个组是隧道客户端的组
    private String inGroupID;

    // 当隧道为入方向时，此时隙下的组索引
    private Integer inGroupIndex;

    // 当隧道为入方向时，绑定此隧道的客户端，这个客户端是隧道客户端的客户端
    private Integer inClientID;

    // 当隧道为入方向时，组绑定的客户端索引
    private Integer inClientIndex;

    // 当隧道为入方向时，子时隙的时隙粒度
    private Float inFlexeSubTsGranula;

    /**
     * From here on, the fields mirror the incoming group above for the outgoing side, with the
     * same type pair by pair.
     */
    private boolean outSubTsEnable;

    private String outFlexePhyIfName;

    private String outFreeTs;

    private String outMainTsInfo;

    private String outSubTsInfo;

    private String outSubTSInfoScope;

    private Float outFlexeSubTsGranula;

    private Float outBandwidth;

    /**
     * Group IDs are strings on both sides, while group indexes, client IDs and client indexes are
     * Integers.
     */
    private String outGroupID;

    private Integer outGroupIndex;

    private Integer outClientID;

    private Integer outClientIndex;

    /**
     * Folds the inherited hash, then channelID, then device ID into the result using the usual 31
     * multiplier, counting null as 0. VR ID is not included, which still agrees with equals
     * because objects equal there share all three inputs.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.channelID == null) ? 0 : this.channelID.hashCode());
        result = prime * result + ((this.getDevID() == null) ? 0 : this.getDevID().hashCode());
        return result;
    }

    /**
     * Matches only an object of exactly the same class, so a subclass instance never matches. The
     * inherited equals must also agree, and device ID, VR ID and channel ID must all match.
     * Channel IDs are compared with Objects.equals, while device and VR IDs are compared by
     * calling equals on this object's values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FlexEthChannel that = (FlexEthChannel) obj;
        return this.getDevID().equals(that.getDevID()) && this.getVrID().equals(that.getVrID())
            && Objects.equals(this.getChannelID(), that.getChannelID());

    }

    /**
     * Prints identity and routing fields only, leaving out the slot, bandwidth, group and client
     * details. Null text fields and a null deployStatus print as empty, but channelID and devId
     * are appended directly, so a null there shows as null, e.g.
     * channelID=null,devId=null,peerIp=,...
     */
    @Override
    public String toString() {
        return "FlexEthChannel [channelID=" + this.channelID + ",devId=" + this.getDevID() + ",peerIp=" + (null == this.peerIp ? "" : this.peerIp)
            + ",roleType=" + (null == this.roleType ? "" : this.roleType) + ",direction=" + (null == this.direction ? "" : this.direction) + ",inIfname="
            + (null == this.inIfname ? "" : this.inIfname) + ",outIfname=" + (null == this.outIfname ? "" : this.outIfname) + ",deployStatus="
            + (null == this.deployStatus ? "" : this.deployStatus) + ", description=" + (null == this.description ? "" : this.description) + "]";
    }

    /**
     * Tags channel objects with FLEXETHCROSS, where FlexeClient returns FLEXE.
     */
    public FeatureName getFeatureName() {
        return FeatureName.FLEXETHCROSS;
    }

    /**
     * 获得roleType
     * @param roleType roleType
     * @return roleType的str
     *
     */
    public static String getRoleType(int roleType) {
        // Starts at P so that any code other than 1 or 2 passes through the default branch and
        // still yields P. For example, 2 gives PE, while 1, 0 and 7 all give P.
        String type = FlexEthChannelRoleType.STR_ROLE_TYPE_P;
        switch (roleType) {
            case FlexEthChannelRoleType.ROLE_TYPE_P: {
                type = FlexEthChannelRoleType.STR_ROLE_TYPE_P;
                break;
            }
            case FlexEthChannelRoleType.ROLE_TYPE_PE: {
                type = FlexEthChannelRoleType.STR_ROLE_TYPE_PE;
                break;
            }
            default:
                break;
        }
        return type;
    }

    /**
     * 获得方向
     * @param direction direction
     * @return direction的str
     *
     */
    public static String getDirection(int direction) {
        // Starts at the single-direction label, so only 2 yields DOUBLE_DIRECTION, while 1, 0 or
        // -1 all give SINGLE_DIRECTION.
        String directionStr = FlexEthChannelDirection.STR_DIRECTION_SINGLE;
        switch (direction) {
            case FlexEthChannelDirection.DIRECTION_SINGLE: {
                directionStr = FlexEthChannelDirection.STR_DIRECTION_SINGLE;
                break;
            }
            case FlexEthChannelDirection.DIRECTION_DOUBLE: {
                directionStr = FlexEthChannelDirection.STR_DIRECTION_DOUBLE;
                break;
            }
            default:
                break;
        }
        return directionStr;
    }

    public Long getChannelID() {
        return this.channelID;
    }

    public String getPeerIp() {
        return this.peerIp;
    }

    /**
     * Returns the stored string unchanged; it is a separate method from the static
     * getRoleType(int), which converts integer codes.
     */
    public String getRoleType() {
        return this.roleType;
    }

    /**
     * Returns the stored string, unlike the static getDirection(int), which converts a code.
     */
    public String getDirection() {
        return this.direction;
    }

    public String getInIfname() {
        return this.inIfname;
    }

    public String getOutIfname() {
        return this.outIfname;
    }

    public Integer getDeployStatus() {
        return this.deployStatus;
    }

    public boolean isInSubTsEnable() {
        return this.inSubTsEnable;
    }

    public String getInFlexePhyIfName() {
        return this.inFlexePhyIfName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getInFreeTs() {
        return this.inFreeTs;
    }

    public String getInMainTsInfo() {
        return this.inMainTsInfo;
    }

    public String getInSubTsInfo() {
        return this.inSubTsInfo;
    }

    public String getInSubTSInfoScope() {
        return this.inSubTSInfoScope;
    }

    public Float getInBandwidth() {
        return this.inBandwidth;
    }

    public String getInGroupID() {
        return this.inGroupID;
    }

    public Integer getInGroupIndex() {
        return this.inGroupIndex;
    }

    public Integer getInClientID() {
        return this.inClientID;
    }

    public Integer getInClientIndex() {
        return this.inClientIndex;
    }

    public Float getInFlexeSubTsGranula() {
        return this.inFlexeSubTsGranula;
    }

    public boolean isOutSubTsEnable() {
        return this.outSubTsEnable;
    }

    public String getOutFlexePhyIfName() {
        return this.outFlexePhyIfName;
    }

    public String getOutFreeTs() {
        return this.outFreeTs;
    }

    public String getOutMainTsInfo() {
        return this.outMainTsInfo;
    }

    public String getOutSubTsInfo() {
        return this.outSubTsInfo;
    }

    public String getOutSubTSInfoScope() {
        return this.outSubTSInfoScope;
    }

    public Float getOutFlexeSubTsGranula() {
        return this.outFlexeSubTsGranula;
    }

    public Float getOutBandwidth() {
        return this.outBandwidth;
    }

    public String getOutGroupID() {
        return this.outGroupID;
    }

    public Integer getOutGroupIndex() {
        return this.outGroupIndex;
    }

    public Integer getOutClientID() {
        return this.outClientID;
    }

    public Integer getOutClientIndex() {
        return this.outClientIndex;
    }

    /**
     * Setters store values exactly as given, with no checks or conversion. Nothing here ties
     * roleType, direction or deployStatus to the codes in the nested constant classes.
     */
    public void setChannelID(Long channelID) {
        this.channelID = channelID;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setInIfname(String inIfname) {
        this.inIfname = inIfname;
    }

    public void setOutIfname(String outIfname) {
        this.outIfname = outIfname;
    }

    public void setDeployStatus(Integer deployStatus) {
        this.deployStatus = deployStatus;
    }

    public void setInSubTsEnable(boolean inSubTsEnable) {
        this.inSubTsEnable = inSubTsEnable;
    }

    public void setInFlexePhyIfName(String inFlexePhyIfName) {
        this.inFlexePhyIfName = inFlexePhyIfName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInFreeTs(String inFreeTs) {
        this.inFreeTs = inFreeTs;
    }

    public void setInMainTsInfo(String inMainTsInfo) {
        this.inMainTsInfo = inMainTsInfo;
    }

    public void setInSubTsInfo(String inSubTsInfo) {
        this.inSubTsInfo = inSubTsInfo;
    }

    public void setInSubTSInfoScope(String inSubTSInfoScope) {
        this.inSubTSInfoScope = inSubTSInfoScope;
    }

    public void setInBandwidth(Float inBandwidth) {
        this.inBandwidth = inBandwidth;
    }

    public void setInGroupID(String inGroupID) {
        this.inGroupID = inGroupID;
    }

    public void setInGroupIndex(Integer inGroupIndex) {
        this.inGroupIndex = inGroupIndex;
    }

    public void setInClientID(Integer inClientID) {
        this.inClientID = inClientID;
    }

    public void setInClientIndex(Integer inClientIndex) {
        this.inClientIndex = inClientIndex;
    }

    public void setInFlexeSubTsGranula(Float inFlexeSubTsGranula) {
        this.inFlexeSubTsGranula = inFlexeSubTsGranula;
    }

    public void setOutSubTsEnable(boolean outSubTsEnable) {
        this.outSubTsEnable = outSubTsEnable;
    }

    public void setOutFlexePhyIfName(String outFlexePhyIfName) {
        this.outFlexePhyIfName = outFlexePhyIfName;
    }

    public void setOutFreeTs(String outFreeTs) {
        this.outFreeTs = outFreeTs;
    }

    public void setOutMainTsInfo(String outMainTsInfo) {
        this.outMainTsInfo = outMainTsInfo;
    }

    public void setOutSubTsInfo(String outSubTsInfo) {
        this.outSubTsInfo = outSubTsInfo;
    }

    public void setOutSubTSInfoScope(String outSubTSInfoScope) {
        this.outSubTSInfoScope = outSubTSInfoScope;
    }

    public void setOutFlexeSubTsGranula(Float outFlexeSubTsGranula) {
        this.outFlexeSubTsGranula = outFlexeSubTsGranula;
    }

    public void setOutBandwidth(Float outBandwidth) {
        this.outBandwidth = outBandwidth;
    }

    public void setOutGroupID(String outGroupID) {
        this.outGroupID = outGroupID;
    }

    public void setOutGroupIndex(Integer outGroupIndex) {
        this.outGroupIndex = outGroupIndex;
    }

    public void setOutClientID(Integer outClientID) {
        this.outClientID = outClientID;
    }

    public void setOutClientIndex(Integer outClientIndex) {
        this.outClientIndex = outClientIndex;
    }
}
