/*
 * Typed list of AsnExtendBrdType entries that AsnGetExtendBoardStaticDataRsp carries as
 * brdExtendTypeList.
 */
package com.huawei.trans.asn.staticdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnExtendBrdTypeList extends BaseFStructList<AsnExtendBrdType>
{
    /**
     * Keeps the serialized form stable while this value is unchanged.
     */
    private static final long serialVersionUID = 9125133584270290890L;
    
    public AsnExtendBrdTypeList()
    {
        
    }
    
    public AsnExtendBrdTypeList(AsnExtendBrdTypeList other)
    {
        copy(other);
    }
    
}
