/*
 * Holds one quick fault monitoring group: its ID, the SLM NE and line it belongs to, and the
 * monitored port. The port is given both by NE, shelf, slot and port numbers and by board and port
 * names. Numbers and names are set separately, and nothing keeps them in step.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine quick fault mon grp record, with the fields its users read and write.
 */
public class TEMarineQuickFaultMonGrpPO
{
	private int monGrpID;
	private int slmNeID;
	private int lineID;
	private int neID;
	/**
	 * Shelf, slot and port numbers default to 0 until set, so a real 0 cannot be told apart from
	 * unset here.
	 */
	private int shelfNo;
	private int slotNo;
	private int portNo;
	private String boardName;
	private String portName;

	public int getMonGrpID()
	{
		return monGrpID;
	}

	public void setMonGrpID(int monGrpID)
	{
		this.monGrpID = monGrpID;
	}

	public void setSlmNeID(int slmNeID)
	{
		this.slmNeID = slmNeID;
	}

	public void setLineID(int lineID)
	{
		this.lineID = lineID;
	}

	public void setNeID(int neID)
	{
		this.neID = neID;
	}

	public void setShelfNo(int shelfNo)
	{
		this.shelfNo = shelfNo;
	}

	public void setSlotNo(int slotNo)
	{
		this.slotNo = slotNo;
	}

	public void setPortNo(int portNo)
	{
		this.portNo = portNo;
	}

	public void setBoardName(String boardName)
	{
		this.boardName = boardName;
	}

	public void setPortName(String portName)
	{
		this.portName = portName;
	}

	public int getSlmNeID()
	{
		return slmNeID;
	}

	public int getLineID()
	{
		return lineID;
	}

	public int getNeID()
	{
		return neID;
	}

	public int getShelfNo()
	{
		return shelfNo;
	}

	public int getSlotNo()
	{
		return slotNo;
	}

	public int getPortNo()
	{
		return portNo;
	}

	public String getBoardName()
	{
		return boardName;
	}

	public String getPortName()
	{
		return portName;
	}
}
