/*
 * Builds NETCONF clients through one shared static chain: an SSH transport factory feeds a session
 * factory, which feeds a non-caching session pool, which backs a default client factory. The
 * static block wires that chain once, when the class loads. The static methods pass straight
 * through to the client factory. The instance methods first build a CommunicateArg naming a
 * protocol class, then ask for a client for an unknown device. The forwarder method opens an SSH
 * session to a gateway, binds a local port that tunnels to the target's SSH port, and returns a
 * YANG client aimed at that local port.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.NetconfClientForDCParent;
import com.huawei.vmf.netconf.session.DefaultSessionFactory;
import com.huawei.vmf.netconf.session.NoCacheSessionPool;
import com.huawei.vmf.netconf.transport.EQX;
import com.huawei.vmf.netconf.transport.SSH;
import com.huawei.vmf.netconf.transport.SSHLocalPortForwarder;
import com.huawei.vmf.netconf.transport.SSHTransportFactory;

import java.io.IOException;

import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.client.session.forward.ExplicitPortForwardingTracker;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetconfClientCommonFactory extends NetconfClientForDCParent {
	/**
	 * Local ports for tunnels are tried from 22000 upward; the loop stops before 22900, so 22899
	 * is the last candidate.
	 */
	public final static int AGENT_PORT_START = 22000;
	public final static int AGENT_PORT_END = 22900;
	public final static int SSH_PORT = 22;
	public final static String LOCAL_IP = "127.0.0.1";
	private static SSHTransportFactory sOSSHTransportFactory = new SSHTransportFactory();
	private static DefaultSessionFactory sODefaultSessionFactory = new DefaultSessionFactory();
	private static NoCacheSessionPool sONoCacheSessionPool = new NoCacheSessionPool();
	private static DefaultNetconfClientFactory sODefaultNetconfClientFactory = new DefaultNetconfClientFactory();
	private static final Logger LOGGER = LoggerFactory.getLogger(NetconfClientCommonFactory.class);

	static {
		// Each setter gives the next layer its collaborator, so this order runs before any static
		// method can use the client factory.
		sODefaultSessionFactory.setTransportFactory(sOSSHTransportFactory);
		sONoCacheSessionPool.setSessionFactory(sODefaultSessionFactory);
		sODefaultNetconfClientFactory.setSessionPool(sONoCacheSessionPool);
	}

	public static void close(INetconfClient netconfClient) {
		sODefaultNetconfClientFactory.close(netconfClient);
	}

	public static INetconfClient getNetconfClient(NetconfAccessInfo accessInfo, String appName) {
		return sODefaultNetconfClientFactory.getNetconfClient(accessInfo, appName);
	}

	public static INetconfClient getUnKnownDevNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName) {
		return sODefaultNetconfClientFactory.getUnKnownDevNetconfClient(netconfAccessInfo, appName);
	}

	/**
	 * Only the protocol class name is set here, with no device id, so the client is requested
	 * through the unknown-device path.
	 */
	public INetconfClient getNetconfClientBySSH(String ip, String userName, String password, int port, String appName) {
		CommunicateArg communicateArg = new CommunicateArg(ip, userName, password, port);
		communicateArg.setProtocol(SSH.class.getName());
		NetconfAccessInfo accessInfo = new NetconfAccessInfo(communicateArg);
		return getUnKnownDevNetconfClient(accessInfo, appName);
	}

	public INetconfClient getNetconfClientByQX(String ip, String userName, String password, int port, int devId,
			String appName, int timeout) throws NetconfException {
		CommunicateArg communicateArg = new CommunicateArg(ip, userName, password, port);
		// 把设备Id放到Accessinfo中
		NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devId, ip);

		communicateArg.setProtocol(EQX.class.getName());
		// The login timeout travels inside the CommunicateArg, next to the EQX protocol name.
		communicateArg.setLoginTimeout(timeout);
		try {
			// Registers the argument with CommunicationArgumentMgr before any client is requested;
			// a NetconfException is rethrown unchanged, so no client is built.
			CommunicationArgumentMgr.addCommunicateArg(communicateArg);
		} catch (NetconfException e) {
			throw e;
		}
		netconfAccessInfo.setCommArg(communicateArg);
		INetconfClient netconfClient = getUnKnownDevNetconfClient(netconfAccessInfo, appName);
		return netconfClient;
	}

	public static INetconfClient getNetconfYangClient(NetconfAccessInfo accessInfo, String appName) {
		return sODefaultNetconfClientFactory.getNetconfYangClient(accessInfo, appName);
	}

	public static INetconfClient getNetconfForwarderYangClient(String gNeIP, String ip, String username,
			String password, String appName) throws NetconfException {
		ClientSession ClientSession = null;
		try {
			// The gateway access info uses -1 as its device id, as does the local access info
			// built later.
			NetconfAccessInfo gNeAccessInfo = new NetconfAccessInfo(-1, gNeIP);
			// Gateway credentials are looked up by the gateway IP, for example an argument
			// registered earlier by getNetconfClientByQX.
			CommunicateArg communicateArg = CommunicationArgumentMgr.getCommunicateArg(gNeIP);
			gNeAccessInfo.setCommArg(communicateArg);
			SSHLocalPortForwarder sshLocalPortForwarder = new SSHLocalPortForwarder();
			ClientSession = sshLocalPortForwarder.connect(gNeAccessInfo);
			ExplicitPortForwardingTracker explicitPortForwardingTracker = null;
			int i = AGENT_PORT_START;
			// 端口转发，把本地端口转发到ip的SSH端口，gNe为转发的网关
			for (; i < AGENT_PORT_END; i++) {
				try {
					explicitPortForwardingTracker = ClientSession
							.createLocalPortForwardingTracker(new SshdSocketAddress(LOCAL_IP, i),
									new SshdSocketAddress(ip, SSH_PORT));
					break;
				} catch (IOException e) {
					LOGGER.error("createLocalPortForwarder error, port is {}.", i);
				}
			}
			sshLocalPortForwarder.setExplicitPortForwardingTracker(explicitPortForwardingTracker);
			NetconfAccessInfo accessInfo = new NetconfAccessInfo(-1, LOCAL_IP);
			CommunicateArg commArg = new CommunicateArg(LOCAL_IP, username, password, i);
			accessInfo.setCommArg(commArg);
			// The cast gives access to setSSHLocalPortForwarder, which hands the tunnel and its
			// gateway session to the returned client.
			AbstractNetconfClient client = (AbstractNetconfClient) sODefaultNetconfClientFactory
					.getNetconfYangClient(accessInfo, appName);
			client.setSSHLocalPortForwarder(sshLocalPortForwarder);
			return client;
		} catch (Throwable e) {
			LOGGER.error("getNetconfForwarderYangClient error", e);
			if (ClientSession != null) {
				try {
					ClientSession.close();
				} catch (IOException ex) {
					LOGGER.error("close gateway session error", ex);
				}
			}
		}
		return null;
	}

	public static void regNetconfNotification(NetconfAccessInfo accessInfo, String appName, IRpc subscriptionRpc,
			IAsyncRpcHandler handler) throws NetconfException {
		sODefaultNetconfClientFactory.regNetconfNotification(accessInfo, appName, subscriptionRpc, handler);
	}

	public static void unRegNetconfNotification(Integer devId) {
		sODefaultNetconfClientFactory.unRegNetconfNotification(devId);
	}

	public static int testConnective(NetconfAccessInfo accessInfo) {
		return sODefaultNetconfClientFactory.testConnective(accessInfo);
	}
}
