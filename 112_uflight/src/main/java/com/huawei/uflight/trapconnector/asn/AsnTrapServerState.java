/*
 * Nests a server's base data, a state value and a list of its per-connection states. The nested
 * structure and the list are created at construction, and lState starts null.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Trap服务器状态
 * 
 */
@NiClass
public class AsnTrapServerState extends BaseFStruct
{
    /** Trap服务器信息 */
    public AsnTrapServerStruct sTrapServer = new AsnTrapServerStruct();
    /** Trap服务器状态 */
    public BigInteger lState;
    /** Trap服务器连接状态列表 */
    public AsnTrapServerStateSeqOf lstTrapServerConnState = new AsnTrapServerStateSeqOf();

    public AsnTrapServerState()
    {
        super();
    }

    public AsnTrapServerState(AsnTrapServerState arg)
    {
        super();
        this.copy(arg);
    }

}
