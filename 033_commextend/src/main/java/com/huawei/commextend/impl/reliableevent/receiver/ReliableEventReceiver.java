/*
 * Receives channel messages for one receiver name and passes the accepted ones to the collator,
 * which feeds the consumer. A message is accepted when its leading short type is a subscribed
 * topic type or the general type. Construction starts one background thread, which waits until the
 * channel is initialized and at least one event is subscribed, pauses a further 10 seconds, then
 * registers this object with the channel's event receiver and applies the current interrupt flag.
 * Interrupts are reference-counted, and the channel resumes only when the count drops back to
 * zero. Most other calls are forwarded to the consumer or the collator.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.impl.reliableevent.ChannelProxy;
import com.huawei.commextend.reliableevent.RegisterEntry;
import com.huawei.commextend.reliableevent.enums.PacketType;
import com.huawei.commextend.reliableevent.receiver.ChannelMsgConsumer;
import com.huawei.commextend.reliableevent.utils.CodecUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReliableEventReceiver implements CommonEventReceiver {
    private static final Logger LOG = LoggerFactory.getLogger(ReliableEventReceiver.class);

    private final Object ITR_COUNT_LOCK = new Object();

    private String receiver = "";

    /**
     * Number of interrupts not yet matched by a resume; changes are made under ITR_COUNT_LOCK.
     */
    private volatile int iItrCount = 0;

    private Consumer consumer = null;

    private ReliableEventCollator collator = null;

    /**
     * Subscribed event IDs; the init thread waits until this set is not empty.
     */
    private final Set<Integer> eventLst = new HashSet<>();

    private ExecutorService executor;

    private final EventReceiver instance;

    private final ChannelProxy channel;

    /**
     * Keeps the latest interrupt state so the init thread can apply it after registering,
     * including interrupts requested before the channel was initialized.
     */
    private volatile boolean bInterrupt = false;

    private final Set<Short> subscribeTopicTypes;

    public ReliableEventReceiver(String receiver, ReceiverDBProxy dbrwProxy,
            ChannelProxy channelProxy, boolean isMultiThread, int threadSize,
            Map<String, Integer> recThreadMap, Set<Short> subscribeTopicTypeSet) {
        this.receiver = receiver;
        consumer = new ReliableEventConsumer(receiver, dbrwProxy);
        collator = new ReliableEventCollator(receiver, dbrwProxy, channelProxy, consumer, isMultiThread, threadSize,
                recThreadMap);
        channel = channelProxy;
        iItrCount = 0;
        subscribeTopicTypes = subscribeTopicTypeSet;
        // Stored in a field so the anonymous Runnable in init can register this receiver; inside
        // the Runnable, this would refer to the Runnable.
        instance = this;
        // Called last, so the background task sees all fields already assigned.
        init(channelProxy, subscribeTopicTypeSet);
    }

    private void init(ChannelProxy channelProxy, Set<Short> subscribeTopicTypeSet){
        // A single named thread runs the one setup task; the shutdown call below lets that task
        // finish and then accepts no more work.
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
            @Override
            public Thread newThread(Runnable r) {
                Thread thread =  defaultFactory.newThread(r);
                thread.setName("Reliable event receiver init thread");
                return thread;
            }
        });
        executor.submit(new Runnable() {
            @Override
            public void run() {
                LOG.warn("Wait to initialize the pipeline event receiver and register the business event handler.");
                // Polls every 2 seconds; an interrupt during the sleep is logged and the loop
                // keeps going.
                while (!channelProxy.isInitialized() || eventLst.isEmpty()) {
                    try {
                        TimeUnit.SECONDS.sleep(2);
                    } catch (InterruptedException e) {
                        LOG.error(e.getMessage(), e);
                    }
                }
                try {
                    TimeUnit.SECONDS.sleep(10);
                } catch (InterruptedException e) {
                    LOG.error(e.getMessage(), e);
                }
                LOG.warn("Initialize the pipeline event receiver and register the business event handler.");
                channelProxy.getEventReceiver().init(subscribeTopicTypeSet);
                channelProxy.getEventReceiver().register(instance);
                // Applies the interrupt state recorded by interruptEventRcv or resumeEventRcv
                // before registration.
                if(bInterrupt) {
                    channelProxy.getEventReceiver().interruptEventRcv();
                } else {
                    channelProxy.getEventReceiver().resumeEventRcv();
                }
                LOG.info("ReliableEventReceiver init success.");
            }
        });
        executor.shutdown();
    }

    @Override
    public void receiveEvent(AbstractChannelMessage msg) {
        if (null == msg) {
            LOG.error("Kafka consumption records are empty.");
            return;
        }
        // The packet type is the first two bytes of the message content, decoded by CodecUtils.
        short packetType = CodecUtils.byte2Short(msg.getContent());
        if (!subscribeTopicTypes.contains(packetType) && packetType != PacketType.GENERAL.type()) {
            LOG.error("An unknown type of message is received. Message type: {}", packetType);
            return;
        }

        collator.sortEvent(msg);
    }

    @Override
    public void subscribeEvent(int eventId) {
        // A subscription reaches the local set, the collator and the consumer.
        eventLst.add(eventId);
        collator.subscribeEvent(eventId);
        consumer.subscribeEvent(eventId);
    }

    @Override
    public void unsubscibeEvent(int eventId) {
        // An unsubscription updates only the local set and the consumer; the collator is not told.
        eventLst.remove(eventId);
        consumer.unsubscibeEvent(eventId);
    }

    @Override
    public void close() {
        consumer.close();
    }

    @Override
    public boolean subscribeEventToDB(Set<RegisterEntry> entries, boolean isAdd) {
        consumer.subscribeEventToDB(entries, isAdd);
        // Always returns true, whatever the consumer reports.
        return true;
    }

    @Override
    public void unSubscribeEventToDB(String sender) {
        consumer.unSubscribeEventToDB(sender);
    }

    @Override
    public void interruptEventRcv() {
        synchronized (ITR_COUNT_LOCK) {
            // For example, two interrupts followed by one resume leave the count at 1, so the
            // channel stays interrupted. A second resume brings the count to 0 and resumes the
            // channel.
            ++iItrCount;
        }
        LOG.error("RELIEVENT_TRACE-->Event receive interrupt,current ref: {}", iItrCount);
        // An uninitialized channel is not touched here; the flag set below lets the init thread
        // interrupt it after registration.
        if(channel.isInitialized()) {
            channel.getEventReceiver().interruptEventRcv();
        }
        bInterrupt = true;
    }

    @Override
    public void resumeEventRcv() {
        synchronized (ITR_COUNT_LOCK) {
            --iItrCount;
            LOG.error("RELIEVENT_TRACE-->Event receive resume,current ref: {}", iItrCount);
            // The count is clamped at 0, so an extra resume does not make it negative, and every
            // resume at or below zero resumes the channel.
            if (iItrCount <= 0) {
                iItrCount = 0;
                if(channel.isInitialized()) {
                    channel.getEventReceiver().resumeEventRcv();
                }
                bInterrupt = false;
            }
        }
    }

    @Override
    public void interruptEventReceive(Set<Integer> eventIDList) {
        consumer.interruptEventReceive(eventIDList);
    }

    @Override
    public void resumeEventReceive(Set<Integer> eventIDList) {
        consumer.resumeEventReceive(eventIDList);
    }

    @Override
    public String getReceiver() {
        return receiver;
    }

    @Override
    public void scheduleTask() {
        // Throwable is caught, so a failure in the collator's scheduled work is logged and not
        // passed to the caller.
        try {
            collator.scheduleTask();
        } catch (Throwable e) {
            LOG.error(e.getMessage(), e);
        }
    }

    @Override
    public void setChannelMsgConsumer(ChannelMsgConsumer channelMsgConsumer) {
        collator.setChannelMsgConsumer(channelMsgConsumer);
    }

    @Override
    public void subscribeEventSource(Set<String> sources) {
        collator.subscribeEventSource(sources);
    }

    @Override
    public void setEventTimeOut(long timeOut) {
        collator.setEventTimeOut(timeOut);
    }
}
