package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Model definition of StmChannel.
 */
public class StmChannel extends VmfMO {

    private static final long serialVersionUID = -6568222393373442688L;

    /** Literal of "position" */
    public static final String POSITION = "position";

    /**
     * These are the property keys for the channel fields.
     */
    public static final String SET_NUMBER = "setNumber";

    public static final String TIMESLOTLIST = "timeslotlist";

    public static final String VC12_IF_NAME = "vc12IfName";

    public static final String VC12_NUMBER = "vc12Number";

    public static final String VC4_IF_NAME = "vc4IfName";

    public static final String VC4_NUMBER = "vc4Number";

    /**
     * This is the property key for channelIfName, which is not part of the identity.
     */
    public static final String CHANNEL_IF_NAME = "channelIfName";

    private String channelIfName;

    /** Property position */
    private String position;

    private Integer setNumber;

    private String timeslotlist;

    private String vc12IfName;

    /** Property vc12Number */
    private Integer vc12Number;

    private String vc4IfName;

    /** Property vc4Number */
    private Integer vc4Number;

    /**
     * STM channels are reported under the DEVM feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * The identity is made of position, vc4Number, vc12Number and setNumber. The interface names
     * and timeslotlist are excluded, so renaming a channel keeps the same object.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (position == null ? 0 : position.hashCode());
        result = prime * result + (vc4Number == null ? 0 : vc4Number.hashCode());
        result = prime * result + (vc12Number == null ? 0 : vc12Number.hashCode());
        result = prime * result + (setNumber == null ? 0 : setNumber.hashCode());
        return result;
    }

    /**
     * Equality compares the same four fields as hashCode, with a null field equal only to another
     * null. The check is an exact class match.
     */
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
        StmChannel other = (StmChannel)obj;
        // If a field is added to this comparison, it must also be added to hashCode.
        return Objects.equals(position, other.position)
            && Objects.equals(vc4Number, other.vc4Number)
            && Objects.equals(vc12Number, other.vc12Number)
            && Objects.equals(setNumber, other.setNumber);
    }

    /**
     * channelIfName get method
     * 
     * @return {@link String}
     */
    public String getChannelIfName() {
        return channelIfName;
    }

    /**
     * position get method
     * 
     * @return {@link String}
     */
    public String getPosition() {
        return position;
    }

    /**
     * setNumber get method
     * 
     * @return {@link Integer}
     */
    public Integer getSetNumber() {
        return setNumber;
    }

    /**
     * timeslotlist get method
     * 
     * @return {@link String}
     */
    public String getTimeslotlist() {
        return timeslotlist;
    }

    /**
     * vc12IfName get method
     * 
     * @return {@link String}
     */
    public String getVc12IfName() {
        return vc12IfName;
    }

    /**
     * vc12Number get method
     * 
     * @return {@link Integer}
     */
    public Integer getVc12Number() {
        return vc12Number;
    }

    /**
     * vc4IfName get method
     * 
     * @return {@link String}
     */
    public String getVc4IfName() {
        return vc4IfName;
    }

    /**
     * vc4Number get method
     * 
     * @return {@link Integer}
     */
    public Integer getVc4Number() {
        return vc4Number;
    }

    /**
     * channelIfName set method
     * 
     * @param channelIfName channelIfName
     */
    public void setChannelIfName(String channelIfName) {
        this.channelIfName = channelIfName;
    }

    /**
     * position set method
     * 
     * @param position position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * setNumber set method
     * 
     * @param setNumber setNumber
     */
    public void setSetNumber(Integer setNumber) {
        this.setNumber = setNumber;
    }

    /**
     * timeslotlist set method
     * 
     * @param timeslotlist timeslotlist
     */
    public void setTimeslotlist(String timeslotlist) {
        this.timeslotlist = timeslotlist;
    }

    /**
     * vc12IfName set method
     * 
     * @param vc12IfName vc12IfName
     */
    public void setVc12IfName(String vc12IfName) {
        this.vc12IfName = vc12IfName;
    }

    /**
     * vc12Number set method
     * 
     * @param vc12Number vc12Number
     */
    public void setVc12Number(Integer vc12Number) {
        this.vc12Number = vc12Number;
    }

    /**
     * vc4IfName set method
     * 
     * @param vc4IfName vc4IfName
     */
    public void setVc4IfName(String vc4IfName) {
        this.vc4IfName = vc4IfName;
    }

    /**
     * vc4Number set method
     * 
     * @param vc4Number vc4Number
     */
    public void setVc4Number(Integer vc4Number) {
        this.vc4Number = vc4Number;
    }

}
