/*
 * Holds a clock source whose number packs slot and port into its low two bytes, which the
 * constructor decodes once. Equality and hashing use the location fields only, so sources with
 * different numbers but the same element, slot, subboard and port count as the same key.
 */
package com.huawei.nglct.nemgr.sdh.clock.jni;

public class TEClockSourceOrgin implements TEClockSource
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
     *subboardId 子板ID，保留字段暂不使用 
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
    public TEClockSourceOrgin(int neid, int clockid)
    {
        // Element and number are stored as given; the slot and port below come from the number
        // alone, never from the element.
        this.neID = neid;
        this.clockID = clockid;
        // 这些特殊编号不对应具体的槽位和端口
        if (0 == clockid || -1 == clockid || 61441 == clockid || 61442 == clockid
            || 61697 == clockid)
        {
            this.slotID = -1;
            this.subboardId = 0;
            this.portID = -1;
        }
        else
        {
            // Bits 8 to 15 give the slot and bits 0 to 7 the port. For 0x0305 (773) the slot is 3
            // and the port 5, and any bits above 16 are dropped, so 0x10305 decodes the same way.
            int resultSlotId = (clockid >> 8) & 0xff;
            int resultPortId = clockid & 0xff;
            this.slotID = resultSlotId;
            this.subboardId = 0;
            this.portID = resultPortId;
        }
    }
    
    /**
     * @param clockID 要设置的 clockID
     */
    @Override
    public void setClockID(int clockID)
    {
        // Only the number changes here; slot, subboard and port keep what the constructor derived,
        // so they can disagree with the new number.
        this.clockID = clockID;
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
     * @param neID 要设置的 neID
     */
    @Override
    public void setNeID(int neID)
    {
        this.neID = neID;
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
     * @param slotID 要设置的 slotID
     */
    @Override
    public void setSlotID(int slotID)
    {
        // Slot, subboard and port feed hashCode, so changing them while the object is a hash-map
        // key breaks later lookups of that entry.
        this.slotID = slotID;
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
     * @param subboardId 要设置的 subboardId
     */
    @Override
    public void setSubboardId(int subboardId)
    {
        this.subboardId = subboardId;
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
     * @param portID 要设置的 portID
     */
    @Override
    public void setPortID(int portID)
    {
        this.portID = portID;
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
	public String getOtherFiberEnd()
	{
		return otherFiberEnd;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Combines element, port, slot and subboard in that order, matching the fields equals
		// compares; the clock number and far-end text are left out.
		result = prime * result + neID;
		result = prime * result + portID;
		result = prime * result + slotID;
		result = prime * result + subboardId;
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
		TEClockSourceOrgin other = (TEClockSourceOrgin) obj;
		if (neID != other.neID)
			return false;
		if (portID != other.portID)
			return false;
		if (slotID != other.slotID)
			return false;
		if (subboardId != other.subboardId)
			return false;
		return true;
	}

}
