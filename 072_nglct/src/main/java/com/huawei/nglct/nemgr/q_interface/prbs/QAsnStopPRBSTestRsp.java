package com.huawei.nglct.nemgr.q_interface.prbs;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

/**
 * 停止 PRBS 测试的响应
 *
 */
public class QAsnStopPRBSTestRsp extends QAsnSingleReturn {

}
/*ASN.1
QAsnStopPRBSTestRsp ::= QAsnSingleReturn

*/
