/*
 * Models one optical channel on a placeable unit and carries its transmit and receive power as
 * strings. A channel is located by chassis, slot, sub-slot, channel number and the inherited
 * entPosition, which is exposed as position. Equality checks for null and the exact class first,
 * then the superclass, then those five values. hashCode feeds the same values and the superclass
 * hash into Objects.hash so the two stay in step. The String constants are the property keys for
 * position, channel number and the two power readings.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 光通道信息
 */
public class OpticalChannelInfo extends PlaceableUnit {
    private static final long serialVersionUID = -619516457302657373L;
    
    /**
     * POSITION
     */
    public static final String POSITION = "position";
    
    /**
     * opticalChannel
     */
    public static final String OPTICALCHANNEL = "opticalChannel";
    
    /**
     * channelTxPower
     */
    public static final String CHANNELTXPOWER = "channelTxPower";
    
    /**
     * channelRxPower
     */
    public static final String CHANNELRXPOWER = "channelRxPower";
    
    /**
     * chassisID
     */
    private Integer chassisID;
    
    /**
     * slotID
     */
    private Integer slotID;
    
    /**
     * subSlotID
     */
    private Integer subSlotID;
    
    /**
     * opticalChannel
     */
    private Integer opticalChannel;
    
    /**
     * channelTxPower
     */
    private String channelTxPower;
    
    /**
     * channelRxPower
     */
    private String channelRxPower;
    
    /**
     * {@inheritDoc}
     * 
     * @param o o
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and class checks come before the superclass call, so super.equals always gets a
        // non-null object of the same class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OpticalChannelInfo that = (OpticalChannelInfo)o;
        // All five location values must match; the power readings are not compared. Objects.equals
        // treats two nulls as equal for each value.
        return Objects.equals(getChassisID(), that.getChassisID())
            && Objects.equals(getSlotID(), that.getSlotID())
            && Objects.equals(getSubSlotID(), that.getSubSlotID())
            && Objects.equals(getOpticalChannel(), that.getOpticalChannel())
            && Objects.equals(getPosition(), that.getPosition());
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return int hashCode
     */
    @Override
    public int hashCode() {
        // Objects.hash builds its result from the superclass hash and the same five values that
        // equals compares, so equal channels hash alike.
        return Objects.hash(super.hashCode(), getChassisID(), getSlotID(), getSubSlotID(), getOpticalChannel(),
            getPosition());
    }
    
    /**
     * Returns the inherited field unchanged.
     */
    @Override
    public Integer getParentRelPosition() {
        return parentRelPosition;
    }
    
    @Override
    public void setParentRelPosition(Integer parentRelPosition) {
        this.parentRelPosition = parentRelPosition;
    }
    
    /**
     * setPosition
     * 
     * @param position position
     */
    public void setPosition(String position) {
        // Writes the inherited entPosition, so the "position" property and entPosition hold the
        // same value.
        this.entPosition = position;
    }
    
    /**
     * getPosition
     * 
     * @return String
     */
    public String getPosition() {
        return this.entPosition;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Groups this object under the DEVM feature.
        return FeatureName.DEVM;
    }
    
    /**
     * chassisID
     * 
     * @return Integer
     */
    public Integer getChassisID() {
        return chassisID;
    }
    
    /**
     * slotID
     * 
     * @return Integer
     */
    public Integer getSlotID() {
        return slotID;
    }
    
    /**
     * subSlotID
     * 
     * @return Integer
     */
    public Integer getSubSlotID() {
        return subSlotID;
    }
    
    /**
     * opticalChannel
     * 
     * @return Integer
     */
    public Integer getOpticalChannel() {
        return opticalChannel;
    }
    
    /**
     * channelTxPower
     * 
     * @return String
     */
    public String getChannelTxPower() {
        return channelTxPower;
    }
    
    /**
     * channelRxPower
     * 
     * @return String
     */
    public String getChannelRxPower() {
        return channelRxPower;
    }
    
    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }
    
    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }
    
    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }
    
    public void setOpticalChannel(Integer opticalChannel) {
        this.opticalChannel = opticalChannel;
    }
    
    public void setChannelTxPower(String channelTxPower) {
        this.channelTxPower = channelTxPower;
    }
    
    public void setChannelRxPower(String channelRxPower) {
        this.channelRxPower = channelRxPower;
    }
}
