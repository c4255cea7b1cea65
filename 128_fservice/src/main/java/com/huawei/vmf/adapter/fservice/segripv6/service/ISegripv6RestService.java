/*
 * Declares the REST operations for one device and VPN instance: querying, deleting and creating
 * entries selected by a destination string.
 */
package com.huawei.vmf.adapter.fservice.segripv6.service;

import com.huawei.vmf.adapter.fservice.segripv6.model.rest.EndAsList;
import com.huawei.vmf.adapter.fservice.segripv6.model.rest.EndAsesEndAsExcludeConfigFalse;
import com.huawei.vmf.adapter.fservice.segripv6.model.rest.ErrorInfos;

public interface ISegripv6RestService {
    EndAsList queryEndAs(Integer deviceId, String vpnInstanceName, String destination);

    ErrorInfos deleteEndAs(Integer deviceId, String vpnInstanceName, String destination);

    /**
     * The create call takes its body as a single EndAsesEndAsExcludeConfigFalse object, and like
     * the delete call reports its outcome through ErrorInfos rather than returning data.
     */
    ErrorInfos createEndAses(Integer deviceId, String vpnInstanceName,
                             EndAsesEndAsExcludeConfigFalse endAsesEndAsExcludeConfigFalse);
}
