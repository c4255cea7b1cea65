/*
 * Reassembles reliable-event channel messages into packets per sender and pipe key, dispatches
 * them in serial order, and works out which partition offsets may be committed. sortEvent parses
 * and filters each message, merges it into a serial-keyed TreeMap of pending packets and, once a
 * packet completes, dispatches every packet whose lastPSerial links to the last dispatched serial.
 * Every received offset enters a per-partition pending set and leaves it when filtered, cleared or
 * returned as persisted by the DB proxy. scheduleTask persists dealt serials at most every five
 * seconds, then commits offsets from the pending sets. It also forces out, at most once a minute,
 * packets that have waited a minute.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.impl.reliableevent.ChannelProxy;
import com.huawei.commextend.impl.reliableevent.model.RelEventReceivedRecord;
import com.huawei.commextend.impl.reliableevent.receiver.model.ProtocolPacket;
import com.huawei.commextend.impl.reliableevent.receiver.model.ProtocolSubPacket;
import com.huawei.commextend.reliableevent.model.MessageHeader;
import com.huawei.commextend.reliableevent.model.TimestampOffset;
import com.huawei.commextend.reliableevent.model.TopicPartitionMode;
import com.huawei.commextend.reliableevent.receiver.ChannelMsgConsumer;
import com.huawei.commextend.reliableevent.utils.CodecUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 可靠事件处理数据处理调度对象
 *
 */
public class ReliableEventCollator
{
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ReliableEventCollator.class);

    /**
     * 配置保存的最大发送端数据流PIPEKEY
     */
    private static final int MAX_CACHE_SENDER_PIPEKEY = 1000;

    /**
     * 发送端可靠事件丢失后 等待后续分片
     */
    private static final long LOST_EVENT_AWAIT_TIME = TimeUnit.MINUTES.toMillis(1);
    
	/**
	 * 为了保证相同{@code sender,pipeKey}的消息一定的有序性,这里加上时间维度卡口。
	 */
	private static final long AWAIT_CONSUME_TIME = TimeUnit.SECONDS.toMillis(30);
    /**
     * 5秒定时器时间
     */
    private static final long FIVE_SECOND = TimeUnit.SECONDS.toMillis(5);
    /**
     *
     * String:sender
     * Integer:pipeKey
     */
    private Map<String, Map<Integer, TreeMap<Long, ProtocolPacket>>> packetMap
        = new HashMap<String, Map<Integer, TreeMap<Long, ProtocolPacket>>>();
    
    /**
     * Lock held around every read and write of eventTimeOut in this class.
     */
    private Object waitObject = new Object();
    /**
     * DB操作代理
     */
    private ReceiverDBProxy dbProxy;
    
    /**
     * 事件处理类
     */
    private Consumer consumer;
    
    /**
     * Time the all-streams lost-packet sweep last ran; -1 lets the first scheduleTask call run it
     * at once.
     */
    private long handleLostMsgTime = -1;

	
    /**
     * Time of the last DB write; -1 lets the first scheduleTask call write at once.
     */
    private long writeDBTime = -1;

    /**
     * 需要接收的事件Id
     */
    private Set<Integer> eventLst = new HashSet<Integer>();
    
    /**
     * 需要接收的事件发送方
     */
    private Set<String> sources = new HashSet<String>();

    /**
     * Target of offset commits; while it is null, commit does nothing.
     */
    private ChannelMsgConsumer  channelMsgConsumer = null;
    
    /**
     * 已经收到的包的Offset
     */
    private Map<TopicPartitionMode, TreeSet<TimestampOffset>> offsets =
        new HashMap<TopicPartitionMode, TreeSet<TimestampOffset>>();

    /**
     * commited the offset with min offset
     */
    private Map<TopicPartitionMode, Long> commitedOffsets = new HashMap<TopicPartitionMode, Long>();
    
    /**
     * 记录不同分区最大收到的包的Offset
     */
    private Map<TopicPartitionMode, Long> maxReceivedOffsets = new HashMap<TopicPartitionMode, Long>();
    
    /**
     * 事件延时时间
     * 为一次性事件接收卡位
     */
    private volatile long eventTimeOut = -1l;
    
    /**
     * 可靠事件分发
     */
    private ReliableEventDistributor distributor;

    /**
     * Chooses dispatch through the distributor (true) or direct calls to
     * consumer.handleCommonEvent (false).
     */
    private boolean  isMultiThread;
    /**
     * 上次处理消息的处理信息，用于去除重复消息
     *
     */
    private Map<String, Map<Integer, LastMsgInfo>> lastMsgMaps = new HashMap<String, Map<Integer, LastMsgInfo>>();
    
    /**
     * 是否过滤过消息，是需要提交偏移量
     */
    private boolean isFilterEarly = false;

    /**
     *构造函数
     */
    public ReliableEventCollator(String receiver, ReceiverDBProxy dbrwProxy, ChannelProxy channelProxy,
        Consumer consumer, boolean isMultiThread, int threadSize, Map<String, Integer> recThreadMap)
    {
        // dbProxy must be assigned before initLastMsgInfo runs, because that method reads the
        // dealt records through it.
        dbProxy = dbrwProxy;
        this.consumer = consumer;
        initLastMsgInfo();
        this.isMultiThread = isMultiThread;
        // The distributor exists only in multi-thread mode, and only directEvent(ProtocolPacket)
        // uses it, under the same flag.
        distributor = (isMultiThread) ? new ReliableEventDistributor(this.consumer, threadSize, recThreadMap) : null;
    }

    /**
     * 初始化LastMsgInfo对象
     */
    private void initLastMsgInfo()
    {
        // Seeds the last-dispatched serial and sender timestamp of each sender and pipe key from
        // the records the DB proxy already holds, so duplicate detection carries across
        // construction.
        for (String sender : dbProxy.getTotalDealedRecords().keySet())
        {
            for (int pipeKey : dbProxy.getDealedRecords(sender).keySet())
            {
                RelEventReceivedRecord dealedrecord = dbProxy.getTotalDealedRecords().get(sender).get(pipeKey);
                Map<Integer, LastMsgInfo> lastMsgMap = lastMsgMaps.get(sender);
                if (null == lastMsgMap)
                {
                    lastMsgMap = new HashMap<Integer, LastMsgInfo>();
                    lastMsgMaps.put(sender, lastMsgMap);
                }
                LastMsgInfo lMsgIngo = lastMsgMap.get(pipeKey);
                // An existing entry is kept, so only the first record seen per stream seeds it.
                if (null == lMsgIngo)
                {
                    lMsgIngo = new LastMsgInfo();
                    lMsgIngo.setSerial(dealedrecord.getDealedSerial());
                    lMsgIngo.setSendetTS(dealedrecord.getSenderTS().getTime());
                    lastMsgMap.put(pipeKey, lMsgIngo);
                }
            }
        }
    }

    /**
     * sortEvent
     * 接收事件 并将事件分类（组包未完成和组包完成）
     */
    void sortEvent(AbstractChannelMessage msg)
    {
        // The subscribed event set itself is handed over, not a copy, so ids added later by
        // subscribeEvent take effect for later messages.
        ProtocolSubPacket subPacket = new ProtocolSubPacket(eventLst);
        subPacket.parse(msg.getContent());
        TopicPartitionMode topicPartitionMode = new TopicPartitionMode(msg.getTopic(), msg.getPartition());

        msg.discard();
        
        // A null result means the message was filtered and its offset already released for commit.
        MessageHeader msgHeader = checkMessageHeader(msg, subPacket, topicPartitionMode);
        if (msgHeader == null)
        {
            // 已经经过过确认
            return;
        }

        //查询已经处理过的最大包序列
        LastMsgInfo lastMsgInfo = getLastMsgInfo(msgHeader);
        boolean isDataLost = false;
        long dealedSerial = lastMsgInfo.getSerial();
        // A serial at or below the last dispatched one is either a duplicate or a restarted
        // sequence.
        if (msgHeader.getSerial() <= dealedSerial)
        {
            // A message whose timestamp is less than one minute newer than the last dispatched
            // one counts as a duplicate; anything later is treated as the sender restarting its
            // serial sequence.
            if (msgHeader.getTimeStamp() - lastMsgInfo.getSendetTS() < TimeUnit.MINUTES.toMillis(1))
            {
                // 重复消息，直接过滤并提交位移
                logMsg(msgHeader, lastMsgInfo, dealedSerial);
                // The offset is recorded and then released at once, so the partition's maximum
                // offset moves forward and a commit is forced without keeping the message pending.
                addReceivedPacketOffsets(msg, topicPartitionMode);
                // 过滤重复消息时要触发提交点事件
                removePacketOffsets(msg, topicPartitionMode);
                return;
            }
            LOGGER.warn("A reliability event occurs at the sender and the pipeline number is rounded back. "
                + "The current processed pipeline number is {} and the message pipeline number is {}.",
                dealedSerial, msgHeader.getSerial());
            //此数据丢失 清除 并重新打开序列
            clear(msgHeader);
            // clear dropped this stream's LastMsgInfo, so the next lookup reseeds it from this
            // message's lastPSerial and the restarted chain can be dispatched.
            isDataLost = true;
        }

        // 日志记录
        logReceiveMsg(msgHeader, false);

        /**
         * 读取已经获得的subPacket并将新接收到的subPacket加入subPacketList
         */
        TreeMap<Long, ProtocolPacket> packets = getPackets(msgHeader);
        // Sub-packets of one serial gather in a single ProtocolPacket keyed by that serial.
        ProtocolPacket packet = packets.get(msgHeader.getSerial());

        // The packet type is decoded by CodecUtils.byte2Short from the start of the raw content.
        short packetType = CodecUtils.byte2Short(msg.getContent());
        
        if (null == packet)
        {
            packet = new ProtocolPacket(packetType, msgHeader.getSerial());
        }

        subPacket.setPacketType(packetType);
        subPacket.setChannelMsg(msg);
        packet.add(subPacket);

        // The flag is overwritten on every arriving sub-packet, so it reflects only the latest
        // one.
        packet.setDataLost(isDataLost);

        //记录收到数据包Offset
        addReceivedPacketOffsets(msg, topicPartitionMode);

        //不管组包完成与否，都进行合并
        merge(packets, packet);

        //组包完成，直接分发
        if (packet.isComplete())
        {
            // A packet from a restarted sequence first lets the oldest buffered packet be forced
            // out if it has waited a minute.
            if (packet.isDataLost())
            {
                handleDataLostEvent(msgHeader.getSender(), msgHeader.getKey());
            }
            // The packet's chain starts below the last dispatched serial, so its lastPSerial can
            // never equal that serial and the chained dispatch would never take it; it is sent
            // directly. Example: dealt 10, serial 12, lastPSerial 8.
            if (msgHeader.getSerial() > dealedSerial && msgHeader.getLastPSerial() < dealedSerial)
            {
                LOGGER.error("Serial anomaly. {}", msgHeader.toString());
                directEvent(packet);
            }

            // Forces out the oldest packet when the buffer is full or stalled, then tries the
            // in-order chain from the new lowest entry.
            directEventWhenPacketIsNotEmpty(packets);

            directEvent(msgHeader);
        }
    }

	/**
	 * Formats the duplicate-drop message only when debug logging is on.
	 */
	private void logMsg(MessageHeader msgHeader, LastMsgInfo lastMsgInfo, long dealedSerial) {
		if (LOGGER.isDebugEnabled())
		{
		LOGGER.debug(String.format("Received a processed packet, packet serial number: %s, packet timestamp: %s, "
		    + "the current processed packet serial number: %s, packet timestamp:%s, ",
		    msgHeader.getSerial(), msgHeader.getTimeStamp(), dealedSerial, lastMsgInfo.getSendetTS()));
		}
	}

	/**
	 * Dispatches the lowest-serial packet out of order when the stream holds exactly
	 * MAX_CACHE_SENDER_PIPEKEY (1000) packets or the lowest one has waited at least 30000 ms. Only
	 * one packet is forced per call.
	 */
	private void directEventWhenPacketIsNotEmpty(TreeMap<Long, ProtocolPacket> packets) {
		if(!packets.isEmpty())
		{
			ProtocolPacket minPacket = packets.firstEntry().getValue();
			if (packets.size() == MAX_CACHE_SENDER_PIPEKEY || (System.currentTimeMillis() - minPacket.getTime() >= AWAIT_CONSUME_TIME) )
			{
				LOGGER.warn("packets size full OR wait time out, packets size={}",packets.size());
				directEvent(minPacket);
			}
		}
	}

	/**
	 * Returns the parsed header, or null after releasing the offset when the header is missing,
	 * the source is not subscribed, lastPSerial exceeds serial, or the message is older than
	 * eventTimeOut. The offset is recorded and then removed in each case, so it counts toward the
	 * partition maximum and triggers a commit.
	 */
	private MessageHeader checkMessageHeader(AbstractChannelMessage msg, ProtocolSubPacket subPacket,
			TopicPartitionMode topicPartitionMode) {
		MessageHeader msgHeader = subPacket.getMsgHeader();
        if (null == msgHeader)
        {
        	LOGGER.error("msgHeader is null !");
        	addReceivedPacketOffsets(msg, topicPartitionMode);
			//过滤过消息后也要触发提交offset
			removePacketOffsets(msg, topicPartitionMode);
			
            return null;
        }

        String sender = msgHeader.getSender();
        if (!isAcceptMessage(sender))
        {
            //非订阅来源的消息直接过滤
            addReceivedPacketOffsets(msg, topicPartitionMode);
            //过滤过消息后也要触发提交offset
            removePacketOffsets(msg, topicPartitionMode);
            logReceiveMsg(msgHeader, true);
            return null;
        }
		
        // A packet must chain backwards: lastPSerial 7 with serial 5 is dropped, while lastPSerial
        // equal to serial passes.
        if (msgHeader.getLastPSerial() > msgHeader.getSerial())
		{
			LOGGER.error("The message LastPSerial is greater than or equal to the current Serial. {}", msgHeader.toString());
			addReceivedPacketOffsets(msg, topicPartitionMode);
			// 过滤过消息后也要触发提交offset
			removePacketOffsets(msg, topicPartitionMode);
			return null;
		}
        
        boolean isEventTimeOut = false;
        // Example: setEventTimeOut(10) gives 10000 ms, so a message stamped 12 s ago is dropped.
        // The check is off while eventTimeOut is not positive.
        synchronized (waitObject)
        {
            isEventTimeOut = (eventTimeOut > 0)
                && ((System.currentTimeMillis() - msgHeader.getTimeStamp()) >= eventTimeOut);
        }

        if (isEventTimeOut)
        {
            // 过滤过消息后也要触发提交offset
            addReceivedPacketOffsets(msg, topicPartitionMode);
            // 过滤过消息后也要触发提交offset
            removePacketOffsets(msg, topicPartitionMode);
            logReceiveMsg(msgHeader, true);
            return null;
        }
		return msgHeader;
	}

    /**
     * Reads the stream's dealt record under the proxy's read lock; returns null if there is none
     * or the lookup throws.
     */
    private RelEventReceivedRecord getDealRecord(String sender, int pipeKey)
    {
        RelEventReceivedRecord dealedRecord = null;
        dbProxy.dealedRecordsLock.readLock().lock();
        try
        {
            dealedRecord = dbProxy.getDealedRecords(sender).get(pipeKey);
        }
        catch (Exception e)
        {
            LOGGER.error("get dealedRecords from dbProxy error!", e);
        }
        finally
        {
            dbProxy.dealedRecordsLock.readLock().unlock();
        }
        return dealedRecord;
    }

    /**
     * Logs receipt with the receiver and sender text after their first '.'. A name with no '.' is
     * kept whole, because indexOf gives -1 and substring then starts at 0. Ignored messages go to
     * debug, accepted ones to warn.
     */
    private void logReceiveMsg(MessageHeader msgHeader, boolean ignore)
    {
        String receiver = msgHeader.getReceiver();
        if (receiver.indexOf('.') != -1)
        {
            receiver = receiver.substring(receiver.indexOf('.') + 1);
        }

        String sender = msgHeader.getSender();
        Object[] args =
            {
                receiver, sender.substring(sender.indexOf('.') + 1), msgHeader.getSerial(),
                msgHeader.getTimeStamp(), msgHeader.getEid(), msgHeader.getCurPkg(), msgHeader.getTotalPkg(),
                consumer.getLostEventCount()
            };

        // Example: sender "A.B" is logged as "B".
        if (ignore)
        {
        	LOGGER.debug("RELEVT->{}diRecvRelEvent1({}),ESN:{},{},{},CPkg:{},TPkg:{},lostCount:{}.", args);
        }
        else
        {
        	LOGGER.warn("RELEVT->{}dpcpRecvRelEvent1({}),ESN:{},{},{},CPkg:{},TPkg:{},lostCount:{}.", args);
        }
    }

    /**
     * 新收到的packet item与序列中已有的packet item，二者如果符合合并条件，则进行合并
     * @param  packets 已有的package组成的链表
     * @param  newPkg  收到的package
     */
    private void merge(TreeMap<Long, ProtocolPacket> packets, ProtocolPacket newPkg)
    {
        //新包默认添加到list里面去了
        if (!packets.containsKey(newPkg.getSerial()))
        {
            // A packet already present under this serial is left in place; the new object is
            // merged by reference only.
            packets.put(newPkg.getSerial(), newPkg);
        }

        //左侧合并
        leftMerge(packets, newPkg);
        //右侧合并
        rightMerge(packets, newPkg);
    }
    
    /**
     * 如果新收到的ProtocolPacket skip到比当前packet序列靠后的packet serial日，则进行右侧的合并
     */
    private void rightMerge(TreeMap<Long, ProtocolPacket> packets, ProtocolPacket newPkg)
    {
        //subscribe事件如果是合并完成的，则不需要合并右侧包
        if (newPkg.isbSubscribeEvent())
        {
            // A packet flagged by isbSubscribeEvent is never folded into a higher packet.
            return;
        }

        //获取大于新包serial的最小的packet，则进行合并
        ProtocolPacket right = null == packets.higherEntry(newPkg.getSerial()) ? null
            : packets.higherEntry(newPkg.getSerial()).getValue();
        // Right-merge uses the packet with the smallest serial above the new one.
        if (null == right)
        {
            return;
        }

        //新包的最高序列大于等于右侧包的低序列，则合并到一个热点下
        if (newPkg.getSerial() >= right.getMessageHeader().getLastPSerial())
        {
            // Each packet covers the serials after lastPSerial up to serial. Example: new serial 7
            // with lastPSerial 3, right serial 9 with lastPSerial 7: right becomes lastPSerial 3,
            // takes the offsets, and key 7 is removed. Right keeps its own wait time.
            right.getMessageHeader().setLastPSerial(newPkg.getMessageHeader().getLastPSerial());
            right.getOffsets().addAll(newPkg.getOffsets());
            packets.remove(newPkg.getSerial());
        }
    }

    /**
     * 新收到的Packet item与序列中已有的packet item，二者如果符合合并条件，则进行合并
     */
    private void leftMerge(TreeMap<Long, ProtocolPacket> packets, ProtocolPacket newPkg)
    {
        //获取小于新包Serial的最大的packet，则进行合并
        ProtocolPacket left = null == packets.lowerEntry(newPkg.getSerial()) ? null
            : packets.lowerEntry(newPkg.getSerial()).getValue();
        // Left-merge uses the packet with the largest serial below the new one.
        if (null == left)
        {
            return;
        }

        //左侧的包完成，则不需要合并左侧包，左侧包的高Serial小于新包的低Serial，不需要合并。
        if (left.isbSubscribeEvent() || left.getSerial() < newPkg.getMessageHeader().getLastPSerial())
        {
            // A gap exists (left serial below the new lastPSerial), or left is flagged by
            // isbSubscribeEvent, so the two stay apart.
            return;
        }

        //新收到的包的低Serial小与等于左侧包的高Serial，则合并到一个BigPkg
        newPkg.getMessageHeader().setLastPSerial(left.getMessageHeader().getLastPSerial());
        // The merged packet inherits the older wait start, so the 30 s and one-minute timeouts
        // count from the first fragment. Example: left 5 (lastPSerial 3) and new 7 (lastPSerial 5)
        // become key 7 with lastPSerial 3.
        newPkg.setTime(left.getTime());
        newPkg.getOffsets().addAll(left.getOffsets());
        packets.remove(left.getSerial());
    }

    /**
     * 判断是否是可以接收的消息
     * @param source
     * @return boolean
     */
    private boolean isAcceptMessage(String source)
    {
        // No subscribed sources means every sender is accepted.
        if (sources.isEmpty())
        {
            return true;
        }

        // Matching ignores case, because subscribeEventSource stores the names upper-cased with
        // the same locale.
        return sources.contains(source.toUpperCase(Locale.ENGLISH));
    }

    /**
     * 记录已经收到的sub package
     * @param  msg Message
     */
    private void addReceivedPacketOffsets(AbstractChannelMessage msg,
        TopicPartitionMode topicPartitionMode)
    {
        // Adds the message key to the partition's pending set and raises, never lowers, the
        // partition's maximum received offset.
        if (null == offsets.get(topicPartitionMode))
        {
            offsets.put(topicPartitionMode, new TreeSet<TimestampOffset>());
        }
        offsets.get(topicPartitionMode).add(msg.getKey());
        
        //记录下最大收到的包的Offset
        TimestampOffset maxOffset = offsets.get(topicPartitionMode).last();
        // The maximum comes from the set's last element, which may have been removed earlier, so
        // the stored value only grows.
        if ( !maxReceivedOffsets.containsKey(topicPartitionMode)
            || (maxOffset.getOffset() > maxReceivedOffsets.get(topicPartitionMode)))
        {
            maxReceivedOffsets.put(topicPartitionMode, maxOffset.getOffset());
            LOGGER.debug("maxReceivedOffsets: topic is {}, partition is {}, maxOffset is {}.",
                topicPartitionMode.getTopic(), topicPartitionMode.getPartition(), maxOffset.getOffset());
        }

    }

    /**
     * 获取当前sender, KeyID所对应的TreeMap<Long, ProtocolPacket>存储的用户存取组包事件
     * @param  msgHeader 事件头信息
     * @return 用来存取ProtocolPacket列表的TreeMap对象
     */
    private TreeMap<Long, ProtocolPacket> getPackets(MessageHeader msgHeader)
    {
        // Creates the nested sender and pipe-key maps lazily, so the returned TreeMap is never
        // null.
        Map<Integer, TreeMap<Long, ProtocolPacket>> packetPs = packetMap.get(msgHeader.getSender());
        if (null == packetPs)
        {
            packetPs = new HashMap<Integer, TreeMap<Long, ProtocolPacket>>();
            packetMap.put(msgHeader.getSender(), packetPs);
        }

        TreeMap<Long, ProtocolPacket> packets = packetPs.get(msgHeader.getKey());
        if (null == packets)
        {
            packets = new TreeMap<Long, ProtocolPacket>();
            packetPs.put(msgHeader.getKey(), packets);
        }

        return packets;
    }

    /**
     * handleDataLostEvent
     * 只用一分钟的等待时间
     * @param sender         发送方
     * @param pipeKey 流Id
     */

    private void handleDataLostEvent(String sender, int pipeKey)
    {
        // Forces out the stream's lowest-serial packet once it has waited at least
        // LOST_EVENT_AWAIT_TIME (60000 ms), whether or not it links to the last dispatched serial.
        if (null == packetMap.get(sender))
        {
            return;
        }
        TreeMap<Long, ProtocolPacket> packets = packetMap.get(sender).get(pipeKey);
        if (null == packets || packets.isEmpty())
        {
            return;
        }

        ProtocolPacket packet = packets.firstEntry().getValue();
        if (null == packet)
        {
            return;
        }

        long currentTime = System.currentTimeMillis();

        //1分钟后还没有收到 认为数据丢包
        if (currentTime - packet.getTime() < LOST_EVENT_AWAIT_TIME)
        {
            return;
        }

        LOGGER.warn("the packets has record and time out 1 min, need to process the first packet!");
        
        // 过滤过消息后也要触发提交offset
        RelEventReceivedRecord record = getDealRecord(sender, pipeKey);
        // The old dealt record's offsets are released from the pending set and the record is
        // dropped under the write lock. This happens only when the partition already has a pending
        // set.
        if (null != record && null != offsets.get(record.getTopicPartitionMode()))
        {
            offsets.get(record.getTopicPartitionMode()).removeAll(record.getOffsets());
            dbProxy.dealedRecordsLock.writeLock().lock();
            try
            {
                dbProxy.getDealedRecords(sender).remove(pipeKey);
            }
            catch (Exception e)
            {
                LOGGER.error("write dealedRecords from dbProxy error!", e);
            }
            finally
            {
                dbProxy.dealedRecordsLock.writeLock().unlock();
            }
        }
        // A failure to clear the DB receive queue is logged and the packet is still dispatched.
        try
        {
            dbProxy.removeReceivedQueue(sender, pipeKey);
        }
        catch (Exception e)
        {
            LOGGER.error("Deleting the sender record specified in the receiver queue failed.", e);
        }
        // On success directEvent also moves LastMsgInfo to this packet's serial.
        directEvent(packet);
    }
    /**
     * 事件丢失，程序触发
     */

    private void handleDataLostEvent()
    {
        // Sweeps every stream with buffered packets at most once per minute. The per-stream call
        // still checks each stream's own one-minute wait.
        long currentTime = System.currentTimeMillis();
        //1分钟内只检查一次
        if (currentTime - handleLostMsgTime < LOST_EVENT_AWAIT_TIME)
        {
            return;
        }

        for (String sender : packetMap.keySet())
        {
            for (int pipeKey : packetMap.get(sender).keySet())
            {
                TreeMap<Long, ProtocolPacket> packets = packetMap.get(sender).get(pipeKey);
                if (null == packets || packets.isEmpty())
                {
                    continue;
                }
                
                LOGGER.info("packets has data, and timeout 1 min, start to handleDataLostEvent!");
                
                // The inner map's values are changed but its key set is not, so iteration goes on.
                handleDataLostEvent(sender, pipeKey);
            }
        }
        
        // The sweep time is set after the loop, so a throwing stream leaves the sweep due again on
        // the next call.
        handleLostMsgTime = currentTime;
    }

    /**
     * 重置队列
     *
     * @param  mHeader MessageHeader
     */
    private void clear(MessageHeader mHeader)
    {
        // Runs when a sender's serial sequence restarts. It drops the stream's last-dispatched
        // info and every buffered packet not flagged as data-lost, and releases their offsets.
        String sender = mHeader.getSender();
        int pipeKey = mHeader.getKey();

        //已经处理过的最大包序列重置
        lastMsgMaps.get(sender).remove(pipeKey);

        Map<Integer, TreeMap<Long, ProtocolPacket>> packetPs = packetMap.get(sender);
        if (null == packetPs || packetPs.isEmpty())
        {
            return;
        }

        TreeMap<Long, ProtocolPacket> packets = packetPs.get(pipeKey);
        if (null == packets || packets.isEmpty())
        {
            return;
        }

        // The iterator's remove is used so the TreeMap can be changed during the walk.
        Iterator<ProtocolPacket> iter = packets.values().iterator();
        while (iter.hasNext())
        {
            ProtocolPacket packet = iter.next();

            //如果数据包已经丢失，不再清除收包记录
            if (packet.isDataLost())
            {
                continue;
            }

            removePacketOffsets(packet);
            iter.remove();
        }
    }

    /**
     * 事件分发
     */
    private void directEvent(MessageHeader msgHeader)
    {
        // Dispatches packets from the low end of the stream while each one is complete and its
        // lastPSerial equals the last dispatched serial. Each success moves that serial on, so a
        // chain drains in one call.
        TreeMap<Long, ProtocolPacket> packets = packetMap.get(msgHeader.getSender()).get(msgHeader.getKey());
        
        do
        {
            if(null == packets || packets.isEmpty())
            {
                LOGGER.info("packets is null or is empty!");
                return;
            }
            
            // Example: last dispatched 5 and the first packet has serial 9 and lastPSerial 5; it
            // is sent and the last dispatched serial becomes 9.
            ProtocolPacket pkg = packets.firstEntry().getValue();
            long lastSerial = getLastMsgInfo(pkg.getMessageHeader()).getSerial();

            //1.lastPSerial和lastSerial是同一条数据流。2.同一条数据流里有连续的PSerial条件成立同时都为true
            if (!(pkg.getMessageHeader().getLastPSerial() == lastSerial
                && pkg.isComplete()))
            {
                // A gap or an incomplete lowest packet stops draining until more fragments arrive
                // or a timeout forces it.
                LOGGER.warn("LastPSerial() != lastSerial,pkglast={},last={}",pkg.getMessageHeader().getLastPSerial(),lastSerial);
                return;
            }
            
            LOGGER.info("link msg to dispatch! Serial={}",msgHeader.getSerial());
            // A refusal from the distributor leaves the packet buffered and ends the loop.
            if(!directEvent(pkg))
            {
                return;
            }
        }while(true);
    }
    
    /**
     * 事件分发
     * @param  pkg
     * @return boolean
     */
    private boolean directEvent(ProtocolPacket pkg)
    {
        // Stays true in single-thread mode, so the packet is always removed after
        // handleCommonEvent returns.
        boolean flag = true;

        MessageHeader mHeader = pkg.getMessageHeader();
        TreeMap<Long, ProtocolPacket> packets = packetMap.get(mHeader.getSender()).get(mHeader.getKey());

        //订阅事件未组包完成且队列中仅此一包时，暂不分发
        if (pkg.isbSubscribeEvent())
        {
            // An incomplete packet flagged by isbSubscribeEvent that is alone in its stream is
            // kept, and true is returned without dispatching.
            if(!pkg.isComplete() && packets.size() == 1)
            {
                return flag;
            }
        }
        
        LOGGER.info("dispatch msg to consumer handle common event! Serial is {}",pkg.getSerial());

        if (isMultiThread)
        {
            flag = distributor.direct(pkg);
        }
        else
        {
            consumer.handleCommonEvent(pkg);
        }

        // Removal and the LastMsgInfo update happen only after acceptance, so a refused packet can
        // be retried.
        if (flag)
        {
            packets.remove(pkg.getSerial());
            // 更新处理过的info
            refreshLastMsgInfo(mHeader);
        }

        return flag;
    }

    /**
     * 获取LastMsgInfo
     * @param  msgHeader
     * @return LastMsgInfo
     */
    private LastMsgInfo getLastMsgInfo(MessageHeader msgHeader)
    {
        // Returns the stream's last-dispatched info and creates it on first use. A new entry is
        // seeded from this header's lastPSerial, so a stream's first message links to itself and
        // can be sent at once. Example: serial 10 with lastPSerial 8 seeds 8.
        String sender = msgHeader.getSender();
        int pipekey = msgHeader.getKey();

        Map<Integer, LastMsgInfo> lastMsgMap = lastMsgMaps.get(sender);
        if (null == lastMsgMap)
        {
            lastMsgMap = new HashMap<Integer, LastMsgInfo>();
            lastMsgMaps.put(sender, lastMsgMap);
        }
        LastMsgInfo lMsgIngo = lastMsgMap.get(pipekey);
        if (null == lMsgIngo)
        {
            lMsgIngo = new LastMsgInfo();
            lMsgIngo.setSerial(msgHeader.getLastPSerial());
            lMsgIngo.setSendetTS(msgHeader.getTimeStamp());

            lastMsgMap.put(pipekey, lMsgIngo);
        }

        return lMsgIngo;
    }

    /**
     * 刷新LastMsgInfo
     */
    private void refreshLastMsgInfo(MessageHeader mHeader)
    {
        // Makes sure the entry exists, then overwrites it with this header's serial and timestamp.
        String sender = mHeader.getSender();
        int pipeKey = mHeader.getKey();
        if ( !lastMsgMaps.containsKey(sender) || !lastMsgMaps.get(sender).containsKey(pipeKey))
        {
            getLastMsgInfo(mHeader);
        }

        LastMsgInfo lmsginfo = getLastMsgInfo(mHeader);

        // The dispatched packet's header serial is the value the next packet's lastPSerial must
        // match.
        lmsginfo.setSerial(mHeader.getSerial());
        lmsginfo.setSendetTS(mHeader.getTimeStamp());
    }

    /**
     * Releases all offsets gathered into a packet, including those merged from neighbours, from
     * the pending set of the partition of the packet's channel message.
     */
    private void removePacketOffsets(ProtocolPacket pkg)
    {
        AbstractChannelMessage msg = pkg.getChannelMsg();
        TopicPartitionMode topicPartitionMode = new TopicPartitionMode(msg.getTopic(), msg.getPartition());
        offsets.get(topicPartitionMode).removeAll(pkg.getOffsets());
    }
	
    /**
     * Releases one filtered message's offset and sets isFilterEarly, so the next DB write reports
     * a change and offsets are committed even when nothing was persisted.
     */
    private void removePacketOffsets(AbstractChannelMessage msg, TopicPartitionMode topicPartitionMode) {
    	offsets.get(topicPartitionMode).remove(msg.getKey());
		isFilterEarly = true;
	}
    
    /**
     * 周期对db进行修改
     *
     */
    void scheduleTask()
    {
        // Commits are attempted only when the DB write released offsets or a filtered message set
        // isFilterEarly.
        if (writeDealedSerialToDB())
        {
            commitReceivedPacket();
        }
        handleDataLostEvent();
    }
    /**
     * 将已处理序列写入数据库，并清除对应的偏移记录
     *
     * @return boolean
     */
    private boolean writeDealedSerialToDB()
    {
        // Writes at most every FIVE_SECOND (5000 ms). Returns true when any persisted offsets were
        // released from the pending sets or a filtered message was seen since the last write.
        long currentTime = System.currentTimeMillis();
        if (currentTime - writeDBTime < FIVE_SECOND)
        {
            return false;
        }

        // In single-thread mode the consumer is asked to schedule offsets for every dealt stream
        // before the proxy writes.
        if (!isMultiThread)
        {
            for (String sender : dbProxy.getTotalDealedRecords().keySet())
            {
                for (int pipeKey : dbProxy.getDealedRecords(sender).keySet())
                {
                    consumer.scheduleOffset(sender, pipeKey);
                }
            }
        }
        
        // The time is set before the write, so a failing write is also retried only after another
        // five seconds.
        writeDBTime = System.currentTimeMillis();

        Map<TopicPartitionMode, Set<TimestampOffset>> result = null;
        try
        {
            result = dbProxy.writeDealedSerialToDB();
            
            LOGGER.debug("get all offset to the result, size={}", result.size());
        }
        catch (Exception e)
        {
            LOGGER.error(e.getMessage(), e);
            return false;
        }

        boolean bResult = false;
        Iterator<Map.Entry<TopicPartitionMode, Set<TimestampOffset>>> iter = result.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<TopicPartitionMode, Set<TimestampOffset>> entry = iter.next();
            if (null == offsets.get(entry.getKey()))
            {
                continue;
            }

            // Offsets persisted by the proxy no longer hold back the commit point.
            offsets.get(entry.getKey()).removeAll(entry.getValue());
            bResult = true;
        }
        
        // isFilterEarly is cleared only here, once its commit has been arranged.
        if(isFilterEarly)
        {
        	bResult = true;
        	isFilterEarly = false;
        	LOGGER.warn("there are nonSources messages, need to update kafka offset!");
        }

        return bResult;
    }

    /**
     * For each partition with a received maximum, commits a value taken from its pending offsets.
     * An empty set commits one past the largest received offset and drops the partition's maximum,
     * so the next message starts it anew. Otherwise the smallest pending offset itself is
     * committed, and that message is not passed over.
     */
    private void commitReceivedPacket()
    {
        Iterator<TopicPartitionMode> iter = maxReceivedOffsets.keySet().iterator();
        while(iter.hasNext())
        {
            TopicPartitionMode topicPartitionMode = iter.next();
            // Example: pending {42, 45} and maximum 50 commits 42; an empty set with maximum 50
            // commits 51.
            long minOffset = offsets.get(topicPartitionMode).isEmpty() ? -1 
                : offsets.get(topicPartitionMode).first().getOffset();
            if (minOffset == -1)
            {
                commit(topicPartitionMode, maxReceivedOffsets.get(topicPartitionMode) + 1);

                LOGGER.warn("commit to the max offsets! maxOffset={}, topic={}, partition={}",
                    maxReceivedOffsets.get(topicPartitionMode), topicPartitionMode.getTopic(),
                    topicPartitionMode.getPartition());

                iter.remove();
            }
            else
            {
                if (commitedOffsets.containsKey(topicPartitionMode)
                    && commitedOffsets.get(topicPartitionMode) >= minOffset)
                {
                    // The smallest pending offset has not moved above the last commit, so no
                    // commit is sent.
                    LOGGER.error("there has packet never processed successfully! please check the consumer thread.");
                    continue;
                }

                // The committed value is remembered, so a partition whose oldest pending offset
                // has not moved is not committed again.
                commit(topicPartitionMode, minOffset);
                commitedOffsets.put(topicPartitionMode, minOffset);

                LOGGER.warn("commit to the min offsets! minOffset={}, topic={}, partition={}", minOffset,
                    topicPartitionMode.getTopic(), topicPartitionMode.getPartition());
            }
        }
    }

    /**
     * 设置订阅事件
     *
     */
    void subscribeEvent(int eventId)
    {
        // Adds to the set shared with every ProtocolSubPacket created in sortEvent.
        eventLst.add(eventId);
    }

    /**
     * Names are stored upper-cased with the ENGLISH locale to match isAcceptMessage.
     */
    void subscribeEventSource(Set<String> sources)
    {
        for (String source : sources)
        {
            // Duplicates collapse in the set; a non-empty set switches on sender filtering.
            this.sources.add(source.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * @param tmpConsumer the consumer to set
     */
    void setChannelMsgConsumer(ChannelMsgConsumer tmpConsumer)
    {
        this.channelMsgConsumer = tmpConsumer;
    }

    /**
     * Forwards the commit to the channel consumer if one has been set.
     */
    private void commit(TopicPartitionMode topicPartitionMode, long offset)
    {
        if (null == channelMsgConsumer)
        {
            return;
        }

        channelMsgConsumer.commit(topicPartitionMode, offset);
    }

    /**
     * @param  eventTimeOut
     *            要设置的 eventTimeOut
     */
    public void setEventTimeOut(long eventTimeOut)
    {
        // The value is taken in seconds and stored in milliseconds; zero or less turns off the age
        // filter.
        synchronized (waitObject)
        {
            this.eventTimeOut = TimeUnit.SECONDS.toMillis(eventTimeOut);
        }
    }
    
	
	/** 
	 * 上次处理的最大消息信息
	 *
	 */
	private static class LastMsgInfo
	{
	    /**
	     * -1 until seeded from a DB record, a header's lastPSerial, or a dispatched serial.
	     */
	    private long serial = -1;
	    
	    /**
	     * Sender timestamp of the last dispatched message; sortEvent uses it to tell duplicates
	     * (under a minute newer) from sequence restarts.
	     */
	    private long sendetTS = -1;

		/**
		 * @return the serial
		 */
		public long getSerial() {
			return serial;
		}

		/**
		 * @param serial the serial to set
		 */
		public void setSerial(long serial) {
			this.serial = serial;
		}

		/**
		 * @return the sendetTS
		 */
		public long getSendetTS() {
			return sendetTS;
		}

		/**
		 * @param sendetTS the sendetTS to set
		 */
		public void setSendetTS(long sendetTS) {
			this.sendetTS = sendetTS;
		}
	}
}
