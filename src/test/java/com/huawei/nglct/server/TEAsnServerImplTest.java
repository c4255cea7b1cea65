/*
 * Starts the program, sets up an NE transport process on the bus that serves two NEs, and drives
 * the IServer service's sub-MO create, get, modify and delete calls against them. start() builds
 * the transport with NE answering on its NeStandIn port and SILENT_NE routed to a port that is
 * closed right away. It then makes the main controller answer both owner queries by naming the
 * transport process as owner of both NEs, which is how the service finds where to send each job.
 * The tests fetch the service from CommonBundleActivator and check result codes and the values
 * read back.
 */
package com.huawei.nglct.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.VmfApp;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.NeTransStandIn;
import com.beldatra.stub.ne.QxNe;
import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.asn1.AsnGetDevOwnerRsp;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.consts.TEErrorCode;
import com.huawei.nglct.po.TEBoardAttrib;
import com.huawei.nglct.db.jni.dbservice.bean.DECommonData;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.webtrans.service_interface.IServer;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * 062's ServerActivator in the start registers the IServer service (TEAsnServerImpl) where 060 looks it up; its
 * sub-MO jobs go over the bus as JSON RPC requests to the NE transport process that the main controller names as
 * the NE's owner (here a stand-in answering from a Qx NE stand-in), and the answers come back into the response.
 */
@Tag("nemgr_vmf")
class TEAsnServerImplTest {
    /** The main controller's NE owner queries (full table, single NE). */
    private static final int[] GET_DEV_OWNER = {2256902, 2256898};

    /**
     * Routed by the transport to a live QxNe; its MOs are the ones created, read, changed and
     * deleted.
     */
    private static final int NE = 0x90001;

    /**
     * Registered with the transport, but its NeStandIn is closed in start(), so requests for it
     * reach a port with nothing listening.
     */
    private static final int SILENT_NE = 0x90002;

    /**
     * Sent as the MO class on every request; read() casts each returned MO to this class.
     */
    private static final String PO = TEBoardAttrib.class.getName();

    /**
     * Kept only so stop() can close it; the instance for SILENT_NE is closed already in start().
     */
    private static NeStandIn ne;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // Its process type and handle are what the owner answer reports, so jobs for both NEs are
        // sent to this process.
        ProcessInfo trans = new ProcessInfo((char) 0x0FB9, (char) 1);
        ne = new NeStandIn(new QxNe(NE, 1, "public"));
        NeTransStandIn transport = new NeTransStandIn(trans);
        // Maps the NE id to the port of its NeStandIn, which the transport forwards the NE's
        // requests to.
        transport.addNe(NE, ne.getPort());
        NeStandIn silent = new NeStandIn(new QxNe(SILENT_NE, 1, "public"));
        transport.addNe(SILENT_NE, silent.getPort());
        // Closed only after its port is registered, so the transport still has a route for
        // SILENT_NE but gets no answer on it.
        silent.close();
        // the main controller: both NEs are owned by the transport process
        IProxyService mc = MsgProxy.getProxyService(new ProcessInfo((char) 0x0BB9, (char) 1));
        // Both query codes get the same listener, so the service finds the owner whether it asks
        // for the full table or for a single NE.
        for (int cmdCode : GET_DEV_OWNER) {
            mc.addMessageListener(cmdCode, new ILiteReceiver() {
                @Override
                public boolean receiveMessage(MSGPacketExt msg) {
                    AsnGetDevOwnerRsp rsp = new AsnGetDevOwnerRsp();
                    // The whole owner list fits in one package, so totalPkgCnt is 1.
                    rsp.totalPkgCnt = 1;
                    AsnDevIDListOfNEMgr owner = new AsnDevIDListOfNEMgr();
                    owner.srcProcID.procType = trans.getProcID();
                    owner.srcProcID.procHandle = trans.getProcHandle();
                    owner.devIDList.add(BigInteger.valueOf(NE));
                    owner.devIDList.add(BigInteger.valueOf(SILENT_NE));
                    rsp.devOwnerList.add(owner);
                    // The reply reuses the request's header turned into a response header so it
                    // matches the pending query; the listener reports true only when the send
                    // returns 0.
                    return 0 == mc.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
                }

                @Override
                public void timeout(int cmdCode, Character cmdHandle) {
                }
            });
        }
    }

    @AfterAll
    static void stop() throws Exception {
        ne.close();
    }

    /** NE, MO class and the MO key attribId=1. */
    private static void target(DECommonData common, int neId) {
        common.setNeID(neId);
        common.setMopoName(PO);
        // The key matches the attribId in the MO maps the tests send, so create, modify and delete
        // all address the same MO.
        common.getMokey().add(new TEDaoNameValuePair("attribId", "1"));
    }

    /** The values of the MOs read, each read as its PO class. */
    private static List<String> read(IServer server) {
        // No MO key is set here, unlike target(), so the call lists the PO-class MOs of NE, for
        // example none after the delete.
        JniGetSubMOReq req = new JniGetSubMOReq();
        req.getCommonData().setNeID(NE);
        req.getCommonData().setMopoName(PO);
        JniGetSubMORsp rsp = new JniGetSubMORsp();
        // Preset to -1 so a call that never writes the result fails the check for 0.
        rsp.setResult(-1);
        server.getSubMO(req, rsp);
        assertEquals(0, rsp.getResult());
        return rsp.getMoList().stream().map(mo -> ((TEBoardAttrib) mo).getValue()).collect(Collectors.toList());
    }

    @Test
    void subMOCreatedReadModifiedAndDeletedOnTheNe() {
        IServer server = CommonBundleActivator.getWebTransService();
        JniCreateSubMOReq create = new JniCreateSubMOReq();
        target(create.getCommonData(), NE);
        // After this create, read() must return exactly the one value TN11SL64.
        create.setMoObj(Map.of("attribId", 1, "value", "TN11SL64"));
        JniCreateSubMORsp created = new JniCreateSubMORsp();
        created.setResult(-1);
        server.createSubMO(create, created);
        assertEquals(0, created.getResult());
        assertEquals(List.of("TN11SL64"), read(server));

        JniModifySubMOReq modify = new JniModifySubMOReq();
        target(modify.getCommonData(), NE);
        // Same key as the create; only the value changes, so read() must show the new value in
        // place of the old one, not beside it.
        modify.setMoObj(Map.of("attribId", 1, "value", "TN12SL64"));
        JniModifySubMORsp modified = new JniModifySubMORsp();
        modified.setResult(-1);
        server.modifySubMO(modify, modified);
        assertEquals(0, modified.getResult());
        assertEquals(List.of("TN12SL64"), read(server));

        JniDeleteSubMOReq delete = new JniDeleteSubMOReq();
        target(delete.getCommonData(), NE);
        JniDeleteSubMORsp deleted = new JniDeleteSubMORsp();
        deleted.setResult(-1);
        server.deleteSubMO(delete, deleted);
        assertEquals(0, deleted.getResult());
        // An empty list shows the delete removed the only MO the create made.
        assertEquals(List.of(), read(server));
    }

    @Test
    void neThatDoesNotAnswerGivesUnreachable() {
        JniCreateSubMOReq create = new JniCreateSubMOReq();
        target(create.getCommonData(), SILENT_NE);
        // Only the key attribute is given; the request never gets an answer from the NE.
        create.setMoObj(Map.of("attribId", 1));
        JniCreateSubMORsp created = new JniCreateSubMORsp();
        // The silent NE's port is closed, so the service must report TE_ADPTER_ERR_NE_UNREACHABLE
        // in the response.
        CommonBundleActivator.getWebTransService().createSubMO(create, created);
        assertEquals(TEErrorCode.TE_ADPTER_ERR_NE_UNREACHABLE, created.getResult());
    }
}
