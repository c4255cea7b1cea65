// Stand-in for the message-bus client's proxy lookup (outside code): the request/reply service and
// the communication handle of a process. Messages are routed by CommHandle (in this JVM to a hosted
// process, else through the bus router over HTTP); bodies are the FStru (BER) encoding of the
// request or reply.
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.CommHandle;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.communicate.util.receive.IReceiverReference;

import java.io.IOException;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MsgProxy {
    private static final Logger LOG = LoggerFactory.getLogger(MsgProxy.class);

    private static final int FAILED = -1;

    private static final int DEFAULT_TIMEOUT = 30;

    private MsgProxy() {
    }

    /**
     * @param processInfo the sending process
     * @return its proxy service
     */
    public static IProxyService getProxyService(ProcessInfo processInfo) {
        return new ProxyService(CommHandle.getInstance(processInfo));
    }

    /**
     * @param processInfo the sending process
     * @return its communication handle
     */
    public static CommHandle getCommService(ProcessInfo processInfo) {
        return CommHandle.getInstance(processInfo);
    }

    private static byte[] encode(FStruct asn) throws FStruException {
        if (asn == null) {
            return new byte[0];
        }
        FStruEncoder enc = new FStruEncoder();
        asn.serialize(enc);
        return enc.toByteArray();
    }

    private static final class ProxyService implements IProxyService {
        private final CommHandle handle;

        ProxyService(CommHandle handle) {
            this.handle = handle;
        }

        @Override
        public int sendMessage(MSGHead head, FStruct req, FStruct rsp) {
            return sendMessage(head, req, rsp, DEFAULT_TIMEOUT);
        }

        @Override
        public int sendMessage(MSGHead head, FStruct req, FStruct rsp, int timeout) {
            try {
                MSGPacketExt reply = handle.sendRequest(new MSGPacketExt(head, encode(req)), timeout);
                // the error code is a signed 16-bit value (the router's -1 arrives as 0xFFFF)
                int result = (short) reply.mheader.errCode;
                if (result == 0 && rsp != null && reply.dataLength > 0) {
                    rsp.deserialize(new FStruDecoder(reply.getData()));
                }
                return result;
            } catch (IOException | FStruException | RuntimeException e) {
                LOG.error("command {} from {} failed: {}", head.cmdCode, handle.getProcessInfo(), e.toString());
                return FAILED;
            }
        }

        @Override
        public int sendAsyncMessage(MSGHead head, FStruct req, ILiteReceiver listener) {
            return send(head, req, listener, CommHandle.ASYNC_TIMEOUT);
        }

        @Override
        public int sendAsyncMessage(MSGHead head, FStruct req, MSGListener listener, int timeout) {
            return send(head, req, listener, timeout);
        }

        @Override
        public int sendAsyncMessage(int cmdCode, FStruct req, MSGListener listener, int timeout) {
            MSGHead head = new MSGHead();
            head.cmdCode = cmdCode;
            return send(head, req, listener, timeout);
        }

        private int send(MSGHead head, FStruct req, ILiteReceiver listener, int timeout) {
            try {
                handle.sendAsyncMessage(new MSGPacketExt(head, encode(req)), listener, timeout);
                return 0;
            } catch (IOException | FStruException | RuntimeException e) {
                LOG.error("command {} from {} failed: {}", head.cmdCode, handle.getProcessInfo(), e.toString());
                return FAILED;
            }
        }

        @Override
        public int sendResponseMessage(MSGHead head, FStruct rsp) {
            return sendAsyncMessage(head, rsp, null);
        }

        @Override
        public int sendResponseMessage(MSGHead head, FStruct rsp, int timeout) {
            return sendAsyncMessage(head, rsp, null);
        }

        @Override
        public int sendBroadcastMessage(int cmdCode, FStruct req) {
            MSGHead head = new MSGHead();
            head.cmdCode = cmdCode;
            try {
                handle.broadcast(new MSGPacketExt(head, encode(req)));
                return 0;
            } catch (FStruException | RuntimeException e) {
                LOG.error("broadcast {} from {} failed: {}", cmdCode, handle.getProcessInfo(), e.toString());
                return FAILED;
            }
        }

        @Override
        public IReceiverReference addMessageListener(int cmdCode, ILiteReceiver receiver) {
            handle.addMessageListener(cmdCode, receiver);
            return null;
        }
    }
}
