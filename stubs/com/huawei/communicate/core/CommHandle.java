// Stand-in for the message-bus client's per-process communication handle (outside code). It routes
// messages between processes: a process is hosted in this JVM once a receiver is registered for it
// (addMessageListener); a request to a hosted process goes to the receiver of its command code on a
// bus thread, and a reply goes to the command that waits for it (sendRequest) or to the receiver
// given with sendAsyncMessage. Messages to a process not hosted here go to the bus router over HTTP
// (JDK HttpClient): POST http://<MDPIP>:<MDPPort>/mrb/v1/message, address from the settings MDPIP
// (default 127.0.0.1) and MDPPort (default 8190) as Configuration.getSetting gives them; the body is the
// message body, headers X-Cmd-Code, X-Sender-ProcID, X-Sender-ProcHandle, X-Receiver-ProcID and
// X-Receiver-ProcHandle carry the header fields as decimal numbers; a 200 reply's body is the reply
// body and its X-Result header (default 0) the result.
package com.huawei.communicate.core;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.receive.ILiteReceiver;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommHandle {
    /** Seconds an asynchronous command waits for its reply before its receiver's timeout is called. */
    public static final int ASYNC_TIMEOUT = 30;

    private static final Logger LOG = LoggerFactory.getLogger(CommHandle.class);

    private static final Map<ProcessInfo, CommHandle> HANDLES = new ConcurrentHashMap<>();

    /** Commands waiting for their reply, by requesting process id, handle and command handle. */
    private static final Map<Long, Pending> PENDING = new ConcurrentHashMap<>();

    private static final AtomicInteger THREADS = new AtomicInteger();

    private static final ExecutorService DELIVERY = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "bus-delivery-" + THREADS.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "bus-timer");
        thread.setDaemon(true);
        return thread;
    });

    private static final HttpClient CLIENT = HttpClient.newBuilder()
        .version(HttpClient.Version.HTTP_1_1)
        .connectTimeout(Duration.ofSeconds(5))
        .build();

    private final ProcessInfo owner;

    private final Map<Integer, ILiteReceiver> listeners = new ConcurrentHashMap<>();

    private CommHandle(ProcessInfo owner) {
        this.owner = owner;
    }

    /**
     * @param processInfo a process (null: the unnamed process 0/0)
     * @return that process's handle
     */
    public static CommHandle getInstance(ProcessInfo processInfo) {
        ProcessInfo key = processInfo == null ? new ProcessInfo() : processInfo;
        return HANDLES.computeIfAbsent(key, CommHandle::new);
    }

    public ProcessInfo getProcessInfo() {
        return owner;
    }

    /**
     * Makes receiver the receiver of this process's requests of that command code.
     */
    public void addMessageListener(int cmdCode, ILiteReceiver receiver) {
        listeners.put(cmdCode, receiver);
    }

    /**
     * Sends a request or a reply without waiting. A request's reply goes to listener (null: the
     * reply is dropped); a listener whose reply does not come in ASYNC_TIMEOUT seconds gets
     * timeout().
     *
     * @throws IOException when the message cannot be delivered
     */
    public void sendAsyncMessage(MSGPacketExt packet, ILiteReceiver listener) throws IOException {
        sendAsyncMessage(packet, listener, ASYNC_TIMEOUT);
    }

    /**
     * As sendAsyncMessage(packet, listener), the listener's reply awaited timeoutSeconds.
     */
    public void sendAsyncMessage(MSGPacketExt packet, ILiteReceiver listener, int timeoutSeconds) throws IOException {
        MSGHead head = packet.mheader;
        if (head.response) {
            deliverReply(packet);
            return;
        }
        stampSender(head);
        if (listener != null) {
            long key = key(head.senderProcID, head.senderProcHandle, head.senderCmdHandle);
            PENDING.put(key, new Pending(listener, null));
            TIMER.schedule(() -> {
                Pending late = PENDING.remove(key);
                if (late != null) {
                    late.listener.timeout(head.cmdCode, head.senderCmdHandle);
                }
            }, timeoutSeconds, TimeUnit.SECONDS);
        }
        try {
            MSGPacketExt remoteReply = deliverRequest(packet);
            if (remoteReply != null && listener != null) {
                deliverReply(remoteReply);
            }
        } catch (IOException e) {
            PENDING.remove(key(head.senderProcID, head.senderProcHandle, head.senderCmdHandle));
            throw e;
        }
    }

    /**
     * Delivers a message, without a reply, to every hosted process that receives its command.
     */
    public void broadcast(MSGPacketExt packet) {
        stampSender(packet.mheader);
        for (CommHandle target : HANDLES.values()) {
            ILiteReceiver receiver = target.listeners.get(packet.mheader.cmdCode);
            if (receiver != null) {
                DELIVERY.execute(() -> receiver.receiveMessage(packet));
            }
        }
    }

    /**
     * Sends a request and waits for its reply.
     *
     * @return the reply
     * @throws IOException when the request cannot be delivered or no reply comes within timeoutSeconds
     */
    public MSGPacketExt sendRequest(MSGPacketExt packet, int timeoutSeconds) throws IOException {
        MSGHead head = packet.mheader;
        stampSender(head);
        long key = key(head.senderProcID, head.senderProcHandle, head.senderCmdHandle);
        CompletableFuture<MSGPacketExt> reply = new CompletableFuture<>();
        PENDING.put(key, new Pending(null, reply));
        try {
            MSGPacketExt remoteReply = deliverRequest(packet);
            if (remoteReply != null) {
                return remoteReply;
            }
            return reply.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            throw new IOException("no reply to command " + head.cmdCode + " within " + timeoutSeconds + " s");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("command " + head.cmdCode + " interrupted");
        } catch (ExecutionException e) {
            throw new IOException(e.getCause());
        } finally {
            PENDING.remove(key);
        }
    }

    private void stampSender(MSGHead head) {
        head.senderProcID = owner.getProcID() == null ? 0 : owner.getProcID();
        head.senderProcHandle = owner.getProcHandle() == null ? 0 : owner.getProcHandle();
        if (head.senderCmdHandle == 0) {
            head.senderCmdHandle = CmdHandleGenerator.generate();
        }
    }

    /**
     * @return the reply when the request went to the router, else null (a hosted receiver replies
     *     through the bus)
     */
    private static MSGPacketExt deliverRequest(MSGPacketExt packet) throws IOException {
        MSGHead head = packet.mheader;
        CommHandle target = hostedTarget(head);
        if (target == null) {
            return remote(packet);
        }
        ILiteReceiver receiver = target.listeners.get(head.cmdCode);
        if (receiver == null) {
            throw new IOException("no receiver of command " + head.cmdCode + " in " + target.owner);
        }
        DELIVERY.execute(() -> {
            try {
                receiver.receiveMessage(packet);
            } catch (RuntimeException e) {
                LOG.error("receiver of command {} failed", head.cmdCode, e);
            }
        });
        return null;
    }

    /**
     * @return whether the process a message is addressed to is hosted in this JVM
     */
    public static boolean isHosted(MSGHead head) {
        return hostedTarget(head) != null;
    }

    /**
     * The hosted process a message is addressed to; handle 0 addresses any hosted process of that id.
     */
    private static CommHandle hostedTarget(MSGHead head) {
        CommHandle exact = HANDLES.get(new ProcessInfo(head.receiverProcID, head.receiverProcHandle));
        if (exact != null && !exact.listeners.isEmpty()) {
            return exact;
        }
        if (head.receiverProcHandle == 0) {
            for (CommHandle handle : HANDLES.values()) {
                if (handle.owner.getProcID() != null && handle.owner.getProcID() == head.receiverProcID
                    && handle.listeners.containsKey(head.cmdCode)) {
                    return handle;
                }
            }
        }
        return null;
    }

    private static void deliverReply(MSGPacketExt packet) throws IOException {
        MSGHead head = packet.mheader;
        Pending pending = PENDING.remove(key(head.receiverProcID, head.receiverProcHandle, head.cmdHandle));
        if (pending == null) {
            if (hostedTarget(head) == null && !HANDLES.containsKey(new ProcessInfo(head.receiverProcID,
                head.receiverProcHandle))) {
                remote(packet);
            } else {
                LOG.debug("nobody waits for reply {}", head);
            }
            return;
        }
        if (pending.reply != null) {
            pending.reply.complete(packet);
        } else {
            DELIVERY.execute(() -> pending.listener.receiveMessage(packet));
        }
    }

    private static long key(char procID, char procHandle, char cmdHandle) {
        return ((long) procID << 32) | ((long) procHandle << 16) | cmdHandle;
    }

    private static String setting(String name, String defaultValue) {
        String value = Configuration.getInstance().getSetting(name);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    /**
     * One exchange with the bus router.
     *
     * @return the reply (header converted from the request, errCode from X-Result)
     */
    private static MSGPacketExt remote(MSGPacketExt packet) throws IOException {
        MSGHead head = packet.mheader;
        String url = "http://" + setting("MDPIP", "127.0.0.1") + ":" + setting("MDPPort", "8190") + "/mrb/v1/message";
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
            .timeout(Duration.ofSeconds(30))
            .header("Content-Type", "application/octet-stream")
            .header("X-Cmd-Code", String.valueOf(head.cmdCode))
            .header("X-Sender-ProcID", String.valueOf((int) head.senderProcID))
            .header("X-Sender-ProcHandle", String.valueOf((int) head.senderProcHandle))
            .header("X-Receiver-ProcID", String.valueOf((int) head.receiverProcID))
            .header("X-Receiver-ProcHandle", String.valueOf((int) head.receiverProcHandle))
            .POST(HttpRequest.BodyPublishers.ofByteArray(packet.getData()))
            .build();
        HttpResponse<byte[]> response;
        try {
            response = CLIENT.send(request, HttpResponse.BodyHandlers.ofByteArray());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("command " + head.cmdCode + " to " + url + " interrupted");
        }
        if (response.statusCode() != 200) {
            throw new IOException("bus replied " + response.statusCode() + " to command " + head.cmdCode);
        }
        MSGHead rspHead = new MSGHead();
        rspHead.cmdCode = head.cmdCode;
        rspHead.response = true;
        rspHead.receiverProcID = head.senderProcID;
        rspHead.receiverProcHandle = head.senderProcHandle;
        rspHead.senderProcID = head.receiverProcID;
        rspHead.senderProcHandle = head.receiverProcHandle;
        rspHead.cmdHandle = head.senderCmdHandle;
        try {
            rspHead.errCode = (char) Integer.parseInt(response.headers().firstValue("X-Result").orElse("0").trim());
        } catch (NumberFormatException e) {
            throw new IOException("bus replied an unreadable X-Result to command " + head.cmdCode);
        }
        return new MSGPacketExt(rspHead, response.body());
    }

    private static final class Pending {
        private final ILiteReceiver listener;

        private final CompletableFuture<MSGPacketExt> reply;

        Pending(ILiteReceiver listener, CompletableFuture<MSGPacketExt> reply) {
            this.listener = listener;
            this.reply = reply;
        }
    }
}
