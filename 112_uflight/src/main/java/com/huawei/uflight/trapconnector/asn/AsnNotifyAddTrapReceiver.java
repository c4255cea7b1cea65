/*
 * Describes a trap server being added. The IP is kept as raw bytes rather than a String, while the
 * ID and both ports are BigInteger; every field is null on a new instance.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Trap服务器新增配置
 * 
 */
@NiClass
public class AsnNotifyAddTrapReceiver extends BaseFStruct
{
    /** Trap服务器ID */
    public BigInteger trapReceiverId;
    /** Trap服务器IP */
    public byte[] trapReceiverIp;
    /** Trap服务器接受信令端口号 */
    public BigInteger trapReceiverLstPort;
    /** Trap服务器UDP端口号 */
    public BigInteger trapReceiverUdpPort;

    public AsnNotifyAddTrapReceiver()
    {
        super();
    }

    public AsnNotifyAddTrapReceiver(AsnNotifyAddTrapReceiver arg)
    {
        super();
        this.copy(arg);
    }

}
