/*
 * Response structure pairing an overall single return with a per-path error list and the list of
 * TTI values read. All three members start as fresh instances, so none is null after default
 * construction.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnGetTTIRsp
 */
@NiClass
public class AsnGetTTIRsp extends BaseFStruct
{
    public AsnSingleReturn result=new AsnSingleReturn();
    public AsnPathResultList errDetail=new AsnPathResultList();
    public AsnTTIValueList ttiValueList=new AsnTTIValueList();
    public AsnGetTTIRsp() {
    }
    public AsnGetTTIRsp(final AsnGetTTIRsp arg) {
        this.copy(arg);
    }
}
