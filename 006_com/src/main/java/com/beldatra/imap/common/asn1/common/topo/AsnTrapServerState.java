package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnTrapServerState <br>
 * 功能: Trap Server相关的需要与Client端进行交互的信息 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * sTrapServer AsnTrapServerStruct 已存储的Trap Server字段 <br>
 * lState INTEGER 连接状态, 0:未知, 1:连接, 2:未连接 <br>
 * lstTrapServerConnState AsnTrapServerStateSeqOf 该Trap Server对应的每个AgentId的连接状态信息 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnTrapServerState extends BaseFStruct {
    /**
     * Initialised up front, so callers can set nested fields without first checking for null.
     */
    public AsnTrapServerStruct sTrapServer = new AsnTrapServerStruct();

    // 连接状态
    public BigInteger lState;

    /**
     * Holds one connection state per AgentId for this Trap Server. It starts empty and is never
     * null.
     */
    public AsnTrapServerStateSeqOf lstTrapServerConnState = new AsnTrapServerStateSeqOf();

    /**
     * 默认构造函数
     */
    public AsnTrapServerState() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnTrapServerState 源对象
     */
    public AsnTrapServerState(AsnTrapServerState pAsnTrapServerState) {
        // Filled through copy(); the nested objects made by the initialisers exist before that
        // call.
        this.copy(pAsnTrapServerState);
    }
}
