/*
 * List structure whose elements are AsnTrapServerState entries, one per trap server. It is held as
 * lstTrapServerState in the get-trap-server response.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Trap服务器连接信息列表
 * 
 */
@NiClass
public class AsnTrapServerStateLst extends BaseFStructList<AsnTrapServerState>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2102778914534914468L;

    public AsnTrapServerStateLst()
    {
        super();
    }

    public AsnTrapServerStateLst(AsnTrapServerStateLst arg)
    {
        super();
        this.copy(arg);
    }

}
