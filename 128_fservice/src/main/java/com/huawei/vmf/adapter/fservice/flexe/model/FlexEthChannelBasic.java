/*
 * Plain data holder for a FlexE channel's basic record: its ID and name, direction, type, source
 * and sink device IDs with their interface strings, bandwidth, work type and deploy status, plus
 * nested integer code tables. It has no base class, no equals or hashCode override and no
 * validation, and each setter stores whatever it is passed.
 */
package com.huawei.vmf.adapter.fservice.flexe.model;

public class FlexEthChannelBasic {
    
    /**
     * Channel type codes 1 and 2. The type field is an Integer, and its setter does not check
     * values against these.
     */
    public static final class FLEX_ETH_CHANNEL_TYPE {
        public static final Integer TUNNEL = 1;
        public static final Integer CLIENT = 2;
        
    }
    
    /**
     * Work and protect codes, 1 and 2; setWorkType accepts any Integer, including null.
     */
    public static final class FLEX_ETH_CHANNEL_PROTECT_TYPE{
        public static final Integer TYPE_WORK = 1;
        public static final Integer TYPE_PROTECT = 2;
    }
    
    /**
     * Deploy codes 0, 1 and 2, with 2 named for a partial deploy. Like the other tables they are
     * boxed Integers, so comparisons need equals.
     */
    public static final class FLEX_ETH_CHANNEL_DEPLOY_STATUS {
        public static final Integer STATUS_UNDEPLOYED = 0;
        public static final Integer STATUS_DEPLOYED = 1;
        public static final Integer STATUS_PARTICIAL_DEPLOYED = 2;
    }
    
    private Long channeId;

    private String channelName;

    private Integer direction;

    private Integer type;

    private Integer poSrcDevId;

    private String poSrcIFFdn;

    private Integer poSnkDevId;

    private String poSnkIFFdn;

    /**
     * A Long here, whereas FlexeClient keeps bandwidth as a String and FlexEthChannel keeps it as
     * a Float.
     */
    private Long bandwidth;

    private Integer workType;

    private Integer deployStatus;

    public Long getChanneId() {
        return channeId;
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getDirection() {
        return direction;
    }

    public Integer getType() {
        return type;
    }

    public Integer getPoSrcDevId() {
        return poSrcDevId;
    }

    public String getPoSrcIFFdn() {
        return poSrcIFFdn;
    }

    public Integer getPoSnkDevId() {
        return poSnkDevId;
    }

    public String getPoSnkIFFdn() {
        return poSnkIFFdn;
    }

    public Long getBandwidth() {
        return bandwidth;
    }

    public Integer getWorkType() {
        return workType;
    }

    public Integer getDeployStatus() {
        return deployStatus;
    }

    public void setChanneId(Long channeId) {
        this.channeId = channeId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    public void setPoSrcDevId(Integer poSrcDevId) {
        this.poSrcDevId = poSrcDevId;
    }


    public void setPoSrcIFFdn(String poSrcIFFdn) {
        this.poSrcIFFdn = poSrcIFFdn;
    }


    public void setPoSnkDevId(Integer poSnkDevId) {
        this.poSnkDevId = poSnkDevId;
    }


    public void setPoSnkIFFdn(String poSnkIFFdn) {
        this.poSnkIFFdn = poSnkIFFdn;
    }

    public void setBandwidth(Long bandwidth) {
        this.bandwidth = bandwidth;
    }


    public void setWorkType(Integer workType) {
        this.workType = workType;
    }


    public void setDeployStatus(Integer deployStatus) {
        this.deployStatus = deployStatus;
    }
}
