/*
 * Holds a clock source whose number packs slot, subboard and port into four bytes, which the
 * constructor decodes once. Unlike the older format, equality and hashing use the clock number
 * only, so the location setters never change how instances match as keys.
 */
package com.huawei.nglct.nemgr.sdh.clock.jni;

public class TEClockSourceV2R8C01 implements TEClockSource
{
    /**
     * clockID, 时钟源编号
     */
    private int clockID = -1;
    
    /**
     * neID,网元ID
     */
    private int neID = -1;
    
    /**
     * slotID,槽位ID
     */
    private int slotID = -1;
    
    /**
     *subboardId 子板ID
     */
    private int subboardId = 0;
    
    /**
     * portID,端口ID
     */
    private int portID = -1;
    
    /**
     * otherFiberEnd 光纤对端的显示信息
     */
    private String otherFiberEnd;
    
    /**
     * 构造方法
     * @param neid 网元ID
     * @param clockid 时钟源编号
     */
    public TEClockSourceV2R8C01(int neid, int clockid)
    {
        this.neID = neid;
        this.clockID = clockid;
        // 这些特殊编号不对应具体的槽位和端口
        if (0 == clockid || -1 == clockid || 61441 == clockid || 61442 == clockid
            || 61697 == clockid)
        {
            // Slot and port -1 mark a number without a physical location, and subboard stays 0.
            this.slotID = -1;
            this.subboardId = 0;
            this.portID = -1;
        }
        else
        {
            // The top byte is the slot, the next byte the subboard and the low 16 bits the port.
            // For 0x03010005 the slot is 3, the subboard 1 and the port 5, and the mask after the
            // shift keeps the slot in 0 to 255 even when the top bit makes the number negative.
            int resultSlotId = (clockid >> 24) & 0xff;
            int resultPortId = clockid & 0xffff;
            int resultSubBoardId = (clockid >> 16) & 0xff;
            this.slotID = resultSlotId;
            this.subboardId = resultSubBoardId;
            this.portID = resultPortId;
        }
    }
    
    /**
     * @return 返回 clockID
     */
    @Override
    public int getClockID()
    {
        return clockID;
    }
    
    /**
     * @param clockID 要设置的 clockID
     */
    @Override
    public void setClockID(int clockID)
    {
        // Only the number changes; slot, subboard and port keep the constructor's values, yet
        // equality now follows the new number, so a source already used as a hash-map key must not
        // be renumbered.
        this.clockID = clockID;
    }
    
    /**
     * @return 返回 neID
     */
    @Override
    public int getNeID()
    {
        return neID;
    }
    
    /**
     * @param neID 要设置的 neID
     */
    @Override
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    /**
     * @return 返回 slotID
     */
    @Override
    public int getSlotID()
    {
        return slotID;
    }
    
    /**
     * @param slotID 要设置的 slotID
     */
    @Override
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    /**
     * @return 返回 subboardId
     */
    @Override
    public int getSubboardId()
    {
        return subboardId;
    }
    
    /**
     * @param subboardId 要设置的 subboardId
     */
    @Override
    public void setSubboardId(int subboardId)
    {
        this.subboardId = subboardId;
    }
    
    /**
     * @return 返回 portID
     */
    @Override
    public int getPortID()
    {
        return portID;
    }
    
    /**
     * @param portID 要设置的 portID
     */
    @Override
    public void setPortID(int portID)
    {
        this.portID = portID;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public String getOtherFiberEnd()
	{
		return otherFiberEnd;
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public void setOtherFiberEnd(String otherFiberEnd)
	{
		this.otherFiberEnd = otherFiberEnd;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Hashes the clock number alone, consistent with equals, so two sources decoded from one
		// number match even if their ports were converted differently afterwards.
		result = prime * result + clockID;
		return result;
	}

	/**
	 * {@inheritDoc}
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
		TEClockSourceV2R8C01 other = (TEClockSourceV2R8C01) obj;
		if (clockID != other.clockID)
			return false;
		return true;
	}

}
