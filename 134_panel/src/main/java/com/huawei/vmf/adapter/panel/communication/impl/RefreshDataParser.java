/*
 * Builds the data for a panel refresh from one set of response documents. Global parameters come
 * from EntityGlobalParasPraser, and the flat port list comes from PortInfoParser, both reading the
 * same documents.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.communication.RspPraser;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.refresh.RefreshData;

import java.util.List;

import org.dom4j.Document;

public class RefreshDataParser extends RspPraserImpl
{
    
    @Override
    public RefreshData parser2RefreshData(String devType, String devVersion,
        List<Document> listDoc)
        throws PanelException
    {
        RefreshData refreshData = new RefreshData();
        RspPraser praser = new EntityGlobalParasPraser();
        EntityGlobalParas globalParas =
            praser.prase2EntityGlobalParas(devType, devVersion, listDoc);
        refreshData.setEntityGlobalParas(globalParas);
        
        // Ports are read as a flat list carrying only generic entity values, not the detailed
        // properties of the full entity tree.
        praser = new PortInfoParser();
        List<PortInfo> ports = praser.prase2PortsInfo(devType, devVersion, listDoc);
        refreshData.setPorts(ports);
        return refreshData;
    }
}
