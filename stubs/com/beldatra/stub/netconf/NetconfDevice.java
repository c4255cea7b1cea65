// Stand-in for network equipment: a NETCONF device, an SSH server on a free local port whose netconf subsystem answers hello, get (config and the state data it holds), get-config, edit-config, commit, discard-changes, the actions it takes up, its IPv4, LSP, PWE3 and VPLS pings, its MPLS-TP OAM on-demand tests, its TDM interfaces' delay measurement, the NEs its DCN reaches, its tunnels' MPLS OAM status, its NQA ICMP tests, its NE data initialisation, the IS-IS/OSPF sessions it computes, its users online, its SSH server settings and its BGP peer reset from in-memory datastores, with the BGP sessions and the FIB it computes.
package com.beldatra.stub.netconf;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.core.CoreModuleProperties;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.subsystem.SubsystemFactory;
import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.client.SftpClientFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * A NETCONF 1.0 device (RFC 6241) as a management system sees it: an SSH server on a loopback address
 * (127.0.0.1 unless given; port 0 picks a free one) that lets one user in with a password and offers the "netconf"
 * subsystem. Each session sends its hello (base:1.0, writable-running, candidate) and then answers:
 * get (running and the state data the device holds) and get-config of running (with a subtree filter), edit-config of running or candidate (merge
 * of the config, create and replace merged too; list entries are told apart by their first leaf (an ATM PVC by its VPI and VCI); an element with
 * operation delete or remove takes the entry out), commit (the candidate's edits merged into running),
 * discard-changes, close-session, execute-cli (ok), sync-full (a flow ID, then the data a get with its filter
 * answers, each feature's, uploaded over SFTP to its target as the zip a management system polls for), the actions it takes
 * up (an rpc of a config element holding them: each adds its leaves to that element in running, as the entry it
 * makes), and its IPv4 ping (startIpPing, stopIpPing and deleteIpPing in a config element: the ping runs as it
 * starts and its result, ipv4PingResult by test name, is state data of that element until deleted; its LSP, PWE3
 * and VPLS pings the same way, each packet answered when running holds the target: the MPLS tunnel, the VPWS PW, a
 * VSI's PW), and its MPLS-TP OAM on-demand tests of a MEG (loopback, LM, DM, test traffic, L2/L3 loopback and
 * linktrace: their results are state data of that element, answered by the MEGs it holds in running, see
 * {@link #oamTest}), a TDM interface's delay measurement (see {@link #tdmMeasure}), as state data, the NEs its
 * DCN reaches (see {@link #dcnNes}),
 * the status of the MPLS OAM of its tunnels ({@link #mplsOamStatus}), the Global-VE interfaces of its global VE
 * groups, made and dropped with them ({@link #veInterfaces}), the type of each VPWS instance ({@link #vpwsTypes}),
 * its NQA ICMP tests, run as they are set to
 * start now ({@link #nqaRun}), its NE data initialisation ({@link #configInit}), and the IS-IS and OSPF sessions
 * of the routers at its far ends that it holds as state (their state computed from running, see {@link #sessions}),
 * the AAA's users online, forced logout and own password change and its SSH server's settings (see {@link #aaa}),
 * its BGP peer reset (resetIpAddr, {@link #resetBgpPeer}) and, in a get of BGP or the FIB, the BGP sessions and the
 * FIB computed from its routes ({@link #routing}); any other
 * operation, datastore or edit operation
 * gets an rpc-error (operation-not-supported or invalid-value). The datastores are kept in memory and
 * shared by all sessions, also by those carried another way ({@link #answer}: an NE stand-in's EQX channels).
 */
public final class NetconfDevice implements Closeable
{
    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfDevice.class);
    
    private static final String BASE_NS = "urn:ietf:params:xml:ns:netconf:base:1.0";
    
    private static final String END_TAG = "]]>]]>";
    
    private static final String VRP_NS = "http://www.huawei.com/netconf/vrp";
    
    private final SshServer server;
    
    private final Document store;
    
    /**
     * the running datastore: its children are the top-level config elements
     */
    private final Element running;
    
    /**
     * the candidate datastore: the config elements edited into it since the last commit or discard
     */
    private final List<Element> candidate = new ArrayList<>();
    
    /**
     * the device's state data (e.g. its current performance data): answered by get beside running, not by get-config
     */
    private final Element state;
    
    private final AtomicInteger sessionIds = new AtomicInteger();
    
    private final AtomicInteger flowIds = new AtomicInteger();
    
    /**
     * the actions the device takes up: an action's name, the name of the config entry it makes
     */
    private final Map<String, String> actions = new ConcurrentHashMap<>();
    
    /**
     * the top elements whose data the device refuses to give (see {@link #refuse})
     */
    private final Set<String> refused = ConcurrentHashMap.newKeySet();
    
    /**
     * the IPv4, LSP, PWE3 and VPLS pings' actions, which every device takes
     */
    private static final Set<String> PING_ACTIONS = Set.of("startIpPing", "stopIpPing", "deleteIpPing", "startLspPing",
        "stopLspPing", "deleteLspPing", "startPwe3Ping", "stopPwe3Ping", "deletePwe3Ping", "startVplsPing",
        "stopVplsPing", "deleteVplsPing");
    
    /**
     * the MPLS-TP OAM's on-demand tests of a MEG, which every device takes
     */
    private static final Set<String> OAM_TESTS = Set.of("startLb", "stopLb", "clearLb", "singleLm", "oneWayDm",
        "twoWayDm", "testSend", "stopTest", "resetStatistics", "startLteLb", "startLteLt", "clearLt");
    
    /**
     * the NE data initialisations, which every device takes
     */
    private static final Set<String> CONFIG_INITS = Set.of("configInit", "configInitExt");
    
    /**
     * the BGP action that resets a peer's session, which every device takes
     */
    private static final String BGP_RESET = "resetIpAddr";
    
    /**
     * the name of a global VE group's L2 and L3 VE interfaces before their port number
     */
    private static final String GLOBAL_VE = "Global-VE";
    
    /**
     * the lists whose entries are keyed by more leaves than their first: an ATM interface's PVCs (VPI and VCI)
     */
    private static final Map<String, List<String>> KEYS = Map.of("atmPvc", List.of("vpi", "vci"));
    
    /**
     * the nanoseconds between the test traffic's packets at its interval codes 1 to 7 (3.3 ms to 600 s)
     */
    private static final long[] TEST_INTERVALS = {3_300_000L, 10_000_000L, 100_000_000L, 1_000_000_000L,
        10_000_000_000L, 60_000_000_000L, 600_000_000_000L};
    
    /**
     * the test traffic the MEGs send, by MEG name
     */
    private final Map<String, Traffic> traffic = new ConcurrentHashMap<>();
    
    /**
     * the AAA's actions, which every device takes: a forced logout of a user's sessions, a change of one's own password
     */
    private static final Set<String> AAA_ACTIONS = Set.of("cutUserByUserName", "changeMyPassword");
    
    /**
     * the NETCONF sessions open over SSH, by session ID
     */
    private final Map<Integer, NetconfSession> sessions = new ConcurrentHashMap<>();
    
    /**
     * the password the device lets its user in with (the user can change it)
     */
    private volatile String password;
    
    private NetconfDevice(String user, String password, String host) throws IOException
    {
        store = newDocument();
        running = store.createElementNS(BASE_NS, "data");
        store.appendChild(running);
        state = store.createElementNS(BASE_NS, "data");
        server = SshServer.setUpDefaultServer();
        server.setHost(host);
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        this.password = password;
        server.setPasswordAuthenticator((name, pwd, session) -> user.equals(name) && this.password.equals(pwd));
        server.setSubsystemFactories(List.of(new SubsystemFactory()
        {
            @Override
            public String getName()
            {
                return "netconf";
            }
            
            @Override
            public Command createSubsystem(ChannelSession channel)
            {
                return new NetconfSession();
            }
        }));
        server.start();
    }
    
    /**
     * @return a started device that lets user in with password
     */
    public static NetconfDevice start(String user, String password) throws IOException
    {
        return start(user, password, "127.0.0.1");
    }
    
    /**
     * @return a started device at the loopback address host (one device an address, as on a network) that lets user
     *         in with password
     */
    public static NetconfDevice start(String user, String password, String host) throws IOException
    {
        return new NetconfDevice(user, password, host);
    }
    
    /**
     * The device takes up state data it holds from now on (e.g. the current data of its performance tasks): the
     * xml's entries are added under its top element as they are (state lists have no first-leaf key).
     */
    public void addState(String xml) throws Exception
    {
        Element data = newFactory().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
            .getDocumentElement();
        synchronized (store)
        {
            addEntry(state, data);
        }
    }
    
    /**
     * The device takes up an action from now on (e.g. one that sets a limit): an rpc of a config element holding an
     * element of that name adds the element's leaves to the config element in running, as an entry named entry.
     */
    public void addAction(String name, String entry)
    {
        actions.put(name, entry);
    }
    
    /**
     * The device refuses the data of a top element from now on (e.g. lldp, as while it still loads it): a get or a
     * sync-full whose filter names that element gets an rpc-error.
     */
    public void refuse(String name)
    {
        refused.add(name);
    }
    
    /**
     * A new element or a list entry (one with leaves) is added, a leaf takes the new value, a container merges.
     */
    private void addEntry(Element parent, Element element)
    {
        List<Element> elements = children(element);
        Element same = child(parent, element.getLocalName());
        if (null == same || elements.stream().anyMatch(child -> children(child).isEmpty()))
        {
            parent.appendChild(store.importNode(element, true));
        }
        else if (elements.isEmpty())
        {
            same.setTextContent(element.getTextContent());
        }
        else
        {
            for (Element child : elements)
            {
                addEntry(same, child);
            }
        }
    }
    
    /**
     * Answers one message of a session carried another way (an NE's EQX channel) as a session of the device writes it,
     * with the end tag: the device's hello to the manager's hello, the reply to an rpc; nothing to a malformed message.
     */
    public String answer(String message) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        NetconfSession session = new NetconfSession();
        session.setOutputStream(out);
        if (session.handle(message.trim()) && 0 == out.size())
        {
            session.hello();
        }
        return out.toString(StandardCharsets.UTF_8);
    }
    
    public int getPort()
    {
        return server.getPort();
    }
    
    @Override
    public void close() throws IOException
    {
        server.stop(true);
    }
    
    private static Document newDocument()
    {
        try
        {
            return newFactory().newDocumentBuilder().newDocument();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
    
    private static DocumentBuilderFactory newFactory() throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        return factory;
    }
    
    private static String toXml(Node node)
    {
        try
        {
            StringWriter writer = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
    
    private static List<Element> children(Element parent)
    {
        List<Element> list = new ArrayList<>();
        for (Node child = parent.getFirstChild(); null != child; child = child.getNextSibling())
        {
            if (Node.ELEMENT_NODE == child.getNodeType())
            {
                list.add((Element) child);
            }
        }
        return list;
    }
    
    private static boolean sameName(Element one, Element other)
    {
        return one.getLocalName().equals(other.getLocalName())
            && Objects.equals(one.getNamespaceURI(), other.getNamespaceURI());
    }
    
    /**
     * The element the device answers with an rpc-error.
     */
    private static final class RpcError extends Exception
    {
        private static final long serialVersionUID = 1L;
        
        private final String tag;
        
        RpcError(String tag, String message)
        {
            super(message);
            this.tag = tag;
        }
    }
    
    /**
     * One netconf subsystem channel: reads rpcs up to the end tag and writes the replies.
     */
    private final class NetconfSession implements Command, Runnable
    {
        private InputStream in;
        
        private OutputStream out;
        
        private ExitCallback exitCallback;
        
        private Thread thread;
        
        private ChannelSession channel;
        
        private int id;
        
        @Override
        public void setInputStream(InputStream in)
        {
            this.in = in;
        }
        
        @Override
        public void setOutputStream(OutputStream out)
        {
            this.out = out;
        }
        
        @Override
        public void setErrorStream(OutputStream err)
        {
        }
        
        @Override
        public void setExitCallback(ExitCallback callback)
        {
            this.exitCallback = callback;
        }
        
        @Override
        public void start(ChannelSession channel, Environment env)
        {
            this.channel = channel;
            thread = new Thread(this, "netconf-device-session");
            thread.setDaemon(true);
            thread.start();
        }
        
        @Override
        public void destroy(ChannelSession channel)
        {
            sessions.remove(id);
            if (null != thread)
            {
                thread.interrupt();
            }
        }
        
        @Override
        public void run()
        {
            try
            {
                hello();
                StringBuilder received = new StringBuilder();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) >= 0)
                {
                    received.append(new String(buffer, 0, count, StandardCharsets.UTF_8));
                    int end;
                    while ((end = received.indexOf(END_TAG)) >= 0)
                    {
                        String message = received.substring(0, end);
                        received.delete(0, end + END_TAG.length());
                        if (!handle(message.trim()))
                        {
                            sessions.remove(id);
                            exitCallback.onExit(0);
                            return;
                        }
                    }
                }
                sessions.remove(id);
                exitCallback.onExit(0);
            }
            catch (IOException e)
            {
                LOGGER.debug("netconf session ended", e);
                sessions.remove(id);
                exitCallback.onExit(1, e.getMessage());
            }
        }
        
        private void hello() throws IOException
        {
            write("<hello xmlns=\"" + BASE_NS + "\"><capabilities>"
                + "<capability>urn:ietf:params:netconf:base:1.0</capability>"
                + "<capability>urn:ietf:params:netconf:capability:writable-running:1.0</capability>"
                + "<capability>urn:ietf:params:netconf:capability:candidate:1.0</capability>"
                + "</capabilities><session-id>" + (id = sessionIds.incrementAndGet()) + "</session-id></hello>");
            if (null != channel)
            {
                sessions.put(id, this);
            }
        }
        
        private void write(String message) throws IOException
        {
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + message + END_TAG).getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        
        /**
         * @return false when the session is to end
         */
        private boolean handle(String message) throws IOException
        {
            Element rpc;
            try
            {
                rpc = newFactory().newDocumentBuilder().parse(new InputSource(new StringReader(message)))
                    .getDocumentElement();
            }
            catch (Exception e)
            {
                LOGGER.warn("malformed message: {}", message);
                return false;
            }
            if ("hello".equals(rpc.getLocalName()))
            {
                return true;
            }
            if (!"rpc".equals(rpc.getLocalName()) || children(rpc).isEmpty())
            {
                return false;
            }
            Element operation = children(rpc).get(0);
            StringBuilder reply = new StringBuilder("<rpc-reply xmlns=\"").append(BASE_NS).append('"');
            NamedNodeMap attributes = rpc.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++)
            {
                Attr attr = (Attr) attributes.item(i);
                if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI()))
                {
                    reply.append(' ').append(attr.getName()).append("=\"")
                        .append(attr.getValue().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"))
                        .append('"');
                }
            }
            reply.append('>');
            boolean goOn = true;
            try
            {
                synchronized (store)
                {
                    switch (operation.getLocalName())
                    {
                        case "get":
                            reply.append(data(current(operation)));
                            break;
                        case "get-config":
                            checkRunning(operation, "source");
                            reply.append(data(filter(operation, running)));
                            break;
                        case "edit-config":
                            editConfig(operation);
                            reply.append("<ok/>");
                            break;
                        case "commit":
                            for (Element element : candidate)
                            {
                                merge(running, element);
                                nqaRun(element);
                            }
                            veInterfaces();
                            vpwsTypes();
                            candidate.clear();
                            reply.append("<ok/>");
                            break;
                        case "discard-changes":
                            candidate.clear();
                            reply.append("<ok/>");
                            break;
                        case "execute-cli":
                            reply.append("<ok/>");
                            break;
                        case "sync-full":
                            int flowId = flowIds.incrementAndGet();
                            List<Element> synced = current(operation);
                            // each feature's data (a root of the filter) as an entry of its own, its running and its
                            // state in one root
                            Map<String, String> features = new LinkedHashMap<>();
                            for (Element root : children(child(operation, "filter")))
                            {
                                Element feature = store.createElementNS(BASE_NS, "data");
                                for (Element element : synced)
                                {
                                    if (sameName(root, element) || null == root.getNamespaceURI()
                                        && root.getLocalName().equals(element.getLocalName()))
                                    {
                                        merge(feature, element);
                                    }
                                }
                                features.put(root.getLocalName(), data(children(feature)));
                            }
                            upload(operation, flowId, features);
                            reply.append("<flow-id>").append(flowId).append("</flow-id>");
                            break;
                        case "close-session":
                            reply.append("<ok/>");
                            goOn = false;
                            break;
                        default:
                            execute(operation);
                            reply.append("<ok/>");
                            break;
                    }
                }
            }
            catch (RpcError e)
            {
                reply.append("<rpc-error><error-type>protocol</error-type><error-tag>").append(e.tag)
                    .append("</error-tag><error-severity>error</error-severity><error-message>")
                    .append(e.getMessage().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</error-message></rpc-error>");
            }
            write(reply.append("</rpc-reply>").toString());
            return goOn;
        }
    }
    
    /**
     * What a get with the operation's filter answers: running, with the routing state it computes, and the state data,
     * as the device holds them now (an rpc-error when the filter names an element whose data it refuses).
     */
    private List<Element> current(Element operation) throws RpcError
    {
        Element filter = child(operation, "filter");
        for (Element root : null == filter ? List.<Element>of() : children(filter))
        {
            if (refused.contains(root.getLocalName()))
            {
                throw new RpcError("resource-denied", "the data of " + root.getLocalName() + " is refused");
            }
        }
        traffic.values().forEach(Traffic::count);
        dcnNes();
        mplsOamStatus();
        sessions();
        aaa(operation);
        List<Element> selected = filter(operation, routing(operation));
        selected.addAll(filter(operation, state));
        return selected;
    }
    
    /**
     * The full sync's upload, after the reply: each feature's data as one entry (&lt;feature&gt;_syncFull_1.xml, e.g.
     * devm_syncFull_1.xml, an rpc-reply with the flow ID) of the zip &lt;filename-prefix&gt;_cp&lt;flow ID&gt;.zip, put
     * over SFTP in the target's path.
     */
    private static void upload(Element operation, int flowId, Map<String, String> features) throws RpcError
    {
        Element target = child(operation, "target");
        if (null == target || !"sftp".equals(text(operation, "transfer-protocol")))
        {
            throw new RpcError("invalid-value", "an SFTP target is needed");
        }
        String file = text(target, "path") + "/" + text(operation, "filename-prefix") + "_cp" + flowId + ".zip";
        String user = text(target, "user-name");
        String password = text(target, "password");
        String host = text(target, "target-addr");
        int port = Integer.parseInt(text(target, "port-number"));
        new Thread(() -> {
            try (SshClient client = SshClient.setUpDefaultClient())
            {
                client.start();
                try (ClientSession session = client.connect(user, host, port).verify(10000).getSession())
                {
                    session.addPasswordIdentity(password);
                    session.auth().verify(10000);
                    try (SftpClient sftp = SftpClientFactory.instance().createSftpClient(session);
                        ZipOutputStream zip = new ZipOutputStream(sftp.write(file)))
                    {
                        for (Map.Entry<String, String> feature : features.entrySet())
                        {
                            zip.putNextEntry(new ZipEntry(feature.getKey() + "_syncFull_1.xml"));
                            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rpc-reply message-id=\"1\" xmlns=\""
                                + BASE_NS + "\" flow-id=\"" + flowId + "\">" + feature.getValue() + "</rpc-reply>")
                                .getBytes(StandardCharsets.UTF_8));
                            zip.closeEntry();
                        }
                    }
                }
            }
            catch (IOException e)
            {
                LOGGER.warn("upload of {} failed", file, e);
            }
        }, "sync-full upload").start();
    }
    
    private static String text(Element parent, String localName)
    {
        Element element = child(parent, localName);
        return null == element ? "" : element.getTextContent().trim();
    }
    
    private static Element child(Element parent, String localName)
    {
        for (Element element : children(parent))
        {
            if (localName.equals(element.getLocalName()))
            {
                return element;
            }
        }
        return null;
    }
    
    private static void checkRunning(Element operation, String datastore) throws RpcError
    {
        Element element = child(operation, datastore);
        if (null == element || null == child(element, "running"))
        {
            throw new RpcError("invalid-value", "only the running datastore is supported");
        }
    }
    
    private String data(List<Element> selected)
    {
        StringBuilder builder = new StringBuilder("<data>");
        for (Element element : selected)
        {
            builder.append(toXml(element));
        }
        return builder.append("</data>").toString();
    }
    
    /**
     * Copies of the datastore's elements the operation's subtree filter selects, all without filter.
     */
    private List<Element> filter(Element operation, Element datastore) throws RpcError
    {
        Element filter = child(operation, "filter");
        if (null == filter)
        {
            List<Element> all = new ArrayList<>();
            for (Element element : children(datastore))
            {
                all.add((Element) element.cloneNode(true));
            }
            return all;
        }
        String type = filter.getAttribute("type");
        if (!type.isEmpty() && !"subtree".equals(type))
        {
            throw new RpcError("operation-not-supported", "filter type " + type + " is not supported");
        }
        return select(datastore, filter);
    }
    
    /**
     * RFC 6241 subtree filtering: an empty filter element selects the whole subtree, a leaf with
     * text must match, and a filter element with children selects what its children select.
     */
    private List<Element> select(Element dataParent, Element filterParent)
    {
        List<Element> result = new ArrayList<>();
        for (Element filterNode : children(filterParent))
        {
            for (Element dataNode : children(dataParent))
            {
                if (!filterNode.getLocalName().equals(dataNode.getLocalName())
                    || (null != filterNode.getNamespaceURI()
                        && !filterNode.getNamespaceURI().equals(dataNode.getNamespaceURI())))
                {
                    continue;
                }
                Element copy = selectNode(dataNode, filterNode);
                if (null != copy)
                {
                    result.add(copy);
                }
            }
        }
        return result;
    }
    
    private Element selectNode(Element dataNode, Element filterNode)
    {
        List<Element> filterChildren = children(filterNode);
        String text = filterNode.getTextContent().trim();
        if (filterChildren.isEmpty())
        {
            if (!text.isEmpty() && !text.equals(dataNode.getTextContent().trim()))
            {
                return null;
            }
            return (Element) dataNode.cloneNode(true);
        }
        List<Element> others = new ArrayList<>();
        for (Element filterChild : filterChildren)
        {
            boolean contentMatch = children(filterChild).isEmpty() && !filterChild.getTextContent().trim().isEmpty();
            if (!contentMatch)
            {
                others.add(filterChild);
                continue;
            }
            Element dataChild = child(dataNode, filterChild.getLocalName());
            if (null == dataChild || !filterChild.getTextContent().trim().equals(dataChild.getTextContent().trim()))
            {
                return null;
            }
        }
        if (others.isEmpty())
        {
            return (Element) dataNode.cloneNode(true);
        }
        Element copy = (Element) dataNode.cloneNode(false);
        // an entry's key, its first leaf, comes with what the filter selects in it
        Element key = children(dataNode).isEmpty() ? null : children(dataNode).get(0);
        if (null != key && children(key).isEmpty() && null == child(filterNode, key.getLocalName()))
        {
            copy.appendChild(key.cloneNode(true));
        }
        for (Element filterChild : filterChildren)
        {
            if (!others.contains(filterChild))
            {
                copy.appendChild(child(dataNode, filterChild.getLocalName()).cloneNode(true));
            }
        }
        Element othersParent = (Element) filterNode.cloneNode(false);
        for (Element other : others)
        {
            othersParent.appendChild(other.cloneNode(true));
        }
        List<Element> selected = select(dataNode, othersParent);
        if (selected.isEmpty())
        {
            return null;
        }
        for (Element element : selected)
        {
            copy.appendChild(element);
        }
        return copy;
    }
    
    /**
     * Executes the actions the config element holds: each one's leaves become an entry of the element in running.
     */
    private void execute(Element operation) throws RpcError
    {
        List<Element> called = children(operation);
        if (called.isEmpty() || !called.stream().allMatch(action -> actions.containsKey(action.getLocalName())
            || PING_ACTIONS.contains(action.getLocalName()) || OAM_TESTS.contains(action.getLocalName())
            || "timedelayTest".equals(action.getLocalName())
            || CONFIG_INITS.contains(action.getLocalName())
            || AAA_ACTIONS.contains(action.getLocalName())
            || BGP_RESET.equals(action.getLocalName())))
        {
            throw new RpcError("operation-not-supported",
                "operation " + operation.getLocalName() + " is not supported");
        }
        Element config = (Element) store.importNode(operation, false);
        for (Element action : called)
        {
            if (PING_ACTIONS.contains(action.getLocalName()))
            {
                ping(operation, action);
                continue;
            }
            if (OAM_TESTS.contains(action.getLocalName()))
            {
                oamTest(operation, action);
                continue;
            }
            if ("timedelayTest".equals(action.getLocalName()))
            {
                tdmMeasure(operation, action);
                continue;
            }
            if (CONFIG_INITS.contains(action.getLocalName()))
            {
                configInit(operation);
                continue;
            }
            if (AAA_ACTIONS.contains(action.getLocalName()))
            {
                aaaAction(action);
                continue;
            }
            if (BGP_RESET.equals(action.getLocalName()))
            {
                resetBgpPeer(action);
                continue;
            }
            Element entry = store.createElementNS(action.getNamespaceURI(), actions.get(action.getLocalName()));
            for (Element leaf : children(action))
            {
                entry.appendChild(store.importNode(leaf, true));
            }
            config.appendChild(entry);
        }
        if (!children(config).isEmpty())
        {
            merge(running, config);
        }
    }
    
    /**
     * Running as a get answers it when its filter asks for BGP or the FIB, with the routing state the device computes
     * from what it holds: its routes are the static routes (staticrt/srRoutes/srRoute) and the RM routes
     * (rm/uniAf/topology/route) of each VPN instance. A BGP peer (bgp/bgpVrfs/bgpVrf/bgpPeers/bgpPeer) has its
     * session's state in its entry of each address family it is in (bgpVrfAFs/bgpVrfAF/peerAFs/peerAF, by remote
     * address; IPv4 unicast, type 0, when it is in none): established (6) when a route of its VPN instance covers its
     * address, with an OPEN and a KEEPALIVE received and sent and an update sent per route of the instance, else idle
     * (1) with no message. The FIB (fib/fibUniAfs/fibUniAf, VPN instance and type 0) holds each IPv4 route with its
     * destination, mask length, next hop and interface (none for a static route without one).
     */
    private Element routing(Element operation)
    {
        Element filter = child(operation, "filter");
        if (null == filter || null == child(filter, "bgp") && null == child(filter, "fib"))
        {
            return running;
        }
        Element view = (Element) running.cloneNode(true);
        // each IPv4 route: VPN instance, prefix, mask length, next hop, interface
        List<String[]> routes = new ArrayList<>();
        Element staticRoutes = null == child(view, "staticrt") ? null : child(child(view, "staticrt"), "srRoutes");
        for (Element route : null == staticRoutes ? List.<Element>of() : children(staticRoutes))
        {
            if ("1".equals(text(route, "afType")))
            {
                routes.add(new String[] {text(route, "vrfName"), text(route, "prefix"), text(route, "maskLength"),
                    text(route, "nexthop"), "Invalid0".equals(text(route, "ifName")) ? "" : text(route, "ifName")});
            }
        }
        for (Element af : null == child(view, "rm") ? List.<Element>of() : children(child(view, "rm")))
        {
            for (Element topology : "0".equals(text(af, "afType")) ? children(af) : List.<Element>of())
            {
                for (Element route : children(topology))
                {
                    if ("route".equals(route.getLocalName()))
                    {
                        routes.add(new String[] {text(af, "vrfName"), text(route, "prefix"),
                            text(route, "maskLength"), text(route, "nextHop"), text(route, "ifName")});
                    }
                }
            }
        }
        Element vrfs = null == child(view, "bgp") ? null : child(child(view, "bgp"), "bgpVrfs");
        for (Element vrf : null == vrfs ? List.<Element>of() : children(vrfs))
        {
            String vrfName = text(vrf, "vrfName");
            long advertised = routes.stream().filter(route -> route[0].equals(vrfName)).count();
            Element peers = child(vrf, "bgpPeers");
            for (Element peer : null == peers ? List.<Element>of() : children(peers))
            {
                String address = text(peer, "peerAddr");
                boolean established = routes.stream()
                    .anyMatch(route -> route[0].equals(vrfName) && covers(route[1], route[2], address));
                List<Element> entries = new ArrayList<>();
                Element afs = child(vrf, "bgpVrfAFs");
                for (Element af : null == afs ? List.<Element>of() : children(afs))
                {
                    Element peerAfs = child(af, "peerAFs");
                    Element entry = null == peerAfs ? null : find(peerAfs, List.of("peerAF"), "remoteAddress", address);
                    if (null != entry)
                    {
                        entries.add(entry);
                    }
                }
                if (entries.isEmpty())
                {
                    if (null == afs)
                    {
                        afs = (Element) vrf.appendChild(store.createElementNS(vrf.getNamespaceURI(), "bgpVrfAFs"));
                    }
                    Element af = find(afs, List.of("bgpVrfAF"), "afType", "0");
                    if (null == af)
                    {
                        af = (Element) afs.appendChild(store.createElementNS(vrf.getNamespaceURI(), "bgpVrfAF"));
                        leaf(af, "afType", 0);
                    }
                    Element peerAfs = child(af, "peerAFs");
                    if (null == peerAfs)
                    {
                        peerAfs = (Element) af.appendChild(store.createElementNS(vrf.getNamespaceURI(), "peerAFs"));
                    }
                    Element entry =
                        (Element) peerAfs.appendChild(store.createElementNS(vrf.getNamespaceURI(), "peerAF"));
                    leaf(entry, "remoteAddress", address);
                    entries.add(entry);
                }
                for (Element entry : entries)
                {
                    leaf(entry, "bgpCurState", established ? 6 : 1);
                    leaf(entry, "messageReceived", established ? 2 : 0);
                    leaf(entry, "revUpdateCount", 0);
                    leaf(entry, "messageSent", established ? 2 + advertised : 0);
                    leaf(entry, "sentUpdateCount", established ? advertised : 0);
                }
            }
        }
        Element fib = store.createElementNS(VRP_NS, "fib");
        Element fibAfs = (Element) fib.appendChild(store.createElementNS(VRP_NS, "fibUniAfs"));
        for (String vrfName : routes.stream().map(route -> route[0]).distinct().toArray(String[]::new))
        {
            Element af = (Element) fibAfs.appendChild(store.createElementNS(VRP_NS, "fibUniAf"));
            leaf(af, "vrfName", vrfName);
            leaf(af, "afType", 0);
            Element fibRoutes = (Element) af.appendChild(store.createElementNS(VRP_NS, "fibRoutes"));
            for (String[] route : routes)
            {
                if (route[0].equals(vrfName))
                {
                    Element entry = (Element) fibRoutes.appendChild(store.createElementNS(VRP_NS, "fibRoute"));
                    leaf(entry, "destination", route[1]);
                    leaf(entry, "maskLength", route[2]);
                    leaf(entry, "nextHop", route[3]);
                    if (!route[4].isEmpty())
                    {
                        leaf(entry, "ifName", route[4]);
                    }
                }
            }
        }
        view.appendChild(fib);
        return view;
    }
    
    /**
     * Whether the IPv4 prefix of that mask length covers the address.
     */
    private static boolean covers(String prefix, String maskLength, String address)
    {
        try
        {
            int mask = Integer.parseInt(maskLength);
            long bits = 0 == mask ? 0 : 0xFFFFFFFFL << (32 - mask) & 0xFFFFFFFFL;
            return (ipv4(prefix) & bits) == (ipv4(address) & bits);
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }
    
    private static long ipv4(String address)
    {
        String[] parts = address.split("\\.");
        if (4 != parts.length)
        {
            throw new IllegalArgumentException("not an IPv4 address: " + address);
        }
        long value = 0;
        for (String part : parts)
        {
            int octet = Integer.parseInt(part);
            if (octet < 0 || octet > 255)
            {
                throw new IllegalArgumentException("not an IPv4 address: " + address);
            }
            value = value << 8 | octet;
        }
        return value;
    }
    
    /**
     * The BGP reset of a peer's session (resetIpAddr: vrfName, remoteAddress): the session starts again, which the
     * device does for a peer it holds in running (bgp/bgpVrfs/bgpVrf of that name, bgpPeers/bgpPeer of that address)
     * and refuses (invalid-value) for another.
     */
    private void resetBgpPeer(Element action) throws RpcError
    {
        Element vrf = find(running, List.of("bgp", "bgpVrfs", "bgpVrf"), "vrfName", text(action, "vrfName"));
        if (null == vrf
            || !holds(vrf, List.of("bgpPeers", "bgpPeer"), Map.of("peerAddr", text(action, "remoteAddress"))))
        {
            throw new RpcError("invalid-value", "no BGP peer " + text(action, "remoteAddress") + " in VPN instance "
                + text(action, "vrfName"));
        }
    }
    
    /**
     * The IPv4 ping's actions: a start sends the test's packets (packetCount, 1 if none) one after another to destAddr,
     * each answered within timeout milliseconds (2000 if none) when the address is this machine's (the device reaches
     * no other host), and keeps the result as state data of the config element: status 1 (finished), the packets sent
     * and received, the loss ratio in percent, the round-trip times in milliseconds (minimum, maximum, average; 0
     * without reply), error type 0 when a packet was answered, else 1, and a detail per packet (index from 1, the
     * address, size, TTL (the start's, 255 if none), round-trip time, result type 1 answered or 0 timed out). A
     * delete takes the test's result out; a stop has nothing left to stop. The LSP, PWE3 and VPLS pings go as
     * {@link #targetPing} says.
     */
    private void ping(Element operation, Element action) throws RpcError
    {
        String testName = text(action, "testName", "");
        if (action.getLocalName().startsWith("delete"))
        {
            Element results = child(state, operation.getLocalName());
            for (Element result : null == results ? List.<Element>of() : children(results))
            {
                if (testName.equals(text(result, "testName", null)))
                {
                    results.removeChild(result);
                }
            }
            return;
        }
        if (action.getLocalName().startsWith("start") && !"startIpPing".equals(action.getLocalName()))
        {
            targetPing(operation, action, testName);
            return;
        }
        if (!"startIpPing".equals(action.getLocalName()))
        {
            return;
        }
        String destination = text(action, "destAddr", "");
        int count = Integer.parseInt(text(action, "packetCount", "1"));
        int timeout = Integer.parseInt(text(action, "timeout", "2000"));
        String ns = operation.getNamespaceURI();
        List<Long> rtts = new ArrayList<>();
        List<Element> details = new ArrayList<>();
        for (int index = 1; index <= count; index++)
        {
            long begin = System.nanoTime();
            boolean answered;
            try
            {
                InetAddress target = InetAddress.getByName(destination);
                answered = !destination.isEmpty() && target.isLoopbackAddress() && target.isReachable(timeout);
            }
            catch (IOException e)
            {
                throw new RpcError("invalid-value", "destination " + destination + ": " + e.getMessage());
            }
            long rtt = answered ? (System.nanoTime() - begin) / 1_000_000 : 0;
            if (answered)
            {
                rtts.add(rtt);
            }
            Element detail = store.createElementNS(ns, "ipv4PingResultDetail");
            leaf(detail, "index", index);
            leaf(detail, "ipAddr", destination);
            leaf(detail, "packetSize", text(action, "packetSize", "0"));
            leaf(detail, "ttl", text(action, "ttl", "255"));
            leaf(detail, "rtt", rtt);
            leaf(detail, "resultType", answered ? 1 : 0);
            details.add(detail);
        }
        keepPing(operation, "ipv4PingResult", testName, count, rtts, "averageRtt", details);
    }
    
    /**
     * The LSP, PWE3 and VPLS pings' starts: each of the test's packets (packetCount, 1 if none) is answered when the
     * running configuration holds the target (the MPLS tunnel named tunnelName; the VPWS PW of pwId, pwType and
     * peerIpAddr; a VSI's PW to peerIpAddr, the start naming no PW ID), its round-trip time the lookup's, and lost
     * otherwise. The result (lspPingResult, pwe3PingResult or vplsPingResult by test name) is kept as the IPv4 ping's,
     * with rttAverage and a detail per packet (index from 1, destIpAddr: the start's destIpAddr, else peerIpAddr,
     * packetSize, ttl: the start's, else 255, rtt), error type 0 when a packet was answered, else 1.
     */
    private void targetPing(Element operation, Element action, String testName)
    {
        String name = action.getLocalName();
        List<String> path = List.of("l2vpn", "instance", "pw");
        Map<String, String> leaves = Map.of("peer", text(action, "peerIpAddr", ""));
        if ("startLspPing".equals(name))
        {
            path = List.of("mpls", "tunnel");
            leaves = Map.of("name", text(action, "tunnelName", ""));
        }
        else if ("startPwe3Ping".equals(name))
        {
            path = List.of("l2vpn", "vpws", "pw");
            leaves = Map.of("id", text(action, "pwId", ""), "type", text(action, "pwType", ""), "peer",
                text(action, "peerIpAddr", ""));
        }
        String resultName = Character.toLowerCase(name.charAt(5)) + name.substring(6) + "Result";
        int count = Integer.parseInt(text(action, "packetCount", "1"));
        String ns = operation.getNamespaceURI();
        List<Long> rtts = new ArrayList<>();
        List<Element> details = new ArrayList<>();
        for (int index = 1; index <= count; index++)
        {
            long begin = System.nanoTime();
            boolean answered = holds(running, path, leaves);
            long rtt = answered ? (System.nanoTime() - begin) / 1_000_000 : 0;
            if (answered)
            {
                rtts.add(rtt);
            }
            Element detail = store.createElementNS(ns, resultName + "Detail");
            leaf(detail, "index", index);
            leaf(detail, "destIpAddr", text(action, "destIpAddr", text(action, "peerIpAddr", "")));
            leaf(detail, "packetSize", text(action, "packetSize", "0"));
            leaf(detail, "ttl", text(action, "ttl", "255"));
            leaf(detail, "rtt", rtt);
            details.add(detail);
        }
        keepPing(operation, resultName, testName, count, rtts, "rttAverage", details);
    }
    
    /**
     * Keeps a ping's result in the state data: finished (status 1), the packets sent and received, the loss ratio in
     * percent, the answered packets' round-trip times (minimum, maximum, average: 0 without reply), error type 0 when
     * a packet was answered, else 1, and its details.
     */
    private void keepPing(Element operation, String resultName, String testName, int count, List<Long> rtts,
        String averageName, List<Element> details)
    {
        Element result = store.createElementNS(operation.getNamespaceURI(), resultName);
        int received = rtts.size();
        leaf(result, "testName", testName);
        leaf(result, "status", 1);
        leaf(result, "packetSend", count);
        leaf(result, "packetRecv", received);
        leaf(result, "lossRatio", 0 == count ? 0 : (count - received) * 100 / count);
        leaf(result, "rttMin", rtts.stream().mapToLong(Long::longValue).min().orElse(0));
        leaf(result, "rttMax", rtts.stream().mapToLong(Long::longValue).max().orElse(0));
        leaf(result, averageName, rtts.stream().mapToLong(Long::longValue).sum() / Math.max(1, received));
        leaf(result, "errorType", 0 == received ? 1 : 0);
        details.forEach(result::appendChild);
        Element results = store.createElementNS(operation.getNamespaceURI(), operation.getLocalName());
        results.appendChild(result);
        addEntry(state, results);
    }
    
    /**
     * A TDM interface's delay measurement (timedelayTest of ifName): its main and secondary PW (roles 1 and 2 of the
     * VPWS instance in running whose AC is the interface) each answer three samples when running holds them, each
     * the microseconds the PW's lookup takes. The result is state data of the config element, tdmIfs/tdmIf by
     * interface name (a new test's replacing the last one's): testTime (when it ran), currentActivePw (1 with a main
     * PW, else 2 with a secondary one, else 0), mainPwFailedReason and secPwFailedReson (NA, or that the PW isn't
     * configured) and the answered PW's samples (mainPwSample1 to 3, secPwSample1 to 3).
     */
    private void tdmMeasure(Element operation, Element action)
    {
        String ifName = text(action, "ifName", "");
        String ns = operation.getNamespaceURI();
        Element result = store.createElementNS(ns, "tdmIf");
        leaf(result, "ifName", ifName);
        leaf(result, "testTime", java.time.Instant.now().toString());
        Element ac = find(running, List.of("l2vpn", "vpws", "ac"), "interfaceName", ifName);
        Element vpws = null == ac ? null : (Element) ac.getParentNode();
        int active = 0;
        for (String role : List.of("1", "2"))
        {
            boolean main = "1".equals(role);
            List<Long> samples = new ArrayList<>();
            for (int sample = 1; sample <= 3 && null != vpws; sample++)
            {
                long begin = System.nanoTime();
                if (null != find(vpws, List.of("pw"), "role", role))
                {
                    samples.add((System.nanoTime() - begin) / 1000);
                }
            }
            leaf(result, main ? "mainPwFailedReason" : "secPwFailedReson",
                samples.isEmpty() ? "The PW of role " + role + " is not configured" : "NA");
            for (int sample = 1; sample <= samples.size(); sample++)
            {
                leaf(result, (main ? "mainPwSample" : "secPwSample") + sample, samples.get(sample - 1));
            }
            active = 0 != active || samples.isEmpty() ? active : Integer.parseInt(role);
        }
        leaf(result, "currentActivePw", active);
        Element old = find(state, List.of(operation.getLocalName(), "tdmIfs", "tdmIf"), "ifName", ifName);
        if (null != old)
        {
            old.getParentNode().removeChild(old);
        }
        Element results = store.createElementNS(ns, operation.getLocalName());
        results.appendChild(store.createElementNS(ns, "tdmIfs")).appendChild(result);
        merge(state, results);
    }
    
    /**
     * The NEs its DCN reaches, state data dcn/dcnNes/dcnNe by NE ID as each get finds them: the destinations of the
     * host routes (mask length 32) it holds in the DCN VPN instance (rm/uniAf of vrfName __dcn_vpn__) out of an
     * interface whose DCN is enabled (dcn/dcnInterfaces/dcnInterface in running, dcnEnable true), each with its
     * distance (1 when the route's next hop is the NE itself, else one more than its next hop's, 2 when the device
     * holds no route to the next hop) and its next hop's NE ID (dcnNeNextHop/neId).
     */
    private void dcnNes()
    {
        Map<String, String> nextHops = new LinkedHashMap<>();
        String ns = null;
        for (Element root : children(state))
        {
            for (Element uniAf : "rm".equals(root.getLocalName()) ? children(root) : List.<Element>of())
            {
                for (Element topology : "__dcn_vpn__".equals(text(uniAf, "vrfName", null)) ? children(uniAf)
                    : List.<Element>of())
                {
                    for (Element route : children(topology))
                    {
                        Element dcnIf = find(running, List.of("dcn", "dcnInterfaces", "dcnInterface"), "ifName",
                            text(route, "ifName", ""));
                        if ("route".equals(route.getLocalName()) && "32".equals(text(route, "maskLength", null))
                            && null != dcnIf && "true".equals(text(dcnIf, "dcnEnable", null)))
                        {
                            nextHops.put(text(route, "prefix", ""), text(route, "nextHop", ""));
                            ns = root.getNamespaceURI();
                        }
                    }
                }
            }
        }
        Element old = find(state, List.of("dcn", "dcnNes"), null, null);
        if (null != old)
        {
            old.getParentNode().removeChild(old);
        }
        if (null == ns)
        {
            return;
        }
        Element dcnNes = store.createElementNS(ns, "dcnNes");
        for (Map.Entry<String, String> ne : nextHops.entrySet())
        {
            int distance = 1;
            for (String hop = ne.getKey(); !hop.equals(nextHops.getOrDefault(hop, hop)) && distance <= nextHops.size();
                hop = nextHops.get(hop))
            {
                distance++;
            }
            Element dcnNe = store.createElementNS(ns, "dcnNe");
            leaf(dcnNe, "neId", ne.getKey());
            leaf(dcnNe, "distance", distance);
            leaf((Element) dcnNe.appendChild(store.createElementNS(ns, "dcnNeNextHop")), "neId", ne.getValue());
            dcnNes.appendChild(dcnNe);
        }
        Element dcn = store.createElementNS(ns, "dcn");
        dcn.appendChild(dcnNes);
        merge(state, dcn);
    }
    
    /**
     * The NE data initialisation (configInit, configInitExt): the running configuration is emptied and the result,
     * configInitResult with result Success, is state data of the config element (in place of an earlier one).
     */
    private void configInit(Element operation)
    {
        children(running).forEach(running::removeChild);
        Element held = child(state, operation.getLocalName());
        if (null != held)
        {
            state.removeChild(held);
        }
        Element result = store.createElementNS(operation.getNamespaceURI(), "configInitResult");
        leaf(result, "result", "Success");
        Element element = store.createElementNS(operation.getNamespaceURI(), operation.getLocalName());
        element.appendChild(result);
        state.appendChild(element);
    }
    
    /**
     * The NQA ICMP tests a config element merged into running starts (an nqaIcmp whose startPolicyIcmp has startType
     * 1, now): each runs once as it is set, its packets (packetCount, 1 if none) sent to the held test's destAddr and
     * answered as the IPv4 ping's are (timeout milliseconds, 2000 if none), and keeps its result as state data of the
     * element, nqaResult by test and admin name and runningIndex (1, one more each run): completions 1 (success) when a
     * packet was answered, else 2 (failed), testBeginTime (yyyy-MM-dd'T'HH:mm:ss) and its hop (hopIndex 1, destIpAddr).
     */
    private void nqaRun(Element config) throws RpcError
    {
        Element tests = "nqa".equals(config.getLocalName()) ? child(running, "nqa") : null;
        for (Element started : null == tests ? List.<Element>of() : children(config))
        {
            Element policy = child(started, "startPolicyIcmp");
            if (!"nqaIcmp".equals(started.getLocalName()) || null == policy || !"1".equals(text(policy, "startType")))
            {
                continue;
            }
            Map<String, String> key = Map.of("testName", text(started, "testName"), "adminName",
                text(started, "adminName"));
            java.util.function.Predicate<Element> same = entry -> key.entrySet().stream()
                .allMatch(leaf -> leaf.getValue().equals(text(entry, leaf.getKey())));
            Element test = children(tests).stream()
                .filter(held -> "nqaIcmp".equals(held.getLocalName()) && same.test(held)).findFirst().orElse(started);
            String destination = text(test, "destAddr");
            String begin = java.time.LocalDateTime.now().format(
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
            int received = 0;
            for (int index = Integer.parseInt(text(test, "packetCount", "1")); index > 0; index--)
            {
                try
                {
                    InetAddress target = InetAddress.getByName(destination);
                    received += !destination.isEmpty() && target.isLoopbackAddress()
                        && target.isReachable(Integer.parseInt(text(test, "timeout", "2000"))) ? 1 : 0;
                }
                catch (IOException e)
                {
                    throw new RpcError("invalid-value", "destination " + destination + ": " + e.getMessage());
                }
            }
            Element results = child(state, "nqa");
            long runs = null == results ? 0 : children(results).stream().filter(same).count();
            Element result = store.createElementNS(config.getNamespaceURI(), "nqaResult");
            leaf(result, "testName", key.get("testName"));
            leaf(result, "adminName", key.get("adminName"));
            leaf(result, "runningIndex", runs + 1);
            leaf(result, "completions", 0 == received ? 2 : 1);
            leaf(result, "testBeginTime", begin);
            Element hop = store.createElementNS(config.getNamespaceURI(), "nqaHop");
            leaf(hop, "hopIndex", 1);
            leaf(hop, "destIpAddr", destination);
            result.appendChild(hop);
            Element element = store.createElementNS(config.getNamespaceURI(), "nqa");
            element.appendChild(result);
            addEntry(state, element);
        }
    }
    
    /**
     * The Global-VE interfaces of the global VE groups in running (gvegroup/gveGroupInstances/gveGroupInstance), which
     * the device makes with a group and drops with it: while it holds a group, running's ifm/interfaces holds an
     * interface for each of the group's VE port numbers it has (l2vePortNum, l3vePortNum), its ifName Global-VE and
     * the number, its ifNumber the number, its veGroup the group's veGroupId and the port's veType (l2Ve for
     * l2vePortNum, l3Ve for l3vePortNum); a Global-VE interface (or sub-interface, Global-VE1.100) of no group held is
     * taken out.
     */
    private void veInterfaces()
    {
        Element groups = find(running, List.of("gvegroup", "gveGroupInstances"), null, null);
        // by interface name: its number, group ID and VE type
        Map<String, List<String>> names = new LinkedHashMap<>();
        for (Element group : null == groups ? List.<Element>of() : children(groups))
        {
            for (String portNum : List.of("l2vePortNum", "l3vePortNum"))
            {
                // a group without one of its VE interfaces has no port number of it
                String number = text(group, portNum, "");
                if (!number.isEmpty())
                {
                    names.put(GLOBAL_VE + number, List.of(number, text(group, "veGroupId", ""),
                        portNum.replace("vePortNum", "Ve")));
                }
            }
        }
        Element interfaces = find(running, List.of("ifm", "interfaces"), null, null);
        for (Element held : null == interfaces ? List.<Element>of() : children(interfaces))
        {
            String name = text(held, "ifName", "");
            if (name.startsWith(GLOBAL_VE) && !names.containsKey(name.split("\\.")[0]))
            {
                interfaces.removeChild(held);
            }
        }
        for (Map.Entry<String, List<String>> name : names.entrySet())
        {
            Element ifm = store.createElementNS(groups.getNamespaceURI(), "ifm");
            Element entry = store.createElementNS(groups.getNamespaceURI(), "interface");
            leaf(entry, "ifName", name.getKey());
            leaf(entry, "ifNumber", name.getValue().get(0));
            Element veGroup = (Element) entry.appendChild(store.createElementNS(groups.getNamespaceURI(), "veGroup"));
            leaf(veGroup, "veGroupId", name.getValue().get(1));
            leaf(veGroup, "veType", name.getValue().get(2));
            ifm.appendChild(store.createElementNS(groups.getNamespaceURI(), "interfaces")).appendChild(entry);
            merge(running, ifm);
        }
    }
    
    /**
     * The VPWS instances in running (l2vpn/vpws) each hold their type (instanceType, a code of the management system's
     * VPWS instance types): one made without it gets the device's, 0 (local CCC, as the native E-Lines are).
     */
    private void vpwsTypes()
    {
        Element l2vpn = find(running, List.of("l2vpn"), null, null);
        for (Element instance : null == l2vpn ? List.<Element>of() : children(l2vpn))
        {
            if ("vpws".equals(instance.getLocalName()) && null == child(instance, "instanceType"))
            {
                leaf(instance, "instanceType", 0);
            }
        }
    }
    
    /**
     * The routing sessions of the routers at the far end it holds as state take their state from running: an IS-IS
     * peer (isiscomm/isSite/isDispPeer by instance ID) is up (status 1, levelType the circuit's circuitLevelType)
     * while the site of its instance holds a circuit on its interface (the peer names it short: GE for
     * GigabitEthernet), else init (0); an OSPF neighbour (ospfv2/ospfSite/neighbor by process ID) is full (nbrState
     * 7, areaId the area's) while an area of its process holds its interface, else down (0).
     */
    private void sessions()
    {
        for (Element peer : entries("isiscomm", "isSite", "isDispPeer"))
        {
            Element site = find(running, List.of("isiscomm", "isSite"), "instanceId",
                text((Element) peer.getParentNode(), "instanceId"));
            Element circuit = null;
            for (Element element : null == site ? List.<Element>of() : children(site))
            {
                if ("isCircuit".equals(element.getLocalName()) && text(peer, "interfaceName")
                    .equals(text(element, "ifName").replaceFirst("^GigabitEthernet", "GE")))
                {
                    circuit = element;
                }
            }
            set(peer, "status", null == circuit ? 0 : 1);
            set(peer, "levelType", null == circuit ? "0" : text(circuit, "circuitLevelType", "0"));
        }
        for (Element neighbor : entries("ospfv2", "ospfSite", "neighbor"))
        {
            Element site = find(running, List.of("ospfv2", "ospfSite"), "processId",
                text((Element) neighbor.getParentNode(), "processId"));
            Element area = null;
            for (Element element : null == site ? List.<Element>of() : children(site))
            {
                if ("area".equals(element.getLocalName())
                    && null != find(element, List.of("areaInterface"), "ifName", text(neighbor, "ifName")))
                {
                    area = element;
                }
            }
            set(neighbor, "nbrState", null == area ? 0 : 7);
            set(neighbor, "areaId", null == area ? "" : text(area, "areaId"));
        }
    }
    
    /** The entries of a list (local names) in the sites of a root of the state data it holds. */
    private List<Element> entries(String rootName, String siteName, String listName)
    {
        List<Element> entries = new ArrayList<>();
        for (Element root : children(state))
        {
            for (Element site : rootName.equals(root.getLocalName()) ? children(root) : List.<Element>of())
            {
                if (siteName.equals(site.getLocalName()))
                {
                    children(site).stream().filter(child -> listName.equals(child.getLocalName()))
                        .forEach(entries::add);
                }
            }
        }
        return entries;
    }
    
    /** The entry's leaf takes the value (made if missing). */
    private void set(Element entry, String localName, Object value)
    {
        Element leaf = child(entry, localName);
        if (null == leaf)
        {
            leaf(entry, localName, value);
        }
        else
        {
            leaf.setTextContent(String.valueOf(value));
        }
    }
    
    /**
     * Whether an entry at the path (local names, from the parent down) has these leaves' values.
     */
    private static boolean holds(Element parent, List<String> path, Map<String, String> leaves)
    {
        for (Element element : children(parent))
        {
            if (element.getLocalName().equals(path.get(0)) && (1 == path.size()
                ? leaves.entrySet().stream().allMatch(leaf -> leaf.getValue().equals(text(element, leaf.getKey(), null)))
                : holds(element, path.subList(1, path.size()), leaves)))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * The MPLS-TP OAM's on-demand tests of a MEG (megName), whose packets the MEG answers when the device holds it (a
     * meg of that name in the megs of the config element in running) and which are lost when it doesn't; each
     * packet's delay is the time the device takes to answer it. A loopback (startLb, startLteLb) sends count packets
     * (1 if none) and keeps its result as state data of the config element, lbResults/lbResult (lteResults/lteResult
     * for the L2/L3 one) by MEG name: the packets sent and received, the delays in milliseconds (minimum, maximum,
     * average; 0 without reply), status 1 (finished), error type 0 when a packet was answered, else 1, and for the
     * L2/L3 one the loss ratio in percent; an L2/L3 linktrace (startLteLt) keeps lteltResults/lteltResult: status 1
     * and the error type. The L2/L3 ones are answered by the MEG's IP ME and keep a detail per packet or hop, see
     * {@link #l2l3Detail}. A single-ended LM (singleLm, slmCount packets), a one-way and a two-way DM (oneWayDm and
     * twoWayDm, oneDmCount and twoDmCount packets; 1 if none or below 1) keep their result in the MEG's test instance
     * (testInstances/testInstance by MEG name): singleLmResult (measure mode 0, on demand, status 0, finished, the
     * packets sent and received, the far and near end's lost packets and loss ratio in 1/10000 % per packet: minimum,
     * maximum, average), oneWayDmResult and twoWayDmResult (the packets sent and received, the delays and the jitter
     * between answered packets in microseconds: minimum, maximum, average; the two-way one with measure mode 0 and
     * status 0). Test traffic (testSend with sendEnable true) runs until stopped (stopTest, or testSend without
     * sendEnable true): a packet each interval (testType 0, its code 1 to 7, 1000 ms if none) or rate packets a second
     * (testType 1), counted in the test instance's testData (packets sent, received, no CRC, code or order errors,
     * error info 0) as each get asks. resetStatistics of statisticsType 4 counts the test traffic from 0 again, of 0,
     * 2 and 3 drops the single-ended LM's, one-way and two-way DM's result; clearLb and clearLt drop the loopbacks'
     * and the linktrace's results; stopLb has nothing left to stop.
     */
    private void oamTest(Element operation, Element action)
    {
        String megName = text(action, "megName", "");
        String name = action.getLocalName();
        if ("clearLb".equals(name) || "clearLt".equals(name))
        {
            for (String list : "clearLb".equals(name) ? List.of("lbResults", "lteResults") : List.of("lteltResults"))
            {
                Element entry = entry(operation, list, null, megName);
                if (null != entry)
                {
                    entry.getParentNode().removeChild(entry);
                }
            }
            return;
        }
        if ("testSend".equals(name) || "stopTest".equals(name) || "resetStatistics".equals(name))
        {
            Traffic sent = traffic.get(megName);
            if ("resetStatistics".equals(name))
            {
                int type = Integer.parseInt(text(action, "statisticsType", "4"));
                if (4 == type && null != sent)
                {
                    sent.start = System.nanoTime();
                    sent.end = 0 == sent.end ? 0 : sent.start;
                }
                Element instance = entry(operation, "testInstances", null, megName);
                Element result = null == instance || type < 0 || type > 3 ? null
                    : child(instance, new String[] {"singleLmResult", "", "oneWayDmResult", "twoWayDmResult"}[type]);
                if (null != result)
                {
                    instance.removeChild(result);
                }
            }
            else if ("stopTest".equals(name) || !"true".equals(text(action, "sendEnable", "")))
            {
                if (null != sent && 0 == sent.end)
                {
                    sent.end = System.nanoTime();
                }
            }
            else
            {
                long rate = Long.parseLong(text(action, "rate", "1"));
                int interval = Integer.parseInt(text(action, "interval", "4"));
                long period = "1".equals(text(action, "testType", "0")) ? 1_000_000_000L / Math.max(1, rate)
                    : TEST_INTERVALS[interval < 1 || interval > TEST_INTERVALS.length ? 3 : interval - 1];
                Element data = store.createElementNS(operation.getNamespaceURI(), "testData");
                result(entry(operation, "testInstances", "testInstance", megName), data);
                traffic.put(megName, new Traffic(data, period, holds(operation, megName)));
            }
            return;
        }
        if ("stopLb".equals(name))
        {
            return;
        }
        boolean lm = "singleLm".equals(name);
        List<Long> delays = new ArrayList<>();
        int sent = "startLteLt".equals(name) ? 1 : Math.max(1, Integer.parseInt(text(action,
            name.startsWith("start") ? "count" : lm ? "slmCount" : name.substring(0, 3) + "DmCount", "1")));
        for (int i = 0; i < sent; i++)
        {
            long begin = System.nanoTime();
            if (name.startsWith("startLte") ? null != ipMe(operation, megName) : holds(operation, megName))
            {
                delays.add((System.nanoTime() - begin) / (name.startsWith("start") ? 1_000_000 : 1000));
            }
        }
        int received = delays.size();
        if (name.startsWith("start"))
        {
            String list = "startLb".equals(name) ? "lbResult" : "startLteLb".equals(name) ? "lteResult" : "lteltResult";
            Element old = entry(operation, list + "s", null, megName);
            if (null != old)
            {
                old.getParentNode().removeChild(old);
            }
            Element result = entry(operation, list + "s", list, megName);
            if (!"startLteLt".equals(name))
            {
                leaf(result, "sendPktNum", sent);
                leaf(result, "recvPktNum", received);
                if ("startLteLb".equals(name))
                {
                    leaf(result, "packetLossRatio", (sent - received) * 100 / sent);
                }
                statistic(result, "delay", delays);
            }
            leaf(result, "status", 1);
            leaf(result, "errorType", 0 == received ? 1 : 0);
            if (name.startsWith("startLte"))
            {
                l2l3Detail(operation, action, result, sent, delays);
            }
            return;
        }
        Element result = store.createElementNS(operation.getNamespaceURI(), lm ? "singleLmResult" : name + "Result");
        if (!"oneWayDm".equals(name))
        {
            leaf(result, "measureMode", 0);
            leaf(result, "status", 0);
        }
        leaf(result, "sendPktNum", sent);
        leaf(result, "recvPktNum", received);
        if (lm)
        {
            List<Long> lost = new ArrayList<>();
            List<Long> ratios = new ArrayList<>();
            for (int i = 0; i < sent; i++)
            {
                lost.add(i < received ? 0L : 1L);
                ratios.add(i < received ? 0L : 1_000_000L);
            }
            for (String end : new String[] {"rmt", "lcl"})
            {
                statistic(result, end + "LossCount", lost);
                statistic(result, end + "LossRatio", ratios);
            }
        }
        else
        {
            List<Long> jitters = new ArrayList<>();
            for (int i = 1; i < received; i++)
            {
                jitters.add(Math.abs(delays.get(i) - delays.get(i - 1)));
            }
            statistic(result, "delay", delays);
            statistic(result, "jitter", jitters);
        }
        result(entry(operation, "testInstances", "testInstance", megName), result);
    }
    
    /**
     * Whether the device holds the MEG: a meg of that name in the megs of the config element in running.
     */
    private boolean holds(Element operation, String megName)
    {
        Element config = child(running, operation.getLocalName());
        Element megs = null == config ? null : child(config, "megs");
        return null != megs && children(megs).stream().anyMatch(meg -> megName.equals(text(meg, "megName", null)));
    }
    
    /**
     * The L2/L3 loopback's detail per packet (lteData) and the linktrace's per hop (lteltData: its one hop, at TTL 1,
     * the egress): index from 1, the start's peerIp (destIp), packet size (bytes, of the loopback) and TTL, result type
     * 0 (answered) or 1 (timed out); an answered one also the replying MEP's: the IP ME's mepId, the device's LSR ID
     * (replyLsrId: mpls/mplsGlobal/lsrId in running, empty without one), its round-trip time, return code (and node
     * type) 3, egress, and its service: the IP ME's type (serviceType), service index 0, the ifIndex of its interface
     * (l2IfIndex: that of the ifm/interfaces/interface of its ifName in running, 0 without one) and its vpnInstance
     * (l3VpnName, empty without one).
     */
    private void l2l3Detail(Element operation, Element action, Element result, int sent, List<Long> delays)
    {
        boolean lt = "startLteLt".equals(action.getLocalName());
        Element ipMe = ipMe(operation, text(action, "megName", ""));
        for (int i = 0; i < sent; i++)
        {
            Element data = store.createElementNS(operation.getNamespaceURI(), lt ? "lteltData" : "lteData");
            leaf(data, "index", i + 1);
            leaf(data, "destIp", text(action, "peerIp", ""));
            leaf(data, "ttl", lt ? "1" : text(action, "ttl", "255"));
            if (!lt)
            {
                leaf(data, "bytes", text(action, "packetSize", "0"));
            }
            if (i < delays.size())
            {
                Element global = find(running, List.of("mpls", "mplsGlobal"), null, null);
                Element port = find(running, List.of("ifm", "interfaces", "interface"), "ifName",
                    text(ipMe, "ifName", ""));
                leaf(data, "mepId", text(ipMe, "mepId", ""));
                leaf(data, "replyLsrId", null == global ? "" : text(global, "lsrId", ""));
                leaf(data, "rtt", delays.get(i));
                leaf(data, "returnCode", 3);
                if (lt)
                {
                    leaf(data, "destType", 3);
                }
                leaf(data, "serviceType", text(ipMe, "type", ""));
                leaf(data, "serviceIndex", 0);
                leaf(data, "l2IfIndex", null == port ? "0" : text(port, "ifIndex", "0"));
                leaf(data, "l3VpnName", text(ipMe, "vpnInstance", ""));
            }
            leaf(data, "resultType", i < delays.size() ? 0 : 1);
            result.appendChild(data);
        }
    }
    
    /** The IP ME of the MEG the device holds (in the megs of the config element in running), else null. */
    private Element ipMe(Element operation, String megName)
    {
        Element meg = find(running, List.of(operation.getLocalName(), "megs", "meg"), "megName", megName);
        return null == meg ? null : child(meg, "ipMe");
    }
    
    /** The first element at the path (local names, from the parent down) whose leaf has the value (any, leaf null). */
    private static Element find(Element parent, List<String> path, String leaf, String value)
    {
        for (Element element : children(parent))
        {
            Element found = !element.getLocalName().equals(path.get(0)) ? null : 1 < path.size()
                ? find(element, path.subList(1, path.size()), leaf, value)
                : null == leaf || value.equals(text(element, leaf, null)) ? element : null;
            if (null != found)
            {
                return found;
            }
        }
        return null;
    }
    
    /**
     * The MPLS OAM of the tunnels (mplsoam/tunnelOam and tunnelOamExt in running) as state data, each entry as running
     * holds it (its keys and settings, so that a filter matching its settings selects its state too) with:
     * localDetectStatus 4 (invalid) while the OAM isn't active (oamActiveState 0) or doesn't send, else 1 (valid) when
     * running holds the static tunnel (an mpls/staticTunnel of that name) and 3 (defect, invalid) when it doesn't; the
     * extended one also availableState 0 (available, valid) or 1 and defectType dLocv (with the defect).
     */
    private void mplsOamStatus()
    {
        Element old = child(state, "mplsoam");
        if (null != old)
        {
            state.removeChild(old);
        }
        Element config = child(running, "mplsoam");
        if (null == config)
        {
            return;
        }
        Element status = store.createElementNS(config.getNamespaceURI(), "mplsoam");
        for (Element oam : children(config))
        {
            boolean ext = "tunnelOamExt".equals(oam.getLocalName());
            if (!ext && !"tunnelOam".equals(oam.getLocalName()))
            {
                continue;
            }
            String name = text(oam, "tunnelName", "");
            boolean detecting = !"0".equals(text(oam, "oamActiveState", "1"))
                && !"false".equals(text(oam, "sendEnable", "true"));
            int detect = !detecting ? 4 : holds(running, List.of("mpls", "staticTunnel"), Map.of("name", name)) ? 1 : 3;
            Element entry = (Element) oam.cloneNode(true);
            leaf(entry, "localDetectStatus", detect);
            if (ext)
            {
                leaf(entry, "availableState", 1 == detect ? 0 : 1);
                if (3 == detect)
                {
                    leaf(entry, "defectType", "dLocv");
                }
            }
            status.appendChild(entry);
        }
        state.appendChild(status);
    }
    
    /**
     * The MEG's entry of a list of the config element's state data (list name, e.g. lbResults): the one there, else
     * one made with the entry name (none without it).
     */
    private Element entry(Element operation, String list, String entryName, String megName)
    {
        Element root = child(state, operation.getLocalName());
        Element entries = null == root ? null : child(root, list);
        for (Element entry : null == entries ? List.<Element>of() : children(entries))
        {
            if (megName.equals(text(entry, "megName", null)))
            {
                return entry;
            }
        }
        if (null == entryName)
        {
            return null;
        }
        if (null == root)
        {
            root = store.createElementNS(operation.getNamespaceURI(), operation.getLocalName());
            state.appendChild(root);
        }
        if (null == entries)
        {
            entries = store.createElementNS(operation.getNamespaceURI(), list);
            root.appendChild(entries);
        }
        Element entry = store.createElementNS(operation.getNamespaceURI(), entryName);
        leaf(entry, "megName", megName);
        entries.appendChild(entry);
        return entry;
    }
    
    /** Puts the result into the entry, in place of one of the same name. */
    private static void result(Element entry, Element result)
    {
        Element old = child(entry, result.getLocalName());
        if (null != old)
        {
            entry.removeChild(old);
        }
        entry.appendChild(result);
    }
    
    /** The values' minimum, maximum and average (0 without values) as leaves &lt;name&gt;Min, Max and Avg. */
    private void statistic(Element result, String name, List<Long> values)
    {
        leaf(result, name + "Min", values.stream().mapToLong(Long::longValue).min().orElse(0));
        leaf(result, name + "Max", values.stream().mapToLong(Long::longValue).max().orElse(0));
        leaf(result, name + "Avg", (long) values.stream().mapToLong(Long::longValue).average().orElse(0));
    }
    
    /**
     * A MEG's test traffic: its test data, its start and end (System.nanoTime; end 0 while it runs), the nanoseconds
     * between its packets and whether the MEG answers them.
     */
    private static final class Traffic
    {
        private final Element data;
        
        private final long period;
        
        private final boolean answered;
        
        private long start = System.nanoTime();
        
        private long end;
        
        Traffic(Element data, long period, boolean answered)
        {
            this.data = data;
            this.period = period;
            this.answered = answered;
        }
        
        /** Its test data counts the packets sent from its start to its end or now. */
        void count()
        {
            long sent = ((0 == end ? System.nanoTime() : end) - start) / period;
            while (null != data.getFirstChild())
            {
                data.removeChild(data.getFirstChild());
            }
            String[] names = {"rcvPktNum", "sendPktNum", "misCrcNum", "misCodeNum", "misOrderNum", "errorInfo"};
            long[] values = {answered ? sent : 0, sent, 0, 0, 0, 0};
            for (int i = 0; i < names.length; i++)
            {
                Element leaf = data.getOwnerDocument().createElementNS(data.getNamespaceURI(), names[i]);
                leaf.setTextContent(String.valueOf(values[i]));
                data.appendChild(leaf);
            }
        }
    }
    
    private static String text(Element parent, String localName, String otherwise)
    {
        Element element = child(parent, localName);
        return null == element ? otherwise : element.getTextContent().trim();
    }
    
    private void leaf(Element parent, String localName, Object value)
    {
        Element leaf = store.createElementNS(parent.getNamespaceURI(), localName);
        leaf.setTextContent(String.valueOf(value));
        parent.appendChild(leaf);
    }
    
    /**
     * What a get of the AAA or the SSH server reads, as the device holds it now: the users online (state data
     * aaa/aliveUserQry: a session's ID as the user ID, its user's name) are its NETCONF sessions open over SSH; its SSH
     * server's settings (sshs/sshServer in running, beside the switches set there) are its own: the SSH version it
     * speaks, its port, its authentication timeout in seconds and the authentication attempts it allows.
     */
    private void aaa(Element operation)
    {
        Element filter = child(operation, "filter");
        Element aaa = null == filter ? null : child(filter, "aaa");
        if (null != aaa)
        {
            Element online = child(state, "aaa");
            if (null != online)
            {
                state.removeChild(online);
            }
            online = store.createElementNS(aaa.getNamespaceURI(), "aaa");
            for (NetconfSession session : sessions.values())
            {
                Element user = store.createElementNS(aaa.getNamespaceURI(), "aliveUserQry");
                leaf(user, "userId", session.id);
                leaf(user, "userName", session.channel.getSession().getUsername());
                online.appendChild(user);
            }
            state.appendChild(online);
        }
        Element sshs = null == filter ? null : child(filter, "sshs");
        if (null != sshs && null != child(sshs, "sshServer"))
        {
            Element settings = store.createElementNS(sshs.getNamespaceURI(), "sshServer");
            // the protocol version of its identification, e.g. 2.0 of SSH-2.0-APACHE-SSHD-2.12.1
            sessions.values().stream().map(session -> session.channel.getSession().getServerVersion()).findFirst()
                .ifPresent(version -> leaf(settings, "sshVersion", version.substring(4, version.indexOf('-', 4))));
            leaf(settings, "portNumber", getPort());
            leaf(settings, "authenticationTimeout", CoreModuleProperties.AUTH_TIMEOUT.getRequired(server).toSeconds());
            leaf(settings, "authRetries", CoreModuleProperties.MAX_AUTH_REQUESTS.getRequired(server));
            Element root = store.createElementNS(sshs.getNamespaceURI(), "sshs");
            root.appendChild(settings);
            merge(running, root);
        }
    }
    
    /**
     * The AAA's actions: cutUserByUserName ends the user's SSH sessions but the one asking (an rpc-error when there is
     * none), changeMyPassword changes the password of the user the asking session logged in with, when the old one
     * is right (else an rpc-error).
     */
    private void aaaAction(Element action) throws RpcError
    {
        NetconfSession asking = sessions.values().stream().filter(session -> session.thread == Thread.currentThread())
            .findFirst().orElse(null);
        if ("cutUserByUserName".equals(action.getLocalName()))
        {
            String name = text(action, "userName");
            List<NetconfSession> cut = sessions.values().stream().filter(session -> session != asking
                && name.equals(session.channel.getSession().getUsername())).collect(Collectors.toList());
            if (cut.isEmpty())
            {
                throw new RpcError("invalid-value", "user " + name + " has no other session online");
            }
            for (NetconfSession session : cut)
            {
                sessions.remove(session.id);
                session.channel.getSession().close(true);
            }
            return;
        }
        if (null == asking || !password.equals(text(action, "oldPassword")))
        {
            throw new RpcError("invalid-value", "the old password is wrong");
        }
        password = text(action, "newPassword");
    }
    
    private void editConfig(Element operation) throws RpcError
    {
        Element target = child(operation, "target");
        boolean toCandidate = null != target && null != child(target, "candidate");
        if (null == target || (null == child(target, "running") && !toCandidate))
        {
            throw new RpcError("invalid-value", "only the running and candidate datastores are supported");
        }
        Element defaultOperation = child(operation, "default-operation");
        if (null != defaultOperation && !"merge".equals(defaultOperation.getTextContent().trim()))
        {
            throw new RpcError("operation-not-supported",
                "default-operation " + defaultOperation.getTextContent().trim() + " is not supported");
        }
        Element config = child(operation, "config");
        if (null == config)
        {
            throw new RpcError("missing-element", "edit-config without config");
        }
        checkOperations(config);
        for (Element element : children(config))
        {
            if (toCandidate)
            {
                candidate.add(element);
            }
            else
            {
                merge(running, element);
                nqaRun(element);
            }
        }
        veInterfaces();
        vpwsTypes();
    }
    
    private static void checkOperations(Element element) throws RpcError
    {
        for (Element child : children(element))
        {
            String operation = operation(child);
            if (!operation.isEmpty() && !"merge".equals(operation) && !"create".equals(operation)
                && !"replace".equals(operation) && !isRemoval(child))
            {
                throw new RpcError("operation-not-supported", "operation " + operation + " is not supported");
            }
            checkOperations(child);
        }
    }
    
    /**
     * Merges the config element into the parent: a leaf takes the new value, a container or list
     * entry (same first leaf, or same key leaves) merges its children, anything else is added.
     */
    private void merge(Element parent, Element config)
    {
        List<Element> configChildren = children(config);
        if (isRemoval(config))
        {
            for (Element existing : children(parent))
            {
                if (sameName(existing, config) && (configChildren.isEmpty() || sameKey(existing, config)))
                {
                    parent.removeChild(existing);
                }
            }
            return;
        }
        for (Element existing : children(parent))
        {
            if (!sameName(existing, config))
            {
                continue;
            }
            if (configChildren.isEmpty())
            {
                existing.setTextContent(config.getTextContent());
                return;
            }
            if (sameKey(existing, config))
            {
                for (Element configChild : configChildren)
                {
                    merge(existing, configChild);
                }
                return;
            }
        }
        Element copy = (Element) store.importNode(config, true);
        stripOperations(copy);
        parent.appendChild(copy);
    }
    
    /** Takes the edit operations (which create and replace are merged as) off the stored elements. */
    private static void stripOperations(Element element)
    {
        element.removeAttributeNS(BASE_NS, "operation");
        element.removeAttribute("operation");
        for (Element child : children(element))
        {
            stripOperations(child);
        }
    }
    
    /** The element's edit operation, in the base namespace or unqualified (as the adapters' translators write it). */
    private static String operation(Element config)
    {
        String operation = config.getAttributeNS(BASE_NS, "operation");
        return operation.isEmpty() ? config.getAttribute("operation") : operation;
    }
    
    /**
     * An edit operation delete or remove, in the base namespace or unqualified (as the adapters'
     * translators write it).
     */
    private static boolean isRemoval(Element config)
    {
        String operation = operation(config);
        return "delete".equals(operation) || "remove".equals(operation);
    }
    
    /**
     * Entries whose first child is a leaf are the same when that leaf's value is (those of {@link #KEYS} when all
     * their key leaves' values are), or when the existing one has no such leaf (a container set one leaf at a time,
     * e.g. a server's switches).
     */
    private static boolean sameKey(Element existing, Element config)
    {
        for (String leaf : KEYS.getOrDefault(config.getLocalName(), List.of()))
        {
            Element existingKey = child(existing, leaf);
            Element key = child(config, leaf);
            if (null == existingKey || null == key
                || !existingKey.getTextContent().trim().equals(key.getTextContent().trim()))
            {
                return false;
            }
        }
        Element key = children(config).get(0);
        if (!children(key).isEmpty())
        {
            return true;
        }
        Element existingKey = child(existing, key.getLocalName());
        return null == existingKey || existingKey.getTextContent().trim().equals(key.getTextContent().trim());
    }
}
