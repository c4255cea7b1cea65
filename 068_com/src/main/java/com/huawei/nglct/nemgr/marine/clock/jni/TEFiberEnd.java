/*
 * Represents one fiber endpoint, holding NE, subrack, slot and port IDs plus their display names.
 * Equality and hash use the four IDs only, so an ID-only instance equals a fully named one;
 * TEGetOtherFiberEnd relies on this to key maps and to copy names across. toClientString renders
 * the endpoint for display, and the neid values 0 and -1 mark the empty and invalid ends that
 * TEGetOtherFiberEnd builds.
 */
package com.huawei.nglct.nemgr.marine.clock.jni;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TEFiberEnd
{
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    /**
     * Built once at class load from the language current at that moment; a later language change
     * does not alter this path.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "subrackres"+"_"+TESysManagerBean.getInstance().getlanguage()+".ini";
 
    /**
     * 网元ID
     */
    private int neid;

    /**
     * 网元名称
     */
    private String neName = "";

    /**
     * 机框ID
     */
    private int subrackID;

    /**
     * 机框名称
     */
    private String subrackName = "";

    /**
     * 槽位号
     */
    private int slotID;

    /**
     * 单板名称
     */
    private String boardName = "";

    /**
     * 端口ID
     */
    private int portID;

    /**
     * 端口名称
     */
    private String portName = "";

    /**
     * @return the neid
     */
    public int getNeid()
    {
        return neid;
    }

    /**
     * @param neid
     *            the neid to set
     */
    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    /**
     * @return the neName
     */
    public String getNeName()
    {
        return neName;
    }

    /**
     * @param neName
     *            the neName to set
     */
    public void setNeName(String neName)
    {
        this.neName = neName;
    }

    /**
     * @return the subrackID
     */
    public int getSubrackID()
    {
        return subrackID;
    }

    /**
     * @param subrackID
     *            the subrackID to set
     */
    public void setSubrackID(int subrackID)
    {
        this.subrackID = subrackID;
    }

    /**
     * @return the subrackName
     */
    public String getSubrackName()
    {
        return subrackName;
    }

    /**
     * @param subrackName
     *            the subrackName to set
     */
    public void setSubrackName(String subrackName)
    {
        this.subrackName = subrackName;
    }

    /**
     * @return the slotID
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * @param slotID
     *            the slotID to set
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * @return the boardName
     */
    public String getBoardName()
    {
        return boardName;
    }

    /**
     * @param boardName
     *            the boardName to set
     */
    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }

    /**
     * @return the portID
     */
    public int getPortID()
    {
        return portID;
    }

    /**
     * @param portID
     *            the portID to set
     */
    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    /**
     * @return the portName
     */
    public String getPortName()
    {
        return portName;
    }

    /**
     * @param portName
     *            the portName to set
     */
    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    @Override
    public int hashCode()
    {
        // Covers the same four IDs as equals and excludes every name; an end whose IDs are all
        // zero hashes to 923521 (1, 31, 961, 29791, then 923521).
        final int prime = 31;
        int result = 1;
        result = prime * result + neid;
        result = prime * result + portID;
        result = prime * result + slotID;
        result = prime * result + subrackID;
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
        // An exact class match is required, so a subclass instance never equals a TEFiberEnd.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEFiberEnd other = (TEFiberEnd) obj;

        if (neid != other.neid)
        {
            return false;
        }
        if (portID != other.portID)
        {
            return false;
        }
        if (slotID != other.slotID)
        {
            return false;
        }
        if (subrackID != other.subrackID)
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Lists every field, names included, and is meant for logs; toClientString produces the
        // user-facing form.
        return "TEFiberEnd [neid=" + neid + ", neName=" + neName + ", subrackID=" + subrackID + ", subrackName=" + subrackName + ", slotID="
                + slotID + ", boardName=" + boardName + ", portID=" + portID + ", portName=" + portName + "]";
    }
    
    public String toClientString()
    {
        String temp;
        // neid 0 is the empty end from constructNullEnd and shows as "-"; neid -1 is the invalid
        // end from constructInvalidEnd and shows as "/".
        if (0 == this.neid)
        {
            return "-";
        }

        if (-1 == this.neid)
        {
            return "/";
        }

        int portid = 0;
        String portname = "";

        // The stored port ID is converted to its relative form for display, while the name is
        // shown unchanged.
        portid = TEConfigurationDataMgr.getPortRelativeID(this.portID);
        portname = this.portName;

        // subrackID -1 leaves out the shelf segment; e.g. NE "N", board "B", relative port 2, name
        // "P" gives "N-B-2(P)", and with a subrack it gives "N-<shelf>-B-2(P)".
        if (-1 == this.subrackID)
        {
            temp = this.neName + "-" + this.boardName + "-" + portid + "(" + portname + ")";
        }
        else
        {
            String shelf = getShelfName(this.neid,this.subrackID,this.subrackName);
            temp = this.neName + "-" + shelf + "-" + this.boardName + "-" + portid + "(" + portname + ")";
        }
        return temp;
    }
    
    /**
     * Joins the resource text under key "shelf", the shelf ID and the shelf name in parentheses; a
     * label L, ID 1 and name "A" give "L1(A)".
     */
    private static String getShelfName(int neID, int shelfID,String shelfName)
    {
        String name = null;
        name = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("shelf") + shelfID + "(" + shelfName
                + ")";
        return name;
    }
}
