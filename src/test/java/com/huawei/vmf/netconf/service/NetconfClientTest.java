/*
 * Exercises the SSH NETCONF client against a local NETCONF device started once for the class. The
 * tests cover a read that returns what edits stored, an rpc-error coming back as a reply, a
 * refused login, and a device that goes away mid-session. The client is always given the password
 * encrypted with PlatformCipherTool. Each test builds its own client through client and closes it
 * in finally.
 */
package com.huawei.vmf.netconf.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.stub.netconf.NetconfDevice;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The NETCONF client over SSH against a NETCONF device stand-in on a free local port.
 */
class NetconfClientTest
{
    /**
     * Namespace of the interfaces subtree used in both the edit payloads and the filter.
     */
    private static final String IF_NS = "urn:example:interfaces";
    
    @TempDir
    static Path dir;
    
    private static NetconfDevice device;
    
    private static String password;
    
    @BeforeAll
    static void start() throws Exception
    {
        // Set before the first encrypt call and cleared in the teardown after the device is
        // closed, so this cipher setting stays within the class.
        System.setProperty("CIPHER_KEY_DIR", dir.resolve("keys").toString());
        password = PlatformCipherTool.encrypt("Dev1ce-pass".getBytes(StandardCharsets.UTF_8));
        // The device accepts user netconf with the same plain password that was encrypted above;
        // clients reach it through getPort.
        device = NetconfDevice.start("netconf", "Dev1ce-pass");
    }
    
    @AfterAll
    static void stop() throws Exception
    {
        device.close();
        System.clearProperty("CIPHER_KEY_DIR");
    }
    
    /**
     * Builds a new SSH client to the given device on loopback as user netconf. pwd must already be
     * encrypted, and the last argument is passed on unchanged.
     */
    private static INetconfClient client(NetconfDevice target, String pwd)
    {
        return new NetconfClientCommonFactory().getNetconfClientBySSH("127.0.0.1", "netconf", pwd,
            target.getPort(), "test");
    }
    
    @Test
    void getConfigReturnsWhatEditConfigStored() throws Exception
    {
        INetconfClient client = client(device, password);
        try
        {
            // The first edit stores MTU 1500 and must succeed. The second edit sets 9000 on the
            // same eth0 entry.
            IRpcReply edit = client.editConfig(TargetType.RDB, "<interfaces xmlns=\"" + IF_NS
                + "\"><interface><name>eth0</name><mtu>1500</mtu></interface></interfaces>", null);
            assertTrue(edit.isOK());
            client.editConfig(TargetType.RDB, "<interfaces xmlns=\"" + IF_NS
                + "\"><interface><name>eth0</name><mtu>9000</mtu></interface></interfaces>", null);
            
            // The subtree filter is keyed on eth0. The asserts require 9000 and no trace of 1500,
            // so the second edit must have replaced the value rather than added a second entry.
            IRpcReply reply = client.getConfig(TargetType.RDB, FilterType.SUBTREE,
                "<interfaces xmlns=\"" + IF_NS + "\"><interface><name>eth0</name></interface></interfaces>", null,
                false);
            
            assertTrue(reply.isOK());
            assertTrue(reply.getContent().contains("<name>eth0</name>"), reply.getContent());
            assertTrue(reply.getContent().contains("<mtu>9000</mtu>"), reply.getContent());
            assertFalse(reply.getContent().contains("1500"), reply.getContent());
        }
        finally
        {
            client.close();
        }
    }
    
    @Test
    void rpcErrorComesBackInTheReply() throws Exception
    {
        INetconfClient client = client(device, password);
        try
        {
            // Reading the CDB target with no filter makes the device answer with an error. The
            // client returns it as a reply whose isOK is false, not as an exception.
            IRpcReply reply = client.getConfig(TargetType.CDB, FilterType.SUBTREE, null, null, false);
            
            assertFalse(reply.isOK());
            // The cast depends on the client's reply implementing IChildRpcReply. The first error
            // info carries the rpc-error's tag and severity.
            RpcErrorInfo error = ((IChildRpcReply) reply).getErrorInfos().iterator().next();
            assertEquals("invalid-value", error.getErrTag());
            assertEquals("error", error.getErrSeverity());
        }
        finally
        {
            client.close();
        }
    }
    
    @Test
    void refusedLoginIsNetconfException() throws Exception
    {
        // A different encrypted password makes the device refuse the login. The failure surfaces
        // on the first operation as NetconfException, and close in finally still runs on the
        // refused client.
        String wrong = PlatformCipherTool.encrypt("wrong".getBytes(StandardCharsets.UTF_8));
        INetconfClient client = client(device, wrong);
        try
        {
            assertThrows(NetconfException.class, () -> client.get(FilterType.SUBTREE, null, null, false));
        }
        finally
        {
            client.close();
        }
    }
    
    @Test
    void lostDeviceEndsTheSessionWithNetconfException() throws Exception
    {
        // Uses its own device so that closing it leaves the shared one untouched. The first get
        // shows the session worked before the device goes away.
        NetconfDevice lost = NetconfDevice.start("netconf", "Dev1ce-pass");
        INetconfClient client = client(lost, password);
        try
        {
            assertTrue(client.get(FilterType.SUBTREE, null, null, false).isOK());
            lost.close();
            
            // Once the device is closed, the next operation on the same client must end in
            // NetconfException.
            assertThrows(NetconfException.class, () -> client.get(FilterType.SUBTREE, null, null, false));
        }
        finally
        {
            client.close();
        }
    }
}
