/*
 * Caches token and IP pairs that passed TokenUtil.isValid, and a background Timer rechecks them
 * every three minutes. isTokenValid(token, ip) answers from the cache when the pair is present;
 * otherwise it asks TokenUtil and caches the pair on success. Each use resets the pair's counter
 * to 1, and each timer pass increments it and revalidates the pair. A pair is dropped when its
 * recheck fails, or on the pass that finds its counter at 4, so an unused pair leaves the cache
 * after three rechecks. The singleton is created lazily, and its constructor starts the timer.
 */
package com.huawei.vmf.qat.common;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.common.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTTokenMgr {
    private static final Logger logger = LoggerFactory.getLogger(VMTTokenMgr.class);

    private Timer timer = null;

    private static final int TOKEN_ITEM_COUNT = 7;
    private static VMTTokenMgr instance = null;

    private CheckTokenTask checkTokenTask = null;

    /**
     * 3 * 60000 ms = 180000 ms, so the timer runs every three minutes.
     */
    private static final long CHECK_INTERVAL = 3 * 60000;

    /**
     * Keyed by (token, ip). The value counts timer passes since the pair was last used, starting
     * at 1.
     */
    private Map<Pair<String, String>, Integer> validTokens = new ConcurrentHashMap<Pair<String, String>, Integer>();

    private static final int CMDCODE_IS_TOKEN_VALID = 0x48b;

    private static final int SECURITY_PROCID = 0x34;

    private VMTTokenMgr() {
        this.timer = new Timer();
        this.checkTokenTask = new CheckTokenTask();
        // The first check runs one interval after creation, and the checks then repeat at that
        // fixed rate.
        this.timer.scheduleAtFixedRate(checkTokenTask, CHECK_INTERVAL, CHECK_INTERVAL);
    }

    /**
     * Synchronized so that concurrent first callers create one instance, and so only one Timer
     * thread is started.
     */
    public static synchronized VMTTokenMgr getInstance() {
        if (null == instance) {
            instance = new VMTTokenMgr();
        }

        return instance;
    }

    class CheckTokenTask extends TimerTask {
        private static final int MAX_TIMES = 4;

        @Override
        public void run() {
            try {
                if (VMTTokenMgr.this.validTokens.isEmpty()) {
                    logger.debug("Token cache is empty.");
                    return;
                }

                logger.info("CheckTokenTask begin, token size = {}", VMTTokenMgr.this.validTokens.size());

                // The loop runs over a snapshot of the keys, so pairs added or removed by
                // concurrent callers do not disturb it.
                List<Pair<String, String>> tokens = new ArrayList<Pair<String, String>>(
                        VMTTokenMgr.this.validTokens.keySet());
                long startTime = System.currentTimeMillis();

                Pair<String, String> tokenCredential = null;

                for (int i = tokens.size() - 1; i >= 0; --i)
                {
                    tokenCredential = tokens.get(i);
                    int times = VMTTokenMgr.this.validTokens.get(tokenCredential);

                    // Example: a pair cached at 1 is rechecked and raised to 2, then 3, then 4,
                    // and it is removed on the next pass without a call to TokenUtil.
                    if (times >= MAX_TIMES)
                    {
                        VMTTokenMgr.this.validTokens.remove(tokenCredential);
                        continue;
                    }
                    // The counter is raised before the recheck, so a pair that passes still ages
                    // toward removal unless a caller uses it again.
                    VMTTokenMgr.this.validTokens.put(tokenCredential, times + 1);

                    if (!VMTTokenMgr.this.isTokenValid(tokenCredential))
                    {
                        VMTTokenMgr.this.validTokens.remove(tokenCredential);
                    }
                }

                long useTime = System.currentTimeMillis() - startTime;

                logger.info("CheckTokenTask end, valid token size = {}, and duration = {}ms.",
                        VMTTokenMgr.this.validTokens.size(), useTime);
            }
            catch (Exception e) {
                VMTTokenMgr.logger.error("CheckTokenTask run exception: ", e);
            }
        }
    }

    /**
     * Wraps the static TokenUtil check with timing and logs the IP through StringUtil.filterLog.
     */
    private boolean isTokenValid(Pair<String, String> tokenCredential) {
        boolean result = false;
        long startTime = System.currentTimeMillis();
        result = isTokenValid(tokenCredential, true);
        long endTime = System.currentTimeMillis();
        VMTTokenMgr.logger.debug("check token result = {} for ip = {}, and duration = {}ms.",
                new Object[] { Boolean.valueOf(result), StringUtil.filterLog((String) tokenCredential.getValue()),
                        Long.valueOf(endTime - startTime) });
        return result;
    }

    public boolean isTokenValid(String token, String ip) {
        boolean bValid = false;
        Pair<String, String> tokenCredential = new Pair(token, ip);

        // On a cache hit, TokenUtil is not called, and the counter resets to 1 so the timer keeps
        // the pair.
        if (this.validTokens.containsKey(tokenCredential)) {
            logger.debug("token for terminal ip = {} is valid, exist in cache.", StringUtil.filterLog(ip));
            bValid = true;
            this.validTokens.put(tokenCredential, Integer.valueOf(1));
        }
        else {
            bValid = isTokenValid(tokenCredential);
            if (bValid) {
                // Only valid pairs are cached, so an invalid pair is sent to TokenUtil again on
                // every call.
                this.validTokens.put(tokenCredential, Integer.valueOf(1));
            }

        }

        return bValid;
    }

    private static boolean isTokenValid(Pair<String, String> tokenCredential, boolean isEnCrypted)
    {
        // The token is the pair's key and the terminal IP is its value, matching how the public
        // isTokenValid builds the Pair.
        String tokenStr = (String) tokenCredential.getKey();
        String terminalIp = (String) tokenCredential.getValue();

        if (!TokenUtil.isValid(tokenStr, terminalIp)) {
            VMTTokenMgr.logger.error("isTokenValid failed!");
            return false;
        }

        return true;
    }
}
