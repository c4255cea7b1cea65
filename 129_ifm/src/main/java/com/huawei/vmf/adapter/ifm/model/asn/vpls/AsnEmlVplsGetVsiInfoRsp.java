/*
 * Response struct pairing one AsnEmlVplsVsiInfo with an AsnDmsUtilResult, both allocated by the
 * no-arg constructor so neither is null on a new instance.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnEmlVplsGetVsiInfoRsp
 * AsnEmlVplsGetVsiInfoRsp
 * 
 */
@NiClass
public class AsnEmlVplsGetVsiInfoRsp extends BaseFStruct {
    public AsnEmlVplsVsiInfo oVsiInfo;

    public AsnDmsUtilResult oResult;

    public AsnEmlVplsGetVsiInfoRsp()
    {
        super();
        oVsiInfo = new AsnEmlVplsVsiInfo();
        oResult = new AsnDmsUtilResult();
    }

    public AsnEmlVplsGetVsiInfoRsp(AsnEmlVplsGetVsiInfoRsp other)
    {
        // this() runs first so both nested objects already exist when copy(other) fills the
        // instance, matching the state of a freshly built response.
        this();
        this.copy(other);
    }

}
