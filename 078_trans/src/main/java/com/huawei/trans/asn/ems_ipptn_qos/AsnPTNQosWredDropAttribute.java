/*
 * Nine BigInteger drop settings in three colour groups: green, yellow and red. Each group holds a
 * high limit, a low limit and a percentage, in that order. No field is initialized, so all nine
 * start as null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosWredDropAttribute extends BaseFStruct {
    
    /**
     * The yellow and red groups below repeat this high, low, percentage layout, so any change to
     * one group's shape should be mirrored in the others.
     */
    public BigInteger iGrnHiLmt;
    public BigInteger iGrnLoLmt;
    public BigInteger iGrnPerc;
    
    public BigInteger iYelHiLmt;
    public BigInteger iYelLoLmt;
    public BigInteger iYelPerc;
    
    public BigInteger iRedHiLmt;
    public BigInteger iRedLoLmt;
    public BigInteger iRedPerc;

    public AsnPTNQosWredDropAttribute() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosWredDropAttribute(AsnPTNQosWredDropAttribute src) {
        super();
        copy(src);
    }


}
