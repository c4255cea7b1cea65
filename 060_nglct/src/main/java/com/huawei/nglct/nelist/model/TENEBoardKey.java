/*
 * A map key made of an NE id and a board type. equals and hashCode use only those two fields, so
 * defaultNEID has no effect on lookups.
 */
package com.huawei.nglct.nelist.model;

public class TENEBoardKey
{
    int neID;
    
    int boardType;
    
    int defaultNEID = -1;
    
    public TENEBoardKey()
    {
        this.neID = 0;
        this.boardType = 0;
        defaultNEID = -1;
    }
    
    public TENEBoardKey(int neID, int boardType)
    {
        this.neID = neID;
        
        this.boardType = boardType;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof TENEBoardKey))
        {
            return false;
        }
        
        // Keys are equal when both neID and boardType match.
        return (this.neID == ((TENEBoardKey)obj).neID && this.boardType == ((TENEBoardKey)obj).boardType);
    }
    
    public int hashCode()
    {
        int result = 17;
        // Worked example: neID 5 and boardType 2 give 17*37+5=634, then 634*37+2=23460.
        result = 37 * result + neID;
        result = 37 * result + boardType;
        
        return result;
    }
}
