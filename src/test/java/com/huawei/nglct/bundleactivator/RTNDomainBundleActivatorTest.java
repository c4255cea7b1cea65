package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortRsp;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.nemgr.rtn.nbi.phyclock.TENBIPhyQTask;
import com.huawei.nglct.nemgr.rtn.nbi.pla.TENBIPLAQTask;
import com.huawei.nglct.nemgr.rtn.nbi.pla.TENBIPlaUtil;
import com.huawei.nglct.nemgr.rtn.nbi.ptpclock.TENBIPtpClockQTask;
import com.huawei.nglct.nemgr.rtn.nbi.ptpclock.TENBIPtpClockUtil;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockReq;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockRsp;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevReq;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevRsp;
import com.huawei.trans.util.task.TaskHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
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
 * The RTN domain bundle in the started program (V8 status, stand-alone): its activator publishes its file
 * registerer; its NBI tasks (registered by the activator only in an integrated deployment, so the test registers
 * them as it would) answer PHY clock, PTP clock and PLA commands from the message bus, here for an NE that the NE
 * list lacks.
 */
class RTNDomainBundleActivatorTest {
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
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TENBIPhyQTask.class);
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TENBIPtpClockQTask.class);
        TaskHelper.registryQTask(List.of(TENBIPLAQTask.class));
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

    private static QAsnClockNEID clockNe() {
        QAsnClockNEID ne = new QAsnClockNEID();
        ne.neID = NEID;
        return ne;
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof RTNDomainBundleActivator));
    }

    @Test
    void phyClockQueryOfAnUnknownNeFails() throws Exception {
        QAsnGetPhyClockReq req = new QAsnGetPhyClockReq();
        req.neIDList.add(clockNe());
        assertEquals(NE_NOT_EXIST, send(11546239, req, new QAsnGetPhyClockRsp()).result.result);
    }

    @Test
    void ptpClockQueryListsAnUnknownNeAsAnError() throws Exception {
        QAsnGetPtpClockDevReq req = new QAsnGetPtpClockDevReq();
        req.neIDList.add(clockNe());
        QAsnGetPtpClockDevRsp rsp = send(TENBIPtpClockUtil.QCMD_GET_PTP_CLOCK, req, new QAsnGetPtpClockDevRsp());
        assertEquals(0, rsp.result.result);
        assertEquals(NE_NOT_EXIST, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
        assertTrue(rsp.clockNEList.isEmpty());
    }

    @Test
    void plaDeleteOfAnUnknownNeFailsWithTheNeCode() throws Exception {
        QAsnDeletePortReq req = new QAsnDeletePortReq();
        QAsnUniResID port = new QAsnUniResID();
        port.neID = NEID;
        port.strFDN = TENBIPlaUtil.constructPlaFdnID(NEID, 1);
        port.strMOC = new byte[0];
        req.portIndexList.add(port);
        QAsnDeletePortRsp rsp = send(TENBIPlaUtil.QCMD_DELETE_PLA_PORT, req, new QAsnDeletePortRsp());
        assertEquals(1090650122, rsp.result.result);
        assertEquals(NE_NOT_EXIST, ((QAsnErrInfo) rsp.result.errList.get(0)).errCode);
    }
}
