package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.mo.AID;
import com.huawei.nglct.po.ttp.TETrailTTPSource;
import com.huawei.nglct.util.string.TEConvertUtil;

import gnu.trove.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 同步以太终结点（源）
 */
public class TEEtherMpTTPSource extends TETrailTTPSource
{
    /**
     * 绑定级别
     */
    private int bindLevel;

    /**
     * 服务器类型
     */
    private int serverType;

    /**
     * 激活状态
     */
    private int activeState;

    /**
     * 保护组，格式:钩链的PG的实例id+实例id+PG的实例id+..
     */
    private String pathList;
    
    /**
     * 以太网业务模式 0-普通以太2-VB以太
     */
    private int serviceMode;
    
    /**
     * 虚级联共享/独立通道标志 0-独立，1-共享
     */
    private int chnShare;
    
    /**
     * 端口标签
     */
    private String portLabel;
    
    /**
     * 端口所有者
     */
    private String portOwner;
    
    /**
     * 端口优先级 0-255
     */
    private int portPriority;

    /**
     * 端口开销 0-268435455
     */
    private int pathCost;

    /**
     * 变化检测使能 0-不使能，1-使能
     */
    private int changeDetectionEnable;
    
    /**
     * 
     * STP端口使能标志 0:不使能,1:使能
     */
    private int STPPortEnable;
    
    /**
     * LPT从端口
     */
    private String LPTPorts;
    
    /**
     * LPT承载模式，默认0
     */
    private int LPTCarryMode;
    
    /**
     * LPT保持时间，默认-1
     */
    private int LPTHoldTime;

    public int getBindLevel()
    {
        return bindLevel;
    }

    /**
     * @param bindLevel the bindLevel to set
     */
    public void setBindLevel(int bindLevel)
    {
        this.bindLevel = bindLevel;
    }

    /**
     * @return the serverType
     */
    public int getServerType()
    {
        return serverType;
    }

    /**
     * @param serverType the serverType to set
     */
    public void setServerType(int serverType)
    {
        this.serverType = serverType;
    }

    /**
     * @return the activeState
     */
    public int getActiveState()
    {
        return activeState;
    }

    /**
     * @param activeState the activeState to set
     */
    public void setActiveState(int activeState)
    {
        this.activeState = activeState;
    }

    /**
     * @return pathList对象
     */
    public String getPathList()
    {
        return pathList;
    }

    /**
     * @param status 要设置的 pathList
     */
    public void setPathList(String status)
    {
        this.pathList = status;
    }

    /**
     * 获取以太网业务模式
     * @return 以太网业务模式
     */
    public int getServiceMode()
    {
        return serviceMode;
    }

    /**
     * 设置以太网业务模式
     * @param serviceMode 以太网业务模式
     */
    public void setServiceMode(int serviceMode)
    {
        this.serviceMode = serviceMode;
    }

    /**
     * 获取虚级联共享/独立通道标志
     * @return [0，1]
     */
    public int getChnShare()
    {
        return chnShare;
    }

    /**
     * 设置虚级联共享/独立通道标志
     * @param chnShare [0，1]
     */
    public void setChnShare(int chnShare)
    {
        this.chnShare = chnShare;
    }

    /**
     * 获得 端口优先级
     * @return 端口优先级
     */
    public int getPortPriority()
    {
        return portPriority;
    }

    /**
     * 设置 端口优先级
     * @param priority 端口优先级 0-255
     */
    public void setPortPriority(int priority)
    {
        this.portPriority = priority;
    }

    /**
     * 获得 端口开销
     * @return 端口开销
     */
    public int getPathCost()
    {
        return pathCost;
    }

    /**
     * 设置 端口开销
     * @param pathCost 端口开销 0-268435455
     */
    public void setPathCost(int pathCost)
    {
        this.pathCost = pathCost;
    }

    /**
     * 获得变化检测使能
     * @return [0,1]
     */
    public int getChangeDetectionEnable()
    {
        return changeDetectionEnable;
    }

    /**
     * 设置变化检测使能
     * @param changeDetectionEnable [0,1] 0:不使能 1：使能
     */
    public void setChangeDetectionEnable(int changeDetectionEnable)
    {
        this.changeDetectionEnable = changeDetectionEnable;
    }

    public int getSTPPortEnable() 
    {
        return STPPortEnable;
    }

    public void setSTPPortEnable(int portEnable) 
    {
        STPPortEnable = portEnable;
    }

    public String getLPTPorts() 
    {
        return LPTPorts;
    }

    public void setLPTPorts(String LPTPorts) 
    {
        this.LPTPorts = LPTPorts;
    }

    public int getLPTCarryMode() 
    {
        return LPTCarryMode;
    }

    public void setLPTCarryMode(int LPTCarryMode) 
    {
        this.LPTCarryMode = LPTCarryMode;
    }

    public int getLPTHoldTime() 
    {
        return LPTHoldTime;
    }

    public void setLPTHoldTime(int LPTHoldTime) 
    {
        this.LPTHoldTime = LPTHoldTime;
    }

    /**
     * 获得端口标签
     * @return 端口标签
     */
    public String getPortLabel()
    {
        return portLabel;
    }

    /**
     * 设置端口标签
     * @param portLabel p_PortLabel
     */
    public void setPortLabel(String portLabel)
    {
        this.portLabel = portLabel;
    }

    /**
     * 获得端口所有者
     * @return 端口所有者
     */
    public String getPortOwner()
    {
        return portOwner;
    }

    /**
     * 设置端口所有者
     * @param portOwner p_PortOwner
     */
    public void setPortOwner(String portOwner)
    {
        this.portOwner = portOwner;
    }

    /**
     * Only the label, owner and LPT defaults are set here; the full set of defaults is applied by
     * initialize(int, int).
     */
    public TEEtherMpTTPSource()
    {
        super();
        portLabel = "";
        portOwner = "";
        LPTCarryMode = 0;
        LPTHoldTime = -1;
    }

    @Override
    public AID getAID()
    {
        // A new AID is built on every call; type 51 marks the source, and the sink uses 52.
        AID ttpId = new AID();

        ttpId.m_vecLocation.add(this.getTTPID());
        ttpId.m_nType = 51;
        ttpId.m_slotID = this.getSlotID();
        
        return ttpId;
    }
    
    /**
     * 综合初始化 设置类型，设置TTPIndex,设置TrailTTP属性，设置MP属性
     * @param usID upSlotID
     * @param neType nD类型
     * @param usBDType upSlot类型
     * @param priority 优先级
     * @param path 通路开销
     * @param chengedetec 变化检测
     * @param stpPortEnable STP端口使能
     * @param actState 激活状态
     */
    public void initialize(int usID, int neType, int usBDType, int priority,
        int path, int chengedetec, int stpPortEnable, int actState)
    {
        // The type is always 51 and usID serves as the TTP id. setData runs next so the binding
        // and service fields are reset before the caller's priority, cost and change-detection
        // values are applied.
        super.initialize(51, usID);
        setData(usID, neType, usBDType);
        
        this.pathCost = path;
        this.portPriority = priority;
        this.changeDetectionEnable = chengedetec;
        this.STPPortEnable = stpPortEnable;

        portLabel = "";
        portOwner = "";
        // The activation state comes from the caller, while the LPT fields go back to their
        // defaults: carry mode 0 and hold time -1.
        activeState = actState;
        LPTCarryMode = 0;
        LPTHoldTime = -1;
        
    }

    /**
     * 综合初始化 覆盖父类此函数的调用使用
     * @param fbType FB类型
     * @param ttpID ttp id
     */
    @Override
    public void initialize(int fbType, int ttpID)
    {
        // Defaults after the parent initialization: path cost 4, port priority 0x80, change
        // detection on, bind level and server type 0xff, and STP port enable -1. Both initialize
        // methods and the constructor must agree on the LPT defaults.
        super.initialize(fbType, ttpID);
        pathCost = 0x04;
        portPriority = 0x80;
        changeDetectionEnable = 1;
        bindLevel = 0xff;
        serverType = 0xff;
        pathList = "";
        serviceMode = 0;
        chnShare = 0;
        STPPortEnable = -1;
        activeState = 0;
        portLabel = "";
        portOwner = "";
        LPTCarryMode = 0;
        LPTHoldTime = -1;
    }
    
    /** 当aps服务类型为stp时，由于端口使能绑定Ttp，该Ttp恢复默认值时，仅设置STP的id、变化使能、路径开销
     */
    public void initializeForResetSTP()
    {
        // Only the three STP-related values are reset here; the binding, labels, LPT settings and
        // activation state stay as they are.
        pathCost = 0x04;
        portPriority = 0x80;
        changeDetectionEnable = 1;
    }

    /**
     * 设置到TE中的ND间使用
     * @param usID p_UsID
     * @param neType p_NeType
     * @param usBDType p_UsBDType
     */
    public void setData(int usID, int neType, int usBDType)
    {
        // Only the binding and service-mode fields are reset, and the arguments are not read.
        // Cost, priority, labels and LPT settings are left unchanged.
        bindLevel = 0xff;
        serverType = 0xff;
        pathList = "";
        serviceMode = 0;
        chnShare = 0;
        STPPortEnable = -1;
    }
    
    /**
     * 判断终结点是否绑定保护组
     * @return true：绑定；false:未绑定
     */
    public boolean isBind()
    {
        // An empty path list parses to no numbers and so counts as unbound.
        TIntArrayList vecPath = new TIntArrayList();
        TEConvertUtil.strToNumList(this.getPathList(), vecPath);
        if (vecPath.size() > 0)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 返回有性能监测属性的网元使用
     * @param ttpInfo Info
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        // Key 775 is set to 2 only when isBind() is true; otherwise the parent's entry, if any, is
        // left as is.
        super.getTTPInfo(ttpInfo);
        int etherType = 775;
        if (this.isBind())
        {
            ttpInfo.put(etherType, 2);
        }
    }
}
