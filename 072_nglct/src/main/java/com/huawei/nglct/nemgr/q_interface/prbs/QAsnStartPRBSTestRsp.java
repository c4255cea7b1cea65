package com.huawei.nglct.nemgr.q_interface.prbs;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

/**
 * 开始 PRBS 测试的响应
 *
 */
public class QAsnStartPRBSTestRsp extends QAsnSingleReturn {

}
/*ASN.1
QAsnStartPRBSTestRsp ::= QAsnSingleReturn

*/
