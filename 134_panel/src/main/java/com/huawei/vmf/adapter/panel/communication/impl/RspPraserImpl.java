/*
 * Gives every RspPraser parsing method a default body that returns null, so a concrete parser
 * subclass can override only the conversions it supports. The methods take dom4j Documents, most
 * also a device type and version, and turn them into panel data such as ports, chassis, cards,
 * entity capabilities, global parameters, hardware information and refresh data. A caller that
 * reaches a method the subclass did not override gets null rather than an exception, so results
 * need a null check.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.communication.RspPraser;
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

/**
 * implement RspPraser interface, not realized, must rewrite methods in subclass
 *
 */
public abstract class RspPraserImpl implements RspPraser
{
        
    @Override
    public List<PortInfo> prase2PortsInfo(String devType, String devVersion,
            List<Document> listDoc) throws PanelException
    {
        return null;
    }
    
    @Override
    public Map<Integer, ChassisInfo> prase2ChassisInfo(List<Document> listDoc, NeInfo neInfo)
            throws PanelException
    {
        return null;
    }
    
    @Override
    public RefreshData parser2RefreshData(String devType,
			String devVersion,
			List<Document> listDoc) throws PanelException
    {
		return null;
	}
    
    @Override
    public Map<String, EntityCapability> prase2EntityCapability(String devType,
			String devVersion, 
			List<Document> listDoc) throws PanelException
    {
		return null;
	}
	
    @Override
    public EntityGlobalParas prase2EntityGlobalParas(String devType,
    			String devVersion,
    			List<Document> listDoc) throws PanelException
    {
		return null;
	}
    
    @Override
    public List<HardWareInfo> prase2HardWareInfo(String devType,String devVersion,
    			List<Document> listDoc) throws PanelException
    {
    	return null;
    }
	
    /**
     * Returns null here; this variant also receives the capability map and the NeInfo, which an
     * override can use while it assembles the entity.
     */
    @Override
    public NeEntity prase2NeEntity(String devType,String devVersion,
			List<Document> listDoc,Map<String, EntityCapability> mapEntityCapability,
			NeInfo neInfo)throws PanelException
    {
		return null;
	}
	
    @Override
    public CardInfo prase2CardInfo(List<Document> listDoc, boolean isGetStatus) throws PanelException
    {
		return null;
	}
}
