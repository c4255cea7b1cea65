/*
 * Structure with a raw condition byte array and an error record marked @Optional(0). Both start
 * null; the response structures, by contrast, build their AsniFMSError when constructed.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 故障消失告警
 * 
 */
@NiClass
public class AsnFaultTrapReceiverReload extends BaseFStruct
{
    /** condition */
    public byte[] condition;
    /** 故障码 */
    @Optional(0)
    public AsniFMSError errorCode;

    public AsnFaultTrapReceiverReload()
    {
        super();
    }

    public AsnFaultTrapReceiverReload(AsnFaultTrapReceiverReload arg)
    {
        super();
        this.copy(arg);
    }

}
