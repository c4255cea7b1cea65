/*
 * Checks that the NE common bundle's tasks answer an NE the program does not manage with that NE's
 * error. Time slot and wavelength commands go over the message bus through `send`, and the clock
 * query goes through the native-side dispatcher. Each test builds its request for NE 99, sends it,
 * and reads the codes from the reply that was filled in place. All tests share the one program
 * started before them.
 */
package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotRsp;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWaveIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.jni.struct.JniAsnDataType;


import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The NE common bundle in the nemgr_v8trans start (integrated): the end-to-end tasks its activator registers answer
 * time slot and wavelength commands from the message bus and clock commands as the native side hands them to
 * TEAsnMsgDispatcher, here for an NE that the NE list lacks.
 */
@Tag("nemgr_v8trans")
class NECommonBundleActivatorTest {
    /** The code's "NE does not exist" error. */
    private static final int NE_NOT_EXIST = 1090596385;

    /**
     * NE 99 is not in the NE list, so every command below should fail for it with NE_NOT_EXIST or
     * a code derived from it.
     */
    private static final int NEID = 99;

    @BeforeAll
    static void start() throws Exception {
        // This runs once for the class, so every test talks to the same started program.
        V8Trans.start();
    }

    /** Sends a command to process 4027 (the TEWNEMgr task dispatcher, module 0) and decodes the reply. */
    private static <T extends FStruct> T send(int cmdCode, FStruct req, T rsp) {
        // The reply is decoded into the caller's rsp object, and the same object is returned so a
        // test can declare and send in one line.
        V8Trans.send(cmdCode, 0, req, rsp);
        return rsp;
    }

    /**
     * Each call builds a new index, so one test's request never shares an index object with
     * another's.
     */
    private static QAsnTTPIndex ttp() {
        QAsnTTPIndex ttp = new QAsnTTPIndex();
        ttp.neID = NEID;
        ttp.slotID = 3;
        ttp.portID = 1;
        return ttp;
    }

    @Test
    void timeSlotQueryListsAnUnknownNeAsAnError() throws Exception {
        QAsnGetTTPAvailableTimeSlotReq req = new QAsnGetTTPAvailableTimeSlotReq();
        req.ttpIndexList.add(ttp());
        QAsnGetTTPAvailableTimeSlotRsp rsp = send(11537997, req, new QAsnGetTTPAvailableTimeSlotRsp());
        // The error list holds untyped entries, so the first one is cast to read the NE's code.
        assertEquals(NE_NOT_EXIST, ((QAsnErrInfo) rsp.errInfo.errList.get(0)).errCode);
        assertTrue(rsp.ttpTimeSlotInfoList.isEmpty());
    }

    @Test
    void waveFrequencySetOfAnUnknownNeFailsPerPort() throws Exception {
        QAsnSetWaveFreqReq req = new QAsnSetWaveFreqReq();
        QAsnPortWaveIndex port = new QAsnPortWaveIndex();
        port.port.neID = NEID;
        port.port.slotID = 3;
        port.port.portID = 1;
        port.port.shelfID = 0;
        port.flexFreq = new QAsnFreqInfo();
        port.flexFreq.midFreq = 193100000;
        port.flexFreq.freqWidth = 50000;
        port.optWaveNo = java.math.BigInteger.ONE;
        req.portWaveList.add(port);
        // The whole request and the port's own entry answer different codes: 1090646033 for the
        // request, and NE_NOT_EXIST for port 1 of slot 3.
        QAsnSetWaveFreqRsp rsp = send(0xB00F14, req, new QAsnSetWaveFreqRsp());
        assertEquals(1090646033, rsp.result.retCode.intValue());
        assertEquals(NE_NOT_EXIST, rsp.waveFreqList.get(0).result.retCode.intValue());
    }

    @Test
    void clockDeviceQueryOfAnUnknownNeFails() {
        QAsnGetClockDevReq req = new QAsnGetClockDevReq();
        req.type = 1;
        QAsnClockNEID ne = new QAsnClockNEID();
        ne.neID = NEID;
        req.neIDList.add(ne);
        // The clock query enters as a native-side message: the function ID picks the handler, and
        // the request travels ASN-encoded.
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(203);
        data.setDataReq(TECommUtil.encode(req));
        // The reply is read from data as soon as this returns, so the dispatcher must answer
        // within the call.
        TEAsnMsgDispatcher.getInstance().receiveMessage(data);
        QAsnGetClockDevRsp rsp = new QAsnGetClockDevRsp();
        TECommUtil.decode(data.getDataRsp(), rsp);
        // no device and an error: the total-failure code; the NE's connection failed
        assertEquals(1090650122, rsp.result.result);
        assertEquals(1090646046, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
        assertTrue(rsp.clockNEList.isEmpty());
    }
}
