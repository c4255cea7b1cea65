/*
 * Boots the program with its system properties, settings and a main controller HTTP server, then
 * checks the NETCONF client factory it registers, fetched from the service manager by class name.
 * One test reaches a NETCONF device directly by its communicate argument, and three reach a device
 * by NE id over a Qx connection that TENECommMgr opens first. For those, the physical id is mapped
 * to the logical NE id before the connection is created, the client is closed before the
 * connection, and each test uses its own ids and port. FirstReplyLate wraps a Qx NE protocol so
 * that it delivers two rpc-replies out of order.
 */
package com.huawei.trans.commu.eqx;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.stub.ne.NeProtocol;
import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.uflight.qxprotocol.QxNEConnectInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.error.TransportIOException;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EQX activator in the nemgr_v8trans start registers that program's NETCONF client factory, the one of the
 * trans NEs (nemgr_vmf's is 139's, over SSH with the parameters its devices are given). Its clients
 * talk NETCONF over SSH to a device whose communicate argument they are given, and over the EQX
 * channel of the NE's Qx link to a device known by its id only (the NE stand-in carries the channel to its NETCONF
 * agent).
 */
class EQXActivatorTest
{
    /**
     * System properties that stop clears after all tests; the list holds more names than the three
     * that start sets here.
     */
    private static final String[] SETTINGS = {"CIPHER_KEY_DIR", "appName", "dbName", "ProcID", "ProcHandle",
        "ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home", "roa.rest.host", "roa.rest.port"};
    
    /**
     * The same namespace is used in the stored data and in the subtree filters, so the filters
     * select the interfaces written.
     */
    private static final String IF_NS = "urn:example:interfaces";
    
    /**
     * Static, so one temporary directory serves the whole class and is shared by the keys and home
     * paths.
     */
    @TempDir
    static Path dir;
    
    /**
     * Stays null if Main.start throws, which is why stop checks it before stopping.
     */
    private static Main main;

    
    private static HttpServer controller;
    
    private static INetconfClientFactory<NetconfAccessInfo> factory;
    
    @BeforeAll
    @SuppressWarnings("unchecked")
    static void start() throws Exception
    {
        // These properties are set before Main.settings and Main.start run, so the program starts
        // as nemgr_v8trans with its cipher keys in the temporary directory.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        System.setProperty("ds.AllowSystemExit", "true");
        System.setProperty("appName", "nemgr_v8trans");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        // Port 0 lets the system choose a free port.
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start("{\"iEventID\":1,\"iProcID\":4027,\"iProcHandle\":1,"
            + "\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}");
        main = Main.start(settings);
        // The service is looked up by class name, so it comes back untyped; the cast is the
        // unchecked one the annotation allows.
        factory = (INetconfClientFactory<NetconfAccessInfo>) TEServiceManager.getInstance()
            .getService(INetconfClientFactory.class.getName());
    }
    
    @AfterAll
    static void stop()
    {
        if (main != null)
        {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS)
        {
            System.clearProperty(name);
        }
    }
    
    @Test
    void getConfigOfTheFactorysClientReturnsWhatEditConfigStored() throws Exception
    {
        try (NetconfDevice device = NetconfDevice.start("netconf", "Dev1ce-pass"))
        {
            // The communicate argument carries the password encrypted with the platform cipher
            // tool, whose keys are under CIPHER_KEY_DIR.
            String password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
            // An unknown device is reached only through the host, user, password and port given
            // here, with no NE id.
            INetconfClient client = factory.getUnKnownDevNetconfClient(
                new NetconfAccessInfo(new CommunicateArg("127.0.0.1", "netconf", password, device.getPort())), "test");
            try
            {
                assertTrue(client.editConfig(TargetType.RDB, "<interfaces xmlns=\"" + IF_NS
                    + "\"><interface><name>eth1</name><mtu>9000</mtu></interface></interfaces>", null).isOK());
                
                IRpcReply reply = client.getConfig(TargetType.RDB, FilterType.SUBTREE,
                    "<interfaces xmlns=\"" + IF_NS + "\"/>", null, false);
                
                // The reply content is passed as the failure message, so a failed match shows what
                // came back.
                assertTrue(reply.getContent().contains("<name>eth1</name><mtu>9000</mtu>"), reply.getContent());
            }
            finally
            {
                // Closed in finally, so a failing assertion does not leave the client's session
                // open.
                factory.close(client);
            }
        }
    }
    
    @Test
    void getOfTheFactorysClientOverTheNesQxLinkIsAnsweredByItsNetconfAgent() throws Exception
    {
        // A logical NE id used by this test alone; the other tests use 79 and 80, so their
        // connections are kept apart.
        int neId = 78;
        // a Qx NE whose EQX channels carry NETCONF sessions to its agent, the NETCONF device stand-in
        QxNe qxNe = new QxNe(0x00090078L, 0x05010000, "public");
        try (NetconfDevice device = NetconfDevice.start("netconf", "Dev1ce-pass"); NeStandIn ne = new NeStandIn(qxNe))
        {
            device.addState("<interfaces xmlns=\"" + IF_NS + "\"><interface><name>eth2</name></interface></interfaces>");
            // From here on, the NE's EQX channels carry NETCONF traffic to the device started
            // above.
            qxNe.carry(device);
            // The physical-to-logical mapping must exist before createConect, so the connection is
            // registered under neId.
            TENECommMgr.getInstance().putLogicNEID(0x00090078L, neId);
            QxNEConnectInfo info = new QxNEConnectInfo();
            info.setLogicNeID(neId);
            info.setPort(ne.getPort());
            info.setIpAddress("127.0.0.1");
            // Communication type 1 is given again to closeConnect so that the same connection is
            // closed.
            info.setCommType(1);
            info.setNeVersion(0x05010000);
            // createConect returns 0 when the connection is up.
            assertEquals(0, TENECommMgr.getInstance().createConect(info));
            
            // A known device is addressed by NE id and IP only, so the client goes over the Qx
            // connection made above.
            INetconfClient client = factory.getNetconfClient(new NetconfAccessInfo(neId, "127.0.0.1"), "test");
            try
            {
                IRpcReply reply = client.get(FilterType.SUBTREE, "<interfaces xmlns=\"" + IF_NS + "\"/>", null, false);
                
                assertTrue(reply.getContent().contains("<name>eth2</name>"), reply.getContent());
            }
            finally
            {
                factory.close(client);
                // Closed after the client, with the same id, port, address and type used to open
                // it.
                TENECommMgr.getInstance().closeConnect(neId, ne.getPort(), "127.0.0.1", 1);
            }
        }
    }
    
    @Test
    void deviceNotAnsweringOnItsQxLinkEndsInTransportError() throws Exception
    {
        int neId = 79;
        // a Qx NE that grants the NM port but leaves the EQX channel request unanswered
        try (NeStandIn ne = new NeStandIn(new QxNe(0x00090079L, 0x05010000, "public")))
        {
            TENECommMgr.getInstance().putLogicNEID(0x00090079L, neId);
            QxNEConnectInfo info = new QxNEConnectInfo();
            info.setLogicNeID(neId);
            info.setPort(ne.getPort());
            info.setIpAddress("127.0.0.1");
            info.setCommType(1);
            info.setNeVersion(0x05010000);
            assertEquals(0, TENECommMgr.getInstance().createConect(info));
            
            INetconfClient client = factory.getNetconfClient(new NetconfAccessInfo(neId, "127.0.0.1"), "test");
            try
            {
                // The channel request is never answered, so get must end in TransportIOException
                // instead of returning a reply.
                assertThrows(TransportIOException.class, () -> client.get(FilterType.SUBTREE, null, null, false));
            }
            finally
            {
                factory.close(client);
                TENECommMgr.getInstance().closeConnect(neId, ne.getPort(), "127.0.0.1", 1);
            }
        }
    }
    
    @Test
    void batchOverTheNesQxLinkGetsBothRepliesWhenTheChannelHasThemTogether() throws Exception
    {
        int neId = 80;
        // a Qx NE carrying its NETCONF agent whose second reply overtakes its first, so the EQX channel has both
        // replies in order once the first comes, before it reads them
        QxNe qxNe = new QxNe(0x00090080L, 0x05010000, "public");
        try (NetconfDevice device = NetconfDevice.start("netconf", "Dev1ce-pass");
            NeStandIn ne = new NeStandIn(new FirstReplyLate(qxNe)))
        {
            device.addState("<interfaces xmlns=\"" + IF_NS + "\"><interface><name>eth3</name></interface></interfaces>");
            qxNe.carry(device);
            TENECommMgr.getInstance().putLogicNEID(0x00090080L, neId);
            QxNEConnectInfo info = new QxNEConnectInfo();
            info.setLogicNeID(neId);
            info.setPort(ne.getPort());
            info.setIpAddress("127.0.0.1");
            info.setCommType(1);
            info.setNeVersion(0x05010000);
            assertEquals(0, TENECommMgr.getInstance().createConect(info));
            
            INetconfClient client = factory.getNetconfClient(new NetconfAccessInfo(neId, "127.0.0.1"), "test");
            try
            {
                // A longer timeout leaves time for the held first reply, which arrives only with
                // the second.
                client.setTimeout(10000);
                // Between beginBatch and executeBatch the two get calls are queued, and
                // executeBatch returns their replies together.
                client.beginBatch();
                client.get(FilterType.SUBTREE, "<interfaces xmlns=\"" + IF_NS + "\"/>", null, false);
                client.get(FilterType.SUBTREE, "<interfaces xmlns=\"" + IF_NS + "\"/>", null, false);
                
                // assertDoesNotThrow hands back executeBatch's result, which is copied into a list
                // for the checks.
                List<IRpcReply> replies = new ArrayList<>(
                    assertDoesNotThrow(client::executeBatch, "both replies of the batch reach the client"));
                
                // Exactly two replies: neither was lost, even though the first one arrived late.
                assertEquals(2, replies.size());
                assertTrue(replies.get(0).getContent().contains("<name>eth3</name>"), replies.get(0).getContent());
                assertTrue(replies.get(1).getContent().contains("<name>eth3</name>"), replies.get(1).getContent());
            }
            finally
            {
                factory.close(client);
                TENECommMgr.getInstance().closeConnect(neId, ne.getPort(), "127.0.0.1", 1);
            }
        }
    }
    
    /**
     * The Qx NE, but on each connection it holds back its first rpc-reply and sends it after its second one.
     */
    private static final class FirstReplyLate implements NeProtocol
    {
        /**
         * The wrapped NE, which handles framing and answers; this class only reorders what its
         * sessions return.
         */
        private final QxNe qxNe;
        
        FirstReplyLate(QxNe qxNe)
        {
            this.qxNe = qxNe;
        }
        
        @Override
        public int headLength()
        {
            return qxNe.headLength();
        }
        
        @Override
        public int bodyLength(byte[] head)
        {
            return qxNe.bodyLength(head);
        }
        
        @Override
        public NeProtocol.Session newSession()
        {
            // Each connection gets its own session, held list and counter, so the reordering
            // happens once per connection.
            NeProtocol.Session session = qxNe.newSession();
            List<byte[]> held = new ArrayList<>();
            AtomicInteger replies = new AtomicInteger();
            return packet -> {
                // Copied so that the held replies can be removed from or added to the answers.
                List<byte[]> answers = new ArrayList<>(session.answer(packet));
                // ISO-8859-1 maps every byte to one character, so any packet decodes; a packet
                // counts as a reply if it contains "<rpc-reply".
                List<byte[]> reply = answers.stream()
                    .filter(answer -> new String(answer, StandardCharsets.ISO_8859_1).contains("<rpc-reply"))
                    .toList();
                // The counter advances only on packets that carry a reply. Example: the first
                // reply packet gives count 1 and is held back; the second gives count 2 and is
                // sent followed by the held one; later replies, at count 3 and above, pass
                // unchanged.
                int count = reply.isEmpty() ? 0 : replies.incrementAndGet();
                if (1 == count)
                {
                    held.addAll(reply);
                    answers.removeAll(reply);
                }
                else if (2 == count)
                {
                    answers.addAll(held);
                }
                return answers;
            };
        }
    }
}
