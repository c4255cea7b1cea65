/*
 * Holds one station with public fields alongside getters, so callers can bypass the setters. The
 * three sets start as empty HashSets, and the getters return the live sets, so callers add members
 * in place. ShelfList has no setter and is changed only through its field or the returned set.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The marine station record, with the fields its users read and write.
 */
public class TEMarineStationPO
{
	public int StationID;
	public Set<TEMarineCTBPO> CTBList = new java.util.HashSet<>();
	public Set<TEMarinePowerSupplyUnitPO> PSUList = new java.util.HashSet<>();
	public String Name;
	public String Memo;
	public int PosX;
	public int PosY;
	/**
	 * TEMarineStationNEPO does not override equals or hashCode, so this set holds shelves by
	 * identity and two records with the same neID both stay.
	 */
	public Set<TEMarineStationNEPO> ShelfList = new java.util.HashSet<>();

	public int getPosX()
	{
		return PosX;
	}

	public int getPosY()
	{
		return PosY;
	}

	public Set<TEMarinePowerSupplyUnitPO> getPSUList()
	{
		return PSUList;
	}

	public String getName()
	{
		return Name;
	}

	public Set<TEMarineStationNEPO> getShelfList()
	{
		return ShelfList;
	}

	public Set<TEMarineCTBPO> getCTBList()
	{
		return CTBList;
	}

	public int getStationID()
	{
		return StationID;
	}

	public void setName(String Name)
	{
		this.Name = Name;
	}

	public String getMemo()
	{
		return Memo;
	}

	public void setStationID(int StationID)
	{
		this.StationID = StationID;
	}

	public void setMemo(String Memo)
	{
		this.Memo = Memo;
	}

	public void setPosX(int PosX)
	{
		this.PosX = PosX;
	}

	public void setPosY(int PosY)
	{
		this.PosY = PosY;
	}

	public void setCTBList(Set<TEMarineCTBPO> CTBList)
	{
		// The given set itself is stored, not a copy, so later changes by the caller show here,
		// and passing null makes getCTBList return null.
		this.CTBList = CTBList;
	}

	public void setPSUList(Set<TEMarinePowerSupplyUnitPO> PSUList)
	{
		this.PSUList = PSUList;
	}
}
