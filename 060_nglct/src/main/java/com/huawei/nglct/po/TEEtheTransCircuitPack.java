package com.huawei.nglct.po;

public class TEEtheTransCircuitPack extends TECircuitPack{
	
	 /**
     * 默认零配置参数<br/>
     */
    static final int DEFAULT_ZERO_PARA = 0;

    /**
     * 默认MAC Aging时间<br/>
     */
    static final int DEFAULT_MACAGINGTIME = 5;
    
    /**
     * 默认IGMP MAC Aging时间 <br/>
     */
	static final int DEFAULT_MACIGMPAGINGTIME = 8;
	
	/**
     * 默认qinq类型 <br/>
     */
    static final int DEFAULT_QINQTYPE = 0x8100;

	/**
	 * Starts at DEFAULT_ZERO_PARA (0), not DEFAULT_MACAGINGTIME, so an unset value reads as 0.
	 */
	private int macAgeingTime = DEFAULT_ZERO_PARA;
	
	private int macIGMPAgeingTime = DEFAULT_ZERO_PARA;
	
	private int qinqType = DEFAULT_QINQTYPE;
	
	/**
	 * Null until setMacAddr is called; no default is applied.
	 */
	private String macAddr;

	
	/**
     * LPT保护倒换恢复时间<br/>
     */
    private int lptWtrTime;
    
    public TEEtheTransCircuitPack()
    {
    	super();
    }
    
    public TEEtheTransCircuitPack(int logicNeId, int slotId)
    {
    	super(logicNeId, slotId);
    }

	/**
	 * getMacAgeingTime <br/>
	 * getMacAgeingTime <br/>
	 * @return 返回 macAgeingTime <br/>
	 */
	public int getMacAgeingTime() {
		return macAgeingTime;
	}

	/**
	 * 设置 macAgeingTime  <br/> 
	 * setMacAgeingTime  <br/> 
	 * @param macAgeingTime 对macAgeingTime进行赋值 <br/>
	 */
	public void setMacAgeingTime(int macAgeingTime) {
		this.macAgeingTime = macAgeingTime;
	}

	/**
	 * getMacIGMPAgeingTime <br/>
	 * getMacIGMPAgeingTime <br/>
	 * @return 返回 macIGMPAgeingTime <br/>
	 */
	public int getMacIGMPAgeingTime() {
		return macIGMPAgeingTime;
	}

	/**
	 * 设置 macIGMPAgeingTime  <br/> 
	 * setMacIGMPAgeingTime  <br/> 
	 * @param macIGMPAgeingTime 对macIGMPAgeingTime进行赋值 <br/>
	 */
	public void setMacIGMPAgeingTime(int macIGMPAgeingTime) {
		this.macIGMPAgeingTime = macIGMPAgeingTime;
	}

	/**
	 * getQinqType <br/>
	 * getQinqType <br/>
	 * @return 返回 qinqType <br/>
	 */
	public int getQinqType() {
		return qinqType;
	}

	/**
	 * 设置 qinqType  <br/> 
	 * setQinqType  <br/> 
	 * @param qinqType 对qinqType进行赋值 <br/>
	 */
	public void setQinqType(int qinqType) {
		this.qinqType = qinqType;
	}

	/**
	 * getMacAddr <br/>
	 * getMacAddr <br/>
	 * @return 返回 macAddr <br/>
	 */
	public String getMacAddr() {
		return macAddr;
	}

	/**
	 * 设置 macAddr  <br/> 
	 * setMacAddr  <br/> 
	 * @param macAddr 对macAddr进行赋值 <br/>
	 */
	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}
	
	/**
     * 获得LPT保护倒换恢复时间
     * 
     * @return                  int 
     */
    public int getLptWtrTime()
    {
        return lptWtrTime;
    }

    /**
     * 设置LPT保护倒换恢复时间
     * 
     * @param anWtrTime         int 
     */
    public void setLptWtrTime(int anWtrTime)
    {
        this.lptWtrTime = anWtrTime;
    }
	
	
}
