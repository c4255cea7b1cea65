package com.huawei.medis;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.JedisClusterCommand;

/**
 * One queued batch command kept for replay: the command to run again on a direct connection when
 * the pipelined reply is an ASK or MOVED redirection, and the arguments it was queued with.
 *
 * @param <T> reply type of the command
 */
public class Request<T> {
    final String key;

    /**
     * Left unset by the constructor; it must be assigned before any replay.
     */
    JedisClusterCommand<T> requestType;

    /**
     * Holds the queued arguments, which a replay passes again.
     */
    final List<Object> paraArray = new ArrayList<Object>();

    public Request(String key) {
        this.key = key;
    }
}
