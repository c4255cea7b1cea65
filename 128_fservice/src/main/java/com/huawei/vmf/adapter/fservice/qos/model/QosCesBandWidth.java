/*
 * Holds one CES bandwidth estimate record for the QoS feature as eight Integer fields with plain
 * getters and setters, and tags itself with FeatureName.QOS through its VmfMO override. No field
 * is defaulted or validated, so every getter returns null until its setter runs. Equality and
 * hashing come from VmfMO, because the class overrides neither.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Description: CES bandwidth estimate information.
 *
 */
public class QosCesBandWidth extends VmfMO {
    private static final long serialVersionUID = 3731041508581204610L;

    /**
     * Each string constant equals the name of the field it labels; for example, Qos_Ces_Band_Width
     * is "cesBandWidth". Code that refers to properties by name can use these constants instead of
     * literals.
     */
    public static final String Qos_Seq_No = "seqNo";
    public static final String Qos_Encap_Type = "encapType";
    public static final String Qos_Service_Class = "serviceClass";
    public static final String Qos_Tdm_Encap_Num = "tdmEncapNum";
    public static final String Qos_Rtp_Header_Enable = "rtpHeaderEnable";
    public static final String Qos_Time_Slot = "timeSlot";
    public static final String Qos_Soh_Enalbe = "sohEnable";
    public static final String Qos_Ces_Band_Width = "cesBandWidth";

    // parameters
    private Integer seqNo;
    /**
     * All eight fields are boxed Integers, so null stands for a value that was never set.
     */
    private Integer encapType;
    private Integer serviceClass;
    private Integer tdmEncapNum;
    private Integer rtpHeaderEnable;
    private Integer timeSlot;
    private Integer sohEnable;
    private Integer cesBandWidth;

    /**
     * Returns the fixed QoS feature tag whatever the field values are.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Getters hand back the stored field directly, or null when the matching setter has not been
     * called.
     */
    public Integer getSeqNo() {
        return seqNo;
    }

    public Integer getEncapType() {
        return encapType;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getTdmEncapNum() {
        return tdmEncapNum;
    }

    public Integer getRtpHeaderEnable() {
        return rtpHeaderEnable;
    }

    public Integer getTimeSlot() {
        return timeSlot;
    }

    public Integer getSohEnable() {
        return sohEnable;
    }

    public Integer getCesBandWidth() {
        return cesBandWidth;
    }

    /**
     * Setters store the argument unchanged, including null and any number.
     */
    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public void setEncapType(Integer encapType) {
        this.encapType = encapType;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setTdmEncapNum(Integer tdmEncapNum) {
        this.tdmEncapNum = tdmEncapNum;
    }

    public void setRtpHeaderEnable(Integer rtpHeaderEnable) {
        this.rtpHeaderEnable = rtpHeaderEnable;
    }

    public void setTimeSlot(Integer timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setSohEnable(Integer sohEnable) {
        this.sohEnable = sohEnable;
    }

    public void setCesBandWidth(Integer cesBandWidth) {
        this.cesBandWidth = cesBandWidth;
    }
}
