package com.huawei.nglct.nemgr.tl1marine.channel;

import com.huawei.nglct.tl1.TETL1CommonUtil;

/**通道显示树的类

 */
public class TEPathViewTreeOBJ
{
    /**
     * Defaults to true, so a node is settable unless cleared explicitly.
     */
    private boolean isSetState = true;

    private boolean isSetMaintance = true;

    private String mod2; // 逻辑端口类型

    private String state;

    private String maintance; // 维护状态

    /**
     * Tree nodes are linked by id and pid strings; the comparator does not use them.
     */
    private String id = ""; // 当前节点id，由slotid和portid组成

    private String pid = ""; // 父节点id,由slotid和portid组成

    private String name = ""; // 节点名称，由portType和pathId组成

    private String portName = ""; // 端口名称，由slot、port、portType和pathID组成

    /**
     * Starts at -1 until the client assigns a node type.
     */
    private int sortid = -1; // 客户端使用，树节点的类型 

    private int portid = -1;

    private int pathID = -1;

    /**
     * The comparator's primary sort key, where lower values come first; it defaults to 10.
     */
    private int seqenceLevel = 10;

    private int topAlarmLevel = 0;

    private int slotID = -1;

    private int shelf = -1;

    private int neid = -1;

    private String aid = "";

    private int canAddPort = 0;

    private int canDelPort = 0;

    private int canModifyPort = 0;

    private String portSpeed;

    private boolean isDynPortBoardType = false; // 是否为动态背板

    /* 逻辑端口在时隙不够时是否在位，0为端口不在位，1为端口在位 */
    private int logicPortInPosition = 0;

    /**
     * The secondary sort key, compared as a string, so "10" sorts before "9".
     */
    private String index = "";
    
    private String portType="";
    /**
     * 是否可见
     */
    private boolean canVisable= true;
    
    /**
     * Getter method for <code>isDynPortBoardType</code>
     * 
     * @return Returns the isDynPortBoardType.
     */
    public boolean getIsDynPortBoardType()
    {
        return isDynPortBoardType;
    }

    /**
     * Setter method for <code>isDynPortBoardType</code>
     * 
     * @param isDynPortBoardType
     *            The isDynPortBoardType to set.
     */
    public void setIsDynPortBoardType(boolean isDynPortBoardType)
    {
        this.isDynPortBoardType = isDynPortBoardType;
    }

    /**
     * Getter method for <code>isSetState</code>
     * 
     * @return Returns the isSetState.
     */
    public boolean getSetState()
    {
        return isSetState;
    }

    /**
     * Setter method for <code>isSetState</code>
     * 
     * @param isSetState
     *            The isSetState to set.
     */
    public void setSetState(boolean isSetState)
    {
        this.isSetState = isSetState;
    }

    /**
     * Getter method for <code>isSetMaintance</code>
     * 
     * @return Returns the isSetMaintance.
     */
    public boolean getSetMaintance()
    {
        return isSetMaintance;
    }

    /**
     * Setter method for <code>isSetMaintance</code>
     * 
     * @param isSetMaintance
     *            The isSetMaintance to set.
     */
    public void setSetMaintance(boolean isSetMaintance)
    {
        this.isSetMaintance = isSetMaintance;
    }

    /**
     * Returns the path ID parsed from the AID.
     * 
     * @return Returns the pathID.
     */
    public int getPathID()
    {
        // Ignores the pathID field and reparses the AID every time; index 4 of the parsed AID has
        // to be numeric, otherwise this throws.
        String[] str = TETL1CommonUtil.parseAID(aid, neid);
        int pathID = Integer.parseInt(str[4]);
        return pathID;
    }

    /**
     * Getter method for <code>mod2</code>
     * 
     * @return Returns the mod2.
     */
    public String getMod2()
    {
        return mod2;
    }

    /**
     * Setter method for <code>mod2</code>
     * 
     * @param mod2
     *            The mod2 to set.
     */
    public void setMod2(String mod2)
    {
        this.mod2 = mod2;
    }

    /**
     * Getter method for <code>state</code>
     * 
     * @return Returns the state.
     */
    public String getState()
    {
        return state;
    }

    /**
     * Setter method for <code>state</code>
     * 
     * @param state
     *            The state to set.
     */
    public void setState(String state)
    {
        this.state = state;
    }

    /**
     * Getter method for <code>maintance</code>
     * 
     * @return Returns the maintance.
     */
    public String getMaintance()
    {
        return maintance;
    }

    /**
     * Setter method for <code>maintance</code>
     * 
     * @param maintance
     *            The maintance to set.
     */
    public void setMaintance(String maintance)
    {
        this.maintance = maintance;
    }

    /**
     * Getter method for <code>id</code>
     * 
     * @return Returns the id.
     */
    public String getId()
    {
        return id;
    }

    /**
     * Setter method for <code>id</code>
     * 
     * @param id
     *            The id to set.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Getter method for <code>pid</code>
     * 
     * @return Returns the pid.
     */
    public String getPid()
    {
        return pid;
    }

    /**
     * Setter method for <code>pid</code>
     * 
     * @param pid
     *            The pid to set.
     */
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * Getter method for <code>name</code>
     * 
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Setter method for <code>name</code>
     * 
     * @param name
     *            The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Getter method for <code>portName</code>
     * 
     * @return Returns the portName.
     */
    public String getPortName()
    {
        return portName;
    }

    /**
     * Setter method for <code>portName</code>
     * 
     * @param portName
     *            The portName to set.
     */
    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    /**
     * Getter method for <code>sortid</code>
     * 
     * @return Returns the sortid.
     */
    public int getSortid()
    {
        return sortid;
    }

    /**
     * Setter method for <code>sortid</code>
     * 
     * @param sortid
     *            The sortid to set.
     */
    public void setSortid(int sortid)
    {
        this.sortid = sortid;
    }

    /**
     * Getter method for <code>portid</code>
     * 
     * @return Returns the portid.
     */
    public int getPortid()
    {
        return portid;
    }

    /**
     * Setter method for <code>portid</code>
     * 
     * @param portid
     *            The portid to set.
     */
    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    /**
     * Setter method for <code>pathID</code>
     * 
     * @param pathID
     *            The pathID to set.
     */
    public void setPathID(int pathID)
    {
        // This stored value is never read back, since getPathID derives the path ID from the AID.
        this.pathID = pathID;
    }

    /**
     * Getter method for <code>seqenceLevel</code>
     * 
     * @return Returns the seqenceLevel.
     */
    public int getSeqenceLevel()
    {
        return seqenceLevel;
    }

    /**
     * Setter method for <code>seqenceLevel</code>
     * 
     * @param seqenceLevel
     *            The seqenceLevel to set.
     */
    public void setSeqenceLevel(int seqenceLevel)
    {
        this.seqenceLevel = seqenceLevel;
    }

    /**
     * Getter method for <code>topAlarmLevel</code>
     * 
     * @return Returns the topAlarmLevel.
     */
    public int getTopAlarmLevel()
    {
        return topAlarmLevel;
    }

    /**
     * Setter method for <code>topAlarmLevel</code>
     * 
     * @param topAlarmLevel
     *            The topAlarmLevel to set.
     */
    public void setTopAlarmLevel(int topAlarmLevel)
    {
        this.topAlarmLevel = topAlarmLevel;
    }

    /**
     * Getter method for <code>slotID</code>
     * 
     * @return Returns the slotID.
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * Setter method for <code>slotID</code>
     * 
     * @param slotID
     *            The slotID to set.
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * Getter method for <code>shelf</code>
     * 
     * @return Returns the shelf.
     */
    public int getShelf()
    {
        return shelf;
    }

    /**
     * Setter method for <code>shelf</code>
     * 
     * @param shelf
     *            The shelf to set.
     */
    public void setShelf(int shelf)
    {
        this.shelf = shelf;
    }

    /**
     * Getter method for <code>neid</code>
     * 
     * @return Returns the neid.
     */
    public int getNeid()
    {
        return neid;
    }

    /**
     * Setter method for <code>neid</code>
     * 
     * @param neid
     *            The neid to set.
     */
    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    /**
     * Getter method for <code>aid</code>
     * 
     * @return Returns the aid.
     */
    public String getAid()
    {
        return aid;
    }

    /**
     * Setter method for <code>aid</code>
     * 
     * @param aid
     *            The aid to set.
     */
    public void setAid(String aid)
    {
        this.aid = aid;
    }

    /**
     * Getter method for <code>canAddPort</code>
     * 
     * @return Returns the canAddPort.
     */
    public int getCanAddPort()
    {
        return canAddPort;
    }

    /**
     * Setter method for <code>canAddPort</code>
     * 
     * @param canAddPort
     *            The canAddPort to set.
     */
    public void setCanAddPort(int canAddPort)
    {
        this.canAddPort = canAddPort;
    }

    /**
     * Getter method for <code>canDelPort</code>
     * 
     * @return Returns the canDelPort.
     */
    public int getCanDelPort()
    {
        return canDelPort;
    }

    /**
     * Setter method for <code>canDelPort</code>
     * 
     * @param canDelPort
     *            The canDelPort to set.
     */
    public void setCanDelPort(int canDelPort)
    {
        this.canDelPort = canDelPort;
    }

    /**
     * Getter method for <code>canModifyPort</code>
     * 
     * @return Returns the canModifyPort.
     */
    public int getCanModifyPort()
    {
        return canModifyPort;
    }

    /**
     * Setter method for <code>canModifyPort</code>
     * 
     * @param canModifyPort
     *            The canModifyPort to set.
     */
    public void setCanModifyPort(int canModifyPort)
    {
        this.canModifyPort = canModifyPort;
    }

    /**
     * Getter method for <code>portSpeed</code>
     * 
     * @return Returns the portSpeed.
     */
    public String getPortSpeed()
    {
        return portSpeed;
    }

    /**
     * Setter method for <code>portSpeed</code>
     * 
     * @param portSpeed
     *            The portSpeed to set.
     */
    public void setPortSpeed(String portSpeed)
    {
        this.portSpeed = portSpeed;
    }

    /**
     * Getter method for <code>logicPortInPosition</code>
     * 
     * @return Returns the logicPortInPosition.
     */
    public int getLogicPortInPosition()
    {
        return logicPortInPosition;
    }

    /**
     * Setter method for <code>logicPortInPosition</code>
     * 
     * @param logicPortInPosition
     *            The logicPortInPosition to set.
     */
    public void setLogicPortInPosition(int logicPortInPosition)
    {
        this.logicPortInPosition = logicPortInPosition;
    }

    /**
     * Getter method for <code>index</code>
     * 
     * @return Returns the index.
     */
    public String getIndex()
    {
        return index;
    }

    /**
     * Setter method for <code>index</code>
     * 
     * @param index
     *            The index to set.
     */
    public void setIndex(String index)
    {
        this.index = index;
    }

    /**
     * Getter method for <code>portType</code>
     * 
     * @return Returns the portType.
     */
    public String getPortType()
    {
        return portType;
    }

    /**
     * Setter method for <code>portType</code>
     * 
     * @param portType
     *            The portType to set.
     */
    public void setPortType(String portType)
    {
        this.portType = portType;
    }

    /**
     * Getter method for <code>canVisable</code>
     * 
     * @return Returns the canVisable.
     */
    public boolean isCanVisable()
    {
        return canVisable;
    }

    /**
     * Setter method for <code>canVisable</code>
     * 
     * @param canVisable
     *            The canVisable to set.
     */
    public void setCanVisable(boolean canVisable)
    {
        this.canVisable = canVisable;
    }
    
}
