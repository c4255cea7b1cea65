/*
 * Request carrying a single monitored-object key; the key field starts as an empty AsnfbKey, so it
 * is not null after construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmGetObjReq extends BaseFStruct
 {
    public AsnfbKey monObjID = new AsnfbKey();    
    
    public AsnPfmGetObjReq(){}

    public AsnPfmGetObjReq(AsnPfmGetObjReq v)
    {
        this.copy(v);
    }
 }
