/*
 * Request structure whose only content is a list of NE ID and VR ID pairs, allocated empty at
 * construction so callers just add entries.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query protection group key.
 */
@NiClass
public class QAsnQueryProtectionGroupKeyReq extends BaseFStruct {
    public QAsnNeIDAndVrIDList lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
}
