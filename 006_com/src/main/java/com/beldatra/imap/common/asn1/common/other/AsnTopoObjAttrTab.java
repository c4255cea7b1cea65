/*
 * Attribute entry for an object: a user id, a numeric attribute id and the attribute value as a
 * byte array, all null until assigned.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoObjAttrTab
 */
@NiClass
public class AsnTopoObjAttrTab extends BaseFStruct
{
    public AsnTopoObjAttrTab()
    {
    }

    public AsnTopoObjAttrTab(AsnTopoObjAttrTab arg)
    {
        copy(arg);
    }

    public BigInteger iUserID;
    public BigInteger iAttrID;
    public byte[]     strValue;
}
