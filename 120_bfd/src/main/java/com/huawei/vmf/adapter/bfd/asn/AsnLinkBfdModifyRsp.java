/*
 * Modify response with a list of BFD session entries and a result, both allocated by the
 * constructor, plus an optional numeric authentication result, tagged index 0, that starts null.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnLinkBfdModifyRsp extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public AsnEmlBfdBfdInfoList lstBfdInfo;
    
    public AsnDmsUtilResult oResult;
    
    @Optional(0)
    public BigInteger poiAuthResult;
    
    public AsnLinkBfdModifyRsp()
    {
        this.lstBfdInfo = new AsnEmlBfdBfdInfoList();
        this.oResult = new AsnDmsUtilResult();
    }
    
    public AsnLinkBfdModifyRsp(AsnLinkBfdModifyRsp arg)
    {
        this();
        this.copy(arg);
    }
    
}
