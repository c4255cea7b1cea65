package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;

import java.util.Calendar;

/**
 * the pfm record class 
 *
 */
public class TEHisPfmRecord implements Cloneable
{
    /**
     * the pfm monitor object
     */
    TETL1PfmMonObjID pfmmonobj = new TETL1PfmMonObjID();

    /**
     * the pfm peid
     */
    int peid = -1;

    /**
     * the pfm  name;
     */
    String peName = null;

    /**
     * the pfm  period
     */
    int period = -1;

    /**
     * the pfm  start time.
     */
    String startTime = null;

    /**
     * the start time of calendar
     */
    java.util.Calendar startCal = null;

    /**
     *  the pfm  end time.
     */
    String endTime = null;

    /**
     * the start date of pfm.
     */
    String startDate = null;

    /**
     * the end date of pfm.
     */
    String endDate = null;

    /**
     * the pfm  available value.
     */
    double peValue = 0;

    /**
     * the location.
     */
    String location = "";

    /**
     * the diretion.
     */
    String direction = "";

    /**
     * the validity.
     */
    String validity = "";

    /**
     * to get the end time.
     * @return the pfm end time
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * to set the end time of pfm.
     * @param endTime the pfm end time.
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * to get the peid.
     * @return the peid of pfm
     */
    public int getPeid()
    {
        return peid;
    }

    /**
     * to set the peid of pfm.
     * @param peid the pfm peid
     */
    public void setPeid(int peid)
    {
        this.peid = peid;
    }

    /**
     * to get the pe name of pfm.
     * @return Name the pfm display Name
     */
    public String getPeName()
    {
        return peName;
    }

    /**
     * to set the pe name of pfm.
     * @param peName the pfm peName.
     */
    public void setPeName(String peName)
    {
        this.peName = peName;
    }

    /**
     * to get the period.
     * @return the pfm period
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * to set the period to pfm.
     * @param period the pfm period
     */
    public void setPeriod(int period)
    {
        this.period = period;
    }

    /**
     * to get the peValue.
     * @return the pfm current value
     */
    public double getPeValue()
    {
        return peValue;
    }

    /**
     * to set the pe value to pfm.
     * @param peValue the pfm pe Value
     */
    public void setPeValue(double peValue)
    {
        this.peValue = peValue;
    }

    /**
     * to get the pfm monitor  object.
     * @return the pfm monitor  object Id
     */
    public TETL1PfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    /**
     * to set the pe monitor object to pfm.
     * @param pfmmonobj the pe monitor object
     */
    public void setPfmmonobj(TETL1PfmMonObjID pfmmonobj)
    {
        this.pfmmonobj = pfmmonobj;
    }

    /**
     * to get the pfm start time.
     * @return the pfm start time
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * to get the direction
     * @return the pfm direction
     */
    public String getDirection()
    {
        return direction;
    }

    /**
     * to set the direction.
     * @param direction the pfm direction
     */
    public void setDirection(String direction)
    {
        this.direction = direction;
    }

    /**
     * to get the pfm end date
     * @return the pfm end date
     */
    public String getEndDate()
    {
        return endDate;
    }

    /**
     * to set the pfm end date
     * @param endDate the pfm end date
     */
    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    /**
     * to get the locatation.
     * @return the locatation
     */
    public String getLocation()
    {
        return location;
    }

    /**
     * to set the pfm locatation
     * @param location the pfm locatation
     */
    public void setLocation(String location)
    {
        this.location = location;
    }

    /**
     * to get the pfm start date.
     * @return the pfm start date
     */
    public String getStartDate()
    {
        return startDate;
    }

    /**
     * to set the pfm start date
     * @param startDate the pfm startDate date
     */
    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    /**
     * to get the validity.
     * @return the validity
     */
    public String getValidity()
    {
        return validity;
    }

    /**
     * to set the validity
     * @param validity the pfm validity
     */
    public void setValidity(String validity)
    {
        this.validity = validity;
    }

    /**
     * to set the pfm start time
     * @param startTime the pfm start time
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * to clone the current record
     */
    public Object clone()
    {
        // If super.clone fails, the error is logged and null is returned, so callers must handle
        // null.
        TEHisPfmRecord o = null;
        try
        {
            // This is a shallow copy. The clone shares pfmmonobj and startCal with the original,
            // so the path rewrite in the filter would affect both.
            o = (TEHisPfmRecord)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            TELogFactory.getNormalLogger().error("TEHisPfmRecord.clone() fail!", e);
        }
        return o;
    }

    /**
     * to check whether the current record and latest record are equal.
     */
    public boolean equals(Object obj)
    {
        if(null == obj || ! (obj instanceof TEHisPfmRecord))
        {
            return false;
        }

        TEHisPfmRecord record = (TEHisPfmRecord)obj;
        // Equality uses only peid, period, endTime and the monitor object. Records that differ in
        // value or start time are still equal. A null endTime equals only another null
        // endTime.
        return (this.peid == record.peid
                && this.period == record.period
                && (this.endTime == null ? record.endTime == null
                        : this.endTime.equals(record.endTime)) && this.pfmmonobj
                .equals(record.pfmmonobj));
    }

    public int hashCode()
    {
        // The hash uses the same four fields as equals and lets endTime and pfmmonobj be null, so
        // equal records always hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.peid;
        result = prime * result + this.period;
        result = prime * result + ((this.endTime == null) ? 0 : this.endTime.hashCode());
        result = prime * result + ((this.pfmmonobj == null) ? 0 : this.pfmmonobj.hashCode());
        return result;
    }

    /**
     * to get the start time of calendar.
     * @return the start time of  calendar
     */
    public Calendar getStartCal()
    {
        return startCal;
    }

    /**
     * to set the pfm start time of calendar.
     * @param startCal the pfm start of calendar.
     */
    public void setStartCal(Calendar startCal)
    {
        this.startCal = startCal;
    }
}
