/*
 * Per-device discriminator entry: a device ID plus two ASNULList collections, one for local IDs
 * and one for remote IDs. The constructor allocates both lists empty, while the device ID stays
 * null.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnEmlBfdDiscriminatorIDInfo extends
        com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public BigInteger iDevID;
    
    public ASNULList lstBfdLocalID;
    
    public ASNULList lstBfdRemoteID;
    
    public AsnEmlBfdDiscriminatorIDInfo()
    {
        this.lstBfdLocalID = new ASNULList();
        this.lstBfdRemoteID = new ASNULList();
    }
    
    public AsnEmlBfdDiscriminatorIDInfo(AsnEmlBfdDiscriminatorIDInfo arg)
    {
        this();
        this.copy(arg);
    }
    
}
