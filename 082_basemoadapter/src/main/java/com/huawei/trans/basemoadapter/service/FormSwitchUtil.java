/*
 * Contract for converting a TETransBoard into a QAsnCPInfo message object.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;


public interface FormSwitchUtil
{
    QAsnCPInfo transBoardToQAsnCPInfo(TETransBoard transBoard);


}
