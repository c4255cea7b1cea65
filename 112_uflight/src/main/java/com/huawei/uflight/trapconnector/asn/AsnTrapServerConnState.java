/*
 * Pairs a connection ID structure, created at construction, with a queue-full flag kept as
 * BigInteger. It is the element type of AsnTrapServerStateSeqOf.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Trap服务器连接状态
 * 
 */
@NiClass
public class AsnTrapServerConnState extends BaseFStruct
{
    /** Trap服务器连接ID */
    public AsnTrapServerConn sConnID = new AsnTrapServerConn();
    /** 当前连接队列满标志（0表示否，1表示是），当前值为1时表示该连接失败丢弃了发往该连接的告警 */
    public BigInteger iQueueFullFlag;

    public AsnTrapServerConnState()
    {
        super();
    }

    public AsnTrapServerConnState(AsnTrapServerConnState arg)
    {
        super();
        this.copy(arg);
    }

}
