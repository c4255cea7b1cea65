/*
 * Carries SNMP traffic over QX links. Outgoing messages go through the TEQxCommuMgr handle looked
 * up by network element ID. They are either BER-encoded here from an SnmpMessage or arrive as
 * bytes already encoded by SNMP4J. A ListenThread takes incoming messages from the shared
 * SnmpMessageContainer queue and hands them to SNMP4J through fireProcessMessage, tagged with a
 * QxAddress for the sender's logic ID. listen starts that worker once; close stops it, after which
 * listen may be called again.
 */
package com.huawei.uflight.qxprotocol.snmp;

import com.huawei.uflight.qxprotocol.SnmpMessage;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.ByteBuffer;

import org.snmp4j.PDU;
import org.snmp4j.SNMP4JSettings;
import org.snmp4j.TransportStateReference;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.log.LogAdapter;
import org.snmp4j.log.LogFactory;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.transport.AbstractTransportMapping;
import org.snmp4j.util.WorkerTask;

/**
 * 通过QX通道收发SNMP报文的传输映射，
 * 接收到的报文从 {@link SnmpMessageContainer} 中取出后交给SNMP处理。
 */
public class DefaultSnmpTransportMgr extends AbstractTransportMapping<QxAddress> {

    private static final LogAdapter logger = LogFactory.getLogger(DefaultSnmpTransportMgr.class);

    protected DatagramSocket socket = null;


    protected WorkerTask listener;
    protected ListenThread listenerThread;

    /**
     * Read only by close, where a positive value makes it wait for the worker.
     */
    private int socketTimeout = 0;

    /**
     * Builds a RESPONSE from a copy of the request and removes its variable bindings one at a time
     * with trim until none are left. It returns 0 regardless of the send result.
     */
    public int sendResponse(long ulNeID, SnmpMessage snmpMessage) {
        SnmpMessage responseMsg = new SnmpMessage(snmpMessage);
        responseMsg.getSnmpPDU().setType(PDU.RESPONSE);
        while(responseMsg.getSnmpPDU().size() > 0) {
            responseMsg.getSnmpPDU().trim();
        }
        sendMessage(ulNeID, responseMsg);
        return 0;
    }

    public int sendMessage(long ulNeId, SnmpMessage snmpMessage) {
        TENEInfo handle = TEQxCommuMgr.instance().getNECommuInfo(ulNeId);

        // -98296 is returned only when no handle is known for the element. An encode failure is
        // logged and still returns 0.
        if (handle == null) {
            logger.error(" DefaultSnmpTransportMgr sendMessage: Get Handle error! ");
            return -98296;
        }

        // length first sums the BER sizes of version, community and PDU. The buffer adds the
        // SEQUENCE tag byte and the length-of-length bytes; for example, 40 bytes of content need
        // 1 length byte, giving a 42-byte buffer.
        int length=0;
        try {
            Integer32 version = new Integer32(snmpMessage.getSnmpHeader().getVersion());
            length += version.getBERLength();
            OctetString os = new OctetString(snmpMessage.getSnmpHeader().getCommunity());
            length += os.getBERLength();
            PDU pdu = snmpMessage.getSnmpPDU();
            length += pdu.getBERLength();
            BEROutputStream outputStream = new BEROutputStream(ByteBuffer.allocate(length + BER.getBERLengthOfLength(length) + 1));

            BER.encodeHeader(outputStream, 0x30, length);
            // From here, length is the full encoded size, which is passed to the send as the byte
            // count.
            length = length + BER.getBERLengthOfLength(length) + 1;

            version.encodeBER(outputStream);
            os.encodeBER(outputStream);
            pdu.encodeBER(outputStream);

            byte[] encoded = outputStream.getBuffer().array();

            TEQxCommuMgr.instance().sendMessage(handle, encoded, length, true, '1', (short)0x80);
        } catch (IOException e) {
            logger.warn("DefaultSnmpTransportMgr sendMessage error");
        }



        return 0;
    }

    @Override
    public void sendMessage(QxAddress targetAddress,
                            byte[] message,
                            TransportStateReference tmStateReference) throws IOException {
        TENEInfo handle = TEQxCommuMgr.instance().getNECommuInfo(targetAddress.getLogicID());

        if (handle == null) {
            logger.error(" DefaultSnmpTransportMgr sendMessage: Get Handle error! ");
            return;
        }
        // Unlike the long-ID overload, a missing handle returns quietly and no exception is thrown
        // to SNMP4J.
        TEQxCommuMgr.instance().sendMessage(handle, message, message.length, true, '1', (short)0x80);
    }

    @Override
    public void close() throws IOException {
        boolean interrupt = false;
        WorkerTask worker = listener;
        if (worker != null) {
            worker.terminate();
            worker.interrupt();
            // The join happens only with a positive socketTimeout. An interrupt while joining is
            // remembered and re-raised on this thread after cleanup, so the caller still sees it.
            if (socketTimeout > 0) {
                try {
                    worker.join();
                } catch (InterruptedException irex) {
                    interrupt = true;
                    logger.warn(irex);
                }
            }
            // Clearing listener lets listen run again.
            listener = null;
        }
        if (interrupt) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public Class<? extends Address> getSupportedAddressClass() {
        return QxAddress.class;
    }

    @Override
    public QxAddress getListenAddress() {
        return null;
    }

    @Override
    public boolean isListening() {
        // Reports listening unconditionally, even before listen or after close.
        return true;
    }

    @Override
    public void listen() throws IOException {
        if (listener != null) {
            throw new SocketException("Port already listening");
        }
        listenerThread = new ListenThread();
        // The ListenThread is wrapped in a daemon worker from the thread factory configured in
        // SNMP4J.
        listener = SNMP4JSettings.getThreadFactory().createWorkerThread(
                "DefaultSnmpTransportMapping", listenerThread, true);
        listener.run();
    }

    class ListenThread implements WorkerTask {
        /**
         * Set by close, interrupt and terminate; run checks it only between messages.
         */
        private volatile boolean stop = false;

        public void close() {
            stop = true;
        }

        @Override
        public void interrupt() {
            if (logger.isDebugEnabled()) logger.debug("Terminated worker task: "+
                getClass().getName());
            close();
        }

        @Override
        public void join() throws InterruptedException {
            // Does not wait for run to finish; it only logs.
            if (logger.isDebugEnabled()) logger.debug("Joining worker task: "+
                    getClass().getName());
        }

        @Override
        public void terminate() {
            close();
            if (logger.isDebugEnabled()) logger.debug("Terminated worker task: "+
                    getClass().getName());

        }

        @Override
        public void run() {
            while (!stop) {
                try {
                    // Blocks until a message is queued. A null result means the wait was
                    // interrupted, and that is the only way to end the loop while the queue stays
                    // empty.
                    SnmpMessageContainer.SnmpUnit su = SnmpMessageContainer.instance().getMessage();
                    if ((null == su))
                    {
                        logger.info("snmp message listener exit");
                        break;
                    }

                    TransportStateReference stateReference =
                            new TransportStateReference(DefaultSnmpTransportMgr.this, null, null,
                                    SecurityLevel.undefined, SecurityLevel.undefined, false,
                                    null);
                    fireProcessMessage(new QxAddress(su.getLogicID()), su.getBis(), stateReference);
                } catch (Exception ex) {
                    logger.error("process snmp rsp exceptin", ex);
                }
            }
        }


    }
}
