/*
 * Holds the data for one node of a path view tree: where the entity sits (NE id, shelf, slot,
 * port, AID), its display text, port-editing permissions, alarm level, state strings and sort
 * keys. The members are plain getters and setters except getPathID, which derives the channel
 * number from aid and neid instead of returning the stored field. TEPathViewTreeOBJComparator
 * orders nodes by seqenceLevel, index, portid and mod2. TETL1QueryChannelState reads mod2, aid,
 * slotID and the set-state flag to decide which state queries to send.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.tl1.TETL1CommonUtil;

public class TEPathViewTreeOBJ
{

    /**
     * Starts null, and the channel state query skips nodes whose mod2 is null. The comparator
     * splits it on "-" and reads a numeric suffix, e.g. "LINE-2" gives prefix LINE and suffix 2.
     */
    private String mod2;
    // 设置服务器状态的属性
    private boolean isSetState = true;
    // 设置服务器维护状态的属性
    private boolean isSetMaintance = true;
    private String  state;
    private String  maintance;
    private String  id          = "";
    private String pid = "";
    private String  name        = "";
    private String  portName    = "";
    private int     sortid      = -1;
    private int portid    = -1;
    /**
     * Written by setPathID but not read by getPathID, which parses the value from aid on every
     * call.
     */
    private int     pathID      = -1;
    // 排序分组序号
    private int seqenceLevel=10;
    private int     topAlarmLevel = 0;
    private int     slotID        = -1;
    private int     shelf         = -1;
    private int neid          = -1;
    /**
     * Needs at least five fields after TETL1CommonUtil.parseAID, with an integer in the fifth,
     * because getPathID and the channel state query both parse that field as the channel number.
     */
    private String aid="";
    // 是否可以添加新端口
    private int     canAddPort    = 0;
    // 是否可以删除端口
    private int     canDelPort    = 0;
    // 是否可以修改端口方向
    private int     canModifyPort = 0;
    private String portSpeed;
    private boolean isDynPortBoardType = false;
    private int     logicPortInPosition = 0;

    /**
     * Second sort key, compared as text; it must stay non-null because the comparator calls equals
     * and compareTo on it directly.
     */
    private String index="";
    
    private String portType="";
    //表示该节点是否显示
    private boolean canVisable=true;

    public String getPortType()
    {
        return portType;
    }

    public void setPortType(String portType)
    {
        this.portType = portType;
    }

    public String getIndex()
    {
        return index;
    }

    public void setIndex(String index)
    {
        this.index = index;
    }

    public int getCanAddPort()
    {
        return canAddPort;
    }

    public void setCanAddPort(int canAddPort)
    {
        this.canAddPort = canAddPort;
    }

    public int getCanDelPort()
    {
        return canDelPort;
    }

    public void setCanDelPort(int canDelPort)
    {
        this.canDelPort = canDelPort;
    }

    public int getCanModifyPort()
    {
        return canModifyPort;
    }

    public void setCanModifyPort(int canModifyPort)
    {
        this.canModifyPort = canModifyPort;
    }

    public String getPortSpeed()
    {
        return portSpeed;
    }

    public void setPortSpeed(String portSpeed)
    {
        this.portSpeed = portSpeed;
    }

    public boolean getIsDynPortBoardType()
    {
        return isDynPortBoardType;
    }

    public void setIsDynPortBoardType(boolean isDynPortBoardType)
    {
        this.isDynPortBoardType = isDynPortBoardType;
    }

    public int getLogicPortInPosition()
    {
        return logicPortInPosition;
    }

    public void setLogicPortInPosition(int logicPortInPosition)
    {
        this.logicPortInPosition = logicPortInPosition;
    }

    public int getNeid()
    {
        return neid;
    }

    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public int getShelf()
    {
        return shelf;
    }

    public void setShelf(int shelf)
    {
        this.shelf = shelf;
    }

    public String getMod2()
    {
        return mod2;
    }

	public void setMod2(String mod2) {
		this.mod2 = mod2;
	}

    /**
     * Read by TETL1QueryChannelState: when true (the default) the node is considered for a state
     * query, while OMS nodes are considered even when it is false.
     */
    public boolean getSetState()
    {
        return isSetState;
    }

    public void setSetState(boolean isSetState)
    {
        this.isSetState = isSetState;
    }

    public boolean getSetMaintance()
    {
        return isSetMaintance;
    }

    public void setSetMaintance(boolean isSetMaintance)
    {
        this.isSetMaintance = isSetMaintance;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getMaintance()
    {
        return maintance;
    }

    public void setMaintance(String maintance)
    {
        this.maintance = maintance;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPortName()
    {
        return portName;
    }

    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    public int getSortid()
    {
        return sortid;
    }

    public void setSortid(int sortid)
    {
        this.sortid = sortid;
    }

	public int getSeqenceLevel() {
		return seqenceLevel;
	}

	public void setSeqenceLevel(int seqenceLevel) {
		this.seqenceLevel = seqenceLevel;
	}

    public int getPortid()
    {
        return portid;
    }

    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    public int getTopAlarmLevel()
    {
        return topAlarmLevel;
    }

    public void setTopAlarmLevel(int topAlarmLevel)
    {
        this.topAlarmLevel = topAlarmLevel;
    }

    public String getAid()
    {
        return aid;
    }

    public void setAid(String aid)
    {
        this.aid = aid;
    }

    public int getPathID()
    {  
    	//通道号取自AID解析结果的第5段
    	String[] aidParts=TETL1CommonUtil.parseAID(aid,neid);
    	// Recomputed from the AID on each call; a non-numeric fifth field throws
    	// NumberFormatException, and fewer than five fields throws ArrayIndexOutOfBoundsException.
    	int pathID= Integer.parseInt(aidParts[4]);
        return pathID;
    }

    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }

	public boolean isCanVisable() 
	{
		return canVisable;
	}

	public void setCanVisable(boolean canVisable) 
	{
		this.canVisable = canVisable;
	}
}
