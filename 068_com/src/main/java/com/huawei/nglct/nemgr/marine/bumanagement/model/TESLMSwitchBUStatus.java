package com.huawei.nglct.nemgr.marine.bumanagement.model;

/**
 * <br>Description:用于计算倒换状态
 */
public class TESLMSwitchBUStatus {
	
    //BU地址
    private String buAddr = "";
	
	//BU名称
	private String buName = "";
	
	//倒换类型
	private int switchMode;
	
	//线路ID
	private int lineID;
	
	//倒换前配置状态
	private int confStatusBefore;
	
	//倒换后配置状态
	private int confStatusAfter;
	
	//当前步骤
	private int step;
	
	//NeID
	// 默认值为0
	private int neID;
	
	//错误码
	private int errCode = 1090615114;
	
	//错误槽位ID
	private int errSlotID = 0;
	
	//sendCommandTime 发送命令的时间
	private long sendCommandTime;
	
	//boardCommandCode 槽位命令码
	private int boardCommandCode;

	/**
	 * BU名称
	 * @return String BU名称
	 */
	public String getBuName()
	{
		return buName;
	}
	/**
	 * BU名称
	 * @param v BU名称
	 */
	public void setBuName(String v)
	{
		this.buName = v;
	}
	
	
	/**
	 * BU地址
	 * @return String BU地址
	 */
	public String getBuAddr()
	{
		return buAddr;
	}
	/**
	 * BU地址
	 * @param v BU地址
	 */
	public void setBuAddr(String v)
	{
		this.buAddr = v;
	}

	/**
	 * 错误码
	 * @return int 错误码
	 */
	public int getErrCode()
	{
		return errCode;
	}
	/**
	 * 错误码
	 * @param v 错误码
	 */
	public void setErrCode(int v)
	{
		this.errCode = v;
	}
	
	/**
	 * 错误槽位ID
	 * @return int 错误槽位ID
	 */
	public int getErrSlotID()
	{
		return errSlotID;
	}
	
	/**
	 * 错误槽位ID
	 * @param v 错误槽位ID
	 */
	public void setErrSlotID(int v)
	{
		this.errSlotID = v;
	}
	
	/**
	 * 槽位命令码
	 * @return int 槽位命令码
	 */
	public int getBoardCommandCode()
	{
		return boardCommandCode;
	}
	
	/**
	 * 线路ID
	 * @return int 线路ID
	 */
	public int getLineID() {
		return lineID;
	}
	/**
	 * 线路ID
	 * @param lineID 线路ID
	 */
	public void setLineID(int lineID) {
		this.lineID = lineID;
	}
	
	/**
	 * 槽位命令码
	 * @param v 槽位命令码
	 */
	public void setBoardCommandCode(int v)
	{
		this.boardCommandCode = v;
	}
	
    /**
     * 倒换类型。
     * @return 倒换类型。
     */
    public int getSwitchMode()
    {
        return switchMode;
    }
    
    /**
     * 倒换类型。
     * @param switchMode 倒换类型。
     */
    public void setSwitchMode(int switchMode)
    {
        this.switchMode = switchMode;
    }
    
	/**
	 * 倒换前配置状态
	 * @return int 倒换前配置状态
	 */
	public int getConfStatusBefore() {
		return confStatusBefore;
	}
	
	/**
	 * 倒换前配置状态
	 * @param confStatusBefore 倒换前配置状态
	 */
	public void setConfStatusBefore(int confStatusBefore) {
		this.confStatusBefore = confStatusBefore;
	}
	/**
	 * 倒换后配置状态
	 * @return int 倒换后配置状态
	 */
	public int getConfStatusAfter() {
		return confStatusAfter;
	}
	
	/**
	 * 倒换后配置状态
	 * @param confStatusAfter 倒换后配置状态
	 */
	public void setConfStatusAfter(int confStatusAfter) {
		this.confStatusAfter = confStatusAfter;
	}
	
	/**
	 * 当前步骤
	 * @return int step
	 */
	public int getStep() {
		return step;
	}
	
	/**
	 * 当前步骤
	 * @param step step
	 */
	public void setStep(int step) {
		this.step = step;
	}
	
	/**
	 * 发送盘命令的时间
	 * @return long 发送盘命令的时间
	 */
	public long getSendCommandTime()
	{
		return sendCommandTime;
	}
	
	/**
	 * 发送盘命令的时间
	 * @param v 发送盘命令的时间
	 */
	public void setSendCommandTime(long v)
	{
		this.sendCommandTime = v;
	}

    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Only buAddr counts, so two statuses for the same address are equal and hash alike
        // whatever their step or error fields hold; the address is compared case-sensitively here,
        // unlike the lookup by address in TESLMBUDataMgr.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((buAddr == null) ? 0 : buAddr.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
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
        TESLMSwitchBUStatus other = (TESLMSwitchBUStatus) obj;
        // Must match hashCode: equality rests on buAddr alone, with two null addresses equal to
        // each other.
        if (buAddr == null)
        {
            if (other.buAddr != null)
                return false;
        }
        else if (!buAddr.equals(other.buAddr))
            return false;
        return true;
    }

	public void setNeID(int neID) {
		this.neID = neID;
	}
	
	public int getNeID() {
		return neID;
	}

}
