/*
 * Keys one alarm FB entry by FB type, port, path and NE type, and carries a subtp value that
 * setsubtp in TEAlarmMonObjID copies out on a match.
 */
package com.huawei.nglct.nelist.model.alarm;

public class TEAlmFBObj
{
    public int m_usFBType;

    public int m_usPortID;

    public int m_usPathID;

    public int subtp;

    public int m_NEType;

    public TEAlmFBObj()
    {
        m_usFBType = 0;
        m_usPortID = 0;
        m_usPathID = 0;
        subtp = 0;
        m_NEType = 0;
    }

    /**
     * subtp and m_NEType are not assigned here, so they keep Java's default of 0, the same as in
     * the no-argument constructor.
     */
    public TEAlmFBObj(int tmpFBType, int portID, int pathID)
    {
        m_usFBType = tmpFBType;
        m_usPortID = portID;
        m_usPathID = pathID;
    }

    /**
     * Also compares m_NEType, so entries that differ only in NE type are not equal.
     */
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }

        if ( !( obj instanceof TEAlmFBObj ) )
        {
            return false;
        }

        TEAlmFBObj key = ( TEAlmFBObj ) obj;
        if ( ( key.m_usFBType == this.m_usFBType ) && ( key.m_usPortID == this.m_usPortID )
            && ( key.m_usPathID == this.m_usPathID ) && ( key.m_NEType == this.m_NEType ) )
        {
            return true;
        }

        return false;
    }

    /**
     * Leaves out m_NEType and subtp; equal objects still hash alike, because equals checks all
     * three of the hashed fields.
     */
    public int hashCode( )
    {
        int result = 17;
        result = 37 * result + this.m_usFBType;
        result = 37 * result + this.m_usPortID;
        result = 37 * result + this.m_usPathID;
        return result;
    }

    public String toString( )
    {
        StringBuffer StrBuf = new StringBuffer();
        StrBuf.append( "TEAlmFBObj [m_usFBType=" ).append( this.m_usFBType ).append( ", m_usPathID=" )
            .append( this.m_usPathID ).append( ", m_usPortID=" ).append( this.m_usPortID )
            .append( "]" );
        return StrBuf.toString();

    }

}
