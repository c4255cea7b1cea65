/*
 * Exercises ClusterBatch, which queues Redis commands and sends them to the masters that own each
 * key's slot, against a live cluster. Each test gets a fresh ClusterBatch built from one seed
 * node, plus a plain JedisCluster used to read results and find slot owners. Every key starts with
 * a per-instance prefix so that tearDown deletes only this run's keys from each node. Tests that
 * close or break the batch build a new one at the end, because tearDown closes it again. The slot
 * tests change the live cluster layout and move the slot back in a finally block.
 */
package com.huawei.medis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.Response;
import redis.clients.jedis.exceptions.JedisException;
import redis.clients.jedis.util.JedisClusterCRC16;

/**
 * Runs ClusterBatch against a real Redis Cluster (at least two masters). The seed node is read from
 * the system property redis.cluster.host / redis.cluster.port or the environment REDIS_CLUSTER_HOST /
 * REDIS_CLUSTER_PORT, default 127.0.0.1:7000.
 */
public class ClusterBatchTest {
    /**
     * Passed as the timeout to both JedisCluster and ClusterBatch; the pause test relies on a
     * master staying silent for longer than this.
     */
    private static final int TIMEOUT = 2000;

    /**
     * nanoTime gives each test instance its own key prefix, so cleanup and assertions never touch
     * keys from another test or run.
     */
    private final String prefix = "h2test:" + System.nanoTime() + ":";

    private Set<HostAndPort> seeds;

    private JedisCluster cluster;

    private ClusterBatch batch;

    /**
     * The system property wins, then the environment variable, then the default; an empty value
     * counts as unset at each step.
     */
    private static String setting(String property, String env, String def) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? def : value;
    }

    @BeforeEach
    void setUp() {
        seeds = Collections.singleton(new HostAndPort(setting("redis.cluster.host", "REDIS_CLUSTER_HOST", "127.0.0.1"),
                Integer.parseInt(setting("redis.cluster.port", "REDIS_CLUSTER_PORT", "7000"))));
        cluster = new JedisCluster(seeds, TIMEOUT);
        batch = new ClusterBatch(seeds, new GenericObjectPoolConfig<Jedis>(), TIMEOUT, null);
    }

    @AfterEach
    void tearDown() {
        batch.close();
        // Cleanup visits every known node, replicas included, runs KEYS with the prefix pattern
        // and deletes each match; a failure on one node skips only that node.
        for (JedisPool pool : cluster.getClusterNodes().values()) {
            try (Jedis jedis = pool.getResource()) {
                for (String key : jedis.keys(prefix + "*")) {
                    jedis.del(key);
                }
            } catch (Exception e) {
                // node may be a replica or gone; nothing to clean there
            }
        }
        cluster.close();
    }

    @Test
    void batchRoutesCommandsToEveryMasterAndReturnsRepliesInOrder() throws Exception {
        List<String> keys = new ArrayList<String>();
        Set<String> masters = new HashSet<String>();
        // Each of the 30 rounds queues two commands, SET then INCR, so 60 replies are expected in
        // queue order: index 0 is the first SET's OK and index 1 is the first INCR's 1 on a new
        // counter.
        for (int i = 0; i < 30; i++) {
            String key = prefix + "k" + i;
            keys.add(key);
            batch.set(key, "v" + i);
            batch.incr(prefix + "n" + i);
            masters.add(ownerOf(key));
        }
        // Routing to several masters is exercised only if the 30 keys land on more than one
        // master.
        assertTrue(masters.size() > 1, "keys must spread over several masters");
        List<Object> all = batch.syncAndReturnAll();
        assertEquals(60, all.size());
        assertEquals("OK", all.get(0));
        assertEquals(1L, all.get(1));
        for (int i = 0; i < 30; i++) {
            assertEquals("v" + i, cluster.get(keys.get(i)));
        }

        batch.hset(prefix + "h", "f", "x");
        batch.get(keys.get(3));
        batch.get(keys.get(7));
        // Replies are picked by key in the order of the array: the GET of key 7, then null for a
        // key with no queued command, then the GET of key 3; the HSET reply is not part of the
        // result.
        List<Object> byKey = batch.syncAndReturn(new String[] {keys.get(7), prefix + "none", keys.get(3)});
        assertEquals(java.util.Arrays.asList("v7", null, "v3"), byKey);

        // close() flushes what is still queued
        batch.set(prefix + "last", "z");
        batch.close();
        assertEquals("z", cluster.get(prefix + "last"));
        // The closed batch is replaced so that tearDown has an open one to close.
        batch = new ClusterBatch(seeds, new GenericObjectPoolConfig<Jedis>(), TIMEOUT, null);
    }

    @Test
    void setWithNxAndPxWordsSetsOnceWithExpiry() throws Exception {
        String key = prefix + "lock";
        // Option words are accepted in any letter case, as the lowercase second call shows; that
        // second SET NX on an existing key replies null, and the PX expiry leaves a PTTL between 0
        // and 60000.
        Response<String> first = batch.set(key, "a", "NX", "PX", 60000L);
        Response<String> second = batch.set(key, "b", "nx", "px", 60000L);
        batch.sync();
        assertEquals("OK", first.get());
        assertNull(second.get());
        assertEquals("a", cluster.get(key));
        long pttl = cluster.pttl(key);
        assertTrue(pttl > 0 && pttl <= 60000L, "pttl " + pttl);

        // XX succeeds because the key exists, and a TTL above 60 shows that the 100-second EX
        // replaced the earlier 60-second expiry.
        batch.set(key, "c", "XX", "EX", 100);
        batch.sync();
        assertEquals("c", cluster.get(key));
        assertTrue(cluster.ttl(key) > 60);
    }

    @Test
    void multiKeyScriptNeedsAllKeysInOneSlot() throws Exception {
        String script = "redis.call('set', KEYS[1], ARGV[1]); return redis.call('incr', KEYS[2])";
        // The {t} hash tag puts both keys in one slot; the script's reply is the INCR of a new
        // key, which is 1.
        Response<Object> ok = batch.eval(script, 2, prefix + "{t}a", prefix + "{t}b", "1");
        assertEquals(1L, batch.syncAndReturnAll().get(0));
        assertEquals(1L, ok.get());
        String otherSlot = keyInOtherSlot(prefix + "{t}a");
        // The second key hashes to a different slot, so eval throws at queue time, before any
        // sync.
        assertThrows(BatchException.class, () -> batch.eval(script, 2, prefix + "{t}a", otherSlot, "1"));
    }

    @Test
    void queuedCommandsAreFlushedAutomaticallyAt256PerMaster() throws Exception {
        // The node count includes replicas, so it is replaced by the number of distinct master
        // host:port pairs in CLUSTER SLOTS, where element 2 of each entry is the master as [host
        // bytes, port, ...].
        int masters = cluster.getClusterNodes().size();
        try (Jedis jedis = cluster.getClusterNodes().values().iterator().next().getResource()) {
            masters = (int) jedis.clusterSlots().stream()
                    .map(o -> new String((byte[]) ((List<?>) ((List<?>) o).get(2)).get(0)) + ":"
                            + ((List<?>) ((List<?>) o).get(2)).get(1))
                    .distinct().count();
        }
        // With 3 masters the threshold is 768: 767 queued SETs leave the first response unread
        // (get throws), and the 768th triggers the flush.
        int threshold = 256 * masters;
        Response<String> first = batch.set(prefix + "auto0", "x");
        for (int i = 1; i < threshold - 1; i++) {
            batch.set(prefix + "auto" + i, "x");
        }
        // not yet flushed
        assertThrows(redis.clients.jedis.exceptions.JedisDataException.class, first::get);
        batch.set(prefix + "auto" + (threshold - 1), "x");
        assertEquals("OK", first.get());
        assertEquals("x", cluster.get(prefix + "auto0"));
    }

    @Test
    void commandRedirectedByMovedReplyIsRunOnTheNewOwner() throws Exception {
        String key = prefix + "moved";
        // from is the current owner as host:port; to is the first other node that reports
        // role:master.
        int slot = JedisClusterCRC16.getSlot(key);
        String from = ownerOf(key);
        String to = null;
        Map<String, JedisPool> nodes = cluster.getClusterNodes();
        for (String node : nodes.keySet()) {
            if (!node.equals(from) && isMaster(nodes.get(node))) {
                to = node;
                break;
            }
        }
        // the batch routed the slot to "from" when it was built; now the slot moves to "to"
        moveSlot(nodes, slot, from, to);
        try {
            batch.set(key, "moved-value");
            batch.sync();
            // The value is read straight from the new owner, so it proves the SET followed the
            // redirect.
            try (Jedis target = nodes.get(to).getResource()) {
                assertEquals("moved-value", target.get(key));
            }
        } finally {
            // The key is deleted before the slot is moved back, because moveSlot migrates no keys
            // and expects the slot to be empty.
            try (Jedis target = nodes.get(to).getResource()) {
                target.del(key);
            }
            moveSlot(nodes, slot, to, from);
        }
    }

    @Test
    void commandRedirectedByMovedReplyAnswersWithTheReplyOfTheNewOwner() throws Exception {
        String key = prefix + "movedReply";
        int slot = JedisClusterCRC16.getSlot(key);
        String from = ownerOf(key);
        String to = null;
        Map<String, JedisPool> nodes = cluster.getClusterNodes();
        for (String node : nodes.keySet()) {
            if (!node.equals(from) && isMaster(nodes.get(node))) {
                to = node;
                break;
            }
        }
        moveSlot(nodes, slot, from, to);
        try {
            Response<String> reply = batch.set(key, "moved-value");
            // The single reply is the new owner's OK, not the MOVED error from the old owner.
            assertEquals(Collections.singletonList("OK"), batch.syncAndReturnAll());
            assertEquals("OK", reply.get());
        } finally {
            try (Jedis target = nodes.get(to).getResource()) {
                target.del(key);
            }
            moveSlot(nodes, slot, to, from);
        }
    }

    @Test
    void syncFailsWhenAMasterDoesNotAnswerInTime() throws Exception {
        String key = prefix + "late";
        batch.set(key, "v");
        // The SET is queued before the pause, so sync sends it to a master that stays silent for
        // TIMEOUT plus 1000 ms.
        try (Jedis owner = cluster.getClusterNodes().get(ownerOf(key)).getResource()) {
            // the master takes no command for longer than the batch waits for a reply
            owner.clientPause(TIMEOUT + 1000);
        }
        assertThrows(JedisException.class, batch::sync);
        try {
            batch.close();
        } catch (JedisException e) {
            // the flush broke that master's connection
        }
        batch = new ClusterBatch(seeds, new GenericObjectPoolConfig<Jedis>(), TIMEOUT, null);
    }

    /**
     * Asks JedisCluster's slot cache for the owner and formats it as host:port, the same form as
     * the keys of getClusterNodes.
     */
    private String ownerOf(String key) {
        try (Jedis jedis = cluster.getConnectionFromSlot(JedisClusterCRC16.getSlot(key))) {
            return jedis.getClient().getHost() + ":" + jedis.getClient().getPort();
        }
    }

    /**
     * A node counts as a master when its INFO replication output contains role:master.
     */
    private static boolean isMaster(JedisPool pool) {
        try (Jedis jedis = pool.getResource()) {
            return jedis.info("replication").contains("role:master");
        }
    }

    /**
     * Tries prefix plus o0, o1 and so on, returning the first key whose CRC16 slot differs from
     * the given key's slot.
     */
    private String keyInOtherSlot(String key) {
        int slot = JedisClusterCRC16.getSlot(key);
        for (int i = 0;; i++) {
            String other = prefix + "o" + i;
            if (JedisClusterCRC16.getSlot(other) != slot) {
                return other;
            }
        }
    }

    /** Moves an empty slot between two masters the way redis-cli --cluster reshard does. */
    private static void moveSlot(Map<String, JedisPool> nodes, int slot, String from, String to) {
        // The order matches a reshard: IMPORTING on the destination, MIGRATING on the source, then
        // SETSLOT NODE on the destination and then on the source.
        String dstId;
        try (Jedis src = nodes.get(from).getResource(); Jedis dst = nodes.get(to).getResource()) {
            String srcId = src.clusterMyId();
            dstId = dst.clusterMyId();
            dst.clusterSetSlotImporting(slot, srcId);
            src.clusterSetSlotMigrating(slot, dstId);
            dst.clusterSetSlotNode(slot, dstId);
            src.clusterSetSlotNode(slot, dstId);
        }
        // The other masters are also told the new owner, so any of them redirects to it.
        for (String node : nodes.keySet()) {
            if (!node.equals(from) && !node.equals(to) && isMaster(nodes.get(node))) {
                try (Jedis jedis = nodes.get(node).getResource()) {
                    jedis.clusterSetSlotNode(slot, dstId);
                }
            }
        }
    }
}
