/*
 * Stores reliable events in a database buffer queue and sends them over a channel from one
 * background producer thread. send combines the states from the registered EventStateReg objects,
 * encodes the content, inserts a buffer record and wakes the producer. The producer waits for the
 * channel proxy to initialize, then repeatedly loads unsent records whose serial is past the
 * highest one it has handled. It sends each record as sub-packets with retries and writes each
 * outcome back to the database. The records set is shared by the two threads and is the monitor
 * for that wake-up, and the producer loop ends only when a send reports a closed channel.
 */
package com.huawei.commextend.impl.reliableevent.sender;

import com.huawei.commextend.impl.reliableevent.ChannelProxy;
import com.huawei.commextend.impl.reliableevent.enums.RelEventContentEncode;
import com.huawei.commextend.impl.reliableevent.model.RelEventBufferRecord;
import com.huawei.commextend.impl.reliableevent.sender.enums.Dispatch;
import com.huawei.commextend.impl.reliableevent.sender.model.ReliableEventPacket;
import com.huawei.commextend.reliableevent.EventStateReg;
import com.huawei.commextend.reliableevent.ReliableEvent;
import com.huawei.commextend.reliableevent.ReliableEventProxy;
import com.huawei.commextend.reliableevent.enums.PacketType;
import com.huawei.communicate.util.asn.AsnCoder;

import java.sql.SQLException;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReliableEventSender implements EventSender {
    private static final Logger logger = LoggerFactory.getLogger(ReliableEventProxy.class);

    /**
     * Sub-packet count at or above which the thread pauses after sending a record, before it moves
     * on.
     */
    private static final int NORMAL_SUBPACKET_MAX_NUMBER = 10;

    /**
     * Set by the producer thread once the channel proxy is initialized and null until then, so the
     * public sendReliableEvent works only after that point.
     */
    private ChannelSender eventSender = null;
    /**
     * A HashSet, so registering an object that is equal to one already present keeps a single
     * entry.
     */
    private Set<EventStateReg> stateRegSet = new HashSet<EventStateReg>();
    private SenderDBProxy dbProxy = null;
    private String sender = "";
    private ExecutorService executor;
    /**
     * Ordered by serial so records go out in ascending serial order; because the comparator
     * defines equality here, two records with the same serial count as one.
     */
    private Set<RelEventBufferRecord> records = new TreeSet<>(
            Comparator.comparingLong(RelEventBufferRecord::getSerial));

    public ReliableEventSender(String sender, SenderDBProxy dbrwProxy, ChannelProxy channelProxy) {
        this.sender = sender;
        this.dbProxy = dbrwProxy;
        // Starts the producer thread, so each instance owns one thread from construction onward.
        init(channelProxy);
    }

    @Override
    public int send(ReliableEvent event, boolean excludeLocal) {

        // An event needs either an eventContext or a binary content; with neither it is rejected
        // with the same error code that every other failure in this path returns.
        if ((null == event) || ((null == event.eventContext) && (event.getEventContent() == null))) {
            logger.warn("Send Event is Null!");
            return 1107296272;
        }

        int evtState = 0;
        evtState = getEventState(event);

        try {
            return sendReliableEvent(event, evtState);
        } catch (Exception e) {
            logger.error("Reliability event sending failed.", e);
            return 1107296272;
        }
    }

    /**
     * Get state of the event.
     *
     * @param event
     * @return state of the event
     */
    private int getEventState(ReliableEvent event) {
        int evtState = 0;
        int tmpState = 0;
        for (EventStateReg itrStateReg : stateRegSet) {
            tmpState = itrStateReg.getEventState(event.eventID, event.eventContext);
            // States are merged by bitwise OR: providers returning 1 and 4 give 5, and with no
            // providers registered the state is 0.
            evtState |= tmpState;
        }

        return evtState;
    }

    /**
     * Send the reliable event.
     *
     * @param event
     * @param evtState
     * @return send the reliable event successfully or failed
     * @throws SQLException
     * @throws InterruptedException
     */
    private int sendReliableEvent(ReliableEvent event, int evtState) throws SQLException, InterruptedException {
        // Create the buffer record
        RelEventBufferRecord sendRecord = new RelEventBufferRecord();
        sendRecord.setEventID(event.eventID);
        sendRecord.setSender(this.sender);
        sendRecord.setPipeKey(event.tunnelID);

        // Binary content takes precedence, and the eventContext is ASN.1-serialized only when no
        // binary content is set.
        if (event.getEventContent() == null) {
            try {
                sendRecord.setContent(AsnCoder.serialize(event.eventContext));
                sendRecord.setEncode(RelEventContentEncode.ASN_1.type());
            } catch (Exception e) {
                logger.error("New Blob Fail,EventID:" + event.eventID, e);
                return 1107296272;
            }
        } else {
            sendRecord.setContent(event.getEventContent());
            sendRecord.setEncode(RelEventContentEncode.BINARY.type());
        }
        sendRecord.setPipeKey(event.tunnelID);
        sendRecord.setEventState(evtState);

        // The record is persisted before anything is sent; the producer later reads it back from
        // the database rather than receiving it directly.
        long serial = this.dbProxy.insertEventBufferQueue(sendRecord);

        // Only -1 is treated as an insert failure.
        if (-1 == serial) { // DBOperate failed
            logger.warn("DBOperater Failed in ReliableEventProxy::Send.EventID = " + event.eventID);
            return 1107296272;
        }
        // notify thread to send event
        synchronized (records) {
            // Wakes the producer if it is waiting in queryUnsentEvent; notifyAll must be called
            // while holding the monitor of records.
            records.notifyAll();
        }

        return 0;
    }

    private void init(ChannelProxy channelProxy) {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = defaultFactory.newThread(r);
                thread.setName("RELEVT Producer");
                return thread;
            }
        });
        executor.submit(new Runnable() {

            @Override
            public void run() {
                // Polls every two seconds until the channel is ready; an interrupt is only logged,
                // so the wait goes on.
                while (!channelProxy.isInitialized()) {
                    try {
                        TimeUnit.SECONDS.sleep(2);
                    } catch (InterruptedException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
                eventSender = channelProxy.getEventSender();
                // Runs for the life of the thread and returns only after a send reports a closed
                // channel.
                sendEvent();
            }
        });
    }

    @Override
    public int sendReliableEvent(short packetType, String dstID, RelEventBufferRecord record) {
        // The record is split into sub-packets, and each one is sent in order on the record's pipe
        // key.
        ReliableEventPacket relEventPacket = new ReliableEventPacket(record, packetType, dstID);
        // Stays -1 when there are no sub-packets, and that case ends as FAILED.
        int result = -1;
        // first send
        List<byte[]> packets = relEventPacket.getSubPackets();
        for (byte[] packet : packets) {
            result = eventSender.send(record.getPipeKey(), packet);
            if (result == 0) {
                continue;
            }
            if (result == -10) {
                // if channel closed, won't re-send
                break;
            }
            // re-send, hard code
            int time = 3;
            // Retries until success or a closed channel (-10); the delay goes 3, 6, 9, 12, 15
            // seconds, then back to 3.
            while (true) {
                try {
                    TimeUnit.SECONDS.sleep(time);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
                result = eventSender.send(record.getPipeKey(), packet);
                if (result == 0 || result == -10) {
                    // excute next packet
                    break;
                }
                time = time >= 15 ? 3 : time + 3;
            }
            // Skips the remaining sub-packets once the channel is closed.
            if (result == -10) {
                break;
            }
        }

        if (packets.size() >= NORMAL_SUBPACKET_MAX_NUMBER) {
            logger.error("If the current packet size exceeds 10M, check if it is abnormal.");
            // The pause grows with the record size: 10 sub-packets give 10/5+1 = 3 seconds, and 25
            // give 6.
            int time = packets.size() / 5 + 1;
            try {
                TimeUnit.SECONDS.sleep(time);
            } catch (InterruptedException e) {
                logger.error(e.getMessage(), e);

            }
        }
        // Reflects the last sub-packet tried. Each failing sub-packet is retried until it succeeds
        // or the channel closes, so only 0, -10, or -1 from an empty packet list can reach this
        // point.
        if (result == 0) {
            result = Dispatch.SUCCEED.status();
            logger.warn("send event success! ESN={}.eventID={},packetType={}", record.getSerial(), record.getEventID(),
                    packetType);
        } else if (result == -10) {
            result = Dispatch.CLOSED.status();
            logger.warn("reliableEvent send failed due to the closed sender");
        } else {
            result = Dispatch.FAILED.status();
            logger.warn("send event failed! ESN={}.eventID={},packetType={}", record.getSerial(), record.getEventID(),
                    packetType);
        }
        return result;
    }

    @Override
    public void close() {
        stateRegSet.clear();
        // shutdown blocks new tasks but does not interrupt the running producer loop, which exits
        // only when a send reports CLOSED.
        if (null != executor && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    @Override
    public void registerEventState(EventStateReg pState) {
        this.stateRegSet.add(pState);

    }

    @Override
    public void unRegisterEventState(EventStateReg pState) {
        stateRegSet.remove(pState);
    }

    @Override
    public String getSender() {
        return this.sender;
    }

    private void sendEvent() {
        // Highest serial handled so far, starting at -1 before the first record.
        long startSerial = -1;
        int result;
        do {
            result = 0;
            try {
                // Blocks until at least one unsent record is loaded, unless the wait is
                // interrupted.
                queryUnsentEvent(startSerial);

                for (RelEventBufferRecord record : records) {
                    result = sendReliableEvent(PacketType.GENERAL.type(), "", record);
                    logger.warn("RELEVT->SendRelEvent1,ESN:{},{},ELSN:{},EId:{},EStat:{},CLength:{} ",
                            record.getSerial(), record.getTs().getTime(), record.getLastPSerial(), record.getEventID(),
                            record.getEventState(), record.getContent().length);

                    // On CLOSED the record's dispatch status is left unchanged in the database,
                    // and the outer loop then ends.
                    if (result == Dispatch.CLOSED.status()) {
                        // If the application close its sender, the thread
                        // should exit.
                        break;
                    }

                    // update dispatch of event buffer queue
                    this.dbProxy.updateBufferRecordDispatched(record.getSerial(), Dispatch.get(result).status());

                    // Keeps the maximum so the next query starts past every record handled in this
                    // round.
                    startSerial = startSerial > record.getSerial() ? startSerial : record.getSerial();
                }
                // Reached after a full pass or a CLOSED break; an exception skips this line, so
                // the leftover records are sent again in the next round.
                records.clear();

            } catch (Throwable e) {
                // The error is only logged, and the loop repeats with result still holding the
                // last outcome.
                logger.error(e.getMessage(), e);
            }
        } while (result != Dispatch.CLOSED.status());
        logger.warn("the thread will exit due to the closed sender");

    }

    private void queryUnsentEvent(long startSerial) throws SQLException, InterruptedException {
        // Loads records past startSerial, passing the failed status to the query, before the lock
        // is taken.
        records.addAll(this.dbProxy.queryEventBufferQueueUnsentRecord(startSerial, Dispatch.FAILED.status()));
        synchronized (records) {
            while (records.isEmpty()) {
                try {
                    // Waits at most 10 seconds for a notify from send and then queries again, so
                    // new records are found at the latest after that interval.
                    records.wait(10 * 1000);
                } catch (InterruptedException e) {
                    logger.error(e.getMessage(), e);
                    // On interrupt it returns with records possibly empty, so the caller sends
                    // nothing and starts another round.
                    return;
                }
                records.addAll(
                        this.dbProxy.queryEventBufferQueueUnsentRecord(startSerial, Dispatch.FAILED.status()));
            }
        }
    }
}
