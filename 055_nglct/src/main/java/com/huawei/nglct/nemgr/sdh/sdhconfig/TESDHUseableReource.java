/*
 * Holds one board's usable SDH resource: its slot ID, board type, board name, port list and SDH
 * level, which are all set through the constructor, plus a service type that only setSevType
 * assigns. Every value is a plain field read and written through getters and setters. The port
 * list is stored by reference and is not copied.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

public class TESDHUseableReource
{
    private int slotID = -1;
    private int boardType = -1;
    private String boardName="";
    private ArrayList ports = new ArrayList();
    /**
     * Stays -1 until setSevType is called, because the constructor does not take it.
     */
    private int sevType = -1;
    /**
     * Has no setter, so the level passed to the constructor is kept for the object's lifetime.
     */
    private int sdhLevel = -1;
    public TESDHUseableReource(int slotID,int boardType,String name,ArrayList ports,int sdhLevel)
    {
    	this.slotID = slotID;
    	this.boardType =boardType;
    	this.boardName = name;
    	this.ports = ports;
    	this.sdhLevel = sdhLevel;
    }
	public void setSlotID(int id)
	{
		this.slotID = id;
	}
	public void setBoardType(int type)
	{
		this.boardType = type;
	}
	public void setBoardName(String name)
	{
		this.boardName = name;
	}
	
	public void setPorts(ArrayList ports)
	{
		this.ports = ports;
	}
	public void setSevType(int sevType)
	{
		this.sevType = sevType;
	}
	public int getSlotID()
	{
		return this.slotID;
	}
	public int getBoardType()
	{
		return this.boardType ;
	}
	public String getBoardName()
	{
		return this.boardName;
	}
	public ArrayList getPorts()
	{
		return this.ports;
	}
	public int getSevType()
	{
		return this.sevType ;
	}
	public int getSDHLevel()
	{
		return this.sdhLevel ;
	}
}
