/*
 * Declares asynchronous device status refresh, a polling switch and a check that the last ping
 * round finished.
 */
package com.huawei.trans.devicemgr.devimpl;

import java.util.List;

public interface RefreshDeviceStatusIF
{
    void refreshAsync( List<Integer> deviceIDList, boolean isAddTask ) throws Exception;

    void setPolling( boolean switchPolling );

    boolean isLastPingFinished();

}
