/*
 * Value key that identifies one client request by its mission number plus the sender fields of the
 * message header: desk, process handle, process id and process IP. Equality and hashing cover all
 * five ints, so two requests with the same mission number from different senders stay distinct.
 * TEMissionMgr uses instances as hash-table keys. Because of that, a key's setters must not be
 * called while it is stored there.
 */
package com.huawei.trans.datamgr.mgr;

import com.huawei.communicate.core.MSGHead;

/**
 * 记录指定请求消息唯一MissionID
 */
public class ClientMissionID

{

    /**
     * Leaves the four sender fields at 0, so it only matches keys built the same way or with all
     * sender fields zero.
     */
    public ClientMissionID(int missionID)
    {
        this.missionID = missionID;
    }
    
    public ClientMissionID(int missionID,MSGHead msgHead)
    {
        // Reads the sender fields straight from msgHead, so a null header throws
        // NullPointerException before any field is set.
        this(missionID, msgHead.senderDeskID,msgHead.senderProcHandle,msgHead.senderProcID,msgHead.senderProcIP);
    }
    
    public ClientMissionID(int missionID,
            int deskID, int prohandle,
            int proid, int proip)
    {
        this.missionID = missionID;
        this.deskID = deskID;
        this.prohandle = prohandle;
        this.proid = proid;
        this.proip = proip;
    }
    
    @Override
    public int hashCode()
    {
        // Folds the same five fields that equals compares, using the usual multiply-by-31 chain,
        // so equal keys always hash alike; order of folding does not affect equality.
        final int prime = 31;
        int result = 1;
        result = prime * result + deskID;
        result = prime * result + missionID;
        result = prime * result + prohandle;
        result = prime * result + proid;
        result = prime * result + proip;
        return result;
    }

    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals a plain
        // ClientMissionID, even with identical fields.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ClientMissionID other = (ClientMissionID) obj;
        if (deskID != other.deskID)
        {
            return false;
        }
        if (missionID != other.missionID)
        {
            return false;
        }
        if (prohandle != other.prohandle)
        {
            return false;
        }
        if (proid != other.proid)
        {
            return false;
        }
        if (proip != other.proip)
        {
            return false;
        }
        return true;
    }

    /**
     * Fields are mutable through the setters below; changing one changes hashCode, so a key
     * altered after insertion into a hash map can no longer be found.
     */
    private int missionID;

    private int deskID;

    private int prohandle;

    private int proid;

    private int proip;

    /**
     * @return missionID
     */

    public int getMissionID()
    {
        return missionID;
    }

    /**
     * @return deskID
     */

    public int getDeskID()
    {
        return deskID;
    }

    /**
     * @return prohandle
     */

    public int getProhandle()
    {
        return prohandle;
    }

    /**
     * @return proid
     */

    public int getProid()
    {
        return proid;
    }

    /**
     * @return proip
     */

    public int getProip()
    {
        return proip;
    }

    /**
     * @param missionID the missionID to set
     */

    public void setMissionID(int missionID)
    {
        this.missionID = missionID;
    }

    /**
     * @param deskID the deskID to set
     */

    public void setDeskID(int deskID)
    {
        this.deskID = deskID;
    }

    /**
     * @param prohandle the prohandle to set
     */

    public void setProhandle(int prohandle)
    {
        this.prohandle = prohandle;
    }

    /**
     * @param proid the proid to set
     */

    public void setProid(int proid)
    {
        this.proid = proid;
    }

    /**
     * @param proip the proip to set
     */

    public void setProip(int proip)
    {
        this.proip = proip;
    }

}
