/*
 * Asks to set one slice ID on every service key in lstServicekey, all sharing one service type;
 * the operation mask and task flag are optional.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: set service slice info.
 */
@NiClass
public class QAsnSetServiceSliceInfoReq extends BaseFStruct {
    public QAsnUniResIDList lstServicekey = new QAsnUniResIDList();
    public int serviceType;
    public int sliceID;
    /**
     * Both optional fields are reference types with no initializer, so they stay null unless set.
     */
    @Optional(0) public Integer poOperMask;
    @Optional(1) public byte[] poTaskFlg;
}
