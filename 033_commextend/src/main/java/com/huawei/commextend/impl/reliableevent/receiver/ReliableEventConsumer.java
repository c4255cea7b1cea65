/*
 * Delivers each received packet to the event manager and tracks, per sender and pipe key, the last
 * serial handled and the packet offsets seen. handleCommonEvent compares the packet's previous
 * serial with the stored dealt serial and reports a lost event when there is a gap, then always
 * calls directEvent. directEvent either skips a filtered event or dispatches it, and both paths
 * end in updateReceiveQueue. updateReceiveQueue writes the record to the database and puts the
 * packet offsets either in the record's offsets set or in its pending non-subscribe set.
 * scheduleOffset later writes pending records and merges their pending offsets in, and every
 * access to the proxy's shared record map takes the proxy's read-write lock.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.impl.reliableevent.EventManager;
import com.huawei.commextend.impl.reliableevent.enums.ReliableEventID;
import com.huawei.commextend.impl.reliableevent.enums.ServiceType;
import com.huawei.commextend.impl.reliableevent.model.RelEventReceivedRecord;
import com.huawei.commextend.impl.reliableevent.receiver.filter.IEventFilter;
import com.huawei.commextend.impl.reliableevent.receiver.filter.IMapEventFilter;
import com.huawei.commextend.impl.reliableevent.receiver.model.ProtocolPacket;
import com.huawei.commextend.reliableevent.RegisterEntry;
import com.huawei.commextend.reliableevent.ReliableEventParam;
import com.huawei.commextend.reliableevent.model.MessageHeader;
import com.huawei.commextend.reliableevent.model.TopicPartitionMode;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 可靠事件的消费者
 *
 */

public class ReliableEventConsumer implements Consumer {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReliableEventConsumer.class);

    private final ReceiverDBProxy dbProxy;

    /**
     * Set only for IMAP receivers; when null, nothing is filtered and every subscription method
     * below does nothing.
     */
    private IEventFilter filter;

    /**
     * Counts both sequence gaps and incomplete packets; increments happen under this object's
     * monitor because ++ on a volatile field is not atomic.
     */
    private volatile long lostCount;

    public ReliableEventConsumer(String receiver, ReceiverDBProxy dbrwProxy) {
        this.dbProxy = dbrwProxy;
        if (ServiceType.IMAP.is(receiver)) {
            this.filter = new IMapEventFilter(receiver);
        }
    }

    @Override
    public void handleCommonEvent(ProtocolPacket packet) {
        MessageHeader msgHeader = packet.getMessageHeader();
        RelEventReceivedRecord dealedRecord = getDealRecord(msgHeader.getSender(), msgHeader.getKey());
        // With no record the value is -1. For example, a stored serial of 5 and a previous serial
        // of 7 in the header means the packets after 5 up to 7 were never handled, so a lost event
        // is raised.
        long dealedSerial = dealedRecord == null ? -1 : dealedRecord.getDealedSerial();
        // check if dealedSerial is equal the starting serial
        // if dealedSerial less than the starting serial, the event must be lost.
        if (msgHeader.getLastPSerial() > dealedSerial) {
            // The lost notification has an empty payload of length 0 and copies the key, event
            // state and timestamp from the header.
            ReliableEventParam eventParam = new ReliableEventParam("".getBytes(StandardCharsets.UTF_8), 0,
                    msgHeader.getKey(), msgHeader.getEventState(), msgHeader.getTimeStamp(), -1, -1);
            eventParam.setSender(msgHeader.getSender());//可靠事件丢失，赋值对端地址，便于模块回调处理
            // The serial -1 passed here is used only in the log line of handleServiceEvent.
            handleServiceEvent(ReliableEventID.RELIABLE_EVENT_LOST.value(), eventParam, -1);
            synchronized (this) {
                this.lostCount++;
                LOGGER.error(
                        "The event is lost, sender is {}, starting serial is {} and ending serial is {}, lostcount={}",
                        msgHeader.getSender(), dealedSerial, msgHeader.getLastPSerial(), this.lostCount);
            }
        }
        // The current packet is still delivered after a gap report; a gap never causes it to be
        // dropped.
        directEvent(packet);
    }

    /**
     * Dispatches synchronously through the EventManager singleton and logs the return code and
     * elapsed milliseconds; the return code is not passed back to the caller.
     */
    private void handleServiceEvent(int eventId, ReliableEventParam eventParam, long serial) {
        long startTimes = System.currentTimeMillis();
        LOGGER.info("[handleServiceEvent] startTime = {}", startTimes);
        int ret = EventManager.getInstance().directEvent(eventId, 0, eventParam);
        long costTime = System.currentTimeMillis() - startTimes;
        LOGGER.warn("Event handle finish, ESN={},ret={},eventid={},costtime={}(ms)", serial, ret, eventId, costTime);
    }

    private void directEvent(ProtocolPacket packet) {
        MessageHeader mHeader = packet.getMessageHeader();
        // A rejected event is not delivered, but its record is still advanced with isWriteDB
        // false, so its offsets go to the pending set until scheduleOffset runs.
        if (filter != null && !filter.isReceiverEvent(mHeader.getEid(), mHeader.getEventState(), mHeader.getSender())) {
            LOGGER.info("This event is filtered by filters. Event ID: {} Event state: {}", mHeader.getEid(),
                    mHeader.getEventState());
            updateReceiveQueue(packet, false);
            return;
        }

        ReliableEventParam eventParam = packet.getRelEventParam();
        LOGGER.info(eventParam.toString());
        // An incomplete packet is delivered as RELIABLE_EVENT_LOST with the packet's own
        // parameters, and it also counts as lost.
        if (packet.isComplete()) {
            LOGGER.info("packet is complete.");
            handleServiceEvent(mHeader.getEid(), eventParam, mHeader.getSerial());
        } else {
            LOGGER.info("packet is not complete.");
            handleServiceEvent(ReliableEventID.RELIABLE_EVENT_LOST.value(), eventParam, mHeader.getSerial());
            synchronized (this) {
                this.lostCount++;
            }
            LOGGER.error(
                    "pkg is not complete, the event is lost, sender is {}, "
                            + "starting serial is {} and ending serial is {}.",
                    mHeader.getSender(), mHeader.getLastPSerial(), mHeader.getSerial());
        }
        // Both complete and incomplete packets request a database write and move the dealt serial
        // forward.
        updateReceiveQueue(packet, true);
    }

    private void updateReceiveQueue(ProtocolPacket packet, boolean isWriteDB) {
        MessageHeader mHeader = packet.getMessageHeader();
        boolean isNull = false;
        // The record is read under the read lock, but the field updates below happen outside the
        // lock on the shared object.
        RelEventReceivedRecord dealedRecord = getDealRecord(mHeader.getSender(), mHeader.getKey());
        // A new record lives only in this local variable until it is put into the shared map
        // further down.
        if (dealedRecord == null) {
            isNull = true;//需要新增
            dealedRecord = new RelEventReceivedRecord();
            dealedRecord.setReceiver(mHeader.getReceiver());
            dealedRecord.setSender(mHeader.getSender());
            dealedRecord.setPipeKey(mHeader.getKey());
        }

        // Topic and partition come from the first channel message seen for the record and are kept
        // after that.
        if (dealedRecord.getTopicPartitionMode() == null) {
            AbstractChannelMessage msg = packet.getChannelMsg();
            TopicPartitionMode topicPartitionMode = new TopicPartitionMode(msg.getTopic(), msg.getPartition());
            dealedRecord.setTopicPartitionMode(topicPartitionMode);
        }

        // The dealt serial becomes this packet's serial even for filtered events, so the next gap
        // check starts from here.
        dealedRecord.setDealedSerial(mHeader.getSerial());
        dealedRecord.setSenderTS(new Timestamp(mHeader.getTimeStamp()));

        //not subscribe event and set isWriteDB is true.
        boolean temp = isWriteDB || isNull;
        // A write happens when the caller asks for one or when the record is new, so a filtered
        // event from an unseen sender is still inserted.
        if (temp) {
            try {
                if (isNull) {
                    dbProxy.insertReceivedQueue(dealedRecord);
                } else {
                    dbProxy.updateReceivedQueue(dealedRecord);
                }
                // A failed write holds the offsets back like a filtered event, so scheduleOffset
                // retries the write; the in-memory record is still updated below.
                dealedRecord.setWriteDB(true);
            } catch (Exception e) {
                LOGGER.error("Updating the receive queue specifies that the sender record failed.", e);
                // A false value here sends the offsets to the pending set in the locked block
                // below.
                temp = false;
            }
        }

        // The write lock guards both offset sets and the per-sender map against concurrent readers
        // in getDealRecord.
        dbProxy.dealedRecordsLock.writeLock().lock();
        try {
            if (temp) {//all event update offset
                dealedRecord.getOffsets().addAll(packet.getOffsets());
            } else {
                // Filtered events and failed writes mark the record as not written, which makes
                // scheduleOffset flush it to the database later.
                dealedRecord.setWriteDB(false);
                dealedRecord.getNonSubscribeOffsets().addAll(packet.getOffsets());
                LOGGER.debug("the size of nonsubscribeoffsets = {}",
                        dealedRecord.getNonSubscribeOffsets().size());
            }
            // getDealRecord returns null for this sender and key until this put runs.
            if (isNull) {
                dbProxy.getDealedRecords(mHeader.getSender()).put(mHeader.getKey(), dealedRecord);
            }
            LOGGER.warn("update the dealedRecord from dbproxy!");
        } catch (Exception e) {
            LOGGER.error("write dealedRecords to dbProxy error!", e);
        } finally {
            dbProxy.dealedRecordsLock.writeLock().unlock();
        }
    }

    /**
     * An exception during the lookup is logged and turned into null, which callers treat the same
     * as having no record.
     */
    private RelEventReceivedRecord getDealRecord(String sender, int pipeKey) {
        RelEventReceivedRecord dealedRecord = null;
        dbProxy.dealedRecordsLock.readLock().lock();
        try {
            dealedRecord = dbProxy.getDealedRecords(sender).get(pipeKey);
        } catch (Exception e) {
            LOGGER.error("get dealedRecords from dbProxy error!", e);
        } finally {
            dbProxy.dealedRecordsLock.readLock().unlock();
        }

        return dealedRecord;
    }

    @Override
    public void scheduleOffset(String sender, int pipeKey) {
        RelEventReceivedRecord dealedRecord = getDealRecord(sender, pipeKey);

        // Returns early when there is no record or there are no pending offsets.
        if (dealedRecord == null || dealedRecord.getNonSubscribeOffsets().isEmpty()) {
            return;
        }

        // The write is skipped when a later successful write has already set writeDB; in that case
        // the pending offsets are only merged.
        if (!dealedRecord.isWriteDB()) {
            try {
                // If this update fails, the offsets stay pending and the write is retried on the
                // next schedule.
                dbProxy.updateReceivedQueue(dealedRecord);
            } catch (Exception e) {
                LOGGER.error("Updating the receive queue specifies that the sender record failed.", e);
                return;
            }
        }

        dbProxy.dealedRecordsLock.writeLock().lock();
        try {
            // Under the write lock, the record is marked as written, its pending offsets move into
            // the offsets set, and the pending set is emptied.
            dealedRecord.setWriteDB(true);
            dealedRecord.getOffsets().addAll(dealedRecord.getNonSubscribeOffsets());
            dealedRecord.getNonSubscribeOffsets().clear();
            LOGGER.warn("record is not subscribe, and timeout, need to upadate offsets!");
        } catch (Exception e) {
            LOGGER.error("write timeout nonSubscribeOffsets to dealedRecords failed!", e);
        } finally {
            dbProxy.dealedRecordsLock.writeLock().unlock();
        }
    }

    @Override
    public void subscribeEvent(int eventId) {
        if (filter != null) {
            filter.subscribeEvent(eventId);
        }
    }

    @Override
    public void unsubscibeEvent(int eventId) {
        if (filter != null) {
            filter.unsubscibeEvent(eventId);
        }
    }

    @Override
    public boolean subscribeEventToDB(Set<RegisterEntry> entries, boolean isAdd) {
        if (filter != null) {
            filter.subscribeEventToDB(entries, isAdd);
        }
        return true;
    }

    @Override
    public void unSubscribeEventToDB(String sender) {
        if (filter != null) {
            filter.unSubscribeEventToDB(sender);
        }
    }

    @Override
    public void interruptEventReceive(Set<Integer> eventIDList) {
        if (filter != null) {
            filter.interruptEventReceive(eventIDList);
        }
    }

    @Override
    public void resumeEventReceive(Set<Integer> eventIDList) {
        if (filter != null) {
            filter.resumeEventReceive(eventIDList);
        }
    }

    @Override
    public void close() {
        if (filter != null) {
            filter.close();
        }
    }

    @Override
    public long getLostEventCount() {
        return this.lostCount;
    }
}
