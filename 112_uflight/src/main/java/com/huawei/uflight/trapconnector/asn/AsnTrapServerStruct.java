/*
 * Base data of one trap server. Text values such as names, IP and notes are raw byte arrays, and
 * numeric values are BigInteger. Only lListenPort carries @Optional(0), and no field has an
 * initializer, so everything starts null.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Trap服务器基本信息
 * 
 */
@NiClass
public class AsnTrapServerStruct extends BaseFStruct
{
    /** 代理ID */
    public BigInteger lAlmAgentID;
    /** 代理名称 */
    public byte[] strAlmAgentName;
    /** 服务器ID */
    public BigInteger lServerID;
    /** 服务器名称 */
    public byte[] strServerName;
    /** 服务器IP */
    public byte[] strServerIP;
    /** Trap服务器UDP端口号 */
    public BigInteger lServerUdpPort;
    /** 服务器备注 */
    public byte[] strServerNotes;
    /** 默认标识，用于标识该对象是否为默认ISC */
    public BigInteger lDefaultFlag;
    /** 用于标识该Trap用户是否为可以转发Trap的用户 */
    public BigInteger lRunFlag;
    /** 侦听端口号 */
    @Optional(0)
    public BigInteger lListenPort;

    public AsnTrapServerStruct()
    {
        super();
    }

    public AsnTrapServerStruct(AsnTrapServerStruct arg)
    {
        super();
        this.copy(arg);
    }

}
