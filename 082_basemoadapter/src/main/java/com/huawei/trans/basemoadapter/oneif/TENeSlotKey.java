/*
 * Value key that names one NE slot by NE, subrack and slot number, with equality and hashing over
 * all three so it can index hash maps such as the one-ID cache. An NE-wide key leaves subrack and
 * slot at 0.
 */
package com.huawei.trans.basemoadapter.oneif;


public class TENeSlotKey 
{
	public int neID = 0;
	public int subrackID = 0;	
	public int slotID = 0;
	public TENeSlotKey(int neID,int subrackID,int slotID){
		this.neID = neID;
		this.subrackID = subrackID;
		this.slotID = slotID;
	}		
	
	/**
	 * NE-level key: subrack and slot stay 0, so it equals only other keys built this way for the
	 * same NE.
	 */
	public TENeSlotKey(int neID){
		this.neID = neID;
	}	
	
    /**
     * Combines the three IDs with multiplier 31. For NE 1, subrack 0, slot 0 the steps give 32,
     * then 992, then 30752. The public fields must not change while the key sits in a map, or its
     * hash no longer matches.
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + slotID;
        result = prime * result + subrackID;
        return result;
    }


    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TENeSlotKey other = (TENeSlotKey) obj;
        if (neID != other.neID)
            return false;

        if (slotID != other.slotID)
            return false;

        if (subrackID != other.subrackID)
            return false;
        return true;
    }
	
    public String toString()
    {
        return "TENeSlotKey=" + neID +"-" + subrackID + "-"+ slotID ;
    }	

}
