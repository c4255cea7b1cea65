/*
 * Process-wide registry that maps keys to service objects, reached through one lazily built
 * instance from getInstance. It keeps two separate maps, one keyed by Class objects and one keyed
 * by arbitrary objects, so a service registered in one is never visible through the other. Each
 * register call puts into its map under that map's own lock and replaces any earlier entry for an
 * equal key. Each get reads under the same lock and returns null when nothing was registered.
 */
package com.huawei.vmf.qat.common.external;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VmtExtendPointMgr {
    private static VmtExtendPointMgr vmtExtendPointMgr = null;
    
    /**
     * Lookups use Class equality, so only the exact class used at registration finds the service,
     * not a subtype or supertype.
     */
    private Map<Class<?>, Object> extendPoitServiceMap = new HashMap<Class<?>, Object>();
    
    /**
     * Keys are matched by the key object's own equals and hashCode.
     */
    private Map<Object, Object> multiextendPointServiceMap = new HashMap<Object, Object>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(VmtExtendPointMgr.class);
    
    public static VmtExtendPointMgr getInstance() {
        return VmtExtendPointMgrSingleton.INSTANCE;
    }
    
    /**
     * 单例持有类.定义当Java程序首次加载VmtExtendPointMgr时不创建instance实例，
     *  懒加载机制利用JVM机制（类加载机制和保证初始化机制）来保证线程安全
     *
     */
    private static final class VmtExtendPointMgrSingleton {
        /**
         * Built when the holder class is first initialized, which the JVM does once, on the first
         * getInstance call.
         */
        private static final VmtExtendPointMgr INSTANCE = new VmtExtendPointMgr();
    }
    
    public Object getExtendPoitService(Class<?> extPoitInterface) {
        Object extPoitService;
        synchronized (extendPoitServiceMap) {
            extPoitService = extendPoitServiceMap.get(extPoitInterface);
        }
        LOGGER.debug("getExtendPoitService extPoitInterface : " + extPoitInterface + " extPoitService : " + extPoitService);
        return extPoitService;
    }
    
    public Object getMultiextendPoitService(Object extPoitInterface) {
        Object extPoitService;
        synchronized (multiextendPointServiceMap) {
            extPoitService = multiextendPointServiceMap.get(extPoitInterface);
        }
        LOGGER.debug("getExtendPoitService extPoitInterface : " + extPoitInterface + " extPoitService : " + extPoitService);
        return extPoitService;
    }
    
    public void registerExtendPoitService(Class<?> extPoitInterface, Object extPoitService) {
        LOGGER.info("registerExtendPoitService extPoitInterface : " + extPoitInterface + " extPoitService : " + extPoitService);
        synchronized (extendPoitServiceMap) {
            extendPoitServiceMap.put(extPoitInterface, extPoitService);
        }
    }
    
    public void registerMultiextendPoitService(Object extPoitInterface, Object extPoitService) {
        LOGGER.info("registerExtendPoitService extPoitInterface : " + extPoitInterface + " extPoitService : " + extPoitService);
        synchronized (multiextendPointServiceMap) {
            multiextendPointServiceMap.put(extPoitInterface, extPoitService);
        }
    }
}
