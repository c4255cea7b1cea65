/*
 * Batches commands against a Redis Cluster through one Jedis pipeline per master, routing each
 * command to the pipeline that owns its key's CRC16 hash slot in a table built from CLUSTER SLOTS.
 * Each command method checks its arguments, wraps a replay closure in a Request, counts the call
 * in checkAndSync, queues the command and records its Response through saveResponse. doSync
 * flushes every pipeline in parallel, then re-runs any reply that came back as an ASK or MOVED
 * redirection on the target node and writes the result into the caller's Response. Flushes run
 * automatically once enough calls are queued, and explicitly through sync, syncAndReturnAll,
 * syncAndReturn and close.
 */
package com.huawei.medis;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import redis.clients.jedis.BitPosParams;
import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisClusterCommand;
import redis.clients.jedis.JedisSlotBasedConnectionHandler;
import redis.clients.jedis.ListPosition;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.Tuple;
import redis.clients.jedis.exceptions.JedisAskDataException;
import redis.clients.jedis.exceptions.JedisDataException;
import redis.clients.jedis.exceptions.JedisException;
import redis.clients.jedis.exceptions.JedisMovedDataException;
import redis.clients.jedis.params.SetParams;
import redis.clients.jedis.util.JedisClusterCRC16;

/**
 * The response lists, request list and counters are plain fields that the command methods change
 * without locking. Only the slot, pipeline, connection and syncer maps are ConcurrentHashMaps,
 * because the background rebuild thread replaces their entries while command threads read them.
 */
public class ClusterBatch implements Batch {

    /**
     * Queued calls allowed per master between automatic flushes. parseAndBuild multiplies it by
     * the master count, so three masters flush after every 768 counted calls and four masters
     * after every 1024.
     */
    private static final long MAX_REQUEST_COUNT_PER_PIPELINE = 256;
    /**
     * Current automatic-flush threshold. It is atomic because the rebuild thread writes it in
     * parseAndBuild while command threads read it in checkAndSync. The initial 256 is replaced by
     * the first successful build during construction.
     */
    private AtomicLong maxRequestCountBeforeDosync = new AtomicLong(MAX_REQUEST_COUNT_PER_PIPELINE);
    /**
     * Ceiling on calls counted between explicit syncs. The 300001st call since the last
     * cleanRecord throws before anything is queued, which caps how many Response objects
     * allResponse can collect.
     */
    private static final long MAX_REQUEST_COUNT_BEFORE_CALL_SYNC = 300000;
    private static final int DEFAULT_BATCH_TIMEOUT = 300000;

    /**
     * Calls counted since the last flush of any kind. checkAndSync compares it with
     * maxRequestCountBeforeDosync and sets it back to zero after each automatic doSync, and
     * cleanRecord zeroes it too.
     */
    private AtomicLong requestCountBeforeDosync = new AtomicLong(0);
    /**
     * Calls counted since the last cleanRecord. Automatic flushes do not reset it, so it measures
     * the span between the caller's own sync, syncAndReturnAll or syncAndReturn calls.
     */
    private AtomicLong totalRequestCountBeforeCallSync = new AtomicLong(0);

    /**
     * Seed nodes from the constructor. buildSlot2Pipeline asks them for the slot layout in
     * iteration order and stops at the first one that answers.
     */
    private Set<HostAndPort> hosts;
    
    // slot to pipelines map
    private ConcurrentHashMap<Integer, Pipeline> slot2PipelineMap;
    /**
     * Jedis connection per master, keyed host:port exactly like allPipelinesMap and syncersMap.
     * close() closes every entry, and parseAndBuild closes the entries of masters that no longer
     * appear in the slot layout.
     */
    private ConcurrentHashMap<String, Jedis> allJedisMap;
    /**
     * Pipeline per master keyed host:port. Its size at construction fixes the sync thread pool,
     * and its size after each build sets the automatic-flush threshold.
     */
    private ConcurrentHashMap<String, Pipeline> allPipelinesMap;
    /**
     * Single-thread executor for slot-table rebuilds with a one-place queue and DiscardPolicy, so
     * at most one rebuild runs and one waits. Any further sendToRebuild call in that state is
     * dropped without notice.
     */
    private ThreadPoolExecutor rebuildExecutor;
    /**
     * The one SlotUpdater task that every sendToRebuild submits. It carries the password needed to
     * authenticate new master connections.
     */
    private Runnable slotUpdater;
    /**
     * Syncer per master keyed like allPipelinesMap. doSync submits all values, so removing a key
     * here stops that pipeline from being flushed by later syncs.
     */
    private ConcurrentHashMap<String, Syncer> syncersMap;
    /**
     * Fixed pool sized to the master count at construction, with an equally sized bounded queue
     * and CallerRunsPolicy. If later rebuilds add masters beyond that capacity, the extra Syncers
     * run on the calling thread instead of being rejected.
     */
    private ThreadPoolExecutor syncExecutor;
    /**
     * Futures of the doSync in progress. The list is cleared at the start of each doSync and
     * reused rather than reallocated.
     */
    private List<Future<?>> syncFutureList;

    // all responses
    private List<Response<?>> allResponse;
    /**
     * Latest Response per routing key, read by syncAndReturn. A second command on the same key
     * replaces the first entry, so only the last reply per key can be looked up.
     */
    private Map<String, Response<?>> responsesMap;
    /**
     * Responses queued since the last doSync, in queue order. doSync scans it for redirected
     * replies and then clears it, while allResponse keeps growing until cleanRecord.
     */
    private ArrayList<Response<?>> tmpResponseList;
    /**
     * Requests parallel to tmpResponseList: entry i holds the replay closure for response i, so
     * saveResponse and doSync always append and clear both lists together.
     */
    private ArrayList<Request<?>> tmpRequestList;

    /**
     * Jedis cluster connection handler with its own slot cache and pools. doSync uses it to open
     * connections to redirect targets and to refresh its cache on MOVED, and every
     * JedisClusterCommand is built with it.
     */
    private JedisSlotBasedConnectionHandler connectionHandler;
    /**
     * Redirect limit handed to each JedisClusterCommand. doSync replays through execute directly,
     * one attempt per redirected reply, so this count does not govern those replays.
     */
    private final int maxRedirections = 5;

    private static final Logger logger = LogManager.getLogger(ClusterBatch.class);

    /**
     * constructor.
     *
     * @param nodes
     *            Set&lt;HostAndPort&gt;
     * @param poolConfig
     *            PoolConfig
     * @param timeout
     *            int
     * @param pwd
     *            String
     */
    public ClusterBatch(Set<HostAndPort> nodes, GenericObjectPoolConfig poolConfig, int timeout, String pwd) {
        // A failed slot-table build is logged rather than thrown, so the constructor does not fail
        // on it and still creates the connection handler below.
        try {
            initClusterMedis(nodes, pwd);
        } catch (BatchException e) {
            logger.error("BatchException " + e);
        }
        // Connect and socket timeouts are both set to timeout. This handler's pooled connections
        // serve only redirect replays and stay separate from the pipelines' own Jedis connections.
        connectionHandler = new JedisSlotBasedConnectionHandler(
                nodes, poolConfig, timeout, timeout, pwd);
    }

    /**
     * Allocates all bookkeeping, builds the slot table, then sizes syncExecutor from the resulting
     * pipeline count. The build must come first because the pool dimensions read allPipelinesMap.
     * Null or empty nodes throw BatchException before anything is allocated.
     */
    private void initClusterMedis(Set<HostAndPort> nodes, String pwd) throws BatchException {
        if (null != nodes && nodes.size() > 0) {
            this.hosts = nodes;
            slot2PipelineMap = new ConcurrentHashMap<Integer, Pipeline>();
            allJedisMap = new ConcurrentHashMap<String, Jedis>();
            allPipelinesMap = new ConcurrentHashMap<String, Pipeline>();
            syncersMap = new ConcurrentHashMap<String, Syncer>();
            syncFutureList = new ArrayList<Future<?>>();
            allResponse = new ArrayList<Response<?>>();
            tmpResponseList = new ArrayList<Response<?>>();
            tmpRequestList = new ArrayList<Request<?>>();
            responsesMap = new HashMap<String, Response<?>>();
            // If this build throws, the method exits here and neither executor below is created.
            buildSlot2Pipeline(pwd);
            // With three masters this gives three threads and a queue of three, so six Syncers can
            // be pending at once before CallerRunsPolicy runs the next one on the caller.
            syncExecutor = new ThreadPoolExecutor(allPipelinesMap.size(), allPipelinesMap.size(), 0,
                    TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(allPipelinesMap.size()),
                    new ThreadPoolExecutor.CallerRunsPolicy());
            slotUpdater = new SlotUpdater(pwd);
            rebuildExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new ArrayBlockingQueue<Runnable>(1), new ThreadPoolExecutor.DiscardPolicy());
        } else {
            throw new BatchException("no input HostAndPort");
        }
    }

    /**
     * Creates an unpooled Jedis and authenticates it when a password is given. It returns null
     * when AUTH throws, which parseAndBuild treats as the cue to retry with another host. Without
     * a password no command is sent here, so an unreachable node only shows up at first use.
     */
    private Jedis makeJedis(String host, int port, String pwd) {
        Jedis jedis = new Jedis(host, port);
        try {
            if (pwd != null) {
                jedis.auth(pwd);
            }
        } catch (Exception e) {
            logger.warn("makeJedis : host " + jedis.getClient().getHost() + " and port "
                    + jedis.getClient().getPort() + " " + e);
            return null;
        }
        return jedis;
    }

    /**
     * Asks the seed nodes one at a time for CLUSTER SLOTS and applies the first reply that parses.
     * Any exception from a node, including the null-pointer failure when makeJedis returned null,
     * is logged and the next node is tried. It throws BatchException only after every seed failed,
     * and it runs both at construction and on the rebuild thread.
     */
    private void buildSlot2Pipeline(String pwd) throws BatchException {
        boolean buildSuccess = false;
        Iterator<HostAndPort> iter = hosts.iterator();
        while (iter.hasNext()) {
            HostAndPort node = iter.next();
            Jedis jedis = makeJedis(node.getHost(), node.getPort(), pwd);
            try {
                // Each reply entry is [firstSlot, lastSlot, [masterHost, masterPort, ...],
                // replicas...]; parseAndBuild reads only the master part of each entry.
                List<Object> resultList = jedis.clusterSlots();
                parseAndBuild(resultList, pwd, node.getHost());
                buildSuccess = true;
            } catch (Exception e) {
                // exception found , try next node
                logger.error(node + " BatchException");
            } finally {
                // Closes the discovery connection to the seed. Pipelines use their own
                // connections, which parseAndBuild opened through makeJedis.
                if (jedis != null) {
                    jedis.close();
                }
            }

            if (buildSuccess) {
                // success , break;
                break;
            }
        }
        if (!buildSuccess) {
            throw new BatchException("build fail! may be redis server is not ok!");
        }
    }

    /**
     * Applies one CLUSTER SLOTS reply. A master already known by host:port keeps its pipeline; an
     * unknown master gets a new connection, pipeline and Syncer; every slot of each range is
     * pointed at that pipeline. Masters known before but absent from the reply are flushed,
     * removed and closed, and the automatic-flush threshold is rescaled to the new master count.
     * host is the seed that answered and serves as a fallback address.
     */
    private void parseAndBuild(List<Object> resultList, String pwd, String host) {
        // Snapshot of known masters before this reply. After removing those seen again, what
        // remains are the masters that lost all their slots.
        Set<String> oldPipelines = new HashSet<>(allPipelinesMap.keySet());
        Set<String> inUsedOldPipelines = new HashSet<>();
        for (Object object : resultList) {
            List slotRangeInfoList = (List) object;
            // Slot bounds arrive as Long and the range is inclusive, so [0, 5460] covers 5461
            // slots.
            Long slotMinLong = (Long) slotRangeInfoList.get(0);
            Long slotmaxLong = (Long) slotRangeInfoList.get(1);
            int slotMin = slotMinLong.intValue();
            int slotMax = slotmaxLong.intValue();
            List masterInfo = (List) slotRangeInfoList.get(2);
            // The master host arrives as raw bytes and getIPStr turns it into a String.
            byte[] hostByteArr = (byte[]) masterInfo.get(0);
            String masterHost = getIPStr(hostByteArr);
            Long portLong = (Long) masterInfo.get(1);
            int masterPort = portLong.intValue();
            String pipelineKey = masterHost + ":" + masterPort;
            Pipeline pipeline = null;
            // A master already present keeps its pipeline, so commands already queued on it
            // survive the rebuild and are flushed by the next doSync.
            if (allPipelinesMap.containsKey(pipelineKey)) {
                pipeline = allPipelinesMap.get(pipelineKey);
                inUsedOldPipelines.add(pipelineKey);
            } else {
                // local ip
                Jedis jedis = makeJedis(masterHost, masterPort, pwd);
                // makeJedis returns null only when AUTH fails. The retry keeps the master's port
                // but uses the seed node's host. If that also returns null, pipelined() throws and
                // buildSlot2Pipeline logs it and moves to the next seed.
                if (jedis == null) {
                    // host/node ip
                    jedis = makeJedis(host, masterPort, pwd);
                }
                pipeline = jedis.pipelined();
                allJedisMap.put(pipelineKey, jedis);
                allPipelinesMap.put(pipelineKey, pipeline);
                // Each new master gets its own Syncer over this pipeline, so the next doSync
                // flushes it too.
                Syncer syncer = new Syncer(pipeline);
                syncersMap.put(pipelineKey, syncer);
            }
            // Every slot in the range is written separately, so a fully covered table holds 16384
            // entries that point at a few pipelines. Slots missing from the reply keep whatever
            // pipeline they had before.
            Integer slot = slotMin;
            while (slot <= slotMax) {
                slot2PipelineMap.put(slot, pipeline);
                slot++;
            }
        }
        // Leaves only the masters that were known before but did not appear in this reply.
        oldPipelines.removeAll(inUsedOldPipelines);
        for (String key : oldPipelines) {
            Pipeline oldPipeline = allPipelinesMap.remove(key);
            syncersMap.remove(key);
            // Commands still queued on a removed pipeline are flushed before its connection is
            // closed.
            try {
                oldPipeline.sync();
            } catch (Exception e) {
                logger.error("BatchException " + e);
            }
            // The connection is closed only after the flush, so replies to queued commands can
            // still be read from it.
            allJedisMap.remove(key).close();
        }
        // Threshold is 256 times the master count: 3 masters give 768 and 4 give 1024, so each
        // pipeline averages about 256 queued commands per automatic flush.
        maxRequestCountBeforeDosync.set(MAX_REQUEST_COUNT_PER_PIPELINE * allPipelinesMap.size());
    }

    /**
     * Widens each byte to one char without a charset, so ASCII host strings such as a dotted IPv4
     * address come out unchanged. The result has exactly as many chars as the input has bytes.
     */
    public static String getIPStr(byte[] byteArr) {
        int len = byteArr.length;
        char[] charArr = new char[len];
        for (int i = 0; i < len; i++) {
            charArr[i] = (char) byteArr[i];
        }
        return String.valueOf(charArr);
    }

    /**
     * using hashTag or else key to get pipeline by jedisClusterCRC16 crc16().
     *
     * @param key
     *            String
     * @return Pipeline
     * @throws BatchException
     *             Exception
     */
    private Pipeline getPipeline(String key) throws BatchException {
        // getSlot hashes the text inside the first non-empty {...} hash tag when there is one,
        // otherwise the whole key, and takes CRC16 mod 16384. For example user:{42}:a and
        // user:{42}:b land on the same slot and the same pipeline.
        int slot = JedisClusterCRC16.getSlot(key);
        Pipeline pipeline = slot2PipelineMap.get(slot);
        // A missing entry means no build has mapped this slot. The caller's checkAndSync has
        // already counted the call by the time this throws.
        if (null == pipeline) {
            logger.error("getPipeline : cat not get pipeline");
            throw new BatchException("cat not get pipeline");
        } else {
            return pipeline;
        }
    }

    /**
     * Routes a multi-key command. All of the first keyCount entries must hash to one slot,
     * otherwise BatchException is thrown, and the slot of keys[0] picks the pipeline. eval and
     * evalsha pass their keys, and with the numKeys form the array also holds the script arguments
     * after the keys, so only the first keyCount entries are compared.
     */
    private Pipeline getPipeline(int keyCount, String... keys) throws BatchException {
        if (keys == null || keys.length == 0) {
            throw new BatchException("No way to dispatch this command to Redis Cluster.");
        }

        // For multiple keys, only execute if they all share the same connection
        // slot.
        int slot = JedisClusterCRC16.getSlot(keys[0]);
        // A single element needs no comparison. When keyCount is 0 and several elements are given,
        // the loop compares nothing and keys[0] still decides the slot.
        if (keys.length > 1) {
            for (int i = 1; i < keyCount; i++) {
                int nextSlot = JedisClusterCRC16.getSlot(keys[i]);
                // For example {a}x and {a}y pass because both hash the tag a, while keys without a
                // shared tag usually fall on different slots and are refused.
                if (slot != nextSlot) {
                    String ErrInfo = "No way to dispatch this commands to Redis Cluster"
                            + "because keys have different slots";
                    logger.error("getPipeline : " + ErrInfo);
                    throw new BatchException(ErrInfo);
                }
            }
        }
        Pipeline pipeline = slot2PipelineMap.get(slot);
        if (null == pipeline) {
            throw new BatchException("cat not get pipeline");
        } else {
            return pipeline;
        }
    }

    /**
     * Rebuilds the slot table from the seed hosts on rebuildExecutor's thread. Failures are logged
     * and swallowed, so a failed rebuild never reaches a caller and the executor thread stays
     * usable.
     */
    private class SlotUpdater implements Runnable {
        private String pwd;

        public SlotUpdater(String pwd) {
            this.pwd = pwd;
        }

        @Override
        public void run() {
            try {
                buildSlot2Pipeline(pwd);
            } catch (Exception e) {
                logger.error("BatchException " + e);
            }
        }
    }

    /**
     * Returns at once without waiting for the rebuild. With DiscardPolicy a request that arrives
     * while one rebuild runs and another waits is dropped, and after close shut the executor down,
     * submissions are dropped the same way.
     */
    private void sendToRebuild() {
        rebuildExecutor.submit(slotUpdater);
    }

    /**
     * Flushes one pipeline, reading all its pending replies into their Response objects. There is
     * one instance per master, and it is reused across flushes.
     */
    private static class Syncer implements Runnable {
        private Pipeline pipeline;

        public Syncer(Pipeline pipeline) {
            this.pipeline = pipeline;
        }

        @Override
        public void run() {
            try {
                // Exceptions are logged and rethrown through the future; doSync still waits on
                // the others. That node's responses are then left without values.
                pipeline.sync();
            } catch (Exception e) {
                logger.error("BatchException " + e);
                throw e;
            }
        }
    }

    /**
     * checkAndSync pipeline.
     * @throws BatchException Exception
     */
    private void checkAndSync() throws BatchException {
        // Both counters move before any check, so even a refused call is counted. Once the total
        // passes 300000, every later call throws until sync, syncAndReturnAll or syncAndReturn
        // resets it through cleanRecord.
        long currentCount = requestCountBeforeDosync.incrementAndGet();
        long totalRequestCountLong = totalRequestCountBeforeCallSync.incrementAndGet();
        if (totalRequestCountLong > MAX_REQUEST_COUNT_BEFORE_CALL_SYNC) {
            throw new BatchException("Call sync/syncAndReturnAll/syncAndReturn 1 time at least among every "
                    + MAX_REQUEST_COUNT_BEFORE_CALL_SYNC + " pipeline operations to avoid OOM!");
        }
        // The check runs before the caller queues its command, so the flush sends what was queued
        // so far. With a threshold of 768, the 768th call flushes 767 commands and its own command
        // is queued after the reset.
        if (currentCount >= maxRequestCountBeforeDosync.get()) {
            doSync();
            // The reset follows doSync. If doSync throws, the counter stays at the threshold and
            // the next call triggers another flush.
            requestCountBeforeDosync.set(0);
        }
    }

    /**
     * Replays one redirected command on the given connection and stores its reply in the Response
     * already handed to the caller. The position in allResponse comes from tmpResponseList's
     * offset: with 1000 entries in allResponse and 232 pending, pending index 5 sits at 1000 - 232
     * + 5 = 773. An exception from execute leaves doSync without clearing the pending lists.
     */
    private void runWithRetries(Jedis jedisCluster, Request<?> request, int index, Throwable cause) {
        // execute is called directly, not through JedisClusterCommand's own retry loop, so the
        // command runs once and only on this connection.
        Object data = request.requestType.execute(jedisCluster);
        int allIndex = allResponse.size() - tmpResponseList.size() + index;
        // Overwrites the value of the same Response object the caller already holds. This only
        // works while tmpResponseList has not yet been cleared. doSync's get() has already built
        // that Response with the redirection, which set would not replace, so its value and error
        // are written directly.
        Response<?> response = allResponse.get(allIndex);
        try {
            // Reading the fields by name requires the Jedis Response class to declare private
            // fields named response and exception; if either is absent, the NoSuchFieldException
            // surfaces as a JedisException.
            Field value = Response.class.getDeclaredField("response");
            Field error = Response.class.getDeclaredField("exception");
            value.setAccessible(true);
            error.setAccessible(true);
            value.set(response, data);
            // Clearing the stored exception makes a later get() return the stored value instead of
            // throwing the redirection again.
            error.set(response, null);
        } catch (ReflectiveOperationException e) {
            throw new JedisException(e);
        }
    }

    /**
     * Flushes every pipeline in parallel, waits for all, then checks each Response queued since
     * the last flush. An ASK reply is replayed on the named node after ASKING. A MOVED reply
     * refreshes the handler's slot cache, is replayed on the named node, and queues a rebuild of
     * this batch's own slot table. Other Redis errors stay in their Response for the caller's
     * get(), and a flush failure is rethrown as JedisException after the checks.
     */
    private void doSync() {
        syncFutureList.clear();
        Throwable syncFailure = null;
        // values() is a live view; a rebuild on the other thread can add or remove Syncers during
        // the loop, and ConcurrentHashMap iteration tolerates that without throwing.
        Collection<Syncer> syncers = syncersMap.values();
        for (Syncer syncer : syncers) {
            Future<?> future = syncExecutor.submit(syncer);
            syncFutureList.add(future);
        }
        for (Future<?> future : syncFutureList) {
            try {
                // Waits for every pipeline. Errors are logged and rethrown at the end, so the
                // checks below still run for pipelines that did flush.
                future.get();
            } catch (InterruptedException e) {
                logger.error("InterruptedException " + e);
            } catch (ExecutionException e) {
                logger.error("ExecutionException " + e);
                // When several pipelines fail, only the cause from the last failing future in the
                // list is kept and rethrown.
                syncFailure = e.getCause();
            }
        }
        
        // The emptiness check skips the scan when nothing was queued since the last flush.
        if (null != tmpResponseList && !tmpResponseList.isEmpty()) {
            for (int i = 0; i < tmpResponseList.size(); i++) {
                Request<?> request = tmpRequestList.get(i);
                try {
                    // get() builds the reply from the flushed data. A reply that was a Redis error
                    // throws JedisDataException, and only its ASK and MOVED subclasses are handled
                    // below.
                    tmpResponseList.get(i).get();
                } catch (JedisDataException jre) {
                    Jedis connection = null;
                    try {
                        // The pipelined reply holds the redirection exception itself.
                        if (jre instanceof JedisAskDataException) {
                            JedisAskDataException jask = (JedisAskDataException) jre;
                            HostAndPort targetNode = jask.getTargetNode();
                            connection = this.connectionHandler.getConnectionFromNode(targetNode);
                            // ASKING has to come first on the same connection so the importing
                            // node accepts one command for a slot it does not own yet. ASK changes
                            // neither slot table.
                            connection.asking();
                            runWithRetries(connection, request, i, jre.getCause());
                        } else if (jre instanceof JedisMovedDataException) {
                            // The handler's cache is refreshed before the replay so later handler
                            // lookups see the new owner. This batch's own slot table is rebuilt
                            // later, on the rebuild thread.
                            this.connectionHandler.renewSlotCache();
                            JedisMovedDataException jask = (JedisMovedDataException) jre;
                            HostAndPort targetNode = jask.getTargetNode();
                            connection = this.connectionHandler.getConnectionFromNode(targetNode);
                            runWithRetries(connection, request, i, jre.getCause());
                            sendToRebuild();
                        }
                    } finally {
                        // Connections from the handler come from its pools, and close hands them
                        // back.
                        if (connection != null) {
                            connection.close();
                        }
                    }
                }
            }
            // Cleared only after the scan, so runWithRetries's offset arithmetic sees the full
            // pending list. allResponse is kept for syncAndReturnAll.
            tmpResponseList.clear();
            tmpRequestList.clear();
        }
        if (syncFailure != null) {
            throw new JedisException("pipeline flush failed", syncFailure);
        }
    }

    /**
     * Resets both counters and drops every recorded Response and Request. Response objects already
     * returned to callers keep their values.
     */
    private void cleanRecord() {
        requestCountBeforeDosync.set(0);
        totalRequestCountBeforeCallSync.set(0);
        responsesMap.clear();
        allResponse.clear();
        tmpResponseList.clear();
        tmpRequestList.clear();
    }

    /**
     * sync pipeline.
     */
    @Override
    public void sync() {
        // Flushes and discards the records without reading replies. If doSync throws, cleanRecord
        // does not run, so the records and the total counter remain for another attempt.
        doSync();
        cleanRecord();
    }

    /**
     * syncAndReturnAll pipeline.
     *
     * @return List&lt;Object&gt;
     * @throws BatchException
     *             Exception
     */
    @Override
    public List<Object> syncAndReturnAll() throws BatchException {
        // Returns one entry per recorded command in call order, including commands flushed
        // automatically since the last explicit sync. A reply that is a Redis error appears as its
        // JedisDataException instead of aborting the list; set k v, get k and incr n on a fresh
        // batch and empty keys give [OK, v, 1].
        doSync();
        if (!allResponse.isEmpty()) {
            List<Object> formatted = new ArrayList<Object>();
            for (Response<?> response : allResponse) {
                try {
                    formatted.add(response.get());
                } catch (JedisDataException e) {
                    logger.error("syncAndReturnAll : " + e);
                    formatted.add(e);
                }
            }
            cleanRecord();
            return formatted;
        }

        cleanRecord();
        // Collections.emptyList() is immutable, so callers must not add to the result in this
        // case.
        return Collections.emptyList();
    }

    /**
     * syncAndReturn pipeline.
     * @param keys String[]
     * @return List&lt;Object&gt;
     * @throws BatchException
     *             Exception
     */
    @Override
    public List<Object> syncAndReturn(String[] keys) throws BatchException {
        // Returns replies in the order of the keys argument, each taken from the latest command
        // recorded under that key; a key with no recorded command yields null. After set a v, get
        // a and set b w, asking for [a, c, b] gives [v, null, OK]. eval and evalsha are recorded
        // under the script or SHA text.
        doSync();
        // When nothing was recorded the result is an empty list, not one null per requested key.
        if (!responsesMap.isEmpty()) {
            List<Object> formatted = new ArrayList<Object>();
            for (String key : keys) {
                try {
                    if (responsesMap.containsKey(key)) {
                        formatted.add(responsesMap.get(key).get());
                    } else {
                        formatted.add(null);
                    }
                } catch (JedisDataException e) {
                    logger.error("syncAndReturn : " + e);
                    formatted.add(e);
                }
            }
            cleanRecord();
            return formatted;
        }
        cleanRecord();
        return Collections.emptyList();
    }

    /**
     * close cluster.
     */
    @Override
    public void close() {
        // Commands already flushed by an automatic doSync are not flushed again, since the counter
        // was reset then. A failed flush is rethrown after the connections are closed.
        try {
            if (requestCountBeforeDosync.get() > 0) {
                sync();
            }
        } finally {
            // shutdown does not wait for a running rebuild or flush task to finish before the
            // connections below are closed.
            rebuildExecutor.shutdown();
            syncExecutor.shutdown();
            // Closes every master connection the pipelines use.
            Collection<Jedis> allJedis = allJedisMap.values();
            for (Jedis jedis : allJedis) {
                jedis.close();
            }
        }
    }

    /**
     * Each command method follows one order: reject null arguments, build a Request whose closure
     * can repeat the command on any given connection for redirect replay, add arguments to
     * paraArray, count the call, route by key, queue on the pipeline and record the Response.
     * Counting comes before routing, so a routing failure is still counted. Unlike the other set
     * overloads, this one also rejects a null value.
     */
    @Override
    public Response<String> set(final String key, final String value) throws NullPointerException, BatchException {
        if (null == key || null == value) {
            logger.error("set : Key or value is null");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        // The closure captures the final parameters, so a replay sends exactly the arguments
        // queued here.
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.set(key, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            // The returned Response holds no value until a flush; calling get() on it earlier
            // makes Jedis throw.
            Response<String> response = pipeline.set(key, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            // A failure while queuing queues a rebuild before rethrowing, and the call has already
            // been counted by checkAndSync.
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues GET; after the flush a missing key yields a null value rather than an error.
     */
    @Override
    public Response<String> get(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("get : key is null");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.get(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.get(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HGET for one field. A null key or field is refused before anything is counted, and a
     * missing field yields null.
     */
    @Override
    public Response<String> hget(final String key, final String field) throws NullPointerException, BatchException {
        if (null == key || null == field) {
            logger.error("hget : key  or field is null");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.hget(key, field);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(field);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.hget(key, field);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HGETALL, so the whole hash arrives as one Map in a single reply; a missing key gives
     * an empty map.
     */
    @Override
    public Response<Map<String, String>> hgetAll(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hgetAll : key is null");
            throw new NullPointerException();
        }
        Request<Map<String, String>> request = new Request<Map<String, String>>(key);
        request.requestType = new JedisClusterCommand<Map<String, String>>(connectionHandler, maxRedirections) {
            @Override
            public Map<String, String> execute(Jedis connection) {
                return connection.hgetAll(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Map<String, String>> response = pipeline.hgetAll(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HINCRBY with a long delta. The reply is the field's value after the increment, e.g. 5
     * on a missing field incremented by 5, and the delta is boxed into paraArray as a Long.
     */
    @Override
    public Response<Long> hincrBy(final String key, final String field, final long value)
            throws NullPointerException, BatchException {
        if (null == key || null == field) {
            logger.error("hincrBy : key or field is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.hincrBy(key, field, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(field);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.hincrBy(key, field, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HKEYS; the field names come back as a Set, empty for a missing key.
     */
    @Override
    public Response<Set<String>> hkeys(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hkeys : key is null");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.hkeys(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.hkeys(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HLEN; the reply counts the hash's fields, 0 for a missing key.
     */
    @Override
    public Response<Long> hlen(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hlen : key is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.hlen(key);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.hlen(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HMGET. The reply lists the values in the order of fields, with null for each absent
     * field, and the same fields array is captured for replay.
     */
    @Override
    public Response<List<String>> hmget(final String key, final String... fields)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hmget : key is null");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.hmget(key, fields);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.hmget(key, fields);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HMSET with the whole map in one command. On a queuing failure the BatchException
     * message also carries key=<key>.
     */
    @Override
    public Response<String> hmset(final String key, final Map<String, String> hash)
            throws NullPointerException, BatchException {
        if (null == key || null == hash) {
            logger.error("hmset : key  or hash is null");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.hmset(key, hash);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(hash);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.hmset(key, hash);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage() + " key=" + key);
        }
    }

    /**
     * Queues HSET for one field; the reply is 1 when the field was created and 0 when an existing
     * field was overwritten.
     */
    @Override
    public Response<Long> hset(final String key, final String field, final String value)
            throws NullPointerException, BatchException {
        if (null == key || null == field || null == value) {
            logger.error("hset : key or field or value is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.hset(key, field, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(field);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.hset(key, field, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage());
        }
    }

    /**
     * Queues HSETNX, which writes only when the field is absent: 1 when written, 0 when it already
     * existed. From here on, queuing failures are rethrown with e.getCause() alongside the
     * message.
     */
    @Override
    public Response<Long> hsetnx(final String key, final String field, final String value)
            throws NullPointerException, BatchException {
        if (null == key || null == field || null == value) {
            logger.error("hsetnx : key or field or value is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.hsetnx(key, field, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(field);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.hsetnx(key, field, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues HVALS; the values come back as a List, empty for a missing key.
     */
    @Override
    public Response<List<String>> hvals(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hvals : key is null");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.hvals(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.hvals(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues INCR; the reply is the value after incrementing, so a missing key yields 1.
     */
    @Override
    public Response<Long> incr(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("incr : key is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.incr(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.incr(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues HDEL for several fields of one hash; the reply counts the fields actually removed,
     * and the fields array is stored as a single paraArray element.
     */
    @Override
    public Response<Long> hdel(final String key, final String... fields) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hdel : key is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.hdel(key, fields);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(fields);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.hdel(key, fields);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues HEXISTS; only key is checked for null, and the reply is true when the field is
     * present.
     */
    @Override
    public Response<Boolean> hexists(final String key, final String field) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("hexists : key or field is null");
            throw new NullPointerException();
        }
        Request<Boolean> request = new Request<Boolean>(key);
        request.requestType = new JedisClusterCommand<Boolean>(connectionHandler, maxRedirections) {
            @Override
            public Boolean execute(Jedis connection) {
                return connection.hexists(key, field);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(field);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Boolean> response = pipeline.hexists(key, field);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues HINCRBYFLOAT; the reply is the new value as a Double, e.g. 1.5 incremented by 0.25
     * gives 1.75.
     */
    @Override
    public Response<Double> hincrByFloat(final String key, final String field, final double increment)
            throws NullPointerException, BatchException {
        if (null == key || null == field) {
            logger.error("hincrByFloat : key or field or increment is null");
            throw new NullPointerException();
        }
        Request<Double> request = new Request<Double>(key);
        request.requestType = new JedisClusterCommand<Double>(connectionHandler, maxRedirections) {
            @Override
            public Double execute(Jedis connection) {
                return connection.hincrByFloat(key, field, increment);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(field);
        request.paraArray.add(increment);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Double> response = pipeline.hincrByFloat(key, field, increment);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues INCRBY with a long amount; the reply is the new value, e.g. 10 on a missing key
     * incremented by 10.
     */
    @Override
    public Response<Long> incrBy(final String key, final long integer) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("incrBy : key or integer  is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.incrBy(key, integer);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(integer);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.incrBy(key, integer);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZADD for one member; the reply is 1 when the member is new and 0 when only its score
     * changed.
     */
    @Override
    public Response<Long> zadd(final String key, final double score, final String member)
            throws NullPointerException, BatchException {
        if (null == key || null == member) {
            logger.error("zadd : key or member is null");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zadd(key, score, member);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(score);
        request.paraArray.add(member);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zadd(key, score, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZADD for a whole member-to-score map in one command; the reply counts the members
     * that were newly added.
     */
    @Override
    public Response<Long> zadd(final String key, final Map<String, Double> scoreMembers)
            throws NullPointerException, BatchException {
        if (null == key || null == scoreMembers) {
            logger.error("zadd : key or scoreMembers is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zadd(key, scoreMembers);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(scoreMembers);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zadd(key, scoreMembers);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZCARD; the reply is the sorted set's size, 0 for a missing key.
     */
    @Override
    public Response<Long> zcard(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zcard : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zcard(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zcard(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZCOUNT with inclusive numeric bounds; e.g. scores 1, 2 and 3 with min 2 and max 3
     * count 2.
     */
    @Override
    public Response<Long> zcount(final String key, final double min, final double max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zcount : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zcount(key, min, max);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(min);
        request.paraArray.add(max);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zcount(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZCOUNT with string bounds, which allow exclusive forms such as (2 and the infinities
     * -inf and +inf.
     */
    @Override
    public Response<Long> zcount(final String key, final String min, final String max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zcount : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zcount(key, min, max);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(min);
        request.paraArray.add(max);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zcount(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZINCRBY; the reply is the member's new score, and a missing member starts from 0.
     */
    @Override
    public Response<Double> zincrby(final String key, final double score, final String member)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zincrby : key  is null ");
            throw new NullPointerException();
        }
        Request<Double> request = new Request<Double>(key);
        request.requestType = new JedisClusterCommand<Double>(connectionHandler, maxRedirections) {
            @Override
            public Double execute(Jedis connection) {
                return connection.zincrby(key, score, member);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(score);
        request.paraArray.add(member);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Double> response = pipeline.zincrby(key, score, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGE by rank. start and end are inclusive and negative ranks count from the end, so
     * 0 and -1 return every member in ascending score order.
     */
    @Override
    public Response<Set<String>> zrange(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrange : key  is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrange(key, start, end);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(start);
        request.paraArray.add(end);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrange(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREMRANGEBYRANK with inclusive ranks; 0 and 1 remove the two lowest-scored members,
     * and the reply counts the members removed.
     */
    @Override
    public Response<Long> zremrangeByRank(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zremrangeByRank : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zremrangeByRank(key, start, end);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(start);
        request.paraArray.add(end);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zremrangeByRank(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SET with options from toSetParams; e.g. NX, EX, 10 sends SET key value NX EX 10. With
     * NX or XX the reply is null when the condition blocks the write.
     */
    @Override
    public Response<String> set(final String key, final String value, final String nxxx, final String expx,
            final long time) throws BatchException {
        if (null == key) {
            logger.error("set : key  is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                // nxxx and expx are mapped by toSetParams; a null or other word adds no option.
                return connection.set(key, value, toSetParams(nxxx, expx, time));
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(value);
        request.paraArray.add(nxxx);
        request.paraArray.add(expx);
        request.paraArray.add(time);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.set(key, value, toSetParams(nxxx, expx, time));
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues DEL for one key; the reply is 1 when the key existed and 0 otherwise.
     */
    @Override
    public Response<Long> del(final String key) throws BatchException {
        if (null == key) {
            logger.error("del : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.del(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.del(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EXISTS for one key, replying true or false.
     */
    @Override
    public Response<Boolean> exists(final String key) throws BatchException {
        if (null == key) {
            logger.error("exists : key  is null ");
            throw new NullPointerException();
        }
        Request<Boolean> request = new Request<Boolean>(key);
        request.requestType = new JedisClusterCommand<Boolean>(connectionHandler, maxRedirections) {
            @Override
            public Boolean execute(Jedis connection) {
                return connection.exists(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Boolean> response = pipeline.exists(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EXPIRE in seconds; the reply is 1 when a timeout was set and 0 when the key does not
     * exist.
     */
    @Override
    public Response<Long> expire(final String key, final int seconds) throws BatchException {
        if (null == key) {
            logger.error("expire : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.expire(key, seconds);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(seconds);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.expire(key, seconds);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EXPIREAT with an absolute Unix time in seconds; a time already in the past deletes
     * the key.
     */
    @Override
    public Response<Long> expireAt(final String key, final long unixTime) throws BatchException {
        if (null == key) {
            logger.error("expireAt : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.expireAt(key, unixTime);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(unixTime);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.expireAt(key, unixTime);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues TTL in seconds; the reply is -2 for a missing key and -1 for a key without expiry.
     */
    @Override
    public Response<Long> ttl(final String key) throws BatchException {
        if (null == key) {
            logger.error("ttl : key  is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.ttl(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.ttl(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues GETSET, which stores value and replies with the previous value, null when the key was
     * absent.
     */
    @Override
    public Response<String> getSet(final String key, final String value) throws BatchException {
        if (null == key) {
            logger.error("getSet : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.getSet(key, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.getSet(key, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues DECR; the reply is the value after decrementing, so a missing key yields -1.
     */
    @Override
    public Response<Long> decr(final String key) throws BatchException {
        if (null == key) {
            logger.error("decr : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.decr(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.decr(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues APPEND; the reply is the string's length after appending, e.g. 5 after appending abc
     * to ab.
     */
    @Override
    public Response<Long> append(final String key, final String value) throws BatchException {
        if (null == key) {
            logger.error("append : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.append(key, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.append(key, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SUBSTR with inclusive offsets; e.g. start 0 and end 2 on hello give hel, and negative
     * offsets count from the end.
     */
    @Override
    public Response<String> substr(final String key, final int start, final int end) throws BatchException {
        if (null == key) {
            logger.error("substr : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.substr(key, start, end);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(start);
        request.paraArray.add(end);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.substr(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LPOP; the reply is the removed head element, or null for an empty or missing list.
     */
    @Override
    public Response<String> lpop(final String key) throws BatchException {
        if (null == key) {
            logger.error("lpop : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.lpop(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.lpop(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LLEN; the reply is the list's length, 0 for a missing key.
     */
    @Override
    public Response<Long> llen(final String key) throws BatchException {
        if (null == key) {
            logger.error("llen : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.llen(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.llen(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues RPUSH of all strings in argument order; the reply is the list length afterwards, e.g.
     * 3 after pushing a, b and c onto an empty list.
     */
    @Override
    public Response<Long> rpush(final String key, final String... strings) throws BatchException {
        if (null == key) {
            logger.error("rpush : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.rpush(key, strings);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(strings);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.rpush(key, strings);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues RPOP; the reply is the removed tail element, or null for an empty or missing list.
     */
    @Override
    public Response<String> rpop(final String key) throws BatchException {
        if (null == key) {
            logger.error("rpop : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.rpop(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.rpop(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SADD; the reply counts only the members not already in the set, so a duplicate counts
     * 0.
     */
    @Override
    public Response<Long> sadd(final String key, final String... members) throws BatchException {
        if (null == key) {
            logger.error("sadd : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.sadd(key, members);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(members);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.sadd(key, members);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SMEMBERS; all members come back as one Set, empty for a missing key.
     */
    @Override
    public Response<Set<String>> smembers(final String key) throws BatchException {
        if (null == key) {
            logger.error("smembers : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.smembers(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.smembers(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SORT with default options, a numeric ascending sort of the list, set or sorted set.
     */
    @Override
    public Response<List<String>> sort(final String key) throws BatchException {
        if (null == key) {
            logger.error("sort : key is null ");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.sort(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.sort(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LPUSH; each string is pushed to the head in turn, so a, b, c end up ordered c, b, a,
     * and the reply is the new length.
     */
    @Override
    public Response<Long> lpush(final String key, final String... strings) throws BatchException {
        if (null == key) {
            logger.error("type : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.lpush(key, strings);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(strings);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.lpush(key, strings);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues TYPE; the reply names the stored type, or none for a missing key.
     */
    @Override
    public Response<String> type(final String key) throws BatchException {
        if (null == key) {
            logger.error("type : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.type(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.type(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LSET at an index that may be negative to count from the tail; an out-of-range index
     * makes the reply an error.
     */
    @Override
    public Response<String> lset(final String key, final long index, final String value) throws BatchException {
        if (null == key) {
            logger.error("lset : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.lset(key, index, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(index);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.lset(key, index, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SCARD; the reply is the set's size, 0 for a missing key.
     */
    @Override
    public Response<Long> scard(final String key) throws BatchException {
        if (null == key) {
            logger.error("scard : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.scard(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.scard(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SPOP, removing and returning one random member, or null for an empty or missing set.
     */
    @Override
    public Response<String> spop(final String key) throws BatchException {
        if (null == key) {
            logger.error("spop : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.spop(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.spop(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SREM; the reply counts only the members that were present and removed.
     */
    @Override
    public Response<Long> srem(final String key, final String... members) throws BatchException {
        if (null == key) {
            logger.error("srem : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.srem(key, members);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(members);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.srem(key, members);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SISMEMBER, replying true when member belongs to the set.
     */
    @Override
    public Response<Boolean> sismember(final String key, final String member) throws BatchException {
        if (null == key) {
            logger.error("sismember : key is null ");
            throw new NullPointerException();
        }
        Request<Boolean> request = new Request<Boolean>(key);
        request.requestType = new JedisClusterCommand<Boolean>(connectionHandler, maxRedirections) {
            @Override
            public Boolean execute(Jedis connection) {
                return connection.sismember(key, member);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(member);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Boolean> response = pipeline.sismember(key, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LINDEX; a negative index counts from the tail, e.g. -1 is the last element, and an
     * out-of-range index yields null.
     */
    @Override
    public Response<String> lindex(final String key, final long index) throws BatchException {
        if (null == key) {
            logger.error("lindex : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.lindex(key, index);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(index);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.lindex(key, index);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LINSERT before or after the first occurrence of pivot; the reply is the new length,
     * -1 when pivot is absent and 0 when the key is missing.
     */
    @Override
    public Response<Long> linsert(final String key, final ListPosition where, final String pivot, final String value)
            throws BatchException {
        if (null == key) {
            logger.error("linsert : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.linsert(key, where, pivot, value);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(where);
        request.paraArray.add(pivot);
        request.paraArray.add(value);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.linsert(key, where, pivot, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LRANGE with inclusive indexes; 0 and -1 return the whole list.
     */
    @Override
    public Response<List<String>> lrange(final String key, final long start, final long end) throws BatchException {
        if (null == key) {
            logger.error("lrange : key is null ");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.lrange(key, start, end);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(start);
        request.paraArray.add(end);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.lrange(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SORT with the given SortingParams; only key is added to paraArray, while the closure
     * captures the parameters for replay.
     */
    @Override
    public Response<List<String>> sort(final String key, final SortingParams sortingParameters) throws BatchException {
        if (null == key) {
            logger.error("sort : key is null ");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.sort(key, sortingParameters);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.sort(key, sortingParameters);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues BLPOP for one key. The reply is a two-element list of key and popped value, or null
     * when timeout seconds pass, so this node's flush can wait that long.
     */
    @Override
    public Response<List<String>> blpop(final int timeout, final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("blpop : key is null ");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.blpop(timeout, key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.blpop(timeout, key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues BRPOP for one key, popping from the tail with the same waiting behaviour as blpop
     * during the flush.
     */
    @Override
    public Response<List<String>> brpop(final int timeout, final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("brpop : key is null ");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.brpop(timeout, key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.brpop(timeout, key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues DECRBY; the reply is the value after subtracting, e.g. -4 on a missing key
     * decremented by 4.
     */
    @Override
    public Response<Long> decrBy(final String key, final long integer) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("decrBy : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.decrBy(key, integer);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.decrBy(key, integer);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ECHO. Since it has no key, the message text itself is hashed to choose a pipeline and
     * to record the Response.
     */
    @Override
    public Response<String> echo(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("echo : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.echo(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.echo(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PEXPIRE with a timeout in milliseconds; the reply is 1 when set and 0 when the key
     * does not exist.
     */
    @Override
    public Response<Long> pexpire(final String key, final long milliseconds) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("pexpire : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.pexpire(key, milliseconds);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.pexpire(key, milliseconds);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            logger.error("llen : key is null ");
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PEXPIREAT with an absolute Unix time in milliseconds; a past time deletes the key.
     */
    @Override
    public Response<Long> pexpireAt(final String key, final long millisecondsTimestamp)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("pexpireAt : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.pexpireAt(key, millisecondsTimestamp);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.pexpireAt(key, millisecondsTimestamp);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues GETBIT; bits beyond the string's end and bits of a missing key read as false.
     */
    @Override
    public Response<Boolean> getbit(final String key, final long offset) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("getbit : key is null ");
            throw new NullPointerException();
        }
        Request<Boolean> request = new Request<Boolean>(key);
        request.requestType = new JedisClusterCommand<Boolean>(connectionHandler, maxRedirections) {
            @Override
            public Boolean execute(Jedis connection) {
                return connection.getbit(key, offset);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Boolean> response = pipeline.getbit(key, offset);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues GETRANGE with inclusive byte offsets; negative offsets count from the end, so 0 and
     * -1 return the whole value.
     */
    @Override
    public Response<String> getrange(final String key, final long startOffset, final long endOffset)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("getrange : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.getrange(key, startOffset, endOffset);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.getrange(key, startOffset, endOffset);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LPUSHX, which pushes only when the list already exists; the reply is the length
     * afterwards, 0 when nothing was pushed.
     */
    @Override
    public Response<Long> lpushx(final String key, final String... string) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("lpushx : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.lpushx(key, string);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.lpushx(key, string);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LREM; count above zero removes that many matches from the head, below zero from the
     * tail, and zero removes all; the reply counts removals.
     */
    @Override
    public Response<Long> lrem(final String key, final long count, final String value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("lrem : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.lrem(key, count, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.lrem(key, count, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues LTRIM keeping only the inclusive range; e.g. 0 and 99 keep the first hundred
     * elements.
     */
    @Override
    public Response<String> ltrim(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("ltrim : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.ltrim(key, start, end);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.ltrim(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues MOVE to another database index; the reply is 1 when moved and 0 when the key is
     * absent or already exists there.
     */
    @Override
    public Response<Long> move(final String key, final int dbIndex) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("move : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.move(key, dbIndex);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.move(key, dbIndex);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PERSIST; the reply is 1 when a timeout was removed and 0 when there was none.
     */
    @Override
    public Response<Long> persist(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("persist : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.persist(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.persist(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues RPUSHX, which appends only when the list already exists; the reply is the length
     * afterwards.
     */
    @Override
    public Response<Long> rpushx(final String key, final String... string) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("setbit : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.rpushx(key, string);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.rpushx(key, string);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SETBIT; the reply is the bit's previous value, and the string grows with zero bits
     * when offset lies past its end.
     */
    @Override
    public Response<Boolean> setbit(final String key, final long offset, final boolean value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("setbit : key is null ");
            throw new NullPointerException();
        }
        Request<Boolean> request = new Request<Boolean>(key);
        request.requestType = new JedisClusterCommand<Boolean>(connectionHandler, maxRedirections) {
            @Override
            public Boolean execute(Jedis connection) {
                return connection.setbit(key, offset, value);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Boolean> response = pipeline.setbit(key, offset, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SETEX, setting value with an expiry in seconds in one command.
     */
    @Override
    public Response<String> setex(final String key, final int seconds, final String value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("setex : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.setex(key, seconds, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.setex(key, seconds, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SETNX; the reply is 1 when the key was set and 0 when it already existed.
     */
    @Override
    public Response<Long> setnx(final String key, final String value) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("setnx : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.setnx(key, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.setnx(key, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SETRANGE, overwriting from byte offset and padding with zero bytes when offset lies
     * past the end; the reply is the new length.
     */
    @Override
    public Response<Long> setrange(final String key, final long offset, final String value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("setrange : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.setrange(key, offset, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.setrange(key, offset, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SRANDMEMBER for one member without removing it; null for an empty or missing set.
     */
    @Override
    public Response<String> srandmember(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("srandmember : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.srandmember(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.srandmember(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues STRLEN; the reply is the value's length, 0 for a missing key.
     */
    @Override
    public Response<Long> strlen(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("strlen : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.strlen(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.strlen(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE with inclusive numeric bounds, returning members in ascending score
     * order.
     */
    @Override
    public Response<Set<String>> zrangeByScore(final String key, final double min, final double max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrangeByScore(key, min, max);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrangeByScore(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE with string bounds, so exclusive ( bounds and -inf or +inf can be used.
     */
    @Override
    public Response<Set<String>> zrangeByScore(final String key, final String min, final String max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrangeByScore(key, min, max);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrangeByScore(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE with LIMIT applied after the score filter; offset 10 and count 5 return
     * the 11th to 15th matches.
     */
    @Override
    public Response<Set<String>> zrangeByScore(final String key, final double min,
            final double max, final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrangeByScore(key, min, max, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrangeByScore(key, min, max, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE WITHSCORES; each Tuple pairs a member with its score.
     */
    @Override
    public Response<Set<Tuple>> zrangeByScoreWithScores(final String key, final double min, final double max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrangeByScoreWithScores(key, min, max);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrangeByScoreWithScores(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE WITHSCORES with LIMIT offset and count applied after the score filter.
     */
    @Override
    public Response<Set<Tuple>> zrangeByScoreWithScores(final String key, final double min,
            final double max, final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrangeByScoreWithScores(key, min, max, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrangeByScoreWithScores(key, min, max, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE; the bounds are given max first, then min, and members come back in
     * descending score order.
     */
    @Override
    public Response<Set<String>> zrevrangeByScore(final String key, final double max, final double min)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrangeByScore(key, max, min);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrangeByScore(key, max, min);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE with string bounds, max first, allowing exclusive ( forms and the
     * infinities.
     */
    @Override
    public Response<Set<String>> zrevrangeByScore(final String key, final String max, final String min)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrangeByScore(key, max, min);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrangeByScore(key, max, min);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE with LIMIT; offset 0 and count 3 return the three highest-scored
     * matches.
     */
    @Override
    public Response<Set<String>> zrevrangeByScore(final String key, final double max,
            final double min, final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrangeByScore(key, max, min, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrangeByScore(key, max, min, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE WITHSCORES, max first, returning Tuples in descending score order.
     */
    @Override
    public Response<Set<Tuple>> zrevrangeByScoreWithScores(final String key, final double max, final double min)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrevrangeByScoreWithScores(key, max, min);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrevrangeByScoreWithScores(key, max, min);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE WITHSCORES with LIMIT offset and count applied after the score
     * filter.
     */
    @Override
    public Response<Set<Tuple>> zrevrangeByScoreWithScores(final String key, final double max,
            final double min, final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrevrangeByScoreWithScores(key, max, min, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrevrangeByScoreWithScores(key, max, min, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGE WITHSCORES by inclusive rank; 0 and -1 return every member with its score.
     */
    @Override
    public Response<Set<Tuple>> zrangeWithScores(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrangeWithScores(key, start, end);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrangeWithScores(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANK; the reply is the member's zero-based rank in ascending order, or null when
     * absent.
     */
    @Override
    public Response<Long> zrank(final String key, final String member) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrank : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zrank(key, member);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zrank(key, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREM for one or more members; the reply counts the members actually removed.
     */
    @Override
    public Response<Long> zrem(final String key, final String... member) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrem : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zrem(key, member);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zrem(key, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            logger.error("llen : key is null ");
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREMRANGEBYSCORE with inclusive numeric bounds; the reply counts the members removed.
     */
    @Override
    public Response<Long> zremrangeByScore(final String key, final double start, final double end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zremrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zremrangeByScore(key, start, end);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zremrangeByScore(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            logger.error("llen : key is null ");
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGE by inclusive rank from the highest score; 0 and 0 return the top member.
     */
    @Override
    public Response<Set<String>> zrevrange(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrange : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrange(key, start, end);
            }
        };
        request.paraArray.add(key);
        request.paraArray.add(start);
        request.paraArray.add(end);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrange(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGE WITHSCORES by inclusive rank, returning Tuples from the highest score down.
     */
    @Override
    public Response<Set<Tuple>> zrevrangeWithScores(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrevrangeWithScores(key, start, end);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrevrangeWithScores(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANK; the reply is the member's zero-based rank from the highest score, or null
     * when absent.
     */
    @Override
    public Response<Long> zrevrank(final String key, final String member) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrank : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zrevrank(key, member);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zrevrank(key, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZSCORE; the reply is the member's score as a Double, or null when the member or key
     * is absent.
     */
    @Override
    public Response<Double> zscore(final String key, final String member) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zscore : key is null ");
            throw new NullPointerException();
        }
        Request<Double> request = new Request<Double>(key);
        request.requestType = new JedisClusterCommand<Double>(connectionHandler, maxRedirections) {
            @Override
            public Double execute(Jedis connection) {
                return connection.zscore(key, member);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Double> response = pipeline.zscore(key, member);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            logger.error("llen : key is null ");
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZLEXCOUNT with lexicographic bounds such as [a, (b, - or +, meaningful when all
     * members share one score.
     */
    @Override
    public Response<Long> zlexcount(final String key, final String min, final String max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zlexcount : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zlexcount(key, min, max);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zlexcount(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYLEX; - and + select the whole set, and [ or ( mark inclusive or exclusive
     * bounds.
     */
    @Override
    public Response<Set<String>> zrangeByLex(final String key, final String min, final String max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByLex : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrangeByLex(key, min, max);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrangeByLex(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYLEX with LIMIT offset and count applied after the range filter.
     */
    @Override
    public Response<Set<String>> zrangeByLex(final String key, final String min, final String max,
            final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByLex : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrangeByLex(key, min, max, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrangeByLex(key, min, max, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYLEX with max before min, returning members in descending lexicographic
     * order.
     */
    @Override
    public Response<Set<String>> zrevrangeByLex(final String key, final String max, final String min)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByLex : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrangeByLex(key, max, min);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrangeByLex(key, max, min);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYLEX with LIMIT offset and count applied after the range filter.
     */
    @Override
    public Response<Set<String>> zrevrangeByLex(final String key, final String max, final String min,
            final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByLex : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrangeByLex(key, max, min, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrangeByLex(key, max, min, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREMRANGEBYLEX with lexicographic bounds; the reply counts the members removed.
     */
    @Override
    public Response<Long> zremrangeByLex(final String key, final String start, final String end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zremrangeByLex : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zremrangeByLex(key, start, end);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zremrangeByLex(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues BITCOUNT over the whole value; a missing key counts 0.
     */
    @Override
    public Response<Long> bitcount(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("bitcount : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.bitcount(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.bitcount(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues BITCOUNT over an inclusive byte range; 0 and 0 count the set bits of the first byte
     * only.
     */
    @Override
    public Response<Long> bitcount(final String key, final long start, final long end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("bitcount : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.bitcount(key, start, end);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.bitcount(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PFADD; the reply is 1 when the HyperLogLog's estimate changed and 0 otherwise.
     */
    @Override
    public Response<Long> pfadd(final String key, final String... elements)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("pfadd : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.pfadd(key, elements);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.pfadd(key, elements);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PFCOUNT for one key; the reply is the HyperLogLog's approximate number of distinct
     * elements.
     */
    @Override
    public Response<Long> pfcount(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("pfcount : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.pfcount(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.pfcount(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PTTL in milliseconds; -2 means a missing key and -1 a key without expiry.
     */
    @Override
    public Response<Long> pttl(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("pttl : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.pttl(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.pttl(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues RESTORE from bytes produced by DUMP. ttl is in milliseconds with 0 meaning no expiry,
     * and the reply is an error when the key already exists.
     */
    @Override
    public Response<String> restore(final String key, final int ttl, final byte[] serializedValue)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("restore : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.restore(key, ttl, serializedValue);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.restore(key, ttl, serializedValue);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues INCRBYFLOAT; the reply is the new value as a Double, e.g. 10.5 after adding 0.5 to
     * 10.
     */
    @Override
    public Response<Double> incrByFloat(final String key, final double increment)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("incrByFloat : key is null ");
            throw new NullPointerException();
        }
        Request<Double> request = new Request<Double>(key);
        request.requestType = new JedisClusterCommand<Double>(connectionHandler, maxRedirections) {
            @Override
            public Double execute(Jedis connection) {
                return connection.incrByFloat(key, increment);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Double> response = pipeline.incrByFloat(key, increment);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PSETEX with an int millisecond timeout, storing value and its expiry in one command.
     */
    @Override
    @Deprecated
    public Response<String> psetex(final String key, final int milliseconds, final String value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("psetex : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.psetex(key, milliseconds, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.psetex(key, milliseconds, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PSETEX with a long millisecond timeout, storing value and its expiry in one command.
     */
    @Override
    @Deprecated
    public Response<String> psetex(final String key, final long milliseconds, final String value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("psetex : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.psetex(key, milliseconds, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.psetex(key, milliseconds, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SET with only the NX or XX word mapped by toSetParams and no expiry; e.g. xx writes
     * only when the key exists.
     */
    @Override
    public Response<String> set(final String key, final String value, final String nxxx)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("set : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.set(key, value, toSetParams(nxxx, null, 0));
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.set(key, value, toSetParams(nxxx, null, 0));
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SET with an int time widened to long for toSetParams; e.g. XX, PX, 500 overwrites
     * only an existing key and expires it after 500 ms.
     */
    @Override
    public Response<String> set(final String key, final String value, final String nxxx, final String expx,
            final int time) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("set : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.set(key, value, toSetParams(nxxx, expx, time));
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.set(key, value, toSetParams(nxxx, expx, time));
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EVAL without keys. With no key to hash, the script text picks the pipeline and is
     * also the key under which the Response is recorded.
     */
    @Override
    public Response<Object> eval(final String script) throws NullPointerException, BatchException {
        if (null == script) {
            logger.error("eval : script is null ");
            throw new NullPointerException();
        }
        Request<Object> request = new Request<Object>(script);
        request.requestType = new JedisClusterCommand<Object>(connectionHandler, maxRedirections) {
            @Override
            public Object execute(Jedis connection) {
                return connection.eval(script);
            }
        };
        request.paraArray.add(script);
        checkAndSync();
        Pipeline pipeline = getPipeline(script);
        try {
            Response<Object> response = pipeline.eval(script);
            saveResponse(script, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EVAL with explicit keys, which must all share one slot; an empty keys list makes
     * getPipeline throw BatchException, and args are not checked.
     */
    @Override
    public Response<Object> eval(final String script, final List<String> keys, final List<String> args)
            throws NullPointerException, BatchException {
        if (null == script) {
            logger.error("eval : script is null ");
            throw new NullPointerException();
        }
        Request<Object> request = new Request<Object>(script);
        request.requestType = new JedisClusterCommand<Object>(connectionHandler, maxRedirections) {
            @Override
            public Object execute(Jedis connection) {
                return connection.eval(script, keys, args);
            }
        };
        request.paraArray.add(script);
        checkAndSync();
        Pipeline pipeline = getPipeline(keys.size(), keys.toArray(new String[keys.size()]));
        try {
            Response<Object> response = pipeline.eval(script, keys, args);
            saveResponse(script, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EVAL where the first numKeys entries of args are keys; only those entries are
     * compared for a shared slot, e.g. numKeys 2 with {u}a, {u}b and one argument passes.
     */
    @Override
    public Response<Object> eval(final String script, final int numKeys, final String... args)
            throws NullPointerException, BatchException {
        if (null == script) {
            logger.error("eval : script is null ");
            throw new NullPointerException();
        }
        Request<Object> request = new Request<Object>(script);
        request.requestType = new JedisClusterCommand<Object>(connectionHandler, maxRedirections) {
            @Override
            public Object execute(Jedis connection) {
                return connection.eval(script, numKeys, args);
            }
        };
        request.paraArray.add(script);
        checkAndSync();
        Pipeline pipeline = getPipeline(numKeys, args);
        try {
            Response<Object> response = pipeline.eval(script, numKeys, args);
            saveResponse(script, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EVALSHA without keys; the SHA text picks the pipeline, so the script must already be
     * loaded on that node.
     */
    @Override
    public Response<Object> evalsha(final String script) throws NullPointerException, BatchException {
        if (null == script) {
            logger.error("evalsha : script is null ");
            throw new NullPointerException();
        }
        Request<Object> request = new Request<Object>(script);
        request.requestType = new JedisClusterCommand<Object>(connectionHandler, maxRedirections) {
            @Override
            public Object execute(Jedis connection) {
                return connection.evalsha(script);
            }
        };
        request.paraArray.add(script);
        checkAndSync();
        Pipeline pipeline = getPipeline(script);
        try {
            Response<Object> response = pipeline.evalsha(script);
            saveResponse(script, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EVALSHA with explicit keys that must share one slot; an empty list makes getPipeline
     * throw BatchException.
     */
    @Override
    public Response<Object> evalsha(final String sha1, final List<String> keys, final List<String> args)
            throws NullPointerException, BatchException {
        if (null == sha1) {
            logger.error("evalsha : sha1 is null ");
            throw new NullPointerException();
        }
        Request<Object> request = new Request<Object>(sha1);
        request.requestType = new JedisClusterCommand<Object>(connectionHandler, maxRedirections) {
            @Override
            public Object execute(Jedis connection) {
                return connection.evalsha(sha1, keys, args);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(keys.size(), keys.toArray(new String[keys.size()]));
        try {
            Response<Object> response = pipeline.evalsha(sha1, keys, args);
            saveResponse(sha1, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues EVALSHA where the first numKeys entries of args are keys and decide the pipeline; the
     * remaining entries are script arguments.
     */
    @Override
    public Response<Object> evalsha(final String sha1, final int numKeys, final String... args)
            throws NullPointerException, BatchException {
        if (null == sha1) {
            logger.error("evalsha : sha1 is null ");
            throw new NullPointerException();
        }
        Request<Object> request = new Request<Object>(sha1);
        request.requestType = new JedisClusterCommand<Object>(connectionHandler, maxRedirections) {
            @Override
            public Object execute(Jedis connection) {
                return connection.evalsha(sha1, numKeys, args);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(numKeys, args);
        try {
            Response<Object> response = pipeline.evalsha(sha1, numKeys, args);
            saveResponse(sha1, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues DUMP; the reply is the serialized value as bytes, which restore accepts, or null for
     * a missing key.
     */
    @Override
    public Response<byte[]> dump(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("dump : key is null ");
            throw new NullPointerException();
        }
        Request<byte[]> request = new Request<byte[]>(key);
        request.requestType = new JedisClusterCommand<byte[]>(connectionHandler, maxRedirections) {
            @Override
            public byte[] execute(Jedis connection) {
                return connection.dump(key);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<byte[]> response = pipeline.dump(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues MIGRATE of key to host and port; routing uses key alone, and timeout is in
     * milliseconds.
     */
    @Override
    public Response<String> migrate(final String host, final int port, final String key, final int destinationDb,
            final int timeout) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("migrate : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.migrate(host, port, key, destinationDb, timeout);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.migrate(host, port, key, destinationDb, timeout);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues OBJECT REFCOUNT for the value stored at key.
     */
    @Override
    public Response<Long> objectRefcount(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("objectRefcount : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.objectRefcount(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.objectRefcount(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues OBJECT ENCODING; the reply names the internal encoding, or null for a missing key.
     */
    @Override
    public Response<String> objectEncoding(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("objectEncoding : key is null ");
            throw new NullPointerException();
        }
        Request<String> request = new Request<String>(key);
        request.requestType = new JedisClusterCommand<String>(connectionHandler, maxRedirections) {
            @Override
            public String execute(Jedis connection) {
                return connection.objectEncoding(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<String> response = pipeline.objectEncoding(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues OBJECT IDLETIME; the reply is the number of seconds since the key was last accessed.
     */
    @Override
    public Response<Long> objectIdletime(final String key) throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("objectIdletime : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.objectIdletime(key);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.objectIdletime(key);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues PEXPIRE with an int millisecond timeout; the reply is 1 when set and 0 when the key
     * is missing.
     */
    @Override
    @Deprecated
    public Response<Long> pexpire(final String key, final int milliseconds)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("pexpire : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.pexpire(key, milliseconds);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.pexpire(key, milliseconds);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREMRANGEBYSCORE with string bounds, allowing exclusive ( forms and the infinities
     * -inf and +inf.
     */
    @Override
    @Deprecated
    public Response<Long> zremrangeByScore(final String key, final String start, final String end)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zremrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.zremrangeByScore(key, start, end);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.zremrangeByScore(key, start, end);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE WITHSCORES with string bounds, max first, and LIMIT offset and
     * count.
     */
    @Override
    public Response<Set<Tuple>> zrevrangeByScoreWithScores(final String key, final String max, final String min,
            final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrevrangeByScoreWithScores(key, max, min, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrevrangeByScoreWithScores(key, max, min, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE WITHSCORES with string bounds, max first, returning Tuples in
     * descending score order.
     */
    @Override
    public Response<Set<Tuple>> zrevrangeByScoreWithScores(final String key, final String max, final String min)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrevrangeByScoreWithScores(key, max, min);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrevrangeByScoreWithScores(key, max, min);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZREVRANGEBYSCORE with string bounds, max first, and LIMIT offset and count.
     */
    @Override
    public Response<Set<String>> zrevrangeByScore(final String key, final String max, final String min,
            final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrevrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrevrangeByScore(key, max, min, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrevrangeByScore(key, max, min, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE WITHSCORES with string bounds and LIMIT offset and count.
     */
    @Override
    public Response<Set<Tuple>> zrangeByScoreWithScores(final String key, final String min, final String max,
            final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrangeByScoreWithScores(key, min, max, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrangeByScoreWithScores(key, min, max, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE WITHSCORES with string bounds, returning Tuples in ascending score
     * order.
     */
    @Override
    public Response<Set<Tuple>> zrangeByScoreWithScores(final String key, final String min, final String max)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScoreWithScores : key is null ");
            throw new NullPointerException();
        }
        Request<Set<Tuple>> request = new Request<Set<Tuple>>(key);
        request.requestType = new JedisClusterCommand<Set<Tuple>>(connectionHandler, maxRedirections) {
            @Override
            public Set<Tuple> execute(Jedis connection) {
                return connection.zrangeByScoreWithScores(key, min, max);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<Tuple>> response = pipeline.zrangeByScoreWithScores(key, min, max);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues ZRANGEBYSCORE with string bounds and LIMIT; e.g. -inf, +inf, 0, 10 return the ten
     * lowest-scored members.
     */
    @Override
    public Response<Set<String>> zrangeByScore(final String key, final String min, final String max,
            final int offset, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("zrangeByScore : key is null ");
            throw new NullPointerException();
        }
        Request<Set<String>> request = new Request<Set<String>>(key);
        request.requestType = new JedisClusterCommand<Set<String>>(connectionHandler, maxRedirections) {
            @Override
            public Set<String> execute(Jedis connection) {
                return connection.zrangeByScore(key, min, max, offset, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Set<String>> response = pipeline.zrangeByScore(key, min, max, offset, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues SRANDMEMBER with a count: a positive count returns up to that many distinct members,
     * a negative one may repeat members and returns exactly that many.
     */
    @Override
    public Response<List<String>> srandmember(final String key, final int count)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("srandmember : key is null ");
            throw new NullPointerException();
        }
        Request<List<String>> request = new Request<List<String>>(key);
        request.requestType = new JedisClusterCommand<List<String>>(connectionHandler, maxRedirections) {
            @Override
            public List<String> execute(Jedis connection) {
                return connection.srandmember(key, count);
            }
        };
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<List<String>> response = pipeline.srandmember(key, count);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues BITPOS; the reply is the position of the first bit equal to value, or -1 when no such
     * bit exists.
     */
    @Override
    public Response<Long> bitpos(final String key, final boolean value)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("bitpos : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.bitpos(key, value);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.bitpos(key, value);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Queues BITPOS limited to the byte range in params; e.g. a start of 2 begins the search at
     * bit 16.
     */
    @Override
    public Response<Long> bitpos(final String key, final boolean value, final BitPosParams params)
            throws NullPointerException, BatchException {
        if (null == key) {
            logger.error("bitpos : key is null ");
            throw new NullPointerException();
        }
        Request<Long> request = new Request<Long>(key);
        request.requestType = new JedisClusterCommand<Long>(connectionHandler, maxRedirections) {
            @Override
            public Long execute(Jedis connection) {
                return connection.bitpos(key, value, params);
            }
        };
        request.paraArray.add(key);
        checkAndSync();
        Pipeline pipeline = getPipeline(key);
        try {
            Response<Long> response = pipeline.bitpos(key, value, params);
            saveResponse(key, request, response);
            return response;
        } catch (Exception e) {
            sendToRebuild();
            throw new BatchException(e.getMessage(), e.getCause());
        }
    }
    
    /**
     * Maps the NX/XX and EX/PX words of the older set(key, value, nxxx, expx, time) form onto
     * SetParams, case-insensitively as Redis reads them.
     */
    private static SetParams toSetParams(String nxxx, String expx, long time) {
        SetParams params = new SetParams();
        if ("NX".equalsIgnoreCase(nxxx)) {
            params.nx();
        } else if ("XX".equalsIgnoreCase(nxxx)) {
            params.xx();
        }
        // time is read only when expx is EX or PX, so (null, null, 0) yields empty params and a
        // plain SET.
        if ("EX".equalsIgnoreCase(expx)) {
            params.ex(time);
        } else if ("PX".equalsIgnoreCase(expx)) {
            params.px(time);
        }
        return params;
    }

    /**
     * Appends to allResponse, tmpRequestList and tmpResponseList together, so index i of the two
     * pending lists names the same command and runWithRetries can compute its place in
     * allResponse. It runs only after the command was queued, so a failed queue is never recorded.
     */
    private void saveResponse(String key, Request<?> request, Response<?> response) {
        allResponse.add(response);
        tmpRequestList.add(request);
        tmpResponseList.add(response);
        // A later command with the same key overwrites this entry, so syncAndReturn sees only the
        // newest reply per key.
        responsesMap.put(key, response);
    }
}
