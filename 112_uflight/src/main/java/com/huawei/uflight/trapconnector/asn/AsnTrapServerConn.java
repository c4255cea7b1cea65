/*
 * Identifies one connection to a trap server: local and remote process IDs, the receiver ID, a
 * registration result code, the remote IP as raw bytes and the remote TCP listen port.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Trap服务器连接ID
 * 
 */
@NiClass
public class AsnTrapServerConn extends BaseFStruct
{
    /** 本地模块标识 */
    public BigInteger iLocalProcID;
    /** 对端Trap服务器标识 */
    public BigInteger iRemoteProcID;
    /** 对端Trap服务端ID */
    public BigInteger iTrapReceiverID;
    /** 注册连接建立标识，0表示注册连接建立成功，1表示注册连接建立失败，只针对当前协议处于TRAP注册状态有效。 */
    public BigInteger bRegConnOK;
    /** 对端Trap服务器IP */
    public byte[] strRemoteProcIP;
    /** 对端Trap服务器TCP侦听端口 */
    public BigInteger iRemoteLstPort;

    /**
     * No field has an initializer, so every BigInteger and the IP byte array start null.
     */
    public AsnTrapServerConn()
    {
        super();
    }

    public AsnTrapServerConn(AsnTrapServerConn arg)
    {
        super();
        this.copy(arg);
    }

}
