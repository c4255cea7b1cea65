/*
 * Supplies the performance-notification service with interface data: only Interface is tracked,
 * each MO is mapped to its FDN as its resource ID, and no resource-name map is provided.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsNotifyService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CommonInterfacePmsNotify implements IPmsNotifyService {
    
    @Override
    public Collection<Class<? extends VmfMO>> getTrackMos() {
        Collection<Class<? extends VmfMO>> moTypes = new ArrayList<>();
        moTypes.add(Interface.class);
        return moTypes;
    }

    @Override
    public Map<? extends VmfMO, String> getResIdMap(Collection<? extends VmfMO> mos) {
        Map<Interface, String> resIdMap = new HashMap<>();
        for (VmfMO vmfMO : mos) {
            // Every MO is cast to Interface, which matches the single tracked type. Any other type
            // would throw ClassCastException.
            Interface mo = (Interface)vmfMO;
            String fdn = mo.getFdn();
            resIdMap.put(mo, fdn);
        }
        return resIdMap;
    }

    @Override
    public Map<? extends VmfMO, String> getPmsResNameMap(Collection<? extends VmfMO> mos) {
        // Returns null rather than an empty map.
        return null;
    }

}
