/*
 * Carries one EAPS group as a flat, serializable row. It holds a group ID, a switch command as
 * text, and for each of a left and a right end the device ID, name and IP address plus the
 * interface name, index and state. Identity rests only on groupID, leftDevID and rightDevID, which
 * equals and hashCode both check in that order. Rows that differ only in names, addresses,
 * interface data or the command are therefore equal. clone gives a shallow copy through
 * Object.clone, which works because the class implements Cloneable.
 */
package com.huawei.vmf.adapter.fservice.eaps.view;

import java.io.Serializable;

public class EapsGroupView implements Serializable, Cloneable
{
    
    /**
     * The fixed stream ID stays the same when fields change, but adding or removing fields still
     * changes what is written and read.
     */
    private static final long serialVersionUID = -1609699531335963471L;
    
    /**
     * These constants spell the field names as text; e.g. GROUP_ID is "groupID", and SWITCH_CMD
     * has the same text as Switch.SWITCH_CMD.
     */
    public static final String GROUP_ID = "groupID";
    
    public static final String LEFT_DEV_ID = "leftDevID";
    
    public static final String LEFT_DEV_NAME = "leftDevName";
    
    public static final String LEFT_DEV_IP = "leftDevIP";
    
    public static final String LEFT_IF_NAME = "leftIfName";
    
    public static final String LEFT_IF_INDEX = "leftIfIndex";
    
    public static final String LEFT_IF_STATE = "leftIfState";
    
    public static final String RIGHT_DEV_ID = "rightDevID";
    
    public static final String RIGHT_DEV_NAME = "rightDevName";
    
    public static final String RIGHT_DEV_IP = "rightDevIP";
    
    public static final String RIGHT_IF_NAME = "rightIfName";
    
    public static final String RIGHT_IF_INDEX = "rightIfIndex";
    
    public static final String RIGHT_IF_STATE = "rightIfState";
    
    public static final String SWITCH_CMD = "switchCmd";
    
    /**
     * Part of the identity together with leftDevID and rightDevID; changing any of the three
     * changes both equals and hashCode.
     */
    private Integer groupID;
    
    private Integer leftDevID;
    
    private String leftDevName;
    
    private String leftDevIP;
    
    private String leftIfName;
    
    /**
     * Interface indexes are Long while device IDs are Integer; neither index takes part in
     * equality, and toString does not print either one.
     */
    private Long leftIfIndex;
    
    private Integer leftIfState;
    
    private Integer rightDevID;
    
    private String rightDevName;
    
    private String rightDevIP;
    
    private String rightIfName;
    
    private Long rightIfIndex;
    
    private Integer rightIfState;
    
    /**
     * Held as free text here, unlike the Integer code in Switch; nothing in this class checks its
     * value.
     */
    private String switchCmd;
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Starts at 1 and folds in the three identity fields, using 0 for null; e.g. groupID 5,
        // leftDevID null and rightDevID 7 give 31*1+5 = 36, then 31*36+0 = 1116, then 31*1116+7 =
        // 34603.
        result = prime * result + ((this.groupID == null) ? 0 : this.groupID.hashCode());
        result = prime * result + ((this.leftDevID == null) ? 0 : this.leftDevID.hashCode());
        result = prime * result + ((this.rightDevID == null) ? 0 : this.rightDevID.hashCode());
        return result;
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Rejects null and unrelated types before the cast; the getClass test that follows also
        // rejects subclasses, which keeps equals symmetric.
        if (!(obj instanceof EapsGroupView))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EapsGroupView other = (EapsGroupView) obj;
        // Each identity field is compared null-safely: two nulls match, but a null against a value
        // does not.
        if (this.groupID == null)
        {
            if (other.groupID != null)
            {
                return false;
            }
        }
        else if (!this.groupID.equals(other.groupID))
        {
            return false;
        }
        
        if (this.leftDevID == null)
        {
            if (other.leftDevID != null)
            {
                return false;
            }
        }
        else if (!this.leftDevID.equals(other.leftDevID))
        {
            return false;
        }
        
        if (this.rightDevID == null)
        {
            if (other.rightDevID != null)
            {
                return false;
            }
        }
        else if (!this.rightDevID.equals(other.rightDevID))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString()
    {
        // Prints every field in declaration order except leftIfIndex and rightIfIndex.
        StringBuilder builder = new StringBuilder();
        builder.append("EapsGroupView [groupID=");
        builder.append(groupID);
        builder.append(", leftDevID=");
        builder.append(leftDevID);
        builder.append(", leftDevName=");
        builder.append(leftDevName);
        builder.append(", leftDevIP=");
        builder.append(leftDevIP);
        builder.append(", leftIfName=");
        builder.append(leftIfName);
        builder.append(", leftIfState=");
        builder.append(leftIfState);
        builder.append(", rightDevID=");
        builder.append(rightDevID);
        builder.append(", rightDevName=");
        builder.append(rightDevName);
        builder.append(", rightDevIP=");
        builder.append(rightDevIP);
        builder.append(", rightIfName=");
        builder.append(rightIfName);
        builder.append(", rightIfState=");
        builder.append(rightIfState);
        builder.append(", switchCmd=");
        builder.append(switchCmd);
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        // Object.clone copies each field reference; because Integer, Long and String are
        // immutable, the copy and the original cannot affect each other through these fields. The
        // method stays protected, so only this package and subclasses can call it.
        return super.clone();
    }
    
    /**
     * @return the groupID
     */
    public Integer getGroupID()
    {
        // Getters return the stored value, possibly null; none of them supplies a default.
        return groupID;
    }
    
    /**
     * @return the leftDevID
     */
    public Integer getLeftDevID()
    {
        return leftDevID;
    }
    
    /**
     * @return the leftDevName
     */
    public String getLeftDevName()
    {
        return leftDevName;
    }
    
    /**
     * @return the leftDevIP
     */
    public String getLeftDevIP()
    {
        return leftDevIP;
    }
    
    /**
     * @return the leftIfName
     */
    public String getLeftIfName()
    {
        return leftIfName;
    }
    
    /**
     * @return the leftIfIndex
     */
    public Long getLeftIfIndex()
    {
        return leftIfIndex;
    }
    
    /**
     * @return the leftIfState
     */
    public Integer getLeftIfState()
    {
        // Raw state code; this class defines no values for it.
        return leftIfState;
    }
    
    /**
     * @return the rightDevID
     */
    public Integer getRightDevID()
    {
        return rightDevID;
    }
    
    /**
     * @return the rightDevName
     */
    public String getRightDevName()
    {
        return rightDevName;
    }
    
    /**
     * @return the rightDevIP
     */
    public String getRightDevIP()
    {
        return rightDevIP;
    }
    
    /**
     * @return the rightIfName
     */
    public String getRightIfName()
    {
        return rightIfName;
    }
    
    /**
     * @return the rightIfIndex
     */
    public Long getRightIfIndex()
    {
        return rightIfIndex;
    }
    
    /**
     * @return the rightIfState
     */
    public Integer getRightIfState()
    {
        return rightIfState;
    }
    
    /**
     * @return the switchCmd
     */
    public String getSwitchCmd()
    {
        return switchCmd;
    }
    
    /**
     * @param groupID
     *            the groupID to set
     */
    public void setGroupID(Integer groupID)
    {
        // groupID feeds hashCode, so do not change it while the row sits in a HashSet or serves as
        // a HashMap key, or lookups will miss it.
        this.groupID = groupID;
    }
    
    /**
     * @param leftDevID
     *            the leftDevID to set
     */
    public void setLeftDevID(Integer leftDevID)
    {
        // Like setGroupID, this changes the hash.
        this.leftDevID = leftDevID;
    }
    
    /**
     * @param leftDevName
     *            the leftDevName to set
     */
    public void setLeftDevName(String leftDevName)
    {
        this.leftDevName = leftDevName;
    }
    
    /**
     * @param leftDevIP
     *            the leftDevIP to set
     */
    public void setLeftDevIP(String leftDevIP)
    {
        this.leftDevIP = leftDevIP;
    }
    
    /**
     * @param leftIfName
     *            the leftIfName to set
     */
    public void setLeftIfName(String leftIfName)
    {
        this.leftIfName = leftIfName;
    }
    
    /**
     * @param leftIfIndex
     *            the leftIfIndex to set
     */
    public void setLeftIfIndex(Long leftIfIndex)
    {
        // Does not affect equality or the toString text.
        this.leftIfIndex = leftIfIndex;
    }
    
    /**
     * @param leftIfState
     *            the leftIfState to set
     */
    public void setLeftIfState(Integer leftIfState)
    {
        this.leftIfState = leftIfState;
    }
    
    /**
     * @param rightDevID
     *            the rightDevID to set
     */
    public void setRightDevID(Integer rightDevID)
    {
        // Part of the identity; the same care as for setGroupID applies.
        this.rightDevID = rightDevID;
    }
    
    /**
     * @param rightDevName
     */
    public void setRightDevName(String rightDevName)
    {
        this.rightDevName = rightDevName;
    }
    
    /**
     * @param rightDevIP
     */
    public void setRightDevIP(String rightDevIP)
    {
        this.rightDevIP = rightDevIP;
    }
    
    /**
     * @param rightIfName
     */
    public void setRightIfName(String rightIfName)
    {
        this.rightIfName = rightIfName;
    }
    
    /**
     * @param rightIfIndex
     */
    public void setRightIfIndex(Long rightIfIndex)
    {
        this.rightIfIndex = rightIfIndex;
    }
    
    /**
     * @param rightIfState
     */
    public void setRightIfState(Integer rightIfState)
    {
        this.rightIfState = rightIfState;
    }
    
    /**
     * @param switchCmd
     *            the switchCmd to set
     */
    public void setSwitchCmd(String switchCmd)
    {
        // Stores any text as given, including null.
        this.switchCmd = switchCmd;
    }
    
}
