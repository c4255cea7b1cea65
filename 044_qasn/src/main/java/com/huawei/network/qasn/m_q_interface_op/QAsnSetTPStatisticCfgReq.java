/*
 * Request to set the statistic configuration, carrying only the config list, which starts empty.
 * No copy constructor is declared.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfgList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: set tpstatistic cfg.
 */
@NiClass
public class QAsnSetTPStatisticCfgReq extends BaseFStruct {
    public QAsnTPStatisticCfgList statisticInfoList = new QAsnTPStatisticCfgList();
}
