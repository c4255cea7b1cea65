package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * Binds a logical interface and a QinQ ID to a physical port and an S-VLAN. Identity is the
 * (logicInfID, qinqID) pair only.
 */
public class TELogInfQinq
{
    private String logicInfID; // 逻辑口1

    private String qinqID; // QinQ ID

    /**
     * The port fields and svlanid stay 0 when the three-argument constructor is used.
     */
    private int slotid = 0;

    private int subslotid = 0;

    private int portid = 0;

    private int svlanid = 0; // svlanid

    /**
     * -1 is only the field default; both constructors overwrite it.
     */
    private int neid = -1;

    public TELogInfQinq(int neid, String logicInfID, String qinqID)
    {
        this.neid = neid;
        this.logicInfID = logicInfID;
        this.qinqID = qinqID;

    }

    /**
     * @param neid
     * @param logicInfID
     * @param qinqID
     * @param slotid
     * @param subslotid
     * @param portid
     * @param svlanid
     */
    public TELogInfQinq(int neid, String logicInfID, String qinqID,
            int slotid, int subslotid, int portid, int svlanid)
    {
        this.neid = neid;
        this.logicInfID = logicInfID;
        this.qinqID = qinqID;
        this.slotid = slotid;
        this.subslotid = subslotid;
        this.portid = portid;
        this.svlanid = svlanid;

    }

    /**
     * @return the logicInfID
     */
    public String getLogicInfID()
    {
        return logicInfID;
    }

    /**
     * @param logicInfID
     *            the logicInfID to set
     */
    public void setLogicInfID(String logicInfID)
    {
        this.logicInfID = logicInfID;
    }

    /**
     * @return the qinqID
     */
    public String getQinqID()
    {
        return qinqID;
    }

    /**
     * @param qinqID
     *            the qinqID to set
     */
    public void setQinqID(String qinqID)
    {
        this.qinqID = qinqID;
    }

    /**
     * @return the slotid
     */
    public int getSlotid()
    {
        return slotid;
    }

    /**
     * @param slotid
     *            the slotid to set
     */
    public void setSlotid(int slotid)
    {
        this.slotid = slotid;
    }

    /**
     * @return the subslotid
     */
    public int getSubslotid()
    {
        return subslotid;
    }

    /**
     * @param subslotid
     *            the subslotid to set
     */
    public void setSubslotid(int subslotid)
    {
        this.subslotid = subslotid;
    }

    /**
     * @return the portid
     */
    public int getPortid()
    {
        return portid;
    }

    /**
     * @param portid
     *            the portid to set
     */
    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    /**
     * @return the svlanid
     */
    public int getSvlanid()
    {
        return svlanid;
    }

    /**
     * @param svlanid
     *            the svlanid to set
     */
    public void setSvlanid(int svlanid)
    {
        this.svlanid = svlanid;
    }

    /**
     * Display name in the form slot-boardName-portName. Both names are looked up from the
     * configuration data of this NE at call time, using slotid and portid.
     */
    public String getQinqPortName()
    {
        TEBoard board = TEConfigurationDataMgr.getInstance()
                .getBoard(neid, slotid);
        String boardName = board.getBoardName();
        String portName = TEConfigurationDataMgr.getInstance()
                .getPortNameForPTN(neid, slotid, board.getBoardType(), portid);

        StringBuilder sb = new StringBuilder();
        sb.append(slotid).append('-').append(boardName).append(
                '-').append(portName);

        return sb.toString();
    }

    /**
     * Slot, port and S-VLAN are ignored here, so two bindings with the same IDs on different ports
     * are equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof TELogInfQinq))
        {
            return false;
        }
        TELogInfQinq data = (TELogInfQinq) obj;
        // Both IDs must be non-null, because equals and hashCode dereference them directly.
        return (getLogicInfID().equals(data.getLogicInfID())) && (getQinqID()
                        .equals(data.getQinqID()));

    }

    /**
     * Built from the same two IDs as equals.
     */
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + getLogicInfID().hashCode();
        result = 37 * result + getQinqID().hashCode();
        return result;
    }

}
