/*
 * Holds one link between a source and a sink endpoint, each given as NE, slot and port IDs, plus
 * direction and reserve values that are only stored and returned. The two port-name methods turn
 * an endpoint into a display name by finding the physical NE and then looking up the board type
 * and port name in the configuration data.
 */
package com.huawei.nglct.nemgr.necommon.oppositene;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class OppositeNeAttribute
{
    private int srcneid;
    private int srcslotid;
    private int srcportid;

    private int snkneid;
    private int snkslotid;
    private int snkportid;

    private int direction;

    private int reserve;

    public OppositeNeAttribute()
    {

    }

    /**
     * direction and reserve are not set here and stay 0 until their setters are called.
     */
    public OppositeNeAttribute(int srcneid, int srcslotid, int srcportid, int snkneid,
        int snkslotid, int snkportid)
    {
        super();
        this.srcneid = srcneid;
        this.srcslotid = srcslotid;
        this.srcportid = srcportid;
        this.snkneid = snkneid;
        this.snkslotid = snkslotid;
        this.snkportid = snkportid;
    }

    /**
     * Returns the int sink NE ID widened to long, unlike the source getter, which returns int.
     */
    public long getSnkneid()
    {
        return snkneid;
    }

    public String getSnkportName()
    {
        // The stored ID is first mapped to its physical NE, and that NE's own ID, not snkneid, is
        // then used for the board type and port name lookups.
        TENE ne = TENEListMgr.getInstance().getPhyNE(snkneid);

        return TEConfigurationDataMgr.getInstance().getPortName(ne.getNEID(), snkslotid,
            TEConfigurationDataMgr.getInstance().getBoardType(ne.getNEID(), snkslotid), snkportid);
    }

    public String getSrcportName()
    {
        // Same resolution as getSnkportName, applied to the source NE, slot and port.
        TENE ne = TENEListMgr.getInstance().getPhyNE(srcneid);

        return TEConfigurationDataMgr.getInstance().getPortName(ne.getNEID(), srcslotid,
            TEConfigurationDataMgr.getInstance().getBoardType(ne.getNEID(), srcslotid), srcportid);
    }

    public void setSrcneid(int srcneid)
    {
        this.srcneid = srcneid;
    }

    public void setSrcslotid(int srcslotid)
    {
        this.srcslotid = srcslotid;
    }

    public void setSrcportid(int srcportid)
    {
        this.srcportid = srcportid;
    }

    public void setSnkneid(int snkneid)
    {
        this.snkneid = snkneid;
    }

    public void setSnkslotid(int snkslotid)
    {
        this.snkslotid = snkslotid;
    }

    public void setSnkportid(int snkportid)
    {
        this.snkportid = snkportid;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public void setReserve(int reserve)
    {
        this.reserve = reserve;
    }

    public int getSrcneid()
    {
        return srcneid;
    }

    public int getSrcslotid()
    {
        return srcslotid;
    }

    public int getSrcportid()
    {
        return srcportid;
    }


    public int getSnkslotid()
    {
        return snkslotid;
    }

    public int getSnkportid()
    {
        return snkportid;
    }

    public int getDirection()
    {
        return direction;
    }

    public int getReserve()
    {
        return reserve;
    }

}
