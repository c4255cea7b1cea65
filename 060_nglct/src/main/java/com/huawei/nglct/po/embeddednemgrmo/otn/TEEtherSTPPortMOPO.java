/*
 * Carries ten int values describing one port entry as a mutable bean, set and read through paired
 * accessors that do no range checks. Equality and hashing are inherited from Object, so two
 * instances with identical values compare unequal and are distinct keys in a HashMap or HashSet.
 * Code that removes duplicate entries must compare the fields itself. toString renders every field
 * for logging.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 以太网生成树端口查询
 */
public class TEEtherSTPPortMOPO
{
    private int PortID;

    private int PathCost;

    private int PortPriority;

    private int ChangeDetectionEnable;

    private int EdgePortAttr;

    private int PortEnable;

    private int PortState;

    /**
     * Declared int here, while the bridge-level class stores its field of the same name as short.
     * Copying this value into that class therefore needs a narrowing cast.
     */
    private int ProtocolEnable;

    private int PortDetectEnable;

    private int PortRule;

    public int getPortID()
    {
        return PortID;
    }

    public void setPortID(int portID)
    {
        PortID = portID;
    }

    public int getPathCost()
    {
        return PathCost;
    }

    public void setPathCost(int pathCost)
    {
        PathCost = pathCost;
    }

    public int getPortPriority()
    {
        return PortPriority;
    }

    public void setPortPriority(int portPriority)
    {
        PortPriority = portPriority;
    }

    public int getChangeDetectionEnable()
    {
        return ChangeDetectionEnable;
    }

    public void setChangeDetectionEnable(int changeDetectionEnable)
    {
        ChangeDetectionEnable = changeDetectionEnable;
    }

    public int getEdgePortAttr()
    {
        return EdgePortAttr;
    }

    public void setEdgePortAttr(int edgePortAttr)
    {
        EdgePortAttr = edgePortAttr;
    }

    public int getPortEnable()
    {
        return PortEnable;
    }

    public void setPortEnable(int portEnable)
    {
        PortEnable = portEnable;
    }

    public int getPortState()
    {
        return PortState;
    }

    public void setPortState(int portState)
    {
        PortState = portState;
    }

    public int getProtocolEnable()
    {
        return ProtocolEnable;
    }

    public void setProtocolEnable(int protocolEnable)
    {
        ProtocolEnable = protocolEnable;
    }

    public int getPortDetectEnable()
    {
        return PortDetectEnable;
    }

    public void setPortDetectEnable(int portDetectEnable)
    {
        PortDetectEnable = portDetectEnable;
    }

    public int getPortRule()
    {
        return PortRule;
    }

    public void setPortRule(int portRule)
    {
        PortRule = portRule;
    }

    /**
     * Lists every field in declaration order under the class name, with each value printed as a
     * decimal number.
     */
    @Override
    public String toString()
    {
        return "TEEtherSTPPortMOPO [PortID=" + PortID + ", PathCost=" + PathCost + ", PortPriority=" + PortPriority
                + ", ChangeDetectionEnable=" + ChangeDetectionEnable + ", EdgePortAttr=" + EdgePortAttr
                + ", PortEnable=" + PortEnable + ", PortState=" + PortState + ", ProtocolEnable=" + ProtocolEnable
                + ", PortDetectEnable=" + PortDetectEnable + ", PortRule=" + PortRule + "]";
    }

}
