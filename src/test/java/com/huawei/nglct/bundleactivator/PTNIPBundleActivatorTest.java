package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseOperRlt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseRsp;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPREQ;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPRSP;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResReq;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResRsp;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.TEE2EErpsTask;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.TEE2ELldpTask;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.TEE2E2544Task;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.nemgr.ip.ptn.foqosmanagement.pms.TEPortPfmTask;
import com.huawei.nglct.nemgr.ip.ptn.nbi.lldp.TENBILLDPTask;
import com.huawei.nglct.nemgr.ip.ptn.nbi.lldp.TENBILLDPUtil;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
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
import org.osgi.framework.BundleContext;

/**
 * The PTN IP bundle in the started program (V8 status, stand-alone): its activator publishes its file
 * registerer; its E2E tasks (registered by the activator only in an integrated deployment, so the test
 * registers them as it would) answer commands from the message bus, here for an NE that the NE list lacks.
 */
class PTNIPBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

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
        PTNIPBundleRegCmd.regCmdCode();
        for (Class<?> task : new Class<?>[] {TEE2EErpsTask.class, TEE2ELldpTask.class, TEE2E2544Task.class,
            TENBILLDPTask.class}) {
            TEWNEMgrTaskDispatcher.getInstance().registerTask(task);
        }
        TEAsnMsgDispatcher.getInstance().registerTask(TEPortPfmTask.class);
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

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof PTNIPBundleActivator));
    }

    @Test
    void erpsDeleteOfAnUnknownNeFailsTheWholeRequest() throws Exception {
        QAsnDelERPSInsReq req = new QAsnDelERPSInsReq();
        QAsnERPSIndex index = new QAsnERPSIndex();
        index.neID = NEID;
        index.slotID = 3;
        index.erpsID = BigInteger.ONE;
        index.erpsKey = TEE2EErpsUtil.constructERPSUniResID(NEID, 3, 1);
        req.erpsIndexList.add(index);
        QAsnDelERPSInsRsp rsp = send(0xB00AFF, req, new QAsnDelERPSInsRsp());
        assertEquals(1090650122, rsp.result.result);
        assertTrue(rsp.erpsIndexList.isEmpty());
    }

    @Test
    void lldpEnableWithNoLldpNeSucceeds() throws Exception {
        QAsnEnableLLDPRSP rsp = send(0xb009e2, new QAsnEnableLLDPREQ(), new QAsnEnableLLDPRSP());
        assertEquals(0, rsp.result.result);
        assertTrue(rsp.result.errList.isEmpty());
    }

    @Test
    void rfc2544DeleteOfACaseWithoutNeFailsWithTheInvalidNeCode() throws Exception {
        QAsnDelete2544TestCaseReq req = new QAsnDelete2544TestCaseReq();
        QAsnUniResID key = TEE2E2544Util.construct2544ResID(NEID, 1, "case1", null);
        key.neID = 0;
        req.lstCaseKey.add(key);
        QAsnDelete2544TestCaseRsp rsp = send(11537649, req, new QAsnDelete2544TestCaseRsp());
        assertEquals(1090650122, rsp.oReturn.retCode);
        assertEquals(1090596385, ((QAsn2544TestCaseOperRlt) rsp.lstCaseRlt.get(0)).poResult.retCode);
    }

    @Test
    void nbiLldpOfAnUnknownNeAnswersNoSuchNe() throws Exception {
        QAsnGetNELLDPReq req = new QAsnGetNELLDPReq();
        req.neID = NEID;
        QAsnGetNELLDPRsp rsp = send(TENBILLDPUtil.QCMD_GET_NE_LLDP, req, new QAsnGetNELLDPRsp());
        assertEquals(1090596385, rsp.result.retCode);
    }

    @Test
    void portPerformanceObjectsOfAnUnknownNeAnswerNoSuchNe() {
        AsnGetPortQoSFlowPfmResReq req = new AsnGetPortQoSFlowPfmResReq();
        req.userID = BigInteger.ONE;
        req.neID = BigInteger.valueOf(NEID);
        JniAsnDataType data = new JniAsnDataType();
        data.setFuncID(2180817);
        data.setDataReq(TECommUtil.encode(req));
        TEAsnMsgDispatcher.getInstance().receiveMessage(data);
        AsnGetPortQoSFlowPfmResRsp rsp = new AsnGetPortQoSFlowPfmResRsp();
        TECommUtil.decode(data.getDataRsp(), rsp);
        assertEquals(0x41012E21, rsp.result.retCode.intValue());
    }
}
