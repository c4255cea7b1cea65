/*
 * Holds unit-test data for creating an Ethernet cross-connection. testCreateEthXC builds a request
 * with one entry and passes it to TEEthXCTask.onCreateEthXC. Each private construct method builds
 * one nested part: the index, the attributes, or one of the two end points. The builders call one
 * another down that tree, so every request built carries the same fixed values.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.testcase;

import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCAttr;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCTP;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCTask;

/**
 * 单元测试用例数据
 * 
 */
public final class TestCase {

    /**
     * The private constructor prevents instantiation; every member is static.
     */
    private TestCase() {

    }

    /**
     * 创建E2E业务测试
     * @param task TEEthXCTask任务
     */
    public static void testCreateEthXC(TEEthXCTask task) {
        QAsnCreateEthXCReq req = constructCreateEthXCReq();
        QAsnCreateEthXCRsp rsp = new QAsnCreateEthXCRsp();
        // The third argument is null and the response is never inspected, so the call is exercised
        // but its outcome is not checked.
        task.onCreateEthXC(req, rsp, null);
    }

    private static QAsnCreateEthXCReq constructCreateEthXCReq() {
        QAsnCreateEthXCReq req = new QAsnCreateEthXCReq();
        req.xcInfoList = constructQAsnEthXCInfoList();
        return req;
    }

    private static QAsnEthXCInfoList constructQAsnEthXCInfoList() {
        QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();
        QAsnEthXCInfo ethxcInfo = TestCase.constructQAsnEthXCInfo();
        xcInfoList.add(ethxcInfo);
        return xcInfoList;
    }

    private static QAsnEthXCInfo constructQAsnEthXCInfo() {
        QAsnEthXCInfo xcInfo = new QAsnEthXCInfo();
        QAsnEthXCIndex xcIndex = TestCase.constructQAsnEthXCIndex();
        QAsnEthXCAttr xcAttr = TestCase.constructQAsnEthXCAttr();
        xcInfo.xcIndex = xcIndex;
        xcInfo.xcAttr = xcAttr;
        return xcInfo;
    }

    private static QAsnEthXCIndex constructQAsnEthXCIndex() {
        QAsnEthXCIndex xcIndex = new QAsnEthXCIndex();
        xcIndex.neID = 3145736;
        xcIndex.slotID = 720897;
        // xcID here and several fields below are set to the literal -1; nothing in this class
        // interprets them.
        xcIndex.xcID = -1;
        xcIndex.xcType = 0;
        xcIndex.linkType = 0;
        return xcIndex;
    }

    private static QAsnEthXCAttr constructQAsnEthXCAttr() {
        QAsnEthXCAttr xcAttr = new QAsnEthXCAttr();
        xcAttr.vbID = -1;
        xcAttr.direction = 1;
        xcAttr.isActive = 1;
        xcAttr.ringDir = -1;
        xcAttr.serialID = -1;
        xcAttr.snkNodeNo = -1;
        xcAttr.srcEndTP = TestCase.constructSrcEndTP();
        // The source and sink end points differ only in port ID and port type, and their VLAN and
        // label fields are all -1.
        xcAttr.snkEndTP = TestCase.constructSnkEndTP();
        return xcAttr;
    }

    private static QAsnEthXCTP constructSrcEndTP() {
        QAsnEthXCTP xcTP = new QAsnEthXCTP();
        xcTP.portID = 5;
        xcTP.portType = 0;
        xcTP.vlanID = -1;
        xcTP.svlanID = -1;
        xcTP.tunnelLabel = -1;
        xcTP.vcLabel = -1;
        return xcTP;
    }

    private static QAsnEthXCTP constructSnkEndTP() {
        QAsnEthXCTP xcTP = new QAsnEthXCTP();
        xcTP.portID = 1;
        xcTP.portType = 1;
        xcTP.vlanID = -1;
        xcTP.svlanID = -1;
        xcTP.tunnelLabel = -1;
        xcTP.vcLabel = -1;
        return xcTP;
    }
}
