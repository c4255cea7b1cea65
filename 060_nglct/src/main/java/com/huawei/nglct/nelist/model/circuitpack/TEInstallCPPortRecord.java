/*
 * Describes a group of installable ports of one type on a circuit pack: name, interface level,
 * signal type, usage, dynamic type, port IDs, sub group, mode, AID prefix and port offset. The low
 * byte of signalType classifies the port as optical (1) or electric (0). clone gives each copy its
 * own port ID list. equals and hashCode compare every field except pathTypeDefine.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;

public class TEInstallCPPortRecord implements Cloneable
{
    public int portType = 0;

    public String portName = "";

    public int interfaceLevel = 0;

    public int signalType = 0;

    public int portUsage = 0;

    public int portDynType = 0;

    public int pathTypeDefine = 0;

    public ArrayList<Integer> portIDList = new ArrayList<Integer>();

    public int subFBGroup;
    public int cpMode;

    public int default_subcard_id = 255;
    public String aidFrefix = "FAC";

    public int portOffset = 0;

    /**
     * signalType 0xFF counts as neither optical nor electric under the checks below, and
     * portDynType starts at 1 here.
     */
    public TEInstallCPPortRecord()
    {
        interfaceLevel = 0;
        portType = 0;
        subFBGroup = 0;
        signalType = 0xFF;
        portUsage = 0x04;
        portDynType = 0x01;
        cpMode = 0;
        portIDList.clear();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show in this record; subFBGroup,
     * cpMode and portOffset stay 0 and aidFrefix stays "FAC".
     */
    public TEInstallCPPortRecord(int portType, int level, ArrayList portIDList, int signalType,
        int portUsage, int dynType)
    {
        this.portType = portType;
        this.interfaceLevel = level;
        this.portIDList = portIDList;
        this.signalType = signalType;
        this.portUsage = portUsage;
        this.portDynType = dynType;
    }

    /**
     * Copies the IDs into this record's own list instead of keeping the argument; passing a null
     * list makes addAll throw NullPointerException.
     */
    public TEInstallCPPortRecord(int portType, int iSubFBGroup, int level, ArrayList portIDList,
        int signalType, int portUsage, int dynType, int cpMode, String aidFrefix, int portOffset)
    {
        this.interfaceLevel = level;
        this.portType = portType;
        this.subFBGroup = iSubFBGroup;
        this.signalType = signalType;
        this.portUsage = portUsage;
        this.portDynType = dynType;
        this.cpMode = cpMode;
        this.portIDList.addAll(portIDList);
        this.aidFrefix = aidFrefix;
        this.portOffset = portOffset;
    }

    /**
     * Appends rather than replaces: existing [1] with [2, 3] becomes [1, 2, 3]; a null or empty
     * argument leaves the list as it is.
     */
    public void setPortIDList(ArrayList portIDList)
    {
        if (null == portIDList || portIDList.isEmpty())
        {
            return;
        }

        this.portIDList.addAll(portIDList);
    }

    public ArrayList<Integer> getPortIDList()
    {
        return portIDList;
    }

    public boolean isOpticalPortType()
    {
        // Masks to the low byte, so 0x101 counts as optical just like 0x01.
        if ((signalType & (0xff)) == 0x1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isElectricPortType()
    {
        if ((signalType & (0xff)) == 0x0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Builds a new port ID list for the copy, so the two records do not share IDs; when cloning
     * fails the message is logged and null is returned.
     */
    public Object clone()
    {
        TEInstallCPPortRecord result = null;
        try
        {
            result = (TEInstallCPPortRecord)super.clone();
            result.portIDList = new ArrayList();
            if (null != portIDList)
            {
                int size = portIDList.size();
                for (int i = 0; i < size; ++i)
                {
                    result.portIDList.add(portIDList.get(i));
                }
            }
        }
        catch (CloneNotSupportedException ex)
        {
            TELogFactory.getNormalLogger().error(ex.getMessage());
        }
        return result;
    }

    public int getPortUsage()
    {
        return portUsage;
    }

    public void setPortUsage(int portUsage)
    {
        this.portUsage = portUsage;
    }

    /**
     * Uses the same fields as equals so equal records hash alike; the port ID list's hash depends
     * on element order.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((aidFrefix == null) ? 0 : aidFrefix.hashCode());
        result = prime * result + cpMode;
        result = prime * result + default_subcard_id;
        result = prime * result + interfaceLevel;
        result = prime * result + portDynType;
        result = prime * result + ((portIDList == null) ? 0 : portIDList.hashCode());
        result = prime * result + ((portName == null) ? 0 : portName.hashCode());
        result = prime * result + portOffset;
        result = prime * result + portType;
        result = prime * result + portUsage;
        result = prime * result + signalType;
        result = prime * result + subFBGroup;
        return result;
    }

    /**
     * List comparison is order-sensitive, so port IDs [1, 2] and [2, 1] make two records unequal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEInstallCPPortRecord other = (TEInstallCPPortRecord)obj;
        if (aidFrefix == null)
        {
            if (other.aidFrefix != null)
                return false;
        }
        else if (!aidFrefix.equals(other.aidFrefix))
            return false;
        if (cpMode != other.cpMode)
            return false;
        if (default_subcard_id != other.default_subcard_id)
            return false;
        if (interfaceLevel != other.interfaceLevel)
            return false;
        if (portDynType != other.portDynType)
            return false;
        if (portIDList == null)
        {
            if (other.portIDList != null)
                return false;
        }
        else if (!portIDList.equals(other.portIDList))
            return false;
        if (portName == null)
        {
            if (other.portName != null)
                return false;
        }
        else if (!portName.equals(other.portName))
            return false;
        if (portOffset != other.portOffset)
            return false;
        if (portType != other.portType)
            return false;
        if (portUsage != other.portUsage)
            return false;
        if (signalType != other.signalType)
            return false;
        if (subFBGroup != other.subFBGroup)
            return false;
        return true;
    }
}
