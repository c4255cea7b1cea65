/*
 * Pairs a display name with a path object key and converts both into the ASN name-key form used
 * for peer and protection-group entries. The key must be set before toAsn, since its conversion is
 * called unconditionally.
 */
package com.huawei.trans.devadp.serviceview.model;

import com.huawei.trans.asn.serviceview.AsnV8PathViewObjectNameKey;

/**
 * 用于peerNode 和 protectGroup
 */
public class TEPathObjectNameKey
{
    private String objName;
    private TEPathObjectKey objectKey;

    /**
     * 将数据转换成 AsnV8PathViewObjectNameKey 对象
     * @return AsnV8PathViewObjectNameKey
     */
    public AsnV8PathViewObjectNameKey toAsn()
    {
        AsnV8PathViewObjectNameKey nameKey = new AsnV8PathViewObjectNameKey();
        nameKey.key = objectKey.toAsn();
        // A null name leaves the ASN name field unset rather than empty.
        if (null != objName)
        {
            nameKey.name = objName.getBytes();
        }
        return nameKey;
    }

    public String getObjName()
    {
        return objName;
    }

    public TEPathObjectKey getObjectKey()
    {
        return objectKey;
    }

    public void setObjName(String objName)
    {
        this.objName = objName;
    }

    public void setObjectKey(TEPathObjectKey objectKey)
    {
        this.objectKey = objectKey;
    }
}
