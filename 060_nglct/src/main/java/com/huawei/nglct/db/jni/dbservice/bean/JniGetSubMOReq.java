package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Request for the sub-objects of one class under the objects its common data names (all of them, or those matching its key).
 */
public class JniGetSubMOReq extends TEJsonBase
{
    private DECommonData commonData = new DECommonData();

    /**
     * Defaults to false. When false, only the objects matching the commonData key (mokey) are
     * asked for.
     */
    private boolean getAll;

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

    @Override
    public String toString()
    {
        return "JniGetSubMOReq [commonData=" + commonData + ", getAll=" + getAll + "]";
    }
}
