/*
 * Pairs the shared request data in commonData with the choice between all objects (getAll) and the
 * IDs given in idList.
 */
package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Request for NE, board or port objects: those of the IDs listed, or all of them.
 */
public class JniGetCurrentMOReq extends TEJsonBase
{
    private DECommonData commonData = new DECommonData();

    private boolean getAll;

    /**
     * Null until set; toString prints it through Arrays.toString, which yields the text null for a
     * null array.
     */
    private int[] idList;

    public DECommonData getCommonData()
    {
        return commonData;
    }

    public boolean isGetAll()
    {
        return getAll;
    }

    public void setGetAll(boolean getAll)
    {
        this.getAll = getAll;
    }

    public int[] getIdList()
    {
        return idList;
    }

    public void setIdList(int[] idList)
    {
        this.idList = idList;
    }

    @Override
    public String toString()
    {
        return "JniGetCurrentMOReq [commonData=" + commonData + ", getAll=" + getAll + ", idList=" + java.util.Arrays.toString(idList) + "]";
    }
}
