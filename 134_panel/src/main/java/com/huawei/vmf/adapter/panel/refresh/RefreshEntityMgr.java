/*
 * Contract for refreshing a cached NE entity from the device at an IP, reporting change.
 */
package com.huawei.vmf.adapter.panel.refresh;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.NeEntity;

public interface RefreshEntityMgr
{
    public boolean refreshEntity(String ip, NeEntity neEntity) 
            throws PanelException;
}
