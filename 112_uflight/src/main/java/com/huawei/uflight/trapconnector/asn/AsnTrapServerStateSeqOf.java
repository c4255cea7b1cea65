/*
 * List structure whose elements are AsnTrapServerConnState entries, giving the per-connection
 * states of one trap server inside AsnTrapServerState.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Trap服务器连接状态列表
 * 
 */
@NiClass
public class AsnTrapServerStateSeqOf extends BaseFStructList<AsnTrapServerConnState>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4791277740904407573L;

    public AsnTrapServerStateSeqOf()
    {
        super();
    }

    public AsnTrapServerStateSeqOf(AsnTrapServerStateSeqOf arg)
    {
        super();
        this.copy(arg);
    }

}
