/*
 * Maps a sync request type to a fixed integer priority: manual full sync 5, full sync 3,
 * incremental sync 2, and 0 for any other type.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncDataRequestUtility
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDataRequestUtility.class);
    
    public static int getPriority(SyncRequestTypeEnum requestType)
    {
        int priority = 0;
        // requestType must not be null, because a switch on a null enum throws
        // NullPointerException; a constant with no case here falls to default and yields 0 after a
        // debug log.
        switch (requestType)
        {
            case MANUL_FULL_SYNC:
                priority = 5;
                break;
            case FULL_SYNC:
                priority = 3;
                break;
            case INCRE_SYNC:
                priority = 2;
                break;
            default:
                LOGGER.debug("unknown request type={}", requestType);
                break;
        }
        return priority;
    }
}
