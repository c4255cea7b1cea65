/*
 * Request structure carrying user information and an ASNULList of device IDs; the no-argument
 * constructor allocates both empty.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

@NiClass
public class AsnBfdDiscrmIDListQueryByIDReq extends
        com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public AsnDmfUserInfo oUserInfo;
    
    public ASNULList lstDevID;
    
    public AsnBfdDiscrmIDListQueryByIDReq()
    {
        this.oUserInfo = new AsnDmfUserInfo();
        this.lstDevID = new ASNULList();
    }
    
    /**
     * Runs the no-argument constructor first, so both members exist before the inherited copy is
     * applied from arg.
     */
    public AsnBfdDiscrmIDListQueryByIDReq(AsnBfdDiscrmIDListQueryByIDReq arg)
    {
        this();
        this.copy(arg);
    }
    
}
