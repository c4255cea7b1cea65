package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF AsnSvrToOtherQryRespResultStrc: the alarms or events of an AsnSvrToOtherQryResp.
 */
public class AsnSvrToOtherQryRespResultList extends BaseFStructList<AsnSvrToOtherQryRespResultStrc>
{
    /**
     * Fixed so that recompiling the class keeps its Java serialization form compatible.
     */
    private static final long serialVersionUID = 1L;
}
