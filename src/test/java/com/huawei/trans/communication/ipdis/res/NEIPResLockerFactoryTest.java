package com.huawei.trans.communication.ipdis.res;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.VmfApp;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The communication part's activator in the start registers the NE IP resource locker: a gateway NE (TEEthGne)
 * stored through the MO service occupies its IP at the united device manager's IP allocation (another process
 * on the message bus, the test's) before it is stored. The NE is the NE manager's (its records in the
 * database the start's device service loads).
 */
@Tag("nemgr_vmf")
class NEIPResLockerFactoryTest {
    /**
     * The process the locker sends its occupy request to. The test's dispatcher is registered
     * under it.
     */
    private static final ProcessInfo UNITED_DM = new ProcessInfo((char) 3022, (char) 1);

    /**
     * Hands requests from the dispatcher's thread to the test, which waits on it with a timeout.
     */
    private static final BlockingQueue<QAsnOccupyIPReq> OCCUPIED = new LinkedBlockingQueue<>();

    @TempDir
    static Path dir;

    /** The united device manager's IP allocation: every IP asked for is given. */
    public static class IpAllocation {
        /**
         * taskmgrID 0 matches the TaskMgr id="0" written in start(). The cmdCode is that of the
         * occupy request.
         */
        @TaskDes(taskmgrID = 0, cmdCode = 0x00b00c9c)
        public void occupy(QAsnOccupyIPReq req, QAsnOccupyIPRsp rsp, Task task) {
            OCCUPIED.add(req);
            for (Object ip : req.olstOccuIP) {
                ((QAsnPortIpInfo) ip).allocErrCode = 0;
                rsp.olstOccuIPSta.add(ip);
            }
        }
    }

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        // Clears NE 7041's GNE row an earlier run may have left, before the test stores it again.
        clear();
        Path taskConfig = dir.resolve("taskmgr.xml");
        // One thread handles the occupy requests.
        Files.write(taskConfig, "<TaskMgrs><TaskMgr id=\"0\" name=\"IpAlloc\" threadnum=\"1\"/></TaskMgrs>"
            .getBytes(StandardCharsets.UTF_8));
        TaskDispatcherMgr allocation = TaskDispatcherMgr.getInstance(UNITED_DM);
        allocation.init(taskConfig.toString());
        allocation.registerTask(IpAllocation.class);
    }

    @AfterAll
    static void stop() throws Exception {
        // Frees the process's dispatcher so other classes can register under it.
        TaskDispatcherMgr.removeTaskMgr(UNITED_DM);
        clear();
    }

    /** NE 7041's GNE record, which the tests store. */
    private static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr");
            PreparedStatement sql = db.prepareStatement("delete from T_EthGne where devID = ?")) {
            sql.setInt(1, 7041);
            sql.executeUpdate();
        }
    }

    @Test
    void createdGatewayOccupiesItsIp() throws Exception {
        TEEthGne gne = new TEEthGne();
        gne.setDevID(7041);
        gne.setDevPhyID(9041);
        gne.setDevIP("127.0.0.1");
        gne.setDevGneType(1);
        gne.setDevPort(1400);
        // stored only, as the device sync does; the MO in the job and in its total context
        Context total = new Context();
        total.addChangeRecord(TEEthGne.class).addCreate(gne);
        // The same GNE is created in both the NE's nesting context and its total context.
        NestingContext context = new NestingContext(7041, true);
        context.setConfigDev(false);
        context.addChangeRecord(TEEthGne.class).addCreate(gne);
        context.addFeatureMoType(FeatureName.DCN, TEEthGne.class);
        context.setTotalContext(total);
        IMOService service = new DefaultMOService();
        service.addDeployJob(context);
        service.deploy();

        // Null after 10 s means the IP was never occupied.
        QAsnOccupyIPReq req = OCCUPIED.poll(10, TimeUnit.SECONDS);
        assertNotNull(req);
        assertEquals(1, req.olstOccuIP.size());
        assertEquals(0x7F000001L, ((QAsnPortIpInfo) req.olstOccuIP.get(0)).portIp.longValue());
        // The row exists too, so the stored GNE went through after its IP was occupied.
        try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false",
            "netmgr", "netmgr"); Statement sql = db.createStatement();
            ResultSet row = sql.executeQuery("select devIP from T_EthGne where devID = 7041")) {
            assertEquals(true, row.next());
            assertEquals("127.0.0.1", row.getString(1));
        }
    }
}
