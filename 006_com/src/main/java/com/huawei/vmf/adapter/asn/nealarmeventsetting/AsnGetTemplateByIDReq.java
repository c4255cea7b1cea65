/*
 * Request naming a user ID and a template oid. Both start null.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 根据ID获取模板
 *
 *
 */
@NiClass
public class AsnGetTemplateByIDReq extends BaseFStruct{

    public BigInteger userId;

    public BigInteger oid;

    public AsnGetTemplateByIDReq(){

    }

    /**
     * Fills this request from src through the inherited copy.
     */
    public AsnGetTemplateByIDReq(final AsnGetTemplateByIDReq src){
        copy(src);
    }
}
