/*
 * Links oneID and an attribute ID to a list of NE IDs, optionally with an AsnGenAttrValue, which
 * in turn wraps an AsnGenValue.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * one attribute  name to  NEs with generic attr value
 */
@NiClass
public class AsnOneAttrNEsListGenAV extends BaseFStruct {

    public BigInteger oneID;
    public BigInteger attrID;
    public AsnNEIDList neIDList=new AsnNEIDList();
    
    /**
     * attrValue starts null, unlike neIDList; it uses tag 16 in tag class 0, the same pairing
     * boardList uses in AsnNEStru.
     */
    @Optional(value=16,tagClass=0)
    public AsnGenAttrValue attrValue;

    public AsnOneAttrNEsListGenAV() {

    }

    public AsnOneAttrNEsListGenAV(AsnOneAttrNEsListGenAV arg) {
	copy(arg);
    }
}
