package com.huawei.network.qasn.m_q_trans_profile;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryAllProfileDREInfoReq (its handler fills nothing in).
 */
@NiClass
public class QAsnQueryAllProfileDREInfoRsp extends BaseFStruct {
}
