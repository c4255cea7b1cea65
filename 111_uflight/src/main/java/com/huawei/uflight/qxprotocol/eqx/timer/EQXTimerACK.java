/*
 * Batches acknowledgements per channel: each put call for a channel bumps that channel's packet
 * counter, and an ACK is sent once 20 packets have built up or roughly ten one-second ticks have
 * passed since the channel entered the cache, whichever comes first. start must be called before
 * put, or put only logs a warning and returns. One scheduled thread runs timerCheck every second;
 * it and put share ackCache under cacheLock. The actual send is handed to a cached thread pool.
 * The entry is removed before the send, so the channel's next packet starts a fresh counter.
 */
package com.huawei.uflight.qxprotocol.eqx.timer;

import com.huawei.uflight.qxprotocol.eqx.channel.Channel;
import com.huawei.uflight.qxprotocol.eqx.packets.TEEQXPacketHead;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EQXTimerACK
{
    /**
     * logger
     */
    private static Logger logger = LoggerFactory.getLogger(EQXTimerACK.class);
    
    /**
     * ack cache
     */
    private static ConcurrentMap<Channel, ACKCounter> ackCache = null;
    
    private static final int THREAD_POOL_SIZE = 1;
    
    /**
     * timer count interval base second
     */
    private static final int INTERVAL_TIME = 1;
    
    /**
     * packet count
     */
    private static final int MAX_PACKET_COUNT = 20;
    
    /**
     * timer count base second
     */
    private static final int MAX_TIMER_COUNT = 10;
    
    /**
     * lock for start
     */
    private static final Object startLock = new Object();
    
    /**
     * lock for cache
     */
    private static final Object cacheLock = new Object();
    
    /**
     * the default start tag
     */
    private static boolean isStarted = false;
    
    /**
     * thread for send ack message
     */
    private static ExecutorService executorService = Executors.newCachedThreadPool();
    
    /**
     * start the ack timer
     */
    public static void start()
    {
        // Guards isStarted so that concurrent or repeated calls create only one cache and one
        // scheduler; later calls do nothing.
        synchronized (startLock)
        {
            // 定时器启动，启动一个timer线程
            if (!isStarted)
            {
                logger.info("start EQX ACK Timer.");
                // The cache exists only after this point, which is why put checks isStarted before
                // touching it.
                ackCache = new ConcurrentHashMap<Channel, ACKCounter>();
                
                ScheduledExecutorService timerService = Executors.newScheduledThreadPool(THREAD_POOL_SIZE);
                // Starts with no initial delay and then repeats every INTERVAL_TIME seconds.
                timerService.scheduleAtFixedRate(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        timerCheck();
                    }
                }, 0, INTERVAL_TIME, TimeUnit.SECONDS);
                isStarted = true;
            }
        }
        
    }
    
    /**
     * the timer check method
     */
    private static void timerCheck()
    {
        // Uses the same lock as put, so a timeout removal and a packet count for the same channel
        // cannot interleave.
        synchronized (cacheLock)
        {
            Iterator<Map.Entry<Channel, ACKCounter>> it = ackCache.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry<Channel, ACKCounter> entry = it.next();
                Channel c = entry.getKey();
                ACKCounter ackCount = entry.getValue();
                // The time counter starts at 0 and rises by one per tick. The tick that finds it
                // at 10 sends, so an ACK goes out on the eleventh tick after the entry is created
                // (about 10 to 11 seconds later).
                if (ackCount.getTimeCounter() >= MAX_TIMER_COUNT)
                {
                    // Removal comes before doAck, so the channel's next packet creates a new
                    // counter instead of reusing this expired one.
                    it.remove();
                    doAck(c);
                }
                else
                {
                    ackCount.incTimeCounter();
                }
            }
        }
    }
    
    /**
     * do ack
     * 
     * @param c
     */
    private static void doAck(final Channel c)
    {
        executorService.execute(new Runnable()
        {
            
            /**
             * @see java.lang.Runnable#run()
             */
            @Override
            public void run()
            {
                // The header takes its version, protocol type and local ID from the channel, and
                // carries one less than the channel's receive-next sequence number; for example,
                // 101 gives 100.
                TEEQXPacketHead packet =
                    new TEEQXPacketHead(c.getTransportVersion(),
                            c.protocolType,
                            (short)6,
                            (short)c.localID,
                            c.getRcvNextSeqNO() - 1L);
                // Runs on a pool thread, so neither the timer thread nor a put caller waits on the
                // send.
                c.cm.sendMessage(packet.getEQXPacketHead());
            }
        });
        
    }
    
    /**
     * cache number increase
     * 
     * @param c
     */
    public static void put(Channel c)
    {
        // Reads isStarted under the same lock that start writes it with, so a completed start is
        // always seen here.
        synchronized (startLock)
        {
            if (!isStarted)
            {
                logger.warn("the EQX ACK Timer is not start.");
                return;
            }
        }
        
        synchronized (cacheLock)
        {
            ACKCounter ackCount = ackCache.get(c);
            // A channel's first packet creates its counter at 1 and returns without the threshold
            // check, since 1 cannot reach MAX_PACKET_COUNT.
            if (null == ackCount)
            {
                ackCount = new ACKCounter();
                ackCount.incPacketCounter();
                ackCache.put(c, ackCount);
                return;
            }
            ackCount.incPacketCounter();
            // Example: the counter is created at 1, and puts 2 through 20 raise it, so the 20th
            // packet removes the entry and triggers the ACK.
            if (ackCount.getPacketCounter() >= MAX_PACKET_COUNT)
            {
                ackCache.remove(c);
                doAck(c);
            }
            
        }
    }
    
}
