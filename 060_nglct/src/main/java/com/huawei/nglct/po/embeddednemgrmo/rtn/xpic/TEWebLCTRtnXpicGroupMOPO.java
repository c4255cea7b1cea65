package com.huawei.nglct.po.embeddednemgrmo.rtn.xpic;

/**
 * Webtest获取rtl的Xpic对象实例
 *
 */
public class TEWebLCTRtnXpicGroupMOPO
{
    /**
     * xpic组ID 对应eType READONLY 范围：0~65535
     */
    private short GroupID;
    
    /**
     * 槽位ID 对应eType READONLY 范围：0~0u
     */
    private int VSlotID;
    
    /**
     * 软件主/备用端口ID 对应eType READONLY 范围：0~255
     */
    private short VPortID;
    
    /**
     * 链路ID 对应eType READONLY 范围：0~255
     */
    private int VLinkID;
    
    /**
     * 接收功率 对应eType READONLY 范围：-1000~3000
     */
    private int VRPower;
    
    /**
     * AM状态 对应eType READONLY 范围：AM_TERMINAL：0 AM_NONSPECIFIC：1 AM_OPENED：2 AM_CLOSED：3 
     */
    private short VAmStatus;
    
    /**
     * 是否确认 对应eType READONLY 范围：0~255
     */
    private short VEnsureMode = (short) 0xFF;
    
    /**
     * 是否使用Linkcomm上报的信号 对应eType READONLY 范围：NO_LINK_COMM：0 LINK_COMM：1 LINKCOMM_INVALID：255 
     */
    private short VFullMode = (short) 0xFF;
    
    /**
     * 人工设置未使用 对应eType READONLY 范围：NO_MANUAL_SETTING：0 MANUAL_SETTING：1 MANUAL_INVALID：255 
     */
    private short VManualMode = (short) 0x1;
    
    /**
     * 对应信号发送子卡的通道号 对应eType READONLY 范围：0~255
     */
    private short VTMode;
    
    /**
     * 对应信号接收子卡的通道号 对应eType READONLY 范围：0~255
     */
    private short VRMode;
    
    /**
     * 硬件主/备用端口槽位ID 对应eType READONLY 范围：0~0u
     */
    private int HSlotID;
    
    /**
     * 硬件主/备用端口ID 对应eType READONLY 范围：0~255
     */
    private short HPortID;
    
    /**
     * 链路ID 对应eType READONLY 范围：0~255
     */
    private int HLinkID;
    
    /**
     * 接收功率 对应eType READONLY 范围：-1000~3000
     */
    private int HRPower;
    
    /**
     * AM状态 对应eType READONLY 范围：AM_TERMINAL：0 AM_NONSPECIFIC：1 AM_OPENED：2 AM_CLOSED：3 
     */
    private short HAmStatus;
    
    /**
     * 是否确认链路公共功能同步协议 对应eType READONLY 范围：0~255
     */
    private short HEnsureMode = (short) 0xFF;
    
    /**
     * 是否使用Linkcomm上报的信号 对应eType READONLY 范围：NO_LINK_COMM：0 LINK_COMM：1 LINKCOMM_INVALID：255 
     */
    private short HFullMode = (short) 0xFF;
    
    /**
     * 人工设置未使用 对应eType READONLY 范围：NO_MANUAL_SETTING：0 MANUAL_SETTING：1 MANUAL_INVALID：255 
     */
    private short HManualMode = (short) 0x1;
    
    /**
     * 对应信号发送子卡的通道号 对应eType READONLY 范围：0~255
     */
    private short HTMode;
    
    /**
     * 对应信号接收子卡的通道号 对应eType READONLY 范围：0~255
     */
    private short HRMode;
    
    /**
     * 带宽 对应eType READONLY 范围：MW_XPIC_BW_35MHz：0 MW_XPIC_BW_40MHz：1 MW_XPIC_BW_45MHz：2 MW_XPIC_BW_50MHz：3 
     */
    private int BandWidth;
    
    /**
     * 最大功率 对应eType READONLY 范围：-1000~3000
     */
    private int MaxTPower;
    
    /**
     * 发送功率 对应eType READONLY 范围：MAX_POWER：4000 MIN_POWER：5000 
     */
    private int TPower;
    
    /**
     * 发送频率 对应eType READONLY 范围：0~9223372036854775807 和 0
     */
    private long TFrequency;
    
    /**
     * RPU单元数 对应eType READONLY 范围：0~9223372036854775807 和 0
     */
    private long TrInterval;
    
    /**
     * 工作方式 对应eType READONLY 范围：HOT_STANDBY：0 INTFERENCE_REDUNDANCY：1 
     */
    private short WorkStatus;
    
    /**
     * AM状态 对应eType READONLY 范围：AM_STATUS_CLOSE：0 AM_STATUS_OPEN：1 
     */
    private short AmBoostStatus;
    
    /**
     * 是否使能 对应eType READONLY 范围：ATPC_ENABLED：1 ATPC_DISABLED：2 ATPC_ENABLED_INVALID：255 
     */
    private short AtpcEnabledStatus;
    
    /**
     * ATPC上门限 对应eType READONLY 范围：ATPC_SWT_UP_TH：-300 和 ATPC_SWT_UP_TH_INVALID：-65535
     */
    private int AtpcUpTh;
    
    /**
     * ATPC下门限 对应eType READONLY 范围：ATPC_SWT_DOWN_TH：-650 和 ATPC_SWT_DOWN_TH_INVALID：-65535
     */
    private int AtpcDwTh;
    
    /**
     * 自适应RPU状况 对应eType READONLY 范围：MW_AtpcAutoStatus_DISABLE：1 MW_AtpcAutoStatus_ENABLE：2 MW_AtpcAutoStatus_INVALID：255 
     */
    private short AtpcAutoStatus;
    
    /**
     * 容量 对应eType READONLY 范围：0~4294967295 和 0
     */
    private int Capacity;

    /**
     * getter method XPIC组ID.
     * 
     * @return GroupID - GroupID的值
     * 
     */
    public short getGroupID()
    {
        // GroupID is a Java short, so group IDs above 32767 from the documented 0 to 65535 range
        // come back negative here.
        return GroupID;
    }
    
    /**
     * 
     * setter method XPIC组ID.
     * 
     * @param pGroupID - 新GroupID的值
     *            
     */
    
    public void setGroupID(short pGroupID)
    {
        // Stored as given with no range check, so callers must keep the value within the
        // documented range themselves.
        this.GroupID = pGroupID;
        
    }
    
    /**
     * getter method 容量.
     * 
     * @return Capacity - Capacity的值
     * 
     */
    public int getCapacity()
    {
        // Capacity is a signed int, so values above 2147483647 from the documented 0 to 4294967295
        // range read back as negative numbers.
        return Capacity;
    }
    
    /**
     * 
     * setter method 容量.
     * 
     * @param pCapacity - 新Capacity的值
     *            
     */
    
    public void setCapacity(int pCapacity)
    {
        // Stored as given, so a caller holding an unsigned capacity must narrow it to int before
        // passing it in.
        this.Capacity = pCapacity;
        
    }
    /**
     * getter method 槽位ID.
     * 
     * @return VSlotID - VSlotID的值
     * 
     */
    public int getVSlotID()
    {
        // VSlotID is the slot of the software main or standby port, paired with VPortID and
        // VLinkID.
        return VSlotID;
    }
    
    /**
     * 
     * setter method 槽位ID.
     * 
     * @param pVSlotID - 新VSlotID的值
     *            
     */
    
    public void setVSlotID(int pVSlotID)
    {
        this.VSlotID = pVSlotID;
        
    }
    
    /**
     * getter method 软件主/备用端口ID.
     * 
     * @return VPortID - VPortID的值
     * 
     */
    public short getVPortID()
    {
        // VPortID is a short, which holds its full documented range of 0 to 255 without any sign
        // problem.
        return VPortID;
    }
    
    /**
     * 
     * setter method 软件主/备用端口ID.
     * 
     * @param pVPortID - 新VPortID的值
     *            
     */
    
    public void setVPortID(short pVPortID)
    {
        this.VPortID = pVPortID;
        
    }
    
    /**
     * getter method 链路ID.
     * 
     * @return VLinkID - VLinkID的值
     * 
     */
    public int getVLinkID()
    {
        // VLinkID is held as an int even though its documented range fits in a short.
        return VLinkID;
    }
    
    /**
     * 
     * setter method 链路ID.
     * 
     * @param pVLinkID - 新VLinkID的值
     *            
     */
    
    public void setVLinkID(int pVLinkID)
    {
        this.VLinkID = pVLinkID;
        
    }
    
    /**
     * getter method 接收功率.
     * 
     * @return VRPower - VRPower的值
     * 
     */
    public int getVRPower()
    {
        // Receive power uses the documented range of -1000 to 3000, so negative values are valid
        // readings here.
        return VRPower;
    }
    
    /**
     * 
     * setter method 接收功率.
     * 
     * @param pVRPower - 新VRPower的值
     *            
     */
    
    public void setVRPower(int pVRPower)
    {
        this.VRPower = pVRPower;
        
    }
    
    /**
     * getter method AM状态.
     * 
     * @return VAmStatus - VAmStatus的值
     * 
     */
    public short getVAmStatus()
    {
        // Returns one of the AM codes 0 to 3 listed on the field, with AM_TERMINAL being 0.
        return VAmStatus;
    }
    
    /**
     * 
     * setter method AM状态.
     * 
     * @param pVAmStatus - 新VAmStatus的值
     *            
     */
    
    public void setVAmStatus(short pVAmStatus)
    {
        this.VAmStatus = pVAmStatus;
        
    }
    
    /**
     * getter method 是否确认.
     * 
     * @return VEnsureMode - VEnsureMode的值
     * 
     */
    public short getVEnsureMode()
    {
        // Starts at 0xFF until set, so a value of 255 means the field was never filled in.
        return VEnsureMode;
    }
    
    /**
     * 
     * setter method 是否确认.
     * 
     * @param pVEnsureMode - 新VEnsureMode的值
     *            
     */
    
    public void setVEnsureMode(short pVEnsureMode)
    {
        this.VEnsureMode = pVEnsureMode;
        
    }
    
    /**
     * getter method 是否使用Linkcomm上报的信号.
     * 
     * @return VFullMode - VFullMode的值
     * 
     */
    public short getVFullMode()
    {
        // Starts at 255, which is the LINKCOMM_INVALID code, until a real report sets it.
        return VFullMode;
    }
    
    /**
     * 
     * setter method 是否使用Linkcomm上报的信号.
     * 
     * @param pVFullMode - 新VFullMode的值
     *            
     */
    
    public void setVFullMode(short pVFullMode)
    {
        this.VFullMode = pVFullMode;
        
    }
    
    /**
     * getter method 人工设置未使用.
     * 
     * @return VManualMode - VManualMode的值
     * 
     */
    public short getVManualMode()
    {
        // Starts at 1, which is MANUAL_SETTING, and not at the 255 MANUAL_INVALID code that the
        // other mode fields start with.
        return VManualMode;
    }
    
    /**
     * 
     * setter method 人工设置未使用.
     * 
     * @param pVManualMode - 新VManualMode的值
     *            
     */
    
    public void setVManualMode(short pVManualMode)
    {
        this.VManualMode = pVManualMode;
        
    }
    
    /**
     * getter method 对应信号发送子卡的通道号.
     * 
     * @return VTMode - VTMode的值
     * 
     */
    public short getVTMode()
    {
        // Channel number of the sending sub-card on the V side, within 0 to 255.
        return VTMode;
    }
    
    /**
     * 
     * setter method 对应信号发送子卡的通道号.
     * 
     * @param pVTMode - 新VTMode的值
     *            
     */
    
    public void setVTMode(short pVTMode)
    {
        this.VTMode = pVTMode;
        
    }
    
    /**
     * getter method 对应信号接收子卡的通道号.
     * 
     * @return VRMode - VRMode的值
     * 
     */
    public short getVRMode()
    {
        // Channel number of the receiving sub-card on the V side, within 0 to 255.
        return VRMode;
    }
    
    /**
     * 
     * setter method 对应信号接收子卡的通道号.
     * 
     * @param pVRMode - 新VRMode的值
     *            
     */
    
    public void setVRMode(short pVRMode)
    {
        this.VRMode = pVRMode;
        
    }
    
    /**
     * getter method 硬件主/备用端口槽位ID .
     * 
     * @return HSlotID - HSlotID的值
     * 
     */
    public int getHSlotID()
    {
        // The H fields mirror the V fields one for one, here for the hardware main or standby
        // port.
        return HSlotID;
    }
    
    /**
     * 
     * setter method 硬件主/备用端口槽位ID .
     * 
     * @param pHSlotID - 新HSlotID的值
     *            
     */
    
    public void setHSlotID(int pHSlotID)
    {
        this.HSlotID = pHSlotID;
        
    }
    
    /**
     * getter method 硬件主/备用端口ID.
     * 
     * @return HPortID - HPortID的值
     * 
     */
    public short getHPortID()
    {
        // HPortID holds its documented range of 0 to 255 in a short.
        return HPortID;
    }
    
    /**
     * 
     * setter method 硬件主/备用端口ID.
     * 
     * @param pHPortID - 新HPortID的值
     *            
     */
    
    public void setHPortID(short pHPortID)
    {
        this.HPortID = pHPortID;
        
    }
    
    /**
     * getter method 链路ID.
     * 
     * @return HLinkID - HLinkID的值
     * 
     */
    public int getHLinkID()
    {
        // Same meaning as VLinkID, but for the H side of the group.
        return HLinkID;
    }
    
    /**
     * 
     * setter method 链路ID.
     * 
     * @param pHLinkID - 新HLinkID的值
     *            
     */
    
    public void setHLinkID(int pHLinkID)
    {
        this.HLinkID = pHLinkID;
        
    }
    
    /**
     * getter method 接收功率.
     * 
     * @return HRPower - HRPower的值
     * 
     */
    public int getHRPower()
    {
        // Same -1000 to 3000 range as VRPower, so negative values are valid.
        return HRPower;
    }
    
    /**
     * 
     * setter method 接收功率.
     * 
     * @param pHRPower - 新HRPower的值
     *            
     */
    
    public void setHRPower(int pHRPower)
    {
        this.HRPower = pHRPower;
        
    }
    
    /**
     * getter method AM状态.
     * 
     * @return HAmStatus - HAmStatus的值
     * 
     */
    public short getHAmStatus()
    {
        // Uses the same four AM codes as VAmStatus.
        return HAmStatus;
    }
    
    /**
     * 
     * setter method AM状态.
     * 
     * @param pHAmStatus - 新HAmStatus的值
     *            
     */
    
    public void setHAmStatus(short pHAmStatus)
    {
        this.HAmStatus = pHAmStatus;
        
    }
    
    /**
     * getter method 是否确认链路公共功能同步协议.
     * 
     * @return HEnsureMode - HEnsureMode的值
     * 
     */
    public short getHEnsureMode()
    {
        // Starts at 255 until set, the same as VEnsureMode.
        return HEnsureMode;
    }
    
    /**
     * 
     * setter method 是否确认链路公共功能同步协议.
     * 
     * @param pHEnsureMode - 新HEnsureMode的值
     *            
     */
    
    public void setHEnsureMode(short pHEnsureMode)
    {
        this.HEnsureMode = pHEnsureMode;
        
    }
    
    /**
     * getter method 是否使用Linkcomm上报的信号.
     * 
     * @return HFullMode - HFullMode的值
     * 
     */
    public short getHFullMode()
    {
        // Starts at 255, which is LINKCOMM_INVALID, until set.
        return HFullMode;
    }
    
    /**
     * 
     * setter method 是否使用Linkcomm上报的信号.
     * 
     * @param pHFullMode - 新HFullMode的值
     *            
     */
    
    public void setHFullMode(short pHFullMode)
    {
        this.HFullMode = pHFullMode;
        
    }
    
    /**
     * getter method 人工设置未使用.
     * 
     * @return HManualMode - HManualMode的值
     * 
     */
    public short getHManualMode()
    {
        // Starts at 1, which is MANUAL_SETTING, the same as VManualMode.
        return HManualMode;
    }
    
    /**
     * 
     * setter method 人工设置未使用.
     * 
     * @param pHManualMode - 新HManualMode的值
     *            
     */
    
    public void setHManualMode(short pHManualMode)
    {
        this.HManualMode = pHManualMode;
        
    }
    
    /**
     * getter method 对应信号发送子卡的通道号.
     * 
     * @return HTMode - HTMode的值
     * 
     */
    public short getHTMode()
    {
        // Channel number of the sending sub-card on the H side.
        return HTMode;
    }
    
    /**
     * 
     * setter method 对应信号发送子卡的通道号.
     * 
     * @param pHTMode - 新HTMode的值
     *            
     */
    
    public void setHTMode(short pHTMode)
    {
        this.HTMode = pHTMode;
        
    }
    
    /**
     * getter method 对应信号接收子卡的通道号.
     * 
     * @return HRMode - HRMode的值
     * 
     */
    public short getHRMode()
    {
        // Channel number of the receiving sub-card on the H side.
        return HRMode;
    }
    
    /**
     * 
     * setter method 对应信号接收子卡的通道号.
     * 
     * @param pHRMode - 新HRMode的值
     *            
     */
    
    public void setHRMode(short pHRMode)
    {
        this.HRMode = pHRMode;
        
    }
    
    /**
     * getter method 带宽.
     * 
     * @return BandWidth - BandWidth的值
     * 
     */
    public int getBandWidth()
    {
        // Codes 0 to 3 stand for 35, 40, 45 and 50 MHz in steps of 5 MHz, so code 2 means 45 MHz.
        return BandWidth;
    }
    
    /**
     * 
     * setter method 带宽.
     * 
     * @param pBandWidth - 新BandWidth的值
     *            
     */
    
    public void setBandWidth(int pBandWidth)
    {
        this.BandWidth = pBandWidth;
        
    }
    
    /**
     * getter method 最大功率.
     * 
     * @return MaxTPower - MaxTPower的值
     * 
     */
    public int getMaxTPower()
    {
        // Uses the same -1000 to 3000 scale as the receive power fields.
        return MaxTPower;
    }
    
    /**
     * 
     * setter method 最大功率.
     * 
     * @param pMaxTPower - 新MaxTPower的值
     *            
     */
    
    public void setMaxTPower(int pMaxTPower)
    {
        this.MaxTPower = pMaxTPower;
        
    }
    
    /**
     * getter method 发送功率.
     * 
     * @return TPower - TPower的值
     * 
     */
    public int getTPower()
    {
        // Per the field comment, 4000 and 5000 are the MAX_POWER and MIN_POWER markers and not
        // power readings.
        return TPower;
    }
    
    /**
     * 
     * setter method 发送功率.
     * 
     * @param pTPower - 新TPower的值
     *            
     */
    
    public void setTPower(int pTPower)
    {
        this.TPower = pTPower;
        
    }
    
    /**
     * getter method 发送频率.
     * 
     * @return TFrequency - TFrequency的值
     * 
     */
    public long getTFrequency()
    {
        // Held as a long to cover its documented non-negative range.
        return TFrequency;
    }
    
    /**
     * 
     * setter method 发送频率.
     * 
     * @param pTFrequency - 新TFrequency的值
     *            
     */
    
    public void setTFrequency(long pTFrequency)
    {
        this.TFrequency = pTFrequency;
        
    }
    
    /**
     * getter method RPU单元数.
     * 
     * @return TrInterval - TrInterval的值
     * 
     */
    public long getTrInterval()
    {
        // Held as a long, like TFrequency.
        return TrInterval;
    }
    
    /**
     * 
     * setter method RPU单元数.
     * 
     * @param pTrInterval - 新TrInterval的值
     *            
     */
    
    public void setTrInterval(long pTrInterval)
    {
        this.TrInterval = pTrInterval;
        
    }
    
    /**
     * getter method 工作方式.
     * 
     * @return WorkStatus - WorkStatus的值
     * 
     */
    public short getWorkStatus()
    {
        // 0 means HOT_STANDBY and 1 means the interference redundancy mode.
        return WorkStatus;
    }
    
    /**
     * 
     * setter method 工作方式.
     * 
     * @param pWorkStatus - 新WorkStatus的值
     *            
     */
    
    public void setWorkStatus(short pWorkStatus)
    {
        this.WorkStatus = pWorkStatus;
        
    }
    
    /**
     * getter method AM状态.
     * 
     * @return AmBoostStatus - AmBoostStatus的值
     * 
     */
    public short getAmBoostStatus()
    {
        // 0 means the AM status is closed and 1 means it is open.
        return AmBoostStatus;
    }
    
    /**
     * 
     * setter method AM状态.
     * 
     * @param pAmBoostStatus - 新AmBoostStatus的值
     *            
     */
    
    public void setAmBoostStatus(short pAmBoostStatus)
    {
        this.AmBoostStatus = pAmBoostStatus;
        
    }
    
    /**
     * getter method 是否使能.
     * 
     * @return AtpcEnabledStatus - AtpcEnabledStatus的值
     * 
     */
    public short getAtpcEnabledStatus()
    {
        // 1 means enabled, 2 means disabled and 255 means invalid, so 0 is not a valid code.
        return AtpcEnabledStatus;
    }
    
    /**
     * 
     * setter method 是否使能.
     * 
     * @param pAtpcEnabledStatus - 新AtpcEnabledStatus的值
     *            
     */
    
    public void setAtpcEnabledStatus(short pAtpcEnabledStatus)
    {
        this.AtpcEnabledStatus = pAtpcEnabledStatus;
        
    }
    
    /**
     * getter method ATPC上门限.
     * 
     * @return AtpcUpTh - AtpcUpTh的值
     * 
     */
    public int getAtpcUpTh()
    {
        // A value of -65535 marks the threshold as invalid, while -300 is the documented normal
        // value.
        return AtpcUpTh;
    }
    
    /**
     * 
     * setter method ATPC上门限.
     * 
     * @param pAtpcUpTh - 新AtpcUpTh的值
     *            
     */
    
    public void setAtpcUpTh(int pAtpcUpTh)
    {
        this.AtpcUpTh = pAtpcUpTh;
        
    }
    
    /**
     * getter method ATPC下门限.
     * 
     * @return AtpcDwTh - AtpcDwTh的值
     * 
     */
    public int getAtpcDwTh()
    {
        // A value of -65535 marks the threshold as invalid, while -650 is the documented normal
        // value.
        return AtpcDwTh;
    }
    
    /**
     * 
     * setter method ATPC下门限.
     * 
     * @param pAtpcDwTh - 新AtpcDwTh的值
     *            
     */
    
    public void setAtpcDwTh(int pAtpcDwTh)
    {
        this.AtpcDwTh = pAtpcDwTh;
        
    }
    
    /**
     * getter method 自适应RPU状况.
     * 
     * @return AtpcAutoStatus - AtpcAutoStatus的值
     * 
     */
    public short getAtpcAutoStatus()
    {
        // 1 means disabled, 2 means enabled and 255 means invalid.
        return AtpcAutoStatus;
    }
    
    /**
     * 
     * setter method 自适应RPU状况.
     * 
     * @param pAtpcAutoStatus - 新AtpcAutoStatus的值
     *            
     */
    
    public void setAtpcAutoStatus(short pAtpcAutoStatus)
    {
        // Stored as given, with no check that the code is one of the listed values.
        this.AtpcAutoStatus = pAtpcAutoStatus;
        
    }
    
    /**
     * 类TEWebLCTRtnXpicGroupMOPO的toString方法，可直接打印字段的信息列表.
     * 
     * @return 返回TEWebLCTRtnXpicGroupMOPO所有字段的信息列表
     */
    @Override
    public String toString()
    {
        // Lists every field in declaration order but leaves Capacity to the end, so keep this list
        // in step when fields are added.
        return "TEWebLCTRtnXpicGroupMOPO [" + "GroupID="
                + GroupID
                + ", "
                + "VSlotID="
                + VSlotID
                + ", "
                + "VPortID="
                + VPortID
                + ", "
                + "VLinkID="
                + VLinkID
                + ", "
                + "VRPower="
                + VRPower
                + ", "
                + "VAmStatus="
                + VAmStatus
                + ", "
                + "VEnsureMode="
                + VEnsureMode
                + ", "
                + "VFullMode="
                + VFullMode
                + ", "
                + "VManualMode="
                + VManualMode
                + ", "
                + "VTMode="
                + VTMode
                + ", "
                + "VRMode="
                + VRMode
                + ", "
                + "HSlotID="
                + HSlotID
                + ", "
                + "HPortID="
                + HPortID
                + ", "
                + "HLinkID="
                + HLinkID
                + ", "
                + "HRPower="
                + HRPower
                + ", "
                + "HAmStatus="
                + HAmStatus
                + ", "
                + "HEnsureMode="
                + HEnsureMode
                + ", "
                + "HFullMode="
                + HFullMode
                + ", "
                + "HManualMode="
                + HManualMode
                + ", "
                + "HTMode="
                + HTMode
                + ", "
                + "HRMode="
                + HRMode
                + ", "
                + "BandWidth="
                + BandWidth
                + ", "
                + "MaxTPower="
                + MaxTPower
                + ", "
                + "TPower="
                + TPower
                + ", "
                + "TFrequency="
                + TFrequency
                + ", "
                + "TrInterval="
                + TrInterval
                + ", "
                + "WorkStatus="
                + WorkStatus
                + ", "
                + "AmBoostStatus="
                + AmBoostStatus
                + ", "
                + "AtpcEnabledStatus="
                + AtpcEnabledStatus
                + ", "
                + "AtpcUpTh="
                + AtpcUpTh
                + ", "
                + "AtpcDwTh="
                + AtpcDwTh
                + ", "
                + "AtpcAutoStatus="
                + AtpcAutoStatus
                + ", "
                + "Capacity="
                + Capacity
                + "]";
    }
    
}
