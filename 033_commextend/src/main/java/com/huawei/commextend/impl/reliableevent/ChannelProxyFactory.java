/*
 * Caches one ChannelProxy per channel type in a static map, building each through EventChannelType
 * on the first request.
 */
package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.impl.reliableevent.enums.EventChannelType;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ChannelProxyFactory {

    private static Map<Integer, ChannelProxy> proxys = new HashMap<>();
    /**
     * Synchronized so that concurrent first requests build one proxy per type. Once a type is
     * cached, procInfo and createTopicTypeSet are ignored.
     */
    public static synchronized ChannelProxy getEventChannelProxy(int channelType, ProcessInfo procInfo, Set<Short> createTopicTypeSet){
        ChannelProxy proxy = proxys.get(channelType);
        if(null == proxy){
            proxy = EventChannelType.get(channelType).getEventChannelProxy(procInfo, createTopicTypeSet);
            proxys.put(channelType, proxy);
            
        }
        
        return proxy;
    }
}
