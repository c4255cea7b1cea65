package com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 类描述： MSP配置信息
 * MSP线路保护
 * 
 */
public class TELineMspMOPO implements Serializable
{
    //MSP ID
    private long LineMspID;
    
    //保护类型
    private short ProtectType;
    
    //切换模式
    private short SwitchMode;
    
    //恢复模式
    private short RecoverMode;
    
    //等待恢复时间
    private int WRTTime;
    
    //SD条件
    private short Sdflag;
    
    //协议类型
    private short ProtocolType;
    
    //SD&SF信号优先级
    private short SDSFPriSwitchFlag;
    
    //SwitchModeIndication:切换模式指示
    private short SwitchModeIndication;
    
    //ActivationStatus:激活状态
    private short ActivationStatus;
    
    //PSN线性保护组ID
    private int PSNID = 0;
    
    //保护倒换的拥有者
    private String Owner = "";
    
    //用户标签
    private String UserLabel = "";
    
    //WorkBoardMapList:工作板映射列表
    private Set<TELineMspBoardMapMOPO> WorkBoardMapList = new HashSet<TELineMspBoardMapMOPO>();
    
    //ProtectBoardMapList:保护板映射列表
    private Set<TELineMspBoardMapMOPO> ProtectBoardMapList = new HashSet<TELineMspBoardMapMOPO>();
    
    /**
     * The no-argument constructor keeps the field initialisers: PSNID 0, empty Owner and
     * UserLabel, and two empty, modifiable board map sets. The remaining numeric fields stay at
     * zero.
     */
    public TELineMspMOPO()
    {
        
    }
    
    /**
     * 构造函数
     *
     * @param cLineMspID
     * @param cProtectType
     * @param cSwitchMode
     * @param cRecoverMode
     * @param cWRTTime
     * @param cSdflag
     * @param cProtocolType
     * @param cSdsfSWFlag
     * @param cSwitchIndication
     * @param cActivationStatus
     * @param cPSNID
     * @param cOwner
     * @param cUserLabel
     */
    public TELineMspMOPO(long cLineMspID, 
                         short cProtectType, 
                         short cSwitchMode, 
                         short cRecoverMode, 
                         int cWRTTime, 
                         short cSdflag, 
                         short cProtocolType, 
                         short cSdsfSWFlag, 
                         short cSwitchIndication, 
                         short cActivationStatus, 
                         int cPSNID, 
                         String cOwner, 
                         String cUserLabel)
    {
        // Each parameter is stored as given. Passing null for cOwner or cUserLabel replaces the
        // empty-string default with null, so readers of Owner and UserLabel must allow for null.
        this.LineMspID = cLineMspID;
        this.ProtectType = cProtectType;
        this.SwitchMode = cSwitchMode;
        this.RecoverMode = cRecoverMode;
        this.WRTTime = cWRTTime;
        this.Sdflag = cSdflag;
        this.ProtocolType = cProtocolType;
        this.SDSFPriSwitchFlag = cSdsfSWFlag;
        this.SwitchModeIndication = cSwitchIndication;
        this.ActivationStatus = cActivationStatus;
        this.PSNID = cPSNID;
        // The strings are stored by reference. Java strings are immutable, so no copy is needed.
        this.Owner = cOwner;
        // This constructor does not touch the two board map sets, so they stay as the empty
        // HashSets from the field initialisers. Mappings are added later through the getters or
        // replaced through the setters.
        this.UserLabel = cUserLabel;
    }

    /**
     * 获取LineMspID
     *
     * @return 返回 lineMspID
     */
    
    public long getLineMspID()
    {
        return LineMspID;
    }

    /**
     * 设置LineMspID
     *
     * @param lineMspID 对LineMspID进行赋值
     */
    
    public void setLineMspID(long lineMspID)
    {
        this.LineMspID = lineMspID;
    }

    /**
     * 获取ProtectType
     *
     * @return 返回 protectType
     */
    
    public short getProtectType()
    {
        return ProtectType;
    }

    /**
     * 设置ProtectType
     *
     * @param protectType 对ProtectType进行赋值
     */
    
    public void setProtectType(short protectType)
    {
        this.ProtectType = protectType;
    }

    /**
     * 获取SwitchMode
     *
     * @return 返回 switchMode
     */
    
    public short getSwitchMode()
    {
        return SwitchMode;
    }

    /**
     * 设置SwitchMode
     *
     * @param switchMode 对SwitchMode进行赋值
     */
    
    public void setSwitchMode(short switchMode)
    {
        this.SwitchMode = switchMode;
    }

    /**
     * 获取RecoverMode
     *
     * @return 返回 recoverMode
     */
    
    public short getRecoverMode()
    {
        return RecoverMode;
    }

    /**
     * 设置RecoverMode
     *
     * @param recoverMode 对RecoverMode进行赋值
     */
    
    public void setRecoverMode(short recoverMode)
    {
        this.RecoverMode = recoverMode;
    }

    /**
     * 获取WRTTime
     *
     * @return 返回 wRTTime
     */
    
    public int getWRTTime()
    {
        return WRTTime;
    }

    /**
     * 设置WRTTime
     *
     * @param wRTTime 对WRTTime进行赋值
     */
    
    public void setWRTTime(int wRTTime)
    {
        this.WRTTime = wRTTime;
    }

    /**
     * 获取Sdflag
     *
     * @return 返回 sdflag
     */
    
    public short getSdflag()
    {
        return Sdflag;
    }

    /**
     * 设置Sdflag
     *
     * @param sdflag 对Sdflag进行赋值
     */
    
    public void setSdflag(short sdflag)
    {
        this.Sdflag = sdflag;
    }

    /**
     * 获取ProtocolType
     *
     * @return 返回 protocolType
     */
    
    public short getProtocolType()
    {
        return ProtocolType;
    }

    /**
     * 设置ProtocolType
     *
     * @param protocolType 对ProtocolType进行赋值
     */
    
    public void setProtocolType(short protocolType)
    {
        this.ProtocolType = protocolType;
    }

    /**
     * 获取SDSFPriSwitchFlag
     *
     * @return 返回 sDSFPriSwitchFlag
     */
    
    public short getSDSFPriSwitchFlag()
    {
        return SDSFPriSwitchFlag;
    }

    /**
     * 设置SDSFPriSwitchFlag
     *
     * @param sDSFPriSwitchFlag 对SDSFPriSwitchFlag进行赋值
     */
    
    public void setSDSFPriSwitchFlag(short sDSFPriSwitchFlag)
    {
        this.SDSFPriSwitchFlag = sDSFPriSwitchFlag;
    }

    /**
     * 获取SwitchModeIndication
     *
     * @return 返回 switchModeIndication
     */
    
    public short getSwitchModeIndication()
    {
        return SwitchModeIndication;
    }

    /**
     * 设置SwitchModeIndication
     *
     * @param switchModeIndication 对SwitchModeIndication进行赋值
     */
    
    public void setSwitchModeIndication(short switchModeIndication)
    {
        this.SwitchModeIndication = switchModeIndication;
    }

    /**
     * 获取ActivationStatus
     *
     * @return 返回 activationStatus
     */
    
    public short getActivationStatus()
    {
        return ActivationStatus;
    }

    /**
     * 设置ActivationStatus
     *
     * @param activationStatus 对ActivationStatus进行赋值
     */
    
    public void setActivationStatus(short activationStatus)
    {
        this.ActivationStatus = activationStatus;
    }

    /**
     * 获取PSNID
     *
     * @return 返回 pSNID
     */
    
    public int getPSNID()
    {
        return PSNID;
    }

    /**
     * 设置PSNID
     *
     * @param pSNID 对PSNID进行赋值
     */
    
    public void setPSNID(int pSNID)
    {
        this.PSNID = pSNID;
    }

    /**
     * 获取Owner
     *
     * @return 返回 owner
     */
    
    public String getOwner()
    {
        return Owner;
    }

    /**
     * 设置Owner
     *
     * @param owner 对Owner进行赋值
     */
    
    public void setOwner(String owner)
    {
        this.Owner = owner;
    }

    /**
     * 获取UserLabel
     *
     * @return 返回 userLabel
     */
    
    public String getUserLabel()
    {
        return UserLabel;
    }

    /**
     * 设置UserLabel
     *
     * @param userLabel 对UserLabel进行赋值
     */
    
    public void setUserLabel(String userLabel)
    {
        this.UserLabel = userLabel;
    }

    /**
     * 获取WorkBoardMapList
     *
     * @return 返回 workBoardMapList
     */
    
    public Set<TELineMspBoardMapMOPO> getWorkBoardMapList()
    {
        // This returns the live set, not a copy. Adding or removing elements through the returned
        // set changes this object's work board mappings directly.
        return WorkBoardMapList;
    }

    /**
     * 设置WorkBoardMapList
     *
     * @param workBoardMapList 对WorkBoardMapList进行赋值
     */
    
    public void setWorkBoardMapList(Set<TELineMspBoardMapMOPO> workBoardMapList)
    {
        // The given set is stored by reference, so later changes the caller makes to it show up
        // here. Passing null replaces the default empty set with null, and any code that iterates
        // the result must then check for null.
        this.WorkBoardMapList = workBoardMapList;
    }

    /**
     * 获取ProtectBoardMapList
     *
     * @return 返回 protectBoardMapList
     */
    
    public Set<TELineMspBoardMapMOPO> getProtectBoardMapList()
    {
        // This returns the live protect board set, not a copy. Changes made through the returned
        // set change this object.
        return ProtectBoardMapList;
    }

    /**
     * 设置ProtectBoardMapList
     *
     * @param protectBoardMapList 对ProtectBoardMapList进行赋值
     */
    
    public void setProtectBoardMapList(Set<TELineMspBoardMapMOPO> protectBoardMapList)
    {
        // As with the work set, the reference is stored as given, and null replaces the empty
        // default.
        this.ProtectBoardMapList = protectBoardMapList;
    }
    
    
}
