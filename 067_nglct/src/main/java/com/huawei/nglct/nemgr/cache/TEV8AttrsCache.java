/*
 * Caches dynamic board and port attributes of electrical-layer boards, each attribute in its own
 * Ehcache cache named after the enum constant and keyed by device, slot and port (board work mode
 * leaves out the port). getDynAttr is the entry point. It sends interface level and signal type to
 * their own caches and checks a cached per-board-type support flag. For other attributes, a cache
 * miss queries an adapter service found through the OSGi registry, and only successful answers are
 * cached. -1 stands for "unsupported or unavailable" throughout. Update, reset and remove methods
 * write or evict entries, and every cache read or write runs while synchronized on that cache
 * object.
 */
package com.huawei.nglct.nemgr.cache;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.NGWDMDomainBundleActivator;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.HashMap;
import java.util.Map;

import org.ehcache.Cache;
import org.ehcache.CacheManager;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * 动态属性缓存类
 */
public class TEV8AttrsCache {
    /**
     * Read once from the bundle activator when the singleton is built. While it is null, every
     * method here returns -1 or false or does nothing, and getCurrentPortAttrsBasedOnCache returns
     * an empty map.
     */
    private CacheManager singletonManager = NGWDMDomainBundleActivator.getCacheMgr();
    private static TEV8AttrsCache uniqueInstance;
    private TEV8AttrsCache(){

    }
    /**
     * Creates the instance lazily; because the method is synchronized, concurrent first calls
     * build only one instance.
     */
    public static synchronized TEV8AttrsCache getInstance()
    {
        if(null == uniqueInstance)
        {
            uniqueInstance = new TEV8AttrsCache();
        }
        return uniqueInstance;
    }

    //获取属性适配服务
    private ITEV8AttrsAdapter getAttrsAdapter(){

        // The adapter is looked up in the OSGi service registry on every call and is null when no
        // service is registered, in which case callers skip the adapter query.
        BundleContext context = FrameworkUtil.getBundle( TEV8AttrsCache.class).getBundleContext();
        ServiceReference ref = context.getServiceReference(ITEV8AttrsAdapter.class.getName());
        if (ref != null) {
            return (ITEV8AttrsAdapter) context.getService(ref);
        }
        return null;
    }

    /**根据单板类型判断该动态属性是否支持，结果按设备、单板类型、端口和属性缓存
     * @param devID 设备ID
     * @param bdtype 单板类型
     * @param portID 端口ID
     * @param attrName 动态属性
     */
    private boolean getSupportAttrByBDType(int devID,int bdtype,int portID,TEV8OtnDynAttrsForElecStructEnum attrName){
        // Without a cache manager the attribute counts as unsupported, so getDynAttr returns -1
        // for it.
        if (singletonManager == null){
            return false;
        }
        // Support results are keyed by device, board type, port and attribute, so each device
        // keeps its own cached answer.
        Cache cache =  singletonManager.getCache("SUPPORT_ATTR_BY_CP_PT",String.class,Boolean.class);
        TESpecialAttrMgr spec = TESpecialAttrMgr.getInstance();
        boolean result = false;
        // Example key: device 7, board type 12, port 3, PORT_TS_MODE gives "7-12-3-PORT_TS_MODE".
        String key = devID + "-" + bdtype + "-" + portID + "-" + attrName;
        // The read, compute and put steps all run under the cache's lock, so two threads cannot
        // compute and store the same key at the same time.
        synchronized (cache) {
            Boolean value = (Boolean) cache.get(key);
            if (value == null) {
                switch (attrName) {
                    case BOARD_WORKMODE:
                        result = TEGenCfgDataMgr.getInstance().isSupportAttr(devID, bdtype, "W32BD_ATTR_SUBBDTYPE");
                        break;
                    case PORT_WORKMODE:
                        // Depends on the board type alone plus the port bound: port 49 can pass,
                        // but port 50 cannot.
                        result = TEWorkModeMgr.getInstance().isSupportPortMode(bdtype) && portID < 50;
                        break;
                    case PORT_PAYLOAD_TYPE:
                        result = TEGenCfgDataMgr.getInstance().isSupportAttr(devID, bdtype, portID, "W32PORT_ATTR_ST_SERVICETYPE");
                        break;
                    case PORT_TS_MODE:
                        result = TEGenCfgDataMgr.getInstance().isSupportAttr(devID, bdtype, portID, "W32PORT_ATTR_OTN_ODUTSMODE");
                        break;
                    case PORT_OXUCN_MODE:
                        // Supported when the board type declares either absolute-rate or flex-rate
                        // support; getDynAttr later decides which of the two to read.
                        result = spec.isCPSupportByType(bdtype, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")
                                || spec.isCPSupportByType(bdtype, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
                        break;
                    // An attribute without a case keeps false, and that false is cached as well.
                    default:
                        break;
                }
                // False is stored too, so unsupported combinations are not evaluated again; the
                // reset and remove methods in this class work on the per-attribute caches instead.
                cache.put(key, result);
            } else {
                result = value;
            }
        }
        return result;

    }
    /**根据单板类型获取端口的接口层次，
     * @param bdtype 单板类型
     * @param portID 端口ID
     */
    public int getInterfaceLevByBDType(int bdtype,int portID)
    {
        if (singletonManager == null){
            return -1;
        }
        // The key holds only board type and port, so one answer is shared by all devices with that
        // board type; board type 12, port 3 gives "12-3".
        Cache cache =  singletonManager.getCache("PORT_INTERFACE_LEVEL",String.class,Integer.class);
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        int result = -1;
        String key = bdtype + "-" + portID;
        synchronized (cache) {
            Integer value = (Integer) cache.get(key);
            if(null == value)
            {
                // The query passes device 0, which matches a key that leaves the device out.
                Integer interfaceLevel = instace.getPortIterfaceLevel(0,bdtype,portID);
                result = interfaceLevel;
                // The first answer for a board type and port is cached without any condition and
                // reused from then on.
                cache.put(key,interfaceLevel);
            }
            else
            {
                result = value;
            }
        }
        return result;
    }


    public int getPortSignal(int devID,int bigSlotID,int portID){
        // Ports above 50 get -1 before any cache access, while port 50 itself is still looked up.
        if (portID > 50 ) {
            return -1;
        }
        if (singletonManager == null){
            return -1;
        }
        Cache cache =  singletonManager.getCache("PORT_SIGNAL_TYPE",String.class,Integer.class);
        int result = -1;
        String key = devID + "-" + bigSlotID + "-" + portID;
        synchronized (cache) {
            Integer value = (Integer) cache.get(key);
            if(null == value)
            {
                ITEV8AttrsAdapter itf = getAttrsAdapter();
                if (itf != null) {
                    Result<Integer> ret = itf.getPortSignalType(devID,bigSlotID,portID);
                    // Only a successful, non-null answer is cached. A failure leaves the key
                    // empty, returns -1 and is retried on the next call.
                    if (ret.isSucess()) {
                        if (ret.getResultObj() != null) {
                            result = ret.getResultObj();
                            cache.put(key, result);
                        }
                    }
                }
            }
            else
            {
                result = value;
            }
        }
        return result;
    }

    /**
     * Stores a new signal type for a port. Then, still holding the signal cache's lock, it evicts
     * that port's PORT_WORKMODE, PORT_PAYLOAD_TYPE, PORT_TS_MODE and PORT_OXUCN_MODE entries so
     * that the next getDynAttr fetches them again.
     */
    public void updatePortSignal(int devID,int bigSlotID,int portID,int signal){
        if (singletonManager == null){
            return;
        }
        Cache cache =  singletonManager.getCache("PORT_SIGNAL_TYPE",String.class,Integer.class);
        String key = devID + "-" + bigSlotID + "-" + portID;
        synchronized (cache) {
            cache.put(key,signal);
            // Each reset takes an attribute cache's lock inside the signal cache's lock; code that
            // takes these locks in the opposite order could deadlock against this path.
            resetDynAttr(devID,bigSlotID,portID, TEV8OtnDynAttrsForElecStructEnum.PORT_WORKMODE);
            resetDynAttr(devID,bigSlotID,portID,TEV8OtnDynAttrsForElecStructEnum.PORT_PAYLOAD_TYPE);
            resetDynAttr(devID,bigSlotID,portID,TEV8OtnDynAttrsForElecStructEnum.PORT_TS_MODE);
            resetDynAttr(devID,bigSlotID,portID,TEV8OtnDynAttrsForElecStructEnum.PORT_OXUCN_MODE);

        }
    }




    //清除指定属性的缓存，使之重新通过适配接口获取
    public void resetDynAttr(int devID,int bigSlotID,int portID,TEV8OtnDynAttrsForElecStructEnum attrName){
        if (singletonManager == null){
            return;
        }
        // The cache name is the enum constant's string form, the same name getDynAttr and
        // updateDynAttr use.
        Cache cache =  singletonManager.getCache(String.valueOf(attrName),String.class,Integer.class);
        String key = devID + "-" + bigSlotID;
        // Board work mode is stored per board, so its key is device and slot only, e.g. "7-20";
        // other attributes add the port, e.g. "7-20-3".
        if(attrName != TEV8OtnDynAttrsForElecStructEnum.BOARD_WORKMODE)
        {
            key += "-" + portID;
        }
        synchronized (cache) {
            Integer value = (Integer) cache.get(key);
            if (value != null ) {
                cache.remove(key);
            }
        }
    }



    /**获取动态属性，如果缓存中没有，则通过适配接口获取并放入缓存，否则从缓存里面取数据
     * @param devID   设备ID
     * @param bigSlotID   盘的位置：工程模式逻辑槽号。
     * @param portID  端口ID
     * @param bdtype   单板类型
     * @param attrName  属性名称
     */
    public int getDynAttr(int devID,int bigSlotID,int portID,int bdtype,TEV8OtnDynAttrsForElecStructEnum attrName)
    {
        if(singletonManager == null){
            return  -1;
        }
        // Interface level and signal type skip the support check and the per-attribute caches,
        // using their own caches instead.
        if(attrName == TEV8OtnDynAttrsForElecStructEnum.PORT_INTERFACE_LEVEL)
        {
            return  getInterfaceLevByBDType(bdtype,portID);
        }
        if(attrName == TEV8OtnDynAttrsForElecStructEnum.PORT_SIGNAL_TYPE){
            return getPortSignal(devID,bigSlotID,portID);
        }

        // An unsupported attribute returns -1 without touching the cache or the adapter.
        if(!getSupportAttrByBDType(devID,bdtype,portID,attrName))
        {
            return  -1;
        }

        Cache cache =  singletonManager.getCache(String.valueOf(attrName),String.class,Integer.class);
        int result = -1;
        // ret starts as a Result holding this code and keeps it when no adapter is found or no
        // case matches, so it is never null at the check below.
        Result<Integer> ret = new  Result(0x41015000);
        String key = devID + "-" + bigSlotID;
        if(attrName != TEV8OtnDynAttrsForElecStructEnum.BOARD_WORKMODE)
        {
            key += "-" + portID;
        }
        synchronized (cache) {
            Integer value = (Integer) cache.get(key);
            if(null == value)
            {
                ITEV8AttrsAdapter itf = getAttrsAdapter();
                if (itf != null) {
                    switch (attrName) {
                        case BOARD_WORKMODE:
                            ret = itf.getBoardDynAttr(devID, bigSlotID, "W32BD_ATTR_SUBBDTYPE");
                            break;
                        case PORT_WORKMODE:
                            ret = itf.getPortDynAttr(devID, bigSlotID, portID, "cPortMode");
                            break;
                        case PORT_PAYLOAD_TYPE:
                            ret = itf.getPathDynAttr(devID, bigSlotID, portID, 1, "W32PORT_ATTR_ST_SERVICETYPE");
                            break;
                        case PORT_TS_MODE:
                            ret = itf.getPathDynAttr(devID, bigSlotID, portID, 1, "W32PORT_ATTR_OTN_ODUTSMODE");
                            break;
                        case PORT_OXUCN_MODE:
                            // When the board has an absolute-rate value configured, it is parsed
                            // into the preset Result with error code 0 and the adapter is not
                            // queried. A null or empty value falls back to the port's flex-rate
                            // attribute from the adapter. A non-numeric value makes
                            // Integer.parseInt throw NumberFormatException.
                            String absoluteRate =TESpecialAttrMgr.getInstance().getCPAttrValue(devID, bigSlotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE");
                            if(absoluteRate != null && !"".equals(absoluteRate)){
                                ret.setErrcode(0);
                                ret.setResultObj(Integer.parseInt(absoluteRate)); 
                            }else{
                            	ret = itf.getPortDynAttr(devID, bigSlotID, portID, "cPortFlexrate");
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Only successful answers are cached; otherwise -1 is returned and the adapter is
                // asked again on the next call.
                if (ret != null) {
                    if (ret.isSucess()) {
                        result = ret.getResultObj();
                        cache.put(key, result);
                    }
                }
            }
            else
            {
                result = value;
            }
        }
        return result;
    }

    //直接更新属性数据到缓存
    public void updateDynAttr(int devID,int bigSlogID,int portID,TEV8OtnDynAttrsForElecStructEnum attrName,int value)
    {
        if(singletonManager == null){
            return ;
        }

        // Interface level comes from board type, so direct updates to it are ignored.
        if(attrName == TEV8OtnDynAttrsForElecStructEnum.PORT_INTERFACE_LEVEL)
        {
            return ;
        }
        // Signal type goes through updatePortSignal so the port attributes that depend on it are
        // evicted.
        if(attrName == TEV8OtnDynAttrsForElecStructEnum.PORT_SIGNAL_TYPE){
            updatePortSignal(devID,bigSlogID,portID,value);
            return;
        }

        Cache cache =  singletonManager.getCache(String.valueOf(attrName),String.class,Integer.class);
        String key = devID + "-" + bigSlogID;
        if(attrName != TEV8OtnDynAttrsForElecStructEnum.BOARD_WORKMODE)
        {
            key += "-" + portID;
        }
        synchronized (cache) {
            // Written as given, with no support check and no eviction of other attributes.
            cache.put(key,value);
        }
    }

    /**
     * 根据框号、槽位号和端口号获取当前端口的属性值集合
     */
    public static Map<Enum<TEV8OtnDynAttrsForElecStructEnum>,Integer> getCurrentPortAttrsBasedOnCache(int devID, int shelfID, int slotID, int portID){
        Map<Enum<TEV8OtnDynAttrsForElecStructEnum>,Integer> result = new HashMap<>();
        TEV8AttrsCache cache = TEV8AttrsCache.getInstance();
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        // Converts shelf and slot into the big slot ID used in cache keys, then takes the board
        // type from the configuration data.
        int  bigslot = TEBoardUtil.neToSlotIDNM(shelfID,slotID);
        TEBoard tb = instace.getBoard(devID,bigslot);
        int bdtype = tb.getBoardType();
        // Every enum constant is queried, so any value not yet cached is fetched through
        // getDynAttr and may reach the adapter; attributes returning -1 are left out of the map.
        for (TEV8OtnDynAttrsForElecStructEnum attr : TEV8OtnDynAttrsForElecStructEnum.values()) {
            int ret = cache.getDynAttr(devID,bigslot,portID,bdtype,attr);
            if(ret != -1){
                result.put(attr,ret);
            }
        }
        return result;
    }


    /**
     * 根据设备ID和盘的位置移除所有的盘属性
     */
    public void removeAttrsCacheByBoard(int devID,int bigSlotID){
        // Two-part key, e.g. device 7 and slot 20 give "7-20". It is used for every attribute
        // except interface level, whose cache is keyed by board type.
        String key = devID + "-" + bigSlotID;
        for (TEV8OtnDynAttrsForElecStructEnum attrName : TEV8OtnDynAttrsForElecStructEnum.values()) {
            if (attrName != TEV8OtnDynAttrsForElecStructEnum.PORT_INTERFACE_LEVEL) {
                removeAttrsCacheByKey(key, attrName);
            }
        }
    }

    /**
     * 根据设备ID、盘的位置和端口移除所有的端口属性
     */
    public void removeAttrsCacheByPort(int devID,int bigSlotID,int portID){
        String key = devID + "-" + bigSlotID + "-" + portID;
        for (TEV8OtnDynAttrsForElecStructEnum attrName : TEV8OtnDynAttrsForElecStructEnum.values()) {
            if (attrName != TEV8OtnDynAttrsForElecStructEnum.PORT_INTERFACE_LEVEL) {
                // Board work mode is skipped because its entries are keyed without a port.
                if(attrName != TEV8OtnDynAttrsForElecStructEnum.BOARD_WORKMODE){
                    removePtAttrsCache(key, attrName);
                }
            }
        }
    }

    /**
     * Removes the key from the named attribute cache under that cache's lock; a key that is not
     * there is a no-op.
     */
    private void removeAttrsCacheByKey(String key,TEV8OtnDynAttrsForElecStructEnum attrName){
        if(singletonManager == null){
            return  ;
        }
        Cache cache =  singletonManager.getCache(String.valueOf(attrName),String.class,Integer.class);
        synchronized (cache) {
            if (cache.containsKey(key)) {
                cache.remove(key);
            }
        }
    }
    /**
     * Performs the same removal as removeAttrsCacheByKey, but tests for the key with get instead
     * of containsKey.
     */
    private void removePtAttrsCache(String key,TEV8OtnDynAttrsForElecStructEnum attrName){
        if(singletonManager == null){
            return  ;
        }
        Cache cache =  singletonManager.getCache(String.valueOf(attrName),String.class,Integer.class);
        synchronized (cache) {
            if (cache.get(key) != null) {
                cache.remove(key);
            }
        }
    }


}
