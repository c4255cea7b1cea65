/*
 * Collects what a managed-object request needs besides the object itself: the object type, the NE,
 * slot and port IDs, the MO and PO names, the key pairs and the lock settings. The Jni*SubMOReq
 * and JniGetCurrentMOReq requests each create one and expose it through getCommonData, so callers
 * fill it in place. refreshMetaData sets the type and the three IDs in one step.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data every managed-object request carries: object type, the NE, board and port it lies under, its MO and PO class names, its key, and the lock to take.
 */
public class DECommonData
{
    private int objtype;

    private int neID;

    private int slotID;

    private int portID;

    private String moName;

    private String mopoName;

    /**
     * Null until set, unlike mokey, which starts as an empty list.
     */
    private List<String> mopoParamList;

    /**
     * Has no setter, so callers add key pairs to the list that getMokey returns.
     */
    private List<TEDaoNameValuePair> mokey = new ArrayList<TEDaoNameValuePair>();

    /**
     * Defaults to false; lockType and lockTime default to 0.
     */
    private boolean needLock;

    private byte lockType;

    private short lockTime;

    public int getObjtype()
    {
        return objtype;
    }

    public void setObjtype(int objtype)
    {
        this.objtype = objtype;
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public int getPortID()
    {
        return portID;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public String getMoName()
    {
        return moName;
    }

    public void setMoName(String moName)
    {
        this.moName = moName;
    }

    public String getMopoName()
    {
        return mopoName;
    }

    public void setMopoName(String mopoName)
    {
        this.mopoName = mopoName;
    }

    public List<String> getMopoParamList()
    {
        return mopoParamList;
    }

    public void setMopoParamList(List<String> mopoParamList)
    {
        this.mopoParamList = mopoParamList;
    }

    public List<TEDaoNameValuePair> getMokey()
    {
        return mokey;
    }

    public boolean isNeedLock()
    {
        return needLock;
    }

    public void setNeedLock(boolean needLock)
    {
        this.needLock = needLock;
    }

    public byte getLockType()
    {
        return lockType;
    }

    public void setLockType(byte lockType)
    {
        this.lockType = lockType;
    }

    public short getLockTime()
    {
        return lockTime;
    }

    public void setLockTime(short lockTime)
    {
        this.lockTime = lockTime;
    }

    /**
     * Takes the NE, board and port IDs from the metadata (see MetaElementIndex); an ID the
     * metadata doesn't hold is -1.
     */
    public void refreshMetaData(int objtype, int[] metadata)
    {
        this.objtype = objtype;
        // A shorter array yields -1 for each ID it lacks. For example, metadata {7, 2} gives neID
        // 7, slotID 2 and portID -1. An empty array gives -1 for all three, and a null array
        // throws NullPointerException here.
        this.neID = metadata.length > MetaElementIndex.NE ? metadata[MetaElementIndex.NE] : -1;
        this.slotID = metadata.length > MetaElementIndex.BOARD ? metadata[MetaElementIndex.BOARD] : -1;
        this.portID = metadata.length > MetaElementIndex.PORT ? metadata[MetaElementIndex.PORT] : -1;
    }

    @Override
    public String toString()
    {
        // Key pairs print through TEDaoNameValuePair.toString as name=value.
        return "DECommonData [objtype=" + objtype + ", neID=" + neID + ", slotID=" + slotID + ", portID=" + portID + ", moName=" + moName + ", mopoName=" + mopoName + ", mopoParamList=" + mopoParamList + ", mokey=" + mokey + ", needLock=" + needLock + ", lockType=" + lockType + ", lockTime=" + lockTime + "]";
    }
}
