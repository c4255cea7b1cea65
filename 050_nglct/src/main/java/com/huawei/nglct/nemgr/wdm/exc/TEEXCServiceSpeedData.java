/*
 * Holds one configured service type: its numeric code, display name, speed and time-slot count, as
 * built by TEEXCSpeedConstant and matched by TEEXCQueryBean. Equality, hashing and ordering all
 * use only the numeric code, so entries that share a code but differ in name or speed count as
 * equal.
 */
package com.huawei.nglct.nemgr.wdm.exc;

public class TEEXCServiceSpeedData implements Cloneable, Comparable
{
    private int serviceTypeNum; // 业务类型（数字）

    private String serviceType; // 业务类型（字符串）

    private int speed; // 对应速率

    private int timeSlotNum; // 对应时隙数

    public TEEXCServiceSpeedData()
    {
        this.serviceTypeNum = 0;
        this.serviceType = "";
        this.speed = 0;
        this.timeSlotNum = 0;
    }

    public TEEXCServiceSpeedData(int serviceTypeNum, String serviceType, int speed, int timeSlotNum)
    {
        this.serviceTypeNum = serviceTypeNum;
        this.serviceType = serviceType;
        this.speed = speed;
        this.timeSlotNum = timeSlotNum;
    }

    /**
     * Returns the display name, so lists of entries show readable text.
     */
    public String toString()
    {
        return getServiceType();
    }

    public Object clone()
    {
        try
        {
            // The class implements Cloneable, so the clone cannot fail; the shallow copy is
            // independent because the fields are ints and an immutable String.
            return super.clone();
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof TEEXCServiceSpeedData
                && ((TEEXCServiceSpeedData) obj).serviceTypeNum == this.serviceTypeNum)
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        int hashCode = 17;
        // For code 5 this gives 37*17+5 = 634; it agrees with equals because both use only
        // serviceTypeNum.
        hashCode = 37 * hashCode + this.serviceTypeNum;
        return hashCode;
    }

    public int compareTo(Object o)
    {
        // Any object of another type sorts after this one.
        if (!(o instanceof TEEXCServiceSpeedData))
        {
            return -1;
        }

        TEEXCServiceSpeedData other = (TEEXCServiceSpeedData) o;
        return this.serviceTypeNum - other.serviceTypeNum;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }

    public int getServiceTypeNum()
    {
        return serviceTypeNum;
    }

    public void setServiceTypeNum(int serviceTypeNum)
    {
        this.serviceTypeNum = serviceTypeNum;
    }

    public int getSpeed()
    {
        return speed;
    }

    public void setSpeed(int speed)
    {
        this.speed = speed;
    }

    public int getTimeSlotNum()
    {
        return timeSlotNum;
    }

    public void setTimeSlotNum(int timeSlotNum)
    {
        this.timeSlotNum = timeSlotNum;
    }
}
