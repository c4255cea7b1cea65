/*
 * Contract for turning lists of response XML documents into the panel's model objects: the whole
 * element entity, a chassis map, global parameters, a hardware list, capabilities, refresh data,
 * ports and card info. Each parser class in this package overrides one of these methods.
 */
package com.huawei.vmf.adapter.panel.communication;

import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityCapability;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.refresh.RefreshData;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

public interface RspPraser {
    /**
     * The capability map has the same type as the result of prase2EntityCapability, so those
     * capabilities must be at hand before this call.
     */
    public NeEntity prase2NeEntity(String devType, String devVersion, List<Document> listDoc, Map<String, EntityCapability> mapCapability, NeInfo neInfo) throws PanelException;
    /**
     * The result is keyed by chassis entity index; ChassisInfoPraser shows how two chassis with
     * the same index resolve.
     */
    public Map<Integer, ChassisInfo> prase2ChassisInfo(List<Document> listDoc,NeInfo neInfo) throws PanelException;
    public EntityGlobalParas prase2EntityGlobalParas(String devType, String devVersion, List<Document> listDoc) throws PanelException;
    public List<HardWareInfo> prase2HardWareInfo(String devType, String devVersion, List<Document> listDoc) throws PanelException;
    public Map<String, EntityCapability> prase2EntityCapability(String devType, String devVersion, List<Document> listDoc) throws PanelException;
    public RefreshData parser2RefreshData(String devType, String devVersion, List<Document> listDoc) throws PanelException;
    public List<PortInfo> prase2PortsInfo(String devType, String devVersion, List<Document> listDoc) throws PanelException;
    public CardInfo prase2CardInfo(List<Document> listDoc, boolean isMainBoard) throws PanelException;

}
