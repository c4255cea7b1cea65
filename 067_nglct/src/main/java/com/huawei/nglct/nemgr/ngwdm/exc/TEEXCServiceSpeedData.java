/*
 * One row of the service-type table: a numeric code, a display name, a speed and a timeslot count.
 * Equality, hashing and ordering all look only at serviceTypeNum, so two entries with the same
 * number but different names count as equal and sort together. toString returns the name.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

public class TEEXCServiceSpeedData implements Cloneable, Comparable
{

    /**
     * The no-argument constructor leaves all numbers at 0 and the name at "".
     */
    private int serviceTypeNum = 0;

    private String serviceType = "";

    private int speed = 0;

    private int timeSlotNum = 0;

    public TEEXCServiceSpeedData()
    {

    }

    public TEEXCServiceSpeedData(int serviceTypeNum, String serviceType, int speed, int timeSlotNum)
    {
        this.serviceTypeNum = serviceTypeNum;
        this.serviceType = serviceType;
        this.speed = speed;
        this.timeSlotNum = timeSlotNum;
    }

    public String toString()
    {
        return getServiceType();
    }

    public boolean equals(Object obj)
    {
        if ((obj instanceof TEEXCServiceSpeedData)
                && ((TEEXCServiceSpeedData)obj).serviceTypeNum == this.serviceTypeNum)
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Depends only on serviceTypeNum, which keeps it in line with equals. For number 5 it
        // gives 37*17 + 5 = 634.
        int hashCode = 17; // 基数
        hashCode = 37 * hashCode + this.serviceTypeNum;
        return hashCode; // 返回结果
    }

    public int compareTo(Object o)
    {
        if (!(o instanceof TEEXCServiceSpeedData))
        {
            // Any object that is not a TEEXCServiceSpeedData compares as smaller than this one.
            return -1;
        }

        TEEXCServiceSpeedData other = (TEEXCServiceSpeedData)o;

        // Orders entries by ascending number. For 3 against 7 this returns -4.
        return serviceTypeNum - other.serviceTypeNum;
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
