/*
 * Describes one clock source with its ID, accuracy, class, two priorities, time source, type, a
 * current-trace flag and an optional port clock source group. Equality and hashing combine clockID
 * with type, so one ID under two types forms two distinct sources. toString nests the
 * TEE2EPortClockSourceInfo text when present.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.model;

/**
 * 时钟源类
 */
public class TEE2EClockSource {

    /**
     * 时钟源ID (唯一标识) 
     */
    private String clockID;
    
    /**
     * 时钟源精度
     */
    private int clockAccuracy;
    
    /**
     * 时钟源等级
     */
    private int clockClass;
    
    /**
     * 时钟源优先级1
     */
    private int clockPriority1;
    
    /**
     * 时钟源优先级2
     */
    private int clockPriority2;
    
    /**
     * 时钟源
     */
    private int clockTimeSource;
    
    /**
     * 时钟源类型
     */
    private int type;
    
    /**
    * 是否是当前跟踪参考
    */
    private int bIsCurrTrace;
    
    /**
     * The flag is a plain int, so callers decide which values mean traced; it starts at 0.
     */
    public int getbIsCurrTrace() {
        return bIsCurrTrace;
    }

    public void setbIsCurrTrace(int bIsCurrTrace) {
        this.bIsCurrTrace = bIsCurrTrace;
    }
    
    /**
    * 老化算子: 端口时钟源组实例
    */
    private TEE2EPortClockSourceInfo poPortClockSource;
    
    /**
     * Both clockID and type feed the hash to match equals. Example: clockID null and type 2 gives
     * (31 + 0) * 31 + 2 = 963.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((clockID == null) ? 0 : clockID.hashCode());
        result = prime * result + type;
        return result;
    }

    /**
     * A null clockID matches only another null clockID; String.equals makes ID comparison
     * case-sensitive, and type must also be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEE2EClockSource other = (TEE2EClockSource) obj;
        if (clockID == null) {
            if (other.clockID != null) {
                return false;
            }
        } else if (!clockID.equals(other.clockID)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

    /**
     * 重写toString方法
     * 
     * @return 输出字符串数据
     */
    @Override
    public String toString() {
        // poPortClockSource prints through its own toString, which uses square brackets, or as
        // null when unset.
        return "TEE2EClockSource(" + "clockID=" + getClockID() + ", clockAccuracy=" + getClockAccuracy()
            + ", clockClass=" + getClockClass() + ", clockPriority1=" + getClockPriority1()
            + ", clockPriority2=" + getClockPriority2() + ", clockTimeSource=" + getClockTimeSource() + ", type="
            + getType() + ", bIsCurrTrace=" + getbIsCurrTrace() + ", poPortClockSource=" + getPoPortClockSource() + ")";
    }

    public String getClockID() {
        return clockID;
    } 
    
    public void setClockID(String clockID) {
        this.clockID = clockID;
    } 
    
    public int getClockAccuracy() {
        return clockAccuracy;
    } 
    
    public void setClockAccuracy(int clockAccuracy) {
        this.clockAccuracy = clockAccuracy;
    } 
    
    public int getClockClass() {
        return clockClass;
    } 
    
    public void setClockClass(int clockClass) {
        this.clockClass = clockClass;
    } 
    
    public int getClockPriority1() {
        return clockPriority1;
    } 
    
    public void setClockPriority1(int clockPriority1) {
        this.clockPriority1 = clockPriority1;
    } 
    
    public int getClockPriority2() {
        return clockPriority2;
    } 
    
    public void setClockPriority2(int clockPriority2) {
        this.clockPriority2 = clockPriority2;
    }
    
    public int getClockTimeSource() {
        return clockTimeSource;
    }
    
    public void setClockTimeSource(int clockTimeSource) {
        this.clockTimeSource = clockTimeSource;
    } 
    
    public int getType() {
        return type;
    } 
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Returns the stored object, so changes to it reach this source directly.
     */
    public TEE2EPortClockSourceInfo getPoPortClockSource() {
        return poPortClockSource;
    } 
     
    /**
     * Null is accepted and leaves the source with no port group.
     */
    public void setPoPortClockSource(TEE2EPortClockSourceInfo poPortClockSource) {
        this.poPortClockSource = poPortClockSource;
    } 
    
}
