package com.huawei.trans.basemoadapter.hibernate;

/**
 * Logical and physical ID of an NE.
 */
public class TENEInfoObj
{
    /**
     * Logical id, taken from the IS "neid" field.
     */
    private long logicID;

    /**
     * Physical id, parsed from the IS "physical_id" string.
     */
    private long phyID;

    public TENEInfoObj(long neid, long phyid)
    {
        logicID = neid;
        phyID = phyid;
    }

    /**
     * @return the logicID
     */
    public long getLogicID()
    {
        return logicID;
    }

    /**
     * @return the phyID
     */
    public long getPhyID()
    {
        return phyID;
    }

    /**
     * @param logicID the logicID to set
     */
    public void setLogicID(long logicID)
    {
        this.logicID = logicID;
    }

    /**
     * @param phyID the phyID to set
     */
    public void setPhyID(long phyID)
    {
        this.phyID = phyID;
    }

}
