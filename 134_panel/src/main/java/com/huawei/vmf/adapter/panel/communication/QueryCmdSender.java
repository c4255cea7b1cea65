/*
 * Declares the queries that fetch a network element's entity tree, its chassis-level entity and
 * its global parameters, each able to fail with PanelException.
 */
package com.huawei.vmf.adapter.panel.communication;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;

public interface QueryCmdSender {
    public NeEntity queryNeEntity(NeInfo neInfo) throws PanelException;
    public NeEntity queryGlobalChassis(NeInfo neInfo) throws PanelException;
    public EntityGlobalParas queryGlobalParas(NeInfo device) throws PanelException;
}
