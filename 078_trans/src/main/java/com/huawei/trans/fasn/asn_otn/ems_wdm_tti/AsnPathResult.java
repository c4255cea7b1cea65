/*
 * Result for one path: its AsnPathIndex, its single return value and an optional extra attribute
 * list. AsnPathResultList collects these, and AsnGetTTIRsp carries that list as errDetail.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * message type AsnPathResult
 */
@NiClass
public class AsnPathResult extends BaseFStruct
{
    public AsnPathIndex pathInx=new AsnPathIndex();
    public AsnSingleReturn result=new AsnSingleReturn();
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList exAttribList;
    public AsnPathResult() {
    }
    public AsnPathResult(final AsnPathResult arg) {
        this.copy(arg);
    }
}
