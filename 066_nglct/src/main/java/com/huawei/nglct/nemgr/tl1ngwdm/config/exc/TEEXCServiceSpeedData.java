/*
 * Holds one service type entry: a type number, a display name, a speed and a time slot count.
 * Equality, hashing and ordering all use serviceTypeNum alone, so two entries with the same number
 * match in sets and maps even when their names, speeds or slot counts differ.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

public class TEEXCServiceSpeedData implements Cloneable, Comparable
{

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

    /**
     * Returns the service type name, so a list of these objects displays the names.
     */
    public String toString()
    {
        return getServiceType();
    }

    public boolean equals(Object obj)
    {
        // Only serviceTypeNum is compared, and a null or foreign object is never equal.
        if ((obj instanceof TEEXCServiceSpeedData)
                && ((TEEXCServiceSpeedData) obj).serviceTypeNum == serviceTypeNum)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int hashCode = 17;
        // Uses the same single field as equals, so equal objects share a hash. For example, type 5
        // hashes to 37*17+5 = 634.
        hashCode = 37 * hashCode + serviceTypeNum;

        return hashCode;
    }

    public int compareTo(Object o)
    {
        // Any other object, including null, sorts before this one rather than throwing.
        if (!(o instanceof TEEXCServiceSpeedData))
        {
            return -1;
        }

        TEEXCServiceSpeedData other = (TEEXCServiceSpeedData) o;

        // Sorts by ascending type number. Type 3 against type 7 gives -4.
        return serviceTypeNum - other.serviceTypeNum;
    }

    /**
     * Getter方法
     */
    public String getServiceType()
    {
        return serviceType;
    }

    /**
     * Setter方法
     */
    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }

    /**
     * Getter方法
     */
    public int getServiceTypeNum()
    {
        return serviceTypeNum;
    }

    /**
     * Setter方法
     */
    public void setServiceTypeNum(int serviceTypeNum)
    {
        this.serviceTypeNum = serviceTypeNum;
    }

    /**
     * Getter方法
     */
    public int getSpeed()
    {
        return speed;
    }

    /**
     * Setter方法
     */
    public void setSpeed(int speed)
    {
        this.speed = speed;
    }

    /**
     * Getter方法
     */
    public int getTimeSlotNum()
    {
        return timeSlotNum;
    }

    /**
     * Setter方法
     */
    public void setTimeSlotNum(int timeSlotNum)
    {
        this.timeSlotNum = timeSlotNum;
    }
}
