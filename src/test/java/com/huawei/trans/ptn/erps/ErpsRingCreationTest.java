package com.huawei.trans.ptn.erps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.V8Trans;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 051's ERPS ring creation (0xB008B9) in the integrated nemgr_v8trans start, taken by the VMF adapter's ErpsTask
 * (task manager 5): the ring goes to the mediation, which finds the device's supported features through the start's
 * device service (014's). A ring on an NE that service doesn't know is refused. (In this start it knows only the NEs
 * of the native NE manager's database: README, "The integrated deployment".)
 */
class ErpsRingCreationTest {
    /** The code's result of a configuration that failed for all its objects. */
    private static final int ALL_FAILED = 1107499878;

    @TempDir
    static Path dir;

    private static V8Trans app;

    @BeforeAll
    static void start() throws Exception {
        app = V8Trans.start(dir);
    }

    @AfterAll
    static void stop() {
        if (app != null) {
            app.close();
        }
    }

    private static QAsnUniResID port(int ne, int port) {
        QAsnUniResID id = new QAsnUniResID();
        id.neID = ne;
        id.strFDN = ("NE=" + ne + ",S=3,PP=1|1|" + port).getBytes(StandardCharsets.UTF_8);
        id.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
        return id;
    }

    @Test
    void ringOnAnNeTheDeviceServiceDoesNotKnowIsRefused() {
        QAsnERPSAttr ring = new QAsnERPSAttr();
        ring.neID = 4711;
        ring.iERPSID = 1;
        ring.eastPortIndex = port(4711, 1);
        ring.westPortIndex = port(4711, 2);
        ring.poRPLPortIndex = port(4711, 1);
        ring.iIsRPLOwner = 1;
        ring.iCtrlVlan = 100;
        ring.iHoldOffTime = 0;
        ring.iGuardTime = 200;
        ring.iPktTrsInterval = 5;
        ring.iEntityLevel = 7;
        ring.poWtrTime = 5;
        QAsnCreatERPSReq req = new QAsnCreatERPSReq();
        req.userID = 1;
        req.erpsAttrLst.add(ring);
        QAsnCreatERPSRsp rsp = new QAsnCreatERPSRsp();
        V8Trans.send(0xB008B9, 5, req, rsp);
        assertEquals(ALL_FAILED, rsp.result.result);
    }
}
