/*
 * List type of AsnQueryNeBarCode entries, held by AsnQueryNeBarCodeRsp as neBarCodeList; the copy
 * constructor fills a new list from another.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryNeBarCodeList extends BaseFStructList<AsnQueryNeBarCode>
{
    private static final long serialVersionUID = 3926872375436153726L;
    
    public AsnQueryNeBarCodeList()
    {
    }
    
    public AsnQueryNeBarCodeList(AsnQueryNeBarCodeList orig)
    {
        copy(orig);
    }
}
