/*
 * Caches decoded tokens, both as TokenMapObj and as JSON strings, keyed by the raw token string,
 * in three shared instances picked by the token manager's type. Each instance pairs each map with
 * a deque of its keys: a hit removes the key from the deque, and a miss decodes through the
 * injected manager, stores the result and pushes the key onto the deque's front. When a map
 * reaches MAX_SIZE, an eviction pass under one static lock removes up to FREE_SIZE entries, taking
 * keys from the deque's tail first. getInstance must run before any load, because it sets the
 * manager used on misses.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cache for decoded tokens
 */
public final class TokenDecodeCache {

    private static final Logger logger = LoggerFactory.getLogger(TokenDecodeCache.class);

    private Map<String, TokenMapObj> tokenCacheMap;

    private Map<String, String> tokenJsonCacheMap;

    private Deque<String> tokenGCDeque;

    private Deque<String> tokenJsonGCDeque;

    /**
     * Fixed once at class load from the service volume type and shared by both maps of every
     * instance.
     */
    private static final int MAX_SIZE = getMaxSize();

    private static final int FREE_SIZE = 64;

    /**
     * The three instances are created eagerly and handed out to every caller of getInstance, so
     * their caches are shared process-wide.
     */
    private static TokenDecodeCache tokenCacheInstance = new TokenDecodeCache();

    private static TokenDecodeCache omTokenCacheInstance = new TokenDecodeCache();

    private static TokenDecodeCache siaTokenCacheInstance = new TokenDecodeCache();

    private ITokenManager tokenManager;

    /**
     * One static lock serves all three instances and both eviction routines, so evictions and
     * resetCache run one at a time; gets and puts do not take it.
     */
    private static final ReentrantLock REET_LOCK = new ReentrantLock();

    private static final String DEFAULT_VOLUME_TYPE = "default";

    private static final String TINY1_VOLUME_TYPE = "tiny1";

    private static final String TINY2_VOLUME_TYPE = "tiny2";

    private TokenDecodeCache() {
        initCacheMap();
    }


    private void initCacheMap() {
        // Initial capacity 64 with load factor 0.8.
        tokenCacheMap = new ConcurrentHashMap<>(FREE_SIZE, 0.8f);
        tokenGCDeque = new ConcurrentLinkedDeque<>();

        tokenJsonCacheMap = new ConcurrentHashMap<>(FREE_SIZE, 0.8f);
        tokenJsonGCDeque = new ConcurrentLinkedDeque<>();
    }


    private void initTokenManager(ITokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    /**
     * Each call replaces the manager held by the chosen shared instance. OMTOKEN and SIATOKEN get
     * their own instances; IAMTOKEN and any other type share tokenCacheInstance. A null type makes
     * the enum switch throw NullPointerException.
     */
    public static TokenDecodeCache getInstance(ITokenManager tokenManager) {
        switch (tokenManager.getType()) {
            case OMTOKEN:
                logger.info("Inject OMTokenManager.");
                omTokenCacheInstance.initTokenManager(tokenManager);
                return omTokenCacheInstance;
            case IAMTOKEN:
                logger.info("Inject IAMTokenManager.");
                tokenCacheInstance.initTokenManager(tokenManager);
                return tokenCacheInstance;
            case SIATOKEN:
                logger.info("Inject SIATokenManager.");
                siaTokenCacheInstance.initTokenManager(tokenManager);
                return  siaTokenCacheInstance;
            default:
                logger.info("Default Inject IAMTokenManager.");
                tokenCacheInstance.initTokenManager(tokenManager);
                return tokenCacheInstance;
        }
    }

    public TokenMapObj loadDecryptedToken(String encryptedToken) throws AuthServiceException {
        // The token is checked for emptiness before it is used as a map key.
        ValidateUtil.assertNotEmpty(encryptedToken, "token");
        TokenMapObj decryptedTokenObj = tokenCacheMap.get(encryptedToken);
        // On a hit the key is taken out of the deque and not pushed back, so an entry that has
        // been read is later removed only by the eviction fallback that runs once the deque is
        // empty.
        if (decryptedTokenObj != null) {
            // Remove the token from Deque
            tokenGCDeque.remove(encryptedToken);
        } else {
            // parse token from raw token
            decryptedTokenObj = tokenManager.getTokenJsonObj(encryptedToken);
            // Null decode results are not cached, so the same token is decoded again on the next
            // call.
            if (decryptedTokenObj != null) {
                putInCash(encryptedToken, decryptedTokenObj);
            }
        }
        return decryptedTokenObj;
    }

    public String loadDecryptedTokenJson(String encryptedToken) throws AuthServiceException {
        ValidateUtil.assertNotEmpty(encryptedToken, "token");
        String decryptedTokenObj = tokenJsonCacheMap.get(encryptedToken);
        if (decryptedTokenObj != null) {
            // Remove the token from Deque
            tokenJsonGCDeque.remove(encryptedToken);
        } else {
            // parse token from raw token
            decryptedTokenObj = tokenManager.getTokenJsonStr(encryptedToken);
            if (decryptedTokenObj != null) {
                putTokenJsonInCash(encryptedToken, decryptedTokenObj);
            }
        }
        return decryptedTokenObj;
    }

    private void putInCash(String encryptedToken, TokenMapObj decodedTokenObj) {
        // This size check runs without the lock; callGC checks again once it holds the lock.
        if (tokenCacheMap.size() >= MAX_SIZE) {
            callGC();
        }

        // Double check to make sure the token ID in cache is less than Max_size
        if (tokenCacheMap.size() < MAX_SIZE) {
            tokenCacheMap.put(encryptedToken, decodedTokenObj);
            tokenGCDeque.push(encryptedToken);
        }
    }

    private void callGC() {
        REET_LOCK.lock();
        try {
            // Do GC before put the new element in cache
            logger.debug("TokenDecodeCache >> callGC start...");
            // Rechecked under the lock so that a thread that waited does not evict a second batch
            // after another thread already made room.
            if (tokenCacheMap.size() >= MAX_SIZE) {
                // Example: with MAX_SIZE 100 and 100 entries, up to 64 are removed, leaving 36
                // before the new entry is added.
                for (int i = 0; i < FREE_SIZE; i++) {
                    // push adds at the head, so pollLast takes the key pushed earliest among those
                    // still in the deque.
                    String removeToken = tokenGCDeque.pollLast();
                    if (removeToken != null) {
                        // Integrity check so that cache and Deque AREN'T out of synch
                        tokenCacheMap.remove(removeToken);
                    } else {
                        // The Deque is empty, so evict an arbitrary cache entry
                        // to keep the cache from using up the memory
                        if(!tokenCacheMap.keySet().isEmpty()){
                            // Runs when the deque is empty, for example when every cached key was
                            // removed from it by a hit; this removes whichever key the map's
                            // iterator yields first.
                            String removeKey = tokenCacheMap.keySet().iterator().next();
                            tokenCacheMap.remove(removeKey);
                        }
                    }
                }
            }
            logger.debug("TokenDecodeCache >> callGC end.");
        } finally {
            REET_LOCK.unlock();
        }
    }

    private void putTokenJsonInCash(String encryptedToken, String decodedTokenJson) {
        if (tokenJsonCacheMap.size() >= MAX_SIZE) {
            callTokenJsonGC();
        }

        // Double check to make sure the token ID in cache is less than Max_size
        if (tokenJsonCacheMap.size() < MAX_SIZE) {
            tokenJsonCacheMap.put(encryptedToken, decodedTokenJson);
            tokenJsonGCDeque.push(encryptedToken);
        }
    }

    private void callTokenJsonGC() {
        REET_LOCK.lock();
        try {
            // Do GC before put the new element in cache
            logger.debug("TokenDecodeCache >> callTokenJsonGC start...");
            if (tokenJsonCacheMap.size() >= MAX_SIZE) {
                for (int i = 0; i < FREE_SIZE; i++) {
                    // Same eviction as callGC, applied to the JSON-string map and its deque.
                    String removeToken = tokenJsonGCDeque.pollLast();
                    if (removeToken != null) {
                        // Integrity check so that cache and Deque AREN'T out of synch
                        tokenJsonCacheMap.remove(removeToken);
                    } else {
                        // The Deque is empty, so evict an arbitrary cache entry
                        // to keep the cache from using up the memory
                        String removeKey = tokenJsonCacheMap.keySet().iterator().next();
                        tokenJsonCacheMap.remove(removeKey);
                    }
                }
            }
            logger.debug("TokenDecodeCache >> callTokenJsonGC end.");
        } finally {
            REET_LOCK.unlock();
        }
    }

    /**
     * Clears only each instance's TokenMapObj map and deque; the JSON-string caches keep their
     * entries.
     */
    public static void resetCache() {
        REET_LOCK.lock();
        try {
            tokenCacheInstance.resetInstanceCache();

            omTokenCacheInstance.resetInstanceCache();

            siaTokenCacheInstance.resetInstanceCache();
        } finally {
            REET_LOCK.unlock();
        }
    }

    private void resetInstanceCache() {
        tokenCacheMap.clear();
        tokenGCDeque.clear();
    }

    /**
     * A null or empty type and any unknown type give 1024, "tiny1" and "tiny2" give 100, and
     * "default" gives 512.
     */
    private static int getMaxSize() {
        String type = SysEnvironment.getServiceVolumeType();
        if (StringUtils.isEmpty(type)) {
            return 1024;
        }

        switch (type) {
            case TINY1_VOLUME_TYPE:
            case TINY2_VOLUME_TYPE:
                return 100;
            case DEFAULT_VOLUME_TYPE:
                return 512;
            default:
                return 1024;
        }
    }
}
