package com.huawei.nglct.nemgr.q_interface.prbs;

import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnStartPRBSTestReq;

/**
 * 停止 PRBS 测试的请求
 *
 */
public class QAsnStopPRBSTestReq extends QAsnStartPRBSTestReq {

}
/*ASN.1
QAsnStopPRBSTestReq ::= QAsnStartPRBSTestReq

*/
