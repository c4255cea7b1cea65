/*
 * Suppression settings for one key, made of an AsnfbKey and its list of event suppression entries;
 * these form the elements of AsnFBSuppressSeqOf.
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         屏蔽告警设置.
 */
@NiClass
public class AsnFBSuppressStru extends BaseFStruct {

    public AsnfbKey fbOID = new AsnfbKey();

    public AsnEventSuppressSeqOf suppressList = new AsnEventSuppressSeqOf();

    public AsnFBSuppressStru() {
        super();
    }
    
    public AsnFBSuppressStru(AsnFBSuppressStru asnFBSuppressStru) {
        copy(asnFBSuppressStru);
    }
    
    /**
     * Reads neID from fbOID and narrows it with intValue(). It throws NullPointerException if neID
     * is unset, or if fbOID has been replaced with null.
     */
    public int getNEID(){
        return this.fbOID.neID.intValue();
    }
}
