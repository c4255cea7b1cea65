/*
 * Request whose only field, lstNeID, starts as an empty QAsnNeIDAndVrIDList; all behavior is
 * inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: sync run status info.
 */
@NiClass
public class QAsnSyncRunStatusInfoReq extends BaseFStruct {
    public QAsnNeIDAndVrIDList lstNeID = new QAsnNeIDAndVrIDList();
}
