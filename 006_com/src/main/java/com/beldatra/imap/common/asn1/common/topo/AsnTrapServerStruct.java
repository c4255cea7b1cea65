package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 类名: AsnTrapServerStruct <br>
 * 功能: 存在系统中的Trap Server信息字段 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * lAlmAgentID INTEGER 该Trap Server对应ConfigIndex <br>
 * strAlmAgentName OCTET STRING AgentName <br>
 * lServerID INTEGER 服务器ID <br>
 * strServerName OCTET STRING 服务器名 <br>
 * strServerIP OCTET STRING 服务器IP <br>
 * lServerUdpPort INTEGER 服务器UDP发送端口 <br>
 * strServerNotes OCTET STRING Trap Server描述 <br>
 * lDefaultFlag INTEGER 是否设置成默认的Trap Server, 0: 否,1: 是 <br>
 * lRunFlag INTEGER Trap Server运行标志, 0: 不运行, 1: 运行 <br>
 * lListenPort INTEGER 服务器UDP接收端口 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnTrapServerStruct extends BaseFStruct {
    /**
     * Trap Server对应ConfigIndex
     */
    public BigInteger lAlmAgentID;

    /**
     * AgentName
     */
    public byte[] strAlmAgentName;

    /**
     * 服务器ID
     */
    public BigInteger lServerID;

    /**
     * 服务器名
     */
    public byte[] strServerName;

    /**
     * 服务器IP
     */
    public byte[] strServerIP;

    /**
     * 服务器UDP发送端口
     */
    public BigInteger lServerUdpPort;

    /**
     * Trap Server描述
     */
    public byte[] strServerNotes;

    /**
     * 是否设置成默认的Trap Server, 0: 否, 1: 是
     */
    public BigInteger lDefaultFlag;

    /**
     * Trap Server运行标志, 0: 不运行, 1: 运行
     */
    public BigInteger lRunFlag;

    /**
     * 服务器UDP接收端口
     */
    @Optional(0)
    public BigInteger lListenPort;

    /**
     * 默认构造函数
     */
    public AsnTrapServerStruct() {
        // Every field starts null, and only lListenPort may stay null when encoded.
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnTrapServerStruct 源对象
     */
    public AsnTrapServerStruct(AsnTrapServerStruct pAsnTrapServerStruct) {
        // Copies all ten fields, including the optional listen port.
        this.copy(pAsnTrapServerStruct);
    }
}
