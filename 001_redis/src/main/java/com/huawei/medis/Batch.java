/*
 * Declares the command set of a batch. Each command method queues one Redis command and returns a
 * Jedis Response that has no value until sync, syncAndReturnAll or syncAndReturn has run, and
 * calling get on it before then is an error in Jedis. So a caller queues every command first,
 * syncs once, and then reads each Response. Each command method names at most one key, apart from
 * the eval and evalsha forms that take key lists or a numKeys count. Each command method declares
 * BatchException.
 */
package com.huawei.medis;

import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.BitPosParams;
import redis.clients.jedis.ListPosition;
import redis.clients.jedis.Response;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.Tuple;

/**
 * Pipelined command batch: commands are queued and their replies become readable after one of
 * the sync calls. ClusterBatch implements it for Redis Cluster.
 */
public interface Batch {
    /**
     * Unlike the two forms below, it returns nothing and declares no BatchException, so replies
     * are read only through the Response objects that the queued commands returned.
     */
    void sync();

    List<Object> syncAndReturnAll() throws BatchException;

    List<Object> syncAndReturn(String[] keys) throws BatchException;

    void close();

    /**
     * Replies "OK". The overloads further down add the existence condition and the expiry options.
     */
    Response<String> set(String key, String value) throws NullPointerException, BatchException;

    Response<String> get(String key) throws NullPointerException, BatchException;

    Response<String> hget(String key, String field) throws NullPointerException, BatchException;

    Response<Map<String, String>> hgetAll(String key) throws NullPointerException, BatchException;

    /**
     * Replies with the field's value after the increment, and a missing field counts as 0, so
     * hincrBy(k, f, 5) on an empty hash yields 5.
     */
    Response<Long> hincrBy(String key, String field, long value) throws NullPointerException, BatchException;

    Response<Set<String>> hkeys(String key) throws NullPointerException, BatchException;

    Response<Long> hlen(String key) throws NullPointerException, BatchException;

    Response<List<String>> hmget(String key, String... fields) throws NullPointerException, BatchException;

    /**
     * Replies "OK" rather than a count, unlike hset, which replies 1 for a new field and 0 for an
     * overwritten one.
     */
    Response<String> hmset(String key, Map<String, String> hash) throws NullPointerException, BatchException;

    Response<Long> hset(String key, String field, String value) throws NullPointerException, BatchException;

    /**
     * Replies 1 when the field was written, and 0 when it already existed and was left unchanged.
     */
    Response<Long> hsetnx(String key, String field, String value) throws NullPointerException, BatchException;

    Response<List<String>> hvals(String key) throws NullPointerException, BatchException;

    Response<Long> incr(String key) throws NullPointerException, BatchException;

    Response<Long> hdel(String key, String... fields) throws NullPointerException, BatchException;

    Response<Boolean> hexists(String key, String field) throws NullPointerException, BatchException;

    Response<Double> hincrByFloat(String key, String field, double increment) throws NullPointerException, BatchException;

    Response<Long> incrBy(String key, long integer) throws NullPointerException, BatchException;

    Response<Long> zadd(String key, double score, String member) throws NullPointerException, BatchException;

    /**
     * Map keys are the members and the values are their scores. The reply counts only members
     * newly added, not members whose score changed.
     */
    Response<Long> zadd(String key, Map<String, Double> scoreMembers) throws NullPointerException, BatchException;

    Response<Long> zcard(String key) throws NullPointerException, BatchException;

    /**
     * Both bounds are inclusive. The String overload below also accepts exclusive bounds such as
     * "(5", and "-inf" or "+inf".
     */
    Response<Long> zcount(String key, double min, double max) throws NullPointerException, BatchException;

    Response<Long> zcount(String key, String min, String max) throws NullPointerException, BatchException;

    /**
     * Replies with the member's new score. A missing member starts from 0.
     */
    Response<Double> zincrby(String key, double score, String member) throws NullPointerException, BatchException;

    /**
     * start and end are inclusive ranks counted from 0, and negative values count from the end, so
     * zrange(k, 0, -1) returns every member in ascending score order.
     */
    Response<Set<String>> zrange(String key, long start, long end) throws NullPointerException, BatchException;

    Response<Long> zremrangeByRank(String key, long start, long end) throws NullPointerException, BatchException;

    /**
     * nxxx takes "NX" (set only if absent) or "XX" (set only if present), and expx takes "EX"
     * (seconds) or "PX" (milliseconds). When the condition fails, the reply is null instead of
     * "OK". A call with an int literal for time binds to the int overload further down, not to
     * this long one.
     */
    Response<String> set(String key, String value, String nxxx, String expx, long time) throws BatchException;

    Response<Long> del(String key) throws BatchException;

    Response<Boolean> exists(String key) throws BatchException;

    /**
     * Replies 1 when the timeout was set and 0 when the key does not exist.
     */
    Response<Long> expire(String key, int seconds) throws BatchException;

    /**
     * unixTime is in seconds since the epoch, while pexpireAt takes milliseconds.
     */
    Response<Long> expireAt(String key, long unixTime) throws BatchException;

    /**
     * Replies -2 for a missing key and -1 for a key that has no expiry.
     */
    Response<Long> ttl(String key) throws BatchException;

    Response<String> getSet(String key, String value) throws BatchException;

    Response<Long> decr(String key) throws BatchException;

    Response<Long> append(String key, String value) throws BatchException;

    /**
     * start and end are inclusive offsets, read the same way as in getrange.
     */
    Response<String> substr(String key, int start, int end) throws BatchException;

    Response<String> lpop(String key) throws BatchException;

    Response<Long> llen(String key) throws BatchException;

    Response<Long> rpush(String key, String... strings) throws BatchException;

    Response<String> rpop(String key) throws BatchException;

    Response<Long> sadd(String key, String... members) throws BatchException;

    Response<Set<String>> smembers(String key) throws BatchException;

    /**
     * Sorts numerically by default. Elements that are not numbers make the reply an error unless
     * the SortingParams overload asks for alphabetic order.
     */
    Response<List<String>> sort(String key) throws BatchException;

    Response<Long> lpush(String key, String... strings) throws BatchException;

    /**
     * Replies "none" when the key does not exist.
     */
    Response<String> type(String key) throws BatchException;

    Response<String> lset(String key, long index, String value) throws BatchException;

    Response<Long> scard(String key) throws BatchException;

    Response<String> spop(String key) throws BatchException;

    Response<Long> srem(String key, String... members) throws BatchException;

    Response<Boolean> sismember(String key, String member) throws BatchException;

    Response<String> lindex(String key, long index) throws BatchException;

    /**
     * Replies with the new list length, -1 when pivot is not in the list, and 0 when the key does
     * not exist.
     */
    Response<Long> linsert(String key, ListPosition where, String pivot, String value) throws BatchException;

    Response<List<String>> lrange(String key, long start, long end) throws BatchException;

    Response<List<String>> sort(String key, SortingParams sortingParameters) throws BatchException;

    /**
     * timeout is in seconds, and 0 blocks with no limit. The reply holds the key and the popped
     * value, or is null when the timeout passes.
     */
    Response<List<String>> blpop(int timeout, String key) throws NullPointerException, BatchException;

    Response<List<String>> brpop(int timeout, String key) throws NullPointerException, BatchException;

    Response<Long> decrBy(String key, long integer) throws NullPointerException, BatchException;

    Response<String> echo(String key) throws NullPointerException, BatchException;

    Response<Long> pexpire(String key, long milliseconds) throws NullPointerException, BatchException;

    Response<Long> pexpireAt(String key, long millisecondsTimestamp) throws NullPointerException, BatchException;

    Response<Boolean> getbit(String key, long offset) throws NullPointerException, BatchException;

    /**
     * Offsets are inclusive, and negative ones count from the end: on "Hello", 0 and 1 give "He",
     * while -3 and -1 give "llo".
     */
    Response<String> getrange(String key, long startOffset, long endOffset) throws NullPointerException, BatchException;

    /**
     * Pushes only when the list already exists. On a missing key it replies 0 and creates nothing.
     */
    Response<Long> lpushx(String key, String... string) throws NullPointerException, BatchException;

    /**
     * A count above 0 removes matches from the head, below 0 from the tail, and 0 removes every
     * match, so lrem(k, -2, "x") drops the last two "x".
     */
    Response<Long> lrem(String key, long count, String value) throws NullPointerException, BatchException;

    /**
     * Keeps only the elements between the inclusive indexes start and end, and removes the rest.
     */
    Response<String> ltrim(String key, long start, long end) throws NullPointerException, BatchException;

    Response<Long> move(String key, int dbIndex) throws NullPointerException, BatchException;

    Response<Long> persist(String key) throws NullPointerException, BatchException;

    Response<Long> rpushx(String key, String... string) throws NullPointerException, BatchException;

    /**
     * Replies with the bit that was stored at offset before this write.
     */
    Response<Boolean> setbit(String key, long offset, boolean value) throws NullPointerException, BatchException;

    Response<String> setex(String key, int seconds, String value) throws NullPointerException, BatchException;

    Response<Long> setnx(String key, String value) throws NullPointerException, BatchException;

    /**
     * When offset lies past the end, the gap is filled with zero bytes. Replies with the new
     * string length.
     */
    Response<Long> setrange(String key, long offset, String value) throws NullPointerException, BatchException;

    Response<String> srandmember(String key) throws NullPointerException, BatchException;

    Response<Long> strlen(String key) throws NullPointerException, BatchException;

    Response<Set<String>> zrangeByScore(String key, double min, double max) throws NullPointerException, BatchException;

    Response<Set<String>> zrangeByScore(String key, String min, String max) throws NullPointerException, BatchException;

    /**
     * offset and count form the LIMIT clause: offset 10 with count 5 skips the first ten matches
     * and returns the next five.
     */
    Response<Set<String>> zrangeByScore(String key, double min, double max, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrangeByScoreWithScores(String key, double min, double max) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrangeByScoreWithScores(String key, double min, double max, int offset, int count) throws NullPointerException, BatchException;

    /**
     * max comes before min, so zrevrangeByScore(k, 10, 0) lists members scored 0 to 10 from the
     * highest down, while (k, 0, 10) matches nothing.
     */
    Response<Set<String>> zrevrangeByScore(String key, double max, double min) throws NullPointerException, BatchException;

    Response<Set<String>> zrevrangeByScore(String key, String max, String min) throws NullPointerException, BatchException;

    Response<Set<String>> zrevrangeByScore(String key, double max, double min, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrevrangeByScoreWithScores(String key, double max, double min) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrevrangeByScoreWithScores(String key, double max, double min, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrangeWithScores(String key, long start, long end) throws NullPointerException, BatchException;

    /**
     * Replies with the 0-based rank in ascending score order, or null when the member is absent.
     */
    Response<Long> zrank(String key, String member) throws NullPointerException, BatchException;

    Response<Long> zrem(String key, String... member) throws NullPointerException, BatchException;

    Response<Long> zremrangeByScore(String key, double start, double end) throws NullPointerException, BatchException;

    Response<Set<String>> zrevrange(String key, long start, long end) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrevrangeWithScores(String key, long start, long end) throws NullPointerException, BatchException;

    Response<Long> zrevrank(String key, String member) throws NullPointerException, BatchException;

    /**
     * Replies null when the member is absent.
     */
    Response<Double> zscore(String key, String member) throws NullPointerException, BatchException;

    /**
     * Bounds take a "[" prefix for inclusive or "(" for exclusive, or "-" and "+" for the ends.
     * Lexical order is only meaningful when all members share one score.
     */
    Response<Long> zlexcount(String key, String min, String max) throws NullPointerException, BatchException;

    Response<Set<String>> zrangeByLex(String key, String min, String max) throws NullPointerException, BatchException;

    Response<Set<String>> zrangeByLex(String key, String min, String max, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<String>> zrevrangeByLex(String key, String max, String min) throws NullPointerException, BatchException;

    Response<Set<String>> zrevrangeByLex(String key, String max, String min, int offset, int count) throws NullPointerException, BatchException;

    Response<Long> zremrangeByLex(String key, String start, String end) throws NullPointerException, BatchException;

    Response<Long> bitcount(String key) throws NullPointerException, BatchException;

    /**
     * start and end are inclusive byte offsets, not bit offsets.
     */
    Response<Long> bitcount(String key, long start, long end) throws NullPointerException, BatchException;

    /**
     * Replies 1 when the estimated cardinality changed and 0 otherwise.
     */
    Response<Long> pfadd(String key, String... elements) throws NullPointerException, BatchException;

    Response<Long> pfcount(String key) throws NullPointerException, BatchException;

    Response<Long> pttl(String key) throws NullPointerException, BatchException;

    /**
     * ttl is in milliseconds, with 0 meaning no expiry, and serializedValue is the payload that a
     * dump reply gives.
     */
    Response<String> restore(String key, int ttl, byte[] serializedValue) throws NullPointerException, BatchException;

    Response<Double> incrByFloat(String key, double increment) throws NullPointerException, BatchException;

    /**
     * A call with an int literal, such as psetex(k, 100, v), binds to this overload rather than
     * the long one, because an exact int match wins over widening.
     */
    @Deprecated
    Response<String> psetex(String key, int milliseconds, String value) throws NullPointerException, BatchException;

    @Deprecated
    Response<String> psetex(String key, long milliseconds, String value) throws NullPointerException, BatchException;

    /**
     * When the nxxx condition is not met, the reply is null instead of "OK".
     */
    Response<String> set(String key, String value, String nxxx) throws NullPointerException, BatchException;

    Response<String> set(String key, String value, String nxxx, String expx, int time) throws NullPointerException, BatchException;

    Response<Object> eval(String script) throws NullPointerException, BatchException;

    /**
     * The keys list becomes KEYS inside the script and the args list becomes ARGV.
     */
    Response<Object> eval(String script, List<String> keys, List<String> args) throws NullPointerException, BatchException;

    /**
     * The first numKeys entries of args become KEYS and the rest become ARGV, so eval(s, 1, "a",
     * "b") gives KEYS[1] = "a" and ARGV[1] = "b".
     */
    Response<Object> eval(String script, int numKeys, String... args) throws NullPointerException, BatchException;

    Response<Object> evalsha(String script) throws NullPointerException, BatchException;

    Response<Object> evalsha(String sha1, List<String> keys, List<String> args) throws NullPointerException, BatchException;

    Response<Object> evalsha(String sha1, int numKeys, String... args) throws NullPointerException, BatchException;

    /**
     * The reply bytes are the serialized value that restore accepts.
     */
    Response<byte[]> dump(String key) throws NullPointerException, BatchException;

    Response<String> migrate(String host, int port, String key, int destinationDb, int timeout) throws NullPointerException, BatchException;

    Response<Long> objectRefcount(String key) throws NullPointerException, BatchException;

    Response<String> objectEncoding(String key) throws NullPointerException, BatchException;

    /**
     * Replies with the number of seconds since the key was last read or written.
     */
    Response<Long> objectIdletime(String key) throws NullPointerException, BatchException;

    /**
     * An int literal for milliseconds binds here rather than to the long overload above, as with
     * psetex.
     */
    @Deprecated
    Response<Long> pexpire(String key, int milliseconds) throws NullPointerException, BatchException;

    @Deprecated
    Response<Long> zremrangeByScore(String key, String start, String end) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrevrangeByScoreWithScores(String key, String max, String min, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrevrangeByScoreWithScores(String key, String max, String min) throws NullPointerException, BatchException;

    Response<Set<String>> zrevrangeByScore(String key, String max, String min, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrangeByScoreWithScores(String key, String min, String max, int offset, int count) throws NullPointerException, BatchException;

    Response<Set<Tuple>> zrangeByScoreWithScores(String key, String min, String max) throws NullPointerException, BatchException;

    Response<Set<String>> zrangeByScore(String key, String min, String max, int offset, int count) throws NullPointerException, BatchException;

    /**
     * A positive count returns up to count distinct members, while a negative count returns
     * exactly |count| members, which may repeat.
     */
    Response<List<String>> srandmember(String key, int count) throws NullPointerException, BatchException;

    Response<Long> bitpos(String key, boolean value) throws NullPointerException, BatchException;

    /**
     * BitPosParams limits the search to a byte range of the string.
     */
    Response<Long> bitpos(String key, boolean value, BitPosParams params) throws NullPointerException, BatchException;
}
