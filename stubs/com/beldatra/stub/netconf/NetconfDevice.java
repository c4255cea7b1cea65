// Stand-in for network equipment: a NETCONF device, an SSH server on a free local port whose netconf subsystem answers hello, get (config and the state data it holds), get-config, edit-config, commit, discard-changes, the actions it takes up, its IPv4, LSP, PWE3 and VPLS pings and its MPLS-TP OAM on-demand tests from in-memory datastores.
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
 * A NETCONF 1.0 device (RFC 6241) as a management system sees it: an SSH server on 127.0.0.1
 * (port 0 picks a free one) that lets one user in with a password and offers the "netconf"
 * subsystem. Each session sends its hello (base:1.0, writable-running, candidate) and then answers:
 * get (running and the state data the device holds) and get-config of running (with a subtree filter), edit-config of running or candidate (merge
 * of the config, create and replace merged too; list entries are told apart by their first leaf (an ATM PVC by its VPI and VCI); an element with
 * operation delete or remove takes the entry out), commit (the candidate's edits merged into running),
 * discard-changes, close-session, execute-cli (ok), sync-full (a flow ID, then the data of running and state its
 * filter selects uploaded over SFTP to its target as the zip a management system polls for), the actions it takes
 * up (an rpc of a config element holding them: each adds its leaves to that element in running, as the entry it
 * makes), and its IPv4 ping (startIpPing, stopIpPing and deleteIpPing in a config element: the ping runs as it
 * starts and its result, ipv4PingResult by test name, is state data of that element until deleted; its LSP, PWE3
 * and VPLS pings the same way, each packet answered when running holds the target: the MPLS tunnel, the VPWS PW, a
 * VSI's PW), and its MPLS-TP OAM on-demand tests of a MEG (loopback, LM, DM, test traffic, L2/L3 loopback and
 * linktrace: their results are state data of that element, answered by the MEGs it holds in running, see
 * {@link #oamTest}); any other
 * operation, datastore or edit operation
 * gets an rpc-error (operation-not-supported or invalid-value). The datastores are kept in memory and
 * shared by all sessions, also by those carried another way ({@link #answer}: an NE stand-in's EQX channels).
 */
public final class NetconfDevice implements Closeable
{
    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfDevice.class);
    
    private static final String BASE_NS = "urn:ietf:params:xml:ns:netconf:base:1.0";
    
    private static final String END_TAG = "]]>]]>";
    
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
    
    private NetconfDevice(String user, String password) throws IOException
    {
        store = newDocument();
        running = store.createElementNS(BASE_NS, "data");
        store.appendChild(running);
        state = store.createElementNS(BASE_NS, "data");
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((name, pwd, session) -> user.equals(name) && password.equals(pwd));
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
        return new NetconfDevice(user, password);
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
            thread = new Thread(this, "netconf-device-session");
            thread.setDaemon(true);
            thread.start();
        }
        
        @Override
        public void destroy(ChannelSession channel)
        {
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
                            exitCallback.onExit(0);
                            return;
                        }
                    }
                }
                exitCallback.onExit(0);
            }
            catch (IOException e)
            {
                LOGGER.debug("netconf session ended", e);
                exitCallback.onExit(1, e.getMessage());
            }
        }
        
        private void hello() throws IOException
        {
            write("<hello xmlns=\"" + BASE_NS + "\"><capabilities>"
                + "<capability>urn:ietf:params:netconf:base:1.0</capability>"
                + "<capability>urn:ietf:params:netconf:capability:writable-running:1.0</capability>"
                + "<capability>urn:ietf:params:netconf:capability:candidate:1.0</capability>"
                + "</capabilities><session-id>" + sessionIds.incrementAndGet() + "</session-id></hello>");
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
                            traffic.values().forEach(Traffic::count);
                            List<Element> selected = filter(operation, running);
                            selected.addAll(filter(operation, state));
                            reply.append(data(selected));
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
                            }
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
                            List<Element> synced = filter(operation, running);
                            synced.addAll(filter(operation, state));
                            // each feature's data (a root of the filter) as an entry of its own
                            Map<String, String> features = new LinkedHashMap<>();
                            for (Element root : children(child(operation, "filter")))
                            {
                                List<Element> feature = new ArrayList<>();
                                for (Element element : synced)
                                {
                                    if (sameName(root, element) || null == root.getNamespaceURI()
                                        && root.getLocalName().equals(element.getLocalName()))
                                    {
                                        feature.add(element);
                                    }
                                }
                                features.put(root.getLocalName(), data(feature));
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
            || PING_ACTIONS.contains(action.getLocalName()) || OAM_TESTS.contains(action.getLocalName())))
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
            }
        }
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
     * their key leaves' values are).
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
        return null != existingKey && existingKey.getTextContent().trim().equals(key.getTextContent().trim());
    }
}
