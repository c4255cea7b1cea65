package com.huawei.nglct.db.jni.dbservice.bean;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Request to delete one managed object under the objects its common data names.
 */
public class JniDeleteSubMOReq extends TEJsonBase
{
    /**
     * Created with the request and has no setter; fill IDs, names, key and lock through
     * getCommonData.
     */
    private DECommonData commonData = new DECommonData();

    /**
     * The PO object to delete; it starts null.
     */
    private Object moObj;

    public DECommonData getCommonData()
    {
        return commonData;
    }

    public Object getMoObj()
    {
        return moObj;
    }

    public void setMoObj(Object moObj)
    {
        this.moObj = moObj;
    }

    @Override
    public String toString()
    {
        return "JniDeleteSubMOReq [commonData=" + commonData + ", moObj=" + moObj + "]";
    }
}
