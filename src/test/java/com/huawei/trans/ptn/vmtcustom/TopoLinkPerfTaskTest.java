package com.huawei.trans.ptn.vmtcustom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnGetPtnPmsObjReq;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnGetPtnPmsObjRsp;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnMonObjectID;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the start registers its link performance task (task manager 1); the query comes over the
 * message bus. Each end of a link is looked up in the inventory, and the NEs' performance resources are asked of the
 * performance resource server: with neither here, the link has no performance objects and the answer is success.
 */
@Tag("nemgr_vmf")
class TopoLinkPerfTaskTest {
    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final ProcessInfo CLIENT = new ProcessInfo((char) 2251, (char) 1);

    private static final int TOPO_LINK_PERF = 2180738;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
    }

    /**
     * Builds one monitored port with object type 1 and a single logical ID. port(1, 2, 1) is named
     * "GigabitEthernet0/2/0/1".
     */
    private static AsnMonObjectID port(int neId, int slotId, int portId) {
        AsnMonObjectID port = new AsnMonObjectID();
        port.neID = BigInteger.valueOf(neId);
        port.slotID = BigInteger.valueOf(slotId);
        port.objType = BigInteger.ONE;
        port.lgcObjID.add(BigInteger.valueOf(portId));
        port.lgcObjName = ("GigabitEthernet0/" + slotId + "/0/" + portId).getBytes(StandardCharsets.UTF_8);
        return port;
    }

    @Test
    void linkWithoutInventoryHasNoPerformanceObjects() throws Exception {
        AsnGetPtnPmsObjReq req = new AsnGetPtnPmsObjReq();
        req.userID = BigInteger.ONE;
        req.missionID = BigInteger.ONE;
        // The two ends of one link, on NE 1 slot 2 and NE 2 slot 3. Neither is in the inventory.
        req.objList.add(port(1, 2, 1));
        req.objList.add(port(2, 3, 1));
        AsnGetPtnPmsObjRsp rsp = new AsnGetPtnPmsObjRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(TOPO_LINK_PERF, SERVER);
        // Task manager 1, where the part's activator registers the link performance task.
        head.receiverModule = 1;
        // A synchronous send with a limit of 60. A return of 0 means the exchange itself
        // succeeded.
        assertEquals(0, MsgProxy.getProxyService(CLIENT).sendMessage(head, req, rsp, 60));
        assertTrue(rsp.result.isSuccess);
        assertTrue(rsp.typeList.isEmpty());
    }
}
