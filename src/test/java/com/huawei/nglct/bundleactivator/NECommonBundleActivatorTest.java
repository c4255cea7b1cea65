package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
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
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnWaveFreqInfo;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.nemgr.e2e.task.clock.TEE2EClockTask;
import com.huawei.nglct.nemgr.e2e.task.qasntimeslot.TEQAsnTimeSlotTask;
import com.huawei.nglct.nemgr.e2e.task.spectrum.TEBoardSpectrumTask;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.Properties;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruct;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The NE common bundle in the started program (V8 status, stand-alone): its end-to-end tasks (registered by the
 * activator only in an integrated deployment, so the test registers them as it would) answer time slot and
 * wavelength commands from the message bus and clock commands as the native side hands them to TEAsnMsgDispatcher,
 * here for an NE that the NE list lacks.
 */
class NECommonBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    /** The code's "NE does not exist" error. */
    private static final int NE_NOT_EXIST = 1090596385;

    private static final int NEID = 99;

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        for (Class<?> task : new Class<?>[] {TEQAsnTimeSlotTask.class, TEBoardSpectrumTask.class}) {
            TEWNEMgrTaskDispatcher.getInstance().registerTask(task);
        }
        TEAsnMsgDispatcher.getInstance().registerTask(TEE2EClockTask.class);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** Posts a command to this process (1900/1) as the bus router forwards it and decodes the reply. */
    private static <T extends FStruct> T send(int cmdCode, FStruct req, T rsp) throws Exception {
        FStruEncoder enc = new FStruEncoder();
        req.serialize(enc);
        HttpResponse<byte[]> reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + main.getPort() + "/rest/mrb/v1/message"))
            .header("X-Cmd-Code", String.valueOf(cmdCode))
            .header("X-Sender-ProcID", "2101").header("X-Sender-ProcHandle", "1")
            .header("X-Receiver-ProcID", "1900").header("X-Receiver-ProcHandle", "1")
            .POST(HttpRequest.BodyPublishers.ofByteArray(enc.toByteArray())).build(),
            HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, reply.statusCode());
        rsp.deserialize(new FStruDecoder(reply.body()));
        return rsp;
    }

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
        QAsnSetWaveFreqRsp rsp = send(0xB00F14, req, new QAsnSetWaveFreqRsp());
        assertEquals(1090646033, rsp.result.retCode.intValue());
        assertEquals(NE_NOT_EXIST, ((QAsnWaveFreqInfo) rsp.waveFreqList.get(0)).result.retCode.intValue());
    }

    @Test
    void clockDeviceQueryOfAnUnknownNeFails() {
        QAsnGetClockDevReq req = new QAsnGetClockDevReq();
        req.type = 1;
        QAsnClockNEID ne = new QAsnClockNEID();
        ne.neID = NEID;
        req.neIDList.add(ne);
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(203);
        data.setDataReq(TECommUtil.encode(req));
        TEAsnMsgDispatcher.getInstance().receiveMessage(data);
        QAsnGetClockDevRsp rsp = new QAsnGetClockDevRsp();
        TECommUtil.decode(data.getDataRsp(), rsp);
        // no device and an error: the total-failure code; the NE's connection failed
        assertEquals(1090650122, rsp.result.result);
        assertEquals(1090646046, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
        assertTrue(rsp.clockNEList.isEmpty());
    }
}
