package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnTrapServerConn <br>
 * 功能: Trap Server与AgentId的映射关系表 <br>
 * 类型: 子类 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * iLocalProcID INTEGER 本地进程ID<br>
 * iRemoteProcID INTEGER Trap Server所在主机的进程ID<br>
 * iTrapReceiverID INTEGER 对应Trap Server ID<br>
 * bRegConnOK BIT STRING 连接状态<br>
 * strRemoteProcIP OCTET STRING 远程主机IP<br>
 * iRemoteLstPort INTEGER 远程主机监听端口<br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnTrapServerConn extends BaseFStruct {
    /**
     * The sequence of the fields mirrors the ASN.1 table above, so reordering them or adding
     * fields changes the wire layout.
     */
    public BigInteger iLocalProcID;

    public BigInteger iRemoteProcID;

    public BigInteger iTrapReceiverID;

    /**
     * This is held as a BigInteger although the table declares a BIT STRING.
     */
    public BigInteger bRegConnOK;

    /**
     * Raw octets with no charset attached; they are not a Java String.
     */
    public byte[] strRemoteProcIP;

    public BigInteger iRemoteLstPort;

    /**
     * 默认构造函数
     */
    public AsnTrapServerConn() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnTrapServerConn 源对象
     */
    public AsnTrapServerConn(AsnTrapServerConn pAsnTrapServerConn) {
        // Copy constructor: everything is taken from copy(); the fields above get no defaults of
        // their own.
        this.copy(pAsnTrapServerConn);
    }
}
