/*
 * Holds one record of per-slot statistics for FeatureName.CGN. The record has a slot, a statistics
 * window given by start and end time, a CPU value, and average and maximum send and receive rates
 * in packets and bits, all kept as text, plus an Integer time value. Callers fill it through the
 * setters and read it back through the getters, with nothing computed or checked in between.
 * Equality compares all thirteen fields after the parent's check, while the hash uses only the
 * slot, the two times and the CPU value.
 */
package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DisNATPyldIntNode extends VmfMO {
    
    /**
     * Each public constant holds text equal to the name of one private field below, so it can
     * serve as a key naming that field; there is exactly one constant per field.
     */
    public static final String SLOT_ID = "slotId";
    
    public static final String START_TIME = "startTime";
    
    public static final String END_TIME = "endTime";
    
    public static final String CPU = "cpu";
    
    public static final String TRANS_PAK_AVER = "transPakAver";
    
    public static final String TRANS_PAK_MAX = "transPakMax";
    
    public static final String TRANS_BIT_AVER = "transBitAver";
    
    public static final String TRANS_BIT_MAX = "transBitMax";
    
    public static final String RCV_PAK_AVER = "rcvPakAver";
    
    public static final String RCV_PAK_MAX = "rcvPakMax";
    
    public static final String RCV_BIT_AVER = "rcvBitAver";
    
    public static final String RCV_BIT_MAX = "rcvBitMax";
    
    /**
     * This key names the only field held as an Integer rather than a String.
     */
    public static final String TIME_VALUE = "timeValue";
    
    private static final long serialVersionUID = 436256279719818492L;
    
    /**
     * Returns a fixed constant, so every instance reports the same feature whatever its field
     * values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.CGN;
    }
    
    @Override
    public boolean equals(Object obj) {
        // A null argument is rejected before super.equals or getClass is reached, so neither of
        // them sees null.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // The parent's comparison runs before any field here is looked at, so whatever state VmfMO
        // compares must match as well.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rather than instanceof means a subclass instance is never equal
        // to an instance of this class, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DisNATPyldIntNode other = (DisNATPyldIntNode) obj;
        // Objects.equals treats two null fields as equal and null against non-null as unequal, so
        // partly filled records compare without throwing.
        return Objects.equals(this.slotId, other.slotId)
                && Objects.equals(this.startTime, other.startTime)
                && Objects.equals(this.endTime, other.endTime)
                && Objects.equals(this.cpu, other.cpu)
                && Objects.equals(this.transPakAver, other.transPakAver)
                && Objects.equals(this.transPakMax, other.transPakMax)
                && Objects.equals(this.transBitAver, other.transBitAver)
                && Objects.equals(this.transBitMax, other.transBitMax)
                && Objects.equals(this.rcvPakAver, other.rcvPakAver)
                && Objects.equals(this.rcvPakMax, other.rcvPakMax)
                && Objects.equals(this.rcvBitAver, other.rcvBitAver)
                && Objects.equals(this.rcvBitMax, other.rcvBitMax)
                && Objects.equals(this.timeValue, other.timeValue);
    }
    
    /**
     * Only slotId, startTime, endTime and cpu feed the hash. Because equals requires these to
     * match, equal records still hash alike, and records differing only in their rates collide.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the field's hash, using 0 for null; int arithmetic
        // wraps on overflow. Example: a parent hash of 1 with all four fields null gives 31, 961,
        // 29791, then 923521.
        result = prime * result + ((slotId == null) ? 0 : slotId.hashCode());
        result = prime * result
                + ((startTime == null) ? 0 : startTime.hashCode());
        result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
        result = prime * result + ((cpu == null) ? 0 : cpu.hashCode());
        return result;
    }
    
    /**
     * 槽位号
     */
    private String slotId;
    
    /**
     * 统计开始时间
     */
    private String startTime;
    
    /**
     * 统计结束时间
     */
    private String endTime;
    
    /**
     * CPU使用率
     */
    private String cpu;
    
    /**
     * 平均发送报文速率，单位PPS
     */
    private String transPakAver;
    
    /**
     * 最大发送报文速率，单位PPS
     */
    private String transPakMax;
    
    /**
     * 平均发送比特率，单位bps
     */
    private String transBitAver;
    
    /**
     * 最大发送比特率，单位bps
     */
    private String transBitMax;
    
    /**
     * 平均接收报文速率，单位PPS
     */
    private String rcvPakAver;
    
    /**
     * 最大接收报文速率，单位PPS
     */
    private String rcvPakMax;
    
    /**
     * 平均接收比特率，单位bps
     */
    private String rcvBitAver;
    
    /**
     * 最大接收比特率，单位bps
     */
    private String rcvBitMax;
    
    /**
     * 时间
     */
    private Integer timeValue;
    
    /**
     * 获取 槽位号
     * 
     * @return 槽位号
     */
    public String getSlotId() {
        // Getters return the stored reference as it is, so a field that was never set yields null.
        return slotId;
    }
    
    /**
     * 获取 统计开始时间
     * 
     * @return 统计开始时间
     */
    public String getStartTime() {
        return startTime;
    }
    
    /**
     * 获取 统计结束时间
     * 
     * @return 统计结束时间
     */
    public String getEndTime() {
        return endTime;
    }
    
    /**
     * 获取 CPU使用率
     * 
     * @return CPU使用率
     */
    public String getCpu() {
        // The CPU value comes back as the text it was stored with; no unit or range is applied
        // here.
        return cpu;
    }
    
    /**
     * 获取 平均发送报文速率，单位PPS
     * 
     * @return 平均发送报文速率，单位PPS
     */
    public String getTransPakAver() {
        // Rates are kept as strings, so any numeric use needs the caller to parse them and to
        // handle null or malformed text.
        return transPakAver;
    }
    
    /**
     * 获取 最大发送报文速率，单位PPS
     * 
     * @return 最大发送报文速率，单位PPS
     */
    public String getTransPakMax() {
        return transPakMax;
    }
    
    /**
     * 获取 平均发送比特率，单位bps
     * 
     * @return 平均发送比特率，单位bps
     */
    public String getTransBitAver() {
        return transBitAver;
    }
    
    /**
     * 获取 最大发送比特率，单位bps
     * 
     * @return 最大发送比特率，单位bps
     */
    public String getTransBitMax() {
        return transBitMax;
    }
    
    /**
     * 获取 平均接收报文速率，单位PPS
     * 
     * @return 平均接收报文速率，单位PPS
     */
    public String getRcvPakAver() {
        return rcvPakAver;
    }
    
    /**
     * 获取 最大接收报文速率，单位PPS
     * 
     * @return 最大接收报文速率，单位PPS
     */
    public String getRcvPakMax() {
        return rcvPakMax;
    }
    
    /**
     * 获取 平均接收比特率，单位bps
     * 
     * @return 平均接收比特率，单位bps
     */
    public String getRcvBitAver() {
        return rcvBitAver;
    }
    
    /**
     * 获取 最大接收比特率，单位bps
     * 
     * @return 最大接收比特率，单位bps
     */
    public String getRcvBitMax() {
        return rcvBitMax;
    }
    
    /**
     * 获取 时间
     * 
     * @return 时间
     */
    public Integer getTimeValue() {
        // Returns the boxed Integer, which is null until setTimeValue is called; unboxing it
        // unchecked would throw NullPointerException.
        return timeValue;
    }
    
    /**
     * 设置 槽位号
     * 
     * @param slotId
     *            槽位号
     */
    public void setSlotId(String slotId) {
        // Setters store the argument without validation, so null or empty text is accepted.
        // Changing slotId, startTime, endTime or cpu after the record is placed in a hash-based
        // collection changes its hash.
        this.slotId = slotId;
    }
    
    /**
     * 设置 统计开始时间
     * 
     * @param startTime
     *            统计开始时间
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    /**
     * 设置 统计结束时间
     * 
     * @param endTime
     *            统计结束时间
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    /**
     * 设置 CPU使用率
     * 
     * @param cpu
     *            CPU使用率
     */
    public void setCpu(String cpu) {
        this.cpu = cpu;
    }
    
    /**
     * 设置 平均发送报文速率，单位PPS
     * 
     * @param transPakAver
     *            平均发送报文速率，单位PPS
     */
    public void setTransPakAver(String transPakAver) {
        this.transPakAver = transPakAver;
    }
    
    /**
     * 设置 最大发送报文速率，单位PPS
     * 
     * @param transPakMax
     *            最大发送报文速率，单位PPS
     */
    public void setTransPakMax(String transPakMax) {
        this.transPakMax = transPakMax;
    }
    
    /**
     * 设置 平均发送比特率，单位bps
     * 
     * @param transBitAver
     *            平均发送比特率，单位bps
     */
    public void setTransBitAver(String transBitAver) {
        this.transBitAver = transBitAver;
    }
    
    /**
     * 设置 最大发送比特率，单位bps
     * 
     * @param transBitMax
     *            最大发送比特率，单位bps
     */
    public void setTransBitMax(String transBitMax) {
        this.transBitMax = transBitMax;
    }
    
    /**
     * 设置 平均接收报文速率，单位PPS
     * 
     * @param rcvPakAver
     *            平均接收报文速率，单位PPS
     */
    public void setRcvPakAver(String rcvPakAver) {
        this.rcvPakAver = rcvPakAver;
    }
    
    /**
     * 设置 最大接收报文速率，单位PPS
     * 
     * @param rcvPakMax
     *            最大接收报文速率，单位PPS
     */
    public void setRcvPakMax(String rcvPakMax) {
        this.rcvPakMax = rcvPakMax;
    }
    
    /**
     * 设置 平均接收比特率，单位bps
     * 
     * @param rcvBitAver
     *            平均接收比特率，单位bps
     */
    public void setRcvBitAver(String rcvBitAver) {
        this.rcvBitAver = rcvBitAver;
    }
    
    /**
     * 设置 最大接收比特率，单位bps
     * 
     * @param rcvBitMax
     *            最大接收比特率，单位bps
     */
    public void setRcvBitMax(String rcvBitMax) {
        this.rcvBitMax = rcvBitMax;
    }
    
    /**
     * 设置 时间
     * 
     * @param timeValue
     *            时间
     */
    public void setTimeValue(Integer timeValue) {
        // Changing timeValue affects equality only, since it is not part of the hash.
        this.timeValue = timeValue;
    }
}
