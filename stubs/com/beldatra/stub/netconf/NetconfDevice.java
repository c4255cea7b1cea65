// Stand-in for network equipment: a NETCONF device, an SSH server on a free local port whose netconf subsystem answers hello, get (config and the state data it holds), get-config, edit-config, commit, discard-changes, the actions it takes up and its IPv4 ping from in-memory datastores.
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
 * of the config, create and replace merged too; list entries are told apart by their first leaf; an element with
 * operation delete or remove takes the entry out), commit (the candidate's edits merged into running),
 * discard-changes, close-session, execute-cli (ok), sync-full (a flow ID, then the data of running and state its
 * filter selects uploaded over SFTP to its target as the zip a management system polls for), the actions it takes
 * up (an rpc of a config element holding them: each adds its leaves to that element in running, as the entry it
 * makes), and its IPv4 ping (startIpPing, stopIpPing and deleteIpPing in a config element: the ping runs as it
 * starts and its result, ipv4PingResult by test name, is state data of that element until deleted); any other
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
     * the IPv4 ping's actions, which every device takes
     */
    private static final Set<String> PING_ACTIONS = Set.of("startIpPing", "stopIpPing", "deleteIpPing");
    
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
                            upload(operation, flowId, data(synced));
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
     * The full sync's upload, after the reply: the data as one entry (devm_syncFull_1.xml, an rpc-reply with the
     * flow ID) of the zip &lt;filename-prefix&gt;_cp&lt;flow ID&gt;.zip, put over SFTP in the target's path.
     */
    private static void upload(Element operation, int flowId, String data) throws RpcError
    {
        Element target = child(operation, "target");
        if (null == target || !"sftp".equals(text(operation, "transfer-protocol")))
        {
            throw new RpcError("invalid-value", "an SFTP target is needed");
        }
        String feature = children(children(child(operation, "filter")).isEmpty() ? operation
            : child(operation, "filter")).get(0).getLocalName();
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
                        zip.putNextEntry(new ZipEntry(feature + "_syncFull_1.xml"));
                        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rpc-reply message-id=\"1\" xmlns=\""
                            + BASE_NS + "\" flow-id=\"" + flowId + "\">" + data + "</rpc-reply>")
                            .getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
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
            || PING_ACTIONS.contains(action.getLocalName())))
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
     * delete takes the test's result out; a stop has nothing left to stop.
     */
    private void ping(Element operation, Element action) throws RpcError
    {
        String testName = text(action, "testName", "");
        if ("deleteIpPing".equals(action.getLocalName()))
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
        if (!"startIpPing".equals(action.getLocalName()))
        {
            return;
        }
        String destination = text(action, "destAddr", "");
        int count = Integer.parseInt(text(action, "packetCount", "1"));
        int timeout = Integer.parseInt(text(action, "timeout", "2000"));
        String ns = operation.getNamespaceURI();
        Element result = store.createElementNS(ns, "ipv4PingResult");
        int received = 0;
        long min = 0;
        long max = 0;
        long sum = 0;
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
                min = 0 == received ? rtt : Math.min(min, rtt);
                max = Math.max(max, rtt);
                sum += rtt;
                received++;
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
        leaf(result, "testName", testName);
        leaf(result, "status", 1);
        leaf(result, "packetSend", count);
        leaf(result, "packetRecv", received);
        leaf(result, "lossRatio", 0 == count ? 0 : (count - received) * 100 / count);
        leaf(result, "rttMin", min);
        leaf(result, "rttMax", max);
        leaf(result, "averageRtt", 0 == received ? 0 : sum / received);
        leaf(result, "errorType", 0 == received ? 1 : 0);
        details.forEach(result::appendChild);
        Element results = store.createElementNS(ns, operation.getLocalName());
        results.appendChild(result);
        addEntry(state, results);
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
     * entry (same first leaf) merges its children, anything else is added.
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
     * Entries whose first child is a leaf are the same when that leaf's value is.
     */
    private static boolean sameKey(Element existing, Element config)
    {
        Element key = children(config).get(0);
        if (!children(key).isEmpty())
        {
            return true;
        }
        Element existingKey = child(existing, key.getLocalName());
        return null != existingKey && existingKey.getTextContent().trim().equals(key.getTextContent().trim());
    }
}
