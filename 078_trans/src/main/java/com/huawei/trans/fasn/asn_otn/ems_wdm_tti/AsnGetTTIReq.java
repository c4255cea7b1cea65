/*
 * Request structure carrying a user number, a mission number, two further numeric fields,
 * queryFromNE and needAll, and the list of TTI objects to read. The copy constructor delegates to
 * the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * message type AsnGetTTIReq
 */
@NiClass
public class AsnGetTTIReq extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger missionID;
    public BigInteger queryFromNE;
    public BigInteger needAll;
    public AsnTTIObjList ttiObjList=new AsnTTIObjList();
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList exAttribList;
    public AsnGetTTIReq() {
    }
    public AsnGetTTIReq(final AsnGetTTIReq arg) {
        this.copy(arg);
    }
}
