package com.huawei.network.qasn.m_q_pms_twamp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Query of the interfaces of one NE that TWAMP tests can use.
 */
@NiClass
public class QAsnGetTWAMPIfbyNEReq extends BaseFStruct {
    /**
     * The NE whose interfaces are asked for. It is 0 until set.
     */
    public int neID;
}
