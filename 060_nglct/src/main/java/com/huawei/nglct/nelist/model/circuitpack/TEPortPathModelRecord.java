package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;
import java.util.List;

public class TEPortPathModelRecord {

    private int portID = 0;
    private List<Integer> pathID = new ArrayList<Integer>();
    private List<Integer> boardMode = new ArrayList<Integer>();
    private List<Integer> portMode = new ArrayList<Integer>();
    private List<Integer> rateMode = new ArrayList<Integer>();
    
    /**
     * <p>Description: Constructor to initial class TEPortPathModelRecord 
     *               </p>
     *
     */
    public TEPortPathModelRecord()
    {
        
    }

    /**
     * @return the portID
     */
    public int getPortID()
    {
        return portID;
    }

    /**
     * @param portID the portID to set
     */
    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    /**
     * @return the pathID
     */
    public List<Integer> getPathID()
    {
        return pathID;
    }

    /**
     * @param pathID the pathID to set
     */
    public void setPathID(List<Integer> pathID)
    {
        this.pathID = pathID;
    }

    /**
     * @return the boardMode
     */
    public List<Integer> getBoardMode()
    {
        return boardMode;
    }

    /**
     * @param boardMode the boardMode to set
     */
    public void setBoardMode(List<Integer> boardMode)
    {
        this.boardMode = boardMode;
    }

    /**
     * @return the portMode
     */
    public List<Integer> getPortMode()
    {
        return portMode;
    }

    /**
     * @param portMode the portMode to set
     */
    public void setPortMode(List<Integer> portMode)
    {
        this.portMode = portMode;
    }

    /**
     * @return the rateMode
     */
    public List<Integer> getRateMode()
    {
        return rateMode;
    }

    /**
     * @param rateMode the rateMode to set
     */
    public void setRateMode(List<Integer> rateMode)
    {
        this.rateMode = rateMode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pathID == null) ? 0 : pathID.hashCode());
        result = prime * result + portID;
        return result;
    }

    /*
     * (non-Javadoc)
     * 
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
        TEPortPathModelRecord other = (TEPortPathModelRecord) obj;
        if (portID != other.portID)
            return false;
        if (pathID == null) {
            if (other.pathID != null)
                return false;
        } else if (!pathID.equals(other.pathID))
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "TEPortPathModelRecord [portID=" + portID + ", pathID=" + pathID + ", boardMode="
                + boardMode + ", portMode=" + portMode + ", rateMode=" + rateMode + "]";
    }
}
