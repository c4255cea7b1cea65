package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnTrapServerConnState <br>
 * 功能: Trap Server在一个AgentID上的连接状态信息 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * sConnID AsnTrapServerConn 与其下面的其他三个字段信息的进程对应关系吻合<br>
 * iQueueFullFlag INTEGER 内部发送队列满标识<br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnTrapServerConnState extends BaseFStruct {
    /**
     * Built eagerly so a fresh state always has a nested connection to fill; per the table it
     * matches the process pairing of the other fields.
     */
    public AsnTrapServerConn sConnID = new AsnTrapServerConn();

    /**
     * This is left null until it is set or decoded.
     */
    public BigInteger iQueueFullFlag;

    /**
     * 默认构造函数
     */
    public AsnTrapServerConnState() {
        // Nested members are created by their initialisers before this body runs.
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnTrapServerConnState 源对象
     */
    public AsnTrapServerConnState(AsnTrapServerConnState pAsnTrapServerConnState) {
        this.copy(pAsnTrapServerConnState);
    }
}
