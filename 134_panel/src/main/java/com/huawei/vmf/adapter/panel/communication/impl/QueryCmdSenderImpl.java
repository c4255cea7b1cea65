/*
 * Sends query requests to a network element and parses the responses. Each query checks the device
 * IP and loads the request template named for the query, preferring the device-specific PnP
 * directory over the application's conf directory. It then sends the template through the sender
 * obtained from PluginHolder and hands the response documents to the parsers. xmlUtil must be
 * injected through setXmlUtil before any query, because getDocument uses it. A missing or
 * unparsable template makes a query return null rather than throw.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.communication.QueryCmdSender;
import com.huawei.vmf.adapter.panel.communication.RspPraser;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityCapability;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryCmdSenderImpl implements QueryCmdSender
{
    private static final Logger logger = LoggerFactory.getLogger(QueryCmdSenderImpl.class);
    
    /**
     * Reads template files; set by injection through setXmlUtil.
     */
    private Dom4jProcessor xmlUtil;
    
    @Override
    public NeEntity queryGlobalChassis(NeInfo neInfo)
        throws PanelException
    {
        String ip = neInfo.getDeviceIP();
        
        // A null IP fails with IllegalArgumentException before any file is read.
        if (null == ip)
        {
            throw new IllegalArgumentException();
        }
        
        // get the GlobalChassis document from the configfile according to
        // devicetype&deviceversion
        String devType = neInfo.getDeviceType();
        String devVersion = neInfo.getDeviceVersion();
        
        Document doc = getDocument(devType, devVersion, "GlobalChassis");
        // A template that could not be loaded gives a null result, not an exception.
        if (null == doc)
        {
            logger.error("doc is null!");
            return null;
        }
        logger.debug("msgContent:{}", doc.asXML());
        
        // send the get command to agent and get the response
        List<Document> listDoc = PluginHolder.getSender().sendGetCommand(ip, doc, neInfo.getNeId());
        
        NeEntity neEntity = new NeEntity();
        // parse the response from agent, and set the response to array
        // it contains two parts: chassis information and enity
        // global information
        RspPraser chassisPraser = new ChassisInfoPraser();
        Map<Integer, ChassisInfo> chassisInfoMap =
            chassisPraser.prase2ChassisInfo(listDoc, neInfo);
        // A response with no chassis raises a PanelException with this fixed code, so callers
        // never receive an entity with an empty chassis map. Unlike queryNeEntity, the chassis
        // here are not filled with slots or cards.
        if (chassisInfoMap.size() == 0)
        {
            throw new PanelException(Integer.valueOf(1107493026));
        }
        
        // parse the global parameters
        RspPraser gbPraser = new EntityGlobalParasPraser();
        EntityGlobalParas globalParas =
            gbPraser.prase2EntityGlobalParas(devType, devVersion, listDoc);
        // set the chassis map and global parameter to neEntity
        neEntity.setMapChassisInfo(chassisInfoMap);
        neEntity.setGlobalParas(globalParas);
        return neEntity;
    }
    
    @Override
    public EntityGlobalParas queryGlobalParas(NeInfo neInfo)
        throws PanelException
    {
        String ip = neInfo.getDeviceIP();        
        if (null == ip)
        {
            throw new IllegalArgumentException();
        }
        
        String devType = neInfo.getDeviceType();
        String devVersion = neInfo.getDeviceVersion();
        
        Document doc = getDocument(devType, devVersion, "GlobalPara");
        if (null == doc)
        {
            logger.error("queryGlobalParas getDocument GlobalPara, doc is null");
            return null;
        }
        logger.debug("msgContent:{}", doc.asXML());
        
        // send the get command to agent and get the response
        List<Document> listDoc = PluginHolder.getSender().sendGetCommand(ip, doc, neInfo.getNeId());
        
        // Only the global parameters are parsed from this response.
        RspPraser gp = new EntityGlobalParasPraser();
        
        return gp.prase2EntityGlobalParas(devType, devVersion, listDoc);
    }
    
    @Override
    public NeEntity queryNeEntity(NeInfo neInfo)
        throws PanelException
    {
        logger.debug("enter QueryCmdSenderImpl.queryNeEntity().");
        
        if (null == neInfo.getDeviceIP())
        {
            throw new IllegalArgumentException();
        }
        
        String devType = neInfo.getDeviceType();
        String devVersion = neInfo.getDeviceVersion();
        
        Document doc = getDocument(devType, devVersion, "PhyEntity");
        if (null == doc)
        {
            logger.error("doc is null.");
            return null;
        }
        logger.debug("msgContent: {}", doc.asXML());
        
        // send the get command to agent and get the response
        List<Document> listDoc =
            PluginHolder.getSender().sendGetCommand(neInfo.getDeviceIP(), doc, neInfo.getNeId());
        
        // Capabilities are parsed first from the same response, because NeEntityPraser needs the
        // map to set resetable and switchable on every entity.
        RspPraser capabilityPraser = new EntityCapabilityParser();
        Map<String, EntityCapability> mapCapability =
            capabilityPraser.prase2EntityCapability(devType, devVersion, listDoc);
        
        RspPraser neEntityPraser = new NeEntityPraser();
        NeEntity neEntity =
            neEntityPraser.prase2NeEntity(devType, devVersion, listDoc, mapCapability, neInfo);
        
        logger.debug("leave QueryCmdSenderImpl.queryNeEntity().");
        return neEntity;
    }
    
    private Document getDocument(String devType, String devVersion, String fileName)
    {
        // Device type "X" with version "V1" and name "PhyEntity" gives
        // PNP_DIR/X/V1/default/queryentity/PhyEntity.xml.
        String xmlPath =
            PnpConstants.PNP_DIR
                + File.separator
                + devType
                + File.separator
                + devVersion
                + File.separator
                + "default"
                + File.separator
                + "queryentity"
                + File.separator
                + fileName
                + ".xml";
        // fall back to the application's default query file
        if (!FileGenerator.generate(xmlPath).exists())
        {
            // The fallback path is not checked for existence; if it cannot be parsed, the
            // DocumentException is logged with its relative path and null is returned.
            xmlPath =
                VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator
                    + "devicepanel" + File.separator + "queryentity" + File.separator + fileName
                    + ".xml";
        }
        
        Document doc = null;
        try
        {
            doc = xmlUtil.getDocument(xmlPath);
        }
        catch (DocumentException e)
        {
            logger.error("QueryCmdSenderImpl.getDocument, parse {} error.",
                CommonUtil.getRelativePath(xmlPath));
        }
        
        return doc;
    }
    
    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        this.xmlUtil = xmlUtil;
    }
    
}
