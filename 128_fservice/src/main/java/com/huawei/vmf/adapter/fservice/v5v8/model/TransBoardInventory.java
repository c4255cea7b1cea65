/*
 * Inventory entry for one board, identified only by a TransBoardInventoryPK composite key of
 * device, shelf and slot numbers. equals and hashCode use that key alone, so two entries with
 * equal keys count as the same board whatever the parent class holds.
 */
package com.huawei.vmf.adapter.fservice.v5v8.model;

public class TransBoardInventory extends AbstractTransInventory
{
    /**
     * serialVersionUID   long
     */
    private static final long serialVersionUID = -4812330247387507486L;
    
    private TransBoardInventoryPK boardPK;
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        // instanceof lets a subclass instance compare equal, unlike the exact class check in the
        // key class.
        if(!(obj instanceof TransBoardInventory))
            return false;
        TransBoardInventory other = (TransBoardInventory)obj;
        // Two entries that both have a null key are equal.
        if(boardPK == null)
        {
            if(other.boardPK != null)
                return false;
        }
        else if(!boardPK.equals(other.boardPK))
            return false;
        return true;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The hash is 31 plus the key's hash, or 31 when the key is null.
        result = prime
                * result
                + ((boardPK == null) ? 0 : boardPK.hashCode());
        return result;
    }
    /**
     * @return Returns the boardPK.
     */
    public TransBoardInventoryPK getBoardPK()
    {
        return boardPK;
    }
    /**
     * @param boardPK The boardPK to set.
     */
    public void setBoardPK(TransBoardInventoryPK boardPK)
    {
        this.boardPK = boardPK;
    }
    
}
