package com.huawei.network.qasn.m_q_ip_dmf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * A response that carries only the operation's result.
 */
@NiClass
public class AsnDmsUtilResultRsp extends BaseFStruct {
    /**
     * Created eagerly, so oResult is never null on a new response.
     */
    public AsnDmsUtilResult oResult = new AsnDmsUtilResult();
}
